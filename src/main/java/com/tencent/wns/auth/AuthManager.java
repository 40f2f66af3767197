/*
 * Keeps the logged-in accounts as OAuthClient objects in one static map that every caller shares,
 * and saves that map through Option after each add, remove, uid change or token change. The map is
 * loaded once, when the singleton is built: the stored hex string is decrypted with a key taken
 * from the device's ANDROID_ID and split into client records. Lookups accept an openId, a uid or a
 * uin string, and may store that string as an extra key for the same client, so removals have to
 * scan every entry. auth passes each login request to the helper that matches its login type.
 */
package com.tencent.wns.auth;

import android.os.RemoteException;
import android.provider.Settings;

import com.tencent.base.Global;
import com.tencent.base.data.Convert;
import com.tencent.wns.account.TicketDB;
import com.tencent.wns.config.ConfigManager;
import com.tencent.wns.data.AccountInfo;
import com.tencent.wns.data.B2Ticket;
import com.tencent.wns.data.Option;
import com.tencent.wns.data.UserId;
import com.tencent.wns.data.UserInfoObj;
import com.tencent.wns.debug.WnsLog;
import com.tencent.wns.ipc.IRemoteCallback;
import com.tencent.wns.ipc.RemoteData;
import com.tencent.wns.oauth.OAuthClient;
import com.tencent.wns.oauth.OAuthToken;
import com.tencent.wns.service.WnsGlobal;
import com.tencent.wns.util.crypt.TeaCryptor;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 登录账号管理，账号信息持久化
 */
public class AuthManager {
	/**
	 * Option key that holds the encrypted, hex-encoded client list.
	 */
	public static final String CLIENTS_KEY = "AuthManager.CLIENTS";
	public static final String TAG = "AuthManager";

	/**
	 * Every method guards this map by synchronizing on it. One client can sit under several keys:
	 * its uid after recovery, the name passed to addClient, and any alias cached by getClient.
	 */
	private static final Map<String, OAuthClient> clients = new HashMap<String, OAuthClient>();
	/**
	 * Declared after clients because static initialisers run in textual order. The constructor
	 * fills the map through recoveryClients, so if the two were swapped, clients would still be
	 * null here.
	 */
	private static AuthManager instance = new AuthManager();

	private AuthManager() {
		recoveryClients();
	}

	public static AuthManager getInstance() {
		return instance;
	}

	private void recoveryClients() {
		String saveStr = Option.getString(CLIENTS_KEY, "");
		if (saveStr.length() <= 0) {
			WnsLog.i(TAG, "recoveryClients count= 0");
			return;
		}

		// The stored value is the hex form of text encrypted with TeaCryptor. A null decrypt
		// result is treated as failure, and the map then stays empty.
		byte[] hexBytes = Convert.hexStrToBytes(saveStr);

		TeaCryptor cryptor = new TeaCryptor(getSaveKey());
		byte[] cryptedBytes = cryptor.decrypt(hexBytes);
		if (cryptedBytes == null) {
			WnsLog.w(TAG, "recoveryClients decrypt failed");
			return;
		} else {
			saveStr = new String(cryptedBytes);
		}
		if (saveStr.length() > 0) {
			// Records are separated by ';' and the fields inside a record by '|', which reverses
			// what saveClients writes. For example, "a|b;c|d;" yields two records, because split
			// drops the trailing empty piece.
			String[] clientStrs = saveStr.split(";");
			synchronized (clients) {
				for (String cStr : clientStrs) {
					// Empty pieces left by doubled separators are skipped.
					if (cStr.length() > 0) {
						OAuthClient client = OAuthClient.clientFactory(cStr
								.split("\\|"));
						String toStrAppeared = "NULL";
						if (client != null) {
							// Recovered clients are keyed by uid only; getClient rebuilds the
							// other aliases lazily.
							clients.put(client.getUid(), client);
							toStrAppeared = client.toSimpleString();
						}
						WnsLog.i(TAG, "recoveryClients client= " + toStrAppeared);
					}
				}
				WnsLog.i(TAG, "recoveryClients count= " + clients.size());
			}
		}
	}

