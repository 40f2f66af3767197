/*
 * One selectable PK duration option: id, display name and selection flag.
 */
package cn.welbenix.live.model;

public class LivePKTimeModel {

    //ID
    public int timeId;
    //名字
    public String timeName;
    //判断是否选中
    public boolean isSelected;

}
