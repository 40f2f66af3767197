package com.aliyun.qupai.editor;

/**
 * Progress (percent) and end of a compose started from the editor.
 */
public interface AliyunIComposeCallBack {

    void onComposeProgress(int progress);

    void onComposeCompleted();

    void onComposeError(int errorCode);
}
