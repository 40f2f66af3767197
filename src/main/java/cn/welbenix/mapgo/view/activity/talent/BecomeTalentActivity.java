/*
 * Hosts the first screen of the become-talent flow. It builds a BecomeTalentVM from the binding,
 * makes the status bar transparent, and passes skill, real-name and user-info refresh events from
 * EventBus to that view model on the main thread. Registration in afterOnCreate and unregistration
 * in onDestroy limit delivery to the span between those calls. The back key's action depends on
 * the launching intent's "tag_lambl" extra, read through isChoose: the user either leaves the flow
 * or goes to tag modification.
 */
package cn.welbenix.mapgo.view.activity.talent;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;

import cn.welbenix.base.utils.statusbarutil.StatusBarCompat;
import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.databinding.ActivityBecomeTalentBinding;
import cn.welbenix.mapgo.event.FreshUserInfoEvent;
import cn.welbenix.mapgo.event.RealNameEvent;
import cn.welbenix.mapgo.event.SkillUpEvent;
import cn.welbenix.mapgo.helper.Taghelper;
import cn.welbenix.mapgo.vm.activity.talent.BecomeTalentVM;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 模块： 成为达人第一步
 */
public class BecomeTalentActivity extends ComBaseActivity<ActivityBecomeTalentBinding, BecomeTalentVM> {

    @Override
    protected BecomeTalentVM createViewModel() {
        // Passes this activity and the binding cvb into the view model.
        return new BecomeTalentVM(this,cvb);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {
        // Pairs with the unregister in onDestroy; without this call the three @Subscribe methods
        // below are never invoked.
        EventBus.getDefault().register(this);
        setCurrentStatusBar();
    }

    @Override
    protected ToolbarStyle toolbarStyle() {
        return ComBaseActivity.ToolbarStyle.DARK;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_become_talent;
    }

    @Override
    public String getStatName() {
        return "成为达人";
    }

    /**
     * True for every value except "tag_modify", including null, because equals is called on the
     * literal; a launch with no extra gives null and so true.
     */
    public boolean isChoose(String type){
        if ( !"tag_modify".equals(type)) {
            return true;
        }
        return false;
    }

    /**
     * Handles only the back key, passing others on: an unflagged launch clears the shared tag selection and
     * closes, while a "tag_modify" launch goes to tag modification without finishing.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        // A missing "tag_lambl" extra reads as null and counts as an ordinary launch.
        if ( isChoose(getIntent().getStringExtra("tag_lambl"))) {
            // The selected tags live in the Taghelper singleton and outlast this activity, so the
            // list is emptied before finish().
            Taghelper.getInstance().getTagSecModels().clear();
            finish();
        } else {
            Navigation.startModifyTag();
        }

        // Returning true consumes the back key in both branches, so the base handling never sees
        // it.
        return true;
    }

    private void setCurrentStatusBar() {
        // API 21 and 22 draw the layout behind transparent status and navigation bars through
        // system UI flags; the StatusBarCompat call covers API 23 (M) and up.
        if (Build.VERSION.SDK_INT >= 21 && Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
            getWindow().setNavigationBarColor(Color.TRANSPARENT);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // The two version ranges do not overlap, so exactly one branch runs from API 21 on and
        // neither runs below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarCompat.setStatusBarColor(this, Color.TRANSPARENT, true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SkillUpEvent event) {
        // The null check skips any event that arrives while viewModel is unset.
        if (viewModel != null) {
            viewModel.onEvent( event );
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RealNameEvent event) {
        if (viewModel != null) {
            viewModel.onEvent( event );
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FreshUserInfoEvent freshUserInfoEvent) {
        if (viewModel != null) {
            viewModel.onEvent(freshUserInfoEvent);
        }
    }


    @Override
    protected void onDestroy() {
        // Unregistering ends delivery for this instance; EventBus would otherwise keep a reference
        // to the destroyed activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
