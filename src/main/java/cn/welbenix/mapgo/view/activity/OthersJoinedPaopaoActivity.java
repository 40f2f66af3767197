/*
 * Hosts the list of bubbles another user has joined. The view model receives this activity and the
 * binding and does the loading and display. Here only the layout, a fixed page label and an empty
 * afterOnCreate are supplied.
 */
package cn.welbenix.mapgo.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityOthersJoinedPaopaoBinding;
import cn.welbenix.mapgo.vm.activity.OthersJoinedPaopaoVM;

/**
 * desc   : TA参加的泡泡. The user comes in "others_paopao".
 */
public class OthersJoinedPaopaoActivity extends ComBaseActivity<ActivityOthersJoinedPaopaoBinding, OthersJoinedPaopaoVM> {

    @Override
    protected OthersJoinedPaopaoVM createViewModel() {
        return new OthersJoinedPaopaoVM(this, cvb);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_others_joined_paopao;
    }

    @Override
    public String getStatName() {
        return "TA参加的泡泡";
    }
}
