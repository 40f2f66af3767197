/*
 * Holds two mutable static boolean flags shared across the process; both start false.
 */
package cn.welbenix.base.bgsdf;

public class Global {
    /**
     * 是否需要验证动态权限
     */
    public static boolean authRuntimePermissions;

    /** BQSDF 初始化成功之前,设置为false,不做校验 */
    public static boolean isInitBqsDF = false;
}
