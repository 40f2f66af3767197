/*
 * Public fields for one sticker entry, much like MvModel but with url and md5 instead of aspect
 * variants; no constructor or logic.
 */
package cn.welbenix.video.widgets.dialog.tab.model;

public class StickerModel extends BaseModel {
    public String path;
    public boolean isLocalRes;
    public String name;
    public boolean isNone;
    public boolean isLoading;
    public int progress;
    public String icon;
    public String url;
    public long id;
    public boolean loadingError;
    public boolean isSelected;
    public int level;
    public String md5;
    public String preview;
    public int sort;
    public int type;
}
