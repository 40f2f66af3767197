/*
 * Drives a report screen whose five reason rows act as a single-choice list. Tapping a row
 * highlights it, clears the other rows, and records its 1-based position in state and its text in
 * reason. submit checks that a reason is chosen. Then, depending on the type passed to the
 * constructor, it either finishes locally or sends one of four report requests built from
 * reportId, mapReportType, reason or state. initList must run before any reason click, because
 * changeData indexes the text views that initList collects.
 */
package cn.welbenix.mapgo.vm.activity;

import android.support.annotation.NonNull;
import android.widget.TextView;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.model.ComModel;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.ToastUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.DiscoverApi;
import cn.welbenix.mapgo.api.MessageApi;
import cn.welbenix.mapgo.api.RadioApi;
import cn.welbenix.mapgo.databinding.ActivityReportBinding;
import cn.welbenix.mapgo.model.message.CommonModel;
import cn.welbenix.mapgo.utils.CallUtil;
import cn.welbenix.mapgo.view.activity.ReportActivity;

import com.alibaba.fastjson.JSONObject;
import com.aliyun.common.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class ReportActivityVM extends BaseVM {

    private ReportActivity reportActivity;
    private ActivityReportBinding binding;
    /**
     * One flag per reason row, true while that row is the current selection. changeDataB and the
     * click handlers keep at most one of them true.
     */
    private boolean isClickReasonOne = false;
    private boolean isClickReasonTwo = false;
    private boolean isClickReasonThree = false;
    private boolean isClickReasonFour = false;
    private boolean isClickReasonFive = false;

    /**
     * Text of the last selected reason, read from string resources. It is not cleared on deselect;
     * only state decides whether submit goes ahead.
     */
    private String reason;
    /**
     * Position of the selected row, 1 to 5. The fallback branch of report sends this number as the
     * reason instead of the text.
     */
    private int state;
    /**
     * Reason text views in row order, so index i holds row i+1. Filled by initList.
     */
    private ArrayList<TextView> arrayList = new ArrayList<>();
    private ArrayList<Boolean> arrayListB = new ArrayList<>();
    private String reportId;
    /**
     * Sent as the type field, only in the request for type 3 or 4.
     */
    private int mapReportType;
    /**
     * Chooses what submit does: 100 finishes without a request, while 101, 11, 3 or 4, and any
     * other value each pick their own request in report.
     */
    private int type;

    public ReportActivityVM(ReportActivity activity, ActivityReportBinding binding, int type) {
        this.reportActivity = activity;
        this.binding = binding;
        this.type = type;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public void setMapReportType(int type) {
        this.mapReportType = type;
    }

    /**
     * Must be called once before any click handler. Calling it again appends a second set of
     * views, though changeData only reads the first five entries.
     */
    public void initList() {
        arrayList.add(binding.tvReportReasonOne);
        arrayList.add(binding.tvReportReasonTwo);
        arrayList.add(binding.tvReportReasonThree);
        arrayList.add(binding.tvReportReasonFour);
        arrayList.add(binding.tvReportReasonFive);
        arrayListB.add(isClickReasonOne);
        arrayListB.add(isClickReasonTwo);
        arrayListB.add(isClickReasonThree);
        arrayListB.add(isClickReasonFour);
        arrayListB.add(isClickReasonFive);
    }

    /**
     * Clears every selection flag, then sets only the one for index, so choosing a row drops any
     * earlier choice. Any index other than 1 to 4 sets the fifth flag.
     */
    private void changeDataB(int index) {
        isClickReasonOne = false;
        isClickReasonTwo = false;
        isClickReasonThree = false;
        isClickReasonFour = false;
        isClickReasonFive = false;
        for (int i = 0; i < 5; i++) {
            if (index == 1) {
                isClickReasonOne = true;
            } else if (index == 2) {
                isClickReasonTwo = true;
            } else if (index == 3) {
                isClickReasonThree = true;
            } else if (index == 4) {
                isClickReasonFour = true;
            } else {
                isClickReasonFive = true;
            }
        }
    }

    /**
     * Paints the row at position index with the highlight color and the other four white; for
     * example, index 3 highlights arrayList.get(2). An index outside 1 to 5, such as -1, whitens
     * all five rows.
     */
    private void changeData(int index) {
        for (int i = 0; i < 5; i++) {
            if (i + 1 == index) {
                arrayList.get(i).setBackgroundColor(reportActivity.getResources().getColor(R.color.color_f5f5f5));
            } else {
                arrayList.get(i).setBackgroundColor(reportActivity.getResources().getColor(R.color.white));
            }
        }
    }

    /**
     * Tapping an unselected row highlights it, makes it the only selection through changeData and
     * changeDataB, and loads its text. Tapping the selected row again whitens it and sets state to
     * -1, so submit refuses. The next four handlers follow the same pattern for their own rows.
     */
    public void onReportReasonOneClick() {
        if (!isClickReasonOne) {
            binding.tvReportReasonOne.setBackgroundColor(reportActivity.getResources().getColor(R.color.color_f5f5f5));
            isClickReasonOne = true;
            state = 1;
            changeData(state);
            changeDataB(state);
            reason = reportActivity.getResources().getString(R.string.report_reason_one);
        } else {
            binding.tvReportReasonOne.setBackgroundColor(reportActivity.getResources().getColor(R.color.white));
            isClickReasonOne = false;
            state = -1;
        }
    }

    public void onReportReasonTwoClick() {
        if (!isClickReasonTwo) {
            binding.tvReportReasonTwo.setBackgroundColor(reportActivity.getResources().getColor(R.color.color_f5f5f5));
            isClickReasonTwo = true;
            state = 2;
            reason = reportActivity.getResources().getString(R.string.report_reason_two);
            changeData(state);
            changeDataB(state);
        } else {
            binding.tvReportReasonTwo.setBackgroundColor(reportActivity.getResources().getColor(R.color.white));
            isClickReasonTwo = false;
            state = -1;
        }
    }

    public void onReportReasonThreeClick() {
        if (!isClickReasonThree) {
            binding.tvReportReasonThree.setBackgroundColor(reportActivity.getResources().getColor(R.color.color_f5f5f5));
            isClickReasonThree = true;
            state = 3;
            reason = reportActivity.getResources().getString(R.string.report_reason_three);
            changeData(state);
            changeDataB(state);
        } else {
            binding.tvReportReasonThree.setBackgroundColor(reportActivity.getResources().getColor(R.color.white));
            isClickReasonThree = false;
            state = -1;
        }
    }

    public void onReportReasonFourClick() {
        if (!isClickReasonFour) {
            binding.tvReportReasonFour.setBackgroundColor(reportActivity.getResources().getColor(R.color.color_f5f5f5));
            isClickReasonFour = true;
            state = 4;
            reason = reportActivity.getResources().getString(R.string.report_reason_four);
            changeData(state);
            changeDataB(state);
        } else {
            binding.tvReportReasonFour.setBackgroundColor(reportActivity.getResources().getColor(R.color.white));
            isClickReasonFour = false;
            state = -1;
        }
    }

    public void onReportReasonFiveClick() {
        if (!isClickReasonFive) {
            binding.tvReportReasonFive.setBackgroundColor(reportActivity.getResources().getColor(R.color.color_f5f5f5));
            isClickReasonFive = true;
            state = 5;
            reason = reportActivity.getResources().getString(R.string.report_reason_five);
            changeData(state);
            changeDataB(state);
        } else {
            binding.tvReportReasonFive.setBackgroundColor(reportActivity.getResources().getColor(R.color.white));
            isClickReasonFive = false;
            state = -1;
        }
    }

    /**
     * Type 100 sends nothing; it shows success and closes the screen from a callback scheduled
     * with CallUtil.asyncCall and the value 1000. Every other type goes to report.
     */
    public void submit() {
        // 0 = nothing chosen yet, -1 = the chosen reason was deselected
        if (state <= 0) {
            ToastUtil.showToast(reportActivity, "请选择举报原因！");
            return;
        }
        if (type != 100) {
            report();
        } else {
            CallUtil.asyncCall(1000, () -> {
                ToastUtils.showShort("举报成功");
                reportActivity.finish();
            });
        }
    }

    /**
     * Builds a JSON body for the current type. The four branches differ in API, field names and
     * whether the reason goes out as text or as its row number.
     */
    public void report() {
        if (type == 101) {
            JSONObject jsonObject = new JSONObject();
            // reportId must be numeric here: a non-numeric id makes Long.parseLong throw
            // NumberFormatException before any request is made.
            jsonObject.put("videoId", Long.parseLong(reportId));
            jsonObject.put("reason", reason);
            // Each request runs on the IO scheduler and delivers on the main thread, so the toast
            // and finish run on the UI thread. On error the screen stays open, so the user can
            // submit again.
            HttpClient.getApi(DiscoverApi.class)
                    .shortVideoReport(DiscoverApi.VIDEOPLAY_REPORT, jsonObject)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<ComModel>() {
                        @Override
                        public void onNext2(ComModel o) {
                            UIUtils.toastMessage("举报成功");
                            reportActivity.finish();
                        }

                        @Override
                        public void onError2(Throwable e) {
                            UIUtils.toastMessage(e.getMessage());
                        }
                    });
        }else if (type == 11) {
            JSONObject jsonObject = new JSONObject();
            // This branch sends reportId unchanged as a string under beUserId, with the reason
            // text.
            jsonObject.put("beUserId", reportId);
            jsonObject.put("reason", reason);
            HttpClient.getApi(RadioApi.class)
                    .userInformationAnchor(jsonObject)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver() {
                        @Override
                        public void onNext2(Object o) {
                            UIUtils.toastMessage("举报成功");
                            reportActivity.finish();
                        }

                        @Override
                        public void onError2(Throwable e) {
                            UIUtils.toastMessage(e.getMessage());
                        }
                    });
        } else if (type == 3 || type == 4) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("targetId", reportId);
            // Besides the target, this branch sends the current user id as informer and the reason
            // text under content.
            jsonObject.put("informer", BaseConfig.getUserId());
            jsonObject.put("type", mapReportType);
            jsonObject.put("content", reason);
            HttpClient.getApi(DiscoverApi.class)
                    .mapTopicReport(jsonObject)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<String>() {
                        @Override
                        public void onNext2(String o) {
                            UIUtils.toastMessage("举报成功");
                            reportActivity.finish();
                        }

                        @Override
                        public void onError2(Throwable e) {
                            UIUtils.toastMessage(e.getMessage());
                        }
                    });
        } else {


            // Fallback for every other type. It sends the user id, the type itself, reportId and
            // the numeric state as the reason; for example, choosing row 2 sends reason 2.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", BaseConfig.getUserId());
            jsonObject.put("type", type);
            jsonObject.put("reportId", reportId);
            jsonObject.put("reason", state);
            HttpClient.getApi(MessageApi.class)
                    .report(jsonObject)
                    .compose(reportActivity.bindToLifecycle())
                    .subscribeOn(Schedulers.io())//IO线程请求
                    .observeOn(AndroidSchedulers.mainThread())//主线程响应
                    .subscribe(new BaseObserver<CommonModel>(reportActivity) {
                        @Override
                        public void onNext2(@NonNull CommonModel commonModel) {
                            UIUtils.toastMessage("投诉成功");
                            reportActivity.finish();
                        }

                        @Override
                        public void onError2(@NonNull Throwable e) {
                            // Shows a fixed failure text rather than the error message, unlike the
                            // other branches.
                            UIUtils.toastMessage("投诉失败");
                        }
                    });
        }
    }
}
