package com.aliyun.crop.supply;

/**
 * Progress and end of a crop. Durations are in microseconds.
 */
public interface CropCallback {

    void onProgress(int percent);

    void onError(int code);

    void onComplete(long duration);

    void onCancelComplete();
}
