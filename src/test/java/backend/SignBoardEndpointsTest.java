package backend;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

public class SignBoardEndpointsTest {

    private final ApiClient api = new ApiClient();

    @After
    public void stop() {
        api.stop();
    }

    @Test
    public void oneSignInADayStartsTheStreakAndShowsInTheWeeklyReport() throws Exception {
        String token = api.login("13800000001").getString("token");
        assertEquals(BackendServer.OK, api.call(token, "moodSignIn/signIn", "{\"moodId\":\"2\"}").getIntValue("code"));
        assertEquals(SignBoardEndpoints.ERROR_REFUSED, api.call(token, "moodSignIn/signIn", "{\"moodId\":\"1\"}").getIntValue("code"));

        assertEquals(1, api.call(token, "moodSignIn/page", "{}").getJSONObject("data").getIntValue("continuousNum"));
        String today = java.time.LocalDate.now().toString();
        String mood = api.call(token, "moodSignIn/report", "{\"currentPage\":1}").getJSONObject("data").getJSONArray("list")
                .toJavaList(com.alibaba.fastjson.JSONObject.class).stream()
                .filter(day -> today.equals(day.getString("dateTime"))).findFirst().get().getString("moodId");
        assertEquals("2", mood);
    }
}
