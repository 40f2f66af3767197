/*
 * View model for a live room's contribution ranking list: it wires pull-to-refresh, fetches ranked
 * gift records for a room, and styles each row by its rank. setType stores the tab code and room
 * id, then calls autoRefresh, which fires the refresh listener; that calls getContributionList,
 * which maps the tab code to a request type for getContributionData. Each fetch posts a JSON body
 * on an IO thread and, back on the main thread, rebuilds the shared items list from the response.
 * As rows bind, itemDataBinding styles them by position, using layout defaults snapshotted from
 * the first bound row so reused views can be reset.
 */
package cn.welbenix.live.vm;

import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.BaseRvVM;
import cn.welbenix.base.widget.refresh.api.RefreshLayout;
import cn.welbenix.base.widget.refresh.constant.RefreshState;
import cn.welbenix.base.widget.refresh.header.ClassicsHeader;
import cn.welbenix.base.widget.refresh.listener.OnRefreshListener;
import cn.welbenix.live.BR;
import cn.welbenix.live.R;
import cn.welbenix.live.api.Liveapi;
import cn.welbenix.live.dao.LiveParseHelper;
import cn.welbenix.live.databinding.FragmentContributionBinding;
import cn.welbenix.live.databinding.ItemContributionBinding;
import cn.welbenix.live.fragment.ContributionFragment;
import cn.welbenix.live.model.PresentRankModel;
import cn.welbenix.live.network.HttpClient;
import cn.welbenix.live.vm.listitem.ContributionItemVM;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding;

/**
 * 排行--贡献榜.
 */

public class LiveContributionVM extends BaseRvVM<ContributionItemVM> {
    /**
     * Fragment binding; every fetch callback reads the refresh layout and the empty-text view
     * through it, so it must stay set for the life of the requests.
     */
    public FragmentContributionBinding binding;
    public ContributionFragment fragment;
    private List<PresentRankModel> presentList = new ArrayList<>();
    /**
     * Tab code set by setType; only "0", "1" and "2" lead to a request in getContributionList.
     */
    private String type;
    /**
     * Kept as a string and parsed with Long.valueOf on each refresh, so it must hold a decimal
     * number before a refresh fires.
     */
    private String roomId;
    // Layout values of a freshly inflated row, restored when a row view is reused at another rank.
    private ConstraintLayout.LayoutParams rowAvatarParams;
    private CharSequence rowRankText;
    /**
     * Stored in left, top, right, bottom order, the same order setPadding takes when the top-three
     * branch restores them.
     */
    private int[] rowRankPadding;
    /**
     * The constant state is stored instead of a Drawable, so each reused row gets its own copy
     * through newDrawable rather than sharing one drawable object across views.
     */
    private Drawable.ConstantState rowRankBg;
    /**
     * Ensures the snapshot is taken only once, from the first row ever bound; later binds only
     * restore from it.
     */
    private boolean rowDefaultsSaved;

    /**
     * Refresh wiring is set up here, so the listener already exists when setType calls
     * autoRefresh.
     */
    public LiveContributionVM(FragmentContributionBinding binding, ContributionFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
        intiRefresh();
    }

