/*
 * Loads the weekly gift ranking for the current live room and exposes it as item view models for a
 * data-bound RecyclerView. The room id is read once at construction, and both the first load and
 * each pull-to-refresh call getData with it. A non-empty response replaces all items. The request
 * is tied to the fragment's lifecycle, and both the error and the completion callbacks stop the
 * refresh indicator through refreshComplete.
 */
package cn.welbenix.live.vm;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.BaseRvVM;
import cn.welbenix.base.widget.refresh.api.RefreshLayout;
import cn.welbenix.base.widget.refresh.constant.RefreshState;
import cn.welbenix.base.widget.refresh.header.ClassicsHeader;
import cn.welbenix.base.widget.refresh.listener.OnRefreshListener;
import cn.welbenix.live.BR;
import cn.welbenix.live.LivePlayerManager;
import cn.welbenix.live.R;
import cn.welbenix.live.api.Liveapi;
import cn.welbenix.live.databinding.FragmentLiveWeekPresentBinding;
import cn.welbenix.live.fragment.LiveWeekPresentFragment;
import cn.welbenix.live.model.LiveAnchorWeekPresentModel;
import cn.welbenix.live.network.HttpClient;
import cn.welbenix.live.vm.listitem.LiveWeekPresentItemVM;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding;

public class LiveWeekPresentVM extends BaseRvVM<LiveWeekPresentItemVM> {

    FragmentLiveWeekPresentBinding binding;
    LiveWeekPresentFragment fragment;
    /**
     * Read once in the constructor; each refresh keeps using this value, whatever room the player
     * manager reports later.
     */
    private long roomId;

    public LiveWeekPresentVM(FragmentLiveWeekPresentBinding binding, LiveWeekPresentFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
        roomId = LivePlayerManager.get().getRoomId();
        initRefresh();
        getData();
    }


    private void init() {

    }

    /**
     * Only pull-down refresh is enabled. Load-more is switched off, so the whole ranking arrives
     * in one request.
     */
    private void initRefresh() {
        binding.refreshWeekPresent.setRefreshHeader(new ClassicsHeader(fragment.getActivity()));
        binding.refreshWeekPresent.setEnableLoadMore(false);
        binding.refreshWeekPresent.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData();
            }
        });
    }

    private void getData() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("roomId", roomId);
        HttpClient.getApi(Liveapi.class)
                .getAnchorWeeklyStarPresentRankListDetail(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(fragment.bindToLifecycle())
                .subscribe(new BaseObserver<List<LiveAnchorWeekPresentModel>>() {
                    @Override
                    public void onNext2(List<LiveAnchorWeekPresentModel> response) {
                        // Items are replaced only when data arrives. A null or empty response
                        // keeps the previous list on screen and only shows a toast.
                        if(response != null && response.size() != 0){
                            items.clear();
                            for(int i=0; i<response.size();i++){
                                LiveWeekPresentItemVM vm = new LiveWeekPresentItemVM(response.get(i));
                                items.add(vm);
                            }
                        }else{
                            UIUtils.toastMessage("tan90");
                        }

                    }

                    @Override
                    public void onError2(Throwable exception) {
                        UIUtils.toastMessage(exception.getMessage());
                        // Failure and completion both end the refresh, so the indicator stops
                        // however the request ends.
                        refreshComplete();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        refreshComplete();
                    }
                });
    }

    /**
     * Binds every row to the item_week_present layout and passes the item in through the viewModel
     * binding variable.
     */
    public final OnItemBind<LiveWeekPresentItemVM> itemBinding = new OnItemBind<LiveWeekPresentItemVM>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, LiveWeekPresentItemVM item) {
            itemBinding.set(BR.viewModel,R.layout.item_week_present);
        }
    };

    public IItemDataBinding itemDataBinding = new IItemDataBinding() {
        @Override
        public void setItemDataBinding(ViewDataBinding binding, int position) {

        }
    };


    /**
     * finishRefresh is called only when the layout's state is Refreshing. In any other state, such
     * as after a load that did not come from a pull, the layout is left as it is. The null check
     * guards a binding whose refresh view is absent.
     */
    private void refreshComplete(){
        if(binding.refreshWeekPresent != null){
            if(binding.refreshWeekPresent.getState() == RefreshState.Refreshing){
                binding.refreshWeekPresent.finishRefresh();
            }
        }
    }


}
