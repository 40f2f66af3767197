// Stand-in for the Aliyun short video SDK (com.aliyun, QuPai), which no registry serves:
// the encoding quality levels.
package com.aliyun.struct.common;

public enum VideoQuality {
    SSD, HD, SD, LD, PD, EPD
}
