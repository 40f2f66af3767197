/*
 * One course entry in a category list, with cover, title, teacher, room, view count and int buy
 * and free flags, all as public fields.
 */
package cn.welbenix.mapgo.model.audiocourse;

public class CourseListByCategoryModel {

    public int id;
    public int isFree;
    public String coverUrl;//课程封面
    public String title; //课程名称
    public long teacherId;
    public long roomId;
    public long pageviews;
    public String nick; //昵称
    public String avatarPath; //老师头像
    public int isBuy;
    public int emotionType;

}
