package cn.welbenix.mapgo.model.radio;

/*
 * 等待麦的人的下标 以及 用户id
 */

public class UserPositionModel {

    /**
     * position : 1
     * userId : 2
     */

    public int position;
    /**
     * Pairs a waiting user with their place in the queue.
     */
    public long userId;
}
