/*
 * Records microphone audio through a shared recorder into one fixed file on external storage, with
 * an optional length limit. setMaxDuring stores a limit and callback that startRecord applies to
 * the next recording. stopRecord ends the recording. releaseRecord frees the recorder and clears
 * the shared instance so that getInstance builds a new one. Each start writes to the same temp.mp3
 * path.
 */
package cn.welbenix.mapgo.utils;

import android.media.MediaRecorder;
import android.os.Environment;

import cn.welbenix.mapgo.utils.ext.Act0;
import cn.jiguang.im.encoder.JMessageMediaRecorder;

import java.io.File;
import java.io.IOException;

public class MediaRecorderUtils {
    private static MediaRecorderUtils mediaRecorderUtils;
    private JMessageMediaRecorder mediaRecorder;
    private File file;
    /**
     * Passed to setMaxDuration only when maxDuringCallback is set.
     */
    private int maxDuring;
    private Act0 maxDuringCallback;

    private MediaRecorderUtils() {
        mediaRecorder = new JMessageMediaRecorder();
    }

    public static MediaRecorderUtils getInstance() {
        if (mediaRecorderUtils == null) {
            mediaRecorderUtils = new MediaRecorderUtils();
        }
        return mediaRecorderUtils;
    }

    /**
     * Returns false when the recorder could not be prepared or started, for example without
     * storage or the microphone permission; nothing is recording then.
     */
    public boolean startRecord() {
        try {
            file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "temp.mp3");
            // reset lets the same recorder be set up again for a new take. The calls after it keep
            // the recorder's required order: source, format, encoder, output file, then prepare
            // and start.
            mediaRecorder.reset();
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT);
            mediaRecorder.setOutputFile(file.getAbsolutePath());
            // Without a callback, setMaxDuration is not called for this recording.
            if (maxDuringCallback != null) {
                // Copied into a local so the listener keeps the callback set at start time, even
                // if setMaxDuring is called again during the recording.
                final Act0 callback = maxDuringCallback;
                mediaRecorder.setMaxDuration(maxDuring);
                mediaRecorder.setOnInfoListener(new MediaRecorder.OnInfoListener() {
                    @Override
                    public void onInfo(MediaRecorder mr, int what, int extra) {
                        if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
                            callback.run();
                        }
                    }
                });
            }
            mediaRecorder.prepare();
            mediaRecorder.start();
            return true;
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return false;
        }
    }

    public void pauseRecord() {
        //do nothing
    }

    public void stopRecord() {
        if (mediaRecorder != null) {
            // stop() right after start, before any audio is captured, throws RuntimeException,
            // which is caught here.
            try {
                mediaRecorder.stop();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }

    }

    public String getOutputPath() {
        return null;
    }

    public void releaseRecord() {
        // Clearing the shared instance first means a later getInstance call builds a new recorder
        // rather than returning this released one.
        mediaRecorderUtils = null;
        if (mediaRecorder != null) {
            mediaRecorder.release();
            mediaRecorder = null;
        }

    }

    /**
     * Returns false both when the file does not exist and when deleting it fails.
     */
    public boolean isDeleteFile(String filePath) {
        File file = new File(filePath);
        if (file.exists()) {
            return file.delete();
        }
        return false;
    }

    public boolean isDeleteAll() {
// TODO: 删除本地所有音频文件
        return false;
    }

    /**
     * Takes effect at the next startRecord, not on a recording already in progress.
     */
    public void setMaxDuring(int during, final Act0 callback) {
        maxDuring = during;
        maxDuringCallback = callback;


    }
}
