/*
 * Loads merchant categories from the server and builds one radio button per category, registering
 * a sub-category fragment for each under the same index. The button id is set to the category
 * index, which is also the key the activity service holds that fragment under, so a check change
 * looks up the matching fragment by id, moves the indicator bar to the checked button's top and
 * shows the fragment in the child container. afterViews must fetch the activity service before
 * calling request, since the response handler registers fragments through it.
 */
package com.selsatix.client.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.selsatix.client.R;
import com.selsatix.client.base.BaseFragmentActivity;
import com.selsatix.client.base.BaseProgressFragment;
import com.selsatix.client.manager.UIProgress;
import com.selsatix.client.model.library.AgencyCategoryListModel;
import com.selsatix.client.model.library.AgencyCategoryModel;
import com.selsatix.client.model.library.SubAgencyCategoryModel;
import com.selsatix.client.request.MerchantRequest;
import com.selsatix.client.service.FragmentActivityService;
import com.selsatix.client.utils.android.ViewUtil;
import com.selsatix.client.volley.OnResponseListener;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_merchant)
public class MerchantFragment extends BaseProgressFragment implements RadioGroup.OnCheckedChangeListener{

    @ViewById(R.id.rg_merchant_category)
    RadioGroup rg_merchant_category;
    @ViewById(R.id.fragment_content)
    FrameLayout fragment_content;
    @ViewById(R.id.layout_indicator_category)
    View layout_indicator_category;
    private FragmentActivityService activityService;

    @Override
    @AfterViews
    public void afterViews() {
        setStatusBarPadding();
        // The host activity must be a BaseFragmentActivity, or this cast throws a
        // ClassCastException.
        activityService = ((BaseFragmentActivity) getActivity()).getActivityService();
        request();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onSuperViewCreated(view, savedInstanceState);
    }

    @Override
    public void request() {
        MerchantRequest.getMerchantCategoryList(getActivity(), new OnResponseListener<AgencyCategoryListModel>() {
            @Override
            public void onResponseSuccess(AgencyCategoryListModel response) {
                for(int i=0; i<response.size(); i++) {
                    AgencyCategoryModel category = response.get(i);
                    RadioButton rb = (RadioButton) View.inflate(getActivity(), R.layout.item_merchant_category, null);
                    // Ids 0, 1, 2 and on follow the category order; onCheckedChanged relies on
                    // each id being equal to the index passed to createSubCategoryFragment.
                    rb.setId(i);
                    rb.setText(category.getCategoryName());
                    rb.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    rg_merchant_category.addView(rb);
                    createSubCategoryFragment(category.getSubAgencyCategories(), i);
                }
                // The indicator height is taken from the first button, so the response must hold
                // at least one category.
                layout_indicator_category.getLayoutParams().height = ViewUtil.getViewHeight(rg_merchant_category.getChildAt(0));
                // The listener is set before the first button is checked, so checking it runs
                // onCheckedChanged and shows the first category's fragment.
                rg_merchant_category.setOnCheckedChangeListener(MerchantFragment.this);
                ((RadioButton)rg_merchant_category.getChildAt(0)).setChecked(true);
            }

            @Override
            public UIProgress getUIProgress() {
                return MerchantFragment.this;
            }
        });
    }

    private void createSubCategoryFragment(List<SubAgencyCategoryModel> subCategory, int index) {
        Fragment childCategoryFragment = MerchantChildCategoryFragment.createMerchantChildCategoryFragment(subCategory);
        activityService.addFragment(index, childCategoryFragment);
    }

    @Click(R.id.iv_header_other)
    public void clickMerchantSearch() {
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        Fragment fragment = activityService.getFragment(checkedId);
        View rb = rg_merchant_category.findViewById(checkedId);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) layout_indicator_category.getLayoutParams();
        // Setting the indicator's top margin to the button's top places the bar at the checked
        // button's vertical position.
        lp.setMargins(0, rb.getTop(), 0 ,0);
        layout_indicator_category.setLayoutParams(lp);
        addChildFragmentStack(fragment, R.id.fragment_child_content);
    }
}
