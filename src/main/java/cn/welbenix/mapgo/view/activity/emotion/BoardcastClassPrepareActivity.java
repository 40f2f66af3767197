/*
 * Hosts the teacher's class preparation page, binding R.layout.activity_boardcast_classprepare to
 * a BoardcastClassPrepareActivityVM, with no work after creation and no lifecycle or result
 * forwarding.
 */
package cn.welbenix.mapgo.view.activity.emotion;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityBoardcastClassprepareBinding;
import cn.welbenix.mapgo.vm.activity.emotion.BoardcastClassPrepareActivityVM;

/**
 * desc   : 导师 - 开课准备 (the teacher's classes)
 */
public class BoardcastClassPrepareActivity extends ComBaseActivity<ActivityBoardcastClassprepareBinding, BoardcastClassPrepareActivityVM> {

    @Override
    protected BoardcastClassPrepareActivityVM createViewModel() {
        // Binding first, then this activity.
        return new BoardcastClassPrepareActivityVM(cvb, this);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_boardcast_classprepare;
    }

    @Override
    public String getStatName() {
        // The stat name is shorter than the class comment's title and leaves out its teacher
        // prefix.
        return "开课准备";
    }
}
