/*
 * Hosts the emotion area home page, binding R.layout.activity_emotionarea to an
 * EmotionAreaActivityVM and doing nothing more after creation.
 */
package cn.welbenix.mapgo.view.activity.emotion;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityEmotionareaBinding;
import cn.welbenix.mapgo.vm.activity.emotion.EmotionAreaActivityVM;

/**
 * desc   : 情感专区首页
 */
public class EmotionAreaActivity extends ComBaseActivity<ActivityEmotionareaBinding, EmotionAreaActivityVM> {

    @Override
    protected EmotionAreaActivityVM createViewModel() {
        // This view model takes the activity before the binding, unlike the teacher pages in this
        // package.
        return new EmotionAreaActivityVM(this, cvb);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_emotionarea;
    }

    @Override
    public String getStatName() {
        return "情感专区";
    }
}
