/*
 * Shows a bottom sheet of actions for a tapped user. setMtype decides which rows appear, and
 * setUserId names the target; both must be set before showing. Report opens the report screen, and
 * mute and kick open a BottomTimeDialog for the same user. The manager row adds or removes admin
 * rights depending on isAdmin, then calls OnOperationListener.onRefresh on success. Every tap
 * closes this dialog at once, while requests and the follow-up dialog continue on their own.
 */
package cn.welbenix.live.view.widgets;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.welbenix.base.app.BaseDialogFragment;
import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.live.LivePlayerManager;
import cn.welbenix.live.NavigationUtils;
import cn.welbenix.live.R;
import cn.welbenix.live.api.Liveapi;
import cn.welbenix.live.network.HttpClient;

import com.alibaba.fastjson.JSONObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 详   述：点击头像弹出的底部对话框
 */
public class BottomUserOperationDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * String codes matched by the switch in afterOnViewCreated. Only the first three change which
     * rows are shown.
     */
    public static final String NORMALUSER = "0"; //普通用户
    public static final String HOMEMANAGER = "1"; //房管
    public static final String SHOWGIRL = "2"; //主播
    public static final String MAOPAO = "3"; //冒泡

    private long userId;
    private String mtype;
    /**
     * Read two ways: for the HOMEMANAGER code it hides kick and mute, and for SHOWGIRL it picks
     * the manager row's label and whether a tap adds or removes the admin.
     */
    private boolean isAdmin;

    private TextView tvForbidden;
    private TextView tvReport;
    private TextView tvPutout;
    private TextView tvAddManager;
    private TextView tvCancel;

    private OnOperationListener mOnOperationListener;

    public static BottomUserOperationDialog newInstance() {
        return new BottomUserOperationDialog();
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setMtype(String mtype, boolean isAdmin) {
        this.mtype = mtype;
        this.isAdmin = isAdmin;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.bottom_user_operation_dialog;
    }

    @Override
    protected void beforeOnViewCreated() {
        super.beforeOnViewCreated();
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

    @Override
    protected void afterOnViewCreated() {
        tvReport = (TextView) findViewById(R.id.tv_report);
        tvPutout = (TextView) findViewById(R.id.tv_putout);
        tvForbidden = (TextView) findViewById(R.id.tv_forbidden);
        tvAddManager = (TextView) findViewById(R.id.tv_addmanager);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);

        tvReport.setOnClickListener(this);
        tvPutout.setOnClickListener(this);
        tvForbidden.setOnClickListener(this);
        tvAddManager.setOnClickListener(this);
        tvCancel.setOnClickListener(this);

        // Rows not made visible here keep the visibility from the layout, so the default branch
        // and the MAOPAO code leave the layout unchanged.
        switch (mtype) {
            case NORMALUSER:
                tvReport.setVisibility(View.VISIBLE);
                break;
            case HOMEMANAGER:
                tvReport.setVisibility(View.VISIBLE);
                // Kick and mute appear only when the target's id differs from the room id and
                // isAdmin is false. For example, with room id 100 and userId 100, only report is
                // shown.
                if (LivePlayerManager.get().getRoomId() != userId) {
                    if (!isAdmin) {
                        tvPutout.setVisibility(View.VISIBLE);
                        tvForbidden.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case SHOWGIRL:
                tvReport.setVisibility(View.VISIBLE);
                tvPutout.setVisibility(View.VISIBLE);
                tvForbidden.setVisibility(View.VISIBLE);
                tvAddManager.setVisibility(View.VISIBLE);
                // The label mirrors what onClick will do: with isAdmin true a tap calls moveAdmin,
                // otherwise setAdmin.
                if (isAdmin) {
                    tvAddManager.setText("取消管理员");
                } else {
                    tvAddManager.setText("设为管理员");
                }
                break;

            default:
                break;
        }
    }

    public void setOnOperationListener(OnOperationListener mOnOperationListener) {
        this.mOnOperationListener = mOnOperationListener;
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Cancel and any unmatched id fall through to dismiss with no other action.
        int i = v.getId();
        if (i == R.id.tv_report) {
            NavigationUtils.startReport(String.valueOf(userId));

        } else if (i == R.id.tv_putout) {
            // The codes passed on follow BottomTimeDialog's type: 2 for kick and 1 for mute.
            showBanTimeDialog(2);

        } else if (i == R.id.tv_forbidden) {
            showBanTimeDialog(1);

        } else if (i == R.id.tv_addmanager) {
            if (isAdmin) {
                moveAdmin(userId);
            } else {
                setAdmin(userId);
            }
        }
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The follow-up dialog is shown on the activity returned by ActivityUtils.peek(), cast to
     * AppCompatActivity, with an empty tag. Type and user id are set before show so its labels and
     * requests use them.
     */
    private void showBanTimeDialog(int type) {
        BottomTimeDialog dialog = BottomTimeDialog.newInstance();
        dialog.setType(type);
        dialog.setUserId(userId);
        dialog.show(((AppCompatActivity) ActivityUtils.peek()).getSupportFragmentManager(), "");
    }

    /**
     * Adds the target as admin of the current room; both adminId and roomId are sent.
     */
    private void setAdmin(long user) {
        JSONObject param = new JSONObject();
        param.put("adminId", user);
        param.put("roomId", LivePlayerManager.get().getRoomId());
        HttpClient.getApi(Liveapi.class).setAdmin(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onNext2(Object o) {
                        UIUtils.toastMessage("操作成功");
                        // The listener is optional here and is called only on success.
                        if (mOnOperationListener != null) {
                            mOnOperationListener.onRefresh();
                        }
                    }

                    @Override
                    public void onError2(Throwable e) {
                        UIUtils.toastMessage(e.getMessage());
                    }
                });
    }

    /**
     * Removes admin rights, sending only adminId and no room id.
     */
    private void moveAdmin(long userId) {
        JSONObject param = new JSONObject();
        param.put("adminId", userId);
        HttpClient.getApi(Liveapi.class).moveAdmin(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onNext2(Object o) {
                        UIUtils.toastMessage("操作成功");
                        if (mOnOperationListener != null) {
                            mOnOperationListener.onRefresh();
                        }
                    }

                    @Override
                    public void onError2(Throwable e) {
                        UIUtils.toastMessage(e.getMessage());
                    }
                });
    }

    public interface OnOperationListener {
        void onRefresh();
    }
}
