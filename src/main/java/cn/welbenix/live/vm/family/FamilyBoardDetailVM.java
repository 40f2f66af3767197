/*
 * Backs a family leaderboard screen: it loads one ranking of a family from the server and shows it
 * in a pull-to-refresh list. The owner first supplies the family id and ranking type through the
 * setters, then calls doRefresh; that starts the refresh layout, whose listener resets the page to
 * 1 and calls getFamilyRank. The response is merged into mData, the one list shared with
 * RankAdapter, and the adapter is told to redraw. Tapping a row opens that user's home page
 * through the same list.
 */
package cn.welbenix.live.vm.family;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.base.utils.ImageUtil;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.LceVM;
import cn.welbenix.base.widget.refresh.api.RefreshLayout;
import cn.welbenix.base.widget.refresh.footer.ClassicsFooter;
import cn.welbenix.base.widget.refresh.header.ClassicsHeader;
import cn.welbenix.base.widget.refresh.listener.OnRefreshListener;
import cn.welbenix.live.NavigationUtils;
import cn.welbenix.live.R;
import cn.welbenix.live.api.Liveapi;
import cn.welbenix.live.dao.LiveParseHelper;
import cn.welbenix.live.databinding.FragmentFamilyBoardDetailBinding;
import cn.welbenix.live.model.FamilyRankModel;
import cn.welbenix.live.network.HttpClient;
import cn.welbenix.live.view.FamilyBoardDetailFragment;

import com.alibaba.fastjson.JSONObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 家族排行vm
 *
 */

public class FamilyBoardDetailVM extends LceVM {
    /**
     * Binding that holds the rvContent list and the refresh layout; every view this class touches
     * is reached through it.
     */
    private FragmentFamilyBoardDetailBinding cvb;
    private FamilyBoardDetailFragment fragment;

    //当前页
    private int currentPage = 1;
    //家族id
    private long familyId;
    //家族排行榜类型
    private int type;

    private RankAdapter adapter;
    /**
     * The same list instance is handed to RankAdapter, so refreshRanks changes what the adapter
     * shows just by mutating it and calling notifyDataSetChanged.
     */
    private List<FamilyRankModel> mData;
    /**
     * Badge shown beside the id of ranked users that have a non-empty isGoodNum; it is loaded once
     * in initData and reused for every such row.
     */
    private Drawable drawableLiang;

    /**
     * initData must run before initView: it creates the list and adapter that the refresh
     * callbacks set up in initView write into.
     */
    public FamilyBoardDetailVM(FragmentFamilyBoardDetailBinding cvb, FamilyBoardDetailFragment fragment) {
        this.cvb = cvb;
        this.fragment = fragment;
        initData();
        initView();
    }

