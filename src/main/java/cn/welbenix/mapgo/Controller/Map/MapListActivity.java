/*
 * Shows three list pages (video, people, dynamic) in a ViewPager bound to a TabLayout and keeps
 * mapTag in step with the selected page. initViews builds the adapter over an empty fragment list
 * and reads two corner points and the starting tag from the intent. initData then fills that list,
 * picks the page for the tag and may start a nearby query. On close, on the map button or on back,
 * the current tag is written to MapActivity.mode and a "tag" event is posted.
 */
package cn.welbenix.mapgo.Controller.Map;

import android.content.Intent;
import android.content.res.Resources;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.welbenix.mapgo.view.base.BaseActivity;
import cn.welbenix.mapgo.view.base.BaseFragment;
import cn.welbenix.mapgo.Controller.adapter.MapPagerAdapter;
import cn.welbenix.mapgo.Dao.api.BubbleDao;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.model.LoginResponse;
import cn.welbenix.mapgo.store.SearchStore;
import cn.welbenix.mapgo.util.DialogFactory;
import cn.welbenix.mapgo.util.DialogUtil;
import cn.welbenix.mapgo.util.EventBusHelper;

import com.amap.api.maps.model.LatLng;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MapListActivity extends BaseActivity<android.databinding.ViewDataBinding, cn.welbenix.base.vm.BaseVM>
{
    private ImageView closeButton;
    private ImageView mapButton;
    private TabLayout tabLayout;
    private ViewPager viewPager;

    /**
     * Tab margins in pixels, converted from the 20 dp that initViews passes.
     */
    private int tabLeftMarginPx;
    private int tabRightMarginPx;
    /**
     * Titles in page order: index 0 is video, 1 is people, 2 is dynamic.
     */
    public static final String[] TAB_TITLES = new String[]{"视频", "人", "动态"};
    private MapPagerAdapter pagerAdapter;
    private List<BaseFragment> fragments = new ArrayList<>();
    private List<String> tabTitles = Arrays.asList(TAB_TITLES);
    private VideoListFragment videoFragment;
    private PeopleListFragment peopleFragment;
    private DynamicListFragment dynamicFragment;

    private SearchStore dataStore = new SearchStore();
    private List<LoginResponse> items = new ArrayList<>();
    private LatLng startPoint;
    private LatLng endPoint;
    private LatLng[] points;
    /**
     * Page code shared with MapActivity.mode: 2 is the video page, 1 people and 3 dynamic; it
     * defaults to 2 when the intent has no tag.
     */
    private int mapTag;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_maplist;
    }

    @Override
    protected void initViews() {
        closeButton = findView(R.id.close);
        mapButton = findView(R.id.map_img);
        tabLayout = findView(R.id.tl_nearby);
        viewPager = findView(R.id.vp_nearby);
        closeButton.setOnClickListener(this::onCloseClick);
        mapButton.setOnClickListener(this::onMapClick);
        // 初始化viewpager
        pagerAdapter = new MapPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(pagerAdapter);
        //tabLayout绑定viewpager可以点击也可以拖动
        tabLayout.setTabMode(1);
        tabLayout.addTab(tabLayout.newTab().setText(tabTitles.get(0)));
        tabLayout.addTab(tabLayout.newTab().setText(tabTitles.get(1)));
        tabLayout.addTab(tabLayout.newTab().setText(tabTitles.get(2)));
        // setupWithViewPager rebuilds the tabs from the adapter's titles, so the three tabs added
        // above are replaced.
        tabLayout.setupWithViewPager(viewPager);
        // Posted so the tab views exist before their margins are changed.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                setTabIndicatorMargins(tabLayout, 20, 20);
            }
        });
        Intent i = getIntent();
        // lat0/lng0 and lat1/lng1 default to 0 and become the two points sent to the nearby query.
        startPoint = new LatLng(i.getDoubleExtra("lat0", 0), i.getDoubleExtra("lng0", 0));
        endPoint = new LatLng(i.getDoubleExtra("lat1", 0), i.getDoubleExtra("lng1", 0));
        mapTag = i.getIntExtra("tag", 2);
    }

    void onMapClick(View e) {
        MapActivity.mode = mapTag;
        EventBusHelper.post("tag");
        finish();
    }

    void onCloseClick(View x) {
        MapActivity.mode = mapTag;
        EventBusHelper.post("tag");
        finish();
    }

    @Override
    protected void initData() {
        createFragments();//创建3个Fragment
        // Page 1 is set first; tag 2 then moves to page 0 and tag 3 to page 2, while any other
        // tag, including 1, stays on page 1.
        viewPager.setCurrentItem(1);
        if (mapTag == 1) {
            viewPager.setCurrentItem(1);
        } else if (mapTag == 2) {
            viewPager.setCurrentItem(0);

        } else if (mapTag == 3) {
            viewPager.setCurrentItem(2);

        }
        // A limit of 3 keeps every page alive, so switching tabs does not recreate the fragments.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Reverse of the mapping in initData: page 0 gives tag 2, page 1 gives tag 1, page
                // 2 gives tag 3.
                if (i == 0) {
                    mapTag = 2;
                } else if (i == 1) {
                    mapTag = 1;
                } else if (i == 2) {
                    mapTag = 3;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        loadNearbyData();
    }

    /**
     * Queries only when each of the three static lists in SearchStore holds at most one item,
     * showing a loading dialog until the query's callback dismisses it; otherwise any dialog is
     * dismissed at once.
     */
    public void loadNearbyData() {
        if (SearchStore.videoList.size() <= 1 && SearchStore.userList.size() <= 1
                && SearchStore.dynamicList.size() <= 1) {
            DialogUtil.show(DialogFactory.create(MapListActivity.this, ""));
            LatLng[] from = new LatLng[]{startPoint, endPoint};
            BubbleDao.queryNearby(dataStore, 1, from, e -> {
                DialogUtil.dismiss();
            });
        } else {
            DialogUtil.dismiss();
        }
    }

    private void createFragments() {
        videoFragment = new VideoListFragment();
        peopleFragment = new PeopleListFragment();
        dynamicFragment = new DynamicListFragment();
        // The order of fragments (video, people, dynamic) must match the tab title order and the
        // page mapping in setupPager.
        fragments.add(videoFragment);
        fragments.add(peopleFragment);
        fragments.add(dynamicFragment);
        // The adapter was built over this same list in initViews, so notifying it shows the three
        // pages.
        pagerAdapter.notifyDataSetChanged();
    }

    /**
     * Reads the TabLayout's private mTabStrip by reflection and gives each tab view zero padding,
     * wrap-content width and the given left and right margins. The dp values go through TypedValue
     * with the system display metrics; for example, 20 dp at density 2.0 becomes 40 px.
     */
    public void setTabIndicatorMargins(final TabLayout tabLayout, int leftMargin, int rightMargin) {
        Class<?> tabLayoutClass = tabLayout.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayoutClass.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        tabStrip.setAccessible(true);
        LinearLayout layout = null;
        try {
            layout = (LinearLayout) tabStrip.get(tabLayout);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        //dp转px
        tabLeftMarginPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftMargin, Resources.getSystem().getDisplayMetrics());
        tabRightMarginPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightMargin, Resources.getSystem().getDisplayMetrics());
        for (int i = 0; i < layout.getChildCount(); i++) {
            View tabView = layout.getChildAt(i);
            tabView.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            params.leftMargin = tabLeftMarginPx;
            params.rightMargin = tabRightMarginPx;
            tabView.setLayoutParams(params);
            tabView.invalidate();
        }
    }

    /**
     * Stops the pager from intercepting during a move that reaches the activity and allows it
     * again on cancel; returning false leaves the event unconsumed.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                viewPager.requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_CANCEL:
                viewPager.requestDisallowInterceptTouchEvent(false);
                break;
        }
        return false;
    }


    /**
     * Back stores the tag and posts the event like the close buttons, then passes the key on to
     * the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            MapActivity.mode = mapTag;
            EventBusHelper.post("tag");
        }
        return super.onKeyDown(keyCode, event);
    }
}
