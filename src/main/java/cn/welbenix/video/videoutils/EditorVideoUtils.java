/*
 * Wraps one video editor created for a given video Uri, together with its paster manager and the
 * compose object shared through ComposeFactory. Calls must run in this order: with, setParam,
 * setDisplayView, then editorInit, whose result code goes to isInitEditorSucc. After that the
 * class mostly forwards playback, filter, music, MV, watermark, image and compose calls to the
 * editor. The stored video parameters drive the display mode and output size, and the compose and
 * filter-restore listeners sit in fields that editor callbacks read when they fire.
 */
package cn.welbenix.video.videoutils;

import android.content.Context;
import android.net.Uri;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import cn.welbenix.base.config.BaseConfig;

import com.aliyun.editor.EffectType;
import com.aliyun.qupai.editor.AliyunICompose;
import com.aliyun.qupai.editor.AliyunIComposeCallBack;
import com.aliyun.qupai.editor.AliyunIEditor;
import com.aliyun.qupai.editor.AliyunPasterManager;
import com.aliyun.qupai.editor.OnAnimationFilterRestored;
import com.aliyun.qupai.editor.impl.AliyunEditorFactory;
import com.aliyun.svideo.sdk.external.struct.common.AliyunVideoParam;
import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;
import com.aliyun.svideo.sdk.external.struct.effect.EffectBean;
import com.aliyun.svideo.sdk.external.struct.effect.EffectFilter;
import com.aliyun.svideo.sdk.external.struct.effect.EffectPicture;

import java.util.List;

/** 视频编辑具体业务类
 *
 */
public class EditorVideoUtils {

    public static final String TAG = EditorVideoUtils.class.getName();
    /**
     * A plain static field with no locking; each with call replaces it.
     */
    private static EditorVideoUtils mInstance;
    private SurfaceView mSurfaceView;
    private EditorCallBackImpl mEditorCallBack;
    private AliyunIEditor mAliyunIEditor;
    private AliyunPasterManager mPasterManager;
    private String mEditorVideoPath;
    private OnComposeListener mOnComposeListener;
    private AliyunICompose mCompose;
    private Context mContext;
    private OnPasterRestoredCallBack mPasterRestoredCallBack;
    private OnFilterAnimationRestoredListener onFilterAnimationRestoredListener;
    private Uri mUri;
    private AliyunVideoParam mVideoParam;
    private ShortVideoSetting mShortVideoSetting;

    /**
     * The editor is bound to the Uri and callback, the paster manager comes from that editor, and
     * the shared compose object is initialized with this context.
     */
    private EditorVideoUtils(Uri video, Context context, EditorCallBackImpl editorCallBack) {
        mUri = video;
        mContext = context;
        mEditorCallBack = editorCallBack;
        mAliyunIEditor = AliyunEditorFactory.creatAliyunEditor(mUri, mEditorCallBack);
        mPasterManager = mAliyunIEditor.createPasterManager();
        mCompose = ComposeFactory.INSTANCE.getInstance();
        mCompose.init(context);
    }

    /**
     * 创建新实例
     *
     * @param video
     * @param editorCallBack
     * @return
     */
    public static EditorVideoUtils with(Uri video, EditorCallBackImpl editorCallBack) {
        // Unlike CropVideoUtils.with, this builds a new instance on every call and overwrites
        // mInstance. The context always comes from BaseConfig.
        mInstance = new EditorVideoUtils(video, BaseConfig.getContext(), editorCallBack);
        return mInstance;
    }

    /**
     * 设置SurfaceView
     *
     * @param surfaceView
     */
    public void setDisplayView(SurfaceView surfaceView) {
        // setParam must have stored a non-null parameter first. Otherwise the view is not kept,
        // and mSurfaceView stays null for setDisplaySize and editorInit.
        if (mVideoParam == null) {
            return;
        }
        mSurfaceView = surfaceView;
        mAliyunIEditor.setDisplayView(mSurfaceView);
    }

