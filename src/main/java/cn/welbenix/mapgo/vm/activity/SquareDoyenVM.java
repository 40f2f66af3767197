/*
 * Drives a paged, pull-to-refresh list of skill rows for one skill category, plus a back action, a
 * comment-delete request and comment-count updates. The constructor reads the category name and id
 * from the activity, sets up the refresh layout in initView and fetches the first page. The
 * refresh and load-more callbacks call getData again, and each response goes through setData into
 * the shared items list. page and isRefresh are shared by these paths: a refresh resets page to 1
 * and clears the list, while load-more appends. onDelete and refreshData take events and edit rows
 * already in items by their ids.
 */
package cn.welbenix.mapgo.vm.activity;

import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.view.View;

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
import cn.welbenix.mapgo.databinding.ActivitySquareCommendBinding;
import cn.welbenix.mapgo.event.MineDymicDeleteEvent;
import cn.welbenix.mapgo.event.PaoPaoRefreshEvent;
import cn.welbenix.mapgo.model.main.SquareCommendSkillModel;
import cn.welbenix.mapgo.view.activity.SquareCommendActivity;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class SquareDoyenVM extends BaseRvVM<SquareCommendListVM> {

    private SquareCommendActivity mSquareCommendActivity;
    private ActivitySquareCommendBinding cvb;
    /**
     * Next page to request. It starts at 1, advances only after a successful response and is reset
     * to 1 by pull-to-refresh, so a failed load-more asks for the same page again.
     */
    private int page = 1;
    /**
     * True for the first load and after pull-to-refresh, so setData replaces the rows; load-more
     * sets it false, and rows are appended until the next refresh.
     */
    private boolean isRefresh = true;
    private RefreshLayout mRefreshLayout;
    public ObservableField<String> name = new ObservableField<>();
    public ObservableField<Boolean> isEmptyField = new ObservableField<>(false);
    public SquareDoyenVM(ActivitySquareCommendBinding cvb, SquareCommendActivity activity) {
        this.cvb = cvb;
        this.mSquareCommendActivity = activity;
        name.set(mSquareCommendActivity.getTypeName());
        // initView must run before getData, since both response callbacks call finish methods on
        // mRefreshLayout, which initView assigns.
        initView();
        getData();
    }

    private void getData() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("currentPage",page);
        jsonObject.put("skillId",mSquareCommendActivity.getType());
        // The request runs on the io scheduler, reports on the main thread and is tied to the
        // activity lifecycle through bindToLifecycle.
        HttpClient.getApi(SquareApi.class).getSubSkillByFirst(jsonObject).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mSquareCommendActivity.bindToLifecycle())
                .subscribe(new BaseObserver<List<SquareCommendSkillModel>>() {
                    @Override
                    public void onNext2(List<SquareCommendSkillModel> list) {
                        // Both finish calls are made whichever gesture started the request, so its
                        // header or footer stops animating.
                        mRefreshLayout.finishLoadMore();
                        mRefreshLayout.finishRefresh();
                        // The empty flag is decided only on the first page, so an empty later page
                        // keeps the current list visible.
                        if (page == 1) {
                            if (list == null || list.size() == 0) {
                                isEmptyField.set(true);
                            } else {
                                isEmptyField.set(false);
                            }
                        }
                        setData(list);
                    }

                    @Override
                    public void onError2(Throwable e) {
                        mRefreshLayout.finishLoadMore();
                        mRefreshLayout.finishRefresh();
                        // A failure of the first page shows the empty state; a failed load-more
                        // leaves the existing rows and the flag alone.
                        if (page == 1) {
                            isEmptyField.set(true);
                        }
                    }
                });
    }

    /**
     * Increments page first; the page-1 check in the callback has already run by then. Example:
     * the first load requests page 1, clears items, adds the rows and leaves page at 2; a
     * load-more then requests page 2 and appends.
     */
    private void setData(List<SquareCommendSkillModel> squareDoyenModels){
        page++;
        if (isRefresh) {
            items.clear();
        }
        if (squareDoyenModels != null && squareDoyenModels.size() != 0) {
            for (int i = 0; i < squareDoyenModels.size(); i++) {
                // Each model becomes a row built with view type argument 4 and the activity; the
                // other constructor arguments are null.
                items.add(new SquareCommendListVM(squareDoyenModels.get(i), null,null,4,null,null,mSquareCommendActivity));
            }
        }
    }

    private void initView() {
        mRefreshLayout = cvb.squareCommendSrl;
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(mSquareCommendActivity));
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(mSquareCommendActivity));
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
                // Reset before the call so the request asks for page 1 and setData clears the old
                // rows.
                page = 1;
                isRefresh = true;
                getData();
            }
        });
    }
    public void OnFinish(View view) {
        mSquareCommendActivity.finish();
    }

    /**
     * Sends the event's position as deleteType and its id as commonId. On success it shows a toast
     * and removes the matching row locally; on failure it only shows a toast and leaves items
     * unchanged.
     */
    public void onDelete(final MineDymicDeleteEvent event) {
        final int id = event.getId();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("deleteType", event.getPosition());
        jsonObject.put("commonId", id);

        HttpClient.getApi(MainApi.class)
                .deleteComment(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>(mSquareCommendActivity) {
                    @Override
                    public void onNext2(@NonNull Object o) {
                        UIUtils.toastMessage("删除动态成功");
                        deleteItems(event.getId());
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                        UIUtils.toastMessage("删除动态失败");
                    }
                });
    }
    /**
     * If no row has the given id, nothing is removed.
     */
    private void deleteItems(int id){
        int size = items.size();
        // The linear scan stops at the first row whose dynamicId equals id, so at most one row is
        // removed even if ids repeat.
        int position = -1;
        for(int i = 0; i < size; i++){
            if(items.get(i).dynamicId.get() == id){
                position = i;
                break;
            }
        }
        if (position >= 0) {
            items.remove(position);
        }
    }

    /**
     * Updates the comment label of every row whose dynamicIdFields value equals the event's
     * momentId, since the loop does not stop at the first match. A null event does nothing.
     */
    public void refreshData(PaoPaoRefreshEvent event) {
        if (event == null) {
            return;
        }
        int size = items.size();
        for (int i = 0; i < size; i++) {
            if (items.get(i) instanceof SquareCommendListVM) {
                if (items.get(i).dynamicIdFields.get().longValue() == event.getMomentId()) {
                    // A count of 0 shows the bare label and sets isShowComment true. Above 999 the
                    // number is capped, so 1500 becomes the 999+ label; otherwise 42 is shown as
                    // 42, two spaces and the label. Any nonzero count sets isShowComment false.
                    if (Integer.valueOf(event.getCommentNum()) == 0) {
                        items.get(i).commentCount.set("评论");
                        items.get(i).isShowComment.set(true);
                    } else {
                        if (Integer.valueOf(event.getCommentNum()) > 999) {
                            items.get(i).commentCount.set("999+  " + "评论");
                        } else {
                            items.get(i).commentCount.set(Integer.valueOf(event.getCommentNum()) + "  " + "评论");
                        }
                        items.get(i).isShowComment.set(false);
                    }
                }
            }
        }
    }

    /**
     * Chooses the row layout from the row's ViewType(), binding every layout under the same
     * variable id.
     */
    public final OnItemBind<SquareCommendListVM> itemBinding = new OnItemBind<SquareCommendListVM>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int i, SquareCommendListVM o) {
            switch (o.ViewType()) {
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
