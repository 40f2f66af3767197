/*
 * Shows the users being followed on a refreshable screen. The follow count comes from the
 * launching intent, or from the stored user model unless the source type is 0, and it appears in
 * the toolbar title. EventBus posts keep the list and the count in step: a remark change refreshes
 * the list, a follow or unfollow adjusts the count, and an unfollow also reloads the list.
 */
package cn.welbenix.mapgo.view.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.utils.statusbarutil.StatusBarCompat;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.app.AppConfig;
import cn.welbenix.mapgo.event.NoteRemarkNameEvent;
import cn.welbenix.mapgo.event.OnFouceEvent;
import cn.welbenix.mapgo.view.base.RefreshActivity;
import cn.welbenix.mapgo.vm.activity.mine.MyAttentionVM;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 关注
 *
 */

public class MyAttentionActivity extends RefreshActivity<MyAttentionVM> {

    private int amount = -1;//关注数
    private int type = -1;   //来源 0：使用传入的数量 其他：自己的关注数
    private MyAttentionVM vm;
    /**
     * Read from the user_fans extra, defaulting to 0 when absent; setUserId can replace it.
     */
    private long userId;

    /**
     * Returns the userId read from the intent or stored through setUserId.
     */
    public long getFansUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    @Override
    protected MyAttentionVM createViewModel() {
        vm = new MyAttentionVM(this);
        return vm;
    }

    @Override
    protected void beforeOnCreate(@Nullable Bundle savedInstanceState) {
        super.beforeOnCreate(savedInstanceState);

        Intent intent = getIntent();
        if (intent != null) {
            // Missing extras leave amount and type at -1, so a launch without user_fans_type falls
            // back to the stored follow count.
            amount = intent.getIntExtra("user_fans_amount", -1);
            type = intent.getIntExtra("user_fans_type", -1);
            userId = intent.getLongExtra("user_fans", 0);

        }
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {
        super.afterOnCreate(savedInstanceState);
        if (cvb == null) {
            return;
        }
        // This placeholder title is replaced at once below.
        setupToolbar("关注");
        // Only type 0 keeps the intent's amount. Any other value, including the -1 default, uses
        // the stored user's follow number narrowed to int.
        if (type != 0) {
            amount = (int) AppConfig.getAppConfig().getUserModel().getFollowNumber();
        }
        setTitle();
        setEmptyDesc(getString(R.string.load_empty_foucos));
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.color_white), true);
        // Registration comes after the title is set, so follow events only adjust a count that
        // already has its starting value.
        EventBus.getDefault().register(this);

    }

    public void setTitle() {
        // A count of 0 shows only the follow label; otherwise the count follows in full-width
        // brackets, so an amount of 3 gives the label plus （3）.
        setupToolbar((amount == 0) ? getString(R.string.follow) : getString(R.string.follow) + "（" + amount + "）");
    }

    /**
     * 修改备注
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NoteRemarkNameEvent event) {
        // Uses the vm field set in createViewModel and hands over the remark event whole.
        vm.refreshData(event);
    }

    /**
     * 关注后刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OnFouceEvent event) {
        if (event == null) {
            return;
        }
        // Type 1 means an unfollow: the count drops by one and the list reloads. Any other type
        // adds one. A count of 0 shows a bare title.
        if (event.getType() == 1) {
            amount--;
        } else {
            amount++;
        }
        // Example: an amount of 1 and an unfollow give 0, so the title becomes the bare follow
        // label.
        setupToolbar((amount == 0) ? getString(R.string.follow) : getString(R.string.follow) + "（" + amount + "）");

        if (event.getType() == 1) {
            // Only unfollows reload the list; a new follow changes just the count.
            vm.refreshMyAttention(event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public String getStatName() {
        return "关注";
    }
}
