/*
 * Holds one response's status code, its header map and the URL it came from.
 */
package cn.jiguang.ald.app.process;

import java.util.List;
import java.util.Map;

final class Payload {
    String url;
    int code;
    Map<String, List<String>> headers;

    public Payload(int code, Map<String, List<String>> headers, String url) {
        this.url = url;
        this.headers = headers;
        this.code = code;
    }
}
