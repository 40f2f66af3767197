package cn.welbenix.mapgo.vm.activity.order;

import cn.welbenix.base.vm.LceVM;

/**
 * 订单管理页面
 */

public class OrderManageVM extends LceVM {

}
