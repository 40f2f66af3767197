/*
 * Drives one shared TXLivePusher and its preview TXCloudVideoView for a camera live stream:
 * preview with saved beauty settings, pushing to a URL, pause and resume, background music,
 * stickers and teardown. Callers run init first to supply the application context, then hand in
 * the pusher and view through the setters, then call startPreView and startPush. The singleton
 * keeps state across screens: the push URL, the isPushing flag, the last beauty and whitening
 * levels, the music path and the mirror flag. Beauty values round-trip through Session, and pause
 * or resume while pushing also sends a room message through LiveIMManager. destroyPush drops the
 * pusher and the view, so both must be set again afterwards.
 */
package cn.welbenix.live;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.live.dao.LiveIMManager;
import cn.welbenix.live.dao.Session;
import cn.welbenix.live.dao.TopSnakeBarUtils;
import cn.welbenix.live.model.LiveCommentModel;
import cn.welbenix.live.model.LiveMessageModel;

import com.alibaba.fastjson.JSON;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.rtmp.ITXLivePushListener;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * describe:推流工具类
 */

public class LivePushManger implements ITXLivePushListener,TXLivePusher.OnBGMNotify
{
    private static final boolean VIDEO_ADJUSTBITRATE_DEFAULT = false;// 固定码率；
    private static final String RTMPURL_DEFAULT = "rtmp://push.example/live/STREAM_ID?bizid=BIZ_ID&txSecret=YOUR_TX_SECRET&txTime=TX_TIME";
    private static final boolean VIDEO_ADJUSTRESOLUTION_DEFAULT = false;       // 自适应分辨率；
    private static final float EXPOSURE_COMPENSATION_DEFAULT = (float) 0.5;
    /**
     * Quality preset that setPkConfig passes for VIDEO_CONFIG_DEFAULT; the link-mic value below
     * goes to setMulitLivePusher and to VIDEO_CONFIG_ACC_ANCHOR.
     */
    private static final int VIDEO_QUALITY_DEFAULT = 2;
    private static final int VIDEO_QUALITY_LINKMIC_MAIN_PUBLISHER = 4; // 连麦大主播

    private TXLivePusher mTXLivePusher;
    private TXLivePushConfig mTXLivePushConfig;
    private OnPushSuccessCallback mOnPushSuccessCallback;
    private TXCloudVideoView mTXCloudVideoView;
    private Context mContext;
    /**
     * Beauty and whitening reach the SDK together in one setBeautyFilter call, so each setter
     * reads the other's last value from these fields; both start at 5.
     */
    private int mBeautyLevel = EFFECT_BEAUTY_DEFAULT;   		//初始磨皮程度
    private int mWhiteningLevel = EFFECT_BEAUTY_DEFAULT;		//初始美白程度
    /**
     * Set to true as soon as startPusher is called, not when the SDK reports success; resumePush
     * and pauseMsg send room messages only while it is true.
     */
    private boolean isPushing = false;		//当前是否正在推流
    /**
     * While true, setMotionTmpl ignores every call; startPreView resets it to false through
     * initTXLivePushConfig.
     */
    private boolean isBanNormalMotion;		//禁用普通动效标识
    public static final int EFFECT_BEAUTY_DEFAULT = 5;
    private boolean isMirror= true;	//是否开启镜像
    /**
     * Set to the current time when init runs; after that only the setter changes it.
     */
    private long destroyPushTime;			//关闭推流时间
    /**
     * Saved by startPush(String) so the no-argument startPush can restart the same stream;
     * destroyPush clears it to empty.
     */
    private String mPushUrl;
    /**
     * The last non-empty path given to playBgm; it is replayed when an empty path is passed and
     * when a track completes.
     */
    private String bgmPath;

    /**
     * Arguments for setPkConfig; any other value leaves the pusher unchanged.
     */
    public static final int VIDEO_CONFIG_DEFAULT = 0; // 标准规格
    public static final int VIDEO_CONFIG_ACC_ANCHOR = 1; // 普通主播加速
    public static final int VIDEO_CONFIG_ACC_USER = 2; // 普通用户加速


    /**
     * Returns the single instance, which is created when this call first loads SingletonHolder.
     */
    public static LivePushManger get()
    {
        return LivePushManger.SingletonHolder.instance;
    }

