/*
 * Backend stand-in: the endpoints of the Square area. Moments that users publish
 * through the older publish flow (homepage/publicDynamic), their comments and the likes of those comments,
 * and the bubble circle's feeds built from them (find/*); the skill square's banners, skill cards and
 * search, and a user's videos; the game square. Seed: stubs/backend/square.json (the games, the banners, the skill
 * cards, and the skill categories that search offers).
 */
package backend;

import backend.BackendServer.ApiError;
import backend.Store.User;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

class SquareEndpoints {

    static final File SEED = new File(BackendServer.SEED.getParentFile(), "square.json");
    static final int ERROR_NOT_FOUND = HomeFeedEndpoints.ERROR_NOT_FOUND;
    static final int ERROR_REFUSED = HomeFeedEndpoints.ERROR_REFUSED;
    private static final int PAGE_SIZE = 20;
    /** commentType of a moment's comments, and of a skill video's. */
    static final int MOMENT = 0;
    static final int SKILL_VIDEO = 1;
    private static final Map<Store, State> STATES = java.util.Collections.synchronizedMap(new java.util.WeakHashMap<>());

    /** The square's state of a server's store (the discover area adds its comment targets to it). */
    static State state(Store store) {
        return STATES.get(store);
    }

    /** A published moment: words, pictures or one video, where it was published. */
    static class Moment {
        long id;
        long userId;
        String words;
        String type;
        String location;
        String cityName;
        String createTime;
        final List<JSONObject> pictures = new ArrayList<>();
        String videoUrl;
        final List<MomentComment> comments = new CopyOnWriteArrayList<>();
    }

    static class MomentComment {
        long id;
        long userId;
        long replyId;
        String content;
        String createTime;
        final Set<Long> praisedBy = ConcurrentHashMap.newKeySet();
    }

    static class State {
        final Map<Long, Moment> moments = new ConcurrentSkipListMap<>();
        /**
         * Comment threads by "commentType:commonId" (0 moments, 1 skill videos, 2 discover articles), and for
         * each commentType the owner of a commented thing by its id (0 for no owner; null when it does not
         * exist). Other areas add their types through state(store).
         */
        final Map<String, List<MomentComment>> threads = new ConcurrentHashMap<>();
        final Map<Integer, java.util.function.LongFunction<Long>> commentTargets = new ConcurrentHashMap<>();
        final List<JSONObject> games = new ArrayList<>();
        final List<JSONObject> skills = new ArrayList<>();
        final List<JSONObject> firstSkills = new ArrayList<>();
        /**
         * Skill cards (seed: skillId, skillName, skillPrice, url, type, and the phone of the talent), with the id
         * each gets at the start (dynamicId, one of the ids that moments take too).
         */
        final List<JSONObject> skillCards = new ArrayList<>();
        /** The square's banners (picId, picUrl, bannerName, jumpType, jumpUrl). */
        final List<JSONObject> banners = new ArrayList<>();
    }

