package backend;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Test;

public class RoomEndpointsTest {

    private final ApiClient api = new ApiClient();

    @After
    public void stop() {
        api.stop();
    }

    @Test
    public void aFamilyAnchorOpensOneRadioRoomThatTheListShows() throws Exception {
        String chief = api.login("13800000001").getString("token");
        JSONObject anchor = api.login("13800000002");
        String token = anchor.getString("token");
        String radio = "{\"roomName\":\"深夜电台\",\"roomType\":0,\"announcement\":\"\"}";
        assertEquals(RoomEndpoints.ERROR_REFUSED, api.call(token, "voiceHall/startRoom", radio).getIntValue("code"));

        api.call(token, "family/requestIntoFamily", "{\"familyId\":9001,\"type\":0}");
        api.call(chief, "family/confirmIntoFamily", "{\"familyId\":9001,\"commonId\":" + anchor.getLongValue("userId") + ",\"type\":1}");
        assertEquals(1, api.call(token, "radioRoom/verifyUser", "{}").getJSONObject("data").getIntValue("isAnchor"));
        long roomId = api.call(token, "voiceHall/startRoom", radio).getJSONObject("data").getLongValue("roomId");
        assertEquals(RoomEndpoints.ERROR_REFUSED, api.call(token, "voiceHall/startRoom", radio).getIntValue("code"));

        JSONArray rooms = api.call(chief, "voiceHall/queryVoiceHallList", "{\"currentPage\":1}").getJSONArray("data");
        assertEquals(1, rooms.size());
        assertEquals(roomId, rooms.getJSONObject(0).getLongValue("roomId"));
    }
}
