// Stand-in for AndroidVideoCache (com.danikula.videocache.HttpProxyCacheServer), which no registry
// serves. Instead of a local proxy that streams while caching, it keeps whole videos in a cache
// folder: getProxyUrl answers the cached file's Uri once a video is fully cached (when allowed),
// otherwise the original URL, and starts caching that video in the background.
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpProxyCacheServer {

    private final File cacheDir;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Set<String> loading = new HashSet<>();

    public HttpProxyCacheServer(Context context) {
        File base = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        this.cacheDir = new File(base, "video-cache");
    }

    public String getProxyUrl(String url) {
        return getProxyUrl(url, true);
    }

    public String getProxyUrl(String url, boolean allowCachedFileUri) {
        if (url == null || !(url.startsWith("http://") || url.startsWith("https://"))) {
            return url;
        }
        File cached = cacheFile(url);
        if (cached.isFile()) {
            return allowCachedFileUri ? Uri.fromFile(cached).toString() : url;
        }
        // The library answers here with a URL on its local proxy that streams the video while
        // caching it; this stub hands back the original URL, so a player reads straight from the
        // network until a later call finds the whole file cached.
        startCaching(url, cached);
        return url;
    }

    private synchronized void startCaching(String url, File target) {
        if (!loading.add(url)) {
            return;
        }
        executor.execute(() -> {
            File part = new File(target.getPath() + ".download");
            try {
                if (!cacheDir.isDirectory() && !cacheDir.mkdirs()) {
                    return;
                }
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                } finally {
                    connection.disconnect();
                }
                if (!part.renameTo(target)) {
                    part.delete();
                }
            } catch (Exception e) {
                part.delete();
            } finally {
                synchronized (HttpProxyCacheServer.this) {
                    loading.remove(url);
                }
            }
        });
    }

    private File cacheFile(String url) {
        String name;
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"))) {
                sb.append(String.format("%02x", b));
            }
            name = sb.toString();
        } catch (Exception e) {
            name = Integer.toHexString(url.hashCode());
        }
        String path = Uri.parse(url).getLastPathSegment();
        int dot = path == null ? -1 : path.lastIndexOf('.');
        return new File(cacheDir, dot >= 0 ? name + path.substring(dot) : name);
    }
}
