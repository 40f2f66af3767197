/*
 * Drives a two-tab invite screen: tab 1 lists users the current user follows, tab 2 lists their
 * fans, each shown in its own MInviteUserFragment. The constructor builds the pager, then the
 * indicator, toolbar and data load, in that order, because the indicator and loader read the title
 * list and fragments the pager step creates. One server call fills both tabs. The confirm title
 * shows the combined selection count. setGroupUsers gathers the selected ids from both tabs and
 * posts them with groupId. On success it broadcasts RefreshGroupInfoEvent, toasts and closes the
 * screen.
 */
package cn.welbenix.mapgo.vm.activity;

import android.content.Context;
import android.databinding.ObservableList;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.adapter.BaseFragmentPagerAdapter;
import cn.welbenix.mapgo.api.MessageApi;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.databinding.ActivityMInviteUserAddGroupBinding;
import cn.welbenix.mapgo.event.RefreshGroupInfoEvent;
import cn.welbenix.mapgo.model.message.CommonModel;
import cn.welbenix.mapgo.model.message.InviteUsersModel;
import cn.welbenix.mapgo.view.activity.MInviteUserAddGroupActivity;
import cn.welbenix.mapgo.view.fragment.MInviteUserFragment;
import cn.welbenix.mapgo.vm.list.MInviteUserListVM;
import cn.welbenix.mapgo.widgets.lineindicator.ViewPagerHelper;
import cn.welbenix.mapgo.widgets.lineindicator.buildins.commonnavigator.CommonNavigator;
import cn.welbenix.mapgo.widgets.lineindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import cn.welbenix.mapgo.widgets.lineindicator.buildins.commonnavigator.abs.IPagerIndicator;
import cn.welbenix.mapgo.widgets.lineindicator.buildins.commonnavigator.abs.IPagerTitleView;
import cn.welbenix.mapgo.widgets.lineindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import cn.welbenix.mapgo.widgets.lineindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import cn.welbenix.mapgo.widgets.lineindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import com.alibaba.fastjson.JSONObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * desc   : 邀请关注的人  要添加进来的群成员
 */

public class MInviteUserAddGroupActivityVM extends BaseVM {
    private MInviteUserAddGroupActivity activity;
    private ActivityMInviteUserAddGroupBinding binding;
    private List<String> titleList;
    private List<Fragment> fragmentList;
    private MInviteUserFragment fragmentFocus;
    private MInviteUserFragment fragmentFans;
    private static final String CONFIRM = "确定";
    private long groupId;

    public MInviteUserAddGroupActivityVM(MInviteUserAddGroupActivity activity, ActivityMInviteUserAddGroupBinding binding, long groupId) {
        this.activity = activity;
        this.binding = binding;
        this.groupId = groupId;
        // With a null activity or binding nothing is built, so the titles and fragments stay null;
        // refreshRightTitle checks for that.
        if (null != activity && null != binding) {
            initViewpager();
            initLineIndicator();
            initToolBar();
            initData();
        }
    }

    private void initViewpager() {
        // The tab count comes from this string array, while exactly two fragments are created,
        // focus at page 0 and fans at page 1.
        titleList = Arrays.asList(activity.getResources().getStringArray(R.array.a_message_group_add_tabs));
        fragmentList = new ArrayList<>();
        fragmentFocus = new MInviteUserFragment();
        fragmentList.add(fragmentFocus);
        fragmentFans = new MInviteUserFragment();
        fragmentList.add(fragmentFans);
        BaseFragmentPagerAdapter fragmentPagerAdapter = new BaseFragmentPagerAdapter(activity.getSupportFragmentManager(), titleList, fragmentList);
        binding.viewPager.setAdapter(fragmentPagerAdapter);
    }

