/*
 * On each connectivity broadcast, posts an "isConnect" event on the event bus carrying false when
 * neither the mobile nor the Wi-Fi network is connected, and true otherwise.
 */
package cn.welbenix.mapgo.Dao.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import cn.welbenix.mapgo.util.EventBusHelper;

import com.c.a.v;

public class ConnectReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager conn=(ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobNetInfo = conn.getNetworkInfo(conn.TYPE_MOBILE);
        NetworkInfo wifiNetInfo = conn.getNetworkInfo(conn.TYPE_WIFI);
        // a device without mobile or Wi-Fi hardware reports no info for that type
        if((mobNetInfo == null || !mobNetInfo.isConnected()) && (wifiNetInfo == null || !wifiNetInfo.isConnected())){
            Log.i(v.a, "unconnect");
            EventBusHelper.post("isConnect", "",false);
        }else {
            EventBusHelper.post("isConnect", "",true);
        }
    }
}
