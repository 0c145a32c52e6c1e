/*
 * Base for popups built from an inflated layout, optionally wrapped in a dimmed full-height
 * backdrop whose empty area closes the popup when tapped. Every constructor chains into the
 * six-argument one, which defaults to full width, wrapped height, focusable and dimmed. The
 * content view is already set before a subclass constructor body runs, and subclasses call
 * afterViews themselves because the base never does. autoShow toggles the window as a drop-down
 * under an anchor.
 */
package com.selsatix.client.popupwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

public abstract class BasePopupWindow extends PopupWindow {
    protected TextView selectText;

    private Context context;

    protected OnActivityCallback onActivityCallback;


    public BasePopupWindow(Context context, int layoutId) {
        this(context, layoutId, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    public BasePopupWindow(Context context, int layoutId, int width, int height) {
        this(context, layoutId, width, height, true, true);
    }


    public BasePopupWindow(Context context, int layoutId, boolean focusable, boolean isEnabled) {
        this(context, layoutId, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, focusable, isEnabled);
    }


    public BasePopupWindow(Context context, int layoutId, int width, int height, boolean focusable, boolean isEnabled) {
        super(width, height);
        this.context = context;
        View layout = View.inflate(context, layoutId, null);
        // The wrapper becomes the content view here, yet getContentView().findViewById still finds
        // the layout's children because it searches descendants.
        if (isEnabled) {//背景是否有颜色
            setBackgroundEnabled(layout);
        } else {
            setContentView(layout);
        }
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(focusable);
        setOutsideTouchable(focusable);
        setInputMethodMode(INPUT_METHOD_NEEDED);
    }


    public void setBackgroundEnabled(View v) {
        // Overrides the height given to the constructor so the backdrop reaches the bottom of the
        // available space.
        setHeight(ViewGroup.LayoutParams.FILL_PARENT);

        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT));
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        ColorDrawable colorDrawable = new ColorDrawable(0xFF000000);
        // Alpha 100 of 255 on opaque black gives shading of about 39 percent.
        colorDrawable.setAlpha(100);//透明度
        linearLayout.setBackgroundDrawable(colorDrawable);

        // Content is added first and the filler second, so the filler takes the space below the
        // content and serves as the tap-to-dismiss area.
        linearLayout.addView(v);
        LinearLayout ll = new LinearLayout(getContext());
        ll.setBackgroundColor(Color.TRANSPARENT);//0 全透明
        ll.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT));
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        linearLayout.addView(ll);
        setContentView(linearLayout);
    }


    protected abstract void afterViews();


    public void autoShow(View clickView) {
        autoShow(clickView, 0, 1);
    }


    /**
     * A call on a popup that is already showing dismisses it. The offsets are measured from the
     * anchor's bottom-left corner and default to 0 and 1.
     */
    public void autoShow(View clickView, int x, int y) {
        if (isShowing()) {
            dismiss();
        } else {
            showAsDropDown(clickView, x, y);
        }
    }


    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
    }


    public OnActivityCallback getOnActivityCallback() {
        return onActivityCallback;
    }


    public void setOnActivityCallback(OnActivityCallback onActivityCallback) {
        this.onActivityCallback = onActivityCallback;
    }


    public void setOnActivityCallback(OnActivityCallback onActivityCallback, TextView tv) {
        this.onActivityCallback = onActivityCallback;
        this.selectText = tv;
    }

    public Context getContext() {
        return context;
    }


    /**
     * The two-argument setter also stores the TextView meant to show the chosen value.
     */
    public interface OnActivityCallback<T> {
        public void onPopupWindowResult(T result);
    }

}
