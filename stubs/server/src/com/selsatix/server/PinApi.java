package com.selsatix.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.selsatix.server.BabymapServer.ApiError;
import com.selsatix.server.BabymapServer.Call;
import com.selsatix.server.Store.Account;
import com.selsatix.server.Store.Board;
import com.selsatix.server.Store.Comment;
import com.selsatix.server.Store.FriendMessage;
import com.selsatix.server.Store.Image;
import com.selsatix.server.Store.Notification;
import com.selsatix.server.Store.Pin;

/**
 * Stand-in for the app's backend: boards, pins, comments, thumbs-up, the home feed, friends,
 * friend requests, notifications and system messages. Pins and boards are seen by the privacy
 * level against the friend distance; lists are paged by page index, 20 a page.
 */
class PinApi {

    static final int PAGE = 20;
    static final List<String> LEVELS = Arrays.asList("PRIVATE", "ONE_DEGREE_OPEN", "TWO_DEGREE_OPEN", "PUBLIC");

    static void register(BabymapServer server) {
        server.on("GET", "boards/myPage", PinApi::myPage);
        server.on("GET", "boards/notifications", PinApi::notifications);
        server.on("POST", "boards/notifications/deleteAll", c -> {
            Account a = c.account();
            c.store.notifications.removeIf(n -> n.userId.equals(a.userId));
            return null;
        });
        server.on("POST", "boards/notifications/{notificationId}/delete", c -> {
            Account a = c.account();
            long id = c.longParam("notificationId");
            if (!c.store.notifications.removeIf(n -> n.notificationId == id && n.userId.equals(a.userId))) {
                throw new ApiError(404, "通知不存在");
            }
            return null;
        });
        server.on("GET", "boards/systemMessages", c -> {
            Account a = c.account();
            List<Object> list = new ArrayList<>();
            for (Store.SystemMessage m : c.store.systemMessages) {
                if (!a.deletedSystemMessages.contains(m.messageId)) list.add(m);
            }
            return list;
        });
        server.on("POST", "boards/systemMessage/{messageId}/delete", c -> {
            c.account().deletedSystemMessages.add(c.intParam("messageId", 0));
            return null;
        });
        server.on("POST", "boards/uploadBoard", PinApi::saveBoard);
        server.on("POST", "boards/{boardId}/delete", c -> {
            Account a = c.account();
            Board b = ownBoard(c, c.longParam("boardId"));
            c.store.boards.remove(b);
            for (Pin p : c.store.pinsOfBoard(b.boardId)) deletePin(c.store, p);
            List<Object> boards = new ArrayList<>();
            for (Board other : c.store.boards) {
                if (other.authorUserId.equals(a.userId)) boards.add(board(c, other, a, 0, 4));
            }
            Map<String, Object> response = new LinkedHashMap<>();
            response.put("myBoards", boards);
            return response;
        });
        server.on("GET", "boards/{boardId}", c -> {
            Account viewer = c.viewer();
            Board b = c.store.board(c.longParam("boardId"));
            if (b == null) throw new ApiError(404, 1000, "该画板已删除");
            if (!open(b.privacyLevel, c.store.distance(viewer, b.authorUserId))) throw new ApiError(403, 1000, "无权查看");
            return board(c, b, viewer, c.intParam("offset", 0), c.intParam("limit", PAGE));
        });

        server.on("GET", "connections/mainPage", c -> {
            Account a = c.account();
            List<Object> friends = new ArrayList<>();
            for (String id : a.friends) {
                Account f = c.store.account(id);
                Map<String, Object> friend = new LinkedHashMap<>();
                friend.put("friendUserId", f.userId);
                friend.put("friendName", f.name);
                friend.put("imageUrl", f.imageUrl);
                friend.put("gender", "FATHER".equals(f.relationToBaby) ? "MALE" : "MOTHER".equals(f.relationToBaby) ? "FEMALE" : null);
                friend.put("babyList", f.babyName == null ? new ArrayList<>() : Arrays.asList(baby(f)));
                friends.add(friend);
            }
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("newMessageCount", waitingMessages(c.store, a));
            page.put("friendList", friends);
            return page;
        });
        server.on("GET", "connections/invittingFriend", c -> {
            Account a = c.account();
            List<Object> list = new ArrayList<>();
            for (String id : a.friends) {
                Account f = c.store.account(id);
                List<Object> having = new ArrayList<>();
                for (String id2 : f.friends) {
                    Account f2 = c.store.account(id2);
                    if (f2 == a || a.friends.contains(id2)) continue;
                    Map<String, Object> invitee = new LinkedHashMap<>();
                    invitee.put("friendUserId", f2.userId);
                    invitee.put("friendName", f2.name);
                    invitee.put("imageUrl", f2.imageUrl);
                    having.add(invitee);
                }
                Map<String, Object> friend = new LinkedHashMap<>();
                friend.put("friendUserId", f.userId);
                friend.put("friendName", f.name);
                friend.put("havingFriendList", having);
                list.add(friend);
            }
            return list;
        });
        server.on("GET", "connections/messages", c -> {
            Account a = c.account();
            List<Object> list = new ArrayList<>();
            for (FriendMessage m : c.store.friendMessages) {
                if (!m.receiverUserId.equals(a.userId)) continue;
                Account requester = c.store.account(m.requesterUserId);
                Account through = c.store.account(m.oneDegreeFriendUserId);
                Map<String, Object> message = new LinkedHashMap<>();
                message.put("messageId", m.messageId);
                message.put("content", requester.name + " 想加你为好友");
                message.put("createdTime", m.createdTime);
                message.put("imageUrl", requester.imageUrl);
                message.put("inviteeName", requester.name);
                message.put("inviteeUserId", requester.userId);
                message.put("oneDegreeFriendName", through == null ? null : through.name);
                message.put("status", m.status);
                list.add(message);
            }
            return list;
        });
        server.on("POST", "connections/messages/{messageId}/delete", c -> {
            Account a = c.account();
            c.store.friendMessages.remove(message(c, a));
            return null;
        });
        server.on("POST", "connections/messages/{messageId}/update", c -> {
            Account a = c.account();
            FriendMessage m = message(c, a);
            if (!m.status.equals("WAITING_ACCEPTANCE")) throw new ApiError(400, "已经是好友了");
            m.status = "ACCEPTED";
            c.store.befriend(a, c.store.account(m.requesterUserId));
            return null;
        });
        server.on("POST", "connections/addMessageAfterInvitting", c -> {
            Account a = c.account();
            Account through = c.store.account(c.need("oneDegreeFriendUserId"));
            Account invitee = c.store.account(c.need("inviteeUserId"));
            if (through == null || invitee == null || !a.friends.contains(through.userId) || !through.friends.contains(invitee.userId)) {
                throw new ApiError(400, "只能通过好友添加好友的好友");
            }
            if (invitee == a || a.friends.contains(invitee.userId)) throw new ApiError(400, "已经是好友了");
            for (FriendMessage m : c.store.friendMessages) {
                if (m.requesterUserId.equals(a.userId) && m.receiverUserId.equals(invitee.userId) && m.status.equals("WAITING_ACCEPTANCE")) {
                    throw new ApiError(400, "已发送过邀请");
                }
            }
            FriendMessage m = new FriendMessage();
            m.messageId = c.store.nextId();
            m.receiverUserId = invitee.userId;
            m.requesterUserId = a.userId;
            m.oneDegreeFriendUserId = through.userId;
            m.createdTime = System.currentTimeMillis();
            c.store.friendMessages.add(0, m);
            return null;
        });
        server.on("POST", "connections/{friendUserId}/delete", c -> {
            Account a = c.account();
            Account f = c.store.account(c.need("friendUserId"));
            if (f == null || !a.friends.remove(f.userId)) throw new ApiError(400, "不是好友");
            f.friends.remove(a.userId);
            return null;
        });

        server.on("GET", "home/pins", PinApi::homePins);
        server.on("GET", "register/fetchRegistrationBoards", c -> {
            Map<String, Object> response = new LinkedHashMap<>();
            List<Object> recommended = new ArrayList<>();
            List<String> names = new ArrayList<>();
            for (Board b : c.store.boards) {
                if (b.privacyLevel.equals("TWO_DEGREE_OPEN") && !names.contains(b.boardName)) {
                    names.add(b.boardName);
                    recommended.add(boardModel(c, b));
                }
            }
            response.put("boardsChosenByFriend", new ArrayList<>());
            response.put("boardsRecommended", recommended);
            return response;
        });

        server.on("POST", "pins/uploadPin", PinApi::uploadPin);
        server.on("POST", "pins/preOperationForWebUrl", c -> {
            c.account();
            c.need("url");
            return null;
        });
        server.on("GET", "pins/getBoardsAvailable", c -> boardModels(c, c.account(), -1));
        server.on("GET", "pins/getBoardsForPostPin", c -> {
            Account a = c.account();
            visiblePin(c, c.need("parentPinId"));
            return boardModels(c, a, -1);
        });
        server.on("GET", "pins/getPinsForPostPin", c -> {
            Account a = c.account();
            Pin parent = visiblePin(c, c.need("parentPinId"));
            Board b = ownBoard(c, c.longParam("boardId"));
            List<Object> cards = new ArrayList<>();
            for (Pin p : c.store.pinsOfBoard(b.boardId)) {
                if (p != parent && p.parentPinId == null) cards.add(card(c, p, a));
            }
            return pins(cards, c.intParam("offset", 0), PAGE);
        });
        server.on("GET", "pins/getOfficialPins", c -> {
            Account viewer = c.viewer();
            List<Object> cards = new ArrayList<>();
            for (Pin p : c.store.pins) {
                if (p.pinType.equals("OFFICIAL")) cards.add(0, card(c, p, viewer));
            }
            Map<String, Object> response = new LinkedHashMap<>();
            response.put("officialPinList", page(cards, c.intParam("offset", 0), PAGE));
            return response;
        });
        server.on("POST", "pins/repin/{rootRepinId}", PinApi::repin);
        server.on("GET", "pins/{pinId}", c -> detail(c, visiblePin(c, c.need("pinId")), c.viewer(), c.intParam("offset", 0)));
        server.on("POST", "pins/{pinId}/delete", c -> {
            deletePin(c.store, ownPin(c, c.need("pinId")));
            return null;
        });
        server.on("POST", "pins/{parentPinId}/postPin", c -> {
            Account a = c.account();
            Pin parent = visiblePin(c, c.need("parentPinId"));
            Pin p = ownPin(c, c.need("pinId"));
            if (p == parent || p.parentPinId != null) throw new ApiError(400, "该帖子已关联");
            p.parentPinId = parent.pinId;
            c.store.notify(parent, a, a.name + " 关联了你的帖子");
            return card(c, p, a);
        });
        server.on("POST", "pins/{pinId}/relievePostRelation", c -> {
            Account a = c.account();
            Pin p = c.store.pin(c.need("pinId"));
            Pin parent = c.store.pin(c.need("parentPinId"));
            if (p == null || parent == null || !parent.pinId.equals(p.parentPinId)) throw new ApiError(400, "该帖子未关联");
            if (!p.authorUserId.equals(a.userId) && !parent.authorUserId.equals(a.userId)) throw new ApiError(403, "无权操作");
            p.parentPinId = null;
            return boardEdit(c, p, a);
        });
        server.on("POST", "pins/{pinId}/thumbsUp", c -> {
            Account a = c.account();
            Pin p = visiblePin(c, c.need("pinId"));
            boolean up = !p.thumbsUp.remove(a.userId);
            if (up) {
                p.thumbsUp.add(a.userId);
                c.store.notify(p, a, a.name + " 赞了你的帖子");
            }
            Map<String, Object> response = new LinkedHashMap<>();
            response.put("hasThumbsUp", up);
            return response;
        });
        server.on("POST", "pins/{pinId}/toComment", c -> {
            Account a = c.account();
            Pin p = visiblePin(c, c.need("pinId"));
            Comment comment = new Comment();
            comment.commentId = c.store.nextId();
            comment.pinId = p.pinId;
            comment.authorUserId = a.userId;
            comment.replyToUserId = c.param("replyToUserId");
            comment.content = c.need("content");
            comment.createdTime = System.currentTimeMillis();
            c.store.comments.add(comment);
            c.store.notify(p, a, a.name + " 评论了你的帖子: " + comment.content);
            return comments(c, p, a, 0);
        });
        server.on("GET", "pins/{pinId}/comments", c -> comments(c, visiblePin(c, c.need("pinId")), c.viewer(), c.intParam("offset", 0)));
        server.on("POST", "pins/{commentId}/deleteComment", c -> {
            Account a = c.account();
            int id = c.intParam("commentId", 0);
            for (Comment comment : c.store.comments) {
                if (comment.commentId != id) continue;
                Pin p = c.store.pin(comment.pinId);
                if (!comment.authorUserId.equals(a.userId) && !p.authorUserId.equals(a.userId)) throw new ApiError(403, "无权删除");
                c.store.comments.remove(comment);
                return null;
            }
            throw new ApiError(404, "评论不存在");
        });
        server.on("GET", "pins/{pinId}/getThumbsUpList", c -> {
            Account viewer = c.viewer();
            Pin p = visiblePin(c, c.need("pinId"));
            List<Object> list = new ArrayList<>();
            for (String id : p.thumbsUp) {
                Account u = c.store.account(id);
                Map<String, Object> user = new LinkedHashMap<>();
                user.put("userId", u.userId);
                user.put("name", u.name);
                user.put("imageUrl", u.imageUrl);
                user.put("friendDistance", c.store.distance(viewer, u.userId));
                list.add(0, user);
            }
            Map<String, Object> response = new LinkedHashMap<>();
            response.put("thumbsUpAccountList", page(list, c.intParam("offset", 0), PAGE));
            return response;
        });
        server.on("GET", "pins/{pinId}/modifyBoard", c -> boardEdit(c, ownPin(c, c.need("pinId")), c.account()));
        server.on("POST", "pins/{pinId}/saveChosenBoard", c -> {
            Account a = c.account();
            Pin p = ownPin(c, c.need("pinId"));
            p.boardId = ownBoard(c, c.longParam("newBoardId")).boardId;
            return detail(c, p, a, 0);
        });
        server.on("POST", "pins/{pinId}/tipOff", c -> {
            Account a = c.account();
            visiblePin(c, c.need("pinId")).tipOffs.add(a.userId + ": " + c.need("contentType"));
            return null;
        });
    }

