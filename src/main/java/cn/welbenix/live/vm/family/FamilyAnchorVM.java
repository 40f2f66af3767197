/*
 * Shows a family's anchors in a two-column grid with pull-to-refresh and load-more paging. The
 * host sets the family id with setFamilyId and starts loading with doRefresh, which triggers the
 * refresh listener. A refresh resets currentPage to 1 and a load-more advances it; both then call
 * getFamilyAnchor. Results arrive on the main thread in refreshFamilyAnchorList, which replaces
 * the rows on page 1 and appends them on later pages. currentPage also decides which indicator
 * finishRefreshLoafMore closes. Tapping an anchor opens the live player when the anchor is active,
 * otherwise the anchor's home page.
 */
package cn.welbenix.live.vm.family;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.base.utils.FormatUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.LceVM;
import cn.welbenix.base.widget.SupCircleImageView;
import cn.welbenix.base.widget.refresh.api.RefreshLayout;
import cn.welbenix.base.widget.refresh.footer.ClassicsFooter;
import cn.welbenix.base.widget.refresh.header.ClassicsHeader;
import cn.welbenix.base.widget.refresh.listener.OnRefreshLoadMoreListener;
import cn.welbenix.live.NavigationUtils;
import cn.welbenix.live.R;
import cn.welbenix.live.api.Liveapi;
import cn.welbenix.live.databinding.FragmentFamilyAnchorBinding;
import cn.welbenix.live.model.FamilyAnchorModel;
import cn.welbenix.live.network.HttpClient;
import cn.welbenix.live.view.FamilyAnchorFragment;

