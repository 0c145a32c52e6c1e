/*
 * Registers HTTP routes on the server for activity and lesson order forms, order creation,
 * cancellation, payment and listing, vouchers, merchant and branch listings, feedback and the
 * version check, all reading and changing the Store that each Call carries. Creating a commerce
 * order takes its items off inventory at once, and expire puts them back. Once an unpaid order
 * passes ORDER_EXPIRES, refresh expires it, but only when that order is next looked up, listed or
 * counted. Payment takes two calls: pay records the channel and returns a charge built here, then
 * paid moves a READY_TO_PAY order to PAID without contacting any payment service. A voucher
 * likewise turns EXPIRED only when status reads it.
 */
package com.selsatix.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.selsatix.server.BabymapServer.ApiError;
import com.selsatix.server.BabymapServer.Call;
import com.selsatix.server.Store.Account;
import com.selsatix.server.Store.Activity;
import com.selsatix.server.Store.Branch;
import com.selsatix.server.Store.Commerce;
import com.selsatix.server.Store.Item;
import com.selsatix.server.Store.Lesson;
import com.selsatix.server.Store.Order;
import com.selsatix.server.Store.Voucher;
import com.selsatix.server.Store.VoucherOffer;

/**
 * Stand-in for the app's backend: merchants and categories, VIP activities, vouchers, orders and
 * their payment, feedback, welfare, share texts and the version check. Amounts are in cents; an
 * unpaid order expires after 30 minutes and gives its places back.
 */
class ShopApi {

    static final long ORDER_EXPIRES = 30 * 60 * 1000L;
    static final long DAY = 24 * 3600 * 1000L;

