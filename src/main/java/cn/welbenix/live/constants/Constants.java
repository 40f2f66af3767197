/*
 * Holds shared numeric codes and text templates for the live module: room and anchor type codes,
 * share text with a %1$s slot for the room title, and request codes for photo, album and
 * permission requests.
 */
package cn.welbenix.live.constants;

/**
 * des:常量类
 */
public class Constants {


    /**
     * Not final: LiveIMManager.init reads this value when it builds the IM SDK config, so it has
     * to be assigned before init runs.
     */
    public static int TX_IM_APP_ID = 0;


    /** 房间类型 */
    public static final int ROOM_COMMON_TYPE_LIVE = 0;
    public static final int ROOM_COMMON_TYPE_MAOPP =1;
    public static final int ROOM_COMMON_TYPE_DEER = 2;
    public static final int ROOM_COMMON_TYPE_FlASHCHAT = 2;
    public static final int ROOM_COMMON_TYPE_CHAT = 3;

    /** 主播类型 */
    public static final int ANCHOR_TYPE_SUCCESS = 90001;//主播认证成功
    public static final int ANCHOR_TYPE_NO_ANCHOR = 90002;//非主播
    public static final int ANCHOR_TYPE_FAIL = 90003;//主播认证失败
    public static final int ANCHOR_TYPE_NO_ID = 90004;//主播认证身份证审核中




    /**
     * LiveMessageParse.getShareModel fills the %1$s slot of this template and the next one with
     * the room title through String.format.
     */
    public static final String LIVE_SHARE_TITLE_USER= "玩转泡多多社交就在【%1$s】";
    public static final String LIVE_SHARE_DESC_USER = "我在【%1$s】直播，快来一起聊天认识新朋友！";
    public static final String LIVE_SHARE_TITLE = "我的直播邀请函";
    public static final String LIVE_SHARE_DEC = "今天你泡多多了吗？点开这个让你立刻认识新朋友！";

    /** 拍照录像 请求码 */
    public static final int REQUEST_CODE_TAKE_PHOTO = 110;
    /** 相册多选 */
    public static final int REQUEST_CODE_SELECT_IMAGE = 111;
    /** Activity返回码 相册选择图片视频 */
    public static final int REQUEST_CODE_SELECT_IMAGE_VIDEO = 112;
    /** 相册选择图片 */
    public static final int REQUEST_CODE_SELECT_MORE_IMAGE = 113;
    /** Activity返回码 相册选择多图 */
    public static final int REQUEST_CODE_SELECT_MULTI_IMAGES = 114;




    /**
     * The value 101 is also what JSInterface sends to its Handler as the message code for a share
     * request.
     */
    public static final int REQUEST_CODE_PERMISSION_CAMERA_STORAGE = 101;
    public static final int REQUEST_CODE_PERMISSION_CAMERA_STORAGE_READ_WRITE = 102;
    public static final int REQUEST_CODE_PERMISSION_LOCATION = 103;
}
