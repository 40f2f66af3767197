/*
 * Lets a teacher choose which course to reprice for a user, binding
 * R.layout.activity_emotion_saleprepare to an EmotionSalePrepareActivityVM; the activity does no
 * setup after creation.
 */
package cn.welbenix.mapgo.view.activity.emotion;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityEmotionSaleprepareBinding;
import cn.welbenix.mapgo.vm.activity.emotion.EmotionSalePrepareActivityVM;

/**
 * desc   : 导师 - 选择要改价的课程. The user comes in "note_userid".
 */
public class EmotionSalePrepareActivity extends ComBaseActivity<ActivityEmotionSaleprepareBinding, EmotionSalePrepareActivityVM> {

    @Override
    protected EmotionSalePrepareActivityVM createViewModel() {
        // Binding first, then this activity.
        return new EmotionSalePrepareActivityVM(cvb, this);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_emotion_saleprepare;
    }

    @Override
    public String getStatName() {
        // The stat name differs in wording from the class comment's title.
        return "课程定价";
    }
}
