/*
 * Lets the user pick 1, 10 or 30 for either muting (type 1) or kicking out (type 2) a viewer, and
 * sends that choice to banChatOrRoomByType. setType and setUserId must be called before showing,
 * because the labels are chosen from type when the views are built, and each tap reads both
 * fields. The dialog closes right after a tap without waiting for the request. The result is
 * toasted on the main thread, and a successful kick also posts a PutOutEvent.
 */
package cn.welbenix.live.view.widgets;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.welbenix.base.app.BaseDialogFragment;
import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.live.LivePlayerManager;
import cn.welbenix.live.R;
import cn.welbenix.live.api.Liveapi;
import cn.welbenix.live.event.PutOutEvent;
import cn.welbenix.live.network.HttpClient;

import com.alibaba.fastjson.JSONObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

/**
 * 详   述：禁言底部弹窗 / 踢出底部弹窗
 */
public class BottomTimeDialog extends BaseDialogFragment implements View.OnClickListener {

    private TextView tvTime1;
    private TextView tvTime2;
    private TextView tvTime3;
    /**
     * Any value other than 1 or 2 leaves the layout's own labels, and taps then only close the
     * dialog.
     */
    private int type; // 1 禁言 2 踢出
    /**
     * The target viewer, sent as viewerId; the acting user comes from BaseConfig.
     */
    private long userId;

    private TextView tvCancel;

    public static BottomTimeDialog newInstance() {
        return new BottomTimeDialog();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.bottom_bantime_dialog;
    }

    @Override
    protected void afterOnViewCreated() {
        tvTime1 = (TextView) findViewById(R.id.tv_time1);
        tvTime2 = (TextView) findViewById(R.id.tv_time2);
        tvTime3 = (TextView) findViewById(R.id.tv_time3);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);

        tvTime1.setOnClickListener(this);
        tvTime2.setOnClickListener(this);
        tvTime3.setOnClickListener(this);
        tvCancel.setOnClickListener(this);

        // Labels change only the prefix; the 1/10/30 numbers match the values onClick sends.
        if (type == 1) {
            tvTime1.setText("禁言1分钟");
            tvTime2.setText("禁言10分钟");
            tvTime3.setText("禁言30分钟");
        } else if (type == 2) {
            tvTime1.setText("踢出1分钟");
            tvTime2.setText("踢出10分钟");
            tvTime3.setText("踢出30分钟");
        }
    }

    @Override
    protected void beforeOnViewCreated() {
        super.beforeOnViewCreated();
        // Same bottom-sheet window setup as the other bottom dialogs: full width, wrap-content
        // height, bottom gravity, no decor padding.
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        lp.windowAnimations = R.style.BottomDialog;
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable());
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Ids other than the three time rows keep the default of 1, but cancel is filtered out
        // below. For example, tapping tv_time2 sends 10 and tv_time3 sends 30.
        int time = 1;
        int i = v.getId();
        if (i == R.id.tv_time1) {
            time = 1;
        } else if (i == R.id.tv_time2) {
            time = 10;
        } else if (i == R.id.tv_time3) {
            time = 30;
        }
        // cancel only closes the dialog
        if (i != R.id.tv_cancel) {
            if (type == 1) {
                userBan(time);
            } else if (type == 2) {
                userPutOut(time);
            }
        }
        // The dialog closes before any response arrives; the request keeps running and its
        // callbacks only toast or post events.
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The payload has the room id from LivePlayerManager, the current user as userId, the target
     * as viewerId, and the chosen number as bannedTime. A fixed type of 1 marks a mute.
     */
    private void userBan(int time) {
        JSONObject param = new JSONObject();
        param.put("roomId", LivePlayerManager.get().getRoomId());
        param.put("userId", BaseConfig.getUserId());
        param.put("viewerId", userId);
        param.put("bannedTime", time);
        param.put("type", 1);
        // The call runs on the io scheduler and results come back on the main thread, so the
        // toasts touch the UI from the right thread.
        HttpClient.getApi(Liveapi.class)
                .banChatOrRoomByType(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onNext2(Object o) {
                        UIUtils.toastMessage("操作成功");
                    }

                    @Override
                    public void onError2(Throwable e) {
                        UIUtils.toastMessage(e.getMessage());
                    }
                });
    }

    /**
     * Same request as userBan except that type is 2. Only this path notifies others on success.
     */
    private void userPutOut(int time) {
        JSONObject param = new JSONObject();
        param.put("roomId", LivePlayerManager.get().getRoomId());
        param.put("userId", BaseConfig.getUserId());
        param.put("viewerId", userId);
        param.put("bannedTime", time);
        param.put("type", 2);
        HttpClient.getApi(Liveapi.class)
                .banChatOrRoomByType(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onNext2(Object o) {
                        UIUtils.toastMessage("操作成功");
                        // Posted only after the server accepts the kick, never on error.
                        EventBus.getDefault().post(new PutOutEvent());
                    }

                    @Override
                    public void onError2(Throwable e) {
                        UIUtils.toastMessage(e.getMessage());
                    }
                });
    }
}
