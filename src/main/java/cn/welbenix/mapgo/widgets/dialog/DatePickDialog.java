/*
 * Shows a wheel date picker limited to the years 1950–2010 and hands the chosen date to the host
 * activity. An optional preset in yyyy-M-d form is parsed into date as soon as setPickDate is
 * called and is applied to the wheels in afterOnViewCreated. After that, date follows every wheel
 * change through onDateSelected. On confirm, the activity, which must implement
 * WheelDatePicker.OnDateSelectedListener, receives the picker and the current date. Back presses
 * and outside touches do not close the dialog; only its two buttons do.
 */
package cn.welbenix.mapgo.widgets.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.welbenix.base.app.BaseDialogFragment;
import cn.welbenix.base.utils.L;
import cn.welbenix.mapgo.R;

import com.aigestudio.wheelpicker.widgets.WheelDatePicker;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * description:日期选择弹窗
 */
public class DatePickDialog extends BaseDialogFragment implements View.OnClickListener, WheelDatePicker.OnDateSelectedListener {

    private static final String TAG = "DatePickDialog";

    private WheelDatePicker datePicker;
    /**
     * Holds the parsed preset until the views exist. From then on it holds the picker's current
     * date, which is what confirm delivers.
     */
    private Date date;
    /**
     * Keeps the string exactly as given. It is never updated from the wheels, so getPickDate
     * returns the preset, not the chosen date.
     */
    private String pickDate = "";

    /**
     * Digits are not padded, so "1990-3-7" parses, and "1990-03-07" parses as well. Parsing is
     * lenient by default, so "1990-13-1" rolls over to 1991-01-01.
     */
    private static final SimpleDateFormat SDF = new SimpleDateFormat("yyyy-M-d", Locale.getDefault());
    private TextView tvCancel;
    private TextView tvSure;

    public static DatePickDialog newInstance() {
        DatePickDialog pickDialog = new DatePickDialog();
        return pickDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Blocks back and outside-touch cancellation, so the only ways out are the cancel and sure
        // buttons.
        setCancelable(false);
    }


    public String getPickDate() {
        return pickDate;
    }

    /**
     * Parses right away. The result is applied to the picker when the views are created.
     */
    public DatePickDialog setPickDate(String pickDate) {
        this.pickDate = pickDate;
        getNeedTime();
        return this;
    }

    /**
     * An empty string returns without touching date. A parse failure is printed and leaves date at
     * its previous value, which may still be null.
     */
    private void getNeedTime() {
        if (TextUtils.isEmpty(pickDate)) {
            return;
        }

        try {
            date = SDF.parse(pickDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_date_picker;
    }

    @Override
    protected void afterOnViewCreated() {
        datePicker = (WheelDatePicker) rootView.findViewById(R.id.date_picker);
        tvCancel = (TextView) rootView.findViewById(R.id.tv_cancel);
        tvSure = (TextView) rootView.findViewById(R.id.tv_sure);
        tvCancel.setOnClickListener(this);
        tvSure.setOnClickListener(this);
        datePicker.setSelectedItemTextColor(getActivity().getResources().getColor(R.color.color_333333));
        // Three rows stay visible per wheel.
        datePicker.setVisibleItemCount(3);
        datePicker.setOnDateSelectedListener(this);
        // Years are limited to 1950–2010. The initial selection is 1995-01-01 unless a date was
        // preset, and date is taken from the picker so that sure works without any scrolling.
        datePicker.setYearFrame(1950,2010);
        datePicker.setSelectedYear(1995);
        datePicker.setSelectedMonth(1);
        datePicker.setSelectedDay(1);
        // Calendar.MONTH is zero-based, hence the +1. Example: "2000-5-9" selects year 2000, month
        // 5 and day 9.
        if (!TextUtils.isEmpty(pickDate) && date != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            datePicker.setSelectedYear(calendar.get(Calendar.YEAR));
            datePicker.setSelectedMonth(calendar.get(Calendar.MONTH) + 1);
            datePicker.setSelectedDay(calendar.get(Calendar.DAY_OF_MONTH));
        }
        date = datePicker.getCurrentDate();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                ((WheelDatePicker.OnDateSelectedListener) getActivity()).onDateSelected(datePicker, date);
                dismiss();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onDateSelected(WheelDatePicker picker, Date date) {
        L.d(TAG, "onDateSelected, date == " + date);
        this.date = date;
    }
}
