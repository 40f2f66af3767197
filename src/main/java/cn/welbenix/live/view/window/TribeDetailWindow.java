/*
 * Shows a tribe in a bottom popup with pull-to-refresh and paging. The list has a header built
 * from the tribe info, followed by the tribe members. setTribeId starts loading: it asks for the
 * tribe info and triggers a refresh. A refresh fetches the info again plus page 1 of the members,
 * and load-more fetches the next page. Both async callbacks go through initData, which creates the
 * adapter only once both the info and at least one member are present, and after that just
 * notifies it. The flag isRefresh, shared by these steps, decides whether results replace the list
 * and which spinner gets stopped.
 */
package cn.welbenix.live.view.window;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import cn.welbenix.base.adapter.OnItemClickListener;
import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.ui.DividerItemDecoration;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.view.base.BasePopupWindow;
import cn.welbenix.base.widget.SlideEditRecycleView;
import cn.welbenix.base.widget.refresh.SmartRefreshLayout;
import cn.welbenix.base.widget.refresh.api.RefreshLayout;
import cn.welbenix.base.widget.refresh.footer.ClassicsFooter;
import cn.welbenix.base.widget.refresh.header.ClassicsHeader;
import cn.welbenix.base.widget.refresh.listener.OnRefreshLoadMoreListener;
import cn.welbenix.live.NavigationUtils;
import cn.welbenix.live.R;
import cn.welbenix.live.adapter.TribeDetailAdapter;
import cn.welbenix.live.dao.LiveCMD;
import cn.welbenix.live.model.TribeInfoModel;
import cn.welbenix.live.model.TribeMemberModel;

import java.util.ArrayList;
import java.util.List;

public class TribeDetailWindow extends BasePopupWindow {
    private SmartRefreshLayout refresh;
    private SlideEditRecycleView rv_tribe_info;
    private long tribeId;
    /**
     * The page number starts at 1. Refresh resets it to 1, and load-more raises it before making
     * the request.
     */
    private int currentPage = 1;
    /**
     * Callbacks read this when the response arrives, not when the request was made, so a refresh
     * and a load-more running at the same time use whichever value was set last.
     */
    private boolean isRefresh;
    private List<TribeMemberModel> tribeMemberModels = new ArrayList<>();
    private TribeDetailAdapter tribeDetailAdapter;

    private View close_view;
    private ImageView iv_close;
    private TribeDetailAdapter.OnTribeChangedListener onTribeChangedListener;
    private OnTribeUserChangedListener onTribeUserChangedListener;
    private TribeInfoModel tribeInfoModel;

    public TribeDetailWindow(Context context) {
        super(context);
    }

    @Override
    public int thisLayout() {
        return R.layout.pop_tribe_detail;
    }

    @Override
    public void doInitView() {
        close_view = fv(R.id.close_view);
        iv_close = (ImageView) fv(R.id.iv_close);
        refresh = (SmartRefreshLayout) fv(R.id.refresh);
        rv_tribe_info = (SlideEditRecycleView) fv(R.id.rv_tribe_info);
    }