	/**
	 * Saving and loading both use this key, so a list written under one ANDROID_ID is only read
	 * back when the id is the same. Null is returned when the id is missing or the lookup throws.
	 */
	private byte[] getSaveKey(){
		try {
			String androidId = Settings.Secure.getString(Global.getContext()
					.getContentResolver(), Settings.Secure.ANDROID_ID);
			return androidId != null ? androidId.getBytes() : null;
		} catch (Exception e) {
			WnsLog.w(TAG, "getSaveKey failed,do something", e);
		}
		return null;
	}
	private void saveClients() {
		StringBuilder sb = new StringBuilder();
		synchronized (clients) {
			// Each value's toString becomes one ';'-terminated record, in the form recoveryClients
			// splits apart.
			Iterator<OAuthClient> it = clients.values().iterator();
			while (it.hasNext()) {
				sb.append(it.next().toString()).append(";");
			}
			// An empty map deletes the stored key instead of writing an empty string.
			if (sb.length() == 0) {
				Option.remove(CLIENTS_KEY).commit();
			} else {
				TeaCryptor cryptor = new TeaCryptor(getSaveKey());
				byte[] cryptedBytes = cryptor.encrypt(sb.toString().getBytes());
				if (cryptedBytes != null) {
					String hexStr = Convert.bytesToHexStr(cryptedBytes);
					Option.putString(CLIENTS_KEY, hexStr).commit();
				} else {
					// When encryption fails, the old stored value is removed rather than left
					// behind out of date.
					Option.remove(CLIENTS_KEY).commit();
					WnsLog.w(TAG, "saveClients encrypt failed");
				}
			}
			WnsLog.i(TAG, "saveClients client size=" + clients.size()
					+ ", save str len=" + sb.length());
		}
	}

	/**
	 * 所有登录类型都从这里进
	 * 
	 * @return 对应登录方式的结果，未知登录类型返回-1
	 */
	public int auth(RemoteData.AuthArgs authArgs, IRemoteCallback callback)
			throws RemoteException {
		// Types 7 and 8 share one helper, and only type 0 sets the global domain before
		// delegating. The helper's return value is passed back unchanged.
		int loginType = authArgs.getLoginType();
		switch (loginType) {
		case 0:
			WnsGlobal.setDomain(authArgs.getDomain());
			return WnsAuthHelper.getInstance().auth(authArgs, callback);
		case 1:
			return WeChatOAuthHelper.getInstance().auth(authArgs, callback);
		case 2:
			return AnonyAuthHelper.getInstance().auth(authArgs, callback);
		case 3:
			return QQOAuthHelper.getInstance().auth(authArgs, callback);
		case 4:
			return  QQAuthHelper.getInstance().auth(authArgs, callback);
		case 7:
		case 8:
			return TinyQQAuthHelper.getInstance().auth(authArgs, callback);
		default:
			return -1;
		}
	}

	public void clear() {
		synchronized (clients) {
			clients.clear();
			saveClients();
		}
	}

	public void remove(String nameAccount) {
		if (nameAccount == null || nameAccount.length() == 0) {
			return;
		}
		synchronized (clients) {
			// Besides the exact key, every entry whose client's openId, uid or uin string equals
			// the name is dropped, so aliases go too. For example, a client with uin 12345, stored
			// under its uid and cached under "12345", loses both keys on remove("12345").
			clients.remove(nameAccount);
			Iterator<Map.Entry<String, OAuthClient>> it = clients.entrySet()
					.iterator();
			while (it.hasNext()) {
				Map.Entry<String, OAuthClient> entry = it.next();
				OAuthClient client = entry.getValue();
				if (nameAccount.equals(client.getOpenId())
						|| nameAccount.equals(client.getUid())
						|| nameAccount.equals(String.valueOf(client.getUin()))) {
					it.remove();
				}
			}
			// The list is saved even when nothing matched.
			saveClients();
		}
	}

