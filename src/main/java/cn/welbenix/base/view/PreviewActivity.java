/*
 * Opens the image preview by reading the four extras and handing them to PreviewVM.setImages. The
 * layout is activity_preview with its binding, and the status bar is made black.
 */
package cn.welbenix.base.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.R;
import cn.welbenix.base.databinding.ActivityPreviewBinding;
import cn.welbenix.base.utils.statusbarutil.StatusBarCompat;
import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.base.vm.PreviewVM;

import java.util.ArrayList;

/**
 * 图片预览页面
 * <p>
 * Extras: "extra_preview_images" (the urls), "extra_select_position" (the image shown first),
 * "extra_preview_show_delete" and "extra_preview_show_download" (which actions are offered).
 */
public class PreviewActivity extends ComBaseActivity<ActivityPreviewBinding, PreviewVM> {

    public static final String EXTRA_PREVIEW_IMAGES = "extra_preview_images";
    public static final String EXTRA_SELECT_POSITION = "extra_select_position";
    public static final String EXTRA_PREVIEW_SHOW_DELETE = "extra_preview_show_delete";
    public static final String EXTRA_PREVIEW_SHOW_DOWNLOAD = "extra_preview_show_download";

    @Override
    protected PreviewVM createViewModel() {
        // Builds the PreviewVM that afterOnCreate fills, passing it this activity and cvb.
        return new PreviewVM(this, cvb);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Without the images extra the list is null and is passed on as null. The position
        // defaults to 0 and both action flags to false, so a bare intent offers neither delete nor
        // download.
        ArrayList<String> images = intent.getStringArrayListExtra(EXTRA_PREVIEW_IMAGES);
        viewModel.setImages(images,
                intent.getIntExtra(EXTRA_SELECT_POSITION, 0),
                intent.getBooleanExtra(EXTRA_PREVIEW_SHOW_DELETE, false),
                intent.getBooleanExtra(EXTRA_PREVIEW_SHOW_DOWNLOAD, false));
    }

    @Override
    protected void setStatusBar() {
        // The one-argument call passes lightStatusBar false, so from Android M on the icons stay
        // light against the black bar.
        StatusBarCompat.setStatusBarColor(this, Color.BLACK);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_preview;
    }

    @Override
    public String getStatName() {
        return "图片预览";
    }
}
