package cn.welbenix.mapgo.model.radio;

/*
 * 进入直播间的Token
 */

public class RadioTokenModel {

    /**
     * token : 123
     */

    public String token;
}
