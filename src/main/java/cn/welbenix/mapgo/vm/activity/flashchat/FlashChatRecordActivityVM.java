/*
 * Drives a screen that records one voice clip and plays it back, keeping the clip between 10 and
 * 30 seconds. clickRecord starts the shared MediaRecorderUtils and a java.util.Timer whose tasks
 * post messages to handler, so the ticks update the bound fields and the progress ring on the
 * handler's thread, not the timer thread. Recording stops in one of three ways: a second tap, the
 * recorder's max-duration callback, or the handler's own 30-tick check. clickPlayOrPause replays
 * temp.mp3 from external storage through MediaPlayUtils while a 100 ms timer reports the position.
 * Recording and playback share the timer and timerTask fields, so cancelTimer stops whichever one
 * is running.
 */
package cn.welbenix.mapgo.vm.activity.flashchat;

import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.utils.ToastUtils;
import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.mapgo.databinding.ActivityFlashchatRecordBinding;
import cn.welbenix.mapgo.utils.MediaPlayUtils;
import cn.welbenix.mapgo.utils.MediaRecorderUtils;
import cn.welbenix.mapgo.utils.ext.Act0;
import cn.welbenix.mapgo.utils.ext.Act1;
import cn.welbenix.mapgo.view.activity.flashchat.FlashChatRecordActivity;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

public class FlashChatRecordActivityVM extends BaseVM {

    public final ObservableField<String> statusField = new ObservableField<>();
    public final ObservableField<String> tipField = new ObservableField<>();
    /**
     * Elapsed recording time shown as "00:ss"; clickSave returns it as the clip length.
     */
    public final ObservableField<String> timeField = new ObservableField<>();
    /**
     * Playback clock; it is set to the final recording time when recording stops, so it shows the
     * clip length before play starts.
     */
    public final ObservableField<String> playTimeField = new ObservableField<>();

    //显示一个提示
    public final ObservableBoolean isShowTip = new ObservableBoolean(false);
    //显示正在录音
    public final ObservableBoolean isRecording = new ObservableBoolean(false);
    /**
     * True once a clip has been stopped; clickRetry and a new recording start clear it.
     */
    public final ObservableBoolean isRecordEnd = new ObservableBoolean(false);
    public final ObservableBoolean isPlaying = new ObservableBoolean(false);

    private final int MAX_LENGTH = 30; //最大语音长度30秒
    private final int MIN_LENGTH = 10; //最小语音长度10秒
    /**
     * Whole seconds recorded so far. Each what=1 message adds one, and a stop or clickRetry resets
     * it to 0.
     */
    private int count = 0;

    private ActivityFlashchatRecordBinding binding;
    private FlashChatRecordActivity activity;

    private MediaRecorderUtils mediaRecorderUtils;
    private File audioFile;
    /**
     * Built without a Looper argument, so it runs messages on the thread that constructed this
     * view model; timer tasks only post messages here and never touch fields directly.
     */
    private Handler handler;
    private Timer timer;
    /**
     * Holds either the one-second recording tick or the 100 ms playback poll; the two are never
     * scheduled together.
     */
    private TimerTask timerTask;
    private String filePath; //录制的语音文件地址

