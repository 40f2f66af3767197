/*
 * Backend stand-in: voice rooms. The list of open rooms, the check before entering one, whether
 * the caller may host, opening a radio room (roomType 0) or a chat room (roomType 1, which needs an approved
 * application), and the application to host chat rooms. Applications are reviewed by staff outside the app, so
 * in the stand-in one stays under review; the hosts that were approved, and rooms open at start, come from
 * stubs/backend/rooms.json. In a room: entering and leaving, the announcement, the listeners, the voice
 * channel's tokens, the mic seats of a chat room (seat 0 is the host's) with their queue, muting and kicking,
 * gifts to the host or a seat (the room gifts of rooms.json), and the summaries at the end. Each room has its chat
 * group in the IM server (com.tencent.imsdk.TIMServer), which its people join: comments and gifts reach them there
 * as room messages.
 */
package backend;

import static backend.HomeFeedEndpoints.follows;
import static backend.HomeFeedEndpoints.login;
import static backend.HomeFeedEndpoints.page;

import backend.BackendServer.ApiError;
import backend.BackendServer.Endpoint;
import backend.Store.User;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tencent.imsdk.TIMServer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

class RoomEndpoints {

    static final int ERROR_NOT_FOUND = HomeFeedEndpoints.ERROR_NOT_FOUND;
    static final int ERROR_REFUSED = HomeFeedEndpoints.ERROR_REFUSED;
    static final int RADIO_ROOM = 0;
    static final int CHAT_ROOM = 1;
    /** Status of an application to host (CreateRadioVM): none, under review, approved. */
    static final int NOT_APPLIED = -1;
    static final int REVIEWING = 0;
    static final int APPROVED = 1;

    static class Room {
        long id;
        long anchorId;
        String name;
        String announcement;
        String background;
        int type;
        final Set<Long> viewers = ConcurrentHashMap.newKeySet();
        /** Everyone who entered, the host's new followers, the gifts given in the room (coins by giver). */
        final Set<Long> seen = ConcurrentHashMap.newKeySet();
        final Set<Long> newFans = ConcurrentHashMap.newKeySet();
        final Map<Long, Long> gifts = new ConcurrentHashMap<>();
        final long opened = System.currentTimeMillis();
        /** Chat room seats (index 0 the host's; 0 = free), the muted seats, the queue for a seat. */
        final long[] seats = new long[SEATS + 1];
        final Set<Integer> muted = ConcurrentHashMap.newKeySet();
        final List<Long> queue = new java.util.concurrent.CopyOnWriteArrayList<>();
        /** Radio room: listeners the host barred from speaking. */
        final Set<Long> banned = ConcurrentHashMap.newKeySet();
    }

    static final int SEATS = 8;
    static final String SEED = "stubs/backend/rooms.json";
    /**
     * Room message types (LiveMessageModel): a seat taken (subType 7), a gift (subType 1), the room ended (subType 3)
     * or someone queued for a seat (subType 9).
     */
    static final int MESSAGE_SEAT = 1;
    static final int MESSAGE_GIFT = 2;
    static final int MESSAGE_ENDED = 3;
    static final int MESSAGE_QUEUE = 3;
    static final int MESSAGE_MUTE = 3;

