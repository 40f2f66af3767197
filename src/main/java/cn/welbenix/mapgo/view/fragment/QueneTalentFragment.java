/*
 * Mirrors the boss queue screen for the talent side: QueneTalentVM holds the list, and callers
 * refresh or clear it through the two forwarding methods. The view model is returned from
 * createViewModel without being kept here, so the forwarding methods go through the inherited
 * viewModel field.
 */
package cn.welbenix.mapgo.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.FragmentQueneTalentBinding;
import cn.welbenix.mapgo.interfaces.contract.GetUserPos;
import cn.welbenix.mapgo.view.base.BaseFragment;
import cn.welbenix.mapgo.vm.fragment.QueneTalentVM;

public class QueneTalentFragment extends BaseFragment<FragmentQueneTalentBinding, QueneTalentVM>{

    public GetUserPos getUserPos;

    public static QueneTalentFragment newInstance() {
        return new QueneTalentFragment();
    }



    @Override
    protected QueneTalentVM createViewModel() {
        return new QueneTalentVM(this, cvb);
    }

    public void refreshListDatas() {
        viewModel.refreshListDatas();
    }

    public void cleanDatas() {
        viewModel.cleanDatas();
    }

    /**
     * Stored only; this class never calls the callback and leaves that to code that reads the
     * public field.
     */
    public void setGetUserPos(GetUserPos getUserPos) {
        this.getUserPos = getUserPos;
    }

    @Override
    protected void afterOnCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_quene_talent;
    }

    @Override
    public String getStatName() {
        return "排队";
    }
}