    /**
     * Load-more is turned off because each request returns the whole ranking at once; the listener
     * re-reads the roomId field, so a pull uses whatever setType stored last.
     */
    private void intiRefresh() {
        binding.refreshContribution.setRefreshHeader(new ClassicsHeader(fragment.getActivity()));
        binding.refreshContribution.setEnableLoadMore(false);

        binding.refreshContribution.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //一:下拉刷新:直接从后台获取数据，然后刷新出来
                getContributionList(roomId);
            }
        });
    }

    /**
     * Maps the tab code to the request type: "0" becomes 1, "1" becomes 2, "2" becomes 3. Any
     * other code sends no request.
     */
    private void getContributionList(String roomId) {
        switch (type) {
            case "0":
                getContributionData(Long.valueOf(roomId), 1);
                break;
            case "1":
                getContributionData(Long.valueOf(roomId), 2);
                break;
            case "2":
                getContributionData(Long.valueOf(roomId), 3);
                break;
            default:
                break;
        }
    }

    /**
     * Must run before any pull, because getContributionList switches on type. autoRefresh fires
     * the listener, which starts the fetch.
     */
    public void setType(String type, String roomId) {
        this.type = type;
        this.roomId = roomId;

        binding.refreshContribution.autoRefresh();
    }

    /**
     * 获取贡献榜数据
     */
    private void getContributionData(long roomId, int type) {
        // When offline, it shows a toast, stops the spinner if it is running, and returns without
        // touching items, so the previous list stays on screen.
        if (!BaseConfig.isNet()) {
            UIUtils.toastMessage("当前网络不稳定，请检查网络");

            if (binding.refreshContribution != null &&
                    binding.refreshContribution.getState() == RefreshState.Refreshing) {
                binding.refreshContribution.finishRefresh();
            }
            return;
        }
        // Request body example: roomId 123 with type 2 gives {"roomId":123,"type":2}.
        JSONObject object = new JSONObject();
        object.put("roomId", roomId);
        object.put("type", type);

        // The request runs on the IO scheduler, and its results come back on the main thread
        // because the callbacks change views and the adapter's items.
        HttpClient.getApi(Liveapi.class).getContributionData(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<PresentRankModel>>() {
                    @Override
                    public void onNext2(List<PresentRankModel> response) {
                        // Clearing first makes each refresh replace the list instead of adding to
                        // it.
                        items.clear();
                        // On a null or empty response, it hides the refresh layout and shows the
                        // empty text instead, then calls onComplete directly so the spinner stops
                        // right away.
                        if (response == null || response.size() == 0) {
                            binding.refreshContribution.setVisibility(View.GONE);
                            binding.tvEmptyContribution.setVisibility(View.VISIBLE);
                            binding.tvEmptyContribution.setText("暂时还没有人给主播送礼");
                            onEmpty();
                            onComplete();
                        } else {
                            // Builds one item view model per record, in response order, so list
                            // position equals rank minus one; itemDataBinding relies on this for
                            // the top-three styling.
                            for (int i = 0; i < response.size(); i++) {
                                presentList.addAll(response);
                                ContributionItemVM homepageItemVM = new ContributionItemVM(response.get(i));
                                items.add(homepageItemVM);
                            }
                        }
                    }

                    @Override
                    public void onError2(Throwable e) {
                        UIUtils.toastMessage(e.getMessage());
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (binding.refreshContribution != null &&
                                binding.refreshContribution.getState() == RefreshState.Refreshing) {
                            binding.refreshContribution.finishRefresh();
                        }
                    }
                });
    }

    /**
     * Every row uses the same layout, with its item view model bound to the viewModel variable.
     */
    public final OnItemBind<ContributionItemVM> itemBinding = new OnItemBind<ContributionItemVM>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, ContributionItemVM data) {
            itemBinding.set(BR.viewModel, R.layout.item_contribution);
        }
    };

    /**
     * Runs on every row bind. Row views are reused across positions, so whatever the
     * rank-four-and-below branch changes, the top-three branch resets from the saved defaults, or
     * one rank's styling would carry over to another.
     */
    public IItemDataBinding itemDataBinding = new IItemDataBinding() {
        @Override
        public void setItemDataBinding(ViewDataBinding binding, int position) {
            if (binding instanceof ItemContributionBinding) {
                // The item's level string is parsed as an integer and mapped to a level badge
                // drawable for the row.
                int level = LiveParseHelper.getUserLevelRes(Integer.valueOf(items.get(position).level.get()));
                ((ItemContributionBinding) binding).tvLevel.setBackgroundResource(level);

                // Snapshots the untouched row before any rank-specific change is made.
                if (!rowDefaultsSaved) {
                    ItemContributionBinding row = (ItemContributionBinding) binding;
                    // Copies the layout params, because the default case later edits the live
                    // params in place; without the copy the saved defaults would change too.
                    rowAvatarParams = new ConstraintLayout.LayoutParams(
                            (ConstraintLayout.LayoutParams) row.ivAvatar.getLayoutParams());
                    rowRankText = row.tvRank.getText();
                    rowRankPadding = new int[]{row.tvRank.getPaddingLeft(), row.tvRank.getPaddingTop(),
                            row.tvRank.getPaddingRight(), row.tvRank.getPaddingBottom()};
                    Drawable bg = row.tvRank.getBackground();
                    rowRankBg = bg == null ? null : bg.getConstantState();
                    rowDefaultsSaved = true;
                }

                // Top three: restore the saved avatar params, rank text and padding, and show the
                // crown icon. Other ranks hide the icon. The two branches give the present text
                // different fixed colors.
                if (position < 3) {
                    ((ItemContributionBinding) binding).ivAvatar.setLayoutParams(
                            new ConstraintLayout.LayoutParams(rowAvatarParams));
                    ((ItemContributionBinding) binding).tvRank.setText(rowRankText);
                    ((ItemContributionBinding) binding).tvRank.setPadding(rowRankPadding[0], rowRankPadding[1],
                            rowRankPadding[2], rowRankPadding[3]);
                    ((ItemContributionBinding) binding).ivLevelIcon.setVisibility(View.VISIBLE);
                    ((ItemContributionBinding) binding).tvPresent.setTextColor(Color.parseColor("#EB3255"));
                } else {
                    ((ItemContributionBinding) binding).ivLevelIcon.setVisibility(View.GONE);
                    ((ItemContributionBinding) binding).tvPresent.setTextColor(Color.parseColor("#979FA3"));
                }

                //如果是我自己的排名加背景
                setRankBg(((ItemContributionBinding) binding), position);
                //自己的排名文字用金色
                ((ItemContributionBinding) binding).tvRank.setTextColor(
                        BaseConfig.getUserId() == ((ItemContributionBinding) binding).getViewModel().userId
                                ? Color.parseColor("#8E600B") : Color.BLACK);
                //前三名设置皇冠和排名背景
                switch (position) {
                    // Rank 1 gets the gold crown and the first rank background.
                    case 0:
                        ((ItemContributionBinding) binding).ivLevelIcon.setImageResource(R.drawable.icon_crown_gold);
                        ((ItemContributionBinding) binding).tvRank.setBackgroundResource(R.drawable.ic_rank_contributiuon1);
                        break;
                    // Rank 2 gets the silver crown and the second rank background.
                    case 1:
                        ((ItemContributionBinding) binding).ivLevelIcon.setImageResource(R.drawable.icon_crown_silver);
                        ((ItemContributionBinding) binding).tvRank.setBackgroundResource(R.drawable.ic_rank_contributiuon2);
                        break;
                    // Rank 3 gets the copper crown and the third rank background.
                    case 2:
                        ((ItemContributionBinding) binding).ivLevelIcon.setImageResource(R.drawable.icon_crown_copper);
                        ((ItemContributionBinding) binding).tvRank.setBackgroundResource(R.drawable.ic_rank_contributiuon3);
                        break;
                    default:
                        // Rank 4 and below: the avatar is centered vertically as a 50dp square
                        // with a 45dp left margin, and the rank background is rebuilt from the
                        // saved state. The rank text is position plus one, so position 3 shows
                        // "4". The left padding of 10 is in raw pixels, not dp.
                        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)
                                ((ItemContributionBinding) binding).ivAvatar.getLayoutParams();
                        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                        layoutParams.height = UIUtils.dip2px(50);
                        layoutParams.width = UIUtils.dip2px(50);
                        layoutParams.leftMargin = UIUtils.dip2px(45);
                        layoutParams.topMargin = 0;
                        ((ItemContributionBinding) binding).ivAvatar.setLayoutParams(layoutParams);

                        ((ItemContributionBinding) binding).tvRank.setBackground(
                                rowRankBg == null ? null : rowRankBg.newDrawable());
                        ((ItemContributionBinding) binding).tvRank.setText(String.valueOf(position + 1));
                        ((ItemContributionBinding) binding).tvRank.setPadding(10, 0, 0, 0);

                        break;
                }
            }
        }
    };

    /**
     * The current user's row gets a fixed highlight color whatever its rank. Other rows are white
     * in the top three and a fixed light color below that. Each case sets a color, so a reused row
     * never keeps the previous one.
     */
    private void setRankBg(ItemContributionBinding binding, int position) {

        if (BaseConfig.getUserId() == binding.getViewModel().userId) {
            binding.rootConsContribution.setBackgroundColor(Color.parseColor("#1EFBBC45"));
        } else {
            if (position < 3) {
                binding.rootConsContribution.setBackgroundColor(Color.WHITE);
            } else {
                binding.rootConsContribution.setBackgroundColor(Color.parseColor("#F9FAFC"));
            }
        }
    }

    //获取本场贡献数据
    private void getPresentCurrent(long roomId) {
        // Same offline handling as getContributionData: toast, stop the spinner if it is running,
        // and leave the list unchanged.
        if (!BaseConfig.isNet()) {
            UIUtils.toastMessage("当前网络不稳定，请检查网络");

            if (binding.refreshContribution != null &&
                    binding.refreshContribution.getState() == RefreshState.Refreshing) {
                binding.refreshContribution.finishRefresh();
            }
            return;
        }
        // The body carries only roomId, with no type.
        JSONObject object = new JSONObject();
        object.put("roomId", roomId);

        // Fetches this session's ranking, on the same thread split as the other requests.
        HttpClient.getApi(Liveapi.class).getPresentCurrent(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<PresentRankModel>>() {
                    @Override
                    public void onNext2(List<PresentRankModel> response) {
                        // Replaces the list, and shows the same empty text as getContributionData
                        // when there are no records.
                        items.clear();
                        if (response == null || response.size() == 0) {
                            binding.refreshContribution.setVisibility(View.GONE);
                            binding.tvEmptyContribution.setVisibility(View.VISIBLE);
                            binding.tvEmptyContribution.setText("暂时还没有人给主播送礼");
                            onEmpty();
                            onComplete();
                        } else {
                            // Builds one item per record in rank order, and also adds the response
                            // to presentList, as getContributionData does.
                            for (int i = 0; i < response.size(); i++) {
                                presentList.addAll(response);
                                ContributionItemVM homepageItemVM = new ContributionItemVM(response.get(i));
                                items.add(homepageItemVM);
                            }
                        }
                    }

                    @Override
                    public void onError2(Throwable e) {
                        // Shows a fixed connection-failure message instead of the exception text,
                        // then stops the spinner through onComplete.
                        UIUtils.toastMessage("网络连接失败，请检查网络");
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        // Stops the spinner only if it is still refreshing.
                        super.onComplete();
                        if (binding.refreshContribution != null &&
                                binding.refreshContribution.getState() == RefreshState.Refreshing) {
                            binding.refreshContribution.finishRefresh();
                        }
                    }
                });
    }

    //最近7天排行数据
    private void getPresentSevenDays(long roomId) {
        // Seven-day ranking. Offline handling matches the other fetches.
        if (!BaseConfig.isNet()) {
            UIUtils.toastMessage("当前网络不稳定，请检查网络");

            if (binding.refreshContribution != null &&
                    binding.refreshContribution.getState() == RefreshState.Refreshing) {
                binding.refreshContribution.finishRefresh();
            }
            return;
        }
        // The body carries only roomId; the endpoint alone selects the seven-day range.
        JSONObject object = new JSONObject();
        object.put("roomId", roomId);

        HttpClient.getApi(Liveapi.class).getPresentSevenDays(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<PresentRankModel>>() {
                    @Override
                    public void onNext2(List<PresentRankModel> response) {
                        // Clears, then either shows the empty text or rebuilds the rows.
                        items.clear();
                        if (response == null || response.size() == 0) {
                            binding.refreshContribution.setVisibility(View.GONE);
                            binding.tvEmptyContribution.setVisibility(View.VISIBLE);
                            binding.tvEmptyContribution.setText("暂时还没有人给主播送礼");
                            onEmpty();
                            onComplete();
                        } else {
                            // One item per record in response order; unlike the two fetches above,
                            // nothing is added to presentList.
                            for (int i = 0; i < response.size(); i++) {
                                ContributionItemVM homepageItemVM = new ContributionItemVM(response.get(i));
                                items.add(homepageItemVM);
                            }
                        }
                    }

                    @Override
                    public void onError2(Throwable e) {
                        // Fixed failure message, then onComplete so the spinner stops.
                        UIUtils.toastMessage("网络连接失败，请检查网络");
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (binding.refreshContribution != null &&
                                binding.refreshContribution.getState() == RefreshState.Refreshing) {
                            binding.refreshContribution.finishRefresh();
                        }
                    }
                });
    }

    //最近30天排行数据
    private void getPresentThirtyDays(long roomId) {
        // Thirty-day ranking, built the same way as the seven-day fetch apart from the endpoint.
        if (!BaseConfig.isNet()) {
            UIUtils.toastMessage("当前网络不稳定，请检查网络");

            if (binding.refreshContribution != null &&
                    binding.refreshContribution.getState() == RefreshState.Refreshing) {
                binding.refreshContribution.finishRefresh();
            }
            return;
        }
        JSONObject object = new JSONObject();
        object.put("roomId", roomId);

        // Network work runs on the IO scheduler, and the callbacks run on the main thread.
        HttpClient.getApi(Liveapi.class).getPresentThirtyDays(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<PresentRankModel>>() {
                    @Override
                    public void onNext2(List<PresentRankModel> response) {
                        // Each response replaces the list. An empty response swaps the refresh
                        // layout for the empty text.
                        items.clear();
                        if (response == null || response.size() == 0) {
                            binding.refreshContribution.setVisibility(View.GONE);
                            binding.tvEmptyContribution.setVisibility(View.VISIBLE);
                            binding.tvEmptyContribution.setText("暂时还没有人给主播送礼");
                            onEmpty();
                            onComplete();
                        } else {
                            for (int i = 0; i < response.size(); i++) {
                                ContributionItemVM homepageItemVM = new ContributionItemVM(response.get(i));
                                items.add(homepageItemVM);
                            }
                        }

                    }

                    @Override
                    public void onError2(Throwable e) {
                        // Fixed failure message, then onComplete to stop the spinner.
                        UIUtils.toastMessage("网络连接失败，请检查网络");
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        // Finishes the refresh only while it is still in the Refreshing state.
                        super.onComplete();
                        if (binding.refreshContribution != null &&
                                binding.refreshContribution.getState() == RefreshState.Refreshing) {
                            binding.refreshContribution.finishRefresh();
                        }
                    }
                });
    }
}
