/*
 * Drives the voice-message detail screen: it reads the clip's length to fill the time label and
 * progress bar, shows a blurred copy of the avatar, and toggles playback through the shared
 * MediaPlayUtils player. Playing starts a Timer that samples the player position every 100 ms on a
 * background thread and posts it to a Handler, which then updates the bound label and bar. The
 * completion listener cancels that timer and posts a reset message. A paused position is kept in
 * voiceCurrentIndex and sought to on the next play, while release frees the player and stops the
 * timer.
 */
package cn.welbenix.mapgo.vm.fragment.flashchat;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.welbenix.base.OnImageLoadFinishListener;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.live.utils.BitmapUtils;
import cn.welbenix.mapgo.databinding.FragmentFlashchatSounddetailsBinding;
import cn.welbenix.mapgo.utils.MediaPlayUtils;
import cn.welbenix.mapgo.utils.ext.Act1;
import cn.welbenix.mapgo.view.activity.flashchat.FlashChatDetailsActivity;
import cn.welbenix.mapgo.view.fragment.flashchat.FlashChatSoundDetailsFragment;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 闪聊声音详情Fragment
 */
public class FlashChatSoundDetailsFragmentVM extends BaseVM {

    public final ObservableField<String> picUrlField = new ObservableField();
    public final ObservableField<String> timeField = new ObservableField();
    public final ObservableBoolean isPlaying = new ObservableBoolean(false);
    private FragmentFlashchatSounddetailsBinding binding;
    private FlashChatSoundDetailsFragment fragment;
    private Handler handler;
    private Timer timer;//使用timer来更新播放进度
    private TimerTask timerTask;
    /**
     * Clip length in whole seconds, shown before playback and restored on completion; computed as
     * duration / 1000 + 1, so 4200 ms gives 5.
     */
    private int audioTime = 0;
    /**
     * Last whole second written to timeField, so the handler touches the views once per second
     * rather than on every 100 ms sample.
     */
    private int lastTime = 0;
    /**
     * Holds the duration in milliseconds, not seconds; as the progress bar's max it lets progress
     * be set straight from player positions.
     */
    private int maxSec = 0;
    //当前语音的播放索引
    private int voiceCurrentIndex = 0;

    public FlashChatSoundDetailsFragmentVM(FragmentFlashchatSounddetailsBinding binding, FlashChatSoundDetailsFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
        getData();
        initBg();
    }

    private void getData() {
        binding.progressbar.setProgress(0);
        MediaPlayUtils.getInstance().getDuration(fragment.resouce, new Act1<MediaPlayer>() {
            @Override
            public void run(MediaPlayer mediaPlayer) {
                maxSec = mediaPlayer.getDuration();
                timeField.set((mediaPlayer.getDuration() / 1000 + 1) + "");
                audioTime = mediaPlayer.getDuration() / 1000 + 1;
                binding.progressbar.setMax(maxSec);

            }
        });
        picUrlField.set(fragment.picUrl);
        // Message 0 carries a position in ms in arg1 from the timer, and message 1 is the
        // end-of-clip reset; both change bound views, so they pass through this handler instead of
        // being set on the timer thread.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        // Integer division floors the position: samples at 2300 and 2900 ms both
                        // give 2, so the second is dropped and the bar moves in one-second steps.
                        int time = msg.arg1 / 1000;
                        if (time != lastTime) {
                            timeField.set(time + "");
                            binding.progressbar.setProgress(msg.arg1);
                            lastTime = time;
                        }

                        break;
                    case 1:
                        timeField.set(audioTime + "");
                        binding.progressbar.setProgress(0);
                        break;
                }
            }
        };
        ((FlashChatDetailsActivity)fragment.getActivity()).setButtonState(true);
    }

    private void initBg() {
        if (TextUtils.isEmpty(fragment.avatar)) return;
        ImageLoader.loadImage(BaseConfig.getContext(), fragment.avatar, new OnImageLoadFinishListener() {
            @Override
            public void onFinish(Bitmap bitmap) {
                bitmap = BitmapUtils.blur(BaseConfig.getContext(), bitmap, 25, 0.6f);
                binding.ivBlur.setImageBitmap(bitmap);
            }
        });
    }

    public void clickPlay() {
        // The flag flips before the asynchronous prepare, so a second tap during preparation
        // counts as a pause.
        if (isPlaying.get()) {
            isPlaying.set(false);
            //暂停语音播放
            pause();
        } else {
            isPlaying.set(true);
            MediaPlayUtils.getInstance().prepareAsync(fragment.resouce, new Act1<MediaPlayer>() {
                @Override
                public void run(MediaPlayer mediaPlayer) {
                    if (mediaPlayer == null) {
                        isPlaying.set(false);
                        return;
                    }
                    // A tap that paused during preparation has already cleared the flag, so
                    // playback is not started.
                    if (!isPlaying.get()) return;
                    //从当前索引开始播放
                    MediaPlayUtils.getInstance().seekTo(voiceCurrentIndex);
                    //开始播放
                    MediaPlayUtils.getInstance().play();
                    //开始检测进度
                    if (timer != null) {
                        // Cancels a timer left from an earlier play so two timers never post
                        // positions at once.
                        timer.cancel();
                    }
                    timer = new Timer();
                    timerTask = new TimerTask() {
                        @Override
                        public void run() {
                            // Positions are posted only while the player is running, so a paused
                            // clip leaves label and bar frozen.
                            if (MediaPlayUtils.getInstance().isPlaying()) {
                                Message message = new Message();
                                message.what = 0;
                                message.arg1 = MediaPlayUtils.getInstance().getCurrentPosition();
                                handler.sendMessage(message);
                            }
                        }
                    };
                    timer.schedule(timerTask, 0, 100);
                }
            });

            // Set again on every play; on completion it rewinds, clears the saved index so the
            // next play starts from 0, stops sampling and posts message 1 to restore the
            // full-length label.
            MediaPlayUtils.getInstance().setPlayOnCompleteListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    mediaPlayer.reset();
                    MediaPlayUtils.getInstance().seekTo(0);
                    voiceCurrentIndex = 0;
                    isPlaying.set(false);
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                        timerTask = null;
                    }
                    Message message = new Message();
                    message.what = 1;
                    handler.sendMessage(message);
                }
            });
        }
    }

    /**
     * 暂停播放语音
     */
    public void pause() {
        //记录当前播放的索引
        voiceCurrentIndex = MediaPlayUtils.getInstance().getCurrentPosition();
        //停止语音播放
        MediaPlayUtils.getInstance().pause();
        // Setting the flag here too covers callers of pause other than clickPlay.
        isPlaying.set(false);
    }

    public void release() {
        MediaPlayUtils.getInstance().release();
        if (timer != null) {
            timer.cancel();
            timer = null;
            timerTask = null;
        }
    }

    public void resume() {

    }
}
