/*
 * View model with no members of its own beyond what BaseVM provides.
 */
package cn.welbenix.mapgo.vm.activity.message;

import cn.welbenix.base.vm.BaseVM;

public class HailFellowActivityVM extends BaseVM {
}
