/*
 * Shows one pin in detail and lets the user act on it. The activity only picks the toolbar and
 * title and hosts PinDetailFragment. The fragment reads "pin_id" and "pin_selected" from the
 * intent and registers with EventBus before requesting the first page. Each response lands in
 * onRefresh, which stores mPinDetail, fills the header (content, comment stub, official stub,
 * empty stub), hands the related pins to the staggered grid and then wires the bottom menu. Most
 * click handlers read mPinDetail, so they expect a first response to have arrived. Keyboard and
 * emoji callbacks share mKeyboardHeight and requestOpenEmoji to decide which comment bar is
 * visible.
 */
package com.selsatix.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import com.dyhdyh.swiperefresh.recyclerview.SwipeRefreshRecyclerView;
import com.dyhdyh.swiperefresh.recyclerview.decoration.HorizontalSpacingItemDecoration;
import com.selsatix.client.R;
import com.selsatix.client.adapter.PinCardAdapter;
import com.selsatix.client.adapter.PinCommentsListAdapter;
import com.selsatix.client.adapter.PinDetailImageAdapter;
import com.selsatix.client.adapter.PinDetailOfficialAdapter;
import com.selsatix.client.adapter.base.BaseRecyclerAdapter;
import com.selsatix.client.bean.ShareMenuBean;
import com.selsatix.client.databinding.ActivityFragmentContentBinding;
import com.selsatix.client.databinding.FragmentPinDetailBinding;
import com.selsatix.client.databinding.LayoutPinDetailCommentsBinding;
import com.selsatix.client.databinding.LayoutPinDetailEmptyBinding;
import com.selsatix.client.databinding.LayoutPinDetailHeaderBinding;
import com.selsatix.client.databinding.LayoutPinDetailOfficialListBinding;
import com.selsatix.client.dialog.BabymapAlert;
import com.selsatix.client.dialog.PinOptionDialog;
import com.selsatix.client.dialog.PinShareMenuDialog;
import com.selsatix.client.eventbus.BoardNameEvent;
import com.selsatix.client.eventbus.PostPinEvent;
import com.selsatix.client.eventbus.ReprintEnabledEvent;
import com.selsatix.client.fragment.base.DataBindingPagingFragment;
import com.selsatix.client.helper.PinHelper;
import com.selsatix.client.helper.PrivacyHelper;
import com.selsatix.client.listener.EventHandler;
import com.selsatix.client.listener.OnActivityResultListener;
import com.selsatix.client.listener.OnCommentListItemClickListener;
import com.selsatix.client.listener.OnRightButtonClickListener;
import com.selsatix.client.listener.PinShareListener;
import com.selsatix.client.model.PinDetailDataBindingModel;
import com.selsatix.client.model.PinModel;
import com.selsatix.client.model.library.AccountProfileModel;
import com.selsatix.client.model.library.BoardEditResponseModel;
import com.selsatix.client.model.library.CommentModel;
import com.selsatix.client.model.library.ImageInfoModel;
import com.selsatix.client.model.library.PinCommentsResponseModel;
import com.selsatix.client.model.library.PinDetailModel;
import com.selsatix.client.model.library.PinForHomeModel;
import com.selsatix.client.model.library.PinMessage;
import com.selsatix.client.model.library.ThumbsUpResultModel;
import com.selsatix.client.request.RetrofitClient;
import com.selsatix.client.request.request.IPinRequest;
import com.selsatix.client.request.subscriber.SimpleLoadingDialogSubscriber;
import com.selsatix.client.umeng.UmengSocialize;
import com.selsatix.client.utils.android.ClipboardUtil;
import com.selsatix.client.utils.android.Screen;
import com.selsatix.client.utils.android.SoftKeyboardUtil;
import com.selsatix.client.utils.android.SpannableUtil;
import com.selsatix.client.utils.android.T;
import com.selsatix.client.utils.babymap.BabymapImageLoader;
import com.selsatix.client.utils.babymap.BabymapIntent;
import com.selsatix.client.utils.babymap.BabymapSharedPreferences;
import com.selsatix.client.view.BabymapCommentView;
import com.selsatix.client.view.PinDetailLoadingFooter;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observable;

/**
 * 钉图详情
 */
public class PinDetailActivity extends DataBindingFragmentContainerActivity<PinDetailActivity.PinDetailFragment> {

    @Override
    protected View getActivityToolBar(ViewGroup container) {
        // With "pin_selected" true the button toolbar layout is used, which setRightButtonStyle
        // later fills with confirm text. Otherwise the pin detail toolbar with its right menu is
        // used. Both layouts must contain tv_activity_title, since its colour is set without a
        // null check.
        View activityToolBar = null;
        if (getIntent().getBooleanExtra("pin_selected", false)) {
            activityToolBar = LayoutInflater.from(this).inflate(R.layout.layout_toolbar_button, container, false);
        } else {
            activityToolBar = LayoutInflater.from(this).inflate(R.layout.layout_toolbar_pin_detail, container, false);
        }
        TextView tv = (TextView) activityToolBar.findViewById(R.id.tv_activity_title);
        tv.setTextColor(getResources().getColor(R.color.colorAccent));
        return activityToolBar;
    }

    @Override
    protected void onCreateAfter(Bundle savedInstanceState, ActivityFragmentContentBinding binding) {
        // The title is set here, before handing the rest of the setup to the base class.
        setActivityTitle("笔记详情");
        super.onCreateAfter(savedInstanceState, binding);
    }

    @Override
    protected PinDetailFragment newFragment() {
        // A new fragment is returned on each call. The container hosts it and routes toolbar
        // clicks and activity results to it through the listener interfaces it implements.
        return new PinDetailFragment();
    }

