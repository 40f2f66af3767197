/*
 * Shows a bottom sheet with take-photo, upload-from-local and cancel rows, and reports the tapped
 * row to the host Activity. The Activity must implement OnBottomPhotoPickListener, because
 * onCreate casts getActivity() to it. The fragment tag chooses the variant: with the tag
 * background, only the upload row, relabelled as changing the background, and the cancel row
 * remain. Each tap calls onPick with 0, 1 or -1 and then dismisses the dialog.
 */
package cn.welbenix.mapgo.widgets.dialog;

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
import cn.welbenix.mapgo.R;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class BottomPhotoPickDialog extends BaseDialogFragment implements View.OnClickListener {

    private TextView tvTakePhoto, tvUploadFromLocal, tvCancel;

    private OnBottomPhotoPickListener listener;
    /**
     * Starts empty so the equals check in afterOnViewCreated never sees null; show and onCreate
     * overwrite it.
     */
    private String tag = "";

    public interface OnBottomPhotoPickListener {
        void onPick(View view, int position);
    }

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public BottomPhotoPickDialog() {
    }

    public static BottomPhotoPickDialog newInstance() {

        BottomPhotoPickDialog dialog = new BottomPhotoPickDialog();
        return dialog;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
        this.tag = tag;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reading getTag here also restores the tag for a dialog the framework recreated, where
        // show was never called.
        if (getTag() != null) {
            tag = getTag();
        }
        // Throws ClassCastException if the Activity does not implement the listener.
        listener = (OnBottomPhotoPickListener) getActivity();

    }

    @Override
    protected void beforeOnViewCreated() {
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        // Full width, pinned to the bottom edge, with window animations from the BottomDialog
        // style.
        params.windowAnimations = R.style.BottomDialog;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable());
    }

    @Override
    protected void afterOnViewCreated() {
        tvTakePhoto = findViewById(R.id.tv_take_photo);
        View view_bg = findViewById(R.id.view_bg);
        tvTakePhoto.setText(R.string.take_photo_record);
        tvUploadFromLocal = findViewById(R.id.tv_upload_from_local);
        // Hides view_bg and the take-photo row, so only positions 1 and -1 can be reported.
        if (tag.equals("background")) {
            view_bg.setVisibility(View.GONE);
            tvTakePhoto.setVisibility(View.GONE);
            tvUploadFromLocal.setText(R.string.change_background);
        } else {
            tvUploadFromLocal.setText(R.string.upload_from_local);
        }
        tvCancel = findViewById(R.id.tv_cancel);
        tvCancel.setText(R.string.cancel);
        tvTakePhoto.setOnClickListener(this);
        tvUploadFromLocal.setOnClickListener(this);
        tvCancel.setOnClickListener(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_bottom_photo_pick;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_take_photo:
                listener.onPick(v, 0);
                break;
            case R.id.tv_upload_from_local:
                listener.onPick(v, 1);
                break;
            case R.id.tv_cancel:
                listener.onPick(v, -1);
                break;
        }
        // Runs after every tap, including unmatched ids, once the listener has been told.
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
