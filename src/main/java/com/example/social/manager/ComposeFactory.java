/*
 * Enum singleton that creates one Aliyun compose object when INSTANCE is first initialized and
 * hands that same object to every caller.
 */
package com.example.social.manager;

import com.aliyun.qupai.editor.AliyunICompose;
import com.aliyun.qupai.editor.impl.AliyunComposeFactory;

public enum ComposeFactory {
    INSTANCE;
    private AliyunICompose mInstance;

    private ComposeFactory() {
        mInstance = AliyunComposeFactory.createAliyunCompose();
    }

    public AliyunICompose getInstance() {
        return mInstance;
    }
}
