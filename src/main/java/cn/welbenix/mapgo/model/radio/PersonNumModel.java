package cn.welbenix.mapgo.model.radio;

/*
 * 等待麦上人数的Model
 */

public class PersonNumModel {
    /**
     * peopleNumber : 4
     */

    public long peopleNumber;
}
