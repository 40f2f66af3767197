/*
 * Shows the description tab of a video post's details. The post id travels in the arguments under
 * "key_order_state". onAttach copies it into dynamicId, and the view model built in
 * createViewModel receives this fragment. setDynamicId lets outside code switch to another post:
 * it stores the id, creates a view model if there is none yet, and reloads.
 */
package cn.welbenix.mapgo.view.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.FragmentInfoIntroduceBinding;
import cn.welbenix.mapgo.view.base.BaseFragment;
import cn.welbenix.mapgo.vm.fragment.InfoIntroduceFragmentVM;

/**
 * @desc 视频帖子详情标签-- 描述
 */

public class InfoIntroduceFragment extends BaseFragment<FragmentInfoIntroduceBinding,InfoIntroduceFragmentVM> {
    /**
     * The id is stored under "key_order_state", the same key onAttach reads it back from.
     */
    public static InfoIntroduceFragment getInstance(long dynmiacid) {
        InfoIntroduceFragment introduceFragment = new InfoIntroduceFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("key_order_state", dynmiacid);
        introduceFragment.setArguments(bundle);
        return introduceFragment;
    }


    public long dynamicId;

    public long getDynamicId() {
        return dynamicId;
    }

    /**
     * If the view model does not exist yet, this creates one before calling initData. The id is
     * assigned first, so initData runs after the new id is in place.
     */
    public void setDynamicId(long dynamicId) {
        this.dynamicId = dynamicId;
        if (viewModel == null){
            viewModel = new InfoIntroduceFragmentVM(cvb, this);
        }
        viewModel.initData();
    }

    @Override
    public String getStatName() {
        return "video详情介绍";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_info_introduce;
    }

    @Override
    protected InfoIntroduceFragmentVM createViewModel() {
        return new InfoIntroduceFragmentVM(cvb,this);
    }

    @Override
    protected void afterOnCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

    }


    /**
     * Runs before the view is created, so dynamicId already holds the argument value (0 when the
     * key is absent) before the view model is used.
     */
    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        Bundle bundle = getArguments();
        if (bundle != null) {
            dynamicId = bundle.getLong("key_order_state", 0);
        }
    }
}
