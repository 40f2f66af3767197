/*
 * Backend stand-in: live families. Browse and search families, apply to join (as a user, or as
 * an anchor from the become-anchor screen), the family's detail, anchors, members and leaderboards (the tip
 * coins its people received or gave), leaving; and running it: the applications (pass or ignore), removing
 * members, deputy chiefs, the logo and the notice. Families themselves come from the seed, and their anchors at the
 * start from stubs/backend/live.json.
 */
package backend;

import static backend.HomeFeedEndpoints.login;
import static backend.HomeFeedEndpoints.page;

import backend.BackendServer.ApiError;
import backend.Store.User;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;
import java.util.stream.Stream;

class FamilyEndpoints {

    static final int ERROR_NOT_FOUND = HomeFeedEndpoints.ERROR_NOT_FOUND;
    static final int ERROR_REFUSED = HomeFeedEndpoints.ERROR_REFUSED;
    /** Codes whose message the family screens show: already in a family or already applied (joining); leaving refused, not a member. */
    static final int ERROR_IN_A_FAMILY = 70067;
    static final int ERROR_APPLIED = 70068;
    static final int ERROR_CANNOT_LEAVE = 70050;
    static final int ERROR_NOT_IN_FAMILY = 70053;
    /** requestIntoFamily's type: an anchor joining from the become-anchor screen, or a user's application. */
    static final int JOIN_AS_ANCHOR = 0;
    /** userRole of familyInfo: the chief, a deputy chief, a member. */
    static final String ROLE_CHIEF = "0";
    static final String ROLE_DEPUTY = "1";
    static final String ROLE_MEMBER = "2";
    /** type of an entry in the family's notice list (FamilyInformListItemVM). */
    static final int INFORM_APPLYING = 0;
    static final int INFORM_IGNORED = 1;
    static final int INFORM_PASSED = 2;
    static final int INFORM_LEFT = 3;

    static class Family {
        long id;
        long chiefId;
        String name;
        String logo;
        String notice;
        String createTime;
        final Set<Long> deputies = ConcurrentHashMap.newKeySet();
        final Set<Long> members = ConcurrentHashMap.newKeySet();
        final Set<Long> actors = ConcurrentHashMap.newKeySet();
        /** Applications and departures, newest first: userId, nick, picture, reason, time, type, and the join type. */
        final List<JSONObject> informs = new CopyOnWriteArrayList<>();

        boolean has(long userId) {
            return chiefId == userId || members.contains(userId) || actors.contains(userId);
        }

        /** The chief first, then the others by id. */
        List<Long> everyone() {
            return Stream.concat(Stream.of(chiefId), Stream.concat(members.stream(), actors.stream()).sorted())
                    .distinct().collect(Collectors.toList());
        }
    }

