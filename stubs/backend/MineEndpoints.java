/*
 * Backend stand-in: the Mine tab and profile. The user's header and wallet, identity,
 * edits of the profile (nick, signature, birthday, avatar, home, background), remark names, another user's
 * profile, follow and fans lists, unfollow, feedback, password and phone changes, and logging out.
 * Bubbles (activities that a user organizes and others join) and the collections of them come from
 * stubs/backend/mine.json; the contact list matches the phone's contacts against the users.
 * The profile edit screens: the "more" profile fields, the photo wall and interest tags that
 * each user set, with the schools, provinces and cities to choose from out of mine.json (the tags are the
 * talent catalogue's skill types, TalentEndpoints); a user's skill posts (home/userSkillDynamic) and the
 * customer-service robot account (im/robot).
 */
package backend;

import static backend.HomeFeedEndpoints.follows;
import static backend.HomeFeedEndpoints.following;
import static backend.HomeFeedEndpoints.login;

import backend.BackendServer.ApiError;
import backend.Store.User;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

class MineEndpoints {

    static final int ERROR_REFUSED = HomeFeedEndpoints.ERROR_REFUSED;
    /** queryFocusList's type: the fans of a user, or the users they follow. */
    static final int TYPE_FANS = 1;
    static final int TYPE_FOCUS = 2;
    /** isAnchor's type (cn.welbenix.live.constants.Constants): a certified anchor, not an anchor. */
    static final int ANCHOR = 90001;
    static final int NOT_ANCHOR = 90002;

    /** The seed of bubbles and collections, relative to the project folder like BackendServer.SEED. */
    static final java.io.File SEED = new java.io.File("stubs/backend/mine.json");

    /** Bubbles by id (title, organizer, members...) and each user's collections of them. */
    static final class Bubbles {
        final java.util.Map<Long, JSONObject> byId = new java.util.concurrent.ConcurrentHashMap<>();
        final java.util.Map<Long, Long> organizer = new java.util.concurrent.ConcurrentHashMap<>();
        final java.util.Map<Long, java.util.Set<Long>> members = new java.util.concurrent.ConcurrentHashMap<>();
        /** Collection id to {userId, bubbleId}. */
        final java.util.Map<Long, long[]> collections = new java.util.concurrent.ConcurrentHashMap<>();
        final java.util.concurrent.atomic.AtomicLong nextCollectionId = new java.util.concurrent.atomic.AtomicLong(1);
    }

    private static Bubbles bubbles(Store store) throws java.io.IOException {
        Bubbles bubbles = new Bubbles();
        if (!SEED.isFile()) {
            return bubbles;
        }
        JSONObject seed = com.alibaba.fastjson.JSON.parseObject(new String(java.nio.file.Files.readAllBytes(SEED.toPath()),
                java.nio.charset.StandardCharsets.UTF_8));
        for (Object o : seed.getJSONArray("bubbles")) {
            JSONObject b = (JSONObject) o;
            long id = b.getLongValue("bubbleId");
            bubbles.organizer.put(id, store.usersByPhone.get(b.getString("organizer")).userId);
            java.util.Set<Long> joined = java.util.concurrent.ConcurrentHashMap.newKeySet();
            for (Object phone : b.getJSONArray("members")) {
                joined.add(store.usersByPhone.get((String) phone).userId);
            }
            bubbles.members.put(id, joined);
            JSONObject row = new JSONObject();
            for (String key : new String[] {"bubbleId", "title", "cityName", "aoi", "beginTime", "state", "operateLabel"}) {
                row.put(key, b.get(key));
            }
            bubbles.byId.put(id, row);
        }
        for (Object o : seed.getJSONArray("collections")) {
            JSONObject c = (JSONObject) o;
            bubbles.collections.put(bubbles.nextCollectionId.getAndIncrement(),
                    new long[] {store.usersByPhone.get(c.getString("phone")).userId, c.getLongValue("bubbleId")});
        }
        return bubbles;
    }

    /** The bubble as the lists read it (BubbleModel); applyNum is how many have joined. */
    private static JSONObject bubbleRow(Bubbles bubbles, long bubbleId) {
        JSONObject row = bubbles.byId.get(bubbleId).clone();
        row.put("applyNum", bubbles.members.get(bubbleId).size());
        row.put("isDissolution", 0);
        return row;
    }

