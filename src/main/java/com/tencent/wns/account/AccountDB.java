/*
 * Resolves account names to uins and reads and writes account info and tickets through one lazily
 * built storage, all through static methods. toUin tries a direct numeric parse, then a name
 * cache, then a storage lookup. getAccountList copies the stored list into the uin-keyed account
 * cache once, and later saves and clears update that cache and storage together. Ticket calls go
 * straight to storage.
 */
package com.tencent.wns.account;

import com.tencent.base.Global;
import com.tencent.base.util.StrUtils;
import com.tencent.wns.account.storage.AbsStorage;
import com.tencent.wns.account.storage.DBStorage;
import com.tencent.wns.data.A2Ticket;
import com.tencent.wns.data.AccountInfo;
import com.tencent.wns.data.B2Ticket;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AccountDB {

    /**
     * Built on the first getStorage call; volatile so the double-checked lock below hands out a
     * fully constructed instance.
     */
    private static volatile AbsStorage storage;
    /**
     * Set only after a non-null stored list has been copied into accCache, so a null result makes
     * the next call read storage again.
     */
    private static volatile boolean accListLoaded;
    /**
     * Holds only names resolved through storage; names parsed as numbers never enter it, and
     * nothing here removes entries.
     */
    private static final Map<String, Long> uinCacheMap = Collections.synchronizedMap(new HashMap<String, Long>());
    private static final Map<Long, AccountInfo> accCache = Collections.synchronizedMap(new HashMap<Long, AccountInfo>());

    public static AbsStorage getStorage() {
        if (storage == null) {
            synchronized (AccountDB.class) {
                if (storage == null) {
                    storage = new DBStorage(Global.getContext());
                }
            }
        }

        return storage;
    }

    /**
     * Returns 0 for empty names and for names with no stored info. Example: "12345" parses
     * straight to 12345, while an 11-character name skips the parse and goes to the cache, then
     * storage.
     */
    public static long toUin(String name) {
        if (StrUtils.isTextEmpty(name)) {
            return 0;
        } else if ("999".equals(name)) {
            return 999;
        } else {
            // 长度小于11的名称先尝试直接按数字uin解析
            if (name.length() < 11) {
                try {
                    return Long.parseLong(name);
                } catch (NumberFormatException e) {
                }
            }
            Long value = uinCacheMap.get(name);
            if (value != null) {
                return value.longValue();
            } else {
                AccountInfo info = getAccountInfoFromStorage(name);
                if (info == null) {
                    return 0;
                }
                long uin = info.getUin();
                // Only successful lookups are cached, so an unknown name reaches storage on every
                // call.
                uinCacheMap.put(name, uin);
                return uin;
            }
        }
    }

    public static AccountInfo lastLoginAccount() {
        List<AccountInfo> list = getAccountList();
        if (list == null || list.size() == 0) {
            return null;
        } else if (list.size() == 1) {
            return list.get(0);
        } else {
            // Sorts in place by AccountInfo's natural order and returns the last element; on the
            // first load this reorders the list storage returned.
            Collections.sort(list);
            return list.get(list.size() - 1);
        }
    }

    public static List<AccountInfo> getAccountList() {
        // Storage is read until the stored account list has been loaded once. After that, the list
        // comes from the cache alone.
        if (!accListLoaded) {
            List<AccountInfo> list = getStorage().getUserInfoList();
            if (list != null) {
                for (AccountInfo a : list) {
                    accCache.put(a.getUin(), a);
                }
                accListLoaded = true;
            }
            // The first successful call hands back the storage list itself; later calls return a
            // fresh copy of the cache values.
            return list;
        } else {
            return new ArrayList<AccountInfo>(accCache.values());
        }
    }

    public static AccountInfo getAccountInfo(String name) {
        // A cache miss falls back to storage without filling accCache.
        return accCache.containsKey(toUin(name)) ? accCache.get(toUin(name)) : getAccountInfoFromStorage(name);
    }

    public static AccountInfo getAccountInfoFromStorage(String name) {
        return getStorage().getUserInfo(name);
    }

    public static HashMap<AccountInfo, A2Ticket> getCachedA2TicketList() {
        HashMap<String, A2Ticket> map = getStorage().getA2TicketList();
        HashMap<AccountInfo, A2Ticket> realMap = new HashMap<AccountInfo, A2Ticket>();
        // Each A2 entry gets a new AccountInfo with only name and uin set; the uin is 0 when toUin
        // cannot resolve the name.
        for (Map.Entry<String, A2Ticket> entry : map.entrySet()) {
            AccountInfo accountInfo = new AccountInfo();
            accountInfo.setNameAccount(entry.getKey());
            accountInfo.setUin(toUin(entry.getKey()));

            realMap.put(accountInfo, entry.getValue());
        }

        return realMap;
    }

    public static void saveAccountInfo(String name, AccountInfo p) {
        if (p != null) {
            // The cache is updated before the storage write, so readers see the new info at once.
            accCache.put(p.getUin(), p);
            getStorage().updateUserInfo(p);
        } else {
            // A null info is treated as a delete of that name.
            clearAccountInfo(name);
        }
    }

    public static void clearAccountInfo(String name) {
        // The cache entry is removed by resolved uin, the stored one by name.
        accCache.remove(toUin(name));
        getStorage().deleteUserInfo(name);
    }

    public static void cacheA2Ticket(String name, A2Ticket ticket) {
        getStorage().updateA2Ticket(name, ticket);
    }

    public static A2Ticket getCachedA2Ticket(String name) {
        return getStorage().getA2Ticket(name);
    }

    /**
     * @param uin      用户QQ号码
     * @param clientId 免登陆渠道号
     * @return B2票据
     */
    public static B2Ticket getCachedB2Ticket(long uin, int clientId) {
        return getStorage().getB2Ticket(String.valueOf(uin), clientId);
    }

    /**
     * @param uin 用户QQ号码
     * @return B2票据
     */
    public static B2Ticket getCachedB2Ticket(long uin) {
        return getCachedB2Ticket(uin, 0);
    }

    public static B2Ticket getCachedB2Ticket(String name) {
        // Long.valueOf throws NumberFormatException for a non-numeric name.
        return getCachedB2Ticket(Long.valueOf(name), 0);
    }

    public static synchronized void deleteLocalTicket(String name) {
        deleteLocalTicket(name, 0);
    }

    /**
     * Synchronized on AccountDB.class, the same lock getStorage uses to build storage.
     */
    public static synchronized void deleteLocalTicket(String name, int clientId) {
        getStorage().deleteA2Ticket(name);
        clearAccountInfo(name);
    }

    @Deprecated
    public static void cacheB2Ticket(long uin, B2Ticket ticket) {
    }
}
