/*
 * A bottom-anchored action sheet whose visible rows depend on an integer type set before it is
 * shown. Once the view exists, initView binds the four text rows and three divider views, then
 * ByCurrentTypeVisible hides rows for that type. The type is read only at that moment, so calling
 * setCurrentType after creation does not change the layout. Each action tap dismisses first and
 * then passes a code to the optional CallBack: 1 for the report/delete row, 2 for reply, 3 for
 * un-anonymity. Cancel sends nothing.
 */
package com.example.social.widget.dialog;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.welbenix.base.app.BaseDialogFragment;
import cn.welbenix.base.config.BaseConfig;

import com.example.social.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 首页底部弹出的功能dialogFragemnt
 */
public class HomePageMultifunctionalBottomDialog extends BaseDialogFragment implements View.OnClickListener {

    private TextView mTxCancel;
    private TextView mTxReport;
    private TextView mTxReplyTa;
    private TextView mTxUnAnonymity;
    private View line;
    private View line1;
    private View line2;

    public int getCurrentType() {
        return currentType;
    }

    public void setCurrentType(int currentType) {
        this.currentType = currentType;
    }

    /**
     * Defaults to 0, which leaves only the report and cancel rows visible.
     */
    private int currentType = 0;

    public CallBack getCallBack() {
        return mCallBack;
    }

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    /**
     * Optional. When it is null, action taps still dismiss the dialog but no code is delivered.
     */
    private CallBack mCallBack;

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {

            dismiss();

        } else if (id == R.id.tv_report) {

            dismiss();

            // The same row sends 1 whether it reads report or delete, because types 1 and 3 only
            // change its text. The receiver must know the type it set to tell the two apart.
            if (mCallBack != null) {
                mCallBack.callBack(1);
            }

        } else if (id == R.id.tv_reply_ta) {

            dismiss();

            if (mCallBack != null) {
                mCallBack.callBack(2);
            }

        } else if (id == R.id.tv_un_anonymity) {

            dismiss();

            if (mCallBack != null) {
                mCallBack.callBack(3);
            }

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.social_home_page_dialog_multifunctional;
    }

    @Override
    protected void beforeOnViewCreated() {
        super.beforeOnViewCreated();
        // The window setup matches the centered dialogs, except that Gravity.BOTTOM pins this
        // full-width sheet to the bottom edge.
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);//消除边距
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;//下
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable());
    }

    @Override
    protected void afterOnViewCreated() {
        initView();
        // Must follow initView, because it uses the view fields that initView fills in.
        ByCurrentTypeVisible(currentType);
    }

    /**
     * view初始化，并且设置点击监听
     */
    private void initView() {
        mTxCancel = (TextView) findViewById(R.id.tv_cancel);
        mTxReport = (TextView) findViewById(R.id.tv_report);
        mTxReplyTa = (TextView) findViewById(R.id.tv_reply_ta);
        mTxUnAnonymity = (TextView) findViewById(R.id.tv_un_anonymity);
        line = findViewById(R.id.line);
        line1 = findViewById(R.id.line1);
        line2 = findViewById(R.id.line2);
        mTxCancel.setOnClickListener(this);
        mTxReport.setOnClickListener(this);
        mTxReplyTa.setOnClickListener(this);
        mTxUnAnonymity.setOnClickListener(this);
    }

    /**
     * 不同类型显示某些控件，全部布局里面拥有4个控件，但是每种类型对应显示不同的
     *  0 :显示 举报，取消
     *  1 :显示 删除，取消
     *  2 :显示 举报，回复Ta，取消
     *  3 :显示 删除，tv_un_anonymity，取消
     *
     * @param currentType
     */
    private void ByCurrentTypeVisible(int currentType){
        // Any value outside 0 to 3 matches no case and leaves all four rows and all three dividers
        // visible. The divider held in line is never hidden by any case.
        switch (currentType) {

            case 0:

                mTxReplyTa.setVisibility(View.GONE);
                line2.setVisibility(View.GONE);
                line1.setVisibility(View.GONE);
                mTxUnAnonymity.setVisibility(View.GONE);

                break;

            case 1:

                // The label comes from BaseConfig's context, not from this fragment. The row keeps
                // its tv_report id, so tapping it still sends code 1.
                mTxReport.setText(BaseConfig.getContext().getResources().getText(R.string.social_del));
                mTxReplyTa.setVisibility(View.GONE);
                mTxUnAnonymity.setVisibility(View.GONE);
                line2.setVisibility(View.GONE);
                line1.setVisibility(View.GONE);

                break;

            case 2:

                // Type 2 hides only the un-anonymity row and line2, leaving report, reply and
                // cancel visible.
                mTxUnAnonymity.setVisibility(View.GONE);
                line2.setVisibility(View.GONE);

                break;

            case 3:

                // Type 3 reuses the report row as delete, hides reply, and keeps the un-anonymity
                // row visible.
                mTxReport.setText(BaseConfig.getContext().getResources().getText(R.string.social_del));
                mTxReplyTa.setVisibility(View.GONE);
                line1.setVisibility(View.GONE);

                break;
        }

    }


    /**
     * Receives the action code from onClick, always 1, 2 or 3.
     */
    public interface CallBack{
        void callBack(int type);
    }
}
