/*
 * Shows a centered, full-width confirmation dialog with a title and two buttons, and reports which
 * button was tapped through ChoiceListener. The caller creates it with newInstance, then sets the
 * title, the button texts and the listener, and then shows it. initTextViews copies the texts into
 * the views only once, so setting them after the views exist does not change what is displayed.
 * Neither button dismisses the dialog, so the listener is where that has to happen.
 */
package cn.welbenix.mapgo.widgets.dialog;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.welbenix.base.app.BaseDialogFragment;
import cn.welbenix.mapgo.R;

/**
 * 取消订单弹窗
 */
public class OrderCancelDialog extends BaseDialogFragment implements View.OnClickListener{

    private TextView titleView;
    private TextView cancelView;
    private TextView confirmView;

    private String title;
    private String cancelText;
    private String confirmText;

    private ChoiceListener listener;


    public static OrderCancelDialog newInstance(){

        return new OrderCancelDialog();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_ordercancel;
    }

    @Override
    protected void initDialog() {
        super.initDialog();
        // Clearing the decor padding and giving the window an empty ColorDrawable background let
        // the MATCH_PARENT width span the screen edge to edge instead of leaving the default
        // dialog inset.
        Window window = this.getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        window.setBackgroundDrawable(new ColorDrawable());
    }

    @Override
    protected void afterOnViewCreated() {
        initTextViews();
    }

    private void initTextViews(){
        titleView = (TextView) findViewById(R.id.tv_title);
        cancelView = (TextView) findViewById(R.id.tv_cancel);
        confirmView = (TextView) findViewById(R.id.tv_comfirm);

        // A null field is passed straight to setText here; the empty-string fallback applies only
        // to the getters, not to what is displayed.
        titleView.setText(title);
        cancelView.setText(cancelText);
        confirmView.setText(confirmText);

        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // Cancel maps to choice 0 and confirm to choice 1; with no listener set, a tap does
        // nothing at all.
        switch (v.getId()){
            case R.id.tv_cancel:
                if(listener!=null){
                    listener.onChoice(0);
                }
                break;
            case R.id.tv_comfirm:
                if(listener!=null){
                    listener.onChoice(1);
                }
                break;
        }
    }

    public String getTitle() {
        return title==null?"":title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCancelText() {
        return cancelText==null ? "" : cancelText;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public String getConfirmText() {
        return confirmText==null ? "" : confirmText;
    }

    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
    }

    public void setListener(ChoiceListener listener) {
        this.listener = listener;
    }

    public interface ChoiceListener{
        void onChoice(int choice);
    }
}
