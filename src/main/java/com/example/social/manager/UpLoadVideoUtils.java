/*
 * Keeps one shared thumbnail fetcher and one video upload client for the whole process, reached
 * through with(context). For thumbnails, callers run addVideoSource, then initThumbnails, then
 * requestThumbnailImage; release swaps in a fresh fetcher so that sequence can start again.
 * Uploads are wired by setOnUpLoadCallBack, which installs a forwarding callback on the uploader.
 * Both forwarders read their listener field only when an event arrives, so the listener most
 * recently set on the shared instance gets every event, even for work another caller started.
 */
package com.example.social.manager;

import android.content.Context;
import android.graphics.Bitmap;

import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.aliyun.qupai.editor.AliyunICompose;
import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;
import com.aliyun.svideo.sdk.external.thumbnail.AliyunIThumbnailFetcher;
import com.aliyun.svideo.sdk.external.thumbnail.AliyunThumbnailFetcherFactory;

public class UpLoadVideoUtils {

    public static final String TAG = UpLoadVideoUtils.class.getName();
    /**
     * Volatile, so a thread that sees it non-null in the unlocked check in with also sees the
     * fields the constructor set.
     */
    private static volatile UpLoadVideoUtils mInstance;
    private VODUploadClientImpl mUploader;
    /**
     * Shared by every caller: each requestThumbnailImage overwrites it. If screen A requests
     * thumbnails and screen B requests before A's bitmaps arrive, A's remaining results go to B's
     * callback.
     */
    private OnThumbnailCompletionCallBack mThumbnailCompletionCallBack;
    private UpLoadCallBack mUpLoadCallBack;
    private AliyunIThumbnailFetcher mThumbnailFetcher;
    private boolean mComposeCompleted;
    private Context mContext;
    private AliyunICompose mCompose;
    public static final int THUMBNAILS_VIDEO = 1;
    public static final int THUMBNAILS_COVER = 2;


    private UpLoadVideoUtils(Context context) {
        // Only the application context is kept, so the singleton never holds the Activity the
        // first caller passed.
        this.mContext = context.getApplicationContext();
        mUploader = new VODUploadClientImpl(mContext);
        mThumbnailFetcher = AliyunThumbnailFetcherFactory.createThumbnailFetcher();
        mCompose = ComposeFactory.INSTANCE.getInstance();
        mCompose.init(mContext);
    }

    /**
     * Double-checked lazy singleton. Only the first caller's application context is kept, so later contexts
     * are ignored. mInstance is not volatile, so the outer null check runs without a
     * happens-before edge.
     */
    public static UpLoadVideoUtils with(Context context) {
        if (mInstance == null) {
            synchronized (UpLoadVideoUtils.class) {
                if (mInstance == null) {
                    mInstance = new UpLoadVideoUtils(context);
                }
            }
        }
        return mInstance;
    }

    public VODUploadClientImpl getmUploader() {
        return mUploader;
    }

    /**
     * Replaces only the client; the forwarder from setOnUpLoadCallBack stays on the old client, so
     * call setOnUpLoadCallBack again after swapping.
     */
    public void setmUploader(VODUploadClientImpl mUploader) {
        this.mUploader = mUploader;
    }

    public void addVideoSource(String videoPath) {
        mThumbnailFetcher.addVideoSource(videoPath, 0, Integer.MAX_VALUE, 0L);
    }

    /**
     * The two types differ only in the last argument, 8 for THUMBNAILS_VIDEO and 2 for
     * THUMBNAILS_COVER; any other type value leaves the fetcher's parameters as they were.
     */
    public void initThumbnails(int width, int height, int thumbnailsType) {
        if (mThumbnailFetcher != null) {
            switch (thumbnailsType) {
                case THUMBNAILS_VIDEO:
                    mThumbnailFetcher.setParameters(width, height,
                            AliyunIThumbnailFetcher.CropMode.Mediate,
                            VideoDisplayMode.FILL, 8);
                    break;
                case THUMBNAILS_COVER:
                    mThumbnailFetcher.setParameters(width, height,
                            AliyunIThumbnailFetcher.CropMode.Mediate,
                            VideoDisplayMode.FILL, 2);
                    break;
            }

        }
    }

    public long getTotalDuration() {
        if (mThumbnailFetcher != null) {
            return mThumbnailFetcher.getTotalDuration();
        } else {
            return 0;
        }
    }

