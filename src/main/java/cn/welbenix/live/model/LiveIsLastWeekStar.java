/*
 * Carries one flag telling whether the current user was last week's star.
 */
package cn.welbenix.live.model;

public class LiveIsLastWeekStar {
    //上周的周星是否为自己
   public boolean isLastWeekStar;
}
