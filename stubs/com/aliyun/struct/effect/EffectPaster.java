// Stand-in for the Aliyun short video SDK (com.aliyun, QuPai), which no registry serves:
// an overlay effect (Paster) of the editor's paster render.
package com.aliyun.struct.effect;

public class EffectPaster {

    public String path;
    public long start;
    public long end;
}
