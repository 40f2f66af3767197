/*
 * Tab data for the beautify dialog. getTabs builds one or two tabs depending on the Beautify mode
 * and fills both lists as a side effect, so it must run before getCellData returns anything
 * useful. The beautify list is six generated entries, and the filter list comes from the entries
 * of the filter folder on disk. getContent and getCellData pick the beautify cell and list only
 * for position 0 titled 美颜, and the filter cell and list otherwise.
 */
package cn.welbenix.video.widgets.dialog.tab;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.video.R;
import cn.welbenix.video.widgets.dialog.tab.model.BeautifyModel;
import cn.welbenix.video.widgets.dialog.tab.model.FilterModel;
import cn.welbenix.video.widgets.dialog.tab.model.TabModel;

import com.example.social.manager.ShortVideoFileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BeautifyCellData implements BaseTabData {

    public enum Beautify {
        OBTAIN_BEAUTIFY_AND_FILTER(0),
        ONLY_FILTER(1);
        private int type;

        Beautify(int type) {
            this.type = type;
        }

    }

    private Beautify type;
    private List<FilterModel> filterList = new ArrayList<>();
    List<BeautifyModel> beautifyList = new ArrayList<>();

    public BeautifyCellData(Beautify type) {
        this.type = type;
    }

    @Override
    public List<TabModel> getTabs() {
        List<TabModel> list = new ArrayList<>();
        if (type == Beautify.OBTAIN_BEAUTIFY_AND_FILTER) {
            list.add(new TabModel("美颜", R.drawable.selector_tab_beautify));
            getBeautifyList();
        }
        list.add(new TabModel("滤镜", R.drawable.selector_tab_filter));
        // This runs in both modes, so the filter list is rebuilt on every getTabs call.
        ShortVideoFileUtils.getInstance(BaseConfig.getContext()).initVideoDir("" + BaseConfig.getUserId());
        getFilterList();
        return list;
    }

    @Override
    public BaseCell getContent(int pos, TabModel mTabModel) {
        // With ONLY_FILTER the first tab is the filter tab, so the title is checked as well as the
        // position.
        if (pos == 0 && "美颜".equals(mTabModel.tabContent)) {
            return new BeautifyCell();
        }
        return new FilterCell();
    }

    @Override
    public Object getCellData(int pos, TabModel mTabModel) {
        if (pos == 0 && "美颜".equals(mTabModel.tabContent)) {
            return beautifyList;

        }
        return filterList;
    }

    private void getBeautifyList() {
        beautifyList.clear();
        // Six entries named "0" to "5", with second values 0, 20, 40, 60, 80 and 100.
        for (int i = 0; i < 6; i++) {
            beautifyList.add(new BeautifyModel("" + i, i * 20));
        }
    }

    private void getFilterList() {
        filterList.clear();
        File filterDir = new File(ShortVideoFileUtils.DIR_FILTER);
        if (filterDir.exists() && filterDir.isDirectory()) {
            File[] listFiles = filterDir.listFiles();
            for (File file : listFiles) {
                // Each non-hidden entry becomes a filter whose icon is icon.png inside it, whose
                // name is the entry name and whose path is the entry's absolute path.
                if (file.exists() && !file.isHidden()) {
                    filterList.add(new FilterModel(file.getAbsolutePath() + "/icon.png", file.getName(), file.getAbsolutePath()));
                }
            }
        }
    }

}
