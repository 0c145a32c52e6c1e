package com.selsatix.client.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dyhdyh.swiperefresh.recyclerview.SwipeRefreshRecyclerView;
import com.selsatix.client.R;
import com.selsatix.client.activity.AddFriendActivity;
import com.selsatix.client.activity.MainActivity;
import com.selsatix.client.activity.MessageActivity;
import com.selsatix.client.adapter.ContactsAdapter;
import com.selsatix.client.adapter.base.BaseRecyclerAdapterV1;
import com.selsatix.client.callback.ItemTouchHelperCallBack;
import com.selsatix.client.databinding.FragmentContactsBinding;
import com.selsatix.client.fragment.base.DataBindingRefreshFragment;
import com.selsatix.client.listener.OnDragListener;
import com.selsatix.client.model.library.MyConnectionsPageModel;
import com.selsatix.client.model.library.OneDegreeFriendInfoModel;
import com.selsatix.client.request.RetrofitClient;
import com.selsatix.client.request.request.IConnectionsRequest;
import com.selsatix.client.request.subscriber.SimpleRefreshSubscriber;
import com.selsatix.client.utils.android.IntentUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Friends grid whose edit mode is toggled by the left toolbar button or by a long press.
 */
public class ContactsFragment extends DataBindingRefreshFragment<FragmentContactsBinding> implements ContactsAdapter.OnDeteleEmptyCallback, BaseRecyclerAdapterV1.OnItemLongClickListener, ContactsAdapter.OnEditModeActionCallback {
    private View layoutContactOption;
    private ContactsAdapter contactsAdapter;
    private View tv_activity_left;
    private View tv_contact_message;
    private TextView tv_contact_message_count;

