/*
 * Drives the tribe shop screen: it reads the tribe id from the launching intent, shows the shop
 * list in a two-column grid, and loads the list through LiveCMD.queryTribeShopList. Each
 * successful load is written into one shared TribeShopModel that also backs the adapter. The same
 * load updates the refresh count, the refresh price and the empty view. refresh() asks for
 * confirmation in a dialog, then calls LiveCMD.tribeShopRefresh with the stored amountId and
 * reloads the list on success. A failure with API code 14011 opens a second dialog that can start
 * recharge.
 */
package cn.welbenix.live.vm.tribe;

import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.network.exception.ApiException;
import cn.welbenix.base.ui.GridSpaceItemDecoration;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.LceVM;
import cn.welbenix.base.widget.dialog.OrderCancelDialog;
import cn.welbenix.live.NavigationUtils;
import cn.welbenix.live.R;
import cn.welbenix.live.adapter.TribeShopAdapter;
import cn.welbenix.live.dao.LiveCMD;
import cn.welbenix.live.databinding.ActivityTribeShopBinding;
import cn.welbenix.live.model.TribeRefreshModel;
import cn.welbenix.live.model.TribeShopModel;
import cn.welbenix.live.view.activity.tribe.TribeShopActivity;

public class TribeShopVM extends LceVM {

    /**
     * Created up front so refresh() and onError2 can read shopList, refreshAmount and amountId
     * before the first response arrives; the adapter is later built on this same object.
     */
    private TribeShopModel tribeShopModel = new TribeShopModel();
    private TribeShopAdapter tribeShopAdapter;
    private ActivityTribeShopBinding binding;
    private TribeShopActivity activity;
    private long tribeId;

    public TribeShopVM(ActivityTribeShopBinding binding, TribeShopActivity activity) {
        super();

        this.binding = binding;
        this.activity = activity;
        // Defaults to 0 when the intent carries no "tribeId" extra; every request in this class
        // sends this value.
        tribeId = activity.getIntent().getLongExtra("tribeId", 0);
        binding.rvShopList.setLayoutManager(new GridLayoutManager(activity, 2));
        binding.rvShopList.addItemDecoration(new GridSpaceItemDecoration(2, 10, true));
        // Both overlay views start hidden; each load result decides which one, if either, is
        // shown.
        binding.includeEmptyView.llEmptyView.setVisibility(View.GONE);
        binding.includeNetworkError.llNetworkError.setVisibility(View.GONE);
        // Retry just reruns the same load; the error view is hidden again only once a non-null
        // model arrives.
        binding.includeNetworkError.tvNetErrorRefresh.setOnClickListener(v -> {
            getShopData();
        });
        getShopData();
    }

    /**
     * 获取商品列表
     */
    private void getShopData() {
        LiveCMD.queryTribeShopList(tribeId, new BaseObserver<TribeShopModel>(activity, true) {
            @Override
            public void onNext2(TribeShopModel model) {
                // A null model is treated like a failed load: the network error view is shown and
                // the current list is left untouched.
                if (model != null) {
                    binding.includeNetworkError.llNetworkError.setVisibility(View.GONE);
                    // The response is stamped with this screen's own tribe id before it is applied
                    // to the shared model.
                    model.tribeId = tribeId;
                    tribeShopModel.setTribeRefreshModel(model);
                    binding.tvRefreshTime.setText(activity.getString(R.string.tribe_shop_refresh_time, model.refreshNum));
                    binding.tvRefreshGold.setText(model.refreshAmount);
                    // The adapter is created once, on the first successful load, holding
                    // tribeShopModel; later loads only notify it, because it already references
                    // the model that setTribeRefreshModel has just updated.
                    if (tribeShopAdapter == null) {
                        binding.rvShopList.setAdapter(tribeShopAdapter = new TribeShopAdapter(tribeShopModel));
                    } else {
                        tribeShopAdapter.notifyDataSetChanged();
                    }
                    binding.includeEmptyView.tvEmptyText.setText("目前没有商品哦");
                    // Checked after the model update, so a response that leaves shopList with 0
                    // items shows the empty view, while 4 items hide it.
                    binding.includeEmptyView.llEmptyView.setVisibility(tribeShopModel.shopList.size() == 0 ? View.VISIBLE : View.GONE);
                } else {
                    binding.includeNetworkError.llNetworkError.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError2(Throwable e) {
                // Only an empty list is replaced by the error view; items from an earlier load
                // stay on screen and the error is only toasted.
                if (tribeShopModel.shopList.size() == 0) {
                    binding.includeNetworkError.llNetworkError.setVisibility(View.VISIBLE);
                }
                UIUtils.toastMessage(e.getMessage());
            }
        });
    }

    /**
     * 刷新商城列表
     */
    public void refresh() {

        if (tribeShopModel == null) {
            return;
        }

        OrderCancelDialog dialog = OrderCancelDialog.newInstance();
        dialog.setTitle(activity.getString(R.string.tribe_shop_refresh_title));
        // The confirmation text is formatted with the price from the latest successful load.
        dialog.setStrContent(activity.getString(R.string.tribe_shop_refresh_format, tribeShopModel.refreshAmount));
        dialog.setStrComfirm(activity.getString(R.string.ensure));
        dialog.setStrCancel(activity.getString(R.string.cancel));
        dialog.setOnDialogClick(new OrderCancelDialog.OnDialogClick() {


            @Override
            public void onClick(OrderCancelDialog dialog, int position) {
                // Position 1 starts the paid refresh; any other position falls through to the
                // dismiss below.
                if (position == 1) {
                    // amountId comes from the last load; the refresh response itself is ignored,
                    // and the list is reloaded so the count, price and items all come fresh from
                    // the server.
                    LiveCMD.tribeShopRefresh(tribeId, tribeShopModel.amountId, new BaseObserver<TribeRefreshModel>(activity, true) {
                        @Override
                        public void onNext2(TribeRefreshModel tribeRefreshModel) {
                            getShopData();
                        }

                        @Override
                        public void onError2(Throwable e) {
                            UIUtils.toastMessage(e.getMessage());
                            // For API code 14011, a second dialog follows the toast, and its
                            // confirm button opens recharge through NavigationUtils.
                            if (14011 == ((ApiException) e).getCode()) {
                                OrderCancelDialog dialog = OrderCancelDialog.newInstance();
                                dialog.setTitle(activity.getString(R.string.live_comment_error_poor));
                                dialog.setStrComfirm(activity.getString(R.string.live_gift_recharge_go));
                                dialog.setStrCancel(activity.getString(R.string.cancel));
                                dialog.setOnDialogClick(new OrderCancelDialog.OnDialogClick() {
                                    @Override
                                    public void onClick(OrderCancelDialog dialog, int position) {
                                        if (position == 1) {
                                            NavigationUtils.startRecharge(0, 0);
                                        }
                                        dialog.dismiss();
                                    }
                                });
                                dialog.show(activity.getSupportFragmentManager(), "CloseDialog");
                            }
                        }
                    });
                }
                // Runs for every button, so the confirmation dialog closes whether or not a
                // refresh was requested.
                dialog.dismiss();
            }
        });
        dialog.show(activity.getSupportFragmentManager(), "tribeShopRefresh");
    }
}
