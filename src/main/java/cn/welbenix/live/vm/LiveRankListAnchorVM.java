/*
 * Drives one tab of a rank list. setType turns the tab's string codes into a numeric rankType and
 * userType, then starts the pull-to-refresh layout, whose listener calls getData. getData posts
 * both numbers to the rank endpoint on an IO thread and, back on the main thread, either rebuilds
 * items with one item view model per returned entry or switches to the empty view. itemDataBinding
 * then styles each row by its list position: the first three rows get crowns and a compact avatar,
 * and the rest get a plain numbered layout. setVisible and setInvisible bracket a timed analytics
 * event labelled from the same two numbers.
 */
package cn.welbenix.live.vm;

import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.BaseRvVM;
import cn.welbenix.base.widget.refresh.api.RefreshLayout;
import cn.welbenix.base.widget.refresh.constant.RefreshState;
import cn.welbenix.base.widget.refresh.footer.ClassicsFooter;
import cn.welbenix.base.widget.refresh.header.ClassicsHeader;
import cn.welbenix.base.widget.refresh.listener.OnRefreshListener;
import cn.welbenix.live.BR;
import cn.welbenix.live.R;
import cn.welbenix.live.api.Liveapi;
import cn.welbenix.live.dao.LiveParseHelper;
import cn.welbenix.live.dao.LiveSensorsManager;
import cn.welbenix.live.databinding.FragmentLiveRankListAnchorBinding;
import cn.welbenix.live.databinding.ItemRankAnchorBinding;
import cn.welbenix.live.fragment.LiveRankListAnchorFragment;
import cn.welbenix.live.model.PresentRankModel;
import cn.welbenix.live.network.HttpClient;
import cn.welbenix.live.vm.listitem.LiveRankListAnchorItemVM;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding;

public class LiveRankListAnchorVM extends BaseRvVM<LiveRankListAnchorItemVM> {

    private LiveRankListAnchorFragment fragment;
    private FragmentLiveRankListAnchorBinding binding;

    /**
     * Set after the first successful load with rankType 4 and userType 1, so getData sends the
     * browse event at most once for each view model instance.
     */
    private boolean isSensor;
    /**
     * Numeric rank code sent as "type". It stays 0 until setType receives a code it knows.
     */
    private int rankType;
    /**
     * Holds 1 or 2 after setType. It chooses the level badge set in itemDataBinding and the tab
     * label in setInvisible.
     */
    private int userType;

    /**
     * The constructor installs the refresh listener, so setType must be called after it; the
     * autoRefresh in setType is what starts the first load.
     */
    public LiveRankListAnchorVM(FragmentLiveRankListAnchorBinding binding, LiveRankListAnchorFragment liveRankListAnchorFragment) {
        this.fragment = liveRankListAnchorFragment;
        this.binding = binding;
        init();
        initRefresh();
    }

    private void init() {
        binding.reRankAnchor.setHasFixedSize(true);
    }

    /**
     * Maps the string codes to request codes: type "1"→4, "2"→2, "3"→3, "4"→5, and userType "0"→1,
     * "1"→2. Unknown codes keep the previous value. For example, setType("2","1") sends type 2
     * with userType 2.
     */
    public void setType(String type,String userType){
        switch (type){
            case "1":
                rankType = 4;
                break;
            case "2":
                rankType = 2;
                break;
            case "3":
                rankType = 3;
                break;
            case "4":
                rankType = 5;
                break;
            default:
                break;
        }

        switch (userType){
            case "0":
                this.userType = 1;
                break;
            case "1":
                this.userType = 2;
                break;
            default:
                break;
        }
        // Starting the refresh fires onRefresh, which runs getData with the values just set.
        binding.refreshRank.autoRefresh();
    }


