/*
 * Holds end-of-live summary values (duration, watcher count, new fans, award text, anchor picture
 * and follow state) behind plain getters and setters.
 */
package cn.welbenix.live.model;

public class LiveExitReturnModel {
    //            直播时长
    private String startTime;
    //            观众看直播的人数
    private String watchNum;
    //            用户新增粉丝数
    private String newAddFan;
    //            主播头像
    private String actorPicture;
    //房间是否存在
    private boolean isExistRoom = true;
    //            关注
    private boolean isFocus;
    private String pictureUrl;
    private String award;
    private String nick;
    private long roomId;

    /**
     * The no-arg form keeps isExistRoom at its initial true, so the room counts as existing until
     * setExistRoom(false) is called.
     */
    public LiveExitReturnModel() {
    }

    /**
     * Sets room existence and room id from the arguments, replacing the default true. It copies
     * actorPicture only when data is non-null; otherwise actorPicture stays null. All other text
     * fields stay null either way.
     */
    public LiveExitReturnModel(boolean isExistRoom, long roomId, LiveRoomModel data) {
        this.isExistRoom = isExistRoom;
        this.roomId = roomId;
        if (data != null) {
            this.actorPicture = data.actorPicture;
        }
    }


    /**
     * The two boolean fields use is/set accessor names rather than get/set.
     */
    public boolean isFocus() {
        return isFocus;
    }

    public void setFocus(boolean focus) {
        isFocus = focus;
    }

    public boolean isExistRoom() {
        return isExistRoom;
    }

    public void setExistRoom(boolean existRoom) {
        isExistRoom = existRoom;
    }

    public String getNewAddFan() {
        return newAddFan;
    }

    public void setNewAddFan(String newAddFan) {
        this.newAddFan = newAddFan;
    }

    public String getWatchNum() {
        return watchNum;
    }

    public void setWatchNum(String watchNum) {
        this.watchNum = watchNum;
    }

    public String getAward() {
        return award;
    }

    public void setAward(String award) {
        this.award = award;
    }


    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public String getActorPicture() {
        return actorPicture;
    }

    public void setActorPicture(String actorPicture) {
        this.actorPicture = actorPicture;
    }
}
