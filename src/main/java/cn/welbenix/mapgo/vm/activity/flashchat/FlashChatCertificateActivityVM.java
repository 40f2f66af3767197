/*
 * Backs the flash chat certificate upload screen, where the user supplies one picture plus either
 * a video or a voice recording, chosen by the flash_type extra. Picker and recorder screens report
 * back through onActivityResult, which stores the chosen path in picPath, videoPath or audioPath
 * and updates the bound fields; clickClear empties one of them again. checkBtnState recomputes
 * isEnable after each addition, and clickNext hands the picture and the mode's media path to the
 * next step. clickFinish asks for confirmation when checkHasData finds unsubmitted input.
 */
package cn.welbenix.mapgo.vm.activity.flashchat;

import android.Manifest;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.text.TextUtils;

import cn.welbenix.base.command.ReplyCommand;
import cn.welbenix.base.helpers.other_helper.ImageHelper;
import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.app.AppConfig;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.dao.MediaInfo;
import cn.welbenix.mapgo.databinding.ActivityFlashchatCertificateBinding;
import cn.welbenix.mapgo.helper.permission.PermissionChecker;
import cn.welbenix.mapgo.utils.MediaUtil;
import cn.welbenix.mapgo.view.activity.flashchat.FlashChatCertificateActivity;
import cn.welbenix.mapgo.widgets.dialog.CommentDialog;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FlashChatCertificateActivityVM extends BaseVM {

    public final ObservableField<String> titleField = new ObservableField<>();
    public final ObservableField<String> secondTitleField = new ObservableField<>();
    public final ObservableField<String> secondSummaryField = new ObservableField<>();
    public final ObservableField<String> recordTimeField = new ObservableField<>();
    public final ObservableField<String> avatarUrlField = new ObservableField<>();
    public final ObservableField<String> videoUrlField = new ObservableField<>();

    public final ObservableBoolean isEnable = new ObservableBoolean(false);
    /**
     * Fixed at construction: flash_type 0 selects video mode and any other value selects voice
     * mode.
     */
    public final ObservableBoolean isVideo = new ObservableBoolean(true);
    public final ObservableBoolean isShowPlay = new ObservableBoolean(false);
    /**
     * Shows the delete button on the picture slot.
     */
    public final ObservableBoolean isFirstDelete = new ObservableBoolean(false);
    /**
     * Shared by the video and audio slots, since only one of them is used in a given mode.
     */
    public final ObservableBoolean isSecondDelete = new ObservableBoolean(false);

    private ActivityFlashchatCertificateBinding binding;
    private FlashChatCertificateActivity activity;

    /**
     * Handed to the picker and replaced by its result; cleared before each pick and when the
     * picture or video is cleared.
     */
    private List<LocalMedia> selectedList;

    //第一次上传图片保存的路径
    private String picPath;
    //二次认证上传保存的视频地址
    private String videoPath;
    //二次录制上传保存的音频地址
    private String audioPath;

    /**
     * Converted from the first picked item; chooseImageEnd reads its type, so it must be set
     * before that call.
     */
    private MediaInfo mediaInfo;

    private CommentDialog commentDialog;


    public static final int TYPE_CLEAR_PIC = 0;
    public static final int TYPE_CLEAR_VIDEO = 1;
    public static final int TYPE_CLEAR_AUDIO = 2;


    private int type;/*0,视频 1，语音*/


    public FlashChatCertificateActivityVM(ActivityFlashchatCertificateBinding binding, FlashChatCertificateActivity activity) {
        this.binding = binding;
        this.activity = activity;

        // A missing extra defaults to 0, which means video mode.
        type = activity.getIntent().getIntExtra("flash_type", 0);

        if (type == 0) {
            isVideo.set(true);
        } else {
            isVideo.set(false);
        }

        getData();
    }

    private void getData() {
        // The titles and hint text are chosen once from isVideo and never change afterwards.
        titleField.set(isVideo.get() ? "视频认证" : "语音认证");
        secondTitleField.set(isVideo.get() ? "上传视频" : "上传录音");
        secondSummaryField.set(isVideo.get() ? "请录制本人露脸视频，展示视频的时长请限制在10~30秒，MP4格式，仅支持本地上传" : "请录制本人才艺语音，语音时长限制在10-30秒，仅支持即时录制");
        selectedList = new ArrayList<>();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Code 111 is the picker result for both photos and videos. mediaInfo is reset first
            // so an empty result leaves no stale info, and only the first selection is used.
            case 111:
                if (data == null) return;
                selectedList = PictureSelector.obtainMultipleResult(data);
                mediaInfo = null;
                if (selectedList == null || selectedList.size() == 0) return;
                mediaInfo = MediaUtil.transfer(selectedList.get(0));
                chooseImageEnd(mediaInfo.getFilePath());
                break;
            case 115:
                // Code 115 is the recorder result, carrying filePath and time extras; nothing is
                // stored unless the file exists.
                if (data == null) return;
                String filePath = data.getStringExtra("filePath");
                String time = data.getStringExtra("time");
                File file = new File(filePath);
                if (!file.exists()) return;
                audioPath = filePath;
                recordTimeField.set(time);
                isSecondDelete.set(true);

                // Once a recording is stored, the user's avatar fills the record slot as its
                // thumbnail.
                ImageLoader.loadImage(binding.ivRecord, AppConfig.getUserAvatar());
                checkBtnState();
                break;
        }
    }

    public void chooseImageEnd(String path) {
        // A media type of 1 fills the picture slot; any other type is treated as video.
        if (mediaInfo.getType() == 1) {
            picPath = path;
            avatarUrlField.set(path);
            isFirstDelete.set(true);
            checkBtnState();
        } else {
            videoPath = path;
            videoUrlField.set(path);
            isShowPlay.set(true);
            isSecondDelete.set(true);
            checkBtnState();
        }
    }

    /**
     * 下一步
     */
    public void clickNext() {
        // In voice mode audioPath is sent instead of videoPath, along with the mode value from
        // flash_type.
        Navigation.startFlashCertificateNext(picPath, isVideo.get() ? videoPath : audioPath, type);
    }

    /**
     * 头像选择
     */
    public void clickPickPhoto() {
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (PermissionChecker.hasPermissions(activity, permissions)) {
            // The picker opens only while the slot is empty; to replace a picture the user must
            // clear it first. Without permission, they are requested with code 101.
            if (TextUtils.isEmpty(picPath)) {
                selectedList.clear();
                ImageHelper.selectMorePicture(activity, selectedList, 111, 1);
            }
        } else {
            PermissionChecker.requestPermissions(activity, activity.getString(R.string.rational_camera), 101, permissions);
        }
    }

    /**
     * 视频添加
     */
    public void clickPickVideo() {
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (PermissionChecker.hasPermissions(activity, permissions)) {
            // Same rule as the picture slot; here permissions are requested with code 2.
            if (TextUtils.isEmpty(videoPath)) {
                selectedList.clear();
                ImageHelper.selectMultiVideo(activity, selectedList, 111, 1);
            }
        } else {
            PermissionChecker.requestPermissions(activity, activity.getString(R.string.rational_camera), 2, permissions);
        }
    }

    /**
     * 录音
     */
    public void gotoRecord() {
        String[] permissions = {Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (PermissionChecker.hasPermissions(activity, permissions)) {
            // The recorder opens only while no audio is stored; its result arrives as request code
            // 115.
            if (TextUtils.isEmpty(audioPath)) {
                Navigation.startFlashChatRecord();
            }
        } else {
            PermissionChecker.requestPermissions(activity, 1, permissions);
        }
    }

    /**
     * 点击擦除按钮
     *
     * @param type 0 图片，1,视频，2录音
     */
    public void clickClear(int type) {
        // Clearing the picture or video also empties selectedList; clearing audio leaves it alone.
        switch (type) {
            case TYPE_CLEAR_PIC:
                picPath = null;
                isFirstDelete.set(false);
                ImageLoader.loadImage(binding.ivPic, R.drawable.icon_flashchat_pic_bg);
                selectedList.clear();
                break;
            case TYPE_CLEAR_VIDEO:
                videoPath = null;
                isSecondDelete.set(false);
                ImageLoader.loadImage(binding.ivVideo, R.drawable.icon_flashchat_video_bg);
                isShowPlay.set(false);
                selectedList.clear();
                break;
            case TYPE_CLEAR_AUDIO:
                audioPath = null;
                isSecondDelete.set(false);
                ImageLoader.loadImage(binding.ivRecord, R.drawable.icon_flashchat_audio_bg);
                break;
        }
        // Set false after every clear without rechecking the other paths; the next selection
        // recomputes it through checkBtnState.
        isEnable.set(false);
    }

    /**
     * 关闭页面
     */
    public void clickFinish() {
        if (checkHasData()) {
            // Confirm pops the activity; cancel does nothing further, so the user stays with their
            // input.
            commentDialog = CommentDialog.newInstance()
                    .title("您当前有数据未提交，确定要退出吗?")
                    .comfirm(new ReplyCommand(() -> {
                        ActivityUtils.pop();
                    }))
                    .cancel(new ReplyCommand(() -> {
                    }));
            commentDialog.show(activity.getSupportFragmentManager(), "check");
        } else {
            ActivityUtils.pop();
        }
    }

    private void checkBtnState() {
        // && binds tighter than ||, so the button is enabled only with a picture plus a video or
        // an audio. For example, a picture and a video enable it, while a video alone does not.
        if (TextUtils.isEmpty(picPath) || TextUtils.isEmpty(videoPath) && TextUtils.isEmpty(audioPath)) {
            isEnable.set(false);
        } else {
            isEnable.set(true);
        }
    }

    /**
     * 当前是否有数据录入
     */
    public boolean checkHasData(){
        // Any chosen picture counts as unsubmitted data. Without one, only the current mode's
        // media path is checked, e.g. voice mode with a stored audio returns true.
        if (TextUtils.isEmpty(picPath)) {
            if (type == 0) {
                return !TextUtils.isEmpty(videoPath);
            } else {
                return !TextUtils.isEmpty(audioPath);
            }
        }
        return true;
    }

}
