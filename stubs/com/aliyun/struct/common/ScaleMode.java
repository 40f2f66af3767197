// Stand-in for the Aliyun short video SDK (com.aliyun, QuPai), which no registry serves:
// letterbox (LB) or pan-and-scan crop (PS).
package com.aliyun.struct.common;

public enum ScaleMode {
    LB, PS
}
