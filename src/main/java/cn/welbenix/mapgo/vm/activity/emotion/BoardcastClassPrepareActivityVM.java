/*
 * Loads a paged list of classes from the emotion API and shows each one as a ClassPrepareListVM
 * row in the inherited items list, driven by a pull-to-refresh layout. The constructor wires up
 * the layout and fetches page 1. onRefresh and loadFirst reset to page 1, onLoadMore asks for the
 * next page, and all three go through getData. The response callbacks and upData share isRefresh
 * and currentPage: isRefresh decides which layout animation to end and whether old rows are
 * dropped, and currentPage moves forward after each successful response.
 */
package cn.welbenix.mapgo.vm.activity.emotion;

import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.network.exception.ApiException;
import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.utils.ToastUtils;
import cn.welbenix.base.vm.BaseRvVM;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.base.widget.refresh.api.RefreshLayout;
import cn.welbenix.base.widget.refresh.footer.ClassicsFooter;
import cn.welbenix.base.widget.refresh.header.ClassicsHeader;
import cn.welbenix.base.widget.refresh.listener.OnRefreshLoadMoreListener;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.EmotionApi;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.databinding.ActivityBoardcastClassprepareBinding;
import cn.welbenix.mapgo.model.emotion.ClassModel;
import cn.welbenix.mapgo.view.activity.emotion.BoardcastClassPrepareActivity;
import cn.welbenix.mapgo.vm.list.emotion.ClassPrepareListVM;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class BoardcastClassPrepareActivityVM extends BaseRvVM implements OnRefreshLoadMoreListener {
    private BoardcastClassPrepareActivity activity;
    private ActivityBoardcastClassprepareBinding binding;
    /**
     * Next page to request. It is reset to 1 on refresh and raised by one in upData after each
     * successful response, including an empty one.
     */
    private int currentPage = 1;
    /**
     * True for a first or refresh load and false for load-more. It is read only when the response
     * arrives, so it must be set before getData is called.
     */
    private boolean isRefresh = true;
    private int fromType = 0;
    public final OnItemBind<ListVM> itemBinding = new OnItemBind<ListVM>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, ListVM item) {
            // Only view type 0 gets a layout; items of any other type get none here.
            if(item.getViewType() == 0){
                // 5 is the data-binding variable id of the item view model
                itemBinding.set(5, R.layout.item_class_teacher_perpare);
            }
        }
    };
    public BoardcastClassPrepareActivityVM(ActivityBoardcastClassprepareBinding binding, BoardcastClassPrepareActivity activity){
        this.binding = binding;
        this.activity = activity;
        initRefresh();
        getData();
    }
    private void initRefresh(){
        binding.rfLayout.setRefreshHeader(new ClassicsHeader(activity));
        binding.rfLayout.setRefreshFooter(new ClassicsFooter(activity));
        // Load-more then starts only when the user pulls, not automatically at the end of the
        // list.
        binding.rfLayout.setEnableAutoLoadMore(false);
        binding.rfLayout.setOnRefreshLoadMoreListener(this);
    }
    private void getData(){
        JSONObject object = new JSONObject();
        object.put("currentPage", currentPage);
        HttpClient.getApi(EmotionApi.class).getTeacherClassList(object).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<List<ClassModel>>() {
            @Override
            public void onNext2(@NonNull List<ClassModel> models) {
                if(isRefresh){
                    binding.rfLayout.finishRefresh();
                }else {
                    binding.rfLayout.finishLoadMore();
                }
                upData(models);
            }

            @Override
            public void onError2(@NonNull Throwable t) {
                if(isRefresh){
                    binding.rfLayout.finishRefresh();
                }else {
                    binding.rfLayout.finishLoadMore();
                }
                // Code 100002 gets a fixed no-permission toast; any other failure shows its own
                // message.
                if(((ApiException)t).getCode() == 100002){
                    ToastUtils.showShort("你暂时无权限查看，如有疑问请联系客服");
                }else {
                    ToastUtils.showShort(t.getMessage());
                }
            }
        });
    }

    private void upData(List<ClassModel> data){
        // Example: the first load sends page 1 and moves currentPage to 2, so the next onLoadMore
        // asks for page 2 and leaves it at 3.
        currentPage++;
        // A refresh replaces the rows; load-more appends to them.
        if(isRefresh){
            items.clear();
        }
        for(ClassModel classModel: data){
            items.add(new ClassPrepareListVM(classModel));
        }
    }
    @Override
    public void onRefresh(@android.support.annotation.NonNull RefreshLayout refreshlayout) {
        isRefresh = true;
        currentPage = 1;
        getData();
    }
    /**
     * Same reset as onRefresh, for callers outside the refresh layout.
     */
    public void loadFirst(){
        isRefresh = true;
        currentPage = 1;
        getData();
    }
    @Override
    public void onLoadMore(@android.support.annotation.NonNull RefreshLayout refreshlayout) {
        isRefresh = false;
        getData();
    }
    public void clickFinish(){
        ActivityUtils.pop();
    }
}
