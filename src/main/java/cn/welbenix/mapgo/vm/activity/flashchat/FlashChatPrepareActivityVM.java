/*
 * Runs the flash chat prepare screen using two transition scenes in one container: a launch scene
 * shown first and a main scene that replaces it. The constructor reads the model from the intent,
 * blurs the peer's avatar into the background, builds both scenes, and gives the model to both
 * before starting the launch scene. Switching to the main scene cancels the launch timer and sets
 * isConnect, which decides which scene receives back-key presses. cancelRemind stops the ringtone
 * and vibration and clears MainActivity.lastCallUserId.
 */
package cn.welbenix.mapgo.vm.activity.flashchat;

import android.graphics.Bitmap;
import android.support.transition.TransitionManager;
import android.view.View;

import cn.welbenix.base.OnImageLoadFinishListener;
import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.base.utils.VibratorUtils;
import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.live.BaseScene;
import cn.welbenix.live.utils.BitmapUtils;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityFlashchatPrepareBinding;
import cn.welbenix.mapgo.model.flashchat.FlashChatModel;
import cn.welbenix.mapgo.utils.MediaPlayUtils;
import cn.welbenix.mapgo.view.activity.MainActivity;
import cn.welbenix.mapgo.view.activity.flashchat.FlashChatPrepareActivity;
import cn.welbenix.mapgo.view.activity.flashchat.scene.FlashChatLaunchScene;
import cn.welbenix.mapgo.view.activity.flashchat.scene.FlashChatMainScene;

import com.alibaba.fastjson.JSONObject;

public class FlashChatPrepareActivityVM extends BaseVM {

    private ActivityFlashchatPrepareBinding cvb;
    private FlashChatPrepareActivity activity;
    private FlashChatModel startModel;
    /**
     * Stays false until toggleMain runs; onKeyDown uses it to pick the scene that handles the key.
     */
    private boolean isConnect = false;

    private FlashChatLaunchScene flashChatLaunchScene;
    private FlashChatMainScene flashChatMainScene;

    public FlashChatPrepareActivityVM(ActivityFlashchatPrepareBinding cvb, FlashChatPrepareActivity activity) {
        this.activity = activity;
        this.cvb = cvb;
        startModel = activity.getIntent().getParcelableExtra("flash_chat_model");
        isConnect = false;
        initView();
        // initScene must run before initLaunch, because initLaunch uses both scenes without null
        // checks.
        initScene();
        initLaunch();
    }

    private void initView() {
        // With no model the background image is never set.
        if (startModel != null) {
            ImageLoader.loadImage(activity, startModel.avatar, new OnImageLoadFinishListener() {
                @Override
                public void onFinish(Bitmap resource) {
                    Bitmap blur = BitmapUtils.blur(activity, resource, 25, (float) 0.6);
                    cvb.ivBg.setImageBitmap(blur);
                }
            });
        }
    }

    private void initScene() {
        flashChatLaunchScene = FlashChatLaunchScene.getSceneForLayout(cvb.flSceneContainer, R.layout.scene_flash_chat_launch, activity);
        flashChatMainScene = FlashChatMainScene.getSceneForLayout(cvb.flSceneContainer, R.layout.scene_flash_chat_main, activity);

        // The switch listener calls toggleMain directly without cancelRemind, while the chat
        // listener goes through acceptFlashChat, which first stops the ringtone and vibration.
        flashChatLaunchScene.setSwitchListener(new BaseScene.OnSceneSwitchListener() {
            @Override
            public void onSwitch(View view) {
                toggleMain(false);
            }
        });
        flashChatLaunchScene.setChatListener(new FlashChatLaunchScene.ChatListener() {
            @Override
            public void onChat() {
                acceptFlashChat("");
            }
        });

        // A null transition shows the launch scene at once, with no animation.
        TransitionManager.go(flashChatLaunchScene, null);
    }

    private void toggleMain(boolean isCalling) {
        // Every caller passes false for isCalling, and isConnect is set even if the main scene is
        // null.
        isConnect = true;
        // The launch scene's timer is cancelled so it cannot fire after the switch.
        if (flashChatLaunchScene != null) flashChatLaunchScene.cancelTimer();
        if (flashChatMainScene != null) {
            flashChatMainScene.init(isCalling);
            TransitionManager.go(flashChatMainScene, null);
        }
    }

    private void initLaunch() {
        flashChatLaunchScene.setFlashChatModel(startModel);
        flashChatMainScene.setFlashChatModel(startModel);
        flashChatLaunchScene.init();
    }

    public void onDestroy() {
        if (flashChatLaunchScene != null) flashChatLaunchScene.onDestroy();
        if (flashChatMainScene != null) flashChatMainScene.onDestroy();
    }

    public void cancelFlashChat(String userJson) {
        cancelRemind();
        // Models of type 1 ignore remote cancels. For other types the screen closes only when both
        // userId and channel match. For example, with a model of userId 5 and channel 9, a cancel
        // carrying userId 5 and channel 8 stops the reminders but leaves the screen open.
        if (startModel.type != 1) {
            JSONObject jsonObject = JSONObject.parseObject(userJson);
            // getLong returns a boxed value that is unboxed here, so the JSON must contain both
            // userId and channel.
            long userId = jsonObject.getLong("userId");
            long channel = jsonObject.getLong("channel");
            if (startModel.userId == userId && startModel.channel == channel) {
                MainActivity.lastCallUserId = 0L;
                activity.finish();
            }
        }
    }

    public void acceptFlashChat(String extra) {
        // With no main scene this does nothing, and the reminders keep running.
        if (flashChatMainScene != null) {
            cancelRemind();
            toggleMain(false);
        }
    }

    public void onKeyDown() {
        if (isConnect) {
            flashChatMainScene.onKeyDown();
        } else {
            flashChatLaunchScene.onKeyDown();
        }
    }

    public void cancelRemind() {
        MainActivity.lastCallUserId = 0L;
        MediaPlayUtils.getInstance().stop();
        // The shared player is stopped before it is released.
        MediaPlayUtils.getInstance().release();
        VibratorUtils.getInstance().cancel();
    }
}
