/*
 * Holds the like count for a topic; it is 0 until setPraiseNum is called.
 */
package com.example.social.model;

public class TopicSupportModel {

    private long praiseNum; //点赞人数

    public long getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(long praiseNum) {
        this.praiseNum = praiseNum;
    }
}
