/*
 * Puts a set of views into an edit state by rocking each one with an endlessly repeating rotation
 * animator and showing its iv_contacts_delete child, and reverses both. Membership comes from
 * putView(View) and removeView(View). mAnimations maps each view to the one animator started for
 * it, so a view is never driven by two animators at once. Cancelling an animator also fires its
 * end callback, which puts the view back at zero rotation.
 */
package com.selsatix.client.delegate.impl;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

import com.selsatix.client.R;
import com.selsatix.client.delegate.ContactsDelegate;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

@Deprecated
public class ContactsDelegateV2 implements ContactsDelegate<View> {

    /**
     * One running animator per view; an entry exists from start until that view is cancelled or
     * all are cleared.
     */
    private Map<View, ObjectAnimator> mAnimations = new HashMap<>();
    private Set<View> mShakeViews = new HashSet<>();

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
    public void startShakeAnimator(final View shakeView) {
        if (mAnimations.get(shakeView) == null) {
            // Each 500 ms cycle swings the view from 3 degrees to -3 and back to 3; INFINITE
            // repeat means it only stops when cancelled.
            ObjectAnimator shake = ObjectAnimator.ofFloat(shakeView, "rotation", 3, -3, 3).setDuration(500);
            shake.setRepeatCount(ValueAnimator.INFINITE);
            shake.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Without this reset a cancelled view would stay tilted at whatever angle the
                    // cancel caught it.
                    shakeView.setRotation(0f);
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
        for (View shakeView : mShakeViews) {
            startShakeAnimator(shakeView);
        }
    }

    @Override
    public void cancelShakeAnimator(View shakeView) {
        // A view with no animator is simply dropped from the map again, so cancelling it a second
        // time has no further effect.
        ObjectAnimator shake = mAnimations.get(shakeView);
        if (shake != null) {
            shake.cancel();
        }
        mAnimations.remove(shakeView);
    }

    @Override
    public void cancelAllShakeAnimator() {

        for (Map.Entry<View, ObjectAnimator> entry : mAnimations.entrySet()) {
            entry.getValue().cancel();
        }
        // Logs how many animators were cancelled before the map is emptied.
        Logger.d("----------->" + mAnimations.size());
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
        startAllShakeAnimator();
        showAllDeleteButton();
    }

    @Override
    public void closeAllItemEditStatus() {
        cancelAllShakeAnimator();
        hideAllDeleteButton();
    }

}
