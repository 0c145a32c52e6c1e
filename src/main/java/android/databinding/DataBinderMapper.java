/*
 * Maps data binding lookups between layout tags, layout resource ids, binding classes and property
 * ids. getLayoutId turns a root view's tag of the form "layout/<name>_0" into an R.layout id.
 * getDataBinder turns such an id plus an inflated root view into the matching ViewDataBinding
 * subclass by calling that class's static bind. convertBrIdToString turns a numeric property id
 * into its name through the InnerBrLookup table. Each layout that getLayoutId can return has a
 * case in getDataBinder, so a tag resolved by the first can be passed on to the second; the only
 * shared data is the static key array.
 */
package android.databinding;

import android.view.View;

import com.selsatix.client.R;
import com.selsatix.client.databinding.ActivityAddFriendBinding;
import com.selsatix.client.databinding.ActivityAddPinBinding;
import com.selsatix.client.databinding.ActivityBoardDetailBinding;
import com.selsatix.client.databinding.ActivityBrowserBinding;
import com.selsatix.client.databinding.ActivityBrowserFetchBinding;
import com.selsatix.client.databinding.ActivityCityListBinding;
import com.selsatix.client.databinding.ActivityCropBinding;
import com.selsatix.client.databinding.ActivityFragmentContentBinding;
import com.selsatix.client.databinding.ActivityFriendListBinding;
import com.selsatix.client.databinding.ActivityGuideBinding;
import com.selsatix.client.databinding.ActivityHasBoradBinding;
import com.selsatix.client.databinding.ActivityImagePageBinding;
import com.selsatix.client.databinding.ActivityImageShareBinding;
import com.selsatix.client.databinding.ActivityInvitationCodeBinding;
import com.selsatix.client.databinding.ActivityLoginSplashBinding;
import com.selsatix.client.databinding.ActivityMainBinding;
import com.selsatix.client.databinding.ActivityMessageBinding;
import com.selsatix.client.databinding.ActivityMobileLoginBinding;
import com.selsatix.client.databinding.ActivityMoveBoardBinding;
import com.selsatix.client.databinding.ActivityMultiImageSelectorBinding;
import com.selsatix.client.databinding.ActivityOtherLoginBinding;
import com.selsatix.client.databinding.ActivityPoiSearchBinding;
import com.selsatix.client.databinding.ActivityPrivacyLevelBinding;
import com.selsatix.client.databinding.ActivityRegBinding;
import com.selsatix.client.databinding.ActivityRegRecommendBinding;
import com.selsatix.client.databinding.ActivityReportBinding;
import com.selsatix.client.databinding.ActivityResetPassowrdBinding;
import com.selsatix.client.databinding.ActivitySelectImageBinding;
import com.selsatix.client.databinding.ActivitySelectImageV1Binding;
import com.selsatix.client.databinding.ActivitySystemMessageBinding;
import com.selsatix.client.databinding.ActivityTuComponentBinding;
import com.selsatix.client.databinding.ActivityUserBoardBinding;
import com.selsatix.client.databinding.ActivityWebImageBinding;
import com.selsatix.client.databinding.ActivityWelcomeBinding;
import com.selsatix.client.databinding.FragmentAccountBinding;
import com.selsatix.client.databinding.FragmentContactsBinding;
import com.selsatix.client.databinding.FragmentHasPinBinding;
import com.selsatix.client.databinding.FragmentHomeBinding;
import com.selsatix.client.databinding.FragmentHomeContentBinding;
import com.selsatix.client.databinding.FragmentNotificationListBinding;
import com.selsatix.client.databinding.FragmentPinCommentsBinding;
import com.selsatix.client.databinding.FragmentPinDetailBakBinding;
import com.selsatix.client.databinding.FragmentPinDetailBinding;
import com.selsatix.client.databinding.FragmentReg1Binding;
import com.selsatix.client.databinding.FragmentReg2Binding;
import com.selsatix.client.databinding.FragmentReg3Binding;
import com.selsatix.client.databinding.FragmentReg4Binding;
import com.selsatix.client.databinding.FragmentReg5Binding;
import com.selsatix.client.databinding.FragmentSelectImageBinding;
import com.selsatix.client.databinding.FragmentSupportListBinding;
import com.selsatix.client.databinding.ItemAccountBoardBinding;
import com.selsatix.client.databinding.ItemBoardContentBinding;
import com.selsatix.client.databinding.ItemCityListBinding;
import com.selsatix.client.databinding.ItemContactsAddBinding;
import com.selsatix.client.databinding.ItemContactsBabyBinding;
import com.selsatix.client.databinding.ItemContactsBinding;
import com.selsatix.client.databinding.ItemFriendDataBinding;
import com.selsatix.client.databinding.ItemFriendInfoBinding;
import com.selsatix.client.databinding.ItemHasBoardListBinding;
import com.selsatix.client.databinding.ItemHeadBinding;
import com.selsatix.client.databinding.ItemMessageBinding;
import com.selsatix.client.databinding.ItemNotificationListBinding;
import com.selsatix.client.databinding.ItemPinBoardBinding;
import com.selsatix.client.databinding.ItemPinCardBinding;
import com.selsatix.client.databinding.ItemPinCommentsBinding;
import com.selsatix.client.databinding.ItemPinDetailOfficialBinding;
import com.selsatix.client.databinding.ItemPinImageBinding;
import com.selsatix.client.databinding.ItemPoiAddressBinding;
import com.selsatix.client.databinding.ItemRegBabyInfoBinding;
import com.selsatix.client.databinding.ItemRegBoardCardBinding;
import com.selsatix.client.databinding.ItemSelectImageBinding;
import com.selsatix.client.databinding.ItemShareBinding;
import com.selsatix.client.databinding.ItemShareMenuBinding;
import com.selsatix.client.databinding.ItemShareThumbnailBinding;
import com.selsatix.client.databinding.ItemSupportInfoBinding;
import com.selsatix.client.databinding.ItemSystemMessageBinding;
import com.selsatix.client.databinding.LayoutAccountHeaderBinding;
import com.selsatix.client.databinding.LayoutBoardDetailHeaderBinding;
import com.selsatix.client.databinding.LayoutFriendHeaderBinding;
import com.selsatix.client.databinding.LayoutMoveBoardHeaderBinding;
import com.selsatix.client.databinding.LayoutPinCheckBinding;
import com.selsatix.client.databinding.LayoutPinCommentsCountBinding;
import com.selsatix.client.databinding.LayoutPinDetailCommentsBinding;
import com.selsatix.client.databinding.LayoutPinDetailContentBinding;
import com.selsatix.client.databinding.LayoutPinDetailEmptyBinding;
import com.selsatix.client.databinding.LayoutPinDetailHeaderBinding;
import com.selsatix.client.databinding.LayoutPinDetailOfficialListBinding;
import com.selsatix.client.databinding.LayoutPinOfficialInfoBinding;
import com.selsatix.client.databinding.LayoutPinPrivateInfoBinding;

