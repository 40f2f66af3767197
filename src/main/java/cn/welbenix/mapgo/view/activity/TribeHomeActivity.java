package cn.welbenix.mapgo.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import cn.welbenix.live.NavigationUtils;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityTribeHomeBinding;
import cn.welbenix.mapgo.view.base.BaseLceToolbarActivity;
import cn.welbenix.mapgo.vm.activity.TribeHomeVM;

/**
 * desc   : 部落首页: the tribe home, or the join / create page when the user has none. Once the
 * tribe has loaded, its page shows the menu text, which opens the tribe settings for this tribe
 * and the user's place in it.
 */
public class TribeHomeActivity extends BaseLceToolbarActivity<ActivityTribeHomeBinding, TribeHomeVM> {

    private long tribeId;
    private int userType;

    @Override
    protected TribeHomeVM createViewModel() {
        return new TribeHomeVM(this, cvb);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {
        setupToolbar("");
        tvRight.setText(R.string.tribe_title_setting);
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationUtils.showTribeSetting(tribeId, userType, TribeHomeVM.TRIBE_SETTING_CODE);
            }
        });
    }

    public void setTribeId(long tribeId) {
        this.tribeId = tribeId;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        viewModel.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_tribe_home;
    }

    @Override
    public String getStatName() {
        return "部落首页";
    }
}
