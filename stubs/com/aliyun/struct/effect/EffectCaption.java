// Stand-in for the Aliyun short video SDK (com.aliyun, QuPai), which no registry serves:
// an overlay effect (Caption) of the editor's paster render.
package com.aliyun.struct.effect;

public class EffectCaption {

    public String path;
    public long start;
    public long end;
}
