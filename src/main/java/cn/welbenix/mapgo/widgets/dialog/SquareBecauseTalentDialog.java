/*
 * Shows a centered, full-width dialog with two buttons. The register button opens the
 * become-talent flow through Navigation.startBecomeTalent and leaves the dialog open, while the
 * finish button only closes it.
 */
package cn.welbenix.mapgo.widgets.dialog;

import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import cn.welbenix.base.app.BaseDialogFragment;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.app.Navigation;

public class SquareBecauseTalentDialog extends BaseDialogFragment implements View.OnClickListener {
    private Button mButton;
    private Button mButton_finish;
    private String tag = "";

    public static SquareBecauseTalentDialog newInstance() {
        SquareBecauseTalentDialog atagedialog = new SquareBecauseTalentDialog();
        return atagedialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_square_tanlent_dialog;
    }

    @Override
    public void onClick(View v) {
        // Click targets are told apart by view id, so both buttons share this one listener.
        switch (v.getId()) {
            case R.id.btn_goto_register:
                // The dialog is not dismissed here, so it is still showing if the user comes back.
                Navigation.startBecomeTalent();
                break;
            case R.id.btn_goto_finish:
                dismiss();
                break;
        }
    }

    @Override
    protected void beforeOnViewCreated() {
        super.beforeOnViewCreated();
        // Makes the window match the parent width and wrap its content, centered on screen. The
        // decor padding and background are cleared so the layout draws edge to edge.
        Window win = getDialog().getWindow();
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        lp.windowAnimations = R.style.BottomDialog;
        win.setAttributes(lp);
        win.setBackgroundDrawable(new ColorDrawable());
    }

    @Override
    protected void afterOnViewCreated() {
        // Both buttons must exist in item_square_tanlent_dialog, or setting their listeners fails.
        mButton = findViewById(R.id.btn_goto_register);
        mButton_finish = findViewById(R.id.btn_goto_finish);
        mButton_finish.setOnClickListener(this);
        mButton.setOnClickListener(this);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }
}
