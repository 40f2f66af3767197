package cn.welbenix.mapgo.Widget;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * A progress dialog for a long task, such as transcoding, that tells how far it is in percent.
 */
public class LoadingDialog extends ProgressDialog {

    public LoadingDialog(Context context) {
        super(context);
    }

    public static LoadingDialog showLoading(Context context, String title, String message) {
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.setProgressStyle(STYLE_HORIZONTAL);
        dialog.setMax(100);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.show();
        return dialog;
    }

    public void updateProgress(int progress) {
        setProgress(progress);
    }
}
