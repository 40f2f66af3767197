/*
 * Hosts the piece-sending screen. It binds the activity_piece_send layout to a PieceSendVM built
 * from the binding and this activity, and titles the toolbar with the stat name. It also takes
 * over the back key so the view model's backToPackage step runs before the screen closes.
 */
package cn.welbenix.live.view.activity.tribe;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.live.R;
import cn.welbenix.live.databinding.ActivityPieceSendBinding;
import cn.welbenix.live.vm.tribe.PieceSendVM;

public class PieceSendActivity extends ComBaseActivity<ActivityPieceSendBinding, PieceSendVM> {

    /**
     * Public string keys PIECE_NUM and CONTENT_ID, exposed on this class for other code to use.
     */
    public static final String PIECE_NUM = "PIECE_NUM";
    public static final String CONTENT_ID = "CONTENT_ID";

    @Override
    public String getStatName() {
        return getString(R.string.tribe_title_piece_send_title);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_piece_send;
    }

    @Override
    protected PieceSendVM createViewModel() {
        return new PieceSendVM(cvb,this);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle bundle) {
        setupToolbar(cvb.toolbar,getStatName());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true below consumes the back key, so super never handles it and backToPackage
        // runs on every back press.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            viewModel.backToPackage();
            // The check skips finish() when the activity is already finishing.
            if (!this.isFinishing()){
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
