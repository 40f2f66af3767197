/*
 * Pairs a long user id with an icon string for one entry of OtherPersonModel's fans list; getters
 * return fields unchanged.
 */
package cn.welbenix.mapgo.model;

import cn.welbenix.base.app.BaseModel;

public class OtherPersonFanModel extends BaseModel {
    private long fansId;//投喂用户id
    private String fansIcon;//投喂用户图标

    public long getFansId() {
        return fansId;
    }

    public void setFansId(long fansId) {
        this.fansId = fansId;
    }

    public String getFansIcon() {
        return fansIcon;
    }

    public void setFansIcon(String fansIcon) {
        this.fansIcon = fansIcon;
    }
}
