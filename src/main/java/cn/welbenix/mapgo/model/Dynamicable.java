/*
 * Read-only contract for an item's id, share picture, location, comment and praise counts, time,
 * words and video flag.
 */
package cn.welbenix.mapgo.model;

public interface Dynamicable {
     long getDynamicId();

     String getFirstPic2Share();

     String getLocation();

     int getCommentNum();

     int getPraiseNum();

     String getTime();

     String getWords();

     boolean isVideo();

}
