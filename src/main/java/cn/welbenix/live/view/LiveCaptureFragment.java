/*
 * Ties the live push session to this fragment's lifecycle, and during a PK also the playback of
 * the second stream. The view step starts the preview. Pause stops messages, records the time and
 * pauses PK playback; resume restarts the push and the co-host link; stop pauses the push; destroy
 * tears both down. Co-host link start and stop calls go straight to the view model.
 */
package cn.welbenix.live.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.welbenix.base.view.base.ComBaseFragment;
import cn.welbenix.live.LivePlayerManager;
import cn.welbenix.live.LivePushManger;
import cn.welbenix.live.R;
import cn.welbenix.live.databinding.FragmentLiveCaptureBinding;
import cn.welbenix.live.model.LivePlayModel;
import cn.welbenix.live.vm.LiveCaptureVM;

public class LiveCaptureFragment extends ComBaseFragment<FragmentLiveCaptureBinding, LiveCaptureVM> {
    public static LiveCaptureFragment newInstance() {
        LiveCaptureFragment fragment = new LiveCaptureFragment();
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_live_capture;
    }

    @Override
    protected LiveCaptureVM createViewModel() {
        return new LiveCaptureVM(cvb,this);
    }


    @Override
    protected void afterOnCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LivePushManger.get().startPreView();
    }

    @Override
    public String getStatName() {
        return "直播图像采集Fragment";
    }

    @Override
    public void onPause() {
        super.onPause();
        LivePushManger.get().pauseMsg();
        LivePushManger.get().setDestroyPushTime(System.currentTimeMillis());
        if (LivePlayerManager.get().isPKing())
            LivePlayerManager.get().pausePlay();
    }

    @Override
    public void onResume() {
        super.onResume();
        LivePushManger.get().resumePush();
        if (LivePlayerManager.get().isPKing()){
            // During a PK, resuming restores the co-host link through the view model rather than
            // restarting the player directly, unlike the pause path.
            viewModel.resumeWheat();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        LivePushManger.get().pausePush();
        if (LivePlayerManager.get().isPKing())
            LivePlayerManager.get().stopPlay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LivePushManger.get().destroyPush();
        if (LivePlayerManager.get().isPKing())
            LivePlayerManager.get().destroyPlay();
        // The PK flag is cleared only after the check above, otherwise destroyPlay would be
        // skipped. Clearing it stops the flag carrying over past this fragment.
        LivePlayerManager.get().setPKing(false);
    }

    //发起连麦
    public void startWheat(LivePlayModel playModel){
        viewModel.startWheat(playModel);
    }
    //结束连麦
    public void stopWheat(){
        viewModel.stopWheat();
    }

}
