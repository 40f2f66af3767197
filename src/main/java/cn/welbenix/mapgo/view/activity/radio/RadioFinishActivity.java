/*
 * End-of-broadcast page for a listener. It works exactly like the anchor's finish page, but on its
 * own layout and view model: the exit summary and room id are read from the intent in
 * afterOnCreate and passed together to setData.
 */
package cn.welbenix.mapgo.view.activity.radio;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityRadioFinishBinding;
import cn.welbenix.mapgo.model.radio.RadioExitReturnModel;
import cn.welbenix.mapgo.vm.activity.radio.RadioFinishVM;

/**
 * desc   : 电台结束页 (观众). The summary comes in "multi_exit_room", the room id in "multi_exit_room_id".
 */
public class RadioFinishActivity extends ComBaseActivity<ActivityRadioFinishBinding, RadioFinishVM> {

    @Override
    protected RadioFinishVM createViewModel() {
        return new RadioFinishVM(cvb, this);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {
        RadioExitReturnModel model = getIntent().getParcelableExtra("multi_exit_room");
        long roomId = getIntent().getLongExtra("multi_exit_room_id", 0);
        // The room id is turned into a string before it is passed on. For example, a room id of 42
        // becomes "42", and a missing one becomes "0". When the summary is null, nothing is set on
        // the view model.
        if (model != null) {
            viewModel.setData(String.valueOf(roomId), model);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_radio_finish;
    }

    @Override
    public String getStatName() {
        return "电台结束";
    }
}
