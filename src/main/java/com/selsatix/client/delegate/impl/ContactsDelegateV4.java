/*
 * Tracks RecyclerView holders in a duplicate-free list and switches them between two states:
 * shaking with the iv_contacts_delete child shown, and still with it hidden. putView appends a
 * holder only if it is not already listed, and removal works either by holder or by matching the
 * current adapter position. mAnimations holds the single repeating rotation animator started for
 * each holder. Cancelling that animator fires its end callback, which resets itemView rotation to
 * zero. Rows whose layout lacks the delete view are skipped.
 */
package com.selsatix.client.delegate.impl;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selsatix.client.R;
import com.selsatix.client.delegate.ContactsDelegate;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ContactsDelegateV4 implements ContactsDelegate<RecyclerView.ViewHolder> {

    private Map<RecyclerView.ViewHolder, ObjectAnimator> mAnimations = new LinkedHashMap<>();
    /**
     * A list, so the order of first insertion is kept; the contains() checks keep each holder
     * listed once, at O(n) cost per put.
     */
    private List<RecyclerView.ViewHolder> mShakeViews = new ArrayList<>();

    @Override
    public void putView(int position, RecyclerView.ViewHolder shakeView) {
        // Appends at the end whatever position is given; a holder that is already listed keeps its
        // place.
        if (!mShakeViews.contains(shakeView)) {
            mShakeViews.add(shakeView);
        }
    }

    @Override
    public void putView(RecyclerView.ViewHolder shakeView) {
        if (!mShakeViews.contains(shakeView)) {
            mShakeViews.add(shakeView);
        }
    }

    @Override
    public void removeView(RecyclerView.ViewHolder shakeView) {
        mShakeViews.remove(shakeView);
    }

    @Override
    public void removeView(int position) {
        // Removes the tracked holder whose adapter position matches; does nothing if none matches.
        for (int i = 0; i < mShakeViews.size(); i++) {
            // Compares against each holder's live adapter position at the time of the call.
            if (mShakeViews.get(i).getAdapterPosition() == position) {
                mShakeViews.remove(i);
                // Stops at the first match, so only one holder is removed, and continuing after
                // remove(i) would skip the element that shifts into index i.
                break;
            }
        }
    }

    @Override
    public void startShakeAnimator(final RecyclerView.ViewHolder shakeView) {
        if (mAnimations.get(shakeView) == null) {
            // Rotation keyframes of 3, -3 and 3 degrees over 500 ms, repeated until cancelled.
            ObjectAnimator shake = ObjectAnimator.ofFloat(shakeView.itemView, "rotation", 3, -3, 3).setDuration(500);
            shake.setRepeatCount(ValueAnimator.INFINITE);
            shake.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // cancel() also ends through this callback, so every stopped row returns
                    // upright.
                    shakeView.itemView.setRotation(0f);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            shake.start();
            mAnimations.put(shakeView, shake);
        }
    }

    @Override
    public void startAllShakeAnimator() {
        for (RecyclerView.ViewHolder viewHolder : mShakeViews) {
            startShakeAnimator(viewHolder);
        }
    }

    @Override
    public void cancelShakeAnimator(RecyclerView.ViewHolder shakeView) {
        ObjectAnimator shake = mAnimations.get(shakeView);
        if (shake != null) {
            shake.cancel();
        }
        mAnimations.remove(shakeView);
    }

    @Override
    public void cancelAllShakeAnimator() {
        // Cancels through the animator map rather than the list, so holders already removed from
        // mShakeViews still stop shaking.
        for (Map.Entry<RecyclerView.ViewHolder, ObjectAnimator> entry : mAnimations.entrySet()) {
            entry.getValue().cancel();
        }

        mAnimations.clear();
    }

    @Override
    public void showDeleteButton(RecyclerView.ViewHolder shakeView) {
        View view = shakeView.itemView.findViewById(R.id.iv_contacts_delete);
        // Null when the row layout has no iv_contacts_delete child; such rows are left unchanged.
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showAllDeleteButton() {
        for (RecyclerView.ViewHolder viewHolder : mShakeViews) {
            showDeleteButton(viewHolder);
        }
    }

    @Override
    public void hideDeleteButton(RecyclerView.ViewHolder shakeView) {
        View view = shakeView.itemView.findViewById(R.id.iv_contacts_delete);
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideAllDeleteButton() {
        for (RecyclerView.ViewHolder viewHolder : mShakeViews) {
            hideDeleteButton(viewHolder);
        }
    }

    @Override
    public void openAllItemEditStatus() {
        startAllShakeAnimator();
        showAllDeleteButton();
    }

    @Override
    public void closeAllItemEditStatus() {
        cancelAllShakeAnimator();
        hideAllDeleteButton();
    }
}
