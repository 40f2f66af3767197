/*
 * Supplies the tab list, plus a content cell and its bind data for each tab position.
 */
package cn.welbenix.video.widgets.dialog.tab;

import cn.welbenix.video.widgets.dialog.tab.model.TabModel;

import java.util.List;

public interface BaseTabData {
    List<TabModel> getTabs();

    BaseCell getContent(int pos, TabModel mTabModel);

    Object getCellData(int pos, TabModel mTabModel);
}
