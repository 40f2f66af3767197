/*
 * Holds the properties that DiscoverSensorsManager sends with its events; the manager reads them
 * through getters and writes source and topicType back in some methods. It is Parcelable, so
 * Android can flatten it into a Parcel and rebuild it through CREATOR. For that to work,
 * writeToParcel and the Parcel constructor must handle the same fields in the same order and with
 * the same types.
 */
package cn.welbenix.mapgo.sensors.map;

import android.os.Parcel;
import android.os.Parcelable;

public class DiscoverSensorsModel implements Parcelable {

    /**
     * A value of 1 means hot topic to the manager's setTopicTopState; any other value means
     * ordinary topic.
     */
    private int topicTopState;

    /**
     * Sent under the "$element_name" key by clickInPet.
     */
    private String element_name;

    /**
     * 原话题类型
     */
    private int originType;

    /**
     * 热门话题/普通话题
     */
    private String topicType;
    /**
     * 话题名称
     */
    private String topicName;
    /**
     * 来源
     */
    private String source;
    /**
     * 昵称
     */
    private String nickname;
    /**
     * 时长
     */
    private String event_duration;
    /**
     * 是否匿名
     */
    private boolean isAnonymity;

    /**
     * 附加属性
     */
    private String isSuccess;
    private String failReason;
    private String cancelType;
    private String plotLine;
    private String itemName;

    /**
     * Leaves the strings null, the ints 0 and isAnonymity false. Android's JSONObject.put removes
     * the key when given a null value, so fields never set add no property to the events that copy
     * them.
     */
    public DiscoverSensorsModel() {

    }

    /**
     * Leaves nickname null; use the four-argument form when the event sends a nickname.
     */
    public DiscoverSensorsModel(String topicType, String topicName, String source) {
        this.topicType = topicType;
        this.topicName = topicName;
        this.source = source;
    }

    public DiscoverSensorsModel(String topicType, String topicName, String source, String nickname) {
        this.topicType = topicType;
        this.topicName = topicName;
        this.source = source;
        this.nickname = nickname;
    }

    /**
     * Leaves source and nickname null, so they must be set before any event that sends them.
     */
    public DiscoverSensorsModel(String topicType, String topicName) {
        this.topicType = topicType;
        this.topicName = topicName;
    }

    public int getTopicTopState() {
        return topicTopState;
    }

    public void setTopicTopState(int topicTopState) {
        this.topicTopState = topicTopState;
    }

    public String getElement_name() {
        return element_name;
    }

    public void setElement_name(String element_name) {
        this.element_name = element_name;
    }

    public int getOriginType() {
        return originType;
    }

    public void setOriginType(int originType) {
        this.originType = originType;
    }

    public String getTopicType() {
        return topicType;
    }

    public void setTopicType(String topicType) {
        this.topicType = topicType;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getEvent_duration() {
        return event_duration;
    }

    public void setEvent_duration(String event_duration) {
        this.event_duration = event_duration;
    }

    /**
     * Returns the same field as isAnonymity(), boxed as a Boolean. The manager uses this getter
     * when it puts the value into JSON.
     */
    public Boolean getIsAnonymity() {
        return isAnonymity;
    }

    /**
     * Writes the same field as setAnonymity, so either setter can be used.
     */
    public void setIsAnonymity(boolean isAnonymity) {
        this.isAnonymity = isAnonymity;
    }

    public String getIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(String isSuccess) {
        this.isSuccess = isSuccess;
    }

    public String getFailReason() {
        return failReason;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    public String getCancelType() {
        return cancelType;
    }

    public void setCancelType(String cancelType) {
        this.cancelType = cancelType;
    }

    public boolean isAnonymity() {
        return isAnonymity;
    }

    public void setAnonymity(boolean anonymity) {
        isAnonymity = anonymity;
    }

    public String getPlotLine() {
        return plotLine;
    }

    public void setPlotLine(String plotLine) {
        this.plotLine = plotLine;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order fixes the wire layout; the Parcel constructor reads the fields back in
        // exactly this sequence.
        dest.writeInt(this.originType);
        dest.writeString(this.topicType);
        dest.writeString(this.topicName);
        dest.writeString(this.source);
        dest.writeString(this.nickname);
        dest.writeString(this.event_duration);
        // Parcel is given the boolean as a single byte, 1 for true and 0 for false.
        dest.writeByte(this.isAnonymity ? (byte) 1 : (byte) 0);
        dest.writeString(this.isSuccess);
        dest.writeString(this.failReason);
        dest.writeString(this.cancelType);
        dest.writeString(this.element_name);
        dest.writeInt(this.topicTopState);
        dest.writeString(this.plotLine);
        dest.writeString(this.itemName);
    }

    /**
     * Reads the fields in the same order writeToParcel wrote them. A field added in only one of
     * the two places, or at different positions, shifts every later read onto the wrong value.
     */
    protected DiscoverSensorsModel(Parcel in) {
        this.originType = in.readInt();
        this.topicType = in.readString();
        this.topicName = in.readString();
        this.source = in.readString();
        this.nickname = in.readString();
        this.event_duration = in.readString();
        // Any nonzero byte reads as true, which matches the 1 written for true.
        this.isAnonymity = in.readByte() != 0;
        this.isSuccess = in.readString();
        this.failReason = in.readString();
        this.cancelType = in.readString();
        this.element_name = in.readString();
        this.topicTopState = in.readInt();
        this.plotLine = in.readString();
        this.itemName = in.readString();

    }

    /**
     * Android uses this to rebuild instances: createFromParcel calls the Parcel constructor, and
     * newArray returns an array of the requested size filled with nulls.
     */
    public static final Creator<DiscoverSensorsModel> CREATOR = new Creator<DiscoverSensorsModel>() {
        @Override
        public DiscoverSensorsModel createFromParcel(Parcel source) {
            return new DiscoverSensorsModel(source);
        }

        @Override
        public DiscoverSensorsModel[] newArray(int size) {
            return new DiscoverSensorsModel[size];
        }
    };

}
