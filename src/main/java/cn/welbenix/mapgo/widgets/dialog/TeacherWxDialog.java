/*
 * Shows an avatar, a number string and a line of text in a full-width, centred dialog, with a
 * button that passes the number to a ReplyCommand. newInstance attaches the command; the picture
 * URL, number and text are set through setters and are read once when the views are bound, so they
 * must be set before the dialog is shown. teacherId is only stored and returned here.
 */
package cn.welbenix.mapgo.widgets.dialog;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.welbenix.base.app.BaseDialogFragment;
import cn.welbenix.base.command.ReplyCommand;
import cn.welbenix.base.widget.UcAvatarView;
import cn.welbenix.mapgo.R;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * name：老师微信号
 */
public class TeacherWxDialog extends BaseDialogFragment {

    private UcAvatarView uc_avatar;
    private String picUrl;
    private String wxNum;
    private String content;

    /**
     * Run with wxNum when the copy button is pressed.
     */
    private ReplyCommand<String> replyCommand;//复制
    private TextView tv_number, tv_text;
    private ImageView tv_icon;
    private Button btn_copy;
    private long teacherId;

    public static TeacherWxDialog newInstance(ReplyCommand<String> replyCommand) {
        TeacherWxDialog fragment = new TeacherWxDialog();
        fragment.setReplyCommand(replyCommand);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_teacher_wx;
    }

    @Override
    protected void beforeOnViewCreated() {
        super.beforeOnViewCreated();
        // Clears the decor padding and sets full width, wrapped height, centre gravity and a
        // transparent background before the view is created.
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable());
    }

    @Override
    protected void afterOnViewCreated() {
        uc_avatar = (UcAvatarView) findViewById(R.id.uc_avatar);
        tv_number = (TextView) findViewById(R.id.tv_number);
        btn_copy = (Button) findViewById(R.id.btn_copy);
        tv_text = (TextView) findViewById(R.id.tv_text);
        tv_icon = (ImageView) findViewById(R.id.tv_icon);
        // The icon is always the same drawable, whatever the field values are.
        tv_icon.setImageResource(R.drawable.icon_gf_pp);
        btn_copy.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // Any exception from execute, including a missing command, is printed and
                // swallowed, so the click is still tracked.
                try {
                    // Passes the raw field, which may be null, not the empty-string value that
                    // getWxNum returns.
                    replyCommand.execute(wxNum);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The raw fields are bound here, so a null picUrl, wxNum or content reaches the views as
        // null.
        uc_avatar.setCircleAvatarUrl(picUrl);
        tv_number.setText(wxNum);
        tv_text.setText(content);
    }

    public ReplyCommand<String> getReplyCommand() {
        return replyCommand;
    }

    public void setReplyCommand(ReplyCommand<String> replyCommand) {
        this.replyCommand = replyCommand;
    }

    public long getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(long teacherId) {
        this.teacherId = teacherId;
    }

    public String getPicUrl() {
        // The picture, number and text getters each turn null into an empty string.
        return picUrl == null ? "" : picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getWxNum() {
        return wxNum == null ? "" : wxNum;
    }

    public void setWxNum(String wxNum) {
        this.wxNum = wxNum;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
