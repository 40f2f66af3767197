/*
 * Shows a centered preview of shared content, with an avatar, a name and a text line taken from a
 * DialogInsideShareModel, and two buttons that both just close the dialog. The model must be set
 * through setModel before the view is created, because afterOnViewCreated reads it directly. The
 * same method also sizes the window, then binds the views.
 */
package cn.welbenix.mapgo.widgets.dialog;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import cn.welbenix.base.app.BaseDialogFragment;
import cn.welbenix.base.widget.UcAvatarView;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.model.DialogInsideShareModel;
import cn.welbenix.mapgo.view.activity.message.HailFellowActivity;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class InsideShareDialog extends BaseDialogFragment implements View.OnClickListener {
    private TextView mButtonSend;
    private TextView mButtonCancel;
    private TextView mContent;
    private TextView mName;
    private UcAvatarView ucAvatarView;
    private String userId;
    /**
     * Source of the avatar url, name, label and content; it is read once in afterOnViewCreated, so
     * a later setModel call does not refresh the views already shown.
     */
    private DialogInsideShareModel model;

    public HailFellowActivity getActivityHailFellow() {
        return activityHailFellow;
    }

    public void setActivityHailFellow(HailFellowActivity activityHailFellow) {
        this.activityHailFellow = activityHailFellow;
    }

    private HailFellowActivity activityHailFellow;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    protected void afterOnViewCreated() {
        // Window setup runs here, after the view exists, with WRAP_CONTENT for both width and
        // height, so the dialog is only as large as its layout.
        android.view.Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable());

        mContent = (TextView) rootView.findViewById(R.id.tv_content);
        mName = (TextView) rootView.findViewById(R.id.tv_name);
        mButtonCancel = (TextView) rootView.findViewById(R.id.tv_cancel);
        mButtonSend = (TextView) rootView.findViewById(R.id.tv_send);

        ucAvatarView = (UcAvatarView) rootView.findViewById(R.id.avatar);
        ucAvatarView.setCircleAvatarUrl(model.getPic());
        // A non-null, non-empty label is put in brackets in front of the content: label "News"
        // with content "Hi" shows "[News]Hi"; a null or empty label shows the content alone.
        if(model.getLabel()!=null&&!model.getLabel().equals("")){
            mContent.setText("["+model.getLabel()+"]"+model.getContent());
        }else{
            mContent.setText(model.getContent());
        }
        mName.setText(model.getName());

        mButtonSend.setOnClickListener(this);
        mButtonCancel.setOnClickListener(this);
    }

    public DialogInsideShareModel getModel() {
        return model;
    }

    public void setModel(DialogInsideShareModel model) {
        this.model = model;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_inside_share;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Send and cancel take the same path here: both only dismiss, and the click is then
        // reported to the analytics tracker.
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_send:
                dismiss();
               break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
