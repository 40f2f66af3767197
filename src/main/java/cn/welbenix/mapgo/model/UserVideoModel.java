/*
 * Every value sits in a public field that its getter and setter read and write directly, so field
 * access and accessor calls always see the same value, and neither path checks or converts
 * anything. The long constructor fills all 31 fields except videoId and markId, taking its
 * arguments in the order the fields are declared. The empty constructor leaves every field at its
 * default. Fields such as isPraise, isFocus, type, state2 and datatype are plain ints, and this
 * class gives no meaning to any of their values.
 */
package cn.welbenix.mapgo.model;

/**
 * A video or post bubble of the map, and the row it is stored in (UserVideoModelDao, table
 * USER_VIDEO_MODEL): who posted it, its music, text, picture and video, where, and how it was
 * received. The fields are public, as the map and comment screens read them.
 */
public class UserVideoModel {

    /**
     * mid, userId and musicId default to 0, so an id of 0 cannot be told apart from one that was
     * never set.
     */
    public long mid;
    public long userId;
    public long musicId;
    public String musicName;
    public String musicAuthor;
    public String musicFace;
    public String musicLocation;
    public String nickname;
    public int sex;
    public String text;
    public String img;
    public long tid;
    /**
     * lat and lng default to 0.0, which is itself a valid point, so a bubble whose place was never
     * set is not marked as missing one.
     */
    public double lat;
    public double lng;
    public int look;
    public int praise;
    public int isPraise;
    public int isFocus;
    public int comment;
    public String avatar;
    public int restNum;
    public String note;
    public String link;
    public int type;
    public String videoMp4;
    public String videoUrl;
    public String vTopic;
    public int forward;
    public int state2;
    public int datatype;
    /**
     * distance is text, not a number: sorting by it compares strings, so "9" comes after "10", and
     * any unit inside it is not checked.
     */
    public String distance;

    /** The video to open for this bubble, and the map mark it stands on; neither is stored. */
    public long videoId;
    /**
     * Neither videoId nor markId has a getter or setter, so both are reached only through the
     * fields.
     */
    public long markId;

    /**
     * Leaves numbers at 0, doubles at 0.0 and strings at null.
     */
    public UserVideoModel() {
    }

    /**
     * With so many ints and strings in a row, a swapped pair such as look and praise still
     * compiles, so callers must keep each position exact.
     */
    public UserVideoModel(long mid, long userId, long musicId, String musicName,
            String musicAuthor, String musicFace, String musicLocation, String nickname, int sex,
            String text, String img, long tid, double lat, double lng, int look, int praise,
            int isPraise, int isFocus, int comment, String avatar, int restNum, String note,
            String link, int type, String videoMp4, String videoUrl, String vTopic, int forward,
            int state2, int datatype, String distance) {
        this.mid = mid;
        this.userId = userId;
        this.musicId = musicId;
        this.musicName = musicName;
        this.musicAuthor = musicAuthor;
        this.musicFace = musicFace;
        this.musicLocation = musicLocation;
        this.nickname = nickname;
        this.sex = sex;
        this.text = text;
        this.img = img;
        this.tid = tid;
        this.lat = lat;
        this.lng = lng;
        this.look = look;
        this.praise = praise;
        this.isPraise = isPraise;
        this.isFocus = isFocus;
        this.comment = comment;
        this.avatar = avatar;
        this.restNum = restNum;
        this.note = note;
        this.link = link;
        this.type = type;
        this.videoMp4 = videoMp4;
        this.videoUrl = videoUrl;
        this.vTopic = vTopic;
        this.forward = forward;
        this.state2 = state2;
        this.datatype = datatype;
        this.distance = distance;
    }

    /**
     * Each getter returns its field as is and each setter overwrites it, so assigning the public
     * field directly has the same effect.
     */
    public long getMid() {
        return mid;
    }

    public void setMid(long mid) {
        this.mid = mid;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getMusicId() {
        return musicId;
    }

    public void setMusicId(long musicId) {
        this.musicId = musicId;
    }

    public String getMusicName() {
        return musicName;
    }

    public void setMusicName(String musicName) {
        this.musicName = musicName;
    }

    public String getMusicAuthor() {
        return musicAuthor;
    }

    public void setMusicAuthor(String musicAuthor) {
        this.musicAuthor = musicAuthor;
    }

    public String getMusicFace() {
        return musicFace;
    }

    public void setMusicFace(String musicFace) {
        this.musicFace = musicFace;
    }

    public String getMusicLocation() {
        return musicLocation;
    }

    public void setMusicLocation(String musicLocation) {
        this.musicLocation = musicLocation;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public long getTid() {
        return tid;
    }

    public void setTid(long tid) {
        this.tid = tid;
    }

    public double getLat() {
        return lat;
    }

    /**
     * No range check: a latitude outside -90 to 90, or NaN, is stored unchanged.
     */
    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    /**
     * Likewise any longitude is kept, even outside -180 to 180.
     */
    public void setLng(double lng) {
        this.lng = lng;
    }

    public int getLook() {
        return look;
    }

    public void setLook(int look) {
        this.look = look;
    }

    public int getPraise() {
        return praise;
    }

    public void setPraise(int praise) {
        this.praise = praise;
    }

    public int getIsPraise() {
        return isPraise;
    }

    /**
     * Takes any int; nothing here limits isPraise to two values.
     */
    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public int getIsFocus() {
        return isFocus;
    }

    public void setIsFocus(int isFocus) {
        this.isFocus = isFocus;
    }

    public int getComment() {
        return comment;
    }

    public void setComment(int comment) {
        this.comment = comment;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getRestNum() {
        return restNum;
    }

    public void setRestNum(int restNum) {
        this.restNum = restNum;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getType() {
        return type;
    }

    /**
     * Takes any int; type is not checked against any list of kinds.
     */
    public void setType(int type) {
        this.type = type;
    }

    public String getVideoMp4() {
        return videoMp4;
    }

    public void setVideoMp4(String videoMp4) {
        this.videoMp4 = videoMp4;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * The accessors are spelled getVTopic and setVTopic, with a capital V after get and set.
     */
    public String getVTopic() {
        return vTopic;
    }

    public void setVTopic(String vTopic) {
        this.vTopic = vTopic;
    }

    public int getForward() {
        return forward;
    }

    public void setForward(int forward) {
        this.forward = forward;
    }

    public int getState2() {
        return state2;
    }

    public void setState2(int state2) {
        this.state2 = state2;
    }

    public int getDatatype() {
        return datatype;
    }

    public void setDatatype(int datatype) {
        this.datatype = datatype;
    }

    public String getDistance() {
        return distance;
    }

    /**
     * Stores the text as given; no number format or unit is enforced.
     */
    public void setDistance(String distance) {
        this.distance = distance;
    }
}
