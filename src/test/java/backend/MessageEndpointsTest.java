package backend;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Test;

public class MessageEndpointsTest {

    private final ApiClient api = new ApiClient();

    @After
    public void stop() {
        api.stop();
    }

    @Test
    public void commentOnADynamicReachesItsAuthorsInteractionMessages() throws Exception {
        String author = api.login("13800000001").getString("token");
        String reader = api.login("13800000002").getString("token");
        String id = api.call(author, "mapWriting/publishDynamic", "{\"content\":\"晚霞\",\"subType\":\"0\"}")
                .getJSONObject("data").getString("actionId");
        api.call(reader, "mapComment/insert", "{\"targetId\":\"" + id + "\",\"content\":\"真美\",\"commentId\":0}");

        JSONObject message = api.call(author, "newTwoMessage/listInteractionMessage", "{\"currentPage\":1}")
                .getJSONArray("data").getJSONObject(0);
        assertEquals(HomeFeedEndpoints.MESSAGE_COMMENT, message.getIntValue("messageType"));
        assertEquals("真美", message.getString("messageContent"));
        assertEquals(id, message.getString("targetId"));
    }

    @Test
    public void applicantJoinsTheGroupOnceTheOwnerAgrees() throws Exception {
        String owner = api.login("13800000001").getString("token");
        JSONObject applicant = api.login("13800000002");
        long groupId = api.call(owner, "message/addGroup", "{\"groupName\":\"周末爬山\"}").getLongValue("data");
        api.call(applicant.getString("token"), "message/userApplyJoinGroup", "{\"groupId\":" + groupId + "}");
        assertEquals(0, api.call(applicant.getString("token"), "message/groupList", "{}").getJSONObject("data")
                .getJSONArray("groupInfoVoList").size());

        JSONObject application = api.call(owner, "newTwoMessage/getSystemMessageList", "{\"currentPage\":1}")
                .getJSONArray("data").getJSONObject(0);
        assertEquals(applicant.getLongValue("userId"), application.getLongValue("userId"));
        api.call(owner, "message/masterCheckUserJoinGroup",
                "{\"groupId\":" + groupId + ",\"beUserId\":" + application.getLongValue("userId") + ",\"joinState\":0}");

        assertEquals("周末爬山", api.call(applicant.getString("token"), "message/groupList", "{}").getJSONObject("data")
                .getJSONArray("groupInfoVoList").getJSONObject(0).getString("groupName"));
    }
}
