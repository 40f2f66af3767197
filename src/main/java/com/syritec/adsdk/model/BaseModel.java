package com.syritec.adsdk.model;

import com.google.gson.JsonElement;

/**
 * The ad server's answer envelope: an error message, the server's time stamp, and the requested ad
 * spaces as a JSON array that each caller reads into its own model list.
 */
public class BaseModel<T> {

    public String errmsg;

    private String ts;

    private JsonElement spaceInfo;

    /**
     * Null when the server sent no spaces (a refused request); callers then report errmsg.
     */
    public JsonElement getSpaceInfo() {
        return spaceInfo == null || spaceInfo.isJsonNull() ? null : spaceInfo;
    }

    public String getTs() {
        return ts;
    }
}
