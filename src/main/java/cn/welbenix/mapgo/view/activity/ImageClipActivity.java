package cn.welbenix.mapgo.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.michaelflisar.rxbus2.RxBusBuilder;

import cn.welbenix.base.callback.ResultCallback;
import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityImageClipBinding;
import cn.welbenix.mapgo.vm.activity.ImageClipVM;

/**
 * desc   : 图片裁剪. The image path comes in "extra_image_path".
 */
public class ImageClipActivity extends ComBaseActivity<ActivityImageClipBinding, ImageClipVM> {

    private static ResultCallback<String> callback;

    /**
     * The path of each clipped image, which the screen sends on the bus, goes to the callback set
     * last.
     */
    public static void setCallback(ResultCallback<String> callback) {
        if (ImageClipActivity.callback == null) {
            RxBusBuilder.create(String.class).subscribe(path -> ImageClipActivity.callback.onResult(path));
        }
        ImageClipActivity.callback = callback;
    }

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
