/*
 * Drives the screen that shows the result of a video or voice certification. The constructor picks
 * the kind from the launching intent and fetches the user's certification status. The status of
 * that kind is then mapped onto observable fields that the layout binds to. The button handler
 * reads the last fetched status and either starts the same kind again or, once this kind has
 * passed, starts the other kind, then closes the screen. The fetched model is shared between the
 * response callback and setState, which checks the other kind's status.
 */
package cn.welbenix.mapgo.vm.activity.flashchat;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.dao.cmd.FlashChatCMD;
import cn.welbenix.mapgo.databinding.ActivityFlashchatCertificateResultBinding;
import cn.welbenix.mapgo.model.flashchat.AuthenticateModel;
import cn.welbenix.mapgo.view.activity.MainActivity;
import cn.welbenix.mapgo.view.activity.flashchat.FlashChatActivity;
import cn.welbenix.mapgo.view.activity.flashchat.FlashChatCertificateResultActivity;

public class FlashChatCertificateResultActivityVM extends BaseVM {


    public final ObservableField<String> titleField = new ObservableField<>();
    public final ObservableField<String> statusTitleField = new ObservableField<>();
    public final ObservableField<String> statusSummaryField = new ObservableField<>();
    public final ObservableField<String> btnTextField = new ObservableField<>();
    /**
     * Defaults to video; the constructor sets it from the intent, and clickBtn may flip it once.
     */
    public final ObservableBoolean isVideo = new ObservableBoolean(true);
    public final ObservableBoolean isEnable = new ObservableBoolean(false);
    public final ObservableBoolean isThird = new ObservableBoolean(false);
    public final ObservableBoolean isShowBtn = new ObservableBoolean(true);

    private ActivityFlashchatCertificateResultBinding binding;
    private FlashChatCertificateResultActivity activity;
    private AuthenticateModel authenticateModel;
    /**
     * Set once the button has switched the screen to the other kind, so repeated taps do not flip
     * it back.
     */
    private boolean isChange = false;
    private int statusType;
    private int type;//跳转类型
    /**
     * Status of the kind currently shown, copied from the latest response; it stays 0 until a
     * response arrives, and clickBtn decides on it.
     */
    private int newState;

    public static final int TYPE_STATE_ONE = 1;  //失败
    public static final int TYPE_STATE_TWO = 2;      //成功
    public static final int TYPE_STATE_THREE = 3;//重新认证
    public static final int TYPE_STATE_ZERO = 0;//审核中
    public static final int TYPE_STATE_FOUR = 4;    //空

    public FlashChatCertificateResultActivityVM(ActivityFlashchatCertificateResultBinding binding, FlashChatCertificateResultActivity activity) {
        this.binding = binding;
        this.activity = activity;

        // A missing extra reads as 0, the same value as TYPE_STATE_ZERO, and selects video; any
        // other value selects voice.
        type = activity.getIntent().getIntExtra("flash_type", 0);
        statusType = activity.getIntent().getIntExtra("extra_behavior_state", 0);

        if (type == TYPE_STATE_ZERO) {
            isVideo.set(true);
        } else {
            isVideo.set(false);
        }
        getData();
    }

    private void getData() {
        // The title follows the kind at call time, so the refetch in clickBtn retitles the screen
        // for the other kind.
        titleField.set(isVideo.get() ? "视频认证" : "语音认证");
        FlashChatCMD.getAuthenticationInfoStatus(new BaseObserver<AuthenticateModel>() {
            @Override
            public void onError2(Throwable throwable) {

            }

            @Override
            public void onNext2(AuthenticateModel authenticateModel) {
                // Stored before setState runs, because the passed case reads the other kind's
                // status from it.
                FlashChatCertificateResultActivityVM.this.authenticateModel = authenticateModel;
                if (isVideo.get()) {
                    setState(authenticateModel.getIsTalentVideo());
                    newState = authenticateModel.getIsTalentVideo();
                } else {
                    setState(authenticateModel.getIsTalentVoice());
                    newState = authenticateModel.getIsTalentVoice();
                }
            }
        });
    }

