// Stand-in for the Aliyun short video SDK 3.x (com.aliyun.svideo.sdk.external), which no registry serves:
// a Paster resource folder.
package com.aliyun.svideo.sdk.external.struct.effect;

public class EffectPaster {

    private final String path;

    public EffectPaster(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
