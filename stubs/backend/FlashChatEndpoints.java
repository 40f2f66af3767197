/*
 * Backend stand-in: flash chat, paid one-to-one video (type 0) or voice (type 1) calls. The
 * hosts with their online state, a host's certified pages, certifying as a host (the application stays under
 * review, as staff review it outside the app), and the call: placing it (refused when the caller's bubble
 * coins don't cover one minute at the type's price), the host answering, hanging up (each started minute is
 * charged), gifts in a call, and the call's summary. Prices, labels, gifts and the hosts certified at start:
 * stubs/backend/flashchat.json (the gifts' pictures, which it serves: stubs/backend/flashchat/).
 */
package backend;

import static backend.HomeFeedEndpoints.follows;
import static backend.HomeFeedEndpoints.login;
import static backend.HomeFeedEndpoints.page;

import backend.BackendServer.ApiError;
import backend.Store.User;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

class FlashChatEndpoints {

    static final String SEED = "stubs/backend/flashchat.json";
    /** The code on which the app offers to recharge. */
    static final int ERROR_NOT_ENOUGH_COINS = 3602;
    static final int VIDEO = 0;
    static final int VOICE = 1;
    /** Certification status: under review, rejected, approved, none. */
    static final int REVIEWING = 0;
    static final int REJECTED = 1;
    static final int APPROVED = 2;
    static final int NONE = 4;
    static final int ONLINE = 2;
    /** Call state (FlashChatCallUnderwayModel): ringing, talking, ended. */
    static final int RINGING = 0;
    static final int TALKING = 1;
    static final int ENDED = 2;

    /** A host's certificate for one call type. */
    static class Certificate {
        int type;
        int status;
        List<Long> labels = new ArrayList<>();
        String introduce;
        String resource;
        String cover;
    }

    static class Host {
        boolean autonym;
        int onLine;
        String ageLabel;
        final Map<Integer, Certificate> certificates = new ConcurrentSkipListMap<>();

        boolean approved(int type) {
            Certificate c = certificates.get(type);
            return c != null && c.status == APPROVED;
        }
    }

    static class Call {
        long channelId;
        long caller;
        long talent;
        int type;
        volatile int state = RINGING;
        long connected;
        long seconds;
        final List<Long> gifts = new java.util.concurrent.CopyOnWriteArrayList<>();
    }

    static class State {
        final Map<Integer, Long> prices = new ConcurrentHashMap<>();
        final List<JSONObject> labels = new ArrayList<>();
        final Map<Long, Host> hosts = new ConcurrentHashMap<>();
        final Map<Long, Call> calls = new ConcurrentHashMap<>();
        /** The gifts of a call's gift panel (giftId, giftName, giftIcon, money in bubble coins, giftType). */
        final List<JSONObject> gifts = new ArrayList<>();
    }

