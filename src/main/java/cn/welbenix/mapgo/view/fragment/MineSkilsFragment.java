/*
 * Skills grid fragment, marked deprecated, that must be hosted by an OthersInfoActivity.
 * createViewModel casts the host activity and passes it, the binding and the fragment to
 * MineSkilsVM. After the view is created the list is laid out as a two-column vertical staggered
 * grid, and the fragment subscribes to SkillDeleteEvent, which it passes to the view model's
 * deleteItem. EventBus registration lasts from the first view creation until onDestroy.
 */
package cn.welbenix.mapgo.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.welbenix.base.ui.GridSpaceItemDecoration;
import cn.welbenix.base.view.base.ComBaseFragment;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.FragmentMineSkilsBinding;
import cn.welbenix.mapgo.event.SkillDeleteEvent;
import cn.welbenix.mapgo.view.activity.OthersInfoActivity;
import cn.welbenix.mapgo.vm.fragment.MineSkilsVM;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc: 技能Fragment---废弃啦----废弃啦----废弃啦啦啦啦啦啦啦啦啦啦啦啦
 * @deprecated
 */

@Deprecated
public class MineSkilsFragment extends ComBaseFragment<FragmentMineSkilsBinding, MineSkilsVM> {

    private OthersInfoActivity mOthersInfoActivity; //他人信息的Activty

    public static MineSkilsFragment newInstance() {
        return new MineSkilsFragment();
    }

    @Override
    protected MineSkilsVM createViewModel() {
        // The cast throws ClassCastException if any other activity hosts this fragment.
        mOthersInfoActivity = (OthersInfoActivity) getActivity();
        return new MineSkilsVM(mOthersInfoActivity, cvb,this);
    }

    @Override
    protected void afterOnCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registration here is matched by unregistration only in onDestroy, so a recreated view
        // registers only if the fragment is not already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // With GAP_HANDLING_NONE the layout manager doesn't rearrange items to close gaps by
        // itself; the scroll listener below does that work.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);


        cvb.recyclerView.addItemDecoration(new GridSpaceItemDecoration(2, 4, false));
        cvb.recyclerView.setLayoutManager(staggeredGridLayoutManager);
        cvb.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Spans are reassigned on every scroll state change, such as dragging to idle, so
                // items that moved columns don't leave gaps in the two-column grid.
                staggeredGridLayoutManager.invalidateSpanAssignments();

            }
        });

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_mine_skils;
    }

    @Override
    public String getStatName() {
        return "技能fragment";
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SkillDeleteEvent event) {
        // The whole event goes to the view model, which decides which item to remove.
        viewModel.deleteItem(event);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded registration in afterOnCreateView; both are tied to the
        // fragment's life, not to its view.
        EventBus.getDefault().unregister(this);
    }
}
