/*
 * Shows one list of sub-categories in a grid: the static factory stores the list on a
 * generated-subclass instance, afterViews binds an adapter only when that list is set, and tapping
 * a cell opens the merchant list for that sub-category and logs an analytics event with its id and
 * name.
 */
package com.selsatix.client.fragment;

import android.support.v4.app.Fragment;
import android.widget.GridView;

import com.selsatix.client.R;
import com.selsatix.client.adapter.MerchantChildCategoryAdapter;
import com.selsatix.client.base.BaseFragment;
import com.selsatix.client.model.library.SubAgencyCategoryModel;
import com.selsatix.client.service.BabymapIntentService;
import com.selsatix.client.umeng.UmengAnalytics;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_merchant_child_category)
public class MerchantChildCategoryFragment extends BaseFragment {

    @ViewById(R.id.gv_merchant_class)
    GridView gv_merchant_class;

    private MerchantChildCategoryAdapter adapter;
    private List<SubAgencyCategoryModel> childCategoryList;

    @Override
    @AfterViews
    public void afterViews() {
        // With a null list no adapter is set, so adapter stays null and the grid has no cells to
        // tap.
        if(childCategoryList != null) {
            adapter = new MerchantChildCategoryAdapter(getActivity(), childCategoryList);
            gv_merchant_class.setAdapter(adapter);
        }
    }

    public static Fragment createMerchantChildCategoryFragment(List<SubAgencyCategoryModel> childCategoryList) {
        MerchantChildCategoryFragment fragment = new MerchantChildCategoryFragment_();
        fragment.childCategoryList = childCategoryList;
        return fragment;
    }

    @ItemClick(R.id.gv_merchant_class)
    public void itemClickChildCategory(int postion) {
        // The grid position indexes the adapter directly, as no header views are added to this
        // grid.
        SubAgencyCategoryModel item = adapter.getItem(postion);
        BabymapIntentService.startMerchantListActivity(getActivity(), item.getCategoryName(), item.getId());
        UmengAnalytics.onEventMerchantCategory(getActivity(), item.getId(), item.getCategoryName());
    }

    @Override
    public void onResume() {
        super.onSuperResume();
    }

    @Override
    public void onPause() {
        super.onSuperPause();
    }
}
