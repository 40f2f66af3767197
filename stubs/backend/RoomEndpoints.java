/*
 * Backend stand-in: voice rooms, browsing and opening them (job F.28). The list of open rooms, the check before
 * entering one, whether the caller may host, opening a radio room (roomType 0) or a chat room (roomType 1,
 * which needs an approved application), and the application to host chat rooms. Applications are reviewed
 * by staff outside the app, so in the stand-in one stays under review.
 */
package backend;

import static backend.HomeFeedEndpoints.follows;
import static backend.HomeFeedEndpoints.login;
import static backend.HomeFeedEndpoints.page;

import backend.BackendServer.ApiError;
import backend.Store.User;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

class RoomEndpoints {

    static final int ERROR_NOT_FOUND = HomeFeedEndpoints.ERROR_NOT_FOUND;
    static final int ERROR_REFUSED = HomeFeedEndpoints.ERROR_REFUSED;
    static final int RADIO_ROOM = 0;
    static final int CHAT_ROOM = 1;
    /** Status of an application to host (CreateRadioVM): none, under review, approved. */
    static final int NOT_APPLIED = -1;
    static final int REVIEWING = 0;
    static final int APPROVED = 1;

    static class Room {
        long id;
        long anchorId;
        String name;
        String announcement;
        String background;
        int type;
        final Set<Long> viewers = ConcurrentHashMap.newKeySet();
    }

    static void register(BackendServer server) {
        Store store = server.store;
        server.on("voiceHall/queryVoiceHallList", (body, user) -> list(store, body, null));
        server.on("radioRoom/roomList", (body, user) -> list(store, body, RADIO_ROOM));
        // Whether the caller may open a radio room: the anchors of the stand-in's families may.
        server.on("radioRoom/verifyUser", (body, user) -> {
            login(user);
            JSONObject data = new JSONObject();
            data.put("isAnchor", FamilyEndpoints.isAnchor(store, user) ? 1 : 0);
            return data;
        });
        server.on("radioRoom/enterRoomBefore", (body, user) -> {
            login(user);
            Room room = store.rooms.get(body.getLongValue("roomId"));
            if (room == null) {
                throw new ApiError(ERROR_NOT_FOUND, "房间已关闭");
            }
            return room(store, room, user);
        });
        server.on("voiceHall/queryApplication", (body, user) -> {
            login(user);
            int roomType = body.getIntValue("roomType");
            JSONObject data = new JSONObject();
            data.put("roomType", roomType);
            data.put("status", applications(store, user).getOrDefault(roomType, NOT_APPLIED));
            return data;
        });
        server.on("voiceHall/applicationAnchor", (body, user) -> {
            login(user);
            int roomType = body.getIntValue("roomType");
            Integer status = applications(store, user).putIfAbsent(roomType, REVIEWING);
            if (status != null) {
                throw new ApiError(ERROR_REFUSED, status == APPROVED ? "你已经可以开启聊天室了" : "申请审核中，请耐心等待");
            }
            JSONObject data = new JSONObject();
            data.put("roomType", roomType);
            data.put("status", REVIEWING);
            return data;
        });
        server.on("voiceHall/startRoom", (body, user) -> {
            login(user);
            int type = body.getIntValue("roomType");
            if (type == CHAT_ROOM ? applications(store, user).getOrDefault(CHAT_ROOM, NOT_APPLIED) != APPROVED : !FamilyEndpoints.isAnchor(store, user)) {
                throw new ApiError(ERROR_REFUSED, "你还没有开启该房间的权限");
            }
            String name = body.getString("roomName");
            if (name == null || name.trim().isEmpty()) {
                throw new ApiError(ERROR_REFUSED, "请输入房间名称");
            }
            synchronized (store.rooms) {
                if (store.rooms.values().stream().anyMatch(r -> r.anchorId == user.userId)) {
                    throw new ApiError(ERROR_REFUSED, "你已经开了一个房间");
                }
                Room room = new Room();
                room.id = store.nextId.getAndIncrement();
                room.anchorId = user.userId;
                room.name = name.trim();
                room.announcement = body.getString("announcement");
                room.background = body.getString("background");
                room.type = type;
                store.rooms.put(room.id, room);
                return room(store, room, user);
            }
        });
    }

    private static Map<Integer, Integer> applications(Store store, User user) {
        return store.hostApplications.computeIfAbsent(user.userId, id -> new ConcurrentHashMap<>());
    }

    /** Open rooms (RoomListModel), the busiest first; type null for every type. */
    private static JSONArray list(Store store, JSONObject body, Integer type) {
        List<Room> rooms = store.rooms.values().stream().filter(r -> type == null || r.type == type)
                .sorted((a, b) -> b.viewers.size() - a.viewers.size()).collect(Collectors.toList());
        JSONArray list = new JSONArray();
        for (Room r : page(new ArrayList<>(rooms), body)) {
            User anchor = store.users.get(r.anchorId);
            JSONObject row = new JSONObject();
            row.put("roomId", r.id);
            row.put("showRoomId", r.id);
            row.put("roomName", r.name);
            row.put("roomType", r.type);
            row.put("roomHot", r.viewers.size());
            row.put("background", r.background);
            row.put("anchorId", r.anchorId);
            row.put("nick", anchor.nick);
            row.put("avatarPath", anchor.icon);
            list.add(row);
        }
        return list;
    }

    /** A room as the caller enters it (RadioRoomModel). The stand-in has no chat group or voice channel for it. */
    private static JSONObject room(Store store, Room r, User viewer) {
        User anchor = store.users.get(r.anchorId);
        JSONObject data = new JSONObject();
        data.put("roomId", r.id);
        data.put("showRoomId", r.id);
        data.put("roomName", r.name);
        data.put("roomType", r.type);
        data.put("announcement", r.announcement);
        data.put("background", r.background);
        data.put("anchorId", r.anchorId);
        data.put("nick", anchor.nick);
        data.put("avatarPath", anchor.icon);
        data.put("isCompere", r.anchorId == viewer.userId ? 1 : 0);
        data.put("isFocus", follows(store, viewer, r.anchorId) ? 1 : 0);
        data.put("queueIndex", 0);
        data.put("queueNum", 0);
        return data;
    }
}
