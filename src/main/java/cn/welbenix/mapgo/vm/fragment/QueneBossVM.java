/*
 * Shows the user queue for the room whose id is held in QuenePushPopWindow.roomId, rebuilding
 * every row from each reply instead of paging. The refresh layout is set up for pull-to-refresh;
 * its refresh and load-more callbacks both call loadData, whose reply closes the matching
 * indicator and toggles an empty-queue label. talentListModels mirrors the rows so removeIndex can
 * rebuild them and addMode can extend them, each row getting its 0-based position and this VM.
 */
package cn.welbenix.mapgo.vm.fragment;

import android.view.View;

import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.vm.BaseRvVM;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.base.widget.refresh.api.RefreshLayout;
import cn.welbenix.base.widget.refresh.header.ClassicsHeader;
import cn.welbenix.base.widget.refresh.listener.OnRefreshLoadMoreListener;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.ChatApi;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.databinding.FragmentQueneBossBinding;
import cn.welbenix.mapgo.model.chat.UserQueueListModel;
import cn.welbenix.mapgo.view.fragment.QueneBossFragment;
import cn.welbenix.mapgo.vm.list.QueneBossListVM;
import cn.welbenix.mapgo.widgets.QuenePushPopWindow;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class QueneBossVM extends BaseRvVM<ListVM> implements OnRefreshLoadMoreListener{

    /**
     * Incremented on every reply and reset on refresh, but never sent with the request, so it does
     * not change which data is fetched.
     */
    private int page = 1;
    /**
     * Starts false, so the reply to the constructor's first load calls finishLoadMore rather than
     * finishRefresh.
     */
    private boolean isRefresh = false;
    private QueneBossFragment fragment;
    /**
     * Current queue in display order; row i of items is built from element i.
     */
    private List<UserQueueListModel> talentListModels = new ArrayList<>();
    private FragmentQueneBossBinding binding;

    /**
     * Only view type 1 is given a layout (item_quene_boss on variable id 5); other types leave the
     * binding unset.
     */
    public final OnItemBind<ListVM> itemBinding = new OnItemBind<ListVM>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, ListVM item) {
            // 根据不同类型类型添加不同布局
            if (item.getViewType() == 1){
                itemBinding.set(5, R.layout.item_quene_boss);
            }
        }
    };

    public QueneBossVM(QueneBossFragment fragment, FragmentQueneBossBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
        initSmartLayout();
        loadData();
    }

    private void initSmartLayout() {
        binding.rfLayout.setRefreshHeader(new ClassicsHeader(fragment.getActivity()));
        // With load-more and auto load-more both off, pulling down to refresh is how the layout
        // reloads the queue.
        binding.rfLayout.setEnableLoadMore(false);
        binding.rfLayout.setEnableAutoLoadMore(false);
        binding.rfLayout.setOnRefreshLoadMoreListener(this);
    }

    private void loadData(){
        JSONObject object = new JSONObject();
        // Read from a static field at request time, so the request uses whichever room id was
        // stored there last.
        object.put("roomId", QuenePushPopWindow.roomId);
        HttpClient.getApi(ChatApi.class)
                .userQueueList(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<UserQueueListModel>>() {
                    @Override
                    public void onNext2(@NonNull List<UserQueueListModel> model) {
                        if(isRefresh){
                            binding.rfLayout.finishRefresh();
                        }else{
                            binding.rfLayout.finishLoadMore();
                        }
                        // 没人排麦的时候显示空位提示
                        if (model.size()==0){
                            binding.tvEmptyPerson.setVisibility(View.VISIBLE);
                        }else {
                            binding.tvEmptyPerson.setVisibility(View.GONE);
                        }
                        // upData replaces the whole list, so a refresh and a load-more give the
                        // same result.
                        upData(model);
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
    public void refreshListDatas(){
        loadData();
    }
  /**
   * Clears only the rows; talentListModels keeps its models, so a later removeIndex brings them
   * back as rows.
   */
  public void cleanDatas(){
        items.clear();
  }
    private void upData(List<UserQueueListModel> list){
        // The mirror is rebuilt first so that it matches the rows created below, element for
        // element.
        talentListModels.clear();
        for(int i = 0 ; i < list.size(); i++){
            talentListModels.add(list.get(i));
        }
        page ++ ;
            items.clear();
        for(int i = 0 ; i < list.size(); i++){
            // Each row receives its 0-based position i and this VM.
            items.add(new QueneBossListVM(fragment,list.get(i),i,this));
        }
    }

    /**
     * A position past the end leaves the models unchanged but still rebuilds and renumbers all
     * rows; removing 1 from A, B, C yields A at 0 and C at 1.
     */
    public void removeIndex(int position){
        //删除已经下麦的人
        //排麦结束，更新麦序
        if (talentListModels.size()>position){
            talentListModels.remove(position);
        }
        items.clear();
        for(int i = 0 ; i < talentListModels.size(); i++){
            items.add(new QueneBossListVM(fragment,talentListModels.get(i),i,this));
        }

    }

   public void addMode(UserQueueListModel QueneBossListVm){
        // The new row gets items.size() as its index, matching rebuilt rows that start at 0, and
        // the model is kept in talentListModels so a later removeIndex keeps it.
        talentListModels.add(QueneBossListVm);
        items.add(new QueneBossListVM(fragment,QueneBossListVm,items.size(),this));
    }

    @Override
    public void onRefresh(@android.support.annotation.NonNull RefreshLayout refreshlayout) {
        // page is reset here, but since it is not in the request, the reload fetches the same full
        // queue.
        isRefresh = true;
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore(@android.support.annotation.NonNull RefreshLayout refreshlayout) {
        isRefresh = false;
        loadData();
    }
    public void getUserPosition(){
        // Delegates to the fragment's getUserPos callback.
        fragment.getUserPos.getUserPos();
    }
    @Override
    public void detach() {
        super.detach();
    }
}
