package cn.welbenix.mapgo.Widget;

import android.app.DatePickerDialog;
import android.content.Context;

/**
 * Picks a birthday, starting at the given year, month (from 0) and day.
 */
public class BirthdayPickerDialog extends DatePickerDialog {

    public BirthdayPickerDialog(Context context, OnDateSetListener listener, int year, int month, int day) {
        super(context, listener, year, month, day);
        setTitle("选择生日");
    }
}