    static void register(BackendServer server) {
        Store store = server.store;
        for (JSONObject seed : store.familySeed) {
            Family f = new Family();
            f.id = seed.getLongValue("familyId");
            f.name = seed.getString("familyName");
            f.chiefId = store.usersByPhone.get(seed.getString("chiefPhone")).userId;
            f.createTime = seed.getString("createTime");
            f.logo = "";
            store.families.put(f.id, f);
        }
        // The families' anchors at the start (stubs/backend/live.json: familyId, phone).
        for (JSONObject anchor : LIVE_SEED.isFile() ? seed(LIVE_SEED, "familyAnchors") : new ArrayList<JSONObject>()) {
            store.families.get(anchor.getLongValue("familyId")).actors.add(store.usersByPhone.get(anchor.getString("phone")).userId);
        }
        // With a familyId: that family, to confirm before joining; without: the caller's own family.
        server.on("family/isActor", (body, user) -> {
            login(user);
            Family own = familyOf(store, user);
            Family f = body.containsKey("familyId") ? store.families.get(body.getLongValue("familyId")) : own;
            JSONObject data = new JSONObject();
            data.put("hasFamily", own != null);
            if (f != null) {
                JSONObject family = new JSONObject();
                family.put("familyId", f.id);
                family.put("familyName", f.name);
                family.put("familyLogo", f.logo);
                data.put("family", family);
            }
            return data;
        });
        server.on("family/familyList", (body, user) -> {
            String key = body.getString("key") == null ? "" : body.getString("key").trim();
            List<Family> found = store.families.values().stream()
                    .filter(f -> f.name.contains(key) || String.valueOf(f.id).equals(key)).collect(Collectors.toList());
            JSONArray list = new JSONArray();
            for (Family f : page(found, body)) {
                JSONObject row = new JSONObject();
                row.put("familyId", f.id);
                row.put("familyName", f.name);
                row.put("familyLogo", f.logo);
                row.put("chiefId", f.chiefId);
                row.put("chiefNick", store.users.get(f.chiefId).nick);
                row.put("actorMember", String.valueOf(f.actors.size()));
                row.put("userMember", String.valueOf(f.members.size() + 1));
                list.add(row);
            }
            return list;
        });
        server.on("family/requestIntoFamily", (body, user) -> {
            login(user);
            Family f = family(store, body.getLongValue("familyId"));
            if (familyOf(store, user) != null) {
                throw new ApiError(ERROR_IN_A_FAMILY, "你已经加入了家族");
            }
            if (f.informs.stream().anyMatch(i -> i.getLongValue("userId") == user.userId && i.getIntValue("type") == INFORM_APPLYING)) {
                throw new ApiError(ERROR_APPLIED, "已申请，请等待审核");
            }
            JSONObject inform = inform(user, body.getString("reason"), INFORM_APPLYING);
            inform.put("joinType", body.getIntValue("type"));
            f.informs.add(0, inform);
            return null;
        });
        server.on("family/familyInfo", (body, user) -> {
            login(user);
            Family f = own(store, user);
            User chief = store.users.get(f.chiefId);
            JSONObject data = new JSONObject();
            data.put("familyId", f.id);
            data.put("familyName", f.name);
            data.put("familyLogo", f.logo);
            data.put("familyNotice", f.notice);
            data.put("createTime", f.createTime);
            data.put("chiefId", f.chiefId);
            data.put("chiefNick", chief.nick);
            data.put("chiefPicture", chief.icon);
            data.put("member", String.valueOf(f.everyone().size()));
            data.put("userRole", role(f, user));
            JSONArray deputies = new JSONArray();
            for (long id : f.deputies) {
                JSONObject d = new JSONObject();
                d.put("secondChiefId", id);
                d.put("secondChiefNick", store.users.get(id).nick);
                d.put("secondChiefPicture", store.users.get(id).icon);
                deputies.add(d);
            }
            data.put("secondChiefInfo", deputies);
            return data;
        });
        // An anchor who is live gives the room's id (their own), otherwise 0; the heat is the tip coins received.
        server.on("family/familyActorList", (body, user) -> {
            Family f = family(store, body.getLongValue("familyId"));
            JSONArray list = new JSONArray();
            for (long id : page(new ArrayList<>(new java.util.TreeSet<>(f.actors)), body)) {
                User u = store.users.get(id);
                JSONObject row = new JSONObject();
                row.put("actorId", id);
                row.put("nick", u.nick);
                row.put("picture", u.icon);
                row.put("roomId", LiveEndpoints.isLive(store, id) ? id : 0);
                row.put("hot", (double) coins(store, "to", id));
                list.add(row);
            }
            return list;
        });
        // The caller's family without its chief; a key narrows it to nicks holding it (or an exact id).
        server.on("family/familyMember", (body, user) -> {
            login(user);
            Family f = own(store, user);
            String key = body.getString("key") == null ? "" : body.getString("key").trim();
            List<Long> ids = f.everyone().stream().filter(id -> id != f.chiefId)
                    .filter(id -> store.users.get(id).nick.contains(key) || String.valueOf(id).equals(key)).collect(Collectors.toList());
            JSONArray list = new JSONArray();
            for (long id : page(ids, body)) {
                JSONObject row = new JSONObject();
                row.put("memberId", id);
                row.put("nick", store.users.get(id).nick);
                row.put("picture", store.users.get(id).icon);
                list.add(row);
            }
            return list;
        });
        // type 0: the tip coins each of the family's people received; type 1: the coins they gave.
        server.on("family/familyRank", (body, user) -> {
            Family f = family(store, body.getLongValue("familyId"));
            String side = body.getIntValue("type") == 0 ? "to" : "from";
            List<Long> ranked = f.everyone().stream().sorted(Comparator.comparingLong((Long id) -> -coins(store, side, id)))
                    .collect(Collectors.toList());
            JSONArray list = new JSONArray();
            for (long id : page(ranked, body)) {
                JSONObject row = new JSONObject();
                row.put("userId", id);
                row.put("nick", store.users.get(id).nick);
                row.put("picUrl", store.users.get(id).icon);
                row.put("value", coins(store, side, id));
                row.put("rank", ranked.indexOf(id) + 1);
                list.add(row);
            }
            return list;
        });
        server.on("family/redNotice", (body, user) -> {
            Family f = managed(store, body, user);
            JSONObject data = new JSONObject();
            data.put("isNotice", f.informs.stream().anyMatch(i -> i.getIntValue("type") == INFORM_APPLYING) ? 1 : 0);
            return data;
        });
        server.on("family/familyNoticeList", (body, user) -> new JSONArray(new ArrayList<>(page(managed(store, body, user).informs, body))));
        server.on("family/confirmIntoFamily", (body, user) -> {
            Family f = managed(store, body, user);
            long applicant = body.getLongValue("commonId");
            JSONObject application = f.informs.stream()
                    .filter(i -> i.getLongValue("userId") == applicant && i.getIntValue("type") == INFORM_APPLYING).findFirst()
                    .orElseThrow(() -> new ApiError(ERROR_NOT_FOUND, "没有该用户的申请"));
            boolean pass = body.getIntValue("type") == 1;
            if (pass && familyOf(store, store.users.get(applicant)) != null) {
                throw new ApiError(ERROR_REFUSED, "该用户已加入其他家族");
            }
            if (pass) {
                (application.getIntValue("joinType") == JOIN_AS_ANCHOR ? f.actors : f.members).add(applicant);
            }
            application.put("type", pass ? INFORM_PASSED : INFORM_IGNORED);
            return null;
        });
        server.on("family/leftFamily", (body, user) -> {
            login(user);
            Family f = family(store, body.getLongValue("familyId"));
            if (f.chiefId == user.userId) {
                throw new ApiError(ERROR_CANNOT_LEAVE, "族长不能退出家族");
            }
            if (!f.has(user.userId)) {
                throw new ApiError(ERROR_NOT_IN_FAMILY, "你不在该家族中");
            }
            remove(f, user.userId);
            f.informs.add(0, inform(user, body.getString("reason"), INFORM_LEFT));
            return null;
        });
        server.on("family/letMemberOut", (body, user) -> {
            Family f = managed(store, body, user);
            List<Long> ids = list(body, "memberList");
            for (long id : ids) {
                if (id == f.chiefId || !f.has(id) || f.deputies.contains(id) && f.chiefId != user.userId) {
                    throw new ApiError(ERROR_REFUSED, "不能移出该成员");
                }
            }
            ids.forEach(id -> remove(f, id));
            return null;
        });
        server.on("family/secondChiefList", (body, user) -> {
            login(user);
            JSONArray list = new JSONArray();
            for (long id : page(new ArrayList<>(new java.util.TreeSet<>(own(store, user).deputies)), body)) {
                JSONObject row = new JSONObject();
                row.put("secondChiefId", id);
                row.put("nick", store.users.get(id).nick);
                row.put("picture", store.users.get(id).icon);
                list.add(row);
            }
            return list;
        });
        server.on("family/addSecondChief", (body, user) -> {
            Family f = chiefOf(store, user);
            List<Long> ids = list(body, "secondChiefIdList");
            if (ids.stream().anyMatch(id -> id == f.chiefId || !f.has(id))) {
                throw new ApiError(ERROR_REFUSED, "只能任命本家族成员");
            }
            f.deputies.addAll(ids);
            return null;
        });
        server.on("family/removeSecondChief", (body, user) -> {
            chiefOf(store, user).deputies.removeAll(list(body, "secondChiefIdList"));
            return null;
        });
        server.on("family/changeLogo", (body, user) -> {
            chiefOf(store, user).logo = body.getString("familyLogo");
            return null;
        });
        server.on("family/updateFamilyNotice", (body, user) -> {
            managed(store, body, user).notice = body.getString("familyNotice");
            return null;
        });
    }

