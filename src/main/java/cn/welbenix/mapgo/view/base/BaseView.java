/*
 * Inflates a layout chosen by the subclass through data binding, attaches it to a parent the
 * subclass also supplies, and keeps the binding in a protected field.
 */
package cn.welbenix.mapgo.view.base;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public abstract class BaseView<CVB extends ViewDataBinding> {


    protected CVB cvb;

    protected void init(Context context, AttributeSet attrs) {

        LayoutInflater inflater = LayoutInflater.from(context);

        // Passing true attaches the inflated view to getViewGroup() at once; cvb stays null until
        // init runs.
        cvb = DataBindingUtil.inflate(inflater, getLayoutResId(), getViewGroup(), true);

    }


    protected abstract int getLayoutResId();

    protected abstract ViewGroup getViewGroup();

}
