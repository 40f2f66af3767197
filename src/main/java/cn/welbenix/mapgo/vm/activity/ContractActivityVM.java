/*
 * Shows a paged, pull-to-refresh list of skill posts from DiscoverApi.allSkillList. Each request
 * sends the current page number, and each response becomes PaoPaoCircleListVM items that
 * itemBinding maps to a layout by view type. The isRefresh flag, set by the refresh and load-more
 * callbacks, decides whether the list is cleared and which loading indicator is finished.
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
import cn.welbenix.mapgo.databinding.ActivityContractBinding;
import cn.welbenix.mapgo.model.BubbleDynamicListModel;
import cn.welbenix.mapgo.view.activity.ContractActivity;
import cn.welbenix.mapgo.vm.list.PaoPaoCircleListVM;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class ContractActivityVM extends BaseRvVM<ListVM> implements OnRefreshLoadMoreListener {
    private ContractActivity activity;
    private ActivityContractBinding binding;
    /**
     * False for the first load from the constructor, so that load appends and finishes the
     * load-more indicator.
     */
    private boolean isRefresh = false;

    /**
     * Page to request next; starts at 1 and advances after every successful response.
     */
    private int pageNo = 1;

    public ContractActivityVM(ContractActivity activity, ActivityContractBinding binding) {
        this.activity = activity;
        this.binding = binding;
        initRefresh();
        loadData();

    }

    private void initRefresh() {
        binding.rfLayout.setRefreshHeader(new ClassicsHeader(activity));
        binding.rfLayout.setRefreshFooter(new ClassicsFooter(activity));
        // More pages load only when the user pulls up, not on reaching the end of the list.
        binding.rfLayout.setEnableAutoLoadMore(false);
        binding.rfLayout.setOnRefreshLoadMoreListener(this);
    }

    private void loadData() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("currentPage", pageNo);

        HttpClient.getApi(DiscoverApi.class).allSkillList(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<BubbleDynamicListModel>>() {
                    @Override
                    public void onNext2(@NonNull List<BubbleDynamicListModel> list) {

                        if (isRefresh) {
                            binding.rfLayout.finishRefresh();
                        } else {
                            binding.rfLayout.finishLoadMore();
                        }
                        upData(list);

                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {

                        // On failure pageNo stays unchanged, so the next load-more asks for the
                        // same page again.
                        if (isRefresh) {
                            binding.rfLayout.finishRefresh();
                        } else {
                            binding.rfLayout.finishLoadMore();
                        }
                    }
                });
    }

    private void upData(List<BubbleDynamicListModel> list) {
        // Advances even for an empty page, so pulling up again after the last page asks for the
        // one beyond it.
        pageNo++;
        if (isRefresh) {
            // A refresh clears the list only once a response arrives, so on error the old items
            // stay visible.
            items.clear();
        }
        if(list == null || list.size() == 0){
            return;
        }

        for (BubbleDynamicListModel m : list) {
            // The third argument is 2 for every item built here.
            items.add(new PaoPaoCircleListVM(m, activity, 2));
        }
    }

    public final OnItemBind<ListVM> itemBinding = new OnItemBind<ListVM>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, ListVM item) {
            // Binds each item to variable id 5 with a layout chosen by view type. Types 1, 5 and 6
            // share the vertical video layout, 2 and 3 the picture layouts and 4 the text-only
            // layout; any other type gets no layout.
            switch (item.getViewType()) {
                case 4:
                    itemBinding.set(5, R.layout.activity_pp_circle_item_only_text);
                    break;

                case 3:
                    itemBinding.set(5, R.layout.activity_pp_circle_item_pic_three);
                    break;

                case 2:
                    itemBinding.set(5, R.layout.activity_pp_circle_item_pic_two);
                    break;

                case 1:
                    itemBinding.set(5, R.layout.activity_pp_circle_item_video_vertical);
                    break;

                case 5:
                    itemBinding.set(5, R.layout.activity_pp_circle_item_video_vertical);
                    break;

                case 6:
                    itemBinding.set(5, R.layout.activity_pp_circle_item_video_vertical);
                    break;

            }
        }
    };

    //刷新
    @Override
    public void onRefresh(@android.support.annotation.NonNull RefreshLayout refreshLayout) {
        isRefresh = true;
        // Refresh restarts at page 1, while load more keeps the page advanced by the last success.
        pageNo = 1;
        loadData();
    }

    //加载更多
    @Override
    public void onLoadMore(@android.support.annotation.NonNull RefreshLayout refreshLayout) {
        isRefresh = false;
        loadData();
    }


    public void clickFinish() {
        activity.finish();
    }

    @Override
    public void detach() {
        super.detach();
    }
}
