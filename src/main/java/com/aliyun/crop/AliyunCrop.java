/*
 * Crops images, videos and audio files to the size and region held in a CropParam. setCropParam
 * rounds or rejects output sizes and, for non-image media, pushes codec, crop rectangle, frame
 * rate, GOP and quality settings into a NativeTranscode. startCrop dispatches by media type:
 * images go through AliyunImageCropper, while video and audio are probed with NativeParser,
 * checked against codec lists, then handed to the transcoder. Transcoder progress, error and exit
 * events are reposted to the main looper, and mState guarded by mStateLock lets one transcode run
 * at a time: idle, then cropping, optionally canceling, then idle again.
 */
package com.aliyun.crop;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.aliyun.common.license.LicenseImpl;
import com.aliyun.common.logger.Logger;
import com.aliyun.common.project.MediaType;
import com.aliyun.common.utils.FileUtils;
import com.aliyun.crop.image.AliyunImageCropper;
import com.aliyun.crop.struct.CropParam;
import com.aliyun.crop.supply.AliyunICrop;
import com.aliyun.crop.supply.CropCallback;
import com.duanqu.transcode.NativeParser;
import com.duanqu.transcode.NativeTranscode;
import com.media.NativeTranscodeAll;

import java.io.File;
import java.util.ArrayList;

/**
 * desc: 视频裁剪类
 */
class AliyunCrop implements AliyunICrop {

    /**
     * Static and shared by every instance; the first constructor to run fixes it, and later
     * constructors keep it while it is non-empty.
     */
    private static String CACHE_PATH = null;
    /**
     * Equals 3,000,000 and is passed as the fade argument of setElementParam on every element.
     */
    private static final long DEFAULT_FADE_DURATION = 3 * 1000000;

    /**
     * Membership in this list, or equality with NO_AUDIO, decides whether the probed audio codec
     * counts as supported.
     */
    private static final ArrayList<String> AUDIO_ENCODE_LIST = new ArrayList<String>() {
        {
            add("");
            add("");
            add("");
            add("pcm");
            add(NO_AUDIO);
        }
    };

    /**
     * The probed video codec must be in this list for a video crop to proceed.
     */
    private static final ArrayList<String> VIDEO_ENCODE_LIST = new ArrayList<String>() {
        {
            add("");
            add("mpeg4");
            add("");
            add("");
        }
    };

    /**
     * STATE_MASK is the idle state; every failure path and every terminal transcoder callback
     * resets mState to it.
     */
    private static final byte STATE_MASK = 0;
    private static final byte STATE_CROPPING = 1;
    private static final byte STATE_CANCELING = 2;
    private static final String NO_AUDIO = "no_audio";

    private CropParam mCropParam;

    private NativeTranscode mTranscode = new NativeTranscode();
    private CropCallback mCropCallback;
    private byte mState = STATE_MASK;
    private Object mStateLock = new Object();
    /**
     * Bound to the main looper, so all callbacks posted through it run on the UI thread whichever
     * thread triggered them.
     */
    private Handler mCallbackHandler = null;
    private LicenseImpl license;

