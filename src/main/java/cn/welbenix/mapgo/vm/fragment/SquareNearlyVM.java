/*
 * Drives a paged, pull-to-load list for a fragment. Each fetch zips a post-list request with a
 * banner request into one total model, then turns that model into item view models in the
 * inherited items list. page holds the next page to ask for and pageStatus the last committed
 * page, so a load that scrolling cancels can roll back. Follow, comment-count and delete events
 * patch matching items in place. itemBinding picks a row layout from each item's view type.
 */
package cn.welbenix.mapgo.vm.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import cn.welbenix.base.app.BaseModel;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.BaseRvVM;
import cn.welbenix.base.widget.refresh.api.RefreshLayout;
import cn.welbenix.base.widget.refresh.footer.ClassicsFooter;
import cn.welbenix.base.widget.refresh.listener.OnLoadMoreListener;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.MainApi;
import cn.welbenix.mapgo.api.SquareApi;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.databinding.FragmentSquareNearlyBinding;
import cn.welbenix.mapgo.event.MineNormalDeleteEvent;
import cn.welbenix.mapgo.event.OnFouceEvent;
import cn.welbenix.mapgo.event.PaoPaoRefreshEvent;
import cn.welbenix.mapgo.model.SquareRootBannerModel;
import cn.welbenix.mapgo.model.main.SquareCommendNormalModel;
import cn.welbenix.mapgo.model.main.SquareNormalTotalModel;
import cn.welbenix.mapgo.view.fragment.SquareNearlyFragment;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.schedulers.Schedulers;

