/*
 * Backend stand-in: the endpoints of the Discover area. Topics are writings of the same kind
 * as the home feed's dynamics (store.dynamics), so liking, commenting on and deleting a topic go through the
 * home feed's mapPraise/insert, mapComment/insert and mapWriting/deleteBy; this class keeps what only a
 * topic has (its title, its anonymity) and lists the topics. It also keeps the one-day card that each user
 * fills in and the likes between cards, and the official brands and articles (their comments are threads of
 * the square's comment endpoints, commentType 2). Seed: stubs/backend/discover.json (the official pictures,
 * brands and articles, and the labels of the one-day card).
 */
package backend;

import backend.BackendServer.ApiError;
import backend.HomeFeedEndpoints.Comment;
import backend.HomeFeedEndpoints.Dynamic;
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
import java.util.stream.Collectors;

class DiscoverEndpoints {

    static final File SEED = new File(BackendServer.SEED.getParentFile(), "discover.json");
    static final int ERROR_NOT_FOUND = HomeFeedEndpoints.ERROR_NOT_FOUND;
    static final int ERROR_REFUSED = HomeFeedEndpoints.ERROR_REFUSED;
    /** hideState of a topic or comment: 1 shown under the author's name, 2 anonymous. */
    static final int SHOWN = 1;
    static final int ANONYMOUS = 2;
    static final String ANONYMOUS_NAME = "匿名用户";
    /** commentType of an article's comments (DiscoverDetailActivityVM). */
    static final int ARTICLE = 2;
    /** commentType of the message board's comments (NoClickMeActivityVM), all under commonId 0. */
    static final int BOARD = 3;
    /** Pass-status of a published writing (MapDynamicPublishSuccessModel): 2 passed. */
    static final int PASSED = 2;

    /** What a topic has beyond a dynamic. */
    static class Topic {
        String title;
        volatile int hideState = SHOWN;
    }

    /** A user's one-day card: its text and the ids of the labels picked. */
    static class Card {
        String content = "";
        List<String> selectLabels = new ArrayList<>();
        List<String> descriptionLabels = new ArrayList<>();
    }

    static class State {
        final Map<Long, Topic> topics = new ConcurrentHashMap<>();
        /** Anonymity of topic comments by comment id (comments themselves are the home feed's). */
        final Map<Long, Integer> commentHide = new ConcurrentHashMap<>();
        /** The pictures (their addresses) sent with topic comments, by comment id. */
        final Map<Long, JSONArray> commentImages = new ConcurrentHashMap<>();
        String officialPicture;
        String brandPicture;
        final List<JSONObject> brands = new ArrayList<>();
        final List<JSONObject> articles = new ArrayList<>();
        final List<JSONObject> selectLabels = new ArrayList<>();
        final List<JSONObject> descriptionLabels = new ArrayList<>();
        final Map<Long, Card> cards = new ConcurrentHashMap<>();
        /** The swipe-card photo that each user uploaded (its stored address). */
        final Map<Long, String> cardPhotos = new ConcurrentHashMap<>();
        /** The users that liked each user's card. */
        final Map<Long, Set<Long>> cardLikes = new ConcurrentHashMap<>();
        /** The message board's pictures (url, width, height). */
        final List<JSONObject> boardPictures = new ArrayList<>();
    }

