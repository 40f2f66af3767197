/*
 * Drives a photo and video screen on the Aliyun recorder. afterOnCreate sets the output to
 * 720×1280, caps clips at 15 seconds and wires every button. onResume and onPause start and stop
 * the preview, and onDestroy releases the recorder. The shutter either asks for a photo or starts
 * a clip in the cache's photo folder. The recorder's callback then saves or receives the file on
 * the UI thread, and showTaken swaps the shooting controls for the result with ✕ and ✓. The fields
 * recordMode, recording and taken hold the shared state: the mode can't change while recording,
 * and handOn passes taken on.
 */
package cn.welbenix.mapgo.view.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.aliyun.recorder.AliyunRecorderCreator;
import com.aliyun.recorder.supply.AliyunIRecorder;
import com.aliyun.recorder.supply.RecordCallback;
import com.aliyun.struct.recorder.FlashType;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.dao.MediaInfo;
import cn.welbenix.mapgo.databinding.ActivityCameraBinding;
import cn.welbenix.mapgo.event.PublishEvent;
import cn.welbenix.mapgo.utils.BitmapUtil;
import cn.welbenix.mapgo.utils.MediaUtil;
import cn.welbenix.mapgo.vm.activity.CameraVM;

/**
 * desc   : 拍照 / 录像
 * The recorder's camera previews into the GL view; a photo or a recorded video shows in its frame,
 * ✕ takes again and ✓ hands it on: with extra_from 1 as PublishEvent 14 to the screen that waits,
 * otherwise to the confirm screen. extra_boolean false allows photos only.
 */
public class CameraActivity extends ComBaseActivity<ActivityCameraBinding, CameraVM> {

    /** 录像最长时长（毫秒） */
    private static final int MAX_RECORD_TIME = 15000;
    /**
     * Output size given to the recorder; onFinish reports a recorded video with these same
     * dimensions rather than reading them from the file.
     */
    private static final int PREVIEW_WIDTH = 720;
    private static final int PREVIEW_HEIGHT = 1280;

    /**
     * Created in afterOnCreate and used by every handler; onDestroy destroys it, so nothing may
     * use it after that.
     */
    private AliyunIRecorder recorder;
    private ImageView ivPhoto;
    /**
     * true when the shutter records video, false for photos; changed only through setRecordMode.
     */
    private boolean recordMode;
    /**
     * Set by shoot when a clip starts and cleared by onFinish or by onPause's cancel; while it is
     * set, the mode can't change and onPause must discard the clip.
     */
    private boolean recording;
    private boolean beautyOn;
    /**
     * The last photo or video shown for confirmation, cleared by takeAgain and handed on by
     * handOn.
     */
    private MediaInfo taken;

