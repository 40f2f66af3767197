/*
 * Shows a screen driven by a MapgoLocationPresenter, with a bottom panel set 84dp down on setup
 * and animated up to 0 over 300 ms. Setup sets the bubble manager position to 0, registers on
 * EventBus and posts two container events. On the main thread it listens for container events of
 * type 24, whose MapgoGeoModel payload goes to both the presenter and MapgoBubbleManager.
 * showMoodFragment then opens a MapgoMoodFragment seeded with whatever geo model the bubble
 * manager holds at that moment.
 */
package cn.welbenix.mapgo.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.welbenix.base.presenter.BasePresenter;
import cn.welbenix.base.utils.DensityUtil;
import cn.welbenix.base.utils.LogUtils;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.component.map.MapgoBubbleManager;
import cn.welbenix.mapgo.event.MapgoContainerEvent;
import cn.welbenix.mapgo.databinding.MapgoLocationBinding;
import cn.welbenix.mapgo.presenter.fragment.MapgoLocationPresenter;
import cn.welbenix.mapgo.model.MapgoGeoModel;
import cn.welbenix.mapgo.view.base.BaseFragment;

import me.yokeyword.fragmentation.anim.DefaultNoAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MapgoLocationFragment extends BaseFragment {

    @Override
    protected BasePresenter onCreatePresenter() {
        return createPresenter();
    }

    public static MapgoLocationFragment newInstance() {
        return new MapgoLocationFragment();
    }

    @Override
    public String getPageName() {
        return "冒个泡:选择目的地";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mapgo_location;
    }

    protected MapgoLocationPresenter createPresenter() {
        return new MapgoLocationPresenter((MapgoLocationBinding) dataBinding,this);
    }


    /**
     * DefaultNoAnimator turns off the transition animations for this fragment.
     */
    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultNoAnimator();
    }

    @Override
    protected void initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Position 0 here; MapgoMoodFragment sets 1 and MapgoInfoFragment sets 2 on their setup.
        MapgoBubbleManager.getInstance().setPosition(0);
        EventBus.getDefault().register(this);

        ((MapgoLocationBinding) dataBinding).bottomPanel.setTranslationY(DensityUtil.dip2px(84.0F));
        ((MapgoLocationBinding) dataBinding).bottomPanel.animate().translationY(0).setDuration(300).start();

        // MapgoMoodFragment posts these same two events from its onDestroyView.
        EventBus.getDefault().post(new MapgoContainerEvent(8));
        EventBus.getDefault().post(new MapgoContainerEvent(20, 0));
    }

    /**
     * Runs on the main thread. Only type 24 is handled, and its object is read as a MapgoGeoModel
     * for both the log line and the update.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MapgoContainerEvent event) {
        switch (event.getType()) {
            case 24:
                LogUtils.log("yf", "location onEvent, get aoiName == " + ((MapgoGeoModel) event.getObject()).getPoi());
                MapgoGeoModel geoModel = (MapgoGeoModel) event.getObject();
                if (basePresenter != null) {
                    ((MapgoLocationPresenter) basePresenter).updateGeoModel(geoModel);
                }
                // showMoodFragment reads this bubble manager copy, so it is set even when the
                // presenter is null.
                MapgoBubbleManager.getInstance().setGeoModel(geoModel);
                break;
        }
    }

    public void showMoodFragment() {
        // A fragment already found under this tag is reused as it is, so it keeps its earlier
        // arguments and does not get the current geo model.
        Fragment fragment = getFragmentManager().findFragmentByTag("MapgoMoodFragment");
        if (fragment == null) {
            fragment = MapgoMoodFragment.newInstance(MapgoBubbleManager.getInstance().getGeoModel());
        }
        start((me.yokeyword.fragmentation.ISupportFragment) fragment);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
