/*
 * Shows the first page of a topic's articles. getBundle reads the topic, and afterOnCreate sets
 * the title, the empty text and a RecyclerView bound to item_articlelist. loadArticles then asks
 * DiscoverApi for page 1 of 20 and turns each article into an ArticleItemListVM. The page ends in
 * its content, empty or error state.
 */
package cn.welbenix.mapgo.view.activity;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.welbenix.base.app.BaseModel;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.view.base.ComBaseLceToolbarActivity;
import cn.welbenix.base.vm.LceVM;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.DiscoverApi;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.model.ArticleModel;
import cn.welbenix.mapgo.model.BaseListModel;
import cn.welbenix.mapgo.vm.list.ArticleItemListVM;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * desc   : 话题下的文章列表. The topic comes in "topicId" and "topicName"; tapping an article opens
 * its detail page.
 */
public class ArticleListActivity extends ComBaseLceToolbarActivity<ViewDataBinding, LceVM> {

    /**
     * The id is 0 when the extra is missing, and the request is then sent with topicId 0.
     */
    private long topicId;
    private String topicName;
    /**
     * One adapter serves the page's whole lifetime; each load replaces its items instead of adding
     * to them.
     */
    private final BindingRecyclerViewAdapter<ArticleItemListVM> adapter = new BindingRecyclerViewAdapter<>();

    @Override
    protected void getBundle() {
        topicId = getIntent().getLongExtra("topicId", 0);
        topicName = getIntent().getStringExtra("topicName");
    }

    /**
     * The page has no view model.
     */
    @Override
    protected LceVM createViewModel() {
        return null;
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {
        // A missing topic name gives an empty title instead of null.
        setupToolbar(topicName == null ? "" : topicName);
        setEmptyDesc("暂无文章~");
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.setItemBinding(ItemBinding.<ArticleItemListVM>of(5, R.layout.item_articlelist));
        recyclerView.setAdapter(adapter);
        // Loading starts only after the list and its adapter are set up, so the adapter is in
        // place when results arrive.
        loadArticles();
    }

    private void loadArticles() {
        JSONObject json = new JSONObject();
        json.put("topicId", topicId);
        // Page 1 with a size of 20 means at most the first 20 articles of the topic are listed.
        json.put("pageIndex", 1);
        json.put("pageSize", 20);
        HttpClient.getApi(DiscoverApi.class).getArticleList(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<BaseModel<BaseListModel<ArticleModel>>>bindToLifecycle())
                .subscribe(new BaseObserver<BaseListModel<ArticleModel>>() {
                    @Override
                    public void onNext2(BaseListModel<ArticleModel> model) {
                        List<ArticleItemListVM> items = new ArrayList<>();
                        // A null model or a null list counts as no articles, so it leads to the
                        // empty state instead of an exception.
                        if (model != null && model.getList() != null) {
                            for (ArticleModel article : model.getList()) {
                                items.add(new ArticleItemListVM(article));
                            }
                        }
                        // Items are set before the state switch, so the list is already filled
                        // when the content state shows it. An empty list shows "暂无文章~", set in
                        // afterOnCreate.
                        adapter.setItems(items);
                        if (items.isEmpty()) {
                            ArticleListActivity.this.onEmpty();
                        } else {
                            ArticleListActivity.this.onContent();
                        }
                    }

                    @Override
                    public void onError2(Throwable e) {
                        // A failure shows the error message as a toast and switches the page to
                        // its error state. The adapter keeps whatever items it had before.
                        UIUtils.toastMessage(e.getMessage());
                        ArticleListActivity.this.onError();
                    }
                });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_articlelist;
    }

    @Override
    public String getStatName() {
        return "文章列表";
    }
}
