/*
 * Static launchers open the app's screens, a few system pages and the gallery and photo editors.
 * Each builds an Intent, fills it with extras under the shared key constants and starts the target
 * screen. Some use startActivityForResult with a request code, so the reply comes back to the
 * calling Activity's onActivityResult. Many web-style screens are bundled HTML assets opened in
 * the in-app browser. Helpers that take a caller Bundle merge it into the launch extras. Where
 * keys collide, whichever write comes later wins.
 */
package com.selsatix.client.utils.babymap;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.text.TextUtils;
import android.view.View;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultSubscriber;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;

import com.selsatix.client.BabymapApplication;
import com.selsatix.client.activity.AccountBoardActivity;
import com.selsatix.client.activity.AddPinActivity;
import com.selsatix.client.activity.BabymapMediaActivity;
import com.selsatix.client.activity.BoardDetailActivity;
import com.selsatix.client.activity.BrowserActivity;
import com.selsatix.client.activity.BrowserFetchActivity;
import com.selsatix.client.activity.CityListActivity;
import com.selsatix.client.activity.CropActivity;
import com.selsatix.client.activity.GuideActivity;
import com.selsatix.client.activity.HasBoradActivity;
import com.selsatix.client.activity.HasPinActivity;
import com.selsatix.client.activity.ImagePageActivity;
import com.selsatix.client.activity.LoginSplashActivity;
import com.selsatix.client.activity.MoveBoardActivity;
import com.selsatix.client.activity.OfficialPinActivity;
import com.selsatix.client.activity.PayActivity;
import com.selsatix.client.activity.PinCommensActivity;
import com.selsatix.client.activity.PinDetailActivity;
import com.selsatix.client.activity.PinImageShareActivity;
import com.selsatix.client.activity.PinSupportActivity;
import com.selsatix.client.activity.PoiSearchActivity;
import com.selsatix.client.activity.PrivacyLevelActivity;
import com.selsatix.client.activity.RegRecommendActivity;
import com.selsatix.client.activity.ReportActivity;
import com.selsatix.client.activity.ReprintBoradActivity;
import com.selsatix.client.activity.SelectImageActivity;
import com.selsatix.client.activity.TranslucentBrowserActivity;
import com.selsatix.client.activity.UserBoardActivity;
import com.selsatix.client.activity.WebImageActivity;
import com.selsatix.client.activity.buy.ActivityFormActivity;
import com.selsatix.client.activity.buy.ActivityPaySuccessActivity;
import com.selsatix.client.activity.buy.OrderDetailActivity;
import com.selsatix.client.model.library.ImageInfoModel;
import com.selsatix.client.model.library.PinMessage;
import com.selsatix.client.model.library.RegistrationBoardsModel;
import com.selsatix.client.tusdk.BabymapImageComponentActivity;
import com.selsatix.client.tusdk.EmptyMessageHubImpl;
import com.selsatix.client.utils.android.ClipboardUtil;
import com.selsatix.client.utils.android.PatternUtil;
import com.selsatix.image.selector.library.bean.Image;
import com.selsatix.library.buyactivity.model.OrderModel;
import com.selsatix.library.gallery.SimpleImageCheckListener;

import java.util.ArrayList;
import java.util.List;

import org.lasque.tusdk.core.TuSdk;
import org.lasque.tusdk.core.seles.tusdk.FilterManager;

/**
 * Holds no state: every member is a constant or a static method, so callers never create an
 * instance and the launchers can be called from any screen that has a Context.
 */
public class BabymapIntent {

