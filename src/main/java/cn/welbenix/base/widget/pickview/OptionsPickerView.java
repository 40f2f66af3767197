/*
 * Shows up to three NumberPicker columns filled with texts from nested lists. setPicker stores the
 * lists, fills the first column, then refreshes the second and third. With linkage on, turning the
 * first wheel refreshes both columns to its right and turning the second refreshes the third, each
 * using the current wheel positions as list indexes. Without linkage those columns always show
 * entry 0 of their outer lists. A missing list, or an index past a list's end, leaves that column
 * empty and hidden, and confirm reports the three positions rather than the items.
 */
package cn.welbenix.base.widget.pickview;

import android.content.Context;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.welbenix.base.widget.pickview.model.IPickerViewData;

/**
 * 条件选择器：一到三列滚轮。
 * <p>
 * With linkage the second column shows {@code options2Items.get(first)} and the third
 * {@code options3Items.get(first).get(second)}, so they follow the column to their left. Items
 * that are {@link IPickerViewData} show their picker text, others their toString().
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final NumberPicker wheel1;
    private final NumberPicker wheel2;
    private final NumberPicker wheel3;
    /**
     * Never null once setPicker has run, since a null first list is replaced by an empty one.
     */
    private ArrayList<T> options1Items = new ArrayList<>();
    /**
     * May be null, which leaves the second column empty and hidden; the same holds for the third
     * list below.
     */
    private ArrayList<ArrayList<T>> options2Items;
    private ArrayList<ArrayList<ArrayList<T>>> options3Items;
    private boolean linkage;
    private OnOptionsSelectListener optionsSelectListener;

    public OptionsPickerView(Context context) {
        super(context);
        wheel1 = addWheel();
        wheel2 = addWheel();
        wheel3 = addWheel();
        wheel1.setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (linkage) {
                updateWheel2();
                // The second column is refreshed before the third because updateWheel3 reads
                // wheel2's value, which setWheelItems may just have clamped.
                updateWheel3();
            }
        });
        wheel2.setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (linkage) {
                updateWheel3();
            }
        });
        // Starts with no items, so all three columns are hidden until the caller's setPicker.
        setPicker(new ArrayList<>(), null, null, false);
    }

    public void setPicker(ArrayList<T> optionsItems) {
        setPicker(optionsItems, null, null, false);
    }

    public void setPicker(ArrayList<T> options1Items, ArrayList<ArrayList<T>> options2Items, boolean linkage) {
        setPicker(options1Items, options2Items, null, linkage);
    }

    public void setPicker(ArrayList<T> options1Items, ArrayList<ArrayList<T>> options2Items,
                          ArrayList<ArrayList<ArrayList<T>>> options3Items, boolean linkage) {
        this.options1Items = options1Items == null ? new ArrayList<>() : options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        this.linkage = linkage;
        setWheelItems(wheel1, texts(this.options1Items));
        // Both lower columns are rebuilt on each setPicker call, since their source lists or
        // linkage may have changed.
        updateWheel2();
        updateWheel3();
    }

    private void updateWheel2() {
        if (options2Items == null) {
            setWheelItems(wheel2, Collections.emptyList());
            return;
        }
        // Without linkage the index stays 0: the second column shows options2Items.get(0) whatever
        // the first wheel shows.
        int index = linkage ? wheel1.getValue() : 0;
        setWheelItems(wheel2, index < options2Items.size() ? texts(options2Items.get(index)) : Collections.emptyList());
    }

    private void updateWheel3() {
        if (options3Items == null) {
            setWheelItems(wheel3, Collections.emptyList());
            return;
        }
        int first = linkage ? wheel1.getValue() : 0;
        int second = linkage ? wheel2.getValue() : 0;
        List<String> items = Collections.emptyList();
        // Each level is checked for range and null: with two outer lists and the first wheel at 2,
        // the third column is left empty.
        if (first < options3Items.size() && options3Items.get(first) != null && second < options3Items.get(first).size()) {
            items = texts(options3Items.get(first).get(second));
        }
        setWheelItems(wheel3, items);
    }

    private static List<String> texts(List<?> items) {
        List<String> texts = new ArrayList<>();
        if (items != null) {
            for (Object item : items) {
                // Items that are not IPickerViewData use String.valueOf, so a null item shows as
                // "null".
                texts.add(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
            }
        }
        return texts;
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1, option2, 0);
    }

    /**
     * Each column is refilled for its new parent before its own value is set, so option2 is placed
     * within the list that option1 picks and option3 within the list that both pick.
     */
    public void setSelectOptions(int option1, int option2, int option3) {
        wheel1.setValue(option1);
        updateWheel2();
        wheel2.setValue(option2);
        updateWheel3();
        wheel3.setValue(option3);
    }

    public void setCyclic(boolean cyclic) {
        setCyclic(cyclic, cyclic, cyclic);
    }

    /**
     * Each column's wrapping is set on its own, so one column can wrap while another stops at its
     * ends.
     */
    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        wheel1.setWrapSelectorWheel(cyclic1);
        wheel2.setWrapSelectorWheel(cyclic2);
        wheel3.setWrapSelectorWheel(cyclic3);
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener optionsSelectListener) {
        this.optionsSelectListener = optionsSelectListener;
    }

    @Override
    protected void onSubmit() {
        // A hidden column has the range 0..0, so it reports 0.
        if (optionsSelectListener != null) {
            optionsSelectListener.onOptionsSelect(wheel1.getValue(), wheel2.getValue(), wheel3.getValue());
        }
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }
}
