/*
 * Builds the CmdType 0 call signal and, unlike its siblings, creates the session key itself from
 * both phones and the current time. getTimestamp exposes that key so the later signals of the same
 * call can be given it. getMessage addresses the content to bePhone.
 */
package cn.welbenix.mapgo.im;

import cn.jpush.im.android.api.content.CustomContent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;

public class RequestRTC {

    private CustomContent customContent = new CustomContent();
    private String mPhone;
    private String bePhone;
    private int type;
    private String timestamp;

    public RequestRTC(String mPhone, String bePhone, int type) {
        this.mPhone = mPhone;
        this.bePhone = bePhone;
        this.type = type;
        initCustom();
    }
    
    private void initCustom() {
        long currentTimeMillis = System.currentTimeMillis();
        // Example: mPhone "100", bePhone "200" and time 12345 ms give "100_200_12345"; a null
        // phone appears as "null" in the key.
        timestamp = mPhone + "_" + bePhone + "_" + String.valueOf(currentTimeMillis);
        customContent.setNumberValue("customMsgType", 2);
        customContent.setNumberValue("VideoChatSelectType", type);
        customContent.setNumberValue("CmdType", 0);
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

    public String getTimestamp(){
        return timestamp;
    }

    public Message getMessage(){
        Conversation conversation = Conversation.createSingleConversation(bePhone);
        // Null when no conversation can be made.
        if(conversation!=null) return conversation.createSendMessage(customContent);
        return null;
    }
}
