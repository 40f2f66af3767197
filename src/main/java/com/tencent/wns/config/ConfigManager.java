/*
 * Keeps two saved configuration snapshots and pushes their contents to Settings, IpInfoManager and
 * registered observers. The wns snapshot holds only six fixed groups and is loaded when the
 * singleton is built. The busi snapshot holds every group received and is loaded on first use.
 * Updates arrive in onConfigUpdate as one byte array per group; a pool thread decodes them, merges
 * them into both snapshots under separate locks and writes each snapshot to an app-private file.
 * It then forwards one deep copy of the busi snapshot. Cookies and scene flag are stored in both
 * snapshots and are reported only when the two agree.
 */
package com.tencent.wns.config;

import android.content.Context;

import com.qq.jce.wup.UniAttribute;
import com.tencent.base.Global;
import com.tencent.base.debug.PerfLog;
import com.tencent.base.os.WnsThreadPool;
import com.tencent.base.util.CaseInsensitiveHashMap;
import com.tencent.wns.debug.WnsLog;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Externalizable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Observable;

/**
 * Extends Observable so that notifyUpdateConfig can hand each merged busi map to registered
 * observers.
 */
public class ConfigManager extends Observable {

	/**
	 * Guarded by cfgWnsLock. It is non-null after construction because loadWns replaces a failed
	 * load with an empty Config.
	 */
	private Config cfgWns = null;
	/**
	 * Stays null until the first waitForAllCfgLoaded call, and is guarded by cfgBusiLock.
	 */
	private Config cfgBusi = null;
	private static final String TAG = "ConfigManager";
	/**
	 * Written into each saved file. loadConfig drops any file whose stored version differs, so
	 * raising this discards both saved snapshots on the next start.
	 */
	private static final int VERSION_CODE = 7;
	
	/**
	 * Eager singleton: the wns file is read during class initialisation. If Global.getContext is
	 * not yet set, context is null, loadConfig returns null and cfgWns starts empty.
	 */
	private static ConfigManager configMgr = new ConfigManager();
	
	Settings settings = null;
	IpInfoManager ipManager = null;
	
	/**
	 * File names relative to getFilesDir, used both by openFileInput when reading and by
	 * openFileOutput when writing.
	 */
	String configBusiPath = "wns_configBusiV1";
	String configWnsPath = "wns_configWnsV1";

	Context context = null;

	/**
	 * Each lock guards one snapshot. Callers take them one after the other and never hold the wns
	 * lock while taking the busi lock.
	 */
	private Object cfgWnsLock = new Object();
	private Object cfgBusiLock = new Object();
	
	public static ConfigManager getInstance() {
		return configMgr;
	}

	private ConfigManager() {
		long precurt = System.currentTimeMillis();
		settings = new Settings();
		ipManager = new IpInfoManager();
		
		onInitialize();
			
		PerfLog.w("ConfigManager init=" + (System.currentTimeMillis() - precurt));
	}

	/**
	 * Reloads only the wns snapshot; a busi snapshot that is already loaded is left as it is.
	 */
	public void onInitialize() {
		context = Global.getContext();
		loadWns();
	}

	private void loadWns() {
		Map<String,Map<String,Object>> newCfg = null;
		synchronized (cfgWnsLock) {
			cfgWns = loadConfig(configWnsPath, context);
			if (cfgWns != null) {
				// The copy is taken under the lock so that configUpdate, which runs outside it,
				// works on data that cannot change underneath it.
				newCfg = deepCopy(cfgWns.value);
				WnsLog.i(TAG, "config file exists!");
			} else {
				cfgWns = new Config();
				WnsLog.e(TAG, "config file not exists!");
			}
		}
		
		// A null map, from a missing or empty file, makes configUpdate a no-op, so Settings and
		// IpInfoManager keep their own defaults.
		configUpdate(newCfg);
	}

	/**
	 * Every caller already holds cfgBusiLock, and synchronized is reentrant. The load happens at
	 * most once because cfgBusi stays non-null afterwards.
	 */
	private void waitForAllCfgLoaded(){
		synchronized (cfgBusiLock) {
			if(cfgBusi == null) {
				loadAllCfg(); 
			}
		}
	}
	private void loadAllCfg() {
		synchronized (cfgBusiLock) {
			cfgBusi = loadConfig(configBusiPath, context);
			if (cfgBusi != null) {
				WnsLog.i(TAG, "busi config file exists!");
			} else {
				cfgBusi = new Config();
				WnsLog.e(TAG, "busi config file not exists!");
			}
		}
	}


