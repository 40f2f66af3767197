/*
 * Loads the activity-notice list page by page. The constructor styles the toolbar and fetches page
 * one, the refresh listener restarts from page one, and the load-more listener asks for the next
 * page. currentPage holds the page the next request will ask for and advances in updateData only
 * after a successful response. isRefresh tells the shared response handler whether to clear the
 * list first. Each page of up to 20 models becomes ActListVM items rendered with item_notify_act,
 * and isEmptyField reports an empty first page.
 */
package cn.welbenix.mapgo.vm.activity.mine;

import android.databinding.ObservableField;
import android.graphics.Color;

import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.vm.BaseRvVM;
import cn.welbenix.base.widget.ptr.listener.OnLoadMoreListener;
import cn.welbenix.base.widget.ptr.listener.OnRefreshListener;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.MineApi;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.databinding.ActivityMessageActBinding;
import cn.welbenix.mapgo.model.message.ActMesModel;
import cn.welbenix.mapgo.view.activity.mine.MessageActActivity;
import cn.welbenix.mapgo.vm.list.ActListVM;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * 通知界面的数据 相关操作
 */
public class MesActVM extends BaseRvVM<ActListVM> {
    public final ItemBinding<ActListVM> itemBinding = ItemBinding.of(5, R.layout.item_notify_act);
    private boolean isRefresh;
    /**
     * A scratch copy of the latest page only; it is cleared on every successful response, so it
     * never holds more than one page.
     */
    private ArrayList<ActMesModel> mesActModels = new ArrayList<>();
    private int itemPosition = 0;
    private int currentPage = 1;
    /**
     * Saved by the refresh listener so that a failed refresh can restore currentPage to where
     * paging stood.
     */
    private int pageBeforeRefresh = 1;
    private ActivityMessageActBinding binding;
    private MessageActActivity activity;

    //空布局的状态
    public ObservableField<Boolean> isEmptyField=new ObservableField<>(false);

    public MesActVM(ActivityMessageActBinding binding, MessageActActivity activity) {
        this.binding = binding;
        this.activity = activity;
        setToolBar();
        initData();
    }

    /**
     * Example: after pages 1 and 2 have loaded, currentPage is 3. A refresh saves 3 and requests
     * page 1; on success it clears the items and leaves currentPage at 2, and on failure it
     * restores 3.
     */
    public final OnRefreshListener onRefreshListener = () -> {
        pageBeforeRefresh = currentPage;
        currentPage = 1;
        isRefresh = true;
        initData();
    };

    /**
     * Requests currentPage without changing it. The increment happens only on success, so a failed
     * load-more asks for the same page next time.
     */
    public final OnLoadMoreListener onLoadMoreListener = () -> {
        isRefresh = false;
        initData();
    };

    private void setToolBar() {
        // Skips styling when the layout has no toolBar, leaving the theme's defaults.
        if (binding == null || binding.toolBar == null) {
            return;
        }
        binding.toolBar.setBackgroundColor(Color.WHITE);
        binding.toolBar.setTitleTextColor(activity.getResources().getColor(R.color.black));
        binding.toolBar.setNavigationIcon(R.drawable.ic_back_drak);
    }

    private void initData() {
        if (binding == null || activity == null) {
            return;
        }
        JSONObject params = new JSONObject();
        params.put("currentPage",currentPage);
        params.put("pageSize",20);
        // pageSize is fixed at 20 and page numbering starts at 1. The result is delivered on the
        // main thread and dropped once the activity's lifecycle ends.
        HttpClient.getApi(MineApi.class)
                .queryMsgActList(params)
                .subscribeOn(Schedulers.io())
                .compose(activity.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<ActMesModel>>(activity) {
                    @Override
                    public void onNext2(@NonNull List<ActMesModel> actMesModels) {
                        updateData(actMesModels);
                        // Stops the spring view's refresh and load indicator after the new items
                        // have been added.
                        binding.springView.onFinishFreshAndLoad();
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                        // On error the empty view is hidden, the refresh/load spinner is
                        // stopped, and a failed refresh keeps the previous page position.
                        isEmptyField.set(false);
                        if (isRefresh) {
                            currentPage = pageBeforeRefresh;
                        }
                        binding.springView.onFinishFreshAndLoad();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void updateData(List<ActMesModel> mesActModelList) {
        // The empty flag changes only when page one loads. An empty later page keeps the existing
        // list and the flag as they were.
        if (mesActModelList.size() == 0 && currentPage == 1) {
            isEmptyField.set(true);
        }
        if (mesActModelList.size() > 0 && currentPage == 1) {
            isEmptyField.set(false);
        }
        // Incremented even for an empty page, so every successful load moves on by one page
        // regardless of the page's size.
        currentPage++;
        // Items are cleared only for a refresh, and only once the response arrives, so the old
        // list stays visible while the request runs.
        if (isRefresh) {
            items.clear();
        }
        mesActModels.clear();
        mesActModels.addAll(mesActModelList);
        if (mesActModels != null) {
            for (ActMesModel mesActModel : mesActModels) {
                ActListVM actListVM = new ActListVM(mesActModel);
                items.add(actListVM);
            }
        }
    }
}