    /**
     * The talents (users certified for a skill): all of them with their skills, a page at a time, and up to three
     * that the caller does not follow yet, with their skills as the label.
     */
    private static void registerTalents(BackendServer server) {
        Store store = server.store;
        server.on("user/allSkillList", (body, user) -> {
            JSONArray list = new JSONArray();
            for (User talent : HomeFeedEndpoints.page(talents(store), body)) {
                JSONArray skills = new JSONArray();
                for (Object o : TalentEndpoints.skills(store, talent.userId)) {
                    JSONObject skill = (JSONObject) o;
                    JSONObject row = new JSONObject();
                    row.put("videoId", skill.getLongValue("skillAuId"));
                    row.put("videoCover", skill.getString("picture"));
                    row.put("skillName", skill.getString("skillName"));
                    skills.add(row);
                }
                JSONObject row = new JSONObject();
                row.put("userId", talent.userId);
                row.put("nick", talent.nick);
                row.put("avatar", talent.icon);
                row.put("sex", talent.sex);
                row.put("tagLabel", Store.ageLabel(talent.birthday));
                row.put("userType", 1);
                row.put("skills", skills);
                row.put("video", true);
                row.put("picList", new JSONArray());
                list.add(row);
            }
            return list;
        });
        server.on("find/recommendInterestUser", (body, user) -> {
            JSONArray list = new JSONArray();
            for (User talent : talents(store)) {
                if (list.size() < 3 && (user == null || talent.userId != user.userId && !HomeFeedEndpoints.follows(store, user, talent.userId))) {
                    JSONObject row = new JSONObject();
                    row.put("userId", talent.userId);
                    row.put("userName", talent.nick);
                    row.put("avatar", talent.icon);
                    row.put("label", TalentEndpoints.skills(store, talent.userId).stream()
                            .map(o -> ((JSONObject) o).getString("skillName")).collect(Collectors.joining(" ")));
                    list.add(row);
                }
            }
            return list;
        });
    }

    private static List<User> talents(Store store) {
        return store.users.values().stream().filter(u -> !TalentEndpoints.skills(store, u.userId).isEmpty())
                .sorted(java.util.Comparator.comparingLong(u -> u.userId)).collect(Collectors.toList());
    }