    public void clickFinish() {
        // Goes back to the flash chat screen if it is on the activity stack, otherwise back to the
        // main screen.
        if (ActivityUtils.existActivity(FlashChatActivity.class)) {
            ActivityUtils.popUntil(FlashChatActivity.class);
        } else {
            ActivityUtils.popUntil(MainActivity.class);
        }
    }

    /**
     * Values outside 0 to 3, such as 4, match no case and leave every field as it was.
     */
    private void setState(int state) {
        switch (state) {
            case TYPE_STATE_ZERO:
                statusTitleField.set("审核中，请耐心等待");
                statusSummaryField.set("审核结果将会通过系统消息通知");
                ImageLoader.loadImage(binding.ivStatus, R.drawable.ic_flashchat_wait);
                isShowBtn.set(false);
                isThird.set(false);
                break;
            case TYPE_STATE_ONE:
                statusTitleField.set("很遗憾，你的审核未通过");
                statusSummaryField.set("因为不符合规范，请按规定上传新的材料");
                ImageLoader.loadImage(binding.ivStatus, R.drawable.ic_flashchat_reject);
                isShowBtn.set(true);
                isThird.set(false);
                btnTextField.set("重新认证");
                isEnable.set(true);
                break;
            // The button offers the other kind only if that kind has not also passed; for example,
            // video at 2 with voice at 1 shows an enabled 去认证语音.
            case TYPE_STATE_TWO:
                statusSummaryField.set("");
                ImageLoader.loadImage(binding.ivStatus, R.drawable.ic_flashchat_pass);
                isThird.set(false);
                if (isVideo.get()) {
                    statusTitleField.set("恭喜，你的视频认证已通过审核\n可以开启闪聊服务了");
                    if (authenticateModel.getIsTalentVoice() == TYPE_STATE_TWO) {
                        isShowBtn.set(false);
                    } else {
                        isShowBtn.set(true);
                        btnTextField.set("去认证语音");
                        isEnable.set(true);
                    }
                } else {
                    statusTitleField.set("恭喜，你的语音认证已通过审核\n可以开启闪聊服务了");
                    if (authenticateModel.getIsTalentVideo() == TYPE_STATE_TWO) {
                        isShowBtn.set(false);
                    } else {
                        isShowBtn.set(true);
                        btnTextField.set("去认证视频");
                        isEnable.set(true);
                    }
                }

                break;
            case TYPE_STATE_THREE:
                statusTitleField.set("很遗憾，你的审核未通过");
                statusSummaryField.set("因为不符合规范，请按规定上传新的材料");
                ImageLoader.loadImage(binding.ivStatus, R.drawable.ic_flashchat_reject);
                // Unlike state 1, the retry button is disabled and isThird is raised; isShowBtn is
                // not set here, so it keeps its previous value.
                isThird.set(true);
                btnTextField.set("重新认证");
                isEnable.set(false);
                break;
        }
    }

    public void clickBtn() {
        // States 0 and 3 match no case, so a tap does nothing while under review or in the
        // disabled retry state.
        switch (newState) {
            case TYPE_STATE_ONE:
            case TYPE_STATE_FOUR:
                // The argument is 1 for voice and 0 for video, so the same kind is certified again
                // before this screen is popped.
                Navigation.startFlashCertificate(!isVideo.get() ? 1 : 0);
                ActivityUtils.pop();
                break;
            case TYPE_STATE_TWO:
                // switch to the other certification type before starting it
                if (!isChange) {
                    isVideo.set(!isVideo.get());
                    isChange = true;
                    getData();
                }
                // After the flip, a screen that showed passed video passes 1 and starts voice; the
                // refetch from getData is asynchronous and may finish after the pop.
                Navigation.startFlashCertificate(!isVideo.get() ? 1 : 0);
                ActivityUtils.pop();
                break;
        }
    }
}
