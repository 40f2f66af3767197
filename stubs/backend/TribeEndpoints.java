/*
 * Backend stand-in: tribes. Whether the caller is in a tribe (or may create one), creating one,
 * the list of tribes to join, joining and leaving, a tribe's information and members, and the chief's notice
 * and image. Tribes are created by users; none are seeded.
 * Tribe perks: the tribe shop shows SHOP_SIZE of the goods of stubs/backend/live.json ("tribeGoods"),
 * a paid refresh (tribeRefreshPrice bubble coins) shows the next ones; what a member buys goes to their package,
 * where enough pieces are exchanged for a prop (a car) and pieces can be sent to someone the member follows.
 * The welfare of a tribe ("tribeWelfare") is reached by its number of members. A tribe's image is reviewed
 * (green/scan) after its upload.
 */
package backend;

import static backend.HomeFeedEndpoints.login;

import backend.BackendServer.ApiError;
import backend.Store.User;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Pattern;

class TribeEndpoints {

    /** An image that did not pass review. */
    static final int ERROR_IMAGE_REFUSED = 90010;
    /** A tribe holds this many people at its first level. */
    static final int MAX_MEMBERS = 50;
    /** memberType: the chief, a vice chief, a member. */
    static final int CHIEF = 0;
    static final int MEMBER = 2;
    /** The live level (LiveGiftEndpoints.level) from which a user may create a tribe: the first. */
    static final long CREATE_LEVEL = 0;
    private static final Pattern NAME = Pattern.compile("^[\\u4e00-\\u9fa5_a-zA-Z0-9]{2,}$");

    static class Tribe {
        long id;
        long chatId;
        String name;
        String location;
        String image;
        String notice;
        /** The chief first, then the others in the order they joined. */
        final List<Long> members = new CopyOnWriteArrayList<>();
        final Map<Long, Integer> types = new java.util.concurrent.ConcurrentHashMap<>();
        /** Paid refreshes of the shop today (the date with the count), and the goods each member bought since. */
        String refreshDate = "";
        int refreshes;
        final java.util.Set<String> bought = java.util.concurrent.ConcurrentHashMap.newKeySet();
    }

    static final int SHOP_SIZE = 4;

    /** The shop's goods and prices (seed), and each user's package: content id to number. */
    static class Shop {
        final List<JSONObject> goods = FamilyEndpoints.LIVE_SEED.isFile() ? FamilyEndpoints.seed(FamilyEndpoints.LIVE_SEED, "tribeGoods") : new ArrayList<>();
        final List<JSONObject> welfare = FamilyEndpoints.LIVE_SEED.isFile() ? FamilyEndpoints.seed(FamilyEndpoints.LIVE_SEED, "tribeWelfare") : new ArrayList<>();
        final Map<Long, Map<Long, Integer>> packages = new java.util.concurrent.ConcurrentHashMap<>();
    }

    private static final Map<Store, Map<Long, Tribe>> TRIBES = new WeakHashMap<>();

    static synchronized Map<Long, Tribe> tribes(Store store) {
        return TRIBES.computeIfAbsent(store, s -> new ConcurrentSkipListMap<>());
    }

