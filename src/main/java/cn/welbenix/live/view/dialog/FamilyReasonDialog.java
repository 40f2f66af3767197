/*
 * Builds a reason dialog entirely in code and sends both of its buttons to one listener. The
 * caller creates it with newInstance and sets the title, type and listener before showing it,
 * because onCreateView reads the title only once. onClick then reports which button was pressed
 * along with the trimmed text. The dialog closes itself only when no listener is set.
 */
package cn.welbenix.live.view.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.welbenix.base.app.BaseDialogFragment;
import cn.welbenix.base.utils.UIUtils;

/**
 * Asks for a reason (to join or leave a family, or to join a union): a title, a text field and
 * cancel / confirm. The listener gets 0 with the reason typed on confirm and 1 on cancel; it
 * dismisses the dialog itself. The dialog has no layout file: its views are built here.
 */
public class FamilyReasonDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Codes passed as the first argument of OnDialogClick.onClick; any clicked view other than
     * tvConfirm counts as cancel.
     */
    public static final int CLICK_CONFIRM = 0;
    public static final int CLICK_CANCEL = 1;

    /**
     * Read only when the views are built, so a title set after the dialog is shown does not change
     * the text on screen.
     */
    private String title;
    /**
     * What the reason is asked for; 2 is a union application. Kept for the caller, the dialog
     * looks the same for each.
     */
    private int type;
    /**
     * When null, either button just dismisses the dialog and nothing is reported.
     */
    private OnDialogClick onDialogClick;

    /**
     * Created in onCreateView; initViews and onClick use these three, so they are null until the
     * views exist.
     */
    private EditText etReason;
    private TextView tvCancel;
    private TextView tvConfirm;

    public static FamilyReasonDialog newInstance() {
        return new FamilyReasonDialog();
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setOnDialogClick(OnDialogClick onDialogClick) {
        this.onDialogClick = onDialogClick;
    }

    @Override
    protected int getLayoutId() {
        // No layout resource is used: onCreateView builds the view tree itself and stores it in
        // rootView.
        return 0;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null) {
            // Removes the window's title bar so that only the views built here show.
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        // 15dp converted to pixels, used as padding on all four sides of the vertical column.
        int padding = UIUtils.dip2px(15);
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);

        TextView tvTitle = new TextView(inflater.getContext());
        tvTitle.setText(title);
        tvTitle.setTextSize(16);
        tvTitle.setGravity(Gravity.CENTER);
        root.addView(tvTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        etReason = new EditText(inflater.getContext());
        etReason.setHint("请输入理由");
        etReason.setMinLines(3);
        etReason.setGravity(Gravity.TOP | Gravity.START);
        root.addView(etReason, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(inflater.getContext());
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        tvCancel = new TextView(inflater.getContext());
        tvCancel.setText("取消");
        tvCancel.setGravity(Gravity.CENTER);
        tvConfirm = new TextView(inflater.getContext());
        tvConfirm.setText("确定");
        tvConfirm.setGravity(Gravity.CENTER);
        // Width 0 with weight 1 on both buttons splits the row into two equal halves, each 44dp
        // tall.
        buttons.addView(tvCancel, new LinearLayout.LayoutParams(0, UIUtils.dip2px(44), 1));
        buttons.addView(tvConfirm, new LinearLayout.LayoutParams(0, UIUtils.dip2px(44), 1));
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        rootView = root;
        return rootView;
    }

    @Override
    protected void initViews() {
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (onDialogClick == null) {
            dismiss();
            return;
        }
        // Trimmed, so a reason made only of spaces arrives as an empty string; the text is passed
        // on cancel too.
        String reason = etReason.getText().toString().trim();
        // The view identity picks the code: a tap on tvCancel sends CLICK_CANCEL (1), and a tap on
        // tvConfirm sends CLICK_CONFIRM (0).
        onDialogClick.onClick(v == tvConfirm ? CLICK_CONFIRM : CLICK_CANCEL, reason);
    }

    public interface OnDialogClick {
        void onClick(int type, String reason);
    }
}
