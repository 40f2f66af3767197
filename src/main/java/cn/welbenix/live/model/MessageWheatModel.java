/*
 * Carries a connect-mic or PK event between anchor and audience, and extends LivePlayModel for
 * wheatNum, user_id and pullUrl. The MESSAGE_TYPE_WHEAT constants number the events from 0 to 9.
 * One constructor copies the link and PK fields from a LiveCommentModel. The other builds a model
 * from a WheatUserModel and sets only identity, receiver profile and PK progress.
 */
package cn.welbenix.live.model;

public class MessageWheatModel extends LivePlayModel {
    public static final int MESSAGE_TYPE_WHEAT_CLOSE = 0;            //关闭弹窗
    public static final int MESSAGE_TYPE_WHEAT_OPEN = 1;             //弹出选择窗口
    public static final int MESSAGE_TYPE_WHEAT_REVICE = 2;           //对方接听电话
    public static final int MESSAGE_TYPE_WHEAT_DOWN = 3;             //下麦
    public static final int MESSAGE_TYPE_WHEAT_PK_START = 4;         //PK开始
    public static final int MESSAGE_TYPE_WHEAT_PK_END = 5;           //PK结束
    public static final int MESSAGE_TYPE_WHEAT_PK_PROGRESS = 6;       //PK过程
    public static final int MESSAGE_TYPE_WHEAT_CONNECT_SUCCESS = 7;   //连麦成功(主播收到)
    public static final int MESSAGE_TYPE_WHEAT_CONNECT_FAILED = 8;   //连麦失败 (观众端收到)
    public static final int MESSAGE_TYPE_WHEAT_REQUEST = 9;           //连麦请求

    public long receiver_user_id;
    public String receiver_nick;
    public String receiver_avatar;
    public String pullUrlAudience;  //邀请连麦方拉流地址(主播&观众)
    public String pullUrlActor;    //被邀请连麦方拉流地址(主播&观众)
    public String pullUrlLeft;      //PK左边拉流地址(主播)
    public String pullUrlRight;     //PK右边拉流地址(主播)
    public String pushUrl;          //直播间推流地址(主播)

    public int pkTime;              //PK时间
    public int pkProgress;          //PK总进度
    public int bePkProgress;        //PK被连麦方进度
    public int isWin;               //PK结果 0代表平,1表示接受连麦方赢,2表示邀请连麦方赢
    public int waitTime;            //等待时间


    public MessageWheatModel() {
    }

    /**
     * Copies user ids, the receiver's profile, the stream addresses, PK time and progress, isWin
     * and waitTime. wheatNum stays at its default of 1, and the inherited pullUrl is not set.
     */
    public MessageWheatModel(LiveCommentModel commentModel) {
        this.user_id = commentModel.user_id;
        this.receiver_user_id = commentModel.receiver_user_id;
        this.receiver_nick = commentModel.receiver_nick;
        this.receiver_avatar = commentModel.receiver_avatar;
        this.pullUrlActor = commentModel.pullUrlActor;
        this.pullUrlAudience = commentModel.pullUrlAudience;
        this.pullUrlLeft = commentModel.pullUrlLeft;
        this.pullUrlRight = commentModel.pullUrlRight;
        this.pushUrl = commentModel.pushUrl;
        this.pkTime = commentModel.pkTime;
        this.pkProgress = commentModel.pkProgress;
        this.bePkProgress = commentModel.bePkProgress;
        this.isWin = commentModel.isWin;
        this.waitTime = commentModel.waitTime;
    }

    /**
     * Sets both user_id and receiver_user_id to the same userModel.userId. Stream addresses,
     * pkTime, isWin and waitTime keep their defaults.
     */
    public MessageWheatModel(WheatUserModel userModel) {
        this.user_id = userModel.userId;
        this.receiver_user_id = userModel.userId;
        this.receiver_nick = userModel.nick;
        this.receiver_avatar = userModel.avatar;
        this.pkProgress = userModel.pkProgress;
    }
}
