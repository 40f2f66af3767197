/*
 * Lays out RadioButton labels built from CourseModel items left to right in rows, starting a new
 * row when the next child would push the running width past the available width. setLabels creates
 * one button per item and keeps them in radioButtonList. Each button's click handler checks
 * isRadio at click time to pick a mode. In multi-select mode a click toggles the item in
 * labelSelected and hands that list to onSelectedChangedListener. Once setOnCheckedChangedListener
 * has been called, a click checks only the clicked button and reports its item and index to
 * radioListener.
 */
package cn.welbenix.mapgo.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.model.emotion.CourseModel;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class LineBreakLayout extends ViewGroup {

    private List<CourseModel> labels; // 保存传递过来的全部标签，最终被显示
    private List<CourseModel> labelSelected = new ArrayList<>(); // 保存选中的标签;
    private OnSelectedChangedListener onSelectedChangedListener; // 监听选中标签的改变;
    private OnCheckedChangedListener radioListener;
    private List<RadioButton> radioButtonList = new ArrayList<>();
    /**
     * Set only by setOnCheckedChangedListener and never reset, so radio mode, once on, applies to
     * every later click.
     */
    private boolean isRadio;

    private static final String TAG = "LineBreakLayout";
    /**
     * Used both as the horizontal gap between children and as the gap added to each row's height.
     */
    private int LEFT_RIGHT_SPACE = UIUtils.dip2px(15);
    private int ROW_SPACE = UIUtils.dip2px(15);

    public LineBreakLayout(Context context) {
        this(context, null);
    }

    public LineBreakLayout(Context context,
                           AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineBreakLayout(Context context,
                           AttributeSet attrs,
                           int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Log.v(TAG, "ROW_SPACE=" + ROW_SPACE
                + "   LEFT_RIGHT_SPACE=" + LEFT_RIGHT_SPACE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both side margins come off the offered width; for example, 360 px offered with a space
        // of 15 px gives a limit of 330.
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec) - LEFT_RIGHT_SPACE * 2;

        int heightAllTemp = 0;

        int childCount = getChildCount();

        // The running width counts as in onLayout, so both break the rows at the same children.
        int width = LEFT_RIGHT_SPACE, row = 1;
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            childView.setPadding(10, 10, 0, 0);
            // A spec of 0 means size 0 in UNSPECIFIED mode, so each child takes its preferred size
            // regardless of this layout's width.
            childView.measure(0, 0);
            int childWidth = childView.getMeasuredWidth();
            int childHeight = childView.getMeasuredHeight();

            width += childWidth + LEFT_RIGHT_SPACE;
            // With a limit of 330, a space of 15 and 100 px children, width goes 15, 130, 245,
            // then 360 > 330, so the third child opens row 2 and width becomes 115.
            if (width > sizeWidth) {
                width = childWidth + LEFT_RIGHT_SPACE;
                row++;
            }

            // Only the last child's height is used, so all rows are taken to share one height; the
            // total is rows times (height + space).
            heightAllTemp = row * (childHeight + LEFT_RIGHT_SPACE);

        }
        setMeasuredDimension(sizeWidth, heightAllTemp);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        int sizeWidth = r - l;
        int left = LEFT_RIGHT_SPACE, top = ROW_SPACE, row = 1;
        for (int i = 0; i < childCount; i++) {
            View childTemp = getChildAt(i);
            int childWidth = childTemp.getMeasuredWidth();
            int childHeight = childTemp.getMeasuredHeight();
            left += childWidth + LEFT_RIGHT_SPACE;
            if (left > sizeWidth) {
                left = childWidth + LEFT_RIGHT_SPACE;
                row++;
            }
            top = row * (childHeight + LEFT_RIGHT_SPACE);
            // The first child's rectangle is pulled left by one space so it starts at the margin;
            // with the numbers above, child 0 spans 15 to 115, child 1 spans 145 to 245, and the
            // wrapped child 2 spans 15 to 115 on row 2, each ending at row * (height + space).
            if (i == 0) {
                childTemp.layout(left - childWidth - LEFT_RIGHT_SPACE,
                        top - childHeight,
                        left - LEFT_RIGHT_SPACE,
                        top);
            } else {
                childTemp.layout(left - childWidth,
                        top - childHeight,
                        left,
                        top);
            }
        }
    }

    /**
     * 传入一些标签数据，显示；
     *
     * @param labels        所有显示的标签；
     * @param courseModel 默认选中的标签;可为空;
     */
    public void setLabels(List<CourseModel> labels, CourseModel courseModel,boolean isAddMore) {
        // Replacing the labels removes the earlier buttons; adding more keeps them. Button ids
        // restart at 0 on every call.
        radioButtonList.clear();
        // The selection is rebuilt from courseModel alone, so earlier picks are dropped even when
        // adding more.
        labelSelected.clear();
        if (!isAddMore) {
            removeAllViews();
        }
        if (courseModel != null) {
            labelSelected.add(courseModel);
        }
        if (this.labels == null) {
            this.labels = new ArrayList<>();
        }
        // A null or empty list returns here, leaving the layout empty unless isAddMore kept the
        // old buttons.
        if (labels == null || labels.size() <= 0) {
            return;
        }

        if (isAddMore) {
            this.labels.addAll(labels);
        } else {
            this.labels.clear();
            // The labels are copied, so clearing them later leaves the caller's list as it is.
            this.labels.addAll(labels);
        }



        Log.i("LabelDebug", "do this --->>>>>labels - size : " + labels.size() + " courseModel: ");

        for (int i = 0; i < labels.size(); i++) {
            final int index = i;
            RadioButton button = new RadioButton(getContext());
            button.setBackground(getContext().getResources().getDrawable(R.drawable.search_radio_button_bg));
            button.setTextSize(14);
            button.setText(labels.get(i).getTypeName());
            button.setId(i);
            button.setButtonDrawable(null);
            button.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            button.setPadding(10, 10, 0, 0);
            // contains matches through CourseModel.equals, so a default is shown checked only if
            // it equals one of the items.
            if (labelSelected.contains(labels.get(i))) {
                button.setChecked(true);
            } else {
                button.setChecked(false);
            }

            button.setOnClickListener(new OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {

                    if (isRadio) {
                        // radioButtonList and this list both come from the same setLabels call, so
                        // j indexes matching buttons; every button except the clicked one ends up
                        // unchecked.
                        for (int j = 0; j < labels.size(); j++) {
                            radioButtonList.get(j).setChecked(button.getId() == j);
                        }
                        invalidate();
                        if (radioListener != null) {
                            radioListener.onCheckedChanged(labels.get(index), index);
                        }
                    } else {
                        // A RadioButton's own click can check it but never uncheck it, so the
                        // state is set here from labelSelected, which lets a second click
                        // deselect.
                        button.setChecked(!labelSelected.contains(labels.get(index)));
                        if (button.isChecked()) {
                            labelSelected.add(labels.get(index));
                        } else {
                            labelSelected.remove(labels.get(index));
                        }
                        // There is no null check, so in this mode onSelectedChangedListener has to
                        // be set before any button is clicked.
                        onSelectedChangedListener.onSelectedChanged(labelSelected);
                    }


                    // Reports the click to the Sensors Data analytics SDK.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            addView(button);
            radioButtonList.add(button);

        }
    }

    /**
     * Returns the layout's own list, which later clicks change and the next setLabels call clears.
     */
    public List<CourseModel> getSelectedLables() {
        return labelSelected;
    }

    public boolean isRadio() {
        return isRadio;
    }

    public void setOnCheckedChangedListener(OnCheckedChangedListener radioListener) {
        this.isRadio = true;
        this.radioListener = radioListener;
    }

    public interface OnSelectedChangedListener {
        void onSelectedChanged(List<CourseModel> selectedLabels);
    }

    public interface OnCheckedChangedListener {
        void onCheckedChanged(CourseModel courseModel, int index);
    }

    public void setOnSelectedChangedListener(OnSelectedChangedListener onSelectedChangedListener) {
        this.onSelectedChangedListener = onSelectedChangedListener;
    }

}
