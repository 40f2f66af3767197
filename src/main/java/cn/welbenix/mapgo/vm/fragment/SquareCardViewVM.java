/*
 * Loads a paged list of cards for the fragment's skillId from SquareApi.getFirstSkillList and
 * keeps them in the inherited items list as SquareCardViewListVM rows. The constructor wires the
 * refresh layout and fetches page 1. Pull-to-refresh and getInfo reset to page 1, and load-more
 * moves to the next page. page and isRefresh are shared between those listeners and the response
 * callbacks: they decide whether a response replaces or extends the list, and whether a failed
 * request rolls the page back. Every response, good or bad, closes both refresh indicators and
 * calls the fragment's mSquareFresh.getFresh when it is set.
 */
package cn.welbenix.mapgo.vm.fragment;

import android.support.annotation.NonNull;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.BaseRvVM;
import cn.welbenix.base.widget.refresh.api.RefreshLayout;
import cn.welbenix.base.widget.refresh.footer.ClassicsFooter;
import cn.welbenix.base.widget.refresh.header.ClassicsHeader;
import cn.welbenix.base.widget.refresh.listener.OnLoadMoreListener;
import cn.welbenix.base.widget.refresh.listener.OnRefreshListener;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.SquareApi;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.databinding.FragmentSquareCardViewBinding;
import cn.welbenix.mapgo.event.SkillDeleteEvent;
import cn.welbenix.mapgo.model.FindHomeListModel;
import cn.welbenix.mapgo.view.fragment.SquareCardViewFragment;
import cn.welbenix.mapgo.vm.SquareCardViewListVM;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.InterruptedIOException;
import java.util.Arrays;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding;

public class SquareCardViewVM extends BaseRvVM<SquareCardViewListVM> {

    /**
     * Binding whose squareCommendSrl refresh layout is configured in initView and stopped in both
     * response callbacks.
     */
    private FragmentSquareCardViewBinding cvb;
    private SquareCardViewFragment mFragment;
    /**
     * One-based page number sent as currentPage; it is read again in the callbacks to detect the
     * first page.
     */
    public int page = 1;
    /**
     * True means the next successful response replaces items; false means it is appended.
     */
    private boolean isRefresh = true;
    /**
     * Every row uses the same layout, item_square_cardview, under binding variable id 5.
     */
    public final OnItemBind<SquareCardViewListVM> itemBinding = (itemBinding, position, item) -> {

        itemBinding.set(5, R.layout.item_square_cardview);
    };
    public IItemDataBinding iItemDataBinding = (binding, position) -> {
    };


    /**
     * initView runs first so the listeners are in place, then page 1 is requested, since page and
     * isRefresh start at 1 and true.
     */
    public SquareCardViewVM(FragmentSquareCardViewBinding cvb, SquareCardViewFragment fragment) {
        this.cvb = cvb;
        this.mFragment = fragment;
        initView();
        getData();
    }

    /**
     * Public reload that does the same as a pull-to-refresh.
     */
    public void getInfo() {
        page = 1;
        isRefresh = true;
        getData();
    }

    private void initView() {
        cvb.squareCommendSrl.setRefreshFooter(new ClassicsFooter(mFragment.getActivity()));
        cvb.squareCommendSrl.setRefreshHeader(new ClassicsHeader(mFragment.getActivity()));
        cvb.squareCommendSrl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page advances before the request is sent; a failed load-more steps it back.
                page++;
                // Marks this as an append, so initData keeps the rows already shown.
                isRefresh = false;
                getData();
            }
        });
        cvb.squareCommendSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                isRefresh = true;
                getData();
            }
        });
    }

    /**
     * The request body carries currentPage, an empty key and the fragment's skillId; the call runs
     * on the io scheduler, results arrive on the main thread, and the subscription is tied to the
     * fragment lifecycle.
     */
    private void getData() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("currentPage", page);
        jsonObject.put("key", "");
        jsonObject.put("skillId", mFragment.skillId);
        HttpClient.getApi(SquareApi.class)
                .getFirstSkillList(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mFragment.bindToLifecycle())
                .subscribe(new BaseObserver<List<FindHomeListModel>>(mFragment.getActivity(), true) {
                    @Override
                    public void onNext2(List<FindHomeListModel> dataList) {
                        // The empty state is set only for the first page; an empty later page
                        // simply adds no rows.
                        if (page == 1) {
                            if (dataList == null) {
                                setState(2, Arrays.asList(R.id.toolbar));
                            } else {
                                if (dataList.size() <= 0) {
                                    setState(2, Arrays.asList(R.id.toolbar));
                                }
                            }
                        }
                        // Called even with a null list, because initData handles null itself and
                        // still clears on a refresh.
                        initData(dataList);
                        // Both indicators are finished because either gesture may have started
                        // this request.
                        cvb.squareCommendSrl.finishRefresh();
                        cvb.squareCommendSrl.finishLoadMore();
                        if (mFragment.mSquareFresh != null){
                            mFragment.mSquareFresh.getFresh();
                        }
                    }

                    @Override
                    public void onError2(Throwable e) {
                        cvb.squareCommendSrl.finishLoadMore();
                        cvb.squareCommendSrl.finishRefresh();
                        // Only a failed load-more rolls the page back: a failure while loading
                        // page 3 returns page to 2, so the next load-more asks for 3 again; a
                        // failed refresh stays at 1.
                        if (!isRefresh && page > 1) page--;
                        if (mFragment.mSquareFresh != null){
                            mFragment.mSquareFresh.getFresh();
                        }
                        if (e instanceof InterruptedIOException) {
                            UIUtils.toastMessage("网络请求超时");
                        }
                        // Checked separately from the timeout test, so both messages can appear
                        // for one failure.
                        if (!BaseConfig.isNet()) {
                            UIUtils.toastMessage("似乎已断开与互联网的链接");
                        }
                    }
                });
    }

    /**
     * On a refresh the old rows are cleared even when the new list is null or empty, leaving the
     * list empty.
     */
    private void initData(List<FindHomeListModel> dataList) {
        if (isRefresh) {
            items.clear();
        }
        if (dataList != null && dataList.size() != 0) {
            for (int i = 0; i < dataList.size(); i++) {
                // Each row is built from one model, the fragment and 0, then receives the
                // fragment's current channel.
                SquareCardViewListVM model = new SquareCardViewListVM(dataList.get(i), mFragment, 0);
                items.add(model);
                model.setCannel(mFragment.channel);
            }
        }
    }

    /**
     * Removes the rows whose commondId, as a long, equals the event's getCommenId.
     */
    public void deleteSkill(SkillDeleteEvent model){
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).commondId.get().longValue() == model.getCommenId()){
                items.remove(i);
            }
        }
    }

}
