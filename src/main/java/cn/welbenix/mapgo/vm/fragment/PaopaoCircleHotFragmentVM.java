/*
 * Loads the hot bubble dynamics feed page by page from DiscoverApi and shows each entry as a
 * PaoPaoCircleListVM row in the inherited items list. The constructor requests page 1.
 * onRefreshListener and onLoadMoreListener set isRefresh and currentHotPage and then call
 * loadHotData. update applies each successful response, clearing items on a refresh and appending
 * otherwise. Requests are delivered only until the fragment's view is destroyed.
 */
package cn.welbenix.mapgo.vm.fragment;

import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.base.vm.BaseRvVM;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.base.widget.ptr.listener.OnLoadMoreListener;
import cn.welbenix.base.widget.ptr.listener.OnRefreshListener;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.DiscoverApi;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.databinding.FragmentPaopaoCircleHotBinding;
import cn.welbenix.mapgo.event.PaoPaoRefreshEvent;
import cn.welbenix.mapgo.model.BubbleDynamicListModel;
import cn.welbenix.mapgo.model.BubbleDynamicModel;
import cn.welbenix.mapgo.view.fragment.PaopaoCircleHotFragment;
import cn.welbenix.mapgo.vm.list.PaoPaoCircleListVM;

import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.entity.LocalMedia;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class PaopaoCircleHotFragmentVM extends BaseRvVM<ListVM> {

    private PaopaoCircleHotFragment fragment;
    /**
     * Sent as pageNo. A refresh resets it to 1, and update advances it after each successful
     * response.
     */
    private int currentHotPage = 1;
    private FragmentPaopaoCircleHotBinding binding;
    private BubbleDynamicModel model;
    private List<LocalMedia> selectedList;
    /**
     * Holds only the entries of the latest non-empty response; update replaces it each time.
     */
    private List<BubbleDynamicListModel> dynamicList=new ArrayList<>();
    /**
     * True when the next response replaces items, false when it appends.
     */
    private boolean isRefresh=true;

    public PaopaoCircleHotFragmentVM(PaopaoCircleHotFragment fragment, FragmentPaopaoCircleHotBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
        loadHotData();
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
     * A refresh restarts at page 1 and marks the coming response to replace items.
     */
    public final OnRefreshListener onRefreshListener = () -> {
        isRefresh = true;
        currentHotPage = 1;
        loadHotData();
    };

    /**
     * Load-more keeps currentHotPage, which update has already advanced past the last loaded page.
     */
    public final OnLoadMoreListener onLoadMoreListener = () -> {
        isRefresh = false;
        loadHotData();
    };

    /**
     * Requests currentHotPage. Success and failure both end the spring view's refresh and load
     * state, but only success changes the list or the page number.
     */
    private void loadHotData(){
        JSONObject object = new JSONObject();
        object.put("pageNo",currentHotPage);
        HttpClient.getApi(DiscoverApi.class).getBubbleHotDynamic(object).subscribeOn(Schedulers.io())
                .compose(fragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<BubbleDynamicListModel>>() {
                    @Override
                    public void onNext2(@io.reactivex.annotations.NonNull List<BubbleDynamicListModel> uploadCallBackModels) {
                        binding.springView.onFinishFreshAndLoad();
                        update(uploadCallBackModels);
                    }

                    @Override
                    public void onError2(@io.reactivex.annotations.NonNull Throwable e) {
                        binding.springView.onFinishFreshAndLoad();
                    }
                });
    }

    /**
     * Advances currentHotPage even when the page is empty. After items have been cleared on a
     * refresh, a non-empty response replaces dynamicList and appends one row per entry. Example: a
     * load-more for page 3 with 10 entries adds 10 rows and sets currentHotPage to 4.
     */
    private void update(List<BubbleDynamicListModel> uploadCallBackModels) {
        currentHotPage++;
        if (isRefresh) {
            items.clear();
        }
        if(uploadCallBackModels!=null && uploadCallBackModels.size()>0){
            dynamicList.clear();
            dynamicList.addAll(uploadCallBackModels);
            if(dynamicList!=null && dynamicList.size()>0){
                for (BubbleDynamicListModel callBackModel : dynamicList) {
                    items.add(new PaoPaoCircleListVM(callBackModel, (ComBaseActivity) fragment.getActivity(),1));
                }
            }
        }
    }

    public void refreshPaoPaoCircle(PaoPaoRefreshEvent messageEvent){
        if(messageEvent==null){
            return;
        }
        int size = items.size();
        for(int i=0;i<size;i++){
            if( items.get(i) instanceof PaoPaoCircleListVM){

            }
        }
    }

}
