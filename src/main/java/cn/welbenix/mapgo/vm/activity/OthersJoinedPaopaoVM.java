/*
 * Lists the bubbles another user has joined, page by page, with refresh and load-more. The
 * constructor reads that user's id from the launching intent and then requests page 1. The refresh
 * and load-more listeners only change pageNo before calling initData again. Responses are merged
 * into the inherited items list, isEmptyField drives the empty state, and every path except a null
 * response stops the spring view's refresh and load animations.
 */
package cn.welbenix.mapgo.vm.activity;

import android.databinding.ObservableField;

import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.vm.BaseRvVM;
import cn.welbenix.base.widget.ptr.listener.OnLoadMoreListener;
import cn.welbenix.base.widget.ptr.listener.OnRefreshListener;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.PiazzaApi;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.databinding.ActivityOthersJoinedPaopaoBinding;
import cn.welbenix.mapgo.model.main.BubbleModel;
import cn.welbenix.mapgo.view.activity.OthersJoinedPaopaoActivity;
import cn.welbenix.mapgo.vm.list.SquareListVM;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

/**
 * @描述 他参加的泡泡
 */

public class OthersJoinedPaopaoVM extends BaseRvVM<SquareListVM>{

    private OthersJoinedPaopaoActivity othersJoinedPaopaoActivity;
    private ActivityOthersJoinedPaopaoBinding cvb;

    /**
     * Stays -1 when the intent has no "others_paopao" extra, and that value is still sent in the
     * request.
     */
    private long othersId;
    private int pageNo = 1;
    /**
     * Starts false. It is set true when page 1 is empty or an error leaves the list empty, and set
     * false once any page returns items.
     */
    public ObservableField<Boolean> isEmptyField = new ObservableField<>(false);

    public OthersJoinedPaopaoVM(OthersJoinedPaopaoActivity othersJoinedPaopaoActivity, ActivityOthersJoinedPaopaoBinding cvb){
        this.othersJoinedPaopaoActivity = othersJoinedPaopaoActivity;
        this.cvb = cvb;

        getOthersId();
        initData();
    }

    /**
     * View types 0, 1 and 2 pick the item_square_norm, item_square_text and item_squ_yuny layouts
     * under binding variable 5; other types set nothing.
     */
    public final OnItemBind<SquareListVM> itemBinding = new OnItemBind<SquareListVM>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, SquareListVM item) {
            switch (item.getViewType()){
                case 0:
                    itemBinding.set(5, R.layout.item_square_norm);
                    break;
                case 1:
                    itemBinding.set(5, R.layout.item_square_text);
                    break;
                case 2:
                    itemBinding.set(5, R.layout.item_squ_yuny);
                    break;
                default:
                    break;
            }
        }
    };

    public final OnRefreshListener onRefreshListener = () ->{
        // Only the page is reset here. Clearing happens in the response, so the old items stay on
        // screen until new data arrives.
        pageNo = 1;
        initData();
    };

    public final OnLoadMoreListener onLoadMoreListener = () ->{
        // The page is advanced before the request, and it is rolled back if the request fails
        // or returns nothing.
        pageNo++;
        initData();
    };

    /**
     * 接收他的id
     */
    private void getOthersId(){
        othersId = othersJoinedPaopaoActivity.getIntent().getLongExtra("others_paopao", -1);
    }

    private void initData() {
        // Sends the other user's id under currentUserId together with the page number; no page
        // size is sent.
        JSONObject object = new JSONObject();
        object.put("currentUserId", othersId); // 他的id
        object.put("pageNo", pageNo);
        HttpClient.getApi(PiazzaApi.class).queryOtherUserPaoPao(object)
                .subscribeOn(Schedulers.io())
                .compose(othersJoinedPaopaoActivity.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<BubbleModel>>() {
                    @Override
                    public void onNext2(@NonNull List<BubbleModel> bubblesDynamic) {
                        // A null body returns without stopping the spring view animation.
                        if(bubblesDynamic== null) {
                            return;
                        }

                        if(bubblesDynamic.size() == 0 && pageNo == 1){
                            isEmptyField.set(true);
                        }
                        // The list is cleared on the first page, so an empty refresh
                        // also removes the old items.
                        if(pageNo == 1){
                            items.clear();
                        }
                        // On an empty later page the counter steps back, so the next pull asks for
                        // the same page again. For example, if pageNo 3 comes back empty it
                        // becomes 2, and the next load-more requests 3 again.
                        if(bubblesDynamic.size() ==0){
                            if(pageNo > 1){
                                pageNo--;
                            }
                            cvb.springView.onFinishFreshAndLoad();
                            return;
                        }
                        isEmptyField.set(false);
                        // Each bubble is wrapped in a SquareListVM and appended in the order the
                        // server returned.
                        int size = bubblesDynamic.size();
                        for (int x=0;x<size;x++){
                            SquareListVM model = new SquareListVM(bubblesDynamic.get(x));
                            items.add(model);
                        }
                        cvb.springView.onFinishFreshAndLoad();


                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                        // An error switches to the empty state only when no items are listed.
                        if(pageNo > 1){
                            // Same rollback as for an empty page; together with the refresh reset,
                            // this keeps pageNo from ever dropping below 1.
                            pageNo--;
                        }
                        if(items.isEmpty()){
                            isEmptyField.set(true);
                        }
                        cvb.springView.onFinishFreshAndLoad();
                    }
                });
    }



    public void finish(){
        othersJoinedPaopaoActivity.finish();
    }

}