    private static JSONArray bubbleList(Bubbles bubbles, JSONObject body, java.util.function.LongPredicate which) {
        List<Long> ids = bubbles.byId.keySet().stream().filter(which::test).sorted().collect(Collectors.toList());
        JSONArray list = new JSONArray();
        for (Long id : HomeFeedEndpoints.page(ids, body)) {
            list.add(bubbleRow(bubbles, id));
        }
        return list;
    }

    static void register(BackendServer server) {
        Store store = server.store;
        Bubbles bubbles;
        JSONObject seed;
        try {
            bubbles = bubbles(store);
            seed = SEED.isFile() ? com.alibaba.fastjson.JSON.parseObject(new String(java.nio.file.Files.readAllBytes(SEED.toPath()),
                    java.nio.charset.StandardCharsets.UTF_8)) : new JSONObject();
            // Each Mine tab entrance's page goes into the file store; the entrance names its full address, which a
            // web view can load.
            for (JSONObject entrance : store.mineEntrances) {
                entrance.put("jumpUrl", FileEndpoints.serveSeedFile(store, entrance.getString("jumpUrl")));
            }
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        registerProfileEdits(server, store, seed);
        // The dynamics that beUserId published (HomeDynamicListModel), newest first, page by currentPage.
        server.on("user/getUserDynamic", (body, user) -> {
            User owner = HomeFeedEndpoints.user(store, body.getLongValue("beUserId"));
            List<HomeFeedEndpoints.Dynamic> own = store.dynamics.values().stream().filter(d -> d.userId == owner.userId)
                    .sorted(Comparator.comparingLong((HomeFeedEndpoints.Dynamic d) -> d.id).reversed()).collect(Collectors.toList());
            JSONArray list = new JSONArray();
            for (HomeFeedEndpoints.Dynamic d : HomeFeedEndpoints.page(own, body)) {
                list.add(dynamicRow(store, d, user));
            }
            return list;
        });
        server.on("activePiazza/organizeBubble", (body, user) -> {
            login(user);
            return bubbleList(bubbles, body, id -> bubbles.organizer.get(id) == user.userId);
        });
        server.on("activePiazza/joinBubble", (body, user) -> {
            login(user);
            return bubbleList(bubbles, body, id -> bubbles.members.get(id).contains(user.userId));
        });
        // Another user's joined bubbles, page by pageNo.
        server.on("activePiazza/getCurrentUserBubbleList", (body, user) -> {
            long other = HomeFeedEndpoints.user(store, body.getLongValue("currentUserId")).userId;
            JSONObject paging = new JSONObject();
            paging.put("currentPage", body.getIntValue("pageNo"));
            return bubbleList(bubbles, paging, id -> bubbles.members.get(id).contains(other));
        });
        server.on("mine/queryCollectList", (body, user) -> {
            login(user);
            List<Long> mine = bubbles.collections.keySet().stream().filter(c -> bubbles.collections.get(c)[0] == user.userId)
                    .sorted().collect(Collectors.toList());
            JSONArray list = new JSONArray();
            for (Long c : HomeFeedEndpoints.page(mine, body)) {
                JSONObject row = bubbleRow(bubbles, bubbles.collections.get(c)[1]);
                row.put("coId", c);
                list.add(row);
            }
            return list;
        });
        server.on("mine/delCollection", (body, user) -> {
            login(user);
            long[] collection = bubbles.collections.get(body.getLongValue("collectionId"));
            if (collection == null || collection[0] != user.userId) {
                throw new ApiError(ERROR_REFUSED, "收藏不存在");
            }
            bubbles.collections.remove(body.getLongValue("collectionId"));
            return "";
        });
        // The phone's contacts ({addressName, phone}) that are users, with whether the caller follows
        // them and the bucket of the name's first letter (A 0 ... Z 25, anything else 26).
        server.on("mine/getAddressList", (body, user) -> {
            login(user);
            JSONArray list = new JSONArray();
            JSONArray contacts = body.getJSONArray("addressList");
            for (Object o : contacts == null ? new JSONArray() : contacts) {
                JSONObject contact = (JSONObject) o;
                User u = store.usersByPhone.get(String.valueOf(contact.getString("phone")));
                if (u == null || u.guest || u.userId == user.userId) {
                    continue;
                }
                String name = contact.getString("addressName");
                char first = name == null || name.isEmpty() ? '#' : Character.toUpperCase(name.charAt(0));
                JSONObject row = new JSONObject();
                row.put("userId", u.userId);
                row.put("icon", u.icon);
                row.put("nick", u.nick);
                row.put("sex", u.sex);
                row.put("phone", u.phone);
                row.put("addressName", name);
                row.put("isFocus", follows(store, user, u.userId) ? 1 : 0);
                row.put("position", first >= 'A' && first <= 'Z' ? first - 'A' : 26);
                list.add(row);
            }
            return list;
        });
        server.on("user/userInfoAndMoney", (body, user) -> {
            login(user);
            JSONObject data = new JSONObject();
            data.put("nick", user.nick);
            data.put("icon", user.icon);
            data.put("sex", user.sex);
            data.put("tagLabel", Store.ageLabel(user.birthday));
            data.put("availableAmount", String.valueOf(user.availableAmount));
            data.put("totalAmount", String.valueOf(user.availableAmount));
            data.put("bubbleAmount", user.bubbleMoney);
            data.put("soapAmount", LiveEndpoints.of(store).soap(user.userId));
            data.put("giftNumber", String.valueOf(store.rewards.stream().filter(r -> r.getLongValue("to") == user.userId).count()));
            data.put("isSign", store.signIns.getOrDefault(user.userId, java.util.Collections.emptyMap())
                    .containsKey(java.time.LocalDate.now()) ? 1 : 0);
            // The order and coupon counts of this header are not kept: they are 0.
            data.put("couponNum", "0");
            for (int i = 0; i <= 4; i++) {
                data.put("record" + i, "0");
                if (i > 0) {
                    data.put("teRecord" + i, "0");
                }
            }
            data.put("realNameAuthentication", TalentEndpoints.realNameState(store, user.userId) == TalentEndpoints.REAL_VERIFIED ? 1 : 0);
            data.put("isTeacher", 0);
            // A user who holds a certified skill is a talent (userType 1), whose orders are those he received.
            data.put("userType", TalentEndpoints.skills(store, user.userId).isEmpty() ? 0 : 1);
            return data;
        });
        // character 0: a plain user (no talent, anchor or guild role is kept).
        server.on("mine/identity", (body, user) -> {
            login(user);
            JSONObject data = new JSONObject();
            data.put("character", 0);
            data.put("totalAmount", user.availableAmount);
            data.put("bubbleAmount", (double) user.bubbleMoney);
            data.put("isRed", 0);
            data.put("entranceList", new JSONArray(new ArrayList<>(store.mineEntrances)));
            return data;
        });
        // The stand-in's anchors are the anchors of its families; anyone else is not an anchor yet.
        server.on("anchor/isAnchor", (body, user) -> {
            login(user);
            boolean anchor = FamilyEndpoints.isAnchor(store, user);
            JSONObject data = new JSONObject();
            data.put("type", anchor ? ANCHOR : NOT_ANCHOR);
            data.put("msg", anchor ? "主播认证成功" : "非主播");
            return data;
        });
        server.on("authentication/userAuthentication", (body, user) -> {
            login(user);
            JSONObject data = new JSONObject();
            data.put("isAutonym", 0);
            data.put("isTalent", 0);
            return data;
        });
        // The verification center: Alipay (certified by Alipay), WeChat (bound) and the real name, each as
        // 2 verified or 4 not (the real name also 1 in review).
        server.on("authentication/getAuthenticationList", (body, user) -> {
            login(user);
            JSONArray list = new JSONArray();
            list.add(verification("支付宝", OrderEndpoints.of(store).alipayCertified.contains(user.userId) ? TalentEndpoints.REAL_VERIFIED : TalentEndpoints.REAL_NONE));
            list.add(verification("微信", SettingsEndpoints.weChatBound(store, user.userId) ? TalentEndpoints.REAL_VERIFIED : TalentEndpoints.REAL_NONE));
            list.add(verification("实名", TalentEndpoints.realNameState(store, user.userId)));
            return list;
        });
        server.on("mine/getOtherNickAndIcon", (body, user) -> {
            User other = HomeFeedEndpoints.user(store, body.getLongValue("beUserId"));
            JSONObject data = new JSONObject();
            data.put("userId", other.userId);
            data.put("nick", other.nick);
            data.put("icon", other.icon);
            data.put("remarkName", remark(store, user, other.userId));
            return data;
        });
        server.on("mine/updateNick", (body, user) -> {
            login(user);
            String nick = body.getString("nick");
            if (nick == null || nick.trim().isEmpty()) {
                throw new ApiError(ERROR_REFUSED, "昵称不能为空");
            }
            user.nick = nick.trim();
            Store.chatNick(user);
            return null;
        });
        server.on("mine/updateAutograph", (body, user) -> {
            login(user);
            user.autograph = body.getString("autograph");
            return null;
        });
        server.on("mine/updateBirthday", (body, user) -> {
            login(user);
            String birthday = body.getString("birthday");
            if (birthday == null || !birthday.matches("\\d{4}-\\d{2}-\\d{2}")) {
                throw new ApiError(ERROR_REFUSED, "生日格式不正确");
            }
            user.birthday = birthday;
            return null;
        });
        server.on("user/getUserInfo", (body, user) -> profile(store, body, user));
        server.on("user/getUserInfoNew", (body, user) -> {
            JSONObject data = profile(store, body, user);
            data.put("birthday", store.users.get(data.getLongValue("userId")).birthday);
            return data;
        });
        server.on("mine/queryFocusList", (body, user) -> {
            login(user);
            return people(store, body, user, null);
        });
        server.on("mine/getByNick", (body, user) -> {
            login(user);
            return people(store, body, user, body.getString("nick"));
        });
        server.on("mine/delFocus", (body, user) -> {
            login(user);
            // The profile screens name the user refUserId, a voice room's card beUserId.
            long other = body.containsKey("refUserId") ? body.getLongValue("refUserId") : body.getLongValue("beUserId");
            if (!following(store, user.userId).remove(other)) {
                throw new ApiError(ERROR_REFUSED, "未关注该用户");
            }
            return null;
        });
        server.on("mine/addFeedBack", (body, user) -> {
            login(user);
            String text = body.getString("feedbackText");
            if (text == null || text.trim().isEmpty()) {
                throw new ApiError(ERROR_REFUSED, "请输入反馈内容");
            }
            JSONObject feedback = new JSONObject();
            feedback.put("userId", user.userId);
            feedback.put("feedbackText", text);
            feedback.put("feedbackImg", body.getJSONArray("feedbackImg"));
            feedback.put("time", HomeFeedEndpoints.now());
            store.feedback.add(feedback);
            return null;
        });
        server.on("user/getUserAvatar", (body, user) -> {
            login(user);
            return avatarModel(HomeFeedEndpoints.user(store, body.getLongValue("beUserId")));
        });
        server.on("user/updateUserInfo", (body, user) -> {
            login(user);
            String nick = body.getString("nick");
            String birthday = body.getString("birthday");
            if (nick == null || nick.trim().isEmpty()) {
                throw new ApiError(ERROR_REFUSED, "昵称不能为空");
            }
            if (birthday != null && !birthday.isEmpty() && !birthday.matches("\\d{4}-\\d{2}-\\d{2}")) {
                throw new ApiError(ERROR_REFUSED, "生日格式不正确");
            }
            user.nick = nick.trim();
            Store.chatNick(user);
            user.icon = body.getString("avatar");
            user.birthday = birthday == null || birthday.isEmpty() ? user.birthday : birthday;
            user.province = body.getString("province");
            user.city = body.getString("city");
            user.geographicPrivacy = body.getIntValue("userGeographicPrivacy");
            return avatarModel(user);
        });
        server.on("user/modifyBackground", (body, user) -> {
            login(user);
            user.background = body.getString("background");
            return user.background;
        });
        // An empty name takes the remark away.
        server.on("mine/insertOrUpdateRemark", (body, user) -> {
            login(user);
            long other = HomeFeedEndpoints.user(store, body.getLongValue("remarkId")).userId;
            String name = body.getString("remarkName");
            java.util.Map<Long, String> mine = store.remarks.computeIfAbsent(user.userId, id -> new java.util.concurrent.ConcurrentHashMap<>());
            if (name == null || name.trim().isEmpty()) {
                mine.remove(other);
                return null;
            }
            mine.put(other, name.trim());
            return name.trim();
        });
        server.on("login/modifyPassword", (body, caller) -> {
            String phone = body.getString("phone");
            User user = phone == null ? null : store.usersByPhone.get(phone);
            if (user == null || user.guest) {
                throw new ApiError(UserEndpoints.ERROR_PHONE_NOT_REGISTERED, "该手机号未注册");
            }
            String password = body.getString("newPassword");
            if (password == null || password.length() < 6
                    || (body.containsKey("rePassword") && !password.equals(body.getString("rePassword")))) {
                throw new ApiError(ERROR_REFUSED, "两次输入的密码不一致或少于6位");
            }
            useCode(store, phone, body.getString("vcode"));
            user.password = password;
            return null;
        });
        server.on("mine/editPhone", (body, user) -> {
            login(user);
            String phone = body.getString("phone");
            if (phone == null || !phone.matches("\\d{11}")) {
                throw new ApiError(2002, "请输入正确的手机号");
            }
            if (store.usersByPhone.containsKey(phone)) {
                throw new ApiError(UserEndpoints.ERROR_PHONE_REGISTERED, "该手机号已注册");
            }
            useCode(store, phone, body.getString("vcode"));
            store.usersByPhone.remove(user.phone);
            user.phone = phone;
            store.usersByPhone.put(phone, user);
            JSONObject data = new JSONObject();
            data.put("userId", user.userId);
            data.put("phone", user.phone);
            data.put("nick", user.nick);
            return data;
        });
        // isSet 0: the account has a password and may log out; otherwise one must be set first.
        server.on("login/beforeLoginOut", (body, user) -> {
            login(user);
            JSONObject data = new JSONObject();
            data.put("isSet", user.password == null ? 1 : 0);
            return data;
        });
        server.on("login/loginOut", (body, user) -> {
            login(user);
            store.sessions.remove(user.token);
            user.token = null;
            return null;
        });
    }

    /** A dynamic as HomeDynamicListModel reads it; each picture or video carries the dynamic's id as pId. */
    static JSONObject dynamicRow(Store store, HomeFeedEndpoints.Dynamic d, User viewer) {
        User owner = store.users.get(d.userId);
        JSONObject row = new JSONObject();
        row.put("dynamicId", d.id);
        row.put("userId", owner.userId);
        row.put("nick", owner.nick);
        row.put("avatar", owner.icon);
        row.put("sex", owner.sex);
        row.put("tagLabel", Store.ageLabel(owner.birthday));
        row.put("content", d.content);
        row.put("location", d.location);
        row.put("dynamicTime", d.createTime);
        row.put("commentCount", d.comments.size());
        row.put("isFocus", follows(store, viewer, owner.userId) ? 1 : 0);
        JSONArray media = new JSONArray();
        for (String url : d.images) {
            JSONObject item = new JSONObject();
            item.put("url", url);
            item.put("pId", d.id);
            item.put("videoCover", d.subType == 2 ? d.videoCover : "");
            media.add(item);
        }
        row.put("list", media);
        return row;
    }

    /** What each user set on the profile edit screens, by user id. */
    static final class Profiles {
        /** The "more" fields (height, shape, bloodType, sexOrientation, emotionalState, school, hometown). */
        final java.util.Map<Long, JSONObject> more = new java.util.concurrent.ConcurrentHashMap<>();
        final java.util.Map<Long, List<String>> pictures = new java.util.concurrent.ConcurrentHashMap<>();
        /** The chosen interest tag ids, in the order sent. */
        final java.util.Map<Long, List<String>> interests = new java.util.concurrent.ConcurrentHashMap<>();
    }

    private static final String[] MORE_KEYS = {"height", "shape", "bloodType", "sexOrientation", "emotionalState", "school", "hometown"};

    private static JSONArray seedList(JSONObject seed, String key) {
        JSONArray list = seed.getJSONArray(key);
        return list == null ? new JSONArray() : list;
    }

    private static List<String> pictures(JSONObject body) throws ApiError {
        JSONArray sent = body.getJSONArray("pictures");
        if (sent == null || sent.isEmpty()) {
            throw new ApiError(ERROR_REFUSED, "请至少上传一张照片");
        }
        List<String> list = new ArrayList<>();
        for (Object o : sent) {
            list.add(String.valueOf(o));
        }
        return list;
    }

    private static void registerProfileEdits(BackendServer server, Store store, JSONObject seed) {
        Profiles profiles = new Profiles();
        // The profile of refUserId (the caller when not sent) as OtherPersonModel reads it.
        server.on("mine/queryOtherPersonalData", (body, user) -> {
            login(user);
            long id = body.getLongValue("refUserId") != 0 ? body.getLongValue("refUserId") : user.userId;
            User u = HomeFeedEndpoints.user(store, id);
            JSONObject data = new JSONObject();
            data.put("userId", String.valueOf(u.userId));
            data.put("nick", u.nick);
            data.put("sex", String.valueOf(u.sex));
            data.put("icon", u.icon);
            data.put("autograph", u.autograph);
            data.put("birthday", u.birthday);
            data.put("tagLabel", Store.ageLabel(u.birthday));
            JSONObject more = profiles.more.getOrDefault(u.userId, new JSONObject());
            for (String key : MORE_KEYS) {
                data.put(key, more.getString(key));
            }
            data.put("schoolName", more.getString("school"));
            JSONObject picList = new JSONObject();
            picList.put("pictures", new JSONArray(new ArrayList<>(profiles.pictures.getOrDefault(u.userId, new ArrayList<>()))));
            data.put("picList", picList);
            // The chosen tags (skill types of the talent catalogue) grouped under their first-level name.
            List<String> chosen = profiles.interests.getOrDefault(u.userId, new ArrayList<>());
            java.util.Map<String, JSONObject> groups = new java.util.LinkedHashMap<>();
            for (JSONObject type : TalentEndpoints.of(store).skillTypes) {
                if (chosen.contains(type.getString("skillId"))) {
                    JSONObject son = new JSONObject();
                    son.put("labelId", type.getString("skillId"));
                    son.put("labelName", type.getString("skillName"));
                    groups.computeIfAbsent(type.getString("firstSkillName"), name -> {
                        JSONObject first = new JSONObject();
                        first.put("labelName", name);
                        first.put("interestLabelSonVoList", new JSONArray());
                        return first;
                    }).getJSONArray("interestLabelSonVoList").add(son);
                }
            }
            JSONArray interests = new JSONArray(new ArrayList<>(groups.values()));
            data.put("interestLabel", interests);
            data.put("focusAmount", following(store, u.userId).size());
            data.put("fansAmount", fansOf(store, u.userId).size());
            data.put("isFocus", follows(store, user, u.userId) ? 1 : 0);
            data.put("isFans", follows(store, u, user.userId) ? 1 : 0);
            data.put("dynamicNum", store.dynamics.values().stream().filter(d -> d.userId == u.userId).count());
            return data;
        });
        // One or more of the "more" fields, wrapped as personData.
        server.on("mine/morePersonalData", (body, user) -> {
            login(user);
            JSONObject sent = body.getJSONObject("personData");
            if (sent == null || sent.isEmpty()) {
                throw new ApiError(ERROR_REFUSED, "没有要修改的资料");
            }
            JSONObject more = profiles.more.computeIfAbsent(user.userId, id -> new JSONObject());
            for (String key : sent.keySet()) {
                if (!java.util.Arrays.asList(MORE_KEYS).contains(key)) {
                    throw new ApiError(ERROR_REFUSED, "不支持的资料项: " + key);
                }
                more.put(key, sent.getString(key));
            }
            return null;
        });
        server.on("mine/updatePictures", (body, user) -> {
            login(user);
            profiles.pictures.put(user.userId, pictures(body));
            return null;
        });
        // The whole edit screen at once: nick, birthday, signature ("-1" for none), the more fields, the photos and a
        // newly uploaded avatar (icon).
        server.on("mine/upPersonalData", (body, user) -> {
            login(user);
            String nick = body.getString("nick");
            if (nick == null || nick.trim().isEmpty()) {
                throw new ApiError(ERROR_REFUSED, "昵称不能为空");
            }
            String birthday = body.getString("birthday");
            if (birthday == null || !birthday.matches("\\d{4}-\\d{2}-\\d{2}")) {
                throw new ApiError(ERROR_REFUSED, "生日格式不正确");
            }
            List<String> pictures = pictures(body);
            user.nick = nick.trim();
            Store.chatNick(user);
            user.birthday = birthday;
            user.autograph = "-1".equals(body.getString("autograph")) ? "" : body.getString("autograph");
            if (body.containsKey("icon")) {
                user.icon = body.getString("icon");
            }
            JSONObject more = profiles.more.computeIfAbsent(user.userId, id -> new JSONObject());
            for (String key : MORE_KEYS) {
                if (body.containsKey(key)) {
                    more.put(key, body.getString(key));
                }
            }
            profiles.pictures.put(user.userId, pictures);
            JSONObject data = new JSONObject();
            data.put("nick", user.nick);
            data.put("birthday", user.birthday);
            data.put("autograph", user.autograph);
            return data;
        });
        // Schools whose name holds the keyword.
        server.on("mine/getSchool", (body, user) -> {
            String keyword = body.getString("keyword");
            JSONArray list = new JSONArray();
            for (Object o : seedList(seed, "schools")) {
                if (keyword != null && !keyword.isEmpty() && String.valueOf(o).contains(keyword)) {
                    JSONObject row = new JSONObject();
                    row.put("schoolName", o);
                    list.add(row);
                }
            }
            return list;
        });
        server.on("mine/getProvinceList", (body, user) -> {
            JSONArray list = new JSONArray();
            for (Object o : seedList(seed, "provinces")) {
                JSONObject p = (JSONObject) o;
                JSONObject row = new JSONObject();
                row.put("provinceId", p.getString("provinceId"));
                row.put("provinceName", p.getString("provinceName"));
                list.add(row);
            }
            return list;
        });
        server.on("mine/getCityList", (body, user) -> {
            for (Object o : seedList(seed, "provinces")) {
                JSONObject p = (JSONObject) o;
                if (p.getString("provinceId").equals(body.getString("provinceId"))) {
                    JSONArray list = new JSONArray();
                    for (Object city : p.getJSONArray("cities")) {
                        JSONObject row = new JSONObject();
                        row.put("cityName", city);
                        list.add(row);
                    }
                    return list;
                }
            }
            throw new ApiError(ERROR_REFUSED, "省份不存在");
        });
        // At least three tags, each a skill type of the catalogue that TagChoose lists (authentication/authenticationSkills).
        server.on("mine/interestLabelModify", (body, user) -> {
            login(user);
            JSONArray sent = body.getJSONArray("interestLabel");
            List<String> ids = new ArrayList<>();
            for (Object o : sent == null ? new JSONArray() : sent) {
                String id = String.valueOf(o);
                boolean known = TalentEndpoints.of(store).skillTypes.stream().anyMatch(t -> id.equals(t.getString("skillId")));
                if (!known) {
                    throw new ApiError(ERROR_REFUSED, "标签不存在");
                }
                if (!ids.contains(id)) {
                    ids.add(id);
                }
            }
            if (ids.size() < 3) {
                throw new ApiError(ERROR_REFUSED, "请至少选择3个标签");
            }
            profiles.interests.put(user.userId, ids);
            return null;
        });
        // The skill cards of beUserId (the skills they were certified for), page by currentPage.
        server.on("home/userSkillDynamic", (body, user) -> {
            User owner = HomeFeedEndpoints.user(store, body.getLongValue("beUserId"));
            List<Object> skills = new ArrayList<>(TalentEndpoints.skills(store, owner.userId));
            JSONArray list = new JSONArray();
            for (Object o : HomeFeedEndpoints.page(skills, body)) {
                list.add(TalentEndpoints.skillDynamic(store, (JSONObject) o));
            }
            return list;
        });
        // The customer-service account that the Mine tab and the complaint screen chat with.
        server.on("im/robot", (body, user) -> {
            login(user);
            JSONObject robot = seed.getJSONObject("robot");
            if (robot == null) {
                throw new ApiError(ERROR_REFUSED, "客服暂不可用");
            }
            JSONObject data = new JSONObject();
            data.put("nick", robot.getString("nick"));
            data.put("phone", robot.getString("phone"));
            return data;
        });
    }

    private static JSONObject verification(String name, int status) {
        JSONObject row = new JSONObject();
        row.put("name", name);
        row.put("status", status);
        return row;
    }

    private static String remark(Store store, User viewer, long userId) {
        return viewer == null ? null : store.remarks.getOrDefault(viewer.userId, java.util.Collections.emptyMap()).get(userId);
    }

    /** The profile fields the edit screen shows (UserAvatarModel). */
    private static JSONObject avatarModel(User u) {
        JSONObject data = new JSONObject();
        data.put("avatar", u.icon);
        data.put("nick", u.nick);
        data.put("birthday", u.birthday);
        data.put("province", u.province);
        data.put("city", u.city);
        data.put("userGeographicPrivacy", u.geographicPrivacy);
        return data;
    }

    /** The app sends the SMS code as the MD5 of what the user typed; a code is good for one use. */
    private static void useCode(Store store, String phone, String vcodeMd5) throws ApiError {
        String sent = phone == null ? null : store.smsCodes.get(phone);
        if (sent == null || vcodeMd5 == null || !Store.md5(sent).equalsIgnoreCase(vcodeMd5)) {
            throw new ApiError(UserEndpoints.ERROR_WRONG_CODE, "验证码错误");
        }
        store.smsCodes.remove(phone);
    }

    /** Another user's profile (MineDataModel, PersonalDataModel) for beUserId as the caller sees it. */
    private static JSONObject profile(Store store, JSONObject body, User viewer) throws ApiError {
        User u = HomeFeedEndpoints.user(store, body.getLongValue("beUserId"));
        JSONObject data = new JSONObject();
        data.put("userId", u.userId);
        data.put("nick", u.nick);
        data.put("avatar", u.icon);
        data.put("sex", u.sex);
        data.put("tagLabel", Store.ageLabel(u.birthday));
        data.put("remark", remark(store, viewer, u.userId));
        // No background chosen is an empty one: the profile then shows its own default picture.
        data.put("background", u.background == null ? "" : u.background);
        data.put("isAnchor", FamilyEndpoints.isAnchor(store, u) ? 1 : 0);
        // The phone is the user's chat account name, which the blacklist and chat screens need.
        data.put("phone", u.phone);
        SettingsEndpoints.putInvite(data, u);
        // The orders the user took as a talent on the profile; each skill is the booking home's card of it, with
        // its finished orders and its video (videoId), which the homepage's card opens. mpLabel is the number the
        // user is known by.
        String received = String.valueOf(OrderEndpoints.received(store, u.userId));
        JSONArray skills = new JSONArray();
        for (Object s : TalentEndpoints.skills(store, u.userId)) {
            JSONObject skill = new JSONObject(new java.util.LinkedHashMap<>((JSONObject) s));
            skill.putAll(TalentEndpoints.skillDynamic(store, (JSONObject) s));
            skills.add(skill);
        }
        data.put("skills", skills);
        data.put("isTeacher", skills.isEmpty() ? 0 : 1);
        data.put("reward", String.valueOf(coins(store, "from", u.userId)));
        data.put("receive", received);
        data.put("mpLabel", String.valueOf(u.userId));
        data.put("focusCount", following(store, u.userId).size());
        data.put("fansCount", fansOf(store, u.userId).size());
        data.put("isFocus", follows(store, viewer, u.userId) ? 1 : 0);
        data.put("isFans", viewer != null && follows(store, u, viewer.userId) ? 1 : 0);
        data.put("evaluate", OrderEndpoints.evaluate(store, u.userId));
        JSONObject auths = new JSONObject();
        auths.put("realName", TalentEndpoints.realNameState(store, u.userId) == TalentEndpoints.REAL_VERIFIED ? 1 : 0);
        auths.put("alipay", OrderEndpoints.of(store).alipayCertified.contains(u.userId) ? 1 : 0);
        auths.put("wechat", SettingsEndpoints.weChatBound(store, u.userId) ? 1 : 0);
        data.put("auths", auths);
        return data;
    }

    /** The coins of the tips the user made ("from") or received ("to"). */
    private static long coins(Store store, String side, long userId) {
        return store.rewards.stream().filter(r -> r.getLongValue(side) == userId).mapToLong(r -> r.getLongValue("coins")).sum();
    }

    private static List<User> fansOf(Store store, long userId) {
        return store.users.values().stream().filter(u -> following(store, u.userId).contains(userId))
                .sorted(Comparator.comparingLong(u -> u.userId)).collect(Collectors.toList());
    }

    /**
     * The fans (type 1) or follows (type 2) of otherId (the caller when not sent), optionally only those
     * whose nick holds the given text. Each row carries the keys of both FansModel and AttentionModel.
     */
    private static JSONArray people(Store store, JSONObject body, User caller, String nick) throws ApiError {
        long owner = body.getLongValue("otherId") != 0 ? body.getLongValue("otherId") : caller.userId;
        int type = body.getIntValue("type");
        List<User> users;
        if (type == TYPE_FANS) {
            users = fansOf(store, owner);
        } else if (type == TYPE_FOCUS) {
            users = following(store, owner).stream().map(store.users::get).sorted(Comparator.comparingLong(u -> u.userId))
                    .collect(Collectors.toList());
        } else {
            throw new ApiError(ERROR_REFUSED, "type 错误");
        }
        if (nick != null) {
            users.removeIf(u -> !u.nick.contains(nick));
        }
        JSONArray list = new JSONArray();
        for (User u : HomeFeedEndpoints.page(users, body)) {
            JSONObject row = new JSONObject();
            row.put("userId", u.userId);
            row.put("nick", u.nick);
            row.put("userNickName", u.nick);
            row.put("avatar", u.icon);
            row.put("userAvatar", u.icon);
            row.put("sex", String.valueOf(u.sex));
            row.put("tagLabel", Store.ageLabel(u.birthday));
            row.put("autograph", u.autograph);
            row.put("remarkName", remark(store, caller, u.userId));
            // "0": the caller does not follow this user yet.
            row.put("status", follows(store, caller, u.userId) ? "1" : "0");
            list.add(row);
        }
        return list;
    }
}
