/*
 * Default pull-up footer for SpringView: a ClassicsFooter built from a context alone, without
 * attributes.
 */
package cn.welbenix.base.widget.ptr;

import android.content.Context;

import cn.welbenix.base.widget.refresh.footer.ClassicsFooter;

/**
 * {@link SpringView} 的默认上拉底部。
 */
public class DefaultFooter extends ClassicsFooter {

    public DefaultFooter(Context context) {
        super(context);
    }
}