    static void register(BackendServer server) {
        Store store = server.store;
        State state = seed(store);
        server.on("/flashChat/flashChatList", (body, user) -> {
            JSONArray list = new JSONArray();
            List<Map.Entry<Long, Host>> hosts = new ArrayList<>(state.hosts.entrySet());
            hosts.removeIf(e -> !e.getValue().approved(VIDEO) && !e.getValue().approved(VOICE));
            hosts.sort((a, b) -> a.getValue().onLine != b.getValue().onLine ? b.getValue().onLine - a.getValue().onLine
                    : Long.compare(a.getKey(), b.getKey()));
            for (Map.Entry<Long, Host> e : page(hosts, body)) {
                Host h = e.getValue();
                list.add(hostPage(store, state, user, e.getKey(), h.certificates.get(h.approved(VIDEO) ? VIDEO : VOICE)));
            }
            JSONObject data = new JSONObject();
            data.put("flashChatList", list);
            data.put("myOnLine", user != null && state.hosts.containsKey(user.userId) ? state.hosts.get(user.userId).onLine : 0);
            return data;
        });
        // A host's pages: the video one first, then the voice one.
        server.on("/flashChat/flashChatInfo", (body, user) -> {
            long talentId = body.getLongValue("talentId");
            Host h = state.hosts.get(talentId);
            JSONArray list = new JSONArray();
            if (h != null) {
                for (Certificate c : h.certificates.values()) {
                    if (c.status == APPROVED) {
                        list.add(hostPage(store, state, user, talentId, c));
                    }
                }
            }
            return list;
        });
        server.on("/flashChat/authenticationInfo", (body, user) -> {
            login(user);
            Host h = state.hosts.get(user.userId);
            JSONObject data = new JSONObject();
            data.put("isAutonym", h != null && h.autonym ? 1 : 0);
            data.put("isTalentVideo", status(h, VIDEO));
            data.put("isTalentVoice", status(h, VOICE));
            return data;
        });
        server.on("/flashChat/setOnLineState", (body, user) -> {
            login(user);
            Host h = state.hosts.get(user.userId);
            if (h == null || !h.approved(VIDEO) && !h.approved(VOICE)) {
                throw new ApiError(HomeFeedEndpoints.ERROR_REFUSED, "认证通过后才能接单");
            }
            h.onLine = body.getIntValue("state") == ONLINE ? ONLINE : 0;
            return String.valueOf(h.onLine);
        });
        server.on("/flashChat/authenticationSubmitInfo", (body, user) -> {
            int type = body.getIntValue("type");
            JSONArray list = new JSONArray();
            for (JSONObject label : state.labels) {
                if (label.getIntValue("type") == type) {
                    JSONObject row = new JSONObject();
                    row.put("labelId", label.getLongValue("labelId"));
                    row.put("labelName", label.getString("labelName"));
                    list.add(row);
                }
            }
            return list;
        });
        server.on("/flashChat/flashChatAuthentication", (body, user) -> {
            login(user);
            int type = body.getIntValue("type");
            if (type != VIDEO && type != VOICE) {
                throw new ApiError(HomeFeedEndpoints.ERROR_REFUSED, "认证类型不正确");
            }
            String resource = body.getString("resource");
            String cover = body.getString("cover");
            if (resource == null || resource.isEmpty() || cover == null || cover.isEmpty()) {
                throw new ApiError(HomeFeedEndpoints.ERROR_REFUSED, type == VIDEO ? "请上传照片和视频" : "请上传照片和录音");
            }
            List<Long> labels = body.getJSONArray("labelId") == null ? new ArrayList<>()
                    : body.getJSONArray("labelId").toJavaList(Long.class);
            for (long id : labels) {
                if (state.labels.stream().noneMatch(l -> l.getLongValue("labelId") == id && l.getIntValue("type") == type)) {
                    throw new ApiError(HomeFeedEndpoints.ERROR_NOT_FOUND, "标签不存在");
                }
            }
            Host h = state.hosts.computeIfAbsent(user.userId, id -> new Host());
            synchronized (h) {
                int status = status(h, type);
                if (status == REVIEWING || status == APPROVED) {
                    throw new ApiError(HomeFeedEndpoints.ERROR_REFUSED, status == REVIEWING ? "认证审核中，请耐心等待" : "你已经认证过了");
                }
                Certificate c = new Certificate();
                c.type = type;
                c.status = REVIEWING;
                c.labels = labels;
                c.introduce = body.getString("introduce");
                c.resource = resource;
                c.cover = cover;
                h.certificates.put(type, c);
            }
            return "提交成功";
        });
        calls(server, store, state);
    }

