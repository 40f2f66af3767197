/*
 * Update prompt that the user cannot close by back press or outside touch, which leaves the single
 * update button as the way out. The tag given to show is kept in updateTag. When the button is
 * tapped, the tag is passed as the first argument to AppRouter.navigateToUpdate, and then the
 * dialog dismisses itself.
 */
package cn.welbenix.mapgo.widgets.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import cn.welbenix.base.app.BaseDialogFragment;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.app.AppRouter;

public class UpdataAppDialog extends BaseDialogFragment implements View.OnClickListener{

    private String updateTag;

    public static UpdataAppDialog newInstance(){

        return new UpdataAppDialog();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_updata_app_dialog;
    }

    @Override
    protected void afterOnViewCreated() {

        // Window sizing is done here rather than in initDialog: full width, wrap height and
        // centered, with the BottomDialog animation and a blank background so no default frame
        // shows.
        Window  window = this.getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.windowAnimations = R.style.BottomDialog;
        window.setAttributes(layoutParams);
        window.setBackgroundDrawable(new ColorDrawable());

        Button btnUpdateInfo = (Button) findViewById(R.id.btn_update_info);
        btnUpdateInfo.setOnClickListener(this);
        // setCancelable(false) blocks dismissal by back press and outside touch, so the button's
        // dismiss call is the only way the dialog closes.
        setCancelable(false);
    }


    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
        // updateTag is assigned after super.show, so onClick forwards the tag from the most recent
        // show call.
        updateTag = tag;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_update_info:
                AppRouter.navigateToUpdate(updateTag, "", "0");
                dismiss();
                break;
        }

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);

    }
}
