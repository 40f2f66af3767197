// Stand-in for the WNS SDK's base library (com.tencent.base.os.Http), which no registry serves:
// one HTTP request (directly or through a proxy) answering the response code, or -1 when the
// request fails.
package com.tencent.base.os;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.zip.GZIPOutputStream;

public final class Http {

    public enum HttpProxyMode {
        NeverTry, Direct, ViaProxy
    }

    /** An HTTP proxy; Default is the system's (http.proxyHost / http.proxyPort). */
    public static class HttpProxy {

        public static final HttpProxy Default = new HttpProxy(null, 0);

        private final String host;
        private final int port;

        public HttpProxy(String host, int port) {
            this.host = host;
            this.port = port;
        }

        /** The proxy's host: its own, or the system's for Default (null when there is none). */
        public String getHost() {
            return host != null ? host : System.getProperty("http.proxyHost");
        }

        public int getPort() {
            return host != null ? port : Integer.getInteger("http.proxyPort", 80);
        }

        Proxy toProxy() {
            String h = getHost();
            int p = getPort();
            if (h == null || h.isEmpty()) {
                return Proxy.NO_PROXY;
            }
            return new Proxy(Proxy.Type.HTTP, new InetSocketAddress(h, p));
        }
    }

    private Http() {
    }

    public static boolean isSuccess(int code) {
        return code >= 200 && code < 300;
    }

    public static int doRequest(String url, String method, String body, boolean gzip, HttpProxy proxy) {
        return doRequest(url, method, body == null ? null : body.getBytes(Charset.forName("UTF-8")), gzip, proxy,
                15000, 15000, null);
    }

    public static int doRequest(String url, String method, byte[] body, boolean gzip, HttpProxy proxy,
                                int connectTimeout, int readTimeout, String hostName) {
        HttpURLConnection connection = null;
        try {
            URL target = new URL(url);
            connection = (HttpURLConnection) (proxy == null ? target.openConnection()
                    : target.openConnection(proxy.toProxy()));
            connection.setConnectTimeout(connectTimeout);
            connection.setReadTimeout(readTimeout);
            connection.setRequestMethod(method);
            if (hostName != null && !hostName.isEmpty()) {
                connection.setRequestProperty("Host", hostName);
            }
            boolean hasBody = body != null && body.length > 0 && !"GET".equalsIgnoreCase(method);
            if (hasBody) {
                byte[] data = body;
                if (gzip) {
                    ByteArrayOutputStream zipped = new ByteArrayOutputStream();
                    try (GZIPOutputStream out = new GZIPOutputStream(zipped)) {
                        out.write(body);
                    }
                    data = zipped.toByteArray();
                    connection.setRequestProperty("Content-Encoding", "gzip");
                }
                connection.setDoOutput(true);
                connection.setFixedLengthStreamingMode(data.length);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(data);
                }
            }
            int code = connection.getResponseCode();
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            if (in != null) {
                byte[] buffer = new byte[4096];
                while (in.read(buffer) != -1) {
                    // the answer's body is not needed
                }
                in.close();
            }
            return code;
        } catch (Exception e) {
            return -1;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
