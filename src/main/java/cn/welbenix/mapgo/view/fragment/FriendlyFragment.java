/*
 * Shows the friend message page, backed by FriendlyMessageFragmentVM. createViewModel first reads
 * the arguments: the friend's user id, and optionally an inside-share flag with its shared object.
 * It passes those values to the view model. Every onResume calls initData, passing whether this is
 * the first entry, and outside code can change that through setFirstInit.
 */
package cn.welbenix.mapgo.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.FragmentFriendlyMessageBinding;
import cn.welbenix.mapgo.model.DialogInsideShareModel;
import cn.welbenix.mapgo.view.base.BaseFragment;
import cn.welbenix.mapgo.vm.fragment.FriendlyMessageFragmentVM;

/**
 * 朋友消息页面
 */

public class FriendlyFragment extends BaseFragment<FragmentFriendlyMessageBinding, FriendlyMessageFragmentVM> {

    private FriendlyMessageFragmentVM vm;


    /**
     * 是否第一次进入此页面
     */
    private boolean isFirstInit = true;

    /**
     * 是否内部分享
     */
    private boolean extra;
    /**
     * 内部分享对象实体类
     */
    private DialogInsideShareModel insideShareModel;
    /**
     * 朋友用户ID
     */
    private long userId;

    public boolean isFirstInit() {
        return isFirstInit;
    }

    public void setFirstInit(boolean firstInit) {
        isFirstInit = firstInit;
    }

    @Override
    public String getStatName() {
        return getString(R.string.hail_fellow);
    }

    @Override
    protected FriendlyMessageFragmentVM createViewModel() {
        // getBundle must run before the constructor below, because extra, insideShareModel and
        // userId are only filled from the arguments here.
        getBundle();
        vm = new FriendlyMessageFragmentVM(this, cvb, extra, insideShareModel, userId);
        return vm;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Passes isFirstInit straight to initData. This class never clears the flag itself; only
        // setFirstInit changes it.
        if (isFirstInit) {
            vm.initData(true);
        } else {
            vm.initData(false);
        }
    }

    /**
     * With no arguments the fields keep their defaults: extra false, insideShareModel null, userId
     * 0. userId is read in every other case and is 0 when its key is absent. The share flag and
     * the share object are read only when the "extra_is_inside_share" key is present.
     */
    private void getBundle() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        userId = bundle.getLong("extra_is_other_frineds");
        if (bundle.containsKey("extra_is_inside_share")) {
            extra = bundle.getBoolean("extra_is_inside_share");
            insideShareModel = (DialogInsideShareModel) bundle.getSerializable("extra_is_inside_share_object");
            userId = bundle.getLong("extra_is_other_frineds");
        }
    }

    @Override
    protected void afterOnCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_friendly_message;
    }

}