    static void register(BackendServer server) {
        Store store = server.store;
        Map<Long, Tribe> tribes = tribes(store);
        Shop shop = new Shop();
        int refreshPrice = FamilyEndpoints.LIVE_SEED.isFile() ? LiveEndpoints.seedValue("tribeRefreshPrice") : 0;
        // The review of an uploaded image (the tribe's logo): no one looks at its content here, so an image that
        // was stored passes and any other is refused.
        server.on("green/scan", (body, user) -> {
            String url = body.getString("imageUrl") == null ? "" : body.getString("imageUrl");
            if (!store.files.containsKey(url.replaceFirst("^.*?/" + FileEndpoints.STORE_PATH, ""))) {
                throw new ApiError(ERROR_IMAGE_REFUSED, "图片审核未通过");
            }
            return null;
        });
        // The chief puts a member out (type 0), makes them a vice chief (1) or a member again (2).
        server.on("tribe/chiefOperateMember", (body, user) -> {
            Tribe t = chiefOf(tribes, body, user);
            long memberId = body.getLongValue("memberId");
            int type = body.getIntValue("type");
            if (memberId == user.userId || !t.members.contains(memberId) || type < 0 || type > 2) {
                throw new ApiError(HomeFeedEndpoints.ERROR_REFUSED, "不能操作该成员");
            }
            if (type == 0) {
                t.members.remove(memberId);
                t.types.remove(memberId);
            } else {
                t.types.put(memberId, type);
            }
            return "操作成功";
        });
        server.on("tribe/queryShopList", (body, user) -> {
            Tribe t = memberOf(tribes, body, user);
            JSONObject data = new JSONObject();
            JSONArray list = new JSONArray();
            for (JSONObject g : shown(shop, t)) {
                JSONObject row = new JSONObject();
                row.put("id", t.refreshes);
                row.put("goodsId", g.getLongValue("goodsId"));
                row.put("goodsName", g.getString("goodsName"));
                row.put("goodsNum", g.getIntValue("goodsNum"));
                row.put("goodsPrice", String.valueOf(g.getIntValue("goodsPrice")));
                row.put("goodsURL", g.getString("goodsURL"));
                row.put("backgroundColor", g.getString("backgroundColor") == null ? "" : g.getString("backgroundColor"));
                row.put("various", g.getIntValue("various"));
                row.put("goodsStatus", t.bought.contains(user.userId + ":" + g.getLongValue("goodsId")) ? 1 : 0);
                list.add(row);
            }
            data.put("shopList", list);
            data.put("tribeId", t.id);
            data.put("refreshNum", refreshes(t));
            data.put("refreshAmount", String.valueOf(refreshPrice));
            data.put("amountId", refreshPrice);
            return data;
        });
        server.on("tribe/getRefreshInfo", (body, user) -> {
            Tribe t = memberOf(tribes, body, user);
            JSONObject data = new JSONObject();
            data.put("refreshNum", refreshes(t));
            data.put("refreshAmount", String.valueOf(refreshPrice));
            return data;
        });
        // A paid refresh: the shop shows its next goods, and what was bought is buyable again.
        server.on("tribe/refresh", (body, user) -> {
            Tribe t = memberOf(tribes, body, user);
            pay(user, refreshPrice);
            synchronized (t) {
                refreshes(t);
                t.refreshes++;
                t.bought.clear();
            }
            JSONObject data = new JSONObject();
            data.put("refreshNum", t.refreshes);
            return data;
        });
        server.on("tribe/cost", (body, user) -> {
            Tribe t = memberOf(tribes, body, user);
            long goodsId = body.getLongValue("goodsId");
            JSONObject g = shown(shop, t).stream().filter(x -> x.getLongValue("goodsId") == goodsId).findFirst()
                    .orElseThrow(() -> new ApiError(HomeFeedEndpoints.ERROR_NOT_FOUND, "商品已下架"));
            if (!t.bought.add(user.userId + ":" + goodsId)) {
                throw new ApiError(HomeFeedEndpoints.ERROR_REFUSED, "已经购买过了");
            }
            try {
                pay(user, g.getIntValue("goodsPrice"));
            } catch (ApiError e) {
                t.bought.remove(user.userId + ":" + goodsId);
                throw e;
            }
            shop.packages.computeIfAbsent(user.userId, id -> new java.util.concurrent.ConcurrentHashMap<>())
                    .merge(goodsId, g.getIntValue("goodsNum"), Integer::sum);
            return "购买成功";
        });
        server.on("tribe/queryPackageList", (body, user) -> {
            login(user);
            JSONArray list = new JSONArray();
            if (body.getIntValue("pageNum") > 1) {
                return list;
            }
            for (Map.Entry<Long, Integer> e : shop.packages.getOrDefault(user.userId, new java.util.HashMap<>()).entrySet()) {
                JSONObject g = goods(shop, e.getKey());
                if (e.getValue() <= 0 || g == null) {
                    continue;
                }
                JSONObject row = new JSONObject();
                row.put("contentId", e.getKey());
                row.put("contentNum", e.getValue());
                row.put("contentName", g.getString("goodsName"));
                row.put("contentURL", g.getString("goodsURL"));
                row.put("contentType", g.getIntValue("contentType"));
                row.put("backgroundColor", g.getString("backgroundColor") == null ? "" : g.getString("backgroundColor"));
                row.put("composeName", g.getString("composeName"));
                row.put("composeNum", g.getIntValue("composeNum"));
                list.add(row);
            }
            return list;
        });
        // composeNum pieces make the prop that composeName names (a car of 30 days).
        server.on("tribe/exchange", (body, user) -> {
            login(user);
            long contentId = body.getLongValue("contentId");
            JSONObject g = goods(shop, contentId);
            Map<Long, Integer> own = shop.packages.getOrDefault(user.userId, new java.util.HashMap<>());
            synchronized (own) {
                if (g == null || g.getIntValue("composeNum") <= 0 || own.getOrDefault(contentId, 0) < g.getIntValue("composeNum")) {
                    throw new ApiError(HomeFeedEndpoints.ERROR_REFUSED, "碎片数量不足");
                }
                own.merge(contentId, -g.getIntValue("composeNum"), Integer::sum);
            }
            List<JSONObject> props = LiveEndpoints.of(store).props;
            JSONObject prop = new JSONObject();
            prop.put("propId", store.nextId.getAndIncrement());
            prop.put("owner", user.phone);
            prop.put("kind", "car");
            prop.put("name", g.getString("composeName"));
            prop.put("days", 30);
            props.add(prop);
            return "兑换成功";
        });
        server.on("tribe/sent", (body, user) -> {
            login(user);
            long contentId = body.getLongValue("contentId");
            int num = body.getIntValue("contentNum");
            long to = body.getLongValue("recepientId");
            if (!HomeFeedEndpoints.following(store, user.userId).contains(to)) {
                throw new ApiError(HomeFeedEndpoints.ERROR_REFUSED, "只能赠送给关注的人");
            }
            Map<Long, Integer> own = shop.packages.getOrDefault(user.userId, new java.util.HashMap<>());
            synchronized (own) {
                if (num <= 0 || own.getOrDefault(contentId, 0) < num) {
                    throw new ApiError(HomeFeedEndpoints.ERROR_REFUSED, "碎片数量不足");
                }
                own.merge(contentId, -num, Integer::sum);
            }
            shop.packages.computeIfAbsent(to, id -> new java.util.concurrent.ConcurrentHashMap<>()).merge(contentId, num, Integer::sum);
            return "赠送成功";
        });
        // The welfare a tribe reached by its members, the next one still to reach, and the ones after it.
        server.on("tribe/tribeWelfare", (body, user) -> {
            Tribe t = memberOf(tribes, body, user);
            JSONObject data = new JSONObject();
            JSONArray reach = new JSONArray();
            JSONArray notReach = new JSONArray();
            JSONArray notOpen = new JSONArray();
            for (JSONObject w : shop.welfare) {
                JSONObject row = new JSONObject();
                row.put("name", w.getString("name"));
                row.put("desc", w.getString("desc"));
                row.put("photoUrl", w.getString("photoUrl"));
                row.put("nowValue", t.members.size());
                row.put("maxValue", w.getIntValue("members"));
                row.put("unlockDesc", "部落成员达到" + w.getIntValue("members") + "人解锁");
                (t.members.size() >= w.getIntValue("members") ? reach : notReach.isEmpty() ? notReach : notOpen).add(row);
            }
            data.put("reachList", reach);
            data.put("notReachList", notReach);
            data.put("notOpenList", notOpen);
            return data;
        });
        server.on("tribe/isTribe", (body, user) -> {
            login(user);
            Tribe own = own(tribes, user);
            JSONObject data = new JSONObject();
            data.put("tribeId", own == null ? 0 : own.id);
            data.put("chatId", own == null ? 0 : own.chatId);
            data.put("isCreate", user.guest || LiveGiftEndpoints.level(LiveEndpoints.of(store), user.userId) < CREATE_LEVEL ? 0 : 1);
            data.put("limitDesc", user.guest ? "登录后才能创建部落" : "");
            return data;
        });
        server.on("tribe/createTribe", (body, user) -> {
            login(user);
            String name = body.getString("tribeName") == null ? "" : body.getString("tribeName");
            if (!NAME.matcher(name).matches()) {
                throw new ApiError(HomeFeedEndpoints.ERROR_REFUSED, "部落名称不合法");
            }
            synchronized (tribes) {
                if (own(tribes, user) != null) {
                    throw new ApiError(HomeFeedEndpoints.ERROR_REFUSED, "你已经加入了部落");
                }
                if (tribes.values().stream().anyMatch(t -> t.name.equals(name))) {
                    throw new ApiError(HomeFeedEndpoints.ERROR_REFUSED, "部落名称已存在");
                }
                Tribe t = new Tribe();
                t.id = store.nextId.getAndIncrement();
                t.chatId = store.nextId.getAndIncrement();
                t.name = name;
                t.location = body.getString("tribeLocation");
                t.image = body.getString("tribeImage");
                t.members.add(user.userId);
                t.types.put(user.userId, CHIEF);
                tribes.put(t.id, t);
                return ids(t);
            }
        });
        // Tribes to join, the fullest first; pageNum counts from 1. The message names the level needed to create one.
        server.on("tribe/tribeList", (body, user) -> {
            List<Tribe> all = new ArrayList<>(tribes.values());
            all.sort(java.util.Comparator.comparingInt((Tribe t) -> -t.members.size()));
            JSONObject paging = new JSONObject();
            paging.put("currentPage", body.getIntValue("pageNum"));
            JSONArray list = new JSONArray();
            for (Tribe t : HomeFeedEndpoints.page(all, paging)) {
                JSONObject row = new JSONObject();
                row.put("tribeId", t.id);
                row.put("tribeName", t.name);
                row.put("tribeMember", String.valueOf(t.members.size()));
                row.put("tribeMaxMember", String.valueOf(MAX_MEMBERS));
                list.add(row);
            }
            return new BackendServer.Answer("LV." + CREATE_LEVEL, list);
        });
        // type 1 joins, type 0 leaves (a chief leaves last, which ends the tribe).
        server.on("tribe/inAndOutTribe", (body, user) -> {
            login(user);
            Tribe t = tribe(tribes, body.getLongValue("tribeId"));
            synchronized (tribes) {
                if (body.getIntValue("type") == 1) {
                    if (own(tribes, user) != null) {
                        throw new ApiError(HomeFeedEndpoints.ERROR_REFUSED, "你已经加入了部落");
                    }
                    if (t.members.size() >= MAX_MEMBERS) {
                        throw new ApiError(HomeFeedEndpoints.ERROR_REFUSED, "部落人数已满");
                    }
                    t.members.add(user.userId);
                    t.types.put(user.userId, MEMBER);
                } else {
                    if (!t.members.contains(user.userId)) {
                        throw new ApiError(HomeFeedEndpoints.ERROR_REFUSED, "你不在该部落中");
                    }
                    if (t.types.get(user.userId) == CHIEF && t.members.size() > 1) {
                        throw new ApiError(HomeFeedEndpoints.ERROR_REFUSED, "酋长不能退出部落");
                    }
                    t.members.remove(user.userId);
                    t.types.remove(user.userId);
                    if (t.members.isEmpty()) {
                        tribes.remove(t.id);
                    }
                }
            }
            return ids(t);
        });
        server.on("tribe/tribeInfo", (body, user) -> {
            login(user);
            Tribe t = tribe(tribes, body.getLongValue("tribeId"));
            User chief = store.users.get(t.members.get(0));
            JSONObject data = new JSONObject();
            data.put("tribeId", t.id);
            data.put("tribeName", t.name);
            data.put("tribeImage", t.image);
            data.put("tribeNotice", t.notice);
            data.put("tribeLocation", t.location);
            data.put("tribeLevel", 1);
            data.put("tribeMember", t.members.size());
            data.put("tribeMaxMember", MAX_MEMBERS);
            data.put("nick", chief.nick);
            data.put("isJoinTribe", t.members.contains(user.userId) ? 1 : 0);
            data.put("memberType", t.types.getOrDefault(user.userId, MEMBER));
            data.put("tribeHonor", "0");
            // The join and leave confirmations name the tribe by it.
            data.put("tribeLimit", t.name);
            data.put("tribeTotalHonor", 0);
            data.put("tribeNeedHonor", 0);
            return data;
        });
        server.on("tribe/tribeMemberList", (body, user) -> {
            Tribe t = tribe(tribes, body.getLongValue("tribeId"));
            JSONObject paging = new JSONObject();
            paging.put("currentPage", body.getIntValue("pageNum"));
            JSONArray list = new JSONArray();
            for (long id : HomeFeedEndpoints.page(new ArrayList<>(t.members), paging)) {
                User u = store.users.get(id);
                JSONObject row = new JSONObject();
                row.put("userId", id);
                row.put("nick", u.nick);
                row.put("avatar", u.icon);
                row.put("memberType", t.types.getOrDefault(id, MEMBER));
                row.put("memberHonor", 0);
                list.add(row);
            }
            return list;
        });
        server.on("tribe/editNotice", (body, user) -> {
            chiefOf(tribes, body, user).notice = body.getString("tribeNotice");
            return "";
        });
        server.on("tribe/editImage", (body, user) -> {
            chiefOf(tribes, body, user).image = body.getString("tribeImage");
            return "";
        });
    }

