/*
 * Runs the screen of a multi-seat voice chat room. It inflates the room layout, places child
 * scenes for gifts, comments, barrage, the top bar, arrivals and seats, and handles the bottom
 * buttons. A caller gets the scene from getSceneForLayout and then calls init. For an anchor, init
 * joins the voice channel with the room model set earlier through setLiveRoomModel; for a watcher
 * it first fetches the room from the server. The channel's join-success callback then joins the IM
 * group, starts a 30-second heartbeat and loads the seats. After that, IM text messages in
 * messageListener update the shared seat state (IdentityForWheat, isMute, currentIndex, total) and
 * redraw the float button, bottom bar and seats. Leaving goes through exitLive to
 * exitBeforeAction, and release unregisters the handlers and stops the timers.
 */
package cn.welbenix.mapgo.widgets.scene;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.transition.TransitionManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.welbenix.base.app.BaseModel;
import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.base.live.LiveManager;
import cn.welbenix.base.live.RtcEngineEventHandler;
import cn.welbenix.base.model.ShareModel;
import cn.welbenix.base.model.VolumeModel;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.network.exception.ApiException;
import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.utils.SensorsDataUtils;
import cn.welbenix.base.utils.SoftKeyBoardListener;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.base.widget.ProgressHUD;
import cn.welbenix.live.LivePlayerManager;
import cn.welbenix.live.UserOperationManager;
import cn.welbenix.live.adapter.LiveCommentAdapter;
import cn.welbenix.live.dao.LiveIMManager;
import cn.welbenix.live.model.LiveGiftListModel;
import cn.welbenix.live.model.LiveGiftModel;
import cn.welbenix.live.model.LiveMessageModel;
import cn.welbenix.live.model.LiveRoomModel;
import cn.welbenix.live.view.activity.scene.LiveBarrageTrackScene;
import cn.welbenix.live.view.activity.scene.LiveGiftEffectTrackScene;
import cn.welbenix.live.view.activity.scene.LiveGiftTrackScene;
import cn.welbenix.live.view.activity.scene.LiveMessageViewScene;
import cn.welbenix.live.view.activity.scene.MultiScene;
import cn.welbenix.live.view.window.AudiencePopupWindow;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.ChatApi;
import cn.welbenix.mapgo.api.RadioApi;
import cn.welbenix.mapgo.api.manager.LiveRoomManager;
import cn.welbenix.mapgo.api.manager.MultiManager;
import cn.welbenix.mapgo.app.MainApp;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.model.chat.ChatIndexModel;
import cn.welbenix.mapgo.model.chat.ChatMikeModel;
import cn.welbenix.mapgo.model.chat.MikeUserModel;
import cn.welbenix.mapgo.model.radio.AnnouncementModel;
import cn.welbenix.mapgo.model.radio.BossTimeModel;
import cn.welbenix.mapgo.model.radio.MultiMikeModel;
import cn.welbenix.mapgo.model.radio.RadioExitReturnModel;
import cn.welbenix.mapgo.model.radio.RadioRoomModel;
import cn.welbenix.mapgo.model.radio.RadioTokenModel;
import cn.welbenix.mapgo.sensors.map.radio.ChatRoomSensorModel;
import cn.welbenix.mapgo.sensors.map.radio.RadioSensorsManager;
import cn.welbenix.mapgo.utils.ViewUtils;
import cn.welbenix.mapgo.view.activity.chatroom.ChatRoomActivity;
import cn.welbenix.mapgo.widgets.QuenePushPopWindow;
import cn.welbenix.mapgo.widgets.dialog.MultiDialog;
import cn.welbenix.mapgo.widgets.popup.ChatInfoPopupWindow;
import cn.welbenix.mapgo.widgets.popup.MulitComPopWindow;
import cn.welbenix.mapgo.widgets.popup.MultiGiftSendWindow;
import cn.welbenix.mapgo.widgets.popup.RadioAnnouncePopupWindow;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

/**
 * Both constructors are private, so getSceneForLayout is the only way to get an instance. The
 * scene is itself the click listener for the bottom buttons, the announcement label and the back
 * button.
 */
public class ChatRoomScene extends MultiScene implements View.OnClickListener {

  private SVGAImageView svg_view;
  private CoordinatorLayout cl_root_view;
  private ConstraintLayout cl_live_view;
  private FrameLayout fl_top_container;
  private FrameLayout fl_gift_view;
  private FrameLayout fl_pushers;
  private FrameLayout fl_barrage_view;
  private FrameLayout fl_car_view;
  private FrameLayout fl_gift_effect_view;
  private ConstraintLayout cl_bottom_container;
  private ImageView iv_live_wheat;
  private ImageView iv_live_gift;
  private ImageView iv_wheat_down;
  private ImageView iv_back;

  private ImageView image_back;
  private TextView iv_live_comments;
  private TextView multi_room_annount;
  private FrameLayout fl_mask_view;
  private FrameLayout fl_count_view;
  private ImageView iv_count_num;
  private TextView tv_wheat_up;
  private TextView iv_center_text;

  private LiveGiftTrackScene liveGiftTrackScene;
  private LiveBarrageTrackScene liveBarrageTrackScene;
  private LiveMessageViewScene liveMessageViewScene;

  private MultiWheatScene multiWheatScene;
  private RadioTopScene radioTopScene;
  private RadioNewPersonScene radioNewPersonScene;
  private LiveGiftEffectTrackScene liveGiftEffectTrackScene;

  /**
   * Room data the rest of the class reads from: anchor id, group ids, seat queue count, background
   * and announcement. An anchor must have it set through setLiveRoomModel before init. A watcher
   * gets it from the enterLive response.
   */
  private RadioRoomModel radioRoomModel;
  private ShareModel shareModel;

  private MultiGiftSendWindow liveGiftSendWindow;
  private MulitComPopWindow commentPopupWindow;
  /**
   * Data for the finish page, filled from type 3 messages. exitBeforeAction passes it to the
   * watcher's finish page, and exitLive passes it on when it exits without a server call.
   */
  private RadioExitReturnModel radioExitReturnModel;

  private Activity activity;
  private String fromType;
  /**
   * The IM group id to quit before joining the new one. joinGroup reads it when the room model
   * carries a non-empty oldChatGroupId, so setLiveRoomParameter has to run before the channel join
   * completes.
   */
  private String oldGroupId;

  private long roomId;
  /**
   * User id saved in onPause. onResume compares it with the current id to notice a login that
   * happened while the screen was hidden.
   */
  private long currentUserId;

  /**
   * Chooses between the anchor flow (create and own the group, publisher token, confirm before
   * closing) and the watcher flow (enter through the server, subscriber token, leave at once).
   */
  private int liveType = LIVE_TYPE_ANCHOR;
  public final static int LIVE_TYPE_ANCHOR = 0;
  public final static int LIVE_TYPE_WATCH = 1;
  /**
   * Static, so it is shared by every instance. init resets it to false.
   */
  public static boolean isJoinGroupSuccess;
  /**
   * Whether this user's microphone is off. openMute pushes it to the voice engine and the mic
   * icon, and forbiddenMike reads it to choose whether to ask for mute or unmute.
   */
  private boolean isMute = false;
  private boolean isAnchorShut;//主持人禁麦
  private int IdentityForWheat;//上麦身份 0没有身份 1 已经上麦  2.申请上麦
  /**
   * Scratch holder for the seat model built from the latest seat message before it is handed to
   * chatWheatScene.
   */
  private ChatMikeModel chatMikeModel;
  /**
   * Seat index this user holds while on a seat. It is set to -1 on stepping down, and it is the
   * index sent by forbiddenMike and UnderIndexQueue.
   */
  private int currentIndex;
  /**
   * Number of users waiting in the seat queue, taken from messages or the room model. When this
   * user is the host, showFloatStatus shows it as the pending-request count.
   */
  private int total;
  private ChatInfoPopupWindow chatInfoPopupWindow;
  /**
   * Guards startTimer so that repeated join-success callbacks do not start a second heartbeat
   * subscription.
   */
  private boolean isPush;
  /**
   * Set by enterLive to the inverse of its isNormal argument.
   */
  private boolean isNor;

  private ChatWheatScene chatWheatScene;
  private AudiencePopupWindow audiencePopupWindow;
  private Disposable subscribe;
  private SVGAParser svgaParser;
  /**
   * Drawable ids for the countdown digits, played from the last entry down to the first.
   */
  private List<Integer> countImageList = new ArrayList<>();
  private QuenePushPopWindow quenePushPopWindow;
  /**
   * Guards the two opening prompts so they are added to the comment list only once, even if the
   * channel join succeeds again.
   */
  private boolean isHasAnn;
  private Point maskPoint;
  public static long COMMENT_LAST_TIME;