    @Override
    public void doInitData() {
        setAnimationStyle(R.style.PopupWindowBottomAnimation);
        intiRefresh();
        close_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Needs doInitView to have run first, because it uses refresh. autoRefresh leads to onRefresh,
     * which asks for the tribe info once more.
     */
    public void setTribeId(long tribeId) {
        this.tribeId = tribeId;
        getTribeInfo();
        refresh.autoRefresh();
    }

    private void intiRefresh() {
        refresh.setRefreshHeader(new ClassicsHeader(mContext));
        refresh.setRefreshFooter(new ClassicsFooter(mContext));
        refresh.setEnableAutoLoadMore(true);
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh = false;
                currentPage += 1;
                getTribeDetailData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                currentPage = 1;
                getTribeInfo();
                getTribeDetailData();
            }
        });
        rv_tribe_info.setLayoutManager(new LinearLayoutManager(rv_tribe_info.getContext()));
        rv_tribe_info.addItemDecoration(new DividerItemDecoration(1, 1));
        rv_tribe_info.setOnItemClick(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position 0 is the tribe info header
                if (position == 0)
                    return;
                // Subtracts 1 from the adapter position to skip the header, so position 3 maps to
                // tribeMemberModels.get(2). Tapping the current user's own row does not open a
                // profile.
                if (tribeMemberModels.get(position - 1).userId == BaseConfig.getUserId()) {
                    return;
                }
                NavigationUtils.startMineHome(String.valueOf(tribeMemberModels.get(position -1).userId));
            }
        });
    }

    private void getTribeDetailData() {
        LiveCMD.tribeMemberList(tribeId, currentPage, new BaseObserver<List<TribeMemberModel>>() {
            @Override
            public void onNext2(List<TribeMemberModel> tribeMemberModels) {
                // On refresh the old members are removed and the adapter is told at once, before
                // the new page is appended.
                if (isRefresh) {
                    TribeDetailWindow.this.tribeMemberModels.clear();
                    if (tribeDetailAdapter != null) {
                        tribeDetailAdapter.notifyDataSetChanged();
                    }
                }
                TribeDetailWindow.this.tribeMemberModels.addAll(tribeMemberModels);
                initData();
            }

            @Override
            public void onError2(Throwable e) {
                UIUtils.toastMessage(e.getMessage());
                // Stops the spinner on failure; currentPage is rolled back after a failed
                // load-more so the same page is requested again.
                if (!isRefresh && currentPage > 1) {
                    currentPage -= 1;
                }
                onComplete();
            }
        });
    }

    private void getTribeInfo() {
        LiveCMD.tribeInfo(tribeId, new BaseObserver<TribeInfoModel>() {

            @Override
            public void onNext2(TribeInfoModel tribeInfoModel) {
                // The first response is stored as is. Later responses are copied into the same
                // instance through setTribeInfo, so the object handed to the adapter stays the
                // same one.
                if (TribeDetailWindow.this.tribeInfoModel == null) {
                    TribeDetailWindow.this.tribeInfoModel = tribeInfoModel;
                } else {
                    TribeDetailWindow.this.tribeInfoModel.setTribeInfo(tribeInfoModel);
                }
                initData();
            }

            @Override
            public void onError2(Throwable e) {
                UIUtils.toastMessage(e.getMessage());
            }
        });
    }

    /**
     * Always stops the active spinner first. If the info is still null or the member list is
     * empty, no adapter is created and the list stays blank.
     */
    private void initData() {
        onComplete();
        if (tribeInfoModel != null && tribeMemberModels.size() > 0) {
            if (tribeDetailAdapter == null) {
                tribeDetailAdapter = new TribeDetailAdapter(tribeInfoModel, tribeMemberModels);
                rv_tribe_info.setAdapter(tribeDetailAdapter);
                // The listeners are given to the adapter only when it is created. So both setters
                // must be called before the first successful load; calls made later never reach
                // the adapter.
                tribeDetailAdapter.setOnTribeChangedListener(onTribeChangedListener);
                tribeDetailAdapter.setOnTribeUserChangedListener(onTribeUserChangedListener);
            } else {
                tribeDetailAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Uses isRefresh to pick which indicator to close: the pull-down header after a refresh, or
     * the footer after a load-more.
     */
    public void onComplete() {
        if (isRefresh) {
            refresh.finishRefresh();
        } else {
            refresh.finishLoadMore();
        }
    }

    public void setOnTribeChangedListener(TribeDetailAdapter.OnTribeChangedListener onTribeChangedListener) {
        this.onTribeChangedListener = onTribeChangedListener;
    }

    public void setOnTribeUserChangedListener(OnTribeUserChangedListener onTribeUserChangedListener) {
        this.onTribeUserChangedListener = onTribeUserChangedListener;
    }

    /**
     * A callback given to TribeDetailAdapter. The code shown here only passes it on and never
     * calls it itself.
     */
    public interface OnTribeUserChangedListener {
        void onTribeUserChanged(int type, String nickname);
    }
}
