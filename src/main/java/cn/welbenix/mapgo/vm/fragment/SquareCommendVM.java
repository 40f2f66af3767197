/*
 * Shows the recommendation square as a list of skill rows, paged with load-more and reset with
 * onRefresh. getData zips two requests, getSquareCommend with an empty body and
 * getSquareCommendSkills for the current page, into a SquareCommendTotalModel, and initData turns
 * the skills part into rows of view type 3. The page number advances only after a success, and
 * pageStatus records it. When the list scrolls, the scroll listener disposes any request still
 * running and restores page from pageStatus. onDelete and refreshData react to events: one deletes
 * a dynamic on the server and then drops its row, the other rewrites a row's comment label.
 */
package cn.welbenix.mapgo.vm.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.WindowManager;
import android.widget.LinearLayout;

import cn.welbenix.base.app.BaseModel;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.BaseRvVM;
import cn.welbenix.base.widget.ProgressHUD;
import cn.welbenix.base.widget.refresh.api.RefreshLayout;
import cn.welbenix.base.widget.refresh.footer.ClassicsFooter;
import cn.welbenix.base.widget.refresh.listener.OnLoadMoreListener;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.MainApi;
import cn.welbenix.mapgo.api.SquareApi;
import cn.welbenix.mapgo.app.MainApp;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.databinding.FragmentSquareCommendBinding;
import cn.welbenix.mapgo.databinding.SquareCommendTypeBinding;
import cn.welbenix.mapgo.event.MineDymicDeleteEvent;
import cn.welbenix.mapgo.event.PaoPaoRefreshEvent;
import cn.welbenix.mapgo.model.main.SquareCommendModel;
import cn.welbenix.mapgo.model.main.SquareCommendSkillModel;
import cn.welbenix.mapgo.model.main.SquareCommendTotalModel;
import cn.welbenix.mapgo.view.fragment.SquareCommendFragment;
import cn.welbenix.mapgo.vm.activity.SquareCommendListVM;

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
import me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding;

public class SquareCommendVM extends BaseRvVM<SquareCommendListVM> {
    /*刷新控件*/
    private RefreshLayout mRefreshLayout;
    /*当前界面实体*/
    private SquareCommendFragment mSquareCommendFragment;
    /*当前VM对应的绑定类*/
    private FragmentSquareCommendBinding cvb;
    /*加载弹框对象*/
    private ProgressHUD progressHUD;
    /*当前加载页*/
    private int page = 1;
    /**
     * Page value saved after the last successful load; the scroll listener restores page from it
     * when it cancels a request.
     */
    private int pageStatus = 1;
    /*屏幕宽度*/
    private int swidth;
    /*下拉刷新*/
    private boolean isRefresh = true;
    /**
     * Index of the row last removed by deleteItems.
     */
    private int position = 0;

    /**
     * The zipped request from the latest getData; the scroll listener checks it before cancelling.
     */
    private Observable<SquareCommendTotalModel> request;
    /**
     * Set in onSubscribe and disposed on completion, so isDisposed tells the scroll listener
     * whether a request is still running.
     */
    private Disposable disposable;
    /**
     * True only until the first getData, so the blocking progress dialog appears on the first load
     * and never on later loads.
     */
    private boolean onLoadMore = true;

    /**
     * The screen width is read once here and later used by iItemDataBinding to size the type-0
     * rows.
     */
    public SquareCommendVM(FragmentSquareCommendBinding cvb, SquareCommendFragment fragment) {
        this.cvb = cvb;
        this.mSquareCommendFragment = fragment;
        WindowManager wm = (WindowManager) MainApp.getInstance().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        swidth = wm.getDefaultDisplay().getWidth();
        initView();
        getData();
    }

