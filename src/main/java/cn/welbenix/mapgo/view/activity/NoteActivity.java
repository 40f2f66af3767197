/*
 * Hosts the page for setting a remark name on another user. The view model receives this activity
 * and the binding and does all of the page's work, while afterOnCreate stays empty.
 */
package cn.welbenix.mapgo.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityNoteBinding;
import cn.welbenix.mapgo.vm.activity.NoteActivityVM;

/**
 * desc   : 设置备注名. "note_userid", "note_username" and "note_name" say whose name.
 */
public class NoteActivity extends ComBaseActivity<ActivityNoteBinding, NoteActivityVM> {

    @Override
    protected NoteActivityVM createViewModel() {
        return new NoteActivityVM(this, cvb);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_note;
    }

    @Override
    public String getStatName() {
        // The page label is a fixed string and does not depend on whose name is being edited.
        return "设置备注";
    }
}
