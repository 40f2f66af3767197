/*
 * Builds a device description as "key=value&" pairs for the WNS layer. The static part (device
 * ids, model, OS, network type, storage, screen, ROM, CPU and memory) is cached in
 * mSimpleDeviceInfo and rebuilt when the caller asks or when NetworkDash reports a network change,
 * since the network type is part of it. The runtime part is appended fresh on every call and is
 * never cached: extra pairs from Option and from memory, plus foreground state. The in-memory
 * extra pairs are read and written only inside synchronized methods.
 */
package com.tencent.wns.util;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.tencent.base.Global;
import com.tencent.base.os.PropertyUtils;
import com.tencent.base.os.info.NetworkDash;
import com.tencent.base.os.info.NetworkState;
import com.tencent.base.os.info.NetworkStateListener;
import com.tencent.base.os.info.StorageDash;
import com.tencent.base.util.StrUtils;
import com.tencent.wns.data.Option;
import com.tencent.wns.debug.WnsTracer;
import com.tencent.wns.service.WnsGlobal;

import java.util.HashMap;
import java.util.Map;

public class DeviceInfos implements NetworkStateListener {
	
	private static final String TAG = "DeviceInfos";

	/**
	 * Created eagerly, so it registers as a network listener when the class loads.
	 */
	private static DeviceInfos deviceInfos = new DeviceInfos();
	
	public static synchronized DeviceInfos getInstance()
	{
		return deviceInfos;
	}
	
	private DeviceInfos() {
		NetworkDash.addListener(this);
	}
	
	private String mSimpleDeviceInfo = null;
	public synchronized String getSimpleDeviceInfos(boolean bReconstruct) {

		// 有cache并且不需要重新构造，则直接返回
		if (!bReconstruct && !TextUtils.isEmpty(mSimpleDeviceInfo)) {
			return mSimpleDeviceInfo + getRuntimeDeviceinfos() + "&";
		}
		
		Context context = Global.getContext();
		if(null ==context)
		{
			// Without a context nothing can be queried, so whatever static part is cached is
			// reused as is.
			return mSimpleDeviceInfo + getRuntimeDeviceinfos() + "&";
		}

		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		TelephonyManager tm = (TelephonyManager) Global.getContext().getSystemService(Context.TELEPHONY_SERVICE);

		DisplayMetrics newMetrics = new DisplayMetrics();
		if(wm != null && wm.getDefaultDisplay() != null){
			wm.getDefaultDisplay().getMetrics(newMetrics);
		}

		StringBuilder sb = new StringBuilder();
		

		try {
			// A failure from getDeviceId, or a missing TelephonyManager, is caught and written as
			// N/A.
			sb.append("i=").append(tm.getDeviceId()).append('&');
		}
		catch (Exception e) {
			// 获取设备ID失败时填N/A
			sb.append("i=").append("N/A").append('&');
		}

		sb.append("m=")
		.append(android.os.Build.MODEL)
		.append('&').append("o=")
		.append(android.os.Build.VERSION.RELEASE)
		.append('&').append("a=")
		.append(android.os.Build.VERSION.SDK_INT)
		.append('&');

		//network type
		String n = "wan";
		// Network types not listed in the switch keep the default "wan".
		NetworkState netState = NetworkDash.getCurrState();
		switch (netState.getType()) {
		case MOBILE_2G:
			n = "2g";
			break;
		case MOBILE_3G:
			n = "3g";
			break;
		case MOBILE_4G:
			n = "4g";
			break;
		case WIFI:
			n = "wifi";
			break;
		case ETHERNET:
			n = "ethernet";
			break;
		}
		sb.append("n=").append(n).append('&');

		//SDcard
		sb.append("sc=")
		.append(StorageDash.hasExternal() ? 1 : 0)
		.append('&').append("sd=")
		.append(0)
		.append('&');

		// Without a display the metrics keep their default zeros, giving "p=0*0".
		sb.append("p=").append(newMetrics.widthPixels).append('*').append(newMetrics.heightPixels).append('&');
		sb.append("f=").append(android.os.Build.MANUFACTURER).append("&");
		sb.append("d=").append(newMetrics.density).append("&");
		sb.append("pid=").append(Global.getContext().getPackageName()).append("&");
		sb.append("aid=").append(getAndroidId()).append("&");

		//rom信息（android-build-tag）
		sb.append("rom=").append(getRomInfo()).append("&");

		sb.append("cc=").append(PerformanceUtil.getNumCores()).append("&");
		sb.append("cf=").append(PerformanceUtil.getCpuFrequence()).append("&");
		sb.append("mm=").append(PerformanceUtil.getTotalMemory()).append("&");
		

		// Only the static part is cached; the runtime part is appended per call.
		mSimpleDeviceInfo = sb.toString();

		String devInfo = mSimpleDeviceInfo + getRuntimeDeviceinfos() + "&";
		WnsTracer.autoTrace(Log.INFO,TAG,"device=" + devInfo,null);
		return devInfo;
	}