    public FlashChatRecordActivityVM(ActivityFlashchatRecordBinding binding, FlashChatRecordActivity activity) {
        this.binding = binding;
        this.activity = activity;
        this.mediaRecorderUtils = MediaRecorderUtils.getInstance();

        // The max-duration callback set up in getData reads handler when it fires, which is after
        // this constructor has assigned it.
        init();
        getData();
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Message codes: 0 means recording ended, 1 is a one-second recording tick, 2
                // carries the playback position in milliseconds.
                switch (msg.what) {
                    case 0: //录音结束
                        soundLenth = count;
                        count = 0;
                        break;
                    case 1:
                        count++;
                        // With ticks every second, the 31st tick makes count 31 and stops here;
                        // timeField still shows "00:30" from the 30th tick, and that value is
                        // copied to playTimeField.
                        if (count > 30) {
                            ToastUtils.showShort("最长支持30秒的语音");
                            cancelTimer();
                            statusField.set("录音完成");
                            mediaRecorderUtils.stopRecord();
                            isRecording.set(false);
                            isRecordEnd.set(true);
                            soundLenth = count;
                            count = 0;
                            playTimeField.set(timeField.get());
                            return;
                        }
                        binding.ucRecord.setProgress(count);
                        // Pads to two digits: 7 becomes "00:07" and 12 becomes "00:12"; count
                        // never goes past 30 here, so a minutes field is not needed.
                        if (count < 10) {
                            timeField.set("00:0" + count);
                        } else {
                            timeField.set("00:" + count);
                        }
                        break;
                    case 2:
                        // Rounds up to the running second: 0–999 ms shows 1 and 2500 ms shows 3,
                        // so the ring and clock stay in step with the 1–30 scale used while
                        // recording.
                        int temp = msg.arg1 / 1000 + 1;
                        if (temp > 30) {
                            return;
                        }
                        if (temp == lastIndex) return;
                        binding.ucRecord.setProgress(temp);
                        if (temp < 10) {
                            playTimeField.set("00:0" + temp);
                        } else {
                            playTimeField.set("00:" + temp);
                        }
                        break;
                }
            }
        };
    }

    private void init() {
        // The same temp.mp3 path in the external storage root is rebuilt in clickSave and
        // clickPlayOrPause.
        audioFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "temp.mp3");
    }

    private void getData() {
        statusField.set("点击按钮开始");
        timeField.set("00:00");
        // The ring's scale is 30 steps, one per second. The recorder gets the same limit in
        // milliseconds (30 × 1000 = 30000).
        binding.ucRecord.setMax(MAX_LENGTH);
        mediaRecorderUtils.setMaxDuring(MAX_LENGTH * 1000, new Act0() {
            @Override
            public void run() {
                // 回调这里的话嗲表已经达到了录音的最大时
                // 调用录音结束的方法
                ToastUtils.showShort("最长支持30秒的语音");
                cancelTimer();
                statusField.set("录音完成");
                mediaRecorderUtils.stopRecord();
                isRecording.set(false);
                isRecordEnd.set(true);
                playTimeField.set(timeField.get());
                // Posting code 0 lets the handler copy count into soundLenth and reset it, exactly
                // as the manual stop does.
                Message msg = new Message();
                msg.what = 0;
                handler.sendMessage(msg);
            }
        });
    }

    public void clickFinish() {
        // Stops any playback before leaving. The recorder is released separately in detach.
        MediaPlayUtils.getInstance().release();
        ActivityUtils.pop();
    }

    /**
     * The first tap starts recording and a one-second tick timer, or says so when the recorder
     * cannot start; a second tap stops only once at least 10 ticks have been counted, matching the
     * 10–30 second rule.
     */
    public void clickRecord() {
        if (isRecording.get()) { //正在录音
            // Fewer than 10 ticks means under 10 seconds, so the tap only shows a toast and
            // recording goes on.
            if (count < 10) {
                ToastUtils.showShort("请录制10～30秒的语音");
                return;
            }
            cancelTimer();
            statusField.set("录音完成");
            mediaRecorderUtils.stopRecord();
            isRecording.set(false);
            isRecordEnd.set(true);
            playTimeField.set(timeField.get());
            timerTask = null;
            // The handler runs code 0 after this method returns, so count is still the final value
            // when timeField is copied above.
            Message msg = new Message();
            msg.what = 0;
            handler.sendMessage(msg);
        } else {
            statusField.set("录音中...");
            // If the recorder cannot start, the status is reset and no timer is scheduled, so
            // isRecording stays false.
            if (!mediaRecorderUtils.startRecord()) {
                statusField.set("点击按钮开始");
                ToastUtils.showShort("录音失败");
                return;
            }
            isRecording.set(true);
            isRecordEnd.set(false);
            timer = new Timer();
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    Message msg = new Message();
                    msg.what = 1;
                    handler.sendMessage(msg);
                }
            };
            // The first tick fires after one second, so count equals the elapsed whole seconds.
            timer.schedule(timerTask, 1000, 1000);
        }
    }

    /**
     * Brings every field, position index and the progress ring back to their first-open values,
     * and stops any running timer or playback.
     */
    public void clickRetry() {
        isRecordEnd.set(false);
        isRecording.set(false);
        timeField.set("00:00");
        statusField.set("点击按钮开始");
        cancelTimer();
        MediaPlayUtils.getInstance().release();
        isPlaying.set(false);
        binding.ucRecord.setProgress(0);
        filePath = null;
        count = 0;
        soundLenth = 0;
        currentIndex = 0;
        lastIndex = 0;
    }

    /**
     * Result code 1 carries the temp.mp3 absolute path and the displayed "00:ss" length. The
     * recorder and player are released before the activity finishes.
     */
    public void clickSave() {
        cancelTimer();
        mediaRecorderUtils.releaseRecord();
        MediaPlayUtils.getInstance().release();
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "temp.mp3");
        Intent intent = new Intent();
        intent.putExtra("filePath", file.getAbsolutePath());
        intent.putExtra("time", timeField.get());
        activity.setResult(1, intent);
        activity.finish();
    }

    /**
     * Playback resume point in milliseconds, passed to seekTo; it is 0 on first play and after
     * completion.
     */
    private int currentIndex = 0;
    private int lastIndex = 0;
    /**
     * Length of the last recording in seconds, taken from count when recording stops.
     */
    private int soundLenth = 0;

    public void clickPlayOrPause() {
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "temp.mp3");
        // Without a recorded file, the tap does nothing.
        if (!file.exists()) {
            return;
        }
        filePath = file.getAbsolutePath();
        if (isPlaying.get()) { //暂停
            // Pausing saves the current position in milliseconds, so the next play resumes there
            // instead of from the start.
            currentIndex = MediaPlayUtils.getInstance().getCurrentPosition();
            isPlaying.set(false);
            MediaPlayUtils.getInstance().pause();
            cancelTimer();
        } else {
            // The flag is set before the asynchronous prepare, so a pause tap before preparation
            // finishes makes the check below skip the start.
            isPlaying.set(true);
            binding.ucRecord.setMax(MAX_LENGTH);
            MediaPlayUtils.getInstance().prepareAsync(filePath, new Act1<MediaPlayer>() {
                @Override
                public void run(MediaPlayer arg) {
                    Log.i("RecordPlayer", "do this -----<<<>>>>>>>>>");
                    // A null player means preparation failed, so the play state is cleared and no
                    // poll timer starts.
                    if (arg == null) {
                        isPlaying.set(false);
                        return;
                    }
                    if (!isPlaying.get()) return;
                    arg.seekTo(currentIndex);
                    arg.start();
                    timer = new Timer();
                    timerTask = new TimerTask() {
                        @Override
                        public void run() {
                            Message msg = new Message();
                            msg.what = 2;
                            msg.arg1 = MediaPlayUtils.getInstance().getCurrentPosition(); //毫秒 100 200
                            handler.sendMessage(msg);
                        }
                    };
                    // Polls right away and then every 100 ms; each poll sends the player position
                    // as message code 2.
                    timer.schedule(timerTask, 0, 100);
                }
            });
            MediaPlayUtils.getInstance().setPlayOnCompleteListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // At the end of the clip, the poll stops and all position state resets, so the
                    // next play starts from 0.
                    isPlaying.set(false);
                    cancelTimer();
                    count = 0;
                    currentIndex = 0;
                    lastIndex = 0;
                }
            });
        }
    }

    /**
     * Cancels both the Timer and its task and nulls them, so repeated calls and calls with nothing
     * scheduled do no harm.
     */
    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    @Override
    public void detach() {
        cancelTimer();
        mediaRecorderUtils.releaseRecord();
    }
}
