/*
 * Shows a paged list of official brand entries with pull-to-refresh and pull-up loading. The
 * constructor makes this class the refresh layout's listener and requests page 1. onRefresh and
 * onLoadMore both go through loadData, and its response goes to upData, which fills the inherited
 * items list. The page counter and isRefresh flag are shared state: the callbacks set them before
 * each request, and the response reads them to decide whether to clear the list and which
 * indicator to stop.
 */
package cn.welbenix.mapgo.vm.activity;

import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.vm.BaseRvVM;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.base.widget.refresh.api.RefreshLayout;
import cn.welbenix.base.widget.refresh.footer.ClassicsFooter;
import cn.welbenix.base.widget.refresh.header.ClassicsHeader;
import cn.welbenix.base.widget.refresh.listener.OnRefreshLoadMoreListener;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.DiscoverApi;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.databinding.ActivityOfficialBinding;
import cn.welbenix.mapgo.model.OfficialBrandListModel;
import cn.welbenix.mapgo.model.OfficialBrandModel;
import cn.welbenix.mapgo.view.activity.OfficialActivity;
import cn.welbenix.mapgo.vm.list.OfficialItemContentListVM;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

/**
 * 功能描述:官方活动
 */

public class OfficialActivityVM extends BaseRvVM<ListVM> implements OnRefreshLoadMoreListener {
    /**
     * Next page to request; upData advances it after every successful response, including an empty
     * one, and onRefresh resets it to 1.
     */
    private int page = 1;
    private static final int PAGESIZE = 20;
    private OfficialActivity activity;
    private ActivityOfficialBinding binding;
    /**
     * Set by the refresh and load-more callbacks. It is still false for the constructor's first
     * load, so that response stops the load-more indicator.
     */
    private boolean isRefresh = false;
    /**
     * Taken only from the page-1 response.
     */
    private String pictureUrl = "";
    /**
     * Items of view type 1 bind to item_official_content under binding variable 5; any other view
     * type leaves the binding unset.
     */
    public final OnItemBind<ListVM> itemBinding = new OnItemBind<ListVM>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, ListVM item) {
            if(item.getViewType() == 1){
                itemBinding.set(5, R.layout.item_official_content);
            }
        }
    };
    public OfficialActivityVM(OfficialActivity activity, ActivityOfficialBinding binding){
        this.activity = activity;
        this.binding = binding;
        initRefresh();
        loadData();
    }

    private void initRefresh(){
        binding.rfLayout.setRefreshHeader(new ClassicsHeader(activity));
        binding.rfLayout.setRefreshFooter(new ClassicsFooter(activity));
        // With auto load-more off, further pages are requested only when the user pulls up,
        // through onLoadMore.
        binding.rfLayout.setEnableAutoLoadMore(false);
        binding.rfLayout.setOnRefreshLoadMoreListener(this);
    }

    private void loadData() {
        JSONObject object = new JSONObject();
        // Only the page number is sent. For example, after the first response page is 2, so the
        // next pull-up asks for currentPage 2.
        object.put("currentPage", page);
        HttpClient.getApi(DiscoverApi.class).getOfficialBrand(object)
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(new BaseObserver<OfficialBrandListModel>() {
                        @Override
                        public void onNext2(@NonNull OfficialBrandListModel o) {
                            // isRefresh picks which indicator to stop. On error onError2 makes
                            // the same choice, so the spinner stops either way.
                            if (isRefresh) {
                                binding.rfLayout.finishRefresh();
                            } else {
                                binding.rfLayout.finishLoadMore();
                            }
                            if(page==1){
                                pictureUrl = o.getStaticPicture();
                            }
                            upData(o.getList());
                        }

                        @Override
                        public void onError2(@NonNull Throwable e) {
                            if (isRefresh) {
                                binding.rfLayout.finishRefresh();
                            } else {
                                binding.rfLayout.finishLoadMore();
                            }
                        }
                    });

    }

    private void upData(List<OfficialBrandModel> list){
        // A page-1 response replaces the whole list, which is how a refresh drops the pages loaded
        // earlier.
        if(page==1){
            items.clear();
        }
        // Advanced before the empty check, so an empty response still moves the counter on: if
        // page 3 comes back empty, page becomes 4.
        page++;
        if(list==null || list.size()==0){
            return ;
        }
        for(OfficialBrandModel model : list){
            OfficialItemContentListVM vm = new OfficialItemContentListVM(model);
            items.add(vm);
        }

    }

    @Override
    public void detach() {
        super.detach();
    }

    public void clickFinish(){
        activity.finish();
    }

    @Override
    public void onRefresh(@android.support.annotation.NonNull RefreshLayout refreshlayout) {
        isRefresh = true;
        // Reset before loadData so the request asks for page 1 and upData clears the list when the
        // response arrives.
        page =1;
        loadData();
    }

    @Override
    public void onLoadMore(@android.support.annotation.NonNull RefreshLayout refreshlayout) {
        isRefresh = false;
        loadData();
    }
}
