/*
 * Stand-in for dyhdyh's LoadingBar 1.x (served by no registry). show() lays a view over the given
 * parent: a spinner, or the view handed in (with its click listener, for example an error view
 * that retries). It is added to the parent itself when the parent stacks its children
 * (FrameLayout, RelativeLayout), else to the nearest such ancestor, over the parent's bounds.
 * One bar per parent: showing again replaces it. cancel() removes the parent's bar; hide() removes
 * every bar.
 */
package com.dyhdyh.widget.loadingbar;

import android.support.v4.widget.NestedScrollView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;

public class LoadingBar {

    private static final Map<View, LoadingBar> sBars = new WeakHashMap<>();

    private final ViewGroup mContainer;
    private final View mOverlay;

    private LoadingBar(ViewGroup container, View overlay) {
        mContainer = container;
        mOverlay = overlay;
    }

    public static void show(View parent) {
        show(parent, null, null);
    }

    public static void show(View parent, View view, View.OnClickListener listener) {
        if (parent == null) {
            return;
        }
        cancel(parent);
        ViewGroup container = findContainer(parent);
        if (container == null) {
            return;
        }
        FrameLayout overlay = new FrameLayout(parent.getContext());
        // The overlay takes the touches meant for what lies beneath it.
        overlay.setClickable(true);
        if (view == null) {
            ProgressBar progressBar = new ProgressBar(parent.getContext());
            overlay.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        } else {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            if (listener != null) {
                view.setOnClickListener(listener);
            }
            overlay.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        container.addView(overlay, layoutParams(container, parent));
        sBars.put(parent, new LoadingBar(container, overlay));
    }

    public static void cancel(View parent) {
        LoadingBar bar = sBars.remove(parent);
        if (bar != null) {
            bar.mContainer.removeView(bar.mOverlay);
        }
    }

    public static void hide() {
        for (View parent : new ArrayList<>(sBars.keySet())) {
            cancel(parent);
        }
    }

    private static ViewGroup findContainer(View parent) {
        View view = parent;
        while (view != null) {
            boolean stacks = view instanceof FrameLayout || view instanceof RelativeLayout;
            boolean singleChild = view instanceof ScrollView || view instanceof HorizontalScrollView
                    || view instanceof NestedScrollView;
            if (stacks && !singleChild) {
                return (ViewGroup) view;
            }
            ViewParent next = view.getParent();
            view = next instanceof View ? (View) next : null;
        }
        return null;
    }

    /**
     * Covers the container when it is the parent; else the parent's bounds inside the container,
     * or the whole container while the parent has not been laid out yet.
     */
    private static ViewGroup.MarginLayoutParams layoutParams(ViewGroup container, View parent) {
        if (container == parent || parent.getWidth() == 0 || parent.getHeight() == 0) {
            return new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }
        int left = 0;
        int top = 0;
        View view = parent;
        while (view != container) {
            left += view.getLeft();
            top += view.getTop();
            View up = (View) view.getParent();
            if (up != container) {
                left -= up.getScrollX();
                top -= up.getScrollY();
            }
            view = up;
        }
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(parent.getWidth(),
                parent.getHeight());
        params.leftMargin = left;
        params.topMargin = top;
        return params;
    }
}
