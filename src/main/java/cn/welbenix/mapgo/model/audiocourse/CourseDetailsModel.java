/*
 * Course detail data held in public fields. isBuy and isFree are int flags, and the list price
 * sits beside a separate discountedPrice.
 */
package cn.welbenix.mapgo.model.audiocourse;

public class CourseDetailsModel {

    public String avatar;
    public String coverUrl;
    public double discountedPrice;
    public int isBuy;
    public int isFree;
    public String nick;
    public double price;
    public String title;
    public long teacherId;
    public String shareUrl;

}