	/**
	 * The saved cookies are returned only when both snapshots hold equal non-null strings. For
	 * example, wns "abc" against busi "" from a fresh busi Config yields "".
	 */
	public String getConfigCookies() {
		String cookies="";
		String cookiesSaved = null;
		synchronized (cfgWnsLock) {
			cookiesSaved = cfgWns.Cookies;
		}
		synchronized (cfgBusiLock) {
			waitForAllCfgLoaded();
			String cookiesSavedForAll = cfgBusi.Cookies;
			if(cookiesSaved != null && cookiesSavedForAll != null && cookiesSaved.equals(cookiesSavedForAll)) {
				cookies = cookiesSaved;
			}
		}
		
        // Only the hash is logged, so the cookie value itself never reaches the log.
        WnsLog.i(TAG, "cookies.hash = " + cookies.hashCode());
		return cookies;
	}

	/**
	 * Same agreement rule as the cookies: a mismatch returns 0, the value every new Config starts
	 * with.
	 */
	public int getConfigCookiesSceneFlag() {
		int flag = 0;
		int flagSaved = 0;
		synchronized (cfgWnsLock) {
			flagSaved = cfgWns.mSceneFlag;
		}
		synchronized (cfgBusiLock) {
			waitForAllCfgLoaded();
			int flagSavedForAll = cfgBusi.mSceneFlag;
			if(flagSaved == flagSavedForAll) {
				flag = flagSaved;
			}
		}
		WnsLog.i(TAG, "sceneFlag = " +flag);
		return flag;
	}

	/**
	 * Returns null for null arguments, a missing file, a read error, a version mismatch or
	 * OutOfMemoryError. Callers treat null as "start with an empty Config".
	 */
	public Config loadConfig(String cfgFile, Context context) {
		Config newCfg = null;
		FileInputStream fis = null;

		try {
			if (cfgFile == null || context == null) {
				return null;
			}

			String path = context.getFilesDir().getAbsolutePath()
					+ File.separator + cfgFile;
			File file = new File(path);
			if (!file.exists()) {
				WnsLog.i(TAG, file.getAbsolutePath() + " not exist");
				return null;
			}

			fis = context.openFileInput(cfgFile);

			if (fis != null) {
				newCfg = new Config();
				ObjectInputStream oin = null;
				try {

					oin = new ObjectInputStream(new BufferedInputStream(
							fis));
					// Parses the whole file before the version is checked, because the version is
					// the second int that writeExternal writes.
					newCfg.readExternal(oin);

					try {
						// 检查版本号
						if (newCfg.version != VERSION_CODE) {
							WnsLog.w(TAG,
									"config versionCode not match, savedCode="
											+ newCfg.version
											+ ", expected versionCode="
											+ VERSION_CODE);
							return null;
						}
					} catch (Exception e) {
						WnsLog.w(TAG, "read config version code fail");
						return null;
					}

				} catch (Exception e) {
					WnsLog.e(TAG, "loadConfig fail", e);
					return null;
				}
			} else {
				WnsLog.i(TAG, "read null");
				newCfg = null;
			}
		} catch (Exception e) {
			WnsLog.e(TAG, "loadConfig fail", e);
			return null;
		} catch (OutOfMemoryError e) {
			WnsLog.e(TAG, "loadConfig fail", e);
			return null;
		} finally {
			if (fis != null) {
				try {
					fis.close();
					fis = null;
				} catch (IOException e) {
					WnsLog.e(TAG, "loadConfig fail", e);
				}
			}
		}

		return newCfg;
	}

	/**
	 * A null or empty config map is ignored entirely, including the cookies and flag passed with
	 * it. Otherwise the work runs on a pool thread in this order: wns merge, busi merge, Settings
	 * and IpInfoManager, then observers.
	 */
	public void onConfigUpdate(final String cookies, final int flag, final Map<String, byte[]> config) {

		if (config != null && !config.isEmpty()) {
			WnsThreadPool.getInstance().execute(new Runnable() {

				@Override
				public void run() {
					Map<String, Map<String, Object>> newCfgMap = decodeRawCfg(config);
					int hashcode = cookies == null ? 0 : cookies.hashCode();
					WnsLog.i(TAG,
							new StringBuilder()
									.append("onUpdateCfg, cookies=")
									.append(cookies).append(",cookies.hash = ")
									.append(hashcode).append(", flag=")
									.append(flag)
									.append(", printing all new cfg values...")
									.toString());
					printConfigItem(newCfgMap);
					synchronized (cfgWnsLock) {
						// Cookies and flag are changed in memory first and reach the wns file only
						// through the write inside updateWnsConfig. That write happens whenever
						// the decoded map is non-empty, even if none of the six groups is present.
						cfgWns.mSceneFlag = flag;
						cfgWns.Cookies = cookies;
						updateWnsConfig(newCfgMap);
					}
					Map<String, Map<String, Object>> busiCfgCopy;
					synchronized (cfgBusiLock) {
						waitForAllCfgLoaded();
						cfgBusi.mSceneFlag = flag;
						cfgBusi.Cookies = cookies;
						// Groups in the new map replace the stored groups of the same name
						// wholesale, while absent groups are kept. The file is rewritten only if
						// at least one group was non-empty.
						saveConfig(newCfgMap, configBusiPath, cfgBusi);
						busiCfgCopy = deepCopy(cfgBusi.value);
					}
					// Settings, IpInfoManager and the observers all receive this same copy, taken
					// under the lock.
					configUpdate(busiCfgCopy);
					notifyUpdateConfig(busiCfgCopy); // 配置处理完后发出通知。
				}
			});
		}
	}

