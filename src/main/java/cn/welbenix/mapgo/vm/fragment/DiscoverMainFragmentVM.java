/*
 * Drives the discover main screen: a merged list of a fixed head row followed by topic community
 * rows fetched page by page. The constructor sets up the refresh layout, builds the request bean,
 * puts the head in mergeItems ahead of items, starts the first page load and fetches the head's
 * background picture. Each page response replaces or extends both items and
 * mLocalTopicCommunityList depending on isRefreshBase, and a go-to-list footer row is added when a
 * later page comes back empty. handleEvent deletes a topic by id from both lists, and itemBinding
 * maps view types to layouts.
 */
package cn.welbenix.mapgo.vm.fragment;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.utils.ToastUtils;
import cn.welbenix.base.vm.BaseRvVM;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.base.widget.refresh.api.RefreshLayout;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.FragmentDiscovermainBinding;
import cn.welbenix.mapgo.event.discover.RefreshTopicCommunityEvent;
import cn.welbenix.mapgo.helper.discover.DiscoverCMD;
import cn.welbenix.mapgo.model.discover.DiscoverOfficialPictureModel;
import cn.welbenix.mapgo.model.discover.TopicCommunityListModel;
import cn.welbenix.mapgo.view.fragment.DiscoverMainFragment;
import cn.welbenix.mapgo.vm.list.DiscoverFragmentGoTopicCommunityListVM;
import cn.welbenix.mapgo.vm.list.DiscoverHeadListVM;
import cn.welbenix.mapgo.vm.list.TopicCommunityListVM;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList;

/**
 * 发现页的主要VM 控制着列表渲染和头部itemBanner的逻辑
 */
public class DiscoverMainFragmentVM extends BaseRvVM<ListVM> {


    private FragmentDiscovermainBinding binding;
    private DiscoverMainFragment fragment;

    /**
     * Held so the picture from loadConfigData can be set on the head after it is already in the
     * list.
     */
    private DiscoverHeadListVM mDiscoverHeadListVM;

    /**
     * Request parameters reused for every page; loadData only changes the page index on it.
     */
    private DiscoverCMD.DiscoverTransmissionBean discoverTransmissionBean;


    /**
     * 本地话题社区列表的数据池
     */
    private List<TopicCommunityListModel> mLocalTopicCommunityList = new ArrayList<>();


    /**
     * 用于区别单独的TopicCommunityListVM以及当底下没有列表数据的时候显示的去列表页面VM
     */
    private DiscoverFragmentGoTopicCommunityListVM mDiscoverFragmentGoTopicCommunityListVM;


    /**
     * 头部VM与items合并后的观察列表
     */
    public final MergeObservableList<ListVM> mergeItems = new MergeObservableList<>();

    public DiscoverMainFragmentVM(DiscoverMainFragment fragment, FragmentDiscovermainBinding binding) {
        this.fragment = fragment;
        this.binding = binding;

        /*
            初始化界面刷新相关
         */
        initSmartLayout();

        /*
            初始化请求参数
         */
        initDiscoverTransmissionBean();

        /*
            添加头部VM
         */
        addDiscoverHeadListVM();

        /*
            加载数据
         */
        getDataBase();

        loadConfigData();


    }


    /**
     * 初始化界面刷新相关
     */
    private void initSmartLayout() {
        // Registers rfLayout with the base class refresh handling that finishBaseRefresh later
        // ends.
        this.initBaseRefresh(fragment.getActivity(), binding.rfLayout);
    }

    /**
     * 初始化话题社区列表请求参数
     */
    private void initDiscoverTransmissionBean() {

        // Page size 20, top state 1 and type 2 stay fixed for every request.
        discoverTransmissionBean = new DiscoverCMD.DiscoverTransmissionBean.Build()
                .setTopState(1)
                .setType(2)
                .setPageSize(20)
                .build();
    }

    /**
     * 添加头部VM
     */
    private void addDiscoverHeadListVM() {
        mDiscoverHeadListVM = new DiscoverHeadListVM("");

        // The head is inserted before items, so it stays first and survives items.clear() on
        // refresh; rows added to items appear after it.
        mergeItems.insertItem(mDiscoverHeadListVM);
        mergeItems.insertList(items);
    }


    /**
     * 网络请求获取话题社区列表数据
     */
    private void loadData() {

        //给当前页数
        discoverTransmissionBean.setPageIndex(currentPageBase);
        //请求网络
        DiscoverCMD.discoverHomePageData(discoverTransmissionBean, new BaseObserver<List<TopicCommunityListModel>>() {
            @Override
            public void onNext2(@NonNull List<TopicCommunityListModel> topicCommunityListModelList) {
                // Both outcomes end the refresh or load indicator; on error the message is also
                // shown as a toast and items stay as they were.
                finishBaseRefresh(binding.rfLayout);
                upDataItems(topicCommunityListModelList);
            }

            @Override
            public void onError2(@NonNull Throwable throwable) {
                ToastUtils.showLong(throwable.getMessage());
                finishBaseRefresh(binding.rfLayout);
            }
        });
    }

