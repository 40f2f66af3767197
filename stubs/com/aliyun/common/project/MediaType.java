// Stand-in for the Aliyun short video SDK (com.aliyun, QuPai), which no registry serves:
// the kind of a clip.
package com.aliyun.common.project;

public enum MediaType {
    ANY_VIDEO_TYPE, ANY_IMAGE_TYPE, ANY_AUDIO_TYPE
}
