/*
 * Unchecked exception that carries an int code with its message, built directly or from an
 * ApiExceptionEnum entry, so server errors and local failures share one type.
 */
package cn.welbenix.base.network.exception;

/**
 * 描述 接口异常：服务器返回的错误码和描述，或系统异常的类型
 */
public class ApiException extends RuntimeException {

    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public ApiException(ApiExceptionEnum exceptionEnum) {
        this(exceptionEnum.getErrorCode(), exceptionEnum.getErrorMsg());
    }

    public int getCode() {
        return code;
    }
}
