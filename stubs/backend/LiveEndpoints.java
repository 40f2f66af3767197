/*
 * Backend stand-in: the live side (jobs G.31-34, 38-40). An anchor (an anchor of a family) creates a room, sets
 * its title and starts it; while it runs it lists under the Live tab's topics and viewers can enter, send gifts
 * and leave; closing it ends it with the anchor's summary. A room's id is its anchor's user id. Gifts given in
 * rooms become the anchor's soap, which is exchanged for bubble coins; they also make the rankings. Search and
 * history over anchors and the rooms seen; the task center counts the rooms entered and gifts sent. Gifts and
 * tasks come from stubs/backend/live.json. The stream itself is the device SDK's work and is not served: the push
 * and pull addresses are only names.
 */
package backend;

import static backend.HomeFeedEndpoints.login;

import backend.BackendServer.ApiError;
import backend.Store.User;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.Instant;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.ArrayList;
import java.time.LocalDate;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.stream.Collectors;

class LiveEndpoints {

    /** Codes the app reads: a room that is not live (any more), and a refusal whose message it shows. */
    static final int ERROR_ROOM_CLOSED = 70032;
    static final int ERROR_CREATE_REFUSED = 70004;

    static class Room {
        long actorId;
        String title;
        int topicId;
        int isEdit;
        boolean started;
        Instant startTime;
        /** Who is in the room now; everyone who came in since it started; the anchor's fans at the start. */
        final Set<Long> viewers = ConcurrentHashMap.newKeySet();
        final Set<Long> visitors = ConcurrentHashMap.newKeySet();
        int fansAtStart;
    }

    /**
     * The live side's data of one server: rooms by anchor id, cover pictures by user id; the gifts (seed) and
     * the gifts sent in rooms (from, to, giftId, coins, time); each user's soap (the gift coins received,
     * less what was exchanged) and bill; the tasks (seed), visits to rooms (userId, actorId, date) and the
     * task rewards claimed ("userId:taskId", with the date for a daily task).
     */
    static class Live {
        final Map<Long, Room> rooms = new ConcurrentSkipListMap<>();
        final Map<Long, String> covers = new ConcurrentHashMap<>();
        final List<JSONObject> gifts = FamilyEndpoints.LIVE_SEED.isFile() ? FamilyEndpoints.seed(FamilyEndpoints.LIVE_SEED, "gifts") : new ArrayList<>();
        final List<JSONObject> sent = new CopyOnWriteArrayList<>();
        final Map<Long, Long> exchanged = new ConcurrentHashMap<>();
        final Map<Long, List<JSONObject>> bills = new ConcurrentHashMap<>();
        final List<JSONObject> tasks = FamilyEndpoints.LIVE_SEED.isFile() ? FamilyEndpoints.seed(FamilyEndpoints.LIVE_SEED, "tasks") : new ArrayList<>();
        final List<JSONObject> visits = new CopyOnWriteArrayList<>();
        final Set<String> claimed = ConcurrentHashMap.newKeySet();

        long soap(long userId) {
            return sent.stream().filter(g -> g.getLongValue("to") == userId).mapToLong(g -> g.getLongValue("coins")).sum()
                    - exchanged.getOrDefault(userId, 0L);
        }
    }

    private static final Map<Store, Live> LIVE = new WeakHashMap<>();

    static synchronized Live of(Store store) {
        return LIVE.computeIfAbsent(store, s -> new Live());
    }

