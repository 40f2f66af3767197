/*
 * Replaces cn.jpush.im.android.api.model.Message of the JMessage IM SDK (cn.jpush.im, the customised build the app uses), which no registry serves.
 */
package cn.jpush.im.android.api.model;

import java.util.List;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.api.BasicCallback;

/**
 * Stand-in for JMessage's Message: one message as its owner's conversation holds it (a sent
 * message and each received copy are separate objects with their own local ids, sharing the
 * server id).
 */
public class Message {
    private final int id;
    private final Conversation conversation;
    private final UserInfo fromUser;
    private final MessageDirect direct;
    private final long createTime;
    private MessageContent content;
    private MessageStatus status;
    private long serverMessageId;
    private int unreceiptCnt;
    private boolean atAll;
    private List<UserInfo> atList;
    private BasicCallback onSendCompleteCallback;

    public Message(int id, Conversation conversation, UserInfo fromUser, MessageDirect direct,
                   MessageContent content, long createTime) {
        this.id = id;
        this.conversation = conversation;
        this.fromUser = fromUser;
        this.direct = direct;
        this.content = content;
        this.createTime = createTime;
        this.status = direct == MessageDirect.send ? MessageStatus.created : MessageStatus.receive_success;
    }

    public int getId() {
        return id;
    }

    public long getServerMessageId() {
        return serverMessageId;
    }

    public void setServerMessageId(long serverMessageId) {
        this.serverMessageId = serverMessageId;
    }

    public Conversation getConversation() {
        return conversation;
    }

    public MessageContent getContent() {
        return content;
    }

    public void setContent(MessageContent content) {
        this.content = content;
    }

    public ContentType getContentType() {
        return content.getContentType();
    }

    public MessageDirect getDirect() {
        return direct;
    }

    public MessageStatus getStatus() {
        return status;
    }

    public void setStatus(MessageStatus status) {
        this.status = status;
    }

    public long getCreateTime() {
        return createTime;
    }

    public UserInfo getFromUser() {
        return fromUser;
    }

    public Object getTargetInfo() {
        return conversation.getTargetInfo();
    }

    public ConversationType getTargetType() {
        return conversation.getType();
    }

    public String getTargetID() {
        return conversation.getTargetId();
    }

    public int getUnreceiptCnt() {
        return unreceiptCnt;
    }

    public void setUnreceiptCnt(int unreceiptCnt) {
        this.unreceiptCnt = unreceiptCnt;
    }

    public boolean isAtAll() {
        return atAll;
    }

    public void setAtAll(boolean atAll) {
        this.atAll = atAll;
    }

    public List<UserInfo> getAtUserList() {
        return atList;
    }

    public void setAtUserList(List<UserInfo> atList) {
        this.atList = atList;
    }

    public void setOnSendCompleteCallback(BasicCallback callback) {
        this.onSendCompleteCallback = callback;
    }

    public BasicCallback getOnSendCompleteCallback() {
        return onSendCompleteCallback;
    }
}
