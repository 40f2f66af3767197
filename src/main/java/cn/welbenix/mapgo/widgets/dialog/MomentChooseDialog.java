/*
 * Shows a centred, full-width dialog that asks for the source of a moment: a local gallery pick or
 * video capture. The chosen MomentSource.Type is passed to a ResultCallback. newInstance stores
 * the callback, initViews wires the three icons to onClick, and onClick maps the tapped icon to a
 * source.
 */
package cn.welbenix.mapgo.widgets.dialog;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import cn.welbenix.base.app.BaseDialogFragment;
import cn.welbenix.base.callback.ResultCallback;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.model.MomentSource;

public class MomentChooseDialog extends BaseDialogFragment implements View.OnClickListener {

    private ImageView closeIcon, uploadLocalIcon, videoCaptureIcon;
    /**
     * Set through newInstance or setOnSourceListener; onClick calls it with the chosen source.
     */
    private ResultCallback<MomentSource.Type> listener;


    public static MomentChooseDialog newInstance(ResultCallback<MomentSource.Type> listener) {
        MomentChooseDialog dialog = new MomentChooseDialog();
        dialog.setOnSourceListener(listener);
        return dialog;
    }

    @Override
    protected void setupWindow() {
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Centred with no window animation; the empty ColorDrawable and zero decor padding let the
        // layout span the full width.
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_moment_choose;
    }

    @Override
    protected void initViews() {
        closeIcon = (ImageView) findView(R.id.iv_close);
        uploadLocalIcon = (ImageView) findView(R.id.iv_upload_local);
        videoCaptureIcon = (ImageView) findView(R.id.iv_video_capture);

        closeIcon.setOnClickListener(this);
        uploadLocalIcon.setOnClickListener(this);
        videoCaptureIcon.setOnClickListener(this);
    }


    public void setOnSourceListener(ResultCallback<MomentSource.Type> listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        try {
            // Dismisses before calling back, so the dialog closes even if the listener is null or
            // throws. The close icon matches no case and only dismisses.
            dismiss();
            switch (v.getId()) {
                case R.id.iv_upload_local:
                    listener.onResult(MomentSource.Type.GALLERY_OR_VIDEO);
                    break;
                case R.id.iv_video_capture:
                    listener.onResult(MomentSource.Type.VIDEO_CAPTURE);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
