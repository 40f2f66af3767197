package com.aliyun.qupai.editor.impl;

import android.content.Context;

import com.aliyun.qupai.editor.AliyunICompose;

/**
 * The background composer. Composing itself goes through the editor's exporter; this keeps the
 * application context between init and release.
 */
class AliyunCompose implements AliyunICompose {

    private Context context;

    @Override
    public int init(Context context) {
        this.context = context.getApplicationContext();
        return 0;
    }

    @Override
    public void release() {
        context = null;
    }
}
