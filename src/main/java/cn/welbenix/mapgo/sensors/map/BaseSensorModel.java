/*
 * Plain holder of four sign-up event values, each set and read through its own accessor; success
 * starts false and the strings start null.
 */
package cn.welbenix.mapgo.sensors.map;

/**
 * Holder for the sign-up event properties: the phone, whether it succeeded, why not, and how.
 */
public class BaseSensorModel {
    private String phoneNumber;
    private boolean success;
    private String failReason;
    /**
     * The field keeps its lower-case m in both accessors, so callers must use getSignUpmethod and
     * setSignUpmethod.
     */
    private String signUpmethod;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getFailReason() {
        return failReason;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    public String getSignUpmethod() {
        return signUpmethod;
    }

    public void setSignUpmethod(String signUpmethod) {
        this.signUpmethod = signUpmethod;
    }
}
