/*
 * Loads a list of states from a JSON asset and shows it in a RecyclerView. Parsing runs on the io
 * scheduler, and the result reaches a SimpleLoadingSubscriber on the main thread. That subscriber
 * gets the binding root as its loading root and reruns the whole load from onClickError. Row
 * clicks are received but do nothing.
 */
package com.selsatix.client.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.selsatix.client.R;
import com.selsatix.client.adapter.CityListAdapter;
import com.selsatix.client.adapter.base.BaseRecyclerAdapter;
import com.selsatix.client.bean.CityListEntity;
import com.selsatix.client.databinding.ActivityCityListBinding;
import com.selsatix.client.request.subscriber.SimpleLoadingSubscriber;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@Deprecated
public class CityListActivity extends DataBindingActivity<ActivityCityListBinding> implements BaseRecyclerAdapter.OnItemClickListener {
    @Override
    protected int getContentViewId() {
        return R.layout.activity_city_list;
    }


    @Override
    protected void onCreateAfter(Bundle savedInstanceState, ActivityCityListBinding binding) {
        loadCityListData();
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {

    }

    private void loadCityListData() {

        Observable.create(new Observable.OnSubscribe<List<CityListEntity.StateEntity>>() {
            @Override
            public void call(Subscriber<? super List<CityListEntity.StateEntity>> subscriber) {
                // The asset is parsed off the main thread. The states are reached through
                // location, then country region, then state, and are emitted once before
                // completion.
                CityListEntity entity = CityListEntity.parserAssetsJson(CityListActivity.this);
                subscriber.onNext(entity.getLocation().getCountryRegion().getState());
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleLoadingSubscriber<List<CityListEntity.StateEntity>>(this) {
            @Override
            public View getLoadingRoot(Context context) {
                return getBinding().getRoot();
            }

            @Override
            public void onClickError(View v) {
                loadCityListData();
            }

            @Override
            public void onResponse(List<CityListEntity.StateEntity> response) {
                // A new adapter is built for each successful load, so a retry replaces the old
                // one, with this activity as the click listener.
                CityListAdapter adapter = new CityListAdapter(response);
                adapter.setOnItemClickListener(CityListActivity.this);
                getBinding().rvCity.setAdapter(adapter);
            }
        });
    }
}
