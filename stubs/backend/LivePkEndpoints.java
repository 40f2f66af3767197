/*
 * Backend stand-in: co-hosting and PK in live rooms. An anchor opens the room to co-hosts (wheatSwitch);
 * viewers ask to go on the mic and wait in turn; the anchor takes one (confirmWheat), who is on the mic a second later (the
 * streams are the device SDK's work and are not served: their addresses are only names), and the anchor or the
 * co-host ends it (downWheat). With PK on, an anchor asks for a match (startMatch): two anchors who ask within
 * matchSeconds of each other are matched under the theme of the first; both rooms are told, the PK starts after
 * prepareSeconds and runs pkSeconds, and the coins that each side is given meanwhile are its score. Then each room
 * is told whether it won (the side given more coins) and the loser's punishment runs punishSeconds, after which, or
 * when the winning anchor stops it (closePk), the PK ends; a draw ends at once. The PK's box fills with both sides'
 * coins up to boxCoins; if full when the time runs out, it opens boxOpenSeconds into the punishment, and for
 * boxClaimSeconds each one in either room may claim it once (receiveBox) for boxPrize bubble coins. Two co-hosts can
 * PK each other for one of the seed's times (startWheatPk). The rooms learn all of it as room messages, and one who
 * comes into a room during its PK learns it as it stands from the room's answer (pkModel). Times, themes
 * and the box come from stubs/backend/live.json ("pk", "wheatPkTimes").
 */
package backend;

import static backend.HomeFeedEndpoints.login;

