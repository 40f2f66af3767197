/*
 * Backs a group-search list whose position 0 always holds a head row, with group rows after it. On
 * creation it shows a head row and requests nearby groups for the stored location and user. Those
 * nearby results fill the list only if no search result has arrived yet. refresh takes search
 * results and either replaces the list or appends a page, keeping a running total in head that
 * feeds the head title. eventRefreshData sets the state flag of matching group rows when an
 * outside event names a group.
 */
package cn.welbenix.mapgo.vm.fragment;

import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.vm.BaseRvVM;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.MessageApi;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.databinding.FragmentMSearchGroupBinding;
import cn.welbenix.mapgo.databinding.ViewMSearchGroupHeadBinding;
import cn.welbenix.mapgo.event.RefreshSearchGroupEvent;
import cn.welbenix.mapgo.model.message.SearchModel.QueryGroup;
import cn.welbenix.mapgo.view.fragment.MSearchGroupFragment;
import cn.welbenix.mapgo.vm.list.MSearchGroupListVM;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding;

public class MSearchGroupFragmentVM extends BaseRvVM<ListVM> {
    private FragmentMSearchGroupBinding cvb;
    private MSearchGroupFragment mSearchGroupFragment;
    /**
     * The layout is chosen by position alone: row 0 gets the head layout and every other row gets
     * the group item layout, so the head must stay at index 0.
     */
    public final OnItemBind<ListVM> itemBinding = (itemBinding, position, item) -> {
        int layoutId = position == 0 ? R.layout.view_m_search_group_head : R.layout.item_m_search_group;
        itemBinding.set(5, layoutId);
    };
    private boolean isHaveHead = false;
    private boolean isSearched = false;
    private int head;
    /**
     * Hands this view model to the head row's binding so the head layout can read fields such as
     * isShowNearByGroup. Item rows get nothing extra here.
     */
    public IItemDataBinding iItemDataBinding = new IItemDataBinding() {
        @Override
        public void setItemDataBinding(ViewDataBinding viewDataBinding, int i) {
            if (viewDataBinding instanceof ViewMSearchGroupHeadBinding) {
                ((ViewMSearchGroupHeadBinding) viewDataBinding).setData(MSearchGroupFragmentVM.this);
            }
        }
    };
    public ObservableField<Boolean> isShowNearByGroup = new ObservableField<>(false);
    /**
     * The initial head row. Nearby results change its text, but a non-load-more refresh clears the
     * list and replaces it with a new head.
     */
    MSearchGroupListVM searchGroupListVM;

    public MSearchGroupFragmentVM(MSearchGroupFragment fragment, FragmentMSearchGroupBinding cvb) {
        this.mSearchGroupFragment = fragment;
        this.cvb = cvb;
        cvb.list.requestFocus();
        //头部
        searchGroupListVM = new MSearchGroupListVM();
        // head is still 0 at this point, so the first title is formatted with 0.
        String head_title = String.format(fragment.getString(R.string.search_group_head), head);
        searchGroupListVM.head.set(head_title);
        items.add(0, searchGroupListVM);
        initNearbyGroup();
    }

