// Stand-in for the Aliyun short video SDK 3.x (com.aliyun.svideo.sdk.external), which no registry serves:
// the encoding quality levels.
package com.aliyun.svideo.sdk.external.struct.common;

public enum VideoQuality {
    SSD, HD, SD, LD, PD, EPD
}
