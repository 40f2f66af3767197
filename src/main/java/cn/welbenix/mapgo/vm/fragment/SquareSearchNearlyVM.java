/*
 * Shows the posts returned by getSquareCommendNormal for the current search key as a paged list,
 * and keeps them in step with follow, comment-count and delete events. The constructor wires
 * refresh and load-more on the binding's refresh layout and requests page 1. Each reply goes
 * through initData, which advances page and replaces or appends items according to isRefresh.
 * setOnFouce and refreshData change matching items in place. onDelete removes an item only after
 * the server confirms the delete. page and isRefresh are shared by the listeners and the
 * callbacks, so their order of updates matters.
 */
package cn.welbenix.mapgo.vm.fragment;

import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.BaseRvVM;
import cn.welbenix.base.widget.refresh.api.RefreshLayout;
import cn.welbenix.base.widget.refresh.footer.ClassicsFooter;
import cn.welbenix.base.widget.refresh.header.ClassicsHeader;
import cn.welbenix.base.widget.refresh.listener.OnLoadMoreListener;
import cn.welbenix.base.widget.refresh.listener.OnRefreshListener;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.MainApi;
import cn.welbenix.mapgo.api.SquareApi;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.databinding.FragmentSquareSearchNearlyBinding;
import cn.welbenix.mapgo.event.MineNormalDeleteEvent;
import cn.welbenix.mapgo.event.OnFouceEvent;
import cn.welbenix.mapgo.event.PaoPaoRefreshEvent;
import cn.welbenix.mapgo.model.main.SquareCommendNormalModel;
import cn.welbenix.mapgo.view.activity.SquareSearchSecondActivity;
import cn.welbenix.mapgo.view.fragment.SquareSearchNearlyFragment;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class SquareSearchNearlyVM extends BaseRvVM<SquareNormalListVM> {

    private FragmentSquareSearchNearlyBinding mFragmentSquareSearchNearlyBinding;
    private SquareSearchNearlyFragment mSquareSearchNearlyFragment;
    /**
     * Next page to request. initData advances it after each successful reply, and a refresh resets
     * it to 1.
     */
    private int page = 1;
    /**
     * True when the next reply replaces the list. Load-more sets it false and refresh sets it
     * true.
     */
    private boolean isRefresh = true;
    private RefreshLayout mRefreshLayout;
    private SquareSearchSecondActivity mSearchSecondActivity;
    /**
     * Set only from the reply to page 1: true when that page is null or empty.
     */
    public ObservableField<Boolean> isEmptyField = new ObservableField<>(false);


    public SquareSearchNearlyVM(FragmentSquareSearchNearlyBinding binding, SquareSearchNearlyFragment fragment) {
        mFragmentSquareSearchNearlyBinding = binding;
        mSquareSearchNearlyFragment = fragment;
        // The hosting activity must be SquareSearchSecondActivity or the cast throws. Its key is
        // sent with every request.
        mSearchSecondActivity = (SquareSearchSecondActivity) mSquareSearchNearlyFragment.getActivity();
        initView();
        getData();


    }

    private void getData() {

        JSONObject mJSONObject = new JSONObject();
        mJSONObject.put("currentPage", page);
        mJSONObject.put("key", mSearchSecondActivity.getKey());
        // Not passed through bindToLifecycle, so the reply is handled whether or not the fragment
        // is still shown.
        HttpClient.getApi(SquareApi.class).getSquareCommendNormal(mJSONObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new BaseObserver<List<SquareCommendNormalModel>>() {
                    @Override
                    public void onNext2(List<SquareCommendNormalModel> squareCommendNormalModels) {
                        // Both indicators stop on every reply, since one handler serves refresh
                        // and load-more alike.
                        mRefreshLayout.finishLoadMore();
                        mRefreshLayout.finishRefresh();
                        // Only the first page decides emptiness, so an empty later page leaves
                        // earlier results visible.
                        if (page == 1) {
                            if (squareCommendNormalModels == null || squareCommendNormalModels.size() == 0) {
                                isEmptyField.set(true);
                            } else {
                                isEmptyField.set(false);
                            }
                        }
                        initData(squareCommendNormalModels);

                    }

                    @Override
                    public void onError2(Throwable throwable) {
                        // page is not advanced on failure, so retrying asks for the same page.
                        mRefreshLayout.finishLoadMore();
                        mRefreshLayout.finishRefresh();
                    }
                });
    }

    private void initData(List<SquareCommendNormalModel> models) {
        // Advanced even for an empty reply. For example, an empty page 4 still makes the next
        // load-more request page 5.
        page++;

        if (isRefresh) {
            // Cleared before the empty check, so a refresh with no results leaves the list empty.
            items.clear();
        }

        if (models == null || models.size() == 0) {
            return;
        }
        for (int i = 0; i < models.size(); i++) {
            // Each model gets the fragment, a type argument of 1 and null as the last argument.
            items.add(new SquareNormalListVM(models.get(i), mSquareSearchNearlyFragment, 1, null));
        }
    }

    private void initView() {
        // Cached so the callbacks in getData can stop the indicators.
        mRefreshLayout = mFragmentSquareSearchNearlyBinding.squareSearchNormalSrl;

        mRefreshLayout.setRefreshFooter(new ClassicsFooter(mSquareSearchNearlyFragment.getActivity()));
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(mSquareSearchNearlyFragment.getActivity()));
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Append mode. The next request uses the page that initData already advanced to.
                isRefresh = false;
                getData();
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Both must be reset before getData reads page and before initData reads
                // isRefresh.
                page = 1;
                isRefresh = true;
                getData();
            }
        });
    }


    /**
     * Every item whose onFouceId equals the event's user id is updated, so several posts by the
     * same user all change together. Type 0 sets isFouce true and any other type sets it false.
     */
    public void setOnFouce(OnFouceEvent event) {
        if (event == null) {
            return;
        }
        int size = items.size();
        int userId = event.getUserId();
        int type = event.getType();
        for (int i = 0; i < size; i++) {
            if (items.get(i).onFouceId.get() == userId) {
                if (type == 0) {
                    items.get(i).isFouce.set(true);
                } else {
                    items.get(i).isFouce.set(false);
                }
            }
        }
    }

    /**
     * ViewType values 0 to 4 each map to a layout; any other value sets none.
     */
    public final OnItemBind<SquareNormalListVM> itemBinding = new OnItemBind<SquareNormalListVM>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, SquareNormalListVM item) {
            switch (item.ViewType()) {
                case 0:
                    itemBinding.set(5, R.layout.item_square_normal_yunying);
                    break;
                case 1:
                    itemBinding.set(5, R.layout.item_square_normal_pic);
                    break;
                case 2:
                    itemBinding.set(5, R.layout.item_square_normal_pics);
                    break;
                case 3:
                    itemBinding.set(5, R.layout.item_square_normal_pic_mine);
                    break;
                case 4:
                    itemBinding.set(5, R.layout.item_square_normal_pics_mine);
                    break;
            }
        }
    };
    //跑跑更新时 评论
    public  void  refreshData(PaoPaoRefreshEvent event){
        if(event==null){
            return;
        }

        // Scans all items without stopping, so every post with this moment id is updated.
        int itemLength = items.size();
        for(int i=0;i<itemLength;i++){
            if(items.get(i) instanceof SquareNormalListVM){
                if(items.get(i).dynamicIdFields.get()==event.getMomentId() ){
                    // Zero comments shows the bare label and sets isShowComment true. 1000 shows
                    // "999+  评论" and 7 shows "7  评论", both with isShowComment false.
                    if(Integer.valueOf(event.getCommentNum())==0){
                        items.get(i).commentCount.set("评论");
                        items.get(i).isShowComment.set(true);
                    }else {
                        if(Integer.valueOf(event.getCommentNum())>999){
                            items.get(i).commentCount.set("999+  评论");
                        }else {
                            items.get(i).commentCount.set(Integer.valueOf(event.getCommentNum())+"  评论");
                        }
                        items.get(i).isShowComment.set(false);
                    }
                }
            }

        }
    }

    public void   onDelete(MineNormalDeleteEvent event){
        int deleteId = event.getId();
        //删除动态
        JSONObject mJSONObject = new JSONObject();
        // The event's position is sent as deleteType and its id as commonId.
        mJSONObject.put("deleteType",event.getPosition());
        mJSONObject.put("commonId",deleteId);
        HttpClient.getApi(MainApi.class).deleteComment(mJSONObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(mSquareSearchNearlyFragment.getActivity()) {
                    @Override
                    public void onNext2(@io.reactivex.annotations.NonNull Object o) {
                        UIUtils.toastMessage("删除动态成功");
                        // The local list changes only after the server succeeds. A failure just
                        // shows a toast.
                        deleteItems(event.getId());
                    }

                    @Override
                    public void onError2(@io.reactivex.annotations.NonNull Throwable throwable) {
                        UIUtils.toastMessage("删除动态失败");
                    }
                });
    }
    private  void  deleteItems(int dynamicId){
        int itemLength = items.size();
        int position = -1;
        for(int i=0;i<itemLength;i++){
            // Stops at the first item whose dynamicId matches, so at most one item is removed per
            // delete.
            if(items.get(i).dynamicId.get()==dynamicId){
                position=i;
                break;
            }
        }
        // When nothing matches, nothing is removed.
        if (position >= 0) {
            items.remove(position);
        }
    }
}
