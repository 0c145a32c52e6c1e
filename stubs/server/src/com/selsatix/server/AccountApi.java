package com.selsatix.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Map;

import com.selsatix.server.BabymapServer.ApiError;
import com.selsatix.server.BabymapServer.Call;
import com.selsatix.server.Store.Account;

/**
 * Stand-in for the app's backend: accounts, SMS codes, log in, registration, profile, password,
 * VIP and the uploaded images.
 */
class AccountApi {

    static void register(BabymapServer server) {
        for (String root : new String[]{"", "rocker/"}) {
            server.on("POST", root + "login", AccountApi::login);
            server.on("POST", root + "loginByThirdParty", AccountApi::loginByThirdParty);
            server.on("POST", root + "register/resetPassword", AccountApi::resetPassword);
        }
        server.on("POST", "loginByToken", c -> loginResponse(c.account(), c.token));
        server.on("GET", "login", c -> "ok");
        server.on("GET", "json.txt", c -> "ok");
        server.on("POST", "orders/sendVerifyCode", c -> {
            c.store.issueCode(phone(c));
            return "ok";
        });
        server.on("POST", "rocker/register/sendVerifyCode", c -> {
            if ("true".equals(c.param("checkAccountExists")) && c.store.accountByPhone(phone(c)) == null) {
                throw new ApiError(400, "该手机号未注册");
            }
            c.store.issueCode(phone(c));
            return BabymapServer.error(0, "发送验证码成功");
        });
        server.on("POST", "rocker/register/addAccount", AccountApi::addAccount);
        server.on("POST", "register/addMobileAccount", AccountApi::addMobileAccount);
        server.on("POST", "register/addWechatAccount", AccountApi::addWechatAccount);
        server.on("POST", "rocker/register/updateAccountProfile", c -> {
            Account a = c.account();
            a.babyName = c.need("babyName");
            a.babyDob = c.longParam("babyDob");
            a.relationToBaby = c.need("relationToBaby");
            if (c.param("imageUrl") != null) a.babyImageUrl = c.param("imageUrl");
            return BabymapServer.error(0, "资料提交成功");
        });
        server.on("POST", "rocker/accountProfile/updateAccountProfile", AccountApi::updateAccountProfile);
        server.on("POST", "account/saveProfile", AccountApi::saveProfile);
        server.on("POST", "rocker/accountProfile/bindPhoneNumber", c -> {
            Account a = c.account();
            String phone = phone(c);
            Account holder = c.store.accountByPhone(phone);
            if (holder != null && holder != a) throw new ApiError(400, "该手机号已被使用");
            checkCode(c, phone);
            a.phoneNumber = phone;
            return profile(a);
        });
        server.on("POST", "rocker/accountProfile/changePassword", c -> {
            Account a = c.account();
            if (a.password == null || !a.password.equals(c.param("oldPassword"))) throw new ApiError(400, "原密码错误");
            a.password = c.need("newPassword");
            return BabymapServer.error(0, "密码修改成功");
        });
        server.on("POST", "rocker/register/vip", c -> {
            Account a = c.account();
            if (a.phoneNumber == null) throw new ApiError(400, "请先绑定手机号");
            if ("VIP".equals(a.level)) throw new ApiError(400, "您已是会员");
            a.level = "VIP";
            return BabymapServer.error(0, "开通成功");
        });
        server.on("POST", "rocker/accountProfile/uploadImage", c -> saveImage(c, c.account()));
        server.on("POST", "account/uploadProfileImage", c -> {
            Account a = c.account();
            a.imageUrl = saveImage(c, a);
            return a.imageUrl;
        });
        server.on("GET", "images/{name}", c -> {
            byte[] image = c.store.images.get(c.param("name"));
            if (image == null) throw new ApiError(404, "页面丢失了");
            return image;
        });
    }

    private static Object login(Call c) {
        String userId = c.need("userId");
        Account a = c.store.accountByPhone(userId);
        if (a == null) a = c.store.account(userId);
        if (a == null || a.password == null || !a.password.equals(c.param("password"))) {
            throw new ApiError(400, "用户名或密码错误");
        }
        return loginResponse(a, c.store.newToken(a));
    }

