/*
 * Records microphone audio into a new AMR file in the module's audio folder while the button is
 * held. On release it turns the file into a voice message of the conversation set by initConv.
 * onTouchEvent drives both steps: ACTION_DOWN calls startRecording, and ACTION_UP and
 * ACTION_CANCEL call finishRecording, whose flag chooses between sending and discarding. recorder
 * is non-null exactly while a recording runs, and that guards both steps.
 */
package jiguang.chat.utils.keyboard.widget;

import android.content.Context;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;

import java.io.File;
import java.io.IOException;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.VoiceContent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import jiguang.chat.adapter.ChattingListAdapter;
import jiguang.chat.pickerimage.utils.StorageType;
import jiguang.chat.pickerimage.utils.StorageUtil;
import jiguang.chat.pickerimage.utils.StringUtil;
import jiguang.chat.utils.ToastUtil;
import jiguang.chat.view.ChatView;

/**
 * Hold to talk: records while pressed and, on release, sends the recording as a voice message of
 * the conversation set by initConv. Recordings shorter than a second, or a cancelled touch, are
 * dropped.
 */
public class RecordVoiceButton extends Button {
    private static final long MIN_DURATION_MS = 1000;

    private Conversation mConv;
    private ChattingListAdapter mAdapter;
    private ChatView mChatView;
    private MediaRecorder recorder;
    private File voiceFile;
    private long startTime;

    public RecordVoiceButton(Context context) {
        this(context, null);
    }

    public RecordVoiceButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("按住 说话");
    }

    /**
     * Must be called before any recording can start; adapter and chatView may be null, and each is
     * then skipped after a send.
     */
    public void initConv(Conversation conv, ChattingListAdapter adapter, ChatView chatView) {
        this.mConv = conv;
        this.mAdapter = adapter;
        this.mChatView = chatView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                startRecording();
                // Returning true for ACTION_DOWN keeps the rest of the gesture coming to this
                // button.
                return true;
            case MotionEvent.ACTION_UP:
                setPressed(false);
                finishRecording(true);
                return true;
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                finishRecording(false);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void startRecording() {
        // With no conversation, or a recording already running, the press has no effect.
        if (mConv == null || recorder != null) {
            return;
        }
        voiceFile = new File(StorageUtil.getWritePath(StringUtil.get32UUID() + ".amr", StorageType.TYPE_AUDIO));
        recorder = new MediaRecorder();
        try {
            // MediaRecorder needs this order: source, output format, encoder, output file,
            // prepare, then start.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(voiceFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
            startTime = System.currentTimeMillis();
            setText("松开 结束");
        } catch (IOException | RuntimeException e) {
            releaseRecorder();
            voiceFile.delete();
            ToastUtil.shortToast(getContext(), "录音失败");
        }
    }

    private void finishRecording(boolean send) {
        if (recorder == null) {
            return;
        }
        // Measured before stop, from the moment start returned.
        long duration = System.currentTimeMillis() - startTime;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stop throws when no valid audio was captured, as after a very quick tap, and that
            // recording is discarded.
            send = false;
        }
        releaseRecorder();
        setText("按住 说话");
        // A release after 800 ms is under MIN_DURATION_MS and is dropped with a toast; a cancelled
        // touch skips this check and its toast.
        if (send && duration < MIN_DURATION_MS) {
            ToastUtil.shortToast(getContext(), "录音时间太短");
            send = false;
        }
        if (!send) {
            voiceFile.delete();
            return;
        }
        try {
            // Length in whole seconds, rounded down and at least 1: 2500 ms gives 2.
            VoiceContent content = new VoiceContent(voiceFile, (int) Math.max(1, duration / 1000));
            Message msg = mConv.createSendMessage(content);
            JMessageClient.sendMessage(msg);
            if (mAdapter != null) {
                // Adds the sent message to the list at once, then scrolls the chat to the bottom.
                mAdapter.addMsgFromReceiptToList(msg);
            }
            if (mChatView != null) {
                mChatView.setToBottom();
            }
        } catch (IOException e) {
            // The IOException here comes from building the voice content from the file.
            ToastUtil.shortToast(getContext(), "录音失败");
        }
    }

    private void releaseRecorder() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }
}
