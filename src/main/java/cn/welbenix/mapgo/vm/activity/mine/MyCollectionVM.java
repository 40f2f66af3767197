/*
 * Shows the user's collected bubbles as a paged list with pull-to-refresh, load-more, and delete
 * on long press. initData requests page currentPage with 20 items, and updateData advances the
 * page, clears old data on a refresh, then appends models to collectionModels and matching
 * SquareListVM rows to items. Both lists grow in step, so a long-pressed row position also indexes
 * its model. The delete dialog passes that model's collection id to removeItem, which removes the
 * row and model only after the server accepts the delete. itemBinding picks one of three row
 * layouts from each row's view type.
 */
package cn.welbenix.mapgo.vm.activity.mine;

import android.databinding.ObservableField;
import android.support.v7.widget.RecyclerView;

import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.L;
import cn.welbenix.base.vm.BaseRvVM;
import cn.welbenix.base.widget.ptr.listener.OnLoadMoreListener;
import cn.welbenix.base.widget.ptr.listener.OnRefreshListener;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.MineApi;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.databinding.ActivityMyCollectionBinding;
import cn.welbenix.mapgo.model.main.BubbleModel;
import cn.welbenix.mapgo.view.activity.mine.MyCollectionActivity;
import cn.welbenix.mapgo.vm.list.SquareListVM;
import cn.welbenix.mapgo.widgets.dialog.TantanDialog;
import cn.welbenix.mapgo.widgets.recyclerview.OnRecyclerItemClickListener;

