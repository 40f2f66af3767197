package cn.jiguang.ald.api;

/**
 * The renamed core's entry point as the app uses it: the app key. This build and the original
 * JCore (cn.jiguang.api) read the same manifest key, so it answers with that one.
 */
public class JCoreInterface {
    public static String getAppKey() {
        return cn.jiguang.api.JCoreInterface.getAppKey();
    }
}
