/*
 * Each call returns a new background composer, not a shared one.
 */
package com.aliyun.qupai.editor.impl;

import com.aliyun.qupai.editor.AliyunICompose;

/**
 * Makes the background composer.
 */
public class AliyunComposeFactory {

    public static AliyunICompose createAliyunCompose() {
        return new AliyunCompose();
    }
}
