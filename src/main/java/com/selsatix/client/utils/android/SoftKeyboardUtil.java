/*
 * Static helpers that hide or show the soft keyboard for an activity and report keyboard changes.
 * The report works by watching global layout passes of the activity's content view and treating a
 * large gap between root and content heights as an open keyboard. The non-deprecated listener also
 * subtracts the navigation bar height, read from framework resources, and passes the gap on as the
 * keyboard height. The RecyclerView scroll listener chains the input check and the hide call so
 * that the keyboard closes when a drag starts. The class keeps no state, and each listener
 * registration adds another layout observer.
 */
package com.selsatix.client.utils.android;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘管理工具类
 */
public class SoftKeyboardUtil {
    /**
     * 隐藏软键盘
     */
    public static void hideSoftInputFromWindow(Activity activity) {
        // With no focused view or no window token there is nothing to hide, so the input method is
        // not called at all.
        if (activity.getCurrentFocus() != null && activity.getCurrentFocus().getWindowToken() != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves the keyboard open if it was shown with SHOW_FORCED.
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 显示输入法
     */
    public static void showSoftInput(Activity activity, EditText ed) {
        // Focus is requested first so that the show request targets this field.
        ed.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT marks the request as not coming directly from the user.
        imm.showSoftInput(ed, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * A missing input method service counts as no keyboard.
     */
    private static boolean isShowSoftInput(final Activity activity) {
        // The declared soft input mode says nothing about visibility, so ask the input method
        // whether a view is currently taking text input.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        return imm != null && imm.isAcceptingText();
    }


    /**
     * 设置Keyboard键盘弹出的监听
     *
     * @param activity
     * @param onKeyboardListener
     */
    public static void setKeyboardListener(final Activity activity, OnKeyboardListener onKeyboardListener) {
        // A null listener registers nothing.
        if (onKeyboardListener == null) {
            return;
        }
        // android.R.id.content is the parent of the activity's own layout, so it shrinks when the
        // window is resized for the keyboard.
        final View detailMainRL = activity.findViewById(android.R.id.content);
        detailMainRL.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Runs on every layout pass, so either callback may fire many times in a row with
                // the same state.
                int heightDiff = detailMainRL.getRootView().getHeight() - detailMainRL.getHeight();
                int navigationBarHeight = getNavigationBarHeight(activity);
                // Example: root 1920, content 1100, navigation bar 126 gives 820 - 126 = 694,
                // which is above 100, so onShowKeyboard receives 820; the value passed still
                // includes the bar height.
                if (heightDiff - navigationBarHeight > 100) {
                    onKeyboardListener.onShowKeyboard(heightDiff);
                } else {
                    onKeyboardListener.onHideKeyboard();
                }
            }
        });
    }

    // 获取底部导航栏的高度
    private static int getNavigationBarHeight(Context context) {
        // Stays 0 when the framework declares no navigation bar or lacks either resource.
        int result = 0;
        Resources res = context.getResources();
        // getIdentifier returns 0 when the framework has no such resource, which the checks below
        // rely on.
        int hasNavId = res.getIdentifier("config_showNavigationBar", "bool", "android");
        boolean hasNav = false;
        if (hasNavId > 0) {
            hasNav = res.getBoolean(hasNavId);
        }

        if (hasNav) {
            // The dimension is read only when the bar is declared as shown.
            int resourceId = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");

            if (resourceId > 0) {
                result = context.getResources().getDimensionPixelSize(resourceId);
            }

        }
        return result;
    }

    /**
     * 设置Keyboard键盘弹出的监听
     *
     * @param activity
     * @param onKeyboardListener
     */
    @Deprecated
    public static void setKeyboardListener(final Activity activity, final OnKeyboardListenerV1 onKeyboardListener) {
        if (onKeyboardListener == null) {
            return;
        }
        final View detailMainRL = activity.findViewById(android.R.id.content);
        detailMainRL.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Unlike the overload above, the navigation bar is not subtracted and no height is
                // passed on.
                int heightDiff = detailMainRL.getRootView().getHeight() - detailMainRL.getHeight();
                if (heightDiff > 100) {
                    onKeyboardListener.onShowKeyboard();
                } else {
                    onKeyboardListener.onHideKeyboard();
                }
            }
        });
    }

    /**
     * 设置默认的RecycleView隐藏键盘的监听
     *
     * @param activity
     */
    public static RecyclerView.OnScrollListener defaultRecyclerViewKeyboardListener(final Activity activity) {
        return new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Only the start of a user drag closes the keyboard, not settling or programmatic
                // scrolls.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    if (SoftKeyboardUtil.isShowSoftInput(activity)) {
                        SoftKeyboardUtil.hideSoftInputFromWindow(activity);
                    }
                }
            }
        };
    }


    /**
     * Callback type of the deprecated overload, which reports no keyboard height.
     */
    @Deprecated
    public interface OnKeyboardListenerV1 {
        void onShowKeyboard();

        void onHideKeyboard();
    }

    /**
     * 软键盘弹出的监听
     */
    public interface OnKeyboardListener {

        /**
         * 隐藏软键盘
         */
        void onHideKeyboard();

        /**
         * 显示软键盘的高度
         *
         * @param keyboardHeight 软键盘的高度
         */
        void onShowKeyboard(int keyboardHeight);
    }

}
