/*
 * Cuts a time range out of an mp3 file into a new output file with the native transcoder and
 * blocks the caller until the transcode ends. transcoderMusic probes the input format with a
 * NativeParser and returns false for non-mp3 input without transcoding. For mp3 input it sets
 * codec parameters, initializes, starts, and then waits on a one-count latch. The error or exit
 * callback opens that latch after posting the transcoder release to the main thread. The result
 * reports only whether the input was mp3, not whether the transcode succeeded.
 */
package com.aliyun.recorder.record;

import android.os.Handler;
import android.os.Looper;

import com.aliyun.common.utils.FileUtils;
import com.duanqu.transcode.NativeParser;
import com.duanqu.transcode.NativeTranscode;
import com.h.CodecConstants;

import java.util.concurrent.CountDownLatch;

public class AudioTranscoder {

    /**
     * A fresh latch is made on each call and counted down once, by onError or onExit.
     */
    private CountDownLatch mLatch;
    private NativeTranscode mTranscoder;
    /**
     * The temporary directory is passed to init as the cache path.
     */
    private String cachePath = FileUtils.getTempDirectoryPath();
    private Handler mMainHandler;

    public AudioTranscoder() {
        this.mTranscoder = new NativeTranscode();
        mMainHandler = new Handler(Looper.getMainLooper());
    }

    public boolean transcoderMusic(String inputMusic, String outMusic, long start, long duration) {
        mLatch = new CountDownLatch(1);
        // only mp3 input is transcoded; 16 queries the container format name
        boolean transFlag;
        NativeParser parser = new NativeParser();
        parser.init(inputMusic);
        boolean isMp3 = parser.getValue(16).equals("mp3");
        // The parser is only asked for the format, so it is released and disposed for any input.
        parser.release();
        parser.dispose();
        if (!isMp3) {
            transFlag = false;
        } else {
            transFlag = true;
            mTranscoder.NativeSetExtraParam(CodecConstants.CodecKey.VideoCodecIdKey.getValue(), CodecConstants.VideoCodec.HardwareH264Codec.getValue());
            mTranscoder.NativeSetExtraParam(CodecConstants.CodecKey.AudioCodecIdKey.getValue(), CodecConstants.AudioCodec.HardwareAAC.getValue());
            // Both bounds are scaled by 1000, e.g. start 2000 and duration 3000 give 2000000 and
            // 5000000.
            mTranscoder.setElementParam(inputMusic, start * 1000, (start + duration) * 1000,
                    0, 0, 0, 0, 0, 0);
            mTranscoder.init(0, 1, 0, 0, outMusic, cachePath);
            mTranscoder.setCallback(new NativeTranscode.TranscodeCallback() {
                @Override
                public void onProgress(int i) {
                }

                @Override
                public void onError(int i) {
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            mTranscoder.release();
                            // The release runs on the main thread before the latch opens, so the
                            // waiting call returns only after the transcoder is released.
                            mLatch.countDown();
                        }
                    });
                }

                @Override
                public void onExit(long l) {
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            mTranscoder.release();
                            mLatch.countDown();
                        }
                    });
                }

                @Override
                public void onPartComplete(int i) {

                }
            });
            mTranscoder.start();

            try {
                // An interrupt is only printed, and the method still returns true.
                mLatch.await();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        return transFlag;
    }

    public void dispose() {
        // Frees the native transcoder that the constructor created.
        mTranscoder.dispose();
    }
}
