/*
 * Shows one user's dynamics. newInstance puts the user id into the arguments, onCreate reads it
 * back, and afterOnCreateView hands it to the view model once that view model exists. Because the
 * id lives in the arguments, it survives the fragment being recreated. btnView does not survive
 * this, because the host sets it directly on the field. EventBus delivers PraiseEvent while the
 * view exists.
 */
package com.example.social.controller.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.welbenix.base.view.base.ComBaseFragment;

import com.example.social.R;
import com.example.social.databinding.SocialFragmentPersonalDynamicBinding;
import com.example.social.event.PraiseEvent;
import com.example.social.vm.fragment.SocialPersonalDynamicVM;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人动态: the dynamics of one user (argument "user_id") on a user's homepage. The host may give
 * the publish button ({@link #setBtnView(View)}), which then hides while the list scrolls.
 */
public class SocialPersonalDynamicFragment extends ComBaseFragment<SocialFragmentPersonalDynamicBinding, SocialPersonalDynamicVM> {

    private static final String ARG_USER_ID = "user_id";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Read from the arguments in onCreate. It stays null when the fragment was created without
     * arguments.
     */
    private String userId;
    /**
     * The publish button from the host, or null. It is held only on this field, so it is lost if
     * the system recreates the fragment.
     */
    private View btnView;

    public static SocialPersonalDynamicFragment newInstance(String userId, String param2) {
        SocialPersonalDynamicFragment fragment = new SocialPersonalDynamicFragment();
        Bundle args = new Bundle();
        args.putString(ARG_USER_ID, userId);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null when the fragment was not created through newInstance. userId then
        // stays null, and null is what reaches the view model.
        if (getArguments() != null) {
            userId = getArguments().getString(ARG_USER_ID);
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
        return R.layout.social_fragment_personal_dynamic;
    }

    @Override
    protected SocialPersonalDynamicVM createViewModel() {
        return new SocialPersonalDynamicVM(cvb, this);
    }

    @Override
    protected void afterOnCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The id is given to the view model here, after the view model has been built, instead of
        // being passed to its constructor.
        viewModel.setUserId(userId);
    }

    /**
     * Shows the empty placeholder once the user's last dynamic is gone.
     */
    public void setEmpty() {
        // Only valid once the view, and with it the view model, has been created, because there is
        // no null check.
        viewModel.setEmpty();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PraiseEvent event) {
        if (viewModel != null) {
            // Before the view model exists, the event is ignored.
            viewModel.getEventRefreshAdapter(event);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the registration made in afterOnCreateView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public String getStatName() {
        return "个人动态";
    }
}
