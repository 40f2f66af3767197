/*
 * Shows a list screen driven by a MomentPresenter, kept in a typed field and also returned to the
 * base class. On setup it registers on EventBus and adds a RecyclerView scroll listener. That
 * listener pauses the Glide requests tied to this fragment while the list is dragged or settling,
 * and resumes them when it stops. Four main-thread subscribers pass focus, refresh, PaoPaoRefresh
 * and dynamic-delete events to the presenter. Registration ends in onDestroyView, so events are
 * only handled while a view exists.
 */
package cn.welbenix.mapgo.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.welbenix.base.presenter.BasePresenter;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.event.FreshEvent;
import cn.welbenix.mapgo.event.MineDymicDeleteEvent;
import cn.welbenix.mapgo.event.OnFouceEvent;
import cn.welbenix.mapgo.event.PaoPaoRefreshEvent;
import cn.welbenix.mapgo.databinding.MomentBinding;
import cn.welbenix.mapgo.presenter.fragment.MomentPresenter;
import cn.welbenix.mapgo.view.base.BaseFragment;

import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MomentFragment extends BaseFragment {

    private MomentPresenter presenter;

    @Override
    protected BasePresenter onCreatePresenter() {
        return createPresenter();
    }

    public static MomentFragment newInstance() {
        return new MomentFragment();
    }

    @Override
    public String getPageName() {
        return "动态Fragment";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_moment;
    }

    protected MomentPresenter createPresenter() {
        presenter = new MomentPresenter(this,(MomentBinding) dataBinding);
        return presenter;
    }

    @Override
    protected void initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        ((MomentBinding)dataBinding).recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Pause image loading while scrolling, resume when idle.
                switch (newState) {
                    // Dragging and settling both pause loading, so a fling stays paused until the
                    // list is idle.
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        // Glide.with(fragment) ties requests to this fragment's lifecycle, so only
                        // its own loads are paused or resumed.
                        Glide.with(MomentFragment.this).pauseRequests();
                        break;
                    case RecyclerView.SCROLL_STATE_IDLE:
                        Glide.with(MomentFragment.this).resumeRequests();
                        break;
                }
            }

            // Only calls super; the scroll distances are not used.
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

    }

    /**
     * All four handlers run on the main thread, so the presenter can update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OnFouceEvent event) {
        presenter.setOnFouce(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FreshEvent event) {
        presenter.refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PaoPaoRefreshEvent event) {
        presenter.onPaoPaoRefresh(event);
    }

    /**
     * Uses the base field cast to MomentPresenter instead of the typed field; both hold the object
     * createPresenter made.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MineDymicDeleteEvent event) {
        ((MomentPresenter) basePresenter).onDynamicDeleted(event);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
