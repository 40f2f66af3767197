/*
 * Sends one JSON request by POST to the address ReportCache builds for server 0, gzip-compressed
 * when asked, and returns the HTTP status or -1. Once a connection is opened it is disconnected in
 * every case.
 */
package cn.jiguang.ald.core.report;

import android.content.Context;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.GZIPOutputStream;

import org.json.JSONObject;

/**
 * Posts a report to the report server (ReportCache's address), signed with the registration's
 * credentials, and answers the HTTP status, or -1 when the server cannot be reached.
 */
final class ReportSender {

    static int send(Context context, JSONObject request, boolean compress) {
        String url = ReportCache.buildUrl(ReportCache.getServerUrl(0));
        // With no address there is nothing to send to, so -1 is returned without opening a
        // connection.
        if (url == null || url.length() == 0) {
            return -1;
        }
        String body = request.toString();
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            String sign = ReportCache.signData(body, 0);
            // The Authorization header is added only when signing gives a value.
            if (sign != null) {
                connection.setRequestProperty("Authorization", "Basic " + ReportCache.base64Encode(sign));
            }
            if (compress) {
                connection.setRequestProperty("Content-Encoding", "gzip");
            }
            OutputStream out = connection.getOutputStream();
            if (compress) {
                out = new GZIPOutputStream(out);
            }
            out.write(body.getBytes("UTF-8"));
            // Closing the stream, and with gzip writing the compressor's trailer, has to happen
            // before getResponseCode so the whole body is sent.
            out.close();
            // Any status is returned as it is, so a 500 comes back as 500 rather than -1.
            return connection.getResponseCode();
        } catch (Exception e) {
            return -1;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
