/*
 * Shows a paged list of replies with pull-to-refresh and load-more. ApiClient.getReplyList fills a
 * ReplyListModel, and the adapter wraps that model's replies list, so notifyDataSetChanged shows
 * whatever the model has collected. Refresh resets the model's lastId to 0 before loading.
 * Load-more calls again and relies on the model's paging state. On pause, the id of the first
 * reply is saved under p_max_id, which MessageActivity uses to count unread replies.
 */
package cn.welbenix.mapgo.Controller.Message;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.welbenix.mapgo.view.base.BaseActivity;
import cn.welbenix.mapgo.Controller.adapter.ReplyAdapter;
import cn.welbenix.mapgo.Dao.ImageCountPrefs;
import cn.welbenix.mapgo.Dao.api.ApiClient;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.Widget.recyclerviewwithfooter.OnLoadMoreListener;
import cn.welbenix.mapgo.Widget.recyclerviewwithfooter.RecyclerViewWithFooter;
import cn.welbenix.mapgo.data.ReplyListModel;

public class ReplyActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {
    /**
     * MessageActivity reads this key when it requests the unread counts.
     */
    public static final String MAX_ID_KEY = "p_max_id";
    // 返回按钮
    private ImageView backButton;
    // 刷新控件
    private SwipeRefreshLayout refreshLayout;
    // 回复列表
    private RecyclerViewWithFooter recyclerView;
    // 回复列表数据
    private ReplyAdapter adapter;
    // 回复列表的模型对象
    private ReplyListModel replyModel;

    private TextView emptyView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reply;
    }

    @Override
    protected void initViews() {
        backButton = (ImageView) findView(R.id.iv_back);
        refreshLayout = (SwipeRefreshLayout) findView(R.id.swipeRefreshLayout);
        recyclerView = (RecyclerViewWithFooter) findView(R.id.rv_content);
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // 添加footer view
        recyclerView.useDefaultFooter();
        recyclerView.setOnLoadMoreListener(this);
        backButton.setOnClickListener(v -> onBackClick(v));
        emptyView = (TextView) findView(R.id.empty);
    }

    void onBackClick(View view){
        onBackPressed();
    }

    @Override
    protected void initData() {
        replyModel = new ReplyListModel();
        // The adapter shares the model's list, so nothing is copied when a page loads.
        adapter = new ReplyAdapter(this, replyModel.replies);
        recyclerView.setAdapter(adapter);
        loadReplies();
    }

    private void loadReplies(){
        ApiClient.getReplyList(replyModel, this::onRepliesLoaded);
    }

    void onRepliesLoaded(Integer code){
        // The spinner stops whatever code comes back.
        refreshLayout.setRefreshing(false);
        if(code == 1) {
            // A page with fewer than 20 items is taken as the last one. For example 12 items ends
            // paging, while 20 keeps load-more active.
            if(replyModel.pageItems.size() < 20){
                recyclerView.setEnd();
            } else {
                recyclerView.setLoading();
            }
            adapter.notifyDataSetChanged();
            // The refreshing flag is cleared only on success.
            replyModel.refreshing = false;
        }

        // The empty view is updated even when the request failed.
        if(replyModel.replies.size() <= 0){
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh() {
        replyModel.refreshing = true;
        // A lastId of 0 requests the first page.
        replyModel.lastId = 0;
        loadReplies();
    }

    @Override
    public void onLoadMore() {
        loadReplies();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!replyModel.replies.isEmpty()) {
            // The first reply's id is stored as the newest one the user has seen.
            ImageCountPrefs.putLong(MAX_ID_KEY, replyModel.replies.get(0).id);
        }
    }
}
