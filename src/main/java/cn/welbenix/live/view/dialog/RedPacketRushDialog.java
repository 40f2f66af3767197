/*
 * Shows a full-screen red packet card from a sender and lets the user grab it through
 * LiveCMD.rushRedPacket. The card switches between four layouts according to redPacketStatus.
 * Callers create it with newInstance and call setRedPacketInfoModel, plus the optional status,
 * coin and listener setters, before the view is built, because initData reads those fields only
 * once. While the grab request is pending, the button spins and back-press or outside-tap closing
 * is blocked. The reply sets the status and coin, redraws the card with a flip and reports to
 * OnClickRedPacketListener. The detail button fetches a RedPacketDetailModel and hands it to the
 * listener after closing.
 */
package cn.welbenix.live.view.dialog;

import android.animation.ValueAnimator;
import android.graphics.drawable.ColorDrawable;
import android.support.transition.TransitionManager;
import android.support.v7.widget.CardView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.welbenix.base.anim.Rotation3dAnimation;
import cn.welbenix.base.app.BaseDialogFragment;
import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.base.network.exception.ApiException;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.live.R;
import cn.welbenix.live.dao.LiveCMD;
import cn.welbenix.live.model.RedPacketDetailModel;
import cn.welbenix.live.model.RedPacketInfoModel;
import cn.welbenix.live.model.RedPacketReturnModel;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class RedPacketRushDialog extends BaseDialogFragment implements View.OnClickListener{
    /**
     * 红包状态：0.未领取红包，1.已领取红包(重复领取)，2.红包已被领完，3.已领取红包(领取成功)
     */
    public static final int RED_PACKET_STATUS_NO_RECEIVE = 0;
    /**
     * These values are matched in the switch in showRedPacketStatus; any other value changes no
     * views there, so the layout stays as the XML or the previous state left it.
     */
    public static final int RED_PACKET_STATUS_RECEIVED = 1;
    public static final int RED_PACKET_STATUS_OVER = 2;
    public static final int RED_PACKET_STATUS_RECEIVED_SUCCESS = 3;

    private LinearLayout ll_red_packet_get_repeat;
    private CardView cv_close;
    private ImageView iv_red_packet_top;
    private ImageView iv_red_packet_bottom;
    private ImageView iv_red_packet_get_bg;
    private ImageView iv_red_packet_get;
    private ImageView iv_close;
    private FrameLayout fl_root_view;
    private FrameLayout fl_user_info;
    private TextView tv_red_packet_gold_over;
    private TextView tv_red_packet_gold_get;
    private TextView tv_red_packet_gold_get_repeat;
    private TextView tv_red_packet_prompt;
    private TextView tv_look_red_packet;
    private ImageView iv_avatar;
    private TextView tv_name;
    /**
     * Kept as a field so the two rushRedPacket callbacks can cancel the endless spin started in
     * onClick.
     */
    private Rotation3dAnimation animation;
    private String senderNick;
    private String senderAvatar;
    private long redPacketCoin;
    private RedPacketInfoModel redPacketInfoModel;
    /**
     * Defaults to 0, RED_PACKET_STATUS_NO_RECEIVE, when setRedPacketStatus is never called; it
     * selects the layout in showRedPacketStatus.
     */
    private int redPacketStatus;
    /**
     * True from the grab tap until the rushRedPacket reply arrives; while it is set, taps on
     * iv_close or the backdrop do not close the dialog.
     */
    private boolean isRushing;
    private OnClickRedPacketListener onClickRedPacketListener;

    public static RedPacketRushDialog newInstance(){
        return new RedPacketRushDialog();
    }

    @Override
    protected void beforeOnViewCreated() {
        super.beforeOnViewCreated();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_red_packet_get;
    }

    @Override
    protected void afterOnViewCreated() {
        // initView must run first, because initData and the status layout dereference the views it
        // looks up.
        initView();
        initData();
        Window window = getDialog().getWindow();
        //去除 window 默认的padding，使得它能够填满全屏
        View decorView = window.getDecorView();
        decorView.setPadding(0, 0, 0, 0);
        //获取layoutParams 对象
        WindowManager.LayoutParams lp = window.getAttributes();
        //设置window的对齐方式和全屏尺寸
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        // 添加动画
        window.setWindowAnimations(R.style.PopupWindowCenterScaleAnimation);
        // A ColorDrawable with no color set is fully transparent, so only the layout's own
        // background shows around the card.
        window.setBackgroundDrawable(new ColorDrawable());
    }

    private void initView(){
        fl_root_view = (FrameLayout) findViewById(R.id.fl_root_view);
        iv_red_packet_bottom = (ImageView) findViewById(R.id.iv_red_packet_bottom);
        tv_red_packet_gold_over = (TextView) findViewById(R.id.tv_red_packet_gold_over);
        tv_red_packet_gold_get = (TextView) findViewById(R.id.tv_red_packet_gold_get);
        ll_red_packet_get_repeat = (LinearLayout) findViewById(R.id.ll_red_packet_get_repeat);
        tv_red_packet_gold_get_repeat = (TextView) findViewById(R.id.tv_red_packet_gold_get_repeat);
        iv_red_packet_top = (ImageView) findViewById(R.id.iv_red_packet_top);
        iv_close = (ImageView) findViewById(R.id.iv_close);
        fl_user_info = (FrameLayout) findViewById(R.id.fl_user_info);
        iv_avatar = (ImageView) findViewById(R.id.iv_avatar);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_red_packet_prompt = (TextView) findViewById(R.id.tv_red_packet_prompt);
        iv_red_packet_get_bg = (ImageView) findViewById(R.id.iv_red_packet_get_bg);
        iv_red_packet_get = (ImageView) findViewById(R.id.iv_red_packet_get);
        cv_close = (CardView) findViewById(R.id.cv_close);
        tv_look_red_packet = (TextView) findViewById(R.id.tv_look_red_packet) ;
    }

    private void initData(){
        // Passing false applies the starting layout without the flip, so a packet that is already
        // OVER opens with its top half hidden at once; RECEIVED_SUCCESS flips regardless of the
        // flag.
        showRedPacketStatus(false);
        iv_close.setOnClickListener(this);
        iv_red_packet_bottom.setOnClickListener(this);
        iv_red_packet_top.setOnClickListener(this);
        fl_root_view.setOnClickListener(this);
        iv_red_packet_get.setOnClickListener(this);
        cv_close.setOnClickListener(this);
        tv_look_red_packet.setOnClickListener(this);

        // senderNick and senderAvatar are read only here, so setting them after the view exists
        // does not update the card.
        tv_name.setText(senderNick);
        ImageLoader.loadCircleImage(iv_avatar.getContext(),iv_avatar,senderAvatar);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(final View v) {
        int id = v.getId();
        if(id == R.id.iv_close || id == R.id.fl_root_view){
            if(!isRushing){
                dismiss();
            }
        }else if(id == R.id.cv_close){
            dismiss();
        }else if(id == R.id.iv_red_packet_get){
            if(redPacketInfoModel != null){
                // Disabling the button stops a second tap from sending another request while one
                // is pending; both callbacks re-enable it.
                v.setEnabled(false);
                // The spin repeats in 800 ms cycles with no end, so only the cancel calls in the
                // two callbacks stop it.
                animation = new Rotation3dAnimation(v.getWidth()/2,v.getHeight()/2,1);
                animation.setmDepthZ(10);
                animation.setInterpolator(new LinearInterpolator());
                animation.setDuration(800);
                animation.setRepeatCount(Animation.INFINITE);
                v.startAnimation(animation);
                isRushing = true;
                // Blocks back-press closing during the request; both callbacks restore it before
                // doing anything else.
                setCancelable(false);
                LiveCMD.rushRedPacket(redPacketInfoModel.redPacketId,new BaseObserver<RedPacketReturnModel>(){
                    @Override
                    public void onNext2(RedPacketReturnModel o) {
                        setCancelable(true);
                        v.setEnabled(true);
                        animation.cancel();
                        isRushing = false;
                        if(o!=null){
                            // A null reply keeps whatever coin count was set earlier, and that
                            // count is what the success layout shows.
                            setRedPacketCoin(o.BubbleCoin);
                        }
                        // Success always switches to RECEIVED_SUCCESS and flips the card, then
                        // notifies the listener.
                        setRedPacketStatus(RED_PACKET_STATUS_RECEIVED_SUCCESS);
                        showRedPacketStatus(true);
                        if(onClickRedPacketListener != null)
                            onClickRedPacketListener.onRedPacketReceive();
                    }

                    @Override
                    public void onError2(Throwable e) {
                        setCancelable(true);
                        v.setEnabled(true);
                        animation.cancel();
                        isRushing = false;
                        ApiException apiException = (ApiException) e;
                        // Error code 270002 keeps the dialog open and flips it to the OVER layout.
                        // Any other code toasts the message and closes the dialog, and code 270003
                        // also notifies the listener first.
                        if(apiException.getCode() == 270002){
                            setRedPacketStatus(RED_PACKET_STATUS_OVER);
                            showRedPacketStatus(true);
                        }else {
                            if(apiException.getCode() == 270003){
                                if(onClickRedPacketListener != null)
                                    onClickRedPacketListener.onRedPacketReceive();
                            }
                            UIUtils.toastMessage(e.getMessage());
                            dismiss();
                        }
                    }
                });
            }
        }else if(id == R.id.tv_look_red_packet){
            if(redPacketInfoModel != null){
                // The dialog closes only when the detail loads; on failure it stays open and shows
                // the error message.
                LiveCMD.getRedPacketDetail(redPacketInfoModel.redPacketId,new BaseObserver<RedPacketDetailModel>(v.getContext(),true){
                    @Override
                    public void onNext2(RedPacketDetailModel o) {
                        dismiss();
                        if(onClickRedPacketListener != null){
                            onClickRedPacketListener.onWatchRedPacketDetail(o);
                        }
                    }

                    @Override
                    public void onError2(Throwable e) {
                        UIUtils.toastMessage(e.getMessage());
                    }
                });
            }
        }
        // Runs after every branch, so the Sensors analytics SDK records each click, including
        // clicks that change nothing.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setRedPacketStatus(int redPacketStatus) {
        this.redPacketStatus = redPacketStatus;
    }

    public void setRedPacketCoin(long redPacketCoin) {
        this.redPacketCoin = redPacketCoin;
    }

    public void setSenderNick(String senderNick) {
        this.senderNick = senderNick;
    }

    public void setSenderAvatar(String senderAvatar) {
        this.senderAvatar = senderAvatar;
    }

    /**
     * Also copies the sender's nick and picture URL, so the argument must not be null and this
     * must be called before the view is built.
     */
    public void setRedPacketInfoModel(RedPacketInfoModel redPacketInfoModel) {
        this.redPacketInfoModel = redPacketInfoModel;
        setSenderNick(redPacketInfoModel.nick);
        setSenderAvatar(redPacketInfoModel.pictureUrl);
    }

    public void setOnClickRedPacketListener(OnClickRedPacketListener onClickRedPacketListener) {
        this.onClickRedPacketListener = onClickRedPacketListener;
    }

    private void showRedPacketStatus(boolean delayFirst){
        // Animates every visibility and translation change made below as one transition of the
        // root layout.
        TransitionManager.beginDelayedTransition(fl_root_view);
        switch (redPacketStatus){
            // Restores the unopened card: the grab controls are shown, the sender info is at
            // offset 0 and all result views are hidden. The bottom image is left as it was.
            case RED_PACKET_STATUS_NO_RECEIVE:
                iv_red_packet_top.setVisibility(View.VISIBLE);
                tv_red_packet_prompt.setVisibility(View.VISIBLE);
                iv_red_packet_get_bg.setVisibility(View.VISIBLE);
                iv_red_packet_get.setVisibility(View.VISIBLE);
                fl_user_info.setTranslationY(0);
                tv_red_packet_gold_over.setVisibility(View.GONE);
                tv_red_packet_gold_get.setVisibility(View.GONE);
                ll_red_packet_get_repeat.setVisibility(View.GONE);
                cv_close.setVisibility(View.GONE);
                tv_look_red_packet.setVisibility(View.GONE);
                break;
            // A repeat visit shows no flip. The user info drops by 100 dp, and the repeat line
            // shows redPacketCoin through the format string.
            case RED_PACKET_STATUS_RECEIVED:
                iv_red_packet_bottom.setImageResource(R.drawable.bg_red_packet_bottom_gold);
                iv_red_packet_top.setVisibility(View.GONE);
                tv_red_packet_prompt.setVisibility(View.GONE);
                iv_red_packet_get_bg.setVisibility(View.GONE);
                iv_red_packet_get.setVisibility(View.GONE);
                fl_user_info.setTranslationY(UIUtils.dip2px(100));
                tv_red_packet_gold_over.setVisibility(View.GONE);
                tv_red_packet_gold_get.setVisibility(View.GONE);
                ll_red_packet_get_repeat.setVisibility(View.VISIBLE);
                tv_red_packet_gold_get_repeat.setText(getString(R.string.red_packet_get_repeat_format,redPacketCoin));
                cv_close.setVisibility(View.VISIBLE);
                tv_look_red_packet.setVisibility(View.VISIBLE);
                break;
            case RED_PACKET_STATUS_OVER:
                iv_red_packet_bottom.setImageResource(R.drawable.bg_red_packet_bottom);
                // Only a live grab result flips the card; on first display the top half is hidden
                // straight away.
                if(delayFirst){
                    startSwitchAnimator();
                }else {
                    iv_red_packet_top.setVisibility(View.GONE);
                    fl_user_info.setTranslationY(UIUtils.dip2px(100));
                }
                tv_red_packet_prompt.setVisibility(View.GONE);
                iv_red_packet_get_bg.setVisibility(View.GONE);
                iv_red_packet_get.setVisibility(View.GONE);
                tv_red_packet_gold_over.setVisibility(View.VISIBLE);
                tv_red_packet_gold_get.setVisibility(View.GONE);
                ll_red_packet_get_repeat.setVisibility(View.GONE);
                cv_close.setVisibility(View.VISIBLE);
                tv_look_red_packet.setVisibility(View.VISIBLE);
                break;
            case RED_PACKET_STATUS_RECEIVED_SUCCESS:
                iv_red_packet_bottom.setImageResource(R.drawable.bg_red_packet_bottom_gold);
                // The flip hides the top half and shifts the user info at its midpoint, while the
                // views below change at once under the delayed transition.
                startSwitchAnimator();
                tv_red_packet_prompt.setVisibility(View.GONE);
                iv_red_packet_get_bg.setVisibility(View.GONE);
                iv_red_packet_get.setVisibility(View.GONE);
                tv_red_packet_gold_over.setVisibility(View.GONE);
                tv_red_packet_gold_get.setVisibility(View.VISIBLE);
                tv_red_packet_gold_get.setText(String.valueOf(redPacketCoin));
                ll_red_packet_get_repeat.setVisibility(View.GONE);
                cv_close.setVisibility(View.VISIBLE);
                tv_look_red_packet.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void startSwitchAnimator(){
        // scaleX goes from 1 to 0 and back to 1 linearly over 400 ms, so at 200 ms the card is
        // edge-on with zero width.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(1f, 0f, 1f);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setDuration(400);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                float animatedValue = (float) animator.getAnimatedValue();
                fl_root_view.setScaleX(animatedValue);
            }
        });
        valueAnimator.start();
        // The 200 ms delay matches the midpoint where scaleX is 0. Hiding the top half and moving
        // the user info 100 dp down therefore happen while the card has no width, and they appear
        // as its other face.
        iv_red_packet_top.postDelayed(new Runnable() {
            @Override
            public void run() {
                iv_red_packet_top.setVisibility(View.GONE);
                fl_user_info.setTranslationY(UIUtils.dip2px(100));
            }
        },200);
    }

    /**
     * The host implements this. onRedPacketReceive fires after a successful grab and on error code
     * 270003, and onWatchRedPacketDetail receives the loaded detail after the dialog is dismissed.
     */
    public interface OnClickRedPacketListener{
        void onWatchRedPacketDetail(RedPacketDetailModel data);
        void onRedPacketReceive();
    }
}
