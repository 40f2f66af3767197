/*
 * Configuration entry with a long active id and three strings. Each string getter replaces null
 * with an empty string, so callers need no null check.
 */
package cn.welbenix.mapgo.model;

import cn.welbenix.base.app.BaseModel;

public class GameConfigModel extends BaseModel {

    /**
     * activeId : 12
     * picUrl : null
     * jumpUrl : null
     * jumpType : null
     */

    private long activeId;
    private String picUrl;
    private String jumpUrl;
    private String jumpType;

    public long getActiveId() {
        return activeId;
    }

    public void setActiveId(long activeId) {
        this.activeId = activeId;
    }

    public String getPicUrl() {
        // Example: a picUrl that was never set or arrived as null gives "", so callers can test
        // isEmpty() directly.
        return picUrl == null ? "" : picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getJumpUrl() {
        return jumpUrl == null ? "" : jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public String getJumpType() {
        return jumpType == null ? "" : jumpType;
    }

    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }
}
