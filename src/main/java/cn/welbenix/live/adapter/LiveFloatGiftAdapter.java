/*
 * Drives floating gift banners. Each row shows the sender's avatar, gift icon, name, prompt, and a
 * gift count that pops with a scale animation on every bind. Each holder records which user ID it
 * showed at each position, so a click can open a user-details popup, but only when giftType is 0
 * and the stored ID is positive. addWin is called from outside the adapter. Once the win image
 * loads, it is swapped in and zoomed down, the background spins, and the win frame is scheduled to
 * shrink and fade after 2 seconds.
 */
package cn.welbenix.live.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.util.SparseLongArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.welbenix.base.OnImageLoadFinishListener;
import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.live.R;
import cn.welbenix.live.model.LiveGiftModel;
import cn.welbenix.live.view.window.UserDetailsPopWindow;
import cn.welbenix.live.widgets.LiveGiftNumView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 描述：礼物飘屏
 */

public class LiveFloatGiftAdapter extends RecyclerView.Adapter<LiveFloatGiftAdapter.FloatGiftHolder> {
    /**
     * Held by reference; a null list gives zero rows.
     */
    private List<LiveGiftModel> liveGiftModels;

    /**
     * 0 by default; any other value set through setGiftType turns off the user popup on click.
     */
    private int giftType;

    public LiveFloatGiftAdapter(List<LiveGiftModel> liveGiftModels) {
        this.liveGiftModels = liveGiftModels;
    }