    /**
     * A known third-party account logs in. An unknown one is made here when the form brings its
     * profile (the city); otherwise the answer is DISABLED and the app registers it.
     */
    private static Object loginByThirdParty(Call c) {
        String origin = origin(c);
        String userId = c.need("userId");
        Account a = c.store.accountByThirdParty(origin, userId);
        if (a == null && c.param("city") == null) {
            Map<String, Object> disabled = new LinkedHashMap<>();
            disabled.put("status", "DISABLED");
            return disabled;
        }
        if (a == null) {
            a = c.store.newAccount(origin);
            a.thirdPartyId = userId;
            a.imageUrl = c.param("imageUrl");
            a.city = c.param("city");
            a.notes = c.param("notes");
            a.name = a.notes == null ? null : a.notes.split(";")[0];
        }
        return loginResponse(a, c.store.newToken(a));
    }

    private static Object resetPassword(Call c) {
        String phone = phone(c);
        Account a = c.store.accountByPhone(phone);
        if (a == null) throw new ApiError(400, "该手机号未注册");
        String password = c.need("password");
        checkCode(c, phone);
        a.password = password;
        return BabymapServer.error(0, "密码重置成功");
    }

    /** The G1 form: a phone with its SMS code and a password, or a third-party id. */
    private static Object addAccount(Call c) {
        String origin = origin(c);
        String userId = c.need("userId");
        Account a;
        if (origin.equals("MOBILE")) {
            String password = c.need("password");
            if (c.store.accountByPhone(userId) != null) throw new ApiError(400, "该手机号已注册");
            checkCode(c, userId);
            a = c.store.newAccount(origin);
            a.phoneNumber = userId;
            a.password = password;
        } else {
            if (c.store.accountByThirdParty(origin, userId) != null) throw new ApiError(400, "该帐号已注册");
            a = c.store.newAccount(origin);
            a.thirdPartyId = userId;
        }
        a.city = c.param("city");
        return loginResponse(a, c.store.newToken(a));
    }

    /**
     * The G2 form: a RegisterBody with the phone, the password and the profile. The app's body
     * carries no SMS code (its code step is a test stub), so none is asked here.
     */
    private static Object addMobileAccount(Call c) {
        String phone = c.need("mobileNumber");
        String password = c.need("password");
        if (c.store.accountByPhone(phone) != null) throw new ApiError(400, "该手机号已注册");
        Account a = c.store.newAccount("MOBILE");
        a.phoneNumber = phone;
        a.password = password;
        return registered(c, a);
    }

    private static Object addWechatAccount(Call c) {
        String unionId = c.need("unionId");
        if (c.store.accountByThirdParty("WECHAT", unionId) != null) throw new ApiError(400, "该帐号已注册");
        Account a = c.store.newAccount("WECHAT");
        a.thirdPartyId = unionId;
        a.imageUrl = c.param("imageUrl");
        a.notes = c.param("notes");
        return registered(c, a);
    }

    /** The profile a registration brings: name, city, babies, inviter and the boards chosen. */
    private static Object registered(Call c, Account a) {
        a.name = c.param("name");
        a.city = c.param("city");
        a.relationToBaby = c.param("relationshipToBabies");
        JsonElement babies = c.body == null ? null : c.body.get("babies");
        if (babies != null && babies.isJsonArray()) setBaby(a, babies.getAsJsonArray());
        Account inviter = c.param("inviter") == null ? null : inviter(c.store, c.intParam("inviter", 0));
        if (inviter != null) c.store.befriend(a, inviter);
        JsonElement chosen = c.body == null ? null : c.body.get("boardsInterested");
        List<String> ids = new ArrayList<>(c.lists.getOrDefault("boardsInterested", new ArrayList<>()));
        if (chosen != null && chosen.isJsonArray()) {
            for (JsonElement id : chosen.getAsJsonArray()) ids.add(id.getAsString());
        }
        for (String id : ids) {
            Store.Board interested = c.store.board(Long.parseLong(id));
            if (interested != null) PinApi.newBoard(c.store, a, interested.boardName, "ONE_DEGREE_OPEN");
        }
        return loginResponse(a, c.store.newToken(a));
    }

