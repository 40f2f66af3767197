/*
 * Hosts the teacher workbench, binding R.layout.activity_emotionpage to an EmotionPageActivityVM;
 * this class adds no setup after creation and forwards no lifecycle calls.
 */
package cn.welbenix.mapgo.view.activity.emotion;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityEmotionpageBinding;
import cn.welbenix.mapgo.vm.activity.emotion.EmotionPageActivityVM;

/**
 * desc   : 导师工作台 (classes, goods, rooms, WeChat card, voice talents)
 */
public class EmotionPageActivity extends ComBaseActivity<ActivityEmotionpageBinding, EmotionPageActivityVM> {

    @Override
    protected EmotionPageActivityVM createViewModel() {
        // Binding first, then this activity, like the other teacher pages here.
        return new EmotionPageActivityVM(cvb, this);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_emotionpage;
    }

    @Override
    public String getStatName() {
        // The stat name is the workbench title itself.
        return "导师工作台";
    }
}
