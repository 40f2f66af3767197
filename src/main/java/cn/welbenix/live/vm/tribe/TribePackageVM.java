/*
 * Drives the package screen: a two-column grid backed by packageModels, filled page by page
 * through LiveCMD.queryPackageList on pull-to-refresh and on automatic load-more. The refresh
 * listener sets isRefresh and currentPage, and the request's callbacks read them: a refresh
 * replaces the list from page 1, a load-more appends the next page, and a failed load-more moves
 * the page back. Item clicks either open an exchange confirmation or open piece sending. For piece
 * sending the position is stored so that onActivityResult can patch that item's count or else
 * reload everything.
 */
package cn.welbenix.live.vm.tribe;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import cn.welbenix.base.adapter.OnItemClickListener;
import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.ui.GridSpaceItemDecoration;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.LceVM;
import cn.welbenix.base.widget.dialog.OrderCancelDialog;
import cn.welbenix.base.widget.refresh.api.RefreshLayout;
import cn.welbenix.base.widget.refresh.footer.ClassicsFooter;
import cn.welbenix.base.widget.refresh.header.ClassicsHeader;
import cn.welbenix.base.widget.refresh.listener.OnRefreshLoadMoreListener;
import cn.welbenix.live.NavigationUtils;
import cn.welbenix.live.R;
import cn.welbenix.live.adapter.PackageAdapter;
import cn.welbenix.live.dao.LiveCMD;
import cn.welbenix.live.databinding.ActivityTribePackageBinding;
import cn.welbenix.live.model.PackageModel;
import cn.welbenix.live.view.activity.tribe.TribePackageActivity;
import cn.welbenix.live.widgets.live.ProgressHUD;

import java.util.ArrayList;
import java.util.List;

/**
 * 包裹VM
 */
public class TribePackageVM extends LceVM {
    private ActivityTribePackageBinding binding;
    private TribePackageActivity activity;
    /**
     * Page numbers start at 1: a refresh resets to 1, a load-more increments before the request,
     * and a failed load-more decrements so the next attempt asks for the same page again.
     */
    private int currentPage = 1;
    private PackageAdapter packageAdapter;
    /**
     * Set by the listener before each request; onNext2 reads it to decide between replace and
     * append, and onComplete reads it to decide which indicator to stop.
     */
    private boolean isRefresh;
    /**
     * This same list instance is handed to PackageAdapter, so it is only changed in place (clear,
     * addAll, field updates) and then the adapter is notified.
     */
    private List<PackageModel> packageModels = new ArrayList<>();


    public TribePackageVM(ActivityTribePackageBinding binding, TribePackageActivity activity) {
        this.binding = binding;
        this.activity = activity;
        initView();
    }

    @Override
    public void onViewModelCreated() {
        super.onViewModelCreated();
        // autoRefresh fires onRefresh, so the first load follows the same path as a manual
        // pull-to-refresh.
        binding.refresh.autoRefresh();
    }


