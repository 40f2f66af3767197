/*
 * Holds one entry with a picture, title, address, begin time, logo, a list of operateLabel strings
 * and two counts, applyNum and number. Every accessor is a plain get or set with no copying.
 * getOperateLabel returns the stored list itself, so changes a caller makes to it show in this
 * object, and the list is null rather than empty until set. beginTime stays unparsed text.
 */
package cn.welbenix.mapgo.model;

import java.util.List;

/**
 * Read by fastjson from the answers of MainApi.getSearchCommendList, MainApi.getSearchResultList.
 */
public class SearchCommendModel {
    private String picture;
    private String title;
    private String address;
    private String beginTime;
    private String logo;
    private List<String> operateLabel;
    /**
     * Both counts read 0 until set, so 0 cannot tell an absent value from a real zero.
     */
    private int applyNum;
    private int number;

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public List<String> getOperateLabel() {
        return operateLabel;
    }

    public void setOperateLabel(List<String> operateLabel) {
        this.operateLabel = operateLabel;
    }

    public int getApplyNum() {
        return applyNum;
    }

    public void setApplyNum(int applyNum) {
        this.applyNum = applyNum;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
