/*
 * Static helpers for the map screens. updateEventStatus sends an event id to the server off the
 * main thread; when a non-null reply arrives on the main thread, it posts EventBus events so
 * listeners can refresh their unread counts. The other helpers open the location settings screen
 * and do plain numeric clamping and range mapping.
 */
package cn.welbenix.mapgo.helper.map;

import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;

import cn.welbenix.base.network.HttpClient;
import cn.welbenix.mapgo.api.MapApi;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.event.map.MapEventEvent;
import cn.welbenix.mapgo.event.map.MapRefreshUnReadEvent;
import cn.welbenix.mapgo.model.map.UpDataEventStatusModel;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

/**
 * desc   : 地图的通用方法类
 */

public class MapHomeUtils {

    /**
     * 更新 接口
     */
    public static void updateEventStatus(final String unReadEventId) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("petBringId", unReadEventId);
        // The request runs on an io thread and its callbacks on the Android main thread, so the
        // EventBus posts below are made from the main thread.
        HttpClient.getApi(MapApi.class)
                .updateEventStatus(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UpDataEventStatusModel>() {
                    @Override
                    public void onNext2(UpDataEventStatusModel model) {
                        // A null reply ends here, so no event is posted at all.
                        if (model == null) {
                            return;
                        }
                        // Passing 1 makes the helper post the per-event refresh as well as the
                        // unread-count event.
                        sendUnReadStateChaneEvent(model, unReadEventId, 1);
                    }

                    @Override
                    public void onError2(Throwable e) {

                    }
                });
    }

    /**
     * 刷新未读消息的个数
     */
    private static void sendUnReadStateChaneEvent(UpDataEventStatusModel model, String unReadEventId, int shouldRefreshUnRead) {
        // Every call posts a count event tagged 20 that carries the server's unread number; the
        // refresh event that carries the id is posted only when the flag equals 1.
        MapEventEvent headEvent = new MapEventEvent();
        headEvent.setUnreadNum(model.getUnreadNum());
        headEvent.setEventId(20);
        EventBus.getDefault().post(headEvent);
        if (shouldRefreshUnRead == 1) {
            MapRefreshUnReadEvent messageListEvent = new MapRefreshUnReadEvent(unReadEventId);
            EventBus.getDefault().post(messageListEvent);
        }
    }

    /**
     * desc : 跳转定位设置界面
     */
    public static void goLocationSetting(FragmentActivity fragment) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.BASE) {
            fragment.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            fragment.startActivity(new Intent(Settings.ACTION_SETTINGS));
        }
    }


    /**
     * desc : 返回合法范围内的数据
     */
    public static double clamp(double inValue, double minValue, double maxValue) {
        // Example: clamp(12, 0, 10) gives min(max(12, 0), 10) = 10, and clamp(-3, 0, 10) gives 0;
        // if minValue is above maxValue the result is always maxValue.
        return Math.min(Math.max(inValue, minValue), maxValue);
    }

     /**
     * desc : 将数值从一个区间线性映射到另一个区间
     */
     public static double mapValueFromRangeToRange(double value, double fromLow, double fromHi, double toLow, double toHi) {
         // Example: value 5 from [0, 10] to [100, 200] gives 100 + 5 / 10 * 100 = 150; values
         // outside the source range extend past the target range, and equal fromLow and fromHi
         // divide by zero, giving Infinity or NaN.
         return toLow + ((value - fromLow) / (fromHi - fromLow) * (toHi - toLow));
     }
}
