package com.aliyun.qupai.import_core;

import com.aliyun.struct.common.AliyunDisplayMode;
import com.aliyun.struct.common.AliyunVideoParam;
import com.aliyun.struct.common.ScaleMode;
import com.aliyun.struct.common.VideoQuality;
import com.aliyun.svideo.sdk.external.struct.common.AliyunVideoClip;
import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;

/**
 * Collects media in order and writes them as a project file for the editor. The 3.x forms
 * (svideo AliyunVideoParam, AliyunVideoClip) are turned into the forms the importer keeps.
 */
public interface AliyunIImport {

    int addVideo(String path, long transitionDuration, AliyunDisplayMode displayMode);

    int addImage(String path, long transitionDuration, long duration, AliyunDisplayMode displayMode);

    void removeVideo(String path);

    void setVideoParam(AliyunVideoParam videoParam);

    void swap(int firstVideoPosition, int secondVideoPosition);

    String generateProjectConfigure();

    /** The same settings in the 3.x form; SCALE (crop to fill) is PS, FILL (fit) is LB. */
    default void setVideoParam(com.aliyun.svideo.sdk.external.struct.common.AliyunVideoParam param) {
        setVideoParam(new AliyunVideoParam.Builder()
                .frameRate(param.getFrameRate())
                .gop(param.getGop())
                .videoQuality(VideoQuality.valueOf(param.getVideoQuality().name()))
                .scaleMode(param.getScaleMode() == VideoDisplayMode.FILL ? ScaleMode.LB : ScaleMode.PS)
                .outputWidth(param.getOutputWidth())
                .outputHeight(param.getOutputHeight())
                .build());
    }

    /** Adds the clip's file as a video; its length is read from the file. */
    default int addMediaClip(AliyunVideoClip clip) {
        return addVideo(clip.getSource(), 0, AliyunDisplayMode.valueOf(clip.getDisplayMode().name()));
    }
}
