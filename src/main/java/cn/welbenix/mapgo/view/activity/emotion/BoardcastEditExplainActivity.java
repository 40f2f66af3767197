/*
 * Hosts the teacher's course explanation editor, binding R.layout.activity_broadcast_editexplain
 * to a BoardcastEditExplainActivityVM.
 */
package cn.welbenix.mapgo.view.activity.emotion;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityBroadcastEditexplainBinding;
import cn.welbenix.mapgo.vm.activity.emotion.BoardcastEditExplainActivityVM;

/**
 * desc   : 导师 - 编辑课程讲解
 */
public class BoardcastEditExplainActivity extends ComBaseActivity<ActivityBroadcastEditexplainBinding, BoardcastEditExplainActivityVM> {

    @Override
    protected BoardcastEditExplainActivityVM createViewModel() {
        // The view model receives the binding and this activity, in that order.
        return new BoardcastEditExplainActivityVM(cvb, this);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutResId() {
        // The layout uses "broadcast" while the class uses "Boardcast"; the binding
        // ActivityBroadcastEditexplainBinding is generated from the layout name, so the two change
        // together.
        return R.layout.activity_broadcast_editexplain;
    }

    @Override
    public String getStatName() {
        return "课程讲解";
    }
}
