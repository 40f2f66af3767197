/*
 * Holds a live preview's text, title, medal url and task flag.
 */
package cn.welbenix.live.model;

public class LiveNoticeModel {
//    预告描述文案
    public String notice;
//            标题
    public  String title;
//    任务勋章
    public  String medalUrl;
//    是否有任务
    public  int isTaskAvailable;
}