    /**
     * Extra keys written into the launch intents below. A screen that reads a value must look it
     * up under the same string, so changing a value here changes what every receiver has to read.
     * The literal "index" in startSelectImageActivity matches EXTRA_KEY_INDEX only because the
     * text is the same.
     */
    public static final String EXTRA_KEY_URL = "url";
    public static final String EXTRA_KEY_INDEX = "index";
    public static final String EXTRA_KEY_PIN_ID = "pin_id";
    public static final String EXTRA_KEY_BOARD_ID = "board_id";
    public static final String EXTRA_KEY_BOARD_NAME = "board_name";
    public static final String EXTRA_KEY_PIN_SELECTED = "pin_selected";
    public static final String EXTRA_KEY_IMAGE = "image";
    public static final String EXTRA_KEY_IMAGE_LIST = "image_list";
    public static final String EXTRA_KEY_PIN_TYPE = "pin_type";
    public static final String EXTRA_KEY_IMAGE_COUNT = "image_count";
    public static final String EXTRA_KEY_WEB_IMAGE = "web_image";
    public static final String EXTRA_KEY_WEB_URL = "web_url";
    public static final String EXTRA_KEY_ONE_FRIEND_ID = "one_friend_id";
    public static final String EXTRA_KEY_REG_RECOMMEND = "reg_recommend";
    public static final String EXTRA_KEY_USER_ID = "user_id";
    public static final String EXTRA_KEY_WEB_CONTENT_TYPE = "web_content_type";
    public static final String EXTRA_KEY_IMAGE_INDEX = "image_index";
    public static final String EXTRA_KEY_IMAGE_PAGE_EDIT = "image_page_edit";
    public static final String EXTRA_KEY_PARENT_PIN_ID = "parent_pin_id";
    public static final String EXTRA_KEY_PRIVACY_LEVEL_TEXT = "privacy_level_text";
    public static final String EXTRA_KEY_PRIVACY_LEVEL = "privacy_level";
    public static final String EXTRA_KEY_PRIVACY_LEVEL_SELECT = "privacy_level_select";
    public static final String EXTRA_KEY_ROOT_PIN_ID = "root_pin_id";
    public static final String EXTRA_KEY_SHARE_CONTENT = "share_content";
    public static final String EXTRA_KEY_AUTHOR = "author";
    public static final String EXTRA_KEY_CREATE_TIME = "create_time";
    public static final String EXTRA_KEY_IMAGE_OBJ_LIST = "image_obj_list";
    public static final String EXTRA_KEY_GO_IMAGE_EDIT = "go_image_edit";
    public static final String EXTRA_KEY_GO_ADD_PIN = "go_add_pin";
    public static final String EXTRA_KEY_BUNDLE_ADD_PIN = "bundle_add_pin";
    public static final String EXTRA_KEY_ACTIVITY_ID = "activity_id";
    public static final String EXTRA_KEY_ORDER_TITLE = "order_title";
    public static final String EXTRA_KEY_ORDER_NUMBER = "order_number";
    public static final String EXTRA_KEY_ORDER_TOTAL = "order_total";
    public static final String EXTRA_KEY_ORDER_MODEL = "order_model";
    public static final String EXTRA_KEY_FRIEND_DISTANCE = "friend_distance";
    public static final String EXTRA_KEY_ORDER_PAY = "order_pay";
    /**
     * Request codes handed to startActivityForResult or to the gallery builder. The calling
     * Activity's onActivityResult uses them to tell replies apart. REQUEST_IMAGE_SELECTOR serves
     * both gallery launchers, and REQUEST_POI_SEARCH serves both the POI search and city list
     * launchers.
     */
    public static final int REQUEST_IMAGE_CROP = 554;
    public static final int REQUEST_IMAGE_SELECTOR = 555;
    public static final int REQUEST_IMAGE_EDIT = 556;
    public static final int REQUEST_POI_SEARCH = 567;
    public static final int REQUEST_SELECT_PIN = 568;
    public static final int REQUEST_PRIVACY_LEVEL = 569;
    public static final int REQUEST_IMAGE_SELECT_BIG = 588;
    public static final int REQUEST_PAY = 888;
    /**
     * Unlike the codes above, this one is a result code, something a launched screen returns,
     * rather than a request code sent out with a launch.
     */
    public static final int RESULT_PRIVACY_LEVEL = 201;

