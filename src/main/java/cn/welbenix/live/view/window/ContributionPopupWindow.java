/*
 * Shows a bottom popup with a three-page contribution ranking for a live room, three tab labels
 * and a back button. doInitView finds the views and registers the window with the live activity on
 * top of the stack. The constructor then calls initFragment to build the pages and the pager
 * listener. Tapping a tab sets the pager page, each page change calls setSelected to highlight the
 * matching tab, and the back button dismisses the popup.
 */
package cn.welbenix.live.view.window;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.view.base.BasePopupWindow;
import cn.welbenix.live.R;
import cn.welbenix.live.adapter.AudiencePagerAdapter;
import cn.welbenix.live.fragment.ContributionFragment;
import cn.welbenix.live.view.activity.LivePlayerActivity;
import cn.welbenix.live.view.activity.LivePrepareActivity;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class ContributionPopupWindow extends BasePopupWindow implements View.OnClickListener {

    ViewPager viewPager;
    ImageView viBack;
    List<Fragment> fragmentList;
    TextView tvRoom, tvSeven, tvThirty;

    public ContributionPopupWindow(Context context, long roomId) {
        super(context);
        // initFragment expects viewPager and the three tabs to be assigned already by doInitView.
        initFragment(roomId);
    }

    @Override
    public int thisLayout() {
        return R.layout.pop_contribution_rank;
    }

    @Override
    public void doInitView() {
        viBack = (ImageView) view.findViewById(R.id.iv_back);
        viBack.setOnClickListener(this);
        tvRoom = (TextView) view.findViewById(R.id.tv_contributuon_thisroom);
        tvSeven = (TextView) view.findViewById(R.id.tv_contributuon_sevendays);
        tvThirty = (TextView) view.findViewById(R.id.tv_contributuon_thirty);
        tvRoom.setOnClickListener(this);
        tvSeven.setOnClickListener(this);
        tvThirty.setOnClickListener(this);
        // The popup is registered with whichever of the two live activities is on top, and the
        // pager is looked up only in those two cases.
        if (ActivityUtils.peek() instanceof LivePrepareActivity) {
            ((LivePrepareActivity) ActivityUtils.peek()).setPopupWindow(this);
            viewPager = (ViewPager) view.findViewById(R.id.viewpager_contribution);
        } else if (ActivityUtils.peek() instanceof LivePlayerActivity) {
            ((LivePlayerActivity) ActivityUtils.peek()).setPopupWindow(this);
            viewPager = (ViewPager) view.findViewById(R.id.viewpager_contribution);
        }
    }

    @Override
    public void doInitData() {
        setAnimationStyle(R.style.PopupWindowBottomAnimation);
    }

    private void initFragment(long roomId) {
        fragmentList = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            // Each page gets its index as text ("0", "1" or "2") and the room id as text, e.g. 42
            // becomes "42".
            ContributionFragment fragment = ContributionFragment.newInstance(String.valueOf(i), String.valueOf(roomId));
            fragmentList.add(fragment);
        }
        // The audience adapter is reused here; mContext must be an AppCompatActivity for its
        // support fragment manager.
        AudiencePagerAdapter adapter = new AudiencePagerAdapter(((AppCompatActivity) mContext).getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(adapter);
        // A limit of 2 keeps both neighbours of the current page, and with three pages that keeps
        // all of them alive, so switching tabs doesn't rebuild a page.
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                setSelected(position);
            }
        });
        // The first tab is highlighted directly, since the listener reports only later page
        // changes.
        setSelected(0);
    }


    /**
     * Exactly one of the three tabs is selected for positions 0 to 2; any other position leaves
     * the tabs as they are.
     */
    private void setSelected(int position) {
        switch (position) {
            case 0:
                tvRoom.setSelected(true);
                tvSeven.setSelected(false);
                tvThirty.setSelected(false);
                break;
            case 1:
                tvRoom.setSelected(false);
                tvSeven.setSelected(true);
                tvThirty.setSelected(false);
                break;
            case 2:
                tvRoom.setSelected(false);
                tvSeven.setSelected(false);
                tvThirty.setSelected(true);
                break;
            default:
                break;
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            dismiss();
        } else if (id == R.id.tv_contributuon_thisroom) {
            viewPager.setCurrentItem(0);
        } else if (id == R.id.tv_contributuon_sevendays) {
            viewPager.setCurrentItem(1);
        } else if (id == R.id.tv_contributuon_thirty) {
            viewPager.setCurrentItem(2);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
