/*
 * Shows one user's short videos. newInstance stores the user id in the arguments, and onCreate
 * reads it back. afterOnCreateView registers the fragment on the default EventBus and passes the
 * id to the view model. Each ShortVideoOperateEvent then asks the view model to refresh its
 * adapter on the main thread until onDestroyView unregisters the fragment.
 */
package com.example.social.controller.view.fragment.video;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.welbenix.base.view.base.ComBaseFragment;

import com.example.social.R;
import com.example.social.databinding.ShortvideoFragmentOtherinfoBinding;
import com.example.social.event.ShortVideoOperateEvent;
import com.example.social.vm.fragment.video.ShortVideoOtherInfoFragmentVM;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 短视频: the grid of one user's short videos (argument "be_user_id") on a user's homepage. The
 * host may give the publish button ({@link #setBtnView(View)}), which then hides while the grid
 * scrolls.
 */
public class ShortVideoOtherInfoFragment extends ComBaseFragment<ShortvideoFragmentOtherinfoBinding, ShortVideoOtherInfoFragmentVM> {

    private static final String ARG_BE_USER_ID = "be_user_id";

    private long beUserId;
    private View btnView;

    public static ShortVideoOtherInfoFragment newInstance(long beUserId) {
        ShortVideoOtherInfoFragment fragment = new ShortVideoOtherInfoFragment();
        Bundle args = new Bundle();
        args.putLong(ARG_BE_USER_ID, beUserId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // If the arguments lack the key, getLong yields 0, so the view model is given user id
            // 0.
            beUserId = getArguments().getLong(ARG_BE_USER_ID);
        }
    }

    public View getBtnView() {
        return btnView;
    }

    public void setBtnView(View btnView) {
        this.btnView = btnView;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.shortvideo_fragment_otherinfo;
    }

    @Override
    protected ShortVideoOtherInfoFragmentVM createViewModel() {
        return new ShortVideoOtherInfoFragmentVM(this, cvb);
    }

    @Override
    protected void afterOnCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // afterOnCreateView runs for each new view, and EventBus throws when an already registered
        // subscriber registers again, so the check is needed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        viewModel.setBeUserId(beUserId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShortVideoOperateEvent event) {
        // The guard skips events that arrive before the view model exists.
        if (viewModel != null) {
            viewModel.getEventRefreshAdapter();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This undoes the registration from afterOnCreateView, so a recreated view can register
        // again.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public String getStatName() {
        return "短视频";
    }
}
