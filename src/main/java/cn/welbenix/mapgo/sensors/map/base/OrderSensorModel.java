/*
 * Carries the properties of an order-page or profile-page event and can be passed between Android
 * components as a Parcelable. Every getter except getSource turns a null field into "", so
 * BaseSensorsManager gets a string for those keys. The Parcel constructor reads the ten fields in
 * exactly the order writeToParcel writes them. CREATOR uses that constructor to rebuild an
 * instance.
 */
package cn.welbenix.mapgo.sensors.map.base;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderSensorModel implements Parcelable {
    private String coverNumber;
    private String talentID;
    private String talentNickname;
    private String skillType;
    private String skillLabel;
    private String element_name;
    private String pageEntrance;
    private String nickname;
    private String userIdentify;
    private String source;

    /**
     * Required by the Parcelable contract; createFromParcel delegates to the Parcel constructor,
     * and newArray returns an array of nulls of the requested size.
     */
    public static final Creator<OrderSensorModel> CREATOR = new Creator<OrderSensorModel>() {
        @Override
        public OrderSensorModel createFromParcel(Parcel in) {
            return new OrderSensorModel(in);
        }

        @Override
        public OrderSensorModel[] newArray(int size) {
            return new OrderSensorModel[size];
        }
    };

    public String getCoverNumber() {
        // Returns "" instead of null so the JSON key is kept; every other getter except getSource
        // uses the same fallback.
        return coverNumber==null?"":coverNumber;
    }

    public void setCoverNumber(String coverNumber) {
        this.coverNumber = coverNumber;
    }

    public String getTalentID() {
        return talentID==null?"":talentID;
    }

    public void setTalentID(String talentID) {
        this.talentID = talentID;
    }

    public String getTalentNickname() {
        return talentNickname==null?"":talentNickname;
    }

    public void setTalentNickname(String talentNickname) {
        this.talentNickname = talentNickname;
    }

    public String getSkillType() {
        return skillType==null?"":skillType;
    }

    public void setSkillType(String skillType) {
        this.skillType = skillType;
    }

    public String getSkillLabel() {
        return skillLabel==null?"":skillLabel;
    }

    public void setSkillLabel(String skillLabel) {
        this.skillLabel = skillLabel;
    }

    public String getElement_name() {
        return element_name==null?"":element_name;
    }

    public void setElement_name(String element_name) {
        this.element_name = element_name;
    }

    public String getPageEntrance() {
        return pageEntrance==null?"":pageEntrance;
    }

    public void setPageEntrance(String pageEntrance) {
        this.pageEntrance = pageEntrance;
    }

    public String getNickname() {
        return nickname==null?"":nickname;
    }

    public void setNickname(String nickname) {

        this.nickname = nickname;
    }

    /**
     * Leaves every field null, which the getters report as "", except getSource, which returns
     * null.
     */
    public OrderSensorModel() {
    }

    /**
     * The read order must match writeToParcel one for one; adding a field to only one side shifts
     * every later value into the wrong field.
     */
    public OrderSensorModel(Parcel in) {
        coverNumber = in.readString();
        talentID = in.readString();
        talentNickname = in.readString();
        skillType = in.readString();
        skillLabel = in.readString();
        element_name = in.readString();
        pageEntrance = in.readString();
        nickname = in.readString();
        userIdentify = in.readString();
        source = in.readString();
    }

    public String getUserIdentify() {
        return userIdentify==null?"":userIdentify;
    }

    public void setUserIdentify(String userIdentify) {
        this.userIdentify = userIdentify;
    }

    /**
     * Returns the field unchanged, so unlike the other getters this one can return null.
     */
    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the layout the Parcel constructor reads back; a null field is
        // written and read back as null, so the "" fallback happens only in the getters.
        dest.writeString(coverNumber);
        dest.writeString(talentID);
        dest.writeString(talentNickname);
        dest.writeString(skillType);
        dest.writeString(skillLabel);
        dest.writeString(element_name);
        dest.writeString(pageEntrance);
        dest.writeString(nickname);
        dest.writeString(userIdentify);
        dest.writeString(source);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the model holds only strings and no file descriptors.
        return 0;
    }
}