import com.alibaba.fastjson.JSONObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class FamilyAnchorVM extends LceVM {
    private FragmentFamilyAnchorBinding cvb;
    private FamilyAnchorFragment fragment;
    private AnchorAdapter adapter;
    /**
     * Shared with the adapter by reference; refreshFamilyAnchorList clears it and appends to it in
     * place.
     */
    private List<FamilyAnchorModel> mData;
    /**
     * Sent with every request. It stays 0 until setFamilyId is called, so that call belongs before
     * doRefresh.
     */
    private long familyId;
    /**
     * Page number starting at 1 that is sent to the server. It also tells finishRefreshLoafMore
     * whether a refresh or a load-more is in progress.
     */
    private int currentPage = 1;


    public FamilyAnchorVM(FragmentFamilyAnchorBinding cvb, FamilyAnchorFragment fragment) {
        this.cvb = cvb;
        this.fragment = fragment;
        initData();
        initView();
    }

    private void initData() {
        mData = new ArrayList<>();
    }

    private void initView() {
        // Vertical grid of two columns; the footer added below enables load-more paging alongside
        // pull-to-refresh.
        GridLayoutManager manager = new GridLayoutManager(fragment.getActivity(), 2);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        cvb.rvContent.setLayoutManager(manager);
        adapter = new AnchorAdapter(mData);
        cvb.rvContent.setAdapter(adapter);
        cvb.refresh.setRefreshHeader(new ClassicsHeader(fragment.getActivity()));
        cvb.refresh.setRefreshFooter(new ClassicsFooter(fragment.getActivity()));
        cvb.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page is advanced before the request and rolled back on error or on an
                // empty result, so the next load-more asks for the same page again.
                currentPage++;
                getFamilyAnchor();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A refresh always starts from page 1, so refreshFamilyAnchorList clears the old
                // rows before adding the new ones.
                currentPage = 1;
                getFamilyAnchor();
            }
        });
    }

    class AnchorAdapter extends RecyclerView.Adapter<AnchorAdapter.AnchorHolder> {
        private List<FamilyAnchorModel> mData;

        public AnchorAdapter(List<FamilyAnchorModel> list) {
            this.mData = list;
        }

        @Override
        public AnchorHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_family_anchor, parent, false);
            return new AnchorHolder(view);
        }

        @Override
        public void onBindViewHolder(AnchorHolder holder, int position) {
            // Declared final so the click listener below can read the bound model.
            final FamilyAnchorModel familyAnchorModel = mData.get(position);
            ImageLoader.loadImage(holder.iv_avatar, familyAnchorModel.picture, holder.itemView.getContext().getResources().getDrawable(R.drawable.bg_livehome));
            ImageLoader.loadImage(holder.image, familyAnchorModel.picture, holder.itemView.getContext().getResources().getDrawable(R.drawable.bg_livehome));
            holder.tv_family_name.setText(familyAnchorModel.title);
            holder.tv_nick.setText(familyAnchorModel.nick);
            // An active value of "0" shows the resting label and hides the live badge. Otherwise
            // hot is formatted by FormatUtils, and the badge shows the pk icon for activeStatus 1
            // or 3 and the normal live icon for any other value.
            if ("0".equals(familyAnchorModel.active)) {
                holder.tv_hot.setText("休息中");
                holder.iv_live.setVisibility(View.GONE);
            } else {
                holder.tv_hot.setText(FormatUtils.getWanPoint(familyAnchorModel.hot));
                holder.iv_live.setVisibility(View.VISIBLE);
                holder.iv_live.setImageResource(familyAnchorModel.activeStatus == 1 || familyAnchorModel.activeStatus == 3 ? R.drawable.ic_home_fragment_live_pk : R.drawable.ic_home_fragment_live);
            }
            // Uses the same active check as above. A resting anchor opens the home page by
            // actorId, and a live one opens the player with roomId, oldChatGroupId and picture.
            // The click is then reported to analytics.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if ("0".equals(familyAnchorModel.active)) {//未直播
                        NavigationUtils.startMineHome(String.valueOf(familyAnchorModel.actorId));
                    } else {
                        NavigationUtils.showLivePlayer(familyAnchorModel.roomId, familyAnchorModel.oldChatGroupId, "", "其它", familyAnchorModel.picture);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        class AnchorHolder extends RecyclerView.ViewHolder {
            public SupCircleImageView image;//主播主图
            public ImageView iv_live;
            public ImageView iv_avatar;
            public TextView tv_hot;
            public TextView tv_nick;
            public TextView tv_family_name;

            public AnchorHolder(View itemView) {
                super(itemView);
                iv_avatar = itemView.findViewById(R.id.iv_avatar);
                iv_live = itemView.findViewById(R.id.iv_live);
                tv_nick = itemView.findViewById(R.id.tv_nick);
                tv_family_name = itemView.findViewById(R.id.tv_family_name);
                tv_hot = itemView.findViewById(R.id.tv_hot);
                image = itemView.findViewById(R.id.image);
            }
        }
    }

    /**
     * Posts familyId and currentPage and handles the reply on the main thread. A null list changes
     * no rows but still closes the indicator.
     */
    private void getFamilyAnchor() {
        JSONObject object = new JSONObject();
        object.put("familyId", familyId);
        object.put("currentPage", currentPage);
        Liveapi api = HttpClient.getApi(Liveapi.class);
        api.familyActorList(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<FamilyAnchorModel>>() {
                    @Override
                    public void onNext2(List<FamilyAnchorModel> list) {
                        if (list != null) {
                            refreshFamilyAnchorList(list);
                        }
                        // Closed before currentPage is rolled back, so an empty page 2 still calls
                        // finishLoadMore. Decrementing first would make currentPage 1 and close
                        // the refresh header instead.
                        finishRefreshLoafMore();
                        if (currentPage > 1 && list != null && list.isEmpty()) {
                            currentPage--;
                        }
                    }

                    @Override
                    public void onError2(Throwable e) {
                        UIUtils.toastMessage(e.getMessage());
                        finishRefreshLoafMore();
                        // A failed page-1 refresh keeps currentPage at 1, while a failed page-3
                        // load-more returns it to 2.
                        if (currentPage > 1) {
                            currentPage--;
                        }
                    }
                });
    }


    public void setFamilyId(long familyId) {
        this.familyId = familyId;
    }

    /**
     * Triggers the refresh listener, which resets currentPage to 1 and loads the first page.
     */
    public void doRefresh() {
        cvb.refresh.autoRefresh();
    }

    /**
     * Page 1 replaces the rows and later pages append. An empty first page shows the empty state
     * through onEmpty, while an empty later page shows a toast. In both cases the empty list is
     * still added, which changes nothing.
     */
    private void refreshFamilyAnchorList(List<FamilyAnchorModel> list) {
        if (currentPage == 1) {
            mData.clear();
        }
        finishRefreshLoafMore();
        if (list.isEmpty()) {
            if (currentPage == 1) {
                onEmpty();
            } else {
                UIUtils.toastMessage(R.string.family_anchor_none);
            }
        }
        mData.addAll(list);
        adapter.notifyDataSetChanged();

    }


    /**
     * Picks the indicator to close from currentPage: 1 means the refresh header, and anything
     * above 1 means the load-more footer.
     */
    private void finishRefreshLoafMore() {
        if (currentPage == 1) {
            cvb.refresh.finishRefresh();
        } else {
            cvb.refresh.finishLoadMore();
        }
    }
}
