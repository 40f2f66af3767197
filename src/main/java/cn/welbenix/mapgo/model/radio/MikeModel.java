package cn.welbenix.mapgo.model.radio;

/*
 * 麦位信息Model
 */

public class MikeModel {

    /**
     * index : 2
     * isSpace : 1
     */

    public MultiMikeModel voiceUserVo;
    /**
     * Seat number; voiceUserVo holds whoever occupies it.
     */
    public int index;//麦位
    public int isSpace;//是否有人占用 0 没有人占用

}