    /**
     * Paging fragment whose endpoint returns the pin detail and a page of related pins. The detail
     * goes to the header, the related pins to the grid. It also listens for the keyboard, the
     * emoji button and long clicks on grid items.
     */
    public static class PinDetailFragment extends DataBindingPagingFragment<PinDetailDataBindingModel, FragmentPinDetailBinding>
            implements OnRightButtonClickListener, OnActivityResultListener, SoftKeyboardUtil.OnKeyboardListener, BabymapCommentView.OnEmojiButtonListener, BaseRecyclerAdapter.OnItemLongClickListener {

        /**
         * Bound in onActivityCreatedBinding and added as the list's header view. Every header
         * section (content, comment bar, stubs) lives inside it.
         */
        private LayoutPinDetailHeaderBinding mHeaderBinding;
        /**
         * Null until the comments ViewStub inflates. inflateComments only updates it after that.
         */
        private LayoutPinDetailCommentsBinding mCommentsBinding;
        /**
         * Set only when the empty-state stub inflates in inflateEmpty. PostPinEvent and grid
         * removals update its post count through it.
         */
        private LayoutPinDetailEmptyBinding mEmptyBinding;
        /**
         * Created once, on the first comments stub inflation. Later sends prepend to it instead of
         * replacing it.
         */
        private PinCommentsListAdapter commentsAdapter;
        /**
         * Null until the first onRefresh. Menu clicks, share, onActivityResult and clickFromUrl
         * read it without a check.
         */
        private PinDetailDataBindingModel mPinDetail;
        private PinOptionDialog mPinOptionDialog;
        /**
         * mKeyboardHeight stays 0 until onShowKeyboard reports a height. startCommentInput treats
         * 0 as "not measured yet". mCommentTop holds the last scroll offset worked out by
         * scrollToCommentEdit.
         */
        private int mKeyboardHeight = 0, mCommentTop;
        /**
         * True between the emoji-open and emoji-close callbacks. It keeps the floating editor
         * visible when the keyboard hides to make room for the emoji panel.
         */
        private boolean requestOpenEmoji;
        private boolean mSelected;
        /**
         * Pin id from the "pin_id" extra. Used by the detail request, thumbs up, comments and
         * every menu action.
         */
        private String mPinId;

        @Override
        protected void onActivityCreatedBinding(Bundle savedInstanceState, FragmentPinDetailBinding binding) {
            // Registered here and unregistered in onDestroy, so the @Subscribe handlers only run
            // while the fragment exists.
            EventBus.getDefault().register(this);
            // Must be read before requestData, because createService builds the request from
            // mPinId.
            mPinId = getActivity().getIntent().getStringExtra("pin_id");
            mSelected = getActivity().getIntent().getBooleanExtra("pin_selected", false);
            mPinOptionDialog = new PinOptionDialog(getActivity());
            SoftKeyboardUtil.setKeyboardListener(getActivity(), this);
            // Runs before the header is added, so the loading footer and scroll listener are in
            // place first.
            initSwipeRefreshRecyclerView(binding);
            // The header is inflated against the list with attachToRoot false. addHeaderView
            // attaches it below, which makes it position 0 for scrollToCommentEdit.
            mHeaderBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.layout_pin_detail_header, binding.rvPinDetail, false);
            // Needs mHeaderBinding, so it must follow the inflate above.
            initCommentEditView();
            binding.rvPinDetail.addHeaderView(mHeaderBinding.getRoot());
            getBinding().bcvCommentsEdit.setOnEmojiButtonListener(this);
            mHeaderBinding.layoutPinDetailContent.setFragment(this);
            binding.setEvent(new EventHandler(getActivity()));
            // Starts loading the first page. The response arrives in onRefresh.
            requestData();
        }

