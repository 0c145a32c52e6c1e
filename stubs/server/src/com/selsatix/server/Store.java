/*
 * Holds the backend's records in memory. load reads them from a seed JSON file with Gson, then
 * draws each seeded pin image as a flat PNG in its average colour at a quarter of its stated size.
 * It files those bytes under the url minus its seven-character "images/" prefix, which is the same
 * key that addImage uses for uploads. Lookups by id scan the lists in order and give null when
 * nothing matches, while pinsOfBoard and commentsOf return their matches in reverse list order by
 * inserting each at the front. Ids come from one counter that nextId raises before returning it.
 * Each phone has one SMS code in verifyCodes, which useCode removes on a match, and distance ranks
 * a user against a viewer through friend lists and mutualFriend.
 */
package com.selsatix.server;

import com.google.gson.Gson;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's backend: the data it holds, in memory, loaded from stubs/server/seed.json.
 * Field names follow the app's models where a record goes out as it is.
 */
public class Store {

    public static class Account {
        String userId, origin, thirdPartyId, phoneNumber, password, name, imageUrl, imageBackgroundUrl;
        String babyName, babyImageUrl, babyGender, relationToBaby, city, notes, level = "NORMAL";
        long babyDob;
        List<String> friends = new ArrayList<>();
        Set<Integer> deletedSystemMessages = new HashSet<>();
    }

    public static class Board {
        long boardId;
        String authorUserId, boardName, privacyLevel = "ONE_DEGREE_OPEN";
        boolean isHelpBoard;
    }

    public static class Pin {
        String pinId, authorUserId, title, description, pinType = "PRIVATE", privacyLevel = "ONE_DEGREE_OPEN";
        String webUrl, addressTag, parentPinId, rootRepinId;
        long boardId, createdTime;
        double longitude, latitude;
        List<Image> images = new ArrayList<>();
        Set<String> thumbsUp = new LinkedHashSet<>();
        List<String> tipOffs = new ArrayList<>();
    }

    /** An image the server holds; seeded ones are drawn in their colour at load. */
    public static class Image {
        String url, ave;
        int width, height;
    }

    public static class Comment {
        int commentId;
        String pinId, authorUserId, replyToUserId, content;
        long createdTime;
    }

    /** A friend request: the requester asks the receiver, through a friend of both. */
    public static class FriendMessage {
        int messageId;
        String receiverUserId, requesterUserId, oneDegreeFriendUserId, status = "WAITING_ACCEPTANCE";
        long createdTime;
    }

    public static class Notification {
        long notificationId;
        String userId, friendUserId, targetPinId, content;
        long createdTime;
        boolean read;
    }

    public static class SystemMessage {
        int messageId;
        String title, content, imageUrl, targetLink;
        long createdTime;
    }

    public static class Branch {
        long subCategoryId;
        String city, title, imageUrl, specialtyTag, geoPositionTag, ageRangeTag, targetDetailsUrl;
        List<Integer> ages = new ArrayList<>();
        double longitude, latitude;
    }

    public static class Commerce {
        String title, city, imageUrl, providerLogoUrl, specialtyTag, dateTag, ageRangeTag, priceTag, vipLabel, targetDetailsUrl;
        boolean vipOnly;
        List<Integer> filterMetaForAge = new ArrayList<>();
        int defaultDisplayOrder, displayOrderByPublishDate;
        double longitude, latitude;
    }

    public static class Item {
        long commerceId;
        String commerceName, priceTag;
        int price, inventory, unitsPerCommerce = 1, maxOrderPerPerson;
        boolean vipOnly;
    }

    /** An activity that takes orders (a commerce category with its items and time slots). */
    public static class Activity {
        long commerceCategoryId;
        String title, detailUrl, address, timeSlot, commerceUnitName, timeslotsType;
        List<Item> availableCommerce = new ArrayList<>();
        List<Map<String, Long>> timeslots = new ArrayList<>();
        List<KeyValue> userMetaInputs = new ArrayList<>();
    }