	public void addClient(String nameAccount, OAuthClient client) {
		synchronized (clients) {
			// Clears the old entry for this name and every entry that shares the new client's uin,
			// openId or uid. A repeated login therefore replaces the earlier client instead of
			// keeping two.
			remove(nameAccount);
			remove(client);
			clients.put(nameAccount, client);
			WnsLog.i(TAG, "saveClients client=" + client.toSimpleString());
			saveClients();
		}
	}

	/**
	 * Removes by each identifier in turn, and each inner call saves the list.
	 */
	private void remove(OAuthClient client) {
		if (client == null) {
			return;
		}
		remove(String.valueOf(client.getUin()));
		remove(client.getOpenId());
		remove(client.getUid());
	}

	// 更换账号的uid，并把原uin的b2迁移到新uin下
	public void setUid(String nameAccount, UserId newUid) {
		if (newUid == null) {
			return;
		}
		synchronized (clients) {
			OAuthClient client = getClient(nameAccount);
			if (client != null) {
				long oriUin = client.getUin();
				if (oriUin == newUid.uin) {
					WnsLog.i(TAG, "same uid,nothing changed");
					return;
				}
				// The old uin's B2 ticket is read first, because after setUserId the old uin can
				// no longer be reached through the client.
				B2Ticket oriB2Ticket = TicketDB.getLocalB2Ticket(oriUin);
				WnsLog.i(TAG, "setUid nameAccount=" + nameAccount + ", uid="
						+ newUid + ", oriUin=" + oriUin + ", oriB2="
						+ oriB2Ticket);
				// Removal must happen before setUserId, since it matches on the old uin, openId
				// and uid.
				remove(client);
				client.setUserId(newUid);
				WnsLog.i(TAG, "saveClients client=" + client.toSimpleString());
				// The client is re-keyed under its new uid.
				clients.put(client.getUid(), client);
				saveClients();
				if (oriB2Ticket != null) {
					// The ticket is saved again under the new uin; nothing is done when the old
					// uin had none.
					TicketDB.saveB2Ticket(newUid.uin, oriB2Ticket, true);
				}
			}
		}
	}

	public long getUin(String nameAccount) {
		OAuthClient client = getClient(nameAccount);
		if (client != null) {
			return client.getUin();
		}
		// -1 marks an unknown account.
		return -1;
	}

	public String getUid(String nameAccount) {
		OAuthClient client = getClient(nameAccount);
		if (client != null) {
			return client.getUid();
		}
		return null;
	}

	public UserId getUserId(String nameAccount) {
		OAuthClient client = getClient(nameAccount);
		if (client != null) {
			return client.getUserId();
		}
		return null;
	}

	public int getLoginType(String nameAccount) {
		// 匿名账号
		if ("999".equals(nameAccount)) {
			return 2;
		}
		OAuthClient client = getClient(nameAccount);
		if (client != null) {
			return client.getLoginType();
		}
		// Unknown accounts fall back to type 0, the same value that auth routes to WnsAuthHelper.
		return 0;
	}

	public String getNameAccount(long uin) {
		OAuthClient client = getClient(String.valueOf(uin));
		if (client != null) {
			// Both overloads answer with the client's openId.
			return client.getOpenId();
		}
		return null;
	}

	public String getNameAccount(String uid) {
		OAuthClient client = getClient(uid);
		if (client != null) {
			return client.getOpenId();
		}
		return null;
	}

	public OAuthToken getRefreshToken(String nameAccount) {
		OAuthClient client = getClient(nameAccount);
		if (client != null) {
			return client.getRefToken();
		}
		return null;
	}

	public OAuthToken getAccessToken(String nameAccount) {
		OAuthClient client = getClient(nameAccount);
		if (client != null) {
			return client.getAccToken();
		}
		return null;
	}

	public void setAccessToken(String nameAccount, OAuthToken accessToken) {
		synchronized (clients) {
			OAuthClient client = getClient(nameAccount);
			if (client != null) {
				client.setAccToken(accessToken);
				saveClients();
			}
		}
	}

