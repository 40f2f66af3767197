/*
 * Shows a user's skill posts on a profile page, with pull-to-refresh and load-more paging. The
 * constructor reads the profile data from the hosting activity and chooses the empty-state text by
 * whether the viewer owns the profile. It starts loading only when the profile lists at least one
 * skill, and it wires both refresh gestures to the same getSkillData request. Paging is kept in
 * page and isRefresh: a refresh resets page to 1 and replaces items, load-more appends, and
 * setData advances page after every successful reply. Deleting a post calls the delete API and
 * then reloads from page 1.
 */
package cn.welbenix.mapgo.vm.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioGroup;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.BaseRvVM;
import cn.welbenix.base.widget.refresh.SmartRefreshLayout;
import cn.welbenix.base.widget.refresh.api.RefreshLayout;
import cn.welbenix.base.widget.refresh.footer.ClassicsFooter;
import cn.welbenix.base.widget.refresh.header.ClassicsHeader;
import cn.welbenix.base.widget.refresh.listener.OnLoadMoreListener;
import cn.welbenix.base.widget.refresh.listener.OnRefreshListener;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.MainApi;
import cn.welbenix.mapgo.api.MineApi;
import cn.welbenix.mapgo.app.MainApp;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.databinding.FragmentMineSkilsBinding;
import cn.welbenix.mapgo.event.SkillDeleteEvent;
import cn.welbenix.mapgo.model.FindHomeListModel;
import cn.welbenix.mapgo.model.mine.MineDataModel;
import cn.welbenix.mapgo.view.activity.OthersInfoActivity;
import cn.welbenix.mapgo.view.fragment.MineSkilsFragment;
import cn.welbenix.mapgo.vm.SquareCardViewListVM;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding;

