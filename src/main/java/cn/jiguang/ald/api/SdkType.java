package cn.jiguang.ald.api;

/**
 * The SDKs that share this core; their names key the SDK versions and tags that the core reports.
 */
public enum SdkType {
    JPUSH,
    JANALYTICS,
    JSHARE
}
