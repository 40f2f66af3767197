/*
 * Loads the signed-in user's bubble dynamics feed page by page from DiscoverApi and fills the
 * inherited items list with PaoPaoCircleListVM rows. A refresh or load-more can come from
 * rfLayout, which has this object as its listener, from the two lambda listeners, from a
 * FreshEvent with type option 101 on the RxBus, or from refreshList. All of these share
 * currentPage and isRefresh and end in loadData. Each refresh bumps refreshGeneration, and a
 * load-more response that started before the latest refresh is dropped, so it cannot append to the
 * newer list. detach releases the bus subscription bound to the fragment.
 */
package cn.welbenix.mapgo.vm.fragment;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.FormatUtils;
import cn.welbenix.base.utils.ToastUtils;
import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.base.vm.BaseRvVM;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.base.widget.ProgressHUD;
import cn.welbenix.base.widget.ptr.listener.OnLoadMoreListener;
import cn.welbenix.base.widget.ptr.listener.OnRefreshListener;
import cn.welbenix.base.widget.refresh.api.RefreshLayout;
import cn.welbenix.base.widget.refresh.footer.ClassicsFooter;
import cn.welbenix.base.widget.refresh.header.ClassicsHeader;
import cn.welbenix.base.widget.refresh.listener.OnRefreshLoadMoreListener;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.DiscoverApi;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.databinding.FragmentPaopaoCircleAttactionBinding;
import cn.welbenix.mapgo.event.DeleteEvent;
import cn.welbenix.mapgo.event.FreshEvent;
import cn.welbenix.mapgo.event.MomentEvent;
import cn.welbenix.mapgo.event.PaoPaoRefreshEvent;
import cn.welbenix.mapgo.model.BubbleDynamicListModel;
import cn.welbenix.mapgo.model.BubbleDynamicModel;
import cn.welbenix.mapgo.view.fragment.PaopaoCircleAttactionFragment;
import cn.welbenix.mapgo.vm.list.PaoPaoCircleListVM;

