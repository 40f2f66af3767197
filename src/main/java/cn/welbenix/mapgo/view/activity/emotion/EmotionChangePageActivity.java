/*
 * Hosts the teacher's page for changing a course price for one user, binding
 * R.layout.activity_emotion_changepage to an EmotionChangePageActivityVM with no added setup.
 */
package cn.welbenix.mapgo.view.activity.emotion;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityEmotionChangepageBinding;
import cn.welbenix.mapgo.vm.activity.emotion.EmotionChangePageActivityVM;

/**
 * desc   : 导师 - 为用户修改课程价格. The user comes in "extra_other_userid", the course in "courseId" and "demol".
 */
public class EmotionChangePageActivity extends ComBaseActivity<ActivityEmotionChangepageBinding, EmotionChangePageActivityVM> {

    @Override
    protected EmotionChangePageActivityVM createViewModel() {
        // Binding first, then this activity.
        return new EmotionChangePageActivityVM(cvb, this);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_emotion_changepage;
    }

    @Override
    public String getStatName() {
        // The stat name is a shorter form of the title in the class comment.
        return "课程改价";
    }
}
