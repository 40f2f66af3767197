/*
 * Captures mono 16-bit PCM at 44100 Hz from the microphone on a background thread and hands each
 * filled buffer, stamped in microseconds since a start mark, to a NativeAudio sink under its sound
 * id. startRecord sizes the buffer and launches the thread, setStartTime sets the mark and
 * notifies the callback, and stopRecord clears the recording flag so the loop ends. After the loop
 * the thread stops and releases the AudioRecord and, if stopRecord asked for it, reports onStop.
 */
package com.aliyun.recorder.record;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.duanqu.qupai.audio.NativeAudio;

public class AudioRecorder {
    /**
     * Set by startRecord and cleared by stopRecord; the read loop runs only while it is true.
     */
    private boolean recording = false;

    private long handle;

    private RecordThread recordThread;

    private AudioRecord audioRecord;

    static final int frequency = 44100;
    static final int channelConfiguration = AudioFormat.CHANNEL_IN_MONO;
    static final int audioEncoding = AudioFormat.ENCODING_PCM_16BIT;

    private int recBufSize;
    private byte[] recBuf;
    /**
     * Stays 0 until setAudio receives a non-null NativeAudio.
     */
    private int resourceId = 0;
    private NativeAudio nativeAudio;
    private Handler handler = new Handler(Looper.getMainLooper());
    private AudioCallback callback;
    /**
     * Chosen by stopRecord; decides whether the thread calls onStop after releasing the recorder.
     */
    private boolean needStopVideo;

    public void setHandle(long handle) {
        this.handle = handle;
    }

    public void setAudio(NativeAudio nativeAudio) {
        this.nativeAudio = nativeAudio;
        if (this.nativeAudio != null) {
            resourceId = this.nativeAudio.getSoundId();
        }
    }

    public int getSoundId() {
        return resourceId;
    }

    public void startRecord(AudioCallback audioCallback) {
        this.callback = audioCallback;

        recording = true;

        recBufSize = AudioRecord.getMinBufferSize(frequency,
                channelConfiguration, audioEncoding);
        // The buffer is twice the platform minimum, e.g. a minimum of 3584 bytes gives 7168, and
        // this one size serves both the AudioRecord and every read.
        recBufSize *=2;
        recBuf = new byte[recBufSize];

        recordThread = new RecordThread();
        recordThread.start();
    }

    public void stopRecord(boolean stopVideo) {
        needStopVideo = stopVideo;
        recording = false;
    }

    public void setStartTime() {
        // Only valid after startRecord, because recordThread is created there.
        recordThread.setStartTime();
    }

    private class RecordThread extends Thread {
        private long startTime;
        private boolean hasPermission=true;

        public void  setStartTime(){
            startTime = System.nanoTime();
            callback.onAudioStart(startTime);
        }

        @Override
        public void run() {
            // try to open audio record; a failure means the permission is missing
            try {
                audioRecord = new AudioRecord(
                        MediaRecorder.AudioSource.MIC,
                        frequency,
                        channelConfiguration,
                        audioEncoding,
                        recBufSize);

                audioRecord.startRecording();
            } catch (Exception ex) {
                hasPermission=false;
            }

            // Permission is reported only if setStartTime has not already set the mark by the time
            // the recorder is opened.
            if (startTime == 0) {
                if (callback != null) {
                    if (hasPermission) {
                        callback.hasPermission();
                    } else {
                        callback.noPermission();
                    }
                }
            }

            // record loop
            while (recording && hasPermission) {
                int readCount = 0;
                try {
                    readCount = audioRecord.read(recBuf, 0, recBufSize);
                } catch (Exception e) {

                }
                // Failed reads leave readCount at 0 and are skipped, so the loop keeps polling
                // until recording is cleared.
                if (readCount > 0) {
                    // current sound timestamp, convert to microseconds
                    long curNanoTime = System.nanoTime();
                    long timeDelta = curNanoTime - startTime;
                    // For example, 2500000000 ns after the mark gives a timestamp of 2500000
                    // microseconds.
                    long audioTimestamp = timeDelta / 1000; // microseconds

                    // put sound data to native
                    if (nativeAudio != null) {
                        // Each 16-bit mono sample takes two bytes, so readCount / 2 is the sample
                        // count, e.g. 7168 bytes give 3584 samples.
                        nativeAudio.addSound(resourceId, readCount, readCount / 2, recBuf, audioTimestamp);
                    }
                }
            }

            // Stop and release errors are swallowed so the callback below is still reached.
            try {
                audioRecord.stop();
            } catch (Exception e) {
            }

            try {
                audioRecord.release();
                audioRecord = null;
            } catch (Exception e) {
            }

            if (callback != null) {
                if (needStopVideo) {
                    Log.e("AliyunMediaRecorder", "onStop");
                    callback.onStop();
                }
            }

            startTime = 0;
        }
    }

    public interface AudioCallback {
        void onAudioStart(long audioStartTime);

        void onStop();

        void hasPermission();

        void noPermission();
    }

}