    static void register(BabymapServer server) {
        server.on("GET", "rocker/commerceCategories/{id}", c -> activity(c, false));
        server.on("GET", "activities/commerceCategories/{id}", c -> activity(c, true));
        server.on("POST", "rocker/orders/addOrder", c -> addOrder(c, c.longParam("commerceCategoryId")));
        server.on("POST", "orders/addOrder", c -> addOrder(c, c.longParam("activityId")));
        server.on("POST", "rocker/orders/addLessonOrder", ShopApi::addLessonOrder);
        server.on("POST", "rocker/orders/addLessonTryout", ShopApi::addLessonTryout);
        for (String root : new String[]{"", "rocker/"}) {
            server.on("GET", root + "orders/{orderNumber}", c -> order(c, ownOrder(c)));
        }
        server.on("DELETE", "rocker/orders/{orderNumber}", c -> {
            Order o = ownOrder(c);
            if (o.orderType.equals("LESSON_TRYOUT") && o.status.equals("PAID")) {
                // a trial booking costs nothing: cancelling it closes it as refunded
                o.status = "REFUNDED";
                return BabymapServer.error(0, "取消订单成功");
            }
            if (!o.status.equals("READY_TO_PAY")) throw new ApiError(400, "该订单不能取消");
            expire(c.store, o);
            return BabymapServer.error(0, "取消订单成功");
        });
        server.on("POST", "orders/updateOrderStatus/{orderNumber}", c -> {
            Order o = ownOrder(c);
            if (o.status.equals("READY_TO_PAY")) expire(c.store, o);
            return o.status;
        });
        server.on("POST", "payments/pay/{orderNumber}", c -> {
            Order o = ownOrder(c);
            String payType = c.need("payType");
            if (!payType.equals("wx") && !payType.equals("alipay")) throw new ApiError(400, "不支持的支付方式");
            if (!o.status.equals("READY_TO_PAY")) throw new ApiError(400, 1000, "订单已过期或已支付");
            o.payType = payType;
            Map<String, Object> charge = new LinkedHashMap<>();
            charge.put("id", "ch_" + o.orderNumber);
            charge.put("object", "charge");
            charge.put("order_no", o.orderNumber);
            charge.put("amount", o.total);
            charge.put("channel", payType);
            charge.put("currency", "cny");
            charge.put("paid", false);
            Map<String, Object> transaction = new LinkedHashMap<>();
            transaction.put("status", "SUCCESS");
            transaction.put("charge", BabymapServer.GSON.toJson(charge));
            return transaction;
        });
        server.on("POST", "payments/paid/{orderNumber}", c -> {
            Order o = ownOrder(c);
            if (o.payType == null || !o.status.equals("READY_TO_PAY")) throw new ApiError(400, "订单未发起支付");
            o.status = "PAID";
            return o.status;
        });
        server.on("GET", "orders/paySuccessed/{orderNumber}", c -> {
            Order o = ownOrder(c);
            if (!o.status.equals("PAID")) throw new ApiError(400, "订单未支付");
            Map<String, Object> share = new LinkedHashMap<>();
            share.put("shareTitle", "我报名了 " + o.title);
            share.put("shareDesc", String.join(" ", o.notes));
            share.put("shareImgUrl", null);
            share.put("bookmarkUrl", o.detailUrl);
            return share;
        });
        server.on("GET", "rocker/accountProfile/orders", c -> {
            Account a = c.account();
            String type = c.need("orderType");
            List<Object> list = new ArrayList<>();
            for (Order o : c.store.orders) {
                if (!o.userId.equals(a.userId) || !o.orderType.equals(type)) continue;
                refresh(c.store, o);
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("orderNumber", o.orderNumber);
                item.put("commerceCategoryTitle", o.title);
                item.put("createdTime", o.createdTime);
                item.put("attendTime", o.attendTimeSlot);
                item.put("babyName", o.babyName);
                item.put("phoneNumber", o.phoneNumber);
                item.put("remarks", o.remark);
                item.put("total", o.total);
                item.put("status", o.status);
                list.add(0, item);
            }
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("orders", PinApi.page(list, c.intParam("offset", 0), c.intParam("limit", 20)));
            return page;
        });

        server.on("POST", "rocker/vouchers/redeemByCode", c -> redeem(c, c.need("code")));
        server.on("POST", "rocker/vouchers/shared", c -> redeem(c, c.need("sharedUrl")));
        server.on("GET", "rocker/accountProfile/vouchers", ShopApi::vouchers);
        server.on("GET", "rocker/vouchers/agreements", c -> c.store.voucherAgreements);
        server.on("GET", "rocker/vouchers/redeem/lesson/{id}", c -> {
            Account a = c.account();
            Lesson l = lesson(c, c.longParam("id"));
            int left = available(c.store, a);
            int redeemed = Math.min(l.voucherMaxRedeemAmount, left);
            Map<String, Object> model = new LinkedHashMap<>();
            model.put("lessonCommerceId", l.lessonCommerceId);
            model.put("merchantTitle", l.merchantTitle);
            model.put("lessonDescription", l.lessonDescription);
            model.put("userPhoneNumber", a.phoneNumber);
            model.put("userName", a.name);
            model.put("lessonPrice", l.lessonPrice);
            model.put("voucherMaxRedeemAmount", l.voucherMaxRedeemAmount);
            model.put("voucherAmountRedeemed", redeemed);
            model.put("voucherAmountLeft", left - redeemed);
            return model;
        });
        server.on("GET", "rocker/vouchers/shareInfo", c -> {
            c.account();
            return c.store.voucherShareInfo;
        });
        server.on("GET", "rocker/accountProfile/vipShareInfo", c -> {
            c.account();
            return c.store.vipShareInfo;
        });

        server.on("GET", "rocker/home/recommendations", c -> {
            Map<String, Object> response = new LinkedHashMap<>();
            response.put("ageRangeFilter", c.store.ageRanges);
            response.put("recommendations", commerces(c, false, 0, "INTELLIGENT"));
            return response;
        });
        server.on("GET", "rocker/vip/commerces", c -> {
            List<Object> list = commerces(c, true, c.intParam("ageRangeIndex", 0),
                    c.param("orderOption") == null ? "INTELLIGENT" : c.param("orderOption"));
            Map<String, Object> response = new LinkedHashMap<>();
            response.put("ageRangeFilter", c.store.ageRanges);
            response.put("commerces", PinApi.page(list, c.intParam("offset", 0), c.intParam("limit", 10)));
            return response;
        });
        server.on("GET", "rocker/agencies/categories", c -> c.store.agencyCategories);
        server.on("GET", "rocker/agencies/categories/groupByTitle", c -> {
            String title = c.need("title");
            List<Object> list = new ArrayList<>();
            for (Branch b : branches(c, c.longParam("subCategoryId"), 0, 2)) {
                if (b.title.equals(title)) list.add(agency(c, b, "SINGLE", 1));
            }
            Map<String, Object> response = new LinkedHashMap<>();
            response.put("agencies", list);
            return response;
        });
        server.on("GET", "rocker/agencies/categories/{subCategoryId}", c -> {
            long sub = c.longParam("subCategoryId");
            List<Branch> branches = branches(c, sub, c.intParam("ageRangeIndex", 0), c.intParam("orderOptionIndex", 0));
            List<Object> list = new ArrayList<>();
            List<String> titles = new ArrayList<>();
            for (Branch b : branches) {
                if (titles.contains(b.title)) continue;
                titles.add(b.title);
                int count = 0;
                for (Branch other : branches) {
                    if (other.title.equals(b.title)) count++;
                }
                list.add(agency(c, b, count > 1 ? "GROUP" : "SINGLE", count));
            }
            Map<String, Object> response = new LinkedHashMap<>();
            response.put("subCategoryId", sub);
            response.put("ageRangeFilter", c.store.ageRanges);
            response.put("orderOptions", c.store.orderOptions);
            response.put("agencies", PinApi.page(list, c.intParam("offset", 0), c.intParam("limit", 20)));
            return response;
        });
        server.on("GET", "rocker/accountProfile/flexWelfares", c -> c.store.welfares);
        server.on("POST", "rocker/feedback", c -> {
            Account a = c.viewer();
            c.store.feedbacks.add(new String[]{a == null ? null : a.userId, c.param("contactInfo"), c.need("feedbackMessage")});
            return BabymapServer.error(0, "提交成功");
        });
        server.on("GET", "home/checkVersionAndroid", c -> {
            Map<String, Object> version = c.store.appVersion;
            boolean newer = ((Number) version.get("versionCode")).intValue() > c.intParam("currentVersion", 0);
            if (!newer) return null;
            // The new version downloads from this server, which serves it below.
            Map<String, Object> answer = new LinkedHashMap<>(version);
            answer.put("downloadUrl", c.base + "download/" + version.get("fileName"));
            return answer;
        });
        server.on("GET", "download/{fileName}", c -> {
            if (!c.need("fileName").equals(c.store.appVersion.get("fileName"))) throw new ApiError(404, "文件不存在");
            return "selsatix version " + ((Number) c.store.appVersion.get("versionCode")).intValue();
        });
    }