    private void initView() {

        mRefreshLayout = cvb.squareCommendSrl;
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(mSquareCommendFragment.getActivity()));
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Unlike onRefresh, page is not changed here, because initData already advanced it
                // after the previous success.
                isRefresh = false;
                getData();
            }
        });
        cvb.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //滚动时取消未完成的请求，并恢复页码
                if (!disposable.isDisposed() && request != null) {
                    disposable.dispose();
                    page = pageStatus;
                    if (mSquareCommendFragment.mSquareFresh != null){
                        mSquareCommendFragment.mSquareFresh.getFresh();
                    }
                    mRefreshLayout.finishLoadMore();
                }
            }

        });


    }

    /**
     * Restarts from page 1; the rows are cleared only when that request succeeds, so a failed
     * refresh keeps the old list.
     */
    public void onRefresh() {
        page = 1;
        isRefresh = true;
        getData();
    }

    //item绑定数据
    public IItemDataBinding iItemDataBinding = (binding, position) -> {
        // Row height is derived from the screen width: with swidth 1080, dip2px(100) giving 300
        // and dip2px(20) giving 60, the height is (1080 - 300) / 4 + 60 = 255 px.
        if (binding instanceof SquareCommendTypeBinding) {
            // 根据屏幕宽度计算条目高度
            int tp = (swidth - UIUtils.dip2px(100)) / 4 + UIUtils.dip2px(20);
            //设置item布局
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(swidth, tp);
            ((SquareCommendTypeBinding) binding).rl.setLayoutParams(params);
        }
    };
    //动态添加VM和DataBinding
    public final OnItemBind<SquareCommendListVM> itemBinding = new OnItemBind<SquareCommendListVM>() {

        @Override
        public void onItemBind(ItemBinding itemBinding, int position, SquareCommendListVM item) {
            // The view type picks the layout; any type other than 0 to 3 leaves the binding unset.
            // This class creates only type 3 rows.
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

                default:
                    break;
            }
        }
    };

    //页面获取数据
    private void getData() {
        //加载状态弹框
        if (onLoadMore) {
            // The dialog can be cancelled, but its cancel listener does nothing, so dismissing it
            // leaves the request running.
            progressHUD = ProgressHUD.showAlways(mSquareCommendFragment.getContext(), true, new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {

                }
            });
            onLoadMore = false;
        }

        /*推荐数据和推荐技能一同请求，然后在zip中合并*/
        JSONObject jsonObject = new JSONObject();
        // The recommendation request sends an empty JSON body; only the skills request carries the
        // page.
        Observable<BaseModel<SquareCommendModel>> observable = HttpClient.getApi(SquareApi.class)
                .getSquareCommend(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        JSONObject commendObject = new JSONObject();
        commendObject.put("currentPage", page);
        commendObject.put("key", "");
        Observable<BaseModel<List<SquareCommendSkillModel>>> commendObservable = HttpClient.getApi(SquareApi.class)
                .getSquareCommendSkills(commendObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        // zip emits only after both requests answer. If either one fails, onError receives that
        // error and the other result is dropped.
        request = Observable.zip(observable, commendObservable, new BiFunction<BaseModel<SquareCommendModel>, BaseModel<List<SquareCommendSkillModel>>,
                SquareCommendTotalModel>() {
            @Override
            public SquareCommendTotalModel apply(BaseModel<SquareCommendModel> squareCommendModelBaseModel, BaseModel<List<SquareCommendSkillModel>> listBaseModel) throws Exception {
                SquareCommendModel data = squareCommendModelBaseModel.getData();
                List<SquareCommendSkillModel> data1 = listBaseModel.getData();
                SquareCommendTotalModel totalModel = new SquareCommendTotalModel();
                totalModel.setCommend(data);
                totalModel.setCommendSkills(data1);
                return totalModel;
            }
        }).compose(mSquareCommendFragment.bindToLifecycle());


        // A plain Observer is used so onSubscribe can store the Disposable that the scroll
        // listener and onComplete share.
        request.subscribe(new Observer<SquareCommendTotalModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
            }

            @Override
            public void onNext(SquareCommendTotalModel squareCommendModel) {
                //隐藏加载状态控件
                if (progressHUD != null) {
                    progressHUD.dismiss();
                }
                if (mSquareCommendFragment.mSquareFresh != null){
                    mSquareCommendFragment.mSquareFresh.getFresh();
                }
                // Only the load-more footer is finished, since this layout gets a footer and no
                // header.
                mRefreshLayout.finishLoadMore();
                //数据处理
                initData(squareCommendModel);


            }

            @Override
            public void onError(Throwable e) {
                //隐藏加载状态控件
                if (progressHUD != null) {
                    progressHUD.dismiss();
                }
                // The page needs no rollback on error, because it advances only in initData.
                if (e instanceof InterruptedIOException) {
                    UIUtils.toastMessage("网络请求超时");
                }
                mRefreshLayout.finishLoadMore();
                if (mSquareCommendFragment.mSquareFresh != null){
                    mSquareCommendFragment.mSquareFresh.getFresh();
                }
            }

            @Override
            public void onComplete() {
                //隐藏加载状态控件
                if (progressHUD != null) {
                    progressHUD.dismiss();
                }
                // Disposing after completion marks the request as finished for the scroll
                // listener.
                if (!disposable.isDisposed()) {
                    disposable.dispose();
                }
                if (mSquareCommendFragment.mSquareFresh != null){
                    mSquareCommendFragment.mSquareFresh.getFresh();
                }
            }

        });
    }


    /**
     * 请求成功后处理数据
     */
    private void initData(SquareCommendTotalModel mMOdel) {
        // The page counts forward only on success: loading page 1 leaves page at 2, and pageStatus
        // copies that value for the scroll listener.
        page++;
        pageStatus = page;
        if (isRefresh) {
            items.clear();
        }
        // A page of 2 here means the first page has just loaded, and higher values mean appended
        // pages; both branches add each skill as a type-3 row and skip a null list.
        if (page == 2) {
            if (mMOdel.getCommendSkills() != null) {
                for (int i = 0; i < mMOdel.getCommendSkills().size(); i++) {
                    SquareCommendListVM vm = new SquareCommendListVM(mMOdel.getCommendSkills().get(i), null, mSquareCommendFragment, 3, null, null, null);
                    items.add(vm);
                }
            }
        } else if (page > 2) {
            if (mMOdel.getCommendSkills() != null) {
                for (int i = 0; i < mMOdel.getCommendSkills().size(); i++) {
                    SquareCommendListVM vm = new SquareCommendListVM(mMOdel.getCommendSkills().get(i), null, mSquareCommendFragment, 3, null, null, null);
                    items.add(vm);
                }
            }
        }
    }

    /**
     * The delete type comes from the event's getPosition and the id from getId. On success a toast
     * is shown and the local row is removed; on failure only a toast is shown and the list is left
     * as it was.
     */
    public void onDelete(MineDymicDeleteEvent event) {
        int id = event.getId();
        JSONObject object = new JSONObject();
        object.put("deleteType", event.getPosition());
        object.put("commonId", id);
        HttpClient.getApi(MainApi.class)
                .deleteComment(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>(mSquareCommendFragment.getActivity()) {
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

    private void deleteItems(int id) {
        int size = items.size();
        // Removes only the first row whose dynamicId matches; the break stops the loop right after
        // the removal so the cached size and index are not used again.
        for (int i = 0; i < size; i++) {
            if (items.get(i).dynamicId.get() == id) {
                position = i;
                items.remove(position);
                break;
            }
        }
    }

    /**
     * A null event is ignored. Rows are matched by dynamicIdFields, as a long, against the event's
     * momentId.
     */
    public void refreshData(PaoPaoRefreshEvent event) {
        if (event == null) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof SquareCommendListVM
                    && items.get(i).dynamicIdFields.get().longValue() == event.getMomentId()) {
                // A count of 0 shows the bare label and sets isShowComment true. Above 999 the
                // label becomes 999+; otherwise the number is shown, for example 12 gives "12
                // 评论". Both nonzero cases set isShowComment false.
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
