/*
 * Hosts a screen built from the base activity's template methods, which supply the view model, the
 * layout and a fixed stat label. The class implements the ViewPager page-change callbacks and
 * afterOnCreate with empty bodies, so any behaviour of the screen comes from MyBubbleVM.
 */
package cn.welbenix.mapgo.view.activity.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.adapter.BaseFragmentPagerAdapter;
import cn.welbenix.mapgo.databinding.ActivityMyBubbleBinding;
import cn.welbenix.mapgo.vm.activity.mine.MyBubbleVM;

public class MyBubbleActivity extends ComBaseActivity<ActivityMyBubbleBinding, MyBubbleVM> implements ViewPager.OnPageChangeListener{

    public String refUserNick;
    public long refUserId;
    private MyBubbleVM myBubbleVM;
    private BaseFragmentPagerAdapter adapter;
    private boolean isFocus = false;
    @Override
    protected MyBubbleVM createViewModel() {
        // The view model gets this activity and cvb; the same instance is kept in myBubbleVM and
        // also returned to the base class.
        myBubbleVM = new MyBubbleVM(this,cvb);
        return myBubbleVM;
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceStance) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_bubble;
    }

    @Override
    public String getStatName() {
        return "TA的资料";
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
