/*
 * Public-field holder for share data: type, title, text, link, data URL, icon and a show-share
 * flag.
 */
package cn.welbenix.mapgo.model;

public class JsBridgeShareModel {
    public String type;
    public String title;
    public String desc;
    public String link;
    public String dataUrl;
    public String icon;
    public boolean showShare;
}
