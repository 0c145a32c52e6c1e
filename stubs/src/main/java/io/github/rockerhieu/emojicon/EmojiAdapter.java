/*
 * Stand-in for emojicon's grid adapter: the served emojicon 1.4.1 keeps EmojiAdapter package-private,
 * so this public class of the same name takes its place (the served library's own grids use the
 * List and array constructors below). Each cell shows one emoji in the library's emojicon_item row.
 */
package io.github.rockerhieu.emojicon;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import io.github.rockerhieu.emojicon.emoji.Emojicon;

import java.util.List;

public class EmojiAdapter extends ArrayAdapter<Emojicon> {

    private final boolean mUseSystemDefault;

    public EmojiAdapter(Context context, List<Emojicon> data) {
        this(context, data, false);
    }

    public EmojiAdapter(Context context, List<Emojicon> data, boolean useSystemDefault) {
        super(context, R.layout.emojicon_item, data);
        mUseSystemDefault = useSystemDefault;
    }

    public EmojiAdapter(Context context, Emojicon[] data) {
        this(context, data, false);
    }

    public EmojiAdapter(Context context, Emojicon[] data, boolean useSystemDefault) {
        super(context, R.layout.emojicon_item, data);
        mUseSystemDefault = useSystemDefault;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = View.inflate(getContext(), R.layout.emojicon_item, null);
        }
        EmojiconTextView icon = (EmojiconTextView) view.findViewById(R.id.emojicon_icon);
        icon.setUseSystemDefault(mUseSystemDefault);
        icon.setText(getItem(position).getEmoji());
        return view;
    }
}
