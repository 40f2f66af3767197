/*
 * Same pattern as the other call-signal builders in this package but with CmdType 4: fixed keys
 * are written once in the constructor, optional keys come through the setters, and getMessage
 * targets a single conversation with bePhone.
 */
package cn.welbenix.mapgo.im;

import cn.jpush.im.android.api.content.CustomContent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;

public class BusyRTC {

    private CustomContent customContent = new CustomContent();
    private String mPhone;
    private String bePhone;
    private int type;
    /**
     * The session key is taken as given, not generated; RequestRTC is where one is built.
     */
    private String timestamp;

    public BusyRTC(String mPhone, String bePhone, int type, String timestamp) {
        this.mPhone = mPhone;
        this.bePhone = bePhone;
        this.type = type;
        this.timestamp = timestamp;
        // Must stay last, because initCustom reads type and timestamp.
        initCustom();
    }

    private void initCustom() {
        customContent.setNumberValue("customMsgType", 2);
        customContent.setNumberValue("VideoChatSelectType", type);
        customContent.setNumberValue("CmdType", 4);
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
        // A null conversation gives a null message.
        if(conversation!=null) return conversation.createSendMessage(customContent);
        return null;
    }
}
