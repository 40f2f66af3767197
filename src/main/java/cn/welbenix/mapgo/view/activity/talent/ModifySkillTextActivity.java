/*
 * Hosts the full-screen form for editing skill text, built from ModifySkillTextVM and its binding.
 * While it is registered with EventBus, between afterOnCreate and onDestroy, it passes
 * ServerAreaEvent posts to the view model on the main thread. The toolbar's up button hides the
 * soft keyboard before closing the screen.
 */
package cn.welbenix.mapgo.view.activity.talent;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import cn.welbenix.base.utils.EditUtils;
import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityModifyTextBinding;
import cn.welbenix.mapgo.event.ServerAreaEvent;
import cn.welbenix.mapgo.vm.activity.talent.ModifySkillTextVM;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ModifySkillTextActivity extends ComBaseActivity<ActivityModifyTextBinding, ModifySkillTextVM> {
    /**
     * Public and starts as an empty string, not null. No code in this class assigns it, so any
     * other value is set from outside the activity.
     */
    public String skillName = "";
    @Override
    protected void beforeOnCreate(@Nullable Bundle savedInstanceState) {
        // 隐藏状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }


    @Override
    protected ModifySkillTextVM createViewModel() {
        return new ModifySkillTextVM(this,cvb);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {
        // Pairs with the unregister in onDestroy; posts reach onEvent only between the two calls.
        EventBus.getDefault().register(this);
        setupToolbar(cvb.toolBar, "修改技能信息");

        cvb.toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding the keyboard before finish() keeps it from staying open after this screen
                // closes.
                EditUtils.hideSoftInput(ModifySkillTextActivity.this);
                finish();
            }
        });

    }

    @Override
    protected ToolbarStyle toolbarStyle() {
        return ComBaseActivity.ToolbarStyle.DARK;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_modify_text;
    }

    @Override
    public String getStatName() {
        return "成为游戏达人";
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ServerAreaEvent event) {
        // Reads event.getModel() before the null check, so the event must carry a model or this
        // line throws.
        Log.i("talent_debug","do this ---><><>"+event.getModel().getPoi()+" address:"+event.getModel().getAddress());
        // Skips relaying when viewModel is unset.
        if (viewModel != null) {
            viewModel.onEvent(event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends EventBus delivery to this instance after the base teardown.
        EventBus.getDefault().unregister(this);
    }


}
