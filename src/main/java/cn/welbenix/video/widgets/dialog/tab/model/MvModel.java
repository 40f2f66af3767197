/*
 * Public fields for one MV entry: its source and path, aspect variants, loading state (isLoading,
 * progress, loadingError), selection and sort order. It has no logic; callers read and write the
 * fields directly.
 */
package cn.welbenix.video.widgets.dialog.tab.model;

import com.aliyun.svideo.sdk.external.struct.form.AspectForm;

import java.util.List;

public class MvModel extends BaseModel {
    public String path;
    public boolean isNone;
    public boolean isLocalRes;
    public String name;
    public List<AspectForm> aspectList;
    public long id;
    public boolean isLoading;
    public int progress;
    public String icon;
    public boolean loadingError;
    public boolean isSelected;
    public int duration;
    public int level;
    public String key;
    public String previewPic;
    public String previewMp4;
    public int sort;
    public int type;
}
