/*
 * Shows a paged list of system notices. Each page arrives in systemModel and is appended to the
 * activity's own items list, which both the adapter and the footer share. A refresh clears that
 * list before appending. The cursor for the next page comes from the static
 * SystemListModel.nextId. When the first page loads, the id of its first notice is stored under
 * x_max_id, which MessageActivity uses to count unread notices.
 */
package cn.welbenix.mapgo.Controller.Message;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.welbenix.mapgo.view.base.BaseActivity;
import cn.welbenix.mapgo.Controller.adapter.BubbleAdapter;
import cn.welbenix.mapgo.Dao.ImageCountPrefs;
import cn.welbenix.mapgo.utils.Session;
import cn.welbenix.mapgo.Dao.api.ApiClient;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.Widget.recyclerviewwithfooter.OnLoadMoreListener;
import cn.welbenix.mapgo.Widget.recyclerviewwithfooter.RecyclerViewWithFooter;
import cn.welbenix.mapgo.Widget.view.NoticeFooter;
import cn.welbenix.mapgo.data.SystemListModel;
import cn.welbenix.mapgo.model.NoticeItem;

import java.util.ArrayList;
import java.util.List;

public class SystemActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {
    public static final String MAX_ID_KEY =  "x_max_id";
    private SwipeRefreshLayout refreshLayout;
    private RecyclerViewWithFooter recyclerView;
    private TextView emptyViewContainer;
    private BubbleAdapter adapter;

    // 系统消息列表数据对应的model
    public SystemListModel systemModel = new SystemListModel();
    // 分页加载时下一页的起始id
    private long maxId = 0;

    private TextView emptyView;

    private ImageView backButton;

    /**
     * The adapter and NoticeFooter are given this same list instance.
     */
    private List<NoticeItem> items = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system;
    }

    @Override
    protected void initViews(){
        refreshLayout = (SwipeRefreshLayout) findView(R.id.sp_rv);
        recyclerView = (RecyclerViewWithFooter) findView(R.id.lv_notice_list);
        emptyViewContainer = (TextView) findView(R.id.empty_view);
        emptyView = (TextView) findView(R.id.empty);

        backButton = (ImageView) findView(R.id.iv_back);
        backButton.setOnClickListener(v -> onBackClick(v));
        adapter = new BubbleAdapter<>(this::createFooter);
        adapter.setData(items);
        recyclerView.setAdapter(adapter);
        refreshLayout.setColorSchemeResources(
                R.color.colorSwipeRefresh1,
                R.color.colorSwipeRefresh2,
                R.color.colorSwipeRefresh3,
                R.color.colorSwipeRefresh4,
                R.color.colorSwipeRefresh5,
                R.color.colorSwipeRefresh6);
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // 添加footer view
        recyclerView.useDefaultFooter();
        recyclerView.setOnLoadMoreListener(this);
        // Load-more stays off until a full page shows there may be more.
        recyclerView.setEnd();
    }

    void onBackClick(View view){
        onBackPressed();
    }

    Object createFooter() {
        return new NoticeFooter(this, items, android.R.attr.type);
    }

    @Override
    protected void initData() {
        loadNotices(maxId, false);
    }

    private void loadNotices(long lastId, Boolean refresh){
        // The lambda captures refresh and lastId, so each response is handled with the values of
        // its own request.
        ApiClient.getSystemNotices(systemModel, Session.getUserId(), lastId, 4, code -> onNoticesLoaded(refresh, lastId, code));
    }

    void onNoticesLoaded(Boolean refresh, long lastId, Integer code){
        if(code == 1) {
            if(refresh){
                // The list is cleared only after a successful response, so a failed refresh keeps
                // the old items.
                items.clear();
            }
            // As in ReplyActivity, a page of fewer than 20 notices ends paging.
            if(systemModel.getNotices().size() < 20) {
                recyclerView.setEnd();
            } else
                recyclerView.setLoading();
            long nextId = SystemListModel.nextId;
            // For example, a nextId of 0 leaves maxId unchanged, so the next load-more asks for
            // the same cursor again.
            if (nextId >= 1) {
                maxId = nextId;
            }
            // Only a first-page request (lastId 0) records the newest id. Later pages hold older
            // notices.
            if(systemModel.getNotices().size() >= 1 && lastId == 0)
                ImageCountPrefs.putLong(MAX_ID_KEY, ((NoticeItem) systemModel.getNotices().get(0)).id);
            items.addAll(systemModel.getNotices());
            adapter.notifyDataSetChanged();
        }

        // The empty view reflects the accumulated items, not the last page, and it is updated on
        // failure too.
        if(items.size() <= 0){
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh() {
        // The spinner is dismissed at once instead of waiting for the response.
        refreshLayout.setRefreshing(false);
        loadNotices(0, true);
    }

    @Override
    public void onLoadMore(){
        refreshLayout.setRefreshing(false);
        loadNotices(maxId, false);
    }
}