    static void register(BackendServer server) {
        Store store = server.store;
        Live live = of(store);
        server.on("liveRoom/create", (body, user) -> {
            login(user);
            if (!FamilyEndpoints.isAnchor(store, user)) {
                throw new ApiError(ERROR_CREATE_REFUSED, "你还不是主播");
            }
            Room room = live.rooms.computeIfAbsent(user.userId, id -> {
                Room r = new Room();
                r.actorId = id;
                r.topicId = store.liveTopics.isEmpty() ? 0 : store.liveTopics.get(0).getIntValue("topicId");
                return r;
            });
            return room(store, live, room, user);
        });
        server.on("liveCover/getUserLiveCoverUrl", (body, user) -> {
            JSONObject data = new JSONObject();
            data.put("coverUrl", live.covers.get(body.getLongValue("anchorId")));
            return data;
        });
        server.on("liveCover/upLoadUserLiveCoverUrl", (body, user) -> {
            login(user);
            String url = body.getString("value");
            if (url == null || url.trim().isEmpty()) {
                throw new ApiError(HomeFeedEndpoints.ERROR_REFUSED, "请选择封面");
            }
            live.covers.put(user.userId, url);
            return null;
        });
        // No room of the stand-in locks the mic, so switching it costs nothing.
        server.on("live/actionLockInfo", (body, user) -> {
            login(user);
            JSONObject data = new JSONObject();
            data.put("isLock", 0);
            data.put("openPrice", "0");
            data.put("BubbleCoin", "0");
            data.put("fitSoapAmount", "0");
            data.put("soapAmount", "0");
            return data;
        });
        server.on("live/startLive", (body, user) -> {
            login(user);
            Room room = live.rooms.get(user.userId);
            if (room == null) {
                throw new ApiError(HomeFeedEndpoints.ERROR_NOT_FOUND, "直播间不存在");
            }
            String title = body.getString("title");
            room.title = title == null || title.trim().isEmpty() ? user.nick + "的直播间" : title.trim();
            room.isEdit = body.getIntValue("isEdit");
            room.started = true;
            room.startTime = Instant.now();
            room.viewers.clear();
            room.visitors.clear();
            room.fansAtStart = fans(store, user.userId);
            return room(store, live, room, user);
        });
        // The room as a viewer sees it before going in: whether it is live, and its anchor.
        server.on("live/beforIntoLive", (body, user) -> room(store, live, room(live, body), user));
        server.on("live/intoLive", (body, user) -> {
            login(user);
            Room room = room(live, body);
            if (!room.started) {
                throw new ApiError(ERROR_ROOM_CLOSED, "主播已下播");
            }
            if (room.actorId != user.userId) {
                room.viewers.add(user.userId);
                room.visitors.add(user.userId);
                JSONObject visit = new JSONObject();
                visit.put("userId", user.userId);
                visit.put("actorId", room.actorId);
                visit.put("date", LocalDate.now().toString());
                live.visits.add(visit);
            }
            return room(store, live, room, user);
        });
        server.on("live/outLive", (body, user) -> {
            login(user);
            Room room = room(live, body);
            room.viewers.remove(user.userId);
            JSONObject data = exit(store, room);
            data.put("isFocus", HomeFeedEndpoints.following(store, user.userId).contains(room.actorId));
            return data;
        });
        server.on("live/closeLive", (body, user) -> {
            login(user);
            Room room = live.rooms.get(user.userId);
            if (room == null || !room.started) {
                throw new ApiError(ERROR_ROOM_CLOSED, "直播已结束");
            }
            JSONObject data = exit(store, room);
            data.put("startTime", String.valueOf(java.time.Duration.between(room.startTime, Instant.now()).getSeconds()));
            data.put("watchNum", String.valueOf(room.visitors.size()));
            data.put("newAddFan", String.valueOf(Math.max(0, fans(store, user.userId) - room.fansAtStart)));
            data.put("award", String.valueOf(live.sent.stream().filter(g -> g.getLongValue("to") == user.userId
                    && g.getLongValue("time") >= room.startTime.toEpochMilli()).mapToLong(g -> g.getLongValue("coins")).sum()));
            room.started = false;
            room.viewers.clear();
            return data;
        });
        // The chat signature of the caller's account (the chat stand-in takes any signature it was handed).
        server.on("live/getUsersig", (body, user) -> {
            login(user);
            JSONObject data = new JSONObject();
            data.put("usersig", Store.md5("usersig:" + user.userId + ':' + user.imPassword));
            return data;
        });
        // The gifts of the gift panel, with the caller's bubble coins.
        server.on("virtualMonery/queryAllPresents", (body, user) -> {
            JSONObject data = new JSONObject();
            data.put("list", new JSONArray(new ArrayList<>(live.gifts)));
            data.put("BubbleCoin", user == null ? 0 : user.bubbleMoney);
            return data;
        });
        // A gift to the anchor of a live room: its price in bubble coins times the number, which the anchor
        // receives as soap.
        server.on("virtualMonery/doLiveReward", (body, user) -> {
            login(user);
            Room room = room(live, body);
            if (!room.started) {
                throw new ApiError(ERROR_ROOM_CLOSED, "主播已下播");
            }
            if (room.actorId == user.userId) {
                throw new ApiError(HomeFeedEndpoints.ERROR_REFUSED, "不能给自己送礼物");
            }
            JSONObject gift = live.gifts.stream().filter(g -> g.getIntValue("presentId") == body.getIntValue("giftId")).findFirst()
                    .orElseThrow(() -> new ApiError(HomeFeedEndpoints.ERROR_NOT_FOUND, "礼物不存在"));
            long coins = gift.getLongValue("presentMoney") * Math.max(1, body.getIntValue("giftNum"));
            synchronized (user) {
                if (user.bubbleMoney < coins) {
                    throw new ApiError(RewardEndpoints.ERROR_NOT_ENOUGH_COINS, "泡泡币余额不足");
                }
                user.bubbleMoney -= coins;
            }
            JSONObject sent = new JSONObject();
            sent.put("from", user.userId);
            sent.put("to", room.actorId);
            sent.put("giftId", gift.getIntValue("presentId"));
            sent.put("coins", coins);
            sent.put("time", System.currentTimeMillis());
            sent.put("date", HomeFeedEndpoints.now());
            live.sent.add(sent);
            JSONObject data = new JSONObject();
            data.put("BubbleCoin", user.bubbleMoney);
            data.put("bubbleAmount", user.bubbleMoney);
            return data;
        });
        server.on("virtualMonery/getUserIncomeInfo", (body, user) -> {
            login(user);
            JSONObject data = new JSONObject();
            data.put("soapAmount", live.soap(user.userId));
            data.put("bubbleCoin", String.valueOf(user.bubbleMoney));
            data.put("picture", user.icon);
            data.put("income", (double) live.soap(user.userId));
            return data;
        });
        // Soap is exchanged for bubble coins one to one.
        server.on("virtualMonery/exchangeVirtualCoin", (body, user) -> {
            login(user);
            long amount = body.getLongValue("virtualCoin");
            synchronized (user) {
                if (amount <= 0 || amount > live.soap(user.userId)) {
                    throw new ApiError(HomeFeedEndpoints.ERROR_REFUSED, "肥皂不足");
                }
                live.exchanged.merge(user.userId, amount, Long::sum);
                user.bubbleMoney += amount;
            }
            JSONObject bill = new JSONObject();
            bill.put("id", store.nextId.getAndIncrement());
            bill.put("money", "-" + amount);
            bill.put("title", "兑换泡泡币");
            bill.put("state", 1);
            bill.put("date", HomeFeedEndpoints.now());
            live.bills.computeIfAbsent(user.userId, id -> new CopyOnWriteArrayList<>()).add(0, bill);
            return null;
        });
        // The soap bill: gifts received and exchanges, newest first.
        server.on("exchange/querySoapCoin", (body, user) -> {
            login(user);
            List<JSONObject> rows = new ArrayList<>(live.bills.getOrDefault(user.userId, new ArrayList<>()));
            for (JSONObject g : live.sent) {
                if (g.getLongValue("to") == user.userId) {
                    JSONObject bill = new JSONObject();
                    bill.put("id", g.getLongValue("time"));
                    bill.put("money", "+" + g.getLongValue("coins"));
                    bill.put("title", "收到礼物");
                    bill.put("state", 0);
                    bill.put("date", g.getString("date"));
                    rows.add(bill);
                }
            }
            rows.sort(Comparator.comparing((JSONObject b) -> b.getString("date")).reversed());
            return new JSONArray(new ArrayList<>(HomeFeedEndpoints.page(rows, body)));
        });
        // The anchors (those of the families), the live ones first and the most watched of them first.
        server.on("liveRoom/queryHotList", (body, user) -> anchorRows(store, live, anchors(store, live, "")));
        // Anchors whose nick holds the condition, or whose id it is.
        server.on("liveRoom/queryList", (body, user) -> {
            String key = body.getString("condition") == null ? "" : body.getString("condition").trim();
            if (key.isEmpty()) {
                return new JSONArray();
            }
            return anchorRows(store, live, HomeFeedEndpoints.page(anchors(store, live, key), body));
        });
        // The rooms the caller has been in, the latest first.
        server.on("browseRecord/findBrowseRecord", (body, user) -> {
            login(user);
            List<Long> seen = new ArrayList<>();
            for (int i = live.visits.size() - 1; i >= 0; i--) {
                JSONObject v = live.visits.get(i);
                if (v.getLongValue("userId") == user.userId && !seen.contains(v.getLongValue("actorId"))) {
                    seen.add(v.getLongValue("actorId"));
                }
            }
            JSONArray list = new JSONArray();
            for (long id : seen) {
                Room room = live.rooms.get(id);
                JSONObject row = new JSONObject();
                row.put("anchorId", id);
                row.put("anchorName", store.users.get(id).nick);
                row.put("anchorAvatar", store.users.get(id).icon);
                row.put("active", room != null && room.started ? 1 : 0);
                store.liveTopics.stream().filter(t -> room != null && t.getIntValue("topicId") == room.topicId).findFirst()
                        .ifPresent(t -> row.put("topicName", t.getString("topicName")));
                row.put("isGoodNum", "0");
                list.add(row);
            }
            return list;
        });
        // Rankings of the gifts given in rooms: userType 1 ranks anchors by what they received, 2 the users by
        // what they sent; type 4 is today, 2 the last 7 days, 3 the last 30 days, 5 all time.
        server.on("rank/typeDays", (body, user) -> {
            int type = body.getIntValue("type");
            long since = type == 4 ? LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli()
                    : type == 2 ? System.currentTimeMillis() - 7L * 86_400_000 : type == 3 ? System.currentTimeMillis() - 30L * 86_400_000 : 0;
            String side = body.getIntValue("userType") == 2 ? "from" : "to";
            Map<Long, Long> totals = new java.util.HashMap<>();
            for (JSONObject g : live.sent) {
                if (g.getLongValue("time") >= since) {
                    totals.merge(g.getLongValue(side), g.getLongValue("coins"), Long::sum);
                }
            }
            JSONArray list = new JSONArray();
            totals.entrySet().stream().sorted(Map.Entry.<Long, Long>comparingByValue().reversed()).forEach(e -> {
                User u = store.users.get(e.getKey());
                JSONObject row = new JSONObject();
                row.put("userId", e.getKey());
                row.put("nick", u.nick);
                row.put("picUrl", u.icon);
                row.put("lv", "1");
                row.put("value", String.valueOf(e.getValue()));
                list.add(row);
            });
            return list;
        });
        // Tasks, novice and daily; a task's count is the rooms entered or the gifts sent (today, for a daily one).
        server.on("task/queryTaskList", (body, user) -> {
            login(user);
            JSONObject data = new JSONObject();
            data.put("everyday", tasks(live, user, "everyday"));
            data.put("novice", tasks(live, user, "novice"));
            return data;
        });
        server.on("task/updateReward", (body, user) -> {
            login(user);
            JSONObject task = live.tasks.stream().filter(t -> t.getIntValue("taskId") == body.getIntValue("taskId")).findFirst()
                    .orElseThrow(() -> new ApiError(HomeFeedEndpoints.ERROR_NOT_FOUND, "任务不存在"));
            if (taskCount(live, user, task) < task.getIntValue("countMax")) {
                throw new ApiError(HomeFeedEndpoints.ERROR_REFUSED, "任务还未完成");
            }
            if (!live.claimed.add(claimKey(user, task))) {
                throw new ApiError(HomeFeedEndpoints.ERROR_REFUSED, "奖励已领取");
            }
            synchronized (user) {
                user.bubbleMoney += task.getLongValue("rewardNum");
            }
            return null;
        });
    }

