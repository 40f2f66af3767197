/*
 * Plain holder, not a BaseEvent, for a moment's id, its support state and its counts.
 */
package cn.welbenix.mapgo.event;

/**
 * 泡泡相关的
 */
public class PaoPaoRefreshEvent {


    /**
     * Stays 0 until setMomentId is called.
     */
    private long MomentId;


    private boolean isSupport;


    /**
     * The counts are kept as strings and passed through unparsed, and both stay null until they
     * are set.
     */
    private String supportNum;

    private String commentNum;


    public long getMomentId() {
        return MomentId;
    }

    public void setMomentId(long momentId) {
        MomentId = momentId;
    }

    public boolean isSupport() {
        return isSupport;
    }

    public void setSupport(boolean support) {
        isSupport = support;
    }

    public String getSupportNum() {
        return supportNum;
    }

    public void setSupportNum(String supportNum) {
        this.supportNum = supportNum;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
    }

}
