package com.tencent.wns.account;

import com.tencent.wns.account.storage.AbsStorage;
import com.tencent.wns.auth.AuthManager;
import com.tencent.wns.data.A2Ticket;
import com.tencent.wns.data.B2Ticket;
import com.tencent.wns.util.DeviceInfos;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The tickets of the accounts: B2 tickets in memory and in the account storage under the
 * account's login type, A2 tickets as the account storage keeps them.
 */
public class TicketDB {

    private static final Map<Long, B2Ticket> b2Cache = new ConcurrentHashMap<Long, B2Ticket>();

    public static AbsStorage getStorage() {
        return AccountDB.getStorage();
    }

    public static long toUin(String name) {
        return AccountDB.toUin(name);
    }

    private static int loginType(long uin) {
        return AuthManager.getInstance().getLoginType(String.valueOf(uin));
    }

    public static void saveB2Ticket(long uin, B2Ticket ticket) {
        saveB2Ticket(uin, ticket, loginType(uin));
    }

    public static void saveB2Ticket(long uin, B2Ticket ticket, int loginType) {
        if (ticket == null) {
            return;
        }
        b2Cache.put(uin, ticket);
        getStorage().updateB2Ticket(String.valueOf(uin), ticket, loginType);
    }

    /** Keeps the ticket for this run, and in storage too when persist is set. */
    public static void saveB2Ticket(long uin, B2Ticket ticket, boolean persist) {
        if (ticket == null) {
            return;
        }
        if (persist) {
            saveB2Ticket(uin, ticket);
        } else {
            b2Cache.put(uin, ticket);
        }
    }

    public static B2Ticket getLocalB2Ticket(long uin) {
        B2Ticket ticket = b2Cache.get(uin);
        if (ticket == null) {
            ticket = getStorage().getB2Ticket(String.valueOf(uin), loginType(uin));
            if (ticket != null) {
                b2Cache.put(uin, ticket);
            }
        }
        return ticket;
    }

    public static void deleteB2Ticket(long uin) {
        b2Cache.remove(uin);
        getStorage().deleteB2Ticket(String.valueOf(uin), loginType(uin));
    }

    /** Whether the account has a whole B2 ticket: the ticket and its key. */
    public static boolean checkB2Ticket(String nameAccount, long uin) {
        B2Ticket ticket = getLocalB2Ticket(uin != 0 ? uin : toUin(nameAccount));
        return ticket != null && ticket.getB2() != null && ticket.getB2Gt() != null;
    }

    public static A2Ticket getLocalA2Ticket(long uin) {
        return getLocalA2Ticket(String.valueOf(uin));
    }

    public static A2Ticket getLocalA2Ticket(String nameAccount) {
        return nameAccount == null ? null : AccountDB.getCachedA2Ticket(nameAccount);
    }

    public static boolean isVKeyAvaliable(String nameAccount) {
        A2Ticket ticket = getLocalA2Ticket(nameAccount);
        return ticket != null && ticket.getVkey() != null && ticket.getVkey().length > 0;
    }

    /** The device uid the server gave with the account's B2 ticket, else this device's id. */
    public static byte[] getDeviceUID(long uin) {
        B2Ticket ticket = getLocalB2Ticket(uin);
        if (ticket != null && ticket.getUid() != null) {
            return ticket.getUid();
        }
        String id = DeviceInfos.getInstance().getAndroidId();
        return id == null ? new byte[0] : id.getBytes();
    }
}
