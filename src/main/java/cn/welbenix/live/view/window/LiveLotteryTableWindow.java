/*
 * Shows the live-room lottery as a full-height bottom popup built from four scenes in two
 * containers. The table and description scenes take turns in fl_lottery_view, and the result scene
 * or an empty scene fills fl_result_view. Each scene reports through its switch listener, and the
 * window reacts by moving to another scene with TransitionManager. While a draw runs, unable_view
 * covers the content and takes all clicks.
 */
package cn.welbenix.live.view.window;

import android.content.Context;
import android.support.transition.Transition;
import android.support.transition.TransitionInflater;
import android.support.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.view.base.BasePopupWindow;
import cn.welbenix.live.BaseScene;
import cn.welbenix.live.R;
import cn.welbenix.live.model.LiveRewardListModel;
import cn.welbenix.live.view.activity.scene.LiveLotteryDescScene;
import cn.welbenix.live.view.activity.scene.LiveLotteryResultScene;
import cn.welbenix.live.view.activity.scene.LiveLotteryTableScene;
import cn.welbenix.live.view.activity.scene.LivePkNoMatchScene;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * describe:直播间抽奖视图
 */
public class LiveLotteryTableWindow extends BasePopupWindow {

  private View                   empty_view;
  private View                   unable_view;
  /**
   * Hosts the table and description scenes, which replace each other in this container.
   */
  private FrameLayout            fl_lottery_view;
  /**
   * Hosts the result scene, or nullScene when no result is shown, apart from the table and
   * description area.
   */
  private FrameLayout            fl_result_view;
  private Transition             mSceneEnterTransition;
  private Transition             mSceneExitTransition;
  private LiveLotteryTableScene  lotteryTableScene;
  private LiveLotteryDescScene   lotteryDescScene;
  private LiveLotteryResultScene lotteryResultScene;
  /**
   * Built from the plain empty_view layout inside fl_result_view, so going to it clears the result
   * area.
   */
  private LivePkNoMatchScene     nullScene;


  public LiveLotteryTableWindow(Context mContext) {
    super(mContext);
  }

  @Override
  public int thisLayout() {
    return R.layout.pop_live_lottery_table;
  }

  @Override
  public void doInitView() {
    empty_view = fv(R.id.empty_view);
    unable_view = fv(R.id.unable_view);
    fl_lottery_view = (FrameLayout) fv(R.id.fl_lottery_view);
    fl_result_view = (FrameLayout) fv(R.id.fl_result_view);
    // Tapping outside the content area closes the whole window.
    empty_view.setOnClickListener(new View.OnClickListener() {
      @Override
      @SensorsDataInstrumented
      public void onClick(View v) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
      }
    });
    // swallows clicks while a lottery is running
    unable_view.setOnClickListener(new View.OnClickListener() {
      @Override
      @SensorsDataInstrumented
      public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
      }
    });
    // Starts hidden so clicks reach the scenes until a draw begins.
    unable_view.setVisibility(View.GONE);
  }

  /**
   * Relies on the containers bound in doInitView, since every scene is created over
   * fl_lottery_view or fl_result_view.
   */
  @Override
  public void doInitData() {
    setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    setAnimationStyle(R.style.PopupWindowBottomAnimation);
    mSceneEnterTransition = TransitionInflater.from(ActivityUtils.peek()).inflateTransition(R.transition.transition_lottery_enter);
    mSceneExitTransition = TransitionInflater.from(ActivityUtils.peek()).inflateTransition(R.transition.transition_lottery_exit);
    lotteryTableScene = LiveLotteryTableScene.getSceneForLayout(fl_lottery_view, R.layout.scene_lottery_table, fl_lottery_view.getContext());
    lotteryDescScene = LiveLotteryDescScene.getSceneForLayout(fl_lottery_view, R.layout.scene_lottery_desc, fl_lottery_view.getContext());
    lotteryResultScene = LiveLotteryResultScene.getSceneForLayout(fl_result_view, R.layout.scene_lottery_result, fl_result_view.getContext());
    nullScene = LivePkNoMatchScene.getSceneForLayout(fl_result_view, R.layout.empty_view, fl_result_view.getContext());

    // A null holder opens the description. A holder tagged "startLottery" blocks input while the
    // draw runs. Any other holder ends the draw: the result scene gets the current ticket and,
    // when the tag is a LiveRewardListModel, the prize, and then it is shown.
    lotteryTableScene.setSwitchListener(new BaseScene.OnSceneSwitchListener() {
      @Override
      public void onSwitch(View holderView) {
        if (null == holderView) {
          TransitionManager.go(lotteryDescScene, mSceneEnterTransition);
        } else if ("startLottery".equals(holderView.getTag())) {
          unable_view.setVisibility(View.VISIBLE);
        } else {
          lotteryResultScene.setTicketModel(lotteryTableScene.getCurrentTicketModel());
          if (holderView.getTag() instanceof LiveRewardListModel)
            lotteryResultScene.setResultModel((LiveRewardListModel) holderView.getTag());
          TransitionManager.go(lotteryResultScene, null);
          // The window stays unclickable until the result scene has been shown.
          unable_view.setVisibility(View.GONE);
        }
      }
    });

    lotteryDescScene.setSwitchListener(new BaseScene.OnSceneSwitchListener() {
      @Override
      public void onSwitch(View holderView) {
        TransitionManager.go(lotteryTableScene, mSceneExitTransition);
      }
    });

    // The result area is always cleared, and a non-null holder also starts another draw on the
    // table.
    lotteryResultScene.setSwitchListener(new BaseScene.OnSceneSwitchListener() {
      @Override
      public void onSwitch(View holderView) {
        TransitionManager.go(nullScene, null);
        if (null != holderView)
          lotteryTableScene.startLottery();
      }
    });
  }

  /**
   * Each showing resets both containers to the table and an empty result area and then reloads the
   * rewards, so a reopened window does not show the previous result.
   */
  @Override
  public void showAtLocation(View parent, int gravity, int x, int y) {
    super.showAtLocation(parent, gravity, x, y);
    TransitionManager.go(lotteryTableScene, null);
    TransitionManager.go(nullScene, null);
    lotteryTableScene.initReward();
  }

  /**
   * Only stops the table scene's timer and leaves the window itself untouched.
   */
  public void release() {
    lotteryTableScene.stopTimer();
  }

}
