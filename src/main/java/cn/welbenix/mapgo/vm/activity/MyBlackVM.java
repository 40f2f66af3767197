/*
 * Reads the current user's blacklist from the local database and turns each entry into a row view
 * model. It switches between showing the list and an empty view.
 */
package cn.welbenix.mapgo.vm.activity;

import android.databinding.ObservableBoolean;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.vm.BaseRvVM;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.dao.BlackInfo;
import cn.welbenix.mapgo.dao.DatabaseManager;
import cn.welbenix.mapgo.databinding.ActivityBlacklistBinding;
import cn.welbenix.mapgo.view.activity.BlackListActivity;
import cn.welbenix.mapgo.vm.list.BlackListVM;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * 黑名单
 */

public class MyBlackVM extends BaseRvVM<BlackListVM> {

    /**
     * Each row uses layout item_my_blacklist under binding variable 5.
     */
    public final ItemBinding<BlackListVM> itemBinding = ItemBinding.of(5, R.layout.item_my_blacklist);
    public final ObservableBoolean isContentVisible = new ObservableBoolean(true);
    public final ObservableBoolean isShowEmpty = new ObservableBoolean(false);
    private ActivityBlacklistBinding cvb;
    private BlackListActivity activity;

    private List<BlackInfo> blackList;

    public MyBlackVM(ActivityBlacklistBinding cvb, BlackListActivity activity) {
        this.cvb = cvb;
        this.activity = activity;
        // Loads the list once on construction. update stays public, and each row receives this VM.
        update();
    }

    public void update() {
        blackList = DatabaseManager.getInstance(activity).getBlacklist(BaseConfig.getUserId());
        // A null result and an empty list are treated the same: the content is hidden and the
        // empty view is shown.
        if (blackList == null || blackList.size() == 0) {
            isContentVisible.set(false);
            isShowEmpty.set(true);
        } else {
            isContentVisible.set(true);
            isShowEmpty.set(false);
            // Clearing before refilling keeps repeated update calls from duplicating rows.
            items.clear();
            for (BlackInfo info : blackList) {
                items.add(new BlackListVM(activity, this, info));
            }
        }
    }
}
