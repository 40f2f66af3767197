package com.aliyun.qupai.editor;

import android.content.Context;

/**
 * The background composer shared by the screens that write videos.
 */
public interface AliyunICompose {

    int init(Context context);

    void release();
}
