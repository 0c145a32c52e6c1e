/*
 * Shows one pin's detail in a fragment hosted by this deprecated activity. A header shows the
 * pin's images, the author's avatar and the friend-distance state, and below it a two-column
 * staggered grid of related posted pins supports pull-to-refresh and paging. The pin id comes from
 * the launching intent's "pin_id" extra, which both the fragment (for its requests) and the
 * activity (for comments, board navigation and add-image results) read. Each refresh copies the
 * board name and id into the activity's fields, so the activity's board actions only get real
 * values after the first successful load. EventBus events either refresh the list or add a newly
 * posted pin at the top; the fragment registers in onActivityCreatedBinding and unregisters in
 * onDestroy.
 */
package com.selsatix.client.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dyhdyh.swiperefresh.recyclerview.SwipeRefreshRecyclerView;
import com.selsatix.client.R;
import com.selsatix.client.adapter.PinCardAdapter;
import com.selsatix.client.adapter.PinCommentsListAdapter;
import com.selsatix.client.adapter.PinDetailImageAdapter;
import com.selsatix.client.databinding.ActivityFragmentContentBinding;
import com.selsatix.client.databinding.FragmentPinDetailBakBinding;
import com.selsatix.client.databinding.LayoutPinDetailHeaderBinding;
import com.selsatix.client.dialog.BabymapAlert;
import com.selsatix.client.dialog.GeneralOptionDialog;
import com.selsatix.client.dialog.PinOptionDialog;
import com.selsatix.client.fragment.base.DataBindingMvpFragment;
import com.selsatix.client.fragment.base.DataBindingRefreshFragment;
import com.selsatix.client.helper.PinHelper;
import com.selsatix.client.listener.EventHandler;
import com.selsatix.client.model.PinDetailDataBindingModel;
import com.selsatix.client.model.PinModel;
import com.selsatix.client.model.library.AccountProfileModel;
import com.selsatix.client.model.library.CommentModel;
import com.selsatix.client.model.library.ImageInfoModel;
import com.selsatix.client.model.library.PinDetailModel;
import com.selsatix.client.model.library.ThumbsUpResultModel;
import com.selsatix.client.request.RetrofitClient;
import com.selsatix.client.request.request.IPinRequest;
import com.selsatix.client.request.subscriber.SimpleLoadingDialogSubscriber;
import com.selsatix.client.request.subscriber.SimplePagingSubscriber;
import com.selsatix.client.utils.android.SoftKeyboardUtil;
import com.selsatix.client.utils.babymap.BabymapImageLoader;
import com.selsatix.client.utils.babymap.BabymapIntent;
import com.selsatix.client.utils.babymap.BabymapSharedPreferences;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@Deprecated
public class PinDetailActivityV1 extends DataBindingFragmentContainerActivity {

    /**
     * Written by the fragment through setActivityBoardName on each refresh. It is null until the
     * first detail response arrives, and is passed to board navigation and to the add-image result
     * handler.
     */
    private String boardName;
    /**
     * Set from the response's board id, cast to int. It stays 0 until the first load completes.
     */
    private int boardId;

    /**
     * Keeps the base toolbar and only recolors its title with the accent color. The inflated
     * toolbar must contain tv_activity_title, or the cast and call fail.
     */
    @Override
    protected View getActivityToolBar(ViewGroup root) {
        View activityToolBar = super.getActivityToolBar(root);
        TextView tv = (TextView) activityToolBar.findViewById(R.id.tv_activity_title);
        tv.setTextColor(getResources().getColor(R.color.colorAccent));
        return activityToolBar;
    }

    @Override
    protected Fragment newFragment() {
        return new PinDetailFragment();
    }

    @Override
    protected void onCreateAfter(Bundle savedInstanceState, ActivityFragmentContentBinding binding) {
        super.onCreateAfter(savedInstanceState, binding);
        setActivityTitle(getString(R.string.app_name_title));
    }

    /**
     * Opens the comments screen for the same pin id the fragment loaded, read again from the
     * launching intent rather than from the fragment.
     */
    public void clickMoreComments(View v) {
        BabymapIntent.startPinCommensActivity(this, getIntent().getStringExtra("pin_id"));
    }

