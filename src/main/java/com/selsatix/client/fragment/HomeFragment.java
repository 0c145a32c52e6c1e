/*
 * Home screen host. It makes one request for page 0 of the home pins to get the tab labels and the
 * new-message count, then builds one HomeContentFragment per label in a view pager linked to the
 * tab layout. The notification badge is mirrored to MainActivity's tab 0 through
 * setHomeMessageCount, and tapping the badge opens NotificationActivity and clears the count.
 * While registered on EventBus, a HomePinsResponseModel event refreshes the visible tab and a
 * NotificationEvent adds one to the badge. toastHomeDegree forwards to the visible tab.
 */
package com.selsatix.client.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.TextView;

import com.selsatix.client.R;
import com.selsatix.client.activity.MainActivity;
import com.selsatix.client.activity.NotificationActivity;
import com.selsatix.client.adapter.SimpleCacheFragmentPagerAdapter;
import com.selsatix.client.databinding.FragmentHomeBinding;
import com.selsatix.client.dialog.PinOptionDialog;
import com.selsatix.client.fragment.base.DataBindingFragment;
import com.selsatix.client.model.library.HomePinsResponseModel;
import com.selsatix.client.request.RetrofitClient;
import com.selsatix.client.request.request.IHomeRequest;
import com.selsatix.client.request.subscriber.SimpleLoadingSubscriber;
import com.selsatix.client.utils.android.IntentUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeFragment extends DataBindingFragment<FragmentHomeBinding> {

    /**
     * Null until the first request succeeds; the event handler and toastHomeDegree skip their work
     * while it is null.
     */
    private FragmentPagerAdapter mHomeFragmentAdapter;

    @Override
    protected View getTitleBar(View titleLayout, TextView leftView, TextView titleView, TextView rightView) {
        // Invisible rather than gone, so the left slot keeps its space in the title layout.
        leftView.setVisibility(View.INVISIBLE);
        Drawable drawable = getResources().getDrawable(R.mipmap.ic_camera);
        // setCompoundDrawables draws with the bounds as given, so bounds must be set first or the
        // icon will not appear at its natural size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        rightView.setCompoundDrawables(null, null, drawable, null);
        setStatusBarPadding(titleLayout);
        return titleLayout;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityCreatedBinding(Bundle savedInstanceState, FragmentHomeBinding binding) {
        // Registers for pin-response and notification events; onDestroy unregisters.
        EventBus.getDefault().register(this);
        setFragmentTitle(getString(R.string.app_name_title));
        requestData();
        getBinding().bncNotificationCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.startActivity(getContext(), NotificationActivity.class);
                // Opening notifications resets the badge and MainActivity's tab 0 count to 0, with
                // no sender image.
                setHomeMessageCount(null, 0);
            }
        });
    }

    @Override
    public void clickRight(View v) {
        // The camera icon in the title bar opens the pin option dialog.
        PinOptionDialog.getInstance(getActivity()).show();
    }

    /**
     * Page 0 of tab 0 is requested only for its labels and message count; each HomeContentFragment
     * then loads its own content. Tapping the error view calls this method again, so a retry
     * repeats the whole request.
     */
    public void requestData() {
        // 首页有另外的请求以获得 首页的Tab标题、新通知数量
        RetrofitClient.defaultSubscribe(
                RetrofitClient.with(getActivity())
                        .createService(IHomeRequest.class)
                        .getHomePins(0, 0),
                new SimpleLoadingSubscriber<HomePinsResponseModel>(getActivity()) {
                    @Override
                    public void onResponse(HomePinsResponseModel response) {
                        // 设置首页消息值
                        setHomeMessageCount(response.getFirstNewMessageSenderImageUrl(), response.getNewMessageCount());
                        // 设置首页内容Fragment
                        setHomeContent(response.getLabelList().toArray(new String[]{}));
                    }

                    @Override
                    public View getLoadingRoot(Context context) {
                        // The loading and error views attach to this fragment's root layout.
                        return getBinding().getRoot();
                    }

                    @Override
                    public void onClickError(View v) {
                        // Retries the full request after a failure.
                        requestData();
                    }
                }
        );
    }

    /**
     * Tab i gets "index" i, so it requests getHomePins(page, i). An empty label list gives a pager
     * with no pages. Each call replaces the adapter with freshly created fragments.
     */
    private void setHomeContent(String[] titleArray) {
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < titleArray.length; i++) {
            Fragment f = new HomeContentFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index", i);
            f.setArguments(bundle);
            fragments.add(f);
        }
        mHomeFragmentAdapter = new SimpleCacheFragmentPagerAdapter(getChildFragmentManager(), fragments, titleArray);
        getBinding().vpHomeContent.setAdapter(mHomeFragmentAdapter);
        getBinding().tabHomeType.setupWithViewPager(getBinding().vpHomeContent);
    }

    @Subscribe
    public void onEventMainThread(HomePinsResponseModel model) {
        if (mHomeFragmentAdapter != null) {
            // Uses the pager's current index to pick the fragment to refresh.
            Fragment item = mHomeFragmentAdapter.getItem(getBinding().vpHomeContent.getCurrentItem());
            if (item instanceof HomeContentFragment) {
                ((HomeContentFragment) item).refresh();
            }
        }
    }

    @Subscribe
    public void onEventMainThread(final NotificationEvent event) {
        // With @Subscribe's default posting mode, this method runs on the poster's thread, so the
        // badge update is posted to the UI thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Adds one to the count the badge shows, for example 3 becomes 4; the event's
                // homeCount is not read here.
                int notificationCount = getBinding().bncNotificationCount.getNotificationCount() + 1;
                setHomeMessageCount(event.getAuthorImageUrl(), notificationCount);
            }
        });
    }

    public void setHomeMessageCount(String image, final int count) {
        // Sets the badge's sender image and count, and also tab 0's count when MainActivity hosts
        // this fragment.
        getBinding().bncNotificationCount.setNotificationCount(image, count);
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).setTabMessageCount(0, count);
        }
    }

    public void toastHomeDegree() {
        if (mHomeFragmentAdapter != null) {
            Fragment item = mHomeFragmentAdapter.getItem(getBinding().vpHomeContent.getCurrentItem());
            if (item instanceof HomeContentFragment) {
                ((HomeContentFragment) item).toastDegree();
            }
        }
    }

    /**
     * Event for a new notification: its author image replaces the badge image, and each event
     * raises the count by one.
     */
    public static class NotificationEvent {
        private String authorImageUrl;
        private int homeCount;

        public NotificationEvent(String authorImageUrl, int homeCount) {
            this.authorImageUrl = authorImageUrl;
            this.homeCount = homeCount;
        }

        public String getAuthorImageUrl() {
            return authorImageUrl;
        }

        public int getHomeCount() {
            return homeCount;
        }
    }


}
