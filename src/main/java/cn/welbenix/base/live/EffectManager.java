/*
 * Process-wide singleton holding one TXLivePusher for camera preview and face effects. prepare
 * lazily creates the pusher with BaseConfig's context and a default config. Every setter calls
 * prepare first, so effects can be set before or after startPreView. Beauty and whitening levels
 * are kept in fields because the SDK sets both in one call.
 */
package cn.welbenix.base.live;

import android.graphics.Bitmap;

import cn.welbenix.base.config.BaseConfig;

import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * 描述 视频通话的本地预览和美颜（腾讯直播推流 SDK）：美颜、美白、瘦脸等级，滤镜和动效；
 * 处理后的画面纹理交给 OnProcessCallback，由它推入通话
 */
public class EffectManager {

    public interface OnProcessCallback {
        void onTextureCustomProcess(int textureId, int videoWidth, int videoHeight);
    }

    /**
     * 美颜风格：光滑
     */
    private static final int BEAUTY_STYLE_SMOOTH = 0;

    private static final EffectManager INSTANCE = new EffectManager();

    /**
     * Created once by prepare and never cleared, so it stays available after stopPreView.
     */
    private TXLivePusher livePusher;
    private OnProcessCallback onProcessCallback;
    private int beautyLevel;
    private int whiteningLevel;

    public static EffectManager get() {
        return INSTANCE;
    }

    public void prepare() {
        // The null check keeps a single pusher and makes repeated calls cheap.
        if (livePusher == null) {
            livePusher = new TXLivePusher(BaseConfig.getContext());
            livePusher.setConfig(new TXLivePushConfig());
        }
    }

    public void setOnProcessCallback(OnProcessCallback callback) {
        this.onProcessCallback = callback;
    }

    public void startPreView(TXCloudVideoView videoView) {
        prepare();
        livePusher.startCameraPreview(videoView);
    }

    public void stopPreView() {
        if (livePusher != null) {
            // Does nothing if the pusher was never prepared.
            livePusher.stopCameraPreview(true);
        }
    }

    public void onBeautyLevel(int level) {
        beautyLevel = level;
        applyBeauty();
    }

    public void onWhiteningLevel(int level) {
        whiteningLevel = level;
        applyBeauty();
    }

    private void applyBeauty() {
        prepare();
        // Both stored levels are passed together, so changing one keeps the other; both start at
        // 0.
        livePusher.setBeautyFilter(BEAUTY_STYLE_SMOOTH, beautyLevel, whiteningLevel, 0);
    }

    public void onFaceSlimLevel(int level) {
        prepare();
        livePusher.setFaceSlimLevel(level);
    }

    public void onEyeScaleLevel(int level) {
        prepare();
        livePusher.setEyeScaleLevel(level);
    }

    public void onFaceVLevel(int level) {
        prepare();
        livePusher.setFaceVLevel(level);
    }

    public void onFaceShortLevel(int level) {
        prepare();
        livePusher.setFaceShortLevel(level);
    }

    public void onChinLevel(int level) {
        prepare();
        livePusher.setChinLevel(level);
    }

    public void onNoseSlimLevel(int level) {
        prepare();
        livePusher.setNoseSlimLevel(level);
    }

    public void setFilter(Bitmap filter) {
        prepare();
        livePusher.setFilter(filter);
    }

    /**
     * 动效素材目录，null 为去掉动效
     */
    public void setMotionTmpl(String path) {
        prepare();
        livePusher.setMotionTmpl(path);
    }
}
