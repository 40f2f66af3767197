/*
 * Carries the summary shown on leaving a room: counts as strings, profit and duration as longs,
 * flags as ints, and a list of ChatFinishItemModel. It implements Parcelable so it can travel
 * through Android Parcels. Parcel reads are positional, so writeToParcel and the Parcel
 * constructor must keep the same field order and the same read and write types. Moving one field
 * on only one side shifts every value after it.
 */
package cn.welbenix.mapgo.model.radio;

import android.os.Parcel;
import android.os.Parcelable;

import cn.welbenix.mapgo.model.chat.ChatFinishItemModel;

import java.util.List;

/*
 * 退出房间返回信息
 */

public class RadioExitReturnModel implements Parcelable {

    /**
     * doRewardNum : 2
     * seeNum : 10
     * newFans : 1
     * rewardProfit : 2088.0
     * avatarPath : 16.0
     * roomId : 3
     * isFocus : 0
     * isBanned : 0
     * anchorId : 7
     * roomType : 1
     * liveTime : 3279604
     */

    public String doRewardNum; // 打赏人数
    public String seeNum; // 观看人数
    public String newFans;//新增粉丝
    public long rewardProfit;// 收益
    public String avatarPath;
    public String roomId;
    public String nick;
    public int isFocus; //是否关注主播
    public int isBanned; // 是否拉黑主播
    public long anchorId;
    /**
     * nick and roomType are both written to and read from the parcel, so both survive a round
     * trip.
     */
    public int roomType;// 1独享 2私密
    public long liveTime;//直播时长
    public List<ChatFinishItemModel> list;

    public RadioExitReturnModel() {
    }

    /**
     * Android looks up this exact static name to rebuild instances. createFromParcel hands the
     * Parcel to the protected constructor.
     */
    public static final Creator<RadioExitReturnModel> CREATOR = new Creator<RadioExitReturnModel>() {
        @Override
        public RadioExitReturnModel createFromParcel(Parcel in) {
            return new RadioExitReturnModel(in);
        }

        @Override
        public RadioExitReturnModel[] newArray(int size) {
            return new RadioExitReturnModel[size];
        }
    };

    /**
     * Reads fields in the same sequence writeToParcel writes them: six strings, two longs, two
     * ints, a long, an int, then the list.
     */
    protected RadioExitReturnModel(Parcel in) {
        avatarPath = in.readString();
        nick = in.readString();
        roomId = in.readString();
        seeNum = in.readString();
        doRewardNum = in.readString();
        newFans = in.readString();
        rewardProfit = in.readLong();
        liveTime = in.readLong();
        isFocus = in.readInt();
        isBanned = in.readInt();
        anchorId = in.readLong();
        roomType = in.readInt();
        // Rebuilds each element through ChatFinishItemModel.CREATOR. This pairs with
        // writeTypedList, so a list written as null comes back as null.
        list = in.createTypedArrayList(ChatFinishItemModel.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(avatarPath);
        dest.writeString(nick);
        dest.writeString(roomId);
        dest.writeString(seeNum);
        dest.writeString(doRewardNum);
        dest.writeString(newFans);
        dest.writeLong(rewardProfit);
        dest.writeLong(liveTime);
        dest.writeInt(isFocus);
        dest.writeInt(isBanned);
        dest.writeLong(anchorId);
        dest.writeInt(roomType);
        // Writes the list last, calling each element's own writeToParcel, so ChatFinishItemModel
        // must also be Parcelable.
        dest.writeTypedList(list);

    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }
}
