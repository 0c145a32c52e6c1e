/*
 * Lists the account's orders of one OrderTypeEnum, chosen by the order_type intent extra, in a
 * paged pull list. afterViews fixes the type and runs the first request; the
 * OnPullResponseListener then builds the adapter for that type, appends more pages or picks an
 * empty view by type. Page start and end are reported under a name that includes the type, and any
 * OrderModel posted on EventBus restarts the list.
 */
package com.selsatix.client.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ListAdapter;

import com.handmark.pulltorefresh.library.PullRefreshListView;
import com.selsatix.client.R;
import com.selsatix.client.adapter.AccountOrderAdapter;
import com.selsatix.client.base.BasePullActivity;
import com.selsatix.client.model.library.OrderModel;
import com.selsatix.client.model.library.ProfileOrdersPaginationModel;
import com.selsatix.client.request.OrderRequest;
import com.selsatix.client.response.OnPullResponseListener;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_pull_listview_divider)
public class AccountOrderActivity extends BasePullActivity {
    
    @ViewById(R.id.listview)
    PullRefreshListView lv;
    private AccountOrderAdapter adapter;
    private OrderModel.OrderTypeEnum orderType;
    
    
    @Override
    @AfterViews
    protected void afterViews() {
        String orderType = getIntent().getStringExtra("order_type");
        // A missing or empty extra falls back to COMMERCE; any other value must match a constant
        // name exactly, or valueOf throws IllegalArgumentException.
        if (TextUtils.isEmpty(orderType)) {
            this.orderType = OrderModel.OrderTypeEnum.COMMERCE;
        } else {
            this.orderType = OrderModel.OrderTypeEnum.valueOf(orderType);
        }
        request();
    }
    
    @Override
    protected void onResume() {
        super.onSuperResume();
        // Reports the page as, for example, AccountOrderActivity_COMMERCE, so each order type is
        // tracked as its own page; this needs orderType already set by afterViews.
        activityService.onPageStart(AccountOrderActivity.this.getClass().getSimpleName() + "_" + orderType.name());
    }
    
    @Override
    protected void onPause() {
        super.onSuperPause();
        activityService.onPageEnd(AccountOrderActivity.this.getClass().getSimpleName() + "_" + orderType.name());
    }

    @Override
    public void request() {
        OrderRequest.getAccountOrders(this, orderType.name(), lv.getPage(), new OnPullResponseListener<ProfileOrdersPaginationModel>(lv) {

            @Override
            public void onLoadMore(ProfileOrdersPaginationModel response) {
                adapter.addItemAll(response.getOrders());
            }
            
            @Override
            public List getDataList(ProfileOrdersPaginationModel response) {
                return response.getOrders();
            }

            @Override
            public ListAdapter newAdapter(List data) {
                adapter = new AccountOrderAdapter(AccountOrderActivity.this, data);
                // Only newAdapter sets the adapter field and its type, so onLoadMore depends on it
                // having run for the first page.
                adapter.setOrderType(orderType);
                return adapter;
            }
            
            @Override
            public View getEmptyView() {
                // COMMERCE gets layout_empty_order; every other type shares the lesson empty
                // layout.
                return orderType == OrderModel.OrderTypeEnum.COMMERCE ? View.inflate(AccountOrderActivity.this, R.layout.layout_empty_order, null) : View.inflate(AccountOrderActivity.this, R.layout.layout_empty_leeson_order, null);
            }
        });
    }
    
    public void onEventMainThread(OrderModel refresh) {
        // Guards against events that arrive after the afterInject registration but before lv is
        // bound.
        if (null != lv) {
            lv.setRefreshing();
        }
    }
    
    @AfterInject
    public void afterInject() {
        EventBus.getDefault().register(this);
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
