package com.aliyun.recorder.supply;

import android.graphics.Bitmap;

/**
 * What the recorder reports: readiness, progress of the part being recorded (milliseconds of all
 * parts), each part's end, the maximum duration, the joined output, photos and errors.
 */
public interface RecordCallback {

    void onComplete(boolean validClip, long clipDuration);

    void onFinish(String outputPath);

    void onProgress(long duration);

    void onMaxDuration();

    void onError(int errorCode);

    void onInitReady();

    void onDrawReady();

    void onPictureBack(Bitmap bitmap);

    void onPictureDataBack(byte[] data);
}