    @NonNull
    @Override
    public FloatGiftHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FloatGiftHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_gift, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FloatGiftHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return liveGiftModels == null ? 0 : liveGiftModels.size();
    }

    public class FloatGiftHolder extends RecyclerView.ViewHolder {

        ImageView iv_user_avatar;
        ImageView iv_gift_pic;
        TextView tv_user_name;
        TextView tv_gift_prompt;
        LiveGiftNumView uc_gift_num_view;

        FrameLayout fl_gift_win_view;
        ImageView iv_win_bg;
        ImageView iv_win_scale;

        /**
         * Maps adapter position to user ID. Each holder has its own map, so a holder only knows
         * the positions it has itself bound.
         */
        SparseLongArray userArray = new SparseLongArray();

        FloatGiftHolder(View itemView) {
            super(itemView);
            iv_user_avatar = (ImageView) itemView.findViewById(R.id.iv_user_avatar);
            iv_gift_pic = (ImageView) itemView.findViewById(R.id.iv_gift_pic);
            tv_user_name = (TextView) itemView.findViewById(R.id.tv_user_name);
            tv_gift_prompt = (TextView) itemView.findViewById(R.id.tv_gift_prompt);
            uc_gift_num_view = (LiveGiftNumView) itemView.findViewById(R.id.uc_gift_num_view);

            fl_gift_win_view = (FrameLayout) itemView.findViewById(R.id.fl_gift_win_view);
            iv_win_bg = (ImageView) itemView.findViewById(R.id.iv_win_bg);
            iv_win_scale = (ImageView) itemView.findViewById(R.id.iv_win_scale);
        }

        public void bind(final int position) {

            // For an existing key, append replaces the value, so rebinding the same position
            // updates the stored ID.
            userArray.append(position, liveGiftModels.get(position).userId);

            ImageLoader.loadCircleImage(iv_user_avatar.getContext(), iv_user_avatar,
                    liveGiftModels.get(position).avatar);
            ImageLoader.loadCircleImage(iv_gift_pic.getContext(), iv_gift_pic,
                    liveGiftModels.get(position).presentIcon);

            tv_user_name.setText(liveGiftModels.get(position).name);
            tv_gift_prompt.setText(liveGiftModels.get(position).giftPrompt);

            // Every bind sets the count and replays the pop animation.
            addGift(liveGiftModels.get(position).giftNum);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    //点击飘屏，弹出用户详情
                    if(giftType == 0 && userArray.get(position) > 0){
                        // The popup is shown at the bottom of the window, with itemView as its
                        // anchor.
                        new UserDetailsPopWindow(v.getContext(),userArray.get(position)).showAtLocation(itemView, Gravity.BOTTOM, 0, 0);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        private void startGiftAnimator(final View view) {
            // Posted so the pivot is set after layout, when width and height are no longer 0.
            view.post(new Runnable() {
                @Override
                public void run() {
                    view.setPivotX(view.getWidth() / 2);
                    view.setPivotY(view.getHeight() / 2);
                }
            });

            ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", new float[]{1.0f, 1.5f, 1.0f});
            scaleX.setRepeatMode(ValueAnimator.RESTART);
            // A repeat count of 4 gives 5 cycles of 600 ms each, so the pulse runs for 3000 ms.
            scaleX.setRepeatCount(4);

            ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", new float[]{1.0f, 1.5f, 1.0f});
            scaleY.setRepeatMode(ValueAnimator.RESTART);
            scaleY.setRepeatCount(4);

            AnimatorSet set = new AnimatorSet();
            set.setDuration(600);
            set.setInterpolator(new LinearInterpolator());
            set.playTogether(scaleX, scaleY);
            set.start();
        }

        public void addGift(int giftNum) {
            uc_gift_num_view.setGiftNum(giftNum);
            startNumAnimator(uc_gift_num_view);
        }

        private void startNumAnimator(View view) {
            // The count grows to 2.8 times its size and returns within 300 ms; the overshoot
            // interpolator briefly carries it past its targets.
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", new float[]{1.0f, 2.8f, 1.0f});
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", new float[]{1.0f, 2.8f, 1.0f});
            AnimatorSet set = new AnimatorSet();
            set.setDuration(300);
            set.setInterpolator(new OvershootInterpolator());
            set.playTogether(scaleX, scaleY);
            set.start();
        }

        public void addWin(String url) {
            // The image loads asynchronously; the swap and animation happen in the callback, once
            // per call.
            ImageLoader.loadImage(iv_win_scale.getContext(), url, new OnImageLoadFinishListener() {
                @Override
                public void onFinish(Bitmap bitmap) {
                    iv_win_scale.setImageBitmap(bitmap);
                    startWinAnimator(iv_win_scale);
                }
            });
        }

        private void startWinAnimator(View v) {
            // Restores full opacity and scale, because the hide runnable leaves the frame at alpha
            // 0 and scale 0.
            fl_gift_win_view.setAlpha(1.0f);
            fl_gift_win_view.setScaleX(1.0f);
            fl_gift_win_view.setScaleY(1.0f);
            // The win image starts at 3.8 times its size and settles to 1 within 300 ms.
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(v, "scaleX", new float[]{3.8f, 1.0f});
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(v, "scaleY", new float[]{3.8f, 1.0f});
            AnimatorSet set = new AnimatorSet();
            set.setDuration(300);
            set.setInterpolator(new OvershootInterpolator());
            set.playTogether(scaleX, scaleY);
            set.start();

            // Cancels a spin that is still running so two rotations do not drive the background at
            // once.
            if (rotationAnim != null && rotationAnim.isRunning()) {
                rotationAnim.cancel();
                rotationAnim = null;
            }
            // Drops any pending hide, so an earlier win's timer cannot hide this one early.
            fl_gift_win_view.removeCallbacks(hideWinViewRunnable);
            rotationAnim = ObjectAnimator.ofFloat(iv_win_bg, "rotation", new float[]{0.0f, 360.0f});
            rotationAnim.setDuration(1500);
            rotationAnim.setInterpolator(new LinearInterpolator());
            // A repeat count of 1 gives two turns of 1500 ms, 3000 ms in all. That outlasts the
            // 2000 ms hide delay, so the frame starts fading while it is still spinning.
            rotationAnim.setRepeatCount(1);
            rotationAnim.start();

            // The frame hides 2000 ms after this call and takes 250 ms to fade and shrink.
            fl_gift_win_view.postDelayed(hideWinViewRunnable, 2000);
        }

        /**
         * Kept per holder so the next startWinAnimator call can cancel a spin still in progress.
         */
        private ObjectAnimator rotationAnim;
        private Runnable hideWinViewRunnable = new Runnable() {
            @Override
            public void run() {
                // Fades the frame and shrinks it to nothing; startWinAnimator resets both before
                // the next win.
                ViewCompat.animate(fl_gift_win_view)
                        .setDuration(250)
                        .alpha(0)
                        .scaleX(0.0f)
                        .scaleY(0.0f)
                        .start();
            }
        };

    }


    /**
     * Read when a row is clicked, so a change applies to the next click without rebinding.
     */
    public void setGiftType(int type) {
        this.giftType = type;
    }

}
