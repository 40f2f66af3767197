/*
 * Builds recorders for callers: each getRecorderInstance call returns a new AliyunRecorder over
 * the given context.
 */
package com.aliyun.recorder;

import android.content.Context;

import com.aliyun.recorder.supply.AliyunIRecorder;

/**
 * Makes the recorder behind AliyunIRecorder.
 */
public class AliyunRecorderCreator {

    public static AliyunIRecorder getRecorderInstance(Context context) {
        return new AliyunRecorder(context);
    }
}