    /**
     * Position of the item whose send screen was opened last; onActivityResult reads it to find
     * which item to patch.
     */
    private int intentPosition;
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            int pieceNum = data.getIntExtra("PIECE_NUM", 0);
            long contentId = data.getLongExtra("CONTENT_ID", 0);
            // A count of 0 or less, which includes a missing extra defaulting to 0, reloads the
            // whole list instead of editing one item.
            if (pieceNum <= 0) {
                binding.refresh.autoRefresh();
                return;
            }
            // Patch only if the position is still in range and still holds the same contentId; if
            // the list changed meanwhile and the ids differ, fall back to a full refresh.
            if (intentPosition < packageModels.size() && packageModels.get(intentPosition).contentId == contentId) {
                packageModels.get(intentPosition).contentNum = pieceNum;
                packageAdapter.notifyItemChanged(intentPosition);
            } else {
                binding.refresh.autoRefresh();
            }
        }
    }

    /**
     *初始化View和事件
     */
    private void initView() {
        // Both overlays start hidden; the request callbacks decide when to show them.
        binding.includeEmptyView.llEmptyView.setVisibility(View.GONE);
        binding.includeNetworkError.llNetworkError.setVisibility(View.GONE);
        binding.includeNetworkError.tvNetErrorRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.includeNetworkError.llNetworkError.setVisibility(View.GONE);
                binding.refresh.autoRefresh();
            }
        });

        binding.rvPackageList.setLayoutManager(new GridLayoutManager(activity, 2));
        binding.rvPackageList.addItemDecoration(new GridSpaceItemDecoration(2, 10, true));
        // The adapter is assigned inline here because setOnItemClickListener below uses it.
        binding.rvPackageList.setAdapter(packageAdapter = new PackageAdapter(packageModels));

        binding.refresh.setRefreshHeader(new ClassicsHeader(activity));
        binding.refresh.setRefreshFooter(new ClassicsFooter(activity));
        binding.refresh.setEnableAutoLoadMore(true);
        binding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                isRefresh = false;
                // Example: with page 3 loaded, load-more requests page 4; if that fails, onError2
                // sets the page back to 3.
                currentPage++;
                getPackageList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                isRefresh = true;
                currentPage = 1;
                getPackageList();
            }
        });

        packageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The adapter's click passes a null view to request an exchange and a real view to
                // request piece sending.
                if (view == null) {
                    packageExchange(position);
                } else {
                    intentPosition = position;
                    NavigationUtils.showPieceSend(packageModels.get(position).contentNum, packageModels.get(position).contentId);
                }
            }
        });
    }

    /**
     *获取包裹列表
     */
    private void getPackageList() {
        LiveCMD.queryPackageList(currentPage, new BaseObserver<List<PackageModel>>() {
            @Override
            public void onNext2(List<PackageModel> packageModels) {
                // Stops the refresh or load-more indicator and the HUD first, so they close even
                // when the body is null.
                onComplete();
                binding.includeNetworkError.llNetworkError.setVisibility(View.GONE);
                // A null body leaves the list and the empty view as they were.
                if (packageModels == null) {
                    return;
                }
                if (isRefresh) {
                    TribePackageVM.this.packageModels.clear();
                }
                // On load-more the new page's items are appended after the ones already shown.
                TribePackageVM.this.packageModels.addAll(packageModels);
                binding.includeEmptyView.tvEmptyText.setText("您的包裹空空如也");
                // The empty view depends on the merged total, so an empty later page does not show
                // it while earlier items exist.
                binding.includeEmptyView.llEmptyView.setVisibility(TribePackageVM.this.packageModels.size() == 0 ? View.VISIBLE : View.GONE);
                packageAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError2(Throwable throwable) {
                UIUtils.toastMessage(throwable.getMessage());
                // Only load-more moved the page forward, so only load-more is rolled back; a
                // refresh stays at page 1.
                if (!isRefresh) {
                    currentPage--;
                }
                // The full-screen error view appears only when nothing is loaded; otherwise the
                // toast alone reports the error and the items stay visible.
                if (TribePackageVM.this.packageModels.size() == 0) {
                    binding.includeNetworkError.llNetworkError.setVisibility(View.VISIBLE);
                }
                onComplete();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (isRefresh) {
                    binding.refresh.finishRefresh();
                } else {
                    binding.refresh.finishLoadMore();
                }
                // Also closes the HUD that packageExchange shows, which is how that HUD ends after
                // a successful exchange and reload.
                ProgressHUD.dismissHUD();
            }
        });
    }

    /**
     * 兑换
     */
    private void packageExchange(final int position) {
        OrderCancelDialog dialog = OrderCancelDialog.newInstance();
        dialog.setTitle(activity.getString(R.string.tribe_package_exchange_title));
        // The message is filled with the clicked item's composeName and composeNum.
        dialog.setStrContent(activity.getString(R.string.tribe_package_exchange_format,
                packageModels.get(position).composeName,
                packageModels.get(position).composeNum));
        dialog.setStrComfirm(activity.getString(R.string.ensure));
        dialog.setStrCancel(activity.getString(R.string.cancel));
        dialog.setOnDialogClick(new OrderCancelDialog.OnDialogClick() {
            @Override
            public void onClick(OrderCancelDialog orderCancelDialog, int resultCode) {
                // Only result code 1 starts the exchange; any other code just closes the dialog
                // below.
                if (resultCode == 1) {
                    // 兑换
                    ProgressHUD.show(activity, "正在兑换，请稍后～", false, null);
                    LiveCMD.packageExchange(packageModels.get(position).contentId, new BaseObserver<String>() {

                        @Override
                        public void onNext2(String string) {
                            UIUtils.toastMessage("兑换成功");
                            // The refresh that follows ends in onComplete, which dismisses the HUD
                            // shown above.
                            binding.refresh.autoRefresh();
                        }

                        @Override
                        public void onError2(Throwable throwable) {
                            UIUtils.toastMessage(throwable.getMessage());
                            ProgressHUD.dismissHUD();
                        }
                    });
                }
                orderCancelDialog.dismiss();
            }
        });
        dialog.show(activity.getSupportFragmentManager(), "packageExchangeDialog");
    }
}