    public static class KeyValue {
        long key;
        String value;
    }

    public static class Lesson {
        long lessonCommerceId;
        String merchantTitle;
        List<String> lessonDescription = new ArrayList<>();
        int lessonPrice, voucherMaxRedeemAmount;
    }

    public static class Voucher {
        int voucherId;
        String userId, status = "AVAILABLE";
        int value;
        long receivedTime, expires;
    }

    /** A code or a shared link that hands out vouchers, once per account. */
    public static class VoucherOffer {
        String code, title, description;
        int value, units;
        long validDays;
        Set<String> redeemedBy = new HashSet<>();
    }

    public static class Order {
        String orderNumber, userId, orderType, status = "READY_TO_PAY", payType, name, phoneNumber, remark, title;
        String detailUrl, babyName, merchantId;
        List<String> notes = new ArrayList<>();
        List<Map<String, Object>> commerceReserved = new ArrayList<>();
        List<Map<String, Object>> userMetaInputs = new ArrayList<>();
        long commerceCategoryId, createdTime, attendTimeSlot, expires;
        int orginalTotal, totalDiscount, total;
    }

    // seeded
    List<Account> accounts = new ArrayList<>();
    List<Board> boards = new ArrayList<>();
    List<Pin> pins = new ArrayList<>();
    List<Comment> comments = new ArrayList<>();
    List<SystemMessage> systemMessages = new ArrayList<>();
    List<Map<String, Object>> agencyCategories = new ArrayList<>();
    List<Branch> branches = new ArrayList<>();
    List<Commerce> commerces = new ArrayList<>();
    List<Activity> activities = new ArrayList<>();
    List<Lesson> lessons = new ArrayList<>();
    List<VoucherOffer> voucherOffers = new ArrayList<>();
    List<String> ageRanges = new ArrayList<>();
    List<String> orderOptions = new ArrayList<>();
    List<String> labels = new ArrayList<>();
    List<Map<String, Object>> welfares = new ArrayList<>();
    Map<String, Object> voucherAgreements, vipShareInfo, voucherShareInfo, appVersion;
    // made at run time
    List<FriendMessage> friendMessages = new ArrayList<>();
    List<Notification> notifications = new ArrayList<>();
    List<Voucher> vouchers = new ArrayList<>();
    List<Order> orders = new ArrayList<>();
    List<String[]> feedbacks = new ArrayList<>();
    Map<String, String> tokens = new HashMap<>();
    Map<String, String> verifyCodes = new HashMap<>();
    Map<String, byte[]> images = new HashMap<>();
    int nextId = 1000;
    private final transient Random random = new Random();

    public static Store load(String seedPath) throws IOException {
        Store store;
        try (Reader reader = Files.newBufferedReader(Paths.get(seedPath), StandardCharsets.UTF_8)) {
            store = new Gson().fromJson(reader, Store.class);
        }
        for (Pin pin : store.pins) {
            for (Image image : pin.images) {
                BufferedImage drawn = new BufferedImage(image.width / 4, image.height / 4, BufferedImage.TYPE_INT_RGB);
                Graphics2D g = drawn.createGraphics();
                g.setColor(Color.decode(image.ave));
                g.fillRect(0, 0, drawn.getWidth(), drawn.getHeight());
                g.dispose();
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                ImageIO.write(drawn, "png", png);
                image.url = "images/seed-" + pin.pinId + "-" + pin.images.indexOf(image);
                store.images.put(image.url.substring(7), png.toByteArray());
            }
        }
        return store;
    }

    /** Keeps an uploaded image with its size and average colour, or null if it is no image. */
    Image addImage(String name, byte[] bytes) throws IOException {
        BufferedImage read = ImageIO.read(new ByteArrayInputStream(bytes));
        if (read == null) return null;
        BufferedImage one = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = one.createGraphics();
        g.drawImage(read, 0, 0, 1, 1, null);
        g.dispose();
        Image image = new Image();
        image.url = "images/" + name;
        image.width = read.getWidth();
        image.height = read.getHeight();
        image.ave = String.format("#%06x", one.getRGB(0, 0) & 0xffffff);
        images.put(name, bytes);
        return image;
    }

