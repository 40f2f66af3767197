package backend;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Test;

public class MineEndpointsTest {

    private final ApiClient api = new ApiClient();

    @After
    public void stop() {
        api.stop();
    }

    @Test
    public void followShowsInTheOtherUsersFansUntilUnfollowed() throws Exception {
        String fan = api.login("13800000002").getString("token");
        JSONObject star = api.login("13800000001");
        String follow = "{\"refUserId\":" + star.getLongValue("userId") + "}";
        String fansOfStar = "{\"type\":1,\"currentPage\":1}";
        assertEquals(BackendServer.OK, api.call(fan, "mine/addFocus", follow).getIntValue("code"));
        assertEquals(MineEndpoints.ERROR_REFUSED, api.call(fan, "mine/addFocus", follow).getIntValue("code"));

        JSONArray fans = api.call(star.getString("token"), "mine/queryFocusList", fansOfStar).getJSONArray("data");
        assertEquals(1, fans.size());
        assertEquals("阿杰", fans.getJSONObject(0).getString("userNickName"));

        api.call(fan, "mine/delFocus", follow);
        assertEquals(0, api.call(star.getString("token"), "mine/queryFocusList", fansOfStar).getJSONArray("data").size());
    }

    @Test
    public void logoutEndsTheSession() throws Exception {
        String token = api.login("13800000001").getString("token");
        assertEquals(0, api.call(token, "login/beforeLoginOut", "{}").getJSONObject("data").getIntValue("isSet"));
        api.call(token, "login/loginOut", "{}");
        assertEquals(MainEndpoints.ERROR_NOT_LOGGED_IN, api.call(token, "user/userInfoAndMoney", "{}").getIntValue("code"));
    }
}
