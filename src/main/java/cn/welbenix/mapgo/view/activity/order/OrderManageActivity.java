/*
 * Shows a tabbed order list with two modes: type 0 lists placed orders in five tabs, and any other
 * type lists received orders in four tabs. The title list and fragment list are owned here and
 * shared by reference with OrderManagePagerAdapter, so switchType rebuilds both in place and then
 * notifies the adapter. The starting mode and a position come from the intent, and tapping the
 * right toolbar text switches to the other mode.
 */
package cn.welbenix.mapgo.view.activity.order;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.adapter.OrderManagePagerAdapter;
import cn.welbenix.mapgo.databinding.ActivityOrderManageBinding;
import cn.welbenix.mapgo.view.base.BaseLceToolbarActivity;
import cn.welbenix.mapgo.view.fragment.order.OrderFragment;
import cn.welbenix.mapgo.vm.activity.order.OrderManageVM;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 类描述:订单管理页面
 **/
public class OrderManageActivity extends BaseLceToolbarActivity<ActivityOrderManageBinding,OrderManageVM> {

    private int type;
    private int position;
    private TabLayout tabLayout;

    /**
     * These lists are handed to the adapter once and are only cleared and refilled afterwards;
     * assigning new lists would leave the adapter reading the old ones.
     */
    private List<String> states = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private OrderManagePagerAdapter adapter;

    @Override
    protected OrderManageVM createViewModel() {
        return new OrderManageVM();
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        type = intent.getIntExtra("extra_order_type", 0);
        position = intent.getIntExtra("extra_order_position", 0);
        adapter = new OrderManagePagerAdapter(getSupportFragmentManager(), states, fragments);
        cvb.viewPager.setSwipable(true);
        cvb.viewPager.setAdapter(adapter);
        // With at most five pages and a limit of 3, every page of the four-tab mode stays loaded,
        // and all five pages stay loaded when the middle tab is shown.
        cvb.viewPager.setOffscreenPageLimit(3);

        tabLayout = cvb.tabLayout;
        tabLayout.setupWithViewPager(cvb.viewPager);
        // The right text is hidden when the page opens in type 0 and shown otherwise; switchType
        // later changes only its text, color and listener.
        tvRight.setVisibility(type == 0 ? View.GONE : View.VISIBLE);
        switchType(type);
    }

    public int getType() {
        return type;
    }

    public int getPosition() {
        return position;
    }

    private void switchType(int type) {
        // The field is updated first so getType matches the mode being shown.
        this.type = type;
        if (type == 0) {
            setupToolbar("下单记录");
            tvRight.setText("接单记录");
            tvRight.setTextColor(Color.parseColor("#599AFF"));
            tvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    switchType(1);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // Titles and fragments are rebuilt in the same order so each title index matches its
            // fragment; this mode has five of each.
            states.clear();
            states.addAll(Arrays.asList("待付款", "待接单", "待完成", "已完成", "售后"));

            OrderFragment fragment0 = OrderFragment.newInstance(0);
            OrderFragment fragment1 = OrderFragment.newInstance(1);
            OrderFragment fragment2 = OrderFragment.newInstance(2);
            OrderFragment fragment3 = OrderFragment.newInstance(3);
            OrderFragment fragment4 = OrderFragment.newInstance(4);
            fragments.clear();
            fragments.add(fragment0);
            fragments.add(fragment1);
            fragments.add(fragment2);
            fragments.add(fragment3);
            fragments.add(fragment4);
        } else {
            setupToolbar("接单记录");
            tvRight.setTextColor(Color.parseColor("#599AFF"));
            tvRight.setText("下单记录");
            tvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    switchType(0);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            states.clear();
            states.addAll(Arrays.asList("待接单","待完成", "已完成", "待退款"));

            // This mode passes 0, 2, 3 and 4 to OrderFragment.newInstance and skips 1, so tab
            // index 1 here shows newInstance(2).
            OrderFragment fragment0 = OrderFragment.newInstance(0);
            OrderFragment fragment2 = OrderFragment.newInstance(2);
            OrderFragment fragment3 = OrderFragment.newInstance(3);
            OrderFragment fragment4 = OrderFragment.newInstance(4);
            fragments.clear();
            fragments.add(fragment0);
            fragments.add(fragment2);
            fragments.add(fragment3);
            fragments.add(fragment4);
        }
        // The pager only sees the refilled lists after this notification; it is then reset to the
        // first tab, so the position extra is not applied here.
        adapter.notifyDataSetChanged();
        cvb.viewPager.setCurrentItem(0);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_order_manage;
    }

    @Override
    public String getStatName() {
        return "订单管理";
    }
}
