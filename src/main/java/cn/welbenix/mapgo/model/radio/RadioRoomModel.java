/*
 * Holds what a client needs to join a chat room: ids, names, image paths, queue position and
 * count, flags, current and old chat group ids, an announcement and a token string. It implements
 * Parcelable, and the write and read sides must keep one shared field order. Any field added to
 * one side must be added at the same spot on the other, or later values are read from the wrong
 * bytes.
 */
package cn.welbenix.mapgo.model.radio;

import android.os.Parcel;
import android.os.Parcelable;

/*
 * 连接聊天室
 */

public class RadioRoomModel implements Parcelable {

    /**
     * isCompere : 0
     * chatGroupId : 2
     * anchorId : 3
     * roomName : 123
     * roomType : 1
     * avatarPath : 4
     * background : AAA
     * isFocus : 0
     * roomId : 11
     */
    public long roomId;
    public String roomName;
    public long anchorId;
    /**
     * Read and written as an int, unlike roomId, which travels as a long.
     */
    public int showRoomId;//只做标识用
    public String background;
    public String avatarPath;
    public String nick;
    public int queueIndex;//排麦下标（老板位默认0）
    public int queueNum;//排麦数量
    public int roomType;// 1=独享 2=私密 4=老板时间
    public int isFocus;//是否关注
    public int isCompere;//是否主播主播
    /**
     * Typed long, so it must be written with writeLong and read with readLong, never as an int.
     */
    public long isMute;//是否被禁言
    public String chatGroupId;
    public String oldChatGroupId;
    public String announcement;
    public String agoraToken;

    public RadioRoomModel() {
    }

    /**
     * Sequence: six strings, long roomId, int showRoomId, chatGroupId string, int, long, long,
     * string, then four ints ending with queueIndex. It must mirror writeToParcel.
     */
    protected RadioRoomModel(Parcel in) {
        nick = in.readString();
        avatarPath = in.readString();
        roomName = in.readString();
        announcement = in.readString();
        background = in.readString();
        agoraToken = in.readString();
        roomId = in.readLong();
        showRoomId = in.readInt();
        chatGroupId = in.readString();
        isFocus = in.readInt();
        anchorId = in.readLong();
        isMute = in.readLong();
        oldChatGroupId = in.readString();
        roomType = in.readInt();
        isCompere = in.readInt();
        queueNum = in.readInt();
        queueIndex = in.readInt();
    }

    /**
     * Android finds this static field by name to recreate RadioRoomModel instances from a Parcel.
     */
    public static final Creator<RadioRoomModel> CREATOR = new Creator<RadioRoomModel>() {
        @Override
        public RadioRoomModel createFromParcel(Parcel in) {
            return new RadioRoomModel(in);
        }

        @Override
        public RadioRoomModel[] newArray(int size) {
            return new RadioRoomModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero signals that no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here defines the wire layout the Parcel constructor expects.
        dest.writeString(nick);
        dest.writeString(avatarPath);
        dest.writeString(roomName);
        dest.writeString(announcement);
        dest.writeString(background);
        dest.writeString(agoraToken);
        dest.writeLong(roomId);
        dest.writeInt(showRoomId);
        dest.writeString(chatGroupId);
        dest.writeInt(isFocus);
        dest.writeLong(anchorId);
        dest.writeLong(isMute);
        dest.writeString(oldChatGroupId);
        dest.writeInt(roomType);
        dest.writeInt(isCompere);
        dest.writeInt(queueNum);
        dest.writeInt(queueIndex);
    }
}
