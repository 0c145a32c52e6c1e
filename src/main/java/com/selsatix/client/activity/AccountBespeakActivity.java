/*
 * Lists the account's LESSON_TRYOUT orders in a paged pull list. Each request sends the list's
 * current page, and the OnPullResponseListener tied to the list builds the adapter, appends later
 * pages or shows an empty view. Registration on the default EventBus runs after injection and ends
 * in onDestroy; any posted OrderModel restarts the list through setRefreshing.
 */
package com.selsatix.client.activity;

import android.view.View;
import android.widget.ListAdapter;

import com.handmark.pulltorefresh.library.PullRefreshListView;
import com.selsatix.client.R;
import com.selsatix.client.adapter.AccountBespeakAdapter;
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
public class AccountBespeakActivity extends BasePullActivity {
    
    @ViewById(R.id.listview)
    PullRefreshListView lv;
    /**
     * Assigned only in newAdapter, so onLoadMore relies on a first page having built it.
     */
    private AccountBespeakAdapter adapter;
    
    @AfterInject
    public void afterInject() {
        EventBus.getDefault().register(this);
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    
    @Override
    @AfterViews
    protected void afterViews() {
        request();
    }

    @Override
    public void request() {
        // The page comes from the list's PullBaseImpl, so it is zero after a pull down and
        // otherwise whatever turnPage has raised it to.
        OrderRequest.getAccountOrders(this, OrderModel.OrderTypeEnum.LESSON_TRYOUT.name(), lv.getPage(), new OnPullResponseListener<ProfileOrdersPaginationModel>(lv) {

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
                adapter = new AccountBespeakAdapter(AccountBespeakActivity.this, data);
                return adapter;
            }
            
            @Override
            public View getEmptyView() {
                return View.inflate(AccountBespeakActivity.this, R.layout.layout_empty_bespeak_order, null);
            }
        });
    }
    
    public void onEventMainThread(OrderModel refresh) {
        // Registration happens in afterInject, before views are bound, so an event can arrive
        // while lv is still null.
        if (null != lv) {
            lv.setRefreshing();
        }
    }

}
