/*
 * Backend stand-in: the daily mood sign-in board. One sign-in a day with a mood, the streak and its
 * coin progress (the day's coins go into the user's bubble coins), the overview, the weekly mood report, and making
 * up a missed day of the current week with a make-up card, which each full round of the coin table earns.
 */
package backend;

import static backend.HomeFeedEndpoints.login;

import backend.BackendServer.ApiError;
import backend.Store.User;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.time.temporal.TemporalAdjusters;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class SignBoardEndpoints {

    static final int ERROR_REFUSED = HomeFeedEndpoints.ERROR_REFUSED;
    /** The moodId of a day without a sign-in in the weekly report, and of a sign-in without a mood. */
    static final String NO_MOOD = "0";
    private static final String[] WEEK_DAYS = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    private static final int PROGRESS_PAGE = 7;

    static void register(BackendServer server) {
        Store store = server.store;
        for (JSONObject mood : store.moods) { // its picture, the board's and the details' alike
            mood.put("url", FileEndpoints.serveSeedFile(store, mood.getString("url")));
            mood.put("highUrl", mood.get("url"));
        }
        server.on("moodSignIn/listMoodConfig", (body, user) -> new JSONArray(new java.util.ArrayList<>(store.moods)));
        server.on("moodSignIn/signIn", (body, user) -> {
            login(user);
            JSONObject mood = mood(store, body.getString("moodId"));
            if (signIns(store, user).putIfAbsent(LocalDate.now(), signIn(mood.getString("id"), false)) != null) {
                throw new ApiError(ERROR_REFUSED, "今天已经签到过了");
            }
            int streak = streak(store, user);
            JSONObject data = new JSONObject();
            data.put("content", mood.getString("content"));
            data.put("coin", reward(store, user, streak));
            data.put("picture", mood.getString("highUrl"));
            data.put("isAcquireCard", earnCard(store, user, streak) ? 1 : 0);
            data.put("isMonthlyReport", 0);
            return data;
        });
        server.on("moodSignIn/page", (body, user) -> {
            login(user);
            Map<LocalDate, JSONObject> days = signIns(store, user);
            JSONObject data = new JSONObject();
            data.put("nick", user.nick);
            data.put("dateTime", LocalDate.now().toString());
            data.put("continuousNum", streak(store, user));
            data.put("totalNum", days.size());
            int streak = streak(store, user);
            data.put("cardNum", cards(store, user).get());
            data.put("remainingDays", store.signInCoins.isEmpty() ? ""
                    : "再连续签到" + (store.signInCoins.size() - streak % store.signInCoins.size()) + "天可获得1张补签卡");
            data.put("cardRule", "连续签到" + store.signInCoins.size() + "天获得1张补签卡，补签一天用掉1张");
            JSONObject today = days.get(LocalDate.now());
            if (today != null && !NO_MOOD.equals(today.getString("moodId"))) {
                JSONObject mood = mood(store, today.getString("moodId"));
                JSONObject shown = new JSONObject();
                shown.put("title", mood.getString("title"));
                shown.put("content", mood.getString("content"));
                shown.put("picture", mood.getString("highUrl"));
                data.put("mood", shown);
            }
            return data;
        });
        // Days 1..n of the streak table; the streak's days are signed, the next one (or today's) is today.
        server.on("moodSignIn/listCoinProgress", (body, user) -> {
            login(user);
            int streak = streak(store, user);
            boolean signedToday = signIns(store, user).containsKey(LocalDate.now());
            int today = signedToday ? streak : streak + 1;
            int page = Math.max(1, body.getIntValue("currentPage"));
            JSONArray list = new JSONArray();
            for (int day = (page - 1) * PROGRESS_PAGE + 1; day <= Math.min(page * PROGRESS_PAGE, store.signInCoins.size()); day++) {
                JSONObject row = new JSONObject();
                row.put("days", day);
                row.put("coin", coin(store, day));
                row.put("signInStatus", day <= streak ? 1 : 0);
                row.put("isToday", day == today ? 1 : 0);
                row.put("isOld", day < today ? 1 : 0);
                row.put("isSpecial", 0);
                list.add(row);
            }
            JSONObject data = new JSONObject();
            data.put("list", list);
            data.put("haveNextPage", page * PROGRESS_PAGE < store.signInCoins.size() ? 1 : 0);
            return data;
        });
        // Page 1 is this week (Monday to Sunday), page n the week n-1 weeks before it.
        server.on("moodSignIn/report", (body, user) -> {
            login(user);
            Map<LocalDate, JSONObject> days = signIns(store, user);
            LocalDate monday = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
                    .minusWeeks(Math.max(1, body.getIntValue("currentPage")) - 1);
            JSONArray list = new JSONArray();
            boolean any = false;
            for (int i = 0; i < WEEK_DAYS.length; i++) {
                LocalDate date = monday.plusDays(i);
                JSONObject signIn = days.get(date);
                any |= signIn != null;
                JSONObject row = new JSONObject();
                row.put("week", WEEK_DAYS[i]);
                row.put("dateTime", date.toString());
                row.put("moodId", signIn == null ? NO_MOOD : signIn.getString("moodId"));
                row.put("isRetroactive", signIn != null && signIn.getBooleanValue("retroactive") ? 1 : 0);
                row.put("beRetroactive", signIn == null && canMakeUp(date) ? 1 : 0);
                list.add(row);
            }
            JSONObject data = new JSONObject();
            data.put("list", list);
            data.put("haveData", any ? 1 : 0);
            data.put("havePage", days.keySet().stream().anyMatch(d -> d.isBefore(monday)) ? 1 : 0);
            data.put("haveChange", 0);
            return data;
        });
        // Making up a day costs one make-up card; a card comes with each full round of the streak's coin table.
        server.on("moodSignIn/querySupplementCoin", (body, user) -> {
            login(user);
            JSONObject data = new JSONObject();
            data.put("cardNum", cards(store, user).get());
            data.put("costCard", 1);
            return data;
        });
        server.on("moodSignIn/supplementSignIn", (body, user) -> {
            login(user);
            JSONObject mood = mood(store, body.getString("moodId"));
            LocalDate date;
            try {
                date = LocalDate.parse(String.valueOf(body.getString("signInDate")));
            } catch (DateTimeParseException e) {
                throw new ApiError(ERROR_REFUSED, "日期格式不正确");
            }
            if (!canMakeUp(date)) {
                throw new ApiError(ERROR_REFUSED, "只能补签本周内错过的日子");
            }
            if (signIns(store, user).containsKey(date)) {
                throw new ApiError(ERROR_REFUSED, "这一天已经签到过了");
            }
            if (cards(store, user).getAndUpdate(n -> Math.max(0, n - 1)) <= 0) {
                throw new ApiError(ERROR_REFUSED, "补签卡不足");
            }
            signIns(store, user).put(date, signIn(mood.getString("id"), true));
            JSONObject data = new JSONObject();
            data.put("toastContent", "补签成功");
            data.put("title", mood.getString("title"));
            data.put("content", mood.getString("content"));
            data.put("weekDay", WEEK_DAYS[date.getDayOfWeek().getValue() - 1]);
            return data;
        });
        // The Mine tab's older sign-in dialog: the days of the streak's coin table with the ones signed lit, and
        // a sign-in without a mood that pays the same coins.
        server.on("mine/signedList", (body, user) -> {
            login(user);
            int streak = streak(store, user);
            JSONArray list = new JSONArray();
            for (int day = 1; day <= store.signInCoins.size(); day++) {
                JSONObject row = new JSONObject();
                row.put("id", String.valueOf(day));
                row.put("daySort", day);
                row.put("virtualCoin", coin(store, day));
                row.put("light", day <= streak ? 1 : 0);
                list.add(row);
            }
            JSONObject data = new JSONObject();
            data.put("list", list);
            data.put("signedState", signIns(store, user).containsKey(LocalDate.now()) ? 1 : 0);
            data.put("signedDay", streak);
            return data;
        });
        server.on("mine/userSign", (body, user) -> {
            login(user);
            if (signIns(store, user).putIfAbsent(LocalDate.now(), signIn(NO_MOOD, false)) != null) {
                throw new ApiError(ERROR_ALREADY_SIGNED, "今天已经签到过了");
            }
            int streak = streak(store, user);
            reward(store, user, streak);
            earnCard(store, user, streak);
            return null;
        });
    }

    /** The app's code for a second sign-in on one day (MyFragmentRegisterDialog shows its message). */
    static final int ERROR_ALREADY_SIGNED = 40000;

    /** Each user's make-up cards. */
    private static final Map<Store, Map<Long, java.util.concurrent.atomic.AtomicInteger>> CARDS =
            java.util.Collections.synchronizedMap(new java.util.WeakHashMap<>());

    private static java.util.concurrent.atomic.AtomicInteger cards(Store store, User user) {
        return CARDS.computeIfAbsent(store, s -> new ConcurrentHashMap<>())
                .computeIfAbsent(user.userId, id -> new java.util.concurrent.atomic.AtomicInteger());
    }

    /** The coins of the streak's day go into the user's bubble coins; returns them. */
    private static int reward(Store store, User user, int streak) {
        int coins = coin(store, streak);
        synchronized (user) {
            user.bubbleMoney += coins;
        }
        OrderEndpoints.coinBill(store, user.userId, "签到奖励", coins);
        return coins;
    }

    /** A streak that completes a round of the coin table earns a make-up card; returns whether it did. */
    private static boolean earnCard(Store store, User user, int streak) {
        boolean earned = !store.signInCoins.isEmpty() && streak % store.signInCoins.size() == 0;
        if (earned) {
            cards(store, user).incrementAndGet();
        }
        return earned;
    }

    /** A missed day can be made up while it lies in the current week, before today. */
    private static boolean canMakeUp(LocalDate date) {
        LocalDate today = LocalDate.now();
        return date.isBefore(today) && !date.isBefore(today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)));
    }

    private static JSONObject signIn(String moodId, boolean retroactive) {
        JSONObject signIn = new JSONObject();
        signIn.put("moodId", moodId);
        signIn.put("retroactive", retroactive);
        return signIn;
    }

    private static Map<LocalDate, JSONObject> signIns(Store store, User user) {
        return store.signIns.computeIfAbsent(user.userId, id -> new ConcurrentHashMap<>());
    }

    /** Days signed in a row, up to today (or up to yesterday while today is not signed yet). */
    private static int streak(Store store, User user) {
        Map<LocalDate, JSONObject> days = signIns(store, user);
        LocalDate day = days.containsKey(LocalDate.now()) ? LocalDate.now() : LocalDate.now().minusDays(1);
        int n = 0;
        while (days.containsKey(day)) {
            n++;
            day = day.minusDays(1);
        }
        return n;
    }

    /** The coins of the streak's nth day; past the table's end the table starts over. */
    private static int coin(Store store, int day) {
        return day <= 0 || store.signInCoins.isEmpty() ? 0 : store.signInCoins.get((day - 1) % store.signInCoins.size()).getIntValue("coin");
    }

    private static JSONObject mood(Store store, String id) throws ApiError {
        return store.moods.stream().filter(m -> m.getString("id").equals(id)).findFirst()
                .orElseThrow(() -> new ApiError(ERROR_REFUSED, "请选择心情"));
    }
}
