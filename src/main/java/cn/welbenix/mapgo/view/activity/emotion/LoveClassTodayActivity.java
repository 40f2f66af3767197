/*
 * Hosts today's love class courses, binding R.layout.activity_loveclass_toady to a
 * LoveClassTodayActivityVM with no added setup after creation.
 */
package cn.welbenix.mapgo.view.activity.emotion;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityLoveclassToadyBinding;
import cn.welbenix.mapgo.vm.activity.emotion.LoveClassTodayActivityVM;

/**
 * desc   : 恋爱课堂 - 今日课程
 */
public class LoveClassTodayActivity extends ComBaseActivity<ActivityLoveclassToadyBinding, LoveClassTodayActivityVM> {

    @Override
    protected LoveClassTodayActivityVM createViewModel() {
        return new LoveClassTodayActivityVM(cvb, this);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutResId() {
        // The layout name is spelled "toady", and the binding ActivityLoveclassToadyBinding is
        // generated from it, so both change together.
        return R.layout.activity_loveclass_toady;
    }

    @Override
    public String getStatName() {
        return "今日课程";
    }
}
