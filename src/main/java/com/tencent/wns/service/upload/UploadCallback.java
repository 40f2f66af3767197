package com.tencent.wns.service.upload;

/**
 * Told whether an upload went through.
 */
public interface UploadCallback {

    void onComplete(boolean success);
}
