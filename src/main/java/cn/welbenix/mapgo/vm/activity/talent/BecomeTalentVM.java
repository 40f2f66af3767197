/*
 * View model for the screen where the user becomes a talent. The constructor runs the setup in a
 * fixed order: tab listeners, user id and status bar height, header fields from the cached user
 * model, a network request for the real-name verify state, and then the two-page ViewPager. All of
 * these steps share the data-binding object cvb. Later changes arrive through the onEvent methods,
 * which reload the pages, the avatar or the verify state. The counter count is shared with the
 * pager adapter so that each rebuild of the pages gets fresh item ids.
 */
package cn.welbenix.mapgo.vm.activity.talent;

import android.content.res.Resources;
import android.databinding.ObservableField;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.utils.StatusBarUtil;
import cn.welbenix.base.vm.BaseRvVM;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.base.widget.dialog.BottomShareDialog;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.TalentApi;
import cn.welbenix.mapgo.app.AppConfig;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.databinding.ActivityBecomeTalentBinding;
import cn.welbenix.mapgo.event.FreshUserInfoEvent;
import cn.welbenix.mapgo.event.RealNameEvent;
import cn.welbenix.mapgo.event.SkillUpEvent;
import cn.welbenix.mapgo.model.UserModel;
import cn.welbenix.mapgo.model.talent.VerifyIsModel;
import cn.welbenix.mapgo.utils.CoordinatorLayoutUtils;
import cn.welbenix.mapgo.view.activity.mine.MineSettingInfoActivity;
import cn.welbenix.mapgo.view.activity.talent.BecomeTalentActivity;
import cn.welbenix.mapgo.view.fragment.talent.TagAutherFragment;
import cn.welbenix.mapgo.view.fragment.talent.TagEverFragment;