    private static List<Long> anchors(Store store, Live live, String key) {
        return store.families.values().stream().flatMap(f -> f.actors.stream()).distinct()
                .filter(id -> key.isEmpty() || store.users.get(id).nick.contains(key) || String.valueOf(id).equals(key))
                .sorted(Comparator.comparingInt((Long id) -> live.rooms.containsKey(id) && live.rooms.get(id).started
                        ? -1 - live.rooms.get(id).viewers.size() : 0))
                .collect(Collectors.toList());
    }

    private static JSONArray anchorRows(Store store, Live live, List<Long> ids) {
        JSONArray list = new JSONArray();
        for (long id : ids) {
            Room room = live.rooms.get(id);
            JSONObject row = new JSONObject();
            row.put("userId", id);
            row.put("roomId", id);
            row.put("nick", store.users.get(id).nick);
            row.put("userImage", store.users.get(id).icon);
            row.put("title", room == null ? null : room.title);
            row.put("active", room != null && room.started ? 1 : 0);
            row.put("activeStatus", 0);
            row.put("hot", String.valueOf(room == null ? 0 : room.viewers.size()));
            row.put("broadcastCover", live.covers.get(id));
            list.add(row);
        }
        return list;
    }

    private static JSONArray tasks(Live live, User user, String kind) {
        JSONArray list = new JSONArray();
        for (JSONObject t : live.tasks) {
            if (!kind.equals(t.getString("kind"))) {
                continue;
            }
            int count = Math.min(taskCount(live, user, t), t.getIntValue("countMax"));
            JSONObject row = new JSONObject();
            row.put("taskId", t.getIntValue("taskId"));
            row.put("title", t.getString("title"));
            row.put("picture", t.getString("picture"));
            row.put("count", count);
            row.put("countMax", t.getIntValue("countMax"));
            row.put("reward", t.getIntValue("reward"));
            row.put("rewardNum", t.getIntValue("rewardNum"));
            row.put("giftName", t.getString("giftName"));
            row.put("status", live.claimed.contains(claimKey(user, t)) ? 2 : count >= t.getIntValue("countMax") ? 1 : 0);
            list.add(row);
        }
        return list;
    }

