/*
 * Lists emotion courses, binding R.layout.activity_emotionclass to an EmotionClassActivityVM;
 * nothing runs here after creation.
 */
package cn.welbenix.mapgo.view.activity.emotion;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityEmotionclassBinding;
import cn.welbenix.mapgo.vm.activity.emotion.EmotionClassActivityVM;

/**
 * desc   : 情感课程列表. "fromTYPE" (int) and "extra_from" say where it was opened.
 */
public class EmotionClassActivity extends ComBaseActivity<ActivityEmotionclassBinding, EmotionClassActivityVM> {

    @Override
    protected EmotionClassActivityVM createViewModel() {
        // Binding first, then the activity.
        return new EmotionClassActivityVM(cvb, this);
    }

    /**
     * Left empty: the extras named in the class comment are not read in this class.
     */
    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutResId() {
        // The layout name activity_emotionclass has no underscore between its words, matching the
        // binding ActivityEmotionclassBinding.
        return R.layout.activity_emotionclass;
    }

    @Override
    public String getStatName() {
        return "情感课程";
    }
}
