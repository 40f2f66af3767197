/*
 * Lists the signed-in user's groups in a recycler list whose first entry is always a fixed head
 * item. getData asks the message API for the groups. A non-empty answer goes to changeData, which
 * removes every entry after the head, fills the head with the group marked as the user's own and
 * appends the others. An empty answer or an error goes to addDataForItemsCurrent, which also
 * removes the entries after the head and switches the head to its set-up-group state. itemBinding
 * gives position 0 the head layout and every other position the ordinary item layout.
 */
package cn.welbenix.mapgo.vm.fragment;

import android.databinding.ObservableArrayList;
import android.support.annotation.NonNull;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.vm.BaseRvVM;
import cn.welbenix.base.widget.ptr.listener.OnLoadMoreListener;
import cn.welbenix.base.widget.ptr.listener.OnRefreshListener;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.MessageApi;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.databinding.FragmentGroupMessageBinding;
import cn.welbenix.mapgo.model.message.MyGroupModel;
import cn.welbenix.mapgo.view.fragment.GroupMessageFragment;
import cn.welbenix.mapgo.vm.list.GroupMessageListVM;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.OnItemBind;

/**
 * 群组类
 */
public class GroupMessageFragmentVM extends BaseRvVM<GroupMessageListVM> {
    /**
     * Recomputed on each changeData call, and stays false when no group has isMine == 1.
     */
    private boolean isHaveMineGroup = false;
    private GroupMessageFragment fragment;
    private FragmentGroupMessageBinding binding;
    /**
     * Scratch list of the entries after the head, collected so they can be removed together.
     */
    private ObservableArrayList<GroupMessageListVM> itemsCurrent = new ObservableArrayList<>();
    private GroupMessageListVM listVMHead;
    public GroupMessageFragmentVM(GroupMessageFragment fragment, FragmentGroupMessageBinding binding) {
        this.fragment  = fragment;
        this.binding = binding;
        // The head item is created once and kept at index 0. Reloads only update its observable
        // fields, so position 0 always maps to it.
        listVMHead = new GroupMessageListVM();
        items.add(listVMHead);
    }

    /**
     * 获取布局调用
     */
    public final OnItemBind<GroupMessageListVM> itemBinding = (itemBinder, position, vm) -> {
        int layoutId = 0;
        if (position == 0) {
            layoutId = R.layout.item_group_message_fragment_head;

        } else {
            layoutId = R.layout.item_group_message_fragment;
        }
        itemBinder.set(5, layoutId);
    };

    /**
     * 请求数据
     */
    public void getData(){
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("myUserId", BaseConfig.getUserId());
        HttpClient.getApi(MessageApi.class).myGroup(jsonObject)
                .subscribeOn(Schedulers.io())
                .compose(fragment.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MyGroupModel>(fragment.getActivity(), false) {
                    @Override
                    public void onNext2(@NonNull MyGroupModel myGroupModel) {
                        // A null or empty group list is handled like an error: the old groups are
                        // dropped and the head shows its set-up option.
                        if(myGroupModel.groupInfoVoList == null || myGroupModel.groupInfoVoList.size() == 0){
                            addDataForItemsCurrent();
                            binding.springView.onFinishFreshAndLoad();
                            return;
                        }
                        changeData(myGroupModel.groupInfoVoList);
                        binding.springView.onFinishFreshAndLoad();
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                        addDataForItemsCurrent();
                        binding.springView.onFinishFreshAndLoad();
                    }
                });
    }

    private void addDataForItemsCurrent(){
        listVMHead.isShowSetupGroup.set(true);
        isHaveMineGroup = false;
        // Index 0 is the head and is skipped. For example, items [head, g1, g2] collects g1 and
        // g2, and removing them leaves [head].
        int count = items.size();
        itemsCurrent.clear();
        if(count > 1){
            for (int i = 0; i < count; i++) {
                if(i != 0){
                    itemsCurrent.add(items.get(i));
                }
            }
        }
        if(itemsCurrent.size() == 1){
            items.remove(itemsCurrent.get(0));
        } else {
            items.removeAll(itemsCurrent);
        }
    }

    private void changeData(List<MyGroupModel.Group> data) {
        isHaveMineGroup = false;
        if(data == null || data.size() <= 0){
            return;
        }
        int count = items.size();
        itemsCurrent.clear();
        if(count > 1){
            for (int i = 0; i < count; i++) {
                if(i != 0){
                    itemsCurrent.add(items.get(i));
                }
            }
        }
        items.removeAll(itemsCurrent);

        int countForGroup = data.size();
        for (int i = 0; i < countForGroup; i++) {
            // isMine == 1 marks the user's own group, which fills the head instead of getting a
            // row of its own. If several groups are marked, the head keeps the last one's values.
            // The other groups are appended in server order, so A(0), B(1), C(0) gives [head
            // showing B, A, C].
            if(data.get(i).isMine == 1){
                isHaveMineGroup = true;
                listVMHead.groupId.set(data.get(i).groupId);
                listVMHead.groupName.set(data.get(i).groupName);
                listVMHead.userNum.set(data.get(i).userNum);
                listVMHead.mContext.set(fragment.getContext());
                // An empty or null groupPicture falls back to mood.
                listVMHead.groupPicture.set(data.get(i).groupPicture == null || data.get(i).groupPicture.length() == 0 ? data.get(i).mood : data.get(i).groupPicture);
                listVMHead.isShowSetupGroup.set(false);
            } else {
                GroupMessageListVM listVM = new GroupMessageListVM();
                listVM.groupId.set(data.get(i).groupId);
                listVM.groupName.set(data.get(i).groupName);
                listVM.userNum.set(data.get(i).userNum);
                listVM.mContext.set(fragment.getContext());
                listVM.groupPicture.set(data.get(i).groupPicture == null || data.get(i).groupPicture.length() == 0 ? data.get(i).mood : data.get(i).groupPicture);
                items.add(listVM);
            }
        }
        if(!isHaveMineGroup){
            listVMHead.isShowSetupGroup.set(true);
        }
    }

    public final OnRefreshListener onRefreshListener = this::getData;

    /**
     * Load-more only stops the footer animation, because the group list is not paged.
     */
    public final OnLoadMoreListener onLoadMoreListener = () -> binding.springView.onFinishFreshAndLoad();

}