    static Activity findActivity(Call c, long id) {
        for (Activity a : c.store.activities) {
            if (a.commerceCategoryId == id) return a;
        }
        throw new ApiError(404, 1000, "活动不存在");
    }

    /** The order form of an activity; the app's library form names the id activityId. */
    private static Object activity(Call c, boolean library) {
        Activity a = findActivity(c, c.longParam("id"));
        Account viewer = c.viewer();
        Map<String, Object> information = new LinkedHashMap<>();
        int inventory = 0;
        int max = 0;
        for (Item item : a.availableCommerce) {
            inventory += item.inventory;
            max = Math.max(max, item.maxOrderPerPerson);
        }
        information.put("commerceUnitName", a.commerceUnitName);
        information.put("maxOrderUnitsPerPerson", max);
        information.put("commerceUnitInventory", inventory);
        Map<String, Object> slots = new LinkedHashMap<>();
        slots.put("timeslotsType", a.timeslotsType);
        slots.put("timeslots", a.timeslots);
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put(library ? "activityId" : "commerceCategoryId", a.commerceCategoryId);
        detail.put("information", information);
        detail.put("availableTimeSlots", slots);
        detail.put("userPhoneNumber", viewer == null ? null : viewer.phoneNumber);
        detail.put("userName", viewer == null ? null : viewer.name);
        detail.put("userMetaInputs", a.userMetaInputs);
        detail.put("availableCommerce", a.availableCommerce);
        if (library) {
            detail.put("hasCashCoupon", false);
            detail.put("activityTheme", a.title);
            detail.put("activityAddress", a.address);
            detail.put("activityTimeSlot", a.timeSlot);
        }
        return detail;
    }

    /** A phone other than the account's own needs the SMS code sent to it. */
    private static void checkPhone(Call c, Account a, String phone) {
        if (!phone.equals(a.phoneNumber)) AccountApi.checkCode(c, phone);
    }

