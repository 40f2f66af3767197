package cn.welbenix.mapgo.adapter.modifyitem;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import cn.welbenix.mapgo.dao.MediaInfo;

import java.util.List;

/**
 * Drag callback of the profile photo grid: reorders like {@link ModifyPublishCallBack}, and a
 * photo released over the bottom delete bar is always removed.
 */
public class ModifyUserCallBack extends ModifyPublishCallBack {

    public ModifyUserCallBack(RecyclerView.Adapter adapter, List<MediaInfo> allMedias, Activity activity,
                              List<MediaInfo> medias) {
        super(adapter, allMedias, activity, medias, true);
    }
}