    static boolean open(String level, int distance) {
        int index = LEVELS.indexOf(level);
        return distance == 0 || index == 3 || distance <= index;
    }

    static boolean visible(Store store, Pin p, Account viewer) {
        int distance = store.distance(viewer, p.authorUserId);
        Board b = store.board(p.boardId);
        return open(p.privacyLevel, distance) && (b == null || open(b.privacyLevel, distance) || p.pinType.equals("OFFICIAL"));
    }

    static Pin visiblePin(Call c, String pinId) {
        Pin p = c.store.pin(pinId);
        if (p == null) throw new ApiError(404, 1000, "该帖子已删除");
        if (!visible(c.store, p, c.viewer())) throw new ApiError(403, 1000, "无权查看");
        return p;
    }

    static Pin ownPin(Call c, String pinId) {
        Account a = c.account();
        Pin p = c.store.pin(pinId);
        if (p == null) throw new ApiError(404, 1000, "该帖子已删除");
        if (!p.authorUserId.equals(a.userId)) throw new ApiError(403, "无权操作");
        return p;
    }

    static Board ownBoard(Call c, long boardId) {
        Account a = c.account();
        Board b = c.store.board(boardId);
        if (b == null) throw new ApiError(404, 1000, "该画板已删除");
        if (!b.authorUserId.equals(a.userId)) throw new ApiError(403, "无权操作");
        return b;
    }