    @Override
    protected CameraVM createViewModel() {
        return new CameraVM(this, cvb);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {
        // iv_photo is looked up inside flPhoto, so the shown picture belongs to that frame.
        ivPhoto = cvb.flPhoto.findViewById(R.id.iv_photo);
        recorder = AliyunRecorderCreator.getRecorderInstance(this);
        recorder.setDisplayView(cvb.glSurfaceView);
        // Fully qualified because the app's own dao MediaInfo is imported under the same simple
        // name.
        com.aliyun.svideo.sdk.external.struct.recorder.MediaInfo info =
                new com.aliyun.svideo.sdk.external.struct.recorder.MediaInfo();
        info.setVideoWidth(PREVIEW_WIDTH);
        info.setVideoHeight(PREVIEW_HEIGHT);
        recorder.setMediaInfo(info);
        // 15000 ms; a clip that reaches it triggers onMaxDuration, which finishes the recording.
        recorder.getClipManager().setMaxDuration(MAX_RECORD_TIME);
        recorder.setRecordCallback(recordCallback);

        // A missing extra defaults to true, so video is allowed unless the caller passes false.
        if (!getIntent().getBooleanExtra("extra_boolean", true)) {
            cvb.tvRecord.setVisibility(View.GONE);
        }
        // Starts in photo mode, which also sets the selected state of both labels and the shutter.
        setRecordMode(false);
        cvb.tvPicture.setOnClickListener(v -> setRecordMode(false));
        cvb.tvRecord.setOnClickListener(v -> setRecordMode(true));
        cvb.ivTakePhoto.setOnClickListener(v -> shoot());
        // The stop button only finishes the clip; the file path arrives later in onFinish.
        cvb.ivRecorderPlay.setOnClickListener(v -> recorder.finishRecording());
        cvb.ivBack.setOnClickListener(v -> ActivityUtils.pop(this));
        cvb.ivCameraSwitch.setOnClickListener(v -> recorder.switchCamera());
        // switchLight returns the new flash type, and the icon is selected for any type other than
        // OFF.
        cvb.ivFlash.setOnClickListener(v -> cvb.ivFlash.setSelected(recorder.switchLight() != FlashType.OFF));
        cvb.ivBeauty.setOnClickListener(v -> {
            beautyOn = !beautyOn;
            recorder.setBeautyStatus(beautyOn);
            cvb.ivBeauty.setSelected(beautyOn);
        });
        cvb.ivDel.setOnClickListener(v -> takeAgain());
        cvb.ivCom.setOnClickListener(v -> handOn());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The preview runs only while the screen is in front; onPause stops it again.
        recorder.startPreview();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A clip in progress is discarded when the screen leaves the foreground, and the shooting
        // controls come back so the screen is consistent on resume.
        if (recording) {
            recording = false;
            recorder.cancelRecording();
            showShooting();
        }
        recorder.stopPreview();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy; the recorder must not be touched after this.
        recorder.destroy();
    }

    private void setRecordMode(boolean record) {
        // Ignored while recording, on top of showRecording disabling both labels.
        if (recording) {
            return;
        }
        recordMode = record;
        cvb.tvPicture.setSelected(!record);
        cvb.tvRecord.setSelected(record);
        // The shutter's selected state gives it the video look in record mode.
        cvb.ivTakePhoto.setSelected(record);
    }

    private void shoot() {
        if (!recordMode) {
            // Only asks for a picture; the bitmap comes back later in onPictureBack.
            recorder.takePhoto(true);
            return;
        }
        // The name comes from the current time in milliseconds, so each recording gets its own
        // file.
        String videoPath = new File(mediaDir(), "VID_" + System.currentTimeMillis() + ".mp4").getPath();
        // Earlier parts are cleared first, so the new output holds only this clip.
        recorder.getClipManager().deleteAllPart();
        recorder.setOutputPath(videoPath);
        recorder.startRecording();
        recording = true;
        // Resets the progress ring to 0 and shows the stop button in place of the shutter.
        showRecording(true);
    }

    /** 录像时：进度环从零走，快门换成停止，拍照/录像不可切换 */
    private void showRecording(boolean on) {
        // Reset both when entering and when leaving recording, so every clip starts from an empty
        // ring.
        cvb.circleProgressbar.setProgress(0);
        cvb.ivTakePhoto.setVisibility(on ? View.INVISIBLE : View.VISIBLE);
        cvb.ivRecorderPlay.setVisibility(on ? View.VISIBLE : View.GONE);
        cvb.tvPicture.setEnabled(!on);
        cvb.tvRecord.setEnabled(!on);
    }

    private File mediaDir() {
        // Falls back to the internal cache when there is no external cache directory; photos and
        // videos share the photo subfolder.
        File cache = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        return new File(cache, "photo");
    }

    private final RecordCallback recordCallback = new RecordCallback() {
        @Override
        public void onPictureBack(final Bitmap bitmap) {
            // The view work and the bitmap save are posted to the UI thread.
            runOnUiThread(() -> {
                File file = BitmapUtil.saveBitmap2File(bitmap, mediaDir().getPath(),
                        "IMG_" + System.currentTimeMillis() + ".jpg");
                // Type 1 marks an image; width and height come from the bitmap itself.
                showTaken(media(file.getPath(), 1, "image/jpeg", bitmap.getWidth(), bitmap.getHeight()), bitmap);
            });
        }

        @Override
        public void onProgress(final long duration) {
            // Turns milliseconds into a percent of the limit, multiplying before dividing: 7500 ×
            // 100 / 15000 = 50.
            runOnUiThread(() -> cvb.circleProgressbar.setProgress((int) (duration * 100 / MAX_RECORD_TIME)));
        }

        @Override
        public void onMaxDuration() {
            // At the limit the clip is finished just as the stop button would do it, so onFinish
            // still delivers the file.
            runOnUiThread(() -> recorder.finishRecording());
        }

        @Override
        public void onFinish(final String outputPath) {
            runOnUiThread(() -> {
                // Recording ends here, which lets setRecordMode switch modes again.
                recording = false;
                // Type 2 marks a video; its size is the configured 720×1280, and the picture shown
                // is the file's first frame.
                showTaken(media(outputPath, 2, "video/mp4", PREVIEW_WIDTH, PREVIEW_HEIGHT),
                        MediaUtil.getFirstFrame(outputPath));
            });
        }

        @Override
        public void onComplete(boolean validClip, long clipDuration) {
        }

        @Override
        public void onError(int errorCode) {
        }

        @Override
        public void onInitReady() {
        }

        @Override
        public void onDrawReady() {
        }

        @Override
        public void onPictureDataBack(byte[] data) {
        }
    };

    /** 与 MediaUtil.transfer 一样：2 视频，1 图片 */
    private static MediaInfo media(String path, int type, String mime, int width, int height) {
        // The compress path is set to the original path, so a caller reading either one gets the
        // captured file.
        MediaInfo mediaInfo = new MediaInfo();
        mediaInfo.setType(type);
        mediaInfo.setFilePath(path);
        mediaInfo.setCompressPath(path);
        mediaInfo.setMimeTye(mime);
        mediaInfo.setWidth(width);
        mediaInfo.setHeight(height);
        return mediaInfo;
    }

    /**
     * Keeps the media for handOn and hides the title and shooting controls behind the result and
     * the ✕/✓ row.
     */
    private void showTaken(MediaInfo mediaInfo, Bitmap picture) {
        taken = mediaInfo;
        ivPhoto.setImageBitmap(picture);
        cvb.flPhoto.setVisibility(View.VISIBLE);
        cvb.rlComAndDel.setVisibility(View.VISIBLE);
        cvb.rlTitle.setVisibility(View.GONE);
        findViewById(R.id.ll_shoot).setVisibility(View.GONE);
    }

    /**
     * Reverses showTaken and also resets the recording controls through showRecording(false).
     */
    private void showShooting() {
        cvb.flPhoto.setVisibility(View.GONE);
        cvb.rlComAndDel.setVisibility(View.GONE);
        cvb.rlTitle.setVisibility(View.VISIBLE);
        findViewById(R.id.ll_shoot).setVisibility(View.VISIBLE);
        showRecording(false);
    }

    private void takeAgain() {
        if (taken != null) {
            // The captured file is removed from the cache before a retake.
            new File(taken.getFilePath()).delete();
            taken = null;
        }
        ivPhoto.setImageDrawable(null);
        // Recorded parts are cleared too, so the next clip starts empty.
        recorder.getClipManager().deleteAllPart();
        showShooting();
    }

    private void handOn() {
        // The default is 0, which opens the confirm screen; only 1 posts the event instead.
        if (getIntent().getIntExtra("extra_from", 0) == 1) {
            PublishEvent event = new PublishEvent();
            event.setOperation(14);
            event.setMediaInfo(taken);
            EventBus.getDefault().post(event);
        } else {
            Navigation.startCameraConfirm(taken);
        }
        // The camera closes in both cases once the media has been handed on.
        ActivityUtils.pop(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_camera;
    }

    @Override
    public String getStatName() {
        return "拍摄";
    }
}
