/*
 * Empty view model: extends BaseVM and adds no members of its own.
 */
package cn.welbenix.mapgo.vm.activity;

import cn.welbenix.base.vm.BaseVM;

public class VideoVM extends BaseVM {




}
