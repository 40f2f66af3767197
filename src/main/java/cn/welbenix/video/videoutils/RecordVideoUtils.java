/*
 * Wraps an Aliyun short-video recorder for one recording screen: each instance obtains the
 * recorder, limits clips to 5 to 30 seconds through its clip manager, and sets a 720x1280 capture
 * size before any caller can use it. Callers then attach a GLSurfaceView, start preview, and drive
 * segmented recording with startRecord, stopRecord and finishRecording, while the clip manager
 * tracks the recorded parts. The applied MV is kept in a field so that startRecord can restart it
 * for the first part or resume it for later parts. SDK callbacks are adapted to the nested
 * listener interfaces. getProjectJson turns a finished file into an editing project using the
 * shared ShortVideoSetting parameters.
 */
package cn.welbenix.video.videoutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.text.TextUtils;
import android.util.Log;

import cn.welbenix.video.constants.VideoConstants;

import com.aliyun.qupai.import_core.AliyunIImport;
import com.aliyun.qupai.import_core.AliyunImportCreator;
import com.aliyun.recorder.AliyunRecorderCreator;
import com.aliyun.recorder.supply.AliyunIClipManager;
import com.aliyun.recorder.supply.AliyunIRecorder;
import com.aliyun.recorder.supply.RecordCallback;
import com.aliyun.svideo.sdk.external.struct.common.AliyunDisplayMode;
import com.aliyun.svideo.sdk.external.struct.common.AliyunVideoClip;
import com.aliyun.svideo.sdk.external.struct.common.AliyunVideoParam;
import com.aliyun.svideo.sdk.external.struct.effect.EffectBean;
import com.aliyun.svideo.sdk.external.struct.effect.EffectFilter;
import com.aliyun.svideo.sdk.external.struct.effect.EffectPaster;
import com.aliyun.svideo.sdk.external.struct.form.IMVForm;
import com.aliyun.svideo.sdk.external.struct.recorder.CameraType;
import com.aliyun.svideo.sdk.external.struct.recorder.MediaInfo;
import com.qu.preview.callback.OnFrameCallBack;
import com.qu.preview.callback.OnTextureIdCallBack;

import java.util.List;

/**
 * <p>
 *   录制视频相关工具类
 * </p>
 */
public class RecordVideoUtils {
    public static final String TAG = "cn.welbenix.video.videoutils.RecordVideoUtils";
    /**
     * Starts as the front camera, but it is not sent to the recorder until setCameraType runs;
     * setCameraType and switchCamera both overwrite it.
     */
    private CameraType mCameraType = VideoConstants.CAMERA_TYPE_FRONT;
    private Context mContext;
    /**
     * Assigned once in the constructor and not reassigned afterwards; destroyRecord releases the
     * recorder but leaves this field pointing at it.
     */
    private AliyunIRecorder mRecorder;
    private AliyunIClipManager mClipManager;
    /**
     * Output path of the latest startRecord call; kept apart from mRecordVideoOutPath, which only
     * changes through its own setter.
     */
    private String mVideoPath;
    private GLSurfaceView mGLSurfaceView;
    private EffectPaster effectPaster;
    /**
     * MV currently applied; startRecord only replays it when it has a non-empty path, and cleanMv
     * resets it to null.
     */
    private EffectBean effectMv;
    private OnRecordFrameListener mOnRecordFrameListener;
    private OnRecordListener mOnRecordListener;
    private OnTextureIdCallBackListener mOnTextureIdCallBackListener;
    private String mRecordVideoOutPath; //视频输出路径
    private int mRecordVideoTime; //录制时长
    /**
     * Process-wide settings singleton; the constructor initialises it, and getProjectJson and
     * getVideoParam read its video parameters.
     */
    private final ShortVideoSetting mShortVideoSetting;

