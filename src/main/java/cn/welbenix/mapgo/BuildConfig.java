/**
 * The app's build settings, written by hand in the form that the Android build would generate (no Gradle
 * build runs here): the debug build's fields, with every server address pointing at the backend stand-in.
 */
package cn.welbenix.mapgo;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "cn.welbenix.mapgo";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  // Fields from build type: debug. The servers are the backend stand-in on this machine (stubs/backend).
  public static final String AD_SERVER_URL = "http://127.0.0.1:18080/adserver/";
  public static final String AD_APP_ID = "mapgo";
  public static final String API_HELP_URL = "http://127.0.0.1:18080/help/";
  public static final String API_SERVER_URL = "http://127.0.0.1:18080/";
  public static final String API_SERVER_URL_LIVE = "http://127.0.0.1:18080/";
  public static final String API_SERVER_URL_VIDEO = "http://127.0.0.1:18080";
  public static final String CLODE_TABLEID = "";
  public static final int TX_IM_APP_ID = 1400000000;
}