    /**
     * Must run before startPreView, which decodes drawables through mContext; it keeps the
     * application context rather than the Application object.
     */
    public void init(Application mApplication) {
        this.mContext = mApplication.getApplicationContext();
        this.destroyPushTime=System.currentTimeMillis();
    }

    /**
     * Builds a fresh config into mTXLivePushConfig with a pause image and touch focus off, and
     * clears the motion ban. It does not apply the config to the pusher; setPkConfig(0) or
     * setMulitLivePusher does that with this field.
     */
    private void initTXLivePushConfig()
    {
        isBanNormalMotion=false;
        mTXLivePushConfig = new TXLivePushConfig();
        mTXLivePushConfig.setPauseImg(3000, 5);
        Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ic_live_pause_img);
        mTXLivePushConfig.setPauseImg(bitmap);
        // 暂停时同时暂停视频和音频
        mTXLivePushConfig.setPauseFlag(3);
        //关闭触摸对焦
        mTXLivePushConfig.setTouchFocus(false);
    }


    /**
     * Replaces mTXLivePushConfig with an audio-only config that has echo cancellation on. Like
     * initTXLivePushConfig it only stores the config; the pusher picks it up on the next
     * setPkConfig(0) or setMulitLivePusher.
     */
    public void resetTXLivePushCofig(){
        this.mTXLivePushConfig=new TXLivePushConfig();
        mTXLivePushConfig.setPauseFlag(2);
        mTXLivePushConfig.enablePureAudioPush(true);// 音频模式
        mTXLivePushConfig.setTouchFocus(false);
        mTXLivePushConfig.enableAEC(true);
    }

    /**
     * 设置连麦推流配置
     * @param livePusher
     */
    public void setMulitLivePusher(TXLivePusher livePusher)
    {
        // Unlike setTXLivePusher, this uses livePusher without a null check and does not register
        // this class for BGM notifications.
        mTXLivePusher = livePusher;
        mTXLivePusher.setExposureCompensation(EXPOSURE_COMPENSATION_DEFAULT);
        mTXLivePusher.setPushListener(this);
        mTXLivePusher.setVideoQuality(VIDEO_QUALITY_LINKMIC_MAIN_PUBLISHER, true, true);
        // Applies the config last built by initTXLivePushConfig or resetTXLivePushCofig.
        mTXLivePusher.setConfig(mTXLivePushConfig);
    }

    public void setTXLivePusher(TXLivePusher livePusher)
    {
        mTXLivePusher = livePusher;
        // A null pusher is stored as it is, and every guarded method here then skips its SDK call
        // until a pusher is set.
        if (mTXLivePusher != null)
        {
            mTXLivePusher.setExposureCompensation(EXPOSURE_COMPENSATION_DEFAULT);
            mTXLivePusher.setPushListener(this);
            mTXLivePusher.setBGMNofify(this);
            // Starts from the default profile: quality VIDEO_QUALITY_DEFAULT with fixed bitrate
            // and resolution, plus the stored mTXLivePushConfig.
            setPkConfig(0);
        }
    }

    /**
     * 推流参数Config
     * 0开播，默认普通流畅
     * 1普通pk，大主播高清
     */
    public void setPkConfig(int config)
    {
        // Needs a non-null mTXLivePusher. The pusher's current config is read first; cases 1 and 2
        // edit that object, while case 0 replaces it with mTXLivePushConfig.
        TXLivePushConfig cofig = mTXLivePusher.getConfig();


        // Example: config 2 sets quality 5 with both auto-adjust flags on, then sets the config
        // read above to resolution 0, auto bitrate off and bitrate 800, and applies it last with
        // setConfig.
        switch (config)
        {
            case VIDEO_CONFIG_DEFAULT:
                mTXLivePusher.setVideoQuality(VIDEO_QUALITY_DEFAULT, VIDEO_ADJUSTBITRATE_DEFAULT, VIDEO_ADJUSTRESOLUTION_DEFAULT);
                mTXLivePusher.setConfig(mTXLivePushConfig);
                break;
            case VIDEO_CONFIG_ACC_ANCHOR:
                mTXLivePusher.setVideoQuality(VIDEO_QUALITY_LINKMIC_MAIN_PUBLISHER, true, true);
                cofig.setVideoResolution(0);
                cofig.setAutoAdjustBitrate(false);
                cofig.setVideoBitrate(800);
                mTXLivePusher.setConfig(cofig);
                break;
            case VIDEO_CONFIG_ACC_USER:
                int videoQuality = 5;
                mTXLivePusher.setVideoQuality(videoQuality, true, true);
                cofig.setVideoResolution(0);
                cofig.setAutoAdjustBitrate(false);
                cofig.setVideoBitrate(800);
                mTXLivePusher.setConfig(cofig);
                break;
            default:
                break;
        }
    }


    public TXLivePusher getTXLivePusher()
    {
        return mTXLivePusher;
    }

    public void setTXCloudVideoView(TXCloudVideoView view)
    {
        mTXCloudVideoView = view;
    }

    public TXCloudVideoView getTXCloudVideoView()
    {
        return mTXCloudVideoView;
    }

    public void setOnPushSuccessCallback(OnPushSuccessCallback callback)
    {
        mOnPushSuccessCallback = callback;
    }

    public boolean isPushing()
    {
        return isPushing;
    }

    public long getDestroyPushTime()
    {
        return destroyPushTime;
    }

    public void setDestroyPushTime(long destroyPushTime)
    {
        this.destroyPushTime = destroyPushTime;
    }

    public void bindVideoView()
    {
        // Starts the preview only when both the pusher and the view are set; unlike startPreView,
        // it builds no config and reapplies no beauty settings.
        if (mTXLivePusher != null && mTXCloudVideoView != null)
        {
            mTXLivePusher.startCameraPreview(mTXCloudVideoView);
        }
    }

    public void unBindVideoView()
    {
        if (mTXLivePusher != null)
        {
            // Stops the preview and destroys the view but keeps both references, whereas
            // destroyPush also sets them to null.
            mTXLivePusher.stopCameraPreview(true);
            mTXCloudVideoView.onDestroy();
        }
    }

    public void startPreView()
    {
        // Runs even without a pusher, so the config is rebuilt and the motion ban reset either
        // way.
        initTXLivePushConfig();
        if (mTXLivePusher != null)
        {
            mTXLivePusher.startCameraPreview(mTXCloudVideoView);
            // Reapplies the levels saved in Session; each setter writes its value back to Session,
            // so the stored values stay the same. Beauty runs before whitening, so the whitening
            // call carries both saved values.
            onEyeScaleLevel(Session.getEyeScaleLevel());
            onFaceSlimLevel(Session.getFaceSlimLevel());      //瘦脸：水滴型瘦脸
            onFaceVLevel(Session.getFaceVLevel());               //V脸
            onChinLevel(Session.getChinLevel());                //脸型：V脸效果有强度区分，下巴的尖锐效果更加明显
            onFaceShortLevel(Session.getFaceShortLevel());             //短脸：缩短脸长度
            onNoseSlimLevel(Session.getNoseSlimLevel());           //缩小鼻子
            onBeautyLevel(Session.getBeautyLevel());                    //磨皮
            onWhiteningLevel(Session.getWhiteningLevel());              //美白强度调节
            // Session.getFilter() is used as a drawable resource id and decoded here into the
            // filter bitmap.
            setFilter(BitmapFactory.decodeResource(mContext.getResources(), Session.getFilter()));
        }
    }

    public void startPush(String pushUrl)
    {
        if (mTXLivePusher != null )
        {
            // Stores the URL for the no-argument startPush, then applies the current mirror flag
            // after starting.
            mPushUrl = pushUrl;
            mTXLivePusher.startPusher(mPushUrl);
            mTXLivePusher.setMirror(isMirror);
            isPushing=true;
        }
    }

    public void startPush()
    {
        // Restarts with the URL from the last startPush(String); after destroyPush the URL is
        // empty, so this does nothing.
        if (mTXLivePusher != null && !TextUtils.isEmpty(mPushUrl))
        {
            mTXLivePusher.startPusher(mPushUrl);
            isPushing=true;
        }
    }

    public void stopPush()
    {
        if (mTXLivePusher != null)
        {
            // Stops sending but keeps the URL, preview and pusher, so startPush() can restart the
            // same stream.
            mTXLivePusher.stopPusher();
            isPushing = false;
        }
    }

    /**
     * 切换摄像头
     */
    public void switchCamera()
    {
        if (mTXLivePusher != null)
        {
            mTXLivePusher.switchCamera();
        }
    }

    /**
     * 暂停推流
     */
    public void pausePush()
    {
        // Pauses the view, the pusher and the music but leaves isPushing as it is; pauseMsg sends
        // the room message about pausing separately.
        if (mTXCloudVideoView != null)
        {
            mTXCloudVideoView.onPause();

        }
        if (mTXLivePusher != null)
        {
            mTXLivePusher.pausePusher();
            mTXLivePusher.pauseBGM();
        }
    }

    /**
     * 继续推流
     */
    public void resumePush()
    {
        // Like pausePush, skips the video view when none is set or destroyPush has dropped it.
        if (mTXCloudVideoView != null)
        {
            mTXCloudVideoView.onResume();
        }
        if (mTXLivePusher != null)
        {
            mTXLivePusher.resumePusher();
            mTXLivePusher.resumeBGM();
        }
        //发送主播回来消息
        if(isPushing){
            // Because a pause leaves isPushing true, this tells the room the host is back with
            // message type 12 and the current user id as roomId; both callbacks only log.
            LiveMessageModel liveMessageModel = new LiveMessageModel();
            liveMessageModel.type = 12;
            liveMessageModel.data = new LiveCommentModel();
            liveMessageModel.data.roomId = BaseConfig.getUserId();
            liveMessageModel.data.content = "主播回来了，视频即将恢复";
            String toJSONString = JSON.toJSONString(liveMessageModel);
            LiveIMManager.getInstance().sendMessage(toJSONString,null, new TIMValueCallBack<TIMMessage>()
            {
                @Override
                public void onError(int i, String s)
                {
                    Log.i("LiveIMManager","onError: "+s);
                }

                @Override
                public void onSuccess(TIMMessage timMessage)
                {
                    Log.i("LiveIMManager","onError: "+timMessage.getMsg());
                }
            });
        }
    }

    /**
     * 销毁推流
     */
    public void destroyPush()
    {
        // The order is to clear the motion template and the music, stop the preview, detach the
        // listener so no push events arrive, stop pushing, then drop the pusher.
        isPushing = false;
        if (mTXLivePusher != null)
        {
            // While the normal-motion ban is on, setMotionTmpl skips this clear.
            setMotionTmpl(null);
            stopBGM();
            mTXLivePusher.stopCameraPreview(true);
            mTXLivePusher.setPushListener(null);
            mTXLivePusher.stopPusher();
            mTXLivePusher = null;
        }
        if (mTXCloudVideoView != null)
        {
            // The view is destroyed and dropped as well, so setTXCloudVideoView must be called
            // again before another preview.
            mTXCloudVideoView.onDestroy();
            mTXCloudVideoView = null;
        }
        // With the URL emptied, the no-argument startPush does nothing; the music path is
        // forgotten too.
        mPushUrl = "";
        bgmPath = "";
        isPushing=false;
    }


    //发送直播暂停消息
    public void pauseMsg()
    {
        // Counterpart of the resume message: type 11 with the user id as roomId, sent only while
        // isPushing is true, and both callbacks only log.
        if(isPushing){
            LiveMessageModel liveMessageModel = new LiveMessageModel();
            liveMessageModel.type = 11;
            liveMessageModel.data = new LiveCommentModel();
            liveMessageModel.data.content = "主播离开一下，精彩不断，不要走开";
            liveMessageModel.data.roomId = BaseConfig.getUserId();
            String toJSONString = JSON.toJSONString(liveMessageModel);
            LiveIMManager.getInstance().sendMessage(toJSONString,null, new TIMValueCallBack<TIMMessage>()
            {
                @Override
                public void onError(int i, String s)
                {
                    Log.i("LiveIMManager","onError: "+s);
                }

                @Override
                public void onSuccess(TIMMessage timMessage)
                {
                    Log.i("LiveIMManager","onError: "+timMessage.getMsg());
                }
            });
        }
    }

    /**
     * 设置美容滤镜
     */
    public void setFilter(Bitmap bitmap)
    {
        if (mTXLivePusher != null)
        {
            mTXLivePusher.setFilter(bitmap);
        }
    }

    /**
     * 设置动态效果
     */
    public void setMotionTmpl(String path)
    {
        //如果禁用 直接返回操作
        if(isBanNormalMotion){
            // The ban blocks only this normal path; setHeightMotionTmpl still reaches the same SDK
            // call.
            return;
        }
        if (mTXLivePusher != null)
        {
            mTXLivePusher.setMotionTmpl(path);
        }
    }


    /**
     * 设置高级贴纸
     */
    public void setHeightMotionTmpl(String path)
    {
        // Ignores isBanNormalMotion, so advanced stickers can still be set while normal motions
        // are banned.
        if (mTXLivePusher != null)
        {
            mTXLivePusher.setMotionTmpl(path);
        }
    }

    /**
     * 设置禁用显示普通动画标识
     * @param isBanNormalMotion
     */
    public void setBanNormalMotion(boolean isBanNormalMotion)
    {
        this.isBanNormalMotion=isBanNormalMotion;
    }

    /**
     * 获取禁用普通标识
     * @return
     */
    public boolean isBanNormalMotion()
    {
        return isBanNormalMotion;
    }


    /**
     * 设置大眼
     *
     * @param progress
     */
    public void onEyeScaleLevel(int progress)
    {
        // Applies and saves the level only when a pusher exists; without one, the value is neither
        // shown nor stored in Session. The other face setters below follow the same pattern.
        if (mTXLivePusher != null)
        {
            mTXLivePusher.setEyeScaleLevel(progress);
            Session.setEyeScaleLevel(progress);
        }
    }

    /**
     * 设置瘦脸
     *
     * @param progress
     */
    public void onFaceSlimLevel(int progress)
    {
        if (mTXLivePusher != null)
        {
            mTXLivePusher.setFaceSlimLevel(progress);
            Session.setFaceSlimLevel(progress);
        }
    }

    /**
     * 设置V脸
     *
     * @param progress
     */
    public void onFaceVLevel(int progress)
    {
        if (mTXLivePusher != null)
        {
            mTXLivePusher.setFaceVLevel(progress);
            Session.setFaceVLevel(progress);
        }
    }

    /**
     * 设置下巴
     *
     * @param progress
     */
    public void onChinLevel(int progress)
    {
        if (mTXLivePusher != null)
        {
            mTXLivePusher.setChinLevel(progress);
            Session.setChinLevel(progress);
        }
    }

    /**
     * 设置短脸
     *
     * @param progress
     */
    public void onFaceShortLevel(int progress)
    {
        if (mTXLivePusher != null)
        {
            mTXLivePusher.setFaceShortLevel(progress);
            Session.setFaceShortLevel(progress);
        }
    }

    /**
     * 设置小鼻子
     *
     * @param progress
     */
    public void onNoseSlimLevel(int progress)
    {
        if (mTXLivePusher != null)
        {
            mTXLivePusher.setNoseSlimLevel(progress);
            Session.setNoseSlimLevel(progress);
        }
    }

    //磨皮开关
    public void onBeautyLevel(int progress)
    {
        if (mTXLivePusher != null)
        {
            // Whitening comes from mWhiteningLevel, the last whitening value set.
            mBeautyLevel = progress;
            // Example: with whitening last set to 7, onBeautyLevel(3) sends beauty 3 and whitening
            // 7 in one call.
            mTXLivePusher.setBeautyFilter(0, progress, mWhiteningLevel, 0);
            Session.setBeautyLevel(progress);
        }
    }

    //美白开关
    public void onWhiteningLevel(int progress)
    {
        if (mTXLivePusher != null)
        {
            // Uses mBeautyLevel, the last beauty value set.
            mWhiteningLevel = progress;
            // Example: after beauty was set to 3, onWhiteningLevel(9) sends beauty 3 and whitening
            // 9.
            mTXLivePusher.setBeautyFilter(0, mBeautyLevel, progress, 0);
            Session.setWhiteningLevel(progress);
        }
    }

    //调节人声音量
    public void onMicVolume(float progress)
    {
        if (mTXLivePusher != null)
        {
            mTXLivePusher.setMicVolume(progress);
        }
    }


    //背景音乐音量
    public void onBGMVolume(float progress)
    {
        if (mTXLivePusher != null)
        {
            mTXLivePusher.setBGMVolume(progress);
        }
    }
    //静音
    public void setMute(boolean progress)
    {
        if (mTXLivePusher != null)
        {
            mTXLivePusher.setMute(progress);
        }
    }

    //调节混响
    public void onReverb(int progress)
    {
        if (mTXLivePusher != null)
        {
            mTXLivePusher.setReverb(progress);
        }
    }


    //开始播放背景音乐
    public boolean playBgm(String path)
    {
        // An empty path keeps the previous one: playBgm("a.mp3") followed by playBgm("") plays
        // a.mp3 again. Returns false when there is no pusher, and otherwise the SDK's result.
        if (!TextUtils.isEmpty(path))
        {
            bgmPath = path;
        }
        if (mTXLivePusher != null)
        {
            return mTXLivePusher.playBGM(bgmPath);
        }
        return false;
    }

    //停止播放背景音乐
    public boolean stopBGM()
    {
        if (mTXLivePusher != null)
        {
            // Returns false without a pusher; bgmPath is kept, so a later playBgm with an empty
            // path plays it again.
            return mTXLivePusher.stopBGM();
        }
        return false;
    }

    /**
     * 设置镜像状态
     * @return
     */
    public boolean toggleMirror() {
        if (mTXLivePusher == null)
        {
            return false;
        }
        // The flag flips only when the SDK accepts the change, so isMirror matches the last
        // setting that was applied.
        boolean ret = mTXLivePusher.setMirror(!isMirror);
        if (ret)
        {
            isMirror = !isMirror;
        }
       return ret;
    }

    public boolean isMirror() {
        return isMirror;
    }

    @Override
    public void onPushEvent(int event, Bundle bundle)
    {
        // Logs every event with its EVT_MSG text. Event 1002 is the only case that reaches the
        // success callback, and only when one is set; events 1101 and 3005 show a prompt anchored
        // on the current video view.
        Log.d("qhm", "receive onPushEvent: " + event + ", " + bundle.getString("EVT_MSG"));
        switch (event)
        {
            case -1307:
                Log.d("qhm", "推流失败");
                break;
            case 1002:
                if (mOnPushSuccessCallback != null)
                {
                    mOnPushSuccessCallback.onSuccess();
                    Log.d("qhm", "成功连接开始推流");
                }
                break;
            case 1101:
                Log.d("qhm", "网络不稳定");
                TopSnakeBarUtils.showPrompt(mTXCloudVideoView, R.string.live_warning_net_busy);
                break;
            case 3005:
                TopSnakeBarUtils.showPrompt(mTXCloudVideoView, R.string.live_push_err);
                break;
            default:
                break;
        }
    }

    @Override
    public void onNetStatus(Bundle bundle)
    {

    }
    @Override
    public void onBGMStart()
    {

    }

    @Override
    public void onBGMProgress(long progress, long duration)
    {

    }

    @Override
    public void onBGMComplete(int i)
    {
        // Plays the last music path again on completion, so a finished track restarts from
        // bgmPath.
        playBgm(bgmPath);
    }
    
    /**
     * 重置特效参数
     */
    public void resetEffect(){
        // Writes the defaults to Session only; the running pusher keeps its current effects until
        // startPreView reapplies the saved values. It also resets the filter id to 0 and the title
        // to empty.
        Session.setEyeScaleLevel(EFFECT_BEAUTY_DEFAULT);
        Session.setFaceSlimLevel(EFFECT_BEAUTY_DEFAULT);                      //瘦脸：水滴型瘦脸
        Session.setFaceVLevel(EFFECT_BEAUTY_DEFAULT);                         //V脸
        Session.setChinLevel(EFFECT_BEAUTY_DEFAULT);        //脸型：V脸效果有强度区分，下巴的尖锐效果更加明显
        Session.setFaceShortLevel(EFFECT_BEAUTY_DEFAULT);             //短脸：缩短脸长度
        Session.setNoseSlimLevel(EFFECT_BEAUTY_DEFAULT);           //缩小鼻子
        Session.setBeautyLevel(EFFECT_BEAUTY_DEFAULT);                    //磨皮
        Session.setWhiteningLevel(EFFECT_BEAUTY_DEFAULT);              //美白强度调节
        Session.setFilter(0);
        Session.setLiveTitle("");
    }

    private static class SingletonHolder
    {
        /**
         * Created on first access through get(); class loading makes that creation happen once.
         */
        private static LivePushManger instance = new LivePushManger();
    }

    public interface OnPushSuccessCallback
    {
        /**
         * Called from onPushEvent when event 1002 arrives.
         */
        void onSuccess();
    }
}