import com.alibaba.fastjson.JSONObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class BecomeTalentVM extends BaseRvVM<ListVM> {
    public final ObservableField<String> avatarUrlField = new ObservableField<>();
    public final ObservableField<String> other_nick = new ObservableField<>();
    public final ObservableField<String> other_temp_labelName = new ObservableField<>();    //标签名
    public final ObservableField<String> other_background_pic = new ObservableField<>();  //背景图照片
    private boolean isCollapsed = false;    //toolbar是否折叠
    private boolean half_slip = false;
    /**
     * Tab titles. The adapter also uses this array for page titles and item ids, so it must stay
     * the same length as the fragment list (two entries each).
     */
    private String[] strings = {"可认证", "已认证"};
    private int statusHeight;
    public long refUserId;
    private int verifyState;
    private TagAutherFragment tagAutherFragment;
    private TagEverFragment tagEverFragment;
    private MyPagerAdapter myPagerAdapter;

    private BecomeTalentActivity activity;
    /**
     * Number of times initFragment has run. MyPagerAdapter.getItemId multiplies it into every page
     * id.
     */
    private int count = 0;
    private List<Fragment> fragmentList;
    private ActivityBecomeTalentBinding cvb;


    public BecomeTalentVM(BecomeTalentActivity activity, ActivityBecomeTalentBinding cvb) {
        this.activity = activity;
        this.cvb = cvb;
        initTabLayout();
        getParameter();
        // getOtherInfo must run after getParameter and before initView, because initView sets
        // other_nick again from the same cached user model.
        getOtherInfo();//获取用户信息,刚进来的时候首先加载,后续刷新都是使用EventBus
        getverifystate();
        initView();

    }

    private UserModel otherPersonModel;
    private BottomShareDialog shareDialog;

    /**
     * Sends an empty JSON body and writes the returned status into BaseConfig. The request runs on
     * the io scheduler and the result is delivered on the main thread. bindToLifecycle drops the
     * result if the activity is gone.
     */
    private void getverifystate() {
        JSONObject objects = new JSONObject();
        HttpClient.getApi(TalentApi.class)
                .getverifystate(objects)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<VerifyIsModel>(activity, false) {
                    @Override
                    public void onNext2(@NonNull VerifyIsModel model) {
                        BaseConfig.setRealState(model.getStatus());
                    }

                    @Override
                    public void onError2(@NonNull Throwable throwable) {

                    }
                });

    }

    /**
     * Rebuilds both pages from scratch, so they show the new skill data.
     */
    public void onEvent(SkillUpEvent skillUpEvent) {
        initFragment();
    }

    /**
     * Both the avatar and the background are filled from the icon of the refreshed cached user.
     */
    public void onEvent(FreshUserInfoEvent freshUserInfoEvent) {
        avatarUrlField.set(AppConfig.getAppConfig().getUserModel().getIcon());
        other_background_pic.set(AppConfig.getAppConfig().getUserModel().getIcon());
    }

    /**
     * Asks the server again after a real-name change, so BaseConfig holds the current state.
     */
    public void onEvent(RealNameEvent realNameEvent) {
        getverifystate();
    }


    private void initFragment() {
        // The counter is incremented before the new adapter is attached. Its item ids then differ
        // from the previous adapter's, so FragmentPagerAdapter cannot find and reuse the old
        // fragments under their tags. For example, the first build gives ids 2 and 3, and the
        // second gives 4 and 5.
        count++;
        fragmentList = new ArrayList<>();
        tagAutherFragment = TagAutherFragment.newInstance();
        tagEverFragment = TagEverFragment.newInstance();

        fragmentList.add(tagAutherFragment);
        fragmentList.add(tagEverFragment);
        myPagerAdapter = new MyPagerAdapter(activity.getSupportFragmentManager(), fragmentList);
        cvb.viewPager.setAdapter(myPagerAdapter);
        // With only two pages, a limit of 2 keeps both fragments alive while the user swipes
        // between them.
        cvb.viewPager.setOffscreenPageLimit(2);
        cvb.tabLayout.setupWithViewPager(cvb.viewPager);
        cvb.tabLayout.setSelectedTabIndicatorColor(activity.getResources().getColor(R.color.color_FFE552));
        // Each tab gets a 60 dip margin on both sides.
        setIndicator(cvb.tabLayout, 60, 60);
    }


    /**
     * 初始化基础信息
     */

    private void initView() {
        initFragment();
        avatarUrlField.set(AppConfig.getAppConfig().getUserModel().getIcon());
        other_nick.set(AppConfig.getAppConfig().getUserModel().getNick());
    }


    /**
     * 初始化TabLayout
     */
    private void initTabLayout() {
        // Builds the tabs from the strings array before any pager is attached.
        CoordinatorLayoutUtils.getInstance().initMyTab(cvb.tabLayout, strings, strings.length);
        cvb.tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            @SensorsDataInstrumented
            public void onTabSelected(TabLayout.Tab tab) {
                // Keeps the pager in step with a tapped tab. The selected tab's text is then
                // enlarged and the previous tab's text is shrunk in onTabUnselected.
                cvb.viewPager.setCurrentItem(tab.getPosition());
                CoordinatorLayoutUtils.getInstance().getTabTextView(tab, activity).setSelected(true);
                CoordinatorLayoutUtils.getInstance().animBigFont(CoordinatorLayoutUtils.getInstance().getTabTextView(tab, activity));
                // Reports the tab selection to the analytics helper.
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                CoordinatorLayoutUtils.getInstance().animSmallFont(CoordinatorLayoutUtils.getInstance().getTabTextView(tab, activity));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void getParameter() {
        refUserId = BaseConfig.getUserId();
        // The status bar height is measured once here and kept in statusHeight.
        statusHeight = StatusBarUtil.getStatusBarHeight(activity);
    }


    private int getScreenWidth() {
        WindowManager wm = activity.getWindowManager();
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }


    public void getOtherInfo() {
        otherPersonModel = AppConfig.getAppConfig().getUserModel();
        other_background_pic.set(otherPersonModel.getIcon());
        // The nickname is set in both branches. Only a non-empty nick produces the "昵称：" label;
        // otherwise the label is cleared to an empty string.
        if (TextUtils.isEmpty(otherPersonModel.getNick())) {
            other_nick.set(otherPersonModel.getNick());
            other_temp_labelName.set("");
        } else {
            other_nick.set(otherPersonModel.getNick());
            other_temp_labelName.set("昵称：" + otherPersonModel.getNick());
        }
    }

    public void finish() {
        activity.finish();
    }


    /**
     * Click handler taking a View so it can be bound from the layout. It opens the profile
     * settings screen.
     */
    public void changeava(View view) {
        ActivityUtils.push(MineSettingInfoActivity.class);
    }

    /**
     * Reads TabLayout's private field mTabStrip by reflection to get the LinearLayout that holds
     * the tab views. Each tab is then given equal width and the given side margins.
     */
    public void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Converts dip to pixels with the system density, truncating the result. For example, 60
        // dip at density 2.0 gives 120 px.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // A width of 0 with weight 1 makes every tab take an equal share of the strip's width
            // after margins. Padding is cleared first so only the margins set the gaps.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    /**
     * viewpager
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        List<Fragment> fragmentList;

        private MyPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
            super(fm);
            this.fragmentList = fragmentList;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The position indexes the strings array directly, so a position beyond the titles
            // would throw.
            return strings[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public long getItemId(int position) {
            // The ids encode the rebuild count. With 2 titles, count 3 and position 1, the id is 3
            // * 2 + 1 = 7, so no two builds share an id.
            return (long) count * strings.length + position;
        }

    }

}
