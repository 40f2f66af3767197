package com.tencent.wns.wtlogin;

import com.tencent.wns.data.A2Ticket;
import com.tencent.wns.data.AccountInfo;

/**
 * The end of a login: the account, its signatures, and the picture of a verify code the user must
 * type when one is asked.
 */
public class WtLoginResult extends WtBaseResult {

    private AccountInfo accountInfo;
    private A2Ticket a2Ticket;
    private byte[] verifyCodeImage;

    public AccountInfo getAccountInfo() {
        return accountInfo;
    }

    public void setAccountInfo(AccountInfo accountInfo) {
        this.accountInfo = accountInfo;
    }

    public A2Ticket getA2Ticket() {
        return a2Ticket;
    }

    public void setA2Ticket(A2Ticket a2Ticket) {
        this.a2Ticket = a2Ticket;
    }

    public byte[] getVerifyCodeImage() {
        return verifyCodeImage;
    }

    public void setVerifyCodeImage(byte[] verifyCodeImage) {
        this.verifyCodeImage = verifyCodeImage;
    }
}
