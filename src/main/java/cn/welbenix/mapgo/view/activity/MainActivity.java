package cn.welbenix.mapgo.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.alibaba.fastjson.JSONObject;
import com.example.social.controller.view.fragment.SocialHomePageFragment;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.live.fragment.LiveMainFragment;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.RadioApi;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.databinding.ActivityMainBinding;
import cn.welbenix.mapgo.helper.social.SocialHelper;
import cn.welbenix.mapgo.model.radio.RadioRoomModel;
import cn.welbenix.mapgo.utils.PollUtil;
import cn.welbenix.mapgo.view.fragment.MessageFragment;
import cn.welbenix.mapgo.view.fragment.MineFragment;
import cn.welbenix.mapgo.vm.activity.MainVM;
import cn.welbenix.mapgo.vm.fragment.discover.DiscoverWebFragmentVM;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * desc   : 主页. Four tabs in the pager, in MainVM's order: 0 home, 1 message, 2 live, 3 mine.
 * The extra extra_main_tab picks the tab to show, on start and on a new intent; a tapped push's extras
 * (JPushHelper) open the place it names.
 */
public class MainActivity extends ComBaseActivity<ActivityMainBinding, MainVM> {

    /** The user last called through flash chat; 0 when no call is ringing. */
    public static long lastCallUserId;

    /** The message tab, which holds the contacts. */
    public static final int TAB_CONTACTS = 1;
    /** Result codes that send the user back to the contacts or the discover part of the main screen. */
    public static final int RESULT_CODE_MAIN_CONTACT_TAB = 11;
    public static final int RESULT_CODE_MAIN_DISCOVER_TAB = 12;

    @Override
    protected MainVM createViewModel() {
        cvb.viewpager.setOffscreenPageLimit(3);
        cvb.viewpager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
        return new MainVM(this, cvb);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {
        viewModel.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState == null) {
            selectTab(getIntent());
            openPushed(getIntent());
        }
        // Where the phone is, kept and reported every 5 minutes (the splash asked for the location permission).
        PollUtil.startLocation(getApplicationContext());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    public String getStatName() {
        return "主页";
    }

    @Override
    protected boolean hasFragment() {
        return true;
    }

    public MainVM getMainVM() {
        return viewModel;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        selectTab(intent);
        openPushed(intent);
    }

    private void selectTab(Intent intent) {
        if (intent != null && intent.hasExtra("extra_main_tab")) {
            viewModel.setMainTab(intent.getIntExtra("extra_main_tab", 0));
        }
    }

    /**
     * A push's room: "extra_enter_liveroom" is "900" for a live room, else the push's type for a voice room; a
     * push's jump type opens as the discover page's goToTargetPage does (0 a web page, 1 a user, 2 a class).
     */
    private void openPushed(Intent intent) {
        String roomId = intent.getStringExtra("extra_enter_liveroom_roomid");
        if (intent.hasExtra("extra_enter_liveroom")) {
            if ("900".equals(String.valueOf(intent.getExtras().get("extra_enter_liveroom")))) {
                SocialHelper.checkLiveStatus(Long.parseLong(roomId));
            } else {
                enterVoiceRoom(Long.parseLong(roomId));
            }
        } else if (intent.hasExtra("extra_from_jpush_jumptype")) {
            String url = intent.getStringExtra("extra_from_jpush_jumpurl");
            switch (intent.getIntExtra("extra_from_jpush_jumptype", 0)) {
                case 0:
                    Navigation.startWebView(url, "", "0");
                    break;
                case 1:
                    Navigation.startOthersInfo(Long.valueOf(url), "", 0, "其它");
                    break;
                case 2:
                    DiscoverWebFragmentVM.startEmotionArea(url);
                    break;
            }
        }
    }

    /** Enters a voice room as its row in the room list does: a radio room (type 0) or a chat room. */
    private void enterVoiceRoom(long roomId) {
        JSONObject body = new JSONObject();
        body.put("roomId", roomId);
        HttpClient.getApi(RadioApi.class).enterLiveBefore(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RadioRoomModel>() {
                    @Override
                    public void onNext2(RadioRoomModel model) {
                        if (model.roomType == 0) {
                            Navigation.entenMultiRoom(roomId, model.oldChatGroupId, 1);
                        } else {
                            Navigation.enterChatRoom(roomId, model.oldChatGroupId, 1);
                        }
                    }

                    @Override
                    public void onError2(Throwable e) {
                        UIUtils.toastMessage(e.getMessage());
                    }
                });
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        viewModel.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.detach();
        }
    }

    private static class TabPagerAdapter extends FragmentPagerAdapter {

        TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new SocialHomePageFragment();
                case 1:
                    return MessageFragment.newInstance();
                case 2:
                    return new LiveMainFragment();
                default:
                    return MineFragment.newInstance();
            }
        }

        @Override
        public int getCount() {
            return 4;
        }
    }
}
