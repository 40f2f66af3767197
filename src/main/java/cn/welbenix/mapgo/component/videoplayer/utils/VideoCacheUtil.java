package cn.welbenix.mapgo.component.videoplayer.utils;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;

/**
 * The one local caching proxy of online videos: a video played through its proxy address is
 * cached while it plays.
 */
public class VideoCacheUtil {

    private static HttpProxyCacheServer server;

    public static synchronized HttpProxyCacheServer getInstance(Context context) {
        if (server == null) {
            server = new HttpProxyCacheServer(context.getApplicationContext());
        }
        return server;
    }
}