    private static Object addOrder(Call c, long activityId) {
        Account a = c.account();
        Activity activity = findActivity(c, activityId);
        String name = c.need("name");
        String phone = c.need("phoneNumber");
        long slot = c.longParam("attendTimeSlot");
        boolean slotFound = false;
        // The forms send the start of the chosen day: it must overlap one of the time slots.
        for (Map<String, Long> s : activity.timeslots) {
            slotFound |= slot < s.get("endTime") && slot + DAY > s.get("startTime");
        }
        if (!slotFound) throw new ApiError(400, "请选择活动时间");
        JsonElement reserve = c.body == null ? null : c.body.get("commerceTryToReserve");
        if (reserve == null || !reserve.isJsonArray() || reserve.getAsJsonArray().size() == 0) throw new ApiError(400, "请选择商品");
        Order o = newOrder(c, a, "COMMERCE", activity.title);
        for (JsonElement e : reserve.getAsJsonArray()) {
            long commerceId = e.getAsJsonObject().get("commerceId").getAsLong();
            int count = e.getAsJsonObject().get("reserveNumber").getAsInt();
            Item item = null;
            for (Item i : activity.availableCommerce) {
                if (i.commerceId == commerceId) item = i;
            }
            if (item == null || count <= 0) throw new ApiError(400, "商品不存在");
            if (item.vipOnly && !"VIP".equals(a.level)) throw new ApiError(400, "该商品仅限会员购买");
            if (count > item.inventory) throw new ApiError(400, item.commerceName + " 余量不足");
            if (count + ordered(c.store, a, activityId, commerceId) > item.maxOrderPerPerson) {
                throw new ApiError(400, item.commerceName + " 每人最多 " + item.maxOrderPerPerson + " 份");
            }
            Map<String, Object> line = new LinkedHashMap<>();
            line.put("commerceId", commerceId);
            line.put("commerceName", item.commerceName);
            line.put("count", count);
            line.put("price", item.price);
            line.put("finalPrice", item.price * count);
            o.commerceReserved.add(line);
            o.total += item.price * count;
        }
        checkPhone(c, a, phone);
        for (Map<String, Object> line : o.commerceReserved) {
            for (Item i : activity.availableCommerce) {
                if (i.commerceId == (long) line.get("commerceId")) i.inventory -= (int) line.get("count");
            }
        }
        o.commerceCategoryId = activityId;
        o.orginalTotal = o.total;
        o.name = name;
        o.phoneNumber = phone;
        o.remark = c.param("remark");
        o.attendTimeSlot = slot;
        o.detailUrl = activity.detailUrl;
        o.notes.add(activity.address);
        o.notes.add(activity.timeSlot);
        JsonElement metas = c.body.get("userMetaInputs");
        if (metas != null && metas.isJsonArray()) {
            for (JsonElement meta : metas.getAsJsonArray()) {
                for (Store.KeyValue known : activity.userMetaInputs) {
                    if (known.key != meta.getAsJsonObject().get("key").getAsLong()) continue;
                    Map<String, Object> input = new LinkedHashMap<>();
                    input.put("key", known.value);
                    input.put("value", meta.getAsJsonObject().get("value").getAsString());
                    o.userMetaInputs.add(input);
                }
            }
        }
        if (o.total <= 0) o.status = "PAID";
        c.store.orders.add(o);
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("status", "SUCCESS");
        response.put("orderNumber", o.orderNumber);
        response.put("orderModel", order(c, o));
        return response;
    }

    private static Object addLessonOrder(Call c) {
        Account a = c.account();
        Lesson l = lesson(c, c.longParam("commerceLessonId"));
        String name = c.need("name");
        String phone = c.need("phoneNumber");
        int redeem = c.intParam("voucherAmountRedeemed", 0);
        if (redeem < 0 || redeem > l.voucherMaxRedeemAmount || redeem > available(c.store, a)) throw new ApiError(400, "代金券金额超出可用额度");
        checkPhone(c, a, phone);
        Order o = newOrder(c, a, "LESSON", l.merchantTitle);
        o.name = name;
        o.phoneNumber = phone;
        o.remark = c.param("remark");
        o.notes.addAll(l.lessonDescription);
        o.orginalTotal = l.lessonPrice;
        for (Voucher v : c.store.vouchers) {
            if (o.totalDiscount >= redeem) break;
            if (v.userId.equals(a.userId) && status(v).equals("AVAILABLE")) {
                v.status = "REDEEMED";
                o.totalDiscount += v.value;
            }
        }
        o.total = Math.max(0, o.orginalTotal - o.totalDiscount);
        if (o.total <= 0) o.status = "PAID";
        c.store.orders.add(o);
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("status", "SUCCESS");
        response.put("orderNumber", o.orderNumber);
        return response;
    }

    private static Object addLessonTryout(Call c) {
        Account a = c.account();
        String phone = c.need("mobileNumber");
        String babyName = c.need("babyName");
        String merchant = c.need("merchantId");
        checkPhone(c, a, phone);
        Order o = newOrder(c, a, "LESSON_TRYOUT", merchant);
        o.merchantId = merchant;
        o.babyName = babyName;
        o.phoneNumber = phone;
        o.remark = c.param("remarks");
        o.status = "PAID";
        c.store.orders.add(o);
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("status", "SUCCESS");
        response.put("orderNumber", o.orderNumber);
        return response;
    }