    static void register(BackendServer server) {
        Store store = server.store;
        Set<Long> radioHosts = ConcurrentHashMap.newKeySet();
        List<JSONObject> gifts = new ArrayList<>();
        seed(store, radioHosts, gifts);
        server.on("voiceHall/queryVoiceHallList", (body, user) -> list(store, body, null));
        server.on("radioRoom/roomList", (body, user) -> list(store, body, RADIO_ROOM));
        // Whether the caller may open a radio room: the anchors of the stand-in's families may.
        server.on("radioRoom/verifyUser", (body, user) -> {
            login(user);
            JSONObject data = new JSONObject();
            data.put("isAnchor", mayHostRadio(store, radioHosts, user) ? 1 : 0);
            return data;
        });
        server.on("radioRoom/enterRoomBefore", (body, user) -> {
            login(user);
            Room room = store.rooms.get(body.getLongValue("roomId"));
            if (room == null) {
                throw new ApiError(ERROR_NOT_FOUND, "房间已关闭");
            }
            return room(store, room, user);
        });
        server.on("voiceHall/queryApplication", (body, user) -> {
            login(user);
            int roomType = body.getIntValue("roomType");
            JSONObject data = new JSONObject();
            data.put("roomType", roomType);
            data.put("status", applications(store, user).getOrDefault(roomType, NOT_APPLIED));
            return data;
        });
        server.on("voiceHall/applicationAnchor", (body, user) -> {
            login(user);
            int roomType = body.getIntValue("roomType");
            Integer status = applications(store, user).putIfAbsent(roomType, REVIEWING);
            if (status != null) {
                throw new ApiError(ERROR_REFUSED, status == APPROVED ? "你已经可以开启聊天室了" : "申请审核中，请耐心等待");
            }
            JSONObject data = new JSONObject();
            data.put("roomType", roomType);
            data.put("status", REVIEWING);
            return data;
        });
        server.on("voiceHall/startRoom", (body, user) -> {
            login(user);
            int type = body.getIntValue("roomType");
            if (type == CHAT_ROOM ? applications(store, user).getOrDefault(CHAT_ROOM, NOT_APPLIED) != APPROVED : !mayHostRadio(store, radioHosts, user)) {
                throw new ApiError(ERROR_REFUSED, "你还没有开启该房间的权限");
            }
            String name = body.getString("roomName");
            if (name == null || name.trim().isEmpty()) {
                throw new ApiError(ERROR_REFUSED, "请输入房间名称");
            }
            synchronized (store.rooms) {
                if (store.rooms.values().stream().anyMatch(r -> r.anchorId == user.userId)) {
                    throw new ApiError(ERROR_REFUSED, "你已经开了一个房间");
                }
                Room room = new Room();
                room.id = store.nextId.getAndIncrement();
                room.anchorId = user.userId;
                room.name = name.trim();
                room.announcement = body.getString("announcement");
                room.background = body.getString("background");
                room.type = type;
                room.seats[0] = type == CHAT_ROOM ? user.userId : 0;
                store.rooms.put(room.id, room);
                TIMServer.createGroup(group(room.id), "AVChatRoom", room.name, String.valueOf(user.userId));
                return room(store, room, user);
            }
        });
        inRoom(server, store, gifts);
        seats(server, store);
    }

