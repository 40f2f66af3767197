/*
 * Runs one message list screen whose content kind is fixed by `type`, which picks the endpoint,
 * the update method and the row layout. The constructor wires pull-to-refresh and load-more on
 * `binding.smartRefreshLayout`, then loads the first page. `initData` sends `currentPage` and gets
 * the response on the main thread, tied to the activity lifecycle. On success an update method
 * turns each model into a list VM and appends it to the inherited `items`, and `finishRefresh`
 * stops both spinners. `currentPage` and `isRefresh` carry state between requests: refresh
 * restarts at page 1 and replaces `items`, while load-more appends the next page.
 */
package cn.welbenix.mapgo.vm.activity.message;

import android.databinding.ObservableField;

import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.vm.BaseRvVM;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.base.widget.refresh.api.RefreshLayout;
import cn.welbenix.base.widget.refresh.constant.SpinnerStyle;
import cn.welbenix.base.widget.refresh.footer.ClassicsFooter;
import cn.welbenix.base.widget.refresh.header.ClassicsHeader;
import cn.welbenix.base.widget.refresh.listener.OnRefreshListener;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.MineApi;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.databinding.ActivityMessageHeadViewBinding;
import cn.welbenix.mapgo.event.OnFouceEvent;
import cn.welbenix.mapgo.model.message.InteractionMesModel;
import cn.welbenix.mapgo.model.message.OrderMesModel;
import cn.welbenix.mapgo.model.message.PetMessageModel;
import cn.welbenix.mapgo.model.message.SystemMesModel;
import cn.welbenix.mapgo.view.activity.message.MessageHeadViewActivity;
import cn.welbenix.mapgo.vm.list.InteractionMessageListVM;
import cn.welbenix.mapgo.vm.list.OrderMseListVM;
import cn.welbenix.mapgo.vm.list.SystemMessageListVM;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class MessageHeadViewActivityVM extends BaseRvVM{
    /**
     * Page number sent with each request, starting at 1. The update methods increment it after a
     * page is handled, and only the refresh listener resets it. Example: the first load sends 1
     * and leaves 2, so the next load-more asks for page 2.
     */
    private int currentPage = 1;
    /**
     * Holds only the latest page; it is cleared and refilled on each response, while `items` keeps
     * the accumulated rows.
     */
    private ArrayList<OrderMesModel> mesOrderModels = new ArrayList<>();//订单消息
    private ArrayList<InteractionMesModel> mesInteractionModels = new ArrayList<>();//互动通知消息
    private ArrayList<SystemMesModel> mesSystemModels = new ArrayList<>();//系统通知消息
    private ArrayList<PetMessageModel> mPetMessageModels = new ArrayList<>();
    /**
     * 是否是刷新数据
     */
    private boolean isRefresh;

    /**
     * Set to true on request errors or on an empty first page, and to false once any rows arrive.
     */
    public ObservableField<Boolean> isEmptyField = new ObservableField<>(false);

    /**
     * Chooses the row layout by the screen's `type`, not by the item's class, binding the item to
     * variable id 5. Types 0 and 4 set no layout.
     */
    public final OnItemBind<ListVM> itemBinding = new OnItemBind<ListVM>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, ListVM item) {
            switch (type) {
                case 0:
                    break;
                case 1:
                    itemBinding.set(5, R.layout.item_order_message);
                    break;
                case 2:
                    itemBinding.set(5, R.layout.item_interaction_message);
                    break;
                case 3:
                    // 消息类型 3 使用版本更新布局
                    if (((SystemMessageListVM) item).messageTypeField.get() == 3) {
                        itemBinding.set(5, R.layout.item_system_message_update_version);
                    } else {
                        itemBinding.set(5, R.layout.item_sys_message);
                    }
                    break;
                case 4:
                    break;
            }
        }
    };

    /**
     * Fixed at construction; 0 to 4 select the branches below, and any other value makes
     * `initData` send nothing.
     */
    private int type;
    private ActivityMessageHeadViewBinding binding;
    private MessageHeadViewActivity activity;

    /**
     * `binding` must not be null, because `initSmartRefresh` uses it before `initData`'s null
     * check is reached.
     */
    public MessageHeadViewActivityVM(int type, ActivityMessageHeadViewBinding binding, MessageHeadViewActivity activity) {
        this.type = type;
        this.binding = binding;
        this.activity = activity;
        initSmartRefresh();
        initData();
    }

    //重置关注事件
    public void reFreshConcernEvent(OnFouceEvent event){
        if(type==2){//互动通知
            int itemSize = items.size();
            for(int i=0;i<itemSize;i++){
                if(((InteractionMessageListVM)items.get(i)).userIdField.get()==event.getUserId()){
                    if(event.getType()==1){
                        ((InteractionMessageListVM)items.get(i)).stateBooleanField.set(false);
                    }else{
                        ((InteractionMessageListVM)items.get(i)).stateBooleanField.set(true);
                    }
                }
            }
        }
    }

    private void initData() {
        // Without a binding or activity, no request is made and the spinners are not stopped.
        if (binding == null || activity == null) return;
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("currentPage", currentPage);
        switch (type) {
            case 0:
                // On success this branch only stops the spinners; the returned list is not added
                // to `items`.
                HttpClient.getApi(MineApi.class)
                        .getPetMessages(jsonObject)
                        .subscribeOn(Schedulers.io())
                        .compose(activity.bindToLifecycle())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseObserver<List<PetMessageModel>>(activity) {
                            @Override
                            public void onNext2(@NonNull List<PetMessageModel> checkStrategyModels) {
                                finishRefresh();
                            }

                            @Override
                            public void onError2(@NonNull Throwable throwable) {
                                // For types 0, 1 and 3, any failure shows the empty state, even
                                // when earlier pages are already listed.
                                isEmptyField.set(true);
                                finishRefresh();
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                break;
            case 1:
                HttpClient.getApi(MineApi.class)
                        .queryMsgOrderList(jsonObject)
                        .subscribeOn(Schedulers.io())
                        .compose(activity.bindToLifecycle())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseObserver<List<OrderMesModel>>(activity) {
                            @Override
                            public void onNext2(@NonNull List<OrderMesModel> orderMesModels) {
                                upDataOrderMes(orderMesModels);
                                finishRefresh();

                            }

                            @Override
                            public void onError2(@NonNull Throwable throwable) {
                                isEmptyField.set(true);
                                finishRefresh();
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                break;
            case 2:
                HttpClient.getApi(MineApi.class)
                        .queryMsgInteractionList(jsonObject)
                        .subscribeOn(Schedulers.io())
                        .compose(activity.bindToLifecycle())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseObserver<List<InteractionMesModel>>(activity, false) {
                            @Override
                            public void onNext2(@NonNull List<InteractionMesModel> interactionMesModels) {
                                updateDataInteractionMes(interactionMesModels);
                                finishRefresh();

                            }

                            @Override
                            public void onError2(@NonNull Throwable throwable) {
                                // Only a failed first page shows the empty state here, so a failed
                                // load-more leaves the flag as it is.
                                if(currentPage==1){
                                    isEmptyField.set(true);
                                }
                                finishRefresh();
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                break;
            case 3:
                HttpClient.getApi(MineApi.class)
                        .queryMsgSystemList(jsonObject)
                        .subscribeOn(Schedulers.io())
                        .compose(activity.bindToLifecycle())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseObserver<List<SystemMesModel>>(activity, false) {

                            @Override
                            public void onNext2(@NonNull List<SystemMesModel> systemMesModelList) {
                                updateDataSystemMes(systemMesModelList);
                                finishRefresh();
                            }

                            @Override
                            public void onError2(@NonNull Throwable throwable) {
                                isEmptyField.set(true);
                                finishRefresh();
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                break;
            case 4:
                break;
        }

    }

    /**
     * The empty state is set only for a null or empty first page. The page counter still advances
     * on an empty page, so the next load-more asks for the following page.
     */
    private void upDataOrderMes(List<OrderMesModel> orderMesModels) {
        if(orderMesModels == null||orderMesModels.size()==0) {
            if(currentPage==1){
                isEmptyField.set(true);
            }else{
                isEmptyField.set(false);
            }
        }else{
            isEmptyField.set(false);
        }
        currentPage++;
        // Clearing happens after the response arrives, so old rows stay visible while a refresh is
        // in flight. Example: refresh sets page 1, and a 10-item reply leaves page 2 and exactly
        // 10 rows.
        if(isRefresh)
            items.clear();
        mesOrderModels.clear();
        if (orderMesModels != null)
            mesOrderModels.addAll(orderMesModels);
        if (mesOrderModels != null) {
            for (OrderMesModel model : mesOrderModels) {
                items.add(new OrderMseListVM(model));
            }
        }
    }

    /**
     * Unlike the order variant, a null list returns before the counter and `items` are touched, so
     * a null reply to a refresh keeps the old rows and page number.
     */
    private void updateDataInteractionMes(List<InteractionMesModel> mes) {
        if(mes == null||mes.size()==0) {
            if(currentPage==1){
                isEmptyField.set(true);
            }else{
                isEmptyField.set(false);
            }
        }else{
            isEmptyField.set(false);
        }
        if(mes==null){
            return;
        }
        currentPage++;
        if(isRefresh){
            items.clear();
        }
        mesInteractionModels.clear();
        mesInteractionModels.addAll(mes);
        if (mesInteractionModels != null) {
            for (InteractionMesModel model : mesInteractionModels) {
                items.add(new InteractionMessageListVM(model));
            }
        }
    }

    /**
     * A null list counts as an empty page, and the empty state is only set for an empty first
     * page.
     */
    private void updateDataSystemMes(List<SystemMesModel> mes) {
        if (mes == null)
            mes = new ArrayList<>();
        if(mes.size()==0&&currentPage==1) {
            isEmptyField.set(true);
        }else{
            isEmptyField.set(false);
        }
        // Increments even for an empty page, as in the order variant.
        currentPage++;
        if(isRefresh){
            items.clear();
        }
        mesSystemModels.clear();
        mesSystemModels.addAll(mes);

        if (mesSystemModels != null) {
            for (SystemMesModel model : mesSystemModels) {
                items.add(new SystemMessageListVM(model));
            }
        }

    }

    /**
     * Both gestures reuse `initData`. They differ only in whether the page resets and whether the
     * next success clears `items`.
     */
    private void initSmartRefresh() {
        binding.smartRefreshLayout.setRefreshHeader(new ClassicsHeader(activity)
                .setSpinnerStyle(SpinnerStyle.Translate)
                .setPrimaryColorId(R.color.window_background)
                .setAccentColorId(R.color.textColorSecondary));
        binding.smartRefreshLayout.setRefreshFooter(new ClassicsFooter(activity));

        binding.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@android.support.annotation.NonNull RefreshLayout refreshLayout) {
                currentPage = 1;
                isRefresh = true;
                initData();
            }

        });
        // Leaves `currentPage` unchanged; it relies on the increment made after the previous
        // successful page.
        binding.smartRefreshLayout.setOnLoadMoreListener((RefreshLayout refreshLayout)->{
            isRefresh = false;
            initData();
        });
    }

    /**
     * Stops both the refresh and the load-more spinner, because one callback serves whichever
     * gesture started the request.
     */
    private void finishRefresh() {
        binding.smartRefreshLayout.finishRefresh();
        binding.smartRefreshLayout.finishLoadMore();
    }


}
