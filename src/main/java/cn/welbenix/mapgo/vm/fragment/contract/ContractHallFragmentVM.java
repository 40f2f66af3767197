/*
 * Shows a paged list of home-dynamic entries for the fragment's skillId, with load-more from the
 * refresh layout's footer. The constructor sets up the footer and header and fetches page 1.
 * getInfo restarts from page 1, and onLoadMore fetches the next page. Each request takes a
 * sequence number so that only the newest response changes the list. A successful response
 * advances page, replaces the items or adds to them depending on isRefresh, and then ends the
 * footer animation and notifies the fragment's mSquareFresh callback; a failure ends the footer
 * and notifies the callback as well.
 */
package cn.welbenix.mapgo.vm.fragment.contract;

import android.support.annotation.NonNull;

import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.BaseRvVM;
import cn.welbenix.base.widget.refresh.api.RefreshLayout;
import cn.welbenix.base.widget.refresh.footer.ClassicsFooter;
import cn.welbenix.base.widget.refresh.header.ClassicsHeader;
import cn.welbenix.base.widget.refresh.listener.OnLoadMoreListener;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.SquareApi;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.databinding.FragmentContractHallBinding;
import cn.welbenix.mapgo.model.home.HomeFragmentDynamicModel;
import cn.welbenix.mapgo.view.fragment.contract.ContractHallFragment;
import cn.welbenix.mapgo.vm.list.home.HomeFrameCtInsideListVM;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.InterruptedIOException;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class ContractHallFragmentVM extends BaseRvVM<HomeFrameCtInsideListVM>{
    /**
     * Binds every item to the item_home_fragment_contract layout, whatever its position.
     */
    public final OnItemBind<HomeFrameCtInsideListVM> itemBinding = new OnItemBind<HomeFrameCtInsideListVM>() {
        @Override
        public void onItemBind(ItemBinding binding, int position, HomeFrameCtInsideListVM item) {
            binding.set(5, R.layout.item_home_fragment_contract);
        }
    };
    /**
     * Starts true so the first response replaces any existing items instead of adding to them.
     */
    private boolean isRefresh = true;
    /**
     * The page number of the next request; only initData advances it, so a failed load asks for
     * the same page again.
     */
    private int page = 1;
    /**
     * Counts requests; getData compares it with each request's own number to detect a superseded
     * response.
     */
    private int requestSeq;
    private ContractHallFragment contractHallFragment;
    private FragmentContractHallBinding binding;

    public ContractHallFragmentVM(ContractHallFragment contractHallFragment, FragmentContractHallBinding binding) {
        this.contractHallFragment = contractHallFragment;
        this.binding = binding;
        initView();
        getData();
    }

    /**
     * Restarts from page 1 and marks the load as a refresh, so the response replaces the list.
     */
    public void getInfo() {
        page = 1;
        isRefresh= true;
        getData();
    }

    private void initView() {
        binding.squareCommendSrl.setRefreshFooter(new ClassicsFooter(contractHallFragment.getActivity()));
        binding.squareCommendSrl.setRefreshHeader(new ClassicsHeader(contractHallFragment.getActivity()));
        // Load-more keeps the current page and turns off isRefresh, so new rows are added after
        // the existing ones.
        binding.squareCommendSrl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                isRefresh = false;
                getData();
            }
        });
    }

    private void getData() {
        // Taking the number before the call lets the success handler see whether a newer request
        // has started since this one.
        final int seq = ++requestSeq;

        JSONObject json = new JSONObject();
        // currentPage is the 1-based page counter, and the search key is always sent as an empty
        // string.
        json.put("currentPage", page);
        json.put("key", "");
        json.put("skillId", contractHallFragment.skillId);


        HttpClient.getApi(SquareApi.class).getHomeFragmentDynamicListModel(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(contractHallFragment.bindToLifecycle())
                .subscribe(new BaseObserver<List<HomeFragmentDynamicModel>>() {

                    @Override
                    public void onNext2(List<HomeFragmentDynamicModel> listData) {
                        // Example: a load-more gets number 3, then getInfo starts number 4; when
                        // response 3 arrives, 3 is not 4, so it is dropped and cannot add old rows
                        // to the reset list.
                        if (seq != requestSeq) {
                            return;
                        }
                        if (null != listData && page == 1 && listData.size() > 0) {
                        }
                        initData(listData);
                        // Both outcomes end the footer animation and call the fragment's refresh
                        // callback if one is set, so the fragment learns the load has finished.
                        binding.squareCommendSrl.finishLoadMore();
                        if (null!= contractHallFragment.mSquareFresh){
                            contractHallFragment.mSquareFresh.getFresh();
                        }
                    }

                    @Override
                    public void onError2(Throwable e) {
                        binding.squareCommendSrl.finishLoadMore();
                        if (null!= contractHallFragment.mSquareFresh){
                            contractHallFragment.mSquareFresh.getFresh();
                        }
                        // InterruptedIOException also covers SocketTimeoutException, so timeouts
                        // show a timeout toast and other errors show nothing.
                        if (e instanceof InterruptedIOException){
                            UIUtils.toastMessage("网络请求超时");
                        }
                    }
                });

    }

    private void initData(List<HomeFragmentDynamicModel> list) {
        // The page advances on every successful response, even an empty one.
        page++;
        if (isRefresh) {
            items.clear();
        }


        if (list != null && list.size() != 0) {
            // Positions restart at 1 for each batch, so the third item of page 2 gets position 3,
            // not a number that continues from page 1.
            int tempPosition = 1;
            for (int index = 0; index < list.size(); index++) {

                HomeFrameCtInsideListVM liveTopicListItemVM = new HomeFrameCtInsideListVM(list.get(index), true,contractHallFragment.getActivity());
                liveTopicListItemVM.setFromType(2);
                liveTopicListItemVM.setPosition(tempPosition);
                items.add(liveTopicListItemVM);
                // Each item gets the fragment's current channel when it is added; items added
                // earlier keep the value they already have.
                liveTopicListItemVM.setCannel(contractHallFragment.channel);
                tempPosition++;

            }
        }
    }


}
