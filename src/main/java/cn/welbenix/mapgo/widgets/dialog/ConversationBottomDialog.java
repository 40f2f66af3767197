/*
 * Shows a bottom action sheet for a conversation with rows for group info, report, delete and
 * bubble details, plus a cancel button. Callers set the conversation kind and target through
 * setType, and optionally isSelfGroup, setIIsShowBubbleDetails and setOnDeleteClickListener,
 * before the views are created. afterOnViewCreated reads these fields once to decide which rows
 * are visible. All clicks go through onClick, which opens the report screen, calls the delete
 * listener or dismisses, and passes each click to the tracking helper.
 */
package cn.welbenix.mapgo.widgets.dialog;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.welbenix.base.app.BaseDialogFragment;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.app.Navigation;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * description: 会话更多弹窗
 */
public class ConversationBottomDialog extends BaseDialogFragment implements View.OnClickListener {
    private TextView mTvCancel;
    private RelativeLayout mGroupInfoRelative;
    private RelativeLayout mReportRelative;
    private RelativeLayout mDeleteRelative;
    private RelativeLayout mBubbleDetailsRelative;
    private String targetId;
    /**
     * Conversation kind: 0 is a group chat, 1 a private chat, and 2 a case where the rows depend
     * on who owns the item (see userId). Any other value leaves every row as the layout defines
     * it.
     */
    private int type;
    /**
     * Set only by the three-argument setType and compared with the logged-in user only when type
     * is 2. Otherwise it keeps its default of 0.
     */
    private long userId = 0;
    /**
     * Consulted only when type is 0, to hide the report row for the user's own group.
     */
    private boolean isSelfGroup;
    /**
     * Optional. When it is null, the bubble row keeps whatever visibility the layout gives it.
     */
    private IIsShowBubbleDetails iIsShowBubbleDetails;
    /**
     * Must be set before the delete row can be tapped, because onClick calls it directly.
     */
    private OnDeleteClickListener onDeleteClickListener;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_conversation_bottom;
    }

    /**
     * Makes the sheet full width, as tall as its content and pinned to the bottom with the
     * BottomDialog animation. Removing the decor padding lets it reach the screen edges, and the
     * default ColorDrawable gives a transparent window background so the layout's own background
     * shows.
     */
    @Override
    protected void beforeOnViewCreated() {
        super.beforeOnViewCreated();
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        params.windowAnimations = R.style.BottomDialog;

        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable());
    }

    @Override
    protected void afterOnViewCreated() {
        mGroupInfoRelative = (RelativeLayout) findViewById(R.id.rl_group_info);
        mReportRelative = (RelativeLayout) findViewById(R.id.rl_report);
        mDeleteRelative = (RelativeLayout) findViewById(R.id.rl_delete);
        mBubbleDetailsRelative = (RelativeLayout) findViewById(R.id.rl_bubble_details);
        mTvCancel = (TextView) findViewById(R.id.tv_cancel);
        mTvCancel.setOnClickListener(this);
        mGroupInfoRelative.setOnClickListener(this);
        mReportRelative.setOnClickListener(this);
        mDeleteRelative.setOnClickListener(this);
        mBubbleDetailsRelative.setOnClickListener(this);
        // This only hides or shows rows, so the order of the setters before display does not
        // matter; only their final values count.
        switch (type){ //判断是群聊 还是私聊
            case 0: //群聊
                if(isSelfGroup){ //判断是否为自己的群
                    mReportRelative.setVisibility(View.GONE);
                }
                break;
            case 1://私聊
                mGroupInfoRelative.setVisibility(View.GONE);
                break;
            case 2:
                mGroupInfoRelative.setVisibility(View.GONE);
                // Example: if userId is 42 and BaseConfig.getUserId() is also 42, delete is shown
                // and report hidden. If the ids differ, report is shown and delete hidden.
                if(userId == BaseConfig.getUserId()){
                    mReportRelative.setVisibility(View.GONE);
                    mDeleteRelative.setVisibility(View.VISIBLE);
                }else{
                    mReportRelative.setVisibility(View.VISIBLE);
                    mDeleteRelative.setVisibility(View.GONE);
                }
                break;
        }
        // This can only turn the bubble row on. If isShow() returns false, the layout's own
        // visibility stays.
        if(iIsShowBubbleDetails != null){
            if(iIsShowBubbleDetails.isShow()){
                mBubbleDetailsRelative.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * This overload leaves userId untouched, so the value from an earlier three-argument call, or
     * 0, still applies.
     */
    public void setType(int type,String targetId){
        this.type = type;
        this.targetId = targetId;
    }

    public void isSelfGroup(boolean isSelfGroup){
        this.isSelfGroup = isSelfGroup;
    }

    public void setType(int type,String targetId,long userId){
        this.type = type;
        this.targetId = targetId;
        this.userId = userId;
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_group_info:
                // Group info acts only for group chats; for other types the tap just falls through
                // to tracking.
                if(type == 0){
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // The early return skips the shared tracking call at the end, so the click is
                    // tracked here first.
                    if (TextUtils.isEmpty(targetId)) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // Long.valueOf throws NumberFormatException if targetId is not a plain decimal
                    // number.
                    bundle.putLong("groupId", Long.valueOf(targetId));
                    intent.putExtras(bundle);
                    dismiss();
                }
                break;
            case R.id.rl_report:
                // The report screen receives the target id as a string and the conversation type
                // as an int. The sheet stays open after it starts.
                Intent intent = new Intent();
                Bundle deliverInfo = new Bundle();
                intent.putExtra("reportId",targetId);
                intent.putExtra("type",type);
                Navigation.startReport(intent);
                break;
            case R.id.rl_delete:
                // The listener runs before dismiss, so it still sees the dialog attached.
                onDeleteClickListener.onDeleteClick();
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 气泡相关
     */
    public void setIIsShowBubbleDetails(IIsShowBubbleDetails iIsShowBubbleDetails) {
        this.iIsShowBubbleDetails = iIsShowBubbleDetails;
    }

    /**
     * Supplied by the caller to decide whether the bubble details row is shown. Only isShow is
     * read here.
     */
    public interface IIsShowBubbleDetails {
        boolean isShow();
        long getBubbleId();
    }


    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        this.onDeleteClickListener = onDeleteClickListener;
    }

    /**
     * Callback for the delete row; it fires just before the sheet dismisses.
     */
    public interface OnDeleteClickListener{
        void onDeleteClick();
    }

}
