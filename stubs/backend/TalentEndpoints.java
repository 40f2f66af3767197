/*
 * Backend stand-in: talents and their skills, real-name verification, certifying and
 * editing a skill, publishing a skill post, and talent
 * guilds. The booking home groups the
 * certified skills of the talents by skill type, with a flash-sale group (skillId "0") of the talents' offers in
 * front; banners, the flash-sale entrance and the ranking of the talents by what their finished orders earned.
 * Skill types, skills, offers, banners and guilds come from stubs/backend/talent.json.
 */
package backend;

import backend.BackendServer.ApiError;
import backend.Store.User;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

class TalentEndpoints {

    static final File SEED = new File("stubs/backend/talent.json");
    /** skillId of the flash-sale group on the booking home. */
    static final String SECKILL_GROUP = "0";

    /** The talent area's data for one server. */
    static class Talents {
        final List<JSONObject> skillTypes = new CopyOnWriteArrayList<>();
        /** Certified skills: skillAuId, userId, skillId (its type), skillName, oneTechniqueName, skillPrice, description, picture. */
        final List<JSONObject> skills = new CopyOnWriteArrayList<>();
        /** Flash-sale offers: seckillTeacherId, skillAuId, realPrice, seckillCount, surplusCount. */
        final List<JSONObject> offers = new CopyOnWriteArrayList<>();
        JSONObject headerBanner = new JSONObject();
        JSONArray middleBanner = new JSONArray();
        JSONArray entrance = new JSONArray();
        /** Skill certifications waiting for the platform's review (verifyState 1), none reviewed here, or seeded refused (3). */
        final List<JSONObject> applications = new CopyOnWriteArrayList<>();
        /** What a skill post can carry (topics, timbres, templates of a skill type), and the posts published. */
        JSONObject publish = new JSONObject();
        final List<JSONObject> posts = new CopyOnWriteArrayList<>();
        /** Guilds (guildId, guildName, introduction, avatarPath, members: user ids) and the applications to join them. */
        final List<JSONObject> guilds = new CopyOnWriteArrayList<>();
        final List<JSONObject> guildApplications = new CopyOnWriteArrayList<>();
        /** Each user's real-name submission (identityCard, the card photos, verifyState, reason). */
        final Map<Long, JSONObject> realNames = new java.util.concurrent.ConcurrentHashMap<>();

        JSONObject skill(long skillAuId) throws ApiError {
            return skills.stream().filter(s -> s.getLongValue("skillAuId") == skillAuId).findFirst()
                    .orElseThrow(() -> new ApiError(HomeFeedEndpoints.ERROR_NOT_FOUND, "技能不存在"));
        }

        JSONObject offer(long seckillTeacherId) throws ApiError {
            return offers.stream().filter(o -> o.getLongValue("seckillTeacherId") == seckillTeacherId).findFirst()
                    .orElseThrow(() -> new ApiError(HomeFeedEndpoints.ERROR_NOT_FOUND, "活动不存在"));
        }
    }

    private static final Map<Store, Talents> STATE = Collections.synchronizedMap(new WeakHashMap<>());

    static Talents of(Store store) {
        return STATE.computeIfAbsent(store, s -> new Talents());
    }

