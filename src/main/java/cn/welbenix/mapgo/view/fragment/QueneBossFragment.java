/*
 * Hosts a queue list whose data lives in QueneBossVM. The owner drives it through refreshListDatas
 * and cleanDatas, which forward straight to the inherited view model. A GetUserPos callback can be
 * attached through setGetUserPos and is kept in a public field for other code to read.
 */
package cn.welbenix.mapgo.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.FragmentQueneBossBinding;
import cn.welbenix.mapgo.interfaces.contract.GetUserPos;
import cn.welbenix.mapgo.view.base.BaseFragment;
import cn.welbenix.mapgo.vm.fragment.QueneBossVM;

public class QueneBossFragment extends BaseFragment<FragmentQueneBossBinding, QueneBossVM> {
    private QueneBossVM queneBossVM;
    public GetUserPos getUserPos;

    public static QueneBossFragment newInstance() {
        return new QueneBossFragment();
    }

    /**
     * Forwards to the inherited viewModel field; nothing in this class changes the list itself.
     */
    public void refreshListDatas() {
        viewModel.refreshListDatas();
    }

    public void cleanDatas() {
        viewModel.cleanDatas();
    }

    @Override
    protected QueneBossVM createViewModel() {
        queneBossVM = new QueneBossVM(this, cvb);
        return queneBossVM;
    }

    public void setGetUserPos(GetUserPos getUserPos) {
        this.getUserPos = getUserPos;
    }

    @Override
    protected void afterOnCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_quene_boss;
    }

    @Override
    public String getStatName() {
        return "排队";
    }
}
