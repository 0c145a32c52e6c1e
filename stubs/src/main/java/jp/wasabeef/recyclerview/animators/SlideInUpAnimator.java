/*
 * Stand-in for wasabeef's SlideInUpAnimator (the served recyclerview-animators either lack
 * setInterpolator or are built on androidx). Added rows slide up into place and fade in, removed
 * rows slide down and fade out, moved rows glide to their new place, all with the set durations
 * and interpolator; changed rows are redrawn without animation.
 */
package jp.wasabeef.recyclerview.animators;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;

public class SlideInUpAnimator extends SimpleItemAnimator {

    private Interpolator mInterpolator = new LinearInterpolator();

    private final List<RecyclerView.ViewHolder> mPendingRemovals = new ArrayList<>();
    private final List<RecyclerView.ViewHolder> mPendingAdditions = new ArrayList<>();
    private final List<RecyclerView.ViewHolder> mPendingMoves = new ArrayList<>();
    private final List<RecyclerView.ViewHolder> mRunning = new ArrayList<>();

    public void setInterpolator(Interpolator interpolator) {
        mInterpolator = interpolator;
    }

    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        endAnimation(holder);
        mPendingRemovals.add(holder);
        return true;
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        endAnimation(holder);
        View view = holder.itemView;
        view.setTranslationY(view.getHeight());
        view.setAlpha(0);
        mPendingAdditions.add(holder);
        return true;
    }

    @Override
    public boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        View view = holder.itemView;
        fromX += (int) view.getTranslationX();
        fromY += (int) view.getTranslationY();
        endAnimation(holder);
        int deltaX = toX - fromX;
        int deltaY = toY - fromY;
        if (deltaX == 0 && deltaY == 0) {
            dispatchMoveFinished(holder);
            return false;
        }
        view.setTranslationX(-deltaX);
        view.setTranslationY(-deltaY);
        mPendingMoves.add(holder);
        return true;
    }

    /**
     * Both holders are reported finished at once and false is returned, so no change animation
     * runs, whereas the library's base animator fades the old row out and the new row in.
     */
    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder,
            int fromLeft, int fromTop, int toLeft, int toTop) {
        dispatchChangeFinished(oldHolder, true);
        if (newHolder != null && newHolder != oldHolder) {
            dispatchChangeFinished(newHolder, false);
        }
        return false;
    }

    /**
     * Removals, moves and additions all start at once here, whereas the library, like
     * DefaultItemAnimator, starts moves after removals end and additions after removals, moves and
     * changes end.
     */
    @Override
    public void runPendingAnimations() {
        for (RecyclerView.ViewHolder holder : mPendingRemovals) {
            View view = holder.itemView;
            start(holder, view.animate().translationY(view.getHeight()).alpha(0).setDuration(getRemoveDuration()),
                    Kind.REMOVE);
        }
        for (RecyclerView.ViewHolder holder : mPendingMoves) {
            start(holder, holder.itemView.animate().translationX(0).translationY(0).setDuration(getMoveDuration()),
                    Kind.MOVE);
        }
        for (RecyclerView.ViewHolder holder : mPendingAdditions) {
            start(holder, holder.itemView.animate().translationY(0).alpha(1).setDuration(getAddDuration()),
                    Kind.ADD);
        }
        mPendingRemovals.clear();
        mPendingMoves.clear();
        mPendingAdditions.clear();
    }

    private enum Kind {
        ADD, REMOVE, MOVE
    }

    private void start(final RecyclerView.ViewHolder holder, final ViewPropertyAnimator animation, final Kind kind) {
        mRunning.add(holder);
        animation.setInterpolator(mInterpolator).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animator) {
                if (kind == Kind.ADD) {
                    dispatchAddStarting(holder);
                } else if (kind == Kind.REMOVE) {
                    dispatchRemoveStarting(holder);
                } else {
                    dispatchMoveStarting(holder);
                }
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                animation.setListener(null);
                reset(holder.itemView);
                mRunning.remove(holder);
                dispatch(holder, kind);
                if (!isRunning()) {
                    dispatchAnimationsFinished();
                }
            }
        }).start();
    }

    private void dispatch(RecyclerView.ViewHolder holder, Kind kind) {
        if (kind == Kind.ADD) {
            dispatchAddFinished(holder);
        } else if (kind == Kind.REMOVE) {
            dispatchRemoveFinished(holder);
        } else {
            dispatchMoveFinished(holder);
        }
    }

    private static void reset(View view) {
        view.setTranslationX(0);
        view.setTranslationY(0);
        view.setAlpha(1);
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder holder) {
        holder.itemView.animate().cancel();
        if (mPendingRemovals.remove(holder)) {
            reset(holder.itemView);
            dispatchRemoveFinished(holder);
        }
        if (mPendingAdditions.remove(holder)) {
            reset(holder.itemView);
            dispatchAddFinished(holder);
        }
        if (mPendingMoves.remove(holder)) {
            reset(holder.itemView);
            dispatchMoveFinished(holder);
        }
        if (!isRunning()) {
            dispatchAnimationsFinished();
        }
    }

    @Override
    public void endAnimations() {
        for (RecyclerView.ViewHolder holder : new ArrayList<>(mPendingRemovals)) {
            endAnimation(holder);
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(mPendingAdditions)) {
            endAnimation(holder);
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(mPendingMoves)) {
            endAnimation(holder);
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(mRunning)) {
            holder.itemView.animate().cancel();
        }
        dispatchAnimationsFinished();
    }

    @Override
    public boolean isRunning() {
        return !mPendingRemovals.isEmpty() || !mPendingAdditions.isEmpty() || !mPendingMoves.isEmpty()
                || !mRunning.isEmpty();
    }
}