import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.entity.LocalMedia;
import com.michaelflisar.rxbus2.RxBusBuilder;
import com.michaelflisar.rxbus2.rx.RxDisposableManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class PaopaoCircleAttactionFragmentVM extends BaseRvVM<ListVM> implements OnRefreshLoadMoreListener {

    private PaopaoCircleAttactionFragment fragment;
    /**
     * Next page to request. A refresh resets it to 1, and update advances it after each response
     * that is used.
     */
    private int currentPage = 1;
    private FragmentPaopaoCircleAttactionBinding binding;
    private BubbleDynamicModel model;
    private List<LocalMedia> selectedList;
    private List<BubbleDynamicListModel> dynamicList=new ArrayList<>();
    /**
     * True when the next used response replaces items, false when it appends. It is read both when
     * a request is sent and when its response is applied.
     */
    private boolean isRefresh=true;
    /**
     * Counts the refreshes started. loadData captures it for each request so that a stale
     * load-more can be recognized. Example: a load-more starts at generation 2, a refresh then
     * makes it 3, and the load-more result is discarded.
     */
    private int refreshGeneration = 0;

    /**
     * Sets up the refresh layout, requests page 1 and subscribes to FreshEvent for as long as the
     * fragment is bound.
     */
    public PaopaoCircleAttactionFragmentVM(PaopaoCircleAttactionFragment fragment, FragmentPaopaoCircleAttactionBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
        initRefresh();
        loadData();
        // withBound ties the subscription to fragment, so
        // RxDisposableManager.unsubscribe(fragment) in detach releases it.
        RxBusBuilder.create(FreshEvent.class).withBound(fragment).subscribe(new Consumer<FreshEvent>() {
            @Override
            public void accept(@io.reactivex.annotations.NonNull FreshEvent freshEvent) {
                // Only type option 101 reloads page 1; any other FreshEvent is ignored.
                if (freshEvent.getTypeOption()==101){
                    isRefresh=true;
                    currentPage=1;
                    loadData();
                }
            }
        });
    }

    /**
     * Auto load-more is turned off, so load-more runs only on an explicit pull; this object
     * receives both the refresh and the load-more callbacks.
     */
    private void initRefresh(){
         binding.rfLayout.setRefreshHeader(new ClassicsHeader(fragment.getActivity()));
         binding.rfLayout.setRefreshFooter(new ClassicsFooter(fragment.getActivity()));
         binding.rfLayout.setEnableAutoLoadMore(false);
         binding.rfLayout.setOnRefreshLoadMoreListener(this);
    }



    /**
     * Chooses the row layout from the view type, always bound at variable id 5. Types 1, 5 and 6
     * share the vertical video layout, and any other type sets nothing.
     */
    public final OnItemBind<ListVM> itemBinding = new OnItemBind<ListVM>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, ListVM item) {
            switch (item.getViewType()) {
                case 4:
                    itemBinding.set(5, R.layout.activity_pp_circle_item_only_text);
                    break;
                case 2:
                    itemBinding.set(5, R.layout.activity_pp_circle_item_pic_two);
                    break;
                case 3:
                    itemBinding.set(5, R.layout.activity_pp_circle_item_pic_three);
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

    /**
     * Performs the same steps as onRefresh and onLoadMore below, exposed as fields of the ptr
     * listener types.
     */
    public final OnRefreshListener onRefreshListener = () -> {
        isRefresh = true;
        currentPage = 1;
        loadData();
    };

    public final OnLoadMoreListener onLoadMoreListener = () -> {
        isRefresh = false;
        loadData();
    };

    /**
     * Builds the request from the signed-in user id and currentPage. It captures the refresh mode
     * and the generation as finals, so the callback judges the response by the state at the time
     * it was sent.
     */
    private void loadData(){
        JSONObject object = new JSONObject();
        object.put("userId", BaseConfig.getUserId());
        object.put("currentPage",currentPage);
        if (isRefresh) {
            // Only a refresh starts a new generation; load-more requests keep the current one.
            refreshGeneration++;
        }
        final boolean refresh = isRefresh;
        final int generation = refreshGeneration;
        HttpClient.getApi(DiscoverApi.class).getBubbleDynamic(object).subscribeOn(Schedulers.io())
                .compose(fragment.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<BubbleDynamicListModel>>() {
                    @Override
                    public void onNext2(@io.reactivex.annotations.NonNull List<BubbleDynamicListModel> uploadCallBackModels) {
                        // A load-more from an older generation only stops the footer and is
                        // dropped, leaving currentPage and items untouched.
                        if (!refresh && generation != refreshGeneration) {
                            binding.rfLayout.finishLoadMore();
                            return;
                        }
                        finishRefreshAndLoadMore();
                        update(uploadCallBackModels);
                    }

                    @Override
                    public void onError2(@io.reactivex.annotations.NonNull Throwable e) {
                        // Shows the error message, applies the same stale check as onNext2 to
                        // decide which indicator to stop, and dismisses any progress HUD.
                        // currentPage is not changed, so the same page can be requested again.
                        ToastUtils.showLong(e.getMessage());
                        if (!refresh && generation != refreshGeneration) {
                            binding.rfLayout.finishLoadMore();
                        } else {
                            finishRefreshAndLoadMore();
                        }
                        ProgressHUD.dismissHUD();
                    }
                });
    }

    /**
     * 刷新/加载更多结束
     */
    private void finishRefreshAndLoadMore() {
        // Reads the current isRefresh rather than the value captured by the request, so it stops
        // whichever indicator the latest gesture started.
        if (isRefresh) {
            binding.rfLayout.finishRefresh();
        } else {
            binding.rfLayout.finishLoadMore();
        }
    }

    /**
     * Advances currentPage even for a null or empty page, clears items on a refresh, then adds one
     * row per model with type argument 1. Example: a refresh answered with 3 models leaves 3 rows
     * and sets currentPage to 2.
     */
    private void update(List<BubbleDynamicListModel> uploadCallBackModels) {
        currentPage++;
        if (isRefresh) {
            items.clear();
        }
        if(uploadCallBackModels!=null && uploadCallBackModels.size()>0){
            for (BubbleDynamicListModel callBackModel : uploadCallBackModels) {
                items.add(new PaoPaoCircleListVM(callBackModel, (ComBaseActivity) fragment.getActivity(),1));
            }
        }
    }

    /**
     * Any non-null MomentEvent reloads the feed from page 1, replacing the current rows.
     */
    public void refreshList(MomentEvent momentEvent){
        if(momentEvent==null){
            return;
        }
        isRefresh=true;
        currentPage=1;
        loadData();
    }

    /**
     * For each row whose BubbleDynamicId equals the event's momentId, sets the formatted comment
     * count and shows the comment icon only when the count is 0.
     */
    public void refreshPaoPaoCircle(PaoPaoRefreshEvent messageEvent){
        if(messageEvent==null){
            return;
        }
        int size = items.size();
        for(int i=0;i<size;i++){
            if( items.get(i) instanceof PaoPaoCircleListVM &&
                ((PaoPaoCircleListVM)items.get(i)).BubbleDynamicId.get() ==messageEvent.getMomentId()){
                ((PaoPaoCircleListVM)items.get(i)).commentVM.commentNum.set(FormatUtils.toFormatNum(Integer.valueOf(messageEvent.getCommentNum())));
                if(Integer.valueOf(messageEvent.getCommentNum()) == 0){
                    ((PaoPaoCircleListVM)items.get(i)).commentVM.isShowCommentIcon.set(true);
                }else {
                    ((PaoPaoCircleListVM)items.get(i)).commentVM.isShowCommentIcon.set(false);
                }
            }
        }
    }

    /**
     * Assumes every item is a PaoPaoCircleListVM and matches on dymanicId; when nothing matches,
     * nothing is removed.
     */
    public void freshDalete(DeleteEvent deleteEvent){
        int size = items.size();
        int position=-1;
        for(int i=0;i<size;i++){
            if( ((PaoPaoCircleListVM)items.get(i)).dymanicId.get() ==deleteEvent.getId()){
                position=i;
                break;
            }
        }
        if(position >= 0){
            items.remove(position);
        }
    }

    /**
     * Releases the RxBus subscription bound to fragment after the base class has detached.
     */
    @Override
    public void detach() {
        super.detach();
        RxDisposableManager.unsubscribe(fragment);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isRefresh = true;
        currentPage = 1;
        loadData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        isRefresh = false;
        loadData();
    }
}
