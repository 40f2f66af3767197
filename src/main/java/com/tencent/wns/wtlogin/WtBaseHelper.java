package com.tencent.wns.wtlogin;

import android.content.Context;
import android.content.Intent;

import com.tencent.wns.debug.WnsLog;

import oicq.wlogin_sdk.request.WFastLoginInfo;
import oicq.wlogin_sdk.request.WUserSigInfo;
import oicq.wlogin_sdk.request.WtloginHelper;
import oicq.wlogin_sdk.sharemem.WloginSimpleInfo;

/**
 * The QQ sign-in steps of WNS over the sign-in SDK. Signing in needs Tencent's login server, which
 * this build cannot reach: every step that asks the server answers NO_LOGIN_SERVER at once, no
 * signature is kept on the device, and the results reach the HelperCallback as the SDK's would.
 */
public class WtBaseHelper extends WtloginHelper {

    private static final String TAG = "WtBaseHelper";

    /** The result of a step that needs the login server (as for a network that cannot be used). */
    public static final int NO_LOGIN_SERVER = 519;

    /** Where the sign-in SDK's results go. */
    public interface HelperCallback {
        void onLoginResult(String nameAccount, long appId, long subAppId, WUserSigInfo userSigInfo,
                           WFastLoginInfo fastLoginInfo, byte[] verifyCode, int errorCode, boolean isSuccess,
                           String hint);

        void onRegisterResult(int action, int reason, int errCode, String errorStr, int time, int second, long uin,
                              byte[] tlv400, String mobile, String url, byte[] picData);

        void onStatePassResult(int cmd, String account, byte[] errorStr, byte[] extra, long time, int errorCode,
                               byte[][] data);

        void onLoginError(int errorCode);

        void onRegError(int error);
    }

    private final HelperCallback callback;
    private WtBaseHelper listener;
    private String testHost;

    public WtBaseHelper(Context context, HelperCallback callback) {
        super(context);
        this.callback = callback;
    }

    public void SetListener(WtBaseHelper listener) {
        this.listener = listener;
    }

    public void SetTestHost(int on, String host) {
        testHost = on == 0 ? null : host;
    }

    private int noServer(String step) {
        WnsLog.w(TAG, step + ": no login server" + (testHost == null ? "" : " (test host " + testHost + ")"));
        return NO_LOGIN_SERVER;
    }

    public int login(String nameAccount, long srcAppId, long subAppId, long appId) {
        return noServer("login " + nameAccount);
    }

    public int login(long appId, long subAppId, Intent quickLoginData) {
        return noServer("quick login");
    }

    public int login(String nameAccount, byte[] verifyCode) {
        return noServer("verify code of " + nameAccount);
    }

    public int refresh(String nameAccount) {
        return noServer("refresh verify code of " + nameAccount);
    }

    public int open(String nameAccount, long srcAppId, long subAppId) {
        return noServer("open " + nameAccount);
    }

    /** Signs in with the QQ app's signatures; ends the login task with the server's absence. */
    public void sync(String nameAccount, long appId, long subAppId, byte[] a2, byte[] d2, byte[] a2Key) {
        onLoginResult(nameAccount, appId, subAppId, null, null, noServer("sync " + nameAccount), false, null);
    }

    /** The signatures kept on the device for the account: none. */
    public WUserSigInfo GetLocalSig(String nameAccount, long appId) {
        return new WUserSigInfo();
    }

    public boolean GetBasicUserInfo(String nameAccount, WloginSimpleInfo info) {
        return false;
    }

    public byte[] GetPictureData(String nameAccount) {
        return null;
    }

    public byte[] GetPicturePrompt(String nameAccount) {
        return null;
    }

    public static String getImagePrompt(String nameAccount, byte[] prompt) {
        return prompt == null ? null : new String(prompt);
    }

    /** The account a quick login through the QQ app returned, from its result intent. */
    public String getUserAccountFromQuickLoginResultData(Intent data) {
        return data == null ? null : data.getStringExtra("account");
    }

    public void onLoginResult(String nameAccount, long appId, long subAppId, WUserSigInfo userSigInfo,
                              byte[] verifyCode, int errorCode, boolean isSuccess, String hint) {
        callback.onLoginResult(nameAccount, appId, subAppId, userSigInfo, null, verifyCode, errorCode, isSuccess,
                hint);
    }

    public int submitMobile(String mobile, String appName, long appId, String appVersion, int country,
                            int language, int sigPicType) {
        return noServer("register mobile");
    }

    public int queryAccount(String nameAccount, int type, long appId) {
        return noServer("query account");
    }

    public int submitCheckMsg(String checkMsg) {
        return noServer("check message");
    }

    public int submitPassword(String checkMsg, String cgiMsg, String password, int type) {
        return noServer("password");
    }

    public int queryUploadMsgStatus() {
        return noServer("upload message status");
    }

    public int resendDownloadMsg() {
        return noServer("resend message");
    }
}