    /**
     * Navigates with the board values the fragment stored; before the first refresh these are 0
     * and null.
     */
    public void clickBoard(View v) {
        BabymapIntent.startBoardDetailActivity(this, boardId, boardName);
    }

    @Override
    public void clickRight(View v) {
        // Only the first fragment in the manager is asked, and only if it is a
        // DataBindingMvpFragment; get(0) requires at least one fragment to be attached.
        Fragment fragment = getSupportFragmentManager().getFragments().get(0);
        if (fragment instanceof DataBindingMvpFragment) {
            ((DataBindingMvpFragment) fragment).clickRight(v);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The superclass handles the result first, then PinHelper receives it with the current
        // board name and pin id so it can process add-pin-image results.
        PinHelper.onAddPinImageResult(this, requestCode, resultCode, data, boardName, getIntent().getStringExtra("pin_id"));
    }

    /**
     * Loads and renders the pin, and is itself the click, keyboard and list-item listener for its
     * views.
     */
    public static class PinDetailFragment extends DataBindingRefreshFragment<FragmentPinDetailBakBinding>
            implements View.OnClickListener, SoftKeyboardUtil.OnKeyboardListenerV1, AdapterView.OnItemClickListener {

        /**
         * Read from the host intent in onActivityCreatedBinding before the first requestData; the
         * thumbs-up, delete and support-list actions all use it.
         */
        private String mPinId;
        private PinOptionDialog mPinOptionDialog;
        private PinCommentsListAdapter commentsAdapter;
        private PinCardAdapter adapter;

        /**
         * Latest page-one response, null until the first load. clickRight and the PinModel event
         * handler both read it, so they need a completed load.
         */
        private PinDetailDataBindingModel mPinDetail;
        /**
         * Inflated once and added as the list's header view; every onRefresh rebinds its images,
         * avatar and friend distance.
         */
        private LayoutPinDetailHeaderBinding headerBinding;

        // Show the pin menu while scrolling up, hide it while scrolling down
        private RecyclerView.OnScrollListener pinDetailScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // A scroll with dy of 0 leaves the menu in its current state.
                if (dy < 0) {
                    getBinding().bpmPinMenu.open();
                } else if (dy > 0) {
                    getBinding().bpmPinMenu.close();
                }
            }
        };


        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            Logger.d("-----PinDetailFragment-------onActivityResult-->");
            super.onActivityResult(requestCode, resultCode, data);
        }

        /**
         * Any PinDetailModel posted on the bus triggers a full list refresh; the payload itself is
         * not read.
         */
        @Subscribe
        public void onEventMainThread(PinDetailModel model) {
            getBinding().rvPinDetail.refresh();
        }

        /**
         * A posted PinModel counts as a new post on this pin: the post count goes up by one (5
         * becomes 6) and the pin is inserted at grid position 0 without reloading.
         */
        @Subscribe
        public void onEventMainThread(PinModel model) {
            if (model != null) {
                mPinDetail.setPostPinsCount(mPinDetail.getPostPinsCount() + 1);
                adapter.addItem(0, model);
            }
        }

        @Override
        protected int getLayoutId() {
            return R.layout.fragment_pin_detail_bak;
        }

        /**
         * Sends a thumbs-up request for mPinId while a loading dialog shows. The menu's support
         * state is then set from the server's answer instead of being toggled locally.
         */
        public void reuqestThumbsUp() {
            RetrofitClient.defaultSubscribe(RetrofitClient.with(getActivity())
                    .createService(IPinRequest.class).thumbsUp(mPinId),
                    new SimpleLoadingDialogSubscriber<ThumbsUpResultModel>(getActivity()) {
                        @Override
                        public void onResponse(ThumbsUpResultModel response) {
                            getBinding().bpmPinMenu.setSupport(response.getHasThumbsUp());
                        }
                    });
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            // Pairs with the register call in onActivityCreatedBinding, so no events arrive after
            // the fragment is destroyed.
            EventBus.getDefault().unregister(this);

        }

        // ------------------------------sub parts--------------------------------------
        private void setActivityBoardName(String boardName) {
            // A nested class can write the host's private field directly. When the fragment sits
            // in any other activity, the value is dropped.
            if (getActivity() instanceof PinDetailActivityV1) {
                ((PinDetailActivityV1) getActivity()).boardName = boardName;
            }
        }

        private void setActivityBoardId(int boardId) {
            if (getActivity() instanceof PinDetailActivityV1) {
                ((PinDetailActivityV1) getActivity()).boardId = boardId;
            }
        }

        @Override
        protected void onActivityCreatedBinding(Bundle savedInstanceState, FragmentPinDetailBakBinding binding) {
            // The order matters: register for events, read the pin id, attach the adapter, layout
            // manager and header, wire the menu and scroll listener, and only then call
            // requestData, which needs mPinId and headerBinding to be set.
            EventBus.getDefault().register(this);
            mPinId = getActivity().getIntent().getStringExtra("pin_id");
            mPinOptionDialog = new PinOptionDialog(getActivity());
            SoftKeyboardUtil.setKeyboardListener(getActivity(), this);

            adapter = new PinCardAdapter(getActivity(), new ArrayList<>());
            binding.rvPinDetail.setAdapter(adapter);
            // Two columns, stacked vertically, so related pins of different heights pack into a
            // staggered grid.
            binding.rvPinDetail.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            // attachToRoot is false because addHeaderView attaches the header root itself;
            // attaching it twice would give the view two parents.
            headerBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.layout_pin_detail_header_bak, binding.rvPinDetail, false);
            binding.rvPinDetail.addHeaderView(headerBinding.getRoot());
            headerBinding.layoutPinDetailContent.ivPinHead.setBorderColor(Color.TRANSPARENT);
            binding.setEvent(new EventHandler(getActivity()));
            initPinMenuView();


            binding.rvPinDetail.addOnScrollListener(pinDetailScrollListener);

            requestData();
        }

        private void initPinMenuView() {
            // The support button is the menu action wired to a request; it goes through
            // reuqestThumbsUp, which updates the button from the response.
            getBinding().bpmPinMenu.setSupportButtonOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reuqestThumbsUp();
                }
            });
            getBinding().bpmPinMenu.setAddPinButtonOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            getBinding().bpmPinMenu.setCommentButtonOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }

        /**
         * friendDistance 0为自己，1为好友，2为陌生人
         *
         * @param friendDistance
         */
        private void setFriendDistanceMenu(int friendDistance) {
            // Looks the right text view up in the host activity's layout, not the fragment's. A
            // distance of 0 shows a menu icon with empty text, and any value other than 0 or 2
            // hides the view.
            TextView tv = (TextView) getActivity().findViewById(R.id.tv_activity_right);
            if (friendDistance == 0) {
                tv.setVisibility(View.VISIBLE);
                Drawable drawable = getResources().getDrawable(R.mipmap.ic_pin_menu);
                // setCompoundDrawables draws the drawable with its current bounds, so the bounds
                // are first set to its intrinsic size; without this the icon would not appear.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                        drawable.getIntrinsicHeight());
                tv.setCompoundDrawables(null, null, drawable, null);
                tv.setText("");
            } else if (friendDistance == 2) {
                tv.setVisibility(View.VISIBLE);
                Drawable drawable = getResources().getDrawable(R.mipmap.ic_pin_add_friend);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                        drawable.getIntrinsicHeight());
                tv.setCompoundDrawables(null, null, drawable, null);
                tv.setText("");
                tv.setVisibility(View.GONE);
            } else {
                tv.setVisibility(View.GONE);
            }
        }

        @Override
        public void clickRight(View v) {
            // Reads mPinDetail, so it needs the first response to have loaded. For the author's
            // own pin (distance 0), a one-entry option list opens, and choosing entry 0 shows the
            // delete-pin alert for mPinId.
            if (mPinDetail.getFriendDistance() == 0) {
                String[] title = {"删除"};
                GeneralOptionDialog.getInstance().show(getActivity(), title, new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        switch (position) {
                            case 0:
                                BabymapAlert.alertDeletePin(getActivity(), mPinId);
                                break;
                            default:
                                break;
                        }
                    }
                });
            } else if (mPinDetail.getFriendDistance() <= 0) {
                String oneDegreeFriendUserId = "";
                BabymapAlert.alertInviteContact(getActivity(), getView(), oneDegreeFriendUserId, mPinDetail.getOneDegreeFriendName(), mPinDetail.getAuthorUserId(), mPinDetail.getAuthorName());
            }
        }

        @Override
        public void requestData() {
            // Fetches page getPage() of this pin's detail on the io scheduler and delivers the
            // result on the main thread. The paging subscriber gets this fragment plus the
            // overrides below, and calls onRefresh (replace) or onLoadMore (append) with the
            // response.
            RetrofitClient.with(getActivity()).createService(IPinRequest.class).getPinDetail(mPinId, getPage())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            new SimplePagingSubscriber<PinDetailDataBindingModel>(getActivity(), this) {

                                @Override
                                protected SwipeRefreshLayout getRefreshLayout(Context context) {
                                    // The list view itself is the swipe-refresh layout the
                                    // subscriber controls.
                                    return getBinding().rvPinDetail;
                                }


                                @Override
                                public View getLoadingRoot(Context context) {
                                    return getBinding().getRoot();
                                }

                                @Override
                                public void onClickError(View v) {
                                    // Tapping the error view repeats the same request for the
                                    // current page.
                                    requestData();
                                }

                                @Override
                                public List getResponseList(PinDetailDataBindingModel response) {
                                    // Tells the paging subscriber that the related post pins are
                                    // the paged list within the detail response.
                                    return response.getPostPins();
                                }

                                @Override
                                public void onRefresh(PinDetailDataBindingModel response) {
                                    // Stored first, so the header, clickRight and the event
                                    // handlers all see the newest detail.
                                    mPinDetail = response;
                                    getBinding().bpmPinMenu.setSupport(response.getHasThumbsUped());
                                    setActivityBoardName(response.getBoardName());
                                    setActivityBoardId((int) response.getBoardId());
                                    setFriendDistanceMenu(response.getFriendDistance());

                                    // A null image list is treated as empty, so the size checks
                                    // below need no null test.
                                    List<ImageInfoModel> pinImageInfos = null;
                                    if (response.getPinImageInfos() == null) {
                                        pinImageInfos = new ArrayList<ImageInfoModel>();
                                    } else {
                                        pinImageInfos = response.getPinImageInfos();
                                    }
                                    // The image count picks the layout: 0 hides both image views,
                                    // 1 uses the single image view, and 2 or more use the grid.
                                    if (pinImageInfos.size() <= 0) {
                                        headerBinding.layoutPinDetailContent.ivPinSingleImage.setVisibility(View.GONE);
                                        headerBinding.layoutPinDetailContent.gvPinImage.setVisibility(View.GONE);
                                    } else if (pinImageInfos.size() == 1) {
                                        headerBinding.layoutPinDetailContent.ivPinSingleImage.setVisibility(View.VISIBLE);
                                        headerBinding.layoutPinDetailContent.gvPinImage.setVisibility(View.GONE);
                                        // Final so the click listener can open the full-size image
                                        // as a one-element list at index 0, while the header
                                        // shows the thumbnail.
                                        final ImageInfoModel infoModel = pinImageInfos.get(0);
                                        // The header shows the thumbnail URL, while the click
                                        // opens the image pager on a one-element list at index 0.
                                        headerBinding.layoutPinDetailContent.setSingleImageUrl(infoModel.getThumbnailUrl());
                                        headerBinding.layoutPinDetailContent.ivPinSingleImage.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                BabymapIntent.startImagePageActivity(getActivity(),
                                                        headerBinding.layoutPinDetailContent.ivPinSingleImage,
                                                        java.util.Collections.singletonList(infoModel), 0, false
                                                );
                                            }
                                        });
                                    } else {
                                        headerBinding.layoutPinDetailContent.gvPinImage.setVisibility(View.VISIBLE);
                                        headerBinding.layoutPinDetailContent.ivPinSingleImage.setVisibility(View.GONE);
                                        // With 2 or 4 images the grid is set to 2 columns, giving
                                        // a 2x1 or 2x2 block; other counts such as 3 or 5 keep the
                                        // column count from the layout.
                                        if (pinImageInfos.size() == 2 || pinImageInfos.size() == 4) {
                                            headerBinding.layoutPinDetailContent.gvPinImage.setNumColumns(2);
                                        }
                                        headerBinding.layoutPinDetailContent.gvPinImage.setAdapter(new PinDetailImageAdapter(getActivity(), pinImageInfos));
                                    }
                                    // Loads the author's avatar, using default_head both as
                                    // placeholder and on load failure.
                                    BabymapImageLoader.displayImage(response.getAuthorImageUrl(), headerBinding.layoutPinDetailContent.ivPinHead, R.mipmap.default_head, R.mipmap.default_head);
                                    // The avatar becomes clickable only when the author id is
                                    // non-empty; the listener captures this response, so it opens
                                    // the user board of the author from this refresh.
                                    if (!TextUtils.isEmpty(response.getAuthorUserId())) {
                                        headerBinding.layoutPinDetailContent.ivPinHead.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                clickUserBoard(response.getAuthorUserId());
                                            }
                                        });
                                    }
                                    BabymapSharedPreferences.getInstance(getActivity()).getAccountProfile().getImageUrl();
                                    // Passes the friend distance to the header's data binding,
                                    // which controls the header's distance-dependent views.
                                    headerBinding.setFriendDistance(response.getFriendDistance());

                                    // At most one comment, the response's first comment, is
                                    // collected. The comments adapter is built only on the first
                                    // refresh, so later refreshes do not replace its list.
                                    List<CommentModel> commentModels = new ArrayList<>();
                                    if (response.getFirstComment() != null) {
                                        commentModels.add(response.getFirstComment());
                                    }
                                    if (commentsAdapter == null) {
                                        commentsAdapter = new PinCommentsListAdapter(getActivity(), commentModels);
                                    }

                                    // A refresh replaces the whole grid data set and redraws it;
                                    // onLoadMore below appends to it instead.
                                    adapter.setDataSource(response.getPostPins());
                                    adapter.notifyDataSetChanged();
                                }

                                @Override
                                public void onLoadMore(PinDetailDataBindingModel response) {
                                    // Later pages add their post pins to the end of the existing
                                    // grid data.
                                    adapter.addItemAll(response.getPostPins());
                                }
                            }
                    );
        }

        public void clickUserBoard(String userId) {
            BabymapIntent.startUserBoardActivity(getActivity(), userId);
        }

        @Override
        public SwipeRefreshRecyclerView getRefreshView() {
            return getBinding().rvPinDetail;
        }

        @Override
        public void onClick(View v) {
        }

        private CommentModel createCommentModel(String content) {
            // Builds a comment authored by the signed-in account from the stored profile, stamped
            // with the current time in epoch milliseconds.
            AccountProfileModel profile = BabymapSharedPreferences.getInstance(getActivity()).getAccountProfile();
            CommentModel c = new CommentModel();
            c.setContent(content);
            c.setAuthorUserId(profile.getUserId());
            c.setAuthorImgUrl(profile.getImageUrl());
            c.setAuthorName(profile.getName());
            c.setCreatedTime(System.currentTimeMillis());
            return c;
        }

        @Override
        public void onShowKeyboard() {
            // Registered through SoftKeyboardUtil in onActivityCreatedBinding. The pin menu is
            // removed from layout while the soft keyboard is open and shown again when it closes.
            getBinding().bpmPinMenu.setVisibility(View.GONE);
        }

        @Override
        public void onHideKeyboard() {
            getBinding().bpmPinMenu.setVisibility(View.VISIBLE);
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            if (mPinDetail != null && mPinDetail.getFriendDistance() <= 1) {
                CommentModel item = commentsAdapter.getItem(position);
            }
        }


        public void clickSupportList(View v) {
            // Opens the list of users who gave this pin a thumbs-up, keyed by mPinId.
            BabymapIntent.startPinSupportActivity(getActivity(), mPinId);
        }
    }
}
