/*
 * Drives the tribe welfare screen, which splits items into three sections, each a two-column grid
 * with its own title and adapter. initView binds the views and adapters to the three lists inside
 * one TribeWelfareModel, and getWelfareList fetches through LiveCMD.tribeWelfare and refills those
 * lists in place. Both the success and error callbacks end in the observer's onComplete. That
 * method shows the network error view when all three lists are empty, hides every empty section
 * and finishes the pull-to-refresh. Pulling down and pressing retry both lead back to
 * getWelfareList.
 */
package cn.welbenix.live.vm.tribe;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.ui.GridSpaceItemDecoration;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.base.widget.refresh.api.RefreshLayout;
import cn.welbenix.base.widget.refresh.footer.ClassicsFooter;
import cn.welbenix.base.widget.refresh.header.ClassicsHeader;
import cn.welbenix.base.widget.refresh.listener.OnRefreshListener;
import cn.welbenix.live.adapter.TribeWelfareAdapter;
import cn.welbenix.live.dao.LiveCMD;
import cn.welbenix.live.databinding.ActivityTribeWelfareBinding;
import cn.welbenix.live.model.TribeWelfareModel;
import cn.welbenix.live.view.activity.tribe.TribeWelfareActivity;

public class TribeWelfareVM extends BaseVM {

    /**
     * Section types handed to each TribeWelfareAdapter so it knows which list it renders: 0 for
     * reachList, 1 for notReachList, 2 for notOpenList.
     */
    public static final int TYPE_REACH = 0;
    public static final int TYPE_UN_REACH = 1;
    public static final int TYPE_UN_OPEN = 2;

    /**
     * Its three lists are shared with the adapters for the screen's whole lifetime, so they are
     * only ever cleared and refilled, never reassigned.
     */
    private TribeWelfareModel tribeWelfareModel = new TribeWelfareModel();
    private TribeWelfareAdapter reachAdapter;
    private TribeWelfareAdapter unReachAdapter;
    private TribeWelfareAdapter unOpenAdapter;
    private ActivityTribeWelfareBinding binding;
    private TribeWelfareActivity activity;
    private long tribeId;

    public TribeWelfareVM(ActivityTribeWelfareBinding binding, TribeWelfareActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
        // 0 when the intent has no "tribeId" extra.
        tribeId = activity.getIntent().getLongExtra("tribeId", 0);
        // initView must run first, because the load callback dereferences the adapters it creates.
        initView();
        getWelfareList();
    }

