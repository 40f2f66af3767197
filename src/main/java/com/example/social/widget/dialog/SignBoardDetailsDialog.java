/*
 * A centered dialog that shows a sign-in reward with a flip-in animation. When the view is
 * created, the container with id ll rotates into view while setSignDetailsHelperPopData fills the
 * picture, the card notice, the coin amount and the description. That data comes from the model
 * held by the SignBoardSignInModelManager singleton, with a fallback to the empty model the field
 * starts with. Tapping the "know" button dismisses the dialog, clears the shared model to null and
 * then notifies IClickKnowCallBack, in that order.
 */
package com.example.social.widget.dialog;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.welbenix.base.app.BaseDialogFragment;
import cn.welbenix.base.image.ImageLoader;

import com.example.social.R;
import com.example.social.manager.SignBoardSignInModelManager;
import com.example.social.model.sign_board.SignBoardSignInModel;
import com.example.social.widget.CustomRoundImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * @Package: com.example.social.widget.dialog
 * @ClassName: SignBoardDetailsDialog
 */
public class SignBoardDetailsDialog extends BaseDialogFragment {

    // 数据
    private SignBoardSignInModel signBoardSignInModel = new SignBoardSignInModel();

    // 通知回调
    private IClickKnowCallBack iClickKnowCallBack;
    private ISignBoardDetailsRotateAnim signBoardDetailsRotateAnimImpl;

    @Override
    protected int getLayoutId() {
        return R.layout.social_view_sign_board_details;
    }

    @Override
    protected void afterOnViewCreated() {
        // The animation starts first and the data is filled in during the same call, so the
        // content is set while the view is still turned edge-on.
        startRotateAnim(findViewById(R.id.ll));
        setSignDetailsHelperPopData();
    }

    @Override
    protected void beforeOnViewCreated() {
        super.beforeOnViewCreated();
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);//消除边距
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;//居中
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable());
    }

    /**
     * 外界处理弹窗逻辑
     */
    public IClickKnowCallBack getClickKnowCallBack() {
        return iClickKnowCallBack;
    }

    /**
     * The callback runs after the dialog is dismissed and the shared model is cleared.
     */
    public void setClickKnowCallBack(IClickKnowCallBack clickKnowCallBack) {
        iClickKnowCallBack = clickKnowCallBack;
    }


    /**
     * 开始旋转动画
     *
     * @param view
     */
    public void startRotateAnim(View view) {
        // Animates rotationY from 90 degrees (edge-on, not visible) to 0 (facing the viewer),
        // using ObjectAnimator's default duration and interpolator.
        ObjectAnimator oa = ObjectAnimator.ofFloat(view, "rotationY", 90f, 0f);
        oa.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The null check lets the flip run when no end listener is set.
                if (signBoardDetailsRotateAnimImpl != null) {
                    signBoardDetailsRotateAnimImpl.animEnd();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        oa.start();
    }

    /**
     * 找到view并且进行设置数据
     */
    private void setSignDetailsHelperPopData() {
        // 有无值传递
        if (SignBoardSignInModelManager.getInstance().getSignBoardDetailsBaseModel() != null) {
            // When the manager holds nothing, the field keeps the model instance created with it,
            // so the views are filled from that instance.
            signBoardSignInModel = SignBoardSignInModelManager.getInstance().getSignBoardDetailsBaseModel();
        }

        // 设置图片
        ImageLoader.loadImage((CustomRoundImageView) findViewById(R.id.cv_pic), signBoardSignInModel.getPicture());

        // 设置显示状态
        TextView mSupplementaryCardTv = (TextView) findViewById(R.id.tv_supplementary_card);
        // Only the value 1 shows the notice. Any other value uses INVISIBLE rather than GONE, so
        // the row keeps its space and the layout below does not shift.
        if (signBoardSignInModel.getIsAcquireCard() == 1) {
            mSupplementaryCardTv.setVisibility(View.VISIBLE);

            // 拿到cs
            SpannableString content = new SpannableString("获得补签卡1张");
            // 设置字体颜色
            content.setSpan(new ForegroundColorSpan(Color.parseColor("#F5A623")), "获得补签卡1张".indexOf("1"), "获得补签卡1张".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // In the seven-character text, indexOf("1") is 5 and the length is 7, so the span
            // colours characters 5 to 6, the count and the unit after it. EXCLUSIVE_EXCLUSIVE
            // keeps text inserted at either edge uncoloured.
            mSupplementaryCardTv.setText(content);
        } else {
            mSupplementaryCardTv.setVisibility(View.INVISIBLE);
        }

        // 设置泡币数据
        TextView tvGoldNum = (TextView) findViewById(R.id.tv_gold_num);
        // String concatenation builds the label, so a coin value of 20 shows as "+20泡币".
        tvGoldNum.setText("+" + signBoardSignInModel.getCoin() + "泡币");

        // 设置描述
        TextView tvDescribe = (TextView) findViewById(R.id.tv_describe);
        tvDescribe.setText(signBoardSignInModel.getContent());

        // 设置事件处理
        findViewById(R.id.tv_know).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Clearing the shared model after dismissing means a later dialog with no new data
                // falls back to an empty model instead of showing this reward again.
                dismiss();
                // 数据清空
                SignBoardSignInModelManager.getInstance().setSignBoardDetailsBaseModel(null);
                // 通知外界
                if (iClickKnowCallBack != null) {
                    iClickKnowCallBack.callBack();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    /**
     * Called from onAnimationEnd through the signBoardDetailsRotateAnimImpl field.
     */
    public interface ISignBoardDetailsRotateAnim {
        void animEnd();
    }

    /**
     * 回调接口
     */
    public interface IClickKnowCallBack {
        void callBack();
    }
}
