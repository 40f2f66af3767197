/*
 * Hosts the audio course page: binds R.layout.activity_audio_course and builds an AudioCourseVM
 * from the binding and this activity, adding no setup of its own after creation.
 */
package cn.welbenix.mapgo.view.activity.audiocourse;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityAudioCourseBinding;
import cn.welbenix.mapgo.vm.activity.audiocourse.AudioCourseVM;

/**
 * desc   : 音频课程 (FM) by category
 */
public class AudioCourseActivity extends ComBaseActivity<ActivityAudioCourseBinding, AudioCourseVM> {

    @Override
    protected AudioCourseVM createViewModel() {
        // The view model takes the binding first and the activity second.
        return new AudioCourseVM(cvb, this);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_audio_course;
    }

    @Override
    public String getStatName() {
        return "音频课程";
    }
}
