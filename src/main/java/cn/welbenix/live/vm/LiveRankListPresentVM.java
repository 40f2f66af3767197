/*
 * Drives a gift rank tab that shows this week's and last week's lists in one recycler view.
 * setType stores mType and starts pull-to-refresh, whose listener calls getData. The response is
 * flattened into items as a title row followed by numbered entries for each non-empty week.
 * onItemBind picks the header or entry layout by whether an item has a title, and itemDataBinding
 * styles entries by their rank number within their section rather than by list position.
 * setVisible and setInvisible bracket a timed analytics event.
 */
package cn.welbenix.live.vm;

import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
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
import cn.welbenix.live.dao.LiveSensorsManager;
import cn.welbenix.live.databinding.FragmentLiveRankListPresentBinding;
import cn.welbenix.live.databinding.ItemMutiitemTitleWeekBinding;
import cn.welbenix.live.databinding.ItemRankPresentBinding;
import cn.welbenix.live.fragment.LiveRankListPresentFragment;
import cn.welbenix.live.model.LiveWeekPresentModel;
import cn.welbenix.live.network.HttpClient;
import cn.welbenix.live.vm.listitem.LiveRankListPresentItemVM;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding;

public class LiveRankListPresentVM extends BaseRvVM<LiveRankListPresentItemVM> {

    private LiveRankListPresentFragment fragment;
    private FragmentLiveRankListPresentBinding binding;
    /**
     * Holds 0 or 1 after setType. It is sent as "type", chooses the level badge set and labels the
     * analytics event.
     */
    private int mType;

    /**
     * initRefresh installs the listener here, so the autoRefresh in setType can start the first
     * load.
     */
    public LiveRankListPresentVM(FragmentLiveRankListPresentBinding binding, LiveRankListPresentFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
        init();
        initRefresh();
    }


    /**
     * Only "0" and "1" are accepted. Any other code keeps the previous mType, which starts at 0.
     */
    public void setType(String type){
        switch (type){
            case "0":
                mType = 0;
                break;
            case "1":
                mType = 1;
                break;
            default:
        }
        // autoRefresh fires onRefresh, which calls getData with the new mType.
        binding.refresh.autoRefresh();
    }

