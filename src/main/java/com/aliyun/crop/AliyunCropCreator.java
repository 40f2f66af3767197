/*
 * Factory returning a new AliyunCrop on every call, typed as the AliyunICrop interface.
 */
package com.aliyun.crop;

import android.content.Context;

import com.aliyun.crop.supply.AliyunICrop;

/**
 * Makes the cropper behind AliyunICrop.
 */
public class AliyunCropCreator {

    public static AliyunICrop createCropInstance(Context context) {
        return new AliyunCrop(context);
    }
}