	public boolean isRefTokenAvailable(String nameAccount) {
		OAuthToken refresh = getRefreshToken(nameAccount);
		if (refresh != null) {
			long realTtl = 0;
			// Only types 1 and 3 have a lifetime read from settings; any other type leaves realTtl
			// at 0.
			switch (getInstance().getLoginType(nameAccount)) {
			case 1:
				realTtl = ConfigManager.getInstance().getSetting()
						.getLong("StateExpireTimeWechat", 0);
				break;
			case 3:
				realTtl = ConfigManager.getInstance().getSetting()
						.getLong("StateExpireTimeQQ", 0);
				break;
			}
			// A positive lifetime overrides the token's own expiry, and zero falls back to it. A
			// negative value reaches neither branch, so the token counts as unavailable; for
			// example, StateExpireTimeQQ = -1 makes every type 3 token unavailable.
			if (realTtl > 0) {
				if (!refresh.isExpired(realTtl)) {
					WnsLog.i(TAG, "token valid with server realTtl=" + realTtl);
					return true;
				}
			} else if (realTtl == 0) {
				if (!refresh.isExpired()) {
					return true;
				}
			}
			WnsLog.w(TAG, "token expired time=" + realTtl);
		}
		return false;
	}

	public AccountInfo getAccountInfo(String nameAccount, int loginType) {
		if (nameAccount == null) {
			return null;
		}
		OAuthClient client = getClient(nameAccount);
		return client2Account(client);
	}

	public AccountInfo getAccountInfo(String nameAccount) {
		OAuthClient client = getClient(nameAccount);
		return client2Account(client);
	}

	private AccountInfo client2Account(OAuthClient client) {
		// The login time is stamped with the current time on every conversion, not read from the
		// stored client.
		AccountInfo ret = new AccountInfo();
		if (client != null) {
			// The name account is also filled from the openId.
			ret.setNameAccount(client.getOpenId());
			ret.setOpenId(client.getOpenId());
			ret.setUin(client.getUin());
			ret.setUserId(client.getUserId());
			ret.setLoginTime(System.currentTimeMillis());
			ret.setLocalLoginType(client.loginType);
			ret.setRegister(client.isRegister);
			UserInfoObj userInfo = client.userInfo;
			if (userInfo != null) {
				ret.setNickName(userInfo.getNickName());
				ret.setCity(userInfo.getCity());
				ret.setClosed(userInfo.isClosed());
				ret.setCountry(userInfo.getCountry());
				String gender = userInfo.getGender();
				// "男" maps to 1, "女" to 0, and any other value or null to -1.
				if (gender != null) {
					if (gender.equals("男")) {
						ret.setGender(1);
					} else if (gender.equals("女")) {
						ret.setGender(0);
					} else {
						ret.setGender(-1);
					}
				} else {
					ret.setGender(-1);
				}
				ret.setLogo(userInfo.getLogo());
				ret.setProvince(userInfo.getProvince());
			}
			return ret;
		}
		// A null client gives null, not an empty AccountInfo.
		return null;
	}

	public UserInfoObj getUserInfo(String nameAccount) {
		OAuthClient client = getClient(nameAccount);
		return client == null ? null : client.userInfo;
	}

	/**
	 * @param nameAccount
	 *            uin, openid or uid
	 */
	private OAuthClient getClient(String nameAccount) {
		if (nameAccount == null) {
			return null;
		}
		synchronized (clients) {
			// An exact key hit is returned at once. Otherwise the entries are scanned for a
			// matching openId, uin string or uid.
			OAuthClient client = clients.get(nameAccount);
			if (client == null) {
				Iterator<Map.Entry<String, OAuthClient>> iter = clients
						.entrySet().iterator();
				while (iter.hasNext()) {
					Map.Entry<String, OAuthClient> entry = iter.next();
					if (entry.getValue().getOpenId().equals(nameAccount)
							|| nameAccount.equals(String.valueOf(entry
									.getValue().getUin()))
							|| nameAccount.equals(entry.getValue().getUid())) {
						client = entry.getValue();
						break;
					}
				}
				if (client != null) {
					// The match is cached under the queried name so that later lookups hit
					// directly. The cache entry is not saved, and it is the reason remove scans
					// all entries.
					clients.put(nameAccount, client);
				}
			}

			return client;
		}
	}
}
