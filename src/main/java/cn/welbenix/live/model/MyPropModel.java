/*
 * Groups a user's props into three lists of the same MyPropBean shape, whose type field marks
 * which screen an entry is used on.
 */
package cn.welbenix.live.model;

import java.util.List;

public class MyPropModel {

    public List<MyPropBean> skinList;
    public List<MyPropBean> carList;
    public List<MyPropBean> LiangList;


    public static class MyPropBean {
        public long propId;
        public String name;
        public String photoUrl;
        public int isFreeze;
        public int isEnable;
        public int type;            //用于判断使用的哪一个界面上
        public int isExpired;       // 是否超过有效期 1：超过了
        public String timeLeft;     // 剩余有效期
    }

}
