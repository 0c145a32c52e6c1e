/*
 * Lets the user pick a place near their position and hands it back to the calling screen.
 * Coordinates come from shared preferences; if none are stored, a location fix is requested first
 * and the search runs once it arrives. Results fill the list, with the typed keyword added as its
 * own first entry. Typing reruns the lookup. Tapping a row returns that PoiInfo with RESULT_OK.
 * onDestroy stops the shared location and search services.
 */
package com.selsatix.client.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.selsatix.client.R;
import com.selsatix.client.adapter.PoiAddressAdapter;
import com.selsatix.client.adapter.base.BaseRecyclerAdapter;
import com.selsatix.client.util.map.BaiduLocation;
import com.selsatix.client.baidu.map.Poi;
import com.selsatix.client.databinding.ActivityPoiSearchBinding;
import com.selsatix.client.utils.babymap.BabymapSharedPreferences;
import com.selsatix.client.view.RecyclerItemDecoration;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class PoiSearchActivity extends DataBindingActivity<ActivityPoiSearchBinding> implements TextWatcher, BaseRecyclerAdapter.OnItemClickListener {

    /**
     * Used as the search keyword whenever the input box is empty.
     */
    private final String defulatKeyword = "写字楼";
    /**
     * Read from preferences in onCreateAfter and replaced by each fix in updateLocation; search
     * sends it as the search centre.
     */
    private LatLng mLatLng;
    private PoiAddressAdapter adapter;
    private BabymapSharedPreferences sp;
    /**
     * Stays null until updateLocation receives a fix, so entries built from stored coordinates
     * alone carry no address.
     */
    private String mLocaitonAddress;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_poi_search;
    }

    @Override
    protected void onCreateAfter(Bundle savedInstanceState, ActivityPoiSearchBinding binding) {
        setActivityTitle("所在位置");
        sp = BabymapSharedPreferences.getInstance(this);
        mLatLng = new LatLng(sp.getLatitude(), sp.getLongitude());
        adapter = new PoiAddressAdapter(new ArrayList<PoiInfo>());
        adapter.setOnItemClickListener(this);
        getBinding().rvLbs.setAdapter(adapter);
        binding.rvLbs.addItemDecoration(new RecyclerItemDecoration(this, RecyclerItemDecoration.Orientation.VERTICAL));
        binding.edPoiKeyword.addTextChangedListener(this);

        locationOrSearch();
    }

    /**
     * A latitude or longitude of exactly 0 counts as no stored position, so a fix is requested
     * with search set to true. Otherwise the search runs at once.
     */
    protected void locationOrSearch() {
        Logger.d("当前位置---->" + mLatLng);
        if (mLatLng==null||(mLatLng.latitude == 0d)||(mLatLng.longitude == 0d)) {
            updateLocation(true);
        } else {
            search();
        }
    }

    private void search() {
        String editKeyword = getBinding().edPoiKeyword.getText().toString();
        if (TextUtils.isEmpty(editKeyword)) {
            editKeyword = defulatKeyword;
        }
        Logger.d("正在搜索周边---->" + editKeyword + " " + mLatLng);
        // Results come back through the listener, not as a return value. Only onGetPoiResult
        // touches the list; the other two callbacks just log.
        Poi.getInstance().search(editKeyword, mLatLng, new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult poiResult) {
                Logger.d("onGetPoiResult---->" + poiResult);
                List<PoiInfo> list;
                // A null result list becomes an empty one, so the typed-keyword entry can still be
                // inserted and shown.
                if (poiResult.getAllPoi() == null) {
                    list = new ArrayList<>();
                } else {
                    list = poiResult.getAllPoi();
                }
                PoiInfo customPoiInfo = createCustomPoiInfo();
                if (customPoiInfo != null) {
                    // Put at index 0 so the user can always choose exactly what they typed, ahead
                    // of the search hits.
                    list.add(0, customPoiInfo);
                }
                setPoiList(list);
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
                Logger.d("onGetPoiDetailResult---->" + poiDetailResult);
            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
                Logger.d("onGetPoiIndoorResult---->" + poiIndoorResult);
            }
        });
    }

    /**
     * Returns null when the box is empty, so no extra row appears for the default keyword. The
     * coordinates are copied into a new LatLng, and a missing position gives (0, 0).
     */
    private PoiInfo createCustomPoiInfo() {
        String keyword = getBinding().edPoiKeyword.getText().toString();
        PoiInfo info = null;
        if (!TextUtils.isEmpty(keyword)) {
            info = new PoiInfo();
            info.name = keyword;
            info.address = mLocaitonAddress;
            info.location = (mLatLng == null) ? new LatLng(0d, 0d) : new LatLng(mLatLng.latitude, mLatLng.longitude);
        }
        return info;
    }

    private void setPoiList(List<PoiInfo> allAddr) {
        // The adapter's whole data set is replaced on each result, not appended to.
        adapter.setDataSource(allAddr);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each non-empty edit starts a new lookup. Clearing the box starts none, so the last
        // results stay on screen.
        if (s.length() > 0) {
            locationOrSearch();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    protected void onDestroy() {
        // Both services are reached through shared getInstance calls, so they are stopped here
        // before the activity goes away.
        BaiduLocation.getInstance(this).stop();
        Poi.getInstance().destroy();
        super.onDestroy();
    }

    /**
     * The caller reads the chosen place from the "info" extra.
     */
    private void finishResult(PoiInfo info) {
        Intent data = new Intent();
        data.putExtra("info", info);
        setResult(RESULT_OK, data);
        finish();
    }

    private void updateLocation(boolean search) {
        // The fix is saved to preferences first, so the next time the screen opens the stored
        // coordinates can be used without a new fix.
        BaiduLocation.getInstance(this).start(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                sp.putLocation(bdLocation);
                Logger.d("刷新位置---->" + sp.getLocation());
                mLatLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                mLocaitonAddress = bdLocation.getAddrStr();
                if (search) {
                    search();
                }
            }
        });

    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
        finishResult((PoiInfo) adapter.getItem(position));
    }
}
