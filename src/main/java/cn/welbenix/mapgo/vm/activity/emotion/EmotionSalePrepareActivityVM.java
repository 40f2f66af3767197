/*
 * Shows a user's profile header above a list of emotion classes that supports pull-to-refresh and
 * paging. The constructor reads the user id from "note_userid", wires the refresh layout to this
 * class, then starts the header request and the first-page request, which run independently.
 * onRefresh and onLoadMore set currentPage and isRefresh. The response callbacks read isRefresh to
 * pick the spinner to stop, and upData advances the page and decides whether to replace or append
 * rows.
 */
package cn.welbenix.mapgo.vm.activity.emotion;

import android.databinding.ObservableField;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.vm.BaseRvVM;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.base.widget.refresh.api.RefreshLayout;
import cn.welbenix.base.widget.refresh.footer.ClassicsFooter;
import cn.welbenix.base.widget.refresh.header.ClassicsHeader;
import cn.welbenix.base.widget.refresh.listener.OnRefreshLoadMoreListener;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.EmotionApi;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.databinding.ActivityEmotionSaleprepareBinding;
import cn.welbenix.mapgo.model.PersonInfoModel;
import cn.welbenix.mapgo.model.emotion.EmotionClassModel;
import cn.welbenix.mapgo.view.activity.emotion.EmotionSalePrepareActivity;
import cn.welbenix.mapgo.vm.include.IncludeEmotionSaleTopVM;
import cn.welbenix.mapgo.vm.list.emotion.EmotionClassListVM;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class EmotionSalePrepareActivityVM extends BaseRvVM implements OnRefreshLoadMoreListener {

    private ActivityEmotionSaleprepareBinding binding;
    private EmotionSalePrepareActivity activity;
    public IncludeEmotionSaleTopVM topVm;

    public final ObservableField<IncludeEmotionSaleTopVM> topVMField = new ObservableField<>();
    /**
     * Next page to ask for. It is reset to 1 on refresh and advanced only by a successful
     * response.
     */
    private int currentPage = 1;
    /**
     * True for a refresh and false for a load-more; it chooses which spinner to finish and whether
     * upData clears the list. It starts true, so the first response is handled as a refresh.
     */
    private boolean isRefresh = true;
    private long beUserId;
    /**
     * Only view type 0 is given a layout, which matches the rows upData creates with type 0.
     */
    public final OnItemBind<ListVM> itemBinding = new OnItemBind<ListVM>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, ListVM item) {
            if (item.getViewType() == 0){
                itemBinding.set(5, R.layout.item_emotionclass);
            }
        }
    };

    public EmotionSalePrepareActivityVM(ActivityEmotionSaleprepareBinding binding, EmotionSalePrepareActivity activity) {
        this.binding = binding;
        this.activity = activity;
        beUserId = activity.getIntent().getLongExtra("note_userid", 0);
        // The listener is attached before any request starts, and isRefresh is already true, so
        // the first page goes through the refresh path.
        initRefresh();
        getHeadData();
        getClassData();
    }

    private void initRefresh() {
        binding.rfFresh.setRefreshHeader(new ClassicsHeader(activity));
        binding.rfFresh.setRefreshFooter(new ClassicsFooter(activity));
        binding.rfFresh.setEnableAutoLoadMore(false);
        binding.rfFresh.setOnRefreshLoadMoreListener(this);
    }


    private void getHeadData(){
        JSONObject object = new JSONObject();
        object.put("beUserId", beUserId);
        HttpClient.getApi(EmotionApi.class)
                .getUserInfoForEmotion(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PersonInfoModel>() {
                    @Override
                    public void onNext2(@NonNull PersonInfoModel responseModel) {
                        if (responseModel == null)return;
                        topVm = new IncludeEmotionSaleTopVM(responseModel);
                        topVMField.set(topVm);
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {

                    }
                });
    }
    private void getClassData(){
        JSONObject object = new JSONObject();
        object.put("currentPage", currentPage);
        // The list request sends BaseConfig.getUserId() as beUserId, while the header request and
        // every row use the note_userid value.
        object.put("beUserId", BaseConfig.getUserId());
        HttpClient.getApi(EmotionApi.class)
                .getCustomList(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<EmotionClassModel>>() {
                    @Override
                    public void onNext2(@NonNull List<EmotionClassModel> emotionClassModels) {
                        if (isRefresh) {
                            // The spinner is stopped before the rows change, whatever the list
                            // holds.
                            binding.rfFresh.finishRefresh();
                        } else {
                            binding.rfFresh.finishLoadMore();
                        }
                        upData(emotionClassModels);
                    }

                    // On error the active spinner is finished and currentPage is not advanced, so a
                    // retry asks for the same page.
                    @Override
                    public void onError2(@NonNull Throwable e) {
                        if (isRefresh) {
                            binding.rfFresh.finishRefresh();
                        } else {
                            binding.rfFresh.finishLoadMore();
                        }
                    }
                });
    }
    private void upData( List<EmotionClassModel> emotionClassModels){
        // Any successful response moves the page on, even an empty one. A refresh requests page 1
        // and leaves currentPage at 2; the next load-more requests 2 and leaves 3.
        currentPage++;
        if (isRefresh) {
           // Clearing only on refresh makes a refresh replace the list and a load-more append to
           // it.
           items.clear();
        }
        for (EmotionClassModel demol : emotionClassModels) {
            EmotionClassListVM vm = new EmotionClassListVM(demol, 0);
            // Every row carries the note_userid user and hides its learn indicator.
            vm.setRefUserId(beUserId);
            vm.isShowLearn.set(false);
            items.add(vm);
        }
    }
    @Override
    public void onRefresh(@android.support.annotation.NonNull RefreshLayout refreshLayout) {
        isRefresh = true;
        // The page is reset before the request, so a refresh always asks for page 1.
        currentPage = 1;
        getClassData();
    }

    @Override
    public void onLoadMore(@android.support.annotation.NonNull RefreshLayout refreshLayout) {
        isRefresh = false;
        getClassData();
    }

    public void clickBack() {
        activity.onBackPressed();
    }
}
