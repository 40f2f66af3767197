/*
 * Backend stand-in: the Live tab's first screen (job B.9 / 31). Its topics, and each topic's banners and
 * rooms: the rooms that anchors started (LiveEndpoints), a page of them at a time. No banners are set up.
 */
package backend;

import backend.BackendServer.ApiError;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;

class LiveHomeEndpoints {

    static void register(BackendServer server) {
        Store store = server.store;
        server.on("liveRoom/roomTopics", (body, user) -> new JSONArray(new ArrayList<>(store.liveTopics)));
        server.on("liveRoom/roomListByTopic", (body, user) -> {
            int topicId = body.getIntValue("topicId");
            if (store.liveTopics.stream().noneMatch(t -> t.getIntValue("topicId") == topicId)) {
                throw new ApiError(HomeFeedEndpoints.ERROR_NOT_FOUND, "分类不存在");
            }
            JSONObject data = new JSONObject();
            data.put("bannerList", new JSONArray());
            data.put("midBannerList1", new JSONArray());
            data.put("midBannerList2", new JSONArray());
            data.put("roomInfoList", LiveEndpoints.rows(store, HomeFeedEndpoints.page(LiveEndpoints.listed(store, topicId), body)));
            return data;
        });
    }
}
