/*
 * Parcelable description of a flash-chat session passed between Android components. It carries a
 * nick and avatar, call type, flash-chat type, channel, user id, two phone strings, timestamp,
 * token, sex, age label, and current and previous group ids. Constants name start types, call
 * types and roles, and getRole derives a role from type alone. The Parcel constructor and
 * writeToParcel must keep the same field order.
 */
package cn.welbenix.mapgo.model.flashchat;

import android.os.Parcel;
import android.os.Parcelable;

public class FlashChatModel implements Parcelable {
    /**
     * Start-type values; accept-audio is 2 and accept-video is 3, so the numbers do not follow
     * declaration order.
     */
    public static final int TYPE_START_LAUNCH = 1;
    public static final int TYPE_START_ACCEPT_VIDEO = 3;
    public static final int TYPE_START_ACCEPT_AUDIO = 2;

    /**
     * Values for type; getRole compares type against TYPE_AUDIO.
     */
    public static final int TYPE_VIDEO = 0;
    public static final int TYPE_AUDIO = 1;
    /**
     * The two values getRole can return.
     */
    public static final int ROLE_USER = 0;
    public static final int ROLE_TALENT = 1;

    public String nick;
    public String avatar;
    public int type;
    public int flashChatType;
    public long channel;
    public long userId;
    public String senderPhone;
    public String timestamp;
    public String token;
    public String talentPhone;
    public int sex;
    public String ageLabel;
    public String groupId;
    public String oldGroupId;

    /**
     * Sets only four fields; the rest keep Java defaults (null or zero) until assigned directly,
     * since all fields are public.
     */
    public FlashChatModel(String nick, String avatar, int type, int flashChatType) {
        this.nick = nick;
        this.avatar = avatar;
        this.type = type;
        this.flashChatType = flashChatType;
    }

    public FlashChatModel() {

    }

    /**
     * Role depends only on type. TYPE_AUDIO (1) gives ROLE_USER (0), and every other value,
     * TYPE_VIDEO (0) included, gives ROLE_TALENT (1). For example, type 0 returns 1, and an
     * unexpected type 5 also returns 1.
     */
    public int getRole() {
        if (type == TYPE_AUDIO) {
            return ROLE_USER;
        }
        return ROLE_TALENT;
    }

    public static final Creator<FlashChatModel> CREATOR = new Creator<FlashChatModel>() {
        @Override
        public FlashChatModel createFromParcel(Parcel source) {
            return new FlashChatModel(source);
        }

        @Override
        public FlashChatModel[] newArray(int size) {
            return new FlashChatModel[size];
        }
    };

    /**
     * Reads all fourteen fields in exactly the order writeToParcel writes them; any mismatch in
     * order or type would shift every later value.
     */
    protected FlashChatModel(Parcel in) {
        this.nick = in.readString();
        this.avatar = in.readString();
        this.type = in.readInt();
        this.flashChatType = in.readInt();
        this.channel = in.readLong();
        this.userId = in.readLong();
        this.senderPhone = in.readString();
        this.timestamp = in.readString();
        this.token = in.readString();
        this.talentPhone = in.readString();
        this.sex = in.readInt();
        this.ageLabel = in.readString();
        this.groupId = in.readString();
        this.oldGroupId = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero, because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the contract the Parcel constructor reads back; a new field must
        // be added at the same position in both.
        dest.writeString(this.nick);
        dest.writeString(this.avatar);
        dest.writeInt(this.type);
        dest.writeInt(this.flashChatType);
        dest.writeLong(this.channel);
        dest.writeLong(this.userId);
        dest.writeString(this.senderPhone);
        dest.writeString(this.timestamp);
        dest.writeString(this.token);
        dest.writeString(this.talentPhone);
        dest.writeInt(this.sex);
        dest.writeString(this.ageLabel);
        dest.writeString(this.groupId);
        dest.writeString(this.oldGroupId);
    }
}