	/**
	 * Copies only the six named groups into cfgWns. Key strings are matched exactly, since this
	 * map is not yet case-insensitive.
	 */
	private void updateWnsConfig(Map<String, Map<String, Object>> newCfgMap) {
		if (newCfgMap == null || newCfgMap.isEmpty()) {
			return;
		}
		addConfigItem("LoginState", newCfgMap.get("LoginState"), cfgWns);
		addConfigItem("WNSSettting", newCfgMap.get("WNSSettting"), cfgWns);
		addConfigItem("TraceLog", newCfgMap.get("TraceLog"), cfgWns);
		addConfigItem("ReportSetting", newCfgMap.get("ReportSetting"), cfgWns);
		addConfigItem("WNSServerList", newCfgMap.get("WNSServerList"), cfgWns);
		addConfigItem("WifiOptimalSer", newCfgMap.get("WifiOptimalSer"), cfgWns);
		saveConfig(configWnsPath, cfgWns);
	}

	/**
	 * Each value is a UniAttribute blob decoded as UTF-8. Groups that decode empty, or contain
	 * only null values, are dropped.
	 */
	private Map<String, Map<String, Object>> decodeRawCfg(
			Map<String, byte[]> raw) {
		if (raw == null || raw.size() == 0) {
			return null;
		}

		// The capacity avoids rehashing at the default 0.75 load factor. For example, 3 groups
		// give (int)(3/0.75)+1 = 5.
		Map<String, Map<String, Object>> wrapResponse = new HashMap<String, Map<String, Object>>(
				/* cap= size/loadfactor + 1  */
				(int) (raw.size() / 0.75) + 1);

		for (Iterator<String> it = raw.keySet().iterator(); it.hasNext();) {
			String key = it.next();

			UniAttribute ua = new UniAttribute();
			ua.setEncodeName("UTF-8");
			ua.decode(raw.get(key));
			if (ua.isEmpty()) {
				continue;
			}

			Map<String, Object> map = new HashMap<String, Object>(
					/* cap= size/loadfactor + 1  */
					(int) (ua.size() / 0.75) + 1);
			for (Iterator<String> it2 = ua.getKeySet().iterator(); it2.hasNext();) {
				String key2 = it2.next();
				if (ua.get(key2) != null) {
					map.put(key2, ua.get(key2));
				}
			}

			if (!map.isEmpty()) {
				wrapResponse.put(key, map);
			}
		}

		return wrapResponse;
	}

	/**
	 * 将配置（键名不区分大小写）交给Settings和IpInfoManager更新。
	 */
	private void configUpdate(final Map<String, Map<String, Object>> map) {
		if (map == null || map.isEmpty()) {
			return;
		} else {
			// Group and item lookups in Settings and IpInfoManager then ignore case.
			Map<String, Map<String, Object>> newMap = CaseInsensitiveHashMap.transform(map);
			settings.onConfigUpdate(newMap);
			ipManager.onConfigUpdate(newMap);
		}
	}

	/**
	 * A null map is a no-op. The file is written only when the merge actually stored a group.
	 */
	public void saveConfig(Map<String, Map<String, Object>> map,
			String cfgFile, Config savedConfig) {

		if (map == null) {
			return;
		}

		if (addConfigItem(map, savedConfig)) {
			saveConfig(cfgFile, savedConfig);
		}
	}

