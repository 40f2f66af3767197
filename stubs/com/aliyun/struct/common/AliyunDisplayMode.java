// Stand-in for the Aliyun short video SDK (com.aliyun, QuPai), which no registry serves:
// how a clip fills the output frame.
package com.aliyun.struct.common;

public enum AliyunDisplayMode {
    DEFAULT, FILL, SCALE
}
