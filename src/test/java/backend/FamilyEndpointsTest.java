package backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Test;

public class FamilyEndpointsTest {

    private final ApiClient api = new ApiClient();

    @After
    public void stop() {
        api.stop();
    }

    @Test
    public void applicantBecomesAMemberOnceTheChiefPasses() throws Exception {
        String chief = api.login("13800000001").getString("token");
        JSONObject user = api.login("13800000002");
        long familyId = api.call(user.getString("token"), "family/familyList", "{\"currentPage\":1,\"key\":\"星光\"}")
                .getJSONArray("data").getJSONObject(0).getLongValue("familyId");
        String apply = "{\"familyId\":" + familyId + ",\"reason\":\"想加入\",\"type\":1}";
        api.call(user.getString("token"), "family/requestIntoFamily", apply);
        assertEquals(FamilyEndpoints.ERROR_REFUSED, api.call(user.getString("token"), "family/requestIntoFamily", apply).getIntValue("code"));
        assertFalse(api.call(user.getString("token"), "family/isActor", "{}").getJSONObject("data").getBooleanValue("hasFamily"));

        JSONObject application = api.call(chief, "family/familyNoticeList", "{\"familyId\":" + familyId + ",\"currentPage\":1}")
                .getJSONArray("data").getJSONObject(0);
        assertEquals(FamilyEndpoints.INFORM_APPLYING, application.getIntValue("type"));
        api.call(chief, "family/confirmIntoFamily", "{\"familyId\":" + familyId + ",\"commonId\":" + application.getLongValue("userId") + ",\"type\":1}");

        assertEquals(FamilyEndpoints.ROLE_MEMBER, api.call(user.getString("token"), "family/familyInfo", "{}").getJSONObject("data").getString("userRole"));
    }
}