    /**
     * The new fetcher has received none of the earlier addVideoSource or initThumbnails calls, so
     * repeat them before requesting again.
     */
    public void release() {
        mThumbnailFetcher.release();
        mThumbnailFetcher = AliyunThumbnailFetcherFactory.createThumbnailFetcher();
    }

    /**
     * If the fetcher is null, nothing is requested and the callback is never called, though it
     * still replaces the stored one.
     */
    public void requestThumbnailImage(long[] times, OnThumbnailCompletionCallBack onThumbnailCompletionCallBack) {
        this.mThumbnailCompletionCallBack = onThumbnailCompletionCallBack;
        if (mThumbnailFetcher != null) {
            mThumbnailFetcher.requestThumbnailImage(times, new AliyunIThumbnailFetcher.OnThumbnailCompletion() {
                @Override
                public void onThumbnailReady(Bitmap bitmap, long l) {
                    if (mThumbnailCompletionCallBack != null) {
                        mThumbnailCompletionCallBack.onThumbnailReady(bitmap, l);
                    }
                }

                @Override
                public void onError(int i) {
                    if (mThumbnailCompletionCallBack != null) {
                        mThumbnailCompletionCallBack.onError(i);
                    }
                }
            });
        }
    }

    /**
     * Changing or clearing this redirects or silences results of requests already in flight,
     * because the forwarder reads the field on each event.
     */
    public void setmThumbnailCompletionCallBack(OnThumbnailCompletionCallBack onThumbnailCompletionCallBack) {
        this.mThumbnailCompletionCallBack = onThumbnailCompletionCallBack;
    }

    /**
     * The only call to mUploader.init in this class; it forwards all seven upload events and drops
     * each one while mUpLoadCallBack is null.
     */
    public void setOnUpLoadCallBack(UpLoadCallBack onUpLoadCallBack) {
        mUpLoadCallBack = onUpLoadCallBack;
        mUploader.init(new VODUploadCallback() {
            @Override
            public void onUploadSucceed(UploadFileInfo uploadFileInfo) {
                if (mUpLoadCallBack != null) {
                    mUpLoadCallBack.onUploadSucceed(uploadFileInfo);
                }
            }

            @Override
            public void onUploadFailed(UploadFileInfo uploadFileInfo, String s, String s1) {
                if (mUpLoadCallBack != null) {
                    mUpLoadCallBack.onUploadFailed(uploadFileInfo, s, s1);
                }
            }

            @Override
            public void onUploadProgress(UploadFileInfo uploadFileInfo, long l, long l1) {
                if (mUpLoadCallBack != null) {
                    mUpLoadCallBack.onUploadProgress(uploadFileInfo, l, l1);
                }
            }

            @Override
            public void onUploadTokenExpired() {
                if (mUpLoadCallBack != null) {
                    mUpLoadCallBack.onUploadTokenExpired();
                }
            }

            @Override
            public void onUploadRetry(String s, String s1) {
                if (mUpLoadCallBack != null) {
                    mUpLoadCallBack.onUploadRetry(s, s1);
                }
            }

            @Override
            public void onUploadRetryResume() {
                if (mUpLoadCallBack != null) {
                    mUpLoadCallBack.onUploadRetryResume();
                }
            }

            @Override
            public void onUploadStarted(UploadFileInfo uploadFileInfo) {
                if (mUpLoadCallBack != null) {
                    mUpLoadCallBack.onUploadStarted(uploadFileInfo);
                }
            }
        });
    }

    /**
     * Changes only the field the forwarder reads; if setOnUpLoadCallBack never ran, this class has
     * given the uploader no callback and this listener gets no events.
     */
    public void setUpLoadCallBack(UpLoadCallBack uploadCallBack) {
        this.mUpLoadCallBack = uploadCallBack;
    }

    public interface OnThumbnailCompletionCallBack {
        void onThumbnailReady(Bitmap bitmap, long l);

        void onError(int i);
    }

    public interface UpLoadCallBack {
        void onUploadSucceed(UploadFileInfo uploadFileInfo);

        void onUploadFailed(UploadFileInfo uploadFileInfo, String s, String s1);

        void
        onUploadProgress(UploadFileInfo uploadFileInfo, long l, long l1);

        void onUploadTokenExpired();

        void onUploadRetry(String s, String s1);

        void onUploadRetryResume();

        void onUploadStarted(UploadFileInfo uploadFileInfo);
    }
}