	/**
	 * Replaces the file's whole content with the full Config. Errors are logged and not thrown, so
	 * a failed save leaves only the in-memory update. Closing oout flushes the buffer to the file.
	 */
	private void saveConfig(String cfgFile, Externalizable cfg) {
		FileOutputStream fos = null;
		ObjectOutputStream oout = null;
		try {

			WnsLog.i(TAG, "saving cfg to file " + cfgFile);

			if (context != null) {
				fos = context.openFileOutput(cfgFile, Context.MODE_PRIVATE);

				if (fos != null) {
					oout = new ObjectOutputStream(new BufferedOutputStream(fos));

					cfg.writeExternal(oout);
				}
			}
		} catch (Exception e) {
			WnsLog.e(TAG, "saveConfig fail", e);
		} finally {
			if (oout != null) {
				try {
					oout.close();
					oout = null;
				} catch (IOException e) {
					WnsLog.e(TAG, "saveConfig fail", e);
				}
			}
		}
	}

	/**
	 * Returns true if any group was merged, which is what triggers a file write.
	 */
	private boolean addConfigItem(Map<String, Map<String, Object>> data,
			Config savedConfig) {
		if (savedConfig.value == null || data == null) {
			return false;
		}

		boolean bRes = false;
		for (Iterator<String> it = data.keySet().iterator(); it.hasNext();) {
			String key = it.next();
			if (addConfigItem(key, data.get(key), savedConfig)) {
				bRes = true;
			}
		}

		return bRes;
	}

	/**
	 * Copies the group so that later changes to the caller's map do not reach the saved config. An
	 * empty group returns false, so a group can never be cleared this way.
	 */
	private boolean addConfigItem(String key, Map<String, Object> map,
			Config savedConfig) {
		if (savedConfig.value == null || map == null || map.isEmpty()) {
			return false;
		}

		Map<String, Object> item = new HashMap<String, Object>();
		item.putAll(map);

		savedConfig.value.put(key, item);

		return true;
	}

	public void notifyUpdateConfig(Map<String, Map<String, Object>> newMap) {
		try {
			WnsLog.i(TAG, "notify cfg update");
			// notifyObservers does nothing unless the changed flag is set. Observers run on the
			// calling thread, which for updates is the pool thread.
			this.setChanged();
			this.notifyObservers(newMap);
		} catch (Exception e) {
			WnsLog.e(TAG, "notifyUpdateConfig fail!", e);
		}
	}

	public Settings getSetting() {
		return settings;
	}
	public IpInfoManager getIpInfoManager() {
		return ipManager;
	}

	/**
	 * Returns null, not an empty map, when the busi snapshot has no groups.
	 */
	public Map<String, Map<String, Object>> getConfig() {
		synchronized (cfgBusiLock) {
			waitForAllCfgLoaded();
			return deepCopy(cfgBusi.value);
		}
	}

	/**
	 * Copies two levels only: the item values are shared. Empty or null groups are dropped, and
	 * empty input yields null.
	 */
	private Map<String, Map<String, Object>> deepCopy(
			Map<String, Map<String, Object>> map) {
		if (map == null || map.isEmpty()) {
			return null;
		}
		Map<String, Map<String, Object>> newMap = new HashMap<String, Map<String, Object>>();
		Iterator<Map.Entry<String, Map<String, Object>>> ite = map.entrySet()
				.iterator();
		while (ite.hasNext()) {
			Map.Entry<String, Map<String, Object>> entry = ite.next();
			Map<String, Object> valures = entry
					.getValue();
			if (valures != null && !valures.isEmpty()) {
				Map<String, Object> tmpMap = new HashMap<String, Object>();
				tmpMap.putAll(valures);
				newMap.put(entry.getKey(), tmpMap);
			}
		}
		return newMap;
	}

	/**
	 * Logs one named group if it is present and non-empty.
	 */
	private void printConfigItem(final Map<String, Map<String, Object>> map,
			final String main_key) {
		if (map == null || map.isEmpty()) {
			return;
		}
		Map<String, Object> values = map.get(main_key);
		if (values == null || values.isEmpty()) {
			return;
		}
		WnsLog.i(TAG, "cfg for key:" + main_key + "{ " + values + "}");
	}

