/*
 * Shows the results of getSquareCommendSkills for the current search key as a paged list, and
 * keeps those items in step with comment-count and delete events. getData posts currentPage and
 * key, and forList turns each reply into SquareCommendListVM items, replacing the list on refresh
 * and appending on load-more. refreshData edits matching items in place. onDelete asks the server
 * to delete first and removes the local item only after success. page, isRefresh and items are
 * shared between the refresh listeners, the network callbacks delivered on the main thread by
 * observeOn, and the event handlers.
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
import cn.welbenix.mapgo.databinding.FragmentSquareSearchCommendBinding;
import cn.welbenix.mapgo.event.MineDymicDeleteEvent;
import cn.welbenix.mapgo.event.PaoPaoRefreshEvent;
import cn.welbenix.mapgo.model.main.SquareCommendSkillModel;
import cn.welbenix.mapgo.view.activity.SquareSearchSecondActivity;
import cn.welbenix.mapgo.view.fragment.SquareSearchCommendFragment;
import cn.welbenix.mapgo.vm.activity.SquareCommendListVM;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class SquareSearchCommendVM extends BaseRvVM<SquareCommendListVM> {
    private FragmentSquareSearchCommendBinding cvb;
    /**
     * Next page to request. forList advances it after each successful reply, and a refresh resets
     * it to 1.
     */
    private int page = 1;
    /**
     * Decides whether forList clears items before adding. Load-more sets it false and refresh sets
     * it true.
     */
    private boolean isRefresh = true;
    private SquareSearchCommendFragment mSquareSearchCommendFragment;
    /**
     * Cached from the binding in initView. The callbacks in getData stop its indicators, and the
     * constructor sets it before the first request is made.
     */
    private RefreshLayout mRefreshLayout;
    private SquareSearchSecondActivity mSearchSecondActivity;
    public ObservableField<Boolean> isEmptyField = new ObservableField<>(false);

    public SquareSearchCommendVM(FragmentSquareSearchCommendBinding binding, SquareSearchCommendFragment fragment) {
        cvb = binding;
        this.mSquareSearchCommendFragment = fragment;
        // The hosting activity must be SquareSearchSecondActivity or the cast throws. It supplies
        // the search key for every request and is handed to each item.
        mSearchSecondActivity = (SquareSearchSecondActivity) mSquareSearchCommendFragment.getActivity();
        initView();
        getData();
    }

    private void getData() {
        JSONObject mJSONObject = new JSONObject();
        mJSONObject.put("currentPage", page);
        mJSONObject.put("key", mSearchSecondActivity.getKey());
        HttpClient.getApi(SquareApi.class).getSquareCommendSkills(mJSONObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<SquareCommendSkillModel>>(mSquareSearchCommendFragment.getActivity(), true) {
                    @Override
                    public void onNext2(List<SquareCommendSkillModel> squareCommendSkillModels) {
                        // The indicators stop before the list changes. Both are called because the
                        // same handler serves refresh and load-more.
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        // Only page 1 sets the empty flag, so an empty later page keeps the
                        // existing list on screen.
                        if (page == 1) {
                            if (squareCommendSkillModels == null || squareCommendSkillModels.size() == 0) {
                                isEmptyField.set(true);
                            } else {
                                isEmptyField.set(false);
                            }
                        }
                        forList(squareCommendSkillModels);
                    }

                    @Override
                    public void onError2(Throwable throwable) {
                        // On failure page is not advanced, so the next pull requests the same page
                        // again.
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }
                });
    }

    private void forList(List<SquareCommendSkillModel> squareCommendSkillModels) {
        // Advanced before the empty check. For example, after page 2 returns nothing, the next
        // load-more asks for page 3.
        page++;
        if (isRefresh) {
            // Cleared even when the reply is empty, so a refresh with no results empties the list.
            items.clear();
        }
        if (squareCommendSkillModels == null || squareCommendSkillModels.size() == 0) {
            return;
        }
        for (int i = 0; i < squareCommendSkillModels.size(); i++) {
            // Each model becomes an item with type argument 3, null for four other arguments, and
            // the search activity.
            items.add(new SquareCommendListVM(squareCommendSkillModels.get(i), null, null, 3, null, null,mSearchSecondActivity));
        }
    }

    private void initView() {
        mRefreshLayout = cvb.squareCommendSrl;
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(mSquareSearchCommendFragment.getActivity()));
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(mSquareSearchCommendFragment.getActivity()));
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh = false;
                getData();
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reset both before getData reads them. Otherwise a refresh after load-more would
                // request a later page and append it to old items.
                page = 1;
                isRefresh = true;
                getData();
            }
        });
    }

    //跑跑更新时 评论
    public void refreshData(PaoPaoRefreshEvent event) {
        if (event == null) {
            return;
        }

        // Every matching item is updated; the loop does not stop at the first match.
        int itemLength = items.size();
        for (int i = 0; i < itemLength; i++) {
            if (items.get(i) instanceof SquareCommendListVM) {
                // Matches on dynamicIdFields, whereas deleteItems matches on dynamicId.
                if (items.get(i).dynamicIdFields.get() == event.getMomentId()) {
                    // Zero comments shows the bare label with isShowComment true. A count of 1200
                    // shows "999+  评论" and 42 shows "42  评论", both with isShowComment false.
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

    public void onDelete(MineDymicDeleteEvent event) {
        // A final copy so the anonymous observer can read the event when the request returns.
        final MineDymicDeleteEvent temp = event;
        int deleteId = event.getId();
        //删除动态
        JSONObject mJSONObject = new JSONObject();
        // The event's position is sent as deleteType and its id as commonId.
        mJSONObject.put("deleteType", event.getPosition());
        mJSONObject.put("commonId", deleteId);
        HttpClient.getApi(MainApi.class).deleteComment(mJSONObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(mSquareSearchCommendFragment.getActivity()) {
                    @Override
                    public void onNext2(@NonNull Object o) {
                        // The local item is removed only after the server reports success. On
                        // failure the list is untouched and only a toast is shown.
                        UIUtils.toastMessage("删除动态成功");
                        deleteItems(temp.getId());
                    }

                    @Override
                    public void onError2(@NonNull Throwable throwable) {
                        UIUtils.toastMessage("删除动态失败");
                    }
                });
    }

    private void deleteItems(int id) {
        int size = items.size();
        int position = -1;
        for (int i = 0; i < size; i++) {
            // Stops at the first item whose dynamicId equals id, so at most one item is removed
            // per delete.
            if (items.get(i).dynamicId.get() == id) {
                position = i;
                break;
            }
        }
        // If no entry matches, nothing is removed.
        if (position >= 0) {
            items.remove(position);
        }
    }

    /**
     * Picks each item's layout from its ViewType, 0 to 3; any other value sets no layout. The
     * items built by forList in this class pass 3 as their type argument.
     */
    public final OnItemBind<SquareCommendListVM> itemBinding = new OnItemBind<SquareCommendListVM>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, SquareCommendListVM item) {

            switch (item.ViewType()) {
                case 0:
                    itemBinding.set(5, R.layout.square_commend_type);
                    break;
                case 1:
                    itemBinding.set(5, R.layout.item_square_skills_commend);
                    break;
                case 2:
                    itemBinding.set(5, R.layout.mine_commercial);
                    break;
                case 3:
                    itemBinding.set(5, R.layout.item_square_skills_commend_mine);
                    break;

            }
        }
    };

}
