/*
 * Lists a user's talent skills in a paged, pull-to-refresh list. setUserId stores the user and
 * fires the first request. Later pages and refreshes go through the base class hooks, which call
 * getDataBase again with the current page number. Each response either replaces the items (on
 * refresh) or appends to them, with every skill wrapped in a HomeFrameCtInsideListVM row. The
 * no-more marker shows when a page after the first comes back empty.
 */
package cn.welbenix.mapgo.vm.activity.talent;

import android.databinding.ObservableBoolean;

import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.vm.BaseRvVM;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.base.widget.refresh.api.RefreshLayout;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.TalentApi;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.databinding.ActivityTalentSkillsBinding;
import cn.welbenix.mapgo.model.home.HomeFragmentDynamicModel;
import cn.welbenix.mapgo.model.talent.TalentSkillModel;
import cn.welbenix.mapgo.view.activity.talent.TalentSkillsActivity;
import cn.welbenix.mapgo.vm.list.home.HomeFrameCtInsideListVM;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class TalentSkillVM extends BaseRvVM<ListVM> {
    public ObservableBoolean isNomoreShow = new ObservableBoolean(false);
    private ActivityTalentSkillsBinding binding;
    private TalentSkillsActivity activity;
    private long userId;
    public final OnItemBind<ListVM> itemBind = new OnItemBind<ListVM>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, ListVM item) {
            // 5 为列表项 VM 的绑定变量 id
            itemBinding.set(5, R.layout.item_home_fragment_contract);
        }
    };

    public TalentSkillVM(ActivityTalentSkillsBinding binding, TalentSkillsActivity activity) {
        this.binding = binding;
        this.activity = activity;
        // Wires the refresh layout to the base class paging. No data is requested until setUserId
        // is called.
        init();

    }

    private void init() {
        initBaseRefresh(activity, binding.refreshTalentSkill);
    }

    /**
     * Must be called once the view model exists, because userId stays 0 until then and this call
     * issues the first request.
     */
    public void setUserId(long userId) {
        this.userId = userId;
        getDataBase();
    }

    @Override
    protected void onBaseRefresh(RefreshLayout refreshLayout) {
        super.onBaseRefresh(refreshLayout);
    }

    @Override
    protected void onBaseLoadMore(RefreshLayout refreshLayout) {
        super.onBaseLoadMore(refreshLayout);
    }

    @Override
    protected void getDataBase() {
        super.getDataBase();
        JSONObject params = new JSONObject();
        // The request sends the base class page counter and the user whose skills are shown.
        params.put("currentPage", currentPageBase);
        params.put("beUserId", userId);
        HttpClient.getApi(TalentApi.class)
                .getTalentSkill(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<TalentSkillModel>() {
                    @Override
                    public void onNext2(TalentSkillModel talentSkillModel) {
                        // A null response adds nothing, and any items already shown are kept.
                        if (talentSkillModel == null) {
                            return;
                        }
                        // A refresh replaces the list and hides the no-more marker before the new
                        // page is added.
                        if (isRefreshBase) {
                            items.clear();
                            isNomoreShow.set(false);
                        }
                        List<HomeFragmentDynamicModel> dataList = talentSkillModel.getSkills();
                        if (null == dataList || 0 == dataList.size()) {
                            // An empty page shows the no-more marker only when loading more. An
                            // empty refresh just leaves the list empty.
                            if (!isRefreshBase) {
                                isNomoreShow.set(true);
                            }
                        } else {
                            for (int j = 0; j < dataList.size(); j++) {
                                HomeFragmentDynamicModel skills = dataList.get(j);
                                // Each skill is tagged with the listed user's id as a string
                                // before it is wrapped for the row layout.
                                skills.setUserId( String.valueOf(userId));
                                items.add(new HomeFrameCtInsideListVM(skills, true, activity));
                            }
                        }
                    }

                    @Override
                    public void onError2(Throwable e) {
                        // Errors go through onComplete as well, so the refresh or load-more
                        // indicator is always finished.
                        onComplete();
                    }
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        finishBaseRefresh(binding.refreshTalentSkill);
                    }
                });
    }

    public void finish(){
        activity.finish();
    }
}
