/*
 * Carries a live room's state: stream addresses, chat group ids, the anchor's profile, and PK, red
 * packet, box and star-crown fields, all set and read by callers. It implements Parcelable, but
 * only a fixed subset of fields crosses a Parcel. writeToParcel writes them and the Parcel
 * constructor reads them back in the same order. Every other field, such as daily_live_id, isPk,
 * wheatModel or starCrownResponse, comes back at its Java default. setStartLiveData merges
 * selected fields from another model into this one.
 */
package cn.welbenix.live.model;

import android.os.Parcel;
import android.os.Parcelable;

import cn.welbenix.base.config.BaseConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 作用: 直播房间的 model
 */
public class LiveRoomModel implements Parcelable {

    public String title;
    public String announce;
    public String pullUrl;
    public String pushUrl;
    public String shareUrl;
    public long actorId;
    public long voiceRoomId;
    public String chatGroupId;
    public String oldChatGroupId;
    public String bigGroupId;//大群的id
    public String announcement;
    public String active;
    public String userSig;

    public String nick;//主播昵称
    public String actorPicture;//主播头像地址
    public String pictureUrl;  // 自己头像地址
    public int actorGrade, userGrade;//主播等级
    public String gradeName; // 主播等级的url
    public String coin;//主播钻石
    public int onlineUsers;//当前正在观看人数

    public int isFocus;
    public int isShut;
    public int isStart;
    public String topicName;
    /**
     * startTime starts as an empty string, so reading it before any assignment gives "" rather
     * than null. A Parcel round trip can still make it null if null was written.
     */
    public String startTime = "";
    public int userType;
    public int isStar;
    public String orderTime;
    public boolean focus;

    public int turnTable;
    /**
     * 0 不能连麦 1 可连麦。
     */
    public int connectSwitch;
    public WheatRoomModel wheatModel;
    public int wheatOnline;

    public long teacherId;
    public ArrayList<String> coursewareList;
    public String timeInterva;

    public int isRedPacket; //是否有红包
    public int isWin;  //是否赢了某场PK 0 表示平  1 表示赢
    public String countDown; //倒计时
    public int isPk;//是否有PK
    public int pkProgress; //PK进度
    public int pkState;


    public int isEdit;//是否编辑
    public long daily_live_id;//直播间编号
    public int isAttack; //是否可以攻击
    public int punishEndTime; //惩罚倒计时
    public int pkEndTime; //Pk倒计时

    public StarCrownModel starCrownResponse;//星皇榜model
    public String mixUrl;//混合流地址
    public int openBoxTime;//开启宝箱的时长
    public int getBoxTime;//获取宝箱的时长
    public int boxState;//宝箱的状态 1 可以开启
    public int openBoxPrice;//开启宝箱的价格

    public List<LiveRoomModel> bePkActorInfoResponseList;

    public String urlPlayAcc;//在线电话在伴奏流地址
    public String themeName;//随机背景的主题的名字

    public String maoPaoId;//随机礼物的id，帮对应的气泡


    public LiveRoomModel() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them, because a Parcel carries no
     * field names. Adding, removing or moving a read here without the matching write there shifts
     * every later value into the wrong field.
     */
    protected LiveRoomModel(Parcel in) {
        title = in.readString();
        announce = in.readString();
        pullUrl = in.readString();
        pushUrl = in.readString();
        actorId = in.readLong();
        voiceRoomId = in.readLong();
        chatGroupId = in.readString();
        oldChatGroupId = in.readString();
        bigGroupId = in.readString();
        active = in.readString();
        userSig = in.readString();
        pictureUrl = in.readString();
        nick = in.readString();
        actorGrade = in.readInt();
        userGrade = in.readInt();
        gradeName = in.readString();
        coin = in.readString();
        isFocus = in.readInt();
        shareUrl = in.readString();
        actorPicture = in.readString();
        topicName = in.readString();
        startTime = in.readString();
        announcement = in.readString();
        onlineUsers = in.readInt();
        userType = in.readInt();
        orderTime = in.readString();
        teacherId = in.readLong();
        if (coursewareList == null) {
            coursewareList = new ArrayList<>();
        }
        coursewareList = in.readArrayList(String.class.getClassLoader());
        timeInterva = in.readString();
        // focus travels as an int, written as 1 for true and 0 for false, and any nonzero value
        // reads back as true.
        focus = in.readInt() != 0;
        countDown = in.readString();
    }

    /**
     * Lets Android rebuild instances from a Parcel through the protected constructor. newArray
     * only allocates an array of nulls of the requested size.
     */
    public static final Creator<LiveRoomModel> CREATOR = new Creator<LiveRoomModel>() {
        @Override
        public LiveRoomModel createFromParcel(Parcel in) {
            return new LiveRoomModel(in);
        }

        @Override
        public LiveRoomModel[] newArray(int size) {
            return new LiveRoomModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the parceled subset and ignores flags. Each write matches a read at the same position
     * in the Parcel constructor, for example title, announce, pullUrl and pushUrl as strings, then
     * actorId and voiceRoomId as longs.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(announce);
        dest.writeString(pullUrl);
        dest.writeString(pushUrl);
        dest.writeLong(actorId);
        dest.writeLong(voiceRoomId);
        dest.writeString(chatGroupId);
        dest.writeString(oldChatGroupId);
        dest.writeString(bigGroupId);
        dest.writeString(active);
        dest.writeString(userSig);
        dest.writeString(pictureUrl);
        dest.writeString(nick);
        dest.writeInt(actorGrade);
        dest.writeInt(userGrade);
        dest.writeString(gradeName);
        dest.writeString(coin);
        dest.writeInt(isFocus);
        dest.writeString(shareUrl);
        dest.writeString(actorPicture);
        dest.writeString(topicName);
        dest.writeString(startTime);
        dest.writeString(announcement);
        dest.writeInt(onlineUsers);
        dest.writeInt(userType);
        dest.writeString(orderTime);
        dest.writeLong(teacherId);
        dest.writeList(coursewareList);
        dest.writeString(timeInterva);
        dest.writeInt(focus ? 1 : 0);
        dest.writeString(countDown);
    }


    /**
     * Copies selected fields from model, so fields it does not touch, such as pullUrl or
     * chatGroupId, keep their current values. actorId is taken from BaseConfig.getUserId(), not
     * from model. starCrownResponse and bePkActorInfoResponseList are assigned by reference, so
     * later changes to those objects show in both models. A null model throws NullPointerException
     * on the first access.
     */
    public void setStartLiveData(LiveRoomModel model) {
        this.daily_live_id = model.daily_live_id;
        this.pictureUrl = model.pictureUrl;
        this.nick = model.nick;
        this.actorId = BaseConfig.getUserId();
        this.actorGrade = model.actorGrade;
        this.coin = model.coin;
        this.startTime = model.startTime;
        this.isEdit = model.isEdit;
        this.isRedPacket = model.isRedPacket;

        this.isPk = model.isPk;
        this.isStar = model.isStar;
        this.starCrownResponse = model.starCrownResponse;
        this.bePkActorInfoResponseList = model.bePkActorInfoResponseList;
        this.connectSwitch = model.connectSwitch;
        this.turnTable = model.turnTable;
    }

}