    /**
     * 初始化tablayout
     */
    private void initLineIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 before the titles are set, so the navigator builds no tabs instead of
                // failing.
                return titleList == null ? 0 : titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titleList.get(index));
                simplePagerTitleView.setTextSize(0, activity.getResources().getDimension(R.dimen.text_size_16sp));
                simplePagerTitleView.setNormalColor(activity.getResources().getColor(R.color.color_999999));
                simplePagerTitleView.setSelectedColor(activity.getResources().getColor(R.color.color_333333));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // Tapping a title moves the pager to that tab's page.
                        binding.viewPager.setCurrentItem(index);
                        // Reports the click to the analytics helper, matching the
                        // @SensorsDataInstrumented marker.
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setColors(activity.getResources().getColor(R.color.home_tab_indicator));
                indicator.setLineHeight(activity.getResources().getDimensionPixelSize(R.dimen.dimen_2dp));
                indicator.setLineWidth(activity.getResources().getDimensionPixelSize(R.dimen.dimen_60dp));
                return indicator;
            }
        });
        binding.lineIndicator.setNavigator(commonNavigator);
        // Binds the indicator to the pager only after the navigator has been set on it.
        ViewPagerHelper.bind(binding.lineIndicator, binding.viewPager);
    }

    /**
     * 设置标题栏
     */
    private void initToolBar() {
        binding.toolBar.setBackgroundColor(activity.getResources().getColor(R.color.white));
        binding.toolBar.setTitleTextColor(Color.BLACK);
        binding.toolBar.setNavigationIcon(R.drawable.ic_back_drak);
    }


    /**
     * Tabs are numbered from 1 here, unlike pager pages. Tab 1 refreshes the focus fragment, tab 2
     * the fans fragment, and any other value does nothing. position is passed through unchanged.
     */
    public void refresh(int tab, int position) {
        switch (tab) {
            case 1:
                fragmentFocus.refresh(position);
                break;
            case 2:
                fragmentFans.refresh(position);
                break;
        }
    }

    /**
     * 更新标题上得选择数目
     */
    public void refreshRightTitle() {
        if(null != binding && fragmentFocus != null && fragmentFans != null){
            // Each tab's count is added separately. With 3 selected in focus and 2 in fans, the
            // title reads CONFIRM followed by "(5)". A user selected in both tabs is counted
            // twice.
            int selectNum = fragmentFocus.getSelectNum() + fragmentFans.getSelectNum();
            binding.tvRightTitle.setText(CONFIRM + "(" + selectNum + ")");
        }
    }

    /**
     * 获取用户关注和粉丝列表
     */
    private void initData() {
        JSONObject jsonObject = new JSONObject();
        // Only the current user id is sent; one response carries both the focus and fans lists.
        jsonObject.put("uselessUserId", BaseConfig.getUserId());//uselessUserId为服务端的参数名
        // The request runs on the io scheduler, results arrive on the main thread, and the
        // subscription is tied to the activity lifecycle.
        HttpClient.getApi(MessageApi.class).getInviteUsers(jsonObject).subscribeOn(Schedulers.io())
                .compose(activity.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<InviteUsersModel>(activity) {
                    @Override
                    public void onNext2(@NonNull InviteUsersModel model) {
                        // The tab numbers 1 and 2 given to the fragments match the numbering that
                        // refresh switches on.
                        fragmentFocus.setData(model.userFocus, 1);
                        fragmentFans.setData(model.userFans, 2);
                    }

                    // No extra failure handling is done in this class.
                    @Override
                    public void onError2(@NonNull Throwable e) {

                    }
                });

    }

    /**
     * 设置群成员
     */
    public void setGroupUsers() {
        // Ids are added focus tab first, then fans tab, with no de-duplication. A user selected in
        // both tabs appears twice.
        List<Long> newGroupUser = new ArrayList<>();
        ObservableList<MInviteUserListVM> focusItems = fragmentFocus.getItemsData();
        if (focusItems != null && fragmentFocus.getItemsData().size() > 0) {
            for (int i = 0, count = fragmentFocus.getItemsData().size(); i < count; i++) {
                // Only selected rows count, and the current user's own id is left out.
                if (fragmentFocus.getItemsData().get(i).isSelect.get() && fragmentFocus.getItemsData().get(i).userId.get() != BaseConfig.getUserId()) {
                    newGroupUser.add(fragmentFocus.getItemsData().get(i).userId.get());
                }
            }
        }

        if (fragmentFans.getItemsData() != null && fragmentFans.getItemsData().size() > 0) {
            for (int i = 0, count = fragmentFans.getItemsData().size(); i < count; i++) {
                if (fragmentFans.getItemsData().get(i).isSelect.get() && fragmentFans.getItemsData().get(i).userId.get() != BaseConfig.getUserId()) {
                    newGroupUser.add(fragmentFans.getItemsData().get(i).userId.get());
                }
            }
        }
        // With nothing selected, no request is sent and the screen stays open.
        if (newGroupUser.size() == 0) {
            return;
        }

        JSONObject jsonObject = new JSONObject();
        // The payload carries the id list under "setJoinUsers" and the target group under
        // "groupId".
        jsonObject.put("setJoinUsers", newGroupUser);
        jsonObject.put("groupId", groupId);
        HttpClient.getApi(MessageApi.class).setGroupUsers(jsonObject).subscribeOn(Schedulers.io())
                .compose(activity.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CommonModel>(activity) {
                    @Override
                    public void onNext2(@NonNull CommonModel model) {
                        // Subscribers to this event reload group info so the new members show
                        // elsewhere.
                        EventBus.getDefault().post(new RefreshGroupInfoEvent());//刷新个人群组
                        UIUtils.toastMessage(INVITE_SUCCESS);
                        // The screen closes only after the server confirms; on failure it stays
                        // open.
                        activity.finish();
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {

                    }
                });


    }

    /**
     * Toast text shown after a successful invite.
     */
    private final String INVITE_SUCCESS = "邀请成功";

}
