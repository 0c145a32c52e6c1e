/*
 * Puts a set of plain views into an edit state by playing the tween animation R.anim.shake on each
 * one and making its iv_contacts_delete child visible, and takes them out of it again. Views join
 * the tracked set through putView(View) and leave through removeView(View). The bulk methods walk
 * that set, while mAnimations records only the views whose shake this class started.
 */
package com.selsatix.client.delegate.impl;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.selsatix.client.R;
import com.selsatix.client.delegate.ContactsDelegate;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

@Deprecated
public class ContactsDelegateV1 implements ContactsDelegate<View> {

    /**
     * Views whose shake was started here; cancelAllShakeAnimator clears exactly these, even if
     * they have since left mShakeViews.
     */
    private Map<View, Animation> mAnimations = new HashMap<>();
    /**
     * A HashSet, so putting the same view twice tracks it once, and bulk operations visit views in
     * no fixed order.
     */
    private HashSet<View> mShakeViews = new HashSet<>();

    @Override
    public void putView(View shakeView) {
        mShakeViews.add(shakeView);
    }

    @Override
    public void putView(int position, View shakeView) {

    }

    @Override
    public void removeView(View shakeView) {
        mShakeViews.remove(shakeView);
    }

    @Override
    public void removeView(int position) {

    }

    @Override
    public void startShakeAnimator(View shakeView) {
        // Skips a view that is already running any animation, so repeated calls never restart or
        // stack the shake.
        if (shakeView.getAnimation() == null) {
            Animation animation = AnimationUtils.loadAnimation(shakeView.getContext(), R.anim.shake);
            shakeView.startAnimation(animation);
            mAnimations.put(shakeView, animation);
        }
    }

    @Override
    public void startAllShakeAnimator() {
        for (View shakeView : mShakeViews) {
            startShakeAnimator(shakeView);
        }
    }

    @Override
    public void cancelShakeAnimator(View shakeView) {
        // Runs whether or not this class started the animation, and leaves getAnimation() null so
        // a later start works again.
        shakeView.clearAnimation();
        mAnimations.remove(shakeView);
    }

    @Override
    public void cancelAllShakeAnimator() {

        for (Map.Entry<View, Animation> entry : mAnimations.entrySet()) {
            entry.getKey().clearAnimation();
        }
        mAnimations.clear();
    }

    @Override
    public void showDeleteButton(View shakeView) {
        shakeView.findViewById(R.id.iv_contacts_delete).setVisibility(View.VISIBLE);
    }

    @Override
    public void showAllDeleteButton() {
        for (View shakeView : mShakeViews) {
            showDeleteButton(shakeView);
        }
    }

    @Override
    public void hideDeleteButton(View shakeView) {
        shakeView.findViewById(R.id.iv_contacts_delete).setVisibility(View.GONE);
    }

    @Override
    public void hideAllDeleteButton() {
        for (View shakeView : mShakeViews) {
            hideDeleteButton(shakeView);
        }
    }

    @Override
    public void openAllItemEditStatus() {
        for (View shakeView : mShakeViews) {
            startShakeAnimator(shakeView);
            showDeleteButton(shakeView);
        }
    }

    @Override
    public void closeAllItemEditStatus() {
        for (View shakeView : mShakeViews) {
            cancelShakeAnimator(shakeView);
            hideDeleteButton(shakeView);
        }
    }

}
