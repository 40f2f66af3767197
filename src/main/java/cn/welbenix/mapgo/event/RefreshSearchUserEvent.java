/*
 * Plain holder, not a BaseEvent, describing a user by id with a follow flag, a note and an option
 * code.
 */
package cn.welbenix.mapgo.event;

public class RefreshSearchUserEvent {
    /**
     * 是否关注
     */
    private boolean isConcern = false;

    private String note;

    /**
     * An int with no check on it; the codes defined here are 100 and 101.
     */
    private int typeOption;
    public static final int TYPE_NOTE = 100;
    public static final int TYPE_CONCERN = 101;
    /**
     * The field is public as well as reached through getUserId and setUserId, so both paths read
     * and write the same value.
     */
    public long userId;

    public boolean isConcern() {
        return isConcern;
    }

    public void setConcern(boolean concern) {
        isConcern = concern;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public int getTypeOption() {
        return typeOption;
    }

    public void setTypeOption(int typeOption) {
        this.typeOption = typeOption;
    }

    /**
     * Leaves userId at 0, isConcern false and note null.
     */
    public RefreshSearchUserEvent() {

    }

    public RefreshSearchUserEvent(long userId) {
        this.userId = userId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
