/*
 * Data source for a single volume tab: getContent returns a new VolumeCell and getCellData a new
 * VolumeModel(5, 5) on each call, so values are not kept between calls.
 */
package cn.welbenix.video.widgets.dialog.tab;

import cn.welbenix.video.R;
import cn.welbenix.video.widgets.dialog.tab.model.TabModel;
import cn.welbenix.video.widgets.dialog.tab.model.VolumeModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 音量数据源
 */
public class VolumeCellData implements BaseTabData {

    @Override
    public List<TabModel> getTabs() {
        List<TabModel> tabs = new ArrayList<>();
        tabs.add(new TabModel("音量", R.drawable.selector_tab_filter));
        return tabs;
    }

    @Override
    public BaseCell getContent(int position, TabModel tabModel) {
        return new VolumeCell();
    }

    @Override
    public Object getCellData(int position, TabModel tabModel) {
        return new VolumeModel(5, 5);
    }
}
