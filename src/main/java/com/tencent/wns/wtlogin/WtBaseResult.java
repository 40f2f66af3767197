/*
 * Holds the code, message and step that end a sign-in task; the step can only be set, and toString
 * shows all three.
 */
package com.tencent.wns.wtlogin;

/**
 * The end of a sign-in task: its result code, message and step.
 */
public class WtBaseResult {

    private int errCode;
    private String errMsg;
    private int action;

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setAction(int action) {
        this.action = action;
    }

    @Override
    public String toString() {
        // Uses the runtime class name, so subclasses such as WtLoginResult print their own name.
        return getClass().getSimpleName() + "[code=" + errCode + ", action=" + action + ", msg=" + errMsg + "]";
    }
}
