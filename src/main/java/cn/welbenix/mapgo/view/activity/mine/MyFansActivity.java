/*
 * Lists the fans of a user on a refreshable page backed by MyFansVM. Before creation it reads a
 * fan count, a type flag and the owner id from the launching Intent. After creation it titles the
 * toolbar, sets the back action and empty text, and subscribes to EventBus. Main-thread events
 * then pass remark-name and follow-status changes to the view model until onDestroy drops the
 * subscription.
 */
package cn.welbenix.mapgo.view.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.utils.EditUtils;
import cn.welbenix.base.utils.statusbarutil.StatusBarCompat;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.app.AppConfig;
import cn.welbenix.mapgo.event.NoteRemarkNameEvent;
import cn.welbenix.mapgo.event.RefreshFansEvent;
import cn.welbenix.mapgo.event.RefreshSearchUserEvent;
import cn.welbenix.mapgo.view.base.RefreshActivity;
import cn.welbenix.mapgo.vm.activity.mine.MyFansVM;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFansActivity extends RefreshActivity<MyFansVM> {

	/**
	 * -1 marks a count or type the Intent did not supply; any type other than 0, including -1,
	 * takes the own-profile title branch.
	 */
	private int fansAmount = -1;
	private int type = -1;
	private long userId;
	private MyFansVM vm;

	// The user whose fans are listed. Not getUserId: the platform's ContextWrapper has a hidden
	// int getUserId() that an activity can't redeclare with another return type.
	public long getFansOwnerId() {
		return userId;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

	@Override
	protected MyFansVM createViewModel() {
		vm = new MyFansVM(this);
		return vm;
	}

	@Override
	protected void beforeOnCreate(@Nullable Bundle savedInstanceStance) {
		super.beforeOnCreate(savedInstanceStance);
		// Extras are read in beforeOnCreate, ahead of afterOnCreate, so fansAmount and type are
		// set by the time the title is built.
		Intent intent = getIntent();
		if (intent != null) {
			fansAmount = intent.getIntExtra("user_fans_amount", -1);
			type = intent.getIntExtra("user_fans_type", -1);
			// With no extra the owner id falls back to 0L; getFansOwnerId and setUserId read and
			// replace this value.
			userId = intent.getLongExtra("user_fans", 0L);
		}

	}

	@Override
	protected void afterOnCreate(@Nullable Bundle savedInstanceStance) {
		super.afterOnCreate(savedInstanceStance);

		// Type 0 titles from the Intent's count, e.g. 12 gives the fans string plus （12） and 0
		// gives the bare string; otherwise the count comes from the app-wide user model.
		if (type == 0) {
			//别人的主页跳到粉丝列表
			setupToolbar(fansAmount == 0 ? getString(R.string.fans) : getString(R.string.fans) + "（" + fansAmount + "）");
		} else {
			//自己的主页跳到粉丝列表
			setupToolbar(AppConfig.getAppConfig().getUserModel().getFansNumber() == 0 ? getString(R.string.fans) : getString(R.string.fans) + "（" + AppConfig.getAppConfig().getUserModel().getFansNumber() + "）");
		}
		getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Back hides the soft keyboard first, then pops this activity through
				// ActivityUtils.
				EditUtils.hideSoftInput(MyFansActivity.this);
				ActivityUtils.pop(MyFansActivity.this);
			}
		});
		StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.color_white), true);

		setEmptyDesc(getString(R.string.load_empty_fans));
		//注册EventBus
		EventBus.getDefault().register(this);

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * ThreadMode.MAIN delivers each of these events on the main thread, whatever thread posted it.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(NoteRemarkNameEvent event) {
		vm.refreshData(event);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(RefreshSearchUserEvent event) {
		vm.refreshFocusStatus(event);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(RefreshFansEvent event) {
		setToolBar(true);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregistering pairs with the registration in afterOnCreate; EventBus holds a registered
		// subscriber until it is unregistered.
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onRetryClick() {
		// Retry sets the view model to state 1, passing the toolbar id, then reloads from the
		// first page.
		viewModel.setState(1, Arrays.asList(R.id.tool_bar));
		viewModel.loadFirstPage();
	}

	@Override
	public String getStatName() {
		return "粉丝";
	}

	public void setToolBar(Boolean refresh) {
	}
}
