/*
 * Backs one search-result row for a group. It shows the member count with a unit suffix, and opens
 * the join-application screen unless stateBoolean says the row is already handled.
 */
package cn.welbenix.mapgo.vm.list;

import android.content.Intent;
import android.databinding.ObservableField;
import android.os.Bundle;

import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.app.Navigation;

/**
 * 搜索群组
 */

public class MSearchGroupListVM extends ListVM {

    public final ObservableField<Long> groupId = new ObservableField<>();
    public final ObservableField<String> groupName = new ObservableField<>();
    public final ObservableField<String> groupAvatarUrl = new ObservableField<>();
    public final ObservableField<String> groupUserNum = new ObservableField<>();
    public final ObservableField<String> groupText = new ObservableField<>();
    public final ObservableField<String> state = new ObservableField<>();
    public final ObservableField<Boolean> stateBoolean = new ObservableField<>(false);
    public final ObservableField<String> head = new ObservableField<>();

    public String getGroupUserNum(){
        // The suffix is added to whatever is stored, so an unset count shows as "null" followed by
        // the suffix.
        return groupUserNum.get() + "人";
    }

    public void joinGroup(){//加入群组
        // When stateBoolean is true the tap does nothing; otherwise the group id goes in a Bundle,
        // so it must be set.
        if(stateBoolean.get()){
            return;
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putLong("groupId", groupId.get());
        intent.putExtras(bundle);
        Navigation.ApplyForJoinGroup(intent);
    }

    public void groupInfo(){
    }
}
