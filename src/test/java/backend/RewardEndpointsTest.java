package backend;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

public class RewardEndpointsTest {

    private final ApiClient api = new ApiClient();

    @After
    public void stop() {
        api.stop();
    }

    @Test
    public void tipTakesTheGiftsCoinsAndIsRefusedBeyondTheBalance() throws Exception {
        String fan = api.login("13800000002").getString("token");
        long star = api.login("13800000001").getLongValue("userId");
        long before = api.call(fan, "reward/V3_1_0_configList", "{}").getJSONObject("data").getLongValue("bubbleAmount");

        String rose = "{\"rewardId\":2,\"channel\":1,\"beRewardUserId\":" + star + "}";
        assertEquals(String.valueOf(before - 10), api.call(fan, "reward/doReward", rose).getJSONObject("data").getString("totalAmount"));
        String car = "{\"rewardId\":3,\"channel\":1,\"beRewardUserId\":" + star + "}";
        assertEquals(RewardEndpoints.ERROR_NOT_ENOUGH_COINS, api.call(fan, "reward/doReward", car).getIntValue("code"));
        assertEquals("10", api.call(fan, "user/getUserInfo", "{\"beUserId\":" + star + "}").getJSONObject("data").getString("receive"));
    }
}