/**
 * getLayoutId and convertBrIdToString read only their arguments and constant tables and write
 * nothing, so the same tag or id gives the same answer on every call and on every instance.
 */
class DataBinderMapper {
    
    /**
     * There are no fields to set up, so construction does nothing beyond Object's; an instance
     * exists only because the lookup methods are instance methods.
     */
    public DataBinderMapper() {
    }
    
    /**
     * The property-name table lives in its own nested class, and the JVM initializes a class on
     * first use of its static field, so the array is built only when convertBrIdToString first
     * reads sKeys, not when DataBinderMapper is loaded or constructed.
     */
    private static class InnerBrLookup {
        /**
         * A name's position in this array is the numeric id that convertBrIdToString maps to it:
         * index 0 is "_all", 27 is "pin", 37 is "thumbsUpCount", 38 entries in all. Entries are in
         * ascending character order, so "_all" comes first because '_' sorts before lowercase
         * letters, and "postPinCount" precedes "postPinsCount" because 'C' sorts before 's'.
         * Inserting or removing a name anywhere but the end shifts the id of every later name by
         * one.
         */
        static String[] sKeys = new String[]{
            "_all"
            ,"activity"
            ,"author"
            ,"baby"
            ,"board"
            ,"boardDetail"
            ,"boardName"
            ,"cityName"
            ,"click"
            ,"comment"
            ,"commentContentFormat"
            ,"commentsCount"
            ,"context"
            ,"createTime"
            ,"empty"
            ,"event"
            ,"fragment"
            ,"friend"
            ,"friendDistance"
            ,"image"
            ,"imageUrl"
            ,"info"
            ,"message"
            ,"model"
            ,"my"
            ,"notification"
            ,"official"
            ,"pin"
            ,"pinContent"
            ,"postPinCount"
            ,"postPinsCount"
            ,"privacyLevel"
            ,"receiving"
            ,"reg"
            ,"selected"
            ,"singleImageUrl"
            ,"status"
            ,"thumbsUpCount"};
    }
    
    
    static final int TARGET_MIN_SDK = 14;

