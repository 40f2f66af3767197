/*
 * Loads the topic square list page by page into items, keeping the raw models in mLocalModels in
 * the same order so an entry can be found by id. A RefreshTopicCommunityEvent either removes one
 * entry by id or reloads from page 1. Publishing is blocked for guests.
 */
package cn.welbenix.mapgo.vm.activity.discover;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.utils.GuestJudgeUtils;
import cn.welbenix.base.utils.ToastUtils;
import cn.welbenix.base.vm.BaseRvVM;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.databinding.ActivityTopicCommunityBinding;
import cn.welbenix.mapgo.event.discover.RefreshTopicCommunityEvent;
import cn.welbenix.mapgo.helper.discover.DiscoverCMD;
import cn.welbenix.mapgo.model.discover.TopicCommunityListModel;
import cn.welbenix.mapgo.sensors.map.DiscoverSensorsManager;
import cn.welbenix.mapgo.view.activity.discover.TopicCommunityActivity;
import cn.welbenix.mapgo.vm.list.TopicCommunityListVM;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

/**
 * 圈子广场vm
 */
public class TopicCommunityActivityVM extends BaseRvVM {
    private DiscoverCMD.DiscoverTransmissionBean discoverTransmissionBean;
    private ActivityTopicCommunityBinding binding;
    //来自广场的数据，删除时按id查找位置
    private List<TopicCommunityListModel> mLocalModels = new ArrayList<>();
    private TopicCommunityActivity activity;


    public final OnItemBind<TopicCommunityListVM> onItemBind = new OnItemBind<TopicCommunityListVM>() {

        @Override
        public void onItemBind(ItemBinding itemBinding, int position, TopicCommunityListVM item) {
            // Show types 1 and 2 each have their own layout, and 3 and 4 share the multi-picture
            // layout.
            switch (item.getShowType()) {
                case 1:
                    itemBinding.set(5, R.layout.item_discover_fragment_topic_text);
                    break;
                case 2:
                    itemBinding.set(5, R.layout.item_discover_fragment_topic_only_pic);
                    break;
                case 3:
                case 4:
                    itemBinding.set(5, R.layout.item_discover_fragment_topic_more_pic);
            }
        }
    };

    public TopicCommunityActivityVM(ActivityTopicCommunityBinding binding, TopicCommunityActivity activity) {
        this.binding = binding;
        this.activity = activity;
        initSmartLayout();
        initDiscoverTransmissionBean();
        // The first load goes through getDataBase, so the base step runs before loadData.
        getDataBase();
    }

    private void initSmartLayout() {
        initBaseRefresh(activity, binding.rfLayout);
    }

    private void initDiscoverTransmissionBean() {
        // Fixed filters for this list; only the page index changes between requests.
        discoverTransmissionBean = new DiscoverCMD.DiscoverTransmissionBean.Build()
                .setType(2)
                .setTopState(0)
                .setPageSize(20)
                .build();
    }

    private void loadData() {
        discoverTransmissionBean.setPageIndex(currentPageBase);
        DiscoverCMD.discoverHomePageData(discoverTransmissionBean, new BaseObserver<List<TopicCommunityListModel>>(activity, true) {
            @Override
            public void onNext2(@NonNull List<TopicCommunityListModel> topicCommunityListModels) {
                finishBaseRefresh(binding.rfLayout);
                upDataItems(topicCommunityListModels);
            }

            @Override
            public void onError2(@NonNull Throwable e) {
                ToastUtils.showLong(e.getMessage());
                finishBaseRefresh(binding.rfLayout);
            }
        });
    }


    /**
     * 更新数据
     */
    private void upDataItems(List<TopicCommunityListModel> topicCommunityListModels) {

        // A null list changes nothing; an empty list still clears both lists on refresh.
        if (topicCommunityListModels == null) {
            return;
        }
        // On refresh both lists are cleared together, and new models are appended to both in the
        // same order. That keeps index i in mLocalModels matching item i in items, which the
        // removal in handleEvent depends on.
        if (isRefreshBase) {
            items.clear();
            mLocalModels.clear();
        }
        mLocalModels.addAll(topicCommunityListModels);
        for (TopicCommunityListModel model : topicCommunityListModels) {
            items.add(new TopicCommunityListVM(model, 7, activity));
        }
    }


    /**
     * 点击发布按钮
     */
    public void topicPublish() {
        // Guests are stopped here; the click is logged only for other users, just before the
        // publish screen opens.
        if (GuestJudgeUtils.checkGuest(activity)) {
            return;
        }
        DiscoverSensorsManager.clickPostTopic();
        Navigation.startTopicPublish(1);
    }

    /**
     * 收到刷新消息 刷新列表
     *
     * @param event
     */
    public void handleEvent(RefreshTopicCommunityEvent event) {
        // Type 1 reloads everything. Any other type removes the first entry whose id, turned into
        // a string, equals the event id: an event id "42" matches a model id 42, and that row is
        // removed from both lists at the same index. The break ends the loop before the shrunken
        // size can be overrun.
        if (event.getType() != 1) {
            int size = mLocalModels.size();
            for (int i = 0; i < size; i++) {
                if (event.getId().equals(String.valueOf(mLocalModels.get(i).getId()))) {
                    mLocalModels.remove(i);
                    items.remove(i);
                    break;
                }
            }
        } else {
            refresh();
        }
    }


    public void refresh() {
        // The flag and page are reset before getDataBase, because loadData reads currentPageBase
        // and upDataItems checks isRefreshBase.
        isRefreshBase = true;
        currentPageBase = 1;
        getDataBase();
    }

    public void finish() {
        // Goes through onBackPressed, so the activity's own back handling applies.
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    @Override
    protected void getDataBase() {

        super.getDataBase();
        loadData();
    }
}
