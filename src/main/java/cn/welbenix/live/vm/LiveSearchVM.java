/*
 * Drives a live-anchor search screen. On construction it loads the stored search history and the
 * hot-anchor list, and shows the hot anchors in a two-column grid. Submitting a query replaces the
 * grid with paged search results, and load-more appends further pages. The public ObservableField
 * flags are bound to the layout to toggle the empty hint, history tags, recommend title, grid and
 * no-more footer. History is a most-recent-first list of at most ten distinct queries, saved as
 * JSON in shared preferences under LIVE_HISTORY.
 */
package cn.welbenix.live.vm;

import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.helpers.other_helper.SPUtil;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.BaseRvVM;
import cn.welbenix.base.widget.refresh.api.RefreshLayout;
import cn.welbenix.base.widget.refresh.constant.RefreshState;
import cn.welbenix.base.widget.refresh.footer.ClassicsFooter;
import cn.welbenix.base.widget.refresh.listener.OnLoadMoreListener;
import cn.welbenix.live.BR;
import cn.welbenix.live.R;
import cn.welbenix.live.api.Liveapi;
import cn.welbenix.live.dao.LiveSensorsManager;
import cn.welbenix.live.databinding.ActivityLiveSearchBinding;
import cn.welbenix.live.databinding.ItemLiveSearchhotBinding;
import cn.welbenix.live.model.LiveSearchHotSearchModel;
import cn.welbenix.live.network.HttpClient;
import cn.welbenix.live.view.activity.LiveSearchActivity;
import cn.welbenix.live.vm.listitem.LiveSearchRecommendItemVM;

import com.alibaba.fastjson.JSONObject;
import com.example.library.FlowAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding;

/**
 * The item type of the inherited items list is LiveSearchRecommendItemVM. Hot anchors and search
 * results both go into that same list, so it holds whichever set is being shown.
 */
public class LiveSearchVM extends BaseRvVM<LiveSearchRecommendItemVM> {

    private LiveSearchActivity activity;
    private ActivityLiveSearchBinding binding;

    /**
     * Set to true only when a freshly submitted search returns no anchors.
     */
    public ObservableField<Boolean> isEmptyShow = new ObservableField<>(false);
    public ObservableField<Boolean> isHistoryContentShow = new ObservableField<>(true);
    public ObservableField<Boolean> isCommendTitletShow = new ObservableField<>(true);
    public ObservableField<Boolean> isRvShow = new ObservableField<>(true);
    /**
     * Set when a load-more page comes back empty. It is cleared by each new search and whenever
     * the hot list is re-shown.
     */
    public ObservableField<Boolean> isNomoreShow = new ObservableField<>(false);//没有更多
    /**
     * True for a submitted query, so the first page replaces the grid, and false for load-more, so
     * results are appended. It also decides whether a failed request rolls currentPage back.
     */
    private boolean isRefresh = false;
    /**
     * Cache of the last non-empty hot list, which lets reShowHotData rebuild the grid without a
     * new request.
     */
    private List<LiveSearchHotSearchModel> mLiveSearchHotSearchModels;
    private LayoutInflater mLayoutInflater;
    /**
     * One-based page number sent as currentPage in the search request.
     */
    private int currentPage = 1;
    FlowAdapter flowAdapter;
    private List<String> searchHistoryList;
    public static final String LIVE_HISTORY = "LiveSearchHistory";
    private String searchTitle;

    /**
     * Passed unchanged, along with recommendRoom, into the search analytics call in onComplete.
     */
    private boolean isRecommendRoom;
    /**
     * Written by every search response and read when the request completes.
     */
    private boolean hasResult;
    private String recommendRoom;
    /**
     * Set when a history tag is tapped, reported with the next search completion, then reset to
     * false.
     */
    private boolean isSearchHistory;


    /**
     * init must run first because it creates the empty lists and the inflater. getHistoryData may
     * then swap in the stored list before updateHistoryData renders it as tags.
     */
    public LiveSearchVM(ActivityLiveSearchBinding binding,
                        LiveSearchActivity activity) {
        this.binding = binding;
        this.activity = activity;
        init();
        initRefresh();
        getHistoryData();
        getHotData();
        updateHistoryData();
        Log.e("TAG", "LiveSearchVM: " + BaseConfig.getUserId());
    }

