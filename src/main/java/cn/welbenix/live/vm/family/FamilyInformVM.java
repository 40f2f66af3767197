/*
 * Runs the paged family inform list. setFamilyId makes the first load, pull-to-refresh reloads
 * page 1, and load more asks for the next page. A response replaces the items on refresh or is
 * appended on load more, with one row view model per notice. An empty answer shows the empty state
 * on refresh and a toast on load more. isRefresh and currentPage are shared by all requests, and
 * the refresh spinner is stopped from onComplete, which the error path also calls.
 */
package cn.welbenix.live.vm.family;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.BaseRvVM;
import cn.welbenix.base.widget.refresh.api.RefreshLayout;
import cn.welbenix.base.widget.refresh.constant.RefreshState;
import cn.welbenix.base.widget.refresh.footer.ClassicsFooter;
import cn.welbenix.base.widget.refresh.header.ClassicsHeader;
import cn.welbenix.base.widget.refresh.listener.OnRefreshLoadMoreListener;
import cn.welbenix.live.BR;
import cn.welbenix.live.R;
import cn.welbenix.live.api.Liveapi;
import cn.welbenix.live.databinding.ActivityFamilyInformBinding;
import cn.welbenix.live.databinding.ItemFamilyInformBinding;
import cn.welbenix.live.model.FamilyInformModel;
import cn.welbenix.live.network.HttpClient;
import cn.welbenix.live.view.activity.family.FamilyInformActivity;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding;

public class FamilyInformVM extends BaseRvVM<FamilyInformListItemVM>{

    private ActivityFamilyInformBinding binding;
    private FamilyInformActivity activity;
    private long familyId;
    /**
     * Starts true, so the load made by setFamilyId replaces items rather than appending.
     */
    private boolean isRefresh = true;
    private int currentPage = 1;//当前页数
    public final OnItemBind<FamilyInformListItemVM> itemBinding = new OnItemBind<FamilyInformListItemVM>() {
        @Override
        public void onItemBind(ItemBinding binding, int position, FamilyInformListItemVM item) {
            // Every row uses the same layout, bound through the viewModel variable.
            binding.set(BR.viewModel, R.layout.item_family_inform);
        }
    };

    public IItemDataBinding itemDataBinding = new IItemDataBinding() {
        @Override
        public void setItemDataBinding(ViewDataBinding viewDataBinding, int position) {
            if(!(viewDataBinding instanceof ItemFamilyInformBinding)){
                return;
            }

        }
    };

    public FamilyInformVM(ActivityFamilyInformBinding binding, FamilyInformActivity activity) {
        this.binding = binding;
        this.activity = activity;
        initRefresh();
    }

    /**
     * familyId has to be set before any request, so the first page is loaded here, with page 1 and
     * refresh mode.
     */
    public void setFamilyId(long familyId){
        this.familyId = familyId;
        getData();
    }

    private void initRefresh(){
        binding.refreshFamilyInfo.setRefreshHeader(new ClassicsHeader(activity));
        binding.refreshFamilyInfo.setRefreshFooter(new ClassicsFooter(activity));
        binding.refreshFamilyInfo.setEnableAutoLoadMore(false);//不自动加载更多
        binding.refreshFamilyInfo.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //加载更多
                isRefresh = false;
                // The page number grows before the request and is rolled back when the request
                // fails, but not when it returns nothing, so the next load more asks for the page after that.
                currentPage++;
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Back to page 1 in replace mode, so load more continues from page 2 afterwards.
                isRefresh = true;
                currentPage = 1;
                getData();
            }
        });
    }

    public void finish(){
        activity.finish();
    }

    private void getData() {
        JSONObject params = new JSONObject();
        params.put("familyId", familyId);
        params.put("currentPage", currentPage);
        HttpClient.getApi(Liveapi.class).getFamilyNoticeList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<List<FamilyInformModel>>() {
                    @Override
                    public void onNext2(List<FamilyInformModel> notices) {
                        if (notices ==null || notices.size() == 0){
                            //没有数据
                            if (isRefresh == true){
                                // Clearing before showing the empty state means no stale rows are
                                // left from an earlier list.
                                items.clear();
                                showEmpty();
                            }else {
                                UIUtils.toastMessage("没有更多了");
                            }
                        }else {
                            //有数据
                            binding.stateFamilyInform.showContent();
                            // Example: with 10 rows shown and 10 notices returned, load more
                            // leaves 20 rows while refresh leaves only the new 10.
                            if (isRefresh == true){
                                items.clear();
                            }
                            for (int i = 0; i < notices.size(); i++) {
                                FamilyInformListItemVM itemVM = new FamilyInformListItemVM(notices.get(i), activity, familyId);
                                items.add(itemVM);
                            }
                        }

                    }

                    @Override
                    public void onError2(Throwable e) {
                        UIUtils.toastMessage(e.getMessage());
                        // Only load more is rolled back; a failed request for page 3 returns
                        // currentPage to 2, so the next load more asks for page 3 again.
                        if (!isRefresh && currentPage > 1){
                            currentPage--;
                        }
                        // An RxJava stream that ends in an error never reaches onComplete, so it
                        // is called here to stop the running spinner.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        refreshComplete();
                    }
                });
    }
    private void refreshComplete(){
        // Each state is checked on its own and only the running animation is finished; the first
        // load from setFamilyId runs neither, so nothing is finished then.
        if (binding.refreshFamilyInfo != null && binding.refreshFamilyInfo.getState() == RefreshState.Refreshing) {
            binding.refreshFamilyInfo.finishRefresh();
        }

        if (binding.refreshFamilyInfo != null && binding.refreshFamilyInfo.getState() == RefreshState.Loading) {
            binding.refreshFamilyInfo.finishLoadMore();
        }
    }

    private void showEmpty(){
        // The empty view shows its message only after the description has been set.
        binding.stateFamilyInform.setEmptyDesc("暂无家族通知");
        binding.stateFamilyInform.showEmpty();
    }
}