    private static Order newOrder(Call c, Account a, String type, String title) {
        Order o = new Order();
        o.orderNumber = "BM" + System.currentTimeMillis() % 100000000 + c.store.nextId();
        o.userId = a.userId;
        o.orderType = type;
        o.title = title;
        o.createdTime = System.currentTimeMillis();
        return o;
    }

    private static int ordered(Store store, Account a, long activityId, long commerceId) {
        int count = 0;
        for (Order o : store.orders) {
            refresh(store, o);
            if (!o.userId.equals(a.userId) || o.commerceCategoryId != activityId || o.status.equals("EXPIRED")) continue;
            for (Map<String, Object> line : o.commerceReserved) {
                if ((long) line.get("commerceId") == commerceId) count += (int) line.get("count");
            }
        }
        return count;
    }

    private static Order ownOrder(Call c) {
        Account a = c.account();
        String number = c.need("orderNumber");
        for (Order o : c.store.orders) {
            if (o.orderNumber.equals(number) && o.userId.equals(a.userId)) {
                refresh(c.store, o);
                return o;
            }
        }
        throw new ApiError(404, 1000, "订单不存在");
    }

    /** An unpaid order past its time expires. */
    private static void refresh(Store store, Order o) {
        if (o.status.equals("READY_TO_PAY") && System.currentTimeMillis() > o.createdTime + ORDER_EXPIRES) expire(store, o);
    }

    /** Expires an unpaid order and gives its places back. */
    private static void expire(Store store, Order o) {
        o.status = "EXPIRED";
        for (Activity a : store.activities) {
            if (a.commerceCategoryId != o.commerceCategoryId) continue;
            for (Map<String, Object> line : o.commerceReserved) {
                for (Item i : a.availableCommerce) {
                    if (i.commerceId == (long) line.get("commerceId")) i.inventory += (int) line.get("count");
                }
            }
        }
    }

    /** An order in the fields of both of the app's order models. */
    private static Map<String, Object> order(Call c, Order o) {
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("orderNumber", o.orderNumber);
        order.put("orderType", o.orderType);
        order.put("status", o.status);
        order.put("commerceCategoryTitle", o.title);
        order.put("commerceCategoryNotes", o.notes);
        order.put("commerceCategoryDetailUrl", o.detailUrl);
        order.put("commerceReserved", o.commerceReserved);
        order.put("createdTime", o.createdTime);
        order.put("attendTimeSlot", o.attendTimeSlot);
        order.put("expires", o.status.equals("READY_TO_PAY") ? o.createdTime + ORDER_EXPIRES - System.currentTimeMillis() : 0);
        order.put("name", o.name);
        order.put("phoneNumber", o.phoneNumber);
        order.put("remark", o.remark);
        order.put("orginalTotal", o.orginalTotal);
        order.put("orderTotal", o.orginalTotal);
        order.put("totalDiscount", o.totalDiscount);
        order.put("cashCouponAmount", o.totalDiscount);
        order.put("total", o.total);
        order.put("favorableModels", new ArrayList<>());
        order.put("payType", o.payType);
        order.put("userMetaInputs", o.userMetaInputs);
        return order;
    }

    private static Lesson lesson(Call c, long id) {
        for (Lesson l : c.store.lessons) {
            if (l.lessonCommerceId == id) return l;
        }
        throw new ApiError(404, 1000, "课程不存在");
    }

    static String status(Voucher v) {
        if (v.status.equals("AVAILABLE") && v.expires < System.currentTimeMillis()) v.status = "EXPIRED";
        return v.status;
    }

    static int available(Store store, Account a) {
        int sum = 0;
        for (Voucher v : store.vouchers) {
            if (v.userId.equals(a.userId) && status(v).equals("AVAILABLE")) sum += v.value;
        }
        return sum;
    }

    /** Hands out an offer's vouchers, once per account. */
    private static Object redeem(Call c, String code) {
        Account a = c.account();
        VoucherOffer offer = null;
        for (VoucherOffer o : c.store.voucherOffers) {
            if (code.equals(o.code) || code.endsWith("/" + o.code)) offer = o;
        }
        if (offer == null) throw new ApiError(400, "兑换码无效");
        if (!offer.redeemedBy.add(a.userId)) throw new ApiError(400, "已经领取过了");
        Voucher first = null;
        for (int i = 0; i < offer.units; i++) {
            Voucher v = new Voucher();
            v.voucherId = c.store.nextId();
            v.userId = a.userId;
            v.value = offer.value;
            v.receivedTime = System.currentTimeMillis();
            v.expires = v.receivedTime + offer.validDays * DAY;
            c.store.vouchers.add(v);
            if (first == null) first = v;
        }
        Map<String, Object> description = new LinkedHashMap<>();
        description.put("title", offer.title);
        description.put("description", offer.description);
        description.put("redeemedVoucher", first);
        description.put("voucherUnits", offer.units);
        return description;
    }

