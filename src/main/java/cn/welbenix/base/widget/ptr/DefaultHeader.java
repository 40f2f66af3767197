/*
 * Default pull-down header for SpringView: a ClassicsHeader built from a context alone, without
 * attributes.
 */
package cn.welbenix.base.widget.ptr;

import android.content.Context;

import cn.welbenix.base.widget.refresh.header.ClassicsHeader;

/**
 * {@link SpringView} 的默认下拉头部。
 */
public class DefaultHeader extends ClassicsHeader {

    public DefaultHeader(Context context) {
        super(context);
    }
}