    /**
     * Hosts and open rooms at start (rooms.json): radioHosts and chatHosts by phone; rooms with hostPhone; the gifts
     * that can be given in rooms (giftId, giftName, money, giftIcon, kind lucky or luxury).
     */
    private static void seed(Store store, Set<Long> radioHosts, List<JSONObject> gifts) {
        java.io.File file = new java.io.File(SEED);
        if (!file.isFile()) {
            return;
        }
        JSONObject seed;
        try {
            seed = com.alibaba.fastjson.JSON.parseObject(new String(java.nio.file.Files.readAllBytes(file.toPath()),
                    java.nio.charset.StandardCharsets.UTF_8));
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        for (Object phone : seed.getJSONArray("radioHosts")) {
            radioHosts.add(store.usersByPhone.get(phone).userId);
        }
        for (Object phone : seed.getJSONArray("chatHosts")) {
            applications(store, store.usersByPhone.get(phone)).put(CHAT_ROOM, APPROVED);
        }
        for (Object o : seed.getJSONArray("rooms")) {
            JSONObject r = (JSONObject) o;
            Room room = new Room();
            room.id = store.nextId.getAndIncrement();
            room.anchorId = store.usersByPhone.get(r.getString("hostPhone")).userId;
            room.name = r.getString("roomName");
            room.announcement = r.getString("announcement");
            room.type = r.getIntValue("roomType");
            room.seats[0] = room.type == CHAT_ROOM ? room.anchorId : 0;
            store.rooms.put(room.id, room);
            TIMServer.createGroup(group(room.id), "AVChatRoom", room.name, String.valueOf(room.anchorId));
        }
        for (JSONObject gift : seed.getJSONArray("gifts").toJavaList(JSONObject.class)) {
            // Its icon goes into the file store, which serves it.
            gift.put("giftIcon", FileEndpoints.serveSeedFile(store, gift.getString("giftIcon")));
            gifts.add(gift);
        }
    }

    static Room room(Store store, JSONObject body) throws ApiError {
        Room room = store.rooms.get(body.getLongValue(body.containsKey("roomId") ? "roomId" : "chatRoomId"));
        if (room == null) {
            throw new ApiError(ERROR_NOT_FOUND, "房间已关闭");
        }
        return room;
    }

    private static void host(Room room, User user) throws ApiError {
        if (room.anchorId != user.userId) {
            throw new ApiError(ERROR_REFUSED, "只有主播可以操作");
        }
    }

    /** Entering and leaving, the announcement, messages, listeners, the voice channel and gifts. */
    private static void inRoom(BackendServer server, Store store, List<JSONObject> gifts) {
        Endpoint enter = (body, user) -> {
            login(user);
            Room room = room(store, body);
            if (room.anchorId != user.userId) {
                room.viewers.add(user.userId);
                room.seen.add(user.userId);
            }
            return room(store, room, user);
        };
        server.on("voiceHall/enterRoom", enter);
        server.on("radioRoom/enterRoom", enter);
        Endpoint leave = (body, user) -> {
            login(user);
            Room room = room(store, body);
            leaveSeat(room, user.userId);
            room.viewers.remove(user.userId);
            JSONObject data = summary(store, room);
            data.put("isFocus", follows(store, user, room.anchorId) ? 1 : 0);
            return data;
        };
        server.on("voiceHall/exitRoom", leave);
        server.on("radioRoom/exitRoom", leave);
        Endpoint close = (body, user) -> {
            login(user);
            Room room = room(store, body);
            host(room, user);
            store.rooms.remove(room.id);
            JSONObject summary = summary(store, room);
            JSONObject ended = from(store, user, room);
            ended.put("avatarPath", user.icon);
            ended.put("liveTime", summary.getLongValue("liveTime"));
            push(room, MESSAGE_ENDED, 3, ended);
            TIMServer.destroyGroup(group(room.id));
            return summary;
        };
        server.on("voiceHall/closeRoom", close);
        server.on("radioRoom/closeRoom", close);
        server.on("radioRoom/queryAnnouncement", (body, user) -> {
            JSONObject data = new JSONObject();
            data.put("announcement", room(store, body).announcement);
            return data;
        });
        server.on("radioRoom/updateAnnouncement", (body, user) -> {
            login(user);
            Room room = room(store, body);
            host(room, user);
            room.announcement = body.getString("announcement");
            return null;
        });
        // A comment (msgType 4, msgSubType 1) or another message of the room's people: the room's chat group has it.
        server.on("radioRoom/sendMassage", (body, user) -> {
            login(user);
            Room room = room(store, body);
            String text = body.getString("sendMsg");
            if (text == null || text.trim().isEmpty()) {
                throw new ApiError(ERROR_REFUSED, "内容不能为空");
            }
            if (room.banned.contains(user.userId)) {
                throw new ApiError(ERROR_REFUSED, "你已被禁言");
            }
            JSONObject data = from(store, user, room);
            data.put("message", text);
            push(room, body.getIntValue("msgType"), body.getIntValue("msgSubType"), data);
            return null;
        });
        Endpoint members = (body, user) -> {
            Room room = room(store, body);
            JSONArray list = new JSONArray();
            for (long id : new java.util.TreeSet<>(room.viewers)) {
                User u = store.users.get(id);
                JSONObject row = new JSONObject();
                row.put("userId", u.userId);
                row.put("nick", u.nick);
                row.put("avatarPath", u.icon);
                row.put("sex", u.sex);
                row.put("tagLabel", Store.ageLabel(u.birthday));
                list.add(row);
            }
            JSONObject data = new JSONObject();
            data.put("list", page(list, body));
            data.put("number", String.valueOf(room.viewers.size()));
            return data;
        };
        server.on("radioRoom/roomOnLineUser", members);
        server.on("voiceHall/roomCompereList", members);
        // The voice channel's tokens: the host publishes, a listener subscribes (RadioTokenModel).
        server.on("commons/buildPublisherToken", (body, user) -> {
            login(user);
            host(room(store, body), user);
            return token(user, body, "publish");
        });
        server.on("commons/buildSubscriberToken", (body, user) -> {
            login(user);
            room(store, body);
            return token(user, body, "subscribe");
        });
        // The host's heartbeat (BossTimeModel): how long the room has been open.
        server.on("radioRoom/updateRoomPan", (body, user) -> {
            Room room = room(store, body);
            JSONObject data = new JSONObject();
            data.put("roomId", room.id);
            data.put("micTime", (System.currentTimeMillis() - room.opened) / 1000);
            return data;
        });
        // The host acts on a radio room's listener, as the user cards send it: type 0 kicks him out, 1 mutes, 2 unmutes.
        server.on("radioRoom/banUser", (body, user) -> {
            login(user);
            Room room = room(store, body);
            host(room, user);
            long id = body.getLongValue("beUserId");
            if (body.getIntValue("type") == 0) {
                room.viewers.remove(id);
            } else if (body.getIntValue("type") == 1) {
                room.banned.add(id);
            } else {
                room.banned.remove(id);
            }
            return null;
        });
        server.on("radioRoom/anchorMute", (body, user) -> {
            login(user);
            host(room(store, body), user);
            return null;
        });
        // Following someone in the room (the host's new fans count in the room's summary).
        server.on("radioRoom/focus", (body, user) -> {
            login(user);
            User other = HomeFeedEndpoints.user(store, body.getLongValue("beUserId"));
            if (other.userId == user.userId) {
                throw new ApiError(ERROR_REFUSED, "不能关注自己");
            }
            if (!HomeFeedEndpoints.following(store, user.userId).add(other.userId)) {
                throw new ApiError(ERROR_REFUSED, "已关注");
            }
            Room room = store.rooms.get(body.getLongValue("roomId"));
            if (room != null && room.anchorId == other.userId) {
                room.newFans.add(user.userId);
            }
            return null;
        });
        // Someone's card in the room (RadioUserInfoModel).
        server.on("radioRoom/queryUserInfo", (body, user) -> {
            login(user);
            User u = HomeFeedEndpoints.user(store, body.getLongValue("beUserId"));
            Room room = store.rooms.get(body.getLongValue("roomId"));
            JSONObject data = new JSONObject();
            data.put("userId", u.userId);
            data.put("nick", u.nick);
            data.put("avatarPath", u.icon);
            data.put("backGround", u.background);
            data.put("sex", u.sex);
            data.put("birthday", u.birthday);
            data.put("tagLabel", Store.ageLabel(u.birthday));
            data.put("remark", store.remarks.getOrDefault(user.userId, java.util.Collections.emptyMap()).get(u.userId));
            data.put("isFocus", follows(store, user, u.userId) ? 1 : 0);
            data.put("isAnchor", FamilyEndpoints.isAnchor(store, u) ? 1 : 0);
            data.put("isCompere", room != null && room.anchorId == u.userId ? 1 : 0);
            data.put("isShutUp", room != null && room.banned.contains(u.userId) ? 1 : 0);
            data.put("fans", store.follows.values().stream().filter(f -> f.contains(u.userId)).count());
            return data;
        });
        // The room gifts (ChatGiftModel): the lucky ones and the luxury ones.
        server.on("voiceHallReward/rewardList", (body, user) -> {
            JSONObject data = new JSONObject();
            for (String kind : new String[] {"lucky", "luxury"}) {
                data.put(kind, new JSONArray(gifts.stream().filter(g -> kind.equals(g.getString("kind"))).collect(Collectors.toList())));
            }
            return data;
        });
        // A gift to the host or to one on a seat (LiveUserMoneyModel): its coins leave the giver's balance.
        server.on("voiceHallReward/doReward", (body, user) -> {
            login(user);
            Room room = room(store, body);
            long to = body.getLongValue("beUserId") == 0 ? room.anchorId : body.getLongValue("beUserId");
            if (to == user.userId) {
                throw new ApiError(ERROR_REFUSED, "不能给自己送礼物");
            }
            if (to != room.anchorId && seatOf(room, to) < 0) {
                throw new ApiError(ERROR_REFUSED, "只能送给主持和麦上的用户");
            }
            JSONObject gift = gifts.stream().filter(g -> g.getIntValue("giftId") == body.getIntValue("giftId")).findFirst()
                    .orElseThrow(() -> new ApiError(ERROR_NOT_FOUND, "礼物不存在"));
            int count = Math.max(1, body.getIntValue("presentCount"));
            long coins = gift.getLongValue("money") * count;
            long left;
            synchronized (user) {
                if (user.bubbleMoney < coins) {
                    throw new ApiError(RewardEndpoints.ERROR_NOT_ENOUGH_COINS, "泡泡币余额不足");
                }
                left = user.bubbleMoney -= coins;
            }
            OrderEndpoints.coinBill(store, user.userId, "送礼物-" + gift.getString("giftName"), -coins);
            room.gifts.merge(user.userId, coins, Long::sum);
            User receiver = store.users.get(to);
            JSONObject data = from(store, user, room);
            data.put("sendUserId", user.userId);
            data.put("sendNick", user.nick);
            data.put("sendAvatar", user.icon);
            data.put("receiveUserId", to);
            data.put("receiveNick", receiver.nick);
            data.put("receiveAvatar", receiver.icon);
            data.put("giftId", gift.getIntValue("giftId"));
            data.put("giftName", gift.getString("giftName"));
            data.put("giftIcon", gift.getString("giftIcon"));
            data.put("giftCount", count);
            data.put("randomCode", body.getString("randomCode"));
            push(room, MESSAGE_GIFT, 1, data);
            JSONObject answer = new JSONObject();
            answer.put("BubbleCoin", left);
            answer.put("bubbleAmount", left);
            return answer;
        });
    }

    /** The room's chat group in the IM server. */
    static String group(long roomId) {
        return "room" + roomId;
    }

    /** Sends a room message (LiveMessageModel: type, subType, data with the room) to the room's chat group. */
    private static void push(Room room, int type, int subType, JSONObject data) {
        JSONObject message = new JSONObject();
        message.put("type", type);
        message.put("subType", subType);
        message.put("data", data);
        TIMServer.sendGroupSystemNotification(group(room.id), message.toJSONString());
    }

    /**
     * Tells the room of a change of the seat (index) that the user holds or held: subType 7 of MESSAGE_SEAT when
     * he took it, 8 when he left it or was taken off it, 12 or 13 of MESSAGE_MUTE when it was unmuted or muted; its
     * message reads who and what, the seat (主持位, 1号位…) in place of the %s of what.
     */
    private static void pushSeat(Store store, Room room, int type, int subType, int index, long holderId, String what) {
        User holder = store.users.get(holderId);
        JSONObject data = from(store, holder, room);
        data.put("message", holder.nick + " " + String.format(what, index == 0 ? "主持位" : index + "号位"));
        data.put("receiveUserId", holderId);
        data.put("index", index);
        data.put("avatarPath", holder.icon);
        data.put("isForbidden", room.muted.contains(index) ? 1 : 0);
        data.put("total", room.queue.size());
        push(room, type, subType, data);
    }

    /** Who a room message is from, in the room. */
    private static JSONObject from(Store store, User user, Room room) {
        JSONObject data = new JSONObject();
        data.put("roomId", room.id);
        data.put("user_id", user.userId);
        data.put("nick", user.nick);
        return data;
    }

    private static JSONObject token(User user, JSONObject body, String role) {
        JSONObject data = new JSONObject();
        data.put("token", Store.md5(role + ':' + body.getLongValue("roomId") + ':' + user.token));
        return data;
    }

    /** A room's summary (RadioExitReturnModel): listeners, givers, coins, new fans, time, the givers by coins. */
    private static JSONObject summary(Store store, Room room) {
        User anchor = store.users.get(room.anchorId);
        JSONObject data = new JSONObject();
        data.put("roomId", String.valueOf(room.id));
        data.put("anchorId", room.anchorId);
        data.put("nick", anchor.nick);
        data.put("avatarPath", anchor.icon);
        data.put("roomType", room.type);
        data.put("seeNum", String.valueOf(room.seen.size()));
        data.put("doRewardNum", String.valueOf(room.gifts.size()));
        data.put("newFans", String.valueOf(room.newFans.size()));
        data.put("rewardProfit", room.gifts.values().stream().mapToLong(Long::longValue).sum());
        data.put("liveTime", (System.currentTimeMillis() - room.opened) / 1000);
        JSONArray list = new JSONArray();
        room.gifts.entrySet().stream().sorted((a, b) -> Long.compare(b.getValue(), a.getValue())).forEach(e -> {
            User u = store.users.get(e.getKey());
            JSONObject row = new JSONObject();
            row.put("userId", u.userId);
            row.put("nick", u.nick);
            row.put("avatarPath", u.icon);
            row.put("profit", e.getValue());
            list.add(row);
        });
        data.put("list", list);
        return data;
    }

    /** The mic seats of a chat room and their queue. */
    private static void seats(BackendServer server, Store store) {
        // The seats as the voice rooms' mic views read them (MikeModel): seat 0 is the host's.
        server.on("voiceLiveRoom/mikeList", (body, user) -> {
            Room room = room(store, body);
            JSONArray list = new JSONArray();
            for (int i = 0; i <= SEATS; i++) {
                long id = i == 0 ? room.anchorId : room.seats[i];
                JSONObject seat = new JSONObject();
                seat.put("index", i);
                seat.put("isSpace", id == 0 ? 0 : 1);
                if (id != 0) {
                    User u = store.users.get(id);
                    JSONObject holder = new JSONObject();
                    holder.put("userId", id);
                    holder.put("position", i);
                    holder.put("nick", u.nick);
                    holder.put("avatarPath", u.icon);
                    holder.put("isShutUp", room.muted.contains(i) ? 2 : 1);
                    holder.put("userType", i == 0 ? 1 : 5);
                    seat.put("voiceUserVo", holder);
                }
                list.add(seat);
            }
            return list;
        });
        // The host takes someone off their seat.
        server.on("voiceLiveRoom/leaveMike", (body, user) -> {
            login(user);
            Room room = room(store, body);
            host(room, user);
            int index = seatOf(room, body.getLongValue("mikeUserId"));
            if (index < 1) {
                throw new ApiError(ERROR_REFUSED, "该用户不在麦上");
            }
            User u = store.users.get(room.seats[index]);
            room.seats[index] = 0;
            JSONObject data = new JSONObject();
            data.put("userId", u.userId);
            data.put("userType", "2");
            data.put("nick", u.nick);
            data.put("pictureUrl", u.icon);
            return data;
        });
        server.on("evenWheat/mikeList", (body, user) -> {
            Room room = room(store, body);
            JSONArray list = new JSONArray();
            for (int i = 0; i <= SEATS; i++) {
                list.add(seat(store, room, i));
            }
            return list;
        });
        server.on("evenWheat/addUserQueue", (body, user) -> {
            login(user);
            Room room = room(store, body);
            synchronized (room) {
                if (room.anchorId == user.userId || seatOf(room, user.userId) >= 0) {
                    throw new ApiError(ERROR_REFUSED, "你已经在麦上了");
                }
                if (room.queue.contains(user.userId)) {
                    throw new ApiError(ERROR_REFUSED, "你已经在排麦了");
                }
                room.queue.add(user.userId);
            }
            // The room learns the queue's length from it, and the one who queued his place.
            JSONObject data = from(store, user, room);
            data.put("receiveUserId", user.userId);
            data.put("queueIndex", room.queue.indexOf(user.userId) + 1);
            data.put("total", room.queue.size());
            push(room, MESSAGE_QUEUE, 9, data);
            return null;
        });
        server.on("evenWheat/cancelQueue", (body, user) -> {
            login(user);
            Room room = room(store, body);
            if (!room.queue.remove(user.userId)) {
                throw new ApiError(ERROR_REFUSED, "你不在排麦中");
            }
            JSONObject data = from(store, user, room);
            data.put("receiveUserId", user.userId);
            data.put("total", room.queue.size());
            push(room, MESSAGE_QUEUE, 10, data);
            return null;
        });
        // The queue in order (UserQueueListModel); the caller's place in it, 1 first, 0 when not queued.
        server.on("evenWheat/userQueueList", (body, user) -> {
            Room room = room(store, body);
            JSONArray list = new JSONArray();
            for (long id : room.queue) {
                User u = store.users.get(id);
                JSONObject row = new JSONObject();
                row.put("userId", u.userId);
                row.put("nick", u.nick);
                row.put("avatarPath", u.icon);
                row.put("sex", u.sex);
                row.put("tagLabel", Store.ageLabel(u.birthday));
                list.add(row);
            }
            return list;
        });
        server.on("evenWheat/userQueueIndex", (body, user) -> {
            login(user);
            JSONObject data = new JSONObject();
            data.put("index", room(store, body).queue.indexOf(user.userId) + 1);
            return data;
        });
        // The host moves a queued user to the front.
        server.on("evenWheat/userTop", (body, user) -> {
            login(user);
            Room room = room(store, body);
            host(room, user);
            long id = body.getLongValue("beUserId");
            synchronized (room) {
                if (!room.queue.remove(id)) {
                    throw new ApiError(ERROR_REFUSED, "该用户不在排麦中");
                }
                room.queue.add(0, id);
            }
            // The queue learns of the new order: each queued user fetches his place again.
            JSONObject moved = from(store, store.users.get(id), room);
            moved.put("receiveUserId", id);
            moved.put("queueIndex", 1);
            moved.put("total", room.queue.size());
            push(room, MESSAGE_QUEUE, 11, moved);
            JSONObject data = new JSONObject();
            data.put("index", 1);
            return data;
        });
        // A queued user (or one the host names) takes a free seat (index) and leaves the queue.
        server.on("evenWheat/userOnMike", (body, user) -> {
            login(user);
            Room room = room(store, body);
            int index = body.getIntValue("index");
            long id = body.containsKey("userId") && room.anchorId == user.userId ? body.getLongValue("userId") : user.userId;
            synchronized (room) {
                if (index < 1 || index > SEATS || room.seats[index] != 0) {
                    throw new ApiError(ERROR_REFUSED, "该麦位已有人");
                }
                if (seatOf(room, id) >= 0) {
                    throw new ApiError(ERROR_REFUSED, "你已经在麦上了");
                }
                room.queue.remove(id);
                room.seats[index] = id;
                room.muted.remove(index);
            }
            // The room learns the seat's new holder from it, and the queue's length.
            pushSeat(store, room, MESSAGE_SEAT, 7, index, id, "在%s上麦");
            return seat(store, room, index);
        });
        server.on("evenWheat/userUnderWheat", (body, user) -> {
            login(user);
            Room room = room(store, body);
            int index = room.seats[0] == user.userId ? 0 : seatOf(room, user.userId);
            if (index < 0) {
                throw new ApiError(ERROR_REFUSED, "你不在麦上");
            }
            room.seats[index] = 0;
            pushSeat(store, room, MESSAGE_SEAT, 8, index, user.userId, "从%s下麦");
            return seat(store, room, index);
        });
        // The host, or the user on the seat, mutes it (type 1) or unmutes it (type 0).
        server.on("evenWheat/forbiddenMike", (body, user) -> {
            login(user);
            Room room = room(store, body);
            int index = body.getIntValue("index");
            if (index < 0 || index > SEATS || room.anchorId != user.userId && room.seats[index] != user.userId) {
                throw new ApiError(ERROR_REFUSED, "只有主播可以操作");
            }
            if (body.getIntValue("type") == 1) {
                room.muted.add(index);
            } else {
                room.muted.remove(index);
            }
            if (room.seats[index] != 0) {
                boolean mute = body.getIntValue("type") == 1;
                pushSeat(store, room, MESSAGE_MUTE, mute ? 13 : 12, index, room.seats[index], room.seats[index] == user.userId
                        ? (mute ? "在%s闭麦" : "在%s开麦") : (mute ? "在%s被禁麦" : "在%s被解除禁麦"));
            }
            return seat(store, room, index);
        });
        server.on("evenWheat/kickOffTheWheat", (body, user) -> {
            login(user);
            Room room = room(store, body);
            host(room, user);
            int index = body.getIntValue("index");
            if (index < 1 || index > SEATS || room.seats[index] == 0) {
                throw new ApiError(ERROR_REFUSED, "该麦位没有人");
            }
            long holder = room.seats[index];
            room.seats[index] = 0;
            pushSeat(store, room, MESSAGE_SEAT, 8, index, holder, "被抱下%s");
            return seat(store, room, index);
        });
    }

    private static int seatOf(Room room, long userId) {
        for (int i = 0; i <= SEATS; i++) {
            if (room.seats[i] == userId) {
                return i;
            }
        }
        return -1;
    }

    private static void leaveSeat(Room room, long userId) {
        int index = seatOf(room, userId);
        if (index > 0) {
            room.seats[index] = 0;
        }
        room.queue.remove(userId);
    }

    /** A seat (ChatMikeModel): its index, whether it is free, and who holds it. */
    private static JSONObject seat(Store store, Room room, int index) {
        JSONObject data = new JSONObject();
        data.put("index", index);
        long id = room.seats[index];
        data.put("isVacancy", id == 0 ? 1 : 0);
        if (id != 0) {
            User u = store.users.get(id);
            JSONObject holder = new JSONObject();
            holder.put("userId", u.userId);
            holder.put("nick", u.nick);
            holder.put("avatarPath", u.icon);
            holder.put("isForbidden", room.muted.contains(index) ? 1 : 0);
            data.put("mikeUserModel", holder);
        }
        return data;
    }

    /** Verified radio hosts (seed) and the anchors of the stand-in's families may open a radio room. */
    private static boolean mayHostRadio(Store store, Set<Long> radioHosts, User user) {
        return radioHosts.contains(user.userId) || FamilyEndpoints.isAnchor(store, user);
    }

    private static Map<Integer, Integer> applications(Store store, User user) {
        return store.hostApplications.computeIfAbsent(user.userId, id -> new ConcurrentHashMap<>());
    }

    /** Open rooms (RoomListModel), the busiest first; type null for every type. */
    private static JSONArray list(Store store, JSONObject body, Integer type) {
        List<Room> rooms = store.rooms.values().stream().filter(r -> type == null || r.type == type)
                .sorted((a, b) -> b.viewers.size() - a.viewers.size()).collect(Collectors.toList());
        JSONArray list = new JSONArray();
        for (Room r : page(new ArrayList<>(rooms), body)) {
            User anchor = store.users.get(r.anchorId);
            JSONObject row = new JSONObject();
            row.put("roomId", r.id);
            row.put("showRoomId", r.id);
            row.put("roomName", r.name);
            row.put("roomType", r.type);
            row.put("roomHot", r.viewers.size());
            row.put("background", r.background);
            row.put("anchorId", r.anchorId);
            row.put("nick", anchor.nick);
            row.put("avatarPath", anchor.icon);
            list.add(row);
        }
        return list;
    }

    /** A room as the caller enters it (RadioRoomModel), with its chat group. */
    private static JSONObject room(Store store, Room r, User viewer) {
        User anchor = store.users.get(r.anchorId);
        JSONObject data = new JSONObject();
        data.put("roomId", r.id);
        data.put("showRoomId", r.id);
        data.put("roomName", r.name);
        data.put("roomType", r.type);
        data.put("announcement", r.announcement);
        data.put("background", r.background);
        data.put("anchorId", r.anchorId);
        data.put("nick", anchor.nick);
        data.put("avatarPath", anchor.icon);
        data.put("isCompere", r.anchorId == viewer.userId ? 1 : 0);
        data.put("isFocus", follows(store, viewer, r.anchorId) ? 1 : 0);
        data.put("queueIndex", r.queue.indexOf(viewer.userId) + 1);
        data.put("queueNum", r.queue.size());
        data.put("isMute", r.banned.contains(viewer.userId) ? 1 : 0);
        data.put("agoraToken", Store.md5("channel:" + r.id + ':' + viewer.token));
        data.put("chatGroupId", group(r.id));
        return data;
    }
}
