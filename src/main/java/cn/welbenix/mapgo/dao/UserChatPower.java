/*
 * Plain bean for one USER_CHAT_POWER row, a phone string and an int level, mapped by
 * UserChatPowerDao.
 */
package cn.welbenix.mapgo.dao;

/**
 * 用户聊天等级: the chat level stored per phone number.
 */
public class UserChatPower {

    /**
     * Null until inserted; UserChatPowerDao then fills it with the row id.
     */
    private Long id;

    private String mUserPhone;

    /**
     * Primitive, so it is stored NOT NULL and reads 0 when never set.
     */
    private int myLevel;

    public UserChatPower(Long id, String mUserPhone, int myLevel) {
        this.id = id;
        this.mUserPhone = mUserPhone;
        this.myLevel = myLevel;
    }

    public UserChatPower() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMUserPhone() {
        return mUserPhone;
    }

    public void setMUserPhone(String mUserPhone) {
        this.mUserPhone = mUserPhone;
    }

    public int getMyLevel() {
        return myLevel;
    }

    public void setMyLevel(int myLevel) {
        this.myLevel = myLevel;
    }
}
