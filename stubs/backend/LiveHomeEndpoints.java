/*
 * Backend stand-in: the Live tab's first screen. Its topics, and each topic's banners and
 * rooms: the rooms that anchors started (LiveEndpoints), a page of them at a time. A topic's banners are the ones
 * its operator set (Store.liveBanners), none by default.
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
            JSONObject banners = store.liveBanners.getOrDefault(topicId, new JSONObject());
            for (String list : new String[] {"bannerList", "midBannerList1", "midBannerList2"}) {
                data.put(list, banners.getOrDefault(list, new JSONArray()));
            }
            data.put("roomInfoList", LiveEndpoints.rows(store, HomeFeedEndpoints.page(LiveEndpoints.listed(store, topicId), body)));
            return data;
        });
    }
}
