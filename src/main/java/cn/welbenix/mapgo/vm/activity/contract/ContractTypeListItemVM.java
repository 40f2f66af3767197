/*
 * Builds the view model for one contract category row: a title, an optional top-three leaderboard
 * block and one inner item view model per dynamic entry, added to the inherited items list.
 * Whether the leaderboard shows depends on the row type, the skill id and two global values in
 * BaseConfig: a show-board flag and a remembered skill id. The first qualifying row to run while
 * the flag is off claims the board by setting both values. Later rows show the board only if their
 * skill id matches the stored one. Click handlers open a web page or the contract hall, and
 * changeIt forwards the skill id to the onChangeState callback.
 */
package cn.welbenix.mapgo.vm.activity.contract;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableField;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.utils.FormatUtils;
import cn.welbenix.base.utils.GuestJudgeUtils;
import cn.welbenix.base.vm.BaseRvVM;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.databinding.ItemContractTypeViewBinding;
import cn.welbenix.mapgo.model.home.HomeFragmentDynamicModel;
import cn.welbenix.mapgo.model.home.contract.ContractBoardModel;
import cn.welbenix.mapgo.model.home.contract.ContractHomeListModel;
import cn.welbenix.mapgo.sensors.map.base.BaseSensorsManager;
import cn.welbenix.mapgo.sensors.map.base.OrderSensorModel;
import cn.welbenix.mapgo.vm.list.home.HomeFrameCtInsideListVM;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.OnListBinding;
import me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding;

/**
 * Binds its inner list through itemBinding and keeps the inner RecyclerView once onBinding runs.
 */
public class ContractTypeListItemVM extends BaseRvVM<ListVM> implements OnListBinding<ItemContractTypeViewBinding> {
    public ContractHomeListModel model;

    public ObservableField<String> title = new ObservableField<>();
    public RecyclerView recyclerView;

    public ObservableField<String> multiPicField = new ObservableField<>();
    public ObservableField<String> leaderBoardPicField = new ObservableField<>();
    public ObservableField<Boolean> isVisibleLeaderPicField = new ObservableField<>();
    public ObservableField<Boolean> isVisibleMultiPicField = new ObservableField<>();
    public ObservableField<String> firstAvatar = new ObservableField<>();
    public ObservableField<String> secAvatar = new ObservableField<>();
    public ObservableField<String> thirdAvatar = new ObservableField<>();
    public ObservableField<String> firstName = new ObservableField<>();
    public ObservableField<String> secName = new ObservableField<>();
    public ObservableField<String> thirdName = new ObservableField<>();
    public ObservableField<String> firstMoney = new ObservableField<>();
    public ObservableField<String> secMoney = new ObservableField<>();
    public ObservableField<String> thirdMoney = new ObservableField<>();

    /**
     * Must be set through setOnChangeState before changeIt is called, because changeIt calls it
     * without a null check.
     */
    private onChangeState onChangeState;
    private String id;

    /**
     * Only rows with type 0 or 1 and a skill id other than "0" can show the leaderboard; all other
     * rows hide both picture blocks. Example: with the flag off, row "5" shows the board and
     * stores "5"; row "7" then sees the flag on with a different id and hides both blocks. The
     * board stays hidden unless modelList holds exactly three entries. The multi picture is always
     * hidden, though its URL is still stored.
     */
    public ContractTypeListItemVM(ContractHomeListModel model, Activity activity,int type, List<ContractBoardModel> modelList) {
        this.model = model;
        this.activity=activity;
        this.id=model.getSkillId();
        title.set(model.getSkillName());
        if((type==1||type==0)&&!"0".equals(model.getSkillId())){
            if(BaseConfig.isIsShowBoard()) {
                if (!model.getSkillId().equals(BaseConfig.getContractSkillId())) {
                    isVisibleLeaderPicField.set(false);
                    isVisibleMultiPicField.set(false);
                } else {
                    isVisibleLeaderPicField.set(true);
                    isVisibleMultiPicField.set(false);
                    multiPicField.set(BaseConfig.getMultiUrl());
                    BaseConfig.setIsShowBoard(true);
                    BaseConfig.setContractSkillId(model.getSkillId());
                    if(modelList!=null&&modelList.size()==3) {
                        getBoardData(modelList);
                    }else{
                        isVisibleLeaderPicField.set(false);
                    }
                }
            }else{
                isVisibleLeaderPicField.set(true);
                isVisibleMultiPicField.set(false);
                multiPicField.set(BaseConfig.getMultiUrl());
                BaseConfig.setIsShowBoard(true);
                BaseConfig.setContractSkillId(model.getSkillId());
                if(modelList!=null&&modelList.size()==3) {
                    getBoardData(modelList);
                }else{
                    isVisibleLeaderPicField.set(false);
                }
            }
        }else{
            isVisibleLeaderPicField.set(false);
            isVisibleMultiPicField.set(false);
        }

        // The list must be non-null, because the loop reads its size directly.
        ArrayList<HomeFragmentDynamicModel> list = model.getList();
        // Gives each inner item a 1-based position, so the first entry gets 1 and the third gets
        // 3.
        int index = 1;
        for (int i = 0; i < list.size(); i++) {
            HomeFrameCtInsideListVM itemVM = new HomeFrameCtInsideListVM(list.get(i), true,activity);
            itemVM.setFromType(1);
            itemVM.setPosition(index);
            Log.i("contractDebug", "do this ---->>>>>>>>"+model.getSkillId()+"--");
            itemVM.setSkillIdSec(model.getSkillId());
            itemVM.setSkillTypeName(model.getSkillName());
            items.add(itemVM);
            index++;
        }

    }


