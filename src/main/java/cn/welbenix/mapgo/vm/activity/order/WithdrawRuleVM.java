/*
 * Adds no state or behaviour; everything comes from BaseVM.
 */
package cn.welbenix.mapgo.vm.activity.order;

import cn.welbenix.base.vm.BaseVM;

public class WithdrawRuleVM extends BaseVM {
}
