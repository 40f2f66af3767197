// Stand-in for the WtLogin (QQ sign-in) SDK (oicq.wlogin_sdk), which no registry serves: where the
// SDK sends its log.
package oicq.wlogin_sdk.tools;

import org.json.JSONObject;

public interface LogCallBack {

    void OnLog(String tag, String content);

    void OnLog(String json);

    void OnLog(JSONObject json);
}
