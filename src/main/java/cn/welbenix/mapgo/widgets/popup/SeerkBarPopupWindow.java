/*
 * Bottom popup that picks a height in centimetres with a SeekBar whose progress is an offset from
 * min (140). The bar's start position comes from startPro when one is given. A label shows the
 * current value with a "cm" suffix, and pro holds that value as a string. Moving the bar updates
 * both pro and the label. Submit passes pro to the SeekBaeSelectListener, and either button closes
 * the window.
 */
package cn.welbenix.mapgo.widgets.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.utils.ext.Act1;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class SeerkBarPopupWindow extends PopupWindow implements View.OnClickListener {

    private Context context;
    private View rootView, btnSubmit, btnCancel;
    private SeekBar seekBar;//选择器
    private String startPro;//开始的位置
    private View anchorView;
    private TextView tvTitle;
    private Act1<Integer> act1;
    /**
     * Height is progress + min, so progress 0 means 140 cm and progress 35 means 175 cm.
     */
    private int min = 140;
    /**
     * Returned on submit if the user never moves the bar and no height is stored. It matches the
     * default progress of 30 (140 + 30).
     */
    private String pro = "170";
    private TextView tv_pop_height;
    private SeekBaeSelectListener seekBaeSelectListener;

    public SeerkBarPopupWindow(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
        init(context);
    }

    public SeerkBarPopupWindow(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        init(context);
    }

    /**
     * startPro must be assigned before init, because init reads it to place the bar. The other two
     * constructors leave it null and so get the 30/170 default.
     */
    public SeerkBarPopupWindow(Context context, String startPro) {

        super(context, null);
        this.context = context;
        this.startPro = startPro;
        init(context);
    }


    private void init(Context context) {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setAnimationStyle(R.style.showPopupAnimation);
        rootView = LayoutInflater.from(context).inflate(R.layout.seek_pop_window, null);
        setContentView(rootView);
        btnSubmit = rootView.findViewById(R.id.btnSubmit);
        btnCancel = rootView.findViewById(R.id.btnCancel);
        tvTitle = rootView.findViewById(R.id.tvTitle);
        tv_pop_height = rootView.findViewById(R.id.tv_pop_height);
        seekBar = (SeekBar) rootView.findViewById(R.id.seekbar);
        // startPro must be numeric or the literal "待填写"; any other text makes parseInt throw. For
        // example, "175" gives progress 35, pro "175" and the label "175cm".
        if (startPro != null && !startPro.equals("待填写")) {
            seekBar.setProgress((Integer.parseInt(startPro) - min));
            // pro is read back from the bar rather than copied from startPro, because setProgress
            // clamps to the bar's range.
            pro = String.valueOf(seekBar.getProgress() + min);
            tv_pop_height.setText(startPro + "cm");
        } else {
            // Default progress 30 means 170 cm, the same value pro starts with.
            seekBar.setProgress(30);
            tv_pop_height.setText("170cm");
        }
        // The listener is attached after the initial setProgress, so that call never reaches
        // onProgressChanged. That is why the label is set by hand above.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                pro = String.valueOf(progress + min);
                tv_pop_height.setText(pro + "cm");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @SensorsDataInstrumented
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
            }
        });
        btnSubmit.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
    }

    public void setOnPeopleSexChooseListener(Act1<Integer> act1) {
        this.act1 = act1;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Only Submit reports a value. Cancel goes straight to dismiss without calling the
        // listener.
        switch (v.getId()) {
            case R.id.btnSubmit:
                if (seekBaeSelectListener != null) {
                    seekBaeSelectListener.onSeekBaeSelect(pro);
                }
                break;
        }
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setOnSeekSelectListener(SeekBaeSelectListener seekBaeSelectListener) {
        this.seekBaeSelectListener = seekBaeSelectListener;
    }


    public interface SeekBaeSelectListener {
        void onSeekBaeSelect(String item);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Drops the context reference once the window is closed.
        context = null;
    }

    public void setTitle(String title) {
        // Usable after any constructor, since init always binds tvTitle.
        tvTitle.setText(title);
    }

}