	private String getRuntimeDeviceinfos() {
		// appState is 0 in the foreground and 1 in the background; the extras before it already
		// end with "&" when not empty.
		return getExtraDeviceinfos() + "&appState=" + (WnsGlobal.isForeground()?0:1) ;
	}
	
	@Override
	public void onNetworkStateChanged(NetworkState old, NetworkState now) {
		// Rebuilds the cache because the network type field changed.
		getSimpleDeviceInfos(true);
	}
	
	/**
	 * 获取rom版本信息
	 */
	private String getRomInfo()
	{
		String build = PropertyUtils.get("ro.build.description", "", 1500);
		
		// Only the second and third words of the build description are kept.
		return getRomVersion(build);
	}
	
	private String getRomVersion(String build)
	{	
		if(!StrUtils.isTextEmpty(build)) 
		{
			// Splits on whitespace and joins words two and three with a comma: "a b c d" gives
			// "b,c"; fewer than three words gives an empty string.
			String[] array = build.split("\\s+");
			if(array.length > 2)
			{
				build = array[1] + "," + array[2];
			}
			else
			{
				build = "";
			}
		}
		else
		{
			build = "";
		}
		
		return build;
	}
	
	//内存kv
	private Map<String, String> extraKV = new HashMap<String, String>();
	
	/**
	 * Example: a stored "x=1" with an in-memory {y=2} gives "x=1&y=2&". The stored string is
	 * persisted, while the map entries last only for this process.
	 */
	private String getExtraDeviceinfos() {
		String extra = Option.getString(KEY_EXTRA_DEVICEINFOS, "");
		if (!TextUtils.isEmpty(extra)) {
			extra += "&";
		}
		
		for (Map.Entry<String, String> entry : extraKV.entrySet()) {
			extra += entry.getKey() + '=' + entry.getValue()+"&";
		}
		
		return extra;
	}
	
	private static final String KEY_EXTRA_DEVICEINFOS = "extra_deviceinfos";
	public void setExtraDeviceinfos(String extra) {
		// Replaces the whole stored extra string; it shows up on the next call, because the
		// runtime part is rebuilt each time.
		Option.putString(KEY_EXTRA_DEVICEINFOS, extra).commit();
	}
	
	public String getAndroidId()
	{
		String androidID = "";
		
		try {
			// Any Throwable leaves the id as an empty string.
			androidID = android.provider.Settings.System.getString(Global.getContext().getContentResolver(), 
					android.provider.Settings.Secure.ANDROID_ID);
		}
		catch (Throwable e) {
		}
		
		return androidID;
	}
	
	public synchronized void setExtraDeviceinfosMemKV(String key, String value)
	{
		// Same key overwrites; the pair is kept in memory only and appears on the next description
		// call.
		extraKV.put(key, value);
	}
}
