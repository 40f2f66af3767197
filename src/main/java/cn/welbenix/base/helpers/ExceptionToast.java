/*
 * Constant prompt text for index-out-of-bounds errors, asking to retry the request.
 */
package cn.welbenix.base.helpers;

/**
 * 提示语配置
 */

public class ExceptionToast {
    public static final String IndexOutOfBounds_Exception = "IndexOutOfBounds_exception,请重新请求！";
}