    private static Account inviter(Store store, int inviter) {
        for (Account a : store.accounts) {
            if (Integer.parseInt(a.userId) == inviter) return a;
        }
        return null;
    }

    private static void setBaby(Account a, JsonArray babies) {
        if (babies.size() == 0) return;
        JsonObject baby = babies.get(0).getAsJsonObject();
        if (baby.has("name")) a.babyName = baby.get("name").getAsString();
        if (baby.has("dob")) a.babyDob = baby.get("dob").getAsLong();
        if (baby.has("gender")) a.babyGender = baby.get("gender").getAsString();
    }

    private static Object updateAccountProfile(Call c) {
        Account a = c.account();
        if (c.param("userName") != null) a.name = c.param("userName");
        if (c.param("userImageUrl") != null) a.imageUrl = c.param("userImageUrl");
        if (c.param("babyName") != null) a.babyName = c.param("babyName");
        if (c.param("babyGender") != null) a.babyGender = c.param("babyGender");
        if (c.param("babyDob") != null) a.babyDob = c.longParam("babyDob");
        if (c.param("imageUrl") != null) a.babyImageUrl = c.param("imageUrl");
        if (c.param("relationToBaby") != null) a.relationToBaby = c.param("relationToBaby");
        return profile(a);
    }

    private static Object saveProfile(Call c) {
        Account a = c.account();
        String phone = c.param("phoneNumber");
        Account holder = c.store.accountByPhone(phone);
        if (holder != null && holder != a) throw new ApiError(400, "该手机号已被使用");
        if (phone != null) a.phoneNumber = phone;
        if (c.param("name") != null) a.name = c.param("name");
        if (c.param("imageUrl") != null) a.imageUrl = c.param("imageUrl");
        if (c.param("city") != null) a.city = c.param("city");
        if (c.param("relationshipToBabies") != null) a.relationToBaby = c.param("relationshipToBabies");
        JsonElement babies = c.body == null ? null : c.body.get("babies");
        if (babies != null && babies.isJsonArray()) setBaby(a, babies.getAsJsonArray());
        return profile(a);
    }

    /** Keeps the first image part and answers its address. */
    private static String saveImage(Call c, Account a) throws IOException {
        Store.Image image = c.files.isEmpty() ? null : c.store.addImage(a.userId + "-" + c.store.nextId(), c.files.get(0));
        if (image == null) throw new ApiError(400, "请选择图片");
        return c.base + image.url;
    }

    private static String phone(Call c) {
        String phone = c.need("phoneNumber");
        if (!phone.matches("1\\d{10}")) throw new ApiError(400, "请输入正确的手机号");
        return phone;
    }

    private static String origin(Call c) {
        String origin = c.need("origin");
        if (!Arrays.asList("MOBILE", "QQ", "WECHAT", "WEIBO").contains(origin)) throw new ApiError(400, "参数错误");
        return origin;
    }

    static void checkCode(Call c, String phone) {
        if (!c.store.useCode(phone, c.param("verifyCode"))) throw new ApiError(400, "验证码错误");
    }

    static Map<String, Object> loginResponse(Account a, String token) {
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("token", token);
        response.put("accountProfile", profile(a));
        response.put("status", a.babyName == null ? "MISSPROFILE" : "NORMAL");
        return response;
    }

    static Map<String, Object> profile(Account a) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("userId", a.userId);
        p.put("name", a.name);
        p.put("imageUrl", a.imageUrl);
        p.put("imageBackgroundUrl", a.imageBackgroundUrl);
        p.put("phoneNumber", a.phoneNumber);
        p.put("babyName", a.babyName);
        p.put("babyDob", a.babyDob);
        p.put("babyGender", a.babyGender);
        p.put("relationToBaby", a.relationToBaby);
        p.put("city", a.city);
        p.put("level", a.level);
        return p;
    }
}
