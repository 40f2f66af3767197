/*
 * Holds a topic's praise count as a long, with a getter and setter.
 */
package cn.welbenix.mapgo.model.discover;

public class TopicSupportModel {

    private long praiseNum;

    public long getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(long praiseNum) {
        this.praiseNum = praiseNum;
    }
}
