/*
 * Drawer fragment for filtering that creates its view model and passes refresh signals from the
 * EventBus on to it. It registers on the default EventBus once its view is built and unregisters
 * in onDestroyView, so events reach it only while a view exists. RefreshEvent objects are routed
 * by type: 10 asks the view model to reload, and 11 carries a TechFilterModel that becomes the new
 * filter. Events of any other type are ignored.
 */
package cn.welbenix.mapgo.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.welbenix.base.utils.L;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.FragmentMapgoFilterDrawerBinding;
import cn.welbenix.mapgo.event.RefreshEvent;
import cn.welbenix.mapgo.model.TechFilterModel;
import cn.welbenix.mapgo.view.base.BaseFragment;
import cn.welbenix.mapgo.vm.fragment.MapgoFilterDrawerFragmentVM;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * MapgoFilterDrawerFragment 是 抽屉的 fragment
 */

public class MapgoFilterDrawerFragment extends BaseFragment<FragmentMapgoFilterDrawerBinding, MapgoFilterDrawerFragmentVM> {

    public static MapgoFilterDrawerFragment newInstance() {
        return new MapgoFilterDrawerFragment();
    }


    @Override
    protected MapgoFilterDrawerFragmentVM createViewModel() {
        // The view model receives the fragment itself and cvb, the binding held by the base class.
        return new MapgoFilterDrawerFragmentVM(this, cvb);
    }

    @Override
    protected void afterOnCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Matched by the unregister call in onDestroyView, so each built view registers once and
        // stops receiving events when it is torn down.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_mapgo_filter_drawer;
    }

    @Override
    public String getStatName() {
        return "泡多多筛选";
    }

    @Override
    public void onSupportVisible() {
        L.d("lisi", "onSupportVisible");
    }


    /**
     * 刷新
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        // Type 10 carries no payload and only triggers a reload.
        if (event.getType() == 10) {
            viewModel.onRefresh();
        }

        // 类型 11：携带技能筛选条件
        if(event.getType() == 11){
            Object o = event.getObject();
            TechFilterModel model = null;
            // Only a TechFilterModel payload passes; a null or any other object leaves model null,
            // and the event is dropped without touching the filter.
            if(o != null && (o instanceof TechFilterModel)){
                model = (TechFilterModel)o;
            }
            if(model != null){
                viewModel.updateFilter(model);
            }

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here, after the base teardown, mirrors registration in afterOnCreateView.
        EventBus.getDefault().unregister(this);
    }
}
