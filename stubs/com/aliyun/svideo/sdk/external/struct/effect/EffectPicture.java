// Stand-in for the Aliyun short video SDK 3.x (com.aliyun.svideo.sdk.external), which no registry serves:
// a still picture laid over the video: place and size as fractions of the frame, start and end
// in microseconds.
package com.aliyun.svideo.sdk.external.struct.effect;

public class EffectPicture {

    private final String path;
    public float x;
    public float y;
    public float width;
    public float height;
    public long start;
    public long end;

    public EffectPicture(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
