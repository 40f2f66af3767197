package cn.welbenix.video.constants;

import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;
import com.aliyun.svideo.sdk.external.struct.common.VideoQuality;
import com.aliyun.svideo.sdk.external.struct.recorder.CameraType;

/**
 * Recording and cropping settings of short videos, named once for the video screens.
 */
public class VideoConstants {

    public static final CameraType CAMERA_TYPE_FRONT = CameraType.FRONT;
    public static final CameraType CAMERA_TYPE_BACK = CameraType.BACK;

    /**
     * Crop fills the frame (cutting the video's edges); fill shows the whole video.
     */
    public static final VideoDisplayMode SCALE_CROP = VideoDisplayMode.SCALE;
    public static final VideoDisplayMode SCALE_FILL = VideoDisplayMode.FILL;

    public static final VideoQuality VIDEO_QUALITY_HD = VideoQuality.HD;
    public static final VideoQuality VIDEO_QUALITY_SSD = VideoQuality.SSD;
}