    public AliyunCrop(Context context) {
        Logger.getDefaultLogger().i("init");
        license = LicenseImpl.getInstance(context.getApplicationContext());
        license.checkLicense(context.getApplicationContext());
        // Uses the public Movies directory plus the package name when external storage is mounted,
        // otherwise the temp directory from FileUtils.
        if (CACHE_PATH == null || "".equals(CACHE_PATH)) {
            if(Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())){
                CACHE_PATH = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES) + java.io.File.separator
                             + context.getApplicationInfo().packageName;
            }else {
                CACHE_PATH = FileUtils.getTempDirectoryPath();
            }
        }

        mCallbackHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public int startCrop() {
        int ret = -1;
        // Returns -1 when the media type matches none of the three cases; only the video and audio
        // paths go through the mState guard.
        switch (mCropParam.getMediaType()) {
            case ANY_IMAGE_TYPE:
                ret = startCropImage(

                        mCropParam.getInputPath(),
                        mCropParam.getOutputPath(),
                        mCropParam.getCropRect()
                );
                break;
            case ANY_VIDEO_TYPE:
                ret = startCrop(true);
                break;
            case ANY_AUDIO_TYPE:
                ret = startCropAudio(mCropParam.getInputPath(), mCropParam.getOutputPath(),
                        mCropParam.getStartTime(), mCropParam.getEndTime());
                break;
        }
        return ret;
    }

    /**
     * Decodes bounds only, so no pixels are allocated, then compares aspect ratios exactly as
     * floats: a 1920x1080 source with a 960x540 rect gives 1.777… on both sides and crops
     * directly.
     */
    private int startCropImage(String src, String dst, Rect cropRect) {
        AliyunImageCropper imageCropper = new AliyunImageCropper();
        final int ret = 0;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(src, options);
        int width = options.outWidth;
        int height = options.outHeight;
        if (width * 1.0f / height == cropRect.width() * 1.0f / cropRect.height()) {
            imageCropper.cropImage(
                    src,
                    dst,
                    cropRect,
                    mCropParam.getOutputWidth(),
                    mCropParam.getOutputHeight()
            );
        } else {
            // When the ratios differ the scale mode chooses: LB calls fillImage with the source
            // size, and PS crops to the rect anyway.
            switch (mCropParam.getScaleMode()) {
                case LB:
                    imageCropper.fillImage(src,
                            dst,
                            mCropParam.getOutputWidth(),
                            mCropParam.getOutputHeight(),
                            width,
                            height);
                    break;
                case PS:
                    imageCropper.cropImage(
                            src,
                            dst,
                            cropRect,
                            mCropParam.getOutputWidth(),
                            mCropParam.getOutputHeight()
                    );
                    break;
            }
        }
        // ret is the constant 0, so onComplete always receives 0 here, posted to the main thread
        // after the cropper calls return.
        mCallbackHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mCropCallback != null) {
                    mCropCallback.onComplete(ret);
                }
            }
        });
        return ret;
    }

    /**
     * Builds a fresh CropParam and routes it through setCropParam so the same multiple-of-16
     * checks and transcoder setup apply, then passes hasVideo false so the video codec check is
     * skipped.
     */
    @Override
    public int startCropAudio(String src, String dst, long start, long end) {
        CropParam cp = new CropParam();
        cp.setVideoPath(src);
        cp.setOutputPath(dst);
        cp.setStartTime(start);
        cp.setEndTime(end);
        setCropParam(cp);
        return startCrop(false);
    }

    private int startCrop(boolean hasVideo) {
        // Claims the idle state atomically; if a transcode is already cropping or canceling, -1006
        // is reported and nothing else changes.
        synchronized (mStateLock) {
            if (mState == STATE_MASK) {
                mState = STATE_CROPPING;
            } else {
                if (mCropCallback != null) {
                    mCropCallback.onError(-1006);
                }
                return -1006;
            }
        }

        Logger.getDefaultLogger().i("startCrop");
        if (mCropParam == null) {
            if (mCropCallback != null) {
                synchronized (mStateLock) {
                    mState = STATE_MASK;
                }
                mCropCallback.onError(-1);
                return -1007;
            }
        }

        // Each failure path here resets mState under the lock before reporting, so a later
        // startCrop can claim the idle state again.
        if (!license.checkLicenseFunction(4)) {
            Logger.getDefaultLogger().e("ERROR_LICENSE_FAILED");
            if (mCropCallback != null) {
                synchronized (mStateLock) {
                    mState = STATE_MASK;
                }
                mCropCallback.onError(-1001);
            }
            return -1001;
        }

        // Parser value 1 is read as the video codec name and value 16 as the audio codec name; the
        // parser is released and disposed before transcoding begins.
        NativeParser parser = new NativeParser();
        parser.init(mCropParam.getInputPath());

        String videoCodec = parser.getValue(1);
        boolean videoCodecSupport = VIDEO_ENCODE_LIST.contains(videoCodec);
        String audioCodec = parser.getValue(16);
        boolean audioCodecSupport = NO_AUDIO.equals(audioCodec) || AUDIO_ENCODE_LIST.contains(audioCodec);
        parser.release();
        parser.dispose();


        int ret;
        // The video check only applies when hasVideo is true, so audio crops proceed whatever
        // video codec the file reports.
        if (hasVideo && !videoCodecSupport) {//视频不支持的情况;
            if (mCropCallback != null) {
                synchronized (mStateLock) {
                    mState = STATE_MASK;
                }
                mCropCallback.onError(-100002);
            }
            ret = -100002;
        } else if (!audioCodecSupport && mCropCallback != null) {//音频不支持的情况
            synchronized (mStateLock) {
                mState = STATE_MASK;
            }
            mCropCallback.onError(-100003);
            ret = -100003;
        } else {
            // The audio flag is 0 when the file reports no_audio even though that counts as
            // supported, and otherwise mirrors audioCodecSupport.
            ret = mTranscode.init(
                    videoCodecSupport ? 1 : 0,
                    NO_AUDIO.equals(audioCodec)?0:(audioCodecSupport ? 1 : 0),
                    mCropParam.getOutputWidth(),
                    mCropParam.getOutputHeight(),
                    mCropParam.getOutputPath(),
                    CACHE_PATH
            );
            Log.d("", "mTranscode init..." + ret + mCropParam.getOutputPath());
            // On success mState stays at cropping; it returns to idle only through the onError or
            // onExit callbacks of the transcoder.
            if (ret != 0) {
                if (mCropCallback != null) {
                    synchronized (mStateLock) {
                        mState = STATE_MASK;
                    }
                    mCropCallback.onError(ret);
                }
            } else {
                mTranscode.start();
            }
        }
        return ret;
    }


    /**
     * A null argument is ignored and the previous parameters stay in place; a size that is not a
     * multiple of 16 is rounded down when isHWAutoSize is set, e.g. 1080 becomes 1072, and
     * otherwise throws.
     */
    @Override
    public void setCropParam(CropParam cropParam) {
        if (cropParam != null) {
            int width = cropParam.getOutputWidth();
            if (width % 16 != 0) {
                if (cropParam.isHWAutoSize()) {
                    width -= width % 16;
                    cropParam.setOutputWidth(width);
                } else {
                    throw new IllegalArgumentException("The width must be multiple of 16");
                }
            }
            int height = cropParam.getOutputHeight();
            if (height % 16 != 0) {
                if (cropParam.isHWAutoSize()) {
                    height -= height % 16;
                    cropParam.setOutputHeight(height);
                } else {
                    throw new IllegalArgumentException("The Height must be multiple of 16");
                }
            }

            mCropParam = cropParam;

            // Images skip transcoder configuration because startCropImage uses AliyunImageCropper
            // instead.
            if (mCropParam.getMediaType() != MediaType.ANY_IMAGE_TYPE) {
                mTranscode.NativeSetExtraParam(NativeTranscodeAll.ConfigKey.VideoCodecIdKey.getKey(), NativeTranscodeAll.VideoCodecId.HardwareH264Codec.getId());
                mTranscode.NativeSetExtraParam(NativeTranscodeAll.ConfigKey.AudioCodecIdKey.getKey(), NativeTranscodeAll.AudioCodecId.HardwareAAC.getId());

                Rect cropRect = cropParam.getCropRect();
                cropRect = cropRect == null ? new Rect() : cropRect;
                // Scale mode ordinal 1 with an empty rect gets a centred rect; rotations of 90 or
                // 270 swap the reported width and height so sizes are in display orientation, and
                // if metadata reading fails both stay 0.
                if (cropParam.getScaleMode().ordinal() == 1 && cropRect.isEmpty()) {
                    // cropRect为空时,以画面中心位置进行裁剪
                    MediaMetadataRetriever retr = new MediaMetadataRetriever();
                    int videoWidth = 0;
                    int videoHeight = 0;
                    try {
                        retr.setDataSource(cropParam.getInputPath());
                        int videoRotation = Integer.parseInt(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
                        switch (videoRotation){
                            case 90:
                            case 270:
                                videoHeight = Integer.parseInt(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                                videoWidth = Integer.parseInt(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                                break;
                            default:
                                videoWidth = Integer.parseInt(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                                videoHeight = Integer.parseInt(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        try {
                            retr.release();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // A source larger in both dimensions gets an output-sized window in the
                    // centre: 1920x1080 into 720x640 gives left 600, right 1320, top 220, bottom
                    // 860.
                    if (videoWidth > cropParam.getOutputWidth() && videoHeight > cropParam.getOutputHeight()) {
                        cropRect.left = (videoWidth - cropParam.getOutputWidth()) / 2;
                        cropRect.right = cropRect.left + cropParam.getOutputWidth();
                        cropRect.top = (videoHeight - cropParam.getOutputHeight()) / 2;
                        cropRect.bottom = cropRect.top + cropParam.getOutputHeight();
                    } else {

                        // Otherwise the output size is scaled by the smaller ratio and centred:
                        // 640x480 into 720x720 gives ratio 0.667 and the rect 80,0 to 560,480, a
                        // 480x480 square.
                        float ratio = Math.min((float) videoWidth / cropParam.getOutputWidth(),
                                (float) videoHeight / cropParam.getOutputHeight());

                        cropRect.left = (int) ((videoWidth / ratio - cropParam.getOutputWidth()) / 2 * ratio);
                        cropRect.right = (int) (cropRect.left + cropParam.getOutputWidth() * ratio);
                        cropRect.top = (int) ((videoHeight / ratio - cropParam.getOutputHeight()) / 2 * ratio);
                        cropRect.bottom = (int) (cropRect.top + cropParam.getOutputHeight() * ratio);
                    }
                }

                // The rect is passed as left, top, width and height, computed from its edges.
                mTranscode.setElementParam(
                        cropParam.getInputPath(),
                        cropParam.getStartTime(),
                        cropParam.getEndTime(),
                        DEFAULT_FADE_DURATION,
                        cropParam.getScaleMode().ordinal(),
                        cropRect.left,
                        cropRect.top,
                        cropRect.right - cropRect.left,
                        cropRect.bottom - cropRect.top
                );

                mTranscode.NativeSetExtraParam(NativeTranscodeAll.ConfigKey.VideoFpsKey.getKey(), mCropParam.getFrameRate());
                mTranscode.NativeSetExtraParam(NativeTranscodeAll.ConfigKey.VideoGopSizeKey.getKey(), mCropParam.getGop());
                mTranscode.NativeSetExtraParam(NativeTranscodeAll.ConfigKey.VideoQualityKey.getKey(), mCropParam.getQuality().ordinal());
            }
        }
    }

    @Override
    public void setCropCallback(CropCallback cropCallback) {
        mCropCallback = cropCallback;

        // mCropCallback is read when each posted Runnable runs, not when the native event arrives,
        // so replacing or clearing it affects events already queued.
        mTranscode.setCallback(new NativeTranscode.TranscodeCallback() {
            @Override
            public void onProgress(final int percent) {
                mCallbackHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mCropCallback != null) {
                            mCropCallback.onProgress(percent);
                        }
                    }
                });
            }

            @Override
            public void onError(final int code) {
                mCallbackHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mCropCallback != null) {
                            mCropCallback.onError(code);
                        }

                        // The state is reset even when no callback is set, freeing the instance
                        // for another startCrop.
                        synchronized (mStateLock) {
                            mState = STATE_MASK;
                        }
                    }
                });
            }

            @Override
            public void onExit(final long duration) {
                mCallbackHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The transcoder is released before reporting; the state chooses
                        // onComplete for cropping or onCancelComplete for canceling, and if
                        // onError already reset to idle neither fires.
                        mTranscode.release();
                        synchronized (mStateLock) {
                            if (mCropCallback != null && mState == STATE_CROPPING) {
                                mState = STATE_MASK;
                                mCropCallback.onComplete(duration);
                            } else if (mCropCallback != null && mState == STATE_CANCELING) {
                                mState = STATE_MASK;
                                mCropCallback.onCancelComplete();
                            }
                        }
                    }
                });
            }

            @Override
            public void onPartComplete(int i) {
                if (mCropCallback != null) {
                    // 单元素完成时暂不回调
                }
            }
        });

    }

    @Override
    public void cancel() {
        // Only a running crop can be cancelled; the state becomes canceling before the native
        // cancel so the following onExit reports onCancelComplete.
        synchronized (mStateLock) {
            if (mState != STATE_CROPPING) {
                return;
            }
            mState = STATE_CANCELING;
            mTranscode.cancel();
        }

    }

    @Override
    public void dispose() {
        // Frees the native transcoder without touching mState.
        mTranscode.dispose();
    }

    @Override
    public long getVideoDuration(String srcMediaPath) {
        // Parser value 3 is parsed as a long; a null or empty value yields 0, and a non-numeric
        // one throws NumberFormatException.
        NativeParser parser = new NativeParser();
        parser.init(srcMediaPath);
        String value = parser.getValue(3);
        parser.release();
        parser.dispose();
        long duration = 0;
        if (value != null && !value.isEmpty()) {
            duration = Long.parseLong(value);
        }
        return duration;
    }


    @Override
    public String version() {
        return "3.2.0";
    }
}