    /**
     * 获取到设置给PasterManager的View，即相对于mSurfaceView的尺寸。
     */
    public void setDisplaySize() {
        // The surface view must sit in a FrameLayout, or the cast fails. If the layout uses
        // MATCH_PARENT (-1) or WRAP_CONTENT (-2), those values are passed through instead of pixel
        // sizes.
        FrameLayout.LayoutParams vlp = (FrameLayout.LayoutParams) mSurfaceView.getLayoutParams();
        mPasterManager.setDisplaySize(vlp.width, vlp.height);
    }

    /**
     * 设置贴纸恢复回调
     *
     * @param callBack
     */
    public void setOnPasterRestoreListener(OnPasterRestoredCallBack callBack) {
        // mPasterManager is created in the constructor.
        mPasterRestoredCallBack = callBack;
        mPasterManager.setOnPasterRestoreListener(mPasterRestoredCallBack);
    }

    /**
     * 播放状态
     */
    public boolean isPlaying() {
        // Returns false when there is no editor. The playback controls below likewise do nothing
        // in that case.
        if (mAliyunIEditor != null)
            return mAliyunIEditor.isPlaying();
        return false;
    }

    /**
     * 开始
     */
    public void play() {
        if (mAliyunIEditor != null)
            mAliyunIEditor.play();
    }

    /**
     * 停止
     */
    public void stop() {
        if (mAliyunIEditor != null)
            mAliyunIEditor.stop();
    }

    /**
     * 暂停
     */
    public void pause() {
        if (mAliyunIEditor != null)
            mAliyunIEditor.pause();

    }

    /**
     * 继续
     */
    public void resume() {
        if (mAliyunIEditor != null)
            mAliyunIEditor.resume();
    }

    /**
     * 重新播放
     */
    public void replay() {
        if (mAliyunIEditor != null)
            mAliyunIEditor.replay();
    }

    /**
     * 设置滤镜
     *
     * @param path
     */
    public void applyFilter(String path) {
        // Wraps the path in an EffectBean that has only its path set.
        if (mAliyunIEditor != null) {
            EffectBean effectBean = new EffectBean();
            effectBean.setPath(path);
            mAliyunIEditor.applyFilter(effectBean);
        }
    }

    /**
     * 移除动画滤镜
     *
     * @param animationFilter
     */
    public void removeAnimationFilter(EffectFilter animationFilter) {
        if (mAliyunIEditor != null)
            mAliyunIEditor.removeAnimationFilter(animationFilter);
    }

    /**
     * 应用音频
     *
     * @param bean
     */
    public int applyMusic(EffectBean bean) {
        // Passes back the editor's result code, or 0 when there is no editor.
        if (mAliyunIEditor != null)
            return mAliyunIEditor.applyMusic(bean);
        return 0;
    }

    /**
     * 设置mv
     *
     * @param path
     */
    public int applyMV(String path) {
        // Builds a bean with the path and the fixed id 123, and resets EFFECT_TYPE_MIX effects
        // before applying the MV. It returns the editor's code, or 0 without an editor.
        if (mAliyunIEditor != null) {
            EffectBean effectBean = new EffectBean();
            effectBean.setPath(path);
            effectBean.setId(123);
            mAliyunIEditor.resetEffect(EffectType.EFFECT_TYPE_MIX);
            return mAliyunIEditor.applyMV(effectBean);
        }
        return 0;
    }

    /**
     * 清除MV
     */
    public void clearMV() {
        if (mAliyunIEditor != null) {
            mAliyunIEditor.resetEffect(EffectType.EFFECT_TYPE_MV);
        }
    }

    /**
     * 定位
     *
     * @param time
     */
    public void seekTo(long time) {
        if (mAliyunIEditor != null)
            mAliyunIEditor.seek(time);
    }