    private static void calls(BackendServer server, Store store, State state) {
        server.on("/flashChat/callRequest", (body, user) -> {
            login(user);
            int type = body.getIntValue("type");
            long talentId = body.getLongValue("talentId");
            Host h = state.hosts.get(talentId);
            if (h == null || !h.approved(type)) {
                throw new ApiError(HomeFeedEndpoints.ERROR_NOT_FOUND, "主播不存在");
            }
            if (talentId == user.userId) {
                throw new ApiError(HomeFeedEndpoints.ERROR_REFUSED, "不可以给自己视频哦~");
            }
            if (h.onLine != ONLINE) {
                throw new ApiError(HomeFeedEndpoints.ERROR_REFUSED, "主播不在线，稍后再试吧");
            }
            long price = state.prices.getOrDefault(type, 0L);
            if (user.bubbleMoney < price) {
                throw new ApiError(ERROR_NOT_ENOUGH_COINS, "泡泡币不足" + price + "，请先充值");
            }
            if (state.calls.values().stream().anyMatch(c -> c.state != ENDED && (c.talent == talentId || c.caller == talentId))) {
                throw new ApiError(HomeFeedEndpoints.ERROR_REFUSED, "对方正在通话中");
            }
            Call call = new Call();
            call.channelId = store.nextId.getAndIncrement();
            call.caller = user.userId;
            call.talent = talentId;
            call.type = type;
            state.calls.put(call.channelId, call);
            User talent = store.users.get(talentId);
            JSONObject data = new JSONObject();
            data.put("channelId", call.channelId);
            data.put("userToken", Store.md5("channel:" + call.channelId + ':' + user.userId));
            data.put("beUserToken", Store.md5("channel:" + call.channelId + ':' + talentId));
            data.put("talentPhone", talent.phone);
            return data;
        });
        // The host answers: the call starts.
        server.on("/flashChat/callConnect", (body, user) -> {
            login(user);
            Call call = call(state, body, user);
            synchronized (call) {
                if (call.talent != user.userId || call.state != RINGING) {
                    throw new ApiError(HomeFeedEndpoints.ERROR_REFUSED, "通话已结束");
                }
                call.state = TALKING;
                call.connected = System.currentTimeMillis();
            }
            return underway(call);
        });
        server.on("/flashChat/callUnderway", (body, user) -> {
            login(user);
            return underway(call(state, body, user));
        });
        server.on("/flashChat/userCallUnderwayInfo", (body, user) -> {
            login(user);
            User other = HomeFeedEndpoints.user(store, body.getLongValue("beUserId"));
            Host h = state.hosts.get(other.userId);
            JSONObject data = new JSONObject();
            data.put("avatar", other.icon);
            data.put("nick", other.nick);
            data.put("sex", other.sex);
            data.put("ageLabel", h != null ? h.ageLabel : null);
            data.put("isFocus", follows(store, user, other.userId) ? 1 : 0);
            return data;
        });
        // Hanging up (either side, ringing or talking): each started minute of talk is charged to the caller,
        // as far as the coins go, and paid to the host.
        server.on("/flashChat/endCall", (body, user) -> {
            login(user);
            Call call = call(state, body, user);
            synchronized (call) {
                if (call.state == TALKING) {
                    call.seconds = (System.currentTimeMillis() - call.connected) / 1000;
                    long minutes = Math.max(1, (call.seconds + 59) / 60);
                    User caller = store.users.get(call.caller);
                    long coins;
                    synchronized (caller) {
                        coins = Math.min(caller.bubbleMoney, minutes * state.prices.getOrDefault(call.type, 0L));
                        caller.bubbleMoney -= coins;
                    }
                    User talent = store.users.get(call.talent);
                    synchronized (talent) {
                        talent.bubbleMoney += coins;
                    }
                    OrderEndpoints.coinBill(store, caller.userId, "闪聊通话", -coins);
                    OrderEndpoints.coinBill(store, talent.userId, "闪聊收入", coins);
                }
                call.state = ENDED;
            }
            return null;
        });
        server.on("/flashChat/flashChatCallInfo", (body, user) -> {
            login(user);
            Call call = call(state, body, user);
            JSONObject data = new JSONObject();
            data.put("callTime", String.format("%02d:%02d", call.seconds / 60, call.seconds % 60));
            data.put("rewardNumber", call.gifts.size());
            return data;
        });
        server.on("flashChat/flashChatGiftList", (body, user) -> new JSONArray(new ArrayList<>(state.gifts)));
        // A gift in a call that is on (roomId is its channel): its coins go from the sender to the other side.
        // The answer tells how many minutes the caller's coins still pay for, and state 0 when less than one.
        server.on("flashChat/flashChatReward", (body, user) -> {
            login(user);
            Call call = state.calls.get(body.getLongValue("roomId"));
            if (call == null || call.state != TALKING || call.caller != user.userId && call.talent != user.userId) {
                throw new ApiError(HomeFeedEndpoints.ERROR_REFUSED, "通话已结束");
            }
            JSONObject gift = state.gifts.stream().filter(g -> g.getLongValue("giftId") == body.getLongValue("presentId")).findFirst()
                    .orElseThrow(() -> new ApiError(HomeFeedEndpoints.ERROR_NOT_FOUND, "礼物不存在"));
            long coins = gift.getLongValue("money") * Math.max(1, body.getIntValue("presentCount"));
            synchronized (user) {
                if (user.bubbleMoney < coins) {
                    throw new ApiError(ERROR_NOT_ENOUGH_COINS, "泡泡币不足，请先充值");
                }
                user.bubbleMoney -= coins;
            }
            User other = store.users.get(call.caller == user.userId ? call.talent : call.caller);
            synchronized (other) {
                other.bubbleMoney += coins;
            }
            OrderEndpoints.coinBill(store, user.userId, "闪聊送礼-" + gift.getString("giftName"), -coins);
            OrderEndpoints.coinBill(store, other.userId, "闪聊收礼-" + gift.getString("giftName"), coins);
            call.gifts.add(gift.getLongValue("giftId"));
            long price = Math.max(1, state.prices.getOrDefault(call.type, 0L));
            long minutes = store.users.get(call.caller).bubbleMoney / price;
            JSONObject data = new JSONObject();
            data.put("bubbleMoney", user.bubbleMoney);
            data.put("time", minutes);
            data.put("state", minutes < 1 ? 0 : 1);
            return data;
        });
        // The caller's balance (RadioMoneyModel) for the call's gift panel.
        server.on("flashChat/bubbleMoney", (body, user) -> {
            login(user);
            JSONObject data = new JSONObject();
            data.put("bubbleMoney", user.bubbleMoney);
            return data;
        });
    }