    /**
     * Returns the binding object for one inflated layout, chosen purely by layoutId. The view is
     * not inspected here, so a view inflated from a different layout than the id names is still
     * handed to the id's binding class, with whatever result that class's bind produces. Any id
     * without a case below returns null, including 0, which is what getLayoutId yields for an
     * unknown tag.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Java requires case labels to be constant expressions, so this switch compiles only while
        // the R.layout fields it names are compile-time constants. Java also rejects two equal
        // labels, so two layouts sharing one id would fail to build rather than silently pick one
        // case.
        switch(layoutId) {
            
                // Cases are sorted by layout name within four groups: activity_, fragment_, item_
                // and layout_. Order has no effect on which case runs, so a new layout can be
                // slotted in wherever its name sorts.
                case R.layout.activity_add_friend: {
 // Every case makes the same single call. The matching binding class's static bind gets the view
 // and component exactly as received, and its result leaves the method at once, so no case falls
 // through into the next.
 return ActivityAddFriendBinding.bind(view, bindingComponent);

                }
            
                case R.layout.activity_add_pin: {
 return ActivityAddPinBinding.bind(view, bindingComponent);

                }
            
                case R.layout.activity_board_detail: {
 return ActivityBoardDetailBinding.bind(view, bindingComponent);

                }
            
                case R.layout.activity_browser: {
 return ActivityBrowserBinding.bind(view, bindingComponent);

                }
            
                // activity_browser and activity_browser_fetch are separate resources with separate
                // binding classes. The switch compares whole ids, so one name being a prefix of
                // the other has no bearing on which case runs.
                case R.layout.activity_browser_fetch: {
 return ActivityBrowserFetchBinding.bind(view, bindingComponent);

                }
            
                case R.layout.activity_city_list: {
 return ActivityCityListBinding.bind(view, bindingComponent);

                }
            
                case R.layout.activity_crop: {
 return ActivityCropBinding.bind(view, bindingComponent);

                }
            
                case R.layout.activity_fragment_content: {
 // activity_fragment_content belongs to the activity_ group by its prefix, despite "fragment" in
 // its name. That prefix is why it sorts here and not among the fragment_ cases.
 return ActivityFragmentContentBinding.bind(view, bindingComponent);

                }
            
                case R.layout.activity_friend_list: {
 return ActivityFriendListBinding.bind(view, bindingComponent);

                }
            
                case R.layout.activity_guide: {
 return ActivityGuideBinding.bind(view, bindingComponent);

                }
            
                case R.layout.activity_has_borad: {
 return ActivityHasBoradBinding.bind(view, bindingComponent);

                }
            
                case R.layout.activity_image_page: {
 return ActivityImagePageBinding.bind(view, bindingComponent);

                }
            
                case R.layout.activity_image_share: {
 return ActivityImageShareBinding.bind(view, bindingComponent);

                }
            
                case R.layout.activity_invitation_code: {
 return ActivityInvitationCodeBinding.bind(view, bindingComponent);

                }
            
                case R.layout.activity_login_splash: {
 return ActivityLoginSplashBinding.bind(view, bindingComponent);

                }
            
                case R.layout.activity_main: {
 return ActivityMainBinding.bind(view, bindingComponent);

                }
            
                case R.layout.activity_message: {
 return ActivityMessageBinding.bind(view, bindingComponent);

                }
            
                case R.layout.activity_mobile_login: {
 return ActivityMobileLoginBinding.bind(view, bindingComponent);

                }
            
                case R.layout.activity_move_board: {
 return ActivityMoveBoardBinding.bind(view, bindingComponent);

                }
            
                case R.layout.activity_multi_image_selector: {
 return ActivityMultiImageSelectorBinding.bind(view, bindingComponent);

                }
            
                case R.layout.activity_other_login: {
 return ActivityOtherLoginBinding.bind(view, bindingComponent);

                }
            
                case R.layout.activity_poi_search: {
 return ActivityPoiSearchBinding.bind(view, bindingComponent);

                }
            
                case R.layout.activity_privacy_level: {
 return ActivityPrivacyLevelBinding.bind(view, bindingComponent);

                }
            
                case R.layout.activity_reg: {
 return ActivityRegBinding.bind(view, bindingComponent);

                }
            
                case R.layout.activity_reg_recommend: {
 return ActivityRegRecommendBinding.bind(view, bindingComponent);

                }
            
                case R.layout.activity_report: {
 return ActivityReportBinding.bind(view, bindingComponent);

                }
            
                case R.layout.activity_reset_passowrd: {
 return ActivityResetPassowrdBinding.bind(view, bindingComponent);

                }
            
                case R.layout.activity_select_image: {
 return ActivitySelectImageBinding.bind(view, bindingComponent);

                }
            
                // activity_select_image_v1 gets its own class, ActivitySelectImageV1Binding. Its
                // case and the one above are independent, so removing either layout means deleting
                // only its own case and import.
                case R.layout.activity_select_image_v1: {
 return ActivitySelectImageV1Binding.bind(view, bindingComponent);

                }
            
                case R.layout.activity_system_message: {
 return ActivitySystemMessageBinding.bind(view, bindingComponent);

                }
            
                case R.layout.activity_tu_component: {
 return ActivityTuComponentBinding.bind(view, bindingComponent);

                }
            
                case R.layout.activity_user_board: {
 return ActivityUserBoardBinding.bind(view, bindingComponent);

                }
            
                case R.layout.activity_web_image: {
 return ActivityWebImageBinding.bind(view, bindingComponent);

                }
            
                case R.layout.activity_welcome: {
 return ActivityWelcomeBinding.bind(view, bindingComponent);

                }
            
                // The fragment_ group begins here. It binds exactly like the activity_ group,
                // since this method sees only a layout id, not whether the view belongs to an
                // activity or a fragment.
                case R.layout.fragment_account: {
 return FragmentAccountBinding.bind(view, bindingComponent);

                }
            
                case R.layout.fragment_contacts: {
 return FragmentContactsBinding.bind(view, bindingComponent);

                }
            
                case R.layout.fragment_has_pin: {
 return FragmentHasPinBinding.bind(view, bindingComponent);

                }
            
                case R.layout.fragment_home: {
 return FragmentHomeBinding.bind(view, bindingComponent);

                }
            
                case R.layout.fragment_home_content: {
 return FragmentHomeContentBinding.bind(view, bindingComponent);

                }
            
                case R.layout.fragment_notification_list: {
 return FragmentNotificationListBinding.bind(view, bindingComponent);

                }
            
                case R.layout.fragment_pin_comments: {
 return FragmentPinCommentsBinding.bind(view, bindingComponent);

                }
            
                case R.layout.fragment_pin_detail: {
 return FragmentPinDetailBinding.bind(view, bindingComponent);

                }
            
                // fragment_pin_detail_bak has its own id and binding class next to
                // fragment_pin_detail. Both cases are reachable independently, and getLayoutId
                // resolves each from its own tag.
                case R.layout.fragment_pin_detail_bak: {
 return FragmentPinDetailBakBinding.bind(view, bindingComponent);

                }
            
                // fragment_reg_1 to fragment_reg_5 are five distinct layouts, each with its own
                // binding class. The digit in the name therefore selects a different class rather
                // than an index into one.
                case R.layout.fragment_reg_1: {
 return FragmentReg1Binding.bind(view, bindingComponent);

                }
            
                case R.layout.fragment_reg_2: {
 return FragmentReg2Binding.bind(view, bindingComponent);

                }
            
                case R.layout.fragment_reg_3: {
 return FragmentReg3Binding.bind(view, bindingComponent);

                }
            
                case R.layout.fragment_reg_4: {
 return FragmentReg4Binding.bind(view, bindingComponent);

                }
            
                case R.layout.fragment_reg_5: {
 return FragmentReg5Binding.bind(view, bindingComponent);

                }
            
                case R.layout.fragment_select_image: {
 return FragmentSelectImageBinding.bind(view, bindingComponent);

                }
            
                case R.layout.fragment_support_list: {
 return FragmentSupportListBinding.bind(view, bindingComponent);

                }
            
                // The item_ layouts start here. Binding the same layout id to several views, one
                // per row for instance, reaches this same case on every call and returns whatever
                // bind gives for that view.
                case R.layout.item_account_board: {
 return ItemAccountBoardBinding.bind(view, bindingComponent);

                }
            
                case R.layout.item_board_content: {
 return ItemBoardContentBinding.bind(view, bindingComponent);

                }
            
                case R.layout.item_city_list: {
 return ItemCityListBinding.bind(view, bindingComponent);

                }
            
                // item_contacts, item_contacts_add and item_contacts_baby are three ids with three
                // binding classes. Adding another variant means a new case here, a new import and
                // a matching tag case in getLayoutId.
                case R.layout.item_contacts: {
 return ItemContactsBinding.bind(view, bindingComponent);

                }
            
                case R.layout.item_contacts_add: {
 return ItemContactsAddBinding.bind(view, bindingComponent);

                }
            
                case R.layout.item_contacts_baby: {
 return ItemContactsBabyBinding.bind(view, bindingComponent);

                }
            
                case R.layout.item_friend_data: {
 return ItemFriendDataBinding.bind(view, bindingComponent);

                }
            
                case R.layout.item_friend_info: {
 return ItemFriendInfoBinding.bind(view, bindingComponent);

                }
            
                case R.layout.item_has_board_list: {
 return ItemHasBoardListBinding.bind(view, bindingComponent);

                }
            
                case R.layout.item_head: {
 return ItemHeadBinding.bind(view, bindingComponent);

                }
            
                case R.layout.item_message: {
 return ItemMessageBinding.bind(view, bindingComponent);

                }
            
                case R.layout.item_notification_list: {
 return ItemNotificationListBinding.bind(view, bindingComponent);

                }
            
                case R.layout.item_pin_board: {
 return ItemPinBoardBinding.bind(view, bindingComponent);

                }
            
                case R.layout.item_pin_card: {
 return ItemPinCardBinding.bind(view, bindingComponent);

                }
            
                case R.layout.item_pin_comments: {
 return ItemPinCommentsBinding.bind(view, bindingComponent);

                }
            
                case R.layout.item_pin_detail_official: {
 return ItemPinDetailOfficialBinding.bind(view, bindingComponent);

                }
            
                case R.layout.item_pin_image: {
 return ItemPinImageBinding.bind(view, bindingComponent);

                }
            
                case R.layout.item_poi_address: {
 return ItemPoiAddressBinding.bind(view, bindingComponent);

                }
            
                case R.layout.item_reg_baby_info: {
 return ItemRegBabyInfoBinding.bind(view, bindingComponent);

                }
            
                case R.layout.item_reg_board_card: {
 return ItemRegBoardCardBinding.bind(view, bindingComponent);

                }
            
                case R.layout.item_select_image: {
 return ItemSelectImageBinding.bind(view, bindingComponent);

                }
            
                case R.layout.item_share: {
 return ItemShareBinding.bind(view, bindingComponent);

                }
            
                case R.layout.item_share_menu: {
 return ItemShareMenuBinding.bind(view, bindingComponent);

                }
            
                case R.layout.item_share_thumbnail: {
 return ItemShareThumbnailBinding.bind(view, bindingComponent);

                }
            
                case R.layout.item_support_info: {
 return ItemSupportInfoBinding.bind(view, bindingComponent);

                }
            
                case R.layout.item_system_message: {
 return ItemSystemMessageBinding.bind(view, bindingComponent);

                }
            
                // The layout_ group closes the switch. These are bound in the same way as
                // whole-screen layouts, because the method makes no distinction by kind of layout.
                case R.layout.layout_account_header: {
 return LayoutAccountHeaderBinding.bind(view, bindingComponent);

                }
            
                case R.layout.layout_board_detail_header: {
 return LayoutBoardDetailHeaderBinding.bind(view, bindingComponent);

                }
            
                case R.layout.layout_friend_header: {
 return LayoutFriendHeaderBinding.bind(view, bindingComponent);

                }
            
                case R.layout.layout_move_board_header: {
 return LayoutMoveBoardHeaderBinding.bind(view, bindingComponent);

                }
            
                case R.layout.layout_pin_check: {
 return LayoutPinCheckBinding.bind(view, bindingComponent);

                }
            
                case R.layout.layout_pin_comments_count: {
 return LayoutPinCommentsCountBinding.bind(view, bindingComponent);

                }
            
                case R.layout.layout_pin_detail_comments: {
 return LayoutPinDetailCommentsBinding.bind(view, bindingComponent);

                }
            
                case R.layout.layout_pin_detail_content: {
 return LayoutPinDetailContentBinding.bind(view, bindingComponent);

                }
            
                case R.layout.layout_pin_detail_empty: {
 return LayoutPinDetailEmptyBinding.bind(view, bindingComponent);

                }
            
                case R.layout.layout_pin_detail_header: {
 return LayoutPinDetailHeaderBinding.bind(view, bindingComponent);

                }
            
                case R.layout.layout_pin_detail_official_list: {
 return LayoutPinDetailOfficialListBinding.bind(view, bindingComponent);

                }
            
                case R.layout.layout_pin_official_info: {
 return LayoutPinOfficialInfoBinding.bind(view, bindingComponent);

                }
            
                // This is the last case. Any layoutId not listed above skips every case and
                // reaches the null return: 0, a layout that has no binding class here, or an id of
                // another resource type.
                case R.layout.layout_pin_private_info: {
 return LayoutPinPrivateInfoBinding.bind(view, bindingComponent);

                }
            }
        // null tells the caller that no binding class is known for layoutId. Nothing here logs or
        // throws, so a caller that uses the result without checking it gets a NullPointerException
        // at that later point.
        return null;
    }

    /**
     * Overload that takes several root views. Whatever the component, array or id, it returns
     * null, so this mapper gives no binding through this path.
     */
    ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    /**
     * Resolves a root view's tag string to its R.layout id in two steps. A switch on the tag's
     * hash narrows the 89 known tags to at most one candidate, then equals confirms the exact
     * text. Returns 0 when the tag is null or matches none of them.
     */
    int getLayoutId(String tag) {
        // This check comes first because tag.hashCode() below would throw NullPointerException on
        // null. A view with no tag therefore maps to 0, like any unknown tag.
        if (tag == null) {
            return 0;
        }
        // The Java platform fixes String.hashCode as s[0]*31^(n-1) + ... + s[n-1] in int
        // arithmetic, so the constants in the cases below match the same strings on every run and
        // device. Renaming a layout changes its tag and therefore its hash, which needs a new case
        // constant as well as a new equals string.
        final int code = tag.hashCode();
        // An int switch followed by one equals per case does the work of a string switch. The hash
        // picks a case, and only that case's single comparison runs, instead of up to 89
        // comparisons.
        switch(code) {
            
                // Case constants ascend from most negative to most positive. Java matches by
                // value, so the order only aids reading. Two tags with equal hashes would have to
                // share one case holding both equals checks, because duplicate labels do not
                // compile.
                case -1986836189: {
                    // The equals check makes the result exact. A different string that happens to
                    // have this same hash fails here, hits the break and ends at return 0 instead
                    // of being taken for this layout.
                    if(tag.equals("layout/fragment_pin_detail_bak_0")) {
                        return R.layout.fragment_pin_detail_bak;
                    }
                    // break has the same outcome as returning 0 here, because the only statement
                    // after the switch is return 0.
                    break;
                }
            
                case -1977521815: {
                    // Trace: for "layout/item_share_0" the hash selects this case, equals succeeds
                    // and R.layout.item_share is returned. A longer tag such as
                    // "layout/item_share_menu_0" can never come back as item_share, because equals
                    // compares the whole string and that tag has a case of its own.
                    if(tag.equals("layout/item_share_0")) {
                        return R.layout.item_share;
                    }
                    break;
                }
            
                case -1881166511: {
                    if(tag.equals("layout/item_message_0")) {
                        return R.layout.item_message;
                    }
                    break;
                }
            
                case -1861692928: {
                    if(tag.equals("layout/activity_other_login_0")) {
                        return R.layout.activity_other_login;
                    }
                    break;
                }
            
                case -1752481708: {
                    if(tag.equals("layout/item_has_board_list_0")) {
                        return R.layout.item_has_board_list;
                    }
                    break;
                }
            
                case -1728289805: {
                    if(tag.equals("layout/fragment_select_image_0")) {
                        return R.layout.fragment_select_image;
                    }
                    break;
                }
            
                case -1679434412: {
                    if(tag.equals("layout/activity_select_image_0")) {
                        return R.layout.activity_select_image;
                    }
                    break;
                }
            
                case -1644164198: {
                    if(tag.equals("layout/activity_reg_0")) {
                        return R.layout.activity_reg;
                    }
                    break;
                }
            
                case -1639059433: {
                    if(tag.equals("layout/activity_reset_passowrd_0")) {
                        return R.layout.activity_reset_passowrd;
                    }
                    break;
                }
            
                case -1628421928: {
                    if(tag.equals("layout/item_head_0")) {
                        return R.layout.item_head;
                    }
                    break;
                }
            
                case -1500072042: {
                    if(tag.equals("layout/fragment_pin_detail_0")) {
                        return R.layout.fragment_pin_detail;
                    }
                    break;
                }
            
                case -1281932809: {
                    if(tag.equals("layout/fragment_has_pin_0")) {
                        return R.layout.fragment_has_pin;
                    }
                    break;
                }
            
                case -1269493168: {
                    if(tag.equals("layout/item_select_image_0")) {
                        return R.layout.item_select_image;
                    }
                    break;
                }
            
                case -1248565019: {
                    if(tag.equals("layout/activity_friend_list_0")) {
                        return R.layout.activity_friend_list;
                    }
                    break;
                }
            
                case -1234783687: {
                    if(tag.equals("layout/item_pin_detail_official_0")) {
                        return R.layout.item_pin_detail_official;
                    }
                    break;
                }
            
                case -1214059664: {
                    if(tag.equals("layout/activity_report_0")) {
                        return R.layout.activity_report;
                    }
                    break;
                }
            
                case -1184225476: {
                    if(tag.equals("layout/item_city_list_0")) {
                        return R.layout.item_city_list;
                    }
                    break;
                }
            
                // fragment_home and fragment_home_content, whose case is further down with a
                // positive constant, are told apart by the full string. Appending characters
                // reshapes the whole hash, so related tags need not sit near each other in this
                // switch.
                case -1115993926: {
                    if(tag.equals("layout/fragment_home_0")) {
                        return R.layout.fragment_home;
                    }
                    break;
                }
            
                case -1105475690: {
                    if(tag.equals("layout/item_share_thumbnail_0")) {
                        return R.layout.item_share_thumbnail;
                    }
                    break;
                }
            
                case -1071882766: {
                    if(tag.equals("layout/layout_pin_detail_header_0")) {
                        return R.layout.layout_pin_detail_header;
                    }
                    break;
                }
            
                case -1007981271: {
                    if(tag.equals("layout/fragment_support_list_0")) {
                        return R.layout.fragment_support_list;
                    }
                    break;
                }
            
                case -983614141: {
                    if(tag.equals("layout/layout_board_detail_header_0")) {
                        return R.layout.layout_board_detail_header;
                    }
                    break;
                }
            
                case -819987591: {
                    if(tag.equals("layout/fragment_pin_comments_0")) {
                        return R.layout.fragment_pin_comments;
                    }
                    break;
                }
            
                case -791891015: {
                    if(tag.equals("layout/activity_login_splash_0")) {
                        return R.layout.activity_login_splash;
                    }
                    break;
                }
            
                case -650967285: {
                    if(tag.equals("layout/item_contacts_0")) {
                        return R.layout.item_contacts;
                    }
                    break;
                }
            
                case -630846570: {
                    if(tag.equals("layout/item_support_info_0")) {
                        return R.layout.item_support_info;
                    }
                    break;
                }
            
                case -501919627: {
                    if(tag.equals("layout/item_friend_data_0")) {
                        return R.layout.item_friend_data;
                    }
                    break;
                }
            
                case -437395066: {
                    if(tag.equals("layout/item_pin_board_0")) {
                        return R.layout.item_pin_board;
                    }
                    break;
                }
            
                case -365810023: {
                    if(tag.equals("layout/layout_pin_detail_comments_0")) {
                        return R.layout.layout_pin_detail_comments;
                    }
                    break;
                }
            
                case -361190954: {
                    if(tag.equals("layout/item_pin_comments_0")) {
                        return R.layout.item_pin_comments;
                    }
                    break;
                }
            
                case -347171719: {
                    if(tag.equals("layout/item_friend_info_0")) {
                        return R.layout.item_friend_info;
                    }
                    break;
                }
            
                case -341852267: {
                    if(tag.equals("layout/layout_pin_private_info_0")) {
                        return R.layout.layout_pin_private_info;
                    }
                    break;
                }
            
                case -318529860: {
                    if(tag.equals("layout/item_notification_list_0")) {
                        return R.layout.item_notification_list;
                    }
                    break;
                }
            
                case -300602281: {
                    if(tag.equals("layout/activity_reg_recommend_0")) {
                        return R.layout.activity_reg_recommend;
                    }
                    break;
                }
            
                case -277984391: {
                    if(tag.equals("layout/layout_pin_official_info_0")) {
                        return R.layout.layout_pin_official_info;
                    }
                    break;
                }
            
                case -262162505: {
                    if(tag.equals("layout/item_share_menu_0")) {
                        return R.layout.item_share_menu;
                    }
                    break;
                }
            
                // The five fragment_reg constants step by exactly 961 (-243025203, -243024242,
                // -243023281, -243022320, -243021359). The tags differ only in the digit third
                // from the end, and under String.hashCode that position carries weight 31*31 =
                // 961, with each digit one higher than the last.
                case -243025203: {
                    if(tag.equals("layout/fragment_reg_1_0")) {
                        return R.layout.fragment_reg_1;
                    }
                    break;
                }
            
                case -243024242: {
                    if(tag.equals("layout/fragment_reg_2_0")) {
                        return R.layout.fragment_reg_2;
                    }
                    break;
                }
            
                case -243023281: {
                    if(tag.equals("layout/fragment_reg_3_0")) {
                        return R.layout.fragment_reg_3;
                    }
                    break;
                }
            
                case -243022320: {
                    if(tag.equals("layout/fragment_reg_4_0")) {
                        return R.layout.fragment_reg_4;
                    }
                    break;
                }
            
                // This ends the fragment_reg run. A tag differing only by the digit 6 in that
                // position would hash a further 961 higher, to -243020398, and would need its own
                // case there.
                case -243021359: {
                    if(tag.equals("layout/fragment_reg_5_0")) {
                        return R.layout.fragment_reg_5;
                    }
                    break;
                }
            
                case -206318910: {
                    if(tag.equals("layout/activity_guide_0")) {
                        return R.layout.activity_guide;
                    }
                    break;
                }
            
                case -86174097: {
                    if(tag.equals("layout/item_system_message_0")) {
                        return R.layout.item_system_message;
                    }
                    break;
                }
            
                case -75004471: {
                    if(tag.equals("layout/item_poi_address_0")) {
                        return R.layout.item_poi_address;
                    }
                    break;
                }
            
                case -67825715: {
                    if(tag.equals("layout/activity_message_0")) {
                        return R.layout.activity_message;
                    }
                    break;
                }
            
                case -26707985: {
                    if(tag.equals("layout/activity_image_page_0")) {
                        return R.layout.activity_image_page;
                    }
                    break;
                }
            
                case 45598664: {
                    // Every tag compared here ends in "_0", with any version mark such as "_v1"
                    // placed before that suffix. A tag ending in any other number, such as
                    // "layout/activity_select_image_v1_1", matches no equals anywhere and yields
                    // 0.
                    if(tag.equals("layout/activity_select_image_v1_0")) {
                        return R.layout.activity_select_image_v1;
                    }
                    break;
                }
            
                case 147525304: {
                    if(tag.equals("layout/activity_add_friend_0")) {
                        return R.layout.activity_add_friend;
                    }
                    break;
                }
            
                case 153342092: {
                    if(tag.equals("layout/activity_crop_0")) {
                        return R.layout.activity_crop;
                    }
                    break;
                }
            
                case 347909785: {
                    if(tag.equals("layout/activity_invitation_code_0")) {
                        return R.layout.activity_invitation_code;
                    }
                    break;
                }
            
                case 397080238: {
                    if(tag.equals("layout/activity_browser_0")) {
                        return R.layout.activity_browser;
                    }
                    break;
                }
            
                case 423753077: {
                    if(tag.equals("layout/activity_main_0")) {
                        return R.layout.activity_main;
                    }
                    break;
                }
            
                case 519303039: {
                    if(tag.equals("layout/layout_pin_check_0")) {
                        return R.layout.layout_pin_check;
                    }
                    break;
                }
            
                case 576870341: {
                    if(tag.equals("layout/activity_multi_image_selector_0")) {
                        return R.layout.activity_multi_image_selector;
                    }
                    break;
                }
            
                case 642983028: {
                    if(tag.equals("layout/fragment_home_content_0")) {
                        return R.layout.fragment_home_content;
                    }
                    break;
                }
            
                case 661445369: {
                    if(tag.equals("layout/fragment_notification_list_0")) {
                        return R.layout.fragment_notification_list;
                    }
                    break;
                }
            
                case 679024268: {
                    if(tag.equals("layout/item_reg_board_card_0")) {
                        return R.layout.item_reg_board_card;
                    }
                    break;
                }
            
                case 732881994: {
                    if(tag.equals("layout/layout_pin_detail_empty_0")) {
                        return R.layout.layout_pin_detail_empty;
                    }
                    break;
                }
            
                case 818713734: {
                    if(tag.equals("layout/activity_fragment_content_0")) {
                        // Tag text follows the layout file name, prefix included, so this layout
                        // is looked up as "layout/activity_fragment_content_0" even though
                        // "fragment" appears in its name.
                        return R.layout.activity_fragment_content;
                    }
                    break;
                }
            
                case 826303417: {
                    if(tag.equals("layout/activity_poi_search_0")) {
                        return R.layout.activity_poi_search;
                    }
                    break;
                }
            
                case 829959560: {
                    if(tag.equals("layout/activity_mobile_login_0")) {
                        return R.layout.activity_mobile_login;
                    }
                    break;
                }
            
                case 850455622: {
                    if(tag.equals("layout/activity_board_detail_0")) {
                        return R.layout.activity_board_detail;
                    }
                    break;
                }
            
                case 904575662: {
                    if(tag.equals("layout/activity_user_board_0")) {
                        return R.layout.activity_user_board;
                    }
                    break;
                }
            
                case 922681696: {
                    if(tag.equals("layout/layout_account_header_0")) {
                        return R.layout.layout_account_header;
                    }
                    break;
                }
            
                case 937559414: {
                    if(tag.equals("layout/layout_pin_detail_content_0")) {
                        return R.layout.layout_pin_detail_content;
                    }
                    break;
                }
            
                case 969949288: {
                    if(tag.equals("layout/activity_welcome_0")) {
                        return R.layout.activity_welcome;
                    }
                    break;
                }
            
                case 1024584681: {
                    if(tag.equals("layout/activity_browser_fetch_0")) {
                        return R.layout.activity_browser_fetch;
                    }
                    break;
                }
            
                case 1057060425: {
                    if(tag.equals("layout/activity_has_borad_0")) {
                        return R.layout.activity_has_borad;
                    }
                    break;
                }
            
                case 1097281651: {
                    if(tag.equals("layout/activity_system_message_0")) {
                        return R.layout.activity_system_message;
                    }
                    break;
                }
            
                case 1118648948: {
                    if(tag.equals("layout/fragment_account_0")) {
                        return R.layout.fragment_account;
                    }
                    break;
                }
            
                case 1261609518: {
                    // fragment_contacts and item_contacts, near the top with a negative constant,
                    // share the word "contacts" but not a tag. Each is matched only by its own
                    // full string, so neither can stand in for the other.
                    if(tag.equals("layout/fragment_contacts_0")) {
                        return R.layout.fragment_contacts;
                    }
                    break;
                }
            
                case 1267718101: {
                    if(tag.equals("layout/layout_move_board_header_0")) {
                        return R.layout.layout_move_board_header;
                    }
                    break;
                }
            
                case 1312177420: {
                    if(tag.equals("layout/item_contacts_baby_0")) {
                        return R.layout.item_contacts_baby;
                    }
                    break;
                }
            
                case 1404285398: {
                    if(tag.equals("layout/item_reg_baby_info_0")) {
                        return R.layout.item_reg_baby_info;
                    }
                    break;
                }
            
                case 1422578363: {
                    if(tag.equals("layout/item_pin_image_0")) {
                        return R.layout.item_pin_image;
                    }
                    break;
                }
            
                case 1446094004: {
                    if(tag.equals("layout/activity_move_board_0")) {
                        return R.layout.activity_move_board;
                    }
                    break;
                }
            
                case 1448570270: {
                    if(tag.equals("layout/item_account_board_0")) {
                        return R.layout.item_account_board;
                    }
                    break;
                }
            
                case 1593274614: {
                    if(tag.equals("layout/activity_web_image_0")) {
                        return R.layout.activity_web_image;
                    }
                    break;
                }
            
                case 1661043707: {
                    if(tag.equals("layout/activity_tu_component_0")) {
                        return R.layout.activity_tu_component;
                    }
                    break;
                }
            
                case 1712633021: {
                    if(tag.equals("layout/activity_add_pin_0")) {
                        return R.layout.activity_add_pin;
                    }
                    break;
                }
            
                case 1739064239: {
                    if(tag.equals("layout/layout_pin_comments_count_0")) {
                        return R.layout.layout_pin_comments_count;
                    }
                    break;
                }
            
                case 1842610541: {
                    if(tag.equals("layout/item_contacts_add_0")) {
                        return R.layout.item_contacts_add;
                    }
                    break;
                }
            
                case 1864140591: {
                    // layout_pin_detail_official_list and item_pin_detail_official are separate
                    // tags with separate ids. Neither is a prefix match for the other here, since
                    // only exact equality returns an id.
                    if(tag.equals("layout/layout_pin_detail_official_list_0")) {
                        return R.layout.layout_pin_detail_official_list;
                    }
                    break;
                }
            
                case 1929907859: {
                    if(tag.equals("layout/activity_privacy_level_0")) {
                        return R.layout.activity_privacy_level;
                    }
                    break;
                }
            
                case 1941745778: {
                    if(tag.equals("layout/item_pin_card_0")) {
                        return R.layout.item_pin_card;
                    }
                    break;
                }
            
                case 1974524600: {
                    if(tag.equals("layout/activity_city_list_0")) {
                        return R.layout.activity_city_list;
                    }
                    break;
                }
            
                case 1983572074: {
                    if(tag.equals("layout/item_board_content_0")) {
                        return R.layout.item_board_content;
                    }
                    break;
                }
            
                case 2029820993: {
                    if(tag.equals("layout/activity_image_share_0")) {
                        return R.layout.activity_image_share;
                    }
                    break;
                }
            
                case 2076224751: {
                    // This is the largest constant and the last case. A tag whose hash matches no
                    // constant in the whole switch, above or below this one, passes straight
                    // through to the return below.
                    if(tag.equals("layout/layout_friend_header_0")) {
                        return R.layout.layout_friend_header;
                    }
                    break;
                }
            }
        // Reached for any non-null tag without an exact match: either its hash is not among the
        // cases, or a case was hit whose equals failed. Android resource ids are never 0, so
        // callers can read 0 as "no layout"; passed on to getDataBinder it returns null.
        return 0;
    }

    /**
     * Looks a numeric property id up in InnerBrLookup.sKeys and returns the name stored at that
     * index, or null when the id falls outside the table.
     */
    String convertBrIdToString(int id) {
        // Bounds are checked so that an id outside 0..37 yields null instead of
        // ArrayIndexOutOfBoundsException. Both -1 and 38 return null, while 0 returns "_all".
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        // Direct index into the table: id 4 returns "board", id 5 "boardDetail" and id 36
        // "status".
        return InnerBrLookup.sKeys[id];
    }

}
