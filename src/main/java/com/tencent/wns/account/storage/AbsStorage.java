/*
 * Declares the storage operations as abstract methods for a subclass to implement. B2 tickets are
 * keyed by account and login type, account info and A2 tickets by account alone, and push data by
 * uin, with deletion by time.
 */
package com.tencent.wns.account.storage;

import com.tencent.wns.data.A2Ticket;
import com.tencent.wns.data.AccountInfo;
import com.tencent.wns.data.B2Ticket;
import com.tencent.wns.data.PushData;

import java.util.HashMap;
import java.util.List;

/**
 * Where the SDK keeps its accounts, tickets and cached pushes.
 */
public abstract class AbsStorage {

    public abstract void destroy();

    /**
     * Because the login type is part of the key, one account can hold a separate B2 ticket for
     * each login type.
     */
    public abstract boolean updateB2Ticket(String account, B2Ticket b2Ticket, int loginType);

    public abstract B2Ticket getB2Ticket(String account, int loginType);

    public abstract boolean deleteB2Ticket(String account, int loginType);

    public abstract AccountInfo getUserInfo(String account);

    public abstract boolean updateUserInfo(AccountInfo accountInfo);

    public abstract boolean deleteUserInfo(String account);

    public abstract List<AccountInfo> getUserInfoList();

    public abstract boolean updateA2Ticket(String account, A2Ticket a2Ticket);

    public abstract A2Ticket getA2Ticket(String account);

    public abstract boolean deleteA2Ticket(String account);

    public abstract HashMap<String, A2Ticket> getA2TicketList();

    public abstract boolean dropTable(String tableName);

    public abstract long addPushData(long uin, PushData pushData, byte src);

    public abstract int delOldPushDataByTime(long uin, long time);

    public abstract PushData[] getAllPushData(long uin);

    public abstract PushData[] getPushDataByTime(long uin, long startTime);

    public abstract int delExpiredPush(long uin, long expiredTime);
}
