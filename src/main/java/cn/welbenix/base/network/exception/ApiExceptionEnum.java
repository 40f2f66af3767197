/*
 * Fixed table of error codes with user-facing messages: a positive server code for insufficient
 * balance, and negative codes -1 to -9 for local failures such as timeouts, unreachable hosts and
 * parse errors, which ApiException turns into exceptions.
 */
package cn.welbenix.base.network.exception;

/**
 * 描述 异常类型：错误码和提示语
 */
public enum ApiExceptionEnum {

    /**
     * 用户余额不足
     */
    ERROR_BALANCE_NOT_ENOUGH(14011, "余额不足"),
    API_EXCEPTION_DEFAULT(-1, "未知错误"),
    /**
     * Has the same message as API_IO_EXCEPTION, so only the code tells the two apart.
     */
    API_HTTP_EXCEPTION(-2, "网络异常，请稍后重试"),
    API_TIME_OUT_EXCEPTION(-3, "网络连接超时，请稍后重试"),
    API_CONNECT_EXCEPTION(-4, "网络连接失败，请检查网络"),
    API_UNKNOWN_HOST_EXCEPTION(-5, "网络不可用，请检查网络"),
    API_UNKNOWN_SERVICE_EXCEPTION(-6, "未知服务异常"),
    API_IO_EXCEPTION(-7, "网络异常，请稍后重试"),
    API_NETWORK_ON_MAIN_THREAD_EXCEPTION(-8, "网络请求不能在主线程中进行"),
    API_PARSE_EXCEPTION(-9, "数据解析异常");

    private final int errorCode;
    private final String errorMsg;

    ApiExceptionEnum(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
