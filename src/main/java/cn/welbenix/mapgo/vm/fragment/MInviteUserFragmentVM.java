/*
 * Turns a list of users into selectable row view models for a RecyclerView and keeps a count of
 * the rows selected. setData appends rows built from server user records and marks each one with
 * type 1 or 2 according to its argument. refresh is called after a row's selection changes. It
 * recounts the selections into number, asks the host activity to update its title and redraws that
 * one row.
 */
package cn.welbenix.mapgo.vm.fragment;

import android.databinding.ObservableList;
import android.support.v7.widget.DefaultItemAnimator;

import cn.welbenix.base.vm.BaseRvVM;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.FragmentMInviteUserBinding;
import cn.welbenix.mapgo.model.message.InviteUsersModel;
import cn.welbenix.mapgo.view.activity.MInviteUserAddGroupActivity;
import cn.welbenix.mapgo.view.fragment.MInviteUserFragment;
import cn.welbenix.mapgo.vm.list.MInviteUserListVM;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class MInviteUserFragmentVM extends BaseRvVM<MInviteUserListVM> {
    private MInviteUserFragment fragment;
    private FragmentMInviteUserBinding cvb;
    public int number;

    public final ItemBinding<MInviteUserListVM> itemBinding = ItemBinding.of(5, R.layout.item_m_invite_user);
    public int type;

    public MInviteUserFragmentVM(MInviteUserFragment fragment, FragmentMInviteUserBinding cvb, int type) {
        this.fragment = fragment;
        this.cvb = cvb;
        this.type = type;
        ((DefaultItemAnimator) cvb.list.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    /**
     * Appends and never clears, so calling setData twice accumulates rows. index is the position
     * within this incoming list, so it restarts at 0 on each call.
     */
    private void changeFocusData(List<InviteUsersModel.User> list) {
        for (int i = 0, size = list.size(); i < size; i++) {
            MInviteUserListVM model = new MInviteUserListVM();
            model.userId.set(list.get(i).userId);
            model.icon.set(list.get(i).userAvatar);
            model.isSelect.set(false);
            model.type.set(1);
            model.sex.set(list.get(i).userSex+"");
            model.index.set(i);
            model.nick.set(list.get(i).userNickName);
            model.birthday.set(list.get(i).userAge);
            model.distance.set(list.get(i).distance);
            items.add(model);
        }
    }

    /**
     * Same mapping as changeFocusData, except that type is set to 2 instead of 1.
     */
    private void changeFansData(List<InviteUsersModel.User> list) {
        for (int i = 0, size = list.size(); i < size; i++) {
            MInviteUserListVM model = new MInviteUserListVM();
            model.type.set(2);
            model.index.set(i);
            model.userId.set(list.get(i).userId);
            model.icon.set(list.get(i).userAvatar);
            model.nick.set(list.get(i).userNickName);
            model.sex.set(list.get(i).userSex+"");
            model.isSelect.set(false);
            model.birthday.set(list.get(i).userAge);
            model.distance.set(list.get(i).distance);
            items.add(model);
        }
    }

    public void refresh(int index) {
        // Recounts every row instead of incrementing, so the total stays right however many rows
        // were toggled; for example, three rows with isSelect true give number 3.
        number = 0;
        for (int i = 0, size = items.size(); i < size; i++) {
            if (items.get(i).isSelect.get()) {
                number++;
            }
        }
        // number is updated even when no fragment is attached; only the title update and the row
        // redraw are skipped.
        if (fragment == null) {
            return;
        }
        ((MInviteUserAddGroupActivity) fragment.getActivity()).setRightTitle();
        adapter.notifyItemChanged(index);
    }

    public void setData(List<InviteUsersModel.User> list, int type) {
        // The builder is chosen by this argument, not by the type field set in the constructor.
        // Any value other than 1 or 2 adds nothing.
        switch (type) {
            case 1:
                changeFocusData(list);
                break;
            case 2:
                changeFansData(list);
                break;
        }
    }

    public ObservableList<MInviteUserListVM> getItems() {
        return items;
    }
}
