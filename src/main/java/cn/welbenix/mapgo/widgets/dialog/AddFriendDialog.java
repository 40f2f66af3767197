/*
 * Shows a centered, full-width dialog with a title, a message and a circular avatar, then reports
 * which of its two buttons was tapped. Callers create it with newInstance and supply the title,
 * content, avatar URL and listener through the setters. afterOnViewCreated reads these fields once
 * through initView, so values set after that are not shown. beforeOnViewCreated styles the window.
 * onClick turns a cancel or confirm tap into a 0 or 1 passed to the listener and records the tap
 * with the Sensors analytics helper.
 */
package cn.welbenix.mapgo.widgets.dialog;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.welbenix.base.app.BaseDialogFragment;
import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.app.MainApp;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class AddFriendDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * May stay null; onClick then only records the tap and calls nothing else.
     */
    private AddFriendDialog.onTantanClickListener onTantanClickListener;
    private TextView tv_content;
    private TextView tv_cancel;
    private TextView tv_comfirm;
    private TextView tv_title;
    private ImageView uc_avater;

    private String contetnt;
    private String title;
    private String avaUrl;
    public static AddFriendDialog newInstance() {
        // No arguments Bundle is set, so all state comes from the setters and lives only in this
        // instance.
        AddFriendDialog dialog = new AddFriendDialog();
        return dialog;
    }

    public void  setClickListener(AddFriendDialog.onTantanClickListener clickListener) {
        this.onTantanClickListener = clickListener;
    }

    public String getContetnt() {
        return contetnt;
    }

    public void setContetnt(String contetnt) {
        this.contetnt = contetnt;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAvaUrl() {
        return avaUrl;
    }

    public void setAvaUrl(String avaUrl) {
        this.avaUrl = avaUrl;
    }

    //初始化界面控件
    private void initView() {
        tv_content = findViewById(R.id.tv_content);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_comfirm = findViewById(R.id.tv_comfirm);
        tv_title = findViewById(R.id.tv_title);
        uc_avater = findViewById(R.id.avatar);
        tv_content.setText(contetnt);
        tv_title.setText(title);
        // Loads avaUrl into a circular image with the circular placeholder drawable, using the
        // application context from MainApp rather than the fragment's.
        ImageLoader.loadCircleImage(MainApp.getInstance(), uc_avater, avaUrl, MainApp.getInstance().getResources().getDrawable(R.drawable.shape_color_placeholder_circle));
        tv_cancel.setOnClickListener(this);
        tv_comfirm.setOnClickListener(this);
    }

    @Override
    protected void beforeOnViewCreated() {
        super.beforeOnViewCreated();
        Window window = getDialog().getWindow();
        // Clearing the decor padding lets the MATCH_PARENT width reach the window edges; the empty
        // ColorDrawable set below is transparent and replaces the default dialog background.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable());
    }

    @Override
    protected void afterOnViewCreated() {
        initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_add_friend;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Without a listener the tap is still tracked and nothing else happens; this class never
        // dismisses itself, so closing is left to the listener.
        if (onTantanClickListener == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        switch (view.getId()) {
            case R.id.tv_cancel:
                onTantanClickListener.click(0);
                break;
            case R.id.tv_comfirm:
                onTantanClickListener.click(1);
                break;
            default:
                break;
        }
        // Reached after any button id, whether or not it matched a case.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public interface onTantanClickListener {
        /**
         * 回调点击事件的类型
         * @param type 0--取消；1--确认
         */
        void click(int type);
    }
}
