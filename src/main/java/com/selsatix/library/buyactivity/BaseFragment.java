/*
 * Base for fragments that talk to their host activity through a BaseView subtype V. onAttach keeps
 * the attached context as V, and getV returns it. onCreateView inflates the subclass's layout id
 * and passes the result to initView.
 */
package com.selsatix.library.buyactivity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Description:强制实现BaseView的fragment
 * 必须在Activity里面实现BaseView的接口
 */

abstract class BaseFragment<V extends BaseView> extends Fragment {
    private V mView;
    private String TAG = "BaseFragment";
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // onAttach runs before onCreateView, so its error log still uses the "BaseFragment" tag.
        TAG = getClass().getSimpleName();
        View layout = inflater.inflate(getLayoutId(), null);
        initView(layout);
        return layout;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseView) {
            // The check is only against BaseView, so a host that implements a different BaseView
            // subtype passes this cast.
            mView = (V) context;
        } else {
            Log.e(TAG, "没有在Activity实现具体的BaseView");
        }
    }

    /**
     * Returns null when the host did not implement BaseView.
     */
    public V getV() {
        return mView;
    }

    protected abstract int getLayoutId();
    protected abstract void initView(View layout);
}
