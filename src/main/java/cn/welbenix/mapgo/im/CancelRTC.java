/*
 * Builds the CmdType 1 call signal: customMsgType 2, the chat mode and the supplied session key go
 * into one custom content, callers may add keys, and getMessage addresses it to bePhone.
 */
package cn.welbenix.mapgo.im;

import cn.jpush.im.android.api.content.CustomContent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;

public class CancelRTC {
    private CustomContent customContent = new CustomContent();
    private String mPhone;
    private String bePhone;
    private int type;
    private String timestamp;

    public CancelRTC(String mPhone, String bePhone, int type, String timestamp) {
        this.mPhone = mPhone;
        this.bePhone = bePhone;
        this.type = type;
        this.timestamp = timestamp;
        // Runs after the fields are assigned because initCustom reads type and timestamp.
        initCustom();
    }

    private void initCustom() {
        customContent.setNumberValue("customMsgType", 2);
        customContent.setNumberValue("VideoChatSelectType", type);
        customContent.setNumberValue("CmdType", 1);
        customContent.setStringValue("SessionKey", timestamp);
    }

    public void setStringValue(String key, String value){
        customContent.setStringValue(key,value);
    }

    public void setNumberValue(String key, Number value){
        customContent.setNumberValue(key,value);
    }

    public void setBooleanValue (String key, Boolean value){
        customContent.setBooleanValue(key,value);
    }

    public Message getMessage(){
        // There is no null check here, so if createSingleConversation returns null this line
        // throws a NullPointerException rather than returning null.
        return Conversation.createSingleConversation(bePhone).createSendMessage(customContent);
    }
}
