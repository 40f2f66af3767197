package backend;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Test;

public class HomeFeedEndpointsTest {

    private final ApiClient api = new ApiClient();

    @After
    public void stop() {
        api.stop();
    }

    @Test
    public void publishedDynamicShowsInFeedAndTakesOneLikePerUser() throws Exception {
        String author = api.login("13800000001").getString("token");
        String reader = api.login("13800000002").getString("token");
        String id = api.call(author, "mapWriting/publishDynamic", "{\"content\":\"雨后的西湖\",\"subType\":\"0\",\"images\":[]}")
                .getJSONObject("data").getString("actionId");

        JSONObject first = api.call(reader, "first/hotRecommend", "{\"currentPage\":1,\"pageSize\":20}").getJSONArray("data").getJSONObject(0);
        assertEquals(id, first.getString("actionId"));
        assertEquals("雨后的西湖", first.getString("content"));

        String like = "{\"praiseType\":\"1\",\"targetId\":\"" + id + "\"}";
        assertEquals(1, api.call(reader, "mapPraise/insert", like).getJSONObject("data").getIntValue("praiseNum"));
        assertEquals(HomeFeedEndpoints.ERROR_REFUSED, api.call(reader, "mapPraise/insert", like).getIntValue("code"));
        assertEquals(1, api.call(reader, "mapWriting/queryDynamicDetail", "{\"dynamicId\":\"" + id + "\"}")
                .getJSONObject("data").getIntValue("praiseState"));
    }
}
