/*
 * Empty view model subclass of BaseVM, adding no state or behaviour.
 */
package cn.welbenix.mapgo.vm.activity;

import cn.welbenix.base.vm.BaseVM;

public class DetailVM extends BaseVM {
}
