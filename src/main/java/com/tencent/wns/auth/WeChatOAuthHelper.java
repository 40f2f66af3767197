/*
 * Authenticates with a one-time code, which serves as both the open id and the AuthManager key,
 * with a numeric user id derived from it by generateCodeId. A unique-id request is sent either
 * directly or after buildSecretChannel's listener saves a backup ticket, and both paths pass the
 * same business buffer and login type. The response carries a ConcreteOAuthClient whose extras
 * supply the B2 ticket and the business reply. These are saved to TicketDB and returned through
 * the remote callback, and failures before the request make auth return -1.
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

public class WeChatOAuthHelper extends OAuthHelper {
    public static final String TAG = "WeChatOAuthHelper";
    private static final AuthHelper instance = new WeChatOAuthHelper();

    public static AuthHelper getInstance() {
        return instance;
    }

    @Override
    public int auth(RemoteData.AuthArgs authArgs, final IRemoteCallback callback) throws RemoteException {

        if (null == authArgs ||
                null == authArgs.getCode() ||
                authArgs.getCode().length() < 1) {
            onFailed(callback, 0, 522, "");
            return -1;
        }
        if (!NetworkDash.isAvailable()) {
            onFailed(callback, 0, 519, "");
            return -1;
        }

        final String code = authArgs.getCode();
        final int loginType = authArgs.getLoginType();
        ConcreteOAuthClient oauthClient = new ConcreteOAuthClient();
        oauthClient.setOpenId(code);
        oauthClient.setLoginType(loginType);
        // Computed once and captured by both listeners, so the channel and the unique-id request
        // use the same id for this code.
        final long userId = generateCodeId(code);
        oauthClient.setUserId(new UserId(code, userId));
        AuthManager.getInstance().addClient(code, oauthClient);

        final OnDataSendListener listener = new OnDataSendListener() {
            @Override
            public void onDataSendSuccess(long uin, int seq, Object data, boolean isJsonData) {
                try {
                    // data must be a ConcreteOAuthClient holding the extras b2ticket,
                    // extraBusiBuff and extraBusiCode; a different type or a missing ticket throws
                    // and is reported as 601 by the catch below.
                    ConcreteOAuthClient oauthClient = (ConcreteOAuthClient) data;
                    WnsLog.v(TAG, "b2ticket=" + ((B2Ticket) oauthClient.getExtra("b2ticket")).getB2());
                    // The ticket is stored first under the uin from the response and then again
                    // under the account id chosen below.
                    TicketDB.saveB2Ticket(uin, (B2Ticket) oauthClient.getExtra("b2ticket"), loginType);
                    // A registered client keeps its own uin; otherwise its uid is derived from its
                    // open id with generateCodeId, and the ticket is saved under that number.
                    if (oauthClient.isRegister) {
                        TicketDB.saveB2Ticket(oauthClient.getUin(), (B2Ticket) oauthClient.getExtra("b2ticket"), loginType);
                    } else {
                        oauthClient.setUid(String.valueOf(generateCodeId(oauthClient.openId)));
                        TicketDB.saveB2Ticket(Long.valueOf(oauthClient.getUid()), (B2Ticket) oauthClient.getExtra("b2ticket"), loginType);
                    }

                    // The uin is overwritten with the parsed uid, so a non-numeric uid throws
                    // NumberFormatException and ends in the 601 failure.
                    oauthClient.setUin(Long.valueOf(oauthClient.getUid()));
                    oauthClient.setLoginType(loginType);

                    // The updated client is registered under its own open id, which may differ
                    // from the code used as the key at the start.
                    AuthManager.getInstance().addClient(oauthClient.openId, oauthClient);
                    // extraBusiCode is converted through toString and Integer.valueOf, so a null
                    // or non-integer value also ends in the 601 failure.
                    onSucc(callback, oauthClient.getUin(), seq, oauthClient.getExtra("extraBusiBuff"), Integer.valueOf(oauthClient.getExtra("extraBusiCode").toString()));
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

        // The buffer is read once here, so the direct and the chained getUniqueId calls send the
        // same buffer.
        final byte[] buff = authArgs.getBusiBuff();
        OnDataSendListener secretListener = new OnDataSendListener() {
            @Override
            public void onDataSendSuccess(long uin, int seq, Object data, boolean isJsonData) {
                B2Ticket backupTicket = (B2Ticket) data;
                TicketDB.saveB2Ticket(uin, backupTicket, true);

                getUniqueId(0, code, userId, listener, loginType, buff);
            }

            @Override
            public void onDataSendFailed(long uin, int reason, String errMsg) {
                onFailed(callback, uin, reason, errMsg);
            }

            @Override
            public void onDataSendProgress(long uin, boolean isJsonData, byte[] data) {

            }
        };

        if (!buildSecretChannel(code, userId, secretListener)) {
            getUniqueId(0, code, userId, listener, loginType, buff);
        }

        return 0;
    }
}
