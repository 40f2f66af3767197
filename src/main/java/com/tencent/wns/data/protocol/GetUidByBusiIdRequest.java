/*
 * Exchanges a code of the given type (wns.getuid) for a user ID, access and refresh tokens, and
 * optionally a B2 ticket and user profile, all bundled into a ConcreteOAuthClient for the
 * callback. The login type passed to the constructor decides which local ticket getCryptor uses
 * for the request. requestSuccess builds the client from the decoded WnsCmdGetUidByBusiIdRsp and
 * attaches the B2 ticket, the profile, the extra bytes and the downstream BizCode as extras.
 * requestFailed logs the error, notifies the callback and records a statistic.
 */
package com.tencent.wns.data.protocol;

import android.text.TextUtils;

import com.tencent.wns.access.AccessCollector;
import com.tencent.wns.account.TicketDB;
import com.tencent.wns.data.B2Ticket;
import com.tencent.wns.data.UserId;
import com.tencent.wns.data.UserInfoObj;
import com.tencent.wns.debug.WnsLog;
import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;
import com.tencent.wns.jce.QMF_SERVICE.UserInfo;
import com.tencent.wns.jce.QMF_SERVICE.WnsCmdGetUidByBusiIdReq;
import com.tencent.wns.jce.QMF_SERVICE.WnsCmdGetUidByBusiIdRsp;
import com.tencent.wns.jce.QMF_SERVICE.WnsCmdLoginRsp;
import com.tencent.wns.oauth.ConcreteOAuthClient;
import com.tencent.wns.oauth.OAuthToken;
import com.tencent.wns.util.WupTool;
import com.tencent.wns.util.crypt.Cryptor;
import com.tencent.wns.util.crypt.EmptyCryptor;
import com.tencent.wns.util.crypt.WNSCryptor;

public class GetUidByBusiIdRequest extends Request {

    private static final String TAG = "GetUidByBusiIdRequest";
    private int type;
    private String code;
    private byte []extra;

    /**
     * Values for the type field that getBusiData sends.
     */
    public static final int TYPE_OAUTH_WECHAT = 0;
    public static final int TYPE_OAUTH_QQ = 1;

    /**
     * Shorter form with no code and no extra bytes; both are sent as null.
     */
    public GetUidByBusiIdRequest(int type, long uin, int loginType) {
        this(type, null, uin, loginType,null);
    }

    public GetUidByBusiIdRequest(int type, String code, long uin, int loginType, byte []extra) {
        super(uin);
        setCommand("wns.getuid");
        this.type = type;
        this.code = code;
        this.setLoginType(loginType);
        this.extra = extra;
    }