    static void register(BackendServer server) {
        Store store = server.store;
        State state = new State();
        if (SEED.isFile()) {
            try {
                JSONObject seed = FileEndpoints.readSeed(store, SEED);
                state.officialPicture = seed.getString("officialPicture");
                state.brandPicture = seed.getString("brandPicture");
                state.brands.addAll(seed.getJSONArray("brands").toJavaList(JSONObject.class));
                state.articles.addAll(seed.getJSONArray("articles").toJavaList(JSONObject.class));
                state.selectLabels.addAll(seed.getJSONArray("cardLabels").toJavaList(JSONObject.class));
                state.descriptionLabels.addAll(seed.getJSONArray("cardDescriptions").toJavaList(JSONObject.class));
                state.boardPictures.addAll(seed.getJSONArray("boardPictures").toJavaList(JSONObject.class));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }

        server.on("mapWriting/publishWriting", (body, user) -> {
            HomeFeedEndpoints.login(user);
            String title = body.getString("title");
            String content = body.getString("content");
            if (title == null || title.trim().isEmpty() || content == null || content.trim().isEmpty()) {
                throw new ApiError(ERROR_REFUSED, "标题和内容不能为空");
            }
            Dynamic d = new Dynamic();
            d.id = store.nextId.getAndIncrement();
            d.userId = user.userId;
            d.content = content;
            d.themeId = body.getLongValue("themeId");
            JSONArray images = body.getJSONArray("images");
            if (images != null) {
                d.images.addAll(images.toJavaList(String.class));
            }
            d.subType = d.images.isEmpty() ? 0 : 1;
            d.createTime = HomeFeedEndpoints.now();
            Topic topic = new Topic();
            topic.title = title;
            topic.hideState = body.getIntValue("hideState") == ANONYMOUS ? ANONYMOUS : SHOWN;
            state.topics.put(d.id, topic);
            store.dynamics.put(d.id, d);
            JSONObject data = new JSONObject();
            data.put("pushStatus", PASSED);
            return new BackendServer.Answer("发布成功", data);
        });
        // topState 0: newest first; 1: hot, the most liked and commented first.
        server.on("mapWriting/listWriting", (body, user) -> {
            List<Dynamic> all = topics(store, state);
            Collections.reverse(all);
            if (body.getIntValue("topState") == 1) {
                all.sort(Comparator.comparingInt((Dynamic d) -> d.praisedBy.size() + d.comments.size()).reversed());
            }
            JSONArray list = new JSONArray();
            for (Dynamic d : page(all, body)) {
                list.add(listItem(store, state, d, user));
            }
            return list;
        });
        server.on("mapWriting/queryWritingInfo", (body, user) -> details(store, state, topic(store, state, body.getLongValue("id")), user, body));
        server.on("mapWriting/queryDynamicInfo", (body, user) -> details(store, state, topic(store, state, body.getLongValue("id")), user, body));
        server.on("mapComment/queryCommentInfo", (body, user) -> {
            long id = body.getLongValue("id");
            for (Dynamic d : topics(store, state)) {
                for (Comment c : d.comments) {
                    if (c.id == id) {
                        return card(store, state, d, c);
                    }
                }
            }
            throw new ApiError(ERROR_NOT_FOUND, "评论不存在");
        });
        // A comment on a topic keeps its anonymity and pictures, and is answered with the comment it lies under as the
        // topic lists it: itself, or the comment it replies to with its replies.
        store.topicComment = (body, c) -> {
            Dynamic d = store.dynamics.get(body.getLongValue("targetId"));
            if (!state.topics.containsKey(d.id)) {
                return null;
            }
            state.commentHide.put(c.id, body.getIntValue("hideState") == ANONYMOUS ? ANONYMOUS : SHOWN);
            state.commentImages.put(c.id, body.getJSONArray("images") == null ? new JSONArray() : body.getJSONArray("images"));
            return listed(store, state, d, d.comments.stream().filter(o -> o.id == c.parentId).findFirst().orElse(c));
        };
        server.on("mapWriting/removeHide", (body, user) -> {
            HomeFeedEndpoints.login(user);
            Dynamic d = topic(store, state, body.getLongValue("id"));
            if (d.userId != user.userId) {
                throw new ApiError(ERROR_REFUSED, "只能取消自己话题的匿名");
            }
            state.topics.get(d.id).hideState = SHOWN;
            return new BackendServer.Answer("已取消匿名", null);
        });
        server.on("mapComment/removeHide", (body, user) -> {
            HomeFeedEndpoints.login(user);
            long id = body.getLongValue("id");
            for (Dynamic d : topics(store, state)) {
                for (Comment c : d.comments) {
                    if (c.id == id) {
                        if (c.userId != user.userId) {
                            throw new ApiError(ERROR_REFUSED, "只能取消自己评论的匿名");
                        }
                        state.commentHide.put(c.id, SHOWN);
                        return new BackendServer.Answer("已取消匿名", null);
                    }
                }
            }
            throw new ApiError(ERROR_NOT_FOUND, "评论不存在");
        });
        server.on("mpActive/queryOfficialPicture", (body, user) -> {
            JSONObject data = new JSONObject();
            data.put("officialPicture", state.officialPicture);
            return data;
        });

        // The official brands, 20 to a page (currentPage from 1), under the page's picture.
        server.on("discover/OfficialBrandList", (body, user) -> {
            JSONObject paging = new JSONObject();
            paging.put("pageIndex", body.getIntValue("currentPage"));
            JSONObject data = new JSONObject();
            data.put("staticPicture", state.brandPicture);
            data.put("list", page(state.brands, paging));
            return data;
        });
        // The articles of a topic, with the number of comments each has.
        server.on("discover/articleList", (body, user) -> {
            long topicId = body.getLongValue("topicId");
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject article : state.articles) {
                if (article.getLongValue("topicId") == topicId) {
                    JSONObject row = new JSONObject(article);
                    List<?> comments = SquareEndpoints.state(store).threads.get(ARTICLE + ":" + article.getLongValue("articleId"));
                    row.put("commentCount", comments == null ? 0 : comments.size());
                    list.add(row);
                }
            }
            JSONObject data = new JSONObject();
            data.put("list", page(list, body));
            return data;
        });
        SquareEndpoints.state(store).commentTargets.put(ARTICLE, id -> state.articles.stream()
                .anyMatch(a -> a.getLongValue("articleId") == id) ? 0L : null);

        // The swipe-card photo: the address of a file the user stored first (FileEndpoints).
        registerTalents(server);
        server.on("discover/messageBoardPicture", (body, user) -> {
            JSONObject data = new JSONObject();
            data.put("list", new JSONArray(new ArrayList<>(state.boardPictures)));
            return data;
        });
        SquareEndpoints.state(store).commentTargets.put(BOARD, id -> id == 0 ? 0L : null);
        server.on("side/uploadImg", (body, user) -> {
            HomeFeedEndpoints.login(user);
            String url = body.getString("bomburl");
            String key = url == null ? "" : url.replaceFirst("^.*?" + FileEndpoints.STORE_PATH, "");
            if (!store.files.containsKey(key)) {
                throw new ApiError(ERROR_NOT_FOUND, "图片不存在");
            }
            state.cardPhotos.put(user.userId, url);
            return "success";
        });
        server.on("side/getUserBombUrl", (body, user) -> {
            HomeFeedEndpoints.login(user);
            String url = state.cardPhotos.get(user.userId);
            if (url == null) {
                throw new ApiError(ERROR_NOT_FOUND, "还没有上传照片");
            }
            return url;
        });
        server.on("oneday/getMyCardData", (body, user) -> {
            HomeFeedEndpoints.login(user);
            Card card = state.cards.getOrDefault(user.userId, new Card());
            JSONObject data = new JSONObject();
            data.put("content", card.content);
            data.put("selectLabel", labels(state.selectLabels, card.selectLabels));
            data.put("descriptionLabel", labels(state.descriptionLabels, card.descriptionLabels));
            return data;
        });
        server.on("oneday/myCard", (body, user) -> {
            HomeFeedEndpoints.login(user);
            String content = body.getString("content");
            List<String> select = ids(body.getJSONArray("selectLabelId"));
            List<String> description = ids(body.getJSONArray("descriptionLabelId"));
            if (content == null || content.trim().length() < 10) {
                throw new ApiError(ERROR_REFUSED, "填写的内容不能少于10个字");
            }
            if (select.isEmpty() || select.size() > 2 || description.size() > 2) {
                throw new ApiError(ERROR_REFUSED, "标签需选择1到2个");
            }
            if (!known(state.selectLabels, select) || !known(state.descriptionLabels, description)) {
                throw new ApiError(ERROR_NOT_FOUND, "标签不存在");
            }
            Card card = new Card();
            card.content = content;
            card.selectLabels = select;
            card.descriptionLabels = description;
            state.cards.put(user.userId, card);
            return "success";
        });
        // type 1 likes the target user's card, any other type takes the like back.
        server.on("oneday/likeOrNoLike", (body, user) -> {
            HomeFeedEndpoints.login(user);
            User target = HomeFeedEndpoints.user(store, body.getLongValue("targetUserId"));
            Set<Long> likes = state.cardLikes.computeIfAbsent(target.userId, id -> ConcurrentHashMap.newKeySet());
            if (body.getIntValue("type") == 1) {
                likes.add(user.userId);
            } else {
                likes.remove(user.userId);
            }
            return "success";
        });
        server.on("oneday/getLikeList", (body, user) -> {
            HomeFeedEndpoints.login(user);
            JSONArray list = new JSONArray();
            for (long id : state.cardLikes.getOrDefault(user.userId, Collections.emptySet())) {
                User u = store.users.get(id);
                Card card = state.cards.getOrDefault(id, new Card());
                JSONObject row = new JSONObject();
                row.put("userId", u.userId);
                row.put("nick", u.nick);
                row.put("avatar", u.icon);
                row.put("sex", u.sex);
                row.put("tagLabel", Store.ageLabel(u.birthday));
                row.put("userLabel", names(state.selectLabels, card.selectLabels));
                list.add(row);
            }
            return list;
        });
    }

