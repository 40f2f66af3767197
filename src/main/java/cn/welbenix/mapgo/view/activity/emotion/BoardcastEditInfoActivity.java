/*
 * Hosts the teacher's room information editor, binding R.layout.activity_boardcast_editinfo to a
 * BoardcastEditInfoActivityVM; the activity itself reads no extras and adds nothing after
 * creation.
 */
package cn.welbenix.mapgo.view.activity.emotion;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityBoardcastEditinfoBinding;
import cn.welbenix.mapgo.vm.activity.emotion.BoardcastEditInfoActivityVM;

/**
 * desc   : 导师 - 编辑直播间信息 (sent to the room group). The room comes in "roomId" and "group_id".
 */
public class BoardcastEditInfoActivity extends ComBaseActivity<ActivityBoardcastEditinfoBinding, BoardcastEditInfoActivityVM> {

    @Override
    protected BoardcastEditInfoActivityVM createViewModel() {
        // Binding first, then the activity, matching the other Boardcast pages in this package.
        return new BoardcastEditInfoActivityVM(cvb, this);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_boardcast_editinfo;
    }

    @Override
    public String getStatName() {
        // The stat name drops the teacher prefix of the title.
        return "直播间信息";
    }
}
