package cn.welbenix.live.fragment;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.welbenix.base.view.base.ComBaseFragment;
import cn.welbenix.live.NavigationUtils;
import cn.welbenix.live.R;
import cn.welbenix.live.databinding.LiveFragmentLiveMainBinding;
import cn.welbenix.live.vm.LiveMainVM;

/**
 * 直播首页: the live tab of the main screen. Its view model loads the room topics and keeps one
 * {@link LiveHomeFragment} per topic in the pager.
 */
public class LiveMainFragment extends ComBaseFragment<LiveFragmentLiveMainBinding, LiveMainVM> {

    /**
     * Request code with which the view model asks for the camera and microphone before going live.
     */
    private static final int REQUEST_LIVE_PERMISSION = 0x066;

    @Override
    protected int getLayoutResId() {
        return R.layout.live_fragment_live_main;
    }

    @Override
    protected LiveMainVM createViewModel() {
        return new LiveMainVM(cvb, this);
    }

    @Override
    protected void afterOnCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onResume() {
        super.onResume();
        if (viewModel != null) {
            viewModel.onResume();
        }
    }

    /**
     * Once every permission asked for going live is granted, the prepare screen opens.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_LIVE_PERMISSION || grantResults.length == 0) {
            return;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        NavigationUtils.showLivePrepare();
    }

    @Override
    public String getStatName() {
        return "直播首页";
    }
}
