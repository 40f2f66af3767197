/*
 * Describes one stream pusher by user id, name, avatar and an accelerate URL, and is passed
 * between components as a Parcelable. Its fields cross a Parcel in a fixed order, and hashCode
 * depends on userID.
 */
package cn.welbenix.live.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PusherInfo implements Parcelable {

    public String userID;
    public String userName;
    public String userAvatar;
    public String accelerateURL;

    public PusherInfo() {
    }

    public PusherInfo(String userID, String userName, String userAvatar, String accelerateURL) {
        this.userID = userID;
        this.userName = userName;
        this.userAvatar = userAvatar;
        this.accelerateURL = accelerateURL;
    }

    /**
     * Reads in the order userID, userName, accelerateURL, userAvatar. This differs from the public
     * constructor's argument order but matches writeToParcel, so the two must change together.
     */
    protected PusherInfo(Parcel in) {
        userID = in.readString();
        userName = in.readString();
        accelerateURL = in.readString();
        userAvatar = in.readString();
    }

    public static final Creator<PusherInfo> CREATOR = new Creator<PusherInfo>() {
        @Override
        public PusherInfo createFromParcel(Parcel in) {
            return new PusherInfo(in);
        }

        @Override
        public PusherInfo[] newArray(int size) {
            return new PusherInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userID);
        dest.writeString(userName);
        dest.writeString(accelerateURL);
        dest.writeString(userAvatar);
    }

    /**
     * Delegates to userID's String hash, so userID must be non-null whenever the object is hashed,
     * or a NullPointerException is thrown.
     */
    @Override
    public int hashCode() {
        return userID.hashCode();
    }

    @Override
    public String toString() {
        return "PusherInfo{" +
                "userID='" + userID + '\'' +
                ", userName='" + userName + '\'' +
                ", accelerateURL='" + accelerateURL + '\'' +
                ", userAvatar='" + userAvatar + '\'' +
                '}';
    }
}
