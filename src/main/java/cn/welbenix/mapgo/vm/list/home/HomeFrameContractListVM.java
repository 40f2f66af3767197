/*
 * Builds the home-screen section for contract orders, whose header is created once in the
 * constructor. setData turns the model's dynamic list into HomeFrameCtInsideListVM rows numbered
 * from 1 and then fills two optional promo pictures. The click handlers read the type fields that
 * setData stored, run a guest check, and then navigate. The Activity passed in is shared with
 * every row, so that the rows can run their own guest checks.
 */
package cn.welbenix.mapgo.vm.list.home;

import android.app.Activity;
import android.databinding.ObservableField;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.utils.GuestJudgeUtils;
import cn.welbenix.base.utils.SensorsDataUtils;
import cn.welbenix.base.vm.CarryTypeBaseRvVM;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.model.home.HomeFragmentContractModel;
import cn.welbenix.mapgo.model.home.HomeFragmentDynamicModel;
import cn.welbenix.mapgo.vm.include.home.IncludeHomeFragmentCommonItemHeadVM;

import java.util.ArrayList;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

import org.json.JSONException;
import org.json.JSONObject;

/*
* 描述：陪玩Item适配的Vm
* */

public class HomeFrameContractListVM extends CarryTypeBaseRvVM<ListVM> {
    private int position;
    public IncludeHomeFragmentCommonItemHeadVM mIncludeHomeFragmentCommonItemHeadVM;

    public final ObservableField<String> contractHallPicField=new ObservableField<>();
    public final ObservableField<String> emotionPicField=new ObservableField<>();
    /**
     * Stays null until setOtherBusiness sees a non-null contract.
     */
    public final ObservableField<Integer> contractHallTypeField=new ObservableField<>();
    /**
     * Starts at 1, so a click before any data arrives takes the guest-checked first branch of
     * fawnSentimentClick.
     */
    public final ObservableField<Integer> emotionTypeField=new ObservableField<>(1);
    public final ObservableField<Boolean> isVisibleContractHallPicField=new ObservableField<>();
    public final ObservableField<Boolean> isVisibleEmotionPicField=new ObservableField<>();

    private Activity activity;
    public HomeFrameContractListVM(Activity activity){
        this.activity = activity;
        mIncludeHomeFragmentCommonItemHeadVM=GetHomeFragmentCommonHeadData.getIncludeHomeFragmentCommonItemHeadVM("约单",
                "你的一对一专属服务",1, R.drawable.ic_home_fragment_contract_sign,"");
    }
    /**
     * Every row in the inner list binds to the same item layout, whatever its position or type.
     */
    public final OnItemBind<ListVM> itemBind = new OnItemBind<ListVM>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int i, ListVM listVM) {
            itemBinding.set( 5, R.layout.item_home_fragment_contract);
        }
    };

    /**
     * Rebuilds the rows from scratch, because items is cleared first. Each row gets fromType 0,
     * which makes its clicks report to the home-page event, and a 1-based position for analytics:
     * three models become positions 1, 2 and 3. An empty dynamic list leaves no rows, but the
     * promo pictures are still updated.
     */
    public void setData(HomeFragmentContractModel model){
        position=1;
        ArrayList<HomeFragmentDynamicModel> modelList=model.getDynamicList();
        items.clear();
        for (HomeFragmentDynamicModel itemModel:modelList){
            // The true flag makes the row show its skill-name label.
            HomeFrameCtInsideListVM homeFrameCtInsideListVM=new HomeFrameCtInsideListVM(itemModel,true,activity);
            items.add(homeFrameCtInsideListVM);

            homeFrameCtInsideListVM.setFromType(0);
            homeFrameCtInsideListVM.setFromHomePage(true);
            homeFrameCtInsideListVM.setPosition(position);
            position++;
        }
        setOtherBusiness(model);
    }

    /**
     * A null contract or emotion only hides its picture. The picture and type fields keep whatever
     * an earlier call set.
     */
    private void setOtherBusiness(HomeFragmentContractModel model){
        if (model.getContract()==null){
            isVisibleContractHallPicField.set(false);
        }else {
            contractHallPicField.set(model.getContract().getPictures());
            // The same pictures value is also handed to BaseConfig.setMultiUrl.
            BaseConfig.setMultiUrl(model.getContract().getPictures());
            contractHallTypeField.set(model.getContract().getType());
            isVisibleContractHallPicField.set(true);
        }
        if (model.getEmotion()==null){
            isVisibleEmotionPicField.set(false);
        }else {
            emotionPicField.set(model.getEmotion().getPictures());
            isVisibleEmotionPicField.set(true);
            emotionTypeField.set(model.getEmotion().getType());
        }
    }

    /**
     * Maps the emotion type to a details page index one lower: type 2 opens index 1. Only type 1
     * requires a signed-in user. Any type other than 1 to 3 does nothing.
     */
    public void fawnSentimentClick(){
        switch (emotionTypeField.get()){
            case 1:
                if (GuestJudgeUtils.checkGuest(activity)) {
                    return;
                }
                Navigation.startEmotionAreaDetails(0);
                break;
            case 2:
                Navigation.startEmotionAreaDetails(1);
                break;
            case 3:
                Navigation.startEmotionAreaDetails(2);
                break;
        }
    }

    /**
     * Navigation happens before tracking, so a JSONException while building the event is printed
     * and does not stop the page from opening.
     */
    public void MultiClick(){
        if (GuestJudgeUtils.checkGuest(activity)) {
            return;
        }
        Navigation.startMultiList();
//        神策统计
        try {
            JSONObject object = new JSONObject();
            object.put("$element_name", "派单厅");
            SensorsDataUtils.track("clickInIndex", object);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getViewType() {
        return 3;
    }
}