import com.alibaba.fastjson.JSONObject;
import com.aliyun.common.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class MyCollectionVM extends BaseRvVM<SquareListVM> {

    private ActivityMyCollectionBinding binding;
    private MyCollectionActivity activity;
    /**
     * Index-aligned with items: the long-press position is used to look up the model here and the
     * row in items.
     */
    private ArrayList<BubbleModel> collectionModels = new ArrayList<>();
    /**
     * Position of the last long-pressed row, read by the dialog's delete branch and by removeItem.
     */
    private int itemPosition = 0;
    /**
     * Next page to request; updateData increments it after every successful response.
     */
    private int currentPage = 1;
    private int pageBeforeRefresh = 1;
    /**
     * Decides whether updateData replaces or appends, and whether a failed load restores the page
     * saved before the refresh.
     */
    private boolean isRefresh;
    public ObservableField<Boolean> isEmptyField = new ObservableField<>(false);//默认数据不为空

    public MyCollectionVM(ActivityMyCollectionBinding binding, MyCollectionActivity activity) {
        this.binding = binding;
        this.activity = activity;
        setToolBar();
        initData();
        // The first page is requested before the long-press listener is attached, and the request
        // finishes later on the main thread.
        binding.recyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(binding.recyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
            }

            @Override
            public void onLongClick(RecyclerView.ViewHolder vh) {
                // The position is read when the dialog opens and is used by the delete step.
                itemPosition = vh.getLayoutPosition();
                TantanDialog alertDialog = TantanDialog.newInstance();
                alertDialog.setContetnt(activity.getString(R.string.dialong_text_delete));
                alertDialog.setCancelable(false);
                alertDialog.setClickListener(ty -> {
                    // Choice 0 only closes the dialog; choice 1 sends the delete and closes it
                    // without waiting for the response.
                    switch (ty) {
                        case 0:
                            alertDialog.dismiss();
                            break;
                        case 1:
                            // Guards only against an empty list; the stored position itself is not
                            // range-checked.
                            if (collectionModels.size() != 0) {
                                //删除收藏
                                // The local copy and the items list both shrink only after the
                                // server confirms the delete.
                                removeItem(collectionModels.get(itemPosition).getCoId());
                            }
                            alertDialog.dismiss();

                            break;
                    }
                });
                alertDialog.show(activity.getSupportFragmentManager(), "TantanDialog");
            }
        });
    }

    private void setToolBar() {
        if (binding != null && binding.toolBar != null) {
            // 0xFFFFFFFF is fully opaque white in ARGB.
            binding.toolBar.setBackgroundColor(0xFFFFFFFF);
            binding.toolBar.setTitleTextColor(activity.getResources().getColor(R.color.black));
            binding.toolBar.setNavigationIcon(R.drawable.ic_back_drak);
        }
    }

    private void initData() {
        if (binding == null || activity == null) return;
        JSONObject data = new JSONObject();
        data.put("currentPage", currentPage);
        // The page size is fixed at 20 for both refresh and load-more.
        data.put("pageSize", 20);
        HttpClient.getApi(MineApi.class).queryCollectList(data)
                .subscribeOn(Schedulers.io())
                .compose(activity.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<BubbleModel>>(activity) {
                    @Override
                    public void onNext2(@NonNull List<BubbleModel> t) {
                        updateData(t);
                        // The refresh and load-more indicator is stopped on success and on
                        // failure.
                        binding.springView.onFinishFreshAndLoad();
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                        if (isRefresh) {
                            currentPage = pageBeforeRefresh;
                        }
                        binding.springView.onFinishFreshAndLoad();
                        // A load failure marks the list as empty only when no rows are shown.
                        isEmptyField.set(items.isEmpty());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public final cn.welbenix.base.widget.ptr.listener.OnRefreshListener onRefreshListener= ()-> {
        // A refresh starts again from page 1, and isRefresh makes updateData clear the old rows
        // first. A failed refresh keeps the previous page position.
        pageBeforeRefresh = currentPage;
        currentPage = 1;
        isRefresh = true;
        initData();
    };
    public final OnLoadMoreListener onLoadMoreListener = () -> {
        isRefresh = false;
        initData();
    };

    private void updateData(List<BubbleModel> data) {
        // The empty flag changes only on page 1 results. Example: a refresh returning 0 rows sets
        // it to true and currentPage becomes 2; an empty later page leaves the flag as it was.
        if (data.size() == 0 && currentPage == 1) {
            isEmptyField.set(true);
        }
        if (data.size() > 0 && currentPage == 1) {
            isEmptyField.set(false);
        }
        // Incremented even when the page came back empty, so the next load-more asks for the
        // following page.
        currentPage++;
        if (isRefresh)
            items.clear();
        // collectionModels, like items, keeps every page appended so far.
        if (isRefresh)
            collectionModels.clear();
        collectionModels.addAll(data);
        L.i("collectionModels",""+collectionModels.size());
        L.i("list",""+data.size());
        if(collectionModels != null){
            for (BubbleModel model : data) {
                items.add(new SquareListVM(model));
            }
        }
    }

    /**
     * View types 0, 1 and 2 pick the normal, text and third square layouts on variable 5; any
     * other type leaves the binding unset.
     */
    public final OnItemBind<SquareListVM> itemBinding = new OnItemBind<SquareListVM>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, SquareListVM item) {
            switch (item.getViewType()) {
                case 0:
                    itemBinding.set(5, R.layout.item_square_norm);
                    break;
                case 1:
                    itemBinding.set(5, R.layout.item_square_text);
                    break;
                case 2:
                    itemBinding.set(5, R.layout.item_squ_yuny);
                    break;
            }

        }
    };


    private void removeItem(long handleId) {
        // Row and model are captured before the request, so a successful response removes these
        // objects, not whatever sits at itemPosition by then.
        final SquareListVM item = items.get(itemPosition);
        final BubbleModel model = collectionModels.get(itemPosition);
        JSONObject data = new JSONObject();
        data.put("collectionId", handleId);
        HttpClient.getApi(MineApi.class).delCollection(data)
                .subscribeOn(Schedulers.io())
                .compose(activity.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(activity) {
                    @Override
                    public void onNext2(@NonNull String t) {
                        ToastUtil.showToast(activity, "删除成功！");
                        // Removes the row that was long-pressed when the delete was sent.
                        items.remove(item);
                        collectionModels.remove(model);
                        // The title count follows items after the removal: 5 rows before a delete
                        // gives "收藏(4)", and the last delete leaves just "收藏".
                        if(items.size() != 0){
                            binding.toolBar.setTitle("收藏("+items.size()+")");
                        }else {
                            binding.toolBar.setTitle("收藏");
                        }
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                        // On failure neither list changes, so the row stays visible and aligned
                        // with its model.
                        ToastUtil.showToast(activity, "删除失败！");
                    }
                });
    }

}
