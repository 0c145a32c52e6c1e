/*
 * Shows a bottom-docked list of text options in a dialog, driven through one shared instance. Each
 * show call stores the context and option strings, closes any sheet still open, builds a fresh
 * Dialog from a layout, fills its ListView through the inner adapter that reads the stored
 * strings, and docks the window at the bottom. Tapping an option closes the sheet and then
 * forwards the tap to the caller's item listener. The cancel row runs either a supplied listener
 * or the default one that closes the sheet. A dismiss listener clears the stored context, dialog
 * and item listener, so a later cancel does nothing.
 */
package com.selsatix.client.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.selsatix.client.R;

public class GeneralOptionDialog {
    /**
     * Created eagerly; every caller of getInstance shares this object and so shares its stored
     * context, dialog and listeners.
     */
    private static GeneralOptionDialog instance = new GeneralOptionDialog();
    private Context context;
    private Dialog optionDialog;
    private String[] optionName;
    private OnItemClickListener optionItemClickListener;
    /**
     * Default cancel action: closes whatever dialog the shared instance holds now. A non-null
     * listener passed to show, or one given to setOnCancelClickListener, replaces it.
     */
    private OnClickListener onCancelClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (instance != null) {
                instance.cancel();
            }
        }
    };

    public void show(Context context, String[] optionName, OnItemClickListener optionItemClickListener) {
        // Passes the stored cancel listener, so the cancel row is shown unless
        // setOnCancelClickListener was given null.
        show(context, optionName, optionItemClickListener, onCancelClickListener);
    }

    public void show(Context context, String[] optionName, final OnItemClickListener optionItemClickListener,
            OnClickListener onCancelClickListener) {
        this.context = context;
        this.optionName = optionName;
        // A null item listener leaves the earlier stored one in place rather than clearing it; the
        // cancel listener below is handled the same way.
        if (optionItemClickListener != null) {
            this.optionItemClickListener = optionItemClickListener;
        }
        if (onCancelClickListener != null) {
            this.onCancelClickListener = onCancelClickListener;
        }
        // Closes a sheet left open by an earlier show before a new Dialog replaces the field.
        if (instance != null) {
            instance.cancel();
        }
        this.optionDialog = new Dialog(context, R.style.Theme_Dialog_NoTitle_Enabled);
        optionDialog.setCanceledOnTouchOutside(true);
        optionDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The identity check means a dismiss from an older dialog leaves alone the state
                // that now belongs to a newer one.
                if (optionDialog == dialog) {
                    GeneralOptionDialog.this.context = null;
                    optionDialog = null;
                    GeneralOptionDialog.this.optionItemClickListener = null;
                }
            }
        });
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_general_option, null);
        View tv_cancel = layout.findViewById(R.id.btn_cancel);

        View layout_cancel = layout.findViewById(R.id.layout_cancel);
        // Checks the parameter, not the field: a null cancel listener hides the whole cancel row,
        // while a non-null one becomes the button's click handler.
        if (onCancelClickListener == null) {
            layout_cancel.setVisibility(View.GONE);
        } else {
            layout_cancel.setVisibility(View.VISIBLE);
            tv_cancel.setOnClickListener(this.onCancelClickListener);
        }

        ListView lv_option_list = (ListView) layout.findViewById(R.id.lv_option_list);
        GeneralOptionAdapter adapter = new GeneralOptionAdapter();
        lv_option_list.setAdapter(adapter);
        lv_option_list.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Closes the sheet before calling back, so the caller's handler runs with this
                // menu already closing; position is the index into the option array.
                GeneralOptionDialog.this.cancel();
                if (optionItemClickListener != null) {
                    optionItemClickListener.onItemClick(parent, view, position, id);
                }
            }
        });
        optionDialog.setContentView(layout);
        setGravityBottom();
        if (context != null) {
            optionDialog.show();
        }
    }

    /**
     * Docks the window to the bottom at full width and content height, with the bottom window
     * animation. It reads optionDialog, so it only works between its creation in show and its
     * dismissal.
     */
    public void setGravityBottom() {
        Window window = optionDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.anim_bottom);
        window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * Adapts the stored option array for the list; the array must be non-null because getCount
     * reads its length, and each row id equals its position.
     */
    public class GeneralOptionAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return optionName.length;
        }

        @Override
        public String getItem(int position) {
            return optionName[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holer;
            // Reuses a recycled row and its cached TextView when one is offered, and inflates a
            // new row only when convertView is null.
            if (convertView == null) {
                holer = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.tv_general_option, null);
                holer.tv_option = (TextView) convertView.findViewById(R.id.tv_option);
                convertView.setTag(holer);
            } else {
                holer = (ViewHolder) convertView.getTag();
            }
            holer.tv_option.setText(optionName[position]);
            return convertView;
        }

        class ViewHolder {
            TextView tv_option;
        }
    }

    public static GeneralOptionDialog getInstance() {
        return instance;
    }

    public void cancel() {
        // Both fields are cleared on dismiss, so repeated calls after the sheet closes do nothing.
        if (context != null && optionDialog != null) {
            optionDialog.cancel();
        }
    }

    public void setOnCancelClickListener(OnClickListener onCancelClickListener) {
        this.onCancelClickListener = onCancelClickListener;
    }

}
