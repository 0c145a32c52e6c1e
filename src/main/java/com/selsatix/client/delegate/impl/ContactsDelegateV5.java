/*
 * Narrows the V4 behaviour to holders whose item view type is not 1: those are never tracked,
 * shaken or given a visible delete button, and hiding skips them too. Because both putView
 * overloads filter, the bulk operations inherited from V4 only ever reach other view types.
 * Cancelling is not filtered, but a type-1 holder never gets an animator here, so there is nothing
 * to stop.
 */
package com.selsatix.client.delegate.impl;

import android.support.v7.widget.RecyclerView;

import com.orhanobut.logger.Logger;

public class ContactsDelegateV5 extends ContactsDelegateV4 {

    @Override
    public void putView(RecyclerView.ViewHolder shakeView) {
        if (shakeView.getItemViewType() != 1) {
            super.putView(shakeView);
        }
    }

    @Override
    public void putView(int position, RecyclerView.ViewHolder shakeView) {
        if (shakeView.getItemViewType() != 1) {
            super.putView(position, shakeView);
        }
    }

    @Override
    public void removeView(RecyclerView.ViewHolder shakeView) {
        if (shakeView.getItemViewType() != 1) {
            super.removeView(shakeView);
        }
    }

    private boolean isItemViewTypeAdd(int position) {
        return true;
    }

    @Override
    public void startShakeAnimator(RecyclerView.ViewHolder shakeView) {
        if (shakeView.getItemViewType() != 1) {
            super.startShakeAnimator(shakeView);
        }
    }

    @Override
    public void cancelShakeAnimator(RecyclerView.ViewHolder shakeView) {
        super.cancelShakeAnimator(shakeView);
    }

    @Override
    public void showDeleteButton(RecyclerView.ViewHolder shakeView) {
        if (shakeView.getItemViewType() != 1) {
            super.showDeleteButton(shakeView);
        }
    }

    @Override
    public void hideDeleteButton(RecyclerView.ViewHolder shakeView) {
        // Logs the view type and current adapter position of each holder asked to hide, before the
        // type check.
        Logger.d("---------->" + shakeView.getItemViewType() + " " + shakeView.getAdapterPosition());
        if (shakeView.getItemViewType() != 1) {
            super.hideDeleteButton(shakeView);
        }
    }
}