    /**
     * Order matters: the shared settings are initialised first, then the recorder is fetched, and
     * only then can initRecorder ask that recorder for its clip manager and set media info.
     */
    private RecordVideoUtils(Context context) {
        mContext = context;
        mShortVideoSetting = ShortVideoSetting.getInstance();
        mShortVideoSetting.initRecordParams();
        mRecorder = AliyunRecorderCreator.getRecorderInstance(mContext);
        initRecorder();
    }

    /**
     * 初始化Recorder
     */
    private void initRecorder(){
        setClipManager();
        setMediaInfo();
    }

    /**
     * 初始化工具类
     * @param context
     * @return
     */
    public static RecordVideoUtils with(Context context){
        // Creates a fresh wrapper on every call; nothing is cached, so each call also reruns
        // initRecordParams on the shared settings and fetches the recorder instance again.
        RecordVideoUtils utils = new RecordVideoUtils(context);
        return utils;
    }

    /**
     * 设置对焦区域的中心位置
     */
    public void setFocus(float x,float y){
        mRecorder.setFocus(x,y);
    }

    /**
     * 设置是否关闭录制歌曲的声音
     * @param isSelected
     */
    public void setRecordMute(boolean isSelected) {
        if (mRecorder != null) {
            mRecorder.setMute(isSelected);
        }
    }

    /**
     * 开启预览
     */
    public void startPreview(){
        if(mRecorder != null){
            mRecorder.startPreview();
        }
    }

    /**
     * 释放录制器
     */
    public void destroyRecord(){
        if(mRecorder != null){
            mRecorder.destroy();
        }
    }

    /**
     * 结束预览
     */
    public void stopPreview(){
        if(mRecorder != null){
            mRecorder.stopPreview();
        }
    }

    /**
     * 设置预览控件
     * @param surfaceView
     */
    public void setDisplayView(GLSurfaceView surfaceView){
        this.mGLSurfaceView = surfaceView;
        if(mRecorder != null){
            mRecorder.setDisplayView(surfaceView);
        }
    }

    //初始化mClipManager
    private void setClipManager(){
        // Limits are in milliseconds, giving a 5 s minimum and a 30 s maximum; getMaxRecordTime,
        // getMinRecordTime, getMinDuration and setMusic read them back from this manager.
        mClipManager = mRecorder.getClipManager();
        //设置视频最小时长
        mClipManager.setMinDuration(5000);

        //设置视频最大时长
        mClipManager.setMaxDuration(30000);
    }

    /**
     * 获取视频素材管理工具类
     * @return
     */
    public AliyunIClipManager getClipManager(){
        return mClipManager;
    }

    /**
     * 获取视频最大时长
     * @return
     */
    public int getMaxRecordTime(){
        return mClipManager.getMaxDuration();
    }
    /**
     * 获取视频最小时长
     * @return
     */
    public int getMinRecordTime(){
        return mClipManager.getMinDuration();
    }

    /**
     * 取消录制
     */
    public void cancelRecording() {
        mRecorder.cancelRecording();
    }


    /**
     * Sets only the 720x1280 size; setRecordParams later replaces it with a fuller MediaInfo that
     * also carries the codec and a CRF of 25.
     */
    private void setMediaInfo(){
        MediaInfo info = new MediaInfo();
        info.setVideoWidth(720);
        info.setVideoHeight(1280);

        mRecorder.setMediaInfo(info);
    }

    /**
     * 设置前后置摄像头
     */
    public void setCameraType(CameraType type){
        // On a device that reports a single camera, the request is overridden with the back
        // camera, so getCameraType returns what was actually set rather than what was asked for.
        mCameraType = type;
        if(mRecorder.getCameraCount() == 1){
            mCameraType = VideoConstants.CAMERA_TYPE_BACK;
        }
        mRecorder.setCamera(mCameraType);
    }

    /**
     * 获取前后置摄像头
     * @return
     */
    public CameraType getCameraType(){
        return mCameraType;
    }

