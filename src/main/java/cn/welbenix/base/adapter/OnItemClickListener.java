/*
 * Single-method listener given the clicked view and its list position.
 */
package cn.welbenix.base.adapter;

import android.view.View;

/**
 * 类描述： 列表条目点击回调
 */
public interface OnItemClickListener {

    void onItemClick(View view, int position);
}
