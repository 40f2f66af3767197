/*
 * Bottom sheet with a close icon and two entries. The action entry always leads to
 * AppRouter.navigateToAction. The label, icon and destination of the second entry depend on the
 * tag passed to show, which is stored in mineType. afterOnViewCreated reads mineType to fill in
 * that entry, and onClick reads it to route the tap. Each entry logs an analytics event through
 * MobclickAgent before navigating, then dismisses the sheet.
 */
package cn.welbenix.mapgo.widgets.dialog;

import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.welbenix.base.app.BaseDialogFragment;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.app.AppHolder;
import cn.welbenix.mapgo.app.AppRouter;
import cn.welbenix.mapgo.utils.EventConstants;

import com.umeng.analytics.MobclickAgent;

public class SquarePhotoDialog extends BaseDialogFragment implements View.OnClickListener {
    private ImageView closeView;
    private RelativeLayout actionLayout;
    /**
     * Each of these views has this fragment as its click listener, and onClick tells them apart by
     * view id.
     */
    private RelativeLayout maogepaoLayout;

    // 由 show() 的 tag 传入："1" 发布服务，"2" 成为达人
    private String mineType = "";

    public static SquarePhotoDialog newInstance(){

        return new SquarePhotoDialog();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_square_dialog_close:
                dismiss();
                break;
            case R.id.tl_dialog_action:
                MobclickAgent.onEvent(AppHolder.getContext(), EventConstants.SQUARE_DIALOG_ACTION);
                AppRouter.navigateToAction(null,0);
                dismiss();
                break;
            case R.id.tl_dialog_maogepao:
                // For a tag other than "1" or "2", no event is logged and no navigation happens;
                // the tap only dismisses the sheet.
                if (mineType.equals("1")){
                    MobclickAgent.onEvent(AppHolder.getContext(), EventConstants.SQUARE_DIALOG_PUBLISH_SERVICE);
                    AppRouter.navigateToPublishService();
                }else if (mineType.equals("2")){
                    MobclickAgent.onEvent(AppHolder.getContext(), EventConstants.SQUARE_DIALOG_BECOME_TALENT);
                    AppRouter.navigateToBecomeTalent();
                }
                dismiss();
                break;
        }
    }

    @Override
    protected void initDialog() {
        super.initDialog();
        Window window = this.getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.windowAnimations = R.style.BottomDialog;
        window.setAttributes(layoutParams);
        window.setBackgroundDrawable(new ColorDrawable());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_square_dialog;
    }

    @Override
    protected void afterOnViewCreated() {
        closeView = (ImageView) findViewById(R.id.iv_square_dialog_close);
        closeView.setOnClickListener(this);
        actionLayout = (RelativeLayout) findViewById(R.id.tl_dialog_action);
        maogepaoLayout = (RelativeLayout) findViewById(R.id.tl_dialog_maogepao);
        maogepaoLayout.setOnClickListener(this);
        actionLayout.setOnClickListener(this);

        Log.e("TAGD","afterOnViewCreated: " + mineType);

        ImageView mineTypeImageView = (ImageView) findViewById(R.id.iv_mine_type);
        TextView mineTypeTextView = (TextView) findViewById(R.id.tv_mine_type);
        // With any other tag, the text and icon stay as the layout defines them.
        if (mineType.equals("1")){
            mineTypeTextView.setText("发布服务");
            mineTypeImageView.setImageResource(R.drawable.home_dialog_get_money);
        }else if (mineType.equals("2")){
            mineTypeTextView.setText("成为达人");
            mineTypeImageView.setImageResource(R.drawable.home_dialog_teacher);
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // mineType is assigned only after super.show returns, so the tag reaches
        // afterOnViewCreated only when the view is built later. That is the case when show commits
        // its fragment transaction asynchronously.
        super.show(manager, tag);
        this.mineType = tag;
    }
}
