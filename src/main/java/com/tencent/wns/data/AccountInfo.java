/*
 * Keeps one signed-in account as a serializable value. Apart from plain accessors, it does three
 * things: the constructor parses the uin text once, setUserId may overwrite that uin, and
 * compareTo orders accounts by loginTime alone. As a result, two accounts with the same loginTime
 * compare as equal even when every other field differs.
 */
package com.tencent.wns.data;

import java.io.Serializable;

/**
 * A logged-in account as the SDK stores it: name, ids, login kind and time, profile and the
 * signatures the sign-in SDK gave. Accounts sort by login time, the latest last.
 */
public class AccountInfo implements Serializable, Comparable<AccountInfo> {

    private String nameAccount;
    /**
     * Numeric account id. It is 0 when the constructor got null or text that is not a number, and
     * setUserId replaces it whenever the given UserId has a non-zero uin.
     */
    private long uin;
    private UserId userId;
    /**
     * Has no setter, so only the long constructor sets it. localLoginType below is set on its own
     * and is the one toString prints as type.
     */
    private int loginType;
    private int localLoginType;
    private long loginTime;
    private int age;
    private int gender;
    private int faceId;
    private String nickName;
    /**
     * The a1 and skey arrays are held as given, and their getters return the same arrays. A caller
     * that changes one of them changes this account's copy too.
     */
    private byte[] a1;
    private byte[] skey;
    private boolean register;
    private String city;
    private String country;
    private boolean closed;
    private String logo;
    private String province;
    private String openId;

    public AccountInfo() {
    }

    public AccountInfo(String nameAccount, String uin, int loginType, long loginTime, int age, int gender,
                       int faceId, String nickName, byte[] a1, byte[] skey) {
        this.nameAccount = nameAccount;
        try {
            // For example, "12345" gives 12345, while null, "", "12a" or a number past
            // Long.MAX_VALUE all give 0, so the constructor never fails on the uin text.
            this.uin = uin == null ? 0 : Long.parseLong(uin);
        } catch (NumberFormatException e) {
            this.uin = 0;
        }
        this.loginType = loginType;
        this.loginTime = loginTime;
        this.age = age;
        this.gender = gender;
        this.faceId = faceId;
        this.nickName = nickName;
        this.a1 = a1;
        this.skey = skey;
    }

    @Override
    public int compareTo(AccountInfo other) {
        // Compares with < and == instead of subtracting, so far-apart times cannot overflow. For
        // example, 100 against 250 gives -1, so a sort puts the most recent login last.
        return loginTime < other.loginTime ? -1 : (loginTime == other.loginTime ? 0 : 1);
    }

    public String getNameAccount() {
        return nameAccount;
    }

    public void setNameAccount(String nameAccount) {
        this.nameAccount = nameAccount;
    }

    public long getUin() {
        return uin;
    }

    /**
     * Decimal text of the stored uin, so an account built from unparseable uin text reports "0"
     * here.
     */
    public String getUinStr() {
        return String.valueOf(uin);
    }

    public void setUin(long uin) {
        this.uin = uin;
    }

    public String getUid() {
        // Null until setUserId gets a non-null UserId, and even then the UserId's uid field may
        // itself be null.
        return userId == null ? null : userId.uid;
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
        // A UserId whose uin is 0 keeps the current uin, so an id known only by uid does not wipe
        // a parsed one. Passing null clears the uid but also keeps uin.
        if (userId != null && userId.uin != 0) {
            this.uin = userId.uin;
        }
    }

    public int getLoginType() {
        return loginType;
    }

    public int getLocalLoginType() {
        return localLoginType;
    }

    public void setLocalLoginType(int localLoginType) {
        this.localLoginType = localLoginType;
    }

    public long getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(long loginTime) {
        this.loginTime = loginTime;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getFaceId() {
        return faceId;
    }

    public void setFaceId(int faceId) {
        this.faceId = faceId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public byte[] getA1() {
        return a1;
    }

    public byte[] getSkey() {
        return skey;
    }

    public boolean isRegister() {
        return register;
    }

    public void setRegister(boolean register) {
        this.register = register;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public boolean isClosed() {
        return closed;
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    @Override
    public String toString() {
        // Leaves out a1, skey and the profile fields, and shows localLoginType rather than
        // loginType.
        return "AccountInfo[name=" + nameAccount + ", uin=" + uin + ", uid=" + getUid() + ", type="
                + localLoginType + ", time=" + loginTime + "]";
    }
}
