package cn.welbenix.mapgo.event;

/**
 * Posted when the remark name of a user is changed; lists showing that user swap the name shown.
 * hasRemarkName false means the remark was cleared and the nickname is shown again.
 */
public class NoteRemarkNameEvent {

    private long userId;
    private boolean hasRemarkName;
    private String remarkName;
    private String nickName;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public boolean isHasRemarkName() {
        return hasRemarkName;
    }

    public void setHasRemarkName(boolean hasRemarkName) {
        this.hasRemarkName = hasRemarkName;
    }

    public String getRemarkName() {
        return remarkName;
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
