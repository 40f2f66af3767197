package com.tencent.wns.session;

/**
 * A received stream that breaks the protocol, with the WNS code of the fault.
 */
public class WnsSocketExecption extends Exception {

    public final int errCode;

    public WnsSocketExecption(String message, int errCode) {
        super(message);
        this.errCode = errCode;
    }
}