    /** The live side's seed, relative to the project's folder like BackendServer.SEED. */
    static final java.io.File LIVE_SEED = new java.io.File("stubs/backend/live.json");

    static List<JSONObject> seed(java.io.File file, String key) {
        try {
            JSONArray items = com.alibaba.fastjson.JSON.parseObject(new String(java.nio.file.Files.readAllBytes(file.toPath()),
                    java.nio.charset.StandardCharsets.UTF_8)).getJSONArray(key);
            return items == null ? new ArrayList<>() : items.toJavaList(JSONObject.class);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    private static JSONObject inform(User user, String reason, int type) {
        JSONObject inform = new JSONObject();
        inform.put("userId", user.userId);
        inform.put("nick", user.nick);
        inform.put("picture", user.icon);
        inform.put("reason", reason);
        inform.put("time", HomeFeedEndpoints.now());
        inform.put("type", type);
        return inform;
    }

    private static void remove(Family f, long id) {
        f.members.remove(id);
        f.actors.remove(id);
        f.deputies.remove(id);
    }

    private static List<Long> list(JSONObject body, String key) throws ApiError {
        JSONArray ids = body.getJSONArray(key);
        if (ids == null || ids.isEmpty()) {
            throw new ApiError(ERROR_REFUSED, "请选择成员");
        }
        return ids.toJavaList(Long.class);
    }

    private static long coins(Store store, String side, long userId) {
        return store.rewards.stream().filter(r -> r.getLongValue(side) == userId).mapToLong(r -> r.getLongValue("coins")).sum();
    }

    private static String role(Family f, User user) {
        return f.chiefId == user.userId ? ROLE_CHIEF : f.deputies.contains(user.userId) ? ROLE_DEPUTY : ROLE_MEMBER;
    }

    static Family familyOf(Store store, User user) {
        return store.families.values().stream().filter(f -> f.has(user.userId)).findFirst().orElse(null);
    }

    /** The stand-in's anchors are the anchors of its families and those who became anchors on the become-anchor screen. */
    static boolean isAnchor(Store store, User user) {
        Family family = familyOf(store, user);
        return family != null && family.actors.contains(user.userId) || LiveEndpoints.of(store).certified.contains(user.userId);
    }

    private static Family family(Store store, long id) throws ApiError {
        Family f = store.families.get(id);
        if (f == null) {
            throw new ApiError(ERROR_NOT_FOUND, "家族不存在");
        }
        return f;
    }

    private static Family own(Store store, User user) throws ApiError {
        Family f = familyOf(store, user);
        if (f == null) {
            throw new ApiError(ERROR_NOT_FOUND, "你还没有加入家族");
        }
        return f;
    }

    /** The caller's family (or the one familyId names, which must be theirs), which they run as chief or deputy. */
    private static Family managed(Store store, JSONObject body, User user) throws ApiError {
        login(user);
        Family f = body.containsKey("familyId") ? family(store, body.getLongValue("familyId")) : own(store, user);
        if (ROLE_MEMBER.equals(role(f, user)) || !f.has(user.userId)) {
            throw new ApiError(ERROR_REFUSED, "只有族长和副族长可以操作");
        }
        return f;
    }

    private static Family chiefOf(Store store, User user) throws ApiError {
        login(user);
        Family f = own(store, user);
        if (f.chiefId != user.userId) {
            throw new ApiError(ERROR_REFUSED, "只有族长可以操作");
        }
        return f;
    }
}
