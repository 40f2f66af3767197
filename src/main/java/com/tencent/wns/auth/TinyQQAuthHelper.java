/*
 * Authenticates an account from an open id and a refresh token. After checking the arguments and
 * the network, it registers a ConcreteOAuthClient for the open id with AuthManager and then
 * requests a B2 ticket. The request goes out at once, or, when buildSecretChannel returns true,
 * only after the secret-channel listener has stored a backup ticket. The ticket is saved in
 * TicketDB by uin and login type, and the outcome goes to the remote callback. Failures found
 * before the request are reported synchronously and make auth return -1, while 0 only means the
 * request was issued.
 */
package com.tencent.wns.auth;

import android.os.RemoteException;

import com.tencent.base.os.info.NetworkDash;
import com.tencent.wns.account.TicketDB;
import com.tencent.wns.data.B2Ticket;
import com.tencent.wns.data.UserId;
import com.tencent.wns.data.protocol.OnDataSendListener;
import com.tencent.wns.debug.WnsLog;
import com.tencent.wns.ipc.IRemoteCallback;
import com.tencent.wns.ipc.RemoteData;
import com.tencent.wns.oauth.ConcreteOAuthClient;
import com.tencent.wns.oauth.OAuthToken;

public class TinyQQAuthHelper extends OAuthHelper {
    public static final String TAG = "TinyQQAuthHelper";
    private static final AuthHelper instance = new TinyQQAuthHelper();

    public static AuthHelper getInstance() {
        return instance;
    }

    //默认30天
    long REFRESH_TOKEN_TTL = 30L * 24 * 60 * 60 * 1000;

    @Override
    public int auth(RemoteData.AuthArgs authArgs, final IRemoteCallback callback) throws RemoteException {

        // An empty string counts as missing for both the token and the open id.
        if (null == authArgs ||
                null == authArgs.getToken() ||
                authArgs.getToken().length() < 1 ||
                authArgs.getOpenId() == null ||
                authArgs.getOpenId().length() < 1
        ) {
            onFailed(callback, 0, 522, "");
            return -1;
        }
        if (!NetworkDash.isAvailable()) {
            onFailed(callback, 0, 519, "");
            return -1;
        }

        final String openId = authArgs.getOpenId();
        final int loginType = authArgs.getLoginType();
        ConcreteOAuthClient oauthClient = new ConcreteOAuthClient();
        oauthClient.setOpenId(openId);
        oauthClient.setLoginType(loginType);
        // The open id must be a decimal number; a non-numeric id is reported to the callback
        // as invalid arguments.
        final long userId;
        try {
            userId = Long.valueOf(openId);
        } catch (NumberFormatException e) {
            onFailed(callback, 0, 522, "");
            return -1;
        }
        oauthClient.setUserId(new UserId(openId, userId));
        final String refToken = authArgs.getToken();
        oauthClient.setRefToken(new OAuthToken(refToken, REFRESH_TOKEN_TTL));
        // The client is registered only after the open id has parsed, so a rejected id leaves no
        // client in AuthManager.
        AuthManager.getInstance().addClient(openId, oauthClient);

        final OnDataSendListener listener = new OnDataSendListener() {
            @Override
            public void onDataSendSuccess(long uin, int seq, Object data, boolean isJsonData) {
                // Any exception here, including a failed cast of data to B2Ticket, is caught and
                // reported with code 601 instead of success.
                try {
                    TicketDB.saveB2Ticket(uin, (B2Ticket) data, loginType);
                    // seq is passed both as the sequence and as the last argument, and no business
                    // buffer is returned.
                    onSucc(callback, uin, seq, null, seq);
                } catch (Exception e) {
                    WnsLog.e(TAG, "auth failed", e);
                    onFailed(callback, uin, 601, "");
                }
            }

            @Override
            public void onDataSendFailed(long uin, int reason, String errMsg) {
                onFailed(callback, uin, reason, errMsg);
            }

            @Override
            public void onDataSendProgress(long uin, boolean isJsonData, byte[] data) {
            }
        };

        OnDataSendListener secretListener = new OnDataSendListener() {
            @Override
            public void onDataSendSuccess(long uin, int seq, Object data, boolean isJsonData) {
                B2Ticket backupTicket = (B2Ticket) data;
                TicketDB.saveB2Ticket(uin, backupTicket, true);

                // The B2 request starts only after the backup ticket has been stored, so on this
                // path the ticket request is chained behind the secret channel.
                getB2(userId, listener);
            }

            @Override
            public void onDataSendFailed(long uin, int reason, String errMsg) {
                onFailed(callback, uin, reason, errMsg);
            }

            @Override
            public void onDataSendProgress(long uin, boolean isJsonData, byte[] data) {
            }
        };

        // A false result sends the B2 request immediately with the same listener; a true result
        // leaves that request to secretListener's success handler.
        if (!buildSecretChannel(openId, userId, secretListener)) {
            getB2(userId, listener);
        }

        return 0;
    }
}
