/*
 * Constants for the messaging server hosts, HTTP and HTTPS scheme prefixes, an Android platform
 * code, and the media storage buckets and download hosts.
 */
package cn.jpush.im.android;

public class Consts {
    public static final int PROTOCOL_VERSION_CODE = 1;
    protected static final String HTTP_PROTOCOL_PREFIX = "http://";
    protected static final String HTTPS_PROTOCOL_PREFIX = "https://";
    protected static final String API_HOST = "api.messaging.example";
    protected static final String SECURE_API_HOST = "secure-api.messaging.example";
    protected static final String SYNC_HOST = "sync.messaging.example";
    public static final String PLATFORM_ANDROID = "a";
    public static final String UPYUN_FILE_BUCKET = "cfile";
    public static final String UPYUN_IMAGE_BUCKET = "cimage";
    public static final String UPYUN_VOICE_BUCKET = "cvoice";
    public static final String UPYUN_THUMB_SPERATOR = "!";
    public static final String UPYUN_THUMB_NAME = "thumb1";
    /**
     * Starts with a dot and ends with a slash, so unlike the next constant it holds only a host
     * suffix with no scheme.
     */
    public static final String DOWNLOAD_HOST_UPYUN = ".b0.upaiyun.com/";
    public static final String DOWNLOAD_HOST_QINIU = "http://media.messaging.example/";
}
