/*
 * Loads one of three history lists into a pull-to-refresh RecyclerView model. The list is chosen
 * by a type string "1", "2" or "3", and each type is fetched with its own Liveapi request and
 * mapped into HistoryItemVM rows tagged with that number. The constructor wires refresh and
 * load-more listeners that reset or advance isRefresh and currentPage and then call setType again
 * with the stored type, so setType must run once before either gesture. Each observer fills the
 * shared items list, shows the empty text when nothing comes back, and ends the running refresh
 * animation in onComplete. Only the followed list ("3") sends a page number and appends pages.
 */
package cn.welbenix.live.vm;

import android.support.annotation.NonNull;
import android.view.View;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.BaseRvVM;
import cn.welbenix.base.widget.refresh.api.RefreshLayout;
import cn.welbenix.base.widget.refresh.constant.RefreshState;
import cn.welbenix.base.widget.refresh.footer.ClassicsFooter;
import cn.welbenix.base.widget.refresh.header.ClassicsHeader;
import cn.welbenix.base.widget.refresh.listener.OnLoadMoreListener;
import cn.welbenix.base.widget.refresh.listener.OnRefreshListener;
import cn.welbenix.live.BR;
import cn.welbenix.live.R;
import cn.welbenix.live.api.Liveapi;
import cn.welbenix.live.databinding.FragmentLiveHistoryBinding;
import cn.welbenix.live.fragment.LiveHistoryFragment;
import cn.welbenix.live.model.LiveHistoryModel;
import cn.welbenix.live.network.HttpClient;
import cn.welbenix.live.vm.listitem.HistoryItemVM;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

/**
 * 历史列表的viewModel
 */

public class LiveHistoryListVM extends BaseRvVM<HistoryItemVM> {
    /**
     * The request callbacks read refreshHistory and tvEmptyHistory from this binding, hiding the
     * list and showing the empty text when a response is empty.
     */
    FragmentLiveHistoryBinding binding;
    /**
     * Last value passed to setType; the refresh and load-more listeners pass it back in to repeat
     * the same request.
     */
    private String type;
    LiveHistoryFragment fragment;
    /**
     * True for the first load and for pull-to-refresh, false after load-more. getMyFav uses it to
     * decide whether to clear items before adding, and whether an empty page shows the empty view
     * or only a toast.
     */
    private boolean isRefresh = true;
    /**
     * One-based page number sent by getMyFav. Load-more raises it before the request, and a failed
     * or offline load-more lowers it again so the next attempt asks for the same page, e.g. 2
     * fails, goes back to 1, and the next load-more asks for 2 again.
     */
    private int currentPage = 1;