    private void initNearbyGroup() {
        JSONObject object = new JSONObject();
        object.put("longitude", BaseConfig.getLongitude());
        object.put("latitude", BaseConfig.getLatitude());
        object.put("userId", BaseConfig.getUserId());
        // The request runs on the io scheduler and is cut off with the fragment's lifecycle.
        // Results are delivered on the main thread before items is touched.
        HttpClient.getApi(MessageApi.class)
                .nearByGroup(object)
                .subscribeOn(Schedulers.io())
                .compose(mSearchGroupFragment.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<QueryGroup>>(mSearchGroupFragment.getContext(), false) {
                    // Errors are ignored, which leaves only the head row in the list.
                    @Override
                    public void onError2(Throwable e) {

                    }

                    @Override
                    public void onNext2(List<QueryGroup> queryGroups) {
                        // isSearched keeps a late nearby response from being mixed into search
                        // results once refresh has run. A null or empty response also leaves the
                        // list unchanged.
                        if (isSearched || queryGroups == null || queryGroups.size() <= 0) {
                            return;
                        }
                        for (int i = 0, size = queryGroups.size(); i < size; i++) {
                            MSearchGroupListVM list = new MSearchGroupListVM();
                            list.groupName.set(queryGroups.get(i).groupName);
                            list.groupAvatarUrl.set(queryGroups.get(i).groupAvatarUrl);
                            list.groupUserNum.set(queryGroups.get(i).groupUserNum);
                            list.state.set(queryGroups.get(i).state);
                            // State "0" maps to false and any other value maps to true. state must
                            // be non-null, or equals throws.
                            if (!queryGroups.get(i).state.equals("0")) {
                                list.stateBoolean.set(true);
                            } else {
                                list.stateBoolean.set(false);
                            }
                            list.groupText.set(queryGroups.get(i).groupText);
                            list.groupId.set(queryGroups.get(i).groupId);
                            items.add(list);
                            // These are set inside the loop, so the flag and the head text change
                            // as soon as at least one group has been added.
                            isShowNearByGroup.set(true);
                            searchGroupListVM.head.set("附近的群组");
                        }
                    }
                });
    }

    /**
     * 改变群组数据
     */
    public void refresh(List<QueryGroup> groupList, boolean isLoadMore) {
        // Hides the nearby-group view once search results arrive. isSearched also makes any
        // pending nearby response return without adding rows.
        isShowNearByGroup.set(false);
        isSearched = true;
        // Load-more adds to the running total but only builds a new head the first time; later
        // pages keep the existing head row at position 0.
        if (isLoadMore) {
            // For example, a first search of 20 results sets head to 20 in the else branch.
            // Loading 10 more makes it 30, and if no load-more head has been built yet, a new head
            // titled with 30 replaces row 0.
            head += groupList.size();
            if (!isHaveHead) {
                MSearchGroupListVM list = new MSearchGroupListVM();
                String head_title = String.format(mSearchGroupFragment.getString(R.string.search_group_head), head);
                list.head.set(head_title);
                items.set(0, list);
                isHaveHead = true;
            }
            conversionObservableField(groupList);
        } else {
            // Clearing also drops the constructor's head row, so a fresh head is added before the
            // group rows to keep it at position 0.
            items.clear();
            head = 0;
            head = groupList.size();
            //头部
            MSearchGroupListVM list = new MSearchGroupListVM();
            String head_title = String.format(mSearchGroupFragment.getString(R.string.search_group_head), head);
            list.head.set(head_title);
            items.add(list);
            //变更数据
            conversionObservableField(groupList);
        }
    }

    public void eventRefreshData(RefreshSearchGroupEvent event) {
        long groupId = event.getGroupId();
        long size = items.size();
        // Starts at 1 to skip the head row, and casts every later row to MSearchGroupListVM. Every
        // row with a matching groupId is set, not only the first, and the flag is only ever set to
        // true here.
        for (int i = 1; i < size; i++) {
            if (((MSearchGroupListVM) items.get(i)).groupId.get() == groupId) {
                ((MSearchGroupListVM) items.get(i)).stateBoolean.set(true);
            }
        }
    }

    /**
     * Same mapping as the nearby-group callback. It appends after whatever is already in items, so
     * the caller must place the head row first.
     */
    private void conversionObservableField(List<QueryGroup> groupList) {
        for (int i = 0, size = groupList.size(); i < size; i++) {
            MSearchGroupListVM list = new MSearchGroupListVM();
            list.groupName.set(groupList.get(i).groupName);
            list.groupAvatarUrl.set(groupList.get(i).groupAvatarUrl);
            list.groupUserNum.set(groupList.get(i).groupUserNum);
            list.state.set(groupList.get(i).state);
            if (!groupList.get(i).state.equals("0")) {
                list.stateBoolean.set(true);
            } else {
                list.stateBoolean.set(false);
            }
            list.groupText.set(groupList.get(i).groupText);
            list.groupId.set(groupList.get(i).groupId);
            items.add(list);

        }
    }
}
