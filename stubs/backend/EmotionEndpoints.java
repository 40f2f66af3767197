/*
 * Backend stand-in: the emotion area (the emotion FM's audio courses, the love classes, the teacher's classes,
 * and the seiyuu list). Its home (banners, the daily articles), the teachers'
 * courses and articles with their comments, a price that a teacher changed for one user, and buying a course
 * type: from the balance (Store.User.
 * availableAmount, which goes into the balance's bill), or through Alipay / WeChat Pay, which never confirm a
 * payment to this stand-in, so such a purchase stays unpaid. Courses, articles and banners come from
 * stubs/backend/emotion.json.
 */
package backend;

import static backend.HomeFeedEndpoints.login;
import static backend.HomeFeedEndpoints.page;

import backend.BackendServer.ApiError;
import backend.Store.User;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tencent.imsdk.TIMServer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

class EmotionEndpoints {

    static final File SEED = new File("stubs/backend/emotion.json");
    /** getClassLiveStatus's state: the course or article is there, or not. */
    static final int STATE_OPEN = 0;
    static final int STATE_GONE = 1;
    /** type of getClassLiveStatus and of the comment lists: a course, an article. */
    static final int COURSE = 1;
    static final int ARTICLE = 2;
    /** type of getClassLiveStatus for a love class; a class's liveState: not started, live, over (by index). */
    static final int LOVE_CLASS = 0;
    static final int CLASS_LIVE = 1;
    static final int CLASS_OVER = 2;
    /** The app's code for a user who is no teacher (BoardcastClassPrepareActivityVM). */
    static final int ERROR_NOT_TEACHER = 100002;
    static final String[] LIVE_STATES = {"WAIT", "LIVE", "END"};