	private void printConfigItem(final Map<String, Map<String, Object>> map) {
		if (map == null || map.isEmpty()) {
			return;
		}
		// Runs asynchronously over the decoded map, which is not modified afterwards because
		// addConfigItem stores copies.
		WnsThreadPool.getInstance().execute(new Runnable() {

			@Override
			public void run() {
				long precurt = System.currentTimeMillis();
				StringBuilder text =  new StringBuilder();
				for (Map.Entry<String, Map<String, Object>> entrys : map
						.entrySet()) {
					text.setLength(0);
					text.append("main key = ");
					text.append(entrys.getKey());
					text.append("{");
					// For these four groups only each item's hashCode is logged, not its value.
					if("DownloadDirectIP_a".equals(entrys.getKey()) || "PhotoABSvrList".equals(entrys.getKey())||"PhotoSvrList".equals(entrys.getKey())||"ExtraConfig".equals(entrys.getKey())) {
						text.append("only value hash || ");
						if(entrys.getValue() != null) {
							for (Map.Entry<String, Object> values : entrys
									.getValue().entrySet()) {
								text.append(values.getKey());
								text.append("=");
								text.append(values.getValue().hashCode());
								text.append(",");
							}
						}
					} 
					else {
						text.append("values || ");
						text.append(entrys.getValue());
					}
					
					text.append("}");
					WnsLog.i(TAG, text.toString());
				}
				precurt = System.currentTimeMillis() - precurt;
				WnsLog.w(TAG,"configManager print  time cost="+precurt);
			}
		});
		
	}

	/**
	 * The value comes from Settings, which is filled by configUpdate. When the key is absent,
	 * Settings decides the fallback from defValue.
	 */
	public long getWnsSettingCfg(String key, long defValue) {

		Settings setting = getSetting();

		return setting.getLong(key, defValue);
	}

	/**
	 * File layout: int flag, int version, UTF cookies, int group count, then for each group a UTF
	 * name, an int size and that many pairs of UTF key and serialized object.
	 */
	private static final class Config implements Externalizable {

		private static final long serialVersionUID = 7089438007967540671L;

		int mSceneFlag = 0;

		Map<String, Map<String, Object>> value = new HashMap<String, Map<String, Object>>();

		String Cookies = null;

		/**
		 * New Configs carry the current version, so files they write pass the check in loadConfig.
		 */
		int version = VERSION_CODE;

		Config() {
			Cookies = "";
			mSceneFlag = 0;
		}

		@Override
		public void readExternal(ObjectInput input) throws IOException,
				ClassNotFoundException {
			int count = 0;
	
			mSceneFlag = input.readInt();
			version = input.readInt();
			Cookies = input.readUTF();

			count = input.readInt();
			int countTotal = 0;
			// A count outside 1..999 skips every group. For example, a count of 0 leaves value
			// empty.
			if (count > 0 && count < 1000) {
				// 不在每个主键处重置，数量无效的主键沿用上一个值表
				Map<String, Object> values = null;
				for (; 0 < count--;) {
					String key = input.readUTF();

					int size = input.readInt();

					if (size > 0 && size < 1000) {
						values = new HashMap<String, Object>();

						for (; 0 < size--;) {
							values.put(input.readUTF(),
									      input.readObject()			);
						
							countTotal++;
						}
					}
					
					if (key != null && values != null) {
						value.put(key, values);
					}
				}
			}
			WnsLog.i(TAG,
					new StringBuilder().append("read cfg.size ")
							.append(countTotal).append(",cookies.hash=")
							.append(Cookies != null ? Cookies.hashCode() : 0)
							.append(",flag=").append(mSceneFlag).toString());
		}

		@Override
		public void writeExternal(ObjectOutput output) throws IOException {

			output.writeInt(mSceneFlag);
			output.writeInt(version);
			// Null cookies are stored as "", so they read back as "". writeUTF throws for strings
			// over 65535 encoded bytes, and saveConfig logs that.
			output.writeUTF(Cookies != null ? Cookies : "");
			int size = value.size();

			output.writeInt(size);
			int countTotal = 0;
			if (size > 0) {
				for (Iterator<Map.Entry<String, Map<String, Object>>> iterator = value
						.entrySet().iterator(); iterator.hasNext();) {
					Map.Entry<String, Map<String, Object>> entry = iterator
							.next();
					String key = entry.getKey();
					Map<String, Object> values = entry.getValue();
					
								output.writeUTF(key);

							
								// A null group is written with size 0, which readExternal reads as
								// a group with no entries.
								if (values == null) {
									output.writeInt(0);
								} else {
									output.writeInt(values.size());
									for (Iterator<Map.Entry<String, Object>> iterator2 = values
											.entrySet().iterator(); iterator2
											.hasNext();) {
										Map.Entry<String, Object> entry1 = iterator2.next();
							
											output.writeUTF(entry1.getKey());
											// Item values must be Serializable; otherwise
											// writeObject throws and the save stops partway
											// through the file.
											output.writeObject(entry1.getValue());
										
										countTotal++;
									}
								}
							}
						}
			WnsLog.i(TAG,
					new StringBuilder().append("save cfg.size ")
							.append(countTotal).append(",cookies.hash=")
							.append(Cookies != null ? Cookies.hashCode() : 0)
							.append(",flag=").append(mSceneFlag).toString());
		}
	}
}
