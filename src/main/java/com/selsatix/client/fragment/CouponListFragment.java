/*
 * Shows one list of vouchers for a single coupon state, created through the static factory, which
 * keeps the vouchers and state on the instance and also stores the state in the arguments bundle.
 * After views are bound, afterViews restores the state from the arguments when the field is empty,
 * adds a footer for the available state, and hands the vouchers to setCouponAdapter, which shows
 * either a state-specific empty view or a CouponAdapter. Clicks on the footer or the empty view
 * open the get-coupon screen, and resume and pause report page start and end under a name built
 * from the class and the state.
 */
package com.selsatix.client.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.selsatix.client.R;
import com.selsatix.client.activity.GetCouponActivity_;
import com.selsatix.client.adapter.CouponAdapter;
import com.selsatix.client.base.BaseFragment;
import com.selsatix.client.model.fixed.CouponStateType;
import com.selsatix.client.model.library.VoucherModel;
import com.selsatix.client.service.IntentService;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_coupon_list)
public class CouponListFragment extends BaseFragment implements View.OnClickListener{

    @ViewById(R.id.listview)
    ListView listView;
    private List<VoucherModel> vouchers;
    private CouponStateType couponStateType;
    private static final String ARG_COUPON_STATE_TYPE = "couponStateType";


    @Override
    @AfterViews
    public void afterViews() {
        // Only the state is kept in the arguments; the voucher list lives in a field alone, so an
        // instance whose fields were not set by the factory gets its state here but keeps a null
        // list, and no adapter or empty view is set.
        if(couponStateType == null && getArguments() != null){
            couponStateType = (CouponStateType) getArguments().getSerializable(ARG_COUPON_STATE_TYPE);
        }
        if(couponStateType == CouponStateType.AVAILABLE){
            View v =  LayoutInflater.from(getActivity()).inflate(R.layout.layout_mycoupon_footer, null);
            v.setOnClickListener(this);
            listView.addFooterView(v);
        }
        if(vouchers!=null){
            setCouponAdapter(vouchers);
        }
    }

    public static Fragment createCouponListFragment(List<VoucherModel> vouchers,CouponStateType couponStateType){
        // Instantiates the generated subclass so that annotation-driven view binding and
        // afterViews run.
        CouponListFragment fragment = new CouponListFragment_();
        fragment.vouchers = vouchers;
        fragment.couponStateType = couponStateType;
        Bundle args = new Bundle();
        args.putSerializable(ARG_COUPON_STATE_TYPE, couponStateType);
        fragment.setArguments(args);
        return fragment;
    }

    public void setCouponAdapter(List<VoucherModel> vouchers){
        // An empty list gets an empty view whose title formats the state's value into a string
        // resource; the view is added to the list's parent so that ListView can show it in place
        // of the list.
        if(vouchers.size()==0) {
            View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_empty_coupon, null);
            emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            TextView tv_empty_title = (TextView)emptyView.findViewById(R.id.tv_empty_title);
            tv_empty_title.setText(String.format(getString(R.string.empty_coupon_title),couponStateType.value()));
            if(couponStateType == CouponStateType.AVAILABLE) {
                emptyView.setOnClickListener(this);
                View btn_empty_get = emptyView.findViewById(R.id.btn_empty_get);
                btn_empty_get.setVisibility(View.VISIBLE);
            }
            ((ViewGroup) listView.getParent()).addView(emptyView);
            listView.setEmptyView(emptyView);
        }else{
            CouponAdapter adapter = new CouponAdapter(getActivity(), vouchers);
            listView.setAdapter(adapter);
        }
    }
    @Override
    public void onResume() {
        super.onSuperResume();
        // couponStateType must be non-null by the time the fragment resumes, since name() is
        // called on it here and in onPause.
        super.onPageStart(this.getClass().getSimpleName() + "_" + couponStateType.name());
    }

    @Override
    public void onPause() {
        super.onSuperPause();
        super.onPageEnd(this.getClass().getSimpleName() + "_" + couponStateType.name());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.layout_empty://可用券的空页面
                IntentService.startActivity(getActivity(), GetCouponActivity_.class);
                break;
            case R.id.layout_get_coupon:
                IntentService.startActivity(getActivity(), GetCouponActivity_.class);
                break;
        }
    }
}
