/*
 * Holds observable fields for a group row: id, name, viewer count, picture, distance, head, mood
 * and a context, plus two visibility flags. setUpGroup opens the group setup screen.
 */
package cn.welbenix.mapgo.vm.list;

import android.content.Context;
import android.databinding.ObservableField;

import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.app.Navigation;

/**
 * 主页粒子项
 *
 */

public class GroupMessageListVM extends ListVM {

    public void setUpGroup() {
        Navigation.startSetupGroup();
    }

    public void checkGroupInfo(GroupMessageListVM groupMessageListVM) {
    }

    public void joinGroupChat(){
    }

    public final ObservableField<Long> groupId = new ObservableField<>();
    /**
     * 上下文
     */
    public final ObservableField<Context> mContext = new ObservableField<>();

    /**
     * 群名称
     */
    public final ObservableField<String> groupName = new ObservableField<>();

    /**
     * 浏览人数
     */
    public final ObservableField<String> userNum = new ObservableField<>();



    public final ObservableField<String> groupPicture = new ObservableField<>();

    /**
     * 距离
     */
    public final ObservableField<String> distance = new ObservableField<>();

    public final ObservableField<String> head = new ObservableField<>();

    public ObservableField<String> mood = new ObservableField<>();

    /**
     * Both show flags start true, so the setup and join controls stay visible until a caller sets
     * them false.
     */
    public ObservableField<Boolean> isShowSetupGroup = new ObservableField<>(true);

    public ObservableField<Boolean> isShowJoinGroup = new ObservableField<>(true);
}