import backend.BackendServer.ApiError;
import backend.LiveEndpoints.Live;
import backend.LiveEndpoints.Room;
import backend.Store.User;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class LivePkEndpoints {

    /** Room message types: the co-hosts (subType below), a PK matched, started, its punishment, ended, its score. */
    static final int MESSAGE_WHEAT = 36;
    static final int MESSAGE_PK_MATCHED = 26;
    static final int MESSAGE_PK_START = 29;
    static final int MESSAGE_PK_PUNISH = 30;
    static final int MESSAGE_PK_END = 31;
    static final int MESSAGE_PK_PROGRESS = 32;
    /** subTypes of the co-host messages (MessageWheatModel). */
    static final int WHEAT_CLOSED = 0;
    static final int WHEAT_OPEN = 1;
    static final int WHEAT_ACCEPTED = 2;
    static final int WHEAT_DOWN = 3;
    static final int WHEAT_PK_START = 4;
    static final int WHEAT_PK_END = 5;
    static final int WHEAT_ON = 7;
    static final int WHEAT_ASKED = 9;

    /** Ends PKs and co-host PKs on time. */
    private static final ScheduledExecutorService CLOCK = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "live-pk-clock");
        t.setDaemon(true);
        return t;
    });

    /** Each server's PK times (the seed's "pk"), which a test may shorten by its own call (seconds). */
    private static final java.util.Map<Store, JSONObject> TIMES = java.util.Collections.synchronizedMap(new java.util.WeakHashMap<>());

    /** Sets one of the server's PK times (matchSeconds, prepareSeconds, pkSeconds, punishSeconds, boxOpenSeconds) for the matches made after. */
    public static void seconds(BackendServer server, String name, int seconds) {
        TIMES.get(server.store).put(name, seconds);
    }

    /** The box of a room's last PK, shared by the PK's two rooms: when it opens and closes, and who claimed it. */
    private static final java.util.Map<Room, Box> BOXES = java.util.Collections.synchronizedMap(new java.util.WeakHashMap<>());

    private static final class Box {
        long opens;
        long closes;
        final java.util.Set<Long> claimed = java.util.concurrent.ConcurrentHashMap.newKeySet();
    }

    static void register(BackendServer server) {
        Store store = server.store;
        Live live = LiveEndpoints.of(store);
        JSONObject pk = seed().getJSONObject("pk");
        TIMES.put(store, pk);
        server.on("live/pkThemeList", (body, user) -> {
            JSONObject data = new JSONObject();
            data.put("themeName", pk.getJSONArray("themeName"));
            data.put("themeExplain", pk.getJSONArray("themeExplain"));
            return data;
        });
        // PK and co-hosts take turns: turning one on turns the other off.
        server.on("live/startPk", (body, user) -> {
            Room room = own(live, body, user);
            room.isPk = body.getIntValue("isPk") == 1 ? 1 : 0;
            if (room.isPk == 1) {
                room.connectSwitch = 0;
            } else {
                room.matching = null;
            }
            return null;
        });
        server.on("live/startMatch", (body, user) -> {
            Room room = own(live, body, user);
            if (room.isPk != 1) {
                throw new ApiError(HomeFeedEndpoints.ERROR_REFUSED, "请先打开PK开关");
            }
            if (room.pkWith != null) {
                throw new ApiError(HomeFeedEndpoints.ERROR_REFUSED, "正在PK中");
            }
            String theme = body.getString("themeName") == null ? pk.getJSONArray("themeName").getString(0) : body.getString("themeName");
            synchronized (live) {
                long since = System.currentTimeMillis() - pk.getLongValue("matchSeconds") * 1000;
                Room other = live.rooms.values().stream().filter(r -> r != room && r.started && r.isPk == 1 && r.pkWith == null
                        && r.matching != null && r.matchTime >= since).findFirst().orElse(null);
                if (other == null) {
                    room.matching = theme;
                    room.matchTime = System.currentTimeMillis();
                    return null;
                }
                long start = System.currentTimeMillis() + pk.getLongValue("prepareSeconds") * 1000;
                long end = start + pk.getLongValue("pkSeconds") * 1000;
                String first = other.matching;
                for (Room[] pair : new Room[][] {{room, other}, {other, room}}) {
                    pair[0].pkWith = pair[1];
                    pair[0].pkTheme = first;
                    pair[0].pkStart = start;
                    pair[0].pkEnd = end;
                    pair[0].pkCoins = 0;
                    pair[0].matching = null;
                    pair[0].attacks = pair[0] == other;
                }
                for (Room[] pair : new Room[][] {{room, other}, {other, room}}) {
                    JSONObject data = opponent(store, pair[1]);
                    data.put("pkTime", pk.getIntValue("prepareSeconds"));
                    LiveEndpoints.push(pair[0].actorId, MESSAGE_PK_MATCHED, 0, data);
                }
                CLOCK.schedule(() -> {
                    if (room.pkEnd == end) {
                        startPk(store, room);
                    }
                }, pk.getLongValue("prepareSeconds"), TimeUnit.SECONDS);
                CLOCK.schedule(() -> {
                    if (room.pkEnd == end) {
                        punish(store, room, pk.getIntValue("punishSeconds"));
                    }
                }, pk.getLongValue("prepareSeconds") + pk.getLongValue("pkSeconds"), TimeUnit.SECONDS);
            }
            return null;
        });
        server.on("live/cancleMatch", (body, user) -> {
            own(live, body, user).matching = null;
            return null;
        });
        // The anchor ends the PK now.
        server.on("live/closePk", (body, user) -> {
            login(user);
            Room room = live.rooms.get(user.userId);
            if (room == null || room.pkWith == null) {
                throw new ApiError(HomeFeedEndpoints.ERROR_REFUSED, "当前没有PK");
            }
            endPk(store, room);
            return null;
        });
        // Anyone in the room claims the open box once, for its prize.
        server.on("boxController/receiveBox", (body, user) -> {
            login(user);
            Room room = LiveEndpoints.room(live, body);
            Box box = BOXES.get(room);
            long now = System.currentTimeMillis();
            if (box == null || now < box.opens || now > box.closes) {
                throw new ApiError(HomeFeedEndpoints.ERROR_REFUSED, box == null || now < box.opens ? "宝箱还没有开启" : "宝箱已消失");
            }
            if (room.actorId != user.userId && !room.viewers.contains(user.userId)) {
                throw new ApiError(HomeFeedEndpoints.ERROR_REFUSED, "请先进入直播间");
            }
            if (!box.claimed.add(user.userId)) {
                throw new ApiError(HomeFeedEndpoints.ERROR_REFUSED, "你已经领取过这个宝箱");
            }
            synchronized (user) {
                user.bubbleMoney += pk.getLongValue("boxPrize");
            }
            OrderEndpoints.coinBill(store, user.userId, "PK宝箱", pk.getLongValue("boxPrize"));
            JSONObject data = new JSONObject();
            data.put("words", "恭喜你获得" + pk.getLongValue("boxPrize") + "泡泡币");
            return data;
        });
        wheat(server, store, live);
    }

    /** Co-hosts: the switch, asking and waiting, taking one on the mic and off it, and their PK. */
    private static void wheat(BackendServer server, Store store, Live live) {
        server.on("wheat/wheatSwitch", (body, user) -> {
            Room room = own(live, body, user);
            room.connectSwitch = body.getIntValue("connectSwitch") == 1 ? 1 : 0;
            if (room.connectSwitch == 1) {
                room.isPk = 0;
                room.matching = null;
            } else {
                room.wheatQueue.clear();
            }
            LiveEndpoints.push(room.actorId, MESSAGE_WHEAT, room.connectSwitch == 1 ? WHEAT_OPEN : WHEAT_CLOSED, LiveEndpoints.sender(store, user));
            return null;
        });
        server.on("wheat/applyWheat", (body, user) -> {
            login(user);
            Room room = LiveEndpoints.room(live, body);
            if (!room.started || room.connectSwitch != 1) {
                throw new ApiError(HomeFeedEndpoints.ERROR_REFUSED, "主播没有开启连麦");
            }
            if (room.actorId == user.userId || room.wheat.contains(user.userId) || room.wheatQueue.contains(user.userId)) {
                throw new ApiError(HomeFeedEndpoints.ERROR_REFUSED, "你已经申请了连麦");
            }
            room.wheatQueue.add(user.userId);
            LiveEndpoints.push(room.actorId, MESSAGE_WHEAT, WHEAT_ASKED, LiveEndpoints.sender(store, user));
            return null;
        });
        server.on("wheat/cancelWheat", (body, user) -> {
            login(user);
            if (!LiveEndpoints.room(live, body).wheatQueue.remove(user.userId)) {
                throw new ApiError(HomeFeedEndpoints.ERROR_REFUSED, "你没有申请连麦");
            }
            return null;
        });
        // Those who asked and wait, in turn (the co-hosts on the mic ask no more); with a number, the caller's own row comes last.
        server.on("wheat/wheatList", (body, user) -> {
            login(user);
            Room room = LiveEndpoints.room(live, body);
            JSONArray list = new JSONArray();
            for (long id : room.wheatQueue) {
                if (body.getIntValue("number") == 0 || id != user.userId) {
                    list.add(row(store, live, room, id));
                }
            }
            if (body.getIntValue("number") > 0 && room.wheatQueue.contains(user.userId)) {
                list.add(row(store, live, room, user.userId));
            }
            return list;
        });
        server.on("wheat/confirmWheat", (body, user) -> {
            Room room = own(live, body, user);
            long id = body.getLongValue("beUserId");
            if (!room.wheatQueue.remove(id)) {
                throw new ApiError(HomeFeedEndpoints.ERROR_REFUSED, "该用户已取消连麦");
            }
            if (room.wheat.size() >= 2) {
                room.wheatQueue.add(0, id);
                throw new ApiError(HomeFeedEndpoints.ERROR_REFUSED, "连麦人数已满");
            }
            room.wheat.add(id);
            LiveEndpoints.push(room.actorId, MESSAGE_WHEAT, WHEAT_ACCEPTED, cohost(store, room, id));
            // He is on the mic once his stream comes up, after the anchor has the answer (the anchor's window shows him coming).
            CLOCK.schedule(() -> {
                if (room.wheat.contains(id)) {
                    LiveEndpoints.push(room.actorId, MESSAGE_WHEAT, WHEAT_ON, cohost(store, room, id));
                }
            }, 1, TimeUnit.SECONDS);
            return null;
        });
        // The anchor takes a co-host off the mic, or the co-host leaves it.
        server.on("wheat/downWheat", (body, user) -> {
            login(user);
            Room room = LiveEndpoints.room(live, body);
            long id = body.getLongValue("beUserId");
            if (room.actorId != user.userId && id != user.userId) {
                throw new ApiError(HomeFeedEndpoints.ERROR_REFUSED, "只有主播可以操作");
            }
            if (!room.wheat.remove(id)) {
                throw new ApiError(HomeFeedEndpoints.ERROR_REFUSED, "该用户不在麦上");
            }
            LiveEndpoints.push(room.actorId, MESSAGE_WHEAT, WHEAT_DOWN, cohost(store, room, id));
            return null;
        });
        List<JSONObject> times = FamilyEndpoints.LIVE_SEED.isFile() ? FamilyEndpoints.seed(FamilyEndpoints.LIVE_SEED, "wheatPkTimes")
                : new java.util.ArrayList<>();
        server.on("wheat/wheatTimeList", (body, user) -> new JSONArray(new java.util.ArrayList<>(times)));
        // The two co-hosts PK each other; the one given more coins in the time wins.
        server.on("wheat/startWheatPk", (body, user) -> {
            Room room = own(live, body, user);
            JSONObject time = times.stream().filter(t -> t.getIntValue("timeId") == body.getIntValue("timeId")).findFirst()
                    .orElseThrow(() -> new ApiError(HomeFeedEndpoints.ERROR_NOT_FOUND, "请选择PK时间"));
            if (room.wheat.size() < 2) {
                throw new ApiError(HomeFeedEndpoints.ERROR_REFUSED, "需要两位连麦用户才能PK");
            }
            long start = System.currentTimeMillis();
            List<Long> pair = new java.util.ArrayList<>(room.wheat);
            JSONObject data = cohost(store, room, pair.get(1));
            data.put("pkTime", time.getIntValue("seconds"));
            LiveEndpoints.push(room.actorId, MESSAGE_WHEAT, WHEAT_PK_START, data);
            CLOCK.schedule(() -> {
                long[] coins = pair.stream().mapToLong(id -> live.sent.stream().filter(g -> g.getLongValue("to") == id
                        && g.getLongValue("time") >= start).mapToLong(g -> g.getLongValue("coins")).sum()).toArray();
                JSONObject end = cohost(store, room, pair.get(1));
                end.put("isWin", coins[0] == coins[1] ? 0 : coins[1] > coins[0] ? 1 : 2);
                end.put("waitTime", 5);
                LiveEndpoints.push(room.actorId, MESSAGE_WHEAT, WHEAT_PK_END, end);
            }, time.getLongValue("seconds"), TimeUnit.SECONDS);
            return null;
        });
    }

    /** The caller's own room (the body's roomId), which must be live. */
    private static Room own(Live live, JSONObject body, User user) throws ApiError {
        login(user);
        Room room = LiveEndpoints.room(live, body);
        if (room.actorId != user.userId) {
            throw new ApiError(HomeFeedEndpoints.ERROR_REFUSED, "只有主播可以操作");
        }
        if (!room.started) {
            throw new ApiError(LiveEndpoints.ERROR_ROOM_CLOSED, "直播已结束");
        }
        return room;
    }

    /** The anchor of the other room as the PK windows show them. */
    private static JSONObject opponent(Store store, Room other) {
        User u = store.users.get(other.actorId);
        JSONObject data = LiveEndpoints.sender(store, u);
        data.put("pictureUrl", u.icon);
        data.put("actorPicture", u.icon);
        data.put("mpLable", "ID:" + u.userId);
        data.put("tagLabel", Store.ageLabel(u.birthday));
        data.put("sex", u.sex);
        data.put("cityName", u.city);
        data.put("themeName", other.pkTheme);
        data.put("pullUrl", "rtmp://pull.live.stand-in/live/" + other.actorId);
        return data;
    }

    private static void startPk(Store store, Room room) {
        Room other = room.pkWith;
        if (other == null || !room.started || !other.started) {
            endPk(store, room);
            return;
        }
        for (Room[] pair : new Room[][] {{room, other}, {other, room}}) {
            JSONObject data = opponent(store, pair[1]);
            data.put("startPkTime", (int) ((pair[0].pkEnd - System.currentTimeMillis()) / 1000));
            data.put("openBoxPrice", TIMES.get(store).getIntValue("boxCoins"));
            data.put("mixUrl", mixUrl(room, other));
            data.put("isAttack", pair[0].attacks ? 0 : 1); // the other side's
            LiveEndpoints.push(pair[0].actorId, MESSAGE_PK_START, 0, data);
        }
    }

    /** The PK's time ran out: each room is told whether it won, how long the punishment runs and when a full box opens, then the PK ends. */
    private static void punish(Store store, Room room, int seconds) {
        Room other = room.pkWith;
        if (other == null || room.pkCoins == other.pkCoins) {
            endPk(store, room);
            return;
        }
        JSONObject pk = TIMES.get(store);
        if (room.pkCoins + other.pkCoins >= pk.getLongValue("boxCoins")) {
            Box box = new Box();
            box.opens = System.currentTimeMillis() + pk.getLongValue("boxOpenSeconds") * 1000;
            box.closes = box.opens + pk.getLongValue("boxClaimSeconds") * 1000;
            BOXES.put(room, box);
            BOXES.put(other, box);
        }
        for (Room[] pair : new Room[][] {{room, other}, {other, room}}) {
            if (pair[0].started) {
                JSONObject data = opponent(store, pair[1]);
                data.put("isWin", pair[0].pkCoins > pair[1].pkCoins ? 1 : 2);
                data.put("punishPkTime", seconds);
                data.put("openBoxTime", pk.getIntValue("boxOpenSeconds"));
                data.put("getBoxTime", pk.getIntValue("boxClaimSeconds"));
                LiveEndpoints.push(pair[0].actorId, MESSAGE_PK_PUNISH, 0, data);
            }
        }
        long end = room.pkEnd;
        room.punishEnd = System.currentTimeMillis() + seconds * 1000L;
        other.punishEnd = room.punishEnd;
        CLOCK.schedule(() -> {
            if (room.pkEnd == end) {
                endPk(store, room);
            }
        }, seconds, TimeUnit.SECONDS);
    }

    /** The address of the two rooms' mixed stream, the same from either side. */
    private static String mixUrl(Room room, Room other) {
        return "rtmp://pull.live.stand-in/live/" + Math.min(room.actorId, other.actorId) + "_" + Math.max(room.actorId, other.actorId);
    }

    /** Ends the room's PK, if it has one, in both rooms; the side given more coins wins. */
    static void endPk(Store store, Room room) {
        Room other = room.pkWith;
        if (other == null) {
            return;
        }
        for (Room[] pair : new Room[][] {{room, other}, {other, room}}) {
            pair[0].pkWith = null;
            pair[0].punishEnd = 0;
            if (pair[0].started) {
                JSONObject data = opponent(store, pair[1]);
                data.put("isWin", pair[0].pkCoins == pair[1].pkCoins ? 0 : pair[0].pkCoins > pair[1].pkCoins ? 1 : 2);
                data.put("pullUrl", "rtmp://pull.live.stand-in/live/" + pair[0].actorId);
                LiveEndpoints.push(pair[0].actorId, MESSAGE_PK_END, 0, data);
            }
        }
    }

    /** Coins given in a room count for its side of a running PK; both rooms see the score, the attacker's first. */
    static void given(Store store, Room room, long coins) {
        Room other = room.pkWith;
        long now = System.currentTimeMillis();
        if (other == null || now < room.pkStart || now > room.pkEnd) {
            return;
        }
        room.pkCoins += coins;
        Room attacker = room.attacks ? room : other;
        for (Room r : new Room[] {room, other}) {
            JSONObject data = new JSONObject();
            data.put("pkProgress", (int) attacker.pkCoins);
            data.put("bePkProgress", (int) (attacker == room ? other : room).pkCoins);
            LiveEndpoints.push(r.actorId, MESSAGE_PK_PROGRESS, 0, data);
        }
    }

    /**
     * The room's PK, once started, as a viewer who comes in sees it (LiveRoomModel's PK fields, LiveCommentModel.initPkModel):
     * the other anchor, whether this side attacks, each side's coins, the time left; in the punishment who won, and the box.
     */
    static void pkModel(Store store, Room room, JSONObject data) {
        Room other = room.pkWith;
        long punished = room.punishEnd;
        long now = System.currentTimeMillis();
        if (other == null || now < room.pkStart || now >= room.pkEnd && punished == 0) {
            return;
        }
        JSONObject them = opponent(store, other);
        them.put("actorId", other.actorId);
        them.put("pkProgress", (int) other.pkCoins);
        data.put("bePkActorInfoResponseList", new JSONArray(java.util.Collections.singletonList(them)));
        data.put("isAttack", room.attacks ? 1 : 0);
        data.put("pkProgress", (int) room.pkCoins);
        data.put("themeName", room.pkTheme);
        data.put("openBoxPrice", TIMES.get(store).getIntValue("boxCoins"));
        data.put("mixUrl", mixUrl(room, other));
        data.put("pkState", punished == 0 ? 1 : 2);
        data.put("pkEndTime", (int) Math.max(0, (room.pkEnd - now) / 1000));
        if (punished != 0) {
            data.put("punishEndTime", (int) Math.max(0, (punished - now) / 1000));
            data.put("isWin", room.pkCoins > other.pkCoins ? 1 : 2);
            Box box = BOXES.get(room);
            if (box != null && now < box.closes) {
                data.put("boxState", 1);
                data.put("openBoxTime", (int) Math.max(0, (box.opens - now) / 1000));
                data.put("getBoxTime", (int) ((box.closes - Math.max(now, box.opens)) / 1000));
            }
        }
    }

    /** The co-hosts of a room as a viewer who comes in sees them (LiveRoomModel.wheatOnline and wheatModel). */
    static void wheatModel(Store store, Room room, JSONObject data) {
        data.put("wheatOnline", room.wheat.isEmpty() ? 0 : 1);
        JSONArray list = new JSONArray();
        for (long id : room.wheat) {
            list.add(row(store, LiveEndpoints.of(store), room, id));
        }
        JSONObject model = new JSONObject();
        model.put("wheatLists", list);
        model.put("pullUrlWheat", "rtmp://pull.live.stand-in/live/" + room.actorId + "_wheat");
        data.put("wheatModel", model);
    }

    /** A viewer on the mic or waiting for it (WheatUserModel). */
    private static JSONObject row(Store store, Live live, Room room, long id) {
        User u = store.users.get(id);
        JSONObject row = new JSONObject();
        row.put("userId", id);
        row.put("nick", u.nick);
        row.put("avatar", u.icon);
        row.put("level", LiveGiftEndpoints.level(live, id));
        row.put("isConnecting", room.wheat.contains(id) ? 1 : 0);
        row.put("connectSort", String.valueOf(room.wheatQueue.indexOf(id) + 1));
        return row;
    }

    /** A co-host message about the viewer (MessageWheatModel): who, and the streams' names. */
    private static JSONObject cohost(Store store, Room room, long id) {
        User u = store.users.get(id);
        JSONObject data = LiveEndpoints.sender(store, store.users.get(room.actorId));
        data.put("receiver_user_id", id);
        data.put("receiver_nick", u.nick);
        data.put("receiver_avatar", u.icon);
        data.put("pushUrl", "rtmp://push.live.stand-in/live/" + room.actorId + "_" + id);
        data.put("pullUrlActor", "rtmp://pull.live.stand-in/live/" + room.actorId + "_" + id);
        data.put("pullUrlAudience", "rtmp://pull.live.stand-in/live/" + room.actorId + "_wheat");
        return data;
    }

    private static JSONObject seed() {
        try {
            return FamilyEndpoints.LIVE_SEED.isFile() ? JSON.parseObject(new String(java.nio.file.Files.readAllBytes(FamilyEndpoints.LIVE_SEED.toPath()),
                    java.nio.charset.StandardCharsets.UTF_8)) : new JSONObject();
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }
}