    /**
     * 设置开启美颜
     */
    public void setBeautyStatus(boolean open){
        mRecorder.setBeautyStatus(open);
    }

    /**
     * 设置美颜等级
     */
    public void setBeautyLevel(int level){
        mRecorder.setBeautyLevel(level);
    }

    /**
     * 应用滤镜效果
     * @param path
     */
    public void applyFilter(String path){
        EffectFilter filter = new EffectFilter(path);
        mRecorder.applyFilter(filter);
    }

    /**
     * 应用MV
     * @param path
     */
    public void applyMv(String path){
        EffectBean effectBean = new EffectBean();
        effectBean.setPath(path);
        // The bean is kept whatever code the SDK returns; that code is only logged, and
        // startRecord replays any stored MV that has a path.
        int result = mRecorder.applyMv(effectBean);
        effectMv = effectBean;
        Log.d("qhm","applyMv ==== " + result);
        Log.d("qhm","applyMv ==== " + path);
    }

    /**
     * 去除应用的MV
     * @param effectMv
     */
    public void cleanMv(EffectBean effectMv){
        // Passing null to applyMv removes the MV from the recorder, and clearing the field stops
        // startRecord from restarting or resuming it.
        int result = mRecorder.applyMv(null);
        this.effectMv = null;
        Log.d("qhm","cleanMv ==== " + result);
    }

    /**
     * 是否启用重新(以位移错误)检测人脸
     * @param open
     */
    public void needFaceTrackInternal(boolean open){
        mRecorder.needFaceTrackInternal(open);
    }

    /**
     * 添加贴纸
     * @param bean
     */
    public void addPaster(EffectPaster bean){
        int result = mRecorder.addPaster(bean);
        Log.d("qhm","addPaster ==== " + result);
    }

    /**
     * 移除贴纸或字幕
     * @param bean
     */
    public void removePaster(EffectPaster bean){
        mRecorder.removePaster(bean);
    }

    public void onMvSelected(IMVForm form) {
        // Creates a bean with no path when none exists; because startRecord needs a non-empty
        // path, an MV chosen only through this method is not replayed when recording starts.
        if (effectMv == null) {
            effectMv = new EffectBean();
        }
        effectMv.setId(form.getId());
        form.getAspectList();
    }


    /**
     * 切换前置、后置摄像头
     *
     * @return 前置或后置
     */
    public CameraType switchCamera() {
        if (mRecorder != null) {
            // The recorder returns the new camera id, which is matched against each CameraType's
            // getType value; if nothing matches, or there is no recorder, this returns null and
            // mCameraType keeps its previous value.
            int cameraId = mRecorder.switchCamera();
            for (CameraType cameraType : CameraType.values()) {
                if (cameraType.getType() == cameraId) {
                    mCameraType = cameraType;
                    return mCameraType;
                }
            }
        }
        return null;
    }

    /**
     * 视频录制帧率
     */
    public void setVideoRate(float times) {
        if (mRecorder != null) {
            mRecorder.setRate(times);
        }
    }

    /**
     * 初始化屏幕
     * @param rotation
     */
    public void setRotation(int rotation){
        mRecorder.setRotation(rotation);
    }

    /**
     * 删除上一段视频
     */
    public void deletePart(){
        // Removing parts lowers getPartCount, which startRecord uses to decide whether the MV
        // restarts or resumes.
        if(mClipManager != null){
            mClipManager.deletePart();
        }
    }

    /**
     * 删除所有视频
     */
    public void deleteAll(){
        if(mClipManager != null){
            mClipManager.deleteAllPart();
        }
    }

    /**
     * 获取总时长
     * @return
     */
    public int getDuration(){
        // Sum over the parts the clip manager currently holds, so deletePart and deleteAll reduce
        // it.
        return mClipManager.getDuration();
    }

    /**
     * 重新播放MV
     */
    public void restartMv(){
            mRecorder.restartMv();
    }

