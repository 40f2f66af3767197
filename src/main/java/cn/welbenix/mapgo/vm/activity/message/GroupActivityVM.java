package cn.welbenix.mapgo.vm.activity.message;

import cn.welbenix.base.vm.BaseVM;

/**
 * 发起群聊界面的 VM. The screen holds no state of its own: its layout's group fragment lists the groups.
 */
public class GroupActivityVM extends BaseVM {
}