    private static JSONObject ids(Tribe t) {
        JSONObject data = new JSONObject();
        data.put("tribeId", t.id);
        data.put("chatId", t.chatId);
        return data;
    }

    private static Tribe memberOf(Map<Long, Tribe> tribes, JSONObject body, User user) throws ApiError {
        login(user);
        Tribe t = tribe(tribes, body.getLongValue("tribeId"));
        if (!t.members.contains(user.userId)) {
            throw new ApiError(HomeFeedEndpoints.ERROR_REFUSED, "你不是该部落成员");
        }
        return t;
    }

    /** The refreshes done today (the count starts again each day). */
    private static synchronized int refreshes(Tribe t) {
        String today = java.time.LocalDate.now().toString();
        if (!today.equals(t.refreshDate)) {
            t.refreshDate = today;
            t.refreshes = 0;
        }
        return t.refreshes;
    }

    /** The goods the shop shows after its refreshes: the next SHOP_SIZE of the seed goods, in turn. */
    private static List<JSONObject> shown(Shop shop, Tribe t) {
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < Math.min(SHOP_SIZE, shop.goods.size()); i++) {
            list.add(shop.goods.get((t.refreshes * SHOP_SIZE + i) % shop.goods.size()));
        }
        return list;
    }

    private static JSONObject goods(Shop shop, long goodsId) {
        return shop.goods.stream().filter(g -> g.getLongValue("goodsId") == goodsId).findFirst().orElse(null);
    }

    private static void pay(User user, int coins) throws ApiError {
        synchronized (user) {
            if (user.bubbleMoney < coins) {
                throw new ApiError(LiveEndpoints.ERROR_NO_COINS, "泡泡币不足");
            }
            user.bubbleMoney -= coins;
        }
    }

    private static Tribe own(Map<Long, Tribe> tribes, User user) {
        return tribes.values().stream().filter(t -> t.members.contains(user.userId)).findFirst().orElse(null);
    }

    private static Tribe tribe(Map<Long, Tribe> tribes, long id) throws ApiError {
        Tribe t = tribes.get(id);
        if (t == null) {
            throw new ApiError(HomeFeedEndpoints.ERROR_NOT_FOUND, "部落不存在");
        }
        return t;
    }

    private static Tribe chiefOf(Map<Long, Tribe> tribes, JSONObject body, User user) throws ApiError {
        login(user);
        Tribe t = tribe(tribes, body.getLongValue("tribeId"));
        if (t.types.getOrDefault(user.userId, MEMBER) != CHIEF) {
            throw new ApiError(HomeFeedEndpoints.ERROR_REFUSED, "只有酋长可以操作");
        }
        return t;
    }
}
