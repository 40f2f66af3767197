/*
 * Splash ad view that starts loading its ad as soon as it is built, then shows the image with a
 * skip countdown. The constructor inflates the layout and posts a message to a Handler, which
 * calls getAdData, so the request runs from the message queue. On success the space info JSON is
 * parsed into a list, and its first entry goes to handleServerResponse, which starts a timer sized
 * from the response's maxTime. Ticks allow skipping once the count reaches minTime. The timer's
 * end or a permitted skip tap dismisses the ad through the listener, and failures cancel the
 * timer.
 */
package com.syritec.adsdk.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syritec.adsdk.R;
import com.syritec.adsdk.model.BaseModel;
import com.syritec.adsdk.model.ServerResponseModel;
import com.syritec.adsdk.util.AdUtil;
import com.syritec.adsdk.util.ext.Act0;
import com.syritec.adsdk.util.listener.BaseAdListener;
import com.syritec.adsdk.util.listener.SplashAdListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/***
 *splash开屏页
 */
public class SplashAdView extends BaseAdView {

    /**
     * Kept here because the base class does not store it; every callback in this class goes
     * through this field.
     */
    private SplashAdListener listener;

    public static final String TAG = "SplashView";

    FrameLayout adContainer;

    ImageView splashImage;

    TextView adTimeText;

    LinearLayout adTimeLayout;

    private MyCountDownTimer countDownTimer;

    /**
     * Building the view starts the ad request at once, so no separate load call is needed.
     */
    public SplashAdView(Context context, String adPlaceId, SplashAdListener listener) {
        super(context, adPlaceId, listener);
        this.listener = listener;
        loadAd(context);
    }

    public SplashAdView(Context context) {
        this(context, null);
    }

    public SplashAdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The AttributeSet constructors end here with a null placement ID and listener, so they also
     * inflate and request, and getAdData then takes its invalid-ID path.
     */
    public SplashAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, null, null);
    }

    /**
     * Set on every timer tick; the skip button dismisses the ad only while this is true.
     */
    private boolean skippable = false;

    /**
     * Copied from the response; the remaining seconds are compared with these on every tick.
     */
    private int minTime = 0;
    private int maxTime = 0;


    private void loadAd(Context context) {
        initViews(context);
        // The handler is bound to the looper of the constructing thread, so getAdData runs only
        // when that queue reaches the message.
        MyHandler myHandler = new MyHandler(requestAction);
        myHandler.sendEmptyMessage(1);
    }


    private Act0 requestAction = new Act0() {

        @Override
        public void run() {
            getAdData(mContext);
        }
    };

    private static class MyHandler extends Handler {

        private Act0 action;

        MyHandler(Act0 act) {
            this.action = act;
        }

        @Override
        public void handleMessage(Message message) {
            action.run();
        }
    }


    @Override
    protected void handleRequestAdDataSuccess(BaseModel<ServerResponseModel> model) {
        // Missing space info counts as a server error, and errmsg is passed to the listener.
        if(model.getSpaceInfo() == null) {
            handleRequestAdDataError(new Throwable(model.errmsg));
            return;
        }
        Gson gson = new Gson();
        // Space info holds a JSON array of responses, and only the first element is shown.
        List<ServerResponseModel> adInfo = gson.fromJson(model.getSpaceInfo(), new TypeToken<ArrayList<ServerResponseModel>>(){}.getType());
        if(adInfo == null || adInfo.size() == 0) {
            handleNullResponse();
            return;
        }
        ServerResponseModel info = adInfo.get(0);
        if(info != null) {
            handleServerResponse(info, splashImage, listener);
        } else {
            handleNullResponse();
        }
    }

    @Override
    protected void handleRequestAdDataError(Throwable e) {
        if(listener != null) {
            listener.onAdFailed(e != null ? e.getMessage() : "");
        }
        if(countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    private void initViews(Context context) {
        View view = inflate(context, R.layout.adsdk_layout_splash, this);
        adContainer = (FrameLayout) view.findViewById(R.id.fl_adv);
        splashImage = (ImageView) view.findViewById(R.id.iv_splash_adv);
        adTimeText = (TextView) view.findViewById(R.id.tv_adv_time);
        adTimeLayout = (LinearLayout) view.findViewById(R.id.ll_adv_time);
        // Taps are ignored until the countdown allows skipping; the click is also reported to the
        // analytics tracker.
        adTimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if(skippable) {
                    dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    protected void handleServerResponse(ServerResponseModel resp, ImageView imageView, BaseAdListener adPresentListener) {
        // The base call loads the image and installs the touch handler; the timer below starts
        // right away, without waiting for the image.
        super.handleServerResponse(resp, imageView, adPresentListener);
        if (resp == null || !AdUtil.isContextValid(mContext)) {
            return;
        }
        // The timer runs two seconds longer than maxTime; for example, maxTime 5 gives a 7000 ms
        // countdown with one-second ticks.
        countDownTimer = new MyCountDownTimer((resp.maxTime + 2) * 1000, 1000);
         minTime = resp.minTime;
         maxTime = resp.maxTime;
        adContainer.setVisibility(VISIBLE);
        countDownTimer.start();
    }

    @Override
    protected void handleNullResponse() {
        if(listener != null && AdUtil.isContextValid(mContext)) {
            listener.onAdFailed(mContext.getString(R.string.empty_ads_info));
        }
        if(countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    private void dismiss() {
        if(listener != null) {
            listener.onAdDismissed();
        }
        if(countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    class MyCountDownTimer extends CountDownTimer {

        private boolean ticked = false;

        MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            ticked = true;
            // The cast applies before the division, and the integer division truncates before one
            // second is subtracted: 6500 ms left gives 5, and 1800 ms gives 0.
            int time = (int) millisUntilFinished / 1000 - 1;
            // Skipping becomes possible once the shown seconds are at or below minTime; with
            // minTime 0 that happens only at the last count.
            if (time > minTime) {
                skippable = false;
            } else {
                skippable = true;
            }

            // Values above maxTime leave the label unchanged. At 0 or below the label shows 0 and
            // the ad is dismissed at once; dismiss cancels the timer, so its own finish does not
            // fire again.
            if (time > 0 && time <= maxTime) {
                adTimeText.setText(time + "s 跳过");
            } else if (time <= maxTime) {
                adTimeText.setText("0s 跳过");
                onFinish();
            }

        }

        @Override
        public void onFinish() {
            // When the context is no longer valid, dismissal is skipped and the listener gets no
            // onAdDismissed.
            if (AdUtil.isContextValid(mContext)) {
                dismiss();
            }
        }

        /**
         * Reports whether onTick has run at least once.
         */
        public boolean isCountDowning() {
            return ticked;
        }
    }



    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling on detach stops later ticks from updating the removed views or calling the
        // listener.
        if(countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
