/*
 * Page that publishes a short video. It draws content under a transparent status bar, with
 * settings chosen by API level. It forwards location grants, activity results and back presses to
 * the view model once one exists.
 */
package cn.welbenix.video.view;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import java.util.Arrays;
import java.util.List;

import cn.welbenix.base.utils.statusbarutil.StatusBarCompat;
import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.video.R;
import cn.welbenix.video.databinding.VideoActivityShortVideoPublishActivityBinding;
import cn.welbenix.video.vm.ShortVideoPublishVM;

/**
 * 类描述：短视频发布页面
 */
public class ShortVideoPublishActivity extends ComBaseActivity<VideoActivityShortVideoPublishActivityBinding,
        ShortVideoPublishVM>
{

    @Override
    protected int getLayoutResId()
    {
        return R.layout.video_activity_short_video_publish_activity;
    }

    @Override
    protected ShortVideoPublishVM createViewModel()
    {
        return new ShortVideoPublishVM(cvb, this);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {
        setCurrentStatusBar();
    }

    private void setCurrentStatusBar(){

        // This branch and the next exclude each other. The first covers API 21 and 22, and from
        // API 23 (M) the helper with dark text takes over. On API 20 and below, neither runs and
        // the default bars stay.
        if(android.os.Build.VERSION.SDK_INT> 20 && Build.VERSION.SDK_INT< Build.VERSION_CODES.M)
        {
            //底部虚拟按键背景透明
            this.getWindow().getDecorView().setSystemUiVisibility( View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            // On API 21–22 the navigation bar is also made transparent, with content laid out
            // behind both bars.
            getWindow().setNavigationBarColor( Color.TRANSPARENT );
            getWindow().setStatusBarColor(Color.TRANSPARENT);//透明状态栏
        }
        // Dark status bar icons are a platform feature only from API 23, so only this branch asks
        // for dark text. The navigation bar is left as it is here.
        if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            //透明状态栏，深色状态栏文字
            StatusBarCompat.setStatusBarColor(this,Color.TRANSPARENT,true);
            //内容延伸到状态栏下方
            getWindow().getDecorView().setSystemUiVisibility( View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN );
        }
    }

    /**
     * Request 2 (location) starts locating once both location permissions are granted.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        // containsAll means a grant listing only fine or only coarse location does nothing. Other
        // request codes go to the base handler alone.
        if (requestCode == 2 && viewModel != null
                && perms.containsAll(Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))) {
            viewModel.getLocationPermission();
        }
    }

    /*
     * @方法描述：页面返回处理事件
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (viewModel != null) {
            // The base class handles the result first. The null check covers a result arriving
            // when no view model exists.
            viewModel.onActivityResult(requestCode, resultCode, data);
        }
    }

    /*
    * @方法描述：系统返回事件
    */
    @Override
    public void onBackPressedSupport() {
        // The base back handling runs before the view model's finish, not instead of it.
        super.onBackPressedSupport();
        if (viewModel != null) {
            viewModel.finish();
        }
    }

    @Override
    public String getStatName() {
        return "短视频上传";
    }
}
