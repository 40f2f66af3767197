/*
 * Shows one audio course's details and ties AudioCourseDetailsVM to the lifecycle: visible on
 * resume, invisible on pause, and its RxJava work stopped on destroy.
 */
package cn.welbenix.mapgo.view.activity.audiocourse;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityAudioCourseDetailsBinding;
import cn.welbenix.mapgo.vm.activity.audiocourse.AudioCourseDetailsVM;

/**
 * desc   : 音频课程详情. The course comes in "audio_course_id", the first tab in "audio_course_currentItem".
 */
public class AudioCourseDetailsActivity extends ComBaseActivity<ActivityAudioCourseDetailsBinding, AudioCourseDetailsVM> {

    @Override
    protected void onResume() {
        super.onResume();
        // Called after super, so the activity has resumed before the view model reacts; onPause
        // mirrors this with onInVisible after its own super call.
        viewModel.onVisible();
    }

    @Override
    protected void onPause() {
        super.onPause();
        viewModel.onInVisible();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, the last lifecycle hook here, so the view model's streams
        // end with the page.
        viewModel.stopRxJava();
    }

    @Override
    protected AudioCourseDetailsVM createViewModel() {
        return new AudioCourseDetailsVM(cvb, this);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_audio_course_details;
    }

    @Override
    public String getStatName() {
        return "音频课程详情";
    }
}
