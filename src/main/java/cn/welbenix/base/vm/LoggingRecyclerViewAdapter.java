package cn.welbenix.base.vm;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

/**
 * 类描述： 列表的适配器，view model 持有它并在数据整体变化时调用 notifyDataSetChanged
 */
public class LoggingRecyclerViewAdapter<T> extends BindingRecyclerViewAdapter<T> {

}
