/*
 * Reads one tab's text, icons and GIF flag from the TabItem attributes of its layout declaration
 * into observable fields for a bound tab view, and lets the owner change the selected state
 * afterwards.
 */
package cn.welbenix.mapgo.vm;

import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.util.AttributeSet;

import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.mapgo.R;

public class TabMainVM extends BaseVM {
    @StringRes
    private int tabText;
    @DrawableRes
    private int tabTopDrawable;
    @DrawableRes
    private int normalDrawable;
    @DrawableRes
    private int selectedDrawable;
    public final ObservableField<String> tabTextField = new ObservableField<>();
    public final ObservableField<Integer> tabDrawableField = new ObservableField<>();
    public final ObservableField<Boolean> isTabSelectedField = new ObservableField<>();
    public final ObservableField<Integer> normalDrawableField = new ObservableField<>();
    public final ObservableField<Integer> selectedDrawableField = new ObservableField<>();
    private boolean isGifPic;
    public final ObservableBoolean isGif = new ObservableBoolean(false);

    public TabMainVM(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TabItem);
        // indices into R.styleable.TabItem
        tabText = typedArray.getResourceId(6, -1);
        tabTopDrawable = typedArray.getResourceId(7, -1);
        normalDrawable = typedArray.getResourceId(4, -1);
        selectedDrawable = typedArray.getResourceId(5, -1);
        isGifPic = typedArray.getBoolean(3,false);
        // The TypedArray is recycled once every value has been read and must not be used after
        // this.
        typedArray.recycle();
        // getResourceId returns the -1 default when an attribute is missing, and valid resource
        // ids are positive, so a missing text becomes an empty string and a missing drawable
        // becomes 0 in the checks below.
        if (tabText > 0) {
            tabTextField.set(context.getResources().getString(tabText));
        } else {
            tabTextField.set("");
        }

        if (tabTopDrawable > 0) {
            tabDrawableField.set(tabTopDrawable);
        } else {
            tabDrawableField.set(0);
        }

        if (normalDrawable > 0) {
            normalDrawableField.set(normalDrawable);
        } else {
            normalDrawableField.set(0);
        }

        if (selectedDrawable > 0) {
            selectedDrawableField.set(selectedDrawable);
        } else {
            selectedDrawableField.set(0);
        }

        isGif.set(isGifPic);
    }

    /**
     * isTabSelectedField stays null until this is first called.
     */
    public void setTabSelected(boolean selected) {
        isTabSelectedField.set(selected);
    }
}
