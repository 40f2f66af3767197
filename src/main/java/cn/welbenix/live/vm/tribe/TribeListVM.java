/*
 * Shows a paged list of tribes with pull-to-refresh and automatic load-more. A refresh resets the
 * page to 1 and sets isRefresh, so the next successful response replaces the list; load-more
 * advances the page and appends. isRefresh is shared with the response observer, which uses it to
 * decide whether to clear the list and which loading indicator to stop. Joining a tribe from a row
 * returns its tribe and group ids to the caller and closes the screen.
 */
package cn.welbenix.live.vm.tribe;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.ui.DividerItemDecoration;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.base.widget.refresh.api.RefreshLayout;
import cn.welbenix.base.widget.refresh.footer.ClassicsFooter;
import cn.welbenix.base.widget.refresh.header.ClassicsHeader;
import cn.welbenix.base.widget.refresh.listener.OnRefreshLoadMoreListener;
import cn.welbenix.live.adapter.TribeDetailAdapter;
import cn.welbenix.live.adapter.TribeListAdapter;
import cn.welbenix.live.dao.LiveCMD;
import cn.welbenix.live.databinding.ActivityTribeListBinding;
import cn.welbenix.live.model.TribeItemModel;
import cn.welbenix.live.view.activity.tribe.TribeListActivity;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TribeListVM extends BaseVM {

    private ActivityTribeListBinding binding;
    private TribeListActivity activity;
    /**
     * 1-based page number; it rises before each load-more request and falls back by one if that
     * request fails.
     */
    private int currentPage = 1;
    private List<TribeItemModel> tribeItemModels = new ArrayList<>();
    private TribeListAdapter tribeListAdapter;
    /**
     * Set by the last trigger: true for a refresh and false for load-more; it is read when that
     * request's response arrives.
     */
    private boolean isRefresh;

    public TribeListVM(ActivityTribeListBinding binding, TribeListActivity activity) {
        this.binding = binding;
        this.activity = activity;
        intiRefresh();
    }

    @Override
    public void onViewModelCreated() {
        super.onViewModelCreated();
        // Triggers onRefresh, so the first page loads as soon as the view model is created.
        binding.refresh.autoRefresh();

    }

    private void intiRefresh() {
        // Both placeholder views start hidden and appear only after a response or an error.
        binding.includeEmptyView.llEmptyView.setVisibility(View.GONE);
        binding.includeNetworkError.llNetworkError.setVisibility(View.GONE);
        binding.includeNetworkError.tvNetErrorRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Retry hides the error view and starts a full refresh from page 1.
                binding.includeNetworkError.llNetworkError.setVisibility(View.GONE);
                binding.refresh.autoRefresh();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        binding.rvLiveHome.setLayoutManager(new LinearLayoutManager(binding.rvLiveHome.getContext()));
        binding.rvLiveHome.addItemDecoration(new DividerItemDecoration(LinearLayoutManager.VERTICAL, 1));
        tribeListAdapter = new TribeListAdapter(tribeItemModels);
        binding.rvLiveHome.setAdapter(tribeListAdapter);
        tribeListAdapter.setOnTribeChangedListener(new TribeDetailAdapter.OnTribeChangedListener() {
            @Override
            public void onTribeChanged(int actionType, long tribeId, long groupId, TribeDetailAdapter.OnTribeQuitListener quitListener) {//根据actionType判断是加入还是退出部落
                // Only actionType 1 (join) returns a result and finishes; other values are ignored
                // here.
                if (actionType == 1) { //action:0 -- 退出  1--加入
                    Intent intent = new Intent();
                    intent.putExtra(TribeHomeEmptyVM.RESULT_DATA_TRIBE_ID, tribeId);
                    intent.putExtra(TribeHomeEmptyVM.RESULT_DATA_GROUP_ID, groupId);
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                }
            }
        });
        binding.refresh.setRefreshHeader(new ClassicsHeader(activity));
        binding.refresh.setRefreshFooter(new ClassicsFooter(activity));
        binding.refresh.setEnableAutoLoadMore(true);
        binding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh = false;
                currentPage++;
                getTribeList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                currentPage = 1;
                getTribeList();
            }
        });
        // The layout manager is set again.
        binding.rvLiveHome.setLayoutManager(new LinearLayoutManager(binding.rvLiveHome.getContext()));

    }

    private void getTribeList() {
        LiveCMD.tribeList(currentPage, new BaseObserver<List<TribeItemModel>>() {
            // Server description captured in onNext1 and inserted into the empty-list text shown
            // by onNext2.
            private String msg;

            @Override
            public void onNext1(String msg) {//服务端的描述
                super.onNext1(msg);
                this.msg = msg;
            }

            @Override
            public void onNext2(List<TribeItemModel> tribeItemModelList) {
                binding.includeNetworkError.llNetworkError.setVisibility(View.GONE);
                // Stops the refresh or load-more indicator before the list is updated.
                onComplete();
                // An empty page shows the "no more tribes" toast, whether it came from a refresh
                // or a load-more.
                if (tribeItemModelList == null || tribeItemModelList.size() == 0) {
                    UIUtils.toastMessage("没有更多的部落啦");
                }
                if (isRefresh) {
                    tribeItemModels.clear();
                }
                if (tribeItemModelList != null) {
                    tribeItemModels.addAll(tribeItemModelList);
                }
                // The server description fills the placeholder; with msg "X", the text says tribes
                // can be created here once the level reaches "X".
                binding.includeEmptyView.tvEmptyText.setText(String.format(Locale.getDefault(), "目前暂无部落啦\n当你的等级达到\"%1$s\"时，可以在此创建部落", msg));
                // The empty view shows only when no items remain after merging the page into the
                // list.
                binding.includeEmptyView.llEmptyView.setVisibility(tribeItemModels.size() == 0 ? View.VISIBLE : View.GONE);
                tribeListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError2(Throwable e) {
                UIUtils.toastMessage(e.getMessage());
                // A failed load-more undoes its page increment; for example, if page 3 fails,
                // currentPage returns to 2, so the next load-more asks for page 3 again.
                if (!isRefresh && currentPage > 1) {
                    currentPage--;
                }
                if (tribeItemModels.size() == 0) {//换一屏的时候加载错误，只toast弹出就行了
                    binding.includeNetworkError.llNetworkError.setVisibility(View.VISIBLE);
                }
                onComplete();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Which indicator to finish depends on the trigger that started this request.
                if (isRefresh) {
                    binding.refresh.finishRefresh();
                } else {
                    binding.refresh.finishLoadMore();
                }
            }
        });
    }

}