public class MineSkilsVM extends BaseRvVM<SquareCardViewListVM> {
    private RadioGroup mRadioGroup;
    private OthersInfoActivity mOthersInfoActivity;
    private List<String> mStrings = new ArrayList<>();
    private List<Long> mId = new ArrayList<>();
    private FragmentMineSkilsBinding cvb;
    private MineDataModel.Skills skills;
    /**
     * The next page to request. It starts at 1 and advances in setData after each successful
     * reply.
     */
    private int page = 1;
    /**
     * Decides whether setData replaces the list (true) or appends to it (false).
     */
    private boolean isRefresh = true;
    public final ObservableBoolean isEmptyField = new ObservableBoolean(false);
    public final ObservableBoolean isButton = new ObservableBoolean(false);
    public final ObservableField<String> empty = new ObservableField<>();
    private MineSkilsFragment mMineSkilsFragment;
    private int count = 0;
    private int num = 0;
    private int position = 0;
    private int swidth;
    /**
     * Every item uses the same square card layout whatever its position.
     */
    public final OnItemBind<SquareCardViewListVM> itemBinding = new OnItemBind<SquareCardViewListVM>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, SquareCardViewListVM item) {
            itemBinding.set(5, R.layout.item_square_cardview);
        }
    };
    public IItemDataBinding iItemDataBinding = new IItemDataBinding() {
        @Override
        public void setItemDataBinding(ViewDataBinding viewDataBinding, int i) {

        }
    };
    private MineDataModel data;
    private SmartRefreshLayout mRefreshLayout;
    private long id;

    public MineSkilsVM(OthersInfoActivity othersInfoActivity, FragmentMineSkilsBinding binding, MineSkilsFragment mineSkilsFragment) {
        this.mOthersInfoActivity = othersInfoActivity;
        this.cvb = binding;
        this.mMineSkilsFragment = mineSkilsFragment;
        swidth = ((WindowManager) MainApp.getInstance().getApplicationContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        data = othersInfoActivity.getData();
        // The viewer owns the profile when its user id equals the activity's refUserId. The owner
        // gets the prompt to publish and has skillView hidden, while other viewers get the "lazy"
        // text.
        if (BaseConfig.getUserId() == mOthersInfoActivity.refUserId) {
            empty.set(" 快去发布技能赚钱吧~");
            binding.skillView.setVisibility(View.GONE);
        } else {
            empty.set("这个人很懒，还没发布过动态");
        }

        // Only a non-null, non-empty skill list triggers loading. A missing or empty list hides
        // the post list and turns on the empty state, and isButton stays false in every branch.
        if (data != null && data.getSkills() != null) {
            if (data.getSkills().size() != 0) {
                initRadioGroup();
                isButton.set(false);
                isEmptyField.set(false);
            } else {
                isButton.set(false);
                binding.viewMineSkills.setVisibility(View.GONE);
                isEmptyField.set(true);
            }
        } else {
            isButton.set(false);
            binding.viewMineSkills.setVisibility(View.GONE);
            isEmptyField.set(true);
        }
        mRefreshLayout = binding.mineSkillSrl;
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(mMineSkilsFragment.getActivity()));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(mMineSkilsFragment.getActivity()));
        // Auto load-more fires the same listener as a manual pull-up.
        mRefreshLayout.setEnableAutoLoadMore(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-down restarts from page 1 and marks the reply as a replacement.
                count = 0;
                num = 0;
                page = 1;
                isRefresh = true;
                getSkillData();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more keeps page as setData left it, so it asks for the following page.
                isRefresh = false;
                getSkillData();
            }
        });
    }

    private void getSkillData() {
        JSONObject object = new JSONObject();
        // The request names the page, skill id 0 and the profile owner's user id.
        object.put("currentPage", page);
        object.put("skillId", 0);
        object.put("beUserId", mOthersInfoActivity.refUserId);
        HttpClient.getApi(MineApi.class)
                .queryuserSkillDynamic(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mOthersInfoActivity.bindToLifecycle())
                .subscribe(new BaseObserver<List<FindHomeListModel>>() {
                    @Override
                    public void onNext2(List<FindHomeListModel> findHomeListModels) {
                        // Both finish calls run because the same request serves either gesture,
                        // and finishing the one that is not active is harmless to the layout.
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        setData(findHomeListModels);
                    }

                    @Override
                    public void onError2(Throwable throwable) {
                        // A failure on the first page shows the empty state. A failure on a later
                        // page keeps the items already shown.
                        if (page == 1) {
                            isEmptyField.set(true);
                        }
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }
                });

    }

    private void setData(List<FindHomeListModel> findHomeListModels) {
        // Page advances even on an empty reply. For example, after a refresh reply page becomes 2,
        // and the next load-more requests 2 and then sets it to 3.
        page++;
        if (isRefresh) {
            // Clearing only on refresh is what lets load-more replies append to the existing
            // cards.
            items.clear();
            isEmptyField.set(findHomeListModels == null || findHomeListModels.size() == 0);
        }
        // An empty reply on refresh clears the list and turns on the empty state.
        if (findHomeListModels != null && findHomeListModels.size() != 0) {
            // Each post becomes a card view-model that shares this fragment. The list grows in
            // reply order.
            for (int i = 0; i < findHomeListModels.size(); i++) {
                items.add(new SquareCardViewListVM(findHomeListModels.get(i), mMineSkilsFragment, 2, true));
            }
        }
    }

    @SuppressLint("ResourceType")
    private void initRadioGroup() {
        // Clears the list and asks for page 1. isRefresh is still true from its initial value, so
        // the first reply replaces the list.
        items.clear();
        page = 1;
        count = 0;
        num = 0;
        getSkillData();
    
    }

    /**
     * Sends delete type 1 with the event's id. On success it shows a toast and reloads; on failure
     * it shows a toast and leaves the list as it is.
     */
    public void deleteItem(SkillDeleteEvent event) {
        JSONObject object = new JSONObject();
        object.put("deleteType",1);
        object.put("commonId",event.getCommenId());
        HttpClient.getApi(MainApi.class)
                .deleteComment(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(mOthersInfoActivity) {
                    @Override
                    public void onNext2(@io.reactivex.annotations.NonNull Object o) {
                        UIUtils.toastMessage("删除技能动态成功");
                        deleteItems(event.getCommenId());
                    }

                    @Override
                    public void onError2(@io.reactivex.annotations.NonNull Throwable throwable) {
                        UIUtils.toastMessage("删除技能动态失败");
                    }
                });

    }

    /**
     * The deleted post disappears because the whole list is refetched from page 1 as a refresh,
     * not by removing one item locally.
     */
    private void deleteItems(long commenId) {
        count = 0;
        num = 0;
        page = 1;
        isRefresh = true;
        getSkillData();
    }


}