    private static List<Dynamic> topics(Store store, State state) {
        return store.dynamics.values().stream().filter(d -> state.topics.containsKey(d.id)).collect(Collectors.toList());
    }

    private static Dynamic topic(Store store, State state, long id) throws ApiError {
        Dynamic d = store.dynamics.get(id);
        if (d == null || !state.topics.containsKey(id)) {
            throw new ApiError(ERROR_NOT_FOUND, "话题不存在或已删除");
        }
        return d;
    }

    /** The page that pageIndex (from 1) and pageSize (20 if not sent) pick out of the list. */
    private static <T> List<T> page(List<T> all, JSONObject body) {
        int size = body.getIntValue("pageSize") > 0 ? body.getIntValue("pageSize") : 20;
        int from = (Math.max(1, body.getIntValue("pageIndex")) - 1) * size;
        return from >= all.size() ? Collections.emptyList() : all.subList(from, Math.min(all.size(), from + size));
    }

    /** The list layout of a topic: 1 text only, 2 one picture, 3 two or three pictures, 4 more. */
    private static int showType(Dynamic d) {
        int n = d.images.size();
        return n == 0 ? 1 : n == 1 ? 2 : n <= 3 ? 3 : 4;
    }

    /** A topic row (TopicCommunityListModel). */
    private static JSONObject listItem(Store store, State state, Dynamic d, User viewer) {
        Topic topic = state.topics.get(d.id);
        User author = store.users.get(d.userId);
        JSONObject item = new JSONObject();
        item.put("id", d.id);
        item.put("showType", showType(d));
        item.put("createTimeStr", d.createTime);
        item.put("praiseNum", d.praisedBy.size());
        item.put("praiseState", viewer != null && d.praisedBy.contains(viewer.userId) ? 1 : 0);
        item.put("commentNum", d.comments.size());
        item.put("title", topic.title);
        item.put("userId", d.userId);
        item.put("hideState", topic.hideState);
        item.put("userNickName", topic.hideState == ANONYMOUS ? ANONYMOUS_NAME : author.nick);
        item.put("userAvatar", topic.hideState == ANONYMOUS ? store.defaultIcon : author.icon);
        item.put("images", d.images);
        item.put("themeId", d.themeId);
        item.put("theme", themeName(store, d.themeId));
        return item;
    }

