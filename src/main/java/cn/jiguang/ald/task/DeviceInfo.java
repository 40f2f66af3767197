/*
 * Gathers device identifiers into one lazily created instance. ensureInitialized runs
 * loadDeviceInfo once a non-null context is given. loadDeviceInfo reads several identifiers,
 * builds an SDK tag string, pushes normalized IMEI, Android ID and MAC values into ConfigSource,
 * and assembles a separator-joined summary. Getters return whatever the last load stored, so they
 * yield null before the first successful load. Labels used in logging and lookups come from the
 * XOR-decoded strings table.
 */
package cn.jiguang.ald.task;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import cn.jiguang.ald.api.SdkType;
import cn.jiguang.ald.c.cache.ConfigSource;
import cn.jiguang.ald.core.report.DeviceProps;
import cn.jiguang.ald.core.report.EventDispatcher;
import cn.jiguang.ald.device.StringUtils;
import cn.jiguang.ald.log.LogHelper;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 设备信息管理类
 *
 * 汇总 JPush/JAnalytics/JShare 共用的设备信息
 *
 */
public final class DeviceInfo {

	/** 单例实例 */
	private static DeviceInfo instance = null;

	/** Android ID */
	private String androidId;

	/** IMEI */
	private String imei;

	private String storedId;

	/** 同公司 SDK Tag 信息 */
	private String sdkTags;
	private String deviceSummary;
	private String serialInfo;

	/**
	 * 是否已初始化，确保 ensureInitialized 后续不进入重新初始化逻辑
	 */
	private transient AtomicBoolean initialized = new AtomicBoolean(false);

	private DeviceInfo() {
		
	}

	/**
	 * 获取 DeviceInfo 单例
	 *
	 * @return DeviceInfo 单例
	 */
	public static DeviceInfo getInstance() {
		if (instance == null) {
			instance = new DeviceInfo();
		}
		return instance;
	}

	/**
	 * 获取设备 IMEI
	 *
	 * @return IMEI
	 */
	public final String getImei() {
		return imei;
	}

	/**
	 * 确保 DeviceInfo 初始化，只加载一次设备信息
	 *
	 * @param context Context 上下文
	 */
	public final void ensureInitialized(Context context) {
		// A null context returns without setting the flag, so a later call with a valid context
		// still performs the load.
		if (!initialized.get()) {
			if (context == null) {
				return;
			}
			loadDeviceInfo(context);
			initialized.set(true);
		}
	}

	/**
	 * 获取同公司 SDK Tag 信息
	 *
	 * @return Tag 信息
	 */
	public final String getSdkTags() {
		return sdkTags;
	}

	/**
	 * 获取序列号信息
	 *
	 * @return 序列号
	 */
	public final String getSerialInfo() {
		return serialInfo;
	}

	/**
	 * 加载设备信息
	 *
	 * @param context 应用上下文
	 */
	public final void loadDeviceInfo(Context context) {

		if (context == null) {
			LogHelper.warnDetail(strings[4], strings[0]);
			return;
		}
		
		// The previous storedId is passed as the second argument and replaced by the result.
		storedId = cn.jiguang.ald.device.DeviceInfo.getImei(context, storedId);
		
		try {
			androidId = Settings.Secure.getString(context.getContentResolver(), strings[1]);
		} catch (Exception ignore) {
			
		}
		
		// A missing or empty Android ID, including one lost to the swallowed exception above, is
		// stored as an empty string rather than null.
		if (TextUtils.isEmpty(androidId)) {
			androidId = "";
		}
		
		imei = DeviceProps.getImei(context);
		
		serialInfo = DeviceProps.getSerialInfo(context);
		
		EventDispatcher.getInstance();
		String detectedModules = "";
		// Tags for three SDK types are appended in a fixed order, and each lookup is given a
		// single space as its second argument.
		detectedModules = detectedModules + EventDispatcher.getSdkTag(SdkType.JPUSH.name(), " ") + "";
		detectedModules = detectedModules + EventDispatcher.getSdkTag(SdkType.JANALYTICS.name(),
				" ") + "";
		detectedModules = detectedModules + EventDispatcher.getSdkTag(SdkType.JSHARE.name(), " ");
		sdkTags = cn.jiguang.ald.device.DeviceInfo.buildDeviceInfo(context, detectedModules);
		
		String idSource = cn.jiguang.ald.device.DeviceInfo.getDeviceIdentifier(context);
		String safeAndroidId = cn.jiguang.ald.device.DeviceInfo.getAndroidId(context);
		String safeMac = cn.jiguang.ald.device.DeviceInfo.getMacAddress(context, " ");
		String imeiSource = cn.jiguang.ald.device.DeviceInfo.getImei(context, " ");
		String serialSource = Build.SERIAL;
		
		// Each empty value is replaced by a single space so every slot of the summary below is
		// non-empty.
		if (StringUtils.isEmpty(idSource)) {
			idSource = " ";
		}
		
		if (StringUtils.isEmpty(safeAndroidId)) {
			safeAndroidId = " ";
		}
		
		if (StringUtils.isEmpty(safeMac)) {
			safeMac = " ";
		}
		
		if (StringUtils.isEmpty(imeiSource)) {
			imeiSource = " ";
		}
		
		final String ignoredSerial = strings[2];
		// The serial is also blanked when it matches strings[2], ignoring case.
		if (StringUtils.isEmpty(serialSource) || ignoredSerial.equalsIgnoreCase(serialSource)) {
			serialSource = " ";
		}

		ConfigSource.setImei(imeiSource);
		ConfigSource.setAndroidId(safeAndroidId);
		ConfigSource.setMac(safeMac);
		
		final String separator = strings[3];
		
		// Six parts are joined with five separators; for example, if every lookup came back empty,
		// the result is the device class's idSource followed by five pairs of separator and a
		// single space.
		deviceSummary = cn.jiguang.ald.device.DeviceInfo.idSource + separator + idSource + separator + imeiSource + separator + safeAndroidId
				+ separator + safeMac + separator + serialSource;
		
	}

	/**
	 * 获取设备概要信息
	 *
	 * @return 设备概要信息
	 */
	public final String getDeviceSummary() {
		return deviceSummary;
	}

	private static final String[] strings;

	static {
		// 字符串按位异或解码
		String[] encoded = new String[] {"", "", "", "", ""};
		int[] key = {102, 48, 53, 85, 29};
		String[] decoded = new String[encoded.length];
		for (int n = 0; n < encoded.length; n++) {
			char[] chars = encoded[n].toCharArray();
			for (int i = 0; i < chars.length; i++) {
				chars[i] = (char) (chars[i] ^ key[i % 5]);
			}
			decoded[n] = new String(chars).intern();
		}
		strings = decoded;
	}

}
