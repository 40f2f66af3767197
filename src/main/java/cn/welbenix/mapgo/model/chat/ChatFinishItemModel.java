/*
 * Carries one user's result entry (user id, nick, avatar path, profit and live time) and
 * implements Parcelable so it can travel between Android components inside a Parcel. The Parcel
 * constructor and writeToParcel must handle the same fields in the same order.
 */
package cn.welbenix.mapgo.model.chat;

import android.os.Parcel;
import android.os.Parcelable;

public class ChatFinishItemModel implements Parcelable {

    public long userId;
    public String nick;
    public String avatarPath;
    public double profit;
    public long liveTime;

    /**
     * The platform uses this to rebuild instances from a Parcel; it delegates to the protected
     * Parcel constructor.
     */
    public static final Creator<ChatFinishItemModel> CREATOR = new Creator<ChatFinishItemModel>() {
        @Override
        public ChatFinishItemModel createFromParcel(Parcel source) {
            return new ChatFinishItemModel(source);
        }

        @Override
        public ChatFinishItemModel[] newArray(int size) {
            return new ChatFinishItemModel[size];
        }
    };

    public ChatFinishItemModel() {
    }

    /**
     * Reads long, String, String, double, long in exactly the order writeToParcel writes them;
     * adding a field means changing both in step.
     */
    protected ChatFinishItemModel(Parcel in) {
        this.userId = in.readLong();
        this.nick = in.readString();
        this.avatarPath = in.readString();
        this.profit = in.readDouble();
        this.liveTime = in.readLong();
    }

    @Override
    public int describeContents() {
        // Zero, because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.userId);
        dest.writeString(this.nick);
        dest.writeString(this.avatarPath);
        dest.writeDouble(this.profit);
        dest.writeLong(this.liveTime);
    }
}