    /** A topic with one page of its comments (TopicDetailsModel). */
    private static JSONObject details(Store store, State state, Dynamic d, User viewer, JSONObject body) {
        Topic topic = state.topics.get(d.id);
        User author = store.users.get(d.userId);
        JSONObject data = new JSONObject();
        data.put("id", d.id);
        data.put("userId", d.userId);
        data.put("userNickName", author.nick);
        data.put("userIcon", author.icon);
        data.put("sex", author.sex);
        data.put("hideState", topic.hideState);
        data.put("anonymousName", ANONYMOUS_NAME);
        data.put("anonymousIcon", store.defaultIcon); // an anonymous author shows the default avatar
        data.put("title", topic.title);
        data.put("content", d.content);
        data.put("createTime", d.createTime);
        data.put("praiseNum", d.praisedBy.size());
        data.put("praiseState", viewer != null && d.praisedBy.contains(viewer.userId) ? 1 : 0);
        data.put("themeId", d.themeId);
        data.put("theme", themeName(store, d.themeId));
        data.put("subType", d.subType);
        data.put("images", d.images);
        JSONArray pictures = new JSONArray();
        for (String url : d.images) {
            JSONObject p = new JSONObject();
            p.put("url", url);
            pictures.add(p);
        }
        data.put("dynamicImages", pictures);
        List<Comment> top = d.comments.stream().filter(c -> c.parentId == 0).collect(Collectors.toList());
        data.put("commentNum", top.size());
        JSONArray comments = new JSONArray();
        for (Comment c : page(top, body)) {
            comments.add(listed(store, state, d, c));
        }
        data.put("commentList", comments);
        return data;
    }

