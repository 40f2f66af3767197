// Stand-in for the Aliyun short video SDK (com.aliyun, QuPai), which no registry serves:
// how the player fits the video in the view.
package com.aliyun.struct.common;

public enum VideoDisplayMode {
    SCALE, FILL
}
