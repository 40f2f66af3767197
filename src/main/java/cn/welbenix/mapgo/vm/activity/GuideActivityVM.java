/*
 * Runs the first-launch guide: three fixed images, each shown on its own inflated page in a
 * ViewPager. Once the last page is selected, its join button opens login/registration and closes
 * the guide.
 */
package cn.welbenix.mapgo.vm.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.adapter.MapgoStepPagerAdapter;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.databinding.ActivityGuideBinding;
import cn.welbenix.mapgo.view.activity.GuideActivity;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class GuideActivityVM extends BaseVM {

    private GuideActivity activity;
    private ActivityGuideBinding binding;
    /**
     * Drawable ids in display order; also used for the page count when detecting the last page.
     */
    private List<Integer> listOfSrc = new ArrayList<>();
    /**
     * One inflated view_guide page per drawable, kept in the same order and given to the adapter.
     */
    private List<View> listOfView = new ArrayList<>();
    private MapgoStepPagerAdapter adapter;

    public GuideActivityVM(GuideActivity context, ActivityGuideBinding binding) {
        activity = context;
        this.binding = binding;
        init();
    }

    /**
     * 引导页初始化
     * */
    private void init() {
        listOfSrc.add(R.drawable.ic_guide_1);
        listOfSrc.add(R.drawable.ic_guide_2);
        listOfSrc.add(R.drawable.ic_guide_3);

        for (int i = 0; i < listOfSrc.size(); i++) {
            // Each page is inflated with no parent, since the pager adapter attaches it.
            View v = View.inflate(activity, R.layout.view_guide, null);

            ImageView iv = (ImageView) v.findViewById(R.id.iv_guide);
            ImageLoader.loadImage(iv, listOfSrc.get(i));
            listOfView.add(v);
        }
        adapter = new MapgoStepPagerAdapter(listOfView);
        binding.vpGuide.setAdapter(adapter);
        binding.vpGuide.setCurrentItem(0);
        binding.vpGuide.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int position) {
                // Guards against an empty guide, where the last index would be -1.
                if (listOfSrc.size() == 0)
                    return;
                // The join button's listener is attached only when the last page is selected, so
                // it does nothing until the user swipes there. It is set again on every later
                // selection of that page.
                if (position == listOfSrc.size() - 1) {
                    Button btn_join = (Button) listOfView.get(listOfSrc.size() - 1).findViewById(R.id.tv_join);
                    btn_join.setOnClickListener((view) -> {
                        // Opens login/registration, finishes the guide so Back doesn't return to
                        // it, and reports the click to Sensors analytics.
                        Navigation.startLoginRegister();
                        activity.finish();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    });
                }
            }
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void detach() {

        super.detach();
    }

}
