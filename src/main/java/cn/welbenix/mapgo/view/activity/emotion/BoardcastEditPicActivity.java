/*
 * Hosts the teacher's courseware picture editor; it exposes BoardcastEditPicActivityVM through
 * getVm and hands every activity result to it, so the view model handles results of activities
 * started for this page.
 */
package cn.welbenix.mapgo.view.activity.emotion;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityBroadcastEditpicBinding;
import cn.welbenix.mapgo.vm.activity.emotion.BoardcastEditPicActivityVM;

/**
 * desc   : 导师 - 编辑课件图片. The class comes in "classId".
 */
public class BoardcastEditPicActivity extends ComBaseActivity<ActivityBroadcastEditpicBinding, BoardcastEditPicActivityVM> {

    /**
     * Returns the current view model for callers that hold only the activity.
     */
    public BoardcastEditPicActivityVM getVm() {
        return viewModel;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Called after super, with the request code, result code and data unchanged; data may be
        // null when the started activity returns none.
        viewModel.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected BoardcastEditPicActivityVM createViewModel() {
        return new BoardcastEditPicActivityVM(cvb, this);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_broadcast_editpic;
    }

    @Override
    public String getStatName() {
        return "课件图片";
    }
}
