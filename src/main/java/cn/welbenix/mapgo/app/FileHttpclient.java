package cn.welbenix.mapgo.app;

import cn.welbenix.base.network.HttpClient;

/**
 * The client of file uploads (verification photos); they go to the app's server like every other
 * request, through {@link HttpClient}.
 */
public class FileHttpclient {

    public static <T> T getApi(Class<T> service) {
        return HttpClient.getApi(service);
    }
}
