/*
 * Builds the CmdType 3 call signal, which carries the usual customMsgType 2, chat mode and session
 * key and also the chat duration string under BubbleVideoChatDuration. The content is filled once
 * in the constructor, and setters can add keys before getMessage wraps it for a single
 * conversation with bePhone.
 */
package cn.welbenix.mapgo.im;

import cn.jpush.im.android.api.content.CustomContent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;

public class FinishRTC {

    private CustomContent customContent = new CustomContent();
    private String mPhone;
    private String bePhone;
    private int type;
    private String timestamp;
    /**
     * Passed through as a string; no format is enforced or computed here.
     */
    private String videoChatDuration;

    public FinishRTC(String mPhone, String bePhone, int type, String timestamp, String videoChatDuration) {
        this.mPhone = mPhone;
        this.bePhone = bePhone;
        this.type = type;
        this.timestamp = timestamp;
        this.videoChatDuration = videoChatDuration;
        initCustom();
    }

    private void initCustom() {
        customContent.setNumberValue("customMsgType", 2);
        customContent.setNumberValue("VideoChatSelectType", type);
        customContent.setNumberValue("CmdType", 3);
        customContent.setStringValue("BubbleVideoChatDuration", videoChatDuration);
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
        // No null check: a null conversation throws NullPointerException here.
        return Conversation.createSingleConversation(bePhone).createSendMessage(customContent);
    }
}