    /**
     * Every row uses the item_mywatched layout with its HistoryItemVM bound to the viewModel
     * variable, whatever the position.
     */
    public final OnItemBind<HistoryItemVM> itemBinding = new OnItemBind<HistoryItemVM>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, HistoryItemVM item) {
            itemBinding.set(BR.viewModel, R.layout.item_mywatched);
        }
    };

    /**
     * Only listeners are set up here; no request goes out until setType is called.
     */
    public LiveHistoryListVM(FragmentLiveHistoryBinding binding, LiveHistoryFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
        init();
        intiRefresh();
    }

    private void intiRefresh() {
        binding.refreshHistory.setRefreshHeader(new ClassicsHeader(fragment.getActivity()));
        binding.refreshHistory.setRefreshFooter(new ClassicsFooter(fragment.getActivity()));
        // Load-more starts disabled; only setType("3") turns it on.
        binding.refreshHistory.setEnableLoadMore(false);
        binding.refreshHistory.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Pull-to-refresh returns to page 1 so that getMyFav replaces the list instead of
                // appending to it.
                isRefresh = true;
                currentPage = 1;
                setType(type);
            }
        });
        binding.refreshHistory.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh = false;
                // The page advances before the request is sent; getMyFav rolls it back if the load
                // fails.
                currentPage++;
                setType(type);

            }
        });
    }

    /**
     * Sends the request for the given type and sets the fragment's empty-state message. Any other
     * value is stored but sends nothing. Types "1" and "2" ignore currentPage and reload the whole
     * list every time.
     */
    public void setType(String type) {
        this.type = type;
        switch (type) {
            case "1"://看过
                getBrowseRecord();
                fragment.setEmptyDesc("那么多好看的小姐姐你都没看过么");
                break;
            case "2"://管理
                getManagedRoom();
                fragment.setEmptyDesc("你还没管理中的直播间");
                break;
            case "3"://关注
                getMyFav();
                // Only the followed list pages, so only it enables load-more; nothing here turns
                // it off again.
                binding.refreshHistory.setEnableLoadMore(true);
                fragment.setEmptyDesc("痛心疾首~你居然还不去关注主播");
                break;
        }
    }

    private void init() {
    }

    private void getData() {

    }

    /*============= 以下为网络请求 ==============*/

    /**
     * 获取看过数据
     */
    private void getBrowseRecord() {
        // With no network, no request is made: a toast appears and any running refresh is finished
        // so the header does not keep spinning.
        if(BaseConfig.isNet()) {
            // Empty body: this request sends no paging or filter fields.
            JSONObject obj = new JSONObject();
            HttpClient.getApi(Liveapi.class).getBrowseRecord(obj)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<List<LiveHistoryModel>>() {
                        @Override
                        public void onNext2(List<LiveHistoryModel> models) {
                            // A null or empty response hides the list and shows the fixed empty
                            // text, and calls onComplete directly so the refresh ends.
                            if (models == null || models.size() == 0) {
                                binding.refreshHistory.setVisibility(View.GONE);
                                binding.tvEmptyHistory.setVisibility(View.VISIBLE);
                                binding.tvEmptyHistory.setText("暂时没有相关数据");
                                onEmpty();
                                onComplete();
                                return;
                            }
                            // The whole list is replaced each time because this request has no
                            // paging.
                            items.clear();
                            HistoryItemVM vm;
                            for (int i = 0; i < models.size(); i++) {
                                vm = new HistoryItemVM(models.get(i));
                                // Tag 1 marks rows from the watched list; the managed and followed
                                // loaders use 2 and 3.
                                vm.fromTypeField.set(1);
                                items.add(vm);
                            }
                        }

                        @Override
                        public void onError2(Throwable e) {
                            // Errors show the exception message and still finish the refresh
                            // through onComplete.
                            UIUtils.toastMessage(e.getMessage());
                            onComplete();
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            // finishRefresh is only called while the layout is Refreshing, so a
                            // first load started by setType without a pull does nothing here.
                            if (binding.refreshHistory != null && binding.refreshHistory.getState() == RefreshState.Refreshing) {
                                binding.refreshHistory.finishRefresh();
                            }
                        }
                    });
        }else{
            UIUtils.toastMessage("当前网络不稳定，请检查网络");
            if (binding.refreshHistory != null && binding.refreshHistory.getState() == RefreshState.Refreshing) {
                binding.refreshHistory.finishRefresh();
            }
        }
    }

    /**
     * 获取我管理的房间信息
     */
    private void getManagedRoom() {
        // Unlike the other two loaders, this one sends its request without checking the network
        // first.
        JSONObject obj = new JSONObject();
        HttpClient.getApi(Liveapi.class).getManagedRoom(obj)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<LiveHistoryModel>>() {
                    @Override
                    public void onNext2(List<LiveHistoryModel> models) {
                        if (models == null || models.size() == 0) {
                            binding.refreshHistory.setVisibility(View.GONE);
                            binding.tvEmptyHistory.setVisibility(View.VISIBLE);
                            binding.tvEmptyHistory.setText("暂时没有相关数据");
                            onEmpty();
                            onComplete();
                            return;
                        }
                        items.clear();
                        HistoryItemVM vm;
                        for (int i = 0; i < models.size(); i++) {
                            vm = new HistoryItemVM(models.get(i));
                            // Tag 2 marks rows from the managed-room list.
                            vm.fromTypeField.set(2);
                            items.add(vm);
                        }
                    }

                    @Override
                    public void onError2(Throwable e) {
                        UIUtils.toastMessage(e.getMessage());
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (binding.refreshHistory != null && binding.refreshHistory.getState() == RefreshState.Refreshing) {
                            binding.refreshHistory.finishRefresh();
                        }
                    }
                });
    }

    /**
     * 获取关注的主播列表
     */
    private void getMyFav() {
        if(BaseConfig.isNet()){
            JSONObject obj = new JSONObject();
            // This is the only request that carries the page number.
            obj.put("currentPage", currentPage);
            HttpClient.getApi(Liveapi.class).getMyFavorite(obj)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<List<LiveHistoryModel>>() {
                        @Override
                        public void onNext2(List<LiveHistoryModel> models) {
                            if (models == null || models.size() == 0) {
                                // An empty first page shows the empty view. An empty later page
                                // only toasts "no more" and keeps the existing rows, and
                                // currentPage is not lowered.
                                if (isRefresh) {
                                    binding.refreshHistory.setVisibility(View.GONE);
                                    binding.tvEmptyHistory.setVisibility(View.VISIBLE);
                                    binding.tvEmptyHistory.setText("暂时没有相关数据");
                                    onEmpty();
                                } else {
                                    UIUtils.toastMessage("没有更多主播啦~");
                                }
                                onComplete();
                                return;
                            }
                            // A refresh replaces the rows, while a load-more appends the new page
                            // after the existing ones.
                            if (isRefresh) {
                                items.clear();
                            }
                            HistoryItemVM vm;
                            for (int i = 0; i < models.size(); i++) {
                                // Each followed model is flagged with setRemindingShow(true)
                                // before it is wrapped.
                                models.get(i).setRemindingShow(true);
                                vm = new HistoryItemVM(models.get(i));
                                vm.fromTypeField.set(3);
                                items.add(vm);
                            }
                        }

                        @Override
                        public void onError2(Throwable e) {
                            // A failed load-more undoes the page increment made in onLoadMore.
                            if (!isRefresh) {
                                currentPage--;
                            }
                            UIUtils.toastMessage(e.getMessage());
                            onComplete();
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            if (binding.refreshHistory != null && binding.refreshHistory.getState() == RefreshState.Refreshing) {
                                binding.refreshHistory.finishRefresh();
                            }
                            // Both the refresh and the load-more states are checked, because this
                            // list can be in either.
                            if (binding.refreshHistory != null && binding.refreshHistory.getState() == RefreshState.Loading) {
                                binding.refreshHistory.finishLoadMore();
                            }
                        }
                    });
        }else {
            // Offline load-more also undoes the page increment before the toast.
            if (!isRefresh) {
                currentPage--;
            }
            UIUtils.toastMessage("当前网络不稳定，请检查网络");
            if (binding.refreshHistory != null && binding.refreshHistory.getState() == RefreshState.Refreshing) {
                binding.refreshHistory.finishRefresh();
            }
            if (binding.refreshHistory != null && binding.refreshHistory.getState() == RefreshState.Loading) {
                binding.refreshHistory.finishLoadMore();
            }
        }

    }
}
