/*
 * Shows one category of the emotion area, binding R.layout.activity_emotionarea_details to an
 * EmotionAreaDetailsActivityVM; the activity reads no extras itself.
 */
package cn.welbenix.mapgo.view.activity.emotion;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityEmotionareaDetailsBinding;
import cn.welbenix.mapgo.vm.activity.emotion.EmotionAreaDetailsActivityVM;

/**
 * desc   : 情感专区分类详情. "extra_select_position" picks the first tab.
 */
public class EmotionAreaDetailsActivity extends ComBaseActivity<ActivityEmotionareaDetailsBinding, EmotionAreaDetailsActivityVM> {

    @Override
    protected EmotionAreaDetailsActivityVM createViewModel() {
        // Activity first, binding second, as for EmotionAreaActivity.
        return new EmotionAreaDetailsActivityVM(this, cvb);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutResId() {
        // The layout name and the binding class ActivityEmotionareaDetailsBinding must keep
        // matching spellings, since the binding is generated from the layout.
        return R.layout.activity_emotionarea_details;
    }

    @Override
    public String getStatName() {
        return "情感专区详情";
    }
}
