// Stand-in for the Aliyun short video SDK 3.x (com.aliyun.svideo.sdk.external), which no registry serves:
// a Filter resource folder.
package com.aliyun.svideo.sdk.external.struct.effect;

public class EffectFilter {

    private final String path;

    public EffectFilter(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
