package cn.welbenix.mapgo.model.radio;

/*
 * 麦位信息Model
 */

public class MultiMikeModel {

    /**
     * position : 2
     * isShutUp : 2
     * userType : 5
     * userId : 4
     * avatarPath : 18.0
     */

    public long userId;
    public int position;
    public String nick;
    public String accPlayUrl;
    public String pushUrl;
    public String avatarPath;
    /**
     * Only 1 and 2 have a stated meaning here.
     */
    public int isShutUp;//1正常 2禁言
    /**
     * Values other than 1 and 5 carry no stated meaning here.
     */
    public int userType;//1为主播 5连麦用户

}
