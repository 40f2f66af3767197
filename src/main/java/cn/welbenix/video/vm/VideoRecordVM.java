/*
 * Holds the recording screen's binding and activity and returns the record view from the binding,
 * so the activity reaches that widget through this view model.
 */
package cn.welbenix.video.vm;

import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.video.databinding.ActivityVideoRecordBinding;
import cn.welbenix.video.view.record.VideoRecordActivity;
import cn.welbenix.video.widgets.CustomVideoRecordView;

public class VideoRecordVM extends BaseVM {
    private ActivityVideoRecordBinding binding;
    private VideoRecordActivity activity;
    public VideoRecordVM(VideoRecordActivity activity, ActivityVideoRecordBinding binding){
        this.binding = binding;
        this.activity = activity;
    }

    public CustomVideoRecordView getRecordView(){
        return binding.viewRecord;
    }
}