    @Override
    protected View getFragmentToolBar(ViewGroup root) {
        return LayoutInflater.from(getActivity()).inflate(R.layout.layout_toolbar_contacts, root, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_contacts;
    }

    @Override
    protected void onActivityCreatedBinding(Bundle savedInstanceState, FragmentContactsBinding binding) {
        // Registered here and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        setFragmentTitle("好友");
        setStatusBarPadding(binding.getRoot());
        initView();
        requestData();
    }

    /**
     * Views are looked up through getView(), so this must run only after the fragment view exists.
     */
    private void initView() {
        layoutContactOption = getView().findViewById(R.id.layout_contact_option);

        tv_activity_left = getView().findViewById(R.id.tv_activity_left);
        tv_contact_message = getView().findViewById(R.id.tv_contact_message);
        tv_contact_message_count = (TextView) getView().findViewById(R.id.tv_contact_message_count);

        getView().findViewById(R.id.layout_contact_message).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.startActivity(getActivity(), MessageActivity.class);
                // Opening messages resets the badge to zero and clears the selected state.
                setContactsMessageCount(0);
                tv_contact_message.setSelected(false);
            }
        });

        getView().findViewById(R.id.tv_contact_add_friend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.startActivity(getActivity(), AddFriendActivity.class);
            }
        });

    }

    /**
     * A new adapter and ItemTouchHelper are built on every response, in a four-column grid.
     */
    private void setRecyclerViewData(List<OneDegreeFriendInfoModel> data) {
        contactsAdapter = new ContactsAdapter(data);
        contactsAdapter.setOnItemLongClickListener(this);
        contactsAdapter.setOnDeteleEmptyCallback(this);
        contactsAdapter.setOnEditModeActionCallback(this);
        getBinding().rvContacts.setAdapter(contactsAdapter);
        getBinding().rvContacts.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        ItemTouchHelper helper = new ItemTouchHelper(new ItemTouchHelperCallBack(contactsAdapter));
        helper.attachToRecyclerView(getBinding().rvContacts.getRecyclerView());

        contactsAdapter.setOnDragListener(new OnDragListener() {
            @Override
            public void onStartDrag(RecyclerView.ViewHolder viewHolder) {

            }

            @Override
            public void onStartSwipe(RecyclerView.ViewHolder viewHolder) {

            }
        });
    }

    @Override
    public void requestData() {
        RetrofitClient.with(getActivity()).createService(IConnectionsRequest.class).getConnectionsMainPage().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new
                SimpleRefreshSubscriber<MyConnectionsPageModel>(getActivity()) {
                    @Override
                    protected SwipeRefreshLayout getRefreshLayout(Context context) {
                        return getBinding().rvContacts;
                    }

                    @Override
                    public int getSwipeRefreshState() {
                        return getRefreshState();
                    }

                    @Override
                    public View getLoadingRoot(Context context) {
                        return getBinding().getRoot();
                    }

                    @Override
                    public void onClickError(View v) {
                        requestData();
                    }

                    @Override
                    public void onResponse(MyConnectionsPageModel response) {
                        getBinding().ivContactsEmpty.setVisibility(response.getFriendList() != null && response.getFriendList().size() > 0 ? View.GONE : View.VISIBLE);
                        getBinding().rvContacts.refreshComplete();
                        // Failures are printed and ignored. On the first response contactsAdapter
                        // is still null, so closeEditMode cannot complete.
                        try {
                            closeEditMode();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (response.getFriendList().size() <= 0) {
                            tv_activity_left.setVisibility(View.GONE);
                        } else {
                            tv_activity_left.setVisibility(View.VISIBLE);
                        }
                        // Edit mode is closed before the adapter is replaced.
                        setRecyclerViewData(response.getFriendList());
                        setContactsMessageCount(response.getNewMessageCount());
                    }
                });
    }

    @Override
    public void clickLeft(View v) {
        // Toggling is ignored before the first data, during a refresh, or when there are no items.
        if (contactsAdapter == null || getBinding().rvContacts.isRefreshing() || contactsAdapter.getDataItemCount() <= 0) {
            return;
        }
        if (contactsAdapter.isEditMode()) {
            closeEditMode();
        } else {
            openEditMode();
        }
    }

    private void openEditMode() {
        layoutContactOption.setVisibility(View.GONE);
        contactsAdapter.setEditMode(true);
        getLeftButton().setCompoundDrawables(null, null, null, null);
        getLeftButton().setText("完成");
    }

    public boolean isEditMode() {
        // Reports false before the first data arrives.
        return contactsAdapter == null ? false : contactsAdapter.isEditMode();
    }

    public void closeEditMode() {
        layoutContactOption.setVisibility(View.VISIBLE);
        contactsAdapter.setEditMode(false);
        // setCompoundDrawables draws using the drawable's own bounds, so they are set to its
        // intrinsic size first.
        Drawable drawable = getResources().getDrawable(R.mipmap.ic_contacts_edit);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        getLeftButton().setCompoundDrawables(drawable, null, null, null);
        getLeftButton().setText("");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(MyConnectionsPageModel connection) {
        requestData();
    }

    @Override
    public void onDeteleEmpty() {
        closeEditMode();
    }

    @Override
    public SwipeRefreshRecyclerView getRefreshView() {
        return getBinding().rvContacts;
    }

    @Override
    public boolean onItemLongClick(View view, int position) {
        // view type 1 items do not toggle edit mode
        if (contactsAdapter.getItemViewType(position) != 1) {
            clickLeft(view);
            return true;
        }
        return false;
    }

    public void setContactsMessageCount(int count) {
        // Counts above 99 show as an ellipsis and zero hides the badge. The count is mirrored to
        // tab index 1 when hosted in MainActivity.
        tv_contact_message_count.setText(count > 99 ? "⋯" : count + "");
        if (count == 0) {
            tv_contact_message_count.setVisibility(View.GONE);
        } else {
            tv_contact_message_count.setVisibility(View.VISIBLE);
        }
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).setTabMessageCount(1, count);
        }
    }

    public static class NotificationEvent {

    }

    @Subscribe
    public void onEventMainThread(NotificationEvent event) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The count is read back from the badge text. Empty text means 0, giving 1. The
                // ellipsis reads as 99, so the next value is 100 and the badge stays an ellipsis.
                String countStr = tv_contact_message_count.getText().toString();
                if (TextUtils.isEmpty(countStr)) {
                    countStr = "0";
                } else if ("⋯".equals(countStr)) {
                    // counts above 99 are shown as an ellipsis
                    countStr = "99";
                }
                int count = Integer.parseInt(countStr);
                count = count + 1;
                setContactsMessageCount(count);
            }
        });
    }

    @Override
    public void onOpenEditMode() {

    }

    @Override
    public void onCloseEditMode() {
        // Resets the toolbar button and the option row when the adapter leaves edit mode.
        closeEditMode();
    }
}