    /**
     * 继续播放MV
     */
    public void resumeMv(){
        mRecorder.resumeMv();
    }

    /**
     * 暂停MV
     */
    public void pauseMv(){
        mRecorder.pauseMv();
    }

    /**
     * 获取视频路径列表
     * @return
     */
    public List<String> getVideoPathList(){
      return  mClipManager.getVideoPathList();
    }

    /**
     * 开始录制
     * @param videoPath 输出路径
     */
    public void startRecord(String videoPath){
        this.mVideoPath = videoPath;
        if(mRecorder != null){

            // The path is handed to the recorder before startRecording is called, so the new
            // segment is written there.
            setOutputPath(videoPath);
            mRecorder.startRecording();
            if(effectMv != null && !TextUtils.isEmpty(effectMv.getPath())) {
                // With no parts yet, as on the first segment or after deleteAll, the MV plays from
                // its start; otherwise it resumes so the MV continues across segments. For
                // example, after two parts and one deletePart, the next recording resumes rather
                // than restarts.
                if(mClipManager.getPartCount() == 0){
                    mRecorder.restartMv();
                }else {
                    mRecorder.resumeMv();
                }
            }

        }
    }

    /**
     * 设置录制参数
     */
    public void setRecordParams(){
        // Matches the shared defaults in ShortVideoSetting (GOP 250, bitrate 4000); the MediaInfo
        // set here replaces the one applied in the constructor.
        mRecorder.setGop(250);
        mRecorder.setVideoBitrate(4000);
        mRecorder.setMediaInfo(getMediaInfo());
        mRecorder.setVideoQuality(VideoConstants.VIDEO_QUALITY_SSD);
    }

    private MediaInfo getMediaInfo() {
        // 视频分辨率 宽
        final int width = 720;
        // 视频分辨率 高
        final int height = 1280;

        MediaInfo outMediaInfo = new MediaInfo();
        outMediaInfo.setVideoWidth(width);
        outMediaInfo.setVideoHeight(height);
        // Codec comes from the shared settings, so recording uses the same encoder as the editing
        // parameters built there.
        outMediaInfo.setVideoCodec(ShortVideoSetting.getInstance()
                .getVideoCodec());
        outMediaInfo.setCrf(25);
        return outMediaInfo;
    }

    /**
     * 停止录制
     * @param stopRecord 是否停止录制
     * @param saveEditTime 未使用
     */
    public void stopRecord(boolean stopRecord, boolean saveEditTime) {
        // Stops only when stopRecord is true; with false the call does nothing.
        if (mRecorder != null && stopRecord) {
            mRecorder.stopRecording();
        }
    }


    /**
     * 设置输出路径
     */
    private void setOutputPath(String videoPath) {
        if (mRecorder != null) {
            mRecorder.setOutputPath(videoPath);
        }
    }
    /**
     * 视频录制最小时间（毫秒）
     */
    public int getMinDuration(){
        // Same value as getMinRecordTime, read from the clip manager (5000 by default).
        return mClipManager.getMinDuration();
    }

    /**
     * 设置音乐
     * @param musicPath 音乐路径
     * @param start 音乐开始播放的时间点，单位毫秒
     * @param duration 音乐持续时长
     */
    public void setMusic(String musicPath,int start,long duration){
        EffectBean music = new EffectBean();
        music.setPath(musicPath);
        music.setStartTime(start);
        music.setDuration(duration);
        // Recorder receives the music path, the start offset and the clip manager's maximum
        // duration (30000 ms by default) as the music length.
        mRecorder.setMusic(musicPath,start,getMaxRecordTime());
    }

    /**
     * 最高可识别的人脸数
     * @param count 设置识别人脸的最大可能数
     */
    public void setFaceTrackInternalMaxFaceCount(int count){
        mRecorder.setFaceTrackInternalMaxFaceCount(count);
    }

    /**
     * 设置拍摄时镜头变焦
     * @param factor
     */
    public void setZoom(float factor){
        mRecorder.setZoom(factor);
    }

