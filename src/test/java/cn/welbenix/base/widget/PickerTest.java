/*
 * Builds an options picker and a date picker on the Robolectric application context, shows each,
 * and confirms it by clicking the view with the confirm text in the latest dialog's decor view.
 * collectWheels walks that view tree to gather its NumberPicker wheels in depth-first child order,
 * so wheel indices 0, 1 and 2 follow the layout order. The tests read those wheels to check what
 * the picker displays before confirming, then check the values handed to the listener.
 */
package cn.welbenix.base.widget;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import cn.welbenix.base.widget.pickview.OptionsPickerView;
import cn.welbenix.base.widget.pickview.TimePickerView;
import cn.welbenix.base.widget.pickview.Type;

/**
 * Confirming a picker hands back the picked options or date.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PickerTest {

    /**
     * Once a NumberPicker is added, the walk does not descend into it, so none of its internal
     * children are collected. Views that are neither a NumberPicker nor a ViewGroup are ignored.
     */
    private static void collectWheels(View view, List<NumberPicker> wheels) {
        if (view instanceof NumberPicker) {
            wheels.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectWheels(((ViewGroup) view).getChildAt(i), wheels);
            }
        }
    }

    @Test
    public void optionsPickerReturnsLinkedSelection() {
        ArrayList<String> provinces = new ArrayList<>(Arrays.asList("北京", "广东"));
        ArrayList<ArrayList<String>> cities = new ArrayList<>();
        cities.add(new ArrayList<>(Arrays.asList("北京")));
        cities.add(new ArrayList<>(Arrays.asList("广州", "深圳", "珠海")));
        List<int[]> picked = new ArrayList<>();

        OptionsPickerView<String> picker = new OptionsPickerView<>(RuntimeEnvironment.getApplication());
        picker.setPicker(provinces, cities, true);
        picker.setSelectOptions(1, 2);
        picker.setOnoptionsSelectListener((o1, o2, o3) -> picked.add(new int[]{o1, o2}));
        picker.show();

        Dialog dialog = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        collectWheels(dialog.getWindow().getDecorView(), wheels);
        assertArrayEquals(new String[]{"广州", "深圳", "珠海"}, wheels.get(1).getDisplayedValues());
        cn.welbenix.mapgo.AppDriver.find(dialog.getWindow().getDecorView(), "确定").performClick();

        assertEquals(1, picked.size());
        // Only two levels were supplied, so only the first two indices are recorded; confirming
        // reports them as 1 and 2.
        assertArrayEquals(new int[]{1, 2}, picked.get(0));
        assertFalse(picker.isShowing());
    }

    @Test
    public void timePickerReturnsPickedDate() throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        List<Date> picked = new ArrayList<>();
        TimePickerView picker = new TimePickerView(RuntimeEnvironment.getApplication(), Type.YEAR_MONTH_DAY);
        picker.setRange(1950, 2010);
        picker.setOnTimeSelectListener(picked::add);
        // The picker opens at 28 February 1990, inside the 1950–2010 year range.
        picker.show(format.parse("1990-02-28"));

        View decor = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<NumberPicker> wheels = new ArrayList<>();
        collectWheels(decor, wheels);
        // 1990 is not divisible by 4, so February has 28 days. A max value of 27 means the day
        // wheel's values run 0 through 27.
        assertEquals(28, wheels.get(2).getMaxValue() + 1);
        cn.welbenix.mapgo.AppDriver.find(decor, "确定").performClick();

        // The same format parsed the input, so the round trip compares only the calendar date in
        // the default time zone.
        assertEquals("1990-02-28", format.format(picked.get(0)));
    }
}