    /**
     * Builds a "tel:" URI by plain concatenation with no formatting or checks, so phone "12345"
     * becomes "tel:12345". ACTION_VIEW on that URI opens the dialer with the number filled in
     * rather than placing the call.
     */
    public static void startSystemTelActivity(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:" + phone));
        context.startActivity(intent);
    }

    public static void startRegRecommendActivity(Context context, RegistrationBoardsModel regRecommend) {
        Intent intent = new Intent(context, RegRecommendActivity.class);
        intent.putExtra(EXTRA_KEY_REG_RECOMMEND, regRecommend);
        context.startActivity(intent);
    }

    /**
     * The flag travels under the literal key "color", not under one of the constants, so a
     * receiver must read that exact string.
     */
    public static void startBrowserActivity(Context context, String url, boolean color) {
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra(EXTRA_KEY_URL, url);
        intent.putExtra("color", color);
        context.startActivity(intent);
    }

    /**
     * Same as the three-argument form with color set to false. The asset pages opened further down
     * pass true instead.
     */
    public static void startBrowserActivity(Context context, String url) {
        startBrowserActivity(context, url, false);
    }

    /**
     * The board name is added only when it is non-empty. For a null or "" name the extra is
     * absent, so the receiver sees its default rather than an empty string.
     */
    public static void startBoardDetailActivity(Context context, int boardId, String boardName) {
        Intent intent = new Intent(context, BoardDetailActivity.class);
        intent.putExtra(EXTRA_KEY_BOARD_ID, boardId);
        if (!TextUtils.isEmpty(boardName)) {
            intent.putExtra(EXTRA_KEY_BOARD_NAME, boardName);
        }
        context.startActivity(intent);
    }

    public static void startTranslucentBrowserActivity(Context context, String url) {
        Intent intent = new Intent(context, TranslucentBrowserActivity.class);
        intent.putExtra(EXTRA_KEY_URL, url);
        context.startActivity(intent);
    }

    /**
     * Opens the same pin detail screen as startPinDetailActivity, but in selection mode.
     * PIN_SELECTED is true and the screen is started for a result under REQUEST_SELECT_PIN, which
     * is why this needs an Activity rather than a plain Context.
     */
    public static void startSelectPinDetailActivity(Activity activity, String pinId) {
        Intent intent = new Intent(activity, PinDetailActivity.class);
        intent.putExtra(EXTRA_KEY_PIN_ID, pinId);
        intent.putExtra(EXTRA_KEY_PIN_SELECTED, true);
        activity.startActivityForResult(intent, REQUEST_SELECT_PIN);
    }