    /** A comment as the topic lists it, with its replies (TopicDetailsCommentModel). */
    private static JSONObject listed(Store store, State state, Dynamic d, Comment c) {
        JSONObject row = comment(store, state, c);
        List<Comment> replies = d.comments.stream().filter(r -> r.parentId == c.id).collect(Collectors.toList());
        row.put("commentNum", replies.size());
        JSONArray replyList = new JSONArray();
        for (Comment r : replies) {
            replyList.add(reply(store, state, c, r));
        }
        row.put("replyList", replyList);
        return row;
    }

    /** A comment with its replies (TopicCardDetailsModel). */
    private static JSONObject card(Store store, State state, Dynamic d, Comment c) {
        JSONObject data = comment(store, state, c);
        data.put("id", String.valueOf(c.id));
        data.put("userId", String.valueOf(c.userId));
        JSONArray replies = new JSONArray();
        for (Comment r : d.comments) {
            if (r.parentId == c.id) {
                JSONObject row = reply(store, state, c, r);
                row.put("id", String.valueOf(r.id));
                row.put("userId", String.valueOf(r.userId));
                replies.add(row);
            }
        }
        data.put("replyList", replies);
        return data;
    }

    private static JSONObject comment(Store store, State state, Comment c) {
        User author = store.users.get(c.userId);
        JSONObject row = new JSONObject();
        row.put("id", c.id);
        row.put("userId", c.userId);
        row.put("userNickName", author.nick);
        row.put("userIcon", author.icon);
        row.put("content", c.content);
        row.put("createTime", c.createTime);
        row.put("hideState", state.commentHide.getOrDefault(c.id, SHOWN));
        row.put("anonymousName", ANONYMOUS_NAME);
        row.put("anonymousIcon", store.defaultIcon);
        row.put("images", state.commentImages.getOrDefault(c.id, new JSONArray()));
        return row;
    }

    private static JSONObject reply(Store store, State state, Comment to, Comment r) {
        JSONObject row = comment(store, state, r);
        row.put("commentedId", to.userId);
        row.put("commentedNickName", store.users.get(to.userId).nick);
        row.put("commentedAnonymousName", ANONYMOUS_NAME);
        row.put("commentedHideState", state.commentHide.getOrDefault(to.id, SHOWN));
        return row;
    }

    private static String themeName(Store store, long themeId) {
        return store.themes.stream().filter(t -> t.getLongValue("id") == themeId).map(t -> t.getString("name"))
                .findFirst().orElse(null);
    }

    private static List<String> ids(JSONArray array) {
        return array == null ? new ArrayList<>() : array.toJavaList(String.class);
    }

    private static boolean known(List<JSONObject> labels, List<String> ids) {
        return labels.stream().map(l -> l.getString("labelId")).collect(Collectors.toSet()).containsAll(ids);
    }

    /** The labels (OnedayLabelModel), each marked isSelect 1 when the user picked it. */
    private static JSONArray labels(List<JSONObject> labels, List<String> picked) {
        JSONArray list = new JSONArray();
        for (JSONObject label : labels) {
            JSONObject row = new JSONObject(label);
            row.put("isSelect", picked.contains(label.getString("labelId")) ? 1 : 0);
            list.add(row);
        }
        return list;
    }

    private static List<String> names(List<JSONObject> labels, List<String> picked) {
        return labels.stream().filter(l -> picked.contains(l.getString("labelId"))).map(l -> l.getString("labelName"))
                .collect(Collectors.toList());
    }
}
