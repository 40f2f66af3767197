/*
 * Backs the header row of a home-screen section: data binding fills the title, content, icon and
 * type fields, and moreClick routes the header's "more" tap by type. Each handled type records an
 * analytics click through sensorData before any navigation. Types 2 and 3 first pass the current
 * top activity to GuestJudgeUtils.checkGuest.
 */
package cn.welbenix.mapgo.vm.include.home;

import android.databinding.ObservableField;
import android.graphics.drawable.Drawable;

import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.utils.GuestJudgeUtils;
import cn.welbenix.base.utils.SensorsDataUtils;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.app.Navigation;

import org.json.JSONException;
import org.json.JSONObject;

public class IncludeHomeFragmentCommonItemHeadVM extends ListVM {

    public ObservableField<String> titleField = new ObservableField<>();
    public ObservableField<String> contentField = new ObservableField<>();
    public ObservableField<Integer> type = new ObservableField<>();
    public ObservableField<String> gameLinkField = new ObservableField<>();
    public ObservableField<Drawable> drawable = new ObservableField<>();
    public ObservableField<Integer> iconField = new ObservableField<>();

    public void moreClick() {
        // type must be set before a tap. Values outside 0 to 3 match no case and do nothing, and
        // type 0 only records the event without navigating.
        switch (type.get()) {

            case 0:
                sensorData("moresecond","直播更多");
                break;

            case 1:
                sensorData("morefirst","约单更多");
                Navigation.startContractHome();
                break;
            case 2:
                // When checkGuest returns true, the tap ends here, before tracking or navigation.
                if(GuestJudgeUtils.checkGuest(ActivityUtils.peek())){
                    return;
                }
                sensorData("morefour","游戏更多");
                Navigation.gotoSquareGame();
                break;
            case 3:
                if(GuestJudgeUtils.checkGuest(ActivityUtils.peek())){
                    return;
                }
                sensorData("morethird","嗨呀更多");
                Navigation.startMapHome();
                break;
        }
    }

    /**
     * Sends the element id and display name as a clickInIndex event. A JSON error only prints its
     * trace, so the caller still navigates afterwards.
     */
    private void sensorData(String elementId,String name) {
        try {
            JSONObject object = new JSONObject();
            object.put("$element_id", elementId);
            object.put("$element_name",name);
            SensorsDataUtils.track("clickInIndex", object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
