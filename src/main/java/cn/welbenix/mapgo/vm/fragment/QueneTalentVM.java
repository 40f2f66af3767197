/*
 * Loads the queue list for the chat room whose id is held in QuenePushPopWindow.roomId and shows
 * each entry as a QueneBossListVM row, replacing all rows on every reply. The refresh layout is
 * set up for pull-to-refresh; a refresh also asks the fragment for the user's queue position.
 * talentListModels mirrors the rows so that removeIndex can rebuild them with renumbered 0-based
 * positions and addMode can append to them.
 */
package cn.welbenix.mapgo.vm.fragment;

import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.vm.BaseRvVM;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.base.widget.refresh.api.RefreshLayout;
import cn.welbenix.base.widget.refresh.header.ClassicsHeader;
import cn.welbenix.base.widget.refresh.listener.OnRefreshLoadMoreListener;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.ChatApi;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.databinding.FragmentQueneTalentBinding;
import cn.welbenix.mapgo.model.chat.UserQueueListModel;
import cn.welbenix.mapgo.view.fragment.QueneTalentFragment;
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

public class QueneTalentVM extends BaseRvVM<ListVM> implements OnRefreshLoadMoreListener {

    /**
     * Counts replies and is reset on refresh, but is never sent with the request.
     */
    private int page = 1;
    /**
     * Starts false, so the reply to the constructor's load closes a load-more rather than a
     * refresh.
     */
    private boolean isRefresh = false;
    private QueneTalentFragment fragment;
    /**
     * Current queue in display order; each row is built from the element at the same index.
     */
    private List<UserQueueListModel> talentListModels = new ArrayList<>();
    private FragmentQueneTalentBinding binding;

    /**
     * Rows of view type 1 use item_quene_boss on variable id 5; any other type gets no layout.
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

    public QueneTalentVM(QueneTalentFragment fragment, FragmentQueneTalentBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
        initSmartLayout();
        loadData();
    }

    private void initSmartLayout() {
        binding.rfLayout.setRefreshHeader(new ClassicsHeader(fragment.getActivity()));
        binding.rfLayout.setEnableAutoLoadMore(false);
        // Load-more is switched off, so pulling down to refresh is the layout's way to reload.
        binding.rfLayout.setEnableLoadMore(false);
        binding.rfLayout.setOnRefreshLoadMoreListener(this);
    }

    public void refreshListDatas(){
        loadData();
    }
    private void loadData(){
        JSONObject object = new JSONObject();
        // Sent under the key chatRoomId, while QueneBossVM sends the same static id to the same
        // endpoint as roomId.
        object.put("chatRoomId", QuenePushPopWindow.roomId);
        HttpClient.getApi(ChatApi.class)
                .userQueueList(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<UserQueueListModel>>() {
                    @Override
                    public void onNext2(List<UserQueueListModel> model) {
                        if(isRefresh){
                            binding.rfLayout.finishRefresh();
                        }else{
                            binding.rfLayout.finishLoadMore();
                        }
                        // The indicator is closed before the rows are rebuilt; an empty reply just
                        // leaves no rows, with no empty-state view here.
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
    private void upData(List<UserQueueListModel> list){
        // The mirror is refilled first so it matches the rows built below, one model per row.
        talentListModels.clear();
        for(int i = 0 ; i < list.size(); i++){
            talentListModels.add(list.get(i));
        }
        page ++ ;
            items.clear();
        for(int i = 0 ; i < list.size(); i++){
            // Rows reuse QueneBossListVM, passing this VM, its fragment and the 0-based position
            // i.
            items.add(new QueneBossListVM(fragment,list.get(i),i,this));
        }
    }

    /**
     * An out-of-range position removes nothing but still rebuilds every row; removing 0 from A, B
     * leaves B at position 0.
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
        // Index is 0-based like the rebuilds, and the model is mirrored into talentListModels.
        talentListModels.add(QueneBossListVm);
        items.add(new QueneBossListVM(fragment,QueneBossListVm,items.size(),this));
    }

  public void cleanDatas(){
        // Only the rows are cleared; the models stay, so removeIndex or addMode later restores
        // them.
        items.clear();
  }

    @Override
    public void onRefresh(@android.support.annotation.NonNull RefreshLayout refreshlayout) {
        isRefresh = true;
        page = 1;
        loadData();
        // Called right after the reload starts, so it runs without waiting for the new queue to
        // arrive.
        getUserPosition();
    }

    @Override
    public void onLoadMore(@android.support.annotation.NonNull RefreshLayout refreshlayout) {
        isRefresh = false;
        loadData();
    }

    @Override
    public void detach() {
        super.detach();
    }

    public void getUserPosition(){
        // Delegates to the fragment's getUserPos callback.
        fragment.getUserPos.getUserPos();
    }

}
