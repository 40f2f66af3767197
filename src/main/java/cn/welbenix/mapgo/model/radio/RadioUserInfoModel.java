package cn.welbenix.mapgo.model.radio;

/*
 * 获取用户信息Model
 */

public class RadioUserInfoModel {

    /**
     * sex : 2
     * fans : 1
     * isFocus : 0
     * isShutUp : 1
     * birthday : 2018-06-21
     * remark : 2
     * phone : 123
     * tagLabel : UO
     * avatarPath : 20.0
     * isAnchor : 2
     * backGround : ag
     * userId : 25
     * isTeacher : 22
     */
    public String nick;//昵称
    public String avatarPath;//头像地址
    public String backGround;//背景图
    public int isFocus;//是否关注
    public int isAnchor;//是否是主播
    public int isTeacher;//是否是导师
    /**
     * Missing from the sample above; stays 0 when the response omits it.
     */
    public int isCompere; //是否是主持人
    public int isShutUp;//是否禁言
    public long userId;
    /**
     * Although named fans, the field holds the popularity count.
     */
    public int fans;//人气
    public int sex;//1男2女
    public String birthday;
    public String tagLabel;//标签
    public String remark;//备注
    public String phone;//用户手机号
}
