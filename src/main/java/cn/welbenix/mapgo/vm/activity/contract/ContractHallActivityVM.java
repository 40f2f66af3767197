/*
 * Drives a skill-category hall screen: it asks the server for a list of top-level skills and
 * builds a radio button, a tab title and a card fragment for each one, all kept on the same index.
 * The radio group, TabLayout and ViewPager stay in step because the radio button ids, list
 * positions and pager pages all share that index. A second request decides whether an entrance
 * image URL is shown through observable fields bound to the layout. The loading HUD opened in the
 * constructor is closed by a fragment's getFresh callback or by a failed skill request. The
 * counter field `first` makes sure the radio buttons and fragments are built only once for a skill
 * list of unchanged size.
 */
package cn.welbenix.mapgo.vm.activity.contract;

import android.annotation.SuppressLint;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.Gravity;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.live.widgets.live.ProgressHUD;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.SquareApi;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.databinding.ActivityContractHallBinding;
import cn.welbenix.mapgo.interfaces.contract.ISquareFresh;
import cn.welbenix.mapgo.model.FirstSkillModel;
import cn.welbenix.mapgo.view.activity.contract.ContractHallActivity;
import cn.welbenix.mapgo.view.fragment.SquareCardViewFragment;

import com.alibaba.fastjson.JSONObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.InterruptedIOException;
import java.util.ArrayList;
import java.util.List;

/**
 * View model for ContractHallActivity, also registered with every created fragment as its
 * ISquareFresh listener.
 */
public class ContractHallActivityVM extends BaseVM implements ISquareFresh {
    private ContractHallActivity activity;
    private ActivityContractHallBinding cvb;
    /**
     * RG
     */
    private RadioGroup mRadioGroup;
    /**
     * Same list instances the PagerAdapter holds, so clearing and refilling them here changes what
     * the pager shows once notifyDataSetChanged is called.
     */
    private List<SquareCardViewFragment> mFragments;
    private List<String> titleList;

    private PagerAdapter mPagerAdapter;
    private List<FirstSkillModel> mSkillModels;

    /**
     * Skill id, as text, of the tab to open first; stays null when the launching intent has no
     * "contract_tab" extra.
     */
    private String tab_id;

    public ContractHallActivityVM(ContractHallActivity activity, ActivityContractHallBinding cvb) {
        this.activity = activity;
        this.cvb = cvb;
        initView();
        // The HUD stays up until a fragment calls getFresh or the skill list request fails.
        ProgressHUD.show(activity, "", true, null);
        // Both the intent and its extras bundle are null-checked before reading, since either can
        // be missing.
        if (activity.getIntent() != null && activity.getIntent().getExtras() != null) {
            if (activity.getIntent().getExtras().containsKey("contract_tab")) {
                tab_id = activity.getIntent().getExtras().getString("contract_tab");
            }
        }
        // Both requests are asynchronous, so their results may arrive in either order; neither
        // depends on the other.
        getEntrance();
        getFirstSkillList();



    }