    /**
     * Title rows are the items built from a title string. Entries leave title empty and get the
     * rank layout.
     */
    public final OnItemBind<LiveRankListPresentItemVM> itemBinding = new OnItemBind<LiveRankListPresentItemVM>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, LiveRankListPresentItemVM item) {
            if(TextUtils.isEmpty(item.title)){
                itemBinding.set(BR.viewModel, R.layout.item_rank_present);
            }else {
                itemBinding.set(BR.viewModel,R.layout.item_mutiitem_title_week);
            }
        }
    };

    /**
     * A row matches at most one of the two binding types below, so headers get only their title
     * and entries get only the rank styling.
     */
    public IItemDataBinding itemDataBinding = new IItemDataBinding() {
        @Override
        public void setItemDataBinding(ViewDataBinding binding, int position) {
            if(binding instanceof ItemMutiitemTitleWeekBinding){
                String title = ((ItemMutiitemTitleWeekBinding) binding).getViewModel().title;
                ((ItemMutiitemTitleWeekBinding) binding).tvTitleMuti.setText(title);
            }

            if (binding instanceof ItemRankPresentBinding) {
                Integer level = Integer.valueOf(items.get(position).level);
                // The user level badge is the default. mType 0 uses the anchor-style badge for the
                // same level, and any other mType keeps the default.
                int res = LiveParseHelper.getUserLevelRes(level);
                switch (mType){
                    case 0:
                        res = LiveParseHelper.getAnchorStyleLevel(level);
                        break;
                    case 1:
                        res = LiveParseHelper.getUserLevelRes(level);
                        break;
                    default:
                        break;
                }

                ((ItemRankPresentBinding) binding).tvLevel.setBackgroundResource(res);

                // rankNum comes from getData and restarts at 1 in each week section, so styling
                // never depends on the row's position. For example, with 5 entries this week and 3
                // last week, position 6 is the second title and position 7 has rankNum 1.
                int rankNum = ((ItemRankPresentBinding) binding).getViewModel().rankNum;

                setRankBg((ItemRankPresentBinding) binding,rankNum);

                ((ItemRankPresentBinding) binding).tvRank.setTextColor(BaseConfig.getUserId() == ((ItemRankPresentBinding) binding).getViewModel().userId ?
                        Color.parseColor("#8E600B") : Color.BLACK);

                // Ranks 1 to 3 get a crown, a badge and the compact avatar. Other ranks show the
                // number as text with a vertically centred 44dp avatar and no top margin,
                // resetting what requestLayout set on a recycled row.
                switch (rankNum){
                    case 1:
                        ((ItemRankPresentBinding) binding).ivLevelIcon.setImageResource(R.drawable.icon_crown_gold);
                        ((ItemRankPresentBinding) binding).tvRank.setBackgroundResource(R.drawable.ic_rank_contributiuon1);
                        requestLayout(binding);
                        break;
                    case 2:
                        ((ItemRankPresentBinding) binding).ivLevelIcon.setImageResource(R.drawable.icon_crown_silver);
                        ((ItemRankPresentBinding) binding).tvRank.setBackgroundResource(R.drawable.ic_rank_contributiuon2);
                        requestLayout(binding);
                        break;
                    case 3:
                        ((ItemRankPresentBinding) binding).ivLevelIcon.setImageResource(R.drawable.icon_crown_copper);
                        ((ItemRankPresentBinding) binding).tvRank.setBackgroundResource(R.drawable.ic_rank_contributiuon3);
                        requestLayout(binding);
                        break;
                    default:
                        ((ItemRankPresentBinding) binding).ivLevelIcon.setImageDrawable(new ColorDrawable(Color.TRANSPARENT));
                        ((ItemRankPresentBinding) binding).tvRank.setBackground(new ColorDrawable(Color.TRANSPARENT));
                        ((ItemRankPresentBinding) binding).tvRank.setText(String.valueOf(rankNum));
                        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ((ItemRankPresentBinding) binding).ivAvatar.getLayoutParams();
                        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                        layoutParams.height = UIUtils.dip2px(44);
                        layoutParams.width = UIUtils.dip2px(44);
                        layoutParams.topMargin = 0;
                        ((ItemRankPresentBinding) binding).ivAvatar.setLayoutParams(layoutParams);
                        ((ItemRankPresentBinding) binding).tvRank.setPadding(10,0,0,0);
                        break;
                }
            }
        }
    };

    /**
     * Compact avatar for the top three: 40dp, anchored only to the parent top with a 29dp top
     * margin, with rank text and padding cleared so only the badge background shows.
     */
    private void requestLayout(ViewDataBinding binding){
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ((ItemRankPresentBinding) binding).ivAvatar.getLayoutParams();
        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
        layoutParams.height = UIUtils.dip2px(40);
        layoutParams.width = UIUtils.dip2px(40);
        layoutParams.topMargin = UIUtils.dip2px(29);
        ((ItemRankPresentBinding) binding).ivAvatar.setLayoutParams(layoutParams);
        ((ItemRankPresentBinding) binding).tvRank.setText("");
        ((ItemRankPresentBinding) binding).tvRank.setPadding(0,0,0,0);
    }


    /**
     * The user's own row is highlighted first and returns early. Otherwise ranks 1 to 3 are white
     * and later ranks use the other fixed colour; the check is against 4 because rankNum is
     * 1-based.
     */
    private void setRankBg(ItemRankPresentBinding binding, int rankNum){
        if (BaseConfig.getUserId() == binding.getViewModel().userId) {
            binding.rootConRankpresent.setBackgroundColor(Color.parseColor("#1EFBBC45"));
            return;
        }

        if(rankNum < 4 ){
            binding.rootConRankpresent.setBackgroundColor(Color.WHITE);
        }else {
            binding.rootConRankpresent.setBackgroundColor(Color.parseColor("#F9FAFC"));
        }
    }



    private void init() {
    }

    /**
     * Only a header is installed and load-more is off, so a pull-down refresh is the only path to
     * getData.
     */
    private void initRefresh() {
        binding.refresh.setRefreshHeader(new ClassicsHeader(fragment.getActivity()));
        binding.refresh.setEnableLoadMore(false);
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                getData();
            }
        });
    }

    /**
     * With no network, the current rows stay and any running refresh is stopped.
     */
    private void getData(){
        if (!BaseConfig.isNet()) {
            UIUtils.toastMessage("当前网络不稳定，请检查网络");
            refreshComplete();
            return;
        }
        // The body carries only the tab code, for example {"type":1} after setType("1").
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("type",mType);
        // The call runs on the IO thread and the view updates on the main thread. bindToLifecycle
        // ends the stream with the fragment's lifecycle.
        HttpClient.getApi(Liveapi.class).getWeekPresentRankList(jsonObject)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(fragment.bindToLifecycle())
                .subscribe(new BaseObserver<LiveWeekPresentModel>() {
                    @Override
                    public void onNext2(LiveWeekPresentModel model) {
                        // A null model hides the list behind the empty view and calls onComplete
                        // directly to stop the refresh.
                        if(model == null){
                            binding.refresh.setVisibility(View.GONE);
                            binding.tvEmptyAudience.setVisibility(View.VISIBLE);
                            LiveRankListPresentVM.this.onEmpty();
                            onComplete();
                            return;
                        }
                        // Any non-null model shows the list, even when both weeks are empty and no
                        // rows are added.
                        binding.refresh.setVisibility(View.VISIBLE);
                        binding.tvEmptyAudience.setVisibility(View.GONE);
                        LiveRankListPresentVM.this.onContent();
                        // Rows are rebuilt from scratch on each load.
                        items.clear();
                        // A week gets its title row only if it has entries, and its entries are
                        // numbered from 1 in server order.
                        if(model.getThisWeekList() != null && model.getThisWeekList().size() != 0){
                            LiveRankListPresentItemVM titleVM = new LiveRankListPresentItemVM("本周排行");
                            items.add(titleVM);
                            for (int i = 0 ; i < model.getThisWeekList().size() ; i++){
                                LiveRankListPresentItemVM vm = new LiveRankListPresentItemVM(model.getThisWeekList().get(i),mType);
                                vm.setRankNum(i+1);
                                items.add(vm);
                            }
                        }

                        // Last week follows this week, with its own title row and numbering
                        // starting again at 1.
                        if(model.getLastWeekList() != null && model.getLastWeekList().size() != 0){
                            LiveRankListPresentItemVM titleVM = new LiveRankListPresentItemVM("上周排行");
                            items.add(titleVM);
                            for (int i = 0 ; i < model.getLastWeekList().size() ; i++){
                                LiveRankListPresentItemVM vm = new LiveRankListPresentItemVM(model.getLastWeekList().get(i),mType);
                                vm.setRankNum(i+1);
                                items.add(vm);
                            }
                        }
                    }

                    // Shows the error message and stops the refresh through onComplete.
                    @Override
                    public void onError2(Throwable e) {
                        UIUtils.toastMessage(e.getMessage());
                        onComplete();
                    }

                    // Shared end point for the success, empty and error paths, which finishes the
                    // refresh indicator.
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        refreshComplete();
                    }
                });
    }

    /**
     * Does nothing unless the layout is still Refreshing, so repeated calls have no effect.
     */
    private void refreshComplete(){
        if(binding.refresh != null){
            if(binding.refresh.getState() == RefreshState.Refreshing){
                binding.refresh.finishRefresh();
            }
        }
    }

    /**
     * Starts the timing that setInvisible ends.
     */
    public  void setVisible(){
        LiveSensorsManager.countTimeRankTabInLiveStart();
    }

    /**
     * Reports the timing under a fixed first label, with a second label chosen by mType 0 or 1.
     * Any other mType sends null.
     */
    public void setInvisible(){
        String sourceType = null;
        switch (mType){
            case 0:
                sourceType = "主播";
                break;
            case 1:
                sourceType = "用户";
                break;
            default:
                break;
        }
        LiveSensorsManager.countTimeRankTabInLiveEnd("礼物榜",sourceType);
    }
}
