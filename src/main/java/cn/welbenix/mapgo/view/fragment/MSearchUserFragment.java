/*
 * Search results for users on the message screen, with the list held in MSearchUserFragmentVM.
 * Outside code pushes results, the refresh flag and the search keyword through refresh. After the
 * view is created the fragment subscribes to the default EventBus and forwards each
 * RefreshSearchUserEvent to the view model on the main thread, until afterDestroy unsubscribes.
 */
package cn.welbenix.mapgo.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.FragmentMSearchUserBinding;
import cn.welbenix.mapgo.event.RefreshSearchUserEvent;
import cn.welbenix.mapgo.model.message.SearchModel;
import cn.welbenix.mapgo.view.base.BaseFragment;
import cn.welbenix.mapgo.vm.fragment.MSearchUserFragmentVM;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 消息-搜索用户
 */
public class MSearchUserFragment extends BaseFragment<FragmentMSearchUserBinding, MSearchUserFragmentVM> {

    private MSearchUserFragmentVM mSearchUserFragmentVM;

    @Override
    public String getStatName() {
        return getResources().getString(R.string.search);
    }

    @Override
    protected MSearchUserFragmentVM createViewModel() {
        mSearchUserFragmentVM = new MSearchUserFragmentVM(this, cvb);
        return mSearchUserFragmentVM;
    }

    @Override
    protected void afterOnCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
    }

    /**
     * There is no null check, so this must be called after createViewModel has set
     * mSearchUserFragmentVM. The keyword is passed along with the results.
     */
    public void refresh(List<SearchModel.QueryUserVo> list, boolean isRefresh, String keyword) {
        mSearchUserFragmentVM.refresh(list, isRefresh, keyword);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshSearchUserEvent event) {
        // Delivered on the main thread and handed to eventRefreshData unchanged.
        mSearchUserFragmentVM.eventRefreshData(event);
    }

    @Override
    protected void afterDestroy() {
        super.afterDestroy();
        // Pairs with the register call in afterOnCreateView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_m_search_user;
    }
}