    /**
     * 移除音频
     *
     * @param effectBean
     * @return
     */
    public int removeMusic(EffectBean effectBean) {
        if (mAliyunIEditor != null) {
            return mAliyunIEditor.removeMusic(effectBean);
        }
        return 0;
    }

    /**
     * 销毁
     */
    public void onDestroy() {
        // The compose object released here is the one held by ComposeFactory.INSTANCE, which every
        // EditorVideoUtils shares. The next instance's constructor calls init on it again.
        if (mAliyunIEditor != null) {
            mAliyunIEditor.onDestroy();
        }
        if (mCompose != null) {
            mCompose.release();
        }
    }

    /**
     * 设置生成路径
     *
     * @param path
     */
    public void setOutputPath(String path) {
        if (mAliyunIEditor != null)
            mAliyunIEditor.setOutputPath(path);
    }

    /**
     * 设置参数
     *
     * @param videoParam
     * @param context
     */
    public void setParam(AliyunVideoParam videoParam, Context context) {
        // Only stores videoParam. That value gates setDisplayView and feeds checkVideoParam, the
        // output-size getters and setDisplayMode.
        mVideoParam = videoParam;
    }

    /**
     * 检查参数
     *
     * @return
     */
    public boolean checkVideoParam() {
        return mVideoParam != null;
    }

    /**
     * 获取editor内部后的角度信息
     *
     * @return editor process frame degree
     */
    public int getRotation() {
        return mAliyunIEditor.getRotation();
    }

    /**
     * 获取输出视频宽度
     *
     * @return
     */
    public int getOutputWidth() {
        // Returns 0 when setParam has not supplied parameters.
        return mVideoParam != null ? mVideoParam.getOutputWidth() : 0;
    }

    /**
     * 获取输出视频高度
     *
     * @return
     */
    public int getOutputHeight() {
        return mVideoParam != null ? mVideoParam.getOutputHeight() : 0;
    }

    /**
     * 初始化编辑
     *
     * @param context
     * @return
     */
    public int editorInit(Context context) {
        // Uses the surface view kept by setDisplayView. Pass the returned code to
        // isInitEditorSucc.
        return mAliyunIEditor.init(mSurfaceView, context);
    }

    /**
     * 获取编辑流的当前位置
     */
    public long getCurrentStreamPosition() {
        return mAliyunIEditor.getCurrentStreamPosition();
    }

    /**
     * 获取编辑流的持续时间
     */
    public long getStreamDuration() {
        return mAliyunIEditor.getStreamDuration();
    }

    /**
     * 获取编辑的当前位置
     */
    public long getCurrentPlayPosition() {
        return mAliyunIEditor.getCurrentPlayPosition();
    }

    /**
     * 获取编辑的播放时长
     */
    public long getPlayDuration() {
        return mAliyunIEditor.getDuration();
    }

    /**
     * 获取显示比例
     *
     * @return
     */
    public int getScaleMode() {
        if (mVideoParam != null) {
            mVideoParam.getScaleMode();
        }
        return 0;
    }

    /**
     * 设置显示模式
     */
    public void setDisplayMode() {
        // Requires setParam to have stored a non-null parameter; otherwise this throws
        // NullPointerException.
        VideoDisplayMode scaleMode = mVideoParam.getScaleMode();
        mAliyunIEditor.setDisplayMode(scaleMode);
    }

    /**
     * 设置音量
     */
    public void setVolume(int volume) {
        mAliyunIEditor.setVolume(volume);
    }

    /**
     * 设置音乐混音权重
     */
    public int applyMusicMixWeight(int id, int weight) {
        return mAliyunIEditor.applyMusicMixWeight(id, weight);
    }

    /**
     * 设置主音乐音量
     */
    public int applyMusicWeight(int id, int weight) {
        return mAliyunIEditor.applyMusicWeight(id, weight);
    }

    public int getMusicLastApplyId() {
        return mAliyunIEditor.getMusicLastApplyId();
    }

