/*
 * Shows a bottom sheet with take-photo, upload-from-local and cancel rows, and reports the tapped
 * row to an OnBottomPhotoPickListener as a type code before closing itself. The tag passed to show
 * is kept and decides the layout. With "background", the photo row and view_bg are hidden and the
 * upload row is relabelled. The listener comes from setListener, or else from the host activity in
 * onCreate.
 */
package cn.welbenix.live.view.widgets;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.welbenix.base.app.BaseDialogFragment;
import cn.welbenix.live.R;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class BottomPhotoPickDialog extends BaseDialogFragment implements View.OnClickListener {

    private TextView tvTakePhoto;
    private TextView tvUploadFromLocal;
    private TextView tvCancel;

    private OnBottomPhotoPickListener listener;

    /**
     * Starts empty so the layout check has a value to compare when show has not stored a tag. Only
     * the exact string "background" changes the layout.
     */
    private String tag = "";

    public static BottomPhotoPickDialog newInstance() {
        return new BottomPhotoPickDialog();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
        // DialogFragment.show commits its transaction asynchronously, so the tag stored here is
        // already in place when the views are set up.
        this.tag = tag;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to the hosting activity when it implements OnBottomPhotoPickListener; a
        // listener passed to setListener before onCreate is kept.
        if (listener == null && getActivity() instanceof OnBottomPhotoPickListener) {
            listener = (OnBottomPhotoPickListener) getActivity();
        }
    }

    public void setListener(OnBottomPhotoPickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void beforeOnViewCreated() {
        // Zero decor padding, full width, wrap-content height and bottom gravity pin the sheet to
        // the screen's bottom edge. The empty ColorDrawable replaces the default window
        // background.
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        lp.windowAnimations = R.style.BottomDialog;
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_bottom_photo_pick;
    }

    @Override
    protected void afterOnViewCreated() {
        tvTakePhoto = (TextView) findViewById(R.id.tv_take_photo);
        View bgView = findViewById(R.id.view_bg);

        tvTakePhoto.setText(R.string.take_photo_record);

        tvUploadFromLocal = (TextView) findViewById(R.id.tv_upload_from_local);

        // In background mode, only the upload row and cancel stay visible.
        if (tag.equals("background")) {
            bgView.setVisibility(View.GONE);
            tvTakePhoto.setVisibility(View.GONE);
            tvUploadFromLocal.setText(R.string.change_background);
        } else {
            tvUploadFromLocal.setText(R.string.upload_from_local);
        }
        tvCancel = (TextView) findViewById(R.id.tv_cancel);

        tvCancel.setText(R.string.cancel);

        tvTakePhoto.setOnClickListener(this);
        tvUploadFromLocal.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Codes passed on are 0 for take photo, 1 for upload from local and -1 for cancel. A
        // listener must be set by now, since it is called without a check.
        int i = v.getId();
        if (i == R.id.tv_take_photo) {
            listener.onPick(v, 0);

        } else if (i == R.id.tv_upload_from_local) {
            listener.onPick(v, 1);

        } else if (i == R.id.tv_cancel) {
            listener.onPick(v, -1);

        }

        // Runs for every tap, after the callback, so the listener sees the view before the dialog
        // closes.
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public interface OnBottomPhotoPickListener {
        void onPick(View view, int type);
    }
}
