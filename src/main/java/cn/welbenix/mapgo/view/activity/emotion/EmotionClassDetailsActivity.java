package cn.welbenix.mapgo.view.activity.emotion;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.model.emotion.CourseModel;
import cn.welbenix.mapgo.databinding.ActivityEmotiondetailsBinding;
import cn.welbenix.mapgo.vm.activity.emotion.EmotionClassDetailsActivityVM;

/**
 * desc   : 情感课程详情. "classId", "note_userid", "updata", "fromTYPE" (String) and "extra_from" select the course. The course type picked in the head row is kept here for the purchase.
 */
public class EmotionClassDetailsActivity extends ComBaseActivity<ActivityEmotiondetailsBinding, EmotionClassDetailsActivityVM> {

    private CourseModel classParame;

    public void setClassParame(CourseModel classParame) {
        this.classParame = classParame;
        viewModel.setClassParams(classParame);
    }

    @Override
    protected EmotionClassDetailsActivityVM createViewModel() {
        return new EmotionClassDetailsActivityVM(this, cvb);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_emotiondetails;
    }

    @Override
    public String getStatName() {
        return "情感课程详情";
    }
}
