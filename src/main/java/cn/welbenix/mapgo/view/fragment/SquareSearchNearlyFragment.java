/*
 * Lists nearby results for a search through SquareSearchNearlyVM, with the same scroll-driven
 * pausing of Glide requests as the other list fragments. Three EventBus events, for focus changes,
 * refresh data and delete, are passed to the view model on the main thread while the view exists.
 * Unlike SquareNearlyFragment, it has no FreshEvent handler and no public Refresh method.
 */
package cn.welbenix.mapgo.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.FragmentSquareSearchNearlyBinding;
import cn.welbenix.mapgo.event.MineNormalDeleteEvent;
import cn.welbenix.mapgo.event.OnFouceEvent;
import cn.welbenix.mapgo.event.PaoPaoRefreshEvent;
import cn.welbenix.mapgo.view.base.BaseFragment;
import cn.welbenix.mapgo.vm.fragment.SquareSearchNearlyVM;

import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SquareSearchNearlyFragment extends BaseFragment<FragmentSquareSearchNearlyBinding, SquareSearchNearlyVM> {
    public static SquareSearchNearlyFragment newInstance() {
        return new SquareSearchNearlyFragment();
    }

    @Override
    protected SquareSearchNearlyVM createViewModel() {
        return new SquareSearchNearlyVM(cvb,this);
    }

    @Override
    protected void afterOnCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Must stay paired with the unregister in onDestroyView, because EventBus rejects a second
        // registration of the same subscriber.
        EventBus.getDefault().register(this);
        ((FragmentSquareSearchNearlyBinding)cvb).recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // IDLE resumes image loading and both moving states pause it, so rows flung past
                // do not start loads.
                switch (newState){
                    case RecyclerView.SCROLL_STATE_IDLE:
                        Glide.with(SquareSearchNearlyFragment.this).resumeRequests();
                        break;

                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        Glide.with(SquareSearchNearlyFragment.this).pauseRequests();
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }
    /**
     * EventBus picks the overload by the class of the posted event, so each of the three handlers
     * sees only its own event type.
     */
    @Subscribe(threadMode= ThreadMode.MAIN)
    public void onEvent(OnFouceEvent event){
        viewModel.setOnFouce(event);
    }
    @Subscribe(threadMode= ThreadMode.MAIN)
    public void onEvent(PaoPaoRefreshEvent event){
        viewModel.refreshData(event);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MineNormalDeleteEvent event) {
        viewModel.onDelete(event);
    }
    /**
     * The subscription ends here, before a later afterOnCreateView registers again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_square_search_nearly;
    }

    @Override
    public String getStatName() {
        return "搜索附近动态";
    }
}
