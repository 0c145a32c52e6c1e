/*
 * Shows an add-friend screen and lets the user share an invitation to a WeChat friend. On creation
 * it loads the saved account profile and binds an EventHandler for clicks. Tapping the WeChat
 * action builds a title, text, link and icon from that profile and string resources, then hands
 * them to the Umeng share call.
 */
package com.selsatix.client.activity;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import com.selsatix.client.R;
import com.selsatix.client.databinding.ActivityAddFriendBinding;
import com.selsatix.client.listener.EventHandler;
import com.selsatix.client.model.library.AccountProfileModel;
import com.selsatix.client.umeng.UmengSocialize;
import com.selsatix.client.utils.babymap.BabymapSharedPreferences;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class AddFriendActivity extends DataBindingActivity<ActivityAddFriendBinding> {
    /**
     * Read once from BabymapSharedPreferences in onCreateAfter; clickAddWechatFriend reads its
     * name, user id and image URL.
     */
    private AccountProfileModel profile;

    @Override
    protected void onCreateAfter(Bundle savedInstanceState, ActivityAddFriendBinding binding) {
        setActivityTitle("\u6dfb\u52a0\u597d\u53cb");
        profile = BabymapSharedPreferences.getInstance(this).getAccountProfile();
        binding.setClick(new EventHandler(this));
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_friend;
    }

    //分享到微信好友
    public void clickAddWechatFriend(View v) {
        //标题
        Resources resources = getResources();
        // The profile name fills the format slot in the title resource; the user id fills the slot
        // in the link resource below.
        String title = String.format(resources.getString(R.string.add_wechat_friend_title), profile.getName());
        //内容
        String text = resources.getString(R.string.add_wechat_friend_content);
        //跳转链接
        String url = String.format(resources.getString(R.string.url_add_wechat_friend), profile.getUserId());
        //图标
        String icon = profile.getImageUrl();

        // Shares to WeChat friends with a SimpleShareListener built on this activity.
        UmengSocialize.share(this, SHARE_MEDIA.WEIXIN, title,
                text, url, icon, new UmengSocialize.SimpleShareListener(this));
    }
}
