package cn.welbenix.mapgo.constants;

/**
 * Error codes of the app's server that pages treat apart from a plain failure.
 */
public enum CustomApiError {

    /**
     * The account exists but its profile (nickname, sex, birthday, avatar) was never completed.
     */
    ERROR_NO_SUPPLY_DATA(1002, "用户资料未完善");

    private final int code;
    private final String msg;

    CustomApiError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