    /**
     * 获取编辑任务的配置文件
     * @param videoOutputPath
     * @param duration
     * @return
     */
    public String getProjectJson(String videoOutputPath, int duration) {
        // Builds an editing project from one clip that covers the output file from 0 to duration,
        // uses the shared video parameters as output settings, and returns the configuration the
        // import SDK generates.
        AliyunIImport mImport = AliyunImportCreator.getImportInstance(mContext);
        mImport.setVideoParam(mShortVideoSetting.getVideoParam());
        AliyunVideoClip clip = new AliyunVideoClip.Builder()
                .source(videoOutputPath)
                .startTime(0)
                .endTime(duration)
                .displayMode(AliyunDisplayMode.DEFAULT)
                .build();
        mImport.addMediaClip(clip);
        return mImport.generateProjectConfigure();
    }

    /**
     * 获取编辑时的设置参数
     * @return
     */
    public AliyunVideoParam getVideoParam() {
        return mShortVideoSetting.getVideoParam();
    }


    /**
     * 设置录制视频的回调监听方法
     * @param listener
     */
    public void setRecordFrameListener(OnRecordFrameListener listener) {
        this.mOnRecordFrameListener = listener;
        // The callback reads mOnRecordFrameListener at each event, so events go to the most
        // recently set listener; calling this method again also installs a new callback.
        mRecorder.setOnFrameCallback(new OnFrameCallBack(){

            @Override
            public void onFrameBack(byte[] bytes, int i, int i1, Camera.CameraInfo cameraInfo) {
                if(mOnRecordFrameListener!= null){
                    mOnRecordFrameListener.onFrameBack(bytes, i, i1,cameraInfo);
                }
            }

            @Override
            public Camera.Size onChoosePreviewSize(List<Camera.Size> list, Camera.Size size) {
                if(mOnRecordFrameListener!= null){
                    return mOnRecordFrameListener.onChoosePreviewSize(list,size);
                }
                // With no listener set, this returns null rather than a size.
                return null;
            }

            @Override
            public void openFailed() {
                if(mOnRecordFrameListener!= null){
                    mOnRecordFrameListener.openFailed();
                }
            }
        });
    }


    /**
     * 获取输出的视频路径
     * @return
     */
    public String getRecordVideoOutPath() {
        // Stored value only, set through setRecordVideoOutPath; startRecord does not update it.
        return mRecordVideoOutPath;
    }

    /**
     * 设置输出的视频路径
     * @param videoPath
     */
    public void setRecordVideoOutPath(String videoPath) {
        this.mRecordVideoOutPath = videoPath;
    }

    /**
     * 获取录制时长
     * @return
     */
    public int getRecordVideoTime() {
        return mRecordVideoTime;
    }


    /**
     * 设置录制时长
     * @param time
     */
    public void setRecordVideoTime(int time) {
        this.mRecordVideoTime = time;
    }

    /**
     * 结束录制
     */
    public void finishRecording(){
        mRecorder.finishRecording();
    }

    /**
     * 设置人脸识别模型的路径
     * @param path
     */
    public void setFaceTrackInternalModelPath(String path){
        mRecorder.setFaceTrackInternalModelPath(path);
    }

