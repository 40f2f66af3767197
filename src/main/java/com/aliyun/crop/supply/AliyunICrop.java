package com.aliyun.crop.supply;

import com.aliyun.crop.struct.CropParam;

/**
 * Crops a video, an image or an audio file as its CropParam says.
 */
public interface AliyunICrop {

    void setCropParam(CropParam cropParam);

    void setCropCallback(CropCallback cropCallback);

    int startCrop();

    int startCropAudio(String src, String dst, long start, long end);

    void cancel();

    void dispose();

    long getVideoDuration(String srcMediaPath);

    String version();
}
