package com.aliyun.qupai.editor;

/**
 * Progress (percent) and end of writing the edited video.
 */
public interface OnComposeCallback {

    void onProgress(int progress);

    void onComplete();

    void onError(int errorCode);
}
