/*
 * Backs the dynamics tab of the profile screen hosted by OthersInfoActivity. It reads the viewed
 * user id from that activity, fetches the user's dynamics page by page through MineApi, and turns
 * each page into HomePageVM rows in the inherited items list. The refresh listener, the load-more
 * listener, the request callback and setData all share page and isRefresh. A refresh resets page
 * to 1 and clears items before adding rows, while load-more appends. isEmptyField and empty drive
 * the empty-state view, itemBinding picks a row layout from each row's normal type, and
 * refreshData and onDelete apply comment-count and deletion events to rows already listed.
 */
package cn.welbenix.mapgo.vm.fragment;

import android.app.Activity;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.view.View;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.BaseRvVM;
import cn.welbenix.base.widget.refresh.SmartRefreshLayout;
import cn.welbenix.base.widget.refresh.api.RefreshLayout;
import cn.welbenix.base.widget.refresh.footer.ClassicsFooter;
import cn.welbenix.base.widget.refresh.header.ClassicsHeader;
import cn.welbenix.base.widget.refresh.listener.OnLoadMoreListener;
import cn.welbenix.base.widget.refresh.listener.OnRefreshListener;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.MainApi;
import cn.welbenix.mapgo.api.MineApi;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.databinding.FragmentOthersMomentBinding;
import cn.welbenix.mapgo.event.MineDymicDeleteEvent;
import cn.welbenix.mapgo.event.PaoPaoRefreshEvent;
import cn.welbenix.mapgo.model.BubbleDynamicListModel;
import cn.welbenix.mapgo.model.main.HomeDynamicListModel;
import cn.welbenix.mapgo.model.main.HomeUnifyModel;
import cn.welbenix.mapgo.view.activity.OthersInfoActivity;
import cn.welbenix.mapgo.view.base.BaseFragment;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

/**
 * 说明：个人中心的 动态
 */
public class OthersMomentFragmentVM extends BaseRvVM<HomePageVM> {
    private BaseFragment fragment;
    private List<BubbleDynamicListModel> dynamicModel;
    private HomeUnifyModel mHomeUnifyModel;
    private Activity activity;
    /**
     * Id of the profile being shown, taken from OthersInfoActivity.refUserId and sent as beUserId
     * in every request.
     */
    private long userId;
    private SmartRefreshLayout mRefreshLayout;
    private FragmentOthersMomentBinding momentBinding;
    /**
     * Set true when the first page comes back null or empty, or when a request fails while no rows
     * are listed.
     */
    public ObservableField<Boolean> isEmptyField = new ObservableField<>(false);
    /**
     * Next page to request. It starts at 1, pull-to-refresh resets it to 1, and setData advances
     * it after each successful response.
     */
    private int page = 1;
    /**
     * True when the next response must replace the list, false when it must be appended; setData
     * reads it when the response arrives.
     */
    private boolean isRefresh = true;


    /**
     * Empty-state text, chosen in the constructor depending on whether the profile belongs to the
     * signed-in user.
     */
    public final ObservableField<String> empty = new ObservableField<>();

