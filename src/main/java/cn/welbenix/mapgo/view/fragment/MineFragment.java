/*
 * Profile fragment for the current user that shows its data through MineFragmentVM and reloads it
 * on events and on visibility. createViewModel also stores the view model in vm, which the
 * permission callback uses. From afterOnCreateView until onDestroy it subscribes to
 * FreshUserInfoEvent, and both ends check isRegistered so a rebuilt view doesn't register twice.
 * Each time the fragment becomes visible it asks for fresh data, and a camera grant for request
 * code 101 hands off to the view model's capture screen.
 */
package cn.welbenix.mapgo.view.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.welbenix.base.utils.L;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.FragmentMineBinding;
import cn.welbenix.mapgo.event.FreshUserInfoEvent;
import cn.welbenix.mapgo.view.base.BaseFragment;
import cn.welbenix.mapgo.vm.fragment.MineFragmentVM;

import com.google.zxing.activity.CaptureActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的资料
 */
public class MineFragment extends BaseFragment<FragmentMineBinding, MineFragmentVM> {

    private MineFragmentVM vm;
    /**
     * True between a visible hint and the next hidden hint, so the end log is written only after a
     * matching start.
     */
    private boolean hasStarted=false;
    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    protected MineFragmentVM createViewModel() {
        // Kept in vm as well as returned, so onPermissionsGranted can reach the same instance.
        vm = new MineFragmentVM(this, cvb);
        return vm;
    }

    @Override
    protected void afterOnCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registration lasts until onDestroy, so a view rebuilt while the fragment lives must not
        // register a second time.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void setToolbarColor() {
    }

    @Override
    public String getStatName() {
        return "首页Fragment";
    }

    /**
     * Opens the capture screen with the scan action and a format extra limited to QR codes.
     */
    private void startQrCode() {
        Intent intent = new Intent(getActivity(), CaptureActivity.class);
        intent.setAction("com.google.zxing.client.android.SCAN");
        intent.putExtra("SCAN_FORMATS", "QR_CODE");//只扫描二维码
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FreshUserInfoEvent event) {
        // Any user-info change reloads the full profile data.
        viewModel.getData();
    }

    @Override
    public void onSupportVisible() {
        // Runs on every visit, so returning to this tab always requests refreshed data.
        viewModel.getRefreshData();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            Log.i("zhangsan", "do this -->>mine 开始");
            hasStarted=true;
        } else {
            if (hasStarted) {
                hasStarted = false;
                Log.i("zhangsan", "do this -->>mine 结束");
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        L.i("onDestroy", "minefragment");
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        // Only request code 101 is handled here, and only when CAMERA is among the granted
        // permissions; other grants pass through to the base class alone.
        if (requestCode == 101) {
            if (perms != null && perms.contains(Manifest.permission.CAMERA)) {
                vm.gotoCaptureActivity();
            }
        }
    }
}
