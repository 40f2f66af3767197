/*
 * Public-field holder for a call request: two user tokens, three group ids, the channel type and a
 * talent phone that may be null.
 */
package cn.welbenix.mapgo.model.flashchat;

public class FlashChatCallRequestModel {

    public String userToken;
    public String beUserToken;
    public String newGroupId;
    public String beforeUserGroupId;
    public String beforeTalentGroupId;
    //0video 1audio
    public int channelId;
    //语音显示手机号，视频不显示，null
    public String talentPhone;
}
