/*
 * Shows a user-invite list through MInviteUserFragmentVM. The view model is kept in a field when
 * it is created, and the public methods pass refresh requests, new user data and queries for the
 * items and the selected count through to it.
 */
package cn.welbenix.mapgo.view.fragment;

import android.databinding.ObservableList;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.FragmentMInviteUserBinding;
import cn.welbenix.mapgo.model.message.InviteUsersModel;
import cn.welbenix.mapgo.view.base.BaseFragment;
import cn.welbenix.mapgo.vm.fragment.MInviteUserFragmentVM;
import cn.welbenix.mapgo.vm.list.MInviteUserListVM;

import java.util.List;

public class MInviteUserFragment extends BaseFragment<FragmentMInviteUserBinding, MInviteUserFragmentVM> {
    /**
     * No code in this class assigns type, so the view model receives its default value, 0.
     */
    private int type;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_m_invite_user;
    }

    @Override
    protected MInviteUserFragmentVM createViewModel() {
        mInviteUserFragmentVM = new MInviteUserFragmentVM(this, cvb, type);
        return mInviteUserFragmentVM;
    }

    private MInviteUserFragmentVM mInviteUserFragmentVM;

    @Override
    protected void afterOnCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public String getStatName() {
        // Returns null as the statistics name.
        return null;
    }

    /**
     * There is no null check, so this must be called after createViewModel has set
     * mInviteUserFragmentVM.
     */
    public void refresh(int isnxt) {
        mInviteUserFragmentVM.refresh(isnxt);
    }

    /**
     * Same precondition as refresh: the view model must already exist.
     */
    public void setData(List<InviteUsersModel.User> list, int number) {
        mInviteUserFragmentVM.setData(list, number);
    }

    /**
     * Returns null until the view model has been created.
     */
    public ObservableList<MInviteUserListVM> getItemsData() {
        if (mInviteUserFragmentVM != null)
            return mInviteUserFragmentVM.getItems();

        return null;
    }

    public int getSelectNum() {

        // Reads the view model's number field directly, and returns 0 before the view model
        // exists.
        return mInviteUserFragmentVM != null ? mInviteUserFragmentVM.number : 0;
    }


}