    public void setFillBackgroundColor(int colorNum) {
        mAliyunIEditor.setFillBackgroundColor(colorNum);
    }

    public String getEditorVideoPath() {
        return mEditorVideoPath;
    }

    public void setmEditorVideoPath(String editorVideoPath) {
        mEditorVideoPath = editorVideoPath;
    }

    /**
     * 编辑恢复监听
     *
     * @param listener
     */
    public void setAnimationRestoredListener(final OnFilterAnimationRestoredListener listener) {
        onFilterAnimationRestoredListener = listener;
        // The adapter reads the listener field each time restored filters arrive, so a null
        // listener drops them.
        mAliyunIEditor.setAnimationRestoredListener(new OnAnimationFilterRestored() {
            @Override
            public void animationFilterRestored(List<EffectFilter> list) {
                if (onFilterAnimationRestoredListener != null) {
                    onFilterAnimationRestoredListener.animationFilterRestored(list);
                }
            }
        });
    }

    /**
     * 水印
     *
     * @param waterMarkPath
     * @param waterMarkX
     * @param waterMarkY
     * @param waterMarkWidth
     */
    public int applyWaterMark(String waterMarkPath, float waterMarkX, float waterMarkY, float
            waterMarkWidth, float
                                      waterMarkHeight) {
        return mAliyunIEditor.applyWaterMark(
                waterMarkPath, waterMarkX, waterMarkY, waterMarkWidth, waterMarkHeight);
    }

    public void cancelCompose() {
        mAliyunIEditor.cancelCompose();
    }

    /**
     * 贴纸
     *
     * @param imagePath
     */
    public int applyImage(String imagePath) {
        // Places the image with x, y, width and height each set to 0.5, and timing from start 0 to
        // end 10,000,000 (10 * 1000 * 1000). It returns the editor's result.
        EffectPicture picture = new EffectPicture(imagePath);
        picture.x = 0.5f;
        picture.y = 0.5f;
        picture.width = 0.5f;
        picture.height = 0.5f;
        picture.start = 0;
        picture.end = 10 * 1000 * 1000;
        return mAliyunIEditor.addImage(picture);
    }

    /**
     * 移除mv音乐
     */
    public void resetMvAudio() {
        mAliyunIEditor.resetEffect(EffectType.EFFECT_TYPE_MV_AUDIO);
    }

    /**
     * 合成监听
     *
     * @param aliyunVideoParam
     * @param key
     * @param listener
     */
    public int composeListener(AliyunVideoParam aliyunVideoParam, final String key,
                               OnComposeListener listener) {
        mOnComposeListener = listener;
        // The listener lives in one field that all three callbacks read when they fire. A later
        // composeListener call therefore also redirects events from an earlier compose.
        return mAliyunIEditor.compose(aliyunVideoParam, key, new AliyunIComposeCallBack() {
            @Override
            public void onComposeError(int errorCode) {
                if (mOnComposeListener != null) {
                    mOnComposeListener.onComposeError(errorCode);
                }
            }

            @Override
            public void onComposeProgress(int progress) {
                if (mOnComposeListener != null) {
                    mOnComposeListener.onComposeProgress(progress);
                }
            }

            @Override
            public void onComposeCompleted() {
                if (mOnComposeListener != null) {
                    mOnComposeListener.onComposeCompleted();
                }
            }
        });
    }

    public void saveEffectToLocal() {
        mAliyunIEditor.saveEffectToLocal();
    }

    /**
     * 检查editor 是否初始化成功
     */

    public boolean isInitEditorSucc(int result) {
        // Only 0 counts as success; any other code, positive or negative, is a failure.
        return result == 0;
    }

    public interface OnFilterAnimationRestoredListener {
        void animationFilterRestored(List<EffectFilter> list);
    }

    public interface OnComposeListener {
        void onComposeError(int errorCode);

        void onComposeProgress(int progress);

        void onComposeCompleted();
    }
}
