/*
 * Backend stand-in: talents and their skills (jobs J.51-52), and talent guilds (J.57). The booking home groups the
 * certified skills of the talents by skill type, with a flash-sale group (skillId "0") of the talents' offers in
 * front; banners, the flash-sale entrance and the ranking of the talents by what their finished orders earned.
 * Skill types, skills, offers, banners and guilds come from stubs/backend/talent.json.
 */
package backend;

import backend.BackendServer.ApiError;
import backend.Store.User;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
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
        /** Guilds (guildId, guildName, introduction, avatarPath, members: user ids) and the applications to join them. */
        final List<JSONObject> guilds = new CopyOnWriteArrayList<>();
        final List<JSONObject> guildApplications = new CopyOnWriteArrayList<>();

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
     * Talent guilds (job J.57): the list (searchable by name), and applying to join one with a reason, once;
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
    private static JSONObject skillDynamic(Store store, JSONObject skill) {
        User talent = store.users.get(skill.getLongValue("userId"));
        JSONObject card = new JSONObject();
        card.put("userId", String.valueOf(talent.userId));
        card.put("userType", 1);
        card.put("nick", talent.nick);
        card.put("avatar", talent.icon);
        card.put("picture", skill.getString("picture"));
        card.put("type", 1);
        card.put("skillName", skill.getString("skillName"));
        card.put("oneTechniqueName", skill.getString("oneTechniqueName"));
        card.put("skillPrice", skill.getString("skillPrice"));
        card.put("receive", String.valueOf(OrderEndpoints.received(store, talent.userId)));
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
        JSONObject seed = JSON.parseObject(new String(Files.readAllBytes(SEED.toPath()), StandardCharsets.UTF_8));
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
            talents.skills.add(skill);
        }
        talents.offers.addAll(seed.getJSONArray("offers").toJavaList(JSONObject.class));
        talents.headerBanner = seed.getJSONObject("headerBanner");
        talents.middleBanner = seed.getJSONArray("middleBanner");
        talents.entrance = seed.getJSONArray("entrance");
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
