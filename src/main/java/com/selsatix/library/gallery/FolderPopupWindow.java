/*
 * Shows a full-width popup listing media folders (buckets) from the gallery library. The
 * constructor inflates the layout, sizes the window, and builds the RecyclerView and its adapter
 * over a list this class owns. It then makes the popup focusable and closable by outside touches.
 * Callers attach an item click listener, fill the list through requestBucketCallback, and read or
 * change the selected bucket, which the adapter stores.
 */
package com.selsatix.library.gallery;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import cn.finalteam.rxgalleryfinal.Configuration;
import cn.finalteam.rxgalleryfinal.bean.BucketBean;
import cn.finalteam.rxgalleryfinal.ui.adapter.BucketAdapter;

import java.util.ArrayList;
import java.util.List;

public class FolderPopupWindow extends PopupWindow {

    private RecyclerView mRvBucket;
    private BucketAdapter mBucketAdapter;
    private List<BucketBean> mBucketBeanList;
    private Configuration mConfiguration;
    /**
     * Set from R.id.rv_bucket, so it is the same view as mRvBucket.
     */
    private View mOverview;

    public FolderPopupWindow(Context context, Configuration config) {
        mConfiguration = config;
        View contentView = View.inflate(context, R.layout.gallery_popup_folder, null);
        setContentView(contentView);
        setGravityTop(context);
        initView(context, contentView);
        setFocusable(true);
        setOutsideTouchable(true);
        // A transparent background drawable is set so that outside touches can close the popup.
        setBackgroundDrawable(new ColorDrawable(0));
    }

    private void initView(Context context, View layout) {
        mOverview = layout.findViewById(R.id.rv_bucket);
        mRvBucket = (RecyclerView) layout.findViewById(R.id.rv_bucket);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvBucket.setLayoutManager(linearLayoutManager);
        // The adapter is given this same list, so items appended later show after
        // notifyDataSetChanged.
        mBucketBeanList = new ArrayList<BucketBean>();
        mBucketAdapter = new BucketAdapter(context, mBucketBeanList, mConfiguration);
        mRvBucket.setAdapter(mBucketAdapter);
    }

    public void setOnRecyclerViewItemClickListener(BucketAdapter.OnRecyclerViewItemClickListener listener) {
        mBucketAdapter.setOnRecyclerViewItemClickListener(listener);
    }

    /**
     * Appends to entries from earlier calls and selects the first item of the argument; an empty
     * list throws from get(0).
     */
    public void requestBucketCallback(List<BucketBean> list) {
        mBucketBeanList.addAll(list);
        mBucketAdapter.setSelectedBucket(list.get(0));
        mBucketAdapter.notifyDataSetChanged();
    }

    /**
     * The position matches the adapter's row, since both share mBucketBeanList.
     */
    public BucketBean getBucketBean(int position) {
        return mBucketBeanList.get(position);
    }

    public void setSelectedBucket(BucketBean bucketBean) {
        mBucketAdapter.setSelectedBucket(bucketBean);
    }

    public BucketBean getSelectedBucket() {
        return mBucketAdapter.getSelectedBucket();
    }

    private void setGravityTop(Context context) {
        int overviewHeight = context.getResources().getDimensionPixelSize(R.dimen.gallery_bucket_overview_height);
        // A dimension of 0 falls back to WRAP_CONTENT, so the popup is sized by its list.
        if (overviewHeight == 0) {
            overviewHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(overviewHeight);
    }

}