    private void initData() {
        mData = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(fragment.getActivity(),
                LinearLayoutManager.VERTICAL, false);
        cvb.rvContent.setLayoutManager(linearLayoutManager);
        adapter = new RankAdapter(mData);
        // The adapter reports a row position, which is looked up in mData here to get the userId
        // of the user page to open.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                NavigationUtils.startMineHome(String.valueOf(mData.get(position).userId));
            }
        });
        cvb.rvContent.setAdapter(adapter);
        drawableLiang = fragment.getActivity().getResources().getDrawable(R.drawable.ic_user_liang);
    }

    private void initView() {
        cvb.refresh.setRefreshHeader(new ClassicsHeader(fragment.getActivity()));
        cvb.refresh.setRefreshFooter(new ClassicsFooter(fragment.getActivity()));
        // Only a refresh listener is registered, and it always restarts at page 1, so each pull
        // replaces the ranking rather than appending to it.
        cvb.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                currentPage = 1;
                getFamilyRank();
            }
        });
    }

    /**
     * 获取家族排行榜
     */
    private void getFamilyRank() {
        // familyId and type are read at request time, so setFamilyId and setType must be called
        // before the first refresh or the request sends 0 for them.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("currentPage", currentPage);
        jsonObject.put("familyId", familyId);
        jsonObject.put("type", type);
        Liveapi api = HttpClient.getApi(Liveapi.class);
        // The request runs on the IO scheduler and its result is delivered on the main thread,
        // where touching the views and the adapter is allowed.
        api.familyRank(jsonObject).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<FamilyRankModel>>() {
                    @Override
                    public void onNext2(List<FamilyRankModel> familyRankModelList) {
                        // The refresh header and footer are finished before the list is updated,
                        // on success and on error alike, so the spinner never stays on.
                        cvb.refresh.finishRefresh();
                        cvb.refresh.finishLoadMore();
                        refreshRanks(familyRankModelList);
                    }

                    @Override
                    public void onError2(Throwable e) {
                        cvb.refresh.finishRefresh();
                        cvb.refresh.finishLoadMore();
                        // On failure only the message is shown; mData keeps whatever was displayed
                        // before.
                        UIUtils.toastMessage(e.getMessage());
                    }
                });
    }

    /**
     * 刷新排行榜
     *
     * @param familyRankModelList
     */
    private void refreshRanks(List<FamilyRankModel> familyRankModelList) {
        // A non-empty page 1 replaces the list and later pages append to it; for example 10 rows
        // followed by a page-1 result of 8 rows leaves 8 rows.
        if (null != familyRankModelList && !familyRankModelList.isEmpty()) {
            if (currentPage == 1) {
                mData.clear();
            }
            mData.addAll(familyRankModelList);
            adapter.notifyDataSetChanged();
        } else {
            // An empty or null page-1 result switches to the empty state through onEmpty without
            // clearing mData; an empty later page changes nothing.
            if (currentPage == 1) {
                onEmpty();
            }
            return;
        }
    }

    /**
     * 设置家族id
     *
     * @param familyId
     */
    public void setFamilyId(long familyId) {
        this.familyId = familyId;
    }

    /**
     * 设置排行榜类型
     *
     * @param type
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * 刷新排行榜
     */
    public void doRefresh() {
        // A familyId of 0 is treated as not yet set, so no refresh and no request happen until
        // setFamilyId has given a real id.
        if (familyId != 0) {
            cvb.refresh.autoRefresh();
        }
    }

    /**
     * Row adapter over the VM's mData; it reads the list but never changes it.
     */
    class RankAdapter extends RecyclerView.Adapter<RankAdapter.RankHolder> {
        private List<FamilyRankModel> mData;
        private OnItemClickListener onItemClickListener;

        public RankAdapter(List<FamilyRankModel> mData) {
            this.mData = mData;
        }

        @Override
        public RankHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_family_leaderboard, parent, false);
            return new RankHolder(view);
        }

        @Override
        public void onBindViewHolder(RankHolder holder, final int position) {
            FamilyRankModel rank = mData.get(position);
            // For a rank of 3 the row reads "No.3".
            holder.tv_rank.setText("No." + rank.rank);
            holder.tv_name.setText(rank.nick);
            // Both branches set text, drawable, padding and colour, because recycled holders keep
            // the previous row's styling; a row with no isGoodNum shows "主播ID：" plus userId in
            // grey, otherwise it shows isGoodNum in purple with the badge on its left.
            if (TextUtils.isEmpty(rank.isGoodNum)) {
                holder.tv_id.setText("主播ID：" + rank.userId);
                holder.tv_id.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                holder.tv_id.setCompoundDrawablePadding(0);
                holder.tv_id.setTextColor(Color.parseColor("#666666"));
            } else {
                holder.tv_id.setText(rank.isGoodNum);
                holder.tv_id.setCompoundDrawablesWithIntrinsicBounds(drawableLiang, null, null, null);
                holder.tv_id.setCompoundDrawablePadding(4);
                holder.tv_id.setTextColor(Color.parseColor("#884CB2"));
            }
            holder.tv_user_level.setBackgroundResource(LiveParseHelper.getAnchorStyleLevel(rank.lv));
            // The avatar URL is requested at 60 by 60 and drawn as a circle, with bg_livehome as
            // the placeholder.
            ImageLoader.loadCircleImage(holder.iv_avatar, ImageUtil.getSpecificNewUrl(rank.picUrl, 60, 60), holder.itemView.getContext().getResources().getDrawable(R.drawable.bg_livehome));
            // The position is captured at bind time; each rebind of the holder installs a new
            // listener carrying the new position.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position);
                    }
                    // The analytics click tracker runs after the item callback, whether or not a
                    // listener is set.
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });

        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }

        /**
         * Caches the row's child views once per holder so binding does not repeat findViewById.
         */
        class RankHolder extends RecyclerView.ViewHolder {
            public ImageView iv_avatar;
            public TextView tv_rank;
            public TextView tv_name;
            public TextView tv_id;
            public TextView tv_user_level;

            public RankHolder(View itemView) {
                super(itemView);
                iv_avatar = itemView.findViewById(R.id.iv_avatar);
                tv_rank = itemView.findViewById(R.id.tv_rank);
                tv_name = itemView.findViewById(R.id.tv_name);
                tv_id = itemView.findViewById(R.id.tv_id);
                tv_user_level = itemView.findViewById(R.id.iv_user_level);
            }
        }
    }

    /**
     * Callback through which the adapter reports a tapped row position to the VM.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