    void requestSuccess(QmfDownstream downstream) {
        if (downstream == null) return;

        // An empty body skips the callback but still records the statistic and asks the access
        // collector to deliver and flush.
        if (downstream.BusiBuff != null && downstream.BusiBuff.length > 0) {
            WnsCmdGetUidByBusiIdRsp rsp = WupTool.decodeWup(WnsCmdGetUidByBusiIdRsp.class, downstream.BusiBuff);
            if (rsp == null) {
                WnsLog.e(TAG, "WnsCmdGetGidByBusiIdRsp null");
                requestFailed(585, com.tencent.wns.data.Error.getErrorMessage(585));
                return;
            }

            if (mCallback != null) {
                WnsLog.i(TAG, "rsp.gid=" + rsp.uid + ", rsp.openid=" + rsp.openid
                        + ", rsp.expire_time=" + rsp.expire_time
                        + ", rsp.isRegister=" + rsp.isRegister);
                // The UID string is also parsed as a long for the UserId, falling back to 0 when
                // it is empty. Both token expiries from the reply are multiplied by 1000, so 7200
                // becomes 7200000. The registered flag is true only when isRegister equals 1.
                ConcreteOAuthClient client = new ConcreteOAuthClient(rsp.getOpenid(),
                        new UserId(rsp.getUid(), !TextUtils.isEmpty(rsp.getUid()) ? Long.valueOf(rsp.getUid()) : 0L),
                        new OAuthToken(rsp.getAccesstoken(), rsp.getAccesstoken_expire() * 1000L),
                        new OAuthToken(rsp.getRefreshtoken(), rsp.getExpire_time() * 1000L),
                        rsp.getIsRegister() == 1 ? true : false);

                WnsCmdLoginRsp b2rsp = rsp.getSecret_key();
                // A reply without secret_key still succeeds with no b2ticket extra. A reply whose
                // B2 or GTKEY_B2 is null fails with 585, and no success callback follows.
                if (b2rsp != null) {
                    B2Ticket b2Ticket = new B2Ticket();
                    b2Ticket.setB2(b2rsp.getB2());
                    b2Ticket.setB2Gt(b2rsp.getGTKEY_B2());
                    b2Ticket.setUid(b2rsp.getUID());
                    // The ticket's UIN comes from the response UIN, not from the downstream Uin
                    // field that the other B2 handlers use.
                    b2Ticket.setUin(getResponseUin());

                    if (b2Ticket.getB2() != null && b2Ticket.getB2Gt() != null) {
                        client.addExtra("b2ticket", b2Ticket);
                    } else {
                        requestFailed(585, com.tencent.wns.data.Error.getErrorMessage(585));
                        return;
                    }
                }
                UserInfo userinfo = rsp.getStUserInfo();
                if (userinfo != null) {
                    UserInfoObj userInfo = new UserInfoObj();
                    userInfo.setCity(userinfo.city);
                    // isClosed maps to true only when it equals 1.
                    userInfo.setClosed(userinfo.isClosed == 1 ? true : false);
                    userInfo.setCountry(userinfo.country);
                    userInfo.setGender(userinfo.sex);
                    userInfo.setLogo(userinfo.logo);
                    userInfo.setNickName(userinfo.nickname);
                    userInfo.setProvince(userinfo.province);
                    client.userInfo = userInfo;
                }

                if (rsp.extra != null) {
                    client.addExtra("extraBusiBuff", rsp.extra);
                }
                //透传业务返回码
                client.addExtra("extraBusiCode", downstream.BizCode);

                mCallback.onDataSendSuccess(getResponseUin(), 0, client, mHasTlv);
            }
        }
        statistic(getCommand(), downstream, "protocol = " + getProtocol());
        AccessCollector.getInstance().forceDeliver();
        AccessCollector.getInstance().flush();
    }

    void requestFailed(int errCode, String errMsg) {
        WnsLog.e(TAG, String.format("[S:%d] ", getSeqNo()) + "GetUidByBusiIdRequest failed errCode = " + errCode + ", errMsg=" + errMsg);
        if (mCallback != null)
            mCallback.onDataSendFailed(getResponseUin(), errCode, errMsg);
        statistic(getCommand(), errCode, "protocol = " + getProtocol());
    }

    byte[] getBusiData() {
        WnsLog.i(TAG, "GetUidByBusiIdRequest getBusiData, type="+type);
        WnsCmdGetUidByBusiIdReq cmdGetUidByBusiIdReq = new WnsCmdGetUidByBusiIdReq(type, code, extra);
        return WupTool.encodeWup(cmdGetUidByBusiIdReq);
    }


    /**
     * Login types 0 and 4 use the local A2 ticket's session key with WNSCryptor argument 3, and
     * types 1 and 3 use the B2 ticket's GTKEY_B2 with argument 1. A ticket without its key gives
     * an EmptyCryptor. A missing A2 ticket breaks to the final return and a missing B2 ticket
     * falls through to default, so both also end in an EmptyCryptor. Each lookup also stores the
     * ticket in the inherited a2ticket or b2ticket field.
     */
    protected Cryptor getCryptor() {
        switch (getLoginType()) {
            case 0:
            case 4:
                a2ticket = TicketDB.getLocalA2Ticket(getUIN());
                if (a2ticket != null) {
                    if (a2ticket.getStKey() != null) {
                        return new WNSCryptor((byte) 3, a2ticket.getStKey());
                    } else {
                        return new EmptyCryptor();
                    }
                }
                break;
            case 1:
            case 3:
                b2ticket = TicketDB.getLocalB2Ticket(getUIN());
                if (b2ticket != null) {
                    if (b2ticket.getB2Gt() != null) {
                        return new WNSCryptor((byte) 1, b2ticket.getB2Gt());
                    } else {
                        return new EmptyCryptor();
                    }
                }
            default:
                return new EmptyCryptor();
        }
        return new EmptyCryptor();
    }
}
