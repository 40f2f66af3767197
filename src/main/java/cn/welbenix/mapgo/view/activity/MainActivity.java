package cn.welbenix.mapgo.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.example.social.controller.view.fragment.SocialHomePageFragment;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.live.fragment.LiveMainFragment;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityMainBinding;
import cn.welbenix.mapgo.view.fragment.MessageFragment;
import cn.welbenix.mapgo.view.fragment.MineFragment;
import cn.welbenix.mapgo.vm.activity.MainVM;

/**
 * desc   : 主页. Four tabs in the pager, in MainVM's order: 0 home, 1 message, 2 live, 3 mine.
 * The extra extra_main_tab picks the tab to show, on start and on a new intent.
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
        selectTab(getIntent());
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
    }

    private void selectTab(Intent intent) {
        if (intent != null && intent.hasExtra("extra_main_tab")) {
            viewModel.setMainTab(intent.getIntExtra("extra_main_tab", 0));
        }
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
