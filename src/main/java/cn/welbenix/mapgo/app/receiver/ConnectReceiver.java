/*
 * Recomputes network state on each connectivity broadcast, writes the net-available, wifi and
 * mobile flags into BaseConfig, and posts a NetWorkChangeEvent of both the base type and the app
 * type, so subscribers to either one are told. Below API 21 it asks for the mobile and wifi
 * NetworkInfo directly. From API 21 on it walks every network returned by getAllNetworks and
 * builds a text summary that decides the connection type.
 */
package cn.welbenix.mapgo.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.event.NetWorkChangeEvent;

import org.greenrobot.eventbus.EventBus;

public class ConnectReceiver extends BroadcastReceiver {

    /**
     * Used only on API 21 and above; it is reset to false at the start of each pass and OR-ed
     * across all networks.
     */
    private boolean isConnected = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Build.VERSION.SDK_INT < 21) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager == null) {
                return;
            }
            NetworkInfo mobileNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo wifiNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            //以wife为准：；有的手机4g网和wife链接状态 一样
            BaseConfig.setIsWife(wifiNetInfo.isConnected());
            // The mobile flag counts only when mobile info exists and reports connected.
            BaseConfig.setIs4G(mobileNetInfo != null && mobileNetInfo.isConnected());
            // When wifi and mobile both report connected, wifi wins and the flags end as wifi true
            // and 4G false.
            if (wifiNetInfo.isConnected() && mobileNetInfo != null && mobileNetInfo.isConnected()) {
                BaseConfig.setIsWife(true);
                BaseConfig.setIs4G(false);
            }
            // The device counts as online if either network is connected; isNet and isHaveNet
            // always get the same value.
            if ((mobileNetInfo != null && mobileNetInfo.isConnected()) || wifiNetInfo.isConnected()) {
                BaseConfig.setIsNet(true);
                BaseConfig.setIsHaveNet(true);
                EventBus.getDefault().post(new NetWorkChangeEvent(true));
                EventBus.getDefault().post(new cn.welbenix.mapgo.event.NetWorkChangeEvent(true));
            } else {
                BaseConfig.setIsHaveNet(false);
                BaseConfig.setIsNet(false);
                EventBus.getDefault().post(new NetWorkChangeEvent(false));
                EventBus.getDefault().post(new cn.welbenix.mapgo.event.NetWorkChangeEvent(false));
            }

        } else {
            ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (conn == null) {
                return;
            }
            Network[] networks = conn.getAllNetworks();
            // The reset stops a result from an earlier broadcast carrying over into this one.
            isConnected = false;
            NetworkInfo networkInfo;
            StringBuilder sb = new StringBuilder();
            for (Network mNetwork : networks) {
                networkInfo = conn.getNetworkInfo(mNetwork);
                if (networkInfo != null) {
                    sb.append(networkInfo.getTypeName());
                    sb.append(" connect is ");
                    sb.append(networkInfo.isConnected());
                    // Once true, the flag stays true: networks [MOBILE disconnected, WIFI
                    // connected] give true.
                    isConnected = isConnected ? isConnected : networkInfo.isConnected();

                }
            }
            // An empty summary means no network gave non-null info, or the array was empty, so
            // offline is reported.
            if (TextUtils.isEmpty(sb)) {
                BaseConfig.setIsNet(false);
                BaseConfig.setIsHaveNet(false);
                EventBus.getDefault().post(new NetWorkChangeEvent(false));
                EventBus.getDefault().post(new cn.welbenix.mapgo.event.NetWorkChangeEvent(false));
            } else {
                BaseConfig.setIsNet(isConnected);
                BaseConfig.setIsHaveNet(isConnected);
                // The type is picked by substring with WIFI checked first, so "MOBILE connect is
                // trueWIFI connect is false" sets wifi true, because a WIFI entry counts whatever
                // its connected state.
                if (sb.toString().contains("WIFI")) {
                    BaseConfig.setIs4G(false);
                    BaseConfig.setIsWife(true);
                }else if (sb.toString().contains("MOBILE")){
                    BaseConfig.setIs4G(true);
                    BaseConfig.setIsWife(false);
                }else {
                    BaseConfig.setIs4G(false);
                    BaseConfig.setIsWife(false);
                }
                // Both event types carry the same OR-ed connected value.
                EventBus.getDefault().post(new NetWorkChangeEvent(isConnected));
                EventBus.getDefault().post(new cn.welbenix.mapgo.event.NetWorkChangeEvent(isConnected));
            }

        }
    }
}
