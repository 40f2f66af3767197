/*
 * Shows a centered chooser with close, capture and gallery buttons and reports the pick as an
 * Enums.Media value through a ReplyCommand. newInstance stores the command before the dialog is
 * shown. onClick asks for dismissal first and then runs the command for the tapped button, so the
 * caller's code runs after the dismiss request.
 */
package cn.welbenix.mapgo.widgets.dialog;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import cn.welbenix.base.app.BaseDialogFragment;
import cn.welbenix.base.command.ReplyCommand;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.constants.Enums;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * description: 选择相册/拍摄的dialog
 */
public class CusterChooseDialog extends BaseDialogFragment implements View.OnClickListener {
    private ImageView ivClose;
    private ImageView ivUploadLocal;
    private ImageView ivVideoCapture;

    /**
     * Receives the chosen media kind. If it is null when a choice is tapped, the resulting
     * exception is caught and printed in onClick.
     */
    private ReplyCommand<Enums.Media> replyCommand;



    public static CusterChooseDialog newInstance(ReplyCommand<Enums.Media> replyCommand) {
        CusterChooseDialog songSelectDialog = new CusterChooseDialog();
        songSelectDialog.setOnMediaChooseListener(replyCommand);
        return songSelectDialog;
    }

    /**
     * Full width, wrap height and centered, with decor padding removed and a transparent
     * background so only the layout's shape shows.
     */
    @Override
    protected void beforeOnViewCreated() {
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable());
    }


    @Override
    protected int getLayoutId() {
        return R.layout.custer_choose_dialog;
    }

    @Override
    protected void afterOnViewCreated() {
        ivClose = (ImageView) findViewById(R.id.iv_close);
        // The field names follow the action, not the view ids: iv_call_phone sends VIDEO_CAPTURE
        // and iv_on_line sends GALLERY_OR_VIDEO.
        ivUploadLocal = (ImageView) findViewById(R.id.iv_call_phone);
        ivVideoCapture = (ImageView) findViewById(R.id.iv_on_line);
        ivClose.setOnClickListener(this);
        ivUploadLocal.setOnClickListener(this);
        ivVideoCapture.setOnClickListener(this);
    }



    public void setOnMediaChooseListener(ReplyCommand<Enums.Media> replyCommand) {
        this.replyCommand = replyCommand;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // dismiss comes first, so every button, including close, closes the dialog. Any exception
        // from the command is caught and printed, and the click is still tracked afterwards.
        try {
            dismiss();
            switch (v.getId()) {
                case R.id.iv_close:
                    break;
                case R.id.iv_call_phone:
                    replyCommand.execute(Enums.Media.VIDEO_CAPTURE);
                    break;
                case R.id.iv_on_line:
                    replyCommand.execute(Enums.Media.GALLERY_OR_VIDEO);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