    static Board newBoard(Store store, Account a, String name, String privacyLevel) {
        Board b = new Board();
        b.boardId = store.nextId();
        b.authorUserId = a.userId;
        b.boardName = name;
        b.privacyLevel = privacyLevel;
        store.boards.add(b);
        return b;
    }

    static void deletePin(Store store, Pin p) {
        store.pins.remove(p);
        store.comments.removeIf(comment -> comment.pinId.equals(p.pinId));
        store.notifications.removeIf(n -> p.pinId.equals(n.targetPinId));
        for (Pin other : store.pins) {
            if (p.pinId.equals(other.parentPinId)) other.parentPinId = null;
        }
    }

    static int waitingMessages(Store store, Account a) {
        int count = 0;
        for (FriendMessage m : store.friendMessages) {
            if (m.receiverUserId.equals(a.userId) && m.status.equals("WAITING_ACCEPTANCE")) count++;
        }
        return count;
    }

    static FriendMessage message(Call c, Account a) {
        int id = c.intParam("messageId", 0);
        for (FriendMessage m : c.store.friendMessages) {
            if (m.messageId == id && m.receiverUserId.equals(a.userId)) return m;
        }
        throw new ApiError(404, "消息不存在");
    }

    static <T> List<T> page(List<T> list, int page, int size) {
        int from = Math.min(list.size(), Math.max(0, page) * size);
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    static Map<String, Object> pins(List<Object> cards, int page, int size) {
        Map<String, Object> pagination = new LinkedHashMap<>();
        pagination.put("pins", page(cards, page, size));
        return pagination;
    }

    static String url(Call c, String path) {
        return path == null || path.startsWith("http") ? path : c.base + path;
    }

    static Map<String, Object> baby(Account a) {
        Map<String, Object> baby = new LinkedHashMap<>();
        baby.put("name", a.babyName);
        baby.put("dob", a.babyDob);
        baby.put("gender", a.babyGender);
        baby.put("imageUrl", a.babyImageUrl);
        long years = (System.currentTimeMillis() - a.babyDob) / (365L * 24 * 3600 * 1000);
        baby.put("age", a.babyDob == 0 ? null : years + "岁");
        return baby;
    }

    /** A pin as the cards show it (PinModel). */
    static Map<String, Object> card(Call c, Pin p, Account viewer) {
        Account author = c.store.account(p.authorUserId);
        Board b = c.store.board(p.boardId);
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("pinId", p.pinId);
        card.put("authorUserId", author.userId);
        card.put("authorName", author.name);
        card.put("authorImageUrl", author.imageUrl);
        card.put("boardName", b == null ? null : b.boardName);
        if (!p.images.isEmpty()) {
            Image image = p.images.get(0);
            card.put("pinImageUrl", url(c, image.url));
            card.put("pinImageAve", image.ave);
            card.put("pinImageWidth", image.width);
            card.put("pinImageHeight", image.height);
        }
        card.put("pinSummary", p.description);
        card.put("title", p.title);
        card.put("createdTime", p.createdTime);
        card.put("updateTime", p.createdTime);
        card.put("postPinsCount", postPins(c.store, p).size());
        int distance = c.store.distance(viewer, p.authorUserId);
        card.put("friendDistance", distance);
        Account through = distance == 2 ? c.store.mutualFriend(viewer, p.authorUserId) : null;
        card.put("oneDegreeFriendUserId", through == null ? null : through.userId);
        card.put("oneDegreeFriendName", through == null ? null : through.name);
        card.put("pinType", p.pinType);
        card.put("privacyLevel", p.privacyLevel);
        return card;
    }

    static List<Pin> postPins(Store store, Pin parent) {
        List<Pin> list = new ArrayList<>();
        for (Pin p : store.pins) {
            if (parent.pinId.equals(p.parentPinId)) list.add(0, p);
        }
        return list;
    }

    /** A pin with its images, comments, thumbs-up and a page of the pins posted to it (PinDetailModel). */
    static Map<String, Object> detail(Call c, Pin p, Account viewer, int page) {
        Map<String, Object> detail = card(c, p, viewer);
        Account author = c.store.account(p.authorUserId);
        detail.put("description", p.description);
        detail.put("boardId", p.boardId);
        detail.put("webUrl", p.webUrl);
        detail.put("addressTag", p.addressTag);
        detail.put("longitude", p.longitude);
        detail.put("latitude", p.latitude);
        detail.put("parentPinId", p.parentPinId);
        Pin parent = p.parentPinId == null ? null : c.store.pin(p.parentPinId);
        if (parent != null) detail.put("postPinInfoModel", card(c, parent, viewer));
        List<Object> images = new ArrayList<>();
        for (Image image : p.images) {
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("url", url(c, image.url));
            info.put("thumbnailUrl", url(c, image.url));
            images.add(info);
        }
        detail.put("pinImageInfos", images);
        List<Object> posted = new ArrayList<>();
        for (Pin post : postPins(c.store, p)) {
            if (visible(c.store, post, viewer)) posted.add(card(c, post, viewer));
        }
        detail.put("total", posted.size());
        detail.put("offset", page);
        detail.put("limit", PAGE);
        detail.put("postPins", page(posted, page, PAGE));
        List<Comment> comments = c.store.commentsOf(p.pinId);
        detail.put("commentsCount", comments.size());
        detail.put("firstThreeComments", commentModels(c, comments.subList(0, Math.min(3, comments.size()))));
        detail.put("thumbsUpCount", p.thumbsUp.size());
        detail.put("hasThumbsUped", viewer != null && p.thumbsUp.contains(viewer.userId));
        detail.put("repinable", viewer != null && !viewer.userId.equals(author.userId) && !p.privacyLevel.equals("PRIVATE"));
        Pin root = p.rootRepinId == null ? null : c.store.pin(p.rootRepinId);
        detail.put("rootRepinId", p.rootRepinId);
        detail.put("rootRepinLive", root != null);
        detail.put("rootRepinMasked", root != null && !visible(c.store, root, viewer));
        detail.put("rootRepinAuthorName", root == null ? null : c.store.account(root.authorUserId).name);
        int copies = 0;
        for (Pin other : c.store.pins) {
            if (p.pinId.equals(other.rootRepinId)) copies++;
        }
        detail.put("rootRepinCopyCount", copies);
        List<Object> official = new ArrayList<>();
        for (Pin o : c.store.pins) {
            if (o.pinType.equals("OFFICIAL") && o != p && official.size() < 3) official.add(card(c, o, viewer));
        }
        detail.put("officialPins", official);
        detail.put("isActivity", false);
        detail.put("shareUrl", c.base + "pins/" + p.pinId);
        return detail;
    }

    static List<Object> commentModels(Call c, List<Comment> comments) {
        List<Object> list = new ArrayList<>();
        for (Comment comment : comments) {
            Account author = c.store.account(comment.authorUserId);
            Account replyTo = comment.replyToUserId == null ? null : c.store.account(comment.replyToUserId);
            Map<String, Object> model = new LinkedHashMap<>();
            model.put("commentId", comment.commentId);
            model.put("authorUserId", author.userId);
            model.put("authorName", author.name);
            model.put("authorImgUrl", author.imageUrl);
            model.put("content", comment.content);
            model.put("replyToUserId", comment.replyToUserId);
            model.put("replyToName", replyTo == null ? null : replyTo.name);
            model.put("createdTime", comment.createdTime);
            list.add(model);
        }
        return list;
    }

    static Map<String, Object> comments(Call c, Pin p, Account viewer, int page) {
        List<Comment> comments = c.store.commentsOf(p.pinId);
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("commentsCount", comments.size());
        response.put("friendDistance", c.store.distance(viewer, p.authorUserId));
        response.put("commentsList", commentModels(c, page(comments, page, PAGE)));
        return response;
    }

    static String cover(Call c, Board b) {
        for (Pin p : c.store.pinsOfBoard(b.boardId)) {
            if (!p.images.isEmpty()) return url(c, p.images.get(0).url);
        }
        return null;
    }

    static Map<String, Object> boardModel(Call c, Board b) {
        Map<String, Object> model = new LinkedHashMap<>();
        model.put("id", b.boardId);
        model.put("name", b.boardName);
        model.put("imageUrl", cover(c, b));
        return model;
    }

    static List<Object> boardModels(Call c, Account a, long except) {
        List<Object> list = new ArrayList<>();
        for (Board b : c.store.boards) {
            if (b.authorUserId.equals(a.userId) && b.boardId != except) list.add(boardModel(c, b));
        }
        return list;
    }

    static Map<String, Object> boardEdit(Call c, Pin p, Account a) {
        Board b = c.store.board(p.boardId);
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("boardId", b.boardId);
        response.put("boardName", b.boardName);
        response.put("imageUrl", cover(c, b));
        response.put("boardsRecommended", boardModels(c, a, b.boardId));
        return response;
    }

    /** A board with a page of its pins the viewer may see (BoardDetailModel). */
    static Map<String, Object> board(Call c, Board b, Account viewer, int page, int limit) {
        Account author = c.store.account(b.authorUserId);
        List<Object> cards = new ArrayList<>();
        long latest = 0;
        for (Pin p : c.store.pinsOfBoard(b.boardId)) {
            if (!visible(c.store, p, viewer)) continue;
            cards.add(card(c, p, viewer));
            latest = Math.max(latest, p.createdTime);
        }
        List<Object> same = new ArrayList<>();
        for (Board other : c.store.boards) {
            if (other != b && other.boardName.equals(b.boardName) && author.friends.contains(other.authorUserId)) {
                Map<String, Object> model = new LinkedHashMap<>();
                model.put("boardId", other.boardId);
                model.put("boardName", other.boardName);
                model.put("imageUrl", cover(c, other));
                same.add(model);
            }
        }
        Map<String, Object> board = new LinkedHashMap<>();
        board.put("boardId", b.boardId);
        board.put("boardName", b.boardName);
        board.put("authorName", author.name);
        board.put("authorImageUrl", author.imageUrl);
        board.put("totalPins", cards.size());
        board.put("friendDistance", c.store.distance(viewer, b.authorUserId));
        board.put("friendsHasSameBoard", same);
        board.put("pinsBelongToBoard", pins(cards, page, limit));
        board.put("privacyLevel", b.privacyLevel);
        board.put("latestTime", latest);
        board.put("isHelpBoard", b.isHelpBoard);
        return board;
    }

    private static Object saveBoard(Call c) {
        Account a = c.account();
        String name = c.need("boardName");
        String level = c.need("privacyLevel");
        if (!LEVELS.subList(0, 3).contains(level)) throw new ApiError(400, "参数错误");
        long boardId = c.intParam("boardId", 0);
        for (Board other : c.store.boards) {
            if (other.authorUserId.equals(a.userId) && other.boardName.equals(name) && other.boardId != boardId) {
                throw new ApiError(400, "已有同名画板");
            }
        }
        Board b = boardId <= 0 ? newBoard(c.store, a, name, level) : ownBoard(c, boardId);
        b.boardName = name;
        b.privacyLevel = level;
        return board(c, b, a, 0, PAGE);
    }

    private static Object myPage(Call c) {
        Account viewer = c.viewer();
        Account author = c.param("authorId") == null ? c.account() : c.store.account(c.param("authorId"));
        if (author == null) throw new ApiError(404, 1000, "用户不存在");
        int distance = c.store.distance(viewer, author.userId);
        List<Object> boards = new ArrayList<>();
        int pins = 0;
        int score = 0;
        for (Board b : c.store.boards) {
            if (b.authorUserId.equals(author.userId) && open(b.privacyLevel, distance)) boards.add(board(c, b, viewer, 0, 4));
        }
        for (Pin p : c.store.pins) {
            if (!p.authorUserId.equals(author.userId)) continue;
            score += p.thumbsUp.size();
            if (visible(c.store, p, viewer)) pins++;
        }
        Account through = distance == 2 ? c.store.mutualFriend(viewer, author.userId) : null;
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("myScore", score + "");
        page.put("myTotalPins", pins + "");
        page.put("myTotalFriends", author.friends.size() + "");
        page.put("myBoards", boards);
        page.put("friendDistance", distance);
        page.put("friendUserId", author.userId);
        page.put("authorName", author.name);
        page.put("authorImageUrl", author.imageUrl);
        page.put("authorImageBackgroundUrl", author.imageBackgroundUrl);
        page.put("oneDegreeFriendUserId", through == null ? null : through.userId);
        page.put("oneDegreeFriendName", through == null ? null : through.name);
        page.put("myBabies", author.babyName == null ? new ArrayList<>() : Arrays.asList(baby(author)));
        if ("FATHER".equals(author.relationToBaby) || "MOTHER".equals(author.relationToBaby)) {
            page.put("relationshipToBabies", author.relationToBaby);
        }
        boolean unread = false;
        for (Notification n : c.store.notifications) {
            unread |= distance == 0 && n.userId.equals(author.userId) && !n.read;
        }
        page.put("hasNewMessage", unread);
        return page;
    }

    /**
     * The pins the viewer may see, one's own and friends' first, then friends' friends', then the
     * public ones, newest first in each. Label 1 keeps friends' pins, label 2 official pins.
     */
    private static Object homePins(Call c) {
        Account viewer = c.viewer();
        int label = c.intParam("labelIndex", 0);
        List<Pin> sorted = new ArrayList<>();
        for (int rank = 1; rank <= 3; rank++) {
            for (int i = c.store.pins.size() - 1; i >= 0; i--) {
                Pin p = c.store.pins.get(i);
                int d = Math.max(1, c.store.distance(viewer, p.authorUserId));
                if (d != rank || p.parentPinId != null || !visible(c.store, p, viewer)) continue;
                if (label == 1 && d != 1 || label == 2 && !p.pinType.equals("OFFICIAL")) continue;
                sorted.add(p);
            }
        }
        List<Object> cards = new ArrayList<>();
        int twoDegree = 0;
        int stranger = 0;
        for (Pin p : sorted) {
            int d = c.store.distance(viewer, p.authorUserId);
            if (d == 2 && twoDegree == 0) twoDegree = cards.size();
            if (d == 3 && stranger == 0) stranger = cards.size();
            cards.add(card(c, p, viewer));
        }
        int newMessages = 0;
        String sender = null;
        for (Notification n : c.store.notifications) {
            if (viewer == null || !n.userId.equals(viewer.userId) || n.read) continue;
            if (newMessages++ == 0) sender = c.store.account(n.friendUserId).imageUrl;
        }
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("pinList", page(cards, c.intParam("offset", 0), PAGE));
        response.put("labelList", c.store.labels);
        response.put("newMessageCount", newMessages);
        response.put("firstNewMessageSenderImageUrl", sender);
        response.put("twoDegreePinIndex", twoDegree);
        response.put("strangerPinIndex", stranger);
        return response;
    }

    private static Object notifications(Call c) {
        Account a = c.account();
        boolean onlyNew = "true".equals(c.param("newMessage"));
        List<Notification> list = new ArrayList<>();
        for (Notification n : c.store.notifications) {
            if (n.userId.equals(a.userId) && (!onlyNew || !n.read)) list.add(n);
        }
        List<Object> models = new ArrayList<>();
        for (Notification n : page(list, c.intParam("offset", 0), PAGE)) {
            n.read = true;
            Account friend = c.store.account(n.friendUserId);
            Pin p = c.store.pin(n.targetPinId);
            Map<String, Object> model = new LinkedHashMap<>();
            model.put("notificationId", n.notificationId);
            model.put("targetPinId", n.targetPinId);
            model.put("content", n.content);
            model.put("createdTime", n.createdTime);
            model.put("friendName", friend.name);
            model.put("friendImageUrl", friend.imageUrl);
            model.put("imageUrl", p == null || p.images.isEmpty() ? null : url(c, p.images.get(0).url));
            models.add(model);
        }
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("notificationList", models);
        return response;
    }

    private static Object uploadPin(Call c) throws Exception {
        Account a = c.account();
        Board b = ownBoard(c, c.longParam("boardId"));
        String level = c.param("privacyLevel") == null ? "ONE_DEGREE_OPEN" : c.param("privacyLevel");
        if (!Arrays.asList("PRIVATE", "ONE_DEGREE_OPEN", "PUBLIC").contains(level)) throw new ApiError(400, "参数错误");
        String pinType = c.param("pinType");
        if (pinType != null && !pinType.equals("PHOTO") && !pinType.equals("WEB")) throw new ApiError(400, "参数错误");
        if ("WEB".equals(pinType)) c.need("webUrl");
        // the app names each new pin with its own id: an id not yet held is a new pin
        Pin p = c.store.pin(c.param("pinId")) == null ? null : ownPin(c, c.param("pinId"));
        if (p == null) {
            if (c.files.isEmpty()) throw new ApiError(400, "请选择图片");
            p = new Pin();
            p.pinId = String.valueOf(c.store.nextId());
            p.authorUserId = a.userId;
            p.createdTime = System.currentTimeMillis();
            c.store.pins.add(p);
        }
        if (!c.files.isEmpty()) p.images.clear();
        for (byte[] file : c.files) {
            Image image = c.store.addImage(a.userId + "-" + c.store.nextId(), file);
            if (image == null) throw new ApiError(400, "图片格式错误");
            p.images.add(image);
        }
        p.boardId = b.boardId;
        p.privacyLevel = level;
        p.description = c.param("description");
        p.webUrl = c.param("webUrl");
        p.addressTag = c.param("addressTag");
        p.longitude = c.doubleParam("longitude");
        p.latitude = c.doubleParam("latitude");
        Pin parent = c.param("parentPinId") == null ? null : visiblePin(c, c.param("parentPinId"));
        if (parent != null && parent != p) {
            p.parentPinId = parent.pinId;
            c.store.notify(parent, a, a.name + " 关联了你的帖子");
        }
        return detail(c, p, a, 0);
    }

    /** Copies a pin onto one of the viewer's boards, keeping the first pin it was copied from. */
    private static Object repin(Call c) {
        Account a = c.account();
        Pin source = visiblePin(c, c.need("rootRepinId"));
        Board b = ownBoard(c, c.longParam("boardId"));
        String level = c.need("privacyLevel");
        if (source.authorUserId.equals(a.userId) || source.privacyLevel.equals("PRIVATE")) throw new ApiError(400, "该帖子不能转载");
        if (!Arrays.asList("PRIVATE", "ONE_DEGREE_OPEN", "PUBLIC").contains(level)) throw new ApiError(400, "参数错误");
        Pin copy = new Pin();
        copy.pinId = String.valueOf(c.store.nextId());
        copy.authorUserId = a.userId;
        copy.boardId = b.boardId;
        copy.privacyLevel = level;
        copy.title = source.title;
        copy.description = source.description;
        copy.webUrl = source.webUrl;
        copy.addressTag = source.addressTag;
        copy.images.addAll(source.images);
        copy.rootRepinId = source.rootRepinId != null ? source.rootRepinId : source.pinId;
        copy.createdTime = System.currentTimeMillis();
        c.store.pins.add(copy);
        c.store.notify(source, a, a.name + " 转载了你的帖子");
        return detail(c, copy, a, 0);
    }
}
