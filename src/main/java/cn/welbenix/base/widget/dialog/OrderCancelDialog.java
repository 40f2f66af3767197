/*
 * Builds a centred card in code from fields that the setters fill: an optional round image loaded
 * by Glide, a title, body text and two equal-width buttons. onCreateView reads those fields once,
 * so a setter takes effect only when called before the view is created. Both buttons share one
 * click handler, which tells them apart by identity and passes a fixed code to the listener.
 * onStart makes the window transparent and 80% of the screen wide, so only the root's white
 * rounded background shows.
 */
package cn.welbenix.base.widget.dialog;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * 两个按钮的确认弹窗：可选的图片、标题、正文，左边“取消”，右边“确定”。
 * <p>
 * A click reports 0 for the cancel button and 1 for the confirm button to {@link OnDialogClick}.
 * The dialog does not dismiss itself; the listener does that when it wants to.
 */
public class OrderCancelDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Values passed as which to OnDialogClick. They belong to the buttons, not to their texts, so
     * relabelled buttons keep the same codes.
     */
    public static final int CLICK_CANCEL = 0;
    public static final int CLICK_CONFIRM = 1;

    private String title;
    private String strContent;
    /**
     * Default button texts; setStrCancel and setStrComfirm replace them before the view is built.
     */
    private String strCancel = "取消";
    private String strComfirm = "确定";
    private String url;
    private OnDialogClick onDialogClick;

    /**
     * Kept so that onClick can tell which button fired by comparing views.
     */
    private TextView cancelView;
    private TextView confirmView;

    public static OrderCancelDialog newInstance() {
        return new OrderCancelDialog();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        float density = getResources().getDisplayMetrics().density;
        // 20dp of padding, 60px at density 3. The body uses half of it above itself, and the
        // button row a full step.
        int padding = (int) (20 * density);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(padding, padding, padding, 0);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        // The background is a white rounded rectangle with 8dp corners, drawn by the root itself
        // rather than by the dialog window.
        background.setCornerRadius(8 * density);
        root.setBackground(background);

        // With no url there is no image view at all, so the title moves to the top.
        if (!TextUtils.isEmpty(url)) {
            ImageView imageView = new ImageView(getContext());
            int size = (int) (56 * density);
            root.addView(imageView, new LinearLayout.LayoutParams(size, size));
            // Glide.with(this) ties the load to this fragment's lifecycle, so the load stops when
            // the fragment is destroyed.
            Glide.with(this).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
        }
        TextView titleView = new TextView(getContext());
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(16);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setTextColor(Color.BLACK);
        titleView.setText(title);
        // An empty or null title is hidden rather than leaving a blank line; the body follows the
        // same rule.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView contentView = new TextView(getContext());
        contentView.setGravity(Gravity.CENTER);
        contentView.setTextSize(14);
        contentView.setPadding(0, padding / 2, 0, 0);
        contentView.setText(strContent);
        contentView.setVisibility(TextUtils.isEmpty(strContent) ? View.GONE : View.VISIBLE);
        root.addView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setPadding(0, padding, 0, 0);
        cancelView = makeButton(strCancel, Color.GRAY, padding);
        confirmView = makeButton(strComfirm, Color.parseColor("#FF5A5F"), padding);
        // Both buttons have zero width and weight 1, so they split the row evenly whatever the
        // length of their text.
        buttons.addView(cancelView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(confirmView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    private TextView makeButton(String text, int color, int padding) {
        TextView button = new TextView(getContext());
        button.setGravity(Gravity.CENTER);
        button.setTextSize(15);
        button.setTextColor(color);
        button.setPadding(0, padding / 2, 0, padding / 2);
        button.setText(text);
        button.setOnClickListener(this);
        return button;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            // A transparent window background lets the root's rounded corners show instead of the
            // window's own rectangle.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            // The width is 80% of the screen, truncated to pixels: 864 on a 1080px-wide screen.
            // The height follows the content.
            window.setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.8f),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onClick(View v) {
        // Without a listener, clicks do nothing and the dialog stays open.
        if (onDialogClick == null) {
            return;
        }
        if (v == cancelView) {
            onDialogClick.onClick(this, CLICK_CANCEL);
        } else if (v == confirmView) {
            onDialogClick.onClick(this, CLICK_CONFIRM);
        }
    }

    /**
     * Shows the dialog even after the host has saved its state.
     */
    public void showAllowingStateLoss(FragmentManager manager, String tag) {
        // Uses a plain add transaction committed with state loss allowed, in place of show().
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setStrContent(String strContent) {
        this.strContent = strContent;
    }

    public void setStrCancel(String strCancel) {
        this.strCancel = strCancel;
    }

    public void setStrComfirm(String strComfirm) {
        this.strComfirm = strComfirm;
    }

    /**
     * An image shown round above the title.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    public void setOnDialogClick(OnDialogClick onDialogClick) {
        this.onDialogClick = onDialogClick;
    }

    /**
     * Receives the button choice: 0 for cancel, 1 for confirm.
     */
    public interface OnDialogClick {
        void onClick(OrderCancelDialog dialog, int which);
    }
}