    /**
     * The plain viewing variant: PIN_SELECTED is false and no result is expected.
     */
    public static void startPinDetailActivity(Context context, String pinId) {
        Intent intent = new Intent(context, PinDetailActivity.class);
        intent.putExtra(EXTRA_KEY_PIN_ID, pinId);
        intent.putExtra(EXTRA_KEY_PIN_SELECTED, false);
        context.startActivity(intent);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from a Context that is not an Activity, such as an
     * application or service context. On Android such a start without the flag is rejected.
     */
    public static void startPinDetailActivityNewTask(Context context, String pinId) {
        Intent intent = new Intent(context, PinDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_KEY_PIN_ID, pinId);
        intent.putExtra(EXTRA_KEY_PIN_SELECTED, false);
        context.startActivity(intent);
    }

    /**
     * Opens the bundled create-board page only when BabymapApplication.checkLogin returns true.
     * Otherwise nothing is launched here.
     */
    public static void startCreateBoardHtml(Context context) {
        if (BabymapApplication.checkLogin(context)) {
            String url = "file:///android_asset/html/createBoard.html";
            startBrowserActivity(context, url);
        }
    }

    /**
     * Applies the same login gate as startCreateBoardHtml, then passes the board id as a query
     * parameter. For example, boardId 42 gives ".../editBoard.html?boardId=42". Only the id goes
     * into the URL.
     */
    public static void startEditBoardHtml(Context context, int boardId, String boardName) {
        if (!BabymapApplication.checkLogin(context)) { return; }
        String url = "file:///android_asset/html/editBoard.html?boardId=" + boardId;
        startBrowserActivity(context, url);
    }

    public static void startMobileLoginHtml(Context context) {
        String url = "file:///android_asset/html/loginWithPhone.html";
        startBrowserActivity(context, url, true);
    }

    public static void startLoginSplashActivity(Context context) { // 跳转到登录页面
        Intent intent = new Intent(context, LoginSplashActivity.class);
        // setFlags replaces any flags already on the intent, not just adding one. With CLEAR_TOP,
        // if a login screen already sits in the task, the activities above it are finished and it
        // comes to the front.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); // 不会创建新的task
        context.startActivity(intent);
    }

    public static void startResetPasswordHtml(Context context) {
        String url = "file:///android_asset/html/resetPassword.html";
        startBrowserActivity(context, url, true);
    }

    public static void startMobileRegisterHtml(Context context) {
        String url = "file:///android_asset/html/registerWithPhone.html";
        startBrowserActivity(context, url, true);
    }

    public static void startWechatRegHtml(Context context) {
        String url = "file:///android_asset/html/wxRegister.html";
        startBrowserActivity(context, url, true);
    }

    public static void startModifyProfileHtml(Context context) {
        String url = "file:///android_asset/html/userInfo.html";
        startBrowserActivity(context, url, true);
    }

    public static void startAgreementHtml(Context context) {
        String url = "file:///android_asset/html/agreement.html";
        startBrowserActivity(context, url, true);
    }

    /**
     * The list is passed as an ArrayList extra, and the index both picks the starting page and
     * names the shared element. For index 3 the transition name is "image_3", and the target
     * screen's view must carry the same name for the animation to match.
     */
    public static void startImagePageActivity(Context context, View transitionView,
                                              List<ImageInfoModel> images, int index, boolean isEdit) {
        Intent intent = new Intent(context, ImagePageActivity.class);

        ArrayList<ImageInfoModel> tmpImages;
        // An ArrayList from the caller is reused as-is. Any other List type is first copied into a
        // new ArrayList so that it can go into the Intent.
        if (images instanceof ArrayList) {
            tmpImages = (ArrayList) images;
        } else {
            tmpImages = new ArrayList<>();
            tmpImages.addAll(images);
        }

        intent.putExtra(EXTRA_KEY_IMAGE_LIST, tmpImages);
        intent.putExtra(EXTRA_KEY_IMAGE_INDEX, index);
        intent.putExtra(EXTRA_KEY_IMAGE_PAGE_EDIT, isEdit);

        // The scene transition needs API 21 or later, an Activity to animate from and a view to
        // animate. If any of the three is missing, the screen opens with a plain start and no
        // shared-element animation.
        if (transitionView != null && android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                && context instanceof Activity) {
            ActivityOptionsCompat optionsCompat =
                    ActivityOptionsCompat.makeSceneTransitionAnimation(((Activity) context), transitionView,
                            "image_" + index);
            context.startActivity(intent, optionsCompat.toBundle());
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * Single-image pick through the gallery library's radio mode. RGB_565 decodes at 2 bytes per
     * pixel instead of the 4 of ARGB_8888, which halves thumbnail memory. The chosen image arrives
     * through the subscriber the caller passes in, not through onActivityResult.
     */
    public static void startSingleImageActivity(Activity activity,
                                                RxBusResultSubscriber<ImageRadioResultEvent> busResultSubscriber) {
        RxGalleryFinal.with(activity)
                .imageLoader(ImageLoaderType.UNIVERSAL)
                .image()
                .radio()
                .rotate(false)
                .imageConfig(Bitmap.Config.RGB_565)
                .multipleCheckListener(new SimpleImageCheckListener())
                .requestCode(REQUEST_IMAGE_SELECTOR)
                .activity(BabymapMediaActivity.class)
                .subscribe(busResultSubscriber)
                .openGallery();
    }

    /**
     * Plain multi-select of up to count images, with no follow-on editing or pin creation and no
     * extra bundle.
     */
    public static void startImageSelectorActivity(Activity activity, int count) {
        startImageSelectorActivity(activity, count, false, false, null);
    }

    /**
     * When a bundle is given, the caller's own Bundle gets the three keys written into it, so
     * values it already held under those keys are overwritten. The bundle travels to the gallery
     * activity, and maxSize(count) caps the selection, e.g. count 9 allows at most nine picks.
     */
    public static void startImageSelectorActivity(Activity activity, final int count, boolean goImageEdit,
                                                  boolean goAddPin, Bundle bundle) {
        bundle = (bundle == null) ? new Bundle() : bundle;
        bundle.putInt(EXTRA_KEY_IMAGE_COUNT, count);
        bundle.putBoolean(EXTRA_KEY_GO_IMAGE_EDIT, goImageEdit);
        bundle.putBoolean(EXTRA_KEY_GO_ADD_PIN, goAddPin);

        RxGalleryFinal.with(activity)
                .imageLoader(ImageLoaderType.UNIVERSAL)
                .image()
                .multiple()
                .rotate(false)
                .imageConfig(Bitmap.Config.RGB_565)
                .multipleCheckListener(new SimpleImageCheckListener())
                .requestCode(REQUEST_IMAGE_SELECTOR)
                .maxSize(count)
                .activity(BabymapMediaActivity.class)
                .bundle(bundle)
                .subscribe(new RxBusResultSubscriber<ImageMultipleResultEvent>() {
                    @Override
                    protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) throws Exception {
                    }
                })
                .openGallery();
    }

    public static void startEditImageActivity(final Activity activity, final ArrayList<String> data, final boolean goAddPin,
                                              final Bundle extras) {
        // Installs the app's message hub before the filter check, so any messages TuSdk shows
        // while preparing go through that hub.
        TuSdk.setMessageHub(new EmptyMessageHubImpl());
        // The editor is started only inside this callback, once the filter manager reports it is
        // initialised. The launch is therefore asynchronous, and the caller returns before the
        // editor opens.
        TuSdk.checkFilterManager(new FilterManager.FilterManagerDelegate() {
            @Override
            public void onFilterManagerInited(FilterManager manager) {
                // Closes whatever the message hub is showing right away, before moving on to the
                // editor screen.
                TuSdk.messageHub().dismissRightNow();
                Intent intent = new Intent(activity, BabymapImageComponentActivity.class);
                intent.putExtra(EXTRA_KEY_IMAGE_LIST, data);
                intent.putExtra(EXTRA_KEY_GO_ADD_PIN, goAddPin);
                // The caller's extras are merged after the image list and flag. A key with the
                // same name in extras replaces those values.
                if (extras != null) {
                    intent.putExtras(extras);
                }
                activity.startActivityForResult(intent, REQUEST_IMAGE_EDIT);
            }
        });
    }

    /**
     * Public variant that sets the board name and the PHOTO pin type directly. It takes no bundle
     * and sets no web URL.
     */
    public static void startAddPinActivity(Context context, String boardName, ArrayList<String> imageList) {
        Intent intent = new Intent(context, AddPinActivity.class);
        intent.putExtra(EXTRA_KEY_IMAGE_LIST, imageList);
        intent.putExtra(EXTRA_KEY_BOARD_NAME, boardName);
        intent.putExtra(EXTRA_KEY_PIN_TYPE, PinMessage.PinTypeEnum.PHOTO.name()); // 图片类型的pin
        context.startActivity(intent);
    }

    /**
     * Photo pin with no web URL: the private helper still writes the URL key, but with a null
     * value.
     */
    public static void startAddImagePinActivity(Context context, ArrayList<String> imageList, Bundle bundle) {
        startAddPinActivity(context, imageList, bundle, PinMessage.PinTypeEnum.PHOTO, null);
    }

    /**
     * Web pin: the page URL travels alongside the chosen images, with the pin type set to WEB.
     */
    public static void startAddWebPinActivity(Context context, String webUrl, ArrayList<String> imageList, Bundle bundle) {
        startAddPinActivity(context, imageList, bundle, PinMessage.PinTypeEnum.WEB, webUrl);
    }

    /**
     * The caller bundle is merged first, and the URL and type are written after it. Those two
     * therefore always override any values the bundle carried under the same keys. With a null
     * pinType the type key is left as the bundle had it.
     */
    private static void startAddPinActivity(Context context, ArrayList<String> imageList, Bundle bundle, PinMessage.PinTypeEnum pinType, String webUrl) {
        Intent intent = new Intent(context, AddPinActivity.class);
        intent.putExtra(EXTRA_KEY_IMAGE_LIST, imageList);
        if (bundle != null) {
            intent.putExtras(bundle);
        }

        intent.putExtra(EXTRA_KEY_WEB_URL, webUrl);
        if (pinType != null) {
            intent.putExtra(EXTRA_KEY_PIN_TYPE, pinType.name());
        }
        context.startActivity(intent);
    }

    public static void startUserBoardActivity(Context context, String userId, String oneDegreeFriendUserId) {
        // Compares the signed-in profile's id with the requested user. If they are equal, e.g.
        // both "17", the own-account board screen opens instead of the other-user screen, with the
        // same extras either way.
        String accountUserId = BabymapSharedPreferences.getInstance(context).getAccountProfile().getUserId();
        Class<?> claz = UserBoardActivity.class;
        if (accountUserId.equals(userId)) {
            claz = AccountBoardActivity.class;
        }
        Intent intent = new Intent(context, claz);
        intent.putExtra(BabymapIntent.EXTRA_KEY_USER_ID, userId);
        // The one-degree friend id is null when the two-argument overload is used.
        intent.putExtra(EXTRA_KEY_ONE_FRIEND_ID, oneDegreeFriendUserId);
        context.startActivity(intent);
    }

    public static void startUserBoardActivity(Context context, String userId) {
        startUserBoardActivity(context, userId, null);
    }

    public static void startPinCommensActivity(Context context, String pinId) {
        Intent intent = new Intent(context, PinCommensActivity.class);
        intent.putExtra(EXTRA_KEY_PIN_ID, pinId);
        context.startActivity(intent);
    }

    /**
     * Started for a result so the chosen place comes back under REQUEST_POI_SEARCH.
     */
    public static void startPoiSearchActivity(Activity activity) {
        Intent intent = new Intent(activity, PoiSearchActivity.class);
        activity.startActivityForResult(intent, REQUEST_POI_SEARCH);
    }

    @Deprecated
    public static void startCityListActivity(Activity activity) {
        Intent intent = new Intent(activity, CityListActivity.class);
        // Reuses REQUEST_POI_SEARCH, so its reply arrives under the same code as
        // startPoiSearchActivity.
        activity.startActivityForResult(intent, REQUEST_POI_SEARCH);
    }

    public static void startPinSupportActivity(Context context, String pinId) {
        Intent intent = new Intent(context, PinSupportActivity.class);
        intent.putExtra(EXTRA_KEY_PIN_ID, pinId);
        context.startActivity(intent);
    }

    /**
     * Passes only the parent pin id. The board-level variant below adds the board id.
     */
    public static void startHasBoradActivity(Context context, String parentPinId) {
        Intent intent = new Intent(context, HasBoradActivity.class);
        intent.putExtra(EXTRA_KEY_PARENT_PIN_ID, parentPinId);
        context.startActivity(intent);
    }

    public static void startHasPinActivity(Context context, String parentPinId, int boardId) {
        Intent intent = new Intent(context, HasPinActivity.class);
        intent.putExtra(EXTRA_KEY_PARENT_PIN_ID, parentPinId);
        intent.putExtra(EXTRA_KEY_BOARD_ID, boardId);
        context.startActivity(intent);
    }

    public static void startOfficialPinActivity(Context context) {
        Intent intent = new Intent(context, OfficialPinActivity.class);
        context.startActivity(intent);
    }

    public static void startBrowserFetchActivity(Context context, String url, Bundle extras) {
        Intent intent = new Intent(context, BrowserFetchActivity.class);

        // Without a url, fall back to the first web link found on the clipboard
        if (TextUtils.isEmpty(url)) {
            // The clipboard text goes through PatternUtil.findUrl. Its result replaces url only
            // when it starts with "http", a test that "https" links also pass. If it does not, url
            // keeps the empty value it came in with.
            String clipboardText = ClipboardUtil.paste(context);
            String httpUrl = PatternUtil.findUrl(clipboardText);
            if (httpUrl.startsWith("http") || httpUrl.startsWith("https")) {
                url = httpUrl;
            }
        }

        intent.putExtra(EXTRA_KEY_URL, url);
        // The extras are merged after the url, so a "url" key inside extras replaces the one
        // chosen above.
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startActivity(intent);
    }

    public static void startWebImageActivity(Context context, ArrayList<String> images, String url, Bundle bundle) {
        // Uses a default limit of 9 images.
        startWebImageActivity(context, images, url, 9, bundle);
    }

    public static void startWebImageActivity(Context context, ArrayList<String> images, String url, int count, Bundle bundle) {
        Intent intent = new Intent(context, WebImageActivity.class);
        // The image list is stored under the web-image key as a string list. Because the bundle is
        // merged last, a bundle value under the count or URL key overrides the arguments.
        intent.putStringArrayListExtra(EXTRA_KEY_WEB_IMAGE, images);
        intent.putExtra(EXTRA_KEY_IMAGE_COUNT, count);
        intent.putExtra(EXTRA_KEY_WEB_URL, url);

        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    public static void startGuideActivity(Context context) {
        Intent intent = new Intent(context, GuideActivity.class);
        context.startActivity(intent);
    }

    /**
     * Sends both the current level and the preselected one. The chosen level comes back through
     * onActivityResult under REQUEST_PRIVACY_LEVEL.
     */
    public static void startPrivacyLevelActivity(Activity activity, String privacyLevel, String selectPrivacyLevel) {
        Intent intent = new Intent(activity, PrivacyLevelActivity.class);
        intent.putExtra(EXTRA_KEY_PRIVACY_LEVEL, privacyLevel);
        intent.putExtra(EXTRA_KEY_PRIVACY_LEVEL_SELECT, selectPrivacyLevel);
        activity.startActivityForResult(intent, REQUEST_PRIVACY_LEVEL);
    }

    /**
     * Carries the root pin id and its privacy level to the reprint screen. No result is requested.
     */
    public static void startReprintBoradActivity(Context context, String rootPinId, String privacyLevel) {
        Intent intent = new Intent(context, ReprintBoradActivity.class);
        intent.putExtra(EXTRA_KEY_ROOT_PIN_ID, rootPinId);
        intent.putExtra(EXTRA_KEY_PRIVACY_LEVEL, privacyLevel);
        context.startActivity(intent);
    }

    /**
     * Takes an Activity but uses a plain start, so no result returns to the caller.
     */
    public static void startReportActivity(Activity activity, String pinId) {
        Intent intent = new Intent(activity, ReportActivity.class);
        intent.putExtra(EXTRA_KEY_PIN_ID, pinId);
        activity.startActivity(intent);
    }

    public static void startMoveBoardActivity(Activity activity, String pinId) {
        Intent intent = new Intent(activity, MoveBoardActivity.class);
        intent.putExtra(EXTRA_KEY_PIN_ID, pinId);
        activity.startActivity(intent);
    }

    /**
     * Opens the big view of the selector's images at index. The selector's own extras (go_add_pin
     * and the rest) go along, and a result of 1 under REQUEST_IMAGE_SELECT_BIG closes the
     * selector.
     */
    public static void startSelectImageActivity(Activity activity, ArrayList<Image> images, int index) {
        Intent intent = new Intent(activity, SelectImageActivity.class);
        // Copies the current screen's incoming extras first. The list and index written next then
        // overwrite any same-named keys those extras held.
        if (activity.getIntent().getExtras() != null) {
            intent.putExtras(activity.getIntent().getExtras());
        }
        intent.putExtra(EXTRA_KEY_IMAGE_LIST, images);
        intent.putExtra("index", index);
        activity.startActivityForResult(intent, REQUEST_IMAGE_SELECT_BIG);
    }

    /**
     * createTime is stored as a long, so the receiver must read it with a long getter for the
     * value to be found.
     */
    public static void startPinImageShareActivity(Activity activity, String pinId, String author, long createTime,
                                                  String shareContent, ArrayList<String> images) {
        Intent intent = new Intent(activity, PinImageShareActivity.class);
        intent.putExtra(EXTRA_KEY_PIN_ID, pinId);
        intent.putExtra(EXTRA_KEY_AUTHOR, author);
        intent.putExtra(EXTRA_KEY_CREATE_TIME, createTime);
        intent.putExtra(EXTRA_KEY_SHARE_CONTENT, shareContent);
        intent.putExtra(EXTRA_KEY_IMAGE_LIST, images);
        activity.startActivity(intent);
    }

    /**
     * Only the file path is sent, under EXTRA_KEY_IMAGE. The cropped result comes back under
     * REQUEST_IMAGE_CROP.
     */
    public static void startCropActivity(Activity activity, String filePath) {
        Intent intent = new Intent(activity, CropActivity.class);
        intent.putExtra(BabymapIntent.EXTRA_KEY_IMAGE, filePath);
        activity.startActivityForResult(intent, REQUEST_IMAGE_CROP);
    }

    public static void startActivityFormActivity(Context context, int activityId) {
        Intent intent = new Intent(context, ActivityFormActivity.class);
        intent.putExtra(EXTRA_KEY_ACTIVITY_ID, activityId);
        context.startActivity(intent);
    }

    /**
     * Order number, total and title go to the pay screen. Its outcome returns to this Activity
     * under REQUEST_PAY.
     */
    public static void startPayActivity(Activity activity, String orderNumber, int orderTotal, String orderTitle) {
        Intent intent = new Intent(activity, PayActivity.class);
        intent.putExtra(EXTRA_KEY_ORDER_NUMBER, orderNumber);
        intent.putExtra(EXTRA_KEY_ORDER_TOTAL, orderTotal);
        intent.putExtra(EXTRA_KEY_ORDER_TITLE, orderTitle);
        activity.startActivityForResult(intent, REQUEST_PAY); // 请求付款
    }

    /**
     * The pay flag travels with the order number and model so the detail screen receives both.
     */
    public static void startOrderDetailActivity(Context context, String orderNumber, OrderModel orderModel, boolean pay) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra(EXTRA_KEY_ORDER_NUMBER, orderNumber);
        intent.putExtra(EXTRA_KEY_ORDER_MODEL, orderModel);
        intent.putExtra(EXTRA_KEY_ORDER_PAY, pay);
        context.startActivity(intent);
    }

    /**
     * Receives only the order number and title, not the full order model.
     */
    public static void startActivityPaySuccessActivity(Context context, String orderNumber, String orderTitle) {
        Intent intent = new Intent(context, ActivityPaySuccessActivity.class);
        intent.putExtra(EXTRA_KEY_ORDER_NUMBER, orderNumber);
        intent.putExtra(EXTRA_KEY_ORDER_TITLE, orderTitle);
        context.startActivity(intent);
    }

}
