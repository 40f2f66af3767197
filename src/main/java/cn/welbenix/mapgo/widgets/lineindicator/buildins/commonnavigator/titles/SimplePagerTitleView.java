/*
 * A text title that keeps two colours and shows the one that matches its selected state. The
 * colour setters repaint at once only when their state is the current one, and onSelected and
 * onDeselected switch both the state and the colour; subclasses read both fields directly.
 */
package cn.welbenix.mapgo.widgets.lineindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.view.Gravity;

import cn.welbenix.mapgo.widgets.lineindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * A text title: drawn in the selected colour while its page is current, in the normal colour
 * otherwise.
 */
public class SimplePagerTitleView extends AppCompatTextView implements IPagerTitleView {

    /**
     * Both fields stay 0 until their setters are called.
     */
    protected int normalColor;
    protected int selectedColor;

    public SimplePagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setSingleLine();
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        // Setting the normal colour while the title is selected only stores it; it shows on the
        // next onDeselected.
        if (!isSelected()) {
            setTextColor(normalColor);
        }
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
        if (isSelected()) {
            setTextColor(selectedColor);
        }
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setSelected(true);
        setTextColor(selectedColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setSelected(false);
        setTextColor(normalColor);
    }
}