    /**
     * Rebuilds the flow layout with one tag per history entry. Tapping a tag calls setQuery with
     * submit true, which fires onQueryTextSubmit and starts an asynchronous search.
     * isSearchHistory is therefore already true by the time that search's onComplete reads it.
     */
    private void updateHistoryData() {
        binding.flowHistory.removeAllViews();
        binding.flowHistory.setAdapter(new FlowAdapter(searchHistoryList) {
            @Override
            public View getView(int position) {
                View inflate = mLayoutInflater.inflate(R.layout.item_search_history, null);
                TextView textview = (TextView) inflate.findViewById(R.id.tv_history);
                textview.setText(searchHistoryList.get(position));
                textview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        binding.searchView.setQuery(searchHistoryList.get(position), true);
                        isSearchHistory = true;
                    }
                });
                return inflate;
            }
        });
    }

    /**
     * When nothing is stored, this hides the history section and keeps the current list. Otherwise
     * it replaces searchHistoryList with the list parsed from JSON.
     */
    private void getHistoryData() {
        String historyString = SPUtil.getString(LIVE_HISTORY, "");
        if (TextUtils.isEmpty(historyString)) {
            isHistoryContentShow.set(false);
        } else {
            Type type = new TypeToken<List<String>>() {
            }.getType();
            searchHistoryList = new Gson().fromJson(historyString, type);
        }
    }

    /**
     * Pull-to-refresh and load-more both start disabled. Load-more is switched on only after a
     * search returns results, and each load-more advances the page and appends.
     */
    private void initRefresh() {
        binding.refreshSearch.setRefreshFooter(new ClassicsFooter(activity));
        binding.refreshSearch.setEnableLoadMore(false);
        binding.refreshSearch.setEnableRefresh(false);
        binding.refreshSearch.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                currentPage++;
                isRefresh = false;
                getSearchData();
            }
        });
    }


    private void switchEnableLoadmore(boolean flag) {
        binding.refreshSearch.setEnableLoadMore(flag);
    }

    /**
     * Creates the lists and inflater, sets up the grid, wires the query listener and restyles the
     * SearchView's inner views.
     */
    private void init() {
        searchHistoryList = new ArrayList<>();
        mLiveSearchHotSearchModels = new ArrayList<>();
        binding.rvLiveSearch.setNestedScrollingEnabled(false);
        mLayoutInflater = LayoutInflater.from(activity);
        initAdapter();
        // 设置是否启用单行模式
        binding.flowHistory.setSingleLine(false);
        /*编辑框设置是否自动展开*/
        binding.searchView.setIconifiedByDefault(false);
        binding.searchView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

        binding.searchView.clearFocus();
        //监听器用于处理查询提交或查询文本更改。
        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            /**
             * 单击搜索按钮时调用的回调。
             * @param query
             * @return 如果监听器处理了此事件，则为true，否则为false
             */
            @Override
            public boolean onQueryTextSubmit(String query) {
                // A new query restarts at page 1 in refresh mode. Returning false lets
                // SearchView's own submit handling run as well.
                isRefresh = true;
                currentPage = 1;
                searchTitle = query;//把直播间输入到搜索框，直播间为搜索条件
                doSearch();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                Log.e("TAG", "onQueryTextChange: ");
                // Cleared text restores the start screen: the recommend title, the history section
                // only if there are entries, the grid of cached hot anchors, and load-more turned
                // off.
                if (TextUtils.isEmpty(newText)) {
                    isEmptyShow.set(false);
                    isCommendTitletShow.set(true);
                    if (searchHistoryList.size() == 0) {
                        isHistoryContentShow.set(false);
                    } else {
                        isHistoryContentShow.set(true);
                    }
                    isRvShow.set(true);
                    reShowHotData();
                    switchEnableLoadmore(false);
                    Log.e("TAG", "onQueryTextChange: empty");
                } else {
                    isEmptyShow.set(false);
                    isCommendTitletShow.set(false);
                    isHistoryContentShow.set(false);
                    isRvShow.set(false);
                    Log.e("TAG", "onQueryTextChange: has ");

                }
                return false;
            }
        });

        if (binding.searchView != null) {
            try {
                // Reads SearchView's private mSearchPlate field by reflection to make its
                // background transparent. If the lookup fails, the exception is caught and the
                // styling below is skipped.
                Field field = binding.searchView.getClass().getDeclaredField("mSearchPlate");
                field.setAccessible(true);
                View mSearchPlate = (View) field.get(binding.searchView);
                mSearchPlate.setBackgroundColor(Color.TRANSPARENT);
                if (binding.searchView == null) {
                    return;
                }
                // The negative padding and right margin of 30 pixels pull the search icon toward
                // the text. The cast assumes the icon's parent is a LinearLayout, and a failed
                // cast lands in the catch below.
                ImageView searchButton = (ImageView) binding.searchView.findViewById(android.support.v7.appcompat.R.id.search_button);
                searchButton.setPadding(0, 0, -30, 0);
                LinearLayout.LayoutParams imageParams = (LinearLayout.LayoutParams) searchButton.getLayoutParams();
                imageParams.rightMargin = -30;
                searchButton.setLayoutParams(imageParams);


                // Removes the text field's left margin and sets its text size to 12sp.
                TextView textView = (TextView) binding.searchView.findViewById(android.support.v7.appcompat.R.id.search_src_text);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
                layoutParams.leftMargin = 0;
                textView.setLayoutParams(layoutParams);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Refills the grid from the cached hot list without a request. If the cache is empty, it falls
     * back to fetching the hot list again.
     */
    private void reShowHotData() {
        isNomoreShow.set(false);
        items.clear();
        for (int i = 0; i < mLiveSearchHotSearchModels.size(); i++) {
            LiveSearchRecommendItemVM vmItem = new LiveSearchRecommendItemVM(mLiveSearchHotSearchModels.get(i), 0);
            items.add(vmItem);
        }
        if (mLiveSearchHotSearchModels.size() == 0) {
            getHotData();
        }
    }

    public void finish() {
        activity.finish();
    }

    /**
     * Empties the list in memory and stores null under LIVE_HISTORY. Reloading then goes through
     * getHistoryData's empty branch, which hides the section, and redrawing leaves no tags.
     */
    public void historyClear() {
        searchHistoryList.clear();
        SPUtil.setString(LIVE_HISTORY, null);
        getHistoryData();
        updateHistoryData();
    }


    /**
     * Every row, hot or search result, uses the same layout bound to the viewModel variable.
     */
    public final OnItemBind<LiveSearchRecommendItemVM> itemBinding = new OnItemBind<LiveSearchRecommendItemVM>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, LiveSearchRecommendItemVM item) {
            itemBinding.set(BR.viewModel, R.layout.item_live_searchhot);
        }
    };
    public IItemDataBinding itemDataBinding = new IItemDataBinding() {
        @Override
        public void setItemDataBinding(ViewDataBinding binding, int pos) {
            if (binding instanceof ItemLiveSearchhotBinding) {
                ItemLiveSearchhotBinding binding1 = (ItemLiveSearchhotBinding) binding;
            }
        }
    };

    /**
     * Sends an empty JSON body. Only a non-null, non-empty response replaces the cache and the
     * grid; otherwise the previous contents stay, and the error path just shows a toast.
     */
    private void getHotData() {
        JSONObject jsonObject = new JSONObject();
        HttpClient.getApi(Liveapi.class)
                .getHotAnchorList(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<List<LiveSearchHotSearchModel>>() {
                    @Override
                    public void onNext2(List<LiveSearchHotSearchModel> liveSearchHotSearchModels) {
                        if (liveSearchHotSearchModels != null && liveSearchHotSearchModels.size() != 0) {
                            mLiveSearchHotSearchModels.clear();
                            mLiveSearchHotSearchModels.addAll(liveSearchHotSearchModels);
                            items.clear();
                            for (int i = 0; i < liveSearchHotSearchModels.size(); i++) {
                                LiveSearchRecommendItemVM vmItem = new LiveSearchRecommendItemVM(liveSearchHotSearchModels.get(i), 0);
                                items.add(vmItem);
                            }
                        }
                    }

                    @Override
                    public void onError2(Throwable e) {
                        UIUtils.toastMessage(e.getMessage());
                    }
                });
    }

    /**
     * Saves the query to history and redraws the tags before the request goes out. This way the
     * tag row updates even if the search fails.
     */
    private void doSearch() {
        isNomoreShow.set(false);
        saveHistory();
        updateHistoryData();
        getSearchData();
    }

    /**
     * The request carries the query text as condition and the page number as currentPage.
     */
    private void getSearchData() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("condition", searchTitle);
        jsonObject.put("currentPage", currentPage);
        HttpClient.getApi(Liveapi.class)
                .getQueryList(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<List<LiveSearchHotSearchModel>>() {
                    @Override
                    public void onNext2(List<LiveSearchHotSearchModel> liveSearchHotSearchModels) {
                        if (liveSearchHotSearchModels != null && liveSearchHotSearchModels.size() != 0) {
                            hasResult = true;
                            // Only a refresh clears the grid; load-more pages are appended after
                            // the existing items.
                            if (isRefresh) {
                                items.clear();
                            }
                            // Load-more is enabled once at least one page has results.
                            switchEnableLoadmore(true);
                            for (int i = 0; i < liveSearchHotSearchModels.size(); i++) {
                                LiveSearchRecommendItemVM vmItem = new LiveSearchRecommendItemVM(liveSearchHotSearchModels.get(i), 1);
                                items.add(vmItem);
                                Log.e("TAG", "onNext2: " + items.size());
                                isCommendTitletShow.set(false);
                                isHistoryContentShow.set(false);
                                isRvShow.set(true);
                            }
                        } else {
                            // A fresh search with no hits shows a toast and the empty hint, then
                            // falls back to the hot list with load-more disabled.
                            if (isRefresh) {
                                UIUtils.toastMessage("没有搜索到主播");
                                isEmptyShow.set(true);
                                isCommendTitletShow.set(true);
                                isHistoryContentShow.set(true);
                                isRvShow.set(true);
                                reShowHotData();
                                switchEnableLoadmore(false);
                            } else {
                                isNomoreShow.set(true);
                            }
                            hasResult = false;
                        }
                    }

                    @Override
                    public void onError2(Throwable e) {
                        hasResult = false;
                        // A failed load-more rolls the page back. For example, if page 3 fails,
                        // currentPage returns to 2 and the next load-more asks for page 3 again.
                        if (!isRefresh) {
                            currentPage--;
                        }
                        UIUtils.toastMessage(e.getMessage());
                        // onComplete is called by hand so the footer stops loading and the
                        // analytics event is sent after a failure too.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        refreshFinish();
                        LiveSensorsManager.searchForlive(searchTitle, hasResult,
                                isRecommendRoom, recommendRoom, isSearchHistory);
                        // Reset here so that only the search started from a history tag is
                        // reported as one.
                        isSearchHistory = false;
                    }
                });
    }

    /**
     * Removes earlier copies of the query, puts it at the front, trims to ten entries and persists
     * the list. For example, [a, b, c] searched with b becomes [b, a, c].
     */
    private void saveHistory() {
        // 保存历史记录
        if (searchHistoryList.size() != 0) {//去重
            for (int i = 0; i < searchHistoryList.size(); i++) {
                String remark = searchHistoryList.get(i);
                if (searchTitle.equals(remark)) {
                    searchHistoryList.remove(remark);
                }
            }
        }
        searchHistoryList.add(0, searchTitle);
        // On an eleventh entry, copies the list and keeps its first ten items, which drops the
        // oldest query at the end.
        if (searchHistoryList.size() > 10) {//超过十个就把最后一个删除
            List<String> tempList = new ArrayList<>();
            tempList.addAll(searchHistoryList);
            searchHistoryList.clear();
            for (int i = 0; i < 10; i++) {
                searchHistoryList.add(tempList.get(i));
            }
            Log.e("TAG", "getHistoryData saveHistory: " + searchHistoryList.size());
        }
        Gson gson = new Gson();
        Type type = new TypeToken<List<String>>() {
        }.getType();
        String s = gson.toJson(searchHistoryList, type);
        SPUtil.setString(LIVE_HISTORY, s);
        Log.e("TAG", "getHistoryData saveHistory: " + s);
    }

    private void initAdapter() {
        // Shows the results in two columns.
        GridLayoutManager manager = new GridLayoutManager(activity, 2);
        binding.rvLiveSearch.setLayoutManager(manager);
    }

    /**
     * Finishes the footer only while it is in the Loading state. A submitted search starts without
     * the refresh layout, so there is nothing to stop in that case.
     */
    private void refreshFinish() {
        if (binding.refreshSearch != null && binding.refreshSearch.getState() == RefreshState.Loading) {
            binding.refreshSearch.finishLoadMore();
        }
    }
}