  /**
   * Handles every IM text message, and is also passed to the gift and comment popups. A message is
   * parsed with fastjson, routed by type and subType, and last either shown in the comment list or
   * dropped. Any exception during parsing or handling is caught and printed, so one bad message
   * does not stop later ones.
   */
  private LiveIMManager.OnTextMessageListener messageListener = new LiveIMManager.OnTextMessageListener() {
    @Override
    public void onTextMessage(String text) {
      Log.i("LiveIMManager", "onTextMessage: " + text);
      // Empty payloads are skipped before parsing.
      if (TextUtils.isEmpty(text)) return;
      try {
        LiveMessageModel liveMessageModel = JSON.parseObject(text, LiveMessageModel.class);
        // Type 14 is discarded before the room check, so it never reaches the comment list.
        if (liveMessageModel.type == 14) {
          return;
        }
        // Messages stamped with another room id are dropped. The check only runs when data is
        // present.
        if (liveMessageModel.data != null && liveMessageModel.data.roomId != roomId)
          return;
        // Marks the sender as anchor when its user_id equals the room's anchorId, so the comment
        // list can show them differently.
        liveMessageModel.data.isAnchor = radioRoomModel.anchorId == liveMessageModel.data.user_id;
        // Type 2 carries gifts. Their sender fields use other names, so they are copied into the
        // common user_id, nick, photo and gift fields first, and the shared gift and comment views
        // read those.
        if (liveMessageModel.type == 2) {
          if (liveMessageModel.subType == 1) {//礼物聊天
            // Plain gift (subType 1): after copying the fields it goes to the gift track as a
            // LiveGiftModel, and it can still reach the comment list below.
            liveMessageModel.data.user_id = liveMessageModel.data.sendUserId;
            liveMessageModel.data.sender_photo_url = liveMessageModel.data.sendAvatar;
            liveMessageModel.data.nick = liveMessageModel.data.sendNick;
            liveMessageModel.data.gift_url = liveMessageModel.data.giftIcon;
            liveMessageModel.data.gift_num = liveMessageModel.data.giftCount;
            liveMessageModel.data.gift_name = liveMessageModel.data.giftName;
            LiveGiftModel liveGiftModel = new LiveGiftModel(liveMessageModel.data);
            liveGiftTrackScene.addGift(liveGiftModel);
          } else if (liveMessageModel.subType == 3) {//礼物特效
            // Gift with effect (subType 3): additionally copies the effect and gift id, then hands
            // the message to the effect track through startSvgAnimator.
            liveMessageModel.data.user_id = liveMessageModel.data.sendUserId;
            liveMessageModel.data.sender_photo_url = liveMessageModel.data.sendAvatar;
            liveMessageModel.data.nick = liveMessageModel.data.sendNick;
            liveMessageModel.data.gift_url = liveMessageModel.data.giftIcon;
            liveMessageModel.data.gift_num = liveMessageModel.data.giftCount;
            liveMessageModel.data.gift_name = liveMessageModel.data.giftName;
            liveMessageModel.data.gift_effect = liveMessageModel.data.effect;
            liveMessageModel.data.gift_id = liveMessageModel.data.giftId;
            startSvgAnimator(liveMessageModel);
          }
        } else if (liveMessageModel.type == 1) {
          if (liveMessageModel.subType == 2) {

            if (radioNewPersonScene != null) {
              radioNewPersonScene.addCarInfo(liveMessageModel);
            }

          } else if (liveMessageModel.subType == 4) {//管理员踢人
            // Kick (subType 4) only acts when this user is the target. isSoon is true, so the exit
            // skips the server call and closes the screen at once.
            if (BaseConfig.getUserId() == liveMessageModel.data.receiveUserId) {
              UIUtils.toastMessage("你已被管理员踢出房间");
              exitLive(true, true);
            }
          } else if (liveMessageModel.subType == 7) {//上麦
            // Someone took a seat (subType 7). total is refreshed first, so that showFloatStatus
            // shows the new queue length.
            total = liveMessageModel.data.total;
            // Seat 0 is the host seat. Whoever takes it becomes the host known to LiveManager, and
            // isHost then decides the button layouts.
            if (liveMessageModel.data.index == 0) {
              LiveManager.get().setHost(liveMessageModel.data.receiveUserId);
            }
            // If this user took the seat: unmute, store the index, switch to role 1 and redraw the
            // float and bottom buttons. Other users who are still queued (IdentityForWheat 2)
            // refetch their queue position.
            if (BaseConfig.getUserId() == liveMessageModel.data.receiveUserId) {
              isMute = false;
              IdentityForWheat = 1;
              currentIndex = liveMessageModel.data.index;
              LiveManager.get().setUserRole(1);
              showFloatStatus(0);
              showBottomStatus();
              openMute();
            } else {
              if (LiveManager.get().isHost()) {
                showFloatStatus(liveMessageModel.data.queueIndex);
              } else {
                if (IdentityForWheat == 2) {
                  userQueueIndex();
                }
              }
            }
            // In every case the seat list gets an occupied entry at the message's index.
            chatMikeModel = getWheatUpModel(liveMessageModel, liveMessageModel.subType);
            chatWheatScene.addIndexQueue(liveMessageModel.data.index, chatMikeModel);
          } else if (liveMessageModel.subType == 8) {//下麦
            // Stepping down (subType 8). Leaving seat 0 clears the host id.
            if (liveMessageModel.data.index == 0) {
              LiveManager.get().setHost(0);
            }
            // If this user stepped down: mute, identity 0, index -1, role 2. openMute runs before
            // the role change, so the microphone is off before the role switches.
            if (BaseConfig.getUserId() == liveMessageModel.data.receiveUserId) {
              isMute = true;
              IdentityForWheat = 0;
              currentIndex = -1;
              openMute();
              LiveManager.get().setUserRole(2);
              showFloatStatus(0);
              showBottomStatus();
            }
            // getWheatUpModel with code 8 builds a vacant entry, which reduceIndexQueue applies at
            // that index.
            chatMikeModel = getWheatUpModel(liveMessageModel, liveMessageModel.subType);
            chatWheatScene.reduceIndexQueue(liveMessageModel.data.index, chatMikeModel);
          }
        } else if (liveMessageModel.type == 3) {
          // Room ended or this user was banned (subType 1 or 2). The finish-page data is built
          // with isBanned 1, the message text is shown, and after one second the room exits
          // without a server call.
          if (liveMessageModel.subType == 1 || liveMessageModel.subType == 2) {
            radioExitReturnModel = new RadioExitReturnModel();
            radioExitReturnModel.avatarPath = liveMessageModel.data.avatarPath;
            radioExitReturnModel.liveTime = liveMessageModel.data.liveTime;
            radioExitReturnModel.nick = liveMessageModel.data.nick;
            radioExitReturnModel.isFocus = radioRoomModel.isFocus;
            radioExitReturnModel.anchorId = radioRoomModel.anchorId;
            // The one-second delay lets the toast appear before exitLive finishes the activity.
            radioExitReturnModel.isBanned = 1;
            // postDelayed on the scene view runs the exit on the main thread.
            mSceneView.postDelayed(new Runnable() {
              @Override
              public void run() {
                exitLive(false, true);
              }
            }, 1000);
            UIUtils.toastMessage(liveMessageModel.data.message);
          } else if (liveMessageModel.subType == 3) {//退出直播间
            // subType 3 and 6 close the room for everyone but the anchor. Both exit after one
            // second without a server call; only subType 6 also copies the focus flag into the
            // finish-page data.
            if (BaseConfig.getUserId() != radioRoomModel.anchorId) {
              radioExitReturnModel = new RadioExitReturnModel();
              radioExitReturnModel.avatarPath = liveMessageModel.data.avatarPath;
              radioExitReturnModel.liveTime = liveMessageModel.data.liveTime;
              radioExitReturnModel.nick = liveMessageModel.data.nick;
              radioExitReturnModel.anchorId = radioRoomModel.anchorId;
              mSceneView.postDelayed(new Runnable() {
                @Override
                public void run() {
                  exitLive(false, true);
                }
              }, 1000);
            }
          } else if (liveMessageModel.subType == 6) {//退出直播间
            if (BaseConfig.getUserId() != radioRoomModel.anchorId) {
              radioExitReturnModel = new RadioExitReturnModel();
              radioExitReturnModel.avatarPath = liveMessageModel.data.avatarPath;
              radioExitReturnModel.liveTime = liveMessageModel.data.liveTime;
              radioExitReturnModel.nick = liveMessageModel.data.nick;
              radioExitReturnModel.isFocus = radioRoomModel.isFocus;
              radioExitReturnModel.anchorId = radioRoomModel.anchorId;
              mSceneView.postDelayed(new Runnable() {
                @Override
                public void run() {
                  exitLive(false, true);
                }
              }, 1000);
            }
          } else if (liveMessageModel.subType == 7) {//设置主持人
            if (liveMessageModel.data.receiveUserId == BaseConfig.getUserId()) {
              UIUtils.toastMessage("你已被房主设为主持人，点击空的主持位即可上麦");
            }
          } else if (liveMessageModel.subType == 8) {//取消主持人
            if (liveMessageModel.data.receiveUserId == BaseConfig.getUserId()) {
              UIUtils.toastMessage("你的主持人权限已被房主取消");
            }
          } else if (liveMessageModel.subType == 9) {//排麦
            // Queue join (subType 9). The joining user becomes identity 2 and shows the queue
            // index from the message. The host shows the new total, and other queued users refetch
            // their own position.
            total = liveMessageModel.data.total;
            if (liveMessageModel.data.receiveUserId == BaseConfig.getUserId()) {
              IdentityForWheat = 2;
              showFloatStatus(liveMessageModel.data.queueIndex);
            } else {
              if (LiveManager.get().isHost()) {
                showFloatStatus(liveMessageModel.data.queueIndex);
              } else {
                if (IdentityForWheat == 2) {
                  userQueueIndex();
                }
              }
            }
          } else if (liveMessageModel.subType == 10) {//取消排麦
            // Queue cancel (subType 10). The cancelling user goes back to identity 0. The other
            // branches match subType 9.
            total = liveMessageModel.data.total;
            if (liveMessageModel.data.receiveUserId == BaseConfig.getUserId()) {
              IdentityForWheat = 0;
              showFloatStatus(liveMessageModel.data.queueIndex);
            } else {
              if (LiveManager.get().isHost()) {
                showFloatStatus(liveMessageModel.data.queueIndex);
              } else {
                if (IdentityForWheat == 2) {
                  userQueueIndex();
                }
              }
            }
          } else if (liveMessageModel.subType == 11) {//更新排序
            // Queue reorder (subType 11). A queued user also refreshes the open queue popup before
            // refetching their own index.
            if (LiveManager.get().isHost()) {
              showFloatStatus(liveMessageModel.data.queueIndex);
            } else {
              if (IdentityForWheat == 2) {
                if (quenePushPopWindow != null && quenePushPopWindow.isShowing()) {
                  quenePushPopWindow.refreshListDatas();
                }
                userQueueIndex();
              }
            }
          } else if (liveMessageModel.subType == 12) {
            // Unmute (subType 12) and mute (subType 13) by the host. These are the messages that
            // change isMute for this user after a forbiddenMike request. The seat entry is rebuilt
            // as occupied (code 7), so the seat view shows the new isForbidden value.
            if (liveMessageModel.data.receiveUserId == BaseConfig.getUserId()) {
              isMute = false;
              openMute();
            }
            chatMikeModel = getWheatUpModel(liveMessageModel, 7);
            chatWheatScene.addIndexQueue(liveMessageModel.data.index, chatMikeModel);
          } else if (liveMessageModel.subType == 13) {
            if (liveMessageModel.data.receiveUserId == BaseConfig.getUserId()) {
              isMute = true;
              openMute();
            }
            chatMikeModel = getWheatUpModel(liveMessageModel, 7);
            chatWheatScene.addIndexQueue(liveMessageModel.data.index, chatMikeModel);
          }

        }
        // 以下类型不进入评论列表
        if (liveMessageModel.type == 13) {
          return;
        } else if (liveMessageModel.type == 6 && liveMessageModel.data.receiver_user_id != radioRoomModel.anchorId) {
          return;
        } else if (liveMessageModel.type == 11 || liveMessageModel.type == 12) {
          return;
        } else if (liveMessageModel.type == 3) {
          return;
        } else if (liveMessageModel.type == 1 && liveMessageModel.subType == 2) {
          return;
        } else if (liveMessageModel.type == 511) {
          return;
        } else if (liveMessageModel.type == 512) {
          return;
        } else {
          // All other messages, including gifts and seat changes, become comment lines, but only
          // for this room.
          if (liveMessageModel.data.roomId == roomId) {
            liveMessageViewScene.refreshComment(liveMessageModel);
          }
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  };
  /**
   * Listener on the shared voice engine. It is registered in createJoinGroup and enterLive and
   * removed in release. Only join success and the token events do anything; each of them moves to
   * the UI thread because the engine may call back on another thread.
   */
  private RtcEngineEventHandler radioRtcEngineEventHandler = new RtcEngineEventHandler() {

    @Override
    public void onUserOffline(int uid, int reason) {
    }

    @Override
    public void onConnectionLost() {
    }

    // Join success is the point where the IM group, the heartbeat and the seats are set up, so
    // none of these start before the voice channel is connected.
    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
      //连接成功 执行后续操作
      activity.runOnUiThread(new Runnable() {
        @Override
        public void run() {
          initDataAfterAgora();
        }
      });
    }

    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {

    }

    @Override
    public void onLocalVolume(int uid, boolean muted) {

    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
    }

    @Override
    public void onRemoteVolume(List<VolumeModel> speakers) {

    }

    @Override
    public void onUserMuteVideo(int uid, boolean muted) {

    }

    // Both the expiry warning and the token request lead to reNewToken, which fetches a fresh
    // token matching liveType.
    @Override
    public void onTokenPrivilegeWillExpire(String token) {
      activity.runOnUiThread(new Runnable() {
        @Override
        public void run() {
          reNewToken();
        }
      });

    }

    @Override
    public void onRequestToken() {
      activity.runOnUiThread(new Runnable() {
        @Override
        public void run() {
          reNewToken();
        }
      });
    }
  };

  /**
   * Keeps the comment input above the keyboard and closes the popups when the keyboard goes away.
   */
  private SoftKeyBoardListener.OnSoftKeyBoardChangeListener boardChangeListener = new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {

    // Shifts the room up by the keyboard height plus the popup height, but only while the comment
    // popup is showing.
    @Override
    public void keyBoardShow(int height) {
      Log.i("sss", "keyBoardShow: " + height);
      if (commentPopupWindow != null && commentPopupWindow.isShowing()) {
        offsetRootView(height + commentPopupWindow.getPopupHeight());
      }
    }

    // Closing the keyboard also closes the comment popup, whose dismiss listener then moves the
    // room back with offsetRootView(0).
    @Override
    public void keyBoardHide(int height) {
      if (commentPopupWindow != null && commentPopupWindow.isShowing()) {
        commentPopupWindow.dismiss();
      }
      if (liveGiftSendWindow != null && liveGiftSendWindow.isShowing()) {
        liveGiftSendWindow.hideNumEditWindow();
      }
    }
  };

  /**
   * Caches one scene per layout id in a SparseArray stored as a tag on sceneRoot. A second call
   * with the same root and layout returns the same instance, so the constructor and initData run
   * once per pair.
   */
  @NonNull
  public static ChatRoomScene getSceneForLayout(@NonNull ViewGroup sceneRoot, @LayoutRes int layoutId,
                                                @NonNull Context context) {
    SparseArray<ChatRoomScene> scenes = (SparseArray<ChatRoomScene>) sceneRoot.getTag(
        R.id.transition_scene_layoutid_cache);
    ChatRoomScene scene;
    if (scenes == null) {
      scenes = new SparseArray<ChatRoomScene>();
      sceneRoot.setTag(R.id.transition_scene_layoutid_cache, scenes);
      scene = null;
    } else {
      scene = scenes.get(layoutId);
    }

    if (scene != null) {
      return scene;
    } else {
      scene = new ChatRoomScene(sceneRoot, layoutId, context);
      scenes.put(layoutId, scene);
      return scene;
    }
  }

  /**
   * Inflates with attachToRoot false; the view is attached later when the scene is entered.
   */
  private ChatRoomScene(ViewGroup sceneRoot, int layoutId, Context context) {
    this(sceneRoot, LayoutInflater.from(context).inflate(layoutId, sceneRoot, false));
  }

  /**
   * Looks up every view once and keeps it in a field. Then it registers this scene as the click
   * listener and builds the child scenes.
   */
  private ChatRoomScene(@NonNull ViewGroup sceneRoot, @NonNull View layout) {
    super(sceneRoot, layout);
    mSceneView = layout;
    cl_root_view = mSceneView.findViewById(R.id.cl_root_view);
    cl_live_view = mSceneView.findViewById(R.id.cl_live_view);

    fl_top_container = mSceneView.findViewById(R.id.fl_top_container);
    fl_gift_view = mSceneView.findViewById(R.id.fl_gift_view);
    fl_pushers = mSceneView.findViewById(R.id.fl_pushers);
    fl_car_view = mSceneView.findViewById(R.id.fl_car_view);
    fl_gift_effect_view = mSceneView.findViewById(R.id.fl_gift_effect_view);

    cl_bottom_container = mSceneView.findViewById(R.id.cl_bottom_container);
    iv_live_wheat = mSceneView.findViewById(R.id.iv_live_wheat);
    iv_wheat_down = mSceneView.findViewById(R.id.iv_wheat_down);

    iv_live_comments = mSceneView.findViewById(R.id.iv_live_comments);
    multi_room_annount = (TextView) mSceneView.findViewById(R.id.multi_room_annount);
    fl_barrage_view = mSceneView.findViewById(R.id.fl_barrage_view);
    fl_mask_view = mSceneView.findViewById(R.id.fl_mask_view);
    svg_view = (SVGAImageView) mSceneView.findViewById(R.id.svg_view);
    fl_count_view = mSceneView.findViewById(R.id.fl_count_view);
    iv_count_num = mSceneView.findViewById(R.id.iv_count_num);

    iv_live_gift = mSceneView.findViewById(R.id.iv_live_gift);
    iv_center_text = (TextView) mSceneView.findViewById(R.id.iv_center_text);
    tv_wheat_up = (TextView) mSceneView.findViewById(R.id.tv_wheat_up);
    image_back = (ImageView) mSceneView.findViewById(R.id.image_back);
    iv_back = (ImageView) mSceneView.findViewById(R.id.iv_back);
    // The fl_count_view listener is not set here; startCountAnimator sets it.
    iv_live_comments.setOnClickListener(this);
    iv_live_wheat.setOnClickListener(this);
    iv_wheat_down.setOnClickListener(this);
    iv_back.setOnClickListener(this);
    multi_room_annount.setOnClickListener(this);
    iv_live_gift.setOnClickListener(this);
    tv_wheat_up.setOnClickListener(this);
    initData();
  }

  /**
   * Creates the child scenes in their containers and enters them with a null transition, so they
   * appear without animation. Then it registers this scene with MultiManager. Seats and barrage
   * are not created here: they come later in initMultiWheat and initMask.
   */
  private void initData() {
    liveGiftTrackScene = LiveGiftTrackScene.getSceneForLayout(fl_gift_view, R.layout.scene_live_gift_track, mSceneView.getContext());
    liveGiftTrackScene.setGiftType(1);
    liveGiftTrackScene.setGiftNum(2);
    liveMessageViewScene = LiveMessageViewScene.getSceneForLayout(fl_mask_view, R.layout.scene_live_message_view, mSceneView.getContext());
    liveMessageViewScene.setMessageType(1);
    // Tapping a user in the comment list opens their info popup. A user id of 0 is ignored.
    liveMessageViewScene.setWheatInfoCallBack(new LiveCommentAdapter.WheatInfoCallBack() {
      @Override
      public void showWheatInfo(long userId) {
        if (userId != 0) {
          chatInfoPopupWindow = new ChatInfoPopupWindow(mSceneView.getContext(), userId);
          chatInfoPopupWindow.showAtLocation(mSceneView, Gravity.BOTTOM, 0, 0);
        }
      }
    });
    radioTopScene = RadioTopScene.getSceneForLayout(fl_top_container, R.layout.scene_radio_top, mSceneView.getContext());
    radioTopScene.setType(1);
    radioNewPersonScene = RadioNewPersonScene.getSceneForLayout(fl_car_view, R.layout.scene_radio_new_person, mSceneView.getContext());
    liveGiftEffectTrackScene = LiveGiftEffectTrackScene.getSceneForLayout(fl_gift_effect_view, R.layout.scene_mp_effect_track, mSceneView.getContext());
    liveGiftEffectTrackScene.setGiftType(1);
    TransitionManager.go(liveGiftTrackScene, null);
    TransitionManager.go(liveMessageViewScene, null);
    TransitionManager.go(radioTopScene, null);
    TransitionManager.go(radioNewPersonScene, null);
    TransitionManager.go(liveGiftEffectTrackScene, null);
    // MultiManager gets the application context, this scene as room listener, and the scene view.
    MultiManager.get().init(MainApp.getInstance());
    MultiManager.get().setLiveRoomListener(this);
    MultiManager.get().setmSceneView(mSceneView);
  }

  /**
   * Shows the countdown overlay and plays the three digit images from the last added to the first,
   * one second each. Every call appends three more ids to countImageList, and playback starts from
   * the end of the list.
   */
  public void initCountTime() {
    fl_count_view.setVisibility(View.VISIBLE);
    countImageList.add(R.drawable.image_radio_1);
    countImageList.add(R.drawable.image_radio_2);
    countImageList.add(R.drawable.image_radio_3);
    startCountAnimator(countImageList.size() - 1);
  }

  /**
   * Entry point after construction: registers the scene with LiveRoomManager, stores the room type
   * and id, starts the join flow and sends one heartbeat right away. The periodic heartbeat starts
   * only after the channel join succeeds.
   */
  public void init(int liveType, long roomId) {
    LiveRoomManager.get().setChatRoomScene(this);
    isJoinGroupSuccess = false;
    this.liveType = liveType;
    this.roomId = roomId;
    MultiManager.get().setLivetype(liveType);
    initLiveType();
    getPusherHeartbeat();

  }

  /**
   * Stores the host activity, which the engine callbacks use to reach the UI thread, and attaches
   * the keyboard listener. The anchor joins the channel directly with the preset room model; a
   * watcher goes through enterLive first. On screens with a notch, the room content is padded down
   * by the notch height.
   */
  private void initLiveType() {
    activity = (Activity) mSceneView.getContext();
    SoftKeyBoardListener.setListener((Activity) mSceneView.getContext(), boardChangeListener);
    showBottomStatus();
    if (liveType == LIVE_TYPE_ANCHOR) {
      createJoinGroup();
    } else {
      enterLive(true);
    }
    if (UIUtils.hasNotchInScreen(mSceneView.getContext())) {
      cl_live_view.setPadding(0, UIUtils.getNotchHeight(mSceneView.getContext()), 0, 0);
    }

  }

  /**
   * Creates the barrage track.
   */
  private void initMask() {
    liveBarrageTrackScene = LiveBarrageTrackScene.getSceneForLayout(fl_barrage_view, R.layout.scene_live_barrage_track, mSceneView.getContext());
    TransitionManager.go(liveBarrageTrackScene, null);
  }

  /**
   * Creates the seat scene, loads the room background and asks the server for the seat list. The
   * seat scene must exist before getChatMikeList returns, because its callback writes into it.
   */
  private void initMultiWheat() {
    chatWheatScene = ChatWheatScene.getSceneForLayout(fl_pushers, R.layout.scene_chat_wheat, mSceneView.getContext());
    TransitionManager.go(chatWheatScene, null);
    ImageLoader.loadImage(image_back, radioRoomModel.background);
    total = radioRoomModel.queueNum;
    getChatMikeList();
  }

  /******************
   * 创建礼物效果动画
   * **********************/
  private void startSvgAnimator(String giftUrl) {
    // A new parser for each call. A malformed URL is printed and nothing plays, and a parse error
    // is ignored.
    svgaParser = new SVGAParser(mSceneView.getContext());
    try {
      svgaParser.parse(new URL(giftUrl), new SVGAParser.ParseCompletion() {

        @Override
        public void onComplete(@NotNull SVGAVideoEntity videoItem) {
          SVGADrawable drawable = new SVGADrawable(videoItem);
          svg_view.setImageDrawable(drawable);
          svg_view.startAnimation();
        }

        @Override
        public void onError() {

        }
      });
    } catch (MalformedURLException e) {
      e.printStackTrace();
    }
  }

  //    动画播放
  private void startSvgAnimator(LiveMessageModel liveMessageModel) {
    // Effects from other rooms are ignored. The effect track handles queuing and playback.
    if (liveMessageModel.data.roomId != roomId) {
      return;
    }

    if (liveGiftEffectTrackScene != null) {
      liveGiftEffectTrackScene.addGiftEffect(liveMessageModel);
    }
  }

  /**
   * Gives the top bar the room id and data, closes the loading indicator and follows focus
   * changes. When focus changes, the room model's isFocus is set to 1 or 0 and the top bar is
   * redrawn.
   */
  private void refreshAnchorInfo() {
    radioTopScene.initEvent(roomId);
    radioTopScene.initRoomData(radioRoomModel);
    ProgressHUD.dismissHUD();
    radioTopScene.refreshAnchorInfo();
    UserOperationManager.get().setOnFocusChangedListener(new UserOperationManager.OnFocusChangedListener() {
      @Override
      public void onFocusChanged(boolean isFocus) {
        if (radioRoomModel != null) {
          radioRoomModel.isFocus = isFocus ? 1 : 0;
          radioTopScene.switchFocusStatus(true);
        }
      }
    });
  }


  /**
   * Saves the current user id so onResume can tell whether a login happened meanwhile, and pauses
   * the barrage.
   */
  public void onPause() {
    currentUserId = BaseConfig.getUserId();
    if (liveBarrageTrackScene != null) {
      liveBarrageTrackScene.onPause();
    }
  }


  /**
   * A watcher who was a guest and now has a different user id re-enters with isNormal false. That
   * only rejoins the voice channel with a token for the new id; the room UI is not rebuilt.
   */
  public void onResume() {
    if (BaseConfig.getUserId() != currentUserId && liveType == LIVE_TYPE_WATCH && BaseConfig.isGuest()) {
      enterLive(false);
    }
    if (liveBarrageTrackScene != null) {
      liveBarrageTrackScene.onResume();
    }
  }


  /**
   * Stops both timers, detaches the IM, engine, focus and keyboard listeners, leaves the channel
   * and clears the host id, so nothing keeps calling into a closed screen.
   */
  public void release() {
    if (liveBarrageTrackScene != null) {
      liveBarrageTrackScene.onDestroy();
    }
    stopTimer();
    radioTopScene.stopTimer();
    LiveIMManager.getInstance().setTimMessageListener(null);
    LiveManager.get().getMpRtcEngineEventHandler().removeEventHandler(radioRtcEngineEventHandler);
    LiveManager.get().leaveRoom();
    LiveManager.get().setHost(0);
    UserOperationManager.get().setOnFocusChangedListener(null);
    SoftKeyBoardListener.setListener((Activity) mSceneView.getContext(), null);
  }

  public void closeAudience() {
    if (audiencePopupWindow != null && audiencePopupWindow.isShowing()) {
      audiencePopupWindow.dismiss();
    }
  }

  //点击关闭直播间
  public void closeRoom() {
    // The anchor must confirm in a dialog. A watcher exits at once with isLiving true, which skips
    // the finish page, and still asks the server to record the exit.
    if (liveType == LIVE_TYPE_ANCHOR) {
      exitLiveDialog();
    } else {
      exitLive(true, false);
    }
  }

  //创建 加入聊天群
  public void createJoinGroup() {
    // Registers the engine listener before joining, so the join-success callback is received.
    // Calling leaveRoom first makes a join from a previous room give way to this one. The current
    // user id is narrowed to int for the engine.
    LiveManager.get().getMpRtcEngineEventHandler().addEventHandler(radioRtcEngineEventHandler);
    LiveManager.get().leaveRoom();
    LiveManager.get().joinRoom(radioRoomModel.agoraToken, String.valueOf(radioRoomModel.roomId), "", (int) BaseConfig.getUserId());
  }

  /**
   * Runs on the UI thread after the channel join. The opening prompts and the heartbeat are
   * started only once each, guarded by isHasAnn and isPush. Both branches refresh the top bar,
   * join the IM group and load the seats; only the order of the first two steps differs.
   */
  private void initDataAfterAgora() {
    if (liveType == LIVE_TYPE_ANCHOR) {
      LivePlayerManager.get().setRoomId(radioRoomModel.roomId);
      if (radioRoomModel != null) {
        LivePlayerManager.get().setRoomName(radioRoomModel.roomName);
        if (!isHasAnn) {
          liveMessageViewScene.refreshComment(new LiveMessageModel().initMulitRoomPrompt(559));
          liveMessageViewScene.refreshComment(new LiveMessageModel().initMPRoomTitle(radioRoomModel.roomName, 560));
          isHasAnn = true;
        }
        if (!isPush) {
          startTimer();
          isPush = true;
        }

      }
      refreshAnchorInfo();
      joinGroup();
      initMultiWheat();
      Log.d("LiveIMManager", "create group succ, groupId:" + radioRoomModel.chatGroupId);
    } else {
      if (!isHasAnn) {
        liveMessageViewScene.refreshComment(new LiveMessageModel().initMulitRoomPrompt(559));
        liveMessageViewScene.refreshComment(new LiveMessageModel().initMPRoomTitle(radioRoomModel.roomName, 560));
        isHasAnn = true;
      }
      if (!isPush) {
        startTimer();
        isPush = true;
      }
      joinGroup();
      refreshAnchorInfo();
      initMultiWheat();
      Log.d("LiveIMManager", "join group succ, groupId:" + radioRoomModel.chatGroupId);

    }
  }

  /**
   * Quits the previous group when the room reports an old group id and it differs from the new
   * one. Joining and attaching messageListener come last, so messages are only received for the
   * current group.
   */
  private void joinGroup() {
    if (!TextUtils.isEmpty(radioRoomModel.oldChatGroupId) && !oldGroupId.equals(radioRoomModel.chatGroupId)) {
      LiveIMManager.getInstance().quitGroup(oldGroupId);
    }
    LiveIMManager.getInstance().joinGroup(radioRoomModel.chatGroupId, false, null);
    LiveIMManager.getInstance().setTimMessageListener(messageListener);
  }

  /**
   * Gifts go to whoever holds the host seat (seat 0). If that seat is empty or has no user, the
   * user gets a toast and no window opens. The keyboard listener is detached, so keyboard events
   * do not move the room while the gift window is open.
   */
  private void showGiftWindow(View v) {
    SoftKeyBoardListener.setListener((Activity) mSceneView.getContext(), null);
    if (chatWheatScene != null && chatWheatScene.getChathostModel() != null && chatWheatScene.getChathostModel().isVacancy != 1 && chatWheatScene.getChathostModel().mikeUserModel != null) {
      LiveGiftListModel liveGiftListModel = liveGiftTrackScene.getLiveGiftListModel();
      liveGiftListModel.roomId = roomId;
      liveGiftListModel.anchorName = chatWheatScene.getChathostModel().mikeUserModel.nick;
      liveGiftListModel.anchorUserId = chatWheatScene.getChathostModel().mikeUserModel.userId;
      liveGiftListModel.anchorAvatar = chatWheatScene.getChathostModel().mikeUserModel.avatarPath;
      liveGiftSendWindow = new MultiGiftSendWindow(v.getContext());
      liveGiftSendWindow.setRoomType(1);
      liveGiftSendWindow.setLiveRoomModel(getLiveRoomModel());
      liveGiftSendWindow.setLiveGiftListModel(liveGiftListModel);
      liveGiftSendWindow.setMessageListener(messageListener);
      liveGiftSendWindow.setFromType(2);
      liveGiftSendWindow.showAtLocation(mSceneView, Gravity.BOTTOM, 0, 0);
    } else {
      UIUtils.toastMessage("主持人不在，去别的房间看看吧！");
    }
  }

  /**
   * 作用： softKeyBoard处理
   */
  private void offsetRootView(int offsetHeight) {
    // Subtracts the bottom bar height, because that bar is hidden during the shift. Example:
    // keyboard 800 plus popup 120, with a 150 bar, moves the room up by 770 pixels. An offset of 0
    // moves it back to its original position.
    if (offsetHeight != 0) {
      offsetHeight = offsetHeight - cl_bottom_container.getHeight();
    }
    // The bar is hidden before the animation. After 300 ms it is shown again only when the room is
    // back at offset 0.
    cl_bottom_container.setVisibility(View.INVISIBLE);
    int finalOffsetHeight = offsetHeight;
    cl_live_view.animate()
        .translationY(-offsetHeight)
        .setDuration(300)
        .setListener(new AnimatorListenerAdapter() {
          @Override
          public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            cl_bottom_container.setVisibility(finalOffsetHeight == 0 ? View.VISIBLE : View.INVISIBLE);
          }
        })
        .start();
  }

  //关闭直播间
  public void exitLiveDialog() {
    // Button 0 closes the dialog. Button 1 runs the full exit with a server call and then closes
    // the dialog.
    final MultiDialog dialog = MultiDialog.newInstance();
    dialog.setTitel("确定结束本场直播？");
    dialog.setHasCancel(true);
    dialog.setClickListener(i -> {
      switch (i) {
        case 0://取消
          dialog.dismiss();
          break;
        case 1://确定
          exitLive(false, false);
          dialog.dismiss();
          break;
        default:
          break;
      }
    });
    dialog.show(((ComBaseActivity) mSceneView.getContext()).getSupportFragmentManager(), "CloseDialog");
  }

  //直播间公告
  public void showAnnounceDialog(View v) {
    RadioAnnouncePopupWindow radioAnnouncePopupWindow = new RadioAnnouncePopupWindow(v.getContext());
    radioAnnouncePopupWindow.setContent(radioRoomModel.announcement);
    radioAnnouncePopupWindow.setRoomId(radioRoomModel.roomId);
    radioAnnouncePopupWindow.showAtLocation(mSceneView, Gravity.BOTTOM, 0, 0);
  }

  public void clearRoomData() {
    liveMessageViewScene.clearCommentData();
  }


  /**
   * Runs after the exit request, or right away for quick exits. The anchor deletes the IM group
   * and opens the anchor finish page with the server's data. A watcher quits the group and opens
   * the watcher finish page only when isLiving is false. Then the scene is unregistered, the
   * channel is left, the comments are cleared, and the activity is finished if isExit is set.
   */
  private void exitBeforeAction(final boolean isLiving, final boolean isExit, RadioExitReturnModel roomModel) {
    if (roomModel != null) {
      roomModel.roomId = String.valueOf(roomId);
    }
    if (liveType == LIVE_TYPE_ANCHOR) {
      UIUtils.toastMessage("退出成功");
      // The chat group is deleted or quit only when the room model has a group id.
      if (radioRoomModel.chatGroupId != null) {
        LiveIMManager.getInstance().deleteGroup(radioRoomModel.chatGroupId);
      }
      Navigation.startChatFinish(roomModel, roomId);
    } else {

      if (radioRoomModel.chatGroupId != null) {
        LiveIMManager.getInstance().quitGroup(radioRoomModel.chatGroupId);
      }
      // The watcher's finish page uses the model filled from type 3 messages, not the server
      // response in roomModel.
      if (!isLiving) {//不是还在直播进入的的结算页面
        if (radioExitReturnModel != null) {
          radioExitReturnModel.roomId = String.valueOf(roomId);
        }
        Navigation.startMultiFinishActivity(radioExitReturnModel, roomId);
      }

    }
    // Clearing the LiveRoomManager reference and leaving the channel happen for both roles, before
    // the activity is finished.
    LiveRoomManager.get().setChatRoomScene(null);
    LiveManager.get().leaveRoom();
    clearRoomData();
    if (isExit) {
      ((ComBaseActivity) mSceneView.getContext()).finish();
    }
  }

  /**
   * Posts the room id to the enter endpoint. With isNormal true the response becomes the room
   * model, fills the shared managers, registers the engine listener, joins the channel and sends
   * the analytics events. With false it only rejoins the channel with the returned token.
   */
  private void enterLive(boolean isNormal) {
    isNor = !isNormal;
    JSONObject object = new JSONObject();
    object.put("roomId", roomId);
    // A room left before the answer comes takes no part in it: it would join again on a closed screen.
    HttpClient.getApi(ChatApi.class).entenLive(object)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(((ComBaseActivity) mSceneView.getContext()).bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe(new BaseObserver<RadioRoomModel>() {
      @Override
      public void onNext2(final RadioRoomModel data) {
        if (!isNormal) {
          LiveManager.get().leaveRoom();
          LiveManager.get().joinRoom(data.agoraToken, String.valueOf(data.roomId), "", (int) BaseConfig.getUserId());
        } else {//正常加入
          radioRoomModel = data;
          LivePlayerManager.get().setRoomId(data.roomId);
          LiveManager.get().setAnchorId(radioRoomModel.anchorId);
          LiveManager.get().setAnchorName(radioRoomModel.nick);
          LivePlayerManager.get().setRoomName(data.roomName);
          LiveManager.get().getMpRtcEngineEventHandler().addEventHandler(radioRtcEngineEventHandler);
          LiveManager.get().leaveRoom();
          LiveManager.get().joinRoom(data.agoraToken, String.valueOf(data.roomId), "", (int) BaseConfig.getUserId());

          ChatRoomSensorModel chatRoomSensorModel = new ChatRoomSensorModel();
          chatRoomSensorModel.setChatRoomName(LivePlayerManager.get().getRoomName());
          chatRoomSensorModel.setHostID(String.valueOf(LiveManager.get().getAnchorId()));
          chatRoomSensorModel.setHostNickname(LiveManager.get().getAnchorName());
          RadioSensorsManager.goToChatRoom(chatRoomSensorModel);
          SensorsDataUtils.trackTimerStart("leaveChatRoom");
        }

      }

      @Override
      public void onError2(Throwable t) {
        // A failed enter closes the loading indicator, finishes the top activity when it is a
        // ChatRoomActivity, and shows the error text.
        ProgressHUD.dismissHUD();
        if (ActivityUtils.peek() instanceof ChatRoomActivity) {
          ActivityUtils.peek().finish();
        }
        UIUtils.toastMessage(t.getMessage());

      }
    });
  }

  //连接异常关闭直播间
  @Override
  public void connectError() {
    exitLive(true, false);
  }


  /**
   * Public exits always finish the activity. isSoon true skips the server and uses the stored
   * finish-page data.
   */
  public void exitLive(boolean isLiving, boolean isSoon) {
    exitLive(isLiving, true, isSoon);

  }

  /**
   * Prepares the voice engine as role 2 in mode 1 with audio enabled, then leaves any channel.
   */
  private void initEnterAgora() {
    LiveManager.get().prepare();
    LiveManager.get().setLiveMode(1);
    LiveManager.get().setUserRole(2);
    LiveManager.get().enableAudio();
    LiveManager.get().leaveRoom();
  }

  /**
   * The success and error paths both end in exitBeforeAction, so a failed request still tears the
   * room down. The error path passes null data and shows a dedicated message for code 1001.
   */
  private void exitLive(final boolean isLiving, final boolean isExit, boolean isSoon) {
    BaseObserver<RadioExitReturnModel> exitObserver = new BaseObserver<RadioExitReturnModel>() {
      @Override
      public void onNext2(RadioExitReturnModel data) {
        exitBeforeAction(isLiving, isExit, data);
      }

      @Override
      public void onError2(Throwable t) {
        if (((ApiException) t).getCode() == 1001) {
          UIUtils.toastMessage(R.string.live_room_quit_error);
        } else {
          UIUtils.toastMessage(t.getMessage());
        }

        exitBeforeAction(isLiving, isExit, null);
      }
    };
    // Quick exits use the model filled from type 3 messages and make no request.
    if (isSoon) {
      exitBeforeAction(isLiving, isExit, radioExitReturnModel);
    } else {
      JSONObject object = new JSONObject();
      // Without a room model no request is sent and no teardown runs.
      if (radioRoomModel != null) {
        object.put("roomId", roomId);
        Observable<BaseModel<RadioExitReturnModel>> observable;
        // The anchor calls the audience-exit endpoint with roomType 1. A watcher calls the plain
        // exit endpoint.
        if (liveType == LIVE_TYPE_ANCHOR) {
          object.put("roomType", 1);
          observable = HttpClient.getApi(ChatApi.class).exitLiveForAu(object);
        } else {
          observable = HttpClient.getApi(ChatApi.class).exitLive(object);
        }
        observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(exitObserver);
      }
    }

  }

  /**
   * Passes a seat model to multiWheatScene, which this class never assigns.
   */
  public void refreshItemModel(MultiMikeModel data, int index) {
    multiWheatScene.setItemModel(data, index);
  }


  /**
   * The mic button and the gift button swap: on a seat shows the microphone, off a seat shows the
   * gift button.
   */
  public void userWheatUp(boolean isUp) {
    iv_live_wheat.setImageResource(isUp ? R.drawable.icon_microphone : R.drawable.icon_prohibit);
    iv_live_wheat.setVisibility(isUp ? View.VISIBLE : View.GONE);
    iv_live_gift.setVisibility(isUp ? View.GONE : View.VISIBLE);
  }

  /**
   * Reports the room as active. The response and errors are ignored. startTimer calls it every 30
   * seconds, and init calls it once.
   */
  public void getPusherHeartbeat() {
    JSONObject object = new JSONObject();
    object.put("roomId", roomId);
    HttpClient.getApi(RadioApi.class).pusherHeartbeat(object)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseObserver<BossTimeModel>() {
          @Override
          public void onError2(Throwable t) {

          }

          @Override
          public void onNext2(BossTimeModel data) {

          }
        });
  }

  /**
   * Fetches the latest announcement, stores it in the room model and then shows it in the popup.
   * On error nothing opens.
   */
  public void getAnnoncement(View view) {
    JSONObject object = new JSONObject();
    object.put("roomId", roomId);
    HttpClient.getApi(RadioApi.class).queryAnnouncement(object)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseObserver<AnnouncementModel>() {
          @Override
          public void onNext2(AnnouncementModel data) {
            radioRoomModel.announcement = data.announcement;
            showAnnounceDialog(view);
          }

          @Override
          public void onError2(Throwable t) {

          }
        });
  }