    static void register(BackendServer server) {
        Store store = server.store;
        Talents talents = of(store);
        try {
            seed(store, talents);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        server.on("/home/skillDynamicHome", (body, user) -> {
            JSONArray groups = new JSONArray();
            if (!talents.offers.isEmpty()) {
                groups.add(group(SECKILL_GROUP, "特价专区", talents.offers.stream()
                        .map(o -> offerDynamic(store, talents, o)).collect(Collectors.toList())));
            }
            for (JSONObject type : talents.skillTypes) {
                JSONObject group = typeGroup(store, talents, type);
                if (!group.getJSONArray("list").isEmpty()) {
                    groups.add(group);
                }
            }
            return groups;
        });
        // "Change" gives the type's talents in another order: the first one goes to the end.
        server.on("/home/change", (body, user) -> {
            JSONObject type = talents.skillTypes.stream().filter(t -> t.getString("skillId").equals(body.getString("typeId")))
                    .findFirst().orElseThrow(() -> new ApiError(HomeFeedEndpoints.ERROR_NOT_FOUND, "技能不存在"));
            JSONObject group = typeGroup(store, talents, type);
            JSONArray list = group.getJSONArray("list");
            if (list.size() > 1) {
                list.add(list.remove(0));
            }
            JSONArray groups = new JSONArray();
            groups.add(group);
            return groups;
        });
        registerGuilds(server, talents);
        registerRealName(server, talents);
        registerCertification(server, talents);
        registerSkillPosts(server, talents);
        // The caller's certified skills (SkillModel: skillId is the skill's type).
        server.on("authentication/authenticatedLevelTwo", (body, user) -> {
            HomeFeedEndpoints.login(user);
            JSONArray list = new JSONArray();
            for (Object o : skillsOf(talents, user.userId)) {
                JSONObject row = new JSONObject();
                row.put("skillId", ((JSONObject) o).getLongValue("skillId"));
                row.put("skillName", ((JSONObject) o).getString("skillName"));
                list.add(row);
            }
            return list;
        });
        // A talent's skills as cards (a skill with a video opens its video, videoId being the skill's id), and
        // how many orders the talent accepted.
        server.on("/user/selectAthSkills", (body, user) -> {
            User talent = HomeFeedEndpoints.user(store, body.getLongValue("beUserId"));
            JSONArray skills = new JSONArray();
            for (Object o : HomeFeedEndpoints.page(new java.util.ArrayList<>(skillsOf(talents, talent.userId)), body)) {
                JSONObject skill = (JSONObject) o;
                JSONObject card = skillDynamic(store, skill);
                if (skill.getString("videoUrl") != null) {
                    card.put("type", 0);
                    card.put("videoId", skill.getLongValue("skillAuId"));
                    card.put("videoCover", skill.getString("picture"));
                }
                skills.add(card);
            }
            JSONObject data = new JSONObject();
            data.put("receive", OrderEndpoints.received(store, talent.userId));
            data.put("skills", skills);
            return data;
        });
        server.on("/home/contractHeaderBanner", (body, user) -> talents.headerBanner);
        server.on("/home/contractMiddleBanner", (body, user) -> talents.middleBanner);
        server.on("/order/getSecKillEntrance", (body, user) -> talents.entrance);
        // The talents ranked by what their finished orders earned, the top three.
        server.on("/homepage/queryUserRanking", (body, user) -> {
            Map<Long, Double> earned = OrderEndpoints.earnings(store);
            JSONArray ranking = new JSONArray();
            earned.entrySet().stream().sorted(Map.Entry.<Long, Double>comparingByValue().reversed()).limit(3).forEach(e -> {
                User talent = store.users.get(e.getKey());
                JSONObject row = new JSONObject();
                row.put("nick", talent.nick);
                row.put("avatarPath", talent.icon);
                row.put("money", OrderEndpoints.money(e.getValue()));
                ranking.add(row);
            });
            return ranking;
        });
    }

    /**
     * Talent guilds: the list (searchable by name), and applying to join one with a reason, once;
     * a member or a user whose application waits can't apply again. Guilds come from the seed.
     */
    private static void registerGuilds(BackendServer server, Talents talents) {
        Store store = server.store;
        server.on("/guild/list", (body, user) -> {
            String key = body.getString("searchField");
            List<JSONObject> found = talents.guilds.stream()
                    .filter(g -> key == null || key.isEmpty() || g.getString("guildName").contains(key))
                    .collect(Collectors.toList());
            JSONArray data = new JSONArray();
            for (JSONObject g : HomeFeedEndpoints.page(found, body)) {
                JSONObject row = new JSONObject(new java.util.LinkedHashMap<>(g));
                row.remove("members");
                row.put("guildNumber", g.getJSONArray("members").size());
                row.put("isGuildMember", user != null && g.getJSONArray("members").contains(user.userId) ? 1 : 0);
                data.add(row);
            }
            return data;
        });
        BackendServer.Endpoint check = (body, user) -> {
            HomeFeedEndpoints.login(user);
            JSONObject guild = talents.guilds.stream().filter(g -> g.getLongValue("guildId") == body.getLongValue("guildId")).findFirst()
                    .orElseThrow(() -> new ApiError(HomeFeedEndpoints.ERROR_NOT_FOUND, "公会不存在"));
            if (guild.getJSONArray("members").contains(user.userId)) {
                throw new ApiError(HomeFeedEndpoints.ERROR_REFUSED, "你已是该公会成员");
            }
            if (talents.guildApplications.stream().anyMatch(a -> a.getLongValue("userId") == user.userId
                    && a.getLongValue("guildId") == guild.getLongValue("guildId"))) {
                throw new ApiError(HomeFeedEndpoints.ERROR_REFUSED, "已提交申请，请等待审核");
            }
            return guild;
        };
        server.on("/guild/queryUserIsApplicationInfoGuild", (body, user) -> {
            check.handle(body, user);
            return null;
        });
        server.on("/guild/applicationJoinGuild", (body, user) -> {
            JSONObject guild = (JSONObject) check.handle(body, user);
            String reason = body.getString("applicationReason");
            if (reason == null || reason.trim().isEmpty()) {
                throw new ApiError(HomeFeedEndpoints.ERROR_REFUSED, "请输入理由");
            }
            JSONObject application = new JSONObject();
            application.put("userId", user.userId);
            application.put("guildId", guild.getLongValue("guildId"));
            application.put("applicationReason", reason);
            application.put("time", HomeFeedEndpoints.now());
            talents.guildApplications.add(application);
            return null;
        });
    }

    /** Real-name states (AttestationCenterActivityVM): waiting for review, verified, rejected, not submitted. */
    static final int REAL_IN_REVIEW = 1;
    static final int REAL_VERIFIED = 2;
    static final int REAL_REJECTED = 3;
    static final int REAL_NONE = 4;

    /** The user's real-name state. */
    static int realNameState(Store store, long userId) {
        JSONObject record = of(store).realNames.get(userId);
        return record == null ? REAL_NONE : record.getIntValue("verifyState");
    }

    /**
     * Real-name verification: the ID number and the photos of the card in hand go to the platform's
     * review, which no one does here, so a submission waits; one may be sent again only while none waits or was
     * accepted. A photo not sent again keeps the one stored.
     */
    private static void registerRealName(BackendServer server, Talents talents) {
        Store store = server.store;
        server.on("authentication/realName", (body, user) -> {
            HomeFeedEndpoints.login(user);
            String idNumber = body.getString("identityCard");
            if (idNumber == null || !idNumber.matches("\\d{17}[\\dXx]")) {
                throw new ApiError(HomeFeedEndpoints.ERROR_REFUSED, "请输入正确的身份证号");
            }
            synchronized (talents.realNames) {
                JSONObject old = talents.realNames.get(user.userId);
                int state = realNameState(store, user.userId);
                if (state == REAL_IN_REVIEW || state == REAL_VERIFIED) {
                    throw new ApiError(HomeFeedEndpoints.ERROR_REFUSED, state == REAL_VERIFIED ? "已完成实名认证" : "实名认证审核中");
                }
                JSONObject record = new JSONObject();
                record.put("identityCard", idNumber);
                for (String key : new String[] {"cardHandAbove", "cardHandBack", "cardAbove", "cardBack"}) {
                    String sent = body.getString(key);
                    record.put(key, sent != null && !sent.isEmpty() ? sent : old == null ? null : old.getString(key));
                }
                if (record.getString("cardHandAbove") == null || record.getString("cardHandBack") == null) {
                    throw new ApiError(HomeFeedEndpoints.ERROR_REFUSED, "请上传手持身份证照片");
                }
                record.put("verifyState", REAL_IN_REVIEW);
                talents.realNames.put(user.userId, record);
            }
            return null;
        });
        server.on("authentication/checkRealName", (body, user) -> {
            HomeFeedEndpoints.login(user);
            JSONObject data = new JSONObject();
            data.put("status", realNameState(store, user.userId));
            return data;
        });
        server.on("authentication/realNameDetail", (body, user) -> {
            HomeFeedEndpoints.login(user);
            JSONObject record = talents.realNames.get(user.userId);
            if (record == null) {
                throw new ApiError(HomeFeedEndpoints.ERROR_NOT_FOUND, "尚未提交实名认证");
            }
            return record;
        });
    }

    /**
     * Review states of a skill (TagSecModel.verifyState): not applied (the state whose tap opens the certify screen,
     * TagTextListVM.focusTag), waiting for review, certified, refused by the review (its tap opens the full editor).
     */
    static final int NOT_APPLIED = 4;
    static final int IN_REVIEW = 1;
    static final int CERTIFIED = 2;
    static final int REFUSED = 3;

    /**
     * Certifying a skill and editing it: the skill types a user can still apply for (type 0) or holds
     * (type 1, with the ones in review), a skill's detail, and authentication/technique, which sends a new skill
     * to review (authenticationId 0) or changes the price, description or media of one the user holds.
     */
    private static void registerCertification(BackendServer server, Talents talents) {
        Store store = server.store;
        server.on("authentication/authenticationSkills", (body, user) -> {
            HomeFeedEndpoints.login(user);
            boolean held = body.getIntValue("type") == 1;
            java.util.Map<String, JSONObject> groups = new java.util.LinkedHashMap<>();
            for (JSONObject type : talents.skillTypes) {
                JSONObject mine = ownSkill(talents, user.userId, type.getLongValue("skillId"));
                int state = mine == null ? NOT_APPLIED : mine.getIntValue("verifyState");
                if (held != (state != NOT_APPLIED)) {
                    continue;
                }
                JSONObject sub = new JSONObject();
                sub.put("skillId", type.getLongValue("skillId"));
                sub.put("skillName", type.getString("skillName"));
                sub.put("skillIcon", type.getString("skillIcon"));
                sub.put("verifyState", state);
                sub.put("authenticationId", mine == null ? 0 : mine.getLongValue("skillAuId"));
                groups.computeIfAbsent(type.getString("firstSkillName"), name -> {
                    JSONObject g = new JSONObject();
                    g.put("firstSkillName", name);
                    g.put("subSkills", new JSONArray());
                    return g;
                }).getJSONArray("subSkills").add(sub);
            }
            return new JSONArray(new java.util.ArrayList<>(groups.values()));
        });
        server.on("authentication/skillDetail", (body, user) -> {
            HomeFeedEndpoints.login(user);
            JSONObject skill = owned(talents, user, body.getLongValue("authenticationId"));
            JSONObject data = new JSONObject();
            data.put("id", String.valueOf(skill.getLongValue("skillAuId")));
            data.put("skillId", skill.getString("skillId"));
            data.put("skillPrice", skill.getDoubleValue("skillPrice"));
            data.put("description", skill.getString("description"));
            data.put("videoCover", skill.getString("picture"));
            data.put("videoUrl", skill.getString("videoUrl"));
            data.put("videoFirstFrame", skill.getString("videoFirstFrame"));
            data.put("poiName", skill.getString("poiName"));
            data.put("address", skill.getString("address"));
            data.put("longitude", skill.getDoubleValue("longitude"));
            data.put("latitude", skill.getDoubleValue("latitude"));
            data.put("reason", skill.getString("reason"));
            return data;
        });
        server.on("authentication/technique", (body, user) -> {
            HomeFeedEndpoints.login(user);
            long authenticationId = body.getLongValue("authenticationId");
            if (body.containsKey("skillPrice") && body.getDoubleValue("skillPrice") <= 0) {
                throw new ApiError(HomeFeedEndpoints.ERROR_REFUSED, "请输入服务价格");
            }
            String description = body.getString("description");
            if (description != null && description.length() > 500) {
                throw new ApiError(HomeFeedEndpoints.ERROR_REFUSED, "技能说明文字太多");
            }
            if (authenticationId != 0) {
                JSONObject skill = owned(talents, user, authenticationId);
                if (body.containsKey("skillPrice")) {
                    skill.put("skillPrice", body.getBigDecimal("skillPrice").stripTrailingZeros().toPlainString());
                }
                if (description != null) {
                    skill.put("description", description);
                }
                for (String key : new String[] {"videoUrl", "videoFirstFrame"}) {
                    if (body.getString(key) != null && !body.getString(key).isEmpty()) {
                        skill.put(key, body.getString(key));
                    }
                }
                if (body.getString("videoCover") != null && !body.getString("videoCover").isEmpty()) {
                    skill.put("picture", body.getString("videoCover"));
                }
                // A new place is sent with its name, address and point together.
                if (body.containsKey("poiName")) {
                    for (String key : new String[] {"poiName", "address", "longitude", "latitude"}) {
                        skill.put(key, body.get(key));
                    }
                }
                return null;
            }
            JSONObject type = talents.skillTypes.stream().filter(t -> t.getLongValue("skillId") == body.getLongValue("skillId")).findFirst()
                    .orElseThrow(() -> new ApiError(HomeFeedEndpoints.ERROR_NOT_FOUND, "技能不存在"));
            if (ownSkill(talents, user.userId, type.getLongValue("skillId")) != null) {
                throw new ApiError(HomeFeedEndpoints.ERROR_REFUSED, "该技能已提交认证");
            }
            if (!body.containsKey("skillPrice")) {
                throw new ApiError(HomeFeedEndpoints.ERROR_REFUSED, "请输入服务价格");
            }
            if (body.getString("videoUrl") == null || body.getString("videoUrl").isEmpty()) {
                throw new ApiError(HomeFeedEndpoints.ERROR_REFUSED, "请上传技能视频");
            }
            JSONObject skill = new JSONObject();
            // Skills are never removed, so the next number is free.
            skill.put("skillAuId", talents.skills.size() + talents.applications.size() + 1);
            skill.put("userId", user.userId);
            skill.put("skillId", type.getString("skillId"));
            skill.put("skillName", type.getString("skillName"));
            skill.put("skillPrice", body.getBigDecimal("skillPrice").stripTrailingZeros().toPlainString());
            skill.put("description", description);
            skill.put("picture", body.getString("videoCover"));
            skill.put("videoUrl", body.getString("videoUrl"));
            skill.put("videoFirstFrame", body.getString("videoFirstFrame"));
            skill.put("verifyState", IN_REVIEW);
            talents.applications.add(skill);
            return null;
        });
    }

    /**
     * Publishing a skill post: what a post of one of the user's certified skills can carry, and the
     * post itself, with its pictures or video, service time, timbres, a template of the skill, city and sign.
     */
    private static void registerSkillPosts(BackendServer server, Talents talents) {
        Store store = server.store;
        server.on("authentication/authenticatedLevelTwoAndTopic", (body, user) -> {
            HomeFeedEndpoints.login(user);
            JSONArray skillList = new JSONArray();
            for (JSONObject s : talents.skills) {
                if (s.getLongValue("userId") == user.userId) {
                    JSONObject row = new JSONObject();
                    row.put("skillId", s.getLongValue("skillId"));
                    row.put("skillName", s.getString("skillName"));
                    skillList.add(row);
                }
            }
            if (skillList.isEmpty()) {
                throw new ApiError(HomeFeedEndpoints.ERROR_REFUSED, "请先认证技能");
            }
            JSONObject data = new JSONObject();
            data.put("skillList", skillList);
            data.put("topicList", talents.publish.getJSONArray("topics"));
            data.put("timbreList", talents.publish.getJSONArray("timbres"));
            data.put("templateList", talents.publish.getJSONArray("templates"));
            return data;
        });
        server.on("pushDynamic/pushTechniqueDynamic2", (body, user) -> {
            HomeFeedEndpoints.login(user);
            long skillType = body.getLongValue("skillId");
            JSONObject skill = talents.skills.stream()
                    .filter(s -> s.getLongValue("userId") == user.userId && s.getLongValue("skillId") == skillType).findFirst()
                    .orElseThrow(() -> new ApiError(HomeFeedEndpoints.ERROR_REFUSED, "请先认证技能"));
            JSONArray pictures = body.getJSONArray("picList");
            if (pictures == null || pictures.isEmpty()) {
                throw new ApiError(HomeFeedEndpoints.ERROR_REFUSED, "请上传视频或图片");
            }
            boolean template = talents.publish.getJSONArray("templates").toJavaList(JSONObject.class).stream()
                    .anyMatch(t -> t.getLongValue("id") == body.getLongValue("templateId") && t.getLongValue("skillId") == skillType);
            if (!template) {
                throw new ApiError(HomeFeedEndpoints.ERROR_REFUSED, "请先选择模版");
            }
            JSONObject post = new JSONObject();
            post.put("dynamicId", store.nextId.getAndIncrement());
            post.put("userId", user.userId);
            post.put("skillAuId", skill.getLongValue("skillAuId"));
            for (String key : new String[] {"topicId", "type", "introduce", "words", "time", "timbreId", "templateId", "city",
                    "horoscope", "picList", "videoCover"}) {
                post.put(key, body.get(key));
            }
            post.put("createTime", HomeFeedEndpoints.now());
            talents.posts.add(0, post);
            return null;
        });
    }

    /** The user's skill of a type: certified, or waiting for review. */
    private static JSONObject ownSkill(Talents talents, long userId, long skillType) {
        for (List<JSONObject> list : java.util.Arrays.asList(talents.skills, talents.applications)) {
            for (JSONObject s : list) {
                if (s.getLongValue("userId") == userId && s.getLongValue("skillId") == skillType) {
                    return s;
                }
            }
        }
        return null;
    }

    private static JSONObject owned(Talents talents, User user, long skillAuId) throws ApiError {
        for (List<JSONObject> list : java.util.Arrays.asList(talents.skills, talents.applications)) {
            for (JSONObject s : list) {
                if (s.getLongValue("skillAuId") == skillAuId) {
                    if (s.getLongValue("userId") != user.userId) {
                        throw new ApiError(HomeFeedEndpoints.ERROR_REFUSED, "不能修改他人的技能");
                    }
                    return s;
                }
            }
        }
        throw new ApiError(HomeFeedEndpoints.ERROR_NOT_FOUND, "技能不存在");
    }

    /** The user's certified skills, as MineDataModel.Skills reads them (skillId is the skill's type). */
    static JSONArray skillsOf(Talents talents, long userId) {
        JSONArray list = new JSONArray();
        for (JSONObject s : talents.skills) {
            if (s.getLongValue("userId") == userId) {
                list.add(s);
            }
        }
        return list;
    }

    /** The talent's skills for the profile that user/getUserInfo gives (MineDataModel.skills). */
    static JSONArray skills(Store store, long userId) {
        return skillsOf(of(store), userId);
    }

    private static JSONObject group(String skillId, String skillName, List<JSONObject> list) {
        JSONObject group = new JSONObject();
        group.put("skillId", skillId);
        group.put("skillName", skillName);
        group.put("list", new JSONArray(new java.util.ArrayList<>(list)));
        return group;
    }

    private static JSONObject typeGroup(Store store, Talents talents, JSONObject type) {
        return group(type.getString("skillId"), type.getString("skillName"), talents.skills.stream()
                .filter(s -> s.getString("skillId").equals(type.getString("skillId")))
                .map(s -> skillDynamic(store, s)).collect(Collectors.toList()));
    }

    /** A skill as a card of the booking home (HomeFragmentDynamicModel). */
    static JSONObject skillDynamic(Store store, JSONObject skill) {
        User talent = store.users.get(skill.getLongValue("userId"));
        JSONObject card = new JSONObject();
        card.put("userId", String.valueOf(talent.userId));
        card.put("userType", 1);
        card.put("nick", talent.nick);
        card.put("avatar", talent.icon);
        card.put("picture", skill.getString("picture"));
        // The card stands for the skill's video (type 0), which the player opens by the skill's id.
        card.put("type", 0);
        card.put("videoId", skill.getLongValue("skillAuId"));
        card.put("skillName", skill.getString("skillName"));
        card.put("oneTechniqueName", skill.getString("oneTechniqueName"));
        card.put("skillPrice", skill.getString("skillPrice"));
        card.put("receive", String.valueOf(OrderEndpoints.received(store, talent.userId, skill.getLongValue("skillAuId"))));
        return card;
    }

    private static JSONObject offerDynamic(Store store, Talents talents, JSONObject offer) {
        try {
            JSONObject card = skillDynamic(store, talents.skill(offer.getLongValue("skillAuId")));
            card.put("seckillTeacherId", offer.getLongValue("seckillTeacherId"));
            card.put("realPrice", offer.getString("realPrice"));
            card.put("seckillCount", offer.getIntValue("seckillCount"));
            card.put("surplusCount", offer.getIntValue("surplusCount"));
            return card;
        } catch (ApiError e) {
            throw new IllegalStateException(e);
        }
    }

    private static void seed(Store store, Talents talents) throws IOException {
        if (!SEED.isFile()) {
            return;
        }
        JSONObject seed = FileEndpoints.readSeed(store, SEED);
        talents.skillTypes.addAll(seed.getJSONArray("skillTypes").toJavaList(JSONObject.class));
        long id = 1;
        for (JSONObject skill : seed.getJSONArray("skills").toJavaList(JSONObject.class)) {
            User talent = store.usersByPhone.get(skill.getString("phone"));
            if (talent == null) {
                continue;
            }
            skill.remove("phone");
            skill.put("userId", talent.userId);
            skill.put("skillAuId", id++);
            // A seeded refusal (verifyState 3, with its reason) waits for the talent's edit, not certified.
            skill.put("verifyState", skill.getIntValue("verifyState") == REFUSED ? REFUSED : CERTIFIED);
            (skill.getIntValue("verifyState") == REFUSED ? talents.applications : talents.skills).add(skill);
        }
        talents.offers.addAll(seed.getJSONArray("offers").toJavaList(JSONObject.class));
        talents.headerBanner = seed.getJSONObject("headerBanner");
        talents.middleBanner = seed.getJSONArray("middleBanner");
        talents.entrance = seed.getJSONArray("entrance");
        if (seed.getJSONObject("publish") != null) {
            talents.publish = seed.getJSONObject("publish");
        }
        for (JSONObject guild : seed.getJSONArray("guilds").toJavaList(JSONObject.class)) {
            JSONArray members = new JSONArray();
            for (Object phone : guild.getJSONArray("memberPhones")) {
                User member = store.usersByPhone.get(String.valueOf(phone));
                if (member != null) {
                    members.add(member.userId);
                }
            }
            guild.remove("memberPhones");
            guild.put("members", members);
            talents.guilds.add(guild);
        }
    }
}
