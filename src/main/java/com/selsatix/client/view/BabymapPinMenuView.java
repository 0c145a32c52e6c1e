/*
 * Builds a pin action menu from an inflated layout, with click-listener setters for its add-pin,
 * comment, support and reprint entries and a checked state for reprint. setSupport stores the flag
 * and scales the filled heart image in or out. open and close slide the whole view vertically with
 * a ViewCompat animation. They share animatorPlay as a guard, so a new slide is refused until the
 * listener clears the flag at animation end. Both slides only run while the view is VISIBLE.
 */
package com.selsatix.client.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;

import com.selsatix.client.R;

public class BabymapPinMenuView extends RelativeLayout implements View.OnClickListener {

    /**
     * Last value passed to setSupport; it decides whether the heart scales up to 1 or down to 0.
     */
    private boolean support;
    /**
     * Set when an open or close slide starts and cleared by animatorListener's onAnimationEnd;
     * while it is true, further open and close calls do nothing.
     */
    private boolean animatorPlay;

    private View layout_menu_up;
    private View iv_menu_up_n;
    private View iv_menu_up_p;
    private View layout_menu_comment;
    private View layout_pin_menu_add_pin;
    private View layout_pin_menu_reprint;
    private CheckedTextView cb_pin_menu_reprint;


    public BabymapPinMenuView(Context context) {
        this(context, null);
    }

    public BabymapPinMenuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BabymapPinMenuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {

        // Inflates with this view as parent, so the layout's children attach here and the
        // findViewById lookups below resolve inside it.
        View.inflate(context, R.layout.layout_pin_menu, this);

        layout_menu_up = findViewById(R.id.layout_menu_up);
        // The view registers itself as listener here. A view holds one click listener, so a later
        // setSupportButtonOnClickListener call replaces this one, and
        // setCommentButtonOnClickListener does the same for the comment entry.
        layout_menu_up.setOnClickListener(this);

        iv_menu_up_n = findViewById(R.id.iv_menu_up_n);
        iv_menu_up_p = findViewById(R.id.iv_menu_up_p);

        layout_menu_comment = findViewById(R.id.layout_menu_comment);
        layout_menu_comment.setOnClickListener(this);

        layout_pin_menu_add_pin = findViewById(R.id.layout_pin_menu_add_pin);

        layout_pin_menu_reprint = findViewById(R.id.layout_pin_menu_reprint);
        // The cast needs the reprint id to be a CheckedTextView in the layout, otherwise
        // construction fails with a ClassCastException.
        cb_pin_menu_reprint = (CheckedTextView) findViewById(R.id.cb_pin_menu_reprint);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }


    public void setAddPinButtonOnClickListener(OnClickListener listener) {
        layout_pin_menu_add_pin.setOnClickListener(listener);
    }

    public void setCommentButtonOnClickListener(OnClickListener listener) {
        layout_menu_comment.setOnClickListener(listener);
    }

    public void setSupportButtonOnClickListener(OnClickListener listener) {
        layout_menu_up.setOnClickListener(listener);
    }

    public void setReprintButtonOnClickListener(OnClickListener listener) {
        layout_pin_menu_reprint.setOnClickListener(listener);
    }

    public void setReprintButtVisibility(boolean visibility) {
        // false uses GONE rather than INVISIBLE, so the reprint entry takes no layout space and
        // leaves no gap.
        layout_pin_menu_reprint.setVisibility(visibility ? VISIBLE : GONE);
    }

    public void setReprintEnabled(boolean enabled) {
        // Reprint state lives only in this view's checked flag, which isReprintEnabled reads back.
        cb_pin_menu_reprint.setChecked(enabled);
    }

    public boolean isReprintEnabled() {
        return cb_pin_menu_reprint.isChecked();
    }

    /**
     * Each call starts a new animation from the heart's current scale, so passing the value it
     * already has animates from 1 to 1 or from 0 to 0 and shows no change.
     */
    public void setSupport(boolean support) {
        this.support = support;
        if (this.support) {
            openHeart();
        } else {
            closeHeart();
        }
    }

    private void openHeart() {
        AnimatorSet animatorSet = new AnimatorSet();
        // Starts from the current scale rather than a fixed value. For example, a heart closed to
        // 0 grows from 0 to 1 over 1000 ms and bounces as it reaches full size.
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(iv_menu_up_p, "scaleX", new float[]{iv_menu_up_p.getScaleX(), 1.0f});
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(iv_menu_up_p, "scaleY", new float[]{iv_menu_up_p.getScaleY(), 1.0f});
        animatorSet.setDuration(1000);
        animatorSet.setInterpolator(new BounceInterpolator());
        animatorSet.playTogether(scaleXAnimator, scaleYAnimator);
        animatorSet.start();
    }

    private void closeHeart() {
        AnimatorSet animatorSet = new AnimatorSet();
        // Shrinks both axes to 0 in 300 ms without the bounce. Scaling leaves layout untouched, so
        // the heart's space stays reserved.
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(iv_menu_up_p, "scaleX", new float[]{iv_menu_up_p.getScaleX(), 0.0f});
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(iv_menu_up_p, "scaleY", new float[]{iv_menu_up_p.getScaleY(), 0.0f});
        animatorSet.setDuration(300);
        animatorSet.playTogether(scaleXAnimator, scaleYAnimator);
        animatorSet.start();
    }

    /**
     * Shared by open and close; its only job is to clear animatorPlay once a slide ends.
     */
    private ViewPropertyAnimatorListener animatorListener = new ViewPropertyAnimatorListener() {
        @Override
        public void onAnimationStart(View view) {
        }

        @Override
        public void onAnimationEnd(View view) {
            animatorPlay = false;
        }

        @Override
        public void onAnimationCancel(View view) {
        }
    };

    public void open() {
        if (!animatorPlay && getVisibility() == VISIBLE) {
            animatorPlay = true;
            // A translationY of 0 returns the view to its laid-out position.
            ViewCompat.animate(BabymapPinMenuView.this).
                    translationY(0).setListener(animatorListener).start();
        }
    }

    public void close() {
        if (!animatorPlay && getVisibility() == VISIBLE) {
            animatorPlay = true;
            // Shifts the view down by its height plus its bottom margin. For example, a 120 px
            // menu with a 16 px margin moves down 136 px.
            ViewCompat.animate(BabymapPinMenuView.this).translationY(this.getHeight() + getMarginBottom(this)).
                    setListener(animatorListener).start();
        }
    }

    /**
     * Returns 0 when the layout params carry no margins, so close then slides by the height alone.
     */
    private int getMarginBottom(View v) {
        ViewGroup.MarginLayoutParams marginLayoutParams;
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            marginLayoutParams = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            return marginLayoutParams.bottomMargin;
        } else {
            return 0;
        }
    }
}
