/*
 * Picks a date with three wheels: the year wheel's position is an offset from startYear, and the
 * month wheel's position is the zero-based Calendar month. Turning the year or month wheel
 * rebuilds the day column to that month's length. show(Date) turns the wheels to a date before
 * opening. onSubmit builds a Date at midnight from the three positions.
 */
package cn.welbenix.base.widget.pickview;

import android.content.Context;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 时间选择器：年、月、日三列，日数随所选年月变化。
 */
public class TimePickerView extends BasePickerView {

    private final NumberPicker yearWheel;
    private final NumberPicker monthWheel;
    private final NumberPicker dayWheel;
    private final Type type;
    /**
     * The range of years shown until setRange is called.
     */
    private int startYear = 1900;
    private int endYear = 2100;
    private OnTimeSelectListener timeSelectListener;

    public TimePickerView(Context context, Type type) {
        super(context);
        this.type = type;
        yearWheel = addWheel();
        monthWheel = addWheel();
        dayWheel = addWheel();
        // Switching from January to February 2024 rebuilds the days to 29 entries, and a picked
        // day 31 is clamped by setWheelItems to 29.
        NumberPicker.OnValueChangeListener refreshDays = (picker, oldVal, newVal) -> updateDays();
        yearWheel.setOnValueChangedListener(refreshDays);
        monthWheel.setOnValueChangedListener(refreshDays);
        List<String> months = new ArrayList<>();
        for (int m = 1; m <= 12; m++) {
            months.add(m + "月");
        }
        // Twelve entries, so position 0 is January, matching Calendar.MONTH.
        setWheelItems(monthWheel, months);
        setRange(startYear, endYear);
    }

    /**
     * Limits the years that can be picked, both ends included.
     */
    public void setRange(int startYear, int endYear) {
        this.startYear = startYear;
        this.endYear = endYear;
        List<String> years = new ArrayList<>();
        // The year wheel keeps its position, not its year: position 5 means 1905 from 1900, but
        // 2005 after setRange(2000, ...).
        for (int y = startYear; y <= endYear; y++) {
            years.add(y + "年");
        }
        setWheelItems(yearWheel, years);
        updateDays();
    }

    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        // Clearing removes the current time of day, and day 1 means the set date is always valid,
        // so getActualMaximum gives exactly that month's length.
        calendar.clear();
        calendar.set(startYear + yearWheel.getValue(), monthWheel.getValue(), 1);
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        List<String> items = new ArrayList<>();
        for (int d = 1; d <= days; d++) {
            items.add(d + "日");
        }
        setWheelItems(dayWheel, items);
    }

    /**
     * Shows the picker turned to this date; null, or a date outside the range, turns it to today
     * (kept within the range).
     */
    public void show(Date date) {
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        }
        // The year is clamped into the range: 1850 with the range 1900 to 2100 turns the wheel to
        // 1900.
        int year = Math.max(startYear, Math.min(endYear, calendar.get(Calendar.YEAR)));
        yearWheel.setValue(year - startYear);
        monthWheel.setValue(calendar.get(Calendar.MONTH));
        // The days are rebuilt for the new month before the day is set: 31 January becomes day
        // position 30 in a 31-entry column.
        updateDays();
        dayWheel.setValue(calendar.get(Calendar.DAY_OF_MONTH) - 1);
        show();
    }

    public void setOnTimeSelectListener(OnTimeSelectListener timeSelectListener) {
        this.timeSelectListener = timeSelectListener;
    }

    @Override
    protected void onSubmit() {
        if (timeSelectListener == null) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        // The cleared time fields make the result midnight local time, and the zero-based day
        // position gets one added, so position 0 is the 1st.
        calendar.clear();
        calendar.set(startYear + yearWheel.getValue(), monthWheel.getValue(), dayWheel.getValue() + 1);
        timeSelectListener.onTimeSelect(calendar.getTime());
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }
}