    private void initView() {
        binding.includeNetworkError.llNetworkError.setVisibility(View.GONE);
        // Retry hides the error view and calls autoRefresh on the refresh layout, whose
        // OnRefreshListener below reloads the list, instead of calling getWelfareList directly.
        binding.includeNetworkError.tvNetErrorRefresh.setOnClickListener(v -> {
            binding.includeNetworkError.llNetworkError.setVisibility(View.GONE);
            binding.refresh.autoRefresh();
        });

        // Three separate managers are needed because a LayoutManager can be attached to only one
        // RecyclerView at a time.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 2);
        GridLayoutManager layoutManager2 = new GridLayoutManager(activity, 2);
        GridLayoutManager layoutManager3 = new GridLayoutManager(activity, 2);


        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        layoutManager2.setOrientation(GridLayoutManager.VERTICAL);
        layoutManager3.setOrientation(GridLayoutManager.VERTICAL);

        binding.rvReachList.setLayoutManager(layoutManager);
        binding.rvNotReachList.setLayoutManager(layoutManager2);
        binding.rvNotOpenList.setLayoutManager(layoutManager3);
        binding.rvReachList.addItemDecoration(new GridSpaceItemDecoration(2, 10, true));
        binding.rvNotReachList.addItemDecoration(new GridSpaceItemDecoration(2, 10, true));
        binding.rvNotOpenList.addItemDecoration(new GridSpaceItemDecoration(2, 10, true));

        binding.refresh.setRefreshHeader(new ClassicsHeader(activity));
        binding.refresh.setRefreshFooter(new ClassicsFooter(activity));
        // The request has no paging, so only pull-to-refresh is enabled and load-more stays off.
        binding.refresh.setEnableLoadMore(false);
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refresh) {
                getWelfareList();
            }
        });

        // Each adapter receives a list straight from the shared model, which is why the load
        // callback refills these same lists and then only calls notifyDataSetChanged.
        reachAdapter = new TribeWelfareAdapter(tribeWelfareModel.reachList, TYPE_REACH);
        unReachAdapter = new TribeWelfareAdapter(tribeWelfareModel.notReachList, TYPE_UN_REACH);
        unOpenAdapter = new TribeWelfareAdapter(tribeWelfareModel.notOpenList, TYPE_UN_OPEN);

        binding.rvReachList.setAdapter(reachAdapter);
        binding.rvNotReachList.setAdapter(unReachAdapter);
        binding.rvNotOpenList.setAdapter(unOpenAdapter);
        // All lists are still empty here, so every section starts hidden until data arrives.
        initTitleShown();
    }

    private void getWelfareList() {
        LiveCMD.tribeWelfare(tribeId, new BaseObserver<TribeWelfareModel>() {
            @Override
            public void onNext2(TribeWelfareModel model) {
                binding.includeNetworkError.llNetworkError.setVisibility(View.GONE);
                // Clearing before refilling makes items missing from a new response disappear,
                // instead of piling up across refreshes.
                tribeWelfareModel.reachList.clear();
                tribeWelfareModel.notReachList.clear();
                tribeWelfareModel.notOpenList.clear();

                tribeWelfareModel.reachList.addAll(model.reachList);
                tribeWelfareModel.notReachList.addAll(model.notReachList);
                tribeWelfareModel.notOpenList.addAll(model.notOpenList);

                reachAdapter.notifyDataSetChanged();
                unReachAdapter.notifyDataSetChanged();
                unOpenAdapter.notifyDataSetChanged();
                // onComplete is called explicitly on both paths, so the empty check, section
                // visibility and finishRefresh run after every response or error.
                onComplete();
            }

            @Override
            public void onError2(Throwable e) {
                UIUtils.toastMessage(e.getMessage());
                onComplete();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // The network error view doubles as the empty state: it appears after a successful
                // load whose three lists are all empty, and after an error only when nothing from
                // an earlier load remains.
                if (tribeWelfareModel.reachList.size() == 0
                        && tribeWelfareModel.notReachList.size() == 0
                        && tribeWelfareModel.notOpenList.size() == 0) {
                    binding.includeNetworkError.llNetworkError.setVisibility(View.VISIBLE);
                }
                initTitleShown();
                // Ends the header animation started either by a pull or by autoRefresh.
                binding.refresh.finishRefresh();
            }
        });
    }

    private void initTitleShown() {
        /**
         * 当列表数量为0时，隐藏标题和RecyclerView
         */
        binding.tvReachTitle.setVisibility(tribeWelfareModel.reachList.size() == 0 ? View.GONE : View.VISIBLE);
        // Each title shares its grid's visibility; with 3 reached items and 0 in both other lists,
        // only the reach title and grid stay visible.
        binding.rvReachList.setVisibility(tribeWelfareModel.reachList.size() == 0 ? View.GONE : View.VISIBLE);

        binding.tvNotReachTitle.setVisibility(tribeWelfareModel.notReachList.size() == 0 ? View.GONE : View.VISIBLE);
        binding.rvNotReachList.setVisibility(tribeWelfareModel.notReachList.size() == 0 ? View.GONE : View.VISIBLE);

        binding.tvNotOpenTitle.setVisibility(tribeWelfareModel.notOpenList.size() == 0 ? View.GONE : View.VISIBLE);
        binding.rvNotOpenList.setVisibility(tribeWelfareModel.notOpenList.size() == 0 ? View.GONE : View.VISIBLE);
    }

}
