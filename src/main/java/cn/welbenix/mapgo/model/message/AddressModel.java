/*
 * Holds one contact entry: user id, avatar icon, display names, sex, age text, friend flag, sort
 * position, pinyin and phone. Each field has a plain getter and setter. No method derives one
 * field from another, so position and pinyin stay consistent only if whoever sets them keeps them
 * so.
 */
package cn.welbenix.mapgo.model.message;

public class AddressModel  {


    /**
     * userId:
     * icon:
     * addressName:
     * sex:
     * ageNick:
     * isFocus: 是否是好友 0不是 1是
     * position:  首字母排序 A - 0 B - 1 C - 2 # - 26  (#号在末尾，这是A到Z加A+Z)
     */

    private long userId;
    private String icon;
    private String addressName;
    private int sex;
    private String ageNick;
    private int isFocus;
    /**
     * Nothing here computes position from pinyin or a name, so callers must set it to match the
     * sort order they use.
     */
    private int position;
    /**
     * nick is kept separate from addressName and ageNick, and each has its own accessor pair.
     */
    private String nick;
    private String pinyin;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getAgeNick() {
        return ageNick;
    }

    public void setAgeNick(String ageNick) {
        this.ageNick = ageNick;
    }

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }



    public int getIsFocus() {
        return isFocus;
    }

    public void setIsFocus(int isFocus) {
        this.isFocus = isFocus;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }



    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    /**
     * Declared after the other fields but handled the same way; it stays null until setPhone is
     * called.
     */
    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNick() {
        return nick;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }
}
