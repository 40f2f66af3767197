package cn.welbenix.base.api;

/**
 * 接口配置：BaseApplication 从 BuildConfig 读入的服务器地址
 */
public class ApiConfig {

    public static String serverUrl;
}
