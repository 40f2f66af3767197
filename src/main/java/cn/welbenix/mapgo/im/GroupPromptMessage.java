/*
 * Builds a group custom message of customMsgType 3 that carries only promptText, addressed to the
 * group conversation with GroupId.
 */
package cn.welbenix.mapgo.im;

import cn.jpush.im.android.api.content.CustomContent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;

public class GroupPromptMessage {
    private CustomContent customContent = new CustomContent();
    private long GroupId;
    private String promptText;

    public GroupPromptMessage(long GroupId, String promptText) {
        this.GroupId = GroupId;
        this.promptText = promptText;
        // Runs after both fields are set, since it reads promptText.
        initMessage();
    }

    private void initMessage() {
        customContent.setNumberValue("customMsgType", 3);
        customContent.setStringValue("promptText", promptText);
    }

    public Message getMessage(){
        // A null group conversation, which this line does not check, throws NullPointerException.
        return Conversation.createGroupConversation(GroupId).createSendMessage(customContent);
    }
}
