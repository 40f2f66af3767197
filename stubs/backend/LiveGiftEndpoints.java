/*
 * Backend stand-in: gifts in live rooms and the rankings that they make. The gift panel lists the
 * gifts of stubs/backend/live.json by their kind (lucky, senior, luxury, limited). A gift given in a room costs its
 * price in bubble coins times the number, or comes out of the giver's package (the seed's packages and lottery
 * prizes); it goes to the anchor or to a viewer on the mic and reaches the room's chat group, where the anchor and
 * the viewers see it. The coins a user gave make their level, one every levelCoins. Weekly stars: for each
 * weekly-star gift, the anchors rank by how many of it they received this week (from Monday), and last week's first
 * is that gift's star; users rank the same by how many they gave. A room's contribution ranks those who gave to its
 * anchor. The lottery wheel of a room draws one of the seed's prizes: the free table once a day, the other for its
 * price; a gift prize goes to the package.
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

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadLocalRandom;
import java.util.function.LongPredicate;

class LiveGiftEndpoints {

    /** Too few bubble coins for the gift: the gift panel offers to recharge. */
    static final int ERROR_NO_COINS = RewardEndpoints.ERROR_NOT_ENOUGH_COINS;
    static final String[] KINDS = {"lucky", "senior", "luxury", "limited"};
    /** Room message types: a gift, a painted gift, a gift's effect (its animation, for a gift that has one). */
    static final int MESSAGE_GIFT = 5;
    static final int MESSAGE_PAINT = 15;
    static final int MESSAGE_GIFT_EFFECT = 16;
    /** The contribution tabs of a room: since it started, the last 7 days, the last 30 days. */
    static final int SINCE_START = 1;
    static final int SEVEN_DAYS = 2;

    static void register(BackendServer server) {
        Store store = server.store;
        Live live = LiveEndpoints.of(store);
        for (JSONObject g : live.gifts) {
            // Its picture goes into the file store, which serves it.
            g.put("presentIcon", FileEndpoints.serveSeedFile(store, g.getString("presentIcon")));
            if (g.containsKey("effect")) g.put("effect", FileEndpoints.serveSeedFile(store, g.getString("effect")));
        }
        for (JSONObject p : seed("packages")) {
            User owner = store.usersByPhone.get(p.getString("owner"));
            live.packages.computeIfAbsent(owner.userId, id -> new ConcurrentHashMap<>()).merge(p.getIntValue("presentId"), p.getIntValue("count"), Integer::sum);
        }
        server.on("virtualMonery/queryAllPresents", (body, user) -> {
            JSONObject data = new JSONObject();
            data.put("list", new JSONArray(new ArrayList<>(live.gifts)));
            for (String kind : KINDS) {
                JSONArray list = new JSONArray();
                live.gifts.stream().filter(g -> kind.equals(g.getString("kind"))).forEach(list::add);
                data.put(kind + "PresentList", list);
            }
            data.put("BubbleCoin", user == null ? 0 : user.bubbleMoney);
            return data;
        });
        server.on("virtualMonery/queryUserPackagePresents", (body, user) -> {
            login(user);
            JSONObject data = new JSONObject();
            data.put("list", pack(live, user.userId));
            data.put("BubbleCoin", user.bubbleMoney);
            return data;
        });
        server.on("live/getUserBubbleCoin", (body, user) -> {
            login(user);
            return money(live, user);
        });
        server.on("virtualMonery/doLiveReward", (body, user) -> give(store, live, body, user, false));
        server.on("virtualMonery/handPaintedGiftReward", (body, user) -> give(store, live, body, user, true));
        // The rooms' banner activities that the operator runs, the weightiest first, each picture served by the file store.
        server.on("activity/getActivityList", (body, user) -> store.roomActivities.stream()
                .sorted(java.util.Comparator.comparingInt(a -> -a.getIntValue("weight"))).map(a -> {
                    JSONObject activity = a.clone();
                    activity.put("pictureUrl", FileEndpoints.serveSeedFile(store, a.getString("pictureUrl")));
                    return activity;
                }).collect(java.util.stream.Collectors.toList()));
        // Comment tools (masks and horns) that the caller holds: the stand-in hands out none.
        server.on("turnPlay/toolsList", (body, user) -> new JSONArray());
        ranks(server, store, live);
        lottery(server, store, live);
    }

    /** A gift to the anchor, or to a viewer on the mic, of the room. */
    private static JSONObject give(Store store, Live live, JSONObject body, User user, boolean painted) throws ApiError {
        login(user);
        Room room = LiveEndpoints.room(live, body);
        if (!room.started) {
            throw new ApiError(LiveEndpoints.ERROR_ROOM_CLOSED, "主播已下播");
        }
        long to = body.getLongValue("beUserId") == 0 ? room.actorId : body.getLongValue("beUserId");
        if (to == user.userId) {
            throw new ApiError(HomeFeedEndpoints.ERROR_REFUSED, "不能给自己送礼物");
        }
        if (to != room.actorId && !room.wheat.contains(to)) {
            throw new ApiError(HomeFeedEndpoints.ERROR_REFUSED, "只能送给主播和连麦的用户");
        }
        JSONObject gift = gift(live, body.getIntValue("presentId"));
        if (painted != (gift.getIntValue("isHandPainted") == 1)) {
            throw new ApiError(HomeFeedEndpoints.ERROR_REFUSED, painted ? "该礼物不能涂鸦" : "该礼物需要涂鸦");
        }
        int count = Math.max(1, body.getIntValue("presentCount"));
        long coins = gift.getLongValue("presentMoney") * count;
        synchronized (user) {
            if (body.getBooleanValue("isPackage")) {
                Map<Integer, Integer> pack = live.packages.getOrDefault(user.userId, new HashMap<>());
                if (pack.getOrDefault(gift.getIntValue("presentId"), 0) < count) {
                    throw new ApiError(HomeFeedEndpoints.ERROR_REFUSED, "包裹中的礼物不足");
                }
                pack.merge(gift.getIntValue("presentId"), -count, Integer::sum);
                pack.remove(gift.getIntValue("presentId"), 0);
            } else {
                if (user.bubbleMoney < coins) {
                    throw new ApiError(ERROR_NO_COINS, "泡泡币余额不足");
                }
                user.bubbleMoney -= coins;
                OrderEndpoints.coinBill(store, user.userId, "送礼物-" + gift.getString("presentName"), -coins);
            }
        }
        String randomCode = body.getString("randomCode");
        boolean again = randomCode != null && live.sent.stream().anyMatch(g -> randomCode.equals(g.getString("randomCode")));
        JSONObject sent = new JSONObject();
        sent.put("from", user.userId);
        sent.put("to", to);
        sent.put("roomId", room.actorId);
        sent.put("giftId", gift.getIntValue("presentId"));
        sent.put("count", count);
        sent.put("coins", coins);
        sent.put("randomCode", randomCode);
        sent.put("time", System.currentTimeMillis());
        sent.put("date", HomeFeedEndpoints.now());
        live.sent.add(sent);

        User receiver = store.users.get(to);
        JSONObject data = LiveEndpoints.sender(store, user);
        data.put("gift_id", gift.getIntValue("presentId"));
        data.put("gift_name", gift.getString("presentName"));
        data.put("gift_url", gift.getString("presentIcon"));
        data.put("gift_type", gift.getIntValue("type"));
        data.put("gift_num", count);
        data.put("doubleHit", again ? 1 : 0);
        data.put("randomCode", randomCode);
        data.put("receiver_user_id", to);
        data.put("receiver_nick", receiver.nick);
        data.put("BubbleCoin", user.bubbleMoney);
        data.put("profit", received(live, to, t -> true));
        if (painted) {
            data.put("giftCoordinates", JSON.parseObject(body.getString("giftCoordinates")));
        }
        LiveEndpoints.push(room.actorId, painted ? MESSAGE_PAINT : MESSAGE_GIFT, 0, data);
        if (gift.containsKey("effect")) {
            LiveEndpoints.push(room.actorId, MESSAGE_GIFT_EFFECT, 0, data.fluentPut("gift_effect", gift.getString("effect")));
        }
        LivePkEndpoints.given(store, room, coins);
        JSONObject answer = money(live, user);
        answer.put("list", pack(live, user.userId));
        return answer;
    }

    /** The caller's coins and level (LiveUserMoneyModel). */
    private static JSONObject money(Live live, User user) {
        long given = live.sent.stream().filter(g -> g.getLongValue("from") == user.userId).mapToLong(g -> g.getLongValue("coins")).sum();
        long step = live.levelCoins;
        JSONObject data = new JSONObject();
        data.put("BubbleCoin", user.bubbleMoney);
        data.put("bubbleAmount", user.bubbleMoney);
        data.put("audienceLv", given / step);
        data.put("audienceExp", given % step);
        data.put("updateAudienceExp", step - given % step);
        return data;
    }

    /** The level that the coins a user gave make. */
    static long level(Live live, long userId) {
        return live.sent.stream().filter(g -> g.getLongValue("from") == userId).mapToLong(g -> g.getLongValue("coins")).sum()
                / live.levelCoins;
    }

    private static JSONArray pack(Live live, long userId) {
        JSONArray list = new JSONArray();
        live.packages.getOrDefault(userId, new HashMap<>()).forEach((presentId, count) -> live.gifts.stream()
                .filter(g -> g.getIntValue("presentId") == presentId).findFirst().ifPresent(g -> {
                    JSONObject row = g.clone();
                    row.put("presentNum", count);
                    list.add(row);
                }));
        return list;
    }

    private static JSONObject gift(Live live, int presentId) throws ApiError {
        return live.gifts.stream().filter(g -> g.getIntValue("presentId") == presentId).findFirst()
                .orElseThrow(() -> new ApiError(HomeFeedEndpoints.ERROR_NOT_FOUND, "礼物不存在"));
    }

    /** The coins a user received in gifts whose time passes the test. */
    private static long received(Live live, long userId, LongPredicate time) {
        return live.sent.stream().filter(g -> g.getLongValue("to") == userId && time.test(g.getLongValue("time")))
                .mapToLong(g -> g.getLongValue("coins")).sum();
    }

    /** Weekly stars, the weekly gift rankings, and the contribution ranking of a room. */
    private static void ranks(BackendServer server, Store store, Live live) {
        server.on("rank/anchorWeeklyStarPresentRankList", (body, user) -> places(live, body.getLongValue("roomId"), 0));
        server.on("rank/anchorWeeklyStarPresentRankListDetail", (body, user) -> places(live, body.getLongValue("roomId"), 0));
        server.on("rank/anchorLastWeekStar", (body, user) -> places(live, body.getLongValue("roomId"), -1));
        server.on("live/isLastWeekStar", (body, user) -> {
            long anchor = body.getLongValue("roomId");
            JSONObject data = new JSONObject();
            data.put("isLastWeekStar", live.gifts.stream().filter(g -> g.getIntValue("isWeeklyStar") == 1)
                    .anyMatch(g -> {
                        List<Map.Entry<Long, Long>> rank = rank(live, g.getIntValue("presentId"), "to", -1);
                        return !rank.isEmpty() && rank.get(0).getKey() == anchor;
                    }));
            return data;
        });
        // For each weekly-star gift, the first of this week and of last week: type 0 anchors by what they received,
        // 1 users by what they gave.
        server.on("rank/presentRankList", (body, user) -> {
            String side = body.getIntValue("type") == 1 ? "from" : "to";
            JSONObject data = new JSONObject();
            data.put("thisWeekList", firsts(store, live, side, 0));
            data.put("lastWeekList", firsts(store, live, side, -1));
            return data;
        });
        server.on("rank/newDays", (body, user) -> {
            Room room = LiveEndpoints.room(live, body);
            int type = body.getIntValue("type");
            long since = type == SINCE_START ? (room.startTime == null ? Long.MAX_VALUE : room.startTime.toEpochMilli())
                    : System.currentTimeMillis() - (type == SEVEN_DAYS ? 7L : 30L) * 86_400_000;
            Map<Long, Long> givers = new HashMap<>();
            live.sent.stream().filter(g -> g.getLongValue("to") == room.actorId && g.getLongValue("time") >= since)
                    .forEach(g -> givers.merge(g.getLongValue("from"), g.getLongValue("coins"), Long::sum));
            JSONArray list = new JSONArray();
            givers.entrySet().stream().sorted(Map.Entry.<Long, Long>comparingByValue().reversed()).forEach(e -> {
                User u = store.users.get(e.getKey());
                JSONObject row = new JSONObject();
                row.put("userId", u.userId);
                row.put("nick", u.nick);
                row.put("picUrl", u.icon);
                row.put("lv", String.valueOf(level(live, u.userId)));
                row.put("value", String.valueOf(e.getValue()));
                list.add(row);
            });
            return list;
        });
    }

    /** The start of the week that is weeks away from this one (0 this week, -1 last week), in ms. */
    private static long week(int weeks) {
        return LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).plusWeeks(weeks)
                .atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** Who got (side "to") or gave ("from") the most of a gift in that week, the most first. */
    private static List<Map.Entry<Long, Long>> rank(Live live, int presentId, String side, int weeks) {
        long from = week(weeks);
        long to = week(weeks + 1);
        Map<Long, Long> counts = new HashMap<>();
        live.sent.stream().filter(g -> g.getIntValue("giftId") == presentId && g.getLongValue("time") >= from && g.getLongValue("time") < to)
                .forEach(g -> counts.merge(g.getLongValue(side), (long) Math.max(1, g.getIntValue("count")), Long::sum));
        List<Map.Entry<Long, Long>> rank = new ArrayList<>(counts.entrySet());
        rank.sort(Map.Entry.<Long, Long>comparingByValue().reversed());
        return rank;
    }

    /** The anchor's place for each weekly-star gift in that week (LiveAnchorWeekPresentModel), 0 when not ranked. */
    private static JSONArray places(Live live, long anchor, int weeks) {
        JSONArray list = new JSONArray();
        for (JSONObject g : live.gifts) {
            if (g.getIntValue("isWeeklyStar") != 1) {
                continue;
            }
            List<Map.Entry<Long, Long>> rank = rank(live, g.getIntValue("presentId"), "to", weeks);
            int place = 0;
            while (place < rank.size() && rank.get(place).getKey() != anchor) {
                place++;
            }
            long count = place < rank.size() ? rank.get(place).getValue() : 0;
            JSONObject row = new JSONObject();
            row.put("presentId", g.getIntValue("presentId"));
            row.put("presentName", g.getString("presentName"));
            row.put("presentIcon", g.getString("presentIcon"));
            row.put("presentNum", count);
            row.put("rank", place < rank.size() ? place + 1 : 0);
            row.put("toUpGap", place > 0 && place < rank.size() ? rank.get(place - 1).getValue() - count + 1 : 0);
            row.put("toDownGap", place + 1 < rank.size() ? count - rank.get(place + 1).getValue() : 0);
            list.add(row);
        }
        return list;
    }

    private static JSONArray firsts(Store store, Live live, String side, int weeks) {
        JSONArray list = new JSONArray();
        for (JSONObject g : live.gifts) {
            List<Map.Entry<Long, Long>> rank = rank(live, g.getIntValue("presentId"), side, weeks);
            if (g.getIntValue("isWeeklyStar") != 1 || rank.isEmpty()) {
                continue;
            }
            User u = store.users.get(rank.get(0).getKey());
            JSONObject row = new JSONObject();
            row.put("isWeeklyStar", 1);
            row.put("userId", u.userId);
            row.put("userNick", u.nick);
            row.put("userAvatar", u.icon);
            row.put("lv", level(live, u.userId));
            row.put("presentNum", rank.get(0).getValue());
            row.put("presentName", g.getString("presentName"));
            row.put("presentIcon", g.getString("presentIcon"));
            list.add(row);
        }
        return list;
    }

    /** The lottery wheel: two tables of prizes (0 free once a day, 1 for its price), the draw, the winners. */
    private static void lottery(BackendServer server, Store store, Live live) {
        JSONObject wheel = FamilyEndpoints.LIVE_SEED.isFile() ? JSON.parseObject(seedText()).getJSONObject("lottery") : new JSONObject();
        server.on("turnPlay/describeList", (body, user) -> wheel.getString("describe"));
        server.on("turnPlay/awardList", (body, user) -> {
            JSONArray list = new JSONArray();
            for (int t = 0; t < wheel.getJSONArray("tables").size(); t++) {
                JSONObject table = new JSONObject();
                table.put("type", t + 1);
                table.put("rewardList", wheel.getJSONArray("tables").getJSONArray(t));
                table.put("ticketList", new JSONArray());
                list.add(table);
            }
            return list;
        });
        server.on("turnPlay/lottery", (body, user) -> {
            login(user);
            int type = body.getIntValue("type");
            JSONArray prizes = wheel.getJSONArray("tables").getJSONArray(type == 0 ? 0 : 1);
            String today = LocalDate.now().toString();
            synchronized (user) {
                if (type == 0 && live.draws.stream().anyMatch(d -> d.getLongValue("userId") == user.userId
                        && d.getIntValue("table") == 0 && today.equals(d.getString("date")))) {
                    throw new ApiError(HomeFeedEndpoints.ERROR_REFUSED, "今天的免费抽奖已用完");
                }
                if (type != 0) {
                    if (user.bubbleMoney < wheel.getLongValue("price")) {
                        throw new ApiError(LiveEndpoints.ERROR_NO_COINS, "泡泡币不足");
                    }
                    user.bubbleMoney -= wheel.getLongValue("price");
                    OrderEndpoints.coinBill(store, user.userId, "转盘抽奖", -wheel.getLongValue("price"));
                }
            }
            int pick = ThreadLocalRandom.current().nextInt(prizes.stream().mapToInt(p -> ((JSONObject) p).getIntValue("weight")).sum());
            JSONObject prize = null;
            for (Object p : prizes) {
                prize = (JSONObject) p;
                pick -= prize.getIntValue("weight");
                if (pick < 0) {
                    break;
                }
            }
            if (prize.containsKey("presentId")) {
                live.packages.computeIfAbsent(user.userId, id -> new ConcurrentHashMap<>())
                        .merge(prize.getIntValue("presentId"), prize.getIntValue("rewardNum"), Integer::sum);
            }
            JSONObject draw = new JSONObject();
            draw.put("userId", user.userId);
            draw.put("nick", user.nick);
            draw.put("rewardName", prize.getString("rewardName"));
            draw.put("rewardNum", prize.getIntValue("rewardNum"));
            draw.put("drawNum", String.valueOf(live.draws.size() + 1));
            draw.put("table", type == 0 ? 0 : 1);
            draw.put("date", today);
            live.draws.add(draw);
            JSONObject data = new JSONObject();
            data.put("type", type + 1);
            JSONArray won = new JSONArray();
            won.add(prize);
            data.put("lotteryRewardList", won);
            return data;
        });
        server.on("turnPlay/winnersList", (body, user) -> {
            JSONArray list = new JSONArray();
            for (int i = live.draws.size() - 1; i >= 0 && list.size() < 20; i--) {
                list.add(live.draws.get(i));
            }
            return list;
        });
    }

    private static List<JSONObject> seed(String key) {
        return FamilyEndpoints.LIVE_SEED.isFile() ? FamilyEndpoints.seed(FamilyEndpoints.LIVE_SEED, key) : new ArrayList<>();
    }

    private static String seedText() {
        try {
            return new String(java.nio.file.Files.readAllBytes(FamilyEndpoints.LIVE_SEED.toPath()), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }
}
