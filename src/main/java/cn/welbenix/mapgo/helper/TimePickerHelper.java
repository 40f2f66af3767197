/*
 * Builds a three-column day, hour and minute picker for choosing a start time (type 0) or an end
 * time (type 1) and reports the choice to a listener. newInstance stores the type in a static
 * field, and the constructor runs initData. initData fills the day labels, then one hour list per
 * day, then one ten-minute list per hour, each trimmed by the clock or by the start time kept in
 * StartTimeBeanUtil. Choosing a start time writes its hour, minute and day offset there, which a
 * later end picker reads to limit its choices.
 */
package cn.welbenix.mapgo.helper;

import android.content.Context;
import android.util.Log;

import cn.welbenix.base.widget.pickview.OptionsPickerView;
import cn.welbenix.base.widget.pickview.PickerViewData;
import cn.welbenix.base.widget.pickview.TimeBean;
import cn.welbenix.base.widget.pickview.model.IPickerViewData;
import cn.welbenix.base.widget.pickview.utils.StartTimeBeanUtil;
import cn.welbenix.mapgo.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TimePickerHelper {
    public StringBuffer sb = new StringBuffer();
    private Context context;
    /**
     * Static, so one value is shared by every instance: the latest newInstance or setTypePicker
     * call decides what initData builds, even for a helper created earlier.
     */
    private static int typePicker;
    private OnOptionsSelectedListener onOptionsSelectListener;
    private OptionsPickerView pvOptions;
    private String title;
    public interface OnOptionsSelectedListener {
        void onSelected(String options, String time, String year);
    }

    /**
     * Maps each day label built by getTime to its day offset from today; it is filled only for the
     * start picker and read back on selection to store the chosen day's index.
     */
    private Map<String, Integer> mapCalendar = new HashMap<>();

    private TimePickerHelper(Context context, OnOptionsSelectedListener onOptionsSelectListener) {
        this.context = context;
        this.onOptionsSelectListener = onOptionsSelectListener;
        // Must be set before initData, because the getTime calls made there read it.
        changeNumberArray = new String[]{"日", "一", "二", "三", "四", "五", "六"};

        pvOptions = new OptionsPickerView(context);
        // Captures the type at construction; the listener below uses this copy, while initData
        // reads the static field each time it runs.
        final int pickerType = typePicker;
        initData();
        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // The three indexes pick a day, an hour within that day's hour list and a minute
                // within that hour's list, so options2Items and options3Items must line up with
                // options1Items index by index.
                String msg = options1Items.get(options1).getPickerViewText() + options2Items.get(options1).get(option2) + options3Items.get(options1).get(option2).get(options3).getPickerViewText();
                if (onOptionsSelectListener != null) {
                    String hours = options2Items.get(options1).get(option2);

                    // hourString and minutes2 keep the unpadded numbers for StartTimeBeanUtil,
                    // while hours and minutes are zero-padded for the display string.
                    String hourString = options2Items.get(options1).get(option2);
                    if (hours == null) {
                        return;
                    }
                    hours = hours.replace("点", "");
                    hourString = hourString.replace("点", "");
                    // Example: hour 9点 and minute 0分 give a msgSec of the day label followed by
                    // 09:00, while msg keeps the raw labels.
                    if (hours.length() == 1) {
                        hours = "0" + hours;
                    }
                    hours += ":";
                    String minutes = options3Items.get(options1).get(option2).get(options3).getPickerViewText();
                    String minutes2 = options3Items.get(options1).get(option2).get(options3).getPickerViewText();
                    if (minutes == null) {
                        return;
                    }
                    minutes = minutes.replace("分", "");
                    minutes2 = minutes2.replace("分", "");
                    if (minutes.length() == 1) {
                        minutes = "0" + minutes;
                    }
                    String msgSec = options1Items.get(options1).getPickerViewText()
                            + hours
                            + minutes;
                    // Only the start picker records its choice; an end picker's initData parses
                    // these strings back as numbers, and its getTime adds the stored index as a
                    // day offset.
                    if (pickerType == 0) {
                        StartTimeBeanUtil.getInstance().setHours(hourString);
                        StartTimeBeanUtil.getInstance().setMinutes(minutes2);
                        StartTimeBeanUtil.getInstance().setIndex(mapCalendar.get(options1Items.get(options1).getPickerViewText()));
                    }
                    // getTime filled yearArray in the same order as options1Items, so the same
                    // index gives the chosen day's year.
                    onOptionsSelectListener.onSelected(msg, msgSec, yearArray.get(options1));

                }
            }
        });
    }

    /**
     * Sets the shared static type before construction because the constructor's initData call
     * reads it.
     */
    public static TimePickerHelper newInstance(Context context, OnOptionsSelectedListener onOptionsSelectListener, int type) {
        typePicker = type;
        TimePickerHelper timePickerHelper = new TimePickerHelper(context, onOptionsSelectListener);
        return timePickerHelper;
    }

    public int getTypePicker() {
        return typePicker;
    }

    public void setTypePicker(int typePicker) {
        // Writes the static field, so every instance sees the change; initData must run again to
        // rebuild the columns for the new type.
        this.typePicker = typePicker;
    }

    private ArrayList<TimeBean> options1Items = new ArrayList<>();
    private String[] changeNumberArray;
    private List<String> yearArray = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<IPickerViewData>>> options3Items = new ArrayList<>();

    /**
     * The clears let this run again without appending to earlier data; the three lists must end up
     * the same length, one entry per day.
     */
    public void initData() {
        options1Items.clear();
        options2Items.clear();
        options3Items.clear();
        mapCalendar.clear();
        yearArray.clear();

        // The end picker offers only the next day for a start of 23:50 or later, only the start
        // day for a start of exactly 00:00, and otherwise the start day and the one after.
        // StartTimeBeanUtil must hold numeric hour and minute text here, or valueOf throws
        // NumberFormatException.
        if (typePicker == 1) {
            if (Long.valueOf(StartTimeBeanUtil.getInstance().getHours()) == 23 &&
                    Long.valueOf(StartTimeBeanUtil.getInstance().getMinutes()) >= 50l) {
                options1Items.add(new TimeBean(getTime(1)));
            } else if (Long.valueOf(StartTimeBeanUtil.getInstance().getHours()) == 0 &&
                    Long.valueOf(StartTimeBeanUtil.getInstance().getMinutes()) == 0l) {
                options1Items.add(new TimeBean(getTime(0)));
            } else {
                for (int i = 0; i < 2; i++) {//获取当前日期的后面两天
                    options1Items.add(new TimeBean(getTime(i)));
                }
            }
        } else {
            // Start picker: today plus the seven following days, eight labels at offsets 0 to 7.
            for (int i = 0; i < 8; i++) {//获取当前日期的后面七天
                options1Items.add(new TimeBean(getTime(i)));
            }
        }


        //图二数据
        ArrayList<String> todayData = getTodayHourData();
        ArrayList<String> d2 = getHourData();
        ArrayList<String> options2Others = getHourData();
        ArrayList<String> optionFinal = getHourDataFinal(todayData);
        // Hour lists follow the same day branches, so a 23:50 or later start gets one list and
        // every other start gets two.
        if (typePicker == 1) {
            if (Long.valueOf(StartTimeBeanUtil.getInstance().getHours()) == 23 &&
                    Long.valueOf(StartTimeBeanUtil.getInstance().getMinutes()) >= 50l) {

            } else if (Long.valueOf(StartTimeBeanUtil.getInstance().getHours()) == 0 &&
                    Long.valueOf(StartTimeBeanUtil.getInstance().getMinutes()) == 0l) {
                options2Items.add(todayData);
            } else {
                options2Items.add(todayData);
            }
            options2Items.add(d2);
        } else {
            options2Items.add(todayData);
            options2Items.add(d2);
            // The same options2Others list object is added for days two to six, so a change to one
            // of these entries shows on all five.
            options2Items.add(options2Others);
            options2Items.add(options2Others);
            options2Items.add(options2Others);
            options2Items.add(options2Others);
            options2Items.add(options2Others);
            options2Items.add(optionFinal);


        }


        //图三数据
        ArrayList<ArrayList<IPickerViewData>> options3Items_01 = new ArrayList<>();
        ArrayList<ArrayList<IPickerViewData>> options3Items_02 = new ArrayList<>();
        ArrayList<ArrayList<IPickerViewData>> options3Items_03 = new ArrayList<>();
        ArrayList<ArrayList<IPickerViewData>> options3Items_Final = new ArrayList<>();
        ArrayList<IPickerViewData> pickerViewDataEmpty = new ArrayList<>();
        pickerViewDataEmpty.add(new PickerViewData("--"));
        // Today's minute lists come from getmD2 and the last day's from getmDFinal; getmD gives
        // the per-hour lists for the days between.
        options3Items_01 = getmD2();
        options3Items_02 = getmD();
        options3Items_03 = getmD();
        options3Items_Final = getmDFinal(options3Items_01);

        if (typePicker == 1) {
            if (Long.valueOf(StartTimeBeanUtil.getInstance().getHours()) == 23 &&
                    Long.valueOf(StartTimeBeanUtil.getInstance().getMinutes()) >= 50l) {

            } else if (Long.valueOf(StartTimeBeanUtil.getInstance().getHours()) == 0 &&
                    Long.valueOf(StartTimeBeanUtil.getInstance().getMinutes()) == 0l) {
                options3Items.add(options3Items_01);
            } else {
                options3Items.add(options3Items_01);
            }

            options3Items.add(options3Items_02);
        } else {
            options3Items.add(options3Items_01);
            options3Items.add(options3Items_02);
            options3Items.add(options3Items_03);
            options3Items.add(options3Items_03);
            options3Items.add(options3Items_03);
            options3Items.add(options3Items_03);
            options3Items.add(options3Items_03);
            options3Items.add(options3Items_Final);

        }

        pvOptions.setPicker(options1Items, options2Items, options3Items, true);
        // Sets the title from string resources on every rebuild, replacing any value given earlier
        // through setTitle.
        if (typePicker == 0) {
            pvOptions.setTitle(context.getResources().getString(R.string.mapgo_info_start_time));
        } else {
            pvOptions.setTitle(context.getResources().getString(R.string.mapgo_info_end_time));
        }
        pvOptions.setCyclic(false, false, false);
        pvOptions.setSelectOptions(0, 0, 0);
    }

    public boolean isShowing() {
        return pvOptions != null && pvOptions.isShowing();
    }

    public void show() {
        pvOptions.show();
    }

    public void dismiss() {
        if (pvOptions != null) {
            pvOptions.dismiss();
        }
    }


    public static String getTime(Date date) {//可根据需要自行截取数据显示
        // Formats with the default time zone and locale; a new formatter is made per call, so no
        // SimpleDateFormat state is shared between callers.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

    private ArrayList<String> getTodayHourData() {
        // Hours still selectable today: the start picker skips to the next hour past minute 20,
        // the end picker skips to the hour after the chosen start time once its minutes reach 50
        ArrayList<String> options2Items_01 = new ArrayList<>();
        int currentHour = 0;
        if (typePicker == 1) {
            int currentStartTimeHour = Integer.valueOf(StartTimeBeanUtil.getInstance().getHours());
            String startMinutes = StartTimeBeanUtil.getInstance().getMinutes();
            // Order matters: a 23:50 start is first set to 0 and then raised to 1 by the next
            // check, so the list would begin at 1点.
            if (Integer.valueOf(startMinutes) >= 50 && currentStartTimeHour == 23) {
                currentStartTimeHour = 0;
            }
            if (Integer.valueOf(startMinutes) >= 50 && currentStartTimeHour < 23) {
                currentStartTimeHour++;
            }
            currentHour = currentStartTimeHour;
        } else {
            currentHour = currentHour();
            // Example at 14:35: minute 35 is past 20, so the list runs 15点 to 23点, nine entries;
            // at 23:30 it wraps to 0 and all 24 hours are offered.
            if (currentHour < 23 && currentMin() > 20) {
                currentHour++;
            } else if (currentHour == 23 && currentMin() > 20) {
                currentHour = 0;
            }
            currentStartTimeHour = currentHour;
        }

        for (int i = currentHour; i < 24; i++) {
            options2Items_01.add(i + "点");
        }
        return options2Items_01;
    }

    /**
     * Set by getTodayHourData on the start picker only; its end-picker branch uses a local of the
     * same name instead.
     */
    private int currentStartTimeHour;
    /**
     * Holds the first minute slot index chosen by getTodyMinData on the start picker.
     */
    private int currentStartTimeMinute = 0;

    /**
     * Hours for the last day offered, always starting at 0 so a list index equals the hour. End
     * picker with start H: H of 23 gives all 24 hours, start minutes below 10 give 0 to H-1,
     * otherwise 0 to H; start 10:05 gives 0点 to 9点. Start picker at now h:m: h of 23 gives all
     * hours, m of 0 gives 0 to h, m of 50 or more gives 0 to h+1, otherwise 0 to h.
     */
    private ArrayList<String> getHourDataFinal(ArrayList<String> dataDate) {
        ArrayList<String> options2Items_01 = new ArrayList<>();
        int currentHour = 0;
        int currenMin = 0;
        if (typePicker == 1) {
            long currentStartTimeHour = Long.valueOf(StartTimeBeanUtil.getInstance().getHours());
            // Dividing by 10 turns the minutes into a ten-minute slot count, so any start below 10
            // minutes counts as 0.
            long currentStartTimeMinute = Long.valueOf(StartTimeBeanUtil.getInstance().getMinutes()) / 10;
            if (currentStartTimeHour == 23) {
                for (int i = 0; i <= currentStartTimeHour; i++) {
                    options2Items_01.add(i + "点");
                }
            } else if (currentStartTimeMinute == 0) {
                for (int i = 0; i < currentStartTimeHour; i++) {
                    options2Items_01.add(i + "点");
                }
            } else {
                for (int i = 0; i <= currentStartTimeHour; i++) {
                    options2Items_01.add(i + "点");
                }
            }
            return options2Items_01;
        } else {
            currentHour = currentHour();
            currenMin = currentMin();
            if (currentHour == 23) {
                for (int i = 0; i <= currentHour; i++) {
                    options2Items_01.add(i + "点");
                }
            } else if (currenMin == 0) {
                for (int i = 0; i < currentHour + 1; i++) {
                    options2Items_01.add(i + "点");
                }
            } else if (currenMin >= 50) {
                for (int i = 0; i <= currentHour + 1; i++) {
                    options2Items_01.add(i + "点");
                }
            } else {
                for (int i = 0; i <= currentHour; i++) {
                    options2Items_01.add(i + "点");
                }
            }
            return options2Items_01;
        }
    }


    /**
     * For the start picker each middle day gets all 24 hours; for the end picker this is the
     * second day's list, cut at the start hour by the same rule as getHourDataFinal.
     */
    private ArrayList<String> getHourData() {
        ArrayList<String> options2Items_02 = new ArrayList<>();
        if (typePicker == 1) {
            long currentStartTimeHour = Long.valueOf(StartTimeBeanUtil.getInstance().getHours());
            long currentStartTimeMinute = Long.valueOf(StartTimeBeanUtil.getInstance().getMinutes()) / 10;
            if (currentStartTimeHour == 23) {
                for (int i = 0; i <= currentStartTimeHour; i++) {
                    options2Items_02.add(i + "点");
                }
            } else if (currentStartTimeMinute == 0) {

                for (int i = 0; i < currentStartTimeHour; i++) {
                    options2Items_02.add(i + "点");
                }
            } else {
                for (int i = 0; i <= currentStartTimeHour; i++) {
                    options2Items_02.add(i + "点");
                }
            }

        } else {
            for (int i = 0; i < 24; i++) {
                options2Items_02.add(i + "点");
            }
        }
        return options2Items_02;
    }


    /**
     * isHour true gives all six slots, 0分 to 50分. false gives only the slots before a boundary:
     * for the end picker the first start-minutes/10 slots (start 35 gives 0分, 10分, 20分); for the
     * start picker 2 slots under minute 10, 2 + minute/10 from 10 to 49 (minute 35 gives 0分 to
     * 40分), and 1 slot at 50 or later.
     */
    private ArrayList<IPickerViewData> getMinData(boolean isHour) {
        ArrayList<IPickerViewData> mD3p1 = new ArrayList<>();
        if (typePicker == 1) {
            if (isHour) {
                for (int i = 0; i < 6; i++) {
                    mD3p1.add(new PickerViewData(i * 10 + "分"));
                }
            } else {
                long currentStartTimeMinute = Long.valueOf(StartTimeBeanUtil.getInstance().getMinutes()) / 10;
                for (int i = 0; i < currentStartTimeMinute; i++) {
                    mD3p1.add(new PickerViewData(i * 10 + "分"));
                }
            }

        } else {
            if (isHour) {
                for (int i = 0; i < 6; i++) {
                    mD3p1.add(new PickerViewData(i * 10 + "分"));
                }
            } else {
                long num = 2;
                if (currentMin() >= 10 && currentMin() < 50) {
                    num = 2 + currentMin() / 10;
                } else if (currentMin() >= 50) {
                    num = 1;
                }
                for (int i = 0; i < num; i++) {
                    mD3p1.add(new PickerViewData(i * 10 + "分"));
                }
            }
        }
        return mD3p1;
    }


    /**
     * Builds 24 minute lists indexed by hour, matching the last day's hour list, which starts at
     * 0. Only the boundary hour gets the shortened list: the start hour for the end picker, or for
     * the start picker the current hour, moved on by one from minute 50; at 23:50 or later that
     * hour becomes 24 and every list is full.
     */
    private ArrayList<ArrayList<IPickerViewData>> getmDFinal(ArrayList<ArrayList<IPickerViewData>> options3Items_01) {
        ArrayList<ArrayList<IPickerViewData>> options3Items_06 = new ArrayList<>();
        if (typePicker == 1) {
            int start = Integer.valueOf(StartTimeBeanUtil.getInstance().getHours());
            for (int i = 0; i < 24; i++) {
                if (start == i) {
                    options3Items_06.add(getMinData(false));
                } else {
                    options3Items_06.add(getMinData(true));
                }

            }
        } else {
            int start = currentHour();
            int end = currentMin();
            if (end >= 50) {
                start = start + 1;
            }
            Log.i("TimePickerHelper", "do this ----->>>>>>>>>>" + start);
            for (int i = 0; i < 24; i++) {
                if (start == i) {
                    options3Items_06.add(getMinData(false));
                } else {
                    options3Items_06.add(getMinData(true));
                }

            }
        }
        return options3Items_06;
    }

    /**
     * Per-hour minute lists for a whole day: all full for the start picker, while for the end
     * picker the start hour is shortened so the second day ends at the start minute.
     */
    private ArrayList<ArrayList<IPickerViewData>> getmD() {
        ArrayList<ArrayList<IPickerViewData>> options3Items_06 = new ArrayList<>();
        if (typePicker == 1) {
            int start = Integer.valueOf(StartTimeBeanUtil.getInstance().getHours());
            for (int i = 0; i < 24; i++) {
                if (start == i) {
                    options3Items_06.add(getMinData(false));
                } else {
                    options3Items_06.add(getMinData(true));
                }

            }
        } else {
            for (int i = 0; i < 24; i++) {
                options3Items_06.add(getMinData(true));
            }
        }
        return options3Items_06;
    }

    /**
     * Minute lists for today's hours: the first offered hour gets the partial list from
     * getTodyMinData and each later hour the full six slots, 24 minus the first hour entries in
     * all. The first hour is the start or current hour, moved on by one from minute 50 unless it
     * is 23; on the start picker 23:21 or later resets it to 0, giving 24 lists.
     */
    private ArrayList<ArrayList<IPickerViewData>> getmD2() {
        int currentHour = 0;
        ArrayList<ArrayList<IPickerViewData>> options3Items_04 = new ArrayList<>();
        if (typePicker == 1) {
            currentHour = Integer.valueOf(StartTimeBeanUtil.getInstance().getHours());
            int currentMin = Integer.valueOf(StartTimeBeanUtil.getInstance().getMinutes());

            if (currentMin >= 50) {
                if (currentHour < 23) {
                    currentHour = currentHour + 1;
                }

            }


        } else {
            currentHour = currentHour();
            if (currentMin() >= 50) {
                if (currentHour != 23) {
                    currentHour = currentHour + 1;
                }
            }
            if (currentHour() == 23 && currentMin() > 20) {
                currentHour = 0;
            }
        }


        // Example on the start picker at 14:55: the first hour becomes 15, so nine lists are
        // built.
        int length = 24 - currentHour;
        for (int i = 0; i < length; i++) {
            if (i == 0) {
                options3Items_04.add(getTodyMinData());
            } else {
                options3Items_04.add(getMinData(true));
            }

        }
        return options3Items_04;
    }

    /**
     * Minute slots for the first hour offered today, as labels from a start slot index up to 50分.
     * On the end picker the index is one past the start's slot, so start minutes of 25 give 30分 to
     * 50分, and 50 or more give all six slots.
     */
    private ArrayList<IPickerViewData> getTodyMinData() {
        ArrayList<IPickerViewData> options3Items_02 = new ArrayList<>();
        int currentHourStart = 0;
        if (typePicker == 1) {
            currentHourStart = Integer.valueOf(StartTimeBeanUtil.getInstance().getMinutes());
            if (currentHourStart >= 30 && currentHourStart < 40) {
                currentHourStart = 4;
            } else if (currentHourStart >= 40 && currentHourStart < 50) {
                currentHourStart = 5;
            } else if (currentHourStart < 50) {
                if (currentHourStart < 10) {
                    currentHourStart = 1;
                } else if (currentHourStart >= 10 && currentHourStart < 20) {
                    currentHourStart = 2;
                } else if (currentHourStart >= 20 && currentHourStart < 30) {
                    currentHourStart = 3;
                } else {
                    currentHourStart = 0;
                }
            } else {
                currentHourStart = 0;
            }
            for (int i = currentHourStart; i < 6; i++) {
                options3Items_02.add(new PickerViewData(i * 10 + "分"));
            }

        } else {
            int currentMin = currentMin();
            // Index of the first selectable ten-minute slot for today
            currentHourStart = 3;
            // Start-picker mapping by current minute: 0 keeps 3 (30分 onward), 1 to 10 gives 4, 11
            // to 20 gives 5, 21 to 30 gives 0, 31 to 40 gives 1, 41 to 50 gives 2, and 51 or more
            // keeps 3; at 14:35 the slots are 10分 to 50分.
            if (currentMin != 0) {
                if (currentMin > 30 && currentMin <= 40) {
                    currentHourStart = 1;
                } else if (currentMin > 40 && currentMin <= 50) {
                    currentHourStart = 2;
                } else if (currentMin <= 50) {
                    if (currentMin > 0 && currentMin <= 5) {
                        currentHourStart = 4;
                    } else if (currentMin > 5 && currentMin <= 10) {
                        currentHourStart = 4;
                    } else if (currentMin > 10 && currentMin <= 20) {
                        currentHourStart = 5;
                    } else {
                        currentHourStart = 0;
                    }
                }
            }
            if (currentHour() > 23) {
                if (currentMin > 35) {
                    currentHourStart = 5;
                }
            }
            currentStartTimeMinute = currentHourStart;
            for (int i = currentHourStart; i < 6; i++) {
                options3Items_02.add(new PickerViewData(i * 10 + "分"));
            }
        }

        return options3Items_02;
    }

    /**
     * On the end picker this returns the start's minutes, not the clock, so getMinData and
     * getmDFinal measure from the chosen start; currentHour has no such switch and always reads
     * the clock.
     */
    private int currentMin() {

        if (typePicker == 1) {
            return Integer.valueOf(StartTimeBeanUtil.getInstance().getMinutes());
        } else {
            Calendar ca = Calendar.getInstance();//得到一个Calendar的实例
            int hour = ca.get(Calendar.MINUTE);
            return hour;
        }
    }


    private int currentHour() {
        Calendar ca = Calendar.getInstance();//得到一个Calendar的实例
        int hour = ca.get(Calendar.HOUR_OF_DAY);
        return hour;
    }

    /**
     * Returns a day label and appends that day's year to yearArray, so calls must follow the order
     * of options1Items. Both types add one day when the clock is past 23:20, and the end picker
     * also adds the stored start day index. A DATE past the month's end relies on
     * GregorianCalendar's default lenient mode, so March 31 plus 2 days gives April 2.
     */
    private String getTime(int dayNumber) {//可根据需要自行截取数据显示
        Date date = new Date();
        Calendar cal = new GregorianCalendar();
        cal.setTime(date);
        if (typePicker == 1) {
            int currentStartTimeHour = cal.get(Calendar.HOUR_OF_DAY);
            int currentStartTimeMinute = cal.get(Calendar.MINUTE);
            if (currentStartTimeHour == 23 && currentStartTimeMinute > 20) {
                cal.set(Calendar.DATE, cal.get(Calendar.DATE) + dayNumber + 1 + StartTimeBeanUtil.getInstance().getIndex());
            } else {
                cal.set(Calendar.DATE, cal.get(Calendar.DATE) + dayNumber + StartTimeBeanUtil.getInstance().getIndex());
            }
        } else {
            int currentStartTimeHour = cal.get(Calendar.HOUR_OF_DAY);
            int currentStartTimeMinute = cal.get(Calendar.MINUTE);
            if (currentStartTimeHour == 23 && currentStartTimeMinute > 20) {
                cal.set(Calendar.DATE, cal.get(Calendar.DATE) + dayNumber + 1);
            } else {
                cal.set(Calendar.DATE, cal.get(Calendar.DATE) + dayNumber);
            }
        }

        int month = cal.get(Calendar.MONTH) + 1;
        int dateStart = cal.get(Calendar.DATE);
        int dayofweek = cal.get(Calendar.DAY_OF_WEEK);
        int year = cal.get(Calendar.YEAR);
        yearArray.add(year + "");
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting one indexes changeNumberArray.
        String result = month + "月" + dateStart + "日" + "周" + changeNumberArray[dayofweek - 1];
        if (typePicker == 0) {
            // Stores dayNumber without the late-night extra day; this offset is what the selection
            // listener saves as the start index.
            mapCalendar.put(result, dayNumber);
        }
        return result;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Also pushes the title to the picker at once, but the next initData call replaces it with the
     * start or end resource string.
     */
    public void setTitle(String title) {
        this.title = title;
        if (pvOptions == null) {
            return;
        }
        pvOptions.setTitle(title);
    }
}
