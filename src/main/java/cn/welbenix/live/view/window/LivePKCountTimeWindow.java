/*
 * Shows a bottom card for a PK invitation, with the other user's profile, a countdown and a switch
 * that turns PK on or off for the room. The model passed in supplies every shown value, and its
 * pkTime and pkCountStartTime set how many seconds remain. An RxJava interval counts down on the
 * main thread, and the card closes itself at zero. If no time is left, the card shows the
 * in-progress state instead. Only a pressed switch sends a request, and a failed request rolls the
 * switch back.
 */
package cn.welbenix.live.view.window;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.base.view.base.BasePopupWindow;
import cn.welbenix.live.R;
import cn.welbenix.live.dao.LiveCMD;
import cn.welbenix.live.dao.LiveParseHelper;
import cn.welbenix.live.model.LiveCommentModel;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * PK倒计时卡片窗口
 */
public class LivePKCountTimeWindow extends BasePopupWindow {
  private Switch    sw_pk;
  private ImageView iv_user_avatar;
  private TextView  tv_user_name;
  private TextView  tv_user_id;
  private TextView  tv_user_age_sex;
  private TextView  tv_user_local;
  private ImageView iv_anchor_level;
  private ImageView iv_user_level;
  private TextView  tv_pk_count_time;
  private TextView  tv_pk_theme;
  private TextView  tv_pk_temp_pre;
  private TextView  tv_pk_temp_next;
  private TextView  tv_pk_ing;

  /**
   * Supplies every shown value, plus roomId for the request and pkTime and pkCountStartTime for
   * the countdown.
   */
  private LiveCommentModel              liveCommentModel;
  /**
   * Handle of the running countdown; null until one starts.
   */
  private Disposable                    subscribe;
  private CompoundButton.OnCheckedChangeListener onPkCheckedChangeListener;

  public LivePKCountTimeWindow(Context context, LiveCommentModel LiveCommentModel) {
    super(context);
    // Assigned before initData, which reads the model throughout.
    this.liveCommentModel = LiveCommentModel;
    initData();
  }

  @Override
  public int thisLayout() {
    return R.layout.pop_live_pk_count_time;
  }

  @Override
  public void doInitView() {
    sw_pk = (Switch) fv(R.id.sw_pk);
    iv_user_avatar = (ImageView) fv(R.id.iv_user_avatar);
    tv_user_name = (TextView) fv(R.id.tv_user_name);
    tv_user_id = (TextView) fv(R.id.tv_user_id);
    tv_user_age_sex = (TextView) fv(R.id.tv_user_age_sex);
    tv_user_local = (TextView) fv(R.id.tv_user_local);
    iv_anchor_level = (ImageView) fv(R.id.iv_anchor_level);
    iv_user_level = (ImageView) fv(R.id.iv_user_level);
    tv_pk_count_time = (TextView) fv(R.id.tv_pk_count_time);
    tv_pk_temp_pre = (TextView) fv(R.id.tv_pk_temp_pre);
    tv_pk_temp_next = (TextView) fv(R.id.tv_pk_temp_next);
    tv_pk_theme = (TextView) fv(R.id.tv_pk_theme);
    tv_pk_ing = (TextView) fv(R.id.tv_pk_ing);
  }