    private static Object vouchers(Call c) {
        Account a = c.account();
        Map<String, Object> profile = new LinkedHashMap<>();
        String[] states = {"AVAILABLE", "REDEEMED", "EXPIRED"};
        String[] names = {"Available", "Redeemed", "Expired"};
        for (int i = 0; i < states.length; i++) {
            List<Voucher> list = new ArrayList<>();
            int total = 0;
            for (Voucher v : c.store.vouchers) {
                if (v.userId.equals(a.userId) && status(v).equals(states[i])) {
                    list.add(v);
                    total += v.value;
                }
            }
            profile.put("totalValueOf" + names[i] + "Vouchers", total);
            profile.put(names[i].toLowerCase() + "Vouchers", list);
        }
        return profile;
    }

    /** Meters between two points, or 0 where the app sends no location. */
    static int distance(double lon1, double lat1, double lon2, double lat2) {
        if (lon1 == 0 && lat1 == 0) return 0;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return (int) (6371000 * 2 * Math.asin(Math.sqrt(h)));
    }

    /** Activities of the city (VIP ones only where asked) for an age range, in the sort asked. */
    private static List<Object> commerces(Call c, boolean vipOnly, int ageRange, String sort) {
        String city = c.need("city");
        double lon = c.doubleParam("longitude");
        double lat = c.doubleParam("latitude");
        List<Commerce> list = new ArrayList<>();
        for (Commerce m : c.store.commerces) {
            if (m.city.equals(city) && (!vipOnly || m.vipOnly) && (ageRange == 0 || m.filterMetaForAge.contains(ageRange))) list.add(m);
        }
        if (sort.equals("DISTANCE")) {
            list.sort(Comparator.comparingInt(m -> distance(lon, lat, m.longitude, m.latitude)));
        } else if (sort.equals("PUBLISH_DATETIME")) {
            list.sort(Comparator.comparingInt(m -> m.displayOrderByPublishDate));
        } else {
            list.sort(Comparator.comparingInt(m -> m.defaultDisplayOrder));
        }
        List<Object> models = new ArrayList<>();
        for (Commerce m : list) {
            JsonObject model = BabymapServer.GSON.toJsonTree(m).getAsJsonObject();
            model.remove("city");
            model.remove("longitude");
            model.remove("latitude");
            model.addProperty("distanceTag", distance(lon, lat, m.longitude, m.latitude));
            models.add(model);
        }
        return models;
    }

    /** The branches of a sub-category in the city for an age range: 0 as listed, 1 newest, 2 nearest. */
    private static List<Branch> branches(Call c, long subCategoryId, int ageRange, int order) {
        String city = c.need("city");
        double lon = c.doubleParam("longitude");
        double lat = c.doubleParam("latitude");
        List<Branch> list = new ArrayList<>();
        for (Branch b : c.store.branches) {
            if (b.subCategoryId == subCategoryId && b.city.equals(city) && (ageRange == 0 || b.ages.contains(ageRange))) {
                list.add(order == 2 ? 0 : list.size(), b);
            }
        }
        if (order == 1) list.sort(Comparator.comparingInt(b -> distance(lon, lat, b.longitude, b.latitude)));
        return list;
    }

    private static Map<String, Object> agency(Call c, Branch b, String type, int branches) {
        Map<String, Object> agency = new LinkedHashMap<>();
        agency.put("agencyType", type);
        agency.put("title", b.title);
        agency.put("imageUrl", b.imageUrl);
        agency.put("specialtyTag", b.specialtyTag);
        agency.put("branchNumberTag", branches > 1 ? branches + "家分店" : null);
        agency.put("geoPositionTag", b.geoPositionTag);
        agency.put("ageRangeTag", b.ageRangeTag);
        agency.put("distanceTag", distance(c.doubleParam("longitude"), c.doubleParam("latitude"), b.longitude, b.latitude));
        agency.put("targetDetailsUrl", b.targetDetailsUrl);
        return agency;
    }
}
