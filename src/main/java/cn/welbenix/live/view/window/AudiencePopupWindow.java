/*
 * Shows a bottom popup with a pager of audience lists for a live room: an audience page always,
 * and a manager page only when the viewer is not a normal user. doInitView finds the views,
 * registers the window with the live activity on top of the stack and creates an empty fragment
 * list. The constructor then calls initFrag, which fills that list, builds the adapter and links
 * the tabs and the pager to each other. Tapping a tab moves the pager, and each page change
 * updates which tab is selected, so the two stay in step. An item click reported by either
 * fragment dismisses the popup.
 */
package cn.welbenix.live.view.window;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.view.base.BasePopupWindow;
import cn.welbenix.live.R;
import cn.welbenix.live.adapter.AudiencePagerAdapter;
import cn.welbenix.live.fragment.AudienceFragment;
import cn.welbenix.live.view.activity.LivePlayerActivity;
import cn.welbenix.live.view.activity.LivePrepareActivity;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class AudiencePopupWindow extends BasePopupWindow implements View.OnClickListener{
    TextView tvAudience,tvManager;
    ViewPager viewPager;
    View lineview;
    public void setOnClickListener(onClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
    public AudiencePopupWindow.onClickListener onClickListener;
    AudiencePagerAdapter pagerAdapter;
    List<Fragment> fragmentList;
    /**
     * When true, the manager tab and its divider are hidden and the pager holds only the audience
     * page; initFrag reads it, so the constructor must assign it before calling initFrag.
     */
    boolean isNormalUser;

    public AudiencePopupWindow(Context context, long roomId,boolean isNormalUser) {
        super(context);
        this.isNormalUser = isNormalUser;
        // initFrag expects viewPager, tvManager, lineview and fragmentList to be assigned already
        // by doInitView.
        initFrag(roomId);

    }
    private void initFrag(long roomId){
        // One listener instance is shared by both fragments, so an item click on either page
        // closes the whole popup.
        OnItemClick listener = new OnItemClick() {
            @Override
            public void onItemClick() {
                dismiss();
            }
        };
        // The two fragments differ only in their first argument, "0" or "1", which matches their
        // page index; the room id is passed as text, e.g. 42 becomes "42".
        AudienceFragment audienceFragment = AudienceFragment.newInstance("0",String.valueOf(roomId));
        AudienceFragment managerFragment = AudienceFragment.newInstance("1",String.valueOf(roomId));
        audienceFragment.setOnItemClick(listener);
        managerFragment.setOnItemClick(listener);
        fragmentList.add(audienceFragment);
        // The manager fragment is always created and given the listener, but it becomes page 1
        // only for non-normal users.
        if (!isNormalUser){
            fragmentList.add(managerFragment);
        }
        if(isNormalUser){
            tvManager.setVisibility(View.GONE);
            lineview.setVisibility(View.GONE);
        }else{
            tvManager.setVisibility(View.VISIBLE);
            lineview.setVisibility(View.VISIBLE);
            }
        // mContext must be an AppCompatActivity, because the adapter is built on its support
        // fragment manager.
        pagerAdapter = new AudiencePagerAdapter(((AppCompatActivity)mContext).getSupportFragmentManager(),fragmentList);
        viewPager.setAdapter(pagerAdapter);
        tvAudience.setOnClickListener(this);
        tvManager.setOnClickListener(this);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Case 1 can only happen when the manager page exists; there is no default, so any
                // other position leaves both tabs unchanged.
                switch (position){
                    case 0:
                        tvAudience.setSelected(true);
                        tvManager.setSelected(false);
                        break;
                    case 1:
                        tvAudience.setSelected(false);
                        tvManager.setSelected(true);
                }
            }
        });
    }

    @Override
    public int thisLayout() {
        return R.layout.pop_audience;
    }

    @Override
    public void doInitView() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        tvAudience = (TextView) view.findViewById(R.id.tv_audience);
        tvManager = (TextView) view.findViewById(R.id.tv_manager);
        lineview = view.findViewById(R.id.view_vLine);
        // The audience tab starts selected to match page 0, since the page listener reports only
        // later page changes.
        tvAudience.setSelected(true);
        // The popup is registered with whichever of the two live activities is on top, and the
        // pager is looked up only in those two cases.
        if(ActivityUtils.peek() instanceof LivePrepareActivity){
            ((LivePrepareActivity)ActivityUtils.peek()).setPopupWindow(this);
            viewPager = (ViewPager) view.findViewById(R.id.viewpager_audience);
        }else if (ActivityUtils.peek() instanceof LivePlayerActivity){
            ((LivePlayerActivity)ActivityUtils.peek()).setPopupWindow(this);
            viewPager = (ViewPager) view.findViewById(R.id.viewpager_audience);
        }
        fragmentList = new ArrayList<>();
    }

    @Override
    public void doInitData() {
        setAnimationStyle(R.style.PopupWindowBottomAnimation);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_audience) {
            viewPager.setCurrentItem(0);
        } else if (id == R.id.tv_manager) {
            viewPager.setCurrentItem(1);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    public interface onClickListener{
        void onClick();
    }

    public interface OnItemClick{
        void onItemClick();
    }
}