  /**
   * Loads all seats for the room id held by LivePlayerManager. An empty or null list changes
   * nothing.
   */
  public void getChatMikeList() {
    JSONObject object = new JSONObject();
    object.put("roomId", LivePlayerManager.get().getRoomId());
    HttpClient.getApi(ChatApi.class).getmikeList(object)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseObserver<List<ChatMikeModel>>() {
          @Override
          public void onNext2(List<ChatMikeModel> data) {
            // The user on seat 0 becomes the host. If seat 0 has no user, the host id is set to 0.
            if (data != null && data.size() != 0) {
              if (data.get(0).mikeUserModel != null) {
                LiveManager.get().setHost(data.get(0).mikeUserModel.userId);
              } else {
                LiveManager.get().setHost(0);
              }
              // If this user is on a seat, role 1 and identity 1 are restored, the seat index is
              // kept, and the mute state is taken from isForbidden (1 means muted). This way a
              // returning user gets their seat state back.
              for (int i = 0; i < data.size(); i++) {
                if (data.get(i).mikeUserModel != null) {
                  if (data.get(i).mikeUserModel.userId == BaseConfig.getUserId()) {
                    LiveManager.get().setUserRole(1);
                    IdentityForWheat = 1;
                    currentIndex = data.get(i).index;
                    if (data.get(i).mikeUserModel.isForbidden == 1) {
                      isMute = true;
                    } else {
                      isMute = false;
                    }
                    openMute();
                  }
                }
                // The seat goes in by list position i, not by the model's own index field.
                chatWheatScene.addIndexQueue(i, data.get(i));
              }
              // A non-zero queueIndex in the room model means this user is still queued, so the
              // identity becomes 2 before the buttons are drawn.
              total = radioRoomModel.queueNum;
              if (radioRoomModel.queueIndex != 0) {
                IdentityForWheat = 2;
              }
              showBottomStatus();
              showFloatStatus(radioRoomModel.queueIndex);
            }

          }

          @Override
          public void onError2(Throwable t) {

          }
        });
  }

  /**
   * Applies isMute to the local microphone and the mic icon. Callers set isMute first.
   */
  public void openMute() {
    LiveManager.get().enableLocalAudio(!isMute);
    iv_live_wheat.setImageResource(isMute ? R.drawable.icon_prohibit : R.drawable.icon_microphone);
  }

  /**
   * Draws the round seat button. The host sees either a waiting label or the count of requests,
   * for example total 3 gives "3人" over "申请". Other users see the join prompt (identity 0), their
   * queue position at a larger text size (identity 2), or the step-down label (identity 1).
   */
  public void showFloatStatus(int index) {
    if (LiveManager.get().isHost()) {
      if (total == 0) {
        tv_wheat_up.setBackgroundResource(R.drawable.wheat_up_dark);
        tv_wheat_up.setText("等待\n连麦");
        tv_wheat_up.setTextSize(10);
        tv_wheat_up.setTextColor(0xffffffff);
      } else {
        tv_wheat_up.setBackgroundResource(R.drawable.btn_circle);
        tv_wheat_up.setText(total + "人\n申请");
        tv_wheat_up.setTextSize(10);
        tv_wheat_up.setTextColor(Color.parseColor("#333333"));
      }
    } else {
      if (IdentityForWheat == 0) {
        tv_wheat_up.setBackgroundResource(R.drawable.btn_circle);
        tv_wheat_up.setText("我要\n上麦");
        tv_wheat_up.setTextSize(10);
        tv_wheat_up.setTextColor(Color.parseColor("#333333"));
      } else if (IdentityForWheat == 2) {
        tv_wheat_up.setBackgroundResource(R.drawable.btn_circle);
        // For a queued user the index argument is shown as it is, for example 4 is shown as "4".
        tv_wheat_up.setText(String.valueOf(index));
        tv_wheat_up.setTextSize(14);
        tv_wheat_up.setTextColor(Color.parseColor("#333333"));
      } else {
        tv_wheat_up.setBackgroundResource(R.drawable.wheat_up_dark);
        tv_wheat_up.setText("下麦");
        tv_wheat_up.setTextSize(10);
        tv_wheat_up.setTextColor(0xffffffff);
      }
    }
  }

  /**
   * Action of the round seat button. The host opens the queue list only when someone is waiting.
   * Other users: identity 0 joins the queue, identity 1 steps down from currentIndex, and a queued
   * user opens the queue list.
   */
  public void IdentityDone() {
    if (LiveManager.get().isHost()) {
      if (total != 0) {
        showQueuePop(true);
      }
    } else {
      if (IdentityForWheat == 0) {//排麦
        addUserQueue();
      } else if (IdentityForWheat == 1) {//下麦
        UnderIndexQueue(currentIndex);
      } else {
        showQueuePop(false);
      }
    }
  }

  /**
   * Hides all three bottom buttons, so that showBottomStatus only has to turn on the ones it
   * needs.
   */
  public void goAllViews() {
    iv_live_wheat.setVisibility(View.GONE);
    iv_live_gift.setVisibility(View.INVISIBLE);
    iv_wheat_down.setVisibility(View.GONE);
  }

  /**
   * The host gets the mic toggle and the step-down button. Any other user gets the gift button,
   * and a user on a seat also gets the mic toggle.
   */
  public void showBottomStatus() {
    goAllViews();
    if (LiveManager.get().isHost()) {
      iv_live_wheat.setVisibility(View.VISIBLE);
      iv_wheat_down.setVisibility(View.VISIBLE);
    } else {
      if (IdentityForWheat == 0) {//观众
        iv_live_gift.setVisibility(View.VISIBLE);
      } else if (IdentityForWheat == 1) {//已上麦
        iv_live_wheat.setVisibility(View.VISIBLE);
        iv_live_gift.setVisibility(View.VISIBLE);
      } else {//排麦中 && 初始状态
        iv_live_gift.setVisibility(View.VISIBLE);
      }
    }
  }

  // idCode 为 7 时麦位有人，否则为空位
  private ChatMikeModel getWheatUpModel(LiveMessageModel liveMessageModel, int idCode) {
    // The seat entry is built only from the message. Code 7 marks it occupied, any other code
    // marks it vacant, and both still carry the receiving user's nick, avatar and forbidden flags.
    ChatMikeModel wheatModel = new ChatMikeModel();
    wheatModel.index = liveMessageModel.data.index;
    if (idCode == 7) {
      wheatModel.isVacancy = 0;
    } else {
      wheatModel.isVacancy = 1;
    }
    MikeUserModel userModel = new MikeUserModel();
    userModel.nick = liveMessageModel.data.nick;
    userModel.avatarPath = liveMessageModel.data.avatarPath;
    userModel.isForbidden = liveMessageModel.data.isForbidden;
    userModel.forbiddenType = liveMessageModel.data.forbiddenType;
    userModel.userId = liveMessageModel.data.receiveUserId;
    wheatModel.mikeUserModel = userModel;
    return wheatModel;
  }

  /**
   * Both token endpoints get the room id as channel and the user id as a string. The new token is
   * applied to the running engine, and a failure shows only a toast.
   */
  public void reNewToken() {
    if (liveType == LIVE_TYPE_ANCHOR) {
      HttpClient.getApi(RadioApi.class).buildPublisherToken(new JSONObject() {
        {
          put("channelId", roomId);
          put("userId", String.valueOf(BaseConfig.getUserId()));
        }
      })
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new BaseObserver<RadioTokenModel>() {
        @Override
        public void onNext2(RadioTokenModel data) {
          LiveManager.get().renewToken(data.token);
        }

        @Override
        public void onError2(Throwable t) {
          UIUtils.toastMessage(t.getMessage());
        }
      });
    } else {
      HttpClient.getApi(RadioApi.class).buildSubscriberToken(new JSONObject() {
        {
          put("channelId", roomId);
          put("userId", String.valueOf(BaseConfig.getUserId()));
        }
      })
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new BaseObserver<RadioTokenModel>() {
        @Override
        public void onNext2(RadioTokenModel data) {
          LiveManager.get().renewToken(data.token);
        }

        @Override
        public void onError2(Throwable t) {
          UIUtils.toastMessage(t.getMessage());
        }
      });
    }
  }

  /**
   * Must be called before the channel join completes, because joinGroup reads oldGroupId.
   */
  public void setLiveRoomParameter(String fromType, String oldGroupId) {
    this.fromType = fromType;
    this.oldGroupId = oldGroupId;
  }

  /**
   * Required before init for the anchor, because createJoinGroup reads the token and room id from
   * this model.
   */
  public void setLiveRoomModel(RadioRoomModel liveRoomModel) {
    this.radioRoomModel = liveRoomModel;
  }

  /**
   * Every branch reports the click to analytics once: either at the end, or on the early-return
   * paths just before returning.
   */
  @SensorsDataInstrumented
  @Override
  public void onClick(View v) {
    int id = v.getId();
    if (id == R.id.multi_room_annount) {
      getAnnoncement(v);
    } else if (id == R.id.iv_live_comments) {
      SoftKeyBoardListener.setListener((Activity) mSceneView.getContext(), boardChangeListener);
      commentPopupWindow = new MulitComPopWindow(v.getContext());
      commentPopupWindow.setLiveRoomModel(radioRoomModel);
      commentPopupWindow.setMessageListener(messageListener);
      commentPopupWindow.showAtLocation(mSceneView, Gravity.BOTTOM, 0, 0);
      commentPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
          offsetRootView(0);
        }
      });
    } else if (id == R.id.iv_live_gift) {
      RadioSensorsManager.clickGiftChatRoom(new ChatRoomSensorModel());
      showGiftWindow(v);
    } else if (id == R.id.uc_view) {
      if (BaseConfig.getUserId() != radioRoomModel.anchorId) {
        showGiftWindow(v);
      }
    } else if (id == R.id.tv_wheat_up) {
      // Fast repeat taps are dropped, so a double tap does not send two queue or seat requests.
      if (ViewUtils.isFastClick()) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        return;
      }
      IdentityDone();
    } else if (id == R.id.iv_live_wheat) {
      Log.e("TAG", "onClickzzz: " + roomId);

      if (ViewUtils.isFastClick()) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        return;
      }

      // A user blocked by the host is told so, and no request is sent.
      if (isAnchorShut) {
        UIUtils.toastMessage("您已被主持人禁麦");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        return;
      }
      forbiddenMike(currentIndex);
    } else if (id == R.id.iv_wheat_down) {
      // The step-down button always targets seat 0, the host seat.
      UnderIndexQueue(0);
    } else if (id == R.id.iv_back) {
      closeRoom();
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }

  /**
   * Copies the room fields the gift window needs into a LiveRoomModel. It reads radioRoomModel, so
   * it must not run before the room model is set.
   */
  public LiveRoomModel getLiveRoomModel() {
    LiveRoomModel liveRoomModel = new LiveRoomModel();
    liveRoomModel.announce = radioRoomModel.announcement;
    liveRoomModel.nick = radioRoomModel.nick;
    liveRoomModel.pictureUrl = radioRoomModel.avatarPath;
    liveRoomModel.title = radioRoomModel.roomName;
    liveRoomModel.actorId = radioRoomModel.anchorId;
    return liveRoomModel;
  }

  /**
   * 作用：开始计时，定时发送心跳
   */
  private void startTimer() {
    // Sends a heartbeat every 30 seconds, on the main thread. The first tick comes 30 seconds
    // after start, and release disposes the subscription through stopTimer.
    subscribe = Observable.interval(30, TimeUnit.SECONDS)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<Long>() {
          @Override
          public void accept(Long tick) throws Exception {
            getPusherHeartbeat();
          }
        });

  }

  /**
   * 作用：结束计时
   */
  private void stopTimer() {
    // Safe to call more than once; an already disposed or missing subscription is left alone.
    if (subscribe != null && !subscribe.isDisposed()) {
      subscribe.dispose();
    }
  }

  /**
   * 禁麦/解禁请求接口
   */
  public void forbiddenMike(int index) {
    // Asks the server to toggle this seat's microphone: type 0 when currently muted, type 1 when
    // not. The response is ignored, and isMute changes only when the subType 12 or 13 message for
    // this user arrives.
    JSONObject object = new JSONObject();
    object.put("roomId", LivePlayerManager.get().getRoomId());
    object.put("index", index);//麦上排序
    if (isMute) {
      object.put("type", 0);
    } else {
      object.put("type", 1);
    }
    object.put("roomType", 1);
    HttpClient.getApi(ChatApi.class).forbiddenMike(object)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseObserver<ChatMikeModel>() {
          @Override
          public void onNext2(ChatMikeModel data) {
          }

          @Override
          public void onError2(Throwable t) {
            UIUtils.toastMessage(t.getMessage());

          }
        });
  }

  /**
   * 作用：下麦
   */
  public void UnderIndexQueue(int index) {
    // Asks to leave the seat at the given index. The UI does not change here; it changes when the
    // subType 8 message arrives.
    JSONObject object = new JSONObject();
    object.put("roomId", LivePlayerManager.get().getRoomId());
    object.put("index", index);//麦上排序
    object.put("roomType", 1);
    HttpClient.getApi(ChatApi.class).userUnderWheat(object)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseObserver<ChatMikeModel>() {
          @Override
          public void onNext2(ChatMikeModel data) {
          }

          @Override
          public void onError2(Throwable t) {
            UIUtils.toastMessage(t.getMessage());

          }
        });
  }

  /**
   * 作用：排麦序号
   */
  public void userQueueIndex() {
    // Fetches this user's queue position and shows it on the round button. Failures show a toast.
    JSONObject object = new JSONObject();
    object.put("roomId", roomId);
    HttpClient.getApi(ChatApi.class).userQueueIndex(object)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseObserver<ChatIndexModel>() {
          @Override
          public void onNext2(ChatIndexModel data) {
            showFloatStatus(data.index);
          }

          @Override
          public void onError2(Throwable t) {
            UIUtils.toastMessage(t.getMessage());
          }
        });
  }

  /**
   * 作用：显示排麦列表弹窗
   */
  public void showQueuePop(boolean isAnchor) {
    // The same popup serves both sides: the host gets the management view, and a queued user gets
    // the view with a cancel option. The cancel callback does nothing.
    quenePushPopWindow = new QuenePushPopWindow(mSceneView.getContext(), roomId, !isAnchor, isAnchor, new QuenePushPopWindow.PaiduiCancel() {
      @Override
      public void cancelPai(boolean isCancel) {
      }
    });
    quenePushPopWindow.showAtLocation(mSceneView, Gravity.BOTTOM, 0, 0);
  }


  /**
   * 作用：添加排麦
   */
  public void addUserQueue() {
    // Joins the seat queue. The button state changes only when the subType 9 message comes back.
    JSONObject object = new JSONObject();
    object.put("roomId", roomId);
    HttpClient.getApi(ChatApi.class).addUserQueue(object)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseObserver<ChatMikeModel>() {
          @Override
          public void onNext2(ChatMikeModel data) {
          }

          @Override
          public void onError2(Throwable t) {
            UIUtils.toastMessage(t.getMessage());
          }
        });
  }

  /**
   * 时间转换
   */
  public static String getFormatHMS(long second) {
    // Splits seconds into minutes and seconds without capping minutes at 60. For example 3725
    // gives 62 minutes and 5 seconds.
    String format;
    int seconds = (int) (second % 60); //单位秒
    int minutes = (int) (second / 60); //单位分

    // Both parts are zero-padded to two digits, so 3725 becomes "62:05" and 65 becomes "01:05".
    format = String.format("%02d:%02d", minutes, seconds);

    return format;
  }

  /**
   * 倒计时动画
   */
  private void startCountAnimator(final int index) {

    // While the countdown shows, taps on the overlay are taken by this listener, which only
    // reports them to analytics, so the views below are not clicked.
    fl_count_view.setOnClickListener(new View.OnClickListener() {
      @Override
      @SensorsDataInstrumented
      public void onClick(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
      }
    });

    iv_count_num.setImageResource(countImageList.get(index));
    // The value goes from 1 to 1, so the scale stays at 1 and the animator works as a one-second
    // timer for each digit.
    ValueAnimator animator = ValueAnimator.ofFloat(1, 1);
    animator.setDuration(1000).setInterpolator(new LinearInterpolator());
    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        iv_count_num.setScaleX((float) animation.getAnimatedValue());
        iv_count_num.setScaleY((float) animation.getAnimatedValue());
      }
    });
    animator.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Each step schedules the next lower index. At index 0 the overlay is hidden and its click
        // listener removed. Example: three images start at index 2 and finish after about three
        // seconds.
        if (index != 0) {
          startCountAnimator(index - 1);
        } else {
          fl_count_view.setVisibility(View.GONE);
          fl_count_view.setOnClickListener(null);

        }
      }
    });
    animator.start();
  }

}
