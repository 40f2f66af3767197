/*
 * Loads the bubble list from organizeBubbleList page by page into the recycler rows and stops the
 * pull-to-refresh indicator after each reply. The constructor gets the host MyBubbleActivity from
 * the fragment and sends the first request. The refresh and load-more listeners set the shared
 * isRefresh and page fields and then call initData again. Successful batches pass through
 * updateData, which moves currentPage forward and either replaces or extends the rows. Errors
 * restore the page saved before a refresh and set the empty flag from whether any rows are loaded.
 */
package cn.welbenix.mapgo.vm.activity.mine;

import android.databinding.ObservableField;
import android.support.v4.app.Fragment;
import android.util.Log;

import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.vm.BaseRvVM;
import cn.welbenix.base.widget.ptr.listener.OnLoadMoreListener;
import cn.welbenix.base.widget.ptr.listener.OnRefreshListener;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.MineApi;
import cn.welbenix.mapgo.app.AppConfig;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.databinding.FragmentMyOrganizeBinding;
import cn.welbenix.mapgo.model.main.BubbleModel;
import cn.welbenix.mapgo.view.activity.mine.MyBubbleActivity;
import cn.welbenix.mapgo.vm.list.SquareListVM;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class MyOrginizeFragmentVM extends BaseRvVM<SquareListVM> {

    private Fragment fragment;
    private MyBubbleActivity activity;

    private long refUserId;
    private List<BubbleModel> enjoyList = new ArrayList<>();
    /**
     * Page the next request asks for. It is incremented only after a non-null reply, so a failed
     * load-more retries the same page.
     */
    private int currentPage = 1;
    /**
     * Holds currentPage from before a refresh, so onError2 can put it back.
     */
    private int pageBeforeRefresh = 1;
    /**
     * Set by a refresh and cleared by a load-more. updateData clears the rows only while it is
     * true.
     */
    private boolean isRefresh;
    private FragmentMyOrganizeBinding viewBinding;
    public ObservableField<Boolean> isEmptyField = new ObservableField<>(false);
    public MyOrginizeFragmentVM(Fragment fragment, FragmentMyOrganizeBinding viewBinding) {
        this.fragment = fragment;
        this.viewBinding = viewBinding;
        // The fragment must be hosted by MyBubbleActivity. Without an activity, initData sends
        // nothing.
        this.activity = (MyBubbleActivity) fragment.getActivity();
        this.refUserId = AppConfig.getAppConfig().getUserModel().getUserId();
        initData();
    }

    private void initData() {
        if (viewBinding == null || activity == null) {
            return;
        }
        JSONObject object = new JSONObject();
        object.put("currentPage", currentPage);
        // Callbacks come on the main thread and stop with the activity lifecycle, so rows and
        // springView are touched only there.
        HttpClient.getApi(MineApi.class)
                .organizeBubbleList(object)
                .subscribeOn(Schedulers.io())
                .compose(activity.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<BubbleModel>>(activity) {
                    @Override
                    public void onNext2(@NonNull List<BubbleModel> collectionModels) {
                        // This logs the count of the previous batch, because enjoyList is replaced
                        // later inside updateData.
                        Log.i("collectionModels", enjoyList.size() + "");
                        updateData(collectionModels);
                        viewBinding.springView.onFinishFreshAndLoad();
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                        // A failure shows the empty state only when no rows are loaded, and a
                        // failed refresh keeps the previous page position.
                        if (isRefresh) {
                            // Example: a refresh started on page 3 that fails leaves currentPage
                            // at 3 again.
                            currentPage = pageBeforeRefresh;
                        }
                        // Example: a failed load-more with 20 rows shown leaves the flag false. A
                        // failed first load with no rows sets it true.
                        isEmptyField.set(items.isEmpty());
                        viewBinding.springView.onFinishFreshAndLoad();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void updateData(List<BubbleModel> bubbleModels) {
        if (bubbleModels == null) {
            return;
        }
        // The empty flag follows the first page, so a later refresh that returns data clears it.
        if (currentPage == 1) {
            isEmptyField.set(bubbleModels.size() == 0);
        }
        // Example: after page 1 arrives, currentPage is 2, so the next load-more fetches page 2.
        currentPage++;
        if (isRefresh){
            // Only a refresh drops the old rows. Load-more batches are appended after them.
            items.clear();
        }
        // enjoyList keeps just the newest batch.
        enjoyList.clear();
        enjoyList.addAll(bubbleModels);
        if (enjoyList != null) {
            for (BubbleModel bubbleModel : enjoyList) {
                items.add(new SquareListVM(bubbleModel));
            }
        }
    }
    public final OnRefreshListener onRefreshListener = () -> {
        pageBeforeRefresh = currentPage;
        currentPage = 1;
        isRefresh = true;
        initData();
    };

    public final OnLoadMoreListener onLoadMoreListener = () -> {
        isRefresh = false;
        initData();
    };

    // 5 is the generated binding variable id used by the item layouts
    public final OnItemBind<SquareListVM> itemBinding = new OnItemBind<SquareListVM>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, SquareListVM item) {
            // Types 0, 1 and 2 choose the normal, text and yuny square layouts, all bound through
            // variable 5.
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
}
