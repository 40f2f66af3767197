/*
 * Shows a bottom popup with a ViewPager of RadioWatchFragment pages for one room. The audience
 * page is always present, and a second manager page is added only when isAnchor is true.
 * doInitView binds the tab views and the pager and creates fragmentList. initFrag, run from the
 * constructor after super, needs those fields already set; it fills the list, sets the adapter and
 * wires the tabs. Tab selection and the current page follow each other both ways, and tapping an
 * item in either fragment dismisses the popup.
 */
package cn.welbenix.mapgo.widgets.popup;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.view.base.BasePopupWindow;
import cn.welbenix.live.adapter.AudiencePagerAdapter;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.view.activity.chatroom.ChatRoomActivity;
import cn.welbenix.mapgo.view.activity.radio.RadioRoomChatActivity;
import cn.welbenix.mapgo.view.fragment.radio.RadioWatchFragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class RadioWatchPopWindow extends BasePopupWindow implements View.OnClickListener {

    TextView tvAudience;
    TextView tvManager;
    View lineview;
    ViewPager viewPager;
    AudiencePagerAdapter pagerAdapter;
    /**
     * Created in doInitView rather than here, so it must exist before initFrag adds to it. A
     * fragment's index in this list is its pager position: 0 is audience and 1 is manager.
     */
    List<Fragment> fragmentList; //Fragment列表
    public onClickListener onClickListener;
    boolean isAnchor;

    public void setOnClickListener(onClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface onClickListener {
        void onClick();
    }

    /**
     * isAnchor is stored before initFrag because initFrag reads it to decide the page count and
     * whether the manager tab shows. passBack reaches both fragments as a string.
     */
    public RadioWatchPopWindow(Context context, long passBack, boolean isAnchor) {
        super(context);
        this.isAnchor = isAnchor;
        initFrag(passBack);
    }

    private void initFrag(long passBack) {
        // One listener is shared by both fragments, so an item tap in either page closes the
        // popup.
        OnItemClick onItemClick = new OnItemClick() {
            @Override
            public void onItemClick() {
                dismiss();
            }
        };
        RadioWatchFragment audienceFragment = RadioWatchFragment.newInstance("0", String.valueOf(passBack));
        // The manager fragment is built for every caller, but only the anchor case adds it, so a
        // non-anchor pager holds a single page.
        RadioWatchFragment managerFragment = RadioWatchFragment.newInstance("1", String.valueOf(passBack));
        audienceFragment.setOnItemClick(onItemClick);
        managerFragment.setOnItemClick(onItemClick);
        fragmentList.add(audienceFragment);
        if (isAnchor) {
            fragmentList.add(managerFragment);
        }
        // Hiding the manager tab and its divider keeps the visible tabs in line with the number of
        // pages.
        if (!isAnchor) {
            tvManager.setVisibility(View.GONE);
            lineview.setVisibility(View.GONE);
        }else{
            tvManager.setVisibility(View.VISIBLE);
            lineview.setVisibility(View.VISIBLE);
        }

        // mContext must be an AppCompatActivity or this cast throws. The fragments are hosted by
        // that activity's support FragmentManager.
        pagerAdapter = new AudiencePagerAdapter(((AppCompatActivity) mContext).getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(pagerAdapter);
        tvAudience.setOnClickListener(RadioWatchPopWindow.this);
        tvManager.setOnClickListener(RadioWatchPopWindow.this);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Mirrors the page into tab state. For example, swiping to position 1 selects
                // tvManager and clears tvAudience.
                switch (position) {
                    case 0:
                        tvAudience.setSelected(true);
                        tvManager.setSelected(false);
                        break;
                    case 1:
                        tvAudience.setSelected(false);
                        tvManager.setSelected(true);
                        break;
                }
            }
        });
    }

    @Override
    public void doInitView() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        tvAudience = view.findViewById(R.id.tv_audience);
        tvManager = view.findViewById(R.id.tv_manager);
        lineview = view.findViewById(R.id.view_vLine);
        // The audience tab starts selected to match page 0.
        tvAudience.setSelected(true);
        // viewPager is bound only when the top activity is RadioRoomChatActivity or
        // ChatRoomActivity. Either branch also hands this popup to that activity.
        if (ActivityUtils.peek() instanceof RadioRoomChatActivity) {
            ((RadioRoomChatActivity) ActivityUtils.peek()).setPopupWindow(this);
            viewPager = view.findViewById(R.id.viewpager_radio_watch);
        } else if (ActivityUtils.peek() instanceof ChatRoomActivity) {
            ((ChatRoomActivity) ActivityUtils.peek()).setPopupWindow(this);
            viewPager = view.findViewById(R.id.viewpager_radio_watch);
        }
        fragmentList = new ArrayList<>();
    }

    @Override
    public void doInitData() {
        setAnimationStyle(R.style.PopupWindowBottomAnimation);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tv_audience:
                // Tab taps only move the pager; the page-change listener then updates which tab is
                // selected.
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_manager:
                viewPager.setCurrentItem(1);
                break;

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public int thisLayout() {
        return R.layout.pop_radio_watch;
    }

    public interface OnItemClick {
        void onItemClick();
    }
}
