/*
 * A screen for one message category whose integer type is read from the intent and used both for
 * the toolbar title and to build the view model. It subscribes to follow-status events on the main
 * thread and passes each one to the view model so the list can refresh.
 */
package cn.welbenix.mapgo.view.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.utils.statusbarutil.StatusBarCompat;
import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityMessageHeadViewBinding;
import cn.welbenix.mapgo.event.OnFouceEvent;
import cn.welbenix.mapgo.vm.activity.message.MessageHeadViewActivityVM;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageHeadViewActivity extends ComBaseActivity<ActivityMessageHeadViewBinding, MessageHeadViewActivityVM> {

    private MessageHeadViewActivityVM vm;
    /**
     * Category code from the "extra_common_var" extra; it stays 0 when the intent, the extras or
     * the key are missing.
     */
    private int type;
    @Override
    protected void getBundle() {
        super.getBundle();

        Intent intent = getIntent();
        if (intent == null) return;

        Bundle bundle = intent.getExtras();
        if (bundle == null) return;

        if (bundle.containsKey("extra_common_var")) {
            type = bundle.getInt("extra_common_var");
        }

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_message_head_view;
    }

    @Override
    protected MessageHeadViewActivityVM createViewModel() {
        // The view model is built with whatever type holds at this point, so the extra must
        // already have been read.
        vm = new MessageHeadViewActivityVM(type,cvb,this);
        return vm;
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {
        //首先设置工具栏
        setToolbar(type);
        //设置状态栏的颜色
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.color_white),true);
        // Paired with the unregister in onDestroy, so follow events only reach the view model
        // while the screen is alive.
        EventBus.getDefault().register(this);
    }
    private void setToolbar(int type) {
        cvb.toolBar.setNavigationIcon(R.drawable.ic_back_drak);
        // Codes 0 to 3 pick pet, order, interaction and system titles; any other code keeps only
        // the back icon, with no title set.
        switch (type) {
            //宠物
            case 0:
                setupToolbar(cvb.toolBar, getResources().getString(R.string.rc_conversation_list_pet));
                break;
            //系统
            case 3:
                setupToolbar(cvb.toolBar, getResources().getString(R.string.rc_conversation_list_system));
                break;
            //订单
            case 1:
                setupToolbar(cvb.toolBar, getResources().getString(R.string.rc_conversation_list_order));
                break;
            //互动
            case 2:
                setupToolbar(cvb.toolBar, getResources().getString(R.string.rc_conversation_list_interaction));
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OnFouceEvent event) {
        // Handed straight to the view model on the main thread.
        vm.reFreshConcernEvent(event);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public String getStatName() {
        // Fixed name under which this screen is reported.
        return "消息模块的头部点击布局";
    }
}