    private static Call call(State state, JSONObject body, User user) throws ApiError {
        Call call = state.calls.get(body.getLongValue("channelId"));
        if (call == null || call.caller != user.userId && call.talent != user.userId) {
            throw new ApiError(HomeFeedEndpoints.ERROR_NOT_FOUND, "通话不存在");
        }
        return call;
    }

    private static JSONObject underway(Call call) {
        JSONObject data = new JSONObject();
        data.put("state", call.state);
        return data;
    }

    private static int status(Host h, int type) {
        Certificate c = h == null ? null : h.certificates.get(type);
        return c == null ? NONE : c.status;
    }

    /** One certified page of a host (FlashChatListModel). */
    private static JSONObject hostPage(Store store, State state, User viewer, long talentId, Certificate c) {
        User talent = store.users.get(talentId);
        Host h = state.hosts.get(talentId);
        JSONObject row = new JSONObject();
        row.put("talentId", talentId);
        row.put("nick", talent.nick);
        row.put("avatar", talent.icon);
        row.put("sex", talent.sex);
        row.put("phone", talent.phone);
        row.put("ageLabel", h.ageLabel);
        row.put("onLine", h.onLine);
        row.put("isFocus", follows(store, viewer, talentId) ? 1 : 0);
        row.put("type", c.type);
        row.put("introduce", c.introduce);
        row.put("resource", c.resource);
        row.put("cover", c.cover);
        JSONArray labels = new JSONArray();
        for (JSONObject label : state.labels) {
            if (c.labels.contains(label.getLongValue("labelId"))) {
                JSONObject l = new JSONObject();
                l.put("labelId", label.getLongValue("labelId"));
                l.put("labelName", label.getString("labelName"));
                labels.add(l);
            }
        }
        row.put("labelList", labels);
        return row;
    }

    private static State seed(Store store) {
        State state = new State();
        File file = new File(SEED);
        if (!file.isFile()) {
            return state;
        }
        JSONObject seed;
        try {
            seed = JSON.parseObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        JSONObject prices = seed.getJSONObject("pricePerMinute");
        for (String type : prices.keySet()) {
            state.prices.put(Integer.valueOf(type), prices.getLongValue(type));
        }
        state.labels.addAll(seed.getJSONArray("labels").toJavaList(JSONObject.class));
        for (JSONObject gift : seed.getJSONArray("gifts").toJavaList(JSONObject.class)) {
            // Its icon goes into the file store, which serves it.
            gift.put("giftIcon", FileEndpoints.serveSeedFile(store, gift.getString("giftIcon")));
            state.gifts.add(gift);
        }
        for (Object o : seed.getJSONArray("hosts")) {
            JSONObject s = (JSONObject) o;
            Host h = new Host();
            h.autonym = s.getBooleanValue("autonym");
            h.onLine = s.getIntValue("onLine");
            h.ageLabel = s.getString("ageLabel");
            for (Object co : s.getJSONArray("certificates")) {
                JSONObject cs = (JSONObject) co;
                Certificate c = new Certificate();
                c.type = cs.getIntValue("type");
                c.status = APPROVED;
                c.labels.add(cs.getLongValue("labelId"));
                c.introduce = cs.getString("introduce");
                c.resource = cs.getString("resource");
                c.cover = cs.getString("cover");
                h.certificates.put(c.type, c);
            }
            state.hosts.put(store.usersByPhone.get(s.getString("phone")).userId, h);
        }
        return state;
    }
}
