/*
 * Builds an outgoing JPush IM custom message for a one-to-one video-chat signal. The constructor
 * fills fixed keys (customMsgType 2, CmdType 2) plus the chat mode and the session key, and the
 * setters add further keys. getMessage then wraps everything in a single conversation with
 * bePhone. The sibling classes in this package use the same keys with CmdType 0, 1, 3 and 4.
 */
package cn.welbenix.mapgo.im;

import cn.jpush.im.android.api.content.CustomContent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;

public class AcceptRTC {
    private CustomContent customContent = new CustomContent();
    private String mPhone;
    private String bePhone;
    private int type;
    private String timestamp;

    public AcceptRTC(String mPhone, String bePhone, int type, String timestamp) {
        this.mPhone = mPhone;
        this.bePhone = bePhone;
        this.type = type;
        this.timestamp = timestamp;
        initCustom();
    }

    private void initCustom() {
        customContent.setNumberValue("customMsgType", 2);
        customContent.setNumberValue("VideoChatSelectType", type);
        customContent.setNumberValue("CmdType", 2);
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
        Conversation conversation = Conversation.createSingleConversation(bePhone);
        // Returns null when no conversation can be created, so callers must check the result
        // before sending.
        if(conversation!=null) return conversation.createSendMessage(customContent);
        return null;
    }
}
