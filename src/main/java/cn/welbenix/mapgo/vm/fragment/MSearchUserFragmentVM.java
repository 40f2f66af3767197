/*
 * Backs a user-search list with a head row at position 0 followed by one row per user found.
 * refresh rebuilds the head and appends user rows, highlighting the search key where it appears in
 * each nickname and remark line. Each row receives the shared iFocus, through which it can reach
 * the fragment and trigger a full redraw. eventRefreshData updates matching rows in place when an
 * outside event reports a state or remark change.
 */
package cn.welbenix.mapgo.vm.fragment;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import cn.welbenix.base.vm.BaseRvVM;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.FragmentMSearchUserBinding;
import cn.welbenix.mapgo.event.RefreshSearchUserEvent;
import cn.welbenix.mapgo.model.message.SearchModel.QueryUserVo;
import cn.welbenix.mapgo.view.fragment.MSearchUserFragment;
import cn.welbenix.mapgo.vm.list.MSearchUserListVM;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class MSearchUserFragmentVM extends BaseRvVM<MSearchUserListVM> {
    private FragmentMSearchUserBinding cvb;
    private MSearchUserFragment mSearchUserFragment;
    /**
     * Position 0 gets the head layout and every later position gets the user item layout, which
     * matches the head row that refresh keeps at index 0.
     */
    public final OnItemBind<MSearchUserListVM> itemBinding = new OnItemBind<MSearchUserListVM>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, MSearchUserListVM item) {
            int layoutId = position == 0 ? R.layout.view_m_search_user_head : R.layout.item_m_search_user;
            itemBinding.set(5, layoutId);
        }
    };
    /**
     * Stays null if the constructor returned early, and rows built after that receive a null
     * iFocus.
     */
    public IFocus iFocus;
    public int head;

    public MSearchUserFragmentVM(MSearchUserFragment fragment, FragmentMSearchUserBinding cvb) {
        this.mSearchUserFragment = fragment;
        this.cvb = cvb;
        // With a null fragment or binding, the list is left empty with no head row.
        if (fragment == null || cvb == null) {
            return;
        }

        MSearchUserListVM list = new MSearchUserListVM(fragment.getActivity());
        // The first head title is formatted with a count of 0.
        String head_title = String.format(fragment.getString(R.string.search_user_head), 0);
        list.head.set(head_title);
        items.add(0, list);

        iFocus = new IFocus() {
            @Override
            public MSearchUserFragment getActivity() {
                return mSearchUserFragment;
            }

            @Override
            public void refreshData() {
                // A row calling refreshData redraws the whole list, not just itself.
                adapter.notifyDataSetChanged();
            }
        };
    }

    /**
     * Same head handling as the group search: load-more totals accumulate in head, and the head row
     * is put back at index 0 on every call.
     */
    public void refresh(List<QueryUserVo> userVoList, boolean isLoadMore, String key) {
        // The size check keeps remove from running on an empty list, for example after the
        // constructor returned early.
        if (items.size() >= 1) {
            items.remove(0);
        }
        if (isLoadMore) {
            head += userVoList.size();
            //头部
            MSearchUserListVM list = new MSearchUserListVM(mSearchUserFragment.getActivity());
            // On load-more the head text is the bare running total as a string, while a fresh
            // search formats the total into the search_user_head string.
            list.head.set(String.valueOf(head));
            items.add(0, list);
            conversionObservableField(userVoList, key);
        } else {
            // clear removes all remaining rows, and head then restarts at this page's size.
            items.clear();
            head = 0;
            head = userVoList.size();
            //头部
            MSearchUserListVM list = new MSearchUserListVM(mSearchUserFragment.getActivity());
            String head_title = String.format(mSearchUserFragment.getString(R.string.search_user_head), head);
            list.head.set(head_title);
            items.add(list);
            //变更数据
            conversionObservableField(userVoList, key);
        }
    }

    public void eventRefreshData(RefreshSearchUserEvent event) {
        long userId = event.getUserId();
        int size = items.size();
        int typeOption = event.getTypeOption();
        // Starting each loop at 1 skips the head row. Every matching userId is updated, and a
        // typeOption other than 100 or 101 changes nothing.
        switch (typeOption) {
            case 101:
                for (int i = 1; i < size; i++) {
                    if (items.get(i).userId.get() == userId) {
                        items.get(i).stateBoolean.set(event.isConcern());
                    }
                }
                break;
            case 100:
                for (int i = 1; i < size; i++) {
                    if (items.get(i).userId.get() == userId) {
                        // The new remark line carries no highlight span, unlike the lines built in
                        // conversionObservableField.
                        SpannableString nickName = new SpannableString("昵称" + ":" + event.getNote());
                        items.get(i).remarkMerge.set(nickName);
                    }
                }
                break;
        }
    }

    private void conversionObservableField(List<QueryUserVo> userVoList, String key) {
        for (int i = 0, size = userVoList.size(); i < size; i++) {
            MSearchUserListVM list = new MSearchUserListVM(mSearchUserFragment.getActivity());
            list.userId.set(userVoList.get(i).userId);

            SpannableString userNickName = new SpannableString(userVoList.get(i).userNickName);

            // Only the first occurrence is highlighted. For example, nickname "alice" with key
            // "li" gives start 1 and end 2, so the span covers indices 1 up to 3. userNickName
            // must be non-null.
            if (userVoList.get(i).userNickName.contains(key)) {
                int start = userVoList.get(i).userNickName.indexOf(key);
                int end = key.length();
                userNickName.setSpan(new ForegroundColorSpan(Color.parseColor("#EB3255")), start, end + start, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            list.userNickName.set(userNickName);
            list.userAvatar.set(userVoList.get(i).userAvatar);
            list.userAge.set(userVoList.get(i).userAge);
            list.distance.set(userVoList.get(i).distance);
            list.state.set(userVoList.get(i).state);
            // State "0" gives false and any other value gives true. state must be non-null.
            if (!userVoList.get(i).state.equals("0")) {
                list.stateBoolean.set(true);
            } else {
                list.stateBoolean.set(false);
            }
            list.sex.set(userVoList.get(i).sex);
            list.iFocus.set(iFocus);
            list.userText.set(userVoList.get(i).userText);

            list.remark.set(userVoList.get(i).remark);

            //添加搜索高亮目标
            if (userVoList.get(i).remark.length() > 0) {
                // The key is searched in the prefixed string, so a match can fall inside the
                // address_nick prefix as well as inside the remark itself.
                String remark = mSearchUserFragment.getResources().getString(R.string.address_nick) + userVoList.get(i).remark;
                SpannableString spanName = new SpannableString(remark);
                if (remark.contains(key)) {
                    int start = remark.indexOf(key);
                    int end = key.length();
                    spanName.setSpan(new ForegroundColorSpan(Color.parseColor("#EB3255")), start, end + start, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                list.remarkMerge.set(spanName);
            }else {
                list.remarkMerge.set(new SpannableString(""));
            }
            items.add(list);
        }
    }

    public interface IFocus {
        MSearchUserFragment getActivity();

        void refreshData();
    }
}
