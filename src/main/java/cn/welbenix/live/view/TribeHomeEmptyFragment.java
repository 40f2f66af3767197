/*
 * Hosts the fragment_tribe_empty layout with a TribeHomeEmptyVM built from cvb and this fragment.
 * The fragment adds nothing after view creation and reports a fixed label as its statistics name.
 */
package cn.welbenix.live.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.welbenix.base.view.base.ComBaseFragment;
import cn.welbenix.live.R;
import cn.welbenix.live.databinding.FragmentTribeEmptyBinding;
import cn.welbenix.live.vm.tribe.TribeHomeEmptyVM;

public class TribeHomeEmptyFragment extends ComBaseFragment<FragmentTribeEmptyBinding, TribeHomeEmptyVM>{
    /**
     * Nothing is passed in and no arguments Bundle is set, so there is no per-instance state to
     * restore from arguments.
     */
    public static TribeHomeEmptyFragment newInstance(){
        return new TribeHomeEmptyFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_tribe_empty;
    }

    @Override
    protected void afterOnCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    }

    @Override
    protected TribeHomeEmptyVM createViewModel() {
        return new TribeHomeEmptyVM(cvb, this);
    }

    @Override
    public String getStatName() {
        return "加入创建部落页面";
    }
}
