/*
 * Bottom popup with a one-page view pager that shows the weekly present ranking fragment, plus a
 * rule icon that opens a web page. doInitView registers the popup with the top activity when that
 * activity is a LivePrepareActivity or a LivePlayerActivity. It then builds the pager with the
 * support fragment manager of mContext, which must therefore be an AppCompatActivity.
 */
package cn.welbenix.live.view.window;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.welbenix.base.network.HttpConstant;
import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.view.base.BasePopupWindow;
import cn.welbenix.live.NavigationUtils;
import cn.welbenix.live.R;
import cn.welbenix.live.adapter.AudiencePagerAdapter;
import cn.welbenix.live.fragment.LiveWeekPresentFragment;
import cn.welbenix.live.view.activity.LivePlayerActivity;
import cn.welbenix.live.view.activity.LivePrepareActivity;

import com.alibaba.fastjson.JSONObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class LiveWeekPresentWindow extends BasePopupWindow {
    private List<Fragment> fragmentList;
    private LiveWeekPresentFragment fragment;
    private long roomId;

    public LiveWeekPresentWindow(Context context) {
        super(context);
        getWeekPresentRankData();
    }

    @Override
    public void doInitData() {

    }

    @Override
    public int thisLayout() {
        return R.layout.pop_live_weekpresent;
    }

    @Override
    public void doInitView() {
        // Size and animation are set here rather than in doInitData, which is left empty.
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.PopupWindowBottomAnimation);
        fragmentList = new ArrayList<>();
        // Only these two activity types are given a reference to the popup; any other top activity
        // is not told about it.
        if (ActivityUtils.peek() instanceof LivePrepareActivity) {
            ((LivePrepareActivity) ActivityUtils.peek()).setPopupWindow(LiveWeekPresentWindow.this);
        } else if (ActivityUtils.peek() instanceof LivePlayerActivity) {
            ((LivePlayerActivity) ActivityUtils.peek()).setPopupWindow(LiveWeekPresentWindow.this);
        }
        fragmentList.add(new LiveWeekPresentFragment());
        ViewPager viewpager_weekpresent = (ViewPager) view.findViewById(R.id.viewpager_weekpresent);
        // The pager's fragments belong to the activity's fragment manager, not a child manager, so
        // they live on that activity.
        viewpager_weekpresent.setAdapter(new AudiencePagerAdapter(((AppCompatActivity) mContext).getSupportFragmentManager(), fragmentList));
        ImageView iv_week_present_rule = (ImageView) view.findViewById(R.id.iv_week_present_rule);
        iv_week_present_rule.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // The rule page address is the web base URL with "week_start" appended.
                NavigationUtils.startWeb(HttpConstant.API_URL_WEB + "week_start", "");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private void getWeekPresentRankData() {
        JSONObject param = new JSONObject();
        param.put("", roomId);
    }

    /**
     * Drops the fragment reference once the popup has closed.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        fragment = null;
    }
}