  private void initData() {

    setAnimationStyle(R.style.PopupWindowBottomAnimation);
    // Programmatic setChecked calls, such as the rollback in onError2 or setPkSwitch, pass through
    // here without sending a request.
    sw_pk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      @SensorsDataInstrumented
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // only react to changes made by the user, not programmatic ones
        if (!buttonView.isPressed()) {
          SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
          return;
        }
        switchPk(isChecked);
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
      }
    });

    ImageLoader.loadCircleImage(mContext, iv_user_avatar, liveCommentModel.pictureUrl);
    tv_user_name.setText(liveCommentModel.nick);
    if (liveCommentModel.isGoodNum) {
      tv_user_id.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_user_liang, 0, 0, 0);
      tv_user_id.setTextColor(ContextCompat.getColor(tv_user_id.getContext(), R.color.purple_884CB2));
      tv_user_id.setText(liveCommentModel.goodNumId);
    } else {
      tv_user_id.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
      tv_user_id.setTextColor(ContextCompat.getColor(tv_user_id.getContext(), R.color.color_999999));
      tv_user_id.setText(liveCommentModel.mpLable);
    }
    // A sex of 0 shows 男, and any other value shows 女.
    tv_user_age_sex.setText(String.format("%1$s %2$s", liveCommentModel.tagLabel, liveCommentModel.sex == 0 ? "男" : "女"));
    tv_user_local.setText(liveCommentModel.cityName);
    iv_anchor_level.setImageResource(LiveParseHelper.getAnchorStyleLevel(liveCommentModel.bePkActorLv));
    iv_user_level.setImageResource(LiveParseHelper.getUserLevelRes(liveCommentModel.lv));
    tv_pk_theme.setText(liveCommentModel.themeName);


    // Uses the model's start time to choose between the countdown and the in-progress state.
    startContinueClickTimer();
  }

  @Override
  public void doInitData() {
    setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
  }

  @Override
  public void dismiss() {
    super.dismiss();
    // Disposing the countdown here keeps later ticks from updating or dismissing a card that is
    // already closed.
    stopContinueClickTimer();
  }

  private void switchPk(final boolean checked) {
    // Sends 1 to turn PK on for the room and 0 to turn it off.
    LiveCMD.startPk(liveCommentModel.roomId, checked ? 1 : 0, new BaseObserver<Object>() {
      @Override
      public void onNext2(Object response) {
        // Closes the card when PK is switched off while the countdown is still showing. The
        // outside listener then gets a null button and the requested state.
        if (tv_pk_ing.getVisibility() != View.VISIBLE && !sw_pk.isChecked())
          dismiss();
        if (null != onPkCheckedChangeListener)
          onPkCheckedChangeListener.onCheckedChanged(null, checked);
      }

      @Override
      public void onError2(Throwable e) {
        // Rolls the switch back on failure; because the button is not pressed, this does not send
        // another request.
        sw_pk.setChecked(!checked);
      }
    });
  }

  public void setOnPkCheckedChangeListener(CompoundButton.OnCheckedChangeListener onPkCheckedChangeListener) {
    this.onPkCheckedChangeListener = onPkCheckedChangeListener;
  }

  /**
   * Changes the switch without sending a request, since the listener ignores changes that are not
   * pressed.
   */
  public void setPkSwitch(boolean isChecked) {
    sw_pk.setChecked(isChecked);
  }

  private void startContinueClickTimer() {
    // Disposes any earlier countdown so that two never run at once.
    stopContinueClickTimer();
    // Seconds left are pkTime minus the whole seconds since pkCountStartTime. For example, pkTime
    // 30 started 12400 ms ago gives 30 - 12 = 18.
    final int countTime = liveCommentModel.pkTime - (int) ((System.currentTimeMillis() - liveCommentModel.pkCountStartTime) / 1000);
    // Time is already up, so the in-progress state is shown without a timer.
    if (countTime <= 0) {
      setPkStatus(true);
      return;
    }
    setPkStatus(false);
    tv_pk_count_time.setText(String.format(Locale.getDefault(), "%1$dS", countTime));
    // Ticks once a second, countTime times. With 18, ticks 0 to 17 map to 17 down to 0, so the
    // label reads 18S, 17S, down to 0S, and the last tick closes the card.
    subscribe = Observable.interval(1000, TimeUnit.MILLISECONDS)
        .take(countTime)
        .map(new Function<Long, Long>() {
          @Override
          public Long apply(Long aLong) throws Exception {
            return countTime - aLong - 1;
          }
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<Long>() {
          @Override
          public void accept(Long time) throws Exception {
            Log.i("sss", "accept: " + time);
            tv_pk_count_time.setText(String.format(Locale.getDefault(), "%1$dS", time));
            if (time == 0)
              dismiss();
          }
        });
  }

  private void stopContinueClickTimer() {
    if (null != subscribe && !subscribe.isDisposed())
      subscribe.dispose();
  }

  /**
   * When isEnd is true, the countdown, theme and surrounding text are hidden and tv_pk_ing is
   * shown; INVISIBLE keeps their space in the layout.
   */
  private void setPkStatus(boolean isEnd) {
    tv_pk_count_time.setVisibility(isEnd ? View.INVISIBLE : View.VISIBLE);
    tv_pk_temp_pre.setVisibility(isEnd ? View.INVISIBLE : View.VISIBLE);
    tv_pk_temp_next.setVisibility(isEnd ? View.INVISIBLE : View.VISIBLE);
    tv_pk_theme.setVisibility(isEnd ? View.INVISIBLE : View.VISIBLE);
    tv_pk_ing.setVisibility(isEnd ? View.VISIBLE : View.INVISIBLE);
  }
}
