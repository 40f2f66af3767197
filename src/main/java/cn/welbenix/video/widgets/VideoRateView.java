/*
 * Shows five rate choices as equal-width text options in one horizontal row and keeps exactly one
 * of them highlighted. Each tap stores the matching RecordRate, clears every highlight, highlights
 * the tapped option and then passes the rate to the registered listener. The normal option starts
 * highlighted, but the rate field stays null and no listener call happens until the first tap.
 */
package cn.welbenix.video.widgets;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.welbenix.base.utils.DisplayUtils;
import cn.welbenix.video.R;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 拍摄或视频播放倍率view
 */
public class VideoRateView extends LinearLayout {

    /**
     * Stored before init runs, because createTextView builds its TextViews and resolves resources
     * with this context.
     */
    private Context mContext;

    private TextView mTvVeryFlow;
    private TextView mTvFlow;
    private TextView mTvNormal;
    private TextView mTvFast;
    private TextView mTvVeryFast;

    /**
     * Null until the first tap; every handler sets it before calling updateRateView, which
     * switches on it.
     */
    private RecordRate rate;

    private OnRateChangeListener mListener;

    public VideoRateView(Context context) {
        this(context, null);
    }

    public VideoRateView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoRateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Must run before init, since createTextView reads mContext; reversing the two calls would
        // pass a null context to each TextView.
        this.mContext = context;
        init(context);

    }

    private void init(Context context) {
        setBackgroundResource(R.drawable.shape_video_rate_view_bg);
        setOrientation(HORIZONTAL);
        // With a weight sum of 5 and each option given weight 1 with zero width, each option takes
        // one fifth of the row's width.
        setWeightSum(5);

        mTvVeryFlow = createTextView();
        mTvVeryFlow.setText("极慢");
        mTvFlow = createTextView();
        mTvFlow.setText("慢");
        mTvNormal = createTextView();
        mTvNormal.setText("正常");
        // Only the look starts at normal; rate is not set here and no listener is called.
        mTvNormal.setSelected(true);
        mTvFast = createTextView();
        mTvFast.setText("快");
        mTvVeryFast = createTextView();
        mTvVeryFast.setText("极快");

        // Add order fixes the left-to-right order, from the slowest rate to the fastest.
        addView(mTvVeryFlow);
        addView(mTvFlow);
        addView(mTvNormal);
        addView(mTvFast);
        addView(mTvVeryFast);

        mTvVeryFlow.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Tapping the already highlighted option still runs updateRateView and notifies
                // the listener again.
                rate = RecordRate.VERY_FLOW;
                updateRateView();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mTvFlow.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                rate = RecordRate.FLOW;
                updateRateView();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mTvNormal.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                rate = RecordRate.STANDARD;
                updateRateView();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mTvFast.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                rate = RecordRate.FAST;
                updateRateView();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mTvVeryFast.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                rate = RecordRate.VERY_FAST;
                updateRateView();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private TextView createTextView() {
        TextView tv = new TextView(mContext);
        // Zero width plus weight 1 lets the layout share the width evenly instead of sizing each
        // option to its text.
        LayoutParams params = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        tv.setLayoutParams(params);
        // Text color and background are selector resources, so setSelected on an option alone
        // switches its highlighted look.
        tv.setTextColor(ContextCompat.getColorStateList(mContext, R.color
                .selector_video_rate_txt_color));
        // The single-argument setTextSize takes scaled pixels, so this is 14sp.
        tv.setTextSize(14);
        tv.setGravity(Gravity.CENTER);
        tv.setBackgroundResource(R.drawable.selector_video_rate);
        // Converts 8dp to pixels for the top and bottom padding; left and right stay 0 because the
        // weight sets the width.
        tv.setPadding(0, DisplayUtils.dp2px(mContext, 8), 0, DisplayUtils.dp2px(mContext, 8));

        return tv;
    }

    /**
     * Clearing all five first keeps a single option selected whichever one was highlighted before.
     */
    private void updateRateView() {
        //更新视图
        mTvVeryFlow.setSelected(false);
        mTvFlow.setSelected(false);
        mTvNormal.setSelected(false);
        mTvFast.setSelected(false);
        mTvVeryFast.setSelected(false);

        switch (rate) {
            case VERY_FLOW:
                mTvVeryFlow.setSelected(true);
                break;
            case FLOW:
                mTvFlow.setSelected(true);
                break;
            case STANDARD:
                mTvNormal.setSelected(true);
                break;
            case FAST:
                mTvFast.setSelected(true);
                break;
            case VERY_FAST:
                mTvVeryFast.setSelected(true);
                break;
            // Any other RecordRate value falls back to highlighting the normal option, though the
            // listener still gets the unmatched rate.
            default:
                mTvNormal.setSelected(true);
        }


        // The listener is told after the highlight changes, so it sees the same rate the row now
        // shows.
        if (mListener != null) {
            mListener.onRate(rate);
        }

    }

    public void setOnRateChangeListener(OnRateChangeListener listener) {
        // Replaces any earlier listener; with none set, taps only change the highlight.
        this.mListener = listener;
    }

    public interface OnRateChangeListener {
        void onRate(RecordRate rate);
    }
}
