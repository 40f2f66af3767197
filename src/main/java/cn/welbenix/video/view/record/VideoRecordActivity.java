/*
 * Recording screen that drives the view model's record view through the activity lifecycle.
 * Creation sets the record parameters and prepares a video folder for the current user. Each start
 * registers a phone-state listener that mutes recording during a ringing or active call and
 * remembers that state, and each stop drops it. Resume starts the preview and sets the shared
 * status to 0, pause stops the preview, and destroy tears down the recorder. Results for request 1
 * (imported video) go on to the crop screen, and results for request 100 hand over a picked music
 * track.
 */
package cn.welbenix.video.view.record;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.video.Navigation;
import cn.welbenix.video.R;
import cn.welbenix.video.databinding.ActivityVideoRecordBinding;
import cn.welbenix.video.model.MusicModel;
import cn.welbenix.video.utils.PhoneStateManger;
import cn.welbenix.video.vm.VideoRecordVM;

import com.aliyun.common.utils.ToastUtil;
import com.example.social.manager.ShortVideoFileUtils;
import com.example.social.manager.ShortVideoManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * 类描述：视频录制页
 */
public class VideoRecordActivity extends ComBaseActivity<ActivityVideoRecordBinding, VideoRecordVM>{

    /**
     * Request code matched in onActivityResult for a video chosen through PictureSelector.
     */
    public final static int REQUEST_IMPORT_VIDEO = 1;

    private PhoneStateManger phoneStateManger;
    /**
     * Written by the phone callbacks and read in onRestart. It keeps its last value after onStop
     * removes the listener.
     */
    private boolean isCalling = false;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_video_record;
    }

    @Override
    protected VideoRecordVM createViewModel() {
        return new VideoRecordVM(this,cvb);
    }

    @Override
    protected void afterOnCreate( @Nullable Bundle savedInstanceState )
    {
        viewModel.getRecordView().setRecordParams();
        // 初始化文件类
        ShortVideoFileUtils.getInstance( BaseConfig.getContext()).initVideoDir( String.valueOf(BaseConfig.getUserId()));
    }


    private void initPhoneStateManger() {
        // onStart can run many times. This guard keeps a single listener, and onStop's reset to
        // null lets the next start register a fresh one.
        if(phoneStateManger==null){
            phoneStateManger = new PhoneStateManger(this);
            phoneStateManger.registPhoneStateListener();
            phoneStateManger.setOnPhoneStateChangeListener(new PhoneStateManger.OnPhoneStateChangeListener() {
                @Override
                public void stateIdel() {
                    // Idle means no call, so sound recording resumes and the flag clears.
                    viewModel.getRecordView().setRecordMute(false);
                    isCalling = false;
                }

                @Override
                public void stateOff() {
                    // Off-hook and ringing are handled alike: the recording is muted and the flag
                    // is set.
                    viewModel.getRecordView().setRecordMute(true);
                    isCalling = true;
                }

                @Override
                public void stateRinging() {
                    viewModel.getRecordView().setRecordMute(true);
                    isCalling = true;
                }
            });
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering in onStart and releasing in onStop means calls are watched only while the
        // screen is visible.
        initPhoneStateManger();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The preview starts on every resume and stops in onPause before the base onPause, so it
        // runs only while in front.
        viewModel.getRecordView().startPreview();
        ShortVideoManager.getInstance().setVideoStatue( 0 );
    }

    @Override
    protected void onPause() {
        viewModel.getRecordView().stopPreview();
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if(phoneStateManger!=null){
            // The callback is cleared before unregistering, so no late event reaches the record
            // view.
            phoneStateManger.setOnPhoneStateChangeListener(null);
            phoneStateManger.unRegistPhoneStateListener();
            phoneStateManger = null;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart follows onStop, when the listener is already gone. The toast therefore
        // reflects the last call state seen before the screen was left.
        if(isCalling){
            ToastUtil.showToast(this,getResources().getString(R.string.video_phone_state_calling));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewModel.getRecordView().destroyRecorder();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == REQUEST_IMPORT_VIDEO){
            if(resultCode == RESULT_OK){
                // Only the first selected item is used. For example, if three videos are picked,
                // the first one's path and duration go to the manager and the crop screen. A null
                // or empty list, or a result other than OK, does nothing.
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if(selectList!=null && selectList.size() >0){
                    ShortVideoManager.getInstance().setCurrentVideoPath( selectList.get( 0 ).getPath() );
                    ShortVideoManager.getInstance().setVideoTime( selectList.get( 0 ).getDuration() );
                    Navigation.startVideoCrop( selectList.get( 0 ).getPath(),selectList.get(0).getDuration() );
                }
            }
        }else if(requestCode == 100){
            // 选择音乐返回
            if(resultCode == RESULT_OK){
                if(data != null){
                    // A missing "music_model" extra makes getSerializableExtra return null, and
                    // that null is passed to setMusic as it is.
                    MusicModel musicModel= (MusicModel) data.getSerializableExtra("music_model");
                    viewModel.getRecordView().setMusic(musicModel);
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            // Back is consumed here, so the record view's backEventCall alone decides whether and
            // how the screen closes.
            viewModel.getRecordView().backEventCall();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public String getStatName() {
        return "短视频录制";
    }
}