    private static int taskCount(Live live, User user, JSONObject task) {
        boolean daily = "everyday".equals(task.getString("kind"));
        String today = LocalDate.now().toString();
        if ("gifts".equals(task.getString("counts"))) {
            return (int) live.sent.stream().filter(g -> g.getLongValue("from") == user.userId
                    && (!daily || g.getString("date").startsWith(today))).count();
        }
        return (int) live.visits.stream().filter(v -> v.getLongValue("userId") == user.userId
                && (!daily || today.equals(v.getString("date")))).map(v -> v.getLongValue("actorId")).distinct().count();
    }

    private static String claimKey(User user, JSONObject task) {
        return user.userId + ":" + task.getIntValue("taskId") + ("everyday".equals(task.getString("kind")) ? ":" + LocalDate.now() : "");
    }

    /** The live rooms of a topic, the most watched first; the first topic (hot) holds every live room. */
    static List<Room> listed(Store store, int topicId) {
        boolean hot = !store.liveTopics.isEmpty() && store.liveTopics.get(0).getIntValue("topicId") == topicId;
        return of(store).rooms.values().stream().filter(r -> r.started && (hot || r.topicId == topicId))
                .sorted(Comparator.comparingInt((Room r) -> -r.viewers.size())).collect(Collectors.toList());
    }

