/*
 * Holds one bubble entry shared by several list answers as a flat getter/setter bean. fastjson
 * fills the fields through the setters, and each getter returns the stored value unchanged.
 */
package cn.welbenix.mapgo.model.main;

/**
 * Read by fastjson from the answers of MainApi.getBubbleList, MineApi.joinBubbleList,
 * MineApi.organizeBubbleList and 2 more.
 */
public class BubbleModel {
    private String title;
    private String picture;
    /**
     * bubbleId and coId are separate long ids, and each reads 0 when absent.
     */
    private long bubbleId;
    private int applyNum;
    /**
     * state, isDissolution and type are ints with no constants declared here. Each reads 0 when
     * its key is missing, so 0 also stands for unset.
     */
    private int state;
    /**
     * operateLabel is a String array, and getOperateLabel returns the stored array itself. Writing
     * into it therefore changes this model, and it is null when the answer omits the key.
     */
    private String[] operateLabel;
    private int isDissolution;
    private String cityName;
    private String aoi;
    /**
     * beginTime and timeState are Strings kept in the answer's own format. Any time logic must
     * parse them first.
     */
    private String beginTime;
    private String logo;
    private int type;
    private String timeState;
    private long coId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public long getBubbleId() {
        return bubbleId;
    }

    public void setBubbleId(long bubbleId) {
        this.bubbleId = bubbleId;
    }

    public int getApplyNum() {
        return applyNum;
    }

    public void setApplyNum(int applyNum) {
        this.applyNum = applyNum;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String[] getOperateLabel() {
        return operateLabel;
    }

    public void setOperateLabel(String[] operateLabel) {
        this.operateLabel = operateLabel;
    }

    public int getIsDissolution() {
        return isDissolution;
    }

    public void setIsDissolution(int isDissolution) {
        this.isDissolution = isDissolution;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAoi() {
        return aoi;
    }

    public void setAoi(String aoi) {
        this.aoi = aoi;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTimeState() {
        return timeState;
    }

    public void setTimeState(String timeState) {
        this.timeState = timeState;
    }

    public long getCoId() {
        return coId;
    }

    public void setCoId(long coId) {
        this.coId = coId;
    }
}
