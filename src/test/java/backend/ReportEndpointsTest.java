package backend;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

public class ReportEndpointsTest {

    private final ApiClient api = new ApiClient();

    @After
    public void stop() {
        api.stop();
    }

    @Test
    public void aUserIsReportedOncePerReporter() throws Exception {
        String reporter = api.login("13800000001").getString("token");
        long other = api.login("13800000002").getLongValue("userId");
        String report = "{\"type\":1,\"reportId\":" + other + ",\"reason\":\"骚扰\"}";
        assertEquals(BackendServer.OK, api.call(reporter, "mine/report", report).getIntValue("code"));
        assertEquals(ReportEndpoints.ERROR_REFUSED, api.call(reporter, "mine/report", report).getIntValue("code"));
    }
}
