/*
 * Builds randomized sample message lists and holds an observable message record for data binding.
 * The two static builders each make twenty entries, picking names, avatar file names and nicknames
 * at random from the static arrays and prefixing each avatar file with the shared base address.
 * Only the friend and receiving properties are bindable, so only their setters notify observers;
 * the other setters just store values.
 */
package com.selsatix.client.bean;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.selsatix.client.model.MessageDataBindingModel;
import com.selsatix.client.model.library.MessageInfoModel;
import com.selsatix.client.utils.GsonUtil;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

@Deprecated
public class MessageBean extends BaseObservable {
    /**
     * Pools are sampled with rd.nextInt(length), so any element can be picked and repeats across
     * entries are possible.
     */
    static String[] names = {"你是谁啊", "你猜啊", "我了个去", "这什么鬼", "动次打次", "你是谁", "我不认识你"};
    static String header = "http://images.cdn.example/accounts/";
    static String[] bbayname = {"小图钉", "大锤子", "老段子", "小由条", "呵呵哒", "萌萌哒", "么么哒", "棒棒哒", "痞痞哒"};
    /**
     * Some file names appear more than once, which makes those avatars likelier to be drawn.
     */
    static String[] images = {"0pygn8iaZdEeIJO11DVh4bp2VwT2HkzGrvMkCicuGoE7iaqINLnohlpDtZ6Mp2Vdw2elcoYB507uNkhEsH0ciaeYaA.jpg",
            "Q3auHgzwzM7soPgf5po8HibbgWvOGM6UDMvjZsfJCjAUFHtq5t6Bno50WKgsYXju0R7DCH7hPqYNXIDTiaQ1mkK8slCFoZm4SzWPofZ18esFc.jpg",
            "1468043292244.png",
            "Nbwo9KxIn3gvXSDic31Ht0X36pCjLBkMwEggbFNsH2xR0oE2lCQwW6l4DBJPem1ZUsX43rOPUaxC2BOLeVOFtB5gVHgVzNyto.jpg",
            "53ebfa03bbb28821.jpg",
            "0pygn8iaZdEeIJO11DVh4bp2VwT2HkzGrvMkCicuGoE7iaqINLnohlpDtZ6Mp2Vdw2elcoYB507uNkhEsH0ciaeYaA.jpg",
            "0pygn8iaZdEdvOaKsAcq2ckUhmkMMeVj9Xg9uaAvbkCxnc6o2j1LO8EbKmhVLchSIKdiaib7sGooZlyy3Pk7awGLibqic1eSVHwZib.jpg",
            "0pygn8iaZdEeIJO11DVh4bp2VwT2HkzGrvMkCicuGoE7iaqINLnohlpDtZ6Mp2Vdw2elcoYB507uNkhEsH0ciaeYaA.jpg",
            "4VZFzax8Qhx6LNX3CiaH4Sib33a243LxwxibciapicFa1E3IlicribTCmof3oxZ7jacl84ocQIfofHZJQ8MBFVP9JGDHpLNDfaIQOek.jpg",
            "Q3auHgzwzM7l5ia6A1W1t7Nu6cagL9q4d7ABFDib1BFsicxlLeXOibCh5CjetEib9fLk8kw3LkAmREKOhVZWP12c5ibg.jpg"
    };

    /**
     * Every item gets message id 1 and a creation time up to 888888887 ms (about ten days) before
     * now; the list is logged as JSON before it is returned.
     */
    public static List<MessageDataBindingModel> testdata() {
        List<MessageDataBindingModel> data = new ArrayList<>();
        Random rd = new Random();
        for (int i = 0; i < 20; i++) {
            MessageDataBindingModel messageInfoModel = new MessageDataBindingModel();
            messageInfoModel.setMessageId(1);
            messageInfoModel.setCreatedTime(System.currentTimeMillis() - rd.nextInt(888888888));
            if (i % 2 == 0) {
                messageInfoModel.setStatus(MessageInfoModel.StatusEnum.ACCEPTED);
            }
            // Checked after the even test, so for multiples of six the waiting status overwrites
            // accepted: i=0 and i=6 end WAITING_ACCEPTANCE, i=4 ends ACCEPTED, i=3 ends
            // WAITING_ACCEPTANCE.
            if (i % 3 == 0) {
                messageInfoModel.setStatus(MessageInfoModel.StatusEnum.WAITING_ACCEPTANCE);
            }
            // Status stays null only for indexes divisible by neither 2 nor 3 (1, 5, 7, 11, 13,
            // 17, 19), so seven of the twenty items get the first text and the other thirteen get
            // the second.
            if (messageInfoModel.getStatus() == null) {
                messageInfoModel.setContent("已经接受你的邀请，成为好友关系");
            } else {
                messageInfoModel.setContent("请求加你为好友");
            }
            messageInfoModel.setInviteeUserId("==");
            messageInfoModel.setInviteeName(names[rd.nextInt(names.length)]);
            messageInfoModel.setImageUrl(header + images[rd.nextInt(images.length)]);
            messageInfoModel.setOneDegreeFriendName(bbayname[rd.nextInt(bbayname.length)]);
            data.add(messageInfoModel);

        }
        Logger.i(GsonUtil.objectArrayToString(data));
        return data;
    }

    /**
     * Uses the same sampling but fills MessageBean directly: even indexes are friends and
     * multiples of three are receiving, so i=0 and i=6 are both; nothing is logged.
     */
    public static List<MessageBean> testdata1() {
        List<MessageBean> data = new ArrayList<>();
        Random rd = new Random();
        for (int i = 0; i < 20; i++) {
            MessageBean message = new MessageBean();
            message.setDate(System.currentTimeMillis() - rd.nextInt(888888888));
            message.setFriend(i % 2 == 0);
            message.setFriendName(names[rd.nextInt(names.length)]);
            message.setImage(header + images[rd.nextInt(images.length)]);
            message.setName(bbayname[rd.nextInt(bbayname.length)]);
            message.setReceiving(i % 3 == 0);
            data.add(message);
        }
        return data;
    }

    private long date;
    private String image;
    private String name;
    private String friendName;
    private boolean friend;
    private boolean receiving;


    public MessageBean() {
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFriendName() {
        return friendName;
    }

    public void setFriendName(String friendName) {
        this.friendName = friendName;
    }

    @Bindable
    public boolean isFriend() {
        return friend;
    }

    public void setFriend(boolean friend) {
        this.friend = friend;
        // Notifies observers under property id 17 so bound views re-read isFriend.
        notifyPropertyChanged(17);
    }

    @Bindable
    public boolean isReceiving() {
        return receiving;
    }

    public void setReceiving(boolean receiving) {
        this.receiving = receiving;
        // Same notification pattern, with id 32, for the receiving flag.
        notifyPropertyChanged(32);
    }

}
