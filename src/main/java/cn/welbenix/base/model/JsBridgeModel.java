package cn.welbenix.base.model;

/**
 * Request of a web page across the JS bridge: an app to check or open, or a page to browse.
 */
public class JsBridgeModel {

    private String packageName;
    private String schemeUrl;
    private String url;

    public String getPackageName() {
        return packageName;
    }

    public String getSchemeUrl() {
        return schemeUrl;
    }

    public String getUrl() {
        return url;
    }
}
