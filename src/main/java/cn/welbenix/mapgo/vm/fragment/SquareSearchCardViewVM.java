/*
 * Loads keyword search results into a card list for the search fragment, page by page. The
 * constructor sets up pull-to-refresh and load-more on the binding's refresh layout, then requests
 * the first page. Both listeners call getData, which posts currentPage, the activity's key and
 * skillId 0. Each reply goes to initData, which advances page and either replaces or appends items
 * depending on isRefresh. The listeners and the callbacks share page and isRefresh, so a refresh
 * must reset both before getData reads them.
 */
package cn.welbenix.mapgo.vm.fragment;

import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;

import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.SensorsDataUtils;
import cn.welbenix.base.vm.BaseRvVM;
import cn.welbenix.base.widget.refresh.api.RefreshLayout;
import cn.welbenix.base.widget.refresh.footer.ClassicsFooter;
import cn.welbenix.base.widget.refresh.header.ClassicsHeader;
import cn.welbenix.base.widget.refresh.listener.OnLoadMoreListener;
import cn.welbenix.base.widget.refresh.listener.OnRefreshListener;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.SquareApi;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.databinding.FragmentSquareSearchCardViewBinding;
import cn.welbenix.mapgo.model.FindHomeListModel;
import cn.welbenix.mapgo.view.activity.SquareSearchSecondActivity;
import cn.welbenix.mapgo.view.fragment.SquareSearchCardViewFragment;
import cn.welbenix.mapgo.vm.SquareCardViewListVM;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding;

import org.json.JSONException;

public class SquareSearchCardViewVM extends BaseRvVM<SquareCardViewListVM> {

    private FragmentSquareSearchCardViewBinding cvb;

    private SquareSearchCardViewFragment mFragment;
    private SquareSearchSecondActivity mSearchSecondActivity;

    /**
     * Next page to request. It starts at 1, a refresh resets it to 1, and initData advances it
     * only after a successful reply, so a failed request leaves it unchanged and the same page is
     * asked for again.
     */
    private int page = 1;
    /**
     * True when the next reply should replace the list rather than be appended. It stays true for
     * the first load, load-more sets it false, and refresh sets it true again.
     */
    private boolean isRefresh = true;
    /**
     * Set only from the reply to page 1: true when that page is null or empty. Later pages never
     * change it.
     */
    public ObservableField<Boolean> isEmptyField = new ObservableField<>(false);


    public SquareSearchCardViewVM(FragmentSquareSearchCardViewBinding binding, SquareSearchCardViewFragment fragment) {
        this.cvb = binding;
        this.mFragment = fragment;
        // Cast to the search activity, so the fragment must be hosted by
        // SquareSearchSecondActivity or the constructor throws ClassCastException. The key and
        // source values are read from it on every request.
        mSearchSecondActivity = (SquareSearchSecondActivity) mFragment.getActivity();
        initView();
        getData();
    }

    private void initView() {
        cvb.squareCommendSrl.setRefreshFooter(new ClassicsFooter(mFragment.getActivity()));
        cvb.squareCommendSrl.setRefreshHeader(new ClassicsHeader(mFragment.getActivity()));
        cvb.squareCommendSrl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Append mode. page is left where initData advanced it, so the next request asks
                // for the page after the last one received.
                isRefresh = false;
                getData();
            }
        });
        cvb.squareCommendSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Both must be reset before getData runs, since getData reads page for currentPage
                // and initData reads isRefresh to decide whether to clear.
                page = 1;
                isRefresh = true;
                getData();
            }
        });


    }

    private void getData() {
        //首推类型默认传0
        JSONObject mJSONObject = new JSONObject();
        mJSONObject.put("currentPage", page);
        mJSONObject.put("key", mSearchSecondActivity.getKey());
        mJSONObject.put("skillId", 0);
        HttpClient.getApi(SquareApi.class).getFirstSkillList(mJSONObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mFragment.bindToLifecycle())
                .subscribe(new BaseObserver<List<FindHomeListModel>>() {
                    @Override
                    public void onNext2(List<FindHomeListModel> findHomeListModels) {
                        // Only the first page decides emptiness and records the search event, so
                        // loading more never shows the empty state or repeats the event.
                        if (page == 1) {
                            if (findHomeListModels == null || findHomeListModels.size() == 0) {
                                isEmptyField.set(true);
                            } else {
                                isEmptyField.set(false);
                            }

                            try {
                                org.json.JSONObject object = new org.json.JSONObject();
                                object.put("keyWord", mSearchSecondActivity.getKey());
                                // Reads isEmptyField just set above, so hasResult is false exactly
                                // when page 1 came back null or empty.
                                object.put("hasResult", !isEmptyField.get());
                                // A fromType of 0 gives isRecommendLabel false and a blank
                                // recommendLabel. Any other value reports the search key itself as
                                // the label.
                                object.put("isRecommendLabel", mSearchSecondActivity.getFromType() == 0 ? false : true);
                                object.put("recommendLabel", mSearchSecondActivity.getFromType() == 0 ? "" : mSearchSecondActivity.getKey());
                                object.put("source", mSearchSecondActivity.getResource());
                                SensorsDataUtils.track("search", object);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // finishLoadMore and finishRefresh both run after every reply, because the
                        // same handler serves both gestures.
                        initData(findHomeListModels);
                        cvb.squareCommendSrl.finishLoadMore();
                        cvb.squareCommendSrl.finishRefresh();
                    }

                    @Override
                    public void onError2(Throwable throwable) {
                        // The list and page stay as they were; only the loading indicators are
                        // stopped.
                        cvb.squareCommendSrl.finishLoadMore();
                        cvb.squareCommendSrl.finishRefresh();
                    }
                });


    }

    private void initData(List<FindHomeListModel> models) {
        // page grows even when the reply is empty. For example, page 3 with no results still makes
        // the next load-more ask for page 4.
        page++;
        if (isRefresh) {
            // Clearing happens before the empty check, so a refresh that returns nothing leaves
            // the list empty.
            items.clear();
        }
        if (models == null || models.size() == 0) {
            return;
        }
        for (int i = 0; i < models.size(); i++) {
            // Each model is wrapped with the fragment and a fixed type argument of 1.
            items.add(new SquareCardViewListVM(models.get(i), mFragment, 1));
        }
    }

    /**
     * Every card uses the same item_square_cardview layout, whatever its position or content.
     */
    public final OnItemBind<SquareCardViewListVM> itemBinding = new OnItemBind<SquareCardViewListVM>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, SquareCardViewListVM item) {
            itemBinding.set(5, R.layout.item_square_cardview);
        }
    };


    public IItemDataBinding iItemDataBinding = new IItemDataBinding() {
        @Override
        public void setItemDataBinding(ViewDataBinding binding, int position) {

        }
    };

}
