/*
 * Shows a profile page driven by a MyInformationPresenter over the inflated binding. Data loads
 * the first time the page becomes visible, through onSupportVisible. TagRefreshEvents are passed
 * to the presenter on the main thread. EventBus registration lasts from the first initView to
 * onDestroy rather than for the view's lifetime, which is why both ends check isRegistered.
 */
package cn.welbenix.mapgo.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.welbenix.base.presenter.BasePresenter;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.event.TagRefreshEvent;
import cn.welbenix.mapgo.databinding.MyInformationBinding;
import cn.welbenix.mapgo.presenter.fragment.MyInformationPresenter;
import cn.welbenix.mapgo.view.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyInformationFragment extends BaseFragment {
    /**
     * Holds the same binding the presenter receives.
     */
    private MyInformationBinding binding;

    @Override
    protected BasePresenter onCreatePresenter() {
        return createPresenter();
    }

    public static MyInformationFragment newInstance() {
        return new MyInformationFragment();
    }

    @Override
    public String getPageName() {
        return "他人信息的资料页";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_infomation;
    }

    protected MyInformationPresenter createPresenter() {
        // The base class has set dataBinding to the inflated binding by the time it asks for the
        // presenter.
        binding = (MyInformationBinding) dataBinding;
        return new MyInformationPresenter(this, binding);
    }

    @Override
    protected void initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initView can run again for a new view while the fragment stays registered until
        // onDestroy, and EventBus throws when an object is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TagRefreshEvent event) {
        if (basePresenter != null) {
            ((MyInformationPresenter) basePresenter).onTagRefresh(event);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs each time the page becomes visible; the infoModel check keeps repeat visits from
     * reloading.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Load only once, when nothing has been loaded yet.
        if (((MyInformationPresenter) basePresenter).infoModel == null) {
            ((MyInformationPresenter) basePresenter).loadData();
        }
    }
}
