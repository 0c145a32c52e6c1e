/*
 * Edit-state helper for RecyclerView rows: it shakes each row's itemView with a repeating rotation
 * animator and toggles the row's iv_contacts_delete child. Rows are tracked in mShakeViews, keyed
 * by the position passed to putView(int, ViewHolder), and the bulk methods walk that map in
 * insertion order. mAnimations keeps the single animator started for each holder, so starting
 * twice does nothing. Cancelling stops the animator, and its end callback sets the itemView
 * rotation back to zero.
 */
package com.selsatix.client.delegate.impl;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.selsatix.client.R;
import com.selsatix.client.delegate.ContactsDelegate;

import java.util.LinkedHashMap;
import java.util.Map;

@Deprecated
public class ContactsDelegateV3 implements ContactsDelegate<RecyclerView.ViewHolder> {

    /**
     * LinkedHashMap keyed by holder, so cancelAllShakeAnimator cancels animators in the order they
     * were started.
     */
    private Map<RecyclerView.ViewHolder, ObjectAnimator> mAnimations = new LinkedHashMap<>();
    /**
     * One holder per position key: putting a new holder at a used position replaces the old one
     * but keeps that key's original place in iteration order.
     */
    private Map<Integer, RecyclerView.ViewHolder> mShakeViews = new LinkedHashMap<>();

    @Override
    @Deprecated
    public void putView(RecyclerView.ViewHolder shakeView) {

    }

    @Override
    public void putView(int position, RecyclerView.ViewHolder shakeView) {
        mShakeViews.put(position, shakeView);
    }

    @Override
    @Deprecated
    public void removeView(RecyclerView.ViewHolder shakeView) {

    }

    @Override
    public void removeView(int position) {
        // The int is boxed to an Integer, so this removes by key, i.e. the holder that was put at
        // that position.
        mShakeViews.remove(position);
        for (Map.Entry<Integer, RecyclerView.ViewHolder> entry : mShakeViews.entrySet()) {
            int key = entry.getKey();
        }

        for (int i = position + 1; i < mShakeViews.size(); i++) {
        }
    }

    @Override
    public void startShakeAnimator(final RecyclerView.ViewHolder shakeView) {
        if (mAnimations.get(shakeView) == null) {
            // Animates the itemView, not the holder, swinging it 3 to -3 to 3 degrees every 500 ms
            // until cancelled.
            ObjectAnimator shake = ObjectAnimator.ofFloat(shakeView.itemView, "rotation", 3, -3, 3).setDuration(500);
            shake.setRepeatCount(ValueAnimator.INFINITE);
            shake.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Resets rotation once cancel ends the animator, so a stopped row does not
                    // stay tilted.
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
        for (Map.Entry<Integer, RecyclerView.ViewHolder> entry : mShakeViews.entrySet()) {
            startShakeAnimator(entry.getValue());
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

        for (Map.Entry<RecyclerView.ViewHolder, ObjectAnimator> entry : mAnimations.entrySet()) {
            entry.getValue().cancel();
        }
        mAnimations.clear();
    }

    @Override
    public void showDeleteButton(RecyclerView.ViewHolder shakeView) {
        shakeView.itemView.findViewById(R.id.iv_contacts_delete).setVisibility(View.VISIBLE);
    }

    @Override
    public void showAllDeleteButton() {
        for (Map.Entry<Integer, RecyclerView.ViewHolder> entry : mShakeViews.entrySet()) {
            showDeleteButton(entry.getValue());
        }
    }

    @Override
    public void hideDeleteButton(RecyclerView.ViewHolder shakeView) {
        shakeView.itemView.findViewById(R.id.iv_contacts_delete).setVisibility(View.GONE);
    }

    @Override
    public void hideAllDeleteButton() {
        for (Map.Entry<Integer, RecyclerView.ViewHolder> entry : mShakeViews.entrySet()) {
            // Logs each stored key alongside the holder and the holder's current adapter position.
            Log.d("-------------->", entry.getKey() + "----" + entry.getValue() + "-----" + entry.getValue().getAdapterPosition());
            hideDeleteButton(entry.getValue());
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
