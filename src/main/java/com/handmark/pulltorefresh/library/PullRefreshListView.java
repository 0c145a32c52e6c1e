/*
 * Wraps the library's pull-to-refresh ListView and hands pull mode, page counting and the pull
 * listener to a PullBaseImpl built in every constructor. Callers read getPage to request data,
 * call turnPage after a page loads, and call resetPage or pull down to start over. setAdapter
 * hides the refresh animation once data is bound. A fixed-height switch lets the list measure to
 * its full content and turns pulling off.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.base.OnPullListener;
import com.handmark.pulltorefresh.library.base.PullBaseImpl;
import com.handmark.pulltorefresh.library.base.PullViewInterface;

public class PullRefreshListView extends PullToRefreshListView implements PullViewInterface<ListView>, View.OnTouchListener {

    private boolean fixedHeight;// true高度自适应.
    /**
     * Holds the page counter and listener; each constructor ends with initPullRefreshListView, so
     * it exists before any interface method is called.
     */
    private PullBaseImpl pullBase;

    public PullRefreshListView(Context context, Mode mode, AnimationStyle style) {
        super(context, mode, style);
        initPullRefreshListView();
    }

    public PullRefreshListView(Context context, Mode mode) {
        super(context, mode);
        initPullRefreshListView();
    }

    public PullRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPullRefreshListView();
    }

    public PullRefreshListView(Context context) {
        super(context);
        initPullRefreshListView();
    }

    private void initPullRefreshListView() {
        pullBase = PullBaseImpl.newInstance(this);
        // Registers this view as its own touch listener; onTouch returns false, so events still
        // reach normal scrolling and pulling.
        setOnTouchListener(this);
    }
    
    @Override
    public void resetPage() {
        pullBase.resetPage();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
    
    @Override  
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {  
        // Measure the full content height so the list can sit inside another scrolling container.
        if (fixedHeight) {
            // MeasureSpec keeps its mode in the top two bits, so the size is shifted right by two
            // to fit the remaining bits; AT_MOST with that bound lets the list report the height
            // of every row.
            int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                    MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, expandSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }


    public void setFixedHeight(boolean fixedHeight) {
        this.fixedHeight = fixedHeight;
        // Turning the flag on also sets Mode.DISABLED, since a fully expanded list has nothing to
        // pull; turning it off leaves the pull mode as it was.
        if (fixedHeight) {
            setPullForbid();
        }
    }

    public void setDividerHeight(int height) {
        // Goes to the wrapped ListView held in mRefreshableView, as do the list getters below,
        // since this wrapper is not itself a ListView.
        mRefreshableView.setDividerHeight(height);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        // Binding data counts as the end of a load, so any refresh header or footer still showing
        // is hidden.
        onRefreshComplete();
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
    public void setOnPullListener(OnPullListener<ListView> onPullListener) {
        pullBase.setOnPullListener(onPullListener);
    }
    
    @Override
    public OnPullListener<ListView> getOnPullListener() {
        return pullBase.getOnPullListener();
    }
    
    public int getLastVisiblePosition() {
        return mRefreshableView.getLastVisiblePosition();
    }
    
    public Drawable getSelector() {
        return mRefreshableView.getSelector();
    }

    public int pointToPosition(int x, int y) {
        return mRefreshableView.pointToPosition(x, y);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
    
}