    /**
     * Every row uses the same item layout, bound through the viewModel variable.
     */
    public final OnItemBind<LiveRankListAnchorItemVM> itemBinding = new OnItemBind<LiveRankListAnchorItemVM>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, LiveRankListAnchorItemVM item) {
            itemBinding.set(BR.viewModel, R.layout.item_rank_anchor);
        }
    };

    /**
     * Runs for each bound row after data binding. Rows are recycled, so each branch of the
     * position switch resets every view property that the other branch changes.
     */
    public IItemDataBinding itemDataBinding = new IItemDataBinding() {
        @Override
        public void setItemDataBinding(ViewDataBinding binding, int position) {
            if (binding instanceof ItemRankAnchorBinding) {
                Integer level = Integer.valueOf(items.get(position).level);
                // The user level badge is the default. userType 1 swaps in the anchor-style badge
                // for the same level, and any other userType keeps the default.
                int res = LiveParseHelper.getUserLevelRes(level);
                switch (userType){
                    case 1:
                        res = LiveParseHelper.getAnchorStyleLevel(level);
                        break;
                    case 2:
                        res = LiveParseHelper.getUserLevelRes(level);
                        break;
                    default:
                        break;
                }

                ((ItemRankAnchorBinding) binding).tvLevel.setBackgroundResource(res);

                // The background is set first, and the signed-in user's own row gets its highlight
                // colour whatever its position. The rank text colour below likewise differs only
                // for that user's row.
                setRankBg((ItemRankAnchorBinding) binding,position);

                ((ItemRankAnchorBinding) binding).tvRank.setTextColor(BaseConfig.getUserId() == ((ItemRankAnchorBinding) binding).getViewModel().userId ?
                        Color.parseColor("#8E600B") : Color.BLACK);

                // Positions 0 to 2 are the top three: each gets its crown icon, rank badge and the
                // compact avatar from reLayout, which also clears the rank text. Later positions
                // show no icon or badge and the 1-based rank as text, so position 4 shows "5".
                switch (position){
                    case 0:
                        ((ItemRankAnchorBinding) binding).ivLevelIcon.setImageResource(R.drawable.icon_crown_gold);
                        ((ItemRankAnchorBinding) binding).tvRank.setBackgroundResource(R.drawable.ic_rank_contributiuon1);
                        reLayout(binding);
                        break;
                    case 1:
                        ((ItemRankAnchorBinding) binding).ivLevelIcon.setImageResource(R.drawable.icon_crown_silver);
                        ((ItemRankAnchorBinding) binding).tvRank.setBackgroundResource(R.drawable.ic_rank_contributiuon2);
                        reLayout(binding);
                        break;
                    case 2:
                        ((ItemRankAnchorBinding) binding).ivLevelIcon.setImageResource(R.drawable.icon_crown_copper);
                        ((ItemRankAnchorBinding) binding).tvRank.setBackgroundResource(R.drawable.ic_rank_contributiuon3);
                        reLayout(binding);
                        break;
                    default:
                        ((ItemRankAnchorBinding) binding).ivLevelIcon.setImageDrawable(new ColorDrawable(Color.TRANSPARENT));
                        ((ItemRankAnchorBinding) binding).tvRank.setBackground(new ColorDrawable(Color.TRANSPARENT));
                        // Restores the avatar to 50dp, centred vertically by both parent
                        // constraints with a 45dp left margin, undoing what reLayout set on a
                        // recycled view.
                        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ((ItemRankAnchorBinding) binding).ivAvatar.getLayoutParams();
                        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                        layoutParams.height = UIUtils.dip2px(50);
                        layoutParams.width = UIUtils.dip2px(50);
                        layoutParams.leftMargin = UIUtils.dip2px(45);
                        layoutParams.topMargin = 0;
                        ((ItemRankAnchorBinding) binding).ivAvatar.setLayoutParams(layoutParams);
                        ((ItemRankAnchorBinding) binding).tvRank.setText(String.valueOf(position + 1));
                        ((ItemRankAnchorBinding) binding).tvRank.setPadding(10,0,0,0);
                        break;
                }
            }
        }
    };

    /**
     * Compact layout for the top three: a 40dp avatar pinned only to the parent top with a 29dp
     * top margin and a 50dp left margin. bottomToBottom is UNSET so the avatar no longer centres.
     * Rank text and padding are cleared so only the badge background shows.
     */
    private void reLayout(ViewDataBinding binding){
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ((ItemRankAnchorBinding) binding).ivAvatar.getLayoutParams();
        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
        layoutParams.height = UIUtils.dip2px(40);
        layoutParams.width = UIUtils.dip2px(40);
        layoutParams.leftMargin = UIUtils.dip2px(50);
        layoutParams.topMargin = UIUtils.dip2px(29);
        ((ItemRankAnchorBinding) binding).ivAvatar.setLayoutParams(layoutParams);
        ((ItemRankAnchorBinding) binding).tvRank.setText("");
        ((ItemRankAnchorBinding) binding).tvRank.setPadding(0,0,0,0);
    }

    /**
     * The user's own row is checked first and returns early. Otherwise positions 0 to 2 get plain
     * white and every later row gets a separate fixed colour.
     */
    private void setRankBg(ItemRankAnchorBinding binding,int position){
        if (BaseConfig.getUserId() == binding.getViewModel().userId) {
            binding.rootConRankanchor.setBackgroundColor(Color.parseColor("#1EFBBC45"));
            return;
        }

        if(position < 3 ){
            binding.rootConRankanchor.setBackgroundColor(Color.WHITE);
        }else {
            binding.rootConRankanchor.setBackgroundColor(Color.parseColor("#F9FAFC"));
        }
    }

    /**
     * Header and footer are both set, but load-more is disabled, so only a pull-down refresh
     * reaches getData.
     */
    private void initRefresh() {
        binding.refreshRank.setRefreshHeader(new ClassicsHeader(fragment.getContext()));
        binding.refreshRank.setRefreshFooter(new ClassicsFooter(fragment.getContext()));
        binding.refreshRank.setEnableOverScrollBounce(true);
        binding.refreshRank.setEnableOverScrollDrag(true);
        binding.refreshRank.setEnableLoadMore(false);
        binding.refreshRank.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                getData();
            }
        });
    }

    /**
     * With no network it only shows a message and stops any running refresh, leaving the current
     * rows as they are.
     */
    private void getData(){
        if (!BaseConfig.isNet()) {
            UIUtils.toastMessage("当前网络不稳定，请检查网络");
            refreshComplete();
            return;
        }
        // The request body holds the two codes from setType, for example {"type":4,"userType":1}
        // after setType("1","0").
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("type",rankType);
        jsonObject.put("userType",userType);

        // The call runs on the IO scheduler and results come back on the main thread because they
        // touch views. bindToLifecycle ends the stream with the fragment's lifecycle.
        HttpClient.getApi(Liveapi.class).rankTypeDays(jsonObject)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(fragment.bindToLifecycle())
                .subscribe(new BaseObserver<List<PresentRankModel>>() {

                    @Override
                    public void onNext2(List<PresentRankModel> list) {
                        // An empty result hides the list and shows the empty view. A later
                        // non-empty refresh shows the list again. onComplete is
                        // called directly here to stop the refresh indicator.
                        if(list == null || list.size() == 0){
                            binding.refreshRank.setVisibility(View.GONE);
                            binding.tvEmptyAudience.setVisibility(View.VISIBLE);
                            LiveRankListAnchorVM.this.onEmpty();
                            onComplete();
                            return;
                        }
                        // Shows the list again in case an earlier empty response hid it.
                        binding.refreshRank.setVisibility(View.VISIBLE);
                        binding.tvEmptyAudience.setVisibility(View.GONE);
                        LiveRankListAnchorVM.this.onContent();
                        // Each successful load replaces the whole list. Entries keep the server
                        // order, and that order decides the position-based ranking in
                        // itemDataBinding.
                        items.clear();
                        for (int i = 0 ; i < list.size() ; i++){
                            LiveRankListAnchorItemVM vm = new LiveRankListAnchorItemVM(list.get(i));
                            items.add(vm);
                        }

                        // Only type "1" with userType "0" maps to 4 and 1, so this browse event
                        // fires once, for that tab only.
                        if(!isSensor && rankType == 4 && userType ==1){
                            LiveSensorsManager.browserRankinLive();
                            isSensor = true;
                        }
                    }

                    // Errors show the throwable's message and call onComplete so the refresh
                    // indicator stops.
                    @Override
                    public void onError2(Throwable e) {
                        UIUtils.toastMessage(e.getMessage());
                        onComplete();
                    }

                    // Both the normal end of the stream and the direct calls above pass through
                    // here to finish the refresh.
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        refreshComplete();
                    }
                });
    }

    /**
     * finishRefresh is only called while the layout is in the Refreshing state, so calls made
     * after the indicator has already stopped do nothing.
     */
    private void refreshComplete(){
        if(binding.refreshRank != null){
            if(binding.refreshRank.getState() == RefreshState.Refreshing){
                binding.refreshRank.finishRefresh();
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
     * Ends the timing with two labels taken from userType (1 or 2) and rankType (2, 3, 4 or 5).
     * Any other value passes null for that label.
     */
    public void setInvisible(){
        String sourceType = null;
        switch (userType){
            case 1:
                sourceType = "主播榜";
                break;
            case 2:
                sourceType = "富豪榜";
                break;
            default:
                break;
        }

        String date = null;
        switch (rankType){
            case 2:
                date = "7日榜";
                break;
            case 3:
                date = "30日榜";
                break;
            case 4:
                date = "单日榜";
                break;
            case 5:
                date = "总榜";
                break;
            default:
                break;
        }
        LiveSensorsManager.countTimeRankTabInLiveEnd(sourceType,date);

    }
}
