/*
 * Shows an emoji picker as a ViewPager of seven-column grids and writes picked emoji into an
 * EditText given by setEditText. Opening shows the panel, focuses that field, sizes the panel to
 * the last keyboard height and notifies the OnEmojiSwitchListener; closing hides the panel and
 * notifies again. The tab strip from the inflated layout is hidden, and onClick maps tab and
 * backspace ids to pager pages or to deleting text.
 */
package com.selsatix.client.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.selsatix.client.R;
import com.selsatix.client.adapter.ViewPagerAdapter;

import io.github.rockerhieu.emojicon.EmojiAdapter;
import io.github.rockerhieu.emojicon.emoji.EmojiEditTextUtil;
import io.github.rockerhieu.emojicon.emoji.Emojicon;
import io.github.rockerhieu.emojicon.emoji.People;

import java.util.ArrayList;
import java.util.List;

public class BabymapEmojiView extends RelativeLayout implements ViewPager.OnPageChangeListener, View.OnClickListener {

    private EditText mEditText;

    private ViewPager mEmojiPager;
    private int keyboardHeight;
    private OnEmojiSwitchListener mOnEmojiSwitchListener;

    public BabymapEmojiView(Context context) {
        // Passes a null AttributeSet, so both constructors go through the same setup.
        this(context, null);
    }

    public BabymapEmojiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
        initViewPager();
    }

    private void initView(Context context, AttributeSet attrs) {
        View.inflate(context, R.layout.emojicons, this);
        mEmojiPager = (ViewPager) findViewById(R.id.emojis_pager);
        // Hiding the tab strip leaves only the pages visible.
        findViewById(R.id.emojis_tab).setVisibility(GONE);
    }

    private void initViewPager() {
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(initEmojiPages());
        // The offscreen limit equals the page count, so every page stays built once it has been
        // created.
        mEmojiPager.setOffscreenPageLimit(viewPagerAdapter.getCount());
        mEmojiPager.addOnPageChangeListener(this);
        mEmojiPager.setAdapter(viewPagerAdapter);
    }

    public void setKeyboardHeight(int keyboardHeight) {
        this.keyboardHeight = keyboardHeight;
    }

    /**
     * Instance field initializers run before the constructor body, so this array is set before
     * initViewPager reads it. Each inner array becomes one page, which here is a single page of
     * People emoji.
     */
    private final Emojicon[][] emojicons = new Emojicon[][]{People.DATA};
    private List<View> initEmojiPages() {

        List<View> views = new ArrayList<>();

        for (int j = 0; j < emojicons.length; j++) {
            GridView gridView = new GridView(getContext());
            gridView.setNumColumns(7);
            gridView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            final EmojiAdapter emojiAdapter = new EmojiAdapter(getContext(), emojicons[j]);
            gridView.setAdapter(emojiAdapter);

            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Taps made before setEditText is called are ignored.
                    if (mEditText != null) {
                        Emojicon emojicon = emojiAdapter.getItem(position);
                        EmojiEditTextUtil.input(mEditText, emojicon);
                    }
                }
            });

            views.add(gridView);
        }
        return views;
    }

    public void setEditText(EditText editText) {
        mEditText = editText;
    }


    public void openEmoji(){
        setVisibility(VISIBLE);

        //EditText获取焦点
        if (mEditText != null) {
            mEditText.requestFocus();
        }

        //修改emoji高度为键盘高度
        if (keyboardHeight != 0) {
            // Applied only once a keyboard height has been given. Until then the field is 0 and
            // the panel keeps its layout height.
            getLayoutParams().height = keyboardHeight;
        }

        if (mOnEmojiSwitchListener != null) {
            mOnEmojiSwitchListener.onOpenEmoji();
        }
    }

    public boolean isOpenEmoji(){
        // Only VISIBLE counts as open; GONE and INVISIBLE both count as closed.
        return getVisibility() == VISIBLE;
    }

    public void closeEmoji(){
        setVisibility(GONE);

        if (mOnEmojiSwitchListener != null) {
            mOnEmojiSwitchListener.onCloseEmoji();
        }
    }

    public void setOnEmojiSwitchListener(OnEmojiSwitchListener mOnEmojiSwitchListener) {
        this.mOnEmojiSwitchListener = mOnEmojiSwitchListener;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View v) {
        // The five tab ids select pages 0 to 4 in order. Backspace removes text through
        // EmojiEditTextUtil when a field is bound.
        switch (v.getId()) {
            case R.id.emojis_tab_1_people:
                mEmojiPager.setCurrentItem(0);
                break;
            case R.id.emojis_tab_2_nature:
                mEmojiPager.setCurrentItem(1);
                break;
            case R.id.emojis_tab_3_objects:
                mEmojiPager.setCurrentItem(2);
                break;
            case R.id.emojis_tab_4_cars:
                mEmojiPager.setCurrentItem(3);
                break;
            case R.id.emojis_tab_5_punctuation:
                mEmojiPager.setCurrentItem(4);
                break;
            case R.id.emojis_backspace:
                if (mEditText != null) {
                    EmojiEditTextUtil.backspace(mEditText);
                }
                break;
        }
    }

    /**
     * emoji表情打开/关闭监听
     */
    public interface OnEmojiSwitchListener {

        void onOpenEmoji();

        void onCloseEmoji();
    }
}
