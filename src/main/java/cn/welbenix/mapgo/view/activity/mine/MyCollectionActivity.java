/*
 * Shows the collection screen, with the view model built from cvb and this activity. After
 * creation, afterOnCreate titles the toolbar from the collect count in the app-wide user model and
 * paints the status bar white.
 */
package cn.welbenix.mapgo.view.activity.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.utils.statusbarutil.StatusBarCompat;
import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.app.AppConfig;
import cn.welbenix.mapgo.databinding.ActivityMyCollectionBinding;
import cn.welbenix.mapgo.vm.activity.mine.MyCollectionVM;

public class MyCollectionActivity extends ComBaseActivity<ActivityMyCollectionBinding, MyCollectionVM> {
    @Override
    protected MyCollectionVM createViewModel() {

        return new MyCollectionVM(cvb, this);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceStance) {
        // Both cvb and its toolBar are checked, so if either is null the title and status bar
        // colour are left as they were.
        if (null != cvb) {
            if (null != cvb.toolBar) {
                // A count of zero gives the bare title; any other count is appended in full-width
                // parentheses, e.g. a count of 5 gives the collection string followed by （5）.
                if (AppConfig.getAppConfig().getUserModel().getCollectNumber() == 0) {
                    setupToolbar(cvb.toolBar, getString(R.string.collection));
                } else {
                    setupToolbar(cvb.toolBar, getString(R.string.collection) + "（" + AppConfig.getAppConfig().getUserModel().getCollectNumber() + "）");
                }
                StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.color_white), true);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_collection;
    }

    @Override
    public String getStatName() {
        return "收藏";
    }
}