    static void register(BackendServer server) {
        Store store = server.store;
        JSONObject seed;
        try {
            seed = SEED.isFile() ? FileEndpoints.readSeed(store, SEED) : new JSONObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // Courses: id, teacher (phone in the seed), title, picUrl, description, courseTypes (id, typeName, typePrice).
        List<JSONObject> courses = teachers(store, seed.getJSONArray("courses"));
        // Articles: realStuffId, teacher, title, picUrl, description.
        List<JSONObject> articles = teachers(store, seed.getJSONArray("articles"));
        // Each user's bought course types (typeId), and the comments by "type:id".
        Map<Long, Set<Long>> bought = new ConcurrentHashMap<>();
        Map<String, List<JSONObject>> comments = new ConcurrentHashMap<>();

        server.on("/home/emotionHomePage", (body, user) -> {
            JSONObject data = new JSONObject();
            data.put("emotionTopBanner", seed.getJSONArray("topBanner"));
            data.put("bottomBanner", seed.getJSONObject("bottomBanner"));
            JSONArray daily = new JSONArray();
            for (JSONObject a : articles) {
                daily.add(row(store, a, bought, comments));
            }
            data.put("dailyEmotion", daily);
            return data;
        });
        List<JSONObject> loveClasses = teachers(store, seed.getJSONArray("loveClasses"));
        server.on("/openClass/liveState", (body, user) -> {
            long id = body.getLongValue("openClassId");
            if (body.getIntValue("type") == LOVE_CLASS) {
                JSONObject data = new JSONObject();
                data.put("liveState", LIVE_STATES[find(loveClasses, "openClassId", id).getIntValue("liveState")]);
                return data;
            }
            boolean there = body.getIntValue("type") == ARTICLE
                    ? articles.stream().anyMatch(a -> a.getLongValue("realStuffId") == id)
                    : courses.stream().anyMatch(c -> c.getLongValue("id") == id);
            JSONObject data = new JSONObject();
            data.put("state", there ? STATE_OPEN : STATE_GONE);
            return data;
        });
        server.on("/emotion/customList", (body, user) -> rows(store, page(courses, body), bought, comments));
        server.on("/emotion/realStuff/list", (body, user) -> rows(store, page(articles, body), bought, comments));
        server.on("/emotion/course/my", (body, user) -> {
            login(user);
            Set<Long> mine = bought.getOrDefault(user.userId, Collections.emptySet());
            return rows(store, page(courses.stream().filter(c -> types(c).stream().anyMatch(t -> mine.contains(t.getLongValue("id"))))
                    .collect(Collectors.toList()), body), bought, comments);
        });
        // Prices that a course's teacher set for one user, by "userId:typeId" (modifyPrice, time, remark, and until: the
        // moment, in ms, at which the price returns to the type's own after the time in minutes that the teacher gave).
        Map<String, JSONObject> changedPrices = new ConcurrentHashMap<>();
        // As the purchaser (purchaserId, when the teacher looks for one) or the caller sees it: a price that the
        // teacher changed for them is newsPrice, expire the seconds left on it, and update tells that one was changed.
        // A changed type is then the only one offered: the app shows, buys and cancels the first type of such a course.
        server.on("/emotion/course/details", (body, user) -> {
            JSONObject course = find(courses, "id", body.getLongValue("courseId"));
            JSONObject data = details(store, course);
            long purchaser = body.getLongValue("purchaserId") != 0 ? body.getLongValue("purchaserId") : user == null ? 0 : user.userId;
            Set<Long> mine = bought.getOrDefault(purchaser, Collections.emptySet());
            JSONArray types = new JSONArray();
            JSONArray changed = new JSONArray();
            for (JSONObject t : types(course)) {
                JSONObject type = new JSONObject(new java.util.LinkedHashMap<>(t));
                String key = purchaser + ":" + t.getLongValue("id");
                JSONObject change = changedPrices.get(key);
                long left = change == null ? 0 : (change.getLongValue("until") - System.currentTimeMillis() + 999) / 1000;
                if (change != null && left <= 0) {
                    changedPrices.remove(key, change);
                    change = null;
                }
                type.put("newsPrice", change == null ? 0 : change.getDoubleValue("modifyPrice"));
                type.put("expire", change == null ? 0 : left);
                type.put("buy", mine.contains(t.getLongValue("id")));
                (change == null ? types : changed).add(type);
            }
            data.put("courseTypes", changed.isEmpty() ? types : changed);
            data.put("buyNumber", buyers(course, bought));
            data.put("update", !changed.isEmpty());
            return data;
        });
        // The teacher changes a course type's price for one user (beUserId); a time of 0 takes the change back.
        server.on("/emotion/modifyPrice", (body, user) -> {
            login(user);
            JSONObject course = find(courses, "id", body.getLongValue("courseId"));
            if (course.getLongValue("teacherId") != user.userId) {
                throw new ApiError(ERROR_NOT_TEACHER, "只有课程老师可以改价");
            }
            JSONObject type = types(course).stream().filter(t -> t.getLongValue("id") == body.getLongValue("courseTypeId")).findFirst()
                    .orElseThrow(() -> new ApiError(HomeFeedEndpoints.ERROR_NOT_FOUND, "课程不存在"));
            long buyer = HomeFeedEndpoints.user(store, body.getLongValue("beUserId")).userId;
            String key = buyer + ":" + type.getLongValue("id");
            if ("0".equals(body.getString("time"))) {
                changedPrices.remove(key);
                return "取消成功";
            }
            double price;
            long minutes;
            try {
                price = Double.parseDouble(String.valueOf(body.getString("modifyPrice")));
            } catch (NumberFormatException e) {
                throw new ApiError(HomeFeedEndpoints.ERROR_REFUSED, "请输入价格");
            }
            try {
                minutes = Long.parseLong(String.valueOf(body.getString("time")).trim());
            } catch (NumberFormatException e) {
                throw new ApiError(HomeFeedEndpoints.ERROR_REFUSED, "请输入时间");
            }
            if (minutes <= 0) {
                throw new ApiError(HomeFeedEndpoints.ERROR_REFUSED, "请输入时间");
            }
            if (price <= 0 || price >= type.getDoubleValue("typePrice")) {
                throw new ApiError(HomeFeedEndpoints.ERROR_REFUSED, "改后的价格须低于原价");
            }
            JSONObject change = new JSONObject();
            change.put("modifyPrice", price);
            change.put("time", body.getString("time"));
            change.put("until", System.currentTimeMillis() + minutes * 60_000);
            change.put("remark", body.getString("remark"));
            changedPrices.put(key, change);
            return "修改成功";
        });
        server.on("/emotion/emotionDryGoodsDetails", (body, user) -> details(store, find(articles, "realStuffId", body.getLongValue("realStuffId"))));
        server.on("/emotion/comments", (body, user) -> new JSONArray(new ArrayList<>(page(
                comments.getOrDefault(body.getIntValue("type") + ":" + body.getLongValue("commonId"), Collections.emptyList()), body))));
        server.on("/emotion/realStuff/comment", (body, user) -> {
            login(user);
            find(articles, "realStuffId", body.getLongValue("realStuffId"));
            String content = body.getString("content");
            if (content == null || content.trim().isEmpty()) {
                throw new ApiError(HomeFeedEndpoints.ERROR_REFUSED, "请输入评论内容");
            }
            JSONObject comment = new JSONObject();
            comment.put("commentId", store.nextId.getAndIncrement());
            comment.put("userId", user.userId);
            comment.put("nick", user.nick);
            comment.put("avatar", user.icon);
            comment.put("sex", user.sex);
            comment.put("content", content);
            comment.put("commentTime", HomeFeedEndpoints.now());
            comments.computeIfAbsent("0:" + body.getLongValue("realStuffId"), k -> new CopyOnWriteArrayList<>()).add(0, comment);
            return "评论成功";
        });
        // The price is the course type's own; what the app sends as realPrice is not taken on trust.
        server.on("/emotion/createOrder", (body, user) -> {
            login(user);
            JSONObject course = find(courses, "id", body.getLongValue("courseId"));
            JSONObject type = types(course).stream().filter(t -> t.getLongValue("id") == body.getLongValue("typeId")).findFirst()
                    .orElseThrow(() -> new ApiError(HomeFeedEndpoints.ERROR_NOT_FOUND, "课程不存在"));
            Set<Long> mine = bought.computeIfAbsent(user.userId, id -> ConcurrentHashMap.newKeySet());
            if (mine.contains(type.getLongValue("id"))) {
                throw new ApiError(HomeFeedEndpoints.ERROR_REFUSED, "已购买该课程");
            }
            JSONObject change = changedPrices.get(user.userId + ":" + type.getLongValue("id"));
            double price = change != null ? change.getDoubleValue("modifyPrice") : type.getDoubleValue("typePrice");
            int payType = body.getIntValue("payType");
            if (payType != OrderEndpoints.PAY_BALANCE) {
                return OrderEndpoints.paymentRequest(payType, "C" + store.nextId.getAndIncrement(), price, course.getString("title"));
            }
            OrderEndpoints.payFromBalance(store, user, price, "购买课程-" + course.getString("title"));
            mine.add(type.getLongValue("id"));
            return new JSONObject();
        });
        // The teachers' WeChat numbers (seed "teacherWeChat", by phone), which a class's listeners may ask for.
        server.on("/openClass/getTeacherWeChat", (body, user) -> {
            User teacher = HomeFeedEndpoints.user(store, body.getLongValue("teacherId"));
            JSONObject numbers = seed.getJSONObject("teacherWeChat");
            String weChat = numbers == null ? null : numbers.getString(teacher.phone);
            if (weChat == null) {
                throw new ApiError(HomeFeedEndpoints.ERROR_NOT_FOUND, "老师暂未留下微信");
            }
            JSONObject data = new JSONObject();
            data.put("weChat", weChat);
            data.put("avatar", teacher.icon);
            return data;
        });
        server.on("/user/userNickAndAvatar", (body, user) -> {
            User other = HomeFeedEndpoints.user(store, body.getLongValue("beUserId"));
            JSONObject data = new JSONObject();
            data.put("nick", other.nick);
            data.put("avatar", other.icon);
            return data;
        });
        registerFm(server, seed.getJSONObject("fm") != null ? seed.getJSONObject("fm") : new JSONObject());
        registerSeiyuu(server, teachers(store, seed.getJSONArray("seiyuu")));
        registerLoveClasses(server, loveClasses);
    }

    /**
     * The love classes of the voice classroom: the classes that are not over, today's classes by
     * their start time, and booking a class, once per user. Classes (openClassId, teacher, title, picUrl,
     * description, beginTime as HH:mm of today, liveState) come from the "loveClasses" part of
     * stubs/backend/emotion.json.
     */
    private static void registerLoveClasses(BackendServer server, List<JSONObject> classes) {
        Store store = server.store;
        // A class's voice room is its teacher's: her app sends her room's messages under her own user id.
        classes.forEach(c -> c.put("roomId", c.getLongValue("teacherId")));
        Map<Long, Set<Long>> booked = new ConcurrentHashMap<>();
        server.on("/openClass/coursewares", (body, user) -> {
            JSONObject c = find(classes, "openClassId", body.getLongValue("openClassId"));
            JSONObject data = new JSONObject();
            data.put("coursewareList", coursewares(c));
            return data;
        });
        // The teacher sets the class's courseware pictures, in the order shown.
        server.on("/openClass/courseware/upload", (body, user) -> {
            login(user);
            JSONObject c = find(classes, "openClassId", body.getLongValue("openClassId"));
            if (c.getLongValue("teacherId") != user.userId) {
                throw new ApiError(ERROR_NOT_TEACHER, "无权限");
            }
            JSONArray pictures = body.getJSONArray("coursewareList");
            c.put("coursewareList", pictures == null ? new JSONArray() : pictures);
            return coursewares(c);
        });
        // A listener enters the class's voice room while the class is live, and leaves it.
        server.on("/openClass/audienceEntry", (body, user) -> {
            login(user);
            JSONObject c = find(classes, "openClassId", body.getLongValue("openClassId"));
            if (c.getIntValue("liveState") != CLASS_LIVE) {
                throw new ApiError(HomeFeedEndpoints.ERROR_REFUSED, c.getIntValue("liveState") == CLASS_OVER ? "该课程已结束" : "课程还没有开始");
            }
            audience(c).add(user.userId);
            // Those in the room see who came in and how many are in now (room message 1001).
            JSONObject entered = new JSONObject().fluentPut("roomId", c.getLongValue("roomId")).fluentPut("user_id", user.userId)
                    .fluentPut("nick", user.nick).fluentPut("onlineNumber", audience(c).size());
            TIMServer.sendGroupSystemNotification(chatGroup(c),
                    new JSONObject().fluentPut("type", 1001).fluentPut("data", entered).toJSONString());
            User teacher = store.users.get(c.getLongValue("teacherId"));
            JSONObject room = new JSONObject();
            room.put("voiceRoomId", c.getLongValue("roomId"));
            room.put("chatGroupId", chatGroup(c));
            room.put("pullUrl", "rtmp://pull.live.stand-in/class/" + c.getLongValue("openClassId"));
            room.put("title", c.getString("title"));
            room.put("teacherId", teacher.userId);
            room.put("actorId", teacher.userId);
            room.put("nick", teacher.nick);
            room.put("pictureUrl", teacher.icon);
            room.put("focus", HomeFeedEndpoints.follows(store, user, teacher.userId));
            room.put("coursewareList", coursewares(c));
            room.put("onlineUsers", audience(c).size());
            room.put("timeInterva", c.getString("beginTime"));
            return room;
        });
        server.on("/openClass/leave", (body, user) -> {
            login(user);
            for (JSONObject c : classes) {
                if (c.getLongValue("roomId") == body.getLongValue("roomId")) {
                    audience(c).remove(user.userId);
                    return "已离开";
                }
            }
            throw new ApiError(HomeFeedEndpoints.ERROR_NOT_FOUND, "房间不存在");
        });
        server.on("/openClass/live", (body, user) -> {
            List<JSONObject> open = classes.stream().filter(c -> c.getIntValue("liveState") != CLASS_OVER).collect(Collectors.toList());
            JSONArray data = new JSONArray();
            for (JSONObject c : page(open, body)) {
                data.add(classRow(store, c, booked, user));
            }
            return data;
        });
        server.on("/openClass/today", (body, user) -> {
            Map<String, JSONArray> byTime = new java.util.TreeMap<>();
            for (JSONObject c : classes) {
                byTime.computeIfAbsent(c.getString("beginTime"), t -> new JSONArray()).add(classRow(store, c, booked, user));
            }
            JSONArray data = new JSONArray();
            byTime.forEach((time, list) -> {
                JSONObject day = new JSONObject();
                day.put("time", time);
                day.put("list", list);
                data.add(day);
            });
            return data;
        });
        // The teacher's own classes; one who teaches none may not look.
        server.on("/openClass/my", (body, user) -> {
            login(user);
            List<JSONObject> mine = classes.stream().filter(c -> c.getLongValue("teacherId") == user.userId).collect(Collectors.toList());
            if (mine.isEmpty()) {
                throw new ApiError(ERROR_NOT_TEACHER, "无权限");
            }
            JSONArray data = new JSONArray();
            for (JSONObject c : page(mine, body)) {
                data.add(classRow(store, c, booked, user));
            }
            return data;
        });
        // The teacher opens a class that has not started (its voice room goes live) or closes a live one for good.
        server.on("/openClass/startOrClose", (body, user) -> {
            login(user);
            JSONObject c = find(classes, "openClassId", body.getLongValue("courseId"));
            if (c.getLongValue("teacherId") != user.userId) {
                throw new ApiError(ERROR_NOT_TEACHER, "无权限");
            }
            synchronized (c) {
                int state = c.getIntValue("liveState");
                if (state == CLASS_OVER) {
                    throw new ApiError(HomeFeedEndpoints.ERROR_REFUSED, "该课程已结束");
                }
                c.put("liveState", state + 1);
            }
            // The class's chat group in the IM server, which its teacher and listeners join (her app deletes it on closing).
            if (c.getIntValue("liveState") == CLASS_LIVE) {
                TIMServer.createGroup(chatGroup(c), "AVChatRoom", c.getString("title"), String.valueOf(user.userId));
            }
            JSONObject room = new JSONObject();
            room.put("voiceRoomId", c.getLongValue("roomId"));
            room.put("chatGroupId", chatGroup(c));
            room.put("title", c.getString("title"));
            room.put("actorId", user.userId);
            room.put("nick", user.nick);
            return room;
        });
        server.on("/openClass/appointment", (body, user) -> {
            login(user);
            JSONObject c = find(classes, "openClassId", body.getLongValue("openClassId"));
            if (c.getIntValue("liveState") == CLASS_OVER) {
                throw new ApiError(HomeFeedEndpoints.ERROR_REFUSED, "该课程已结束");
            }
            if (!booked.computeIfAbsent(c.getLongValue("openClassId"), id -> ConcurrentHashMap.newKeySet()).add(user.userId)) {
                throw new ApiError(HomeFeedEndpoints.ERROR_REFUSED, "你已经预约过了");
            }
            return "预约成功";
        });
    }

    /** The class's chat group in the IM server. */
    private static String chatGroup(JSONObject c) {
        return "class-" + c.getLongValue("openClassId");
    }

    /** The listeners in a class's voice room. */
    @SuppressWarnings("unchecked")
    private static Set<Long> audience(JSONObject c) {
        synchronized (c) {
            return (Set<Long>) c.computeIfAbsent("audience", k -> ConcurrentHashMap.newKeySet());
        }
    }

    private static JSONArray coursewares(JSONObject c) {
        JSONArray pictures = c.getJSONArray("coursewareList");
        return pictures == null ? new JSONArray() : pictures;
    }

    private static JSONObject classRow(Store store, JSONObject c, Map<Long, Set<Long>> booked, User user) {
        User teacher = store.users.get(c.getLongValue("teacherId"));
        JSONObject row = new JSONObject();
        row.put("openClassId", c.getLongValue("openClassId"));
        row.put("title", c.getString("title"));
        row.put("picUrl", c.getString("picUrl"));
        row.put("description", c.getString("description"));
        row.put("teacherId", teacher.userId);
        row.put("teacherName", teacher.nick);
        row.put("roomId", c.getLongValue("roomId"));
        // As new Date(String) reads it (ClassPrepareListVM, EmotionAreaRoomListVM).
        row.put("beginTime", java.time.LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy/MM/dd")) + " " + c.getString("beginTime"));
        row.put("liveState", c.getIntValue("liveState"));
        row.put("onlineUsers", audience(c).size());
        row.put("isAppointment", user != null && booked.getOrDefault(c.getLongValue("openClassId"), Collections.emptySet()).contains(user.userId) ? 1 : 0);
        return row;
    }

    /**
     * The voice talents' list: each one's voice, and its likes, one per user. Seiyuu (seiyuuId, the
     * talent's phone as teacher, voiceUrl, shareUrl) come from the "seiyuu" part of stubs/backend/emotion.json.
     */
    private static void registerSeiyuu(BackendServer server, List<JSONObject> seiyuu) {
        Store store = server.store;
        Map<Long, Set<Long>> likes = new ConcurrentHashMap<>();
        server.on("/seiyuu/list", (body, user) -> {
            JSONArray data = new JSONArray();
            for (JSONObject s : page(seiyuu, body)) {
                User talent = store.users.get(s.getLongValue("teacherId"));
                Set<Long> liked = likes.getOrDefault(s.getLongValue("seiyuuId"), Collections.emptySet());
                JSONObject row = new JSONObject();
                row.put("seiyuuId", s.getLongValue("seiyuuId"));
                row.put("userId", talent.userId);
                row.put("nick", talent.nick);
                row.put("avatar", talent.icon);
                row.put("sex", talent.sex);
                row.put("userAge", talent.birthday == null || talent.birthday.length() < 4 ? ""
                        : String.valueOf(java.time.LocalDate.now().getYear() - Integer.parseInt(talent.birthday.substring(0, 4))));
                row.put("voiceUrl", s.getString("voiceUrl"));
                row.put("shareUrl", s.getString("shareUrl"));
                row.put("praiseNum", liked.size());
                row.put("isPraise", user != null && liked.contains(user.userId) ? "ON" : "OFF");
                row.put("userType", TalentEndpoints.skills(store, talent.userId).isEmpty() ? 0 : 4);
                data.add(row);
            }
            return data;
        });
        server.on("/seiyuu/like", (body, user) -> {
            login(user);
            find(seiyuu, "seiyuuId", body.getLongValue("seiyuuId"));
            if (!likes.computeIfAbsent(body.getLongValue("seiyuuId"), id -> ConcurrentHashMap.newKeySet()).add(user.userId)) {
                throw new ApiError(HomeFeedEndpoints.ERROR_REFUSED, "已点赞");
            }
            return "点赞成功";
        });
    }

    /**
     * The emotion FM's audio courses: categories, the courses of a category, a course's detail,
     * introduction, chapters and comments; buying a course with bubble coins (Store.User.bubbleMoney) and the
     * courses bought. Courses (id, teacher, categoryId, title, coverUrl, description, price, discountedPrice,
     * chapters) and categories come from the "fm" part of stubs/backend/emotion.json.
     */
    private static void registerFm(BackendServer server, JSONObject fm) {
        Store store = server.store;
        JSONArray categories = fm.getJSONArray("categories") != null ? fm.getJSONArray("categories") : new JSONArray();
        List<JSONObject> fmCourses = teachers(store, fm.getJSONArray("courses"));
        Map<Long, Set<Long>> owned = new ConcurrentHashMap<>();
        Map<Long, List<JSONObject>> fmComments = new ConcurrentHashMap<>();
        // Each user's last play (courseId, chapterId, sectionId, playTime), and the plays of each course.
        Map<Long, JSONObject> lastPlays = new ConcurrentHashMap<>();
        Map<Long, java.util.concurrent.atomic.AtomicLong> plays = new ConcurrentHashMap<>();

        server.on("emotion/recordPlayRecord", (body, user) -> {
            login(user);
            find(fmCourses, "id", body.getLongValue("courseId"));
            JSONObject play = new JSONObject();
            for (String key : new String[] {"courseId", "chapterId", "sectionId", "playTime"}) {
                play.put(key, body.getLongValue(key));
            }
            lastPlays.put(user.userId, play);
            return null;
        });
        // The course the user last listened to, with its chapters (null before any).
        server.on("emotion/queryPlayRecord", (body, user) -> {
            JSONObject play = user == null ? null : lastPlays.get(user.userId);
            if (play == null) {
                return null;
            }
            JSONObject data = new JSONObject();
            data.put("courseId", play.getLongValue("courseId"));
            data.put("list", catalog(find(fmCourses, "id", play.getLongValue("courseId")), owned, user));
            return data;
        });
        server.on("emotion/recordPlayVolume", (body, user) -> {
            find(fmCourses, "id", body.getLongValue("courseId"));
            plays.computeIfAbsent(body.getLongValue("courseId"), id -> new java.util.concurrent.atomic.AtomicLong()).incrementAndGet();
            return null;
        });
        // A comment goes away by its author or the course's teacher.
        server.on("emotion/deleteEmotionFMComment", (body, user) -> {
            login(user);
            long id = body.getLongValue("commentId");
            for (Map.Entry<Long, List<JSONObject>> thread : fmComments.entrySet()) {
                for (JSONObject c : thread.getValue()) {
                    if (c.getLongValue("id") == id) {
                        long teacher = find(fmCourses, "id", thread.getKey()).getLongValue("teacherId");
                        if (c.getLongValue("userId") != user.userId && teacher != user.userId) {
                            throw new ApiError(HomeFeedEndpoints.ERROR_REFUSED, "只能删除自己的评论");
                        }
                        thread.getValue().remove(c);
                        return new JSONObject();
                    }
                }
            }
            throw new ApiError(HomeFeedEndpoints.ERROR_NOT_FOUND, "评论不存在");
        });

        server.on("emotion/categoryList", (body, user) -> categories);
        server.on("emotion/getListByCategory", (body, user) -> {
            long category = body.getLongValue("categoryId");
            return fmRows(store, page(fmCourses.stream().filter(c -> c.getLongValue("categoryId") == category)
                    .collect(Collectors.toList()), body), owned, user, plays);
        });
        server.on("emotion/myEmotionFmCourseList", (body, user) -> {
            login(user);
            Set<Long> mine = owned.getOrDefault(user.userId, Collections.emptySet());
            return fmRows(store, page(fmCourses.stream().filter(c -> mine.contains(c.getLongValue("id"))).collect(Collectors.toList()), body),
                    owned, user, plays);
        });
        server.on("emotion/emotionFMList", (body, user) -> {
            JSONObject course = find(fmCourses, "id", body.getLongValue("courseId"));
            User teacher = store.users.get(course.getLongValue("teacherId"));
            JSONObject data = new JSONObject();
            data.put("title", course.getString("title"));
            data.put("coverUrl", course.getString("coverUrl"));
            data.put("teacherId", teacher.userId);
            data.put("nick", teacher.nick);
            data.put("avatar", teacher.icon);
            data.put("price", course.getDoubleValue("price"));
            data.put("discountedPrice", course.getDoubleValue("discountedPrice"));
            // As AudioCourseDetailsVM shows it: 1 for a course sold at its price, 0 shows the "free" badge.
            data.put("isFree", fmPrice(course) > 0 ? 1 : 0);
            data.put("isBuy", isOwned(owned, user, course) ? 1 : 0);
            return data;
        });
        server.on("emotion/introductionList", (body, user) -> {
            JSONObject data = new JSONObject();
            data.put("description", find(fmCourses, "id", body.getLongValue("courseId")).getString("description"));
            return data;
        });
        server.on("emotion/catalogList", (body, user) -> catalog(find(fmCourses, "id", body.getLongValue("courseId")), owned, user));
        server.on("emotion/commentsList", (body, user) -> new JSONArray(new ArrayList<>(page(
                fmComments.getOrDefault(body.getLongValue("emotionId") != 0 ? body.getLongValue("emotionId") : body.getLongValue("courseId"),
                        Collections.emptyList()), body))));
        server.on("emotion/emotionFMComment", (body, user) -> {
            login(user);
            JSONObject course = find(fmCourses, "id", body.getLongValue("emotionId"));
            String content = body.getString("content");
            if (content == null || content.trim().isEmpty()) {
                throw new ApiError(HomeFeedEndpoints.ERROR_REFUSED, "请输入评论内容");
            }
            JSONObject comment = new JSONObject();
            comment.put("id", store.nextId.getAndIncrement());
            comment.put("userId", user.userId);
            comment.put("userNickName", user.nick);
            comment.put("userIcon", user.icon);
            comment.put("teacherNick", store.users.get(course.getLongValue("teacherId")).nick);
            comment.put("content", content);
            comment.put("createTime", HomeFeedEndpoints.now());
            fmComments.computeIfAbsent(course.getLongValue("id"), k -> new CopyOnWriteArrayList<>()).add(0, comment);
            return comment;
        });
        server.on("audioCourse/userBuyAudioCourse", (body, user) -> {
            login(user);
            JSONObject course = find(fmCourses, "id", body.getLongValue("courseId"));
            if (isOwned(owned, user, course)) {
                throw new ApiError(HomeFeedEndpoints.ERROR_REFUSED, "已购买该课程");
            }
            long coins = Math.round(fmPrice(course));
            synchronized (user) {
                if (user.bubbleMoney < coins) {
                    throw new ApiError(OrderEndpoints.ERROR_BALANCE_NOT_ENOUGH, "泡泡币不足，请先充值");
                }
                user.bubbleMoney -= coins;
            }
            OrderEndpoints.coinBill(store, user.userId, "购买课程-" + course.getString("title"), -coins);
            owned.computeIfAbsent(user.userId, id -> ConcurrentHashMap.newKeySet()).add(course.getLongValue("id"));
            return new JSONObject();
        });
    }

    /** The course's chapters: a bought (or free) course's sections carry their audio, the others only their names. */
    private static JSONArray catalog(JSONObject course, Map<Long, Set<Long>> owned, User user) {
        boolean open = isOwned(owned, user, course);
        JSONArray chapters = new JSONArray();
        for (JSONObject chapter : course.getJSONArray("chapters").toJavaList(JSONObject.class)) {
            JSONObject c = new JSONObject(new java.util.LinkedHashMap<>(chapter));
            JSONArray sections = new JSONArray();
            for (JSONObject section : chapter.getJSONArray("section").toJavaList(JSONObject.class)) {
                JSONObject sec = new JSONObject(new java.util.LinkedHashMap<>(section));
                if (!open) {
                    sec.remove("url");
                }
                sections.add(sec);
            }
            c.put("section", sections);
            chapters.add(c);
        }
        return chapters;
    }

    /** What the course costs in bubble coins now (discountedPrice; price is the original one, 0 for a free course). */
    private static double fmPrice(JSONObject course) {
        return course.getDoubleValue("price") == 0 ? 0 : course.getDoubleValue("discountedPrice");
    }

    private static boolean isOwned(Map<Long, Set<Long>> owned, User user, JSONObject course) {
        return fmPrice(course) == 0 || user != null && owned.getOrDefault(user.userId, Collections.emptySet()).contains(course.getLongValue("id"));
    }

    private static JSONArray fmRows(Store store, List<JSONObject> items, Map<Long, Set<Long>> owned, User user,
            Map<Long, java.util.concurrent.atomic.AtomicLong> plays) {
        JSONArray data = new JSONArray();
        for (JSONObject course : items) {
            User teacher = store.users.get(course.getLongValue("teacherId"));
            JSONObject row = new JSONObject();
            row.put("id", course.getLongValue("id"));
            row.put("title", course.getString("title"));
            row.put("coverUrl", course.getString("coverUrl"));
            row.put("teacherId", teacher.userId);
            row.put("nick", teacher.nick);
            row.put("avatarPath", teacher.icon);
            row.put("emotionType", 3); // 电台: the course list opens it in the audio course's details
            row.put("isFree", fmPrice(course) > 0 ? 1 : 0);
            row.put("isBuy", isOwned(owned, user, course) ? 1 : 0);
            row.put("pageviews", plays.getOrDefault(course.getLongValue("id"), new java.util.concurrent.atomic.AtomicLong()).get());
            data.add(row);
        }
        return data;
    }

    private static List<JSONObject> teachers(Store store, JSONArray items) {
        List<JSONObject> list = new CopyOnWriteArrayList<>();
        if (items == null) {
            return list;
        }
        for (JSONObject item : items.toJavaList(JSONObject.class)) {
            User teacher = store.usersByPhone.get(item.getString("teacher"));
            if (teacher != null) {
                item.put("teacherId", teacher.userId);
                list.add(item);
            }
        }
        return list;
    }

    private static JSONObject find(List<JSONObject> items, String key, long id) throws ApiError {
        return items.stream().filter(i -> i.getLongValue(key) == id).findFirst()
                .orElseThrow(() -> new ApiError(HomeFeedEndpoints.ERROR_NOT_FOUND, "内容不存在"));
    }

    private static List<JSONObject> types(JSONObject course) {
        JSONArray types = course.getJSONArray("courseTypes");
        return types == null ? Collections.emptyList() : types.toJavaList(JSONObject.class);
    }

    private static long buyers(JSONObject course, Map<Long, Set<Long>> bought) {
        return bought.values().stream().filter(m -> types(course).stream().anyMatch(t -> m.contains(t.getLongValue("id")))).count();
    }

    private static JSONArray rows(Store store, List<JSONObject> items, Map<Long, Set<Long>> bought, Map<String, List<JSONObject>> comments) {
        JSONArray data = new JSONArray();
        for (JSONObject item : items) {
            data.add(row(store, item, bought, comments));
        }
        return data;
    }

    /** A course or an article as a list row (EmotionClassModel). */
    private static JSONObject row(Store store, JSONObject item, Map<Long, Set<Long>> bought, Map<String, List<JSONObject>> comments) {
        User teacher = store.users.get(item.getLongValue("teacherId"));
        JSONObject row = new JSONObject();
        row.put("title", item.getString("title"));
        row.put("picUrl", item.getString("picUrl"));
        row.put("nick", teacher.nick);
        row.put("avatarPath", teacher.icon);
        if (item.containsKey("realStuffId")) {
            row.put("realStuffId", item.getLongValue("realStuffId"));
            row.put("pageviews", String.valueOf(comments.getOrDefault("0:" + item.getLongValue("realStuffId"), Collections.emptyList()).size()));
        } else {
            row.put("id", item.getLongValue("id"));
            row.put("courseId", item.getLongValue("id"));
            List<JSONObject> types = types(item);
            row.put("floorPrice", types.stream().mapToLong(t -> t.getLongValue("typePrice")).min().orElse(0) + "");
            row.put("topPrice", types.stream().mapToLong(t -> t.getLongValue("typePrice")).max().orElse(0) + "");
            row.put("buyNumber", buyers(item, bought));
            row.put("pageviews", String.valueOf(comments.getOrDefault("1:" + item.getLongValue("id"), Collections.emptyList()).size()));
        }
        return row;
    }

    /** A course or an article's detail with its teacher (EmotionClassDetailsModel). */
    private static JSONObject details(Store store, JSONObject item) {
        User teacher = store.users.get(item.getLongValue("teacherId"));
        JSONObject t = new JSONObject();
        t.put("userId", teacher.userId);
        t.put("nick", teacher.nick);
        t.put("avatar", teacher.icon);
        t.put("phone", teacher.phone);
        JSONObject data = new JSONObject();
        data.put("teacher", t);
        data.put("teacherId", teacher.userId);
        data.put("title", item.getString("title"));
        data.put("picUrl", item.getString("picUrl"));
        data.put("description", item.getString("description"));
        return data;
    }
}
