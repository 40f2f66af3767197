/*
 * Carries one public announcement string with no accessors or checks.
 */
package cn.welbenix.mapgo.model.radio;

/*
 * 修改公告model
 */
public class AnnouncementModel {
    public String announcement;
    /**
     * announcement : test
     */
}
