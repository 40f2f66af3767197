/*
 * Builds its layout in code: a white rounded panel holding a horizontal bar, a percentage text and
 * a cancel text. setProgress stores the value and pushes it to the views only once they exist.
 * onCreateView calls showProgress itself, so a value set before the dialog is shown still appears.
 * Tapping cancel calls the listener first and then dismisses with state loss allowed.
 * showAllowingStateLoss likewise commits the add with state loss allowed.
 */
package cn.welbenix.video.widgets.dialog;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 下载进度弹窗: a bar with the percentage and a "取消" button. Cancel tells the listener and
 * dismisses; the progress may be set before the views exist and is shown once they do.
 */
public class DownloadProgressDialog extends DialogFragment {

    public interface OnDownloadCancelListener {
        void onCancel();
    }

    private OnDownloadCancelListener onDownloadCancelListener;
    /**
     * The last percentage given, kept so it can be shown once the views are built.
     */
    private int progress;
    /**
     * Null until onCreateView; showProgress takes it as the sign that the views exist.
     */
    private ProgressBar progressBar;
    private TextView progressView;

    public static DownloadProgressDialog getInstance() {
        return new DownloadProgressDialog();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Drops the dialog's title area; theme 0 keeps the default dialog theme.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        float density = getResources().getDisplayMetrics().density;
        // 20 dp in pixels, used as the panel padding, and half of it above and below the
        // percentage text.
        int padding = (int) (20 * density);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(8 * density);
        root.setBackground(background);

        progressBar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        // The bar is a fixed 220 dp wide, and its max of 100 lets setProgress take the percentage
        // directly.
        root.addView(progressBar, new LinearLayout.LayoutParams((int) (220 * density), ViewGroup.LayoutParams.WRAP_CONTENT));

        progressView = new TextView(getContext());
        progressView.setTextColor(Color.parseColor("#333333"));
        progressView.setPadding(0, padding / 2, 0, padding / 2);
        root.addView(progressView);

        TextView cancelView = new TextView(getContext());
        cancelView.setText("取消");
        cancelView.setTextColor(Color.parseColor("#999999"));
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDownloadCancelListener != null) {
                    // The listener runs before the dismiss, while the dialog and its views are
                    // still attached.
                    onDownloadCancelListener.onCancel();
                }
                dismissAllowingStateLoss();
            }
        });
        root.addView(cancelView);
        // Shows any progress set before the views existed.
        showProgress();
        return root;
    }

    public void showAllowingStateLoss(FragmentManager manager, String tag) {
        // commitAllowingStateLoss does not throw after the host has saved its state, but the added
        // dialog can then be lost if that state is restored.
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
    }

    public void setOnDownloadCancelListener(OnDownloadCancelListener onDownloadCancelListener) {
        this.onDownloadCancelListener = onDownloadCancelListener;
    }

    /**
     * @param progress percent, 0 to 100
     */
    public void setProgress(int progress) {
        // The value is taken as given; the text shows it unchanged, for example "120%".
        this.progress = progress;
        showProgress();
    }

    private void showProgress() {
        // Checking only progressBar is enough because onCreateView creates both views together.
        if (progressBar != null) {
            progressBar.setProgress(progress);
            progressView.setText(progress + "%");
        }
    }
}
