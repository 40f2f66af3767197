package cn.welbenix.mapgo.model.radio;

/*
 * 独享房间上榜用户信息Model
 */

public class RegalOrderModel {

    /**
     * pictureUrl : 12
     * userId : 2
     * userType : 2
     */
    public long userId;
    /**
     * Kept as a String, unlike the int userType in MultiMikeModel.
     */
    public String userType;//1为主播 2 用户
    public String nick;
    public String pictureUrl;
}