import java.io.InterruptedIOException;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class SquareNearlyVM extends BaseRvVM<SquareNormalListVM> {
    private FragmentSquareNearlyBinding mFragmentSquareNearlyBinding;//发现   普通     页面的binding
    private SquareNearlyFragment mSquareNearlyFragment;//发现     普通     页面的fragment
    private Disposable mDisposable;//网络请求加载完成状态
    private RefreshLayout mRefreshLayout;//刷新加载
    /**
     * Next page to request; it moves forward only in initData after a successful response, so
     * after the first page arrives it is 2.
     */
    private int page = 1;//当前请求页面
    /**
     * Copy of page taken after each success; the scroll listener restores page from it when it
     * cancels a pending request.
     */
    private int pageStatus = 1;//当前请求页面
    /**
     * When true, the next successful response clears items before adding rows; load-more sets it
     * to false so rows are appended instead.
     */
    private boolean isRefresh = true;//是否刷新
    public SquareNearlyVM(FragmentSquareNearlyBinding fragmentSquareNearlyBinding, SquareNearlyFragment squareNearlyFragment) {
        mFragmentSquareNearlyBinding = fragmentSquareNearlyBinding;
        mSquareNearlyFragment = squareNearlyFragment;
        // initView must run first so mRefreshLayout exists before any response callback calls
        // finishLoadMore; getData then loads the first page with page 1 and isRefresh true.
        initView();
        getData();
    }
    /**
     * 初始化
     */
    private void initView() {
        mRefreshLayout = mFragmentSquareNearlyBinding.squareNormalSrl;
        //设置refreshFooter
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(mSquareNearlyFragment.getActivity()));
        //上拉加载监听
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is not advanced here; getData asks for the current page, and initData bumps
                // it only on success, so a failed load asks for the same page again.
                isRefresh = false;
                getData();
            }
        });
        //滚动时取消未完成的加载请求
        mFragmentSquareNearlyBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // mDisposable is set by onSubscribe in the getData call the constructor makes. Any
                // scroll while that request is still live cancels it, rolls page back to
                // pageStatus and stops the footer spinner, because no callback will arrive to stop
                // it.
                if (!mDisposable.isDisposed()) {
                    mDisposable.dispose();
                    page = pageStatus;
                    mRefreshLayout.finishLoadMore();
                }
            }
        });
    }
    /**
     * 刷新
     */
    public void onRefresh() {
        // Restarting at page 1 with isRefresh true makes initData clear the list and rebuild it
        // with the banner, because page becomes 2 after the response.
        page=1;
        isRefresh = true;
        getData();
    }
    /***************************************************************网络*******************************************************************************/
    /**
     * 获取数据
     */
    private void getData() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("currentPage", page);
        jsonObject.put("key", "");
        Observable<BaseModel<List<SquareCommendNormalModel>>> observable1 = HttpClient.getApi(SquareApi.class).getSquareCommendNormal(jsonObject).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        JSONObject jsonObject2 = new JSONObject();
        jsonObject2.put("type",2);
        Observable<BaseModel<SquareRootBannerModel>> observable2 = HttpClient.getApi(SquareApi.class).getSquareBanner(jsonObject2).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        // zip emits one combined model only after both requests succeed. An error from either goes
        // straight to onError, so posts are never shown without the banner response.
        Observable.zip(observable1, observable2, new BiFunction<BaseModel<List<SquareCommendNormalModel>>, BaseModel<SquareRootBannerModel>, SquareNormalTotalModel>() {
            @Override
            public SquareNormalTotalModel apply(BaseModel<List<SquareCommendNormalModel>> listBaseModel, BaseModel<SquareRootBannerModel> listBaseModel2) {
                SquareNormalTotalModel squareNormalTotalModel = new SquareNormalTotalModel();
                squareNormalTotalModel.setSquareCommendNormalModels(listBaseModel.getData());
                // The banner rows come from the list inside the second response's data object.
                squareNormalTotalModel.setSquareBannerModels(listBaseModel2.getData().getList());
                return squareNormalTotalModel;
            }
        }).compose(mSquareNearlyFragment.bindToLifecycle()).subscribe(new Observer<SquareNormalTotalModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Kept so the scroll listener can cancel this request.
                mDisposable = d;
            }

            @Override
            public void onNext(SquareNormalTotalModel value) {
                // The footer is stopped on both success and error, or the load-more spinner would
                // keep running.
                mRefreshLayout.finishLoadMore();
                initData(value);
            }

            @Override
            public void onError(Throwable e) {
                // Only a timeout shows a message; other errors just stop the footer. page is left
                // unchanged, so the next attempt repeats the same page.
                if (e instanceof InterruptedIOException) {
                    UIUtils.toastMessage("网络请求超时");
                }
                mRefreshLayout.finishLoadMore();
            }

            @Override
            public void onComplete() {

            }
        });
    }
    private void initData(SquareNormalTotalModel squareNormalTotalModel) {
        // page is incremented before the branches, so page == 2 means the first page just arrived.
        // Example: onRefresh sets 1, success makes it 2 and the banner branch runs; the next
        // load-more asks for 2, success makes it 3 and the append branch runs.
        page++;
        pageStatus = page;
        if (isRefresh) {
            items.clear();
        }
        if (page == 2) {
            if (squareNormalTotalModel.getSquareCommendNormalModels() != null && squareNormalTotalModel.getSquareCommendNormalModels().size() != 0) {
                for (int i = 0; i < squareNormalTotalModel.getSquareCommendNormalModels().size(); i++) {
                    // On the first page only, the first banner goes in before the third post with
                    // view type 0 and no post. If fewer than three posts come back, no banner is
                    // added.
                    if (i == 2) {
                        if (squareNormalTotalModel.getSquareBannerModels() != null && squareNormalTotalModel.getSquareBannerModels().size() != 0) {
                            items.add(new SquareNormalListVM(null, mSquareNearlyFragment, 0, squareNormalTotalModel.getSquareBannerModels().get(0)));
                        }
                    }
                    // Each post row is built with view type 1 and no banner.
                    items.add(new SquareNormalListVM(squareNormalTotalModel.getSquareCommendNormalModels().get(i), mSquareNearlyFragment, 1, null));
                }
            }
        } else if (page > 2) {
            if (squareNormalTotalModel.getSquareCommendNormalModels() != null && squareNormalTotalModel.getSquareCommendNormalModels().size() != 0) {
                for (int i = 0; i < squareNormalTotalModel.getSquareCommendNormalModels().size(); i++) {
                    items.add(new SquareNormalListVM(squareNormalTotalModel.getSquareCommendNormalModels().get(i), mSquareNearlyFragment, 1, null));
                }
            }
        }
    }
    /****************************************************************刷新*****************************************************************************/
    /**
     * 关注
     *
     * @param onFouceEvent
     */
    public void setOnFouce(OnFouceEvent onFouceEvent) {
        if (onFouceEvent == null) {
            return;
        }
        int size = items.size();
        int userId = onFouceEvent.getUserId();
        int type = onFouceEvent.getType();
        // Every item whose follow id matches is updated, so all posts by that user change
        // together. Type 0 marks them followed, and any other type clears it.
        for (int j = 0; j < size; j++) {
            if (items.get(j).onFouceId.get() == userId) {
                if (type == 0) {
                    items.get(j).isFouce.set(true);
                } else {
                    items.get(j).isFouce.set(false);
                }
            }
        }
    }

    /**
     * 评论个数刷新
     *
     * @param event
     */
    public void refreshData(PaoPaoRefreshEvent event) {
        if (event == null) {
            return;
        }
        int size = items.size();
        for (int i = 0; i < size; i++) {
            if (items.get(i) instanceof SquareNormalListVM) {
                if (items.get(i).dynamicIdFields.get() == event.getMomentId()) {
                    // Zero shows the bare label and sets isShowComment. Above 999 the count is
                    // capped, so 1500 shows "999+  评论", while 12 shows "12  评论" and clears
                    // isShowComment.
                    if (Integer.valueOf(event.getCommentNum()) == 0) {
                        items.get(i).commentCount.set("评论");
                        items.get(i).isShowComment.set(true);
                    } else {
                        if (Integer.valueOf(event.getCommentNum()) > 999) {
                            items.get(i).commentCount.set("999+  评论");
                        } else {
                            items.get(i).commentCount.set(Integer.valueOf(event.getCommentNum()) + "  评论");
                        }
                        items.get(i).isShowComment.set(false);
                    }
                }
            }
        }
    }

    /**
     * 删除动态
     *
     * @param event
     */
    public void onDelete(MineNormalDeleteEvent event) {
        int id = event.getId();
        JSONObject jsonObject = new JSONObject();
        // The server gets the event position as the delete type and the item id as the common id.
        jsonObject.put("deleteType", event.getPosition());
        jsonObject.put("commonId", id);
        HttpClient.getApi(MainApi.class).deleteComment(jsonObject).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(mSquareNearlyFragment.getActivity()) {
                    @Override
                    public void onNext2(@io.reactivex.annotations.NonNull Object o) {
                        UIUtils.toastMessage("删除动态成功");
                        // The row is removed only after the server reports success, so a failed
                        // delete leaves the list as it was.
                        deleteItems(event.getId());
                    }
                    @Override
                    public void onError2(@io.reactivex.annotations.NonNull Throwable e) {
                        UIUtils.toastMessage("删除动态失败");
                    }
                });
    }

    private void deleteItems(int id) {
        int size = items.size();
        int position = -1;
        for(int i= 0;i<size;i++){
            // This matches on dynamicId, not the dynamicIdFields that refreshData uses. Only the
            // first match is removed, and nothing happens if no item matches.
            if (items.get(i).dynamicId.get()==id){
                position=i;
                break;
            }
        }
        if (position >= 0) {
            items.remove(position);
        }
    }

    /******************************************************************rv设置*************************************************************************/

    public final OnItemBind<SquareNormalListVM> itemBinding = new OnItemBind<SquareNormalListVM>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, SquareNormalListVM item) {
            // Each view type maps to its own row layout, and every layout binds the item under the
            // same variable id 5. A type outside 0 to 4 sets no layout for that row.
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
                default:
                    break;
            }
        }
    };

}
