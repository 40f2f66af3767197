/*
 * Search bar at the top of the home list, reporting view type 0. Tapping it records a
 * "clickInIndex" tracking event named "搜索" and then opens the search results page with the home
 * page as its source.
 */
package cn.welbenix.mapgo.vm.list.home;

import cn.welbenix.base.utils.SensorsDataUtils;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.app.Navigation;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragmentHeadSearchListVM extends ListVM {

    @Override
    public int getViewType() {
        return 0;
    }


    /**
     * 前往首页搜索页面
     */
    public void gotoSearch(){
        //点击首页搜索事件
        try {
            JSONObject object = new JSONObject();
            object.put("$element_name","搜索");
            SensorsDataUtils.track("clickInIndex", object);
        }catch (JSONException e){
            // A JSONException only drops the tracking event; navigation still runs.
            e.printStackTrace();
        }
        Navigation.startSquareSearchResult("首页");

    }
}
