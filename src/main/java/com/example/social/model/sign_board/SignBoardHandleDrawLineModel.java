/*
 * Describes one segment of a drawn mood line: the mood id at it, its start and end points, and
 * flags for make-up signing, dashed drawing and animation.
 */
package com.example.social.model.sign_board;

import android.graphics.Point;

public class SignBoardHandleDrawLineModel {

    private String moodId; //心情Id

    /**
     * The setters store the given Point objects themselves, and Point is mutable, so later changes
     * to a passed Point show up in this model.
     */
    private Point pointStart; //起点

    private Point pointEnd; //终点

    private boolean isHaveMove; //是否可以补签

    private boolean isDashPath; //是否需要绘制虚线

    /**
     * All three flags start false; only isAnim is set explicitly.
     */
    private boolean isAnim = false; //是否需要进行动画

    public String getMoodId() {
        return moodId;
    }

    public void setMoodId(String moodId) {
        this.moodId = moodId;
    }

    public Point getPointStart() {
        return pointStart;
    }

    public void setPointStart(Point pointStart) {
        this.pointStart = pointStart;
    }

    public Point getPointEnd() {
        return pointEnd;
    }

    public void setPointEnd(Point pointEnd) {
        this.pointEnd = pointEnd;
    }

    public boolean isHaveMove() {
        return isHaveMove;
    }

    public void setHaveMove(boolean haveMove) {
        isHaveMove = haveMove;
    }

    public boolean isDashPath() {
        return isDashPath;
    }

    public void setDashPath(boolean dashPath) {
        isDashPath = dashPath;
    }

    public boolean isAnim() {
        return isAnim;
    }

    public void setAnim(boolean anim) {
        isAnim = anim;
    }
}
