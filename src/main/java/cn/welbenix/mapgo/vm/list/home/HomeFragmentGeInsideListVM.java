/*
 * View model for one game tile inside a home-page list, filled from a HomeFragmentGameModel. The
 * label value chooses whether a badge is shown and whether it is the "new" variant. A click checks
 * guest status first, records tracking only if the tile was marked as coming from the home page,
 * then opens the game link in a web view. setPosition and setFromHomePage must be called before a
 * click for tracking to carry the right slot.
 */
package cn.welbenix.mapgo.vm.list.home;

import android.app.Activity;
import android.databinding.ObservableField;

import cn.welbenix.base.utils.GuestJudgeUtils;
import cn.welbenix.base.utils.SensorsDataUtils;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.model.home.HomeFragmentGameModel;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragmentGeInsideListVM extends ListVM {

    public ObservableField<String> gameNameField = new ObservableField<>();
    public ObservableField<String> gameLinkField = new ObservableField<>();
    public ObservableField<String> gameImgField = new ObservableField<>();
    public ObservableField<String> gameIconField = new ObservableField<>();
    public ObservableField<String> gameIntroduceField = new ObservableField<>();

    private HomeFragmentGameModel model;
    private Activity activity;

    /**
     * Together with isShow these choose the badge: hidden, shown as ordinary, or shown as new.
     */
    public ObservableField<Boolean> isNew = new ObservableField<>(false);
    public ObservableField<Boolean> isShow = new ObservableField<>(false);

    /**
     * 当前Item在列表的位置
     */
    private int position = 1;
    /**
     * 当前是否在首页点了进来
     */
    private boolean isFromHomePage = false;

    public HomeFragmentGeInsideListVM(HomeFragmentGameModel model, Activity activity) {
        this.model = model;
        this.activity = activity;
        gameNameField.set(model.getGameName());
        gameLinkField.set(model.getGameLink());
        gameImgField.set(model.getGameImg());
        gameIconField.set(model.getGameIcon());
        gameIntroduceField.set(model.getGameIntroduce());
        // Label 0 hides the badge, 1 shows the ordinary badge, 2 shows the new badge; any other
        // value leaves both flags false, so no badge appears.
        switch (model.getGameLabel()) {

            case 0:
                isShow.set(false);
                break;
            case 1:
                isNew.set(false);
                isShow.set(true);
                break;
            case 2:
                isNew.set(true);
                isShow.set(true);
                break;
        }
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setFromHomePage(boolean fromHomePage) {
        isFromHomePage = fromHomePage;
    }

    /**
     * 点击事件
     */
    public void itemClick() {
        // A guest is stopped here, so no tracking is sent and no page opens.
        if(GuestJudgeUtils.checkGuest(activity)){
            return;
        }
        if (isFromHomePage) {
            sensorData();
        }
        // Reads the link from the bound field; it holds the model's game link unless it was
        // changed after construction.
        Navigation.startWebView(gameLinkField.get(),"","0");

    }


    //点击事件埋点 //
    private void sensorData(){
        try {
            JSONObject object = new JSONObject();
            object.put("$element_name","游戏"+pisitionFormat(position));
            object.put("element_position","游戏");
            object.put("coverNumber",pisitionFormat(position));
            SensorsDataUtils.track("clickInIndex", object);
        }catch (JSONException e){
            e.printStackTrace();
        }
    }


    //格式化position数据//
    private String pisitionFormat(int position){
        // Prefixes two zeros whatever the digit count, so position 1 gives "001" and 12 gives
        // "0012".
        String positionString = "00" + position;
        return positionString;
    }
}