    int nextId() {
        return ++nextId;
    }

    /** Issues a six-digit SMS code for the phone; the stand-in prints it instead of sending it. */
    String issueCode(String phoneNumber) {
        String code = String.format("%06d", random.nextInt(1000000));
        verifyCodes.put(phoneNumber, code);
        System.out.println("babymap server: SMS code for " + phoneNumber + ": " + code);
        return code;
    }

    /** The last code issued for the phone, as the SMS would show it. */
    public synchronized String codeFor(String phoneNumber) {
        return verifyCodes.get(phoneNumber);
    }

    /** Takes the code if it is the one issued for the phone; a code works once. */
    boolean useCode(String phoneNumber, String code) {
        if (code == null || !code.equals(verifyCodes.get(phoneNumber))) {
            return false;
        }
        verifyCodes.remove(phoneNumber);
        return true;
    }

    String newToken(Account account) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, account.userId);
        return token;
    }

    Account account(String userId) {
        for (Account a : accounts) {
            if (a.userId.equals(userId)) return a;
        }
        return null;
    }

    Account accountByPhone(String phoneNumber) {
        for (Account a : accounts) {
            if (phoneNumber != null && phoneNumber.equals(a.phoneNumber)) return a;
        }
        return null;
    }

    Account accountByThirdParty(String origin, String id) {
        for (Account a : accounts) {
            if (origin.equals(a.origin) && id.equals(a.thirdPartyId)) return a;
        }
        return null;
    }

    /** A new account; its user id starts with the digit the app reads the account type from. */
    Account newAccount(String origin) {
        Account a = new Account();
        a.origin = origin;
        a.userId = Arrays.asList("MOBILE", "QQ", "WECHAT", "WEIBO").indexOf(origin) + "" + nextId();
        accounts.add(a);
        return a;
    }

    void befriend(Account a, Account b) {
        if (a != b && !a.friends.contains(b.userId)) {
            a.friends.add(b.userId);
            b.friends.add(a.userId);
        }
    }

    /** 0 for oneself, 1 for a friend, 2 for a friend's friend, 3 for anyone else. */
    int distance(Account viewer, String userId) {
        if (viewer == null) return 3;
        if (viewer.userId.equals(userId)) return 0;
        if (viewer.friends.contains(userId)) return 1;
        return mutualFriend(viewer, userId) != null ? 2 : 3;
    }

    Account mutualFriend(Account viewer, String userId) {
        Account other = account(userId);
        for (String f : viewer.friends) {
            if (other != null && other.friends.contains(f)) return account(f);
        }
        return null;
    }

    Board board(long boardId) {
        for (Board b : boards) {
            if (b.boardId == boardId) return b;
        }
        return null;
    }

    Pin pin(String pinId) {
        for (Pin p : pins) {
            if (p.pinId.equals(pinId)) return p;
        }
        return null;
    }

    List<Pin> pinsOfBoard(long boardId) {
        List<Pin> list = new ArrayList<>();
        for (Pin p : pins) {
            if (p.boardId == boardId) list.add(0, p);
        }
        return list;
    }

    List<Comment> commentsOf(String pinId) {
        List<Comment> list = new ArrayList<>();
        for (Comment c : comments) {
            if (c.pinId.equals(pinId)) list.add(0, c);
        }
        return list;
    }

    /** Tells the owner of a pin what a friend did with it. */
    void notify(Pin pin, Account from, String content) {
        if (pin.authorUserId.equals(from.userId)) return;
        Notification n = new Notification();
        n.notificationId = nextId();
        n.userId = pin.authorUserId;
        n.friendUserId = from.userId;
        n.targetPinId = pin.pinId;
        n.content = content;
        n.createdTime = System.currentTimeMillis();
        notifications.add(0, n);
    }
}
