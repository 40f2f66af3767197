/*
 * Loads, posts and deletes comments for the item whose id and type come from the fragment
 * arguments, showing each one as a CommonCommentListVM320 row. loadData requests page
 * currrentPage, notifies the fragment's iCommentLoadFinish listener, then fills items. onRefresh
 * and onLoadMore set the refresh mode and page before calling loadData, and the load-more page
 * number comes from the caller. A successful sendComment reloads from page 1, while deleteComment
 * removes matching rows locally.
 */
package cn.welbenix.mapgo.vm.fragment;

import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.ToastUtils;
import cn.welbenix.base.vm.BaseRvVM;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.MainApi;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.databinding.FragmentCommoncommentBinding;
import cn.welbenix.mapgo.model.CommentCountModel;
import cn.welbenix.mapgo.model.main.CommentModel;
import cn.welbenix.mapgo.view.fragment.CommonCommentFragment;
import cn.welbenix.mapgo.vm.list.CommonCommentListVM320;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class CommonCommentFragmentVM extends BaseRvVM<ListVM> {

    private CommonCommentFragment fragment;
    private FragmentCommoncommentBinding binding;

    /**
     * Starts false, so the constructor's first load appends to items without clearing them.
     */
    private boolean isRefresh = false;
    private long replyId = 0;
    /**
     * Page sent with the next request; it is set by onRefresh, onLoadMore and sendComment and
     * never advanced here.
     */
    private int currrentPage = 1;

    private long id;

    private int type;

    /**
     * The arguments must carry "id" and "type" before construction, because the first load starts
     * immediately.
     */
    public CommonCommentFragmentVM(CommonCommentFragment fragment, FragmentCommoncommentBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
        this.id = fragment.getArguments().getLong("id");
        this.type = fragment.getArguments().getInt("type");
        loadData();
    }

    /**
     * Only view type 0 gets a layout, bound to variable id 5.
     */
    public final OnItemBind<ListVM> itemBinding = new OnItemBind<ListVM>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int i, ListVM listVM) {
            int viewType = listVM.getViewType();
            switch (viewType){
                case 0:
                    itemBinding.set(5, R.layout.item_commoncomment_320);
                    break;
            }
        }
    };

    @Override
    public void onViewModelCreated() {
        super.onViewModelCreated();
    }

    @Override
    public void detach() {
        super.detach();
    }

    private void loadData(){
        JSONObject object = new JSONObject();
        object.put("commentType", type);
        object.put("commonId", id);
        object.put("currentPage", currrentPage);
        // Captures the mode at request time. The success handler restores it, so upData clears or
        // appends according to this request even if another call changed isRefresh while it was in
        // flight.
        final boolean refresh = isRefresh;
        HttpClient.getApi(MainApi.class)
                .getMomentComment(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<CommentModel>>() {
                    @Override
                    public void onNext2(@NonNull List<CommentModel> list) {
                        isRefresh = refresh;
                        // The listener is told the load finished before the rows are updated.
                        if (fragment.iCommentLoadFinish != null)
                            fragment.iCommentLoadFinish.loadFinish(isRefresh);
                        upData(list);
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                        // On error the listener still receives the request's mode, and items are
                        // left untouched.
                        if (fragment.iCommentLoadFinish != null)
                            fragment.iCommentLoadFinish.loadFinish(refresh);
                    }
                });
    }

    /**
     * On success it reloads from page 1 in refresh mode so the new comment appears; errors are
     * ignored.
     */
    public void sendComment(String str, long replyId){
        JSONObject object = new JSONObject();
        object.put("commentType", type);
        object.put("commonId", id);
        object.put("content", str);
        object.put("replyId", replyId);
        HttpClient.getApi(MainApi.class)
                .addComment(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CommentCountModel>() {
                    @Override
                    public void onNext2(@NonNull CommentCountModel commentCountModel) {
                        ToastUtils.showShort("评论成功");
                        currrentPage = 1;
                        isRefresh = true;
                        loadData();
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {

                    }
                });
    }

    /**
     * Sends deleteType 2 with the comment id as commonId. Success removes the matching rows
     * locally without reloading, and errors are ignored.
     */
    public void deleteComment(long commentId){
        JSONObject object = new JSONObject();
        object.put("deleteType", 2);
        object.put("commonId", commentId);
        HttpClient.getApi(MainApi.class)
                .deleteComment(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CommentCountModel>() {
                    @Override
                    public void onNext2(@NonNull CommentCountModel commentCountModel) {
                        ToastUtils.showShort("删除成功");
                        deleteData(commentId);
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {

                    }
                });
    }

    /**
     * Clears items only in refresh mode, then appends one row per comment, tagged with this view
     * model's type.
     */
    private void upData(List<CommentModel> list){
        if(isRefresh){
            items.clear();
        }
        for (CommentModel commentModel : list){
            items.add(new CommonCommentListVM320(commentModel,type));
        }
    }

    public void onRefresh(){
        isRefresh = true;
        currrentPage = 1;
        loadData();
    }

    /**
     * The caller tracks paging and passes the page to fetch; rows are appended.
     */
    public void onLoadMore(int currrentPage){
        isRefresh = false;
        this.currrentPage = currrentPage;
        loadData();
    }

    /**
     * Compares comment ids by value. The cast holds because upData adds only
     * CommonCommentListVM320 rows.
     */
    private void deleteData(long commentId) {
        for (int i = 0; i < items.size(); i++) {
            if(((CommonCommentListVM320)items.get(i)).commentModelField.get().getCommentId() == commentId) {
                items.remove(i);
            }
        }
    }
}