    /**
     * Requires the fragment to be attached to an OthersInfoActivity, because the activity is cast
     * to read refUserId; any other host makes the cast throw ClassCastException.
     */
    public OthersMomentFragmentVM(BaseFragment activity, FragmentOthersMomentBinding momentBinding) {
        this.fragment = activity;
        this.momentBinding = momentBinding;
        mHomeUnifyModel = new HomeUnifyModel();
        this.activity = fragment.getActivity();
        userId = ((OthersInfoActivity)this.activity).refUserId;
        // When the profile is the signed-in user's own, the skill view is hidden and the empty
        // prompt invites the user to post.
        if(BaseConfig.getUserId()==userId){
            empty.set(" 快去发布动态，让大家了解你哦~");
            momentBinding.skillView.setVisibility(View.GONE);
        }else {
            empty.set("Ta还没有发布动态哦~");
        }
        // Issues the first request before the refresh layout is configured; it runs with page 1
        // and isRefresh true, so its response replaces items.
        getOtherMoment();
        mRefreshLayout = momentBinding.springView;
        ClassicsHeader mClassicsHeader = new ClassicsHeader(fragment.getActivity());
        mRefreshLayout.setRefreshHeader(mClassicsHeader);
        ClassicsFooter mClassicsFooter = new ClassicsFooter(fragment.getActivity());
        mRefreshLayout.setRefreshFooter(mClassicsFooter);
        // Lets the layout start load-more by itself when the list is scrolled to the bottom.
        mRefreshLayout.setEnableAutoLoadMore(true);
        mRefreshLayout.autoRefresh();
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts from page 1 and marks the coming response to replace
                // the list.
                page = 1;
                isRefresh = true;
                getOtherMoment();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more keeps page as it is, because setData has already advanced it past the
                // last loaded page.
                isRefresh = false;
                getOtherMoment();
            }
        });
    }

    /**
     * 获取他人动态信息
     */
    public void getOtherMoment() {
        // Sends currentPage and beUserId. The page is copied into requestPage so the callback
        // knows which page this request used, even if page changed while it was in flight.
        JSONObject params = new JSONObject();
        params.put("currentPage", page);
        final int requestPage = page;
        params.put("beUserId", userId);
        HttpClient.getApi(MineApi.class).getNormalDynamic(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<HomeDynamicListModel>>(fragment.getActivity(), false) {
                    @Override
                    public void onNext2(@io.reactivex.annotations.NonNull List<HomeDynamicListModel> homePageModels) {
                        // Restores page to the requested value before setData increments it, so a
                        // response for page 2 always leaves page at 3.
                        page = requestPage;
                        // Both indicators are stopped whichever gesture started the request.
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        // Only the first page decides the empty state; an empty load-more page
                        // leaves isEmptyField unchanged.
                        if (page == 1) {
                            if (homePageModels == null || homePageModels.size() == 0) {
                                isEmptyField.set(true);
                            } else {
                                isEmptyField.set(false);
                            }
                        }
                        setData(homePageModels);
                    }

                    @Override
                    public void onError2(@io.reactivex.annotations.NonNull Throwable e) {
                        // Stops both indicators and leaves page and items unchanged, so the next
                        // attempt requests the same page again.
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        // When rows are already listed only a toast is shown; otherwise the empty
                        // state is shown as well.
                        if(items.size()>0){
                            UIUtils.toastMessage("你当前网络不可用，请检查");
                        }else {
                            UIUtils.toastMessage("你当前网络不可用，请检查");
                            isEmptyField.set(true);
                    }
                    }
                });
    }
    /**
     * Moves page forward, clears items on a refresh, then wraps the whole response in one
     * HomeUnifyModel and adds a HomePageVM per entry with its index i and type 3. Example: 4
     * models give 4 VMs with indexes 0 to 3, all sharing that wrapper. A null response adds no rows.
     */
    private void setData(List<HomeDynamicListModel> homePageModels) {
        // Incremented even when the response is null, so page 1 answered with null still moves
        // page to 2.
        page++;
        if (isRefresh) {
            items.clear();
        }
        if (homePageModels == null) {
            return;
        }
        HomeUnifyModel homeUnifyModel = new HomeUnifyModel();
        homeUnifyModel.setHomeDynamicListModels(homePageModels);
        for(int i=0;i<homeUnifyModel.getHomeDynamicListModels().size();i++){
            items.add(new HomePageVM(homeUnifyModel, 3, i, null, fragment,null,null,0L));
        }

    }

    /**
     * 刷新我的页面的动态评论
     */
    public void refreshData(PaoPaoRefreshEvent messageEvent){
        if(messageEvent==null){
            return;
        }
        // Updates every row whose dynamicIdFields equals the event's momentId. A count of 0 shows
        // the plain label and sets isShowComment, counts above 999 are capped, and other counts
        // are shown before the label. Example: commentNum 1500 gives "999+  评论", and 12 gives "12
        // 评论".
        int size = items.size();
        for(int i=0;i<size;i++){
            if( items.get(i) instanceof HomePageVM &&
                    items.get(i).dynamicIdFields.get() ==messageEvent.getMomentId()){
                    if(Integer.valueOf(messageEvent.getCommentNum()) == 0){
                        items.get(i).commentCount.set("评论");
                        items.get(i).isShowComment.set(true);
                    }else {
                        if(Integer.valueOf(messageEvent.getCommentNum()) >999){
                            items.get(i).commentCount.set("999+  评论");
                        }else {
                            items.get(i).commentCount.set(Integer.valueOf(messageEvent.getCommentNum()) +"  评论");
                        }
                        items.get(i).isShowComment.set(false);
                    }
            }
        }
    }

    /**
     * Asks the server to delete the dynamic with the event's id, sending deleteType 0 and
     * commonId. Only after success is the matching row removed through deleteItems; on failure the
     * list is kept and a toast is shown.
     */
    public void onDelete(MineDymicDeleteEvent pmineDelete){
        int id = pmineDelete.getId();
        JSONObject parmars = new JSONObject();
        parmars.put("deleteType", 0);
        parmars.put("commonId", id);
        HttpClient.getApi(MainApi.class).deleteComment(parmars).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(activity) {

                    @Override
                    public void onNext2(@io.reactivex.annotations.NonNull Object o) {
                        UIUtils.toastMessage("删除动态成功");
                        deleteItems(pmineDelete.getId());
                    }

                    @Override
                    public void onError2(@io.reactivex.annotations.NonNull Throwable e) {
                        UIUtils.toastMessage("删除动态失败");
                    }
                });
    }

    /**
     * Removes only the first row whose dynamicId equals the given id; when no row matches, the
     * list is unchanged.
     */
    private void deleteItems(int dynamicId){
        int size = items.size();
        int position = -1;
        for(int i=0;i<size;i++){

            if(items.get(i).dynamicId.get()==dynamicId){
                position = i;
                break;
            }
        }
        if (position >= 0) {
            items.remove(position);
        }
    }

    /**
     * Maps each row's normal type 0 to 3 to a layout bound at variable id 5; a type outside 0 to 3
     * sets no layout in this switch.
     */
    public final OnItemBind<HomePageVM> itemBinding = new OnItemBind<HomePageVM>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, HomePageVM item) {
            switch (item.getNormalType()) {
                case 0:
                    //单图类型
                    itemBinding.set(5, R.layout.item_mine_page_pic_dynamic);
                    break;
                case 1:
                    //多张图
                    itemBinding.set(5, R.layout.item_mine_page_listpic_dynamic);
                    break;
                case 2:
                    //单图类型
                    itemBinding.set(5, R.layout.item_mine_page_pic_dynamic_mine);
                    break;
                case 3:
                    //多张图
                    itemBinding.set(5, R.layout.item_mine_page_listpic_dynamic_mine);
                    break;
            }
        }
    };
}