    private void initView() {
        mRadioGroup = cvb.squareFbg;
        /**
         * TAB和VP
         */
        mFragments = new ArrayList<>();
        titleList = new ArrayList<>();
        // The adapter gets references to the empty lists, not copies, so it sees entries added
        // later by initVP.
        mPagerAdapter = new PagerAdapter(activity.getSupportFragmentManager(), mFragments, titleList);
        cvb.viewPager.setAdapter(mPagerAdapter);
        cvb.tab.setupWithViewPager(cvb.viewPager);
        // Keeps up to two pages on each side of the current one alive, so nearby fragments are not
        // destroyed on every swipe.
        cvb.viewPager.setOffscreenPageLimit(2);
        /**
         * RadioGroup点击事件
         */
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Works because initRadioGroup sets each button's id to its index, so the checked
                // id is also the pager page number.
                cvb.viewPager.setCurrentItem(checkedId);
                viewPagePosition = checkedId;
                mRadioGroup.findViewById(checkedId).isPressed();
                SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);


            }
        });

    }


    /**
     * Stays 1 until the first fragment build, then initVP raises it to 2 so a later list of the
     * same size does not rebuild the buttons or pages.
     */
    private int first = 1;

    /**
     * 首页技能类目列表
     */
    private void getFirstSkillList() {
        JSONObject objectJson = new JSONObject();
        HttpClient.getApi(SquareApi.class).getFirstSkill(objectJson).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(activity.bindToLifecycle()).subscribe(new BaseObserver<List<FirstSkillModel>>() {
            @Override
            public void onNext2(List<FirstSkillModel> firstSkillModels) {
                // Only the first response sets the baseline list that later responses are compared
                // against by size.
                if (first == 1){
                    mSkillModels = firstSkillModels;
                }

                // On a null or empty list nothing is built and the HUD stays up, since no fragment
                // exists to call getFresh.
                if (firstSkillModels == null || firstSkillModels.size() == 0)
                    return;
                titleList.clear();
                for (int i = 0; i < firstSkillModels.size(); i++) {
                    titleList.add(firstSkillModels.get(i).getSkillName());
                }
                // initRadioGroup must run before initVP, because initVP raises `first` and
                // initRadioGroup only builds its buttons while `first` is still 1.
                initRadioGroup(firstSkillModels);
                initVP(firstSkillModels);
            }

            @Override
            public void onError2(Throwable e) {
                ProgressHUD.dismissHUD();
                if (e instanceof InterruptedIOException)
                    UIUtils.toastMessage("网络请求超时");
            }
        });
    }

    /**
     * Rebuilds the fragment list when it is the first build, or when the new list's size differs
     * from the stored one; a same-size list after the first build leaves the pages alone.
     */
    private void initVP(List<FirstSkillModel> skillModels) {
        //  为Fragment 集合 初始化

        if (mSkillModels.size() == skillModels.size()) {
            if (first == 1) {
                mFragments.clear();
                for (int i = 0; i < skillModels.size(); i++) {
                    SquareCardViewFragment squareCardViewFragment =
                            SquareCardViewFragment.newInstance(skillModels.get(i).getSkillId(), skillModels.get(i).getSkillName());
                    squareCardViewFragment.setSquareFresh(this);
                    mFragments.add(squareCardViewFragment);
                }
                mPagerAdapter.notifyDataSetChanged();
                first++;
            }
        } else {
            // A size change replaces every page and makes the new list the baseline for later
            // comparisons.
            mFragments.clear();
            for (int i = 0; i < skillModels.size(); i++) {
                SquareCardViewFragment squareCardViewFragment =
                        SquareCardViewFragment.newInstance(skillModels.get(i).getSkillId(), skillModels.get(i).getSkillName());
                squareCardViewFragment.setSquareFresh(this);
                mFragments.add(squareCardViewFragment);
            }
            mPagerAdapter.notifyDataSetChanged();
            mSkillModels = skillModels;
        }



        // Selects the tab requested by the intent; checking the radio button moves the pager
        // through the listener, and a null tab_id never matches because equals(null) is false.
        for (int i = 0; i < mSkillModels.size(); i++) {
            if (String.valueOf(mSkillModels.get(i).getSkillId()).equals(tab_id)) {
                mRadioGroup.check(i);
                recomputeTlOffset(i);
            }
        }



    }


    /**
     * TabLayout指示标移动
     */
    private void recomputeTlOffset(int viewPosition) {
        // Selects the tab first so its indicator moves, then scrolls the strip so the tab is
        // visible.
        if (cvb.tab.getTabAt(viewPosition) != null) {
            cvb.tab.getTabAt(viewPosition).select();
        }
        // The offset is in dp and is turned into pixels; for example, 94 dp at density 2.0 gives
        // 188 px.
        final int width = (int) (getTablayoutOffsetWidth(viewPosition) * activity.getResources().getDisplayMetrics().density);
        // Posted so the scroll runs after the pending layout pass, when the tab strip has its real
        // width.
        cvb.tab.post(new Runnable() {
            @Override
            public void run() {
                cvb.tab.smoothScrollTo(width, 0);
            }
        });

    }

    /**
     * 计算TabLayout宽度
     *
     * @param viewPosition ViewPager 所在位置
     * @return width TabLayout 所需要移动的距离
     */
    private int getTablayoutOffsetWidth(int viewPosition) {
        //初始化一个字符串用来存放每次循环的文字
        String str = "";
        // Estimates the offset from title text: for titles "AB" and "CDE" before position 2, the
        // text is 5 characters, giving 5*14 + 2*12 = 94 dp; 14 matches the radio text size.
        for (int i = 0; i < viewPosition; i++) {
            str += titleList.get(i);
        }
        //TabLayout的偏移量 = 这个页面的左边的页面的标题所占的大小 + 这个页面距离左边页面的距离
        int width = str.length() * 14 + viewPosition * 12;
        return width;
    }



    /**
     * Bound by the layout; isShow and isGif start false, so the entrance stays hidden until a
     * usable URL arrives.
     */
    public final ObservableBoolean isShow = new ObservableBoolean(false);
    public final ObservableBoolean isGif = new ObservableBoolean(false);
    public final ObservableField<String> url = new ObservableField<>();

    private void getEntrance() {
        JSONObject objectJson = new JSONObject();
        HttpClient.getApi(SquareApi.class).getEntrance(objectJson).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(activity.bindToLifecycle()).subscribe(new BaseObserver<List<String>>() {
            @Override
            public void onNext2(List<String> strings) {
                // Only the first string is used as the entrance image URL.
                if (strings != null && strings.size() > 0) {
                    // A null first entry returns without touching the flags, so they keep whatever
                    // values they had before.
                    if (strings.get(0) == null)
                        return;
                    isGif.set(true);
                    isShow.set(true);
                    url.set(strings.get(0));
                } else {
                    isGif.set(false);
                    isShow.set(false);
                }
            }

            @Override
            public void onError2(Throwable e) {
                isGif.set(false);
                isShow.set(false);
            }
        });
    }


    /**
     * Lint's ResourceType check is suppressed because the button ids set below are list indexes,
     * not resource ids.
     */
    @SuppressLint("ResourceType")
    private void initRadioGroup(List<FirstSkillModel> firstSkillModels) {
        // The first-build branch adds buttons without clearing the group, while the size-change
        // branch removes the old buttons first.
        if (mSkillModels.size() == firstSkillModels.size()) {
            if (first == 1) {
                int radioWidth = UIUtils.dip2px(84);
                int radioHeight = UIUtils.dip2px(30);
                RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(radioWidth, radioHeight);
                layoutParams.setMargins(0, 0, 0, 0);
                for (int i = 0; i < firstSkillModels.size(); i++) {
                    RadioButton radioButton = new RadioButton(activity);
                    radioButton.setBackground(activity.getResources().getDrawable(R.drawable.square_radio_button_bg));
                    radioButton.setTextSize(14);
                    radioButton.setTextColor(activity.getResources().getColorStateList(R.drawable.square_text_radiogroup));
                    radioButton.setText(firstSkillModels.get(i).getSkillName());
                    // The index used as id is what the change listener passes to setCurrentItem.
                    radioButton.setId(i);
                    radioButton.setButtonDrawable(null);
                    radioButton.setGravity(Gravity.CENTER);
                    radioButton.setLayoutParams(layoutParams);
                    mRadioGroup.addView(radioButton);
                }
                // Checking index 0 fires the change listener, which moves the pager to page 0
                // before initVP may pick another tab.
                mRadioGroup.check(0);
            }
        } else {
            int radioWidth = UIUtils.dip2px(84);
            int radioHeight = UIUtils.dip2px(30);
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(radioWidth, radioHeight);
            layoutParams.setMargins(0, 0, 0, 0);
            mRadioGroup.removeAllViews();
            for (int i = 0; i < firstSkillModels.size(); i++) {
                RadioButton radioButton = new RadioButton(activity);
                radioButton.setBackground(activity.getResources().getDrawable(R.drawable.square_radio_button_bg));
                radioButton.setTextSize(14);
                radioButton.setTextColor(activity.getResources().getColorStateList(R.drawable.square_text_radiogroup));
                radioButton.setText(firstSkillModels.get(i).getSkillName());
                radioButton.setId(i);
                radioButton.setButtonDrawable(null);
                radioButton.setGravity(Gravity.CENTER);
                radioButton.setLayoutParams(layoutParams);
                mRadioGroup.addView(radioButton);
            }
            mRadioGroup.check(0);
        }


    }

    /**
     * Pager over the VM's shared fragment and title lists, so its count and titles follow whatever
     * initVP and getFirstSkillList put there.
     */
    private class PagerAdapter extends FragmentStatePagerAdapter {
        List<SquareCardViewFragment> fragmentList;
        private List<String> titleList;

        private PagerAdapter(FragmentManager fm, List<SquareCardViewFragment> fragments, List<String> titleList) {
            super(fm);
            this.fragmentList = fragments;
            this.titleList = titleList;
        }

        //此方法用来显示tab上的名字
        @Override
        public CharSequence getPageTitle(int position) {
            // The titles are filled in before the fragments are built, so each page index has a
            // title once the pager refreshes.
            if (titleList != null) {
                return titleList.get(position);

            }
            return "";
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
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE for every object makes notifyDataSetChanged drop all current
            // pages and ask getItem for the new ones.
            return POSITION_NONE;
        }
    }

    private int viewPagePosition = 0;


    /**
     * Fragments call this through the listener set in initVP, which ends the loading HUD opened in
     * the constructor.
     */
    @Override
    public void getFresh() {
        ProgressHUD.dismissHUD();
    }

    /**
     * Closes the screen through the activity's back handling rather than calling finish directly.
     */
    public void finish() {
        activity.onBackPressed();
    }

}
