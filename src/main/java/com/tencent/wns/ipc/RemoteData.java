/*
 * Wraps one Bundle per call object and reads or writes its values under fixed string keys.
 * Argument classes mostly expose getters and result classes setters, and toBundle hands out the
 * Bundle itself for the process boundary. Both sides must use the same keys, because a missing key
 * simply reads as the Bundle's default.
 */
package com.tencent.wns.ipc;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.wns.data.A2Ticket;
import com.tencent.wns.data.AccountInfo;
import com.tencent.wns.data.UserInfoObj;

import java.util.ArrayList;

/**
 * Arguments and results of the calls between the app and the WNS service, each kept in the Bundle
 * that crosses the process boundary.
 */
public abstract class RemoteData {

    /**
     * Created with the object and never replaced, so every getter and setter of each subclass
     * works on this one Bundle.
     */
    protected final Bundle data = new Bundle();

    /**
     * Returns the live Bundle, not a copy. Puts made on it afterwards show up through the getters,
     * and later setter calls change what was handed out.
     */
    public Bundle toBundle() {
        return data;
    }

    @Override
    public String toString() {
        // Prints the subclass name followed by the Bundle's printed contents, for example
        // AuthResult and then the Bundle text.
        return getClass().getSimpleName() + data;
    }

    /** A login: its type, the account or the third party's code, token or open id, and the sign-in SDK's step. */
    public static class AuthArgs extends RemoteData {

        public int getLoginType() {
            // getInt yields 0 when the key is absent, so an unset login type reads as 0.
            return data.getInt("loginType");
        }

        public String getNameAccount() {
            // An absent key reads as null, here and in the other String and byte[] getters.
            return data.getString("nameAccount");
        }

        public void setNameAccount(String nameAccount) {
            data.putString("nameAccount", nameAccount);
        }

        public String getCode() {
            return data.getString("code");
        }

        public String getToken() {
            return data.getString("token");
        }

        public long getExpireTime() {
            return data.getLong("expireTime");
        }

        public String getOpenId() {
            return data.getString("openId");
        }

        public byte[] getBusiBuff() {
            return data.getByteArray("busiBuff");
        }

        public ArrayList<String> getDomain() {
            // A missing key gives null rather than an empty list.
            return data.getStringArrayList("domain");
        }

        public void setDomain(ArrayList<String> domain) {
            data.putStringArrayList("domain", domain);
        }

        public Intent getAuthData() {
            // getParcelable is generic, so a Parcelable of another type stored under this key
            // fails with ClassCastException when it is returned as an Intent.
            return data.getParcelable("authData");
        }

        public int getAction() {
            return data.getInt("action");
        }

        public byte[] getData() {
            return data.getByteArray("data");
        }

        public long getSrcAppId() {
            return data.getLong("srcAppId");
        }

        public long getAppId() {
            return data.getLong("appId");
        }

        public long getSubAppId() {
            return data.getLong("subAppId");
        }
    }

    /** The result of a login. */
    public static class AuthResult extends RemoteData {

        public void setResultCode(int code) {
            data.putInt("resultCode", code);
        }

        public void setErrorMessage(String message) {
            data.putString("errorMessage", message);
        }

        public void setBizBuffer(byte[] buffer) {
            data.putByteArray("bizBuffer", buffer);
        }

        public void setAccountInfo(AccountInfo info) {
            data.putSerializable("accountInfo", info);
        }

        public void setTicket(A2Ticket ticket) {
            data.putSerializable("ticket", ticket);
        }

        public void setVerifyCode(byte[] image) {
            data.putByteArray("verifyCode", image);
        }
    }

    /** The result of a third-party login, with the business's own result and the profile. */
    public static class OAuthResult extends AuthResult {

        /**
         * Kept under its own key beside resultCode, so the WNS result and the business result
         * travel separately.
         */
        public void setBizResultCode(int code) {
            data.putInt("bizResultCode", code);
        }

        public void setExtraObj(UserInfoObj userInfo) {
            data.putSerializable("extraObj", userInfo);
        }
    }

    /** A business request to pass through: account, command, body, framing, retries and time limit. */
    public static class TransferArgs extends RemoteData {

        public long getAccountUin() {
            return data.getLong("accountUin");
        }

        public byte[] getBusiData() {
            return data.getByteArray("busiData");
        }

        public String getCommand() {
            return data.getString("command");
        }

        public boolean isTlvFlag() {
            return data.getBoolean("tlvFlag");
        }

        public boolean isNeedCompress() {
            return data.getBoolean("needCompress");
        }

        public int getTimeout() {
            // Missing numeric fields read as 0, so an unset timeout, retry count or retry package
            // id is 0.
            return data.getInt("timeout");
        }

        public int getRetryFlag() {
            return data.getInt("retryFlag");
        }

        public int getRetryCount() {
            return data.getInt("retryCount");
        }

        public long getRetryPkgId() {
            return data.getLong("retryPkgId");
        }

        public byte getPriority() {
            // getByte gives 0 when the key is absent.
            return data.getByte("priority");
        }
    }

    /** The answer to a business request, or one part of it. */
    public static class TransferResult extends RemoteData {

        public void setWnsCode(int code) {
            data.putInt("wnsCode", code);
        }

        public void setBizCode(int code) {
            data.putInt("bizCode", code);
        }

        public void setBizMsg(String msg) {
            data.putString("bizMsg", msg);
        }

        public void setBizBuffer(byte[] buffer) {
            data.putByteArray("bizBuffer", buffer);
        }

        /**
         * Marks that more parts of the same answer follow. If it is never set, getBoolean on this
         * key gives false.
         */
        public void setHasNext(boolean hasNext) {
            data.putBoolean("hasNext", hasNext);
        }

        public void setTlv(boolean tlv) {
            data.putBoolean("tlv", tlv);
        }

        public void setValue(byte[] extra) {
            data.putByteArray("value", extra);
        }
    }

    /** A logout: the account, whether the server is told, and whether its tickets go too. */
    public static class LogoutArgs extends RemoteData {

        /**
         * All four values are set at construction. Only tellServer has a getter in this class; the
         * rest are reachable only through toBundle.
         */
        public LogoutArgs(long uin, String nameAccount, boolean tellServer, boolean clearTicket) {
            data.putLong("uin", uin);
            data.putString("nameAccount", nameAccount);
            data.putBoolean("tellServer", tellServer);
            data.putBoolean("clearTicket", clearTicket);
        }

        public boolean isTellServer() {
            return data.getBoolean("tellServer");
        }
    }

    /**
     * Has no fields of its own, so whatever is put into its Bundle through toBundle is all it
     * holds.
     */
    public static class RegArgs extends RemoteData {
    }

    public static class StatePassArgs extends RemoteData {
    }

    public static class LoginArgs extends RemoteData {
    }

    public static class RegGidArgs extends RemoteData {
    }

    public static class ReportLogArgs extends RemoteData {
    }
}
