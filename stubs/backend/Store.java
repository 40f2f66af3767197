/*
 * The backend stand-in's data, kept in memory for as long as the server runs: users and their sessions,
 * and the SMS codes that were sent. Each area of the app adds what its endpoints keep.
 */
package backend;

import com.alibaba.fastjson.JSONObject;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public class Store {

    public static class User {
        public long userId;
        public String phone;
        /** Login password as the user set it; null for a user who only ever logged in by SMS code. */
        public String password;
        /** Password of the user's chat account, handed to the app at login. */
        public String imPassword;
        public String nick;
        public int sex;
        public String icon;
        public String birthday;
        public String token;
        public boolean guest;
        /** "1" once the profile is complete. */
        public String isSupply = "0";
        /** Whether the user has been asked for an invite code. */
        public final java.util.concurrent.atomic.AtomicBoolean introSeen = new java.util.concurrent.atomic.AtomicBoolean();
        /** Bubble coins, and money that can be withdrawn. */
        public long bubbleMoney;
        public double availableAmount;
        /** The signature shown under the nick; home province and city (hidden when geographicPrivacy is 1); profile background. */
        public String autograph = "";
        public String province;
        public String city;
        public int geographicPrivacy;
        public String background;
    }

    /** The game switch that the splash reads (1 on). */
    public volatile int gameSwitch;
    /** Addresses that may be shared from in-app web pages. */
    public final java.util.Set<String> shareWhiteList = ConcurrentHashMap.newKeySet();
    // What the operator sets for the start; none by default.
    /** The popup of each day: type, url and title (the stand-in serves its picture); homepage/sendWindow answers today's. */
    public final Map<LocalDate, JSONObject> dayPopups = new ConcurrentHashMap<>();
    /** A release newer than the app: status (1 forced, 2 optional), content and url; null while there is none. */
    public volatile JSONObject newRelease;

    private final SecureRandom random = new SecureRandom();
    private final AtomicLong nextUserId = new AtomicLong(10001);
    public final Map<Long, User> users = new ConcurrentHashMap<>();
    public final Map<String, User> usersByPhone = new ConcurrentHashMap<>();
    public final Map<String, User> sessions = new ConcurrentHashMap<>();
    /** Upload credentials handed out by sts/getStsToken, with the time each runs out. */
    public final Map<String, java.time.Instant> uploadCredentials = new ConcurrentHashMap<>();
    /** Stored files by object name, and the address that serves them (the server's own, set at start). */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    public String filesAddress;
    /** The last SMS code sent to each phone number. */
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** Ids of dynamics, comments, groups and messages. */
    public final AtomicLong nextId = new AtomicLong(1);
    /** Home feed dynamics by id, and the themes a dynamic can be filed under (seed). */
    public final Map<Long, HomeFeedEndpoints.Dynamic> dynamics = new ConcurrentSkipListMap<>();
    public final List<JSONObject> themes = new CopyOnWriteArrayList<>();
    /** What mapComment/insert answers for a comment on a topic (DiscoverEndpoints), given its body; null for a dynamic's. */
    public java.util.function.BiFunction<JSONObject, HomeFeedEndpoints.Comment, Object> topicComment;
    /** The users each user follows. */
    public final Map<Long, Set<Long>> follows = new ConcurrentHashMap<>();
    /** Sign-board moods and the coins of each day of a sign-in streak (seed); each user's sign-ins by date. */
    public final List<JSONObject> moods = new CopyOnWriteArrayList<>();
    public final List<JSONObject> signInCoins = new CopyOnWriteArrayList<>();
    public final Map<Long, Map<LocalDate, JSONObject>> signIns = new ConcurrentHashMap<>();
    /** The gifts a tip can be made with (seed), the tips made, and the reports users filed. */
    public final List<JSONObject> rewardConfig = new CopyOnWriteArrayList<>();
    public final List<JSONObject> rewards = new CopyOnWriteArrayList<>();
    public final List<JSONObject> reports = new CopyOnWriteArrayList<>();
    /** Live families (seed: familyId, familyName, chiefPhone, createTime), built into families by FamilyEndpoints. */
    public final List<JSONObject> familySeed = new CopyOnWriteArrayList<>();
    public final Map<Long, FamilyEndpoints.Family> families = new ConcurrentSkipListMap<>();
    /** The topics of the Live tab (seed), 热门 first; no topic has id 1, which the app's pages read as the followed anchors. */
    public final List<JSONObject> liveTopics = new CopyOnWriteArrayList<>();
    // Operator content, none by default.
    /** A live topic's banners by topicId, as its operator set them: bannerList, midBannerList1, midBannerList2 (each pictureUrl, type, hyperlink). */
    public final Map<Integer, JSONObject> liveBanners = new ConcurrentHashMap<>();
    /** Open voice rooms by id; each user's applications to host a room type (status by roomType). */
    public final Map<Long, RoomEndpoints.Room> rooms = new ConcurrentSkipListMap<>();
    public final Map<Long, Map<Integer, Integer>> hostApplications = new ConcurrentHashMap<>();
    /** The remark names each user gave other users. */
    public final Map<Long, Map<Long, String>> remarks = new ConcurrentHashMap<>();
    /** Entrances of the Mine tab (seed), and the feedback users sent. */
    public final List<JSONObject> mineEntrances = new CopyOnWriteArrayList<>();
    public final List<JSONObject> feedback = new CopyOnWriteArrayList<>();
    /**
     * Interaction messages (likes, comments, follows) and system messages (group applications) by the user
     * they are addressed to; activity notices (seed).
     */
    public final Map<Long, List<JSONObject>> messages = new ConcurrentHashMap<>();
    public final Map<Long, List<JSONObject>> systemMessages = new ConcurrentHashMap<>();
    public final List<JSONObject> notices = new CopyOnWriteArrayList<>();
    /** Chat groups by id. */
    public final Map<Long, MessageEndpoints.Group> groups = new ConcurrentSkipListMap<>();
    // The live rooms' banner activities, as the operator sets them (none by default): actId, title,
    // pictureUrl (a seed file, "seed/<path>"), linkUrl, jumpType (0 a web page), weight (the higher first).
    public final List<JSONObject> roomActivities = new CopyOnWriteArrayList<>();

    /** The avatar that a new user (not a guest) has until he sets his own: a picture the file store serves. */
    public String defaultIcon;

    public synchronized User createUser(String phone, String password, boolean guest) {
        User user = new User();
        user.userId = nextUserId.getAndIncrement();
        user.phone = phone != null ? phone : "guest" + user.userId;
        user.password = password;
        user.imPassword = md5(user.phone + ':' + random.nextLong());
        user.nick = guest ? "游客" + user.userId : "用户" + user.phone.substring(Math.max(0, user.phone.length() - 4));
        user.guest = guest;
        user.icon = guest ? null : defaultIcon;
        users.put(user.userId, user);
        usersByPhone.put(user.phone, user);
        // Each account also gets its chat account, as the real backend registers it with the IM server
        // (the app logs in to chat with the phone and the upper-cased password it is handed).
        cn.jpush.im.android.api.JMessageStore.get().register(user.phone, user.imPassword.toUpperCase());
        chatNick(user);
        return user;
    }

    /** The chat account shows the user's nick: the real backend keeps the chat server's nickname with it. */
    static void chatNick(User user) {
        cn.jpush.im.android.api.JMessageStore.get().setNickname(user.phone, user.nick);
    }

    /** Starts a session for the user and returns its token. */
    public String newSession(User user) {
        user.token = new BigInteger(128, random).toString(16);
        sessions.put(user.token, user);
        return user.token;
    }

    /** A user's age tag (tagLabel): the birth years' label, as 90后 for 1995 or 00后 for 2001; "" without a birthday. */
    public static String ageLabel(String birthday) {
        return birthday == null || birthday.length() < 4 ? "" : String.format("%02d后", Integer.parseInt(birthday.substring(0, 4)) % 100 / 10 * 10);
    }

    /** "Sends" a new SMS code to the phone: 4 digits, as the app's code screens take and say. */
    public String newSmsCode(String phone) {
        String code = String.format("%04d", random.nextInt(10000));
        smsCodes.put(phone, code);
        return code;
    }

    /**
     * Reads the users of a seed file (stubs/backend/seed.json): phone, password, nick, sex, birthday, isSupply,
     * bubbleMoney, icon; and its lists of themes, Mine tab entrances, activity notices, sign-board moods, sign-in
     * coins, tip gifts, live families and Live tab topics.
     */
    public void seed(java.io.File file) throws java.io.IOException {
        com.alibaba.fastjson.JSONObject seed = com.alibaba.fastjson.JSON.parseObject(
                new String(java.nio.file.Files.readAllBytes(file.toPath()), java.nio.charset.StandardCharsets.UTF_8));
        for (Object o : seed.getJSONArray("users")) {
            com.alibaba.fastjson.JSONObject u = (com.alibaba.fastjson.JSONObject) o;
            User user = createUser(u.getString("phone"), u.getString("password"), false);
            user.nick = u.getString("nick");
            chatNick(user);
            user.sex = u.getIntValue("sex");
            user.birthday = u.getString("birthday");
            user.isSupply = u.getString("isSupply");
            user.bubbleMoney = u.getLongValue("bubbleMoney");
            user.icon = u.getString("icon");
        }
        addAll(themes, seed.getJSONArray("themes"));
        addAll(mineEntrances, seed.getJSONArray("mineEntrances"));
        addAll(notices, seed.getJSONArray("notices"));
        addAll(moods, seed.getJSONArray("moods"));
        addAll(signInCoins, seed.getJSONArray("signInCoins"));
        addAll(rewardConfig, seed.getJSONArray("rewardConfig"));
        addAll(familySeed, seed.getJSONArray("families"));
        addAll(liveTopics, seed.getJSONArray("liveTopics"));
    }

    private static void addAll(List<JSONObject> list, com.alibaba.fastjson.JSONArray items) {
        if (items != null) {
            list.addAll(items.toJavaList(JSONObject.class));
        }
    }

    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
