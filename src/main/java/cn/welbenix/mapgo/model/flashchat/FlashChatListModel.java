/*
 * Holds one profile entry from the flash chat answer as a getter/setter bean, including its nested
 * LabelModel tags. fastjson fills the fields through the setters and the views read them back. No
 * method does more than store or return a field.
 */
package cn.welbenix.mapgo.model.flashchat;

import java.util.List;

/**
 * Read by fastjson from the answer of FlashChatApi.getFlashChatInfo.
 */
public class FlashChatListModel {
    private String avatar;
    private String nick;
    /**
     * talentId is a long id, and the bean keeps 0 when the answer omits it.
     */
    private long talentId;
    private String cover;
    private String ageLabel;
    private int sex;
    /**
     * isFocus, sex, type and onLine are ints with no constants declared here. Each reads 0 when
     * its key is missing, so a 0 may mean either a sent value or no value at all.
     */
    private int isFocus;
    /**
     * getLabelList hands out the stored list itself, not a copy. It is null when the answer has no
     * labelList key.
     */
    private List<LabelModel> labelList;
    private String introduce;
    private int type;
    private String resource;
    private String phone;
    private int onLine;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public long getTalentId() {
        return talentId;
    }

    public void setTalentId(long talentId) {
        this.talentId = talentId;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getAgeLabel() {
        return ageLabel;
    }

    public void setAgeLabel(String ageLabel) {
        this.ageLabel = ageLabel;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getIsFocus() {
        return isFocus;
    }

    public void setIsFocus(int isFocus) {
        this.isFocus = isFocus;
    }

    public List<LabelModel> getLabelList() {
        return labelList;
    }

    public void setLabelList(List<LabelModel> labelList) {
        this.labelList = labelList;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getResource() {
        return resource;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getOnLine() {
        return onLine;
    }

    public void setOnLine(int onLine) {
        this.onLine = onLine;
    }
}