        // 设置头部评论框：点击输入框开始评论，点击表情按钮打开表情
        private void initCommentEditView() {
            // Connects the header's comment bar to the floating editor at the bottom of the
            // fragment, which takes the actual input.
            mHeaderBinding.bclCommentLayout.setCommentEditView(getBinding().bcvCommentsEdit);
            mHeaderBinding.bclCommentLayout.setEditTextOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both arguments null means a new top-level comment rather than a reply.
                    startCommentInput(null, null);
                }
            });
            mHeaderBinding.bclCommentLayout.setEmojiButtonOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The editor is made visible before the emoji panel opens, so the panel has a
                    // visible host.
                    getBinding().bcvCommentsEdit.setVisibility(View.VISIBLE);
                    getBinding().bcvCommentsEdit.openEmoji();
                }
            });
        }

        /**
         * 开始评论输入
         *
         * @param replyToUserId
         * @param replyToName
         */
        protected void startCommentInput(String replyToUserId, String replyToName) {
            if (TextUtils.isEmpty(replyToUserId)) {
                getBinding().bcvCommentsEdit.startCommentInput();
            } else {
                getBinding().bcvCommentsEdit.startCommentInput(replyToUserId, replyToName);
            }
            if (mKeyboardHeight == 0) {
                getBinding().bcvCommentsEdit.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scrollToCommentEdit(mKeyboardHeight);
                    }
                }, 100);
            } else {
                scrollToCommentEdit(mKeyboardHeight);
            }
        }

        @Override
        protected void initSwipeRefreshRecyclerView(FragmentPinDetailBinding binding) {
            // The footer is set before the base class initialises the list, then the scroll
            // listener that opens and closes the bottom menu is added.
            binding.rvPinDetail.setLoadingFooter(new PinDetailLoadingFooter(getActivity()));
            super.initSwipeRefreshRecyclerView(binding);
            binding.rvPinDetail.addOnScrollListener(pinDetailScrollListener);
        }

        /**
         * Called at the end of every onRefresh, after mPinDetail is set. Each call re-installs the
         * four listeners and recomputes reprint visibility and enabled state from the latest
         * detail.
         */
        private void initPinMenuView() {
            getBinding().bpmPinMenu.setReprintButtVisibility(getReprintVisibility());
            getBinding().bpmPinMenu.setReprintEnabled(getReprintEnabled());

            getBinding().bpmPinMenu.setSupportButtonOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    reuqestThumbsUp();
                }
            });
            getBinding().bpmPinMenu.setAddPinButtonOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the current board name and friend distance. BoardNameEvent can change
                    // the board name after load, and the dialog then gets the new one.
                    mPinOptionDialog.show(mPinId, mPinDetail.getBoardName(), mPinDetail.getFriendDistance());
                }
            });
            getBinding().bpmPinMenu.setCommentButtonOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The bottom comment button resets the editor before starting a top-level
                    // comment. The header bar's click does not reset it.
                    getBinding().bcvCommentsEdit.reset();
                    startCommentInput(null, null);
                }
            });
            getBinding().bpmPinMenu.setReprintButtonOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The click does nothing while reprint is disabled. ReprintEnabledEvent can
                    // flip this flag after load.
                    if (getBinding().bpmPinMenu.isReprintEnabled()) {
                        BabymapIntent.startReprintBoradActivity(getActivity(), mPinId, mPinDetail.getPrivacyLevel().name());
                    }
                }
            });
        }

        @Override
        protected Observable createService(RetrofitClient retrofit) {
            // The same endpoint returns both the detail and the related-pin page selected by
            // getPage.
            return retrofit.createService(IPinRequest.class).getPinDetail(mPinId, getPage());
        }

        @Override
        protected List getResponseList(PinDetailDataBindingModel response) {
            // Only this list reaches the grid adapter; the rest of the response is used by
            // onRefresh.
            return response.getPostPins();
        }

        @Override
        protected BaseRecyclerAdapter createRecyclerAdapter() {
            // Starts empty; the paging base class fills it. Long clicks go to onItemLongClick,
            // which offers removal for the user's own pins.
            PinCardAdapter pinCardAdapter = new PinCardAdapter(getActivity(), new ArrayList<PinModel>());
            pinCardAdapter.setOnItemLongClickListener(this);
            return pinCardAdapter;
        }

        @Override
        protected RecyclerView.LayoutManager getLayoutManager() {
            // Two columns. scrollToCommentEdit only scrolls when the manager is a
            // StaggeredGridLayoutManager, so changing it here disables that scroll.
            return new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.fragment_pin_detail;
        }

        @Override
        public SwipeRefreshRecyclerView getRefreshView() {
            return getBinding().rvPinDetail;
        }

        @Override
        protected void onRefresh(PinDetailDataBindingModel response) {
            // Stored first, because every step below and most click handlers read mPinDetail.
            mPinDetail = response;
            setRightButtonStyle();
            inflateContent(mPinDetail);
            // The comments stub is inflated only when there is at least one comment. Otherwise it
            // stays uninflated until the user's first comment is sent.
            if (response.getCommentsCount() > 0) {
                inflateComments(mPinDetail.getFirstThreeComments(), mPinDetail.getCommentsCount(), true);
            }

            // 加载官方钉图
            if (response.getPinType() != null && PinDetailModel.PinTypeEnum.OFFICIAL.name().equals(response.getPinType().name())) {
                inflateOfficial(mPinDetail);
            }
            // Each stub inflates only once and its inflate listener runs only then. On later
            // refreshes the comments, official and empty sections keep what they were first built
            // with, while inflateContent rebinds the content every time.
            inflateEmpty(mPinDetail);
            super.onRefresh(response);
            // Runs after super.onRefresh and after the detail is stored, because it reads reprint
            // fields from mPinDetail.
            initPinMenuView();
        }

        @Override
        public void clickActivityRight(View v) {
            // 选择钉图并返回
            if (mSelected) {
                setSelectResult();
            }
            // 显示菜单操作
            else {
                // 分享到微信、朋友圈、新浪微博
                ShareMenuBean[] shareMenus = {
                        new ShareMenuBean(R.mipmap.img_share_wechat, R.string.label_pin_share_wechat, SHARE_MEDIA.WEIXIN),
                        new ShareMenuBean(R.mipmap.img_share_wechat_circle, R.string.label_pin_share_circle, SHARE_MEDIA.WEIXIN_CIRCLE),
                        new ShareMenuBean(R.mipmap.img_share_weibo, R.string.label_pin_share_weibo, SHARE_MEDIA.SINA)
                };

                // 举报
                ShareMenuBean reportShareMenu = new ShareMenuBean(R.mipmap.ic_pin_report, R.string.label_pin_report, ShareMenuBean.PinMenuType.PIN_REPORT);
                // 分享图片
                ShareMenuBean shareImageMenu = new ShareMenuBean(R.mipmap.img_share_image, R.string.label_pin_share_image, ShareMenuBean.PinMenuType.PIN_SHARE_IMAGE);

                switch (mPinDetail.getFriendDistance()) {
                    // 自己的钉图：分享图片、改板、删除
                    case 0: {
                        showPinShareMenuDialog(new ShareMenuBean[]{
                                shareImageMenu,
                                new ShareMenuBean(R.mipmap.ic_change_board, R.string.label_change_board, ShareMenuBean.PinMenuType.CHANGE_BOARD),
                                new ShareMenuBean(R.mipmap.ic_pin_delete, R.string.label_pin_delete, ShareMenuBean.PinMenuType.PIN_DELETE)
                        }, shareMenus);
                    }
                    break;
                    // 好友的钉图：官方钉图分享图片，其他举报
                    case 1: {
                        // Example: distance 1, type not official, privacy ONE_DEGREE_OPEN gives
                        // beans = [report] and no share row, so the dialog shows report alone.
                        ShareMenuBean[] beans = new ShareMenuBean[]{(mPinDetail.getPinType() != null && PinDetailModel.PinTypeEnum.OFFICIAL.name().equalsIgnoreCase(mPinDetail.getPinType().name())) ? shareImageMenu : reportShareMenu};
                        if (mPinDetail.getPrivacyLevel() != null && PinDetailModel.PrivacyLevelEnum.ONE_DEGREE_OPEN.name().equalsIgnoreCase(mPinDetail.getPrivacyLevel().name())) {
                            // Dropping the share row means ONE_DEGREE_OPEN friend pins cannot be
                            // sent to the external share targets from this menu.
                            shareMenus = null;
                        }
                        showPinShareMenuDialog(beans, shareMenus);
                    }
                    break;
                    // 非好友的钉图：添加好友、举报
                    case 2: {
                        showPinShareMenuDialog(new ShareMenuBean[]{new ShareMenuBean(R.mipmap.ic_pin_add_friend, R.string.label_pin_add_friend, ShareMenuBean.PinMenuType.PIN_ADD_FRIEND),
                                new ShareMenuBean(R.mipmap.ic_pin_report, R.string.label_pin_report, ShareMenuBean.PinMenuType.PIN_REPORT)}, shareMenus);
                    }
                    break;

                    // 没有定义 : 只有举报
                    default:
                        showPinShareMenuDialog(new ShareMenuBean[]{reportShareMenu}, shareMenus);
                        break;
                }
            }
        }

        /**
         * 显示钉图分享对话框
         *
         * @param pinMenuTypes
         * @param shareMenus
         */
        private void showPinShareMenuDialog(ShareMenuBean[] pinMenuTypes, ShareMenuBean[] shareMenus) {
            // The dialog comes from getInstance and is refilled with this listener and these rows
            // each time. Share rows (isShare) go to the social share; every other row goes to
            // dispatchPinMenu.
            PinShareMenuDialog.getInstance(getActivity()).setPinShareMenuContent(new PinShareMenuDialog.OnPinMenuItemClickListener() {

                @Override
                public void onPinMenuItemClick(ShareMenuBean shareMenu) {
                    if (shareMenu.isShare()) {
                        String title;
                        String content;
                        String targetUrl;
                        String imgUrl = "";

                        // 微博的title专门写
                        if (shareMenu.getShareMedia() == SHARE_MEDIA.SINA) {
                            title = getString(R.string.title_share_weibo_sina);
                        }
                        // 官方钉图分享使用title字段
                        else if (mPinDetail.getPinType() != null && PinDetailModel.PinTypeEnum.OFFICIAL.name().equalsIgnoreCase(mPinDetail.getPinType().name())) {
                            title = mPinDetail.getTitle();
                        }
                        // 微信分享使用固定的分享标题
                        else if (shareMenu.getShareMedia() == SHARE_MEDIA.WEIXIN) {
                            title = getString(R.string.text_pin_share_title);
                        }
                        // 其他分享使用描述作为title
                        else {
                            title = mPinDetail.getDescription();
                        }

                        // The Weibo text fills a format string with three values: title for
                        // official pins or description otherwise, the Weibo name string, and the
                        // short download URL. It is built for every share but used only for Weibo.
                        String weiboContent = String.format(getString(R.string.text_share_weibo),
                                (mPinDetail.getPinType() != null && PinDetailModel.PinTypeEnum.OFFICIAL.name().equalsIgnoreCase(mPinDetail.getPinType().name())) ? mPinDetail.getTitle() : mPinDetail.getDescription(),
                                getString(R.string.text_weibo_name),
                                getString(R.string.url_short_app_download_pin_share));
                        content = shareMenu.getShareMedia() == SHARE_MEDIA.SINA ? weiboContent : mPinDetail.getDescription();

                        targetUrl = mPinDetail.getShareUrl();
                        // Uses the first pin image when there is one; with a null or empty list it
                        // falls back to the author's image.
                        imgUrl = mPinDetail.getPinImageInfos() != null && mPinDetail.getPinImageInfos().size() > 0 ?
                                mPinDetail.getPinImageInfos().get(0).getUrl() : mPinDetail.getAuthorImageUrl();

                        UmengSocialize.share(getActivity(), shareMenu.getShareMedia(),
                                title, content, targetUrl, imgUrl, new PinShareListener(getActivity(), mPinId));
                    } else {
                        dispatchPinMenu(shareMenu.getPinMenuType());
                    }
                }
            }, pinMenuTypes, shareMenus).show();
        }

        /**
         * 分发钉图的操作
         *
         * @param menuType
         */
        private void dispatchPinMenu(ShareMenuBean.PinMenuType menuType) {
            switch (menuType) {
                case CHANGE_BOARD:
                    BabymapIntent.startMoveBoardActivity(getActivity(), mPinId);
                    break;
                case PIN_DELETE:
                    BabymapAlert.alertDeletePin(getActivity(), mPinId);
                    break;
                case PIN_ADD_FRIEND:
                    BabymapAlert.alertInviteContact(getActivity(), getView(), mPinDetail.getOneDegreeFriendUserId(),
                            mPinDetail.getOneDegreeFriendName(), mPinDetail.getAuthorUserId(), mPinDetail.getAuthorName());
                    break;
                case PIN_REPORT:
                    BabymapIntent.startReportActivity(getActivity(), mPinId);
                    break;
                case PIN_SHARE_IMAGE:
                    // A null image list gives an empty URL list, so the image share screen still
                    // opens with text only.
                    List<ImageInfoModel> imageInfos = mPinDetail.getPinImageInfos();
                    ArrayList<String> images = new ArrayList<String>();
                    if (imageInfos != null) {
                        for (int i = 0; i < imageInfos.size(); ++i) {
                            images.add(imageInfos.get(i).getUrl());
                        }
                    }
                    BabymapIntent.startPinImageShareActivity(getActivity(), mPinId,
                            mPinDetail.getAuthorName(), mPinDetail.getCreatedTime(), mPinDetail.getDescription(), images);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent resultData) {
            // All results are handed to PinHelper with the current board name and pin id, which
            // needs mPinDetail to be loaded.
            PinHelper.onAddPinImageResult(activity, requestCode, resultCode, resultData, mPinDetail.getBoardName(), mPinId);
        }

        /**
         * 填充钉图内容
         *
         * @param pin
         */
        public void inflateContent(final PinDetailDataBindingModel pin) {
            mHeaderBinding.layoutPinDetailContent.setPin(pin);
            mHeaderBinding.layoutPinDetailContent.setFragment(this);
            getBinding().bcvCommentsEdit.setFriendDistance(pin.getFriendDistance(), pin.getPinType());
            mHeaderBinding.bclCommentLayout.setFriendDistance(pin.getFriendDistance(), pin.getPinType());
            // 长按描述，复制到剪切板
            mHeaderBinding.layoutPinDetailContent.tvPinDetailDesc.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    ClipboardUtil.copy(getActivity(), pin.getDescription());
                    T.showToastCommon(getActivity(), R.string.toast_copy_success);
                    // Returning true consumes the long click, so it does not also go on to the
                    // view's other click handling.
                    return true;
                }
            });
            // 钉图描述的加超链接
            if (!TextUtils.isEmpty(pin.getDescription())) {
                mHeaderBinding.layoutPinDetailContent.tvPinDetailDesc.setMovementMethod(LinkMovementMethod.getInstance());
                Spannable spannable = SpannableUtil.getLinkClickSpannable(pin.getDescription(), new SpannableUtil.OnURLSpanClickListener() {
                    @Override
                    public void onClick(View view, String url) {
                        BabymapIntent.startTranslucentBrowserActivity(getActivity(), url);
                    }
                });
                mHeaderBinding.layoutPinDetailContent.tvPinDetailDesc.setText(spannable);
            }
            // 设置钉图隐私级别
            if (pin.getPrivacyLevel() != null) {
                mHeaderBinding.layoutPinDetailContent.ivPinPrivacy.setVisibility(View.VISIBLE);
                int privacyIcon = PrivacyHelper.getPinDetailPrivacyIcon(pin.getPrivacyLevel().name());
                // A 0 icon means PrivacyHelper has no icon for this level. The view then stays
                // visible with whatever background it already had.
                if (privacyIcon != 0) {
                    mHeaderBinding.layoutPinDetailContent.ivPinPrivacy.setBackgroundResource(privacyIcon);
                }
            } else {
                mHeaderBinding.layoutPinDetailContent.ivPinPrivacy.setVisibility(View.GONE);
            }

            // Sets the bottom menu's thumbs-up state from the response. reuqestThumbsUp updates it
            // again after each toggle.
            getBinding().bpmPinMenu.setSupport(pin.getHasThumbsUped());

            // 设置钉图图片
            List<ImageInfoModel> pinImages;
            // A null image list is treated as empty. With no images neither the single view nor
            // the grid has its visibility changed, so both keep their layout defaults.
            if (pin.getPinImageInfos() == null) {
                pinImages = new ArrayList<>();
            } else {
                pinImages = pin.getPinImageInfos();
            }
            if (pinImages.size() > 0) {
                if (pinImages.size() == 1) {
                    mHeaderBinding.layoutPinDetailContent.ivPinSingleImage.setVisibility(View.VISIBLE);
                    mHeaderBinding.layoutPinDetailContent.gvPinImage.setVisibility(View.GONE);
                    final ImageInfoModel infoModel = pinImages.get(0);
                    mHeaderBinding.layoutPinDetailContent.setSingleImageUrl(infoModel.getThumbnailUrl());
                    // pinImages is assigned in two branches, so it is not effectively final. This
                    // final alias is what the click listener captures.
                    final List<ImageInfoModel> list = pinImages;
                    // 点击图片，进入图片查看界面
                    mHeaderBinding.layoutPinDetailContent.ivPinSingleImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            BabymapIntent.startImagePageActivity(getActivity(), mHeaderBinding.layoutPinDetailContent.ivPinSingleImage,
                                    list, 0, false);
                        }
                    });
                } else {
                    mHeaderBinding.layoutPinDetailContent.gvPinImage.setVisibility(View.VISIBLE);
                    mHeaderBinding.layoutPinDetailContent.ivPinSingleImage.setVisibility(View.GONE);
                    // Example: 2 or 4 images use two columns, as a 2x1 or 2x2 block. Any other
                    // count of 3 or more keeps the grid's column count unchanged here.
                    if (pinImages.size() == 2 || pinImages.size() == 4) {
                        mHeaderBinding.layoutPinDetailContent.gvPinImage.setNumColumns(2);
                    }
                    mHeaderBinding.layoutPinDetailContent.gvPinImage.setAdapter(new PinDetailImageAdapter(getActivity(), pinImages));
                }
            }

            // 网页来源是否可见
            mHeaderBinding.layoutPinDetailContent.tvPinFromUrl.setVisibility(TextUtils.isEmpty(pin.getWebUrl()) ? View.GONE : View.VISIBLE);
            // 发送评论
            getBinding().bcvCommentsEdit.setSendButtonOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickSendComment(v);
                }
            });

            // 设置评论图像
            String imageUrl = BabymapSharedPreferences.getInstance(getActivity()).getAccountProfile().getImageUrl();
            BabymapImageLoader.displayImage(imageUrl, getBinding().bcvCommentsEdit.getImageView(), R.mipmap.default_head, R.mipmap.default_head);
            BabymapImageLoader.displayImage(imageUrl, mHeaderBinding.bclCommentLayout.getImageView(), R.mipmap.default_head, R.mipmap.default_head);
        }

        /**
         * @deprecated
         */
        @Deprecated
        private void setRightButtonStyleV1() {
            TextView tv = (TextView) getActivity().findViewById(R.id.tv_activity_right);
            if (tv != null) {
                if (mSelected) {
                    tv.setVisibility(View.VISIBLE);
                    tv.setText("确定选择");
                } else if (mPinDetail.getFriendDistance() == 0) {
                    tv.setVisibility(View.VISIBLE);
                    Drawable drawable = getResources().getDrawable(R.mipmap.ic_pin_menu);
                    tv.setBackgroundColor(Color.TRANSPARENT);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    tv.setCompoundDrawables(null, null, drawable, null);
                    tv.setText("");
                } else if (mPinDetail.getPinType() != null && mPinDetail.getPinType().name().equals(PinDetailModel.PinTypeEnum.PRIVATE.name())
                        && mPinDetail.getFriendDistance() == 2) {
                    tv.setVisibility(View.VISIBLE);
                    tv.setBackgroundColor(Color.TRANSPARENT);
                    Drawable drawable = getResources().getDrawable(R.mipmap.ic_pin_add_friend);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    tv.setCompoundDrawables(null, null, drawable, null);
                    tv.setText("");
                } else {
                    tv.setVisibility(View.GONE);
                }
            }
        }

        private void setRightButtonStyle() {
            // In selection mode the confirm text goes on tv_activity_right from the button
            // toolbar. Otherwise the pin detail toolbar's right menu is revealed if it exists.
            if (mSelected) {
                TextView tv = (TextView) getActivity().findViewById(R.id.tv_activity_right);
                tv.setVisibility(View.VISIBLE);
                tv.setText("确定选择");
            } else {
                View layoutRightMenu = getActivity().findViewById(R.id.layout_right_menu);
                if (layoutRightMenu != null) {
                    layoutRightMenu.setVisibility(View.VISIBLE);
                }
            }
        }

        /**
         * 填充评论，给ViewStub 填充内容
         *
         * @param comments
         * @param commentsCount
         * @param request
         */
        public void inflateComments(final List<CommentModel> comments, final int commentsCount, final boolean request) {
            mHeaderBinding.vsPinDetailComments.setOnInflateListener(new ViewStub.OnInflateListener() {
                @Override
                public void onInflate(ViewStub viewStub, View view) {
                    // 设置评论数量
                    mCommentsBinding = DataBindingUtil.bind(view);
                    mCommentsBinding.setFragment(PinDetailFragment.this);
                    mCommentsBinding.setCommentsCount(commentsCount);
                    List<CommentModel> commentModels = new ArrayList<>();
                    if (comments != null)
                        commentModels.addAll(comments);
                    if (commentsAdapter == null) {
                        commentsAdapter = new PinCommentsListAdapter(getActivity(), commentModels);
                        // 为评论设置adapter
                        mCommentsBinding.lvPinDetailComments.setAdapter(commentsAdapter);
                        mCommentsBinding.lvPinDetailComments.setOnItemClickListener(new OnCommentListItemClickListener() {
                            @Override
                            public int getFriendDistance() {
                                return mPinDetail.getFriendDistance();
                            }

                            @Override
                            protected CommentModel getItem(int position) {
                                return (CommentModel) commentsAdapter.getItem(position);
                            }

                            @Override
                            public void deleteCommentSuccess(int position) {
                                // Removes the row locally and lowers the displayed count by one,
                                // e.g. 5 to 4, without a refetch.
                                commentsAdapter.getDataSource().remove(position);
                                commentsAdapter.notifyDataSetChanged();
                                // 评论数量-1
                                mCommentsBinding.setCommentsCount(mCommentsBinding.getCommentsCount() - 1);
                            }

                            @Override
                            public void startCommentInput(String replyToUserId, String replyToName) {
                                // Reply clicks in the list go through the fragment so the scroll
                                // to the comment editor happens.
                                PinDetailFragment.this.startCommentInput(replyToUserId, replyToName);
                            }
                        });

                    }
                }
            });
            // 还没有填充数据，填充
            if (!mHeaderBinding.vsPinDetailComments.isInflated()) {
                // Inflating triggers the listener set just above, which binds the count and
                // adapter. The listener must be set before this call.
                mHeaderBinding.vsPinDetailComments.getViewStub().inflate();
            } else if (!request && mCommentsBinding != null) {
                mCommentsBinding.setCommentsCount(commentsCount);
                // 刷新local数据
                commentsAdapter.addItem(0, comments.get(0));
            }
        }

        /**
         * 填充官方钉图
         *
         * @param pin
         */
        public void inflateOfficial(final PinDetailDataBindingModel pin) {
            mHeaderBinding.vsPinDetailOfficial.setOnInflateListener(new ViewStub.OnInflateListener() {
                @Override
                public void onInflate(ViewStub viewStub, View view) {
                    LayoutPinDetailOfficialListBinding binding = DataBindingUtil.bind(view);
                    // Horizontal scrolling lets the official pins sit in a single row inside the
                    // header.
                    binding.rvDetailOfficialList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                    binding.rvDetailOfficialList.setAdapter(new PinDetailOfficialAdapter(pin.getOfficialPins()));
                    binding.rvDetailOfficialList.addItemDecoration(new HorizontalSpacingItemDecoration(getResources().getDimensionPixelSize(R.dimen.pin_detail_official_spacing)));
                    binding.getRoot().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            BabymapIntent.startOfficialPinActivity(getActivity());
                        }
                    });
                }
            });
            if (!mHeaderBinding.vsPinDetailOfficial.isInflated()) {
                mHeaderBinding.vsPinDetailOfficial.getViewStub().inflate();
            }
        }

        /**
         * Inflates the empty-state section once, binding friend distance, related post count and
         * whether the pin is official. mEmptyBinding is assigned only here, and the post counters
         * elsewhere rely on it.
         */
        public void inflateEmpty(final PinDetailDataBindingModel pin) {
            mHeaderBinding.vsPinDetailEmpty.setOnInflateListener(new ViewStub.OnInflateListener() {
                @Override
                public void onInflate(ViewStub viewStub, View view) {
                    mEmptyBinding = DataBindingUtil.bind(view);
                    mEmptyBinding.setEvent(new EventHandler(getActivity()));
                    mEmptyBinding.setFriendDistance(pin.getFriendDistance());
                    mEmptyBinding.setPostPinCount(pin.getPostPinsCount());
                    mEmptyBinding.setOfficial(pin.getPinType() != null && PinForHomeModel.PinTypeEnum.OFFICIAL.name().equals(pin.getPinType().name()));
                }
            });

            if (!mHeaderBinding.vsPinDetailEmpty.isInflated()) {
                mHeaderBinding.vsPinDetailEmpty.getViewStub().inflate();
            }
        }

        /**
         * 构建评论Model
         *
         * @param content
         * @param replyToName
         * @param replyToUserId
         * @return
         * @deprecated
         */
        @Deprecated
        private CommentModel createCommentModel(String content, String replyToName, String replyToUserId) {
            AccountProfileModel profile = BabymapSharedPreferences.getInstance(getActivity()).getAccountProfile();
            CommentModel c = new CommentModel();
            c.setContent(content);
            c.setAuthorUserId(profile.getUserId());
            c.setAuthorImgUrl(profile.getImageUrl());
            c.setAuthorName(profile.getName());
            c.setCreatedTime(System.currentTimeMillis());
            c.setReplyToName(replyToName);
            c.setReplyToUserId(replyToUserId);
            return c;
        }

        /**
         * Reprint is shown only for a pin of type PRIVATE whose privacy level is set and is not
         * PRIVATE, and which is either an original (empty root repin id) or whose root repin is
         * still live. Example: type PRIVATE, level ONE_DEGREE_OPEN, empty root id gives true.
         */
        private boolean getReprintVisibility() {
            return mPinDetail.getPinType() != null && mPinDetail.getPinType().name().equalsIgnoreCase(PinDetailModel.PinTypeEnum.PRIVATE.name())
                    && mPinDetail.getPrivacyLevel() != null &&
                    (TextUtils.isEmpty(mPinDetail.getRootRepinId()) || mPinDetail.getRootRepinLive())
                    && !mPinDetail.getPrivacyLevel().name().equalsIgnoreCase(PinDetailModel.PrivacyLevelEnum.PRIVATE.name());
        }

        private boolean getReprintEnabled() {
            // Enabled only for someone else's pin (distance above 0) that the server marks
            // repinable.
            return mPinDetail.getFriendDistance() > 0 && mPinDetail.getRepinable();
        }

        @Override
        public void onShowKeyboard(int keyboardHeight) {
            // Stores the height for later scrolls. startCommentInput stops deferring once it is
            // non-zero.
            mKeyboardHeight = keyboardHeight;
            getBinding().bcvCommentsEdit.setKeyboardHeight(mKeyboardHeight);
            getBinding().bcvCommentsEdit.setVisibility(View.VISIBLE);
            getBinding().bcvCommentsEdit.getEditTextContent().requestFocus();

            // The keyboard takes the place of the emoji panel, so an open panel is closed.
            if (getBinding().bcvCommentsEdit.isOpenEmoji()) {
                getBinding().bcvCommentsEdit.closeEmoji();
            }
            getBinding().bpmPinMenu.setVisibility(View.GONE);
            // The editor was just made visible, so this always hides the header comment bar while
            // the keyboard is up.
            mHeaderBinding.bclCommentLayout.setVisibility(getBinding().bcvCommentsEdit.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }

        @Override
        public void onHideKeyboard() {
            // The editor stays visible when the keyboard hides to make way for the emoji panel,
            // whether just requested or already open. Otherwise it hides and the header comment
            // bar returns.
            if (!requestOpenEmoji && !getBinding().bcvCommentsEdit.isOpenEmoji()) {
                getBinding().bcvCommentsEdit.setVisibility(View.GONE);
            } else {
                getBinding().bcvCommentsEdit.setVisibility(View.VISIBLE);
            }
            getBinding().bpmPinMenu.setVisibility(View.VISIBLE);
            mHeaderBinding.bclCommentLayout.setVisibility(getBinding().bcvCommentsEdit.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }

        @Override
        public void onClickOpenEmoji() {
            requestOpenEmoji = true;
        }

        @Override
        public void onClickCloseEmoji() {
            requestOpenEmoji = false;
        }

        /**
         * 滚动评论的View
         *
         * @param keyboardHeight
         */
        private void scrollToCommentEdit(int keyboardHeight) {
            // Offset that brings the header comment bar just above the keyboard. Example: top 800
            // plus height 200, minus bar 120, minus keyboard 600, plus 4 dp as 12 px at 3x density
            // gives 292. Position 0, the header, is then scrolled to offset -292.
            mCommentTop = mHeaderBinding.layoutPinDetailComment.getTop() + mHeaderBinding.layoutPinDetailComment.getHeight() -
                    mHeaderBinding.bclCommentLayout.getHeight() -
                    keyboardHeight + Screen.dip2px(getActivity(), 4);
            getBinding().bcvCommentsEdit.setVisibility(View.VISIBLE);
            RecyclerView.LayoutManager layoutManager = getBinding().rvPinDetail.getLayoutManager();
            if (layoutManager instanceof StaggeredGridLayoutManager) {
                ((StaggeredGridLayoutManager) layoutManager).scrollToPositionWithOffset(0, -mCommentTop);
            }
        }

        public void clickUserBoard(View v) {
            // Does nothing before load or without an author id. Official pins open the official
            // pin screen instead of the author's boards.
            if (mPinDetail != null && !TextUtils.isEmpty(mPinDetail.getAuthorUserId())) {
                if (mPinDetail.getPinType() != null && PinMessage.PinTypeEnum.OFFICIAL.name().equals(mPinDetail.getPinType().name())) {
                    BabymapIntent.startOfficialPinActivity(getActivity());
                } else {
                    BabymapIntent.startUserBoardActivity(getActivity(), mPinDetail.getAuthorUserId());
                }
            }

        }

        public void clickMoreComments(View v) {
            // Needs only mPinId, so it works before the detail has loaded.
            BabymapIntent.startPinCommensActivity(getActivity(), mPinId);
        }

        public void clickBoardDetail(View v) {
            if (mPinDetail != null) {
                // The board id is narrowed to int for the intent helper.
                BabymapIntent.startBoardDetailActivity(getActivity(), (int) mPinDetail.getBoardId(), mPinDetail.getBoardName());
            }
        }

        public void clickSupportList(View v) {
            // Opens the list only with at least one thumbs up. reuqestThumbsUp keeps this count
            // current locally.
            if (mPinDetail != null && mPinDetail.getThumbsUpCount() > 0) {
                BabymapIntent.startPinSupportActivity(getActivity(), mPinId);
            }

        }

        public void clickFromUrl(View v) {
            // Reads mPinDetail without a null check, so it expects the detail to be loaded.
            if (!TextUtils.isEmpty(mPinDetail.getWebUrl())) {
                BabymapIntent.startTranslucentBrowserActivity(getActivity(), mPinDetail.getWebUrl());
            }
        }

        public void clickSendComment(View v) {
            // Empty text only shows a toast and no request is sent.
            String editContent = getBinding().bcvCommentsEdit.getEditContent();
            if (TextUtils.isEmpty(editContent)) {
                T.showToastCommon(getActivity(), "请输入内容");
            } else {
                getBinding().bcvCommentsEdit.requestSendComment(mPinId, editContent, new SimpleLoadingDialogSubscriber<PinCommentsResponseModel>
                        (getActivity()) {
                    @Override
                    public void onResponse(PinCommentsResponseModel response) {
                        // After a successful send the editor is reset. The first comment in the
                        // response list written by the current user is passed on as a one-item
                        // list, together with the server's count.
                        getBinding().bcvCommentsEdit.reset();
                        CommentModel commentModel = null;
                        String userId = BabymapSharedPreferences.getInstance(getActivity()).getAccountProfile().getUserId();
                        for (CommentModel c : response.getCommentsList()) {
                            if (c.getAuthorUserId().equals(userId)) {
                                commentModel = c;
                                break;
                            }
                        }
                        ArrayList<CommentModel> tmp = new ArrayList<CommentModel>();
                        tmp.add(commentModel);
                        inflateComments(tmp, response.getCommentsCount(), false);
                    }
                });
            }
        }

        private void setSelectResult() {
            // Returns this pin's id under "pin_id" with RESULT_OK and closes the screen. Used only
            // in selection mode.
            Intent intent = new Intent();
            intent.putExtra("pin_id", mPinId);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }

        /**
         * 请求点赞
         */
        public void reuqestThumbsUp() {
            Observable<ThumbsUpResultModel> observable = RetrofitClient.with(getActivity()).createService(IPinRequest.class).thumbsUp(mPinId);
            RetrofitClient.defaultSubscribe(observable, new SimpleLoadingDialogSubscriber<ThumbsUpResultModel>(getActivity()) {
                @Override
                public void onResponse(ThumbsUpResultModel response) {
                    getBinding().bpmPinMenu.setSupport(response.getHasThumbsUp());
                    mPinDetail.setThumbsUpCount(response.getHasThumbsUp() ? (mPinDetail.getThumbsUpCount() + 1) :
                            (mPinDetail.getThumbsUpCount() - 1));
                }
            });
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            // Unregistering in onDestroy matches the registration in onActivityCreatedBinding.
            EventBus.getDefault().unregister(this);
        }

        @Subscribe
        public void onEventMainThread(PinDetailModel model) {
            // Any posted PinDetailModel reloads the list, which runs onRefresh again with fresh
            // data.
            getBinding().rvPinDetail.refresh();
        }

        @Subscribe
        public void onEventMainThread(ReprintEnabledEvent event) {
            // Updates the flag that the reprint button's click handler checks.
            getBinding().bpmPinMenu.setReprintEnabled(event.isReprintEnabled());
        }

        @Subscribe
        public void onEventMainThread(PostPinEvent event) {
            // 钉图数量 + 1
            mEmptyBinding.setPostPinCount(mEmptyBinding.getPostPinCount() + 1);
            // 刷新local数据
            event.getPostPinModel().setFriendDistance(0);
            getRecyclerAdapter().addItem(0, event.getPostPinModel());
        }

        @Subscribe
        public void onEventMainThread(BoardNameEvent event) {
            // Later add-pin dialogs and activity results use the renamed board.
            mPinDetail.setBoardName(event.getBoardName());
        }

        // 长按item 监听
        @Override
        public boolean onItemLongClick(View v, final int position) {
            final BaseRecyclerAdapter recyclerAdapter = getRecyclerAdapter();
            if (recyclerAdapter instanceof PinCardAdapter) {
                final PinModel item = ((PinCardAdapter) recyclerAdapter).getItem(position);
                // 自己的钉图，支持移除
                if (item.getFriendDistance() == 0) {
                    BabymapAlert.alertRemovePostPin(getActivity(), item.getPinId(), mPinId, new SimpleLoadingDialogSubscriber<BoardEditResponseModel>(getActivity()) {
                        @Override
                        public void onResponse(BoardEditResponseModel response) {
                            recyclerAdapter.removeItem(position);
                            mEmptyBinding.setPostPinCount(Math.max(mEmptyBinding.getPostPinCount() - 1, 0));
                        }
                    });
                    return true;
                }
            }
            return false;
        }


        /**
         * 监听 滚动
         */
        private RecyclerView.OnScrollListener pinDetailScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // 正在往上滑动
                if (dy < 0) {
                    getBinding().bpmPinMenu.open();

                }
                // 正在往下滑动
                else if (dy > 0) {
                    getBinding().bpmPinMenu.close();
                }
            }
        };

    }
}
