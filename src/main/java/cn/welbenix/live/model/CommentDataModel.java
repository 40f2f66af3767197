/*
 * Holds a numeric type together with a total count.
 */
package cn.welbenix.live.model;

public class CommentDataModel {

    public int type;
    public int total;
}