    /**
     * 根据不同类型的数据创建相应的VM  然后再将VM添加到items 中
     *
     * @param mTopicCommunityListModelList 请求过来的TopicCommunityListModel列表
     */
    private void upDataItems(List<TopicCommunityListModel> mTopicCommunityListModelList) {
        //空引用
        if (mTopicCommunityListModelList == null) {
            // A null response leaves everything unchanged; the refresh indicator was already
            // finished by the caller.
            return;
        }
        //如果是刷新则恢复默认的数据
        if (isRefreshBase) {
            // On refresh both the model pool and the rows are cleared before the new page is
            // added; the head row lives outside items and is kept.
            mLocalTopicCommunityList.clear();
            items.clear();
        }

        // The model pool mirrors the topic rows so handleEvent can remove a deleted topic from
        // both.
        mLocalTopicCommunityList.addAll(mTopicCommunityListModelList);

        //全部添加
        for (TopicCommunityListModel mTopicCommunityListModel : mTopicCommunityListModelList) {
            // Each model becomes a TopicCommunityListVM built with the value 6 and the host
            // activity.
            items.add(new TopicCommunityListVM(mTopicCommunityListModel, 6, fragment.getActivity()));
        }

        //如果是上拉加载至底的情况也就是没有更多数据的情况  需要增加一个跳转话题社区列表页面的item
        if (currentPageBase > 1 && mTopicCommunityListModelList.size() == 0 && mDiscoverFragmentGoTopicCommunityListVM == null) {
            // Added only after page 1, only for an empty page and only once, since the field must
            // still be null.
            mDiscoverFragmentGoTopicCommunityListVM = new DiscoverFragmentGoTopicCommunityListVM();
            items.add(mDiscoverFragmentGoTopicCommunityListVM);
        }
        //当进行刷新操作以后 再上拉就会又有值了 这时就需要将添加的item移除
        else if (mDiscoverFragmentGoTopicCommunityListVM != null && mTopicCommunityListModelList.size() > 0 && currentPageBase > 1) {
            // Clearing the field lets a later empty page add the footer again.
            mDiscoverFragmentGoTopicCommunityListVM = null;

            int itemsSize = items.size();
            // The footer sits just before this page's rows; example: 20 topics plus the footer
            // make 21 rows, five new rows make 26, and 26 - 5 - 1 = 20 is the footer's index.
            items.remove(itemsSize - mTopicCommunityListModelList.size() - 1);


        }

    }

    /**
     * 获取配置数据  发现页面的星球动态背景图
     */
    private void loadConfigData() {


        // Uses a fresh request bean with no parameters set; failures are ignored, and a null model
        // leaves the head picture as it was.
        DiscoverCMD.discoverHomePagerOfficialPicture(new DiscoverCMD.DiscoverTransmissionBean(), new BaseObserver<DiscoverOfficialPictureModel>() {
            @Override
            public void onNext2(@NonNull DiscoverOfficialPictureModel pictureModel) {
                if (pictureModel != null) {
                    mDiscoverHeadListVM.picUrlField.set(pictureModel.getOfficialPicture());
                }

            }

            @Override
            public void onError2(@NonNull Throwable throwable) {

            }
        });


    }

    /**
     * Rx事件
     *
     * @param refreshTopicCommunityEvent 删除话题评论事件
     */

    public void handleEvent(RefreshTopicCommunityEvent refreshTopicCommunityEvent) {

        //找到需要删除的对象
        int itemsSize = items.size();

        // Only TopicCommunityListVM rows are compared, by the string form of idField; the loop
        // stops at the first match, which also keeps the cached itemsSize from running past the
        // list after a removal.
        for (int a = 0; a < itemsSize; a++) {
            ListVM mListVM = items.get(a);
            if (mListVM instanceof TopicCommunityListVM) {
                if (((TopicCommunityListVM) mListVM).idField.get().toString().equals((refreshTopicCommunityEvent.getId()))) {
                    items.remove(a);
                    break;
                }
            }
        }

        // The same id is removed separately from the model pool, matched on String.valueOf of the
        // model id, so the pool stays in step with the rows.
        int mLocalTopicCommunityListSize = mLocalTopicCommunityList.size();
        for (int a = 0; a < mLocalTopicCommunityListSize; a++) {
            if (String.valueOf(mLocalTopicCommunityList.get(a).getId()).equals(refreshTopicCommunityEvent.getId())) {
                mLocalTopicCommunityList.remove(a);
                break;
            }
        }


    }

    public final OnItemBind<ListVM> itemBinding = new OnItemBind<ListVM>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, ListVM item) {
            // Variable id 5 is bound for every row; types 3 and 4 share the multi-picture layout,
            // 8 is the go-to-list footer, and a type with no case sets no layout.
            switch (item.getViewType()) {
                case 0:
                    itemBinding.set(5, R.layout.item_discover_head_320);
                    break;
                case 1:
                    itemBinding.set(5, R.layout.item_discover_fragment_topic_text);
                    break;
                case 3:
                case 4:
                    itemBinding.set(5, R.layout.item_discover_fragment_topic_more_pic);
                    break;
                case 2:
                    itemBinding.set(5, R.layout.item_discover_fragment_topic_only_pic);
                    break;
                case 8:
                    itemBinding.set(5, R.layout.item_discover_fragment_go_topic_community);
                    break;
            }

        }
    };

    @Override
    protected void getDataBase() {
        // The base class step runs first, then loadData reads currentPageBase for the request.
        super.getDataBase();
        loadData();
    }

    @Override
    protected void onBaseRefresh(RefreshLayout refreshLayout) {
        // Dropping the footer reference before the base refresh means that a later non-empty page
        // won't try to remove a footer, at a computed index, that the refresh's clearing of items
        // has already dropped.
        mDiscoverFragmentGoTopicCommunityListVM = null;
        super.onBaseRefresh(refreshLayout);
    }
}
