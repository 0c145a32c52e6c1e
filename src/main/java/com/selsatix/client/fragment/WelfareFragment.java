/*
 * Shows a list of welfare entries that starts with two built-in items and then appends whatever
 * the server returns. A tap checks the item's authorization level, requiring a login for normal
 * items and login plus VIP status for any level other than open or normal, and then opens either a
 * native screen named by class or a browser page by URL.
 */
package com.selsatix.client.fragment;

import android.text.TextUtils;
import android.widget.ListView;

import com.android.volley.VolleyError;
import com.selsatix.client.BabymapApplication;
import com.selsatix.client.R;
import com.selsatix.client.activity.GetCouponActivity_;
import com.selsatix.client.activity.VipListActivity_;
import com.selsatix.client.adapter.WelFareAdapter;
import com.selsatix.client.base.BaseFragment;
import com.selsatix.client.model.library.AdditionalFlexSingleWelfareModel;
import com.selsatix.client.model.library.AdditionalFlexSingleWelfareModel.ActionTypeEnum;
import com.selsatix.client.model.library.AdditionalFlexSingleWelfareModel.AuthorizationLevelEnum;
import com.selsatix.client.model.library.AdditionalFlexWelfaresModel;
import com.selsatix.client.request.WelfareRequest;
import com.selsatix.client.service.BabymapIntentService;
import com.selsatix.client.service.IntentService;
import com.selsatix.client.utils.android.T;
import com.selsatix.client.volley.OnResponseErrorListener;
import com.selsatix.client.volley.OnResponseListener;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_welfare)
public class WelfareFragment extends BaseFragment {

    @ViewById
    ListView lv_welfare;

    private WelFareAdapter adapter;

    @Override
    @AfterViews
    public void afterViews() {
        setStatusBarPadding();
        // The two local entries are in place before the request, so they stay at the top and
        // server items are appended after them.
        adapter = new WelFareAdapter(getActivity(), getInitWelfareItem());
        lv_welfare.setAdapter(adapter);
        request();
    }

    public void request() {
        WelfareRequest.getWelfareList(getActivity(), new OnResponseListener<AdditionalFlexWelfaresModel>() {
            @Override
            public void onResponse(AdditionalFlexWelfaresModel response) {
                if(response != null && response.size() > 0) {
                    adapter.addItemAll(response);
                }
            }

            @Override
            public void onResponseSuccess(AdditionalFlexWelfaresModel response) {

            }
        }, new OnResponseErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        });
    }

    private List<AdditionalFlexSingleWelfareModel> getInitWelfareItem() {
        List<AdditionalFlexSingleWelfareModel> welfareModels = new ArrayList<>();
        // The coupon entry needs a login; its image field holds a numeric string rather than a web
        // address, and its target is the get-coupon activity's class name, loaded by name on tap.
        AdditionalFlexSingleWelfareModel couponWelfareItem = new AdditionalFlexSingleWelfareModel();
        couponWelfareItem.setAuthorizationLevel(AuthorizationLevelEnum.NORMAL);
        // 本地图片资源id
        couponWelfareItem.setImageUrl("2130903052");
        couponWelfareItem.setActionType(ActionTypeEnum.NATIVE);
        couponWelfareItem.setTargetAndroidsActionName(GetCouponActivity_.class.getName());
        welfareModels.add(couponWelfareItem);

        AdditionalFlexSingleWelfareModel vipWelfareItem = new AdditionalFlexSingleWelfareModel();
        vipWelfareItem.setActionType(ActionTypeEnum.NATIVE);
        // The VIP entry goes through the login-and-VIP check on tap.
        vipWelfareItem.setAuthorizationLevel(AuthorizationLevelEnum.VIP);
        vipWelfareItem.setImageUrl("2130903053");
        vipWelfareItem.setTargetAndroidsActionName(VipListActivity_.class.getName());
        welfareModels.add(vipWelfareItem);
        return welfareModels;
    }

    @ItemClick(R.id.lv_welfare)
    public void itemClickWelfare(int position) {
        AdditionalFlexSingleWelfareModel item = adapter.getItem(position);
        // Open items start at once; any level that is neither PERMIT_ALL nor NORMAL, such as VIP,
        // falls to the last branch.
        if(item.getAuthorizationLevel() == AuthorizationLevelEnum.PERMIT_ALL) {
            startAppPage(item.getActionType(), item.getTargetAndroidsActionName(), item.getTargetHtmlUrl());
        } else if(item.getAuthorizationLevel() == AuthorizationLevelEnum.NORMAL) {
            // When the check fails, nothing is opened here.
            if(BabymapApplication.checkLogin(getActivity())) {
                startAppPage(item.getActionType(), item.getTargetAndroidsActionName(), item.getTargetHtmlUrl());
            }
        } else {
            if(BabymapApplication.checkLoginAndVip(getActivity())) {
                startAppPage(item.getActionType(), item.getTargetAndroidsActionName(), item.getTargetHtmlUrl());
            }
        }
    }

    private void startAppPage(ActionTypeEnum actionType, String activityName, String url) {
        // Native actions resolve the activity class from its name by reflection; a name that is
        // not found is only printed and nothing opens.
        if(actionType == ActionTypeEnum.NATIVE) {
            try {
                if(TextUtils.isEmpty(activityName)) {
                    T.showToastCommon(getActivity(), "执行动作为空");
                } else {
                    IntentService.startActivity(getActivity(), Class.forName(activityName));
                }
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            // Any action type other than NATIVE is treated as a web page and needs a non-empty
            // URL.
            if(TextUtils.isEmpty(url)) {
                T.showToastCommon(getActivity(), "url为空");
            } else {
                BabymapIntentService.startBrowserActivity(getActivity(), url);
            }
        }
    }
}
