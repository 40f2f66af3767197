/*
 * Shows a centered update prompt with the text from setContent and two buttons: one opens the
 * update URL in the in-app web view and dismisses, the other only dismisses. The URL is the tag
 * given to show, saved into url right after super.show. Window sizing and the click listeners are
 * set up in afterOnViewCreated.
 */
package cn.welbenix.mapgo.widgets.dialog;

import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import cn.welbenix.base.app.BaseDialogFragment;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.app.Navigation;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * description: 提示更新的Dialog
 */
public class HintUpdateDialog extends BaseDialogFragment implements View.OnClickListener {
    /**
     * Message shown in find_new_content. It must be set before the views are created to appear.
     */
    private String content;
    /**
     * Taken from the tag argument of show, so the fragment tag doubles as the link to open.
     */
    private String url;

    public static HintUpdateDialog newInstance() {
        HintUpdateDialog hintUpdateDialog = new HintUpdateDialog();
        return hintUpdateDialog;
    }

    public HintUpdateDialog setContent(String content) {
        this.content = content;
        return this;
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // btn_one opens the web view with url, an empty second argument and "0", then closes the
        // dialog. btn_two only closes it.
        switch (v.getId()) {
            case R.id.btn_one:
                Navigation.startWebView(url, "", "0");
                dismiss();
                break;
            case R.id.btn_two:
                dismiss();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void afterOnViewCreated() {
        // Full width, wrap height, centered, BottomDialog animation, no decor padding and a
        // transparent background, matching the forced update dialog.
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        params.windowAnimations = R.style.BottomDialog;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable());

        Button btnOne = (Button) findViewById(R.id.btn_one);
        Button btnTwo = (Button) findViewById(R.id.btn_two);
        TextView textContent = (TextView) findViewById(R.id.find_new_content);
        btnTwo.setOnClickListener(this);
        btnOne.setOnClickListener(this);
        textContent.setText(content);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
        url = tag;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_hint_update;
    }
}
