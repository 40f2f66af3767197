// Stand-in for the Aliyun short video SDK 3.x (com.aliyun.svideo.sdk.external), which no registry serves:
// an MV resource with its aspects.
package com.aliyun.svideo.sdk.external.struct.form;

import java.util.List;

public class IMVForm {

    private int id;
    private List<AspectForm> aspectList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<AspectForm> getAspectList() {
        return aspectList;
    }

    public void setAspectList(List<AspectForm> aspectList) {
        this.aspectList = aspectList;
    }
}