    /**
     * Every inner row uses the same layout and is bound through variable id 5.
     */
    public final OnItemBind<ListVM> itemBinding = (itemBinding, position, item) ->
            itemBinding.set(5, R.layout.item_home_fragment_contract);

    public IItemDataBinding itemDataBinding = (binding, position) -> {
    };
/**
 * Guests are stopped by the guest check before the click event is logged and the ranking page
 * opens.
 */
public void itemClick(){
    if(GuestJudgeUtils.checkGuest(BaseConfig.getCurrentActivity()))return;
    OrderSensorModel orderSensorModel = new OrderSensorModel();
    orderSensorModel.setElement_name("排行榜banner");
    BaseSensorsManager.clickInOrderIndex(orderSensorModel);
    String host = "https://share.app.example/rank";
    Navigation.startWebView(host,"","21");
}

    /**
     * Reads indices 0 to 2 without bounds checks, so callers must pass exactly three entries, as
     * the constructor does. Each money value is formatted with FormatUtils.getWanPoint and
     * prefixed with the same fixed label.
     */
    public void getBoardData(List<ContractBoardModel> modelList) {
        firstAvatar.set(modelList.get(0).getAvatarPath());
        firstName.set(modelList.get(0).getNick());
        firstMoney.set("贡献值 "+ FormatUtils.getWanPoint(modelList.get(0).getMoney()));
        secAvatar.set(modelList.get(1).getAvatarPath());
        secName.set(modelList.get(1).getNick());
        secMoney.set("贡献值 "+ FormatUtils.getWanPoint(modelList.get(1).getMoney()));
        thirdAvatar.set(modelList.get(2).getAvatarPath());
        thirdName.set(modelList.get(2).getNick());
        thirdMoney.set("贡献值 "+FormatUtils.getWanPoint(modelList.get(2).getMoney()));

    }

    @Override
    public void onBinding(ItemContractTypeViewBinding binding) {
        this.recyclerView = binding.rvContractList;
    }

    public Activity activity;
    public void MultiClick() {
        if (GuestJudgeUtils.checkGuest(activity)) return;
    }

    /**
     * The skill id goes through Long.parseLong, so any non-empty id must be numeric or the call
     * throws NumberFormatException. An id that parses to 0 opens a web page. An empty id, or any
     * other number, opens the contract hall with the id passed as the "contract_tab" extra.
     */
    public void more() {
        if (!TextUtils.isEmpty(model.getSkillId()) && Long.parseLong(model.getSkillId()) == 0) {
            String host = "https://share.app.example/buy_limit/";
            Navigation.startWebView(host,"","10");
        } else {
            Intent intent = new Intent();
            intent.putExtra("contract_tab", id);
            Navigation.startContractHall(intent);
        }

    }

    /**
     * Asks the owner to swap the row's contracts first, then logs a click event named after the
     * skill.
     */
    public void changeIt() {
        onChangeState.changeContract(model.getSkillId());
        OrderSensorModel orderSensorModel = new OrderSensorModel();
        orderSensorModel.setElement_name(model.getSkillName()+"换一批");
        BaseSensorsManager.clickInOrderIndex(orderSensorModel);
    }

    public onChangeState getOnChangeState() {
        return onChangeState;
    }

    public void setOnChangeState(onChangeState onChangeState) {
        this.onChangeState = onChangeState;
    }

    public interface onChangeState {
        void changeContract(String skillId);
    }
}
