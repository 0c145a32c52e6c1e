/*
 * Pull-to-refresh ScrollView that, like the list version, hands pull mode, paging and the pull
 * listener to a PullBaseImpl created in every constructor right after super. It registers no touch
 * listener and binds no adapter; refresh state and onRefreshComplete come from the inherited pull
 * view.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ListAdapter;
import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.base.OnPullListener;
import com.handmark.pulltorefresh.library.base.PullBaseImpl;
import com.handmark.pulltorefresh.library.base.PullViewInterface;

public class PullRefreshScrollView extends PullToRefreshScrollView implements PullViewInterface<ScrollView> {

    /**
     * Created after super returns in each constructor, so code run by the super constructor cannot
     * use it.
     */
    private PullBaseImpl pullBase;

    public PullRefreshScrollView(Context context, Mode mode, AnimationStyle style) {
        super(context, mode, style);
        pullBase = PullBaseImpl.newInstance(this);
    }

    public PullRefreshScrollView(Context context, Mode mode) {
        super(context, mode);
        pullBase = PullBaseImpl.newInstance(this);
    }

    public PullRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pullBase = PullBaseImpl.newInstance(this);
    }

    public PullRefreshScrollView(Context context) {
        super(context);
        pullBase = PullBaseImpl.newInstance(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void setPullBoth() {
        pullBase.setPullBoth();
    }

    @Override
    public void setPullDown() {
        pullBase.setPullDown();
    }
    
    @Override
    public void setPullForbid() {
        pullBase.setPullForbid();
    }

    @Override
    public boolean isFirstPage() {
        return pullBase.isFirstPage();
    }

    @Override
    public int getPage() {
        return pullBase.getPage();
    }

    @Override
    public void setPage(int page) {
        pullBase.setPage(page);
    }
    
    @Override
    public void turnPage() {
        pullBase.turnPage();
    }
    
    @Override
    public void resetPage() {
        pullBase.resetPage();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
    }

    @Override
    public void setOnPullListener(OnPullListener<ScrollView> onPullListener) {
        // A non-null listener makes pullBase register itself on this view for refresh and pull
        // events.
        pullBase.setOnPullListener(onPullListener);
    }
    
    @Override
    public OnPullListener<ScrollView> getOnPullListener() {
        return pullBase.getOnPullListener();
    }
    
}