    /**
     * 设置录制监听
     */
    public void setRecordListener(OnRecordListener listener) {
        this.mOnRecordListener = listener;
        // Only progress, maximum-duration, finish, complete, error and init-ready events reach the
        // listener; the picture and draw-ready callbacks are empty, so those OnRecordListener
        // methods are never called from here.
        mRecorder.setRecordCallback(new RecordCallback(){
            @Override
            public void onPictureBack(Bitmap bitmap) {
            }

            @Override
            public void onPictureDataBack(byte[] bytes) {
            }

            @Override
            public void onProgress(long current) {
                if(mOnRecordListener != null){
                    mOnRecordListener.onProgress(current);
                }
            }

            @Override
            public void onMaxDuration() {
                if(mOnRecordListener != null){
                    mOnRecordListener.onMaxDuration();
                }
            }

            @Override
            public void onFinish(String path) {
                if(mOnRecordListener != null){
                    mOnRecordListener.onFinish(path);
                }
            }

            @Override
            public void onComplete(boolean validClip, long clipDuration) {
                if(mOnRecordListener != null){
                    mOnRecordListener.onComplete(validClip,clipDuration);
                }
            }

            @Override
            public void onError(int error) {
                if(mOnRecordListener != null){
                    mOnRecordListener.onError(error);
                }
            }

            @Override
            public void onInitReady() {
                if(mOnRecordListener != null){
                    mOnRecordListener.onInitReady();
                }
            }

            @Override
            public void onDrawReady() {
            }
        });
    }

    /**
     * 输出纹理ID回调
     * @param listener
     */
    public void setOnTextureIdCallback(OnTextureIdCallBackListener listener) {
        this.mOnTextureIdCallBackListener = listener;

        mRecorder.setOnTextureIdCallback(new OnTextureIdCallBack() {
            @Override
            public int onTextureIdBack(int textureId, int i1, int i2, float[] floats) {
                if(mOnTextureIdCallBackListener != null){
                    mOnTextureIdCallBackListener.onTextureIdBack(textureId,i1,i2,floats);
                }
                // The incoming texture id is returned, not the listener's result, so the listener
                // can observe each texture but cannot substitute its own.
                return textureId;
            }

            @Override
            public int onScaledIdBack(int i, int i1, int i2, float[] floats) {
                if(mOnTextureIdCallBackListener != null){
                    mOnTextureIdCallBackListener.onScaledIdBack(i,i1,i2,floats);
                }
                // The scaled id passes through unchanged in the same way.
                return i;
            }
        });
    }


    //录制类型
    public void setVideoMode(int recordMode) {

    }

    /**
     *  录制视频帧回调监听
     */
    public interface OnRecordFrameListener{
        /**
         * Receives raw preview frame bytes and camera info for each frame the recorder forwards
         * through setRecordFrameListener.
         */
        public void onFrameBack(byte[] bytes, int i, int i1, Camera.CameraInfo cameraInfo);
        public void openFailed();
        public Camera.Size onChoosePreviewSize(List<Camera.Size> list, Camera.Size size);
    }

    /**
     * Receives the recorder events forwarded by setRecordListener; onComplete reports whether a
     * segment was valid and how long it was, and onFinish reports the final output path.
     */
    public interface OnRecordListener{
        /**
         * 录制时进度回调
         * @param current
         */
         void onProgress(long current);

        /**
         * 录制视频结束时回调
         */
         void onFinish(String outputPath);

        /**
         * 录制单个视频完成时回调
         * @param validClip
         * @param clipDuration
         */
        void onComplete(boolean validClip, long clipDuration);

        /**
         * 录制时出错回调
         * @param errorCode
         */
        void onError(int errorCode);

        /**
         * 录制初始化完成时
         */
        void onInitReady();

        /**
         * 达到最大时长
         */
        void onMaxDuration();

        /**
         * 绘制准备完成
         */
        void onDrawReady();

        /**
         * 录制时截取照片像回调（bitmap形式）
         * @param bitmap
         */
        void onPictureBack(Bitmap bitmap);

        /**
         * 录制照片回调（Src形式）
         * @param data
         */
        void onPictureDataBack(byte[] data);
    }

    /**
     * 纹理ID回调监听
     */
    public interface OnTextureIdCallBackListener{
        /**
         * setOnTextureIdCallback ignores the values these methods return.
         */
        int onTextureIdBack(int i, int outputTextureWidth, int outputTextureHeight, float[] floats);
        int onScaledIdBack(int i, int outputFrameWidth, int outputFrameHeight, float[] floats);
    }
}
