/*
 * Extends BaseModel with an integer class state and a live-state string.
 */
package cn.welbenix.mapgo.model.emotion;

import cn.welbenix.base.app.BaseModel;

public class ClassStatusModel extends BaseModel {

    //班级状态：0-无班级    1-审核中   2-已开班     3-已开课     4-已结班     5-班级不存在,需清掉状态  6-审核被拒
    private int state;
    private String liveState;

    public String getLiveState() {
        // Returns an empty string instead of null, so callers can compare or display it without a
        // null check.
        return liveState == null ? "" : liveState;
    }

    public void setLiveState(String liveState) {
        this.liveState = liveState;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
