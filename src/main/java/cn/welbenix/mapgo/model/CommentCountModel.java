/*
 * Response model with two long values, an apply count and an id, each 0 until set.
 */
package cn.welbenix.mapgo.model;

import cn.welbenix.base.app.BaseModel;

public class CommentCountModel extends BaseModel {
    private long applyCount;//活动报名数
    private long commentId;//活动id

    public long getApplyCount() {
        return applyCount;
    }

    public void setApplyCount(long applyCount) {
        this.applyCount = applyCount;
    }

    public long getCommentId() {
        return commentId;
    }

    public void setCommentId(long commentId) {
        this.commentId = commentId;
    }
}
