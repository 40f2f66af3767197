/*
 * Search results for groups, with the list held in MSearchGroupFragmentVM. Outside code pushes
 * results through refresh. After the view is created the fragment subscribes to the default
 * EventBus and forwards each RefreshSearchGroupEvent to the view model on the main thread, until
 * afterDestroy unsubscribes.
 */
package cn.welbenix.mapgo.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.FragmentMSearchGroupBinding;
import cn.welbenix.mapgo.event.RefreshSearchGroupEvent;
import cn.welbenix.mapgo.model.message.SearchModel;
import cn.welbenix.mapgo.view.base.BaseFragment;
import cn.welbenix.mapgo.vm.fragment.MSearchGroupFragmentVM;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 搜索群fragment
 */
public class MSearchGroupFragment extends BaseFragment<FragmentMSearchGroupBinding, MSearchGroupFragmentVM> {
    private MSearchGroupFragmentVM vm;

    @Override
    public String getStatName() {
        return getResources().getString(R.string.search);
    }

    @Override
    protected MSearchGroupFragmentVM createViewModel() {
        vm = new MSearchGroupFragmentVM(this, cvb);
        return vm;
    }

    @Override
    protected void afterOnCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
    }


    /**
     * Results that arrive before createViewModel has run are dropped.
     */
    public void refresh(List<SearchModel.QueryGroup> list, boolean isfresh) {
        if (vm == null) {
            return;
        }
        vm.refresh(list, isfresh);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshSearchGroupEvent event) {
        // Delivered on the main thread and handed to eventRefreshData unchanged.
        vm.eventRefreshData(event);
    }

    @Override
    protected void afterDestroy() {
        super.afterDestroy();
        // Pairs with the register call in afterOnCreateView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_m_search_group;
    }
}
