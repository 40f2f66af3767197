package cn.jiguang.ald.core;

/**
 * The tag that marks this build's reports (null: none).
 */
public final class SdkInfo {
    public static String reportTag;
}
