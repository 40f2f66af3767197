/*
 * Backend stand-in: the live side. An anchor (an anchor of a family) creates a room, sets
 * its title and starts it; while it runs it lists under the Live tab's topics and viewers can enter, send gifts
 * and leave; closing it ends it with the anchor's summary. A room's id is its anchor's user id. Gifts given in
 * rooms become the anchor's soap, which is exchanged for bubble coins; they also make the rankings. Search and
 * history over anchors and the rooms seen; the task center counts the rooms entered and gifts sent. Gifts and
 * tasks come from stubs/backend/live.json. Managing a room: its audience and admins, muting and kicking,
 * the user card. Song requests paid in bubble coins; props of the seed, one of each kind worn;
 * comments (refused to the muted) and red packets in rooms; managed and followed rooms in the history.
 * Each room has its chat group in the IM server (com.tencent.imsdk.TIMServer), which its anchor and viewers join:
 * what happens in the room (comments, who came in, gifts, co-hosts and PK) reaches them there as room messages.
 * Gifts and rankings are LiveGiftEndpoints', co-hosting and PK LivePkEndpoints'.
 * The stream itself is the device SDK's work and is not served: the push
 * and pull addresses are only names.
 */
package backend;

import static backend.HomeFeedEndpoints.login;

import backend.BackendServer.ApiError;
import backend.Store.User;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tencent.imsdk.TIMServer;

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
    /** Too few bubble coins: the app offers to recharge. */
    static final int ERROR_NO_COINS = 14011;
    /** A red packet whose shares are all taken. */
    static final int ERROR_RED_PACKET_GONE = 270002;
    /**
     * A start without a title: the app shows the message and goes back to its prepare screen, where the title is
     * typed (it holds a room live by the title it sent, LivePrepareVM.close()).
     */
    static final int ERROR_NO_TITLE = 70042;
    /** The become-anchor screen refuses a minor. */
    static final int ERROR_UNDER_AGE = 90009;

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
        /** The room's admins, set by its anchor; muted and kicked viewers with the time each ban runs out. */
        final Set<Long> admins = ConcurrentHashMap.newKeySet();
        final Map<Long, Instant> muted = new ConcurrentHashMap<>();
        final Map<Long, Instant> kicked = new ConcurrentHashMap<>();
        /** Whether the anchor takes PK matches and co-hosts; the viewers who asked to co-host, and those on the mic. */
        volatile int isPk;
        volatile int connectSwitch;
        final List<Long> wheatQueue = new CopyOnWriteArrayList<>();
        final List<Long> wheat = new CopyOnWriteArrayList<>();
        /** The PK: the anchor matched with, whether this anchor attacks (asked for the match first), the theme, when it starts, ends
         *  and its punishment ends (0 before it); the coins each side was given. */
        volatile Room pkWith;
        volatile boolean attacks;
        volatile String pkTheme;
        volatile long pkStart;
        volatile long pkEnd;
        volatile long punishEnd;
        volatile long pkCoins;
        /** The theme of the match asked for (startMatch) and not made yet, and when it was asked for. */
        volatile String matching;
        volatile long matchTime;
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
        /** Who wants to be told when an anchor goes live ("userId:anchorId"). */
        final Set<String> reminders = ConcurrentHashMap.newKeySet();
        /** Users who became anchors on the become-anchor screen: their live cover passed review. */
        final Set<Long> certified = ConcurrentHashMap.newKeySet();
        final List<JSONObject> gifts = FamilyEndpoints.LIVE_SEED.isFile() ? FamilyEndpoints.seed(FamilyEndpoints.LIVE_SEED, "gifts") : new ArrayList<>();
        final List<JSONObject> sent = new CopyOnWriteArrayList<>();
        final Map<Long, Long> exchanged = new ConcurrentHashMap<>();
        final Map<Long, List<JSONObject>> bills = new ConcurrentHashMap<>();
        final List<JSONObject> tasks = FamilyEndpoints.LIVE_SEED.isFile() ? FamilyEndpoints.seed(FamilyEndpoints.LIVE_SEED, "tasks") : new ArrayList<>();
        final List<JSONObject> visits = new CopyOnWriteArrayList<>();
        final Set<String> claimed = ConcurrentHashMap.newKeySet();
        /** Each anchor's song list; the songs viewers asked for and paid (roomId, audienceId, musicName, price). */
        final Map<Long, List<String>> songs = new ConcurrentHashMap<>();
        final List<JSONObject> songRequests = new CopyOnWriteArrayList<>();
        /** The props of the seed (owner's phone, kind liang/car/skin, name, days left) and the ids of those worn. */
        final List<JSONObject> props = FamilyEndpoints.LIVE_SEED.isFile() ? FamilyEndpoints.seed(FamilyEndpoints.LIVE_SEED, "props") : new ArrayList<>();
        final Set<Long> worn = ConcurrentHashMap.newKeySet();
        /** Red packets: id, roomId, from, count, amount, the shares left, and who grabbed what (userId, coins, time). */
        final List<JSONObject> redPackets = new CopyOnWriteArrayList<>();
        /** The comments sent in rooms (groupId, senderId, msgType, sendMsg). */
        final List<JSONObject> comments = new CopyOnWriteArrayList<>();
        final int songPrice = FamilyEndpoints.LIVE_SEED.isFile() ? seedValue("songPrice") : 0;
        /** A user's level goes up by one with each levelCoins bubble coins given. */
        final int levelCoins = Math.max(1, FamilyEndpoints.LIVE_SEED.isFile() ? seedValue("levelCoins") : 0);
        /** Each user's package of gifts (presentId, how many), and the lottery draws (userId, prize, drawNum, date, table). */
        final Map<Long, Map<Integer, Integer>> packages = new ConcurrentHashMap<>();
        final List<JSONObject> draws = new CopyOnWriteArrayList<>();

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
            TIMServer.createGroup(group(room.actorId), "AVChatRoom", user.nick, String.valueOf(user.userId));
            // Viewers may ask for songs once the anchor's song list holds some; her app sends it back on starting.
            room.isEdit = live.songs.getOrDefault(user.userId, List.of()).isEmpty() ? 0 : 1;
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
            // The first cover of a user who is no anchor yet is the review that makes them one; minors may not.
            if (!FamilyEndpoints.isAnchor(store, user)) {
                if (user.birthday != null && user.birthday.matches("\\d{4}-\\d{2}-\\d{2}") && LocalDate.parse(user.birthday).plusYears(18).isAfter(LocalDate.now())) {
                    throw new ApiError(ERROR_UNDER_AGE, "未满18周岁不能成为主播");
                }
                live.certified.add(user.userId);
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
            if (title == null || title.trim().isEmpty()) {
                throw new ApiError(ERROR_NO_TITLE, "请输入直播标题");
            }
            room.title = title.trim();
            room.isEdit = body.getIntValue("isEdit");
            // Starting a room that is live already (the anchor's app came back to it) keeps who is in it.
            if (!room.started) {
                room.started = true;
                room.startTime = Instant.now();
                room.viewers.clear();
                room.visitors.clear();
                room.fansAtStart = fans(store, user.userId);
            }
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
            if (banned(room.kicked, user.userId)) {
                throw new ApiError(HomeFeedEndpoints.ERROR_REFUSED, "你已被踢出直播间");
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
        // Managing a room: who is in it, its admins, muting and kicking, and the user card.
        server.on("liveRoom/groupMemberInfo", (body, user) -> {
            Room room = room(live, body);
            JSONArray members = new JSONArray();
            for (long id : page(new ArrayList<>(room.viewers), body)) {
                User u = store.users.get(id);
                JSONObject m = new JSONObject();
                m.put("userId", id);
                m.put("userNick", u.nick);
                m.put("photoUrl", u.icon);
                m.put("lv", 0);
                m.put("admin", room.admins.contains(id));
                members.add(m);
            }
            JSONObject data = new JSONObject();
            data.put("membersNum", room.viewers.size());
            data.put("members", members);
            return data;
        });
        server.on("admin/selectAdmin", (body, user) -> {
            Room room = room(live, body);
            JSONArray list = new JSONArray();
            for (long id : page(new ArrayList<>(room.admins), body)) {
                User u = store.users.get(id);
                JSONObject m = new JSONObject();
                m.put("adminId", id);
                m.put("nick", u.nick);
                m.put("pictureUrl", u.icon);
                m.put("userGrade", "0");
                list.add(m);
            }
            return list;
        });
        server.on("admin/setAdmin", (body, user) -> {
            login(user);
            Room room = live.rooms.get(user.userId);
            if (room == null || room.actorId != body.getLongValue("roomId")) {
                throw new ApiError(HomeFeedEndpoints.ERROR_REFUSED, "只有主播可以设置管理员");
            }
            long adminId = body.getLongValue("adminId");
            if (adminId == user.userId || !store.users.containsKey(adminId)) {
                throw new ApiError(HomeFeedEndpoints.ERROR_REFUSED, "不能设置该用户为管理员");
            }
            room.admins.add(adminId);
            return null;
        });
        // Removes the admin from the caller's own room (the app sends no room).
        server.on("admin/moveAdmin", (body, user) -> {
            login(user);
            Room room = live.rooms.get(user.userId);
            if (room == null || !room.admins.remove(body.getLongValue("adminId"))) {
                throw new ApiError(HomeFeedEndpoints.ERROR_REFUSED, "该用户不是管理员");
            }
            return null;
        });
        // type 1 mutes the viewer, type 2 puts them out of the room, for bannedTime minutes; the anchor or an admin may.
        server.on("admin/banChatOrRoomByType", (body, user) -> {
            login(user);
            Room room = room(live, body);
            long viewerId = body.getLongValue("viewerId");
            if (room.actorId != user.userId && !room.admins.contains(user.userId)) {
                throw new ApiError(HomeFeedEndpoints.ERROR_REFUSED, "你没有权限");
            }
            if (viewerId == room.actorId || (room.admins.contains(viewerId) && room.actorId != user.userId)) {
                throw new ApiError(HomeFeedEndpoints.ERROR_REFUSED, "不能操作该用户");
            }
            Instant until = Instant.now().plusSeconds(60L * Math.max(1, body.getIntValue("bannedTime")));
            if (body.getIntValue("type") == 2) {
                room.kicked.put(viewerId, until);
                room.viewers.remove(viewerId);
            } else {
                room.muted.put(viewerId, until);
            }
            return null;
        });
        // The user card in a room: the user, whether the caller follows them, and who of the two is an admin there.
        server.on("virtualMonery/getListUserInfo", (body, user) -> {
            User u = store.users.get(body.getLongValue("beUserId"));
            if (u == null) {
                throw new ApiError(HomeFeedEndpoints.ERROR_NOT_FOUND, "用户不存在");
            }
            Room room = live.rooms.get(body.getLongValue("roomId"));
            JSONObject data = new JSONObject();
            data.put("userId", u.userId);
            data.put("nick", u.nick);
            data.put("avatar", u.icon);
            data.put("sex", u.sex);
            data.put("cityName", u.city);
            data.put("tagLabel", Store.ageLabel(u.birthday));
            data.put("isFocus", user != null && HomeFeedEndpoints.following(store, user.userId).contains(u.userId) ? 1 : 0);
            data.put("isAnchor", FamilyEndpoints.isAnchor(store, u) ? 1 : 0);
            data.put("isAdministrator", room != null && room.admins.contains(u.userId) ? 1 : 0);
            data.put("isAdministratorSelf", room != null && user != null && room.admins.contains(user.userId) ? 1 : 0);
            data.put("fansCount", fans(store, u.userId));
            data.put("focusCount", HomeFeedEndpoints.following(store, u.userId).size());
            data.put("presentCount", live.sent.stream().filter(g -> g.getLongValue("to") == u.userId).mapToLong(g -> g.getLongValue("coins")).sum());
            data.put("anchorLv", "0");
            data.put("audienceLv", "0");
            data.put("anchorExp", "0");
            data.put("updateAnchorExp", "100");
            return data;
        });
        // Song requests: the anchor's list of at most 20 songs; a viewer pays songPrice bubble coins to ask
        // for one, and the anchor accepts or refuses (which pays the coins back).
        server.on("live/musicList", (body, user) -> {
            login(user);
            JSONArray list = new JSONArray();
            for (String name : live.songs.getOrDefault(user.userId, new ArrayList<>())) {
                JSONObject song = new JSONObject();
                song.put("musicName", name);
                list.add(song);
            }
            return list;
        });
        server.on("live/addMusic", (body, user) -> {
            login(user);
            String name = body.getString("musicName") == null ? "" : body.getString("musicName").trim();
            List<String> songs = live.songs.computeIfAbsent(user.userId, id -> new CopyOnWriteArrayList<>());
            if (name.isEmpty()) {
                throw new ApiError(HomeFeedEndpoints.ERROR_REFUSED, "请输入歌名");
            }
            if (songs.size() >= 20) {
                throw new ApiError(HomeFeedEndpoints.ERROR_REFUSED, "最多添加20首歌");
            }
            if (songs.contains(name)) {
                throw new ApiError(HomeFeedEndpoints.ERROR_REFUSED, "歌单中已有这首歌");
            }
            songs.add(name);
            return null;
        });
        server.on("live/moveMusic", (body, user) -> {
            login(user);
            if (!live.songs.getOrDefault(user.userId, new ArrayList<>()).remove(body.getString("musicName"))) {
                throw new ApiError(HomeFeedEndpoints.ERROR_NOT_FOUND, "歌曲不存在");
            }
            return null;
        });
        server.on("live/userMusicList", (body, user) -> {
            long roomId = body.getLongValue("roomId");
            JSONArray list = new JSONArray();
            for (String name : live.songs.getOrDefault(roomId, new ArrayList<>())) {
                JSONObject song = new JSONObject();
                song.put("musicName", name);
                song.put("musicPrice", live.songPrice);
                boolean asked = user != null && live.songRequests.stream().anyMatch(r -> r.getLongValue("roomId") == roomId
                        && r.getLongValue("audienceId") == user.userId && name.equals(r.getString("musicName")));
                song.put("isState", asked ? 0 : 1);
                list.add(song);
            }
            return list;
        });
        server.on("live/listenMusic", (body, user) -> {
            login(user);
            Room room = room(live, body);
            String name = body.getString("musicName");
            if (!room.started || !live.songs.getOrDefault(room.actorId, new ArrayList<>()).contains(name)) {
                throw new ApiError(HomeFeedEndpoints.ERROR_REFUSED, "主播的歌单中没有这首歌");
            }
            synchronized (user) {
                if (user.bubbleMoney < live.songPrice) {
                    throw new ApiError(ERROR_NO_COINS, "泡泡币不足");
                }
                user.bubbleMoney -= live.songPrice;
            }
            OrderEndpoints.coinBill(store, user.userId, "点歌-" + name, -live.songPrice);
            JSONObject request = new JSONObject();
            request.put("roomId", room.actorId);
            request.put("audienceId", user.userId);
            request.put("musicName", name);
            request.put("price", live.songPrice);
            live.songRequests.add(request);
            // The anchor's 点歌 shows its dot.
            push(room.actorId, 23, 0, sender(store, user));
            return null;
        });
        server.on("live/doRewardMusic", (body, user) -> {
            login(user);
            List<Long> index = new ArrayList<>();
            List<JSONObject> mine = live.songRequests.stream().filter(r -> r.getLongValue("roomId") == user.userId).collect(Collectors.toList());
            for (long i = 0; i < mine.size(); i++) {
                index.add(i);
            }
            JSONObject paging = new JSONObject();
            paging.put("currentPage", body.getIntValue("page"));
            JSONArray list = new JSONArray();
            for (long i : page(index, paging)) {
                JSONObject r = mine.get((int) i);
                JSONObject row = new JSONObject();
                row.put("audienceId", r.getLongValue("audienceId"));
                row.put("musicName", r.getString("musicName"));
                row.put("nick", store.users.get(r.getLongValue("audienceId")).nick);
                list.add(row);
            }
            return list;
        });
        server.on("live/dealMusic", (body, user) -> {
            login(user);
            JSONObject request = live.songRequests.stream().filter(r -> r.getLongValue("roomId") == user.userId
                    && r.getLongValue("audienceId") == body.getLongValue("audienceId")
                    && r.getString("musicName").equals(body.getString("musicName"))).findFirst()
                    .orElseThrow(() -> new ApiError(HomeFeedEndpoints.ERROR_NOT_FOUND, "点歌不存在"));
            live.songRequests.remove(request);
            if (body.getIntValue("type") == 1) {
                User audience = store.users.get(request.getLongValue("audienceId"));
                synchronized (audience) {
                    audience.bubbleMoney += request.getIntValue("price");
                }
                OrderEndpoints.coinBill(store, audience.userId, "点歌退回-" + request.getString("musicName"), request.getIntValue("price"));
            }
            return null;
        });
        // Props: a user's pretty numbers, cars and barrage skins; one of each kind is worn at a time.
        server.on("mpLiveProp/findProp", (body, user) -> {
            login(user);
            return props(store, live, user.userId);
        });
        server.on("mpLiveProp/getUserProp", (body, user) -> props(store, live, body.getLongValue("beUserId")));
        server.on("mpLiveProp/enableeProp", (body, user) -> {
            login(user);
            long propId = body.getLongValue("propId");
            JSONObject prop = live.props.stream().filter(p -> p.getLongValue("propId") == propId
                    && user.phone.equals(p.getString("owner"))).findFirst()
                    .orElseThrow(() -> new ApiError(HomeFeedEndpoints.ERROR_NOT_FOUND, "道具不存在"));
            if (!live.worn.remove(propId)) {
                live.props.stream().filter(p -> user.phone.equals(p.getString("owner")) && p.getString("kind").equals(prop.getString("kind")))
                        .forEach(p -> live.worn.remove(p.getLongValue("propId")));
                live.worn.add(propId);
            }
            return null;
        });
        // A comment in a room (the server hands it to the room's chat group); a muted viewer is refused.
        server.on("IMPush/sendGroupSystemChangType", (body, user) -> {
            login(user);
            String group = body.getString("groupId") == null ? "" : body.getString("groupId");
            Room room = byGroup(live, body);
            if (room == null || !room.started) {
                throw new ApiError(ERROR_ROOM_CLOSED, "主播已下播");
            }
            if (banned(room.muted, user.userId)) {
                throw new ApiError(HomeFeedEndpoints.ERROR_REFUSED, "你已被禁言");
            }
            String text = body.getString("sendMsg");
            if (text == null || text.trim().isEmpty()) {
                throw new ApiError(HomeFeedEndpoints.ERROR_REFUSED, "请输入内容");
            }
            JSONObject comment = new JSONObject();
            comment.put("groupId", group);
            comment.put("senderId", user.userId);
            comment.put("msgType", body.getIntValue("msgType"));
            comment.put("sendMsg", text);
            live.comments.add(comment);
            // A plain comment (0) lists in the room, a masked one (1) flies over it as barrage; a horn (2) is
            // heard in every live room.
            JSONObject data = sender(store, user);
            data.put("content", text);
            data.put("isAdmin", room.admins.contains(user.userId));
            if (body.getIntValue("msgType") == 2) {
                for (Room r : live.rooms.values()) {
                    if (r.started) {
                        push(r.actorId, 37, 0, data.clone());
                    }
                }
            } else {
                if (body.getIntValue("msgType") == 1) {
                    data.put("backgroundUrl", FileEndpoints.serveSeedFile(store, "seed/live/barrage.png"));
                }
                push(room.actorId, body.getIntValue("msgType") == 1 ? 1 : 0, 0, data);
            }
            return null;
        });
        // What a viewer does in the room that its people see: 2 came in, 3 followed the anchor, 4 shared the room.
        server.on("IMPush/sendGroupSystemNotification", (body, user) -> {
            login(user);
            Room room = byGroup(live, body);
            int type = body.getIntValue("msgType");
            if (room == null || !room.started) {
                throw new ApiError(ERROR_ROOM_CLOSED, "主播已下播");
            }
            if (type < 2 || type > 4) {
                throw new ApiError(HomeFeedEndpoints.ERROR_REFUSED, "不支持的消息");
            }
            push(room.actorId, type, 0, sender(store, user));
            return null;
        });
        // Red packets: one in a room splits its bubble coins into count shares that the people in the room grab.
        server.on("redPacket/panelInformation", (body, user) -> {
            login(user);
            JSONObject data = new JSONObject();
            data.put("describe", "恭喜发财，大吉大利");
            data.put("moneyDescribe", "红包金额不少于红包个数");
            data.put("ruleDescribe", "红包发出后，直播间的观众都可以抢");
            data.put("numDescribe", "每人限抢一个");
            data.put("bubbleCoin", user.bubbleMoney);
            return data;
        });
        server.on("redPacket/create", (body, user) -> {
            login(user);
            Room room = room(live, body);
            int count = body.getIntValue("count");
            int amount = body.getIntValue("amount");
            if (!room.started) {
                throw new ApiError(ERROR_ROOM_CLOSED, "主播已下播");
            }
            if (count <= 0 || amount < count) {
                throw new ApiError(HomeFeedEndpoints.ERROR_REFUSED, "红包金额不少于红包个数");
            }
            synchronized (user) {
                if (user.bubbleMoney < amount) {
                    throw new ApiError(ERROR_NO_COINS, "泡泡币不足");
                }
                user.bubbleMoney -= amount;
            }
            OrderEndpoints.coinBill(store, user.userId, "发红包", -amount);
            JSONObject packet = new JSONObject();
            packet.put("redPacketId", store.nextId.getAndIncrement());
            packet.put("roomId", room.actorId);
            packet.put("from", user.userId);
            packet.put("count", count);
            packet.put("amount", amount);
            JSONArray shares = new JSONArray();
            for (int i = 0; i < count; i++) {
                shares.add(amount / count + (i < amount % count ? 1 : 0));
            }
            packet.put("shares", shares);
            packet.put("grabbed", new JSONArray());
            live.redPackets.add(packet);
            return "发送成功";
        });
        server.on("redPacket/getRedPacketInfo", (body, user) -> {
            long roomId = body.getLongValue("roomId");
            JSONObject packet = null;
            for (JSONObject p : live.redPackets) {
                if (p.getLongValue("roomId") == roomId && !p.getJSONArray("shares").isEmpty()) {
                    packet = p;
                }
            }
            if (packet == null) {
                return null;
            }
            User from = store.users.get(packet.getLongValue("from"));
            JSONObject data = new JSONObject();
            data.put("redPacketId", packet.getLongValue("redPacketId"));
            data.put("userId", from.userId);
            data.put("nick", from.nick);
            data.put("pictureUrl", from.icon);
            data.put("count", packet.getIntValue("count"));
            data.put("status", 1);
            return data;
        });
        server.on("redPacket/clickRedPacket", (body, user) -> {
            login(user);
            JSONObject packet = redPacket(live, body);
            int coins;
            synchronized (packet) {
                JSONArray grabbed = packet.getJSONArray("grabbed");
                if (grabbed.stream().anyMatch(g -> ((JSONObject) g).getLongValue("userId") == user.userId)) {
                    throw new ApiError(HomeFeedEndpoints.ERROR_REFUSED, "你已经抢过这个红包了");
                }
                if (packet.getJSONArray("shares").isEmpty()) {
                    throw new ApiError(ERROR_RED_PACKET_GONE, "红包已被抢完");
                }
                coins = (Integer) packet.getJSONArray("shares").remove(0);
                JSONObject g = new JSONObject();
                g.put("userId", user.userId);
                g.put("coins", coins);
                g.put("time", HomeFeedEndpoints.now());
                grabbed.add(g);
            }
            synchronized (user) {
                user.bubbleMoney += coins;
            }
            OrderEndpoints.coinBill(store, user.userId, "抢红包", coins);
            User from = store.users.get(packet.getLongValue("from"));
            JSONObject data = new JSONObject();
            data.put("BubbleCoin", coins);
            data.put("nick", from.nick);
            data.put("pictureUrl", from.icon);
            return data;
        });
        server.on("redPacket/redWinerList", (body, user) -> {
            JSONObject packet = redPacket(live, body);
            JSONArray grabbed = packet.getJSONArray("grabbed");
            long mine = grabbed.stream().map(g -> (JSONObject) g).filter(g -> user != null && g.getLongValue("userId") == user.userId)
                    .mapToLong(g -> g.getLongValue("coins")).sum();
            boolean took = user != null && grabbed.stream().anyMatch(g -> ((JSONObject) g).getLongValue("userId") == user.userId);
            long best = grabbed.stream().mapToLong(g -> ((JSONObject) g).getLongValue("coins")).max().orElse(0);
            JSONObject data = new JSONObject();
            data.put("status", took ? 1 : packet.getJSONArray("shares").isEmpty() ? 2 : 0);
            data.put("number", packet.getIntValue("count"));
            data.put("redMoney", packet.getLongValue("amount"));
            data.put("getMoney", mine);
            data.put("redNum", grabbed.size());
            JSONArray list = new JSONArray();
            for (Object o : grabbed) {
                JSONObject g = (JSONObject) o;
                User u = store.users.get(g.getLongValue("userId"));
                JSONObject row = new JSONObject();
                row.put("nick", u.nick);
                row.put("avatar", u.icon);
                row.put("getMoney", g.getLongValue("coins"));
                row.put("time", g.getString("time"));
                row.put("bestHand", packet.getJSONArray("shares").isEmpty() && g.getLongValue("coins") == best ? 1 : 0);
                list.add(row);
            }
            data.put("userlist", list);
            return data;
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
            room.wheatQueue.clear();
            room.wheat.clear();
            LivePkEndpoints.endPk(store, room);
            room.isPk = 0;
            room.connectSwitch = 0;
            push(room.actorId, 13, 0, sender(store, user));
            TIMServer.destroyGroup(group(room.actorId));
            return data;
        });
        // The chat signature of the caller's account (the chat stand-in takes any signature it was handed).
        server.on("live/getUsersig", (body, user) -> {
            login(user);
            JSONObject data = new JSONObject();
            data.put("usersig", Store.md5("usersig:" + user.userId + ':' + user.imPassword));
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
            OrderEndpoints.coinBill(store, user.userId, "肥皂兑换", amount);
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
            return historyRows(store, live, seen);
        });
        // The rooms where the caller is an admin, and the rooms of the anchors the caller follows.
        server.on("managedRoom/findManagedRoom", (body, user) -> {
            login(user);
            return historyRows(store, live, live.rooms.values().stream().filter(r -> r.admins.contains(user.userId))
                    .map(r -> r.actorId).collect(Collectors.toList()));
        });
        server.on("broadcast/queryBroadcast", (body, user) -> {
            login(user);
            if (body.getIntValue("currentPage") > 1) {
                return new JSONArray();
            }
            JSONArray rows = historyRows(store, live, HomeFeedEndpoints.following(store, user.userId).stream()
                    .filter(id -> FamilyEndpoints.isAnchor(store, store.users.get(id))).collect(Collectors.toList()));
            for (Object o : rows) {
                JSONObject row = (JSONObject) o;
                row.put("isRemindingShow", true);
                row.put("reminding", live.reminders.contains(user.userId + ":" + row.getLongValue("anchorId")) ? 1 : 0);
            }
            return rows;
        });
        // Whether the caller is told when a followed anchor goes live (reminding 1) or not.
        server.on("broadcast/updateBroadcast", (body, user) -> {
            login(user);
            long anchor = body.getLongValue("refUserId");
            if (!HomeFeedEndpoints.following(store, user.userId).contains(anchor)) {
                throw new ApiError(HomeFeedEndpoints.ERROR_REFUSED, "请先关注该主播");
            }
            if (body.getIntValue("reminding") == 1) {
                live.reminders.add(user.userId + ":" + anchor);
            } else {
                live.reminders.remove(user.userId + ":" + anchor);
            }
            return null;
        });
        // A room that is not live: its anchor and when they were last live (the viewer's finish page), and the room itself.
        server.on("live/beforeIntoLiXianLive", (body, user) -> {
            Room room = room(live, body);
            User actor = store.users.get(room.actorId);
            JSONObject data = new JSONObject();
            data.put("actorId", room.actorId);
            data.put("actorPicture", actor.icon);
            data.put("pictureUrl", actor.icon);
            data.put("lastStartTime", room.startTime == null ? "" : String.valueOf(room.startTime.toEpochMilli()));
            data.put("isFocus", HomeFeedEndpoints.follows(store, user, room.actorId) ? 1 : 0);
            return data;
        });
        server.on("live/intoLiXianLive", (body, user) -> {
            login(user);
            return room(store, live, room(live, body), user);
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
            OrderEndpoints.coinBill(store, user.userId, "任务奖励", task.getLongValue("rewardNum"));
            return null;
        });
        LiveGiftEndpoints.register(server);
        LivePkEndpoints.register(server);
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

    static Room room(Live live, JSONObject body) throws ApiError {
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
        data.put("pictureUrl", actor.icon);
        data.put("chatGroupId", "live" + room.actorId);
        data.put("oldChatGroupId", "live" + room.actorId);
        data.put("pushUrl", "rtmp://push.live.stand-in/live/" + room.actorId);
        data.put("pullUrl", "rtmp://pull.live.stand-in/live/" + room.actorId);
        data.put("isStart", room.started ? 1 : 0);
        data.put("isEdit", room.isEdit);
        data.put("isRedPacket", room.started ? 1 : 0); // a live room takes red packets (redPacket/create)
        data.put("onlineUsers", room.viewers.size());
        data.put("startTime", room.startTime == null ? "" : String.valueOf(room.startTime.toEpochMilli()));
        data.put("coin", String.valueOf(live.sent.stream().filter(g -> g.getLongValue("to") == room.actorId).mapToLong(g -> g.getLongValue("coins")).sum()));
        data.put("isPk", room.isPk);
        data.put("connectSwitch", room.connectSwitch);
        data.put("turnTable", 1);
        LivePkEndpoints.wheatModel(store, room, data);
        LivePkEndpoints.pkModel(store, room, data);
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
        data.put("pictureUrl", actor.icon);
        data.put("isExistRoom", true);
        return data;
    }

    private static JSONObject props(Store store, Live live, long userId) {
        User owner = store.users.get(userId);
        JSONObject data = new JSONObject();
        String[][] kinds = {{"liang", "LiangList"}, {"car", "carList"}, {"skin", "skinList"}};
        for (int k = 0; k < kinds.length; k++) {
            JSONArray list = new JSONArray();
            for (JSONObject p : live.props) {
                if (owner == null || !owner.phone.equals(p.getString("owner")) || !kinds[k][0].equals(p.getString("kind"))) {
                    continue;
                }
                JSONObject row = new JSONObject();
                row.put("propId", p.getLongValue("propId"));
                row.put("name", p.getString("name"));
                row.put("photoUrl", p.getString("photoUrl"));
                row.put("type", k + 1);
                row.put("isEnable", live.worn.contains(p.getLongValue("propId")) ? 1 : 0);
                row.put("isFreeze", 0);
                row.put("isExpired", 0);
                row.put("timeLeft", "剩余" + p.getIntValue("days") + "天");
                list.add(row);
            }
            data.put(kinds[k][1], list);
        }
        return data;
    }

    private static JSONArray historyRows(Store store, Live live, List<Long> anchors) {
        JSONArray list = new JSONArray();
        for (long id : anchors) {
            Room room = live.rooms.get(id);
            JSONObject row = new JSONObject();
            row.put("anchorId", id);
            row.put("anchorName", store.users.get(id).nick);
            row.put("anchorAvatar", store.users.get(id).icon);
            row.put("active", room != null && room.started ? 1 : 0);
            store.liveTopics.stream().filter(t -> room != null && t.getIntValue("topicId") == room.topicId).findFirst()
                    .ifPresent(t -> row.put("topicName", t.getString("topicName")));
            row.put("mpLabel", String.valueOf(id));
            list.add(row);
        }
        return list;
    }

    /** The room's chat group in the IM server. */
    static String group(long actorId) {
        return "live" + actorId;
    }

    /** The room whose chat group the body's groupId names, or null. */
    private static Room byGroup(Live live, JSONObject body) {
        String group = body.getString("groupId") == null ? "" : body.getString("groupId");
        return live.rooms.get(group.startsWith("live") ? Long.parseLong("0" + group.substring(4).replaceAll("\\D", "")) : 0L);
    }

    /** Sends a room message (LiveMessageModel: type, subType and data, which carries the room) to the room's chat group. */
    static void push(long actorId, int type, int subType, JSONObject data) {
        JSONObject message = new JSONObject();
        message.put("type", type);
        message.put("subType", subType);
        data.put("roomId", actorId);
        message.put("data", data);
        TIMServer.sendGroupSystemNotification(group(actorId), message.toJSONString());
    }

    /** Who a room message is from. */
    static JSONObject sender(Store store, User user) {
        JSONObject data = new JSONObject();
        data.put("user_id", user.userId);
        data.put("nick", user.nick);
        data.put("sender_photo_url", user.icon);
        data.put("lv", LiveGiftEndpoints.level(of(store), user.userId));
        return data;
    }

    static int seedValue(String key) {
        try {
            return com.alibaba.fastjson.JSON.parseObject(new String(java.nio.file.Files.readAllBytes(FamilyEndpoints.LIVE_SEED.toPath()),
                    java.nio.charset.StandardCharsets.UTF_8)).getIntValue(key);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    private static JSONObject redPacket(Live live, JSONObject body) throws ApiError {
        return live.redPackets.stream().filter(p -> p.getLongValue("redPacketId") == body.getLongValue("redPacketId")).findFirst()
                .orElseThrow(() -> new ApiError(HomeFeedEndpoints.ERROR_NOT_FOUND, "红包不存在"));
    }

    static boolean banned(Map<Long, Instant> bans, long userId) {
        Instant until = bans.get(userId);
        return until != null && until.isAfter(Instant.now());
    }

    /** The page of ids that currentPage (from 1, 20 a page) asks for. */
    private static List<Long> page(List<Long> ids, JSONObject body) {
        int from = Math.max(0, body.getIntValue("currentPage") - 1) * 20;
        return from >= ids.size() ? new ArrayList<>() : ids.subList(from, Math.min(ids.size(), from + 20));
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