    static void register(BackendServer server) {
        Store store = server.store;
        State state = new State();
        STATES.put(store, state);
        // A card's comments are asked for as a moment's (from the square) or as a skill video's; the video list asks for a
        // video's by the id that user/videoList4 gave it: a certified skill's, else a moment's or a dynamic's.
        state.commentTargets.put(SKILL_VIDEO, id -> card(state, id) != null ? Long.valueOf(store.usersByPhone.get(card(state, id).getString("phone")).userId)
                : TalentEndpoints.of(store).skills.stream().filter(s -> s.getLongValue("skillAuId") == id).map(s -> s.getLong("userId")).findFirst()
                .orElse(state.moments.containsKey(id) ? Long.valueOf(state.moments.get(id).userId)
                : store.dynamics.containsKey(id) ? Long.valueOf(store.dynamics.get(id).userId) : null));
        state.commentTargets.put(MOMENT, id -> state.moments.containsKey(id) ? Long.valueOf(state.moments.get(id).userId)
                : state.commentTargets.get(SKILL_VIDEO).apply(id));
        if (SEED.isFile()) {
            try {
                JSONObject seed = FileEndpoints.readSeed(store, SEED);
                state.games.addAll(seed.getJSONArray("games").toJavaList(JSONObject.class));
                state.skills.addAll(seed.getJSONArray("skills").toJavaList(JSONObject.class));
                state.firstSkills.addAll(seed.getJSONArray("firstSkills").toJavaList(JSONObject.class));
                state.skillCards.addAll(seed.getJSONArray("skillCards").toJavaList(JSONObject.class));
                state.skillCards.forEach(card -> card.put("dynamicId", store.nextId.getAndIncrement()));
                state.banners.addAll(seed.getJSONArray("banners").toJavaList(JSONObject.class));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }

        server.on("home/findGameInfoList", (body, user) -> new JSONArray(new ArrayList<>(state.games)));

        server.on("home/findFirstSkillList", (body, user) -> new JSONArray(new ArrayList<>(state.firstSkills)));
        // Skill cards of one first-level skill (skillId 0: of all), whose skill or talent holds the key.
        server.on("home/findHomeList", (body, user) -> {
            long skillId = body.getLongValue("skillId");
            String key = body.getString("key");
            List<JSONObject> found = new ArrayList<>();
            for (int i = 0; i < state.skillCards.size(); i++) {
                JSONObject card = state.skillCards.get(i);
                User talent = store.usersByPhone.get(card.getString("phone"));
                boolean keyed = key == null || key.isEmpty() || card.getString("skillName").contains(key)
                        || talent.nick.contains(key);
                if ((skillId == 0 || card.getLongValue("skillId") == skillId) && keyed) {
                    JSONObject row = new JSONObject(new java.util.LinkedHashMap<>(card));
                    row.remove("phone");
                    row.put("videoId", card.getLongValue("dynamicId"));
                    row.put("userId", talent.userId);
                    row.put("nick", talent.nick);
                    row.put("avatar", talent.icon);
                    row.put("tagLabel", Store.ageLabel(talent.birthday));
                    found.add(row);
                }
            }
            return new JSONArray(new ArrayList<>(page(found, body)));
        });

        registerSkillCards(server, state);
        server.on("homepage/publicDynamic", (body, user) -> {
            HomeFeedEndpoints.login(user);
            JSONObject item = body.getJSONObject("dynamicList");
            if (item == null) {
                throw new ApiError(ERROR_REFUSED, "动态内容不能为空");
            }
            Moment m = new Moment();
            m.userId = user.userId;
            m.words = item.getString("words");
            m.type = item.getString("type");
            m.location = item.getString("locationAddress");
            m.cityName = item.getString("cityName");
            m.videoUrl = item.getString("videoUrl");
            JSONArray pictures = body.getJSONArray("picturesList");
            if (pictures == null || pictures.isEmpty()) {
                pictures = item.getJSONArray("picturesList");
            }
            if (pictures != null) {
                m.pictures.addAll(pictures.toJavaList(JSONObject.class));
            }
            boolean noWords = m.words == null || m.words.trim().isEmpty();
            if (noWords && m.pictures.isEmpty() && (m.videoUrl == null || m.videoUrl.isEmpty())) {
                throw new ApiError(ERROR_REFUSED, "动态内容不能为空");
            }
            m.id = store.nextId.getAndIncrement();
            m.createTime = HomeFeedEndpoints.now();
            state.moments.put(m.id, m);
            state.threads.put(MOMENT + ":" + m.id, m.comments);
            return null;
        });
        // The bubble circle: the moments of the user and of those the user follows, newest first.
        server.on("find/queryBubbleDynamic", (body, user) -> {
            HomeFeedEndpoints.login(user);
            Set<Long> followed = HomeFeedEndpoints.following(store, user.userId);
            List<Moment> list = newest(state);
            list.removeIf(m -> m.userId != user.userId && !followed.contains(m.userId));
            return bubbleList(store, page(list, body));
        });
        // Hot moments: the most commented first (the discover list pages with pageNo).
        server.on("find/bubbleHotDynamic", (body, user) -> bubbleList(store, page(hot(state), body)));
        server.on("find/findHotDynamic", (body, user) -> {
            JSONObject paging = new JSONObject();
            paging.put("currentPage", body.getIntValue("pageNo"));
            return bubbleList(store, page(hot(state), paging));
        });
        // The square's list of ordinary users' moments (SquareCommendNormalModel), newest first; a key
        // keeps the moments whose words hold it.
        server.on("homepage/findGeneralDynamicList", (body, user) -> {
            String key = body.getString("key");
            List<Moment> found = newest(state);
            found.removeIf(m -> key != null && !key.isEmpty() && (m.words == null || !m.words.contains(key)));
            JSONArray list = new JSONArray();
            for (Moment m : page(found, body)) {
                User author = store.users.get(m.userId);
                boolean video = m.videoUrl != null && !m.videoUrl.isEmpty();
                JSONObject row = new JSONObject();
                row.put("dynamicId", m.id);
                row.put("userId", m.userId);
                row.put("nick", author.nick);
                row.put("avatar", author.icon);
                row.put("sex", author.sex);
                row.put("tagLabel", Store.ageLabel(author.birthday));
                row.put("isFocus", HomeFeedEndpoints.follows(store, user, m.userId) ? 1 : 0);
                row.put("content", m.words);
                row.put("location", m.location);
                row.put("commentCount", m.comments.size());
                row.put("type", video ? 0 : 1);
                row.put("list", media(m, video));
                list.add(row);
            }
            return list;
        });
        // What the search page recommends (SearchCommendModel): the ten newest moments with words.
        server.on("activePiazza/searchBubbleRecommend", (body, user) -> {
            JSONArray list = new JSONArray();
            for (Moment m : newest(state)) {
                if (m.words != null && !m.words.trim().isEmpty() && list.size() < 10) {
                    JSONObject row = new JSONObject();
                    row.put("title", m.words);
                    row.put("picture", m.pictures.isEmpty() ? null : m.pictures.get(0).getString("picture"));
                    row.put("address", m.location);
                    row.put("beginTime", m.createTime);
                    row.put("number", m.comments.size());
                    list.add(row);
                }
            }
            return list;
        });
        server.on("authentication/findAllSkillLevelTwo", (body, user) -> new JSONArray(new ArrayList<>(state.skills)));

        server.on("mine/getDynamicCommentList", (body, user) -> {
            List<MomentComment> thread = thread(state, body);
            List<MomentComment> newest = new ArrayList<>(thread);
            Collections.reverse(newest);
            JSONArray list = new JSONArray();
            for (MomentComment c : page(newest, body)) {
                User author = store.users.get(c.userId);
                JSONObject row = new JSONObject();
                row.put("commentId", c.id);
                row.put("userId", c.userId);
                row.put("nick", author.nick);
                row.put("avatar", author.icon);
                row.put("sex", author.sex);
                row.put("content", c.content);
                row.put("commentTime", c.createTime);
                row.put("replyId", c.replyId);
                thread.stream().filter(o -> o.id == c.replyId).findFirst()
                        .ifPresent(o -> row.put("replyNick", store.users.get(o.userId).nick));
                row.put("praiseNum", c.praisedBy.size());
                row.put("isPraise", user != null && c.praisedBy.contains(user.userId) ? "ON" : "OFF");
                list.add(row);
            }
            return list;
        });
        server.on("mine/publicComment", (body, user) -> {
            HomeFeedEndpoints.login(user);
            List<MomentComment> thread = thread(state, body);
            String content = body.getString("content");
            if (content == null || content.trim().isEmpty()) {
                throw new ApiError(ERROR_REFUSED, "评论不能为空");
            }
            MomentComment c = new MomentComment();
            c.replyId = body.getLongValue("replyId");
            if (c.replyId != 0 && thread.stream().noneMatch(o -> o.id == c.replyId)) {
                throw new ApiError(ERROR_NOT_FOUND, "评论不存在");
            }
            c.id = store.nextId.getAndIncrement();
            c.userId = user.userId;
            c.content = content;
            c.createTime = HomeFeedEndpoints.now();
            thread.add(c);
            return count(thread, c.id);
        });
        // deleteType 0 deletes the moment (commonId is its id), 1 the skill card (its dynamicId), which their author
        // may delete; any other one comment (commonId is the comment's id), which its author or the owner of what it
        // was written on may delete.
        server.on("homepage/delete", (body, user) -> {
            HomeFeedEndpoints.login(user);
            long id = body.getLongValue("commonId");
            if (body.getIntValue("deleteType") == 1) {
                JSONObject card = card(state, id);
                if (card == null) {
                    throw new ApiError(ERROR_NOT_FOUND, "动态不存在或已删除");
                }
                if (store.usersByPhone.get(card.getString("phone")).userId != user.userId) {
                    throw new ApiError(ERROR_REFUSED, "只能删除自己的动态");
                }
                state.skillCards.remove(card);
                return count(Collections.emptyList(), id);
            }
            if (body.getIntValue("deleteType") == 0) {
                Moment m = moment(state, id);
                if (m.userId != user.userId) {
                    throw new ApiError(ERROR_REFUSED, "只能删除自己的动态");
                }
                state.moments.remove(id);
                state.threads.remove(MOMENT + ":" + id);
                return count(m.comments, id);
            }
            for (Map.Entry<String, List<MomentComment>> thread : state.threads.entrySet()) {
                for (MomentComment c : thread.getValue()) {
                    if (c.id == id) {
                        String[] target = thread.getKey().split(":");
                        Long owner = state.commentTargets.get(Integer.valueOf(target[0])).apply(Long.parseLong(target[1]));
                        if (c.userId != user.userId && (owner == null || owner != user.userId)) {
                            throw new ApiError(ERROR_REFUSED, "只能删除自己的评论");
                        }
                        thread.getValue().removeIf(o -> o.id == id || o.replyId == id);
                        return count(thread.getValue(), id);
                    }
                }
            }
            throw new ApiError(ERROR_NOT_FOUND, "评论不存在");
        });
        // isPraise 1 likes the comment, 0 takes the like back.
        server.on("homepage/conductPraise", (body, user) -> {
            HomeFeedEndpoints.login(user);
            long id = body.getLongValue("commonId");
            for (List<MomentComment> thread : state.threads.values()) {
                for (MomentComment c : thread) {
                    if (c.id == id) {
                        if (body.getIntValue("isPraise") == 1) {
                            c.praisedBy.add(user.userId);
                        } else {
                            c.praisedBy.remove(user.userId);
                        }
                        JSONObject data = new JSONObject();
                        data.put("praiseNum", c.praisedBy.size());
                        return data;
                    }
                }
            }
            throw new ApiError(ERROR_NOT_FOUND, "评论不存在");
        });
    }

    /**
     * The skill square's recommendations: its banners, the skill cards (all of them, those of a
     * first-level skill, or those whose skill or talent holds the key), one card's detail, the dynamics that
     * search finds, and a user's videos.
     */
    private static void registerSkillCards(BackendServer server, State state) {
        Store store = server.store;
        server.on("/homepage/banner", (body, user) -> {
            JSONObject data = new JSONObject();
            data.put("list", new JSONArray(new ArrayList<>(state.banners)));
            return data;
        });
        server.on("/homepage/homepageInfo", (body, user) -> {
            JSONObject data = new JSONObject();
            data.put("subSkills", state.skills.stream().map(s -> s.getString("skillName")).collect(Collectors.toList()));
            data.put("firstSkillList", new JSONArray(new ArrayList<>(state.firstSkills)));
            return data;
        });
        server.on("/homepage/findSkillDynamicList", (body, user) -> {
            String key = body.getString("key");
            return skillCards(store, state, body, card -> key == null || key.isEmpty() || card.getString("skillName").contains(key)
                    || store.usersByPhone.get(card.getString("phone")).nick.contains(key));
        });
        server.on("/homepage/findSubSkillByFirstSkillId", (body, user) ->
                skillCards(store, state, body, card -> card.getLongValue("skillId") == body.getLongValue("skillId")));
        // Type 1: skillId is a picture card's id (its dynamicId); type 0: it is a certified skill's id, whose video
        // the player shows beside this.
        server.on("/home/skillDynamicInfo", (body, user) -> {
            long id = body.getLongValue("skillId");
            // Type 0 with no such skill: a moment's or a dynamic's video (the circle opens them in the player too), its author.
            Long author = body.getIntValue("type") == 0 && TalentEndpoints.of(store).skills.stream()
                    .noneMatch(s -> s.getLongValue("skillAuId") == id) ? state.commentTargets.get(MOMENT).apply(id) : null;
            if (author != null) {
                JSONObject data = cardHead(store, user, id, store.users.get(author));
                data.put("topic", "");
                return data;
            }
            if (body.getIntValue("type") == 0) {
                JSONObject skill = TalentEndpoints.of(store).skill(id);
                User talent = store.users.get(skill.getLongValue("userId"));
                JSONObject data = cardHead(store, user, id, talent);
                data.put("skillName", skill.getString("skillName"));
                data.put("oneTechniqueName", skill.getString("oneTechniqueName"));
                data.put("skillPrice", skill.getString("skillPrice"));
                data.put("description", skill.getString("description"));
                data.put("topic", "");
                return data;
            }
            JSONObject card = card(state, id);
            if (card == null) {
                throw new ApiError(ERROR_NOT_FOUND, "动态不存在或已删除");
            }
            User talent = store.usersByPhone.get(card.getString("phone"));
            JSONObject data = cardHead(store, user, id, talent);
            data.put("topic", "");
            data.put("skillName", card.getString("skillName"));
            data.put("skillPrice", card.getString("skillPrice"));
            data.put("introduce", card.getString("introduce"));
            JSONArray pictures = new JSONArray();
            JSONObject picture = new JSONObject();
            picture.put("url", card.getString("url"));
            picture.put("width", card.getIntValue("width"));
            picture.put("height", card.getIntValue("height"));
            pictures.add(picture);
            data.put("picUrl", pictures);
            return data;
        });
        server.on("/homepage/findAllDynamicList", (body, user) -> {
            String key = body.getString("key");
            List<HomeFeedEndpoints.Dynamic> found = new ArrayList<>(store.dynamics.values());
            Collections.reverse(found);
            found.removeIf(d -> key != null && !key.isEmpty() && (d.content == null || !d.content.contains(key)));
            JSONArray list = new JSONArray();
            for (HomeFeedEndpoints.Dynamic d : HomeFeedEndpoints.page(found, body)) {
                list.add(MineEndpoints.dynamicRow(store, d, user));
            }
            return list;
        });
        // beUserId's videos: those of the skills they were certified for (videoType 0), then those of their
        // moments and dynamics (videoType 1), newest first; the one asked for (videoId) comes first.
        server.on("user/videoList4", (body, user) -> {
            User owner = HomeFeedEndpoints.user(store, body.getLongValue("beUserId"));
            List<JSONObject> videos = new ArrayList<>();
            for (Object o : TalentEndpoints.skills(store, owner.userId)) {
                JSONObject skill = (JSONObject) o;
                if (skill.getString("videoUrl") != null) {
                    JSONObject v = video(owner, skill.getLongValue("skillAuId"), 0, skill.getString("videoUrl"), skill.getString("picture"),
                            skill.getString("description"), skill.getString("createTime"));
                    v.put("skillName", skill.getString("skillName"));
                    v.put("oneTechniqueName", skill.getString("oneTechniqueName"));
                    videos.add(v);
                }
            }
            for (Moment m : newest(state)) {
                if (m.userId == owner.userId && m.videoUrl != null && !m.videoUrl.isEmpty()) {
                    videos.add(video(owner, m.id, 1, m.videoUrl, m.pictures.isEmpty() ? null : m.pictures.get(0).getString("picture"),
                            m.words, m.createTime));
                }
            }
            List<HomeFeedEndpoints.Dynamic> dynamics = new ArrayList<>(store.dynamics.values());
            Collections.reverse(dynamics);
            for (HomeFeedEndpoints.Dynamic d : dynamics) {
                if (d.userId == owner.userId && d.subType == 2 && !d.images.isEmpty()) {
                    videos.add(video(owner, d.id, 1, d.images.get(0), d.videoCover, d.content, d.createTime));
                }
            }
            long asked = body.getLongValue("videoId");
            videos.sort(Comparator.comparingInt(v -> v.getLongValue("dynamicId") == asked ? (v.getIntValue("videoType") == 1 ? 0 : 1) : 2));
            return new JSONArray(new ArrayList<>(page(videos, body)));
        });
    }

    /** A video page of the player (VideoListItemModel). */
    private static JSONObject video(User owner, long id, int videoType, String url, String cover, String text, String time) {
        JSONObject v = new JSONObject();
        v.put("dynamicId", id);
        v.put("userId", String.valueOf(owner.userId));
        v.put("nick", owner.nick);
        v.put("avatar", owner.icon);
        v.put("videoType", videoType);
        v.put("videoUrl", url);
        v.put("videoCover", cover);
        v.put("description", text);
        v.put("introduce", text);
        v.put("skillTime", time);
        v.put("dynamicTime", time);
        return v;
    }

    /** The skill cards that the filter keeps, a page of them as SquareCommendSkillModel reads them. */
    private static JSONArray skillCards(Store store, State state, JSONObject body, java.util.function.Predicate<JSONObject> filter) {
        List<JSONObject> found = state.skillCards.stream().filter(filter).collect(Collectors.toList());
        JSONArray list = new JSONArray();
        for (JSONObject card : page(found, body)) {
            long id = card.getLongValue("dynamicId");
            User talent = store.usersByPhone.get(card.getString("phone"));
            JSONObject row = new JSONObject();
            row.put("dynamicId", id);
            row.put("videoId", id);
            row.put("userId", talent.userId);
            row.put("nick", talent.nick);
            row.put("avatar", talent.icon);
            row.put("sex", talent.sex);
            row.put("tagLabel", Store.ageLabel(talent.birthday));
            row.put("userType", 1);
            row.put("skillName", card.getString("skillName"));
            row.put("skillPrice", card.getString("skillPrice"));
            row.put("introduce", card.getString("introduce"));
            row.put("subSkills", java.util.Collections.singletonList(card.getString("skillName")));
            row.put("commentCount", state.threads.getOrDefault(MOMENT + ":" + id, Collections.emptyList()).size()
                    + state.threads.getOrDefault(SKILL_VIDEO + ":" + id, Collections.emptyList()).size());
            row.put("type", card.getIntValue("type"));
            row.put("videoCover", card.getIntValue("type") == 0 ? card.getString("url") : "");
            JSONArray media = new JSONArray();
            JSONObject picture = new JSONObject();
            picture.put("pId", id);
            picture.put("url", card.getString("url"));
            picture.put("videoCover", "");
            media.add(picture);
            row.put("list", media);
            list.add(row);
        }
        return list;
    }

    /** The comments of what commentType and commonId name; refused when that does not exist. */
    private static List<MomentComment> thread(State state, JSONObject body) throws ApiError {
        int type = body.getIntValue("commentType");
        long id = body.getLongValue("commonId");
        java.util.function.LongFunction<Long> owner = state.commentTargets.get(type);
        if (owner == null || id == 0 && type != DiscoverEndpoints.BOARD) {
            throw new ApiError(ERROR_NOT_FOUND, "评论对象不存在");
        }
        if (type == MOMENT && card(state, id) == null) {
            return moment(state, id).comments;
        }
        if (owner.apply(id) == null) {
            throw new ApiError(ERROR_NOT_FOUND, "评论对象不存在");
        }
        return state.threads.computeIfAbsent(type + ":" + id, k -> new CopyOnWriteArrayList<>());
    }

    private static JSONObject card(State state, long id) {
        return state.skillCards.stream().filter(c -> c.getLongValue("dynamicId") == id).findFirst().orElse(null);
    }

    private static Moment moment(State state, long id) throws ApiError {
        Moment m = state.moments.get(id);
        if (m == null) {
            throw new ApiError(ERROR_NOT_FOUND, "动态不存在或已删除");
        }
        return m;
    }

    private static List<Moment> hot(State state) {
        List<Moment> list = newest(state);
        list.sort(Comparator.comparingInt((Moment m) -> m.comments.size()).reversed());
        return list;
    }

    private static List<Moment> newest(State state) {
        List<Moment> list = new ArrayList<>(state.moments.values());
        Collections.reverse(list);
        return list;
    }

    /** The page that currentPage (from 1) picks, 20 to a page. */
    private static <T> List<T> page(List<T> all, JSONObject body) {
        int from = (Math.max(1, body.getIntValue("currentPage")) - 1) * PAGE_SIZE;
        return from >= all.size() ? Collections.emptyList() : all.subList(from, Math.min(all.size(), from + PAGE_SIZE));
    }

    /** The comment count after a change (CommentCountModel). */
    private static JSONObject count(List<MomentComment> thread, long commentId) {
        JSONObject data = new JSONObject();
        data.put("applyCount", thread.size());
        data.put("commentId", commentId);
        return data;
    }

    /** Rows of the bubble circle (BubbleDynamicListModel); type 0 is a video, 1 pictures or words. */
    private static JSONArray bubbleList(Store store, List<Moment> moments) {
        JSONArray list = new JSONArray();
        for (Moment m : moments) {
            User author = store.users.get(m.userId);
            boolean video = m.videoUrl != null && !m.videoUrl.isEmpty();
            JSONObject row = new JSONObject();
            row.put("dynamicId", m.id);
            row.put("userId", m.userId);
            row.put("nick", author.nick);
            row.put("avatar", author.icon);
            row.put("sex", author.sex);
            row.put("tagLabel", Store.ageLabel(author.birthday));
            row.put("content", m.words);
            row.put("location", m.location);
            row.put("dynamicTime", m.createTime);
            row.put("type", video ? 0 : 1);
            row.put("video", video);
            row.put("commentNum", m.comments.size());
            row.put("praiseNum", 0);
            row.put("picList", media(m, video));
            list.add(row);
        }
        return list;
    }

    /** The moment's video (its picture is the video's cover, as the app sends it) or pictures as list rows (url, pId). */
    private static JSONArray media(Moment m, boolean video) {
        JSONArray media = new JSONArray();
        if (video) {
            JSONObject v = new JSONObject();
            v.put("url", m.videoUrl);
            v.put("pId", m.id);
            v.put("videoCover", m.pictures.isEmpty() ? null : m.pictures.get(0).getString("picture"));
            media.add(v);
            return media;
        }
        for (JSONObject p : m.pictures) {
            JSONObject pic = new JSONObject();
            pic.put("url", p.getString("picture"));
            pic.put("pId", m.id);
            media.add(pic);
        }
        return media;
    }

    /** The head of a skill card's detail: the card, its talent, and whether the viewer follows or wrote it. */
    private static JSONObject cardHead(Store store, User user, long id, User talent) {
        JSONObject data = new JSONObject();
        data.put("dynamicId", id);
        data.put("userId", talent.userId);
        data.put("nick", talent.nick);
        data.put("avatar", talent.icon);
        data.put("sex", talent.sex);
        data.put("tagLabel", Store.ageLabel(talent.birthday));
        data.put("userType", 1);
        data.put("isFocus", HomeFeedEndpoints.follows(store, user, talent.userId) ? 1 : 0);
        data.put("isAuthor", user != null && user.userId == talent.userId ? 1 : 0);
        return data;
    }
}
