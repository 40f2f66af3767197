/*
 * Shows a dialog with a single confirm button that closes the dialog and then runs the
 * ReplyCommand given to newInstance or setCommand.
 */
package cn.welbenix.mapgo.widgets.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.welbenix.base.app.BaseDialogFragment;
import cn.welbenix.base.command.ReplyCommand;
import cn.welbenix.mapgo.R;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * description: 只有一个按钮的对话框
 */
public class OneButtonDialog extends BaseDialogFragment {

    private TextView tv_title;
    private Button btn_confirm;
    /**
     * Runs on confirm; a null command makes execute throw inside the try below, which is swallowed
     * after the dialog has already closed.
     */
    private ReplyCommand command;

    public static OneButtonDialog newInstance(ReplyCommand command){
        OneButtonDialog dialog = new OneButtonDialog();
        dialog.setCommand(command);
        return  dialog;
    }

    @Override
    protected void afterOnViewCreated() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        btn_confirm = (Button) findViewById(R.id.btn_confirm);
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                // dismiss runs before the command, and any exception from either is caught and
                // dropped, so the click is still reported to the analytics tracker afterwards.
                try {
                    dismiss();
                    command.execute();
                }catch (Exception e){

                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    public ReplyCommand getCommand() {
        return command;
    }

    public void setCommand(ReplyCommand command) {
        this.command = command;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_one_button;
    }

}