    static boolean isLive(Store store, long actorId) {
        Room room = of(store).rooms.get(actorId);
        return room != null && room.started;
    }

    /** A row of the Live tab's room lists. */
    static JSONObject row(Store store, Room room) {
        User actor = store.users.get(room.actorId);
        JSONObject row = new JSONObject();
        row.put("id", room.actorId);
        row.put("userId", room.actorId);
        row.put("title", room.title);
        row.put("userNick", actor.nick);
        row.put("userImage", actor.icon);
        row.put("active", room.started ? 1 : 0);
        row.put("activeStatus", 0);
        row.put("sentiment", String.valueOf(room.viewers.size()));
        String cover = of(store).covers.get(room.actorId);
        if (cover != null) {
            JSONObject c = new JSONObject();
            c.put("pictureUrl", cover);
            row.put("broadcastCover", c);
        }
        return row;
    }

    private static Room room(Live live, JSONObject body) throws ApiError {
        Room room = live.rooms.get(body.getLongValue("roomId"));
        if (room == null) {
            throw new ApiError(ERROR_ROOM_CLOSED, "直播间不存在");
        }
        return room;
    }

    private static JSONObject room(Store store, Live live, Room room, User user) {
        User actor = store.users.get(room.actorId);
        JSONObject data = new JSONObject();
        data.put("actorId", room.actorId);
        data.put("title", room.title);
        data.put("nick", actor.nick);
        data.put("actorPicture", actor.icon);
        data.put("pictureUrl", live.covers.get(room.actorId));
        data.put("chatGroupId", "live" + room.actorId);
        data.put("oldChatGroupId", "live" + room.actorId);
        data.put("pushUrl", "rtmp://push.live.stand-in/live/" + room.actorId);
        data.put("pullUrl", "rtmp://pull.live.stand-in/live/" + room.actorId);
        data.put("isStart", room.started ? 1 : 0);
        data.put("isEdit", room.isEdit);
        data.put("onlineUsers", room.viewers.size());
        data.put("startTime", room.startTime == null ? "" : String.valueOf(room.startTime.toEpochMilli()));
        data.put("coin", "0");
        store.liveTopics.stream().filter(t -> t.getIntValue("topicId") == room.topicId).findFirst()
                .ifPresent(t -> data.put("topicName", t.getString("topicName")));
        boolean focus = user != null && HomeFeedEndpoints.following(store, user.userId).contains(room.actorId);
        data.put("isFocus", focus ? 1 : 0);
        data.put("focus", focus);
        return data;
    }

    private static JSONObject exit(Store store, Room room) {
        User actor = store.users.get(room.actorId);
        JSONObject data = new JSONObject();
        data.put("roomId", room.actorId);
        data.put("nick", actor.nick);
        data.put("actorPicture", actor.icon);
        data.put("pictureUrl", of(store).covers.get(room.actorId));
        data.put("isExistRoom", true);
        return data;
    }

    private static int fans(Store store, long userId) {
        return (int) store.follows.values().stream().filter(s -> s.contains(userId)).count();
    }

    static JSONArray rows(Store store, List<Room> rooms) {
        JSONArray list = new JSONArray();
        for (Room r : rooms) {
            list.add(row(store, r));
        }
        return list;
    }

}
