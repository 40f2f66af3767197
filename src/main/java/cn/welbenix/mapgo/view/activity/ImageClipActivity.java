package cn.welbenix.mapgo.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityImageClipBinding;
import cn.welbenix.mapgo.vm.activity.ImageClipVM;

/**
 * desc   : 图片裁剪. The image path comes in "extra_image_path".
 */
public class ImageClipActivity extends ComBaseActivity<ActivityImageClipBinding, ImageClipVM> {

    @Override
    protected ImageClipVM createViewModel() {
        return new ImageClipVM(this, cvb);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {
        viewModel.initData();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_image_clip;
    }

    @Override
    public String getStatName() {
        return "图片裁剪";
    }
}
