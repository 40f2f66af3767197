/*
 * Runs a detail screen that shows either a social post or a short video, then its comment count
 * and a paged comment list, all in one RecyclerView. The constructor reads the intent extras,
 * wires the views and listeners, and starts the first load. A non-zero videoId sends loading,
 * liking, commenting, deleting and reporting to the short-video calls, and otherwise to the post
 * calls. Each detail load rebuilds the shared mList as an optional media row, a content row and a
 * count row, then fetches comments that are appended after them. The host activity forwards its
 * lifecycle calls, activity results and back navigation here, so playback on the shared
 * VideoPlayerManager is rebound, kept or released.
 */
package com.example.social.vm.activity.video;

import android.content.Intent;
import android.databinding.ObservableField;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.command.ReplyCommand;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.helpers.aroute.IntentRoute;
import cn.welbenix.base.helpers.other_helper.UMShareHelper;
import cn.welbenix.base.model.ComModel;
import cn.welbenix.base.model.ShareModel;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.network.exception.ApiException;
import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.utils.EditUtils;
import cn.welbenix.base.utils.ToastUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.utils.manager.PlayerProcessManager;
import cn.welbenix.base.vm.BaseRvVM;
import cn.welbenix.base.widget.ProgressHUD;
import cn.welbenix.base.widget.dialog.BottomShareDialog;
import cn.welbenix.base.widget.dialog.ConfirmDialog;
import cn.welbenix.base.widget.dialog.MultifunctionalBottomDialog;
import cn.welbenix.base.widget.dialog.OrderCancelDialog;
import cn.welbenix.base.widget.facelib.ui.FaceRelativeLayout;
import cn.welbenix.base.widget.refresh.api.RefreshLayout;
import cn.welbenix.base.widget.refresh.footer.ClassicsFooter;
import cn.welbenix.base.widget.refresh.header.ClassicsHeader;
import cn.welbenix.base.widget.refresh.listener.OnRefreshLoadMoreListener;
import cn.welbenix.base.widget.video.MpVideoPlayerView;
import cn.welbenix.base.widget.video.VideoPlayerManager;

import com.alibaba.fastjson.JSONObject;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.example.social.R;
import com.example.social.api.HomePageApi;
import com.example.social.controller.adapter.SocialDynamicDetailAdapter;
import com.example.social.controller.view.activity.video.ShortVideoDetailsActivity;
import com.example.social.dao.HomePageCMD;
import com.example.social.dao.ShortVideoCMD;
import com.example.social.databinding.ShortvideoActivityDetailsBinding;
import com.example.social.event.Back2ThemeEvent;
import com.example.social.event.PraiseEvent;
import com.example.social.event.ShortVideoOperateEvent;
import com.example.social.helper.KeyboardChangeHelper;
import com.example.social.helper.ScrollLinearLayoutManager;
import com.example.social.manager.ShortVideoReadManager;
import com.example.social.model.BaseDynamicDetailModel;
import com.example.social.model.HomePageItemAtNbRdModel;
import com.example.social.model.SocialDynamicCommentModel;
import com.example.social.model.SocialDynamicDetailModel;
import com.example.social.model.TopicDetailsCommentModel;
import com.example.social.model.TopicSupportModel;
import com.example.social.model.video.ShortVideoDetailsModel;
import com.example.social.model.video.ShortVideoModel;
import com.example.social.sensors.video.ShortVideoSensorModel;
import com.example.social.sensors.video.ShortVideoSensorsManager;
import com.example.social.util.KeyboardUtil;
import com.example.social.widget.dialog.HomePageMultifunctionalBottomDialog;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * State here is shared by the adapter listeners, the keyboard listener and the network callbacks,
 * so index fields such as currentContentIndex must match mList's current layout whenever a
 * callback reads them.
 */
public class ShortVideoDetailsActivityVM extends BaseRvVM {
   /**
    * True while the emoji panel or the soft keyboard is showing. The keyboard listener clears the
    * draft reply whenever this turns false.
    */
   public ObservableField<Boolean> isSendButtonVisible = new ObservableField<>(false);
   /**
    * Detail in the common post shape, set by either load path. Sensors, sharing, playback URLs and
    * comment sending read it, so those paths check it for null before use.
    */
   private SocialDynamicDetailModel mLocalModel;
   private ShortvideoActivityDetailsBinding binding;
   private ShortVideoDetailsActivity activity;
   private SocialDynamicDetailAdapter adapter;
   /**
    * Post id used in requests and events. It is replaced from the intent when a short video is
    * opened, so the constructor value can be overwritten.
    */
   private String dynamicId;
   /**
    * Read by initView when the adapter is configured, so getIntentExtra must set it before
    * initView runs.
    */
   private boolean isVideoAutoPlay;
   //是否是回复子评论
   private boolean isReplyComment = false;
   /**
    * Id of the comment being replied to. It is sent as parent and comment id for posts, or as the
    * reply target for short videos, and 0 means a top-level comment.
    */
   private long replyCommentId = 0L;
   /**
    * Backing list for the adapter, which is built over this same list, so every add or remove here
    * needs a matching notify call on the adapter.
    */
   private List<BaseDynamicDetailModel> mList = new ArrayList<>();
   /**
    * Reused request body that carries the post id and the page for both the post detail call and
    * the post comment list call.
    */
   private HomePageCMD.HomePageTransmissionBean requestBean = new HomePageCMD.HomePageTransmissionBean();
   /**
    * Pixel gap from the tapped comment's bottom edge to the list's bottom edge, measured when a
    * reply starts and used to scroll once the keyboard opens.
    */
   private int currentCommentBottomDistance;
   /**
    * Page of comments last requested. Load-more increments it before the call, and an empty or
    * failed page steps it back by one.
    */
   private int currentPage;
   /**
    * Position of the content row in mList: 0 with no media row and 1 with one. The count row sits
    * at this index plus 1, and new comments go in at plus 2.
    */
   private int currentContentIndex = -1;
   /**
    * Set to a value other than -1 only while a reply to a sub-comment is opening the keyboard. The
    * keyboard listener uses it once and then resets it to -1.
    */
   private int currentCommentIndex = -1;
   /**
    * Makes the post-layout visibility read and the showType 4 scroll happen only after the first
    * successful comment load.
    */
   private boolean isFirstLoad = true;
   /**
    * Last visible adapter position, refreshed when scrolling stops and after the first comment
    * load. It decides whether a newly sent comment needs a scroll.
    */
   private int lastCompletelyVisibleIndex;
   /**
    * Launch mode from the intent: 2 opens the keyboard, 3 turns on autoplay, 4 scrolls to the
    * comment count after the first comment load, and other values change nothing.
    */
   private int showType;
   /**
    * A non-zero value switches the whole screen to short-video mode, and 0 means a post.
    */
   private long videoId;
   /**
    * Raw short-video detail, present only in short-video mode after a successful load. Sharing,
    * deleting and releasing read it.
    */
   private ShortVideoDetailsModel shortVideoModel;
   /**
    * When true, onResume restarts playback and onStop stops the player view. releaseVideo sets it
    * to false for fromType 1 or 2 so playback keeps going, and onResume sets it back to true.
    */
   private boolean isVideoStop = true;
   private String currentUrl;
   /**
    * Entry source from the intent: 0 saves progress 0 and releases the player on exit, 1 captures
    * the current play URL, 2 records a read, 3 posts a return event on exit, and 1 and 2 also name
    * the sensor source.
    */
   private int fromType;
   /**
    * Video model passed through the intent, only stored here and exposed through its getter and
    * setter.
    */
   private ShortVideoModel videoModel;
   /**
    * Makes the detail-browse sensor fire once per instance, even though refresh reloads the
    * detail.
    */
   private boolean isVideoFirstLoad = true;

   public boolean isVideoAutoPlay() {
      return isVideoAutoPlay;
   }

   public void setVideoAutoPlay(boolean videoAutoPlay) {
      isVideoAutoPlay = videoAutoPlay;
   }

   /**
    * Builds and starts the screen. The dynamicId argument may be replaced by the one in the intent
    * extras.
    */
   public ShortVideoDetailsActivityVM(ShortVideoDetailsActivity activity, ShortvideoActivityDetailsBinding binding, String dynamicId) {
      this.activity = activity;
      this.binding = binding;
      this.dynamicId = dynamicId;
      // Must run before initView, because initView passes isVideoAutoPlay to the adapter and
      // initData picks its request path from videoId.
      getIntentExtra();
      initView();
   }

   /**
    * Reads launch options from the intent. When the show-type key is missing, every extra is
    * ignored, so videoId stays 0 and the screen loads as a post.
    */
   private void getIntentExtra() {
      Intent intent = activity.getIntent();
      // This guard covers all the extras below, not only the show type.
      if (intent.getExtras() == null || !intent.getExtras().containsKey("dynamic_details_show_type")) {
         return;
      }
      // The short-video key brings the video id, the post id and the entry source together.
      if (intent.getExtras().containsKey("extra_short_video")) {
         this.videoId = intent.getExtras().getLong("extra_short_video");
         //短视频动态的dynamicId
         this.dynamicId = intent.getExtras().getString("extra_dynamic");
         // A missing source key leaves fromType at 0, which releases the player on exit.
         this.fromType = intent.getExtras().getInt("extra_detail_from");
         // Source 1 captures the URL that the shared player is already playing.
         if (this.fromType == 1) {
            this.currentUrl = VideoPlayerManager.get().getPlayUrl();
         }
      }
      if (intent.getExtras().containsKey("extra_short_video_model")) {
         this.videoModel = (ShortVideoModel) intent.getExtras().getSerializable("extra_short_video_model");
      }
      // A missing value gives 0, which matches none of the modes below. Mode 3 only sets
      // isVideoAutoPlay, and initView hands that to the adapter.
      showType = intent.getExtras().getInt("dynamic_details_show_type", 0);
      // The keyboard is opened after 300 ms, which gives the edit box time to be laid out and
      // focusable.
      if (showType == 2) {
         //弹出键盘
         binding.editComment.postDelayed(new Runnable() {
            @Override
            public void run() {
               EditUtils.showSoftInput(activity, binding.editComment);
            }
         }, 300);
      } else if (showType == 3) {
         //自动播放
         isVideoAutoPlay = true;
      }
   }

   /**
    * Wires the list, adapter, keyboard, emoji panel, text box, toolbar and scroll listeners, then
    * sets up the refresh layout and starts the first load.
    */
   private void initView() {
      // Links the emoji panel to the comment box so that chosen emoji go into it.
      binding.flFace.setEditText(binding.editComment);
      // Later code casts this manager to LinearLayoutManager to read visible positions.
      binding.rvDynamicDetail.setLayoutManager(new ScrollLinearLayoutManager(activity));
      // The adapter is handed mList itself, so the two always hold the same rows.
      adapter = new SocialDynamicDetailAdapter(mList);
      adapter.bindToRecyclerView(binding.rvDynamicDetail);
      binding.rvDynamicDetail.setAdapter(adapter);
      adapter.setVideoAutoPlay(isVideoAutoPlay);
      adapter.setComBaseActivity(activity);
      // The adapter listeners are set before any data arrives, so the first rows rendered already
      // react to clicks.
      setAdapterListener();
      // The keyboard listener keeps the send button state in step and scrolls the target row above
      // the keyboard.
      KeyboardChangeHelper keyboardChangeHelper = new KeyboardChangeHelper(activity);
      keyboardChangeHelper.setKeyBoardListener(new KeyboardChangeHelper.KeyBoardListener() {
         @Override
         public void onKeyboardChange(boolean isShow, int keyboardHeight) {
            // Uses a non-short-circuit OR. For example, with the emoji panel hidden and the
            // keyboard closing, both operands are false, so the button hides.
            isSendButtonVisible.set(!binding.flFace.isGoneFaceView|isShow);
            // When both the panel and the keyboard close, the draft and reply target are dropped,
            // so the next comment starts as a top-level comment with the default hint.
            if (!isSendButtonVisible.get()) {
               binding.editComment.setText("");
               binding.editComment.setHint(activity.getResources().getString(R.string.shortvideo_hint_input));
               isReplyComment = false;
               replyCommentId = 0L;
            }
            if (isShow) {
               // A top-level comment scrolls back to the content row only if the row is above the
               // first visible item. A reply scrolls by keyboard height minus the saved gap: for
               // example, with an 800 px keyboard and a 300 px gap, the list moves 500 px so the
               // replied comment ends up above the keyboard.
               if (currentCommentIndex == -1) {
                  //主评论
                  LinearLayoutManager layoutManager = (LinearLayoutManager) binding.rvDynamicDetail.getLayoutManager();
                  int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                  if (firstVisibleItemPosition < currentContentIndex) {
                     binding.rvDynamicDetail.smoothScrollToPosition(currentContentIndex);
                  }
               } else {
                  //楼中楼评论
                  binding.rvDynamicDetail.smoothScrollBy(0, keyboardHeight - currentCommentBottomDistance);
                  // Reset so that later keyboard openings are treated as top-level comments again.
                  currentCommentIndex = -1;
               }
            }
         }
      });
      // Showing the emoji panel also shows the send button, even when the keyboard is closed.
      binding.flFace.setFaceVisibleListener(new FaceRelativeLayout.IFaceVisibleListener() {
         @Override
         public void isFaceVisible(boolean isVisible) {
            isSendButtonVisible.set(isVisible);
         }
      });
      // Only afterTextChanged acts. It keeps the font style and the send button's selected state
      // in step with whether any text is present.
      binding.editComment.addTextChangedListener(new TextWatcher() {
         @Override
         public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

         }

         @Override
         public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

         }

         @Override
         public void afterTextChanged(Editable editable) {
            // An empty box uses bold, which styles the hint, and typed text uses normal weight.
            binding.editComment.setTypeface(Typeface.defaultFromStyle(editable != null && editable.length() > 0 ? Typeface.NORMAL : Typeface.BOLD));
            // sendComment refuses to send unless the button is selected, so this is what turns
            // sending on.
            binding.tvSend.setSelected(editable != null && editable.length() > 0);
         }
      });
      // Installs the toolbar as the action bar so that it shows the up arrow.
      activity.setSupportActionBar(binding.toolbar);
      activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            // Player state is handed back before the keyboard check, so it runs even when the tap
            // only hides the keyboard.
            releaseVideo();
            // While the keyboard is up, the first back tap only hides it and a second tap leaves
            // the screen.
            if (KeyboardUtil.isKeyboardVisible(activity)) {
               KeyboardUtil.hideKeyboard(activity);
            } else {
               ActivityUtils.pop(activity);
            }
         }
      });
      // Touching the list closes the emoji panel and the keyboard while the send button is
      // showing.
      binding.rvDynamicDetail.setOnTouchListener(new View.OnTouchListener() {
         @Override
         public boolean onTouch(View view, MotionEvent motionEvent) {
            if (isSendButtonVisible.get()) {
               if (!binding.flFace.isGoneFaceView) {
                  binding.flFace.hideFaceView();
               }
               KeyboardUtil.closeKeyboardIfShown(activity);
            }
            // Returning false lets the RecyclerView still receive the touch and scroll.
            return false;
         }
      });
      binding.rvDynamicDetail.addOnScrollListener(new RecyclerView.OnScrollListener() {
         @Override
         public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Position is read only when scrolling stops, because mid-fling values are not needed.
            if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
               LinearLayoutManager layoutManager = (LinearLayoutManager) binding.rvDynamicDetail.getLayoutManager();
               // This value feeds sendCommentSuccessAfterRvScroll when deciding whether to scroll
               // to a new comment.
               lastCompletelyVisibleIndex = layoutManager.findLastVisibleItemPosition();
            }
         }

         @Override
         public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
         }
      });
      // The refresh layout is set up before initData, so the finish calls in the load callbacks
      // have a configured layout to act on.
      initSmartLayout();
      initData();
   }

   /**
    * Handles row clicks from the adapter: like, follow, avatar and comment taps.
    */
   private void setAdapterListener() {
      adapter.setOnclickListener(new SocialDynamicDetailAdapter.OnclickListener() {
         @Override
         public void onLikeClick(View view, SocialDynamicDetailModel socialDynamicDetailModel) {
            // Short videos use their own like call, and posts go through discoverSupport.
            if (videoId != 0) {
               shortVideoPraise(socialDynamicDetailModel);
            } else {
               HomePageCMD.discoverSupport("1", dynamicId, new BaseObserver<TopicSupportModel>() {
                  @Override
                  public void onNext2(TopicSupportModel topicSupportModel) {
                     supportSensors();
                     // Updates the local model rather than reloading. It marks the post as liked,
                     // puts the current user first in the liker list and adds 1 to the like count.
                     socialDynamicDetailModel.setPraiseState(1);
                     int positionAdapter = adapter.getPosition(socialDynamicDetailModel);
                     List<HomePageItemAtNbRdModel.HomePageBrowseList> likerList = socialDynamicDetailModel.getLikerList();
                     HomePageItemAtNbRdModel.HomePageBrowseList browseList = new HomePageItemAtNbRdModel.HomePageBrowseList();
                     browseList.setAvatar(BaseConfig.getUserAvatar());
                     browseList.setUserId(String.valueOf(BaseConfig.getUserId()));
                     // The current user is put at the front, so their avatar shows first among the
                     // likers.
                     likerList.add(0, browseList);
                     socialDynamicDetailModel.setLikerList(likerList);
                     socialDynamicDetailModel.setPraiseNum(socialDynamicDetailModel.getPraiseNum() + 1);
                     // The changed model is passed as the payload, so only this row rebinds.
                     adapter.notifyItemChanged(positionAdapter, socialDynamicDetailModel);
                     // Type 1 tells other screens that this post was liked, so their copies can
                     // update.
                     PraiseEvent event = new PraiseEvent();
                     event.setDynamicId(dynamicId);
                     event.setType(1);
                     EventBus.getDefault().post(event);
                     //动态点赞
                     ShortVideoSensorModel shortVideoSensorModel = new ShortVideoSensorModel();
                     shortVideoSensorModel.setCreatorID(socialDynamicDetailModel.getUserId() + "");
                     shortVideoSensorModel.setCreatorName(socialDynamicDetailModel.getUserNickName());
                     shortVideoSensorModel.setSource("短视频详情页");
                     ShortVideoSensorsManager.likeShortVideos(shortVideoSensorModel);
                  }

                  @Override
                  public void onError2(Throwable e) {
                     ToastUtils.showLong(e.getMessage(), activity);
                  }
               });
            }
         }

         @Override
         public void onFocusClick(View view, SocialDynamicDetailModel socialDynamicDetailModel) {
            // Follows the post author and marks the model as followed when the call succeeds.
            HomePageCMD.focus(socialDynamicDetailModel.getUserId() + "", new BaseObserver<ComModel>() {
               @Override
               public void onNext2(ComModel comModel) {
                  if (socialDynamicDetailModel == null) {
                     return;
                  }
                  socialDynamicDetailModel.setFocusStatus(1);
                  // A full refresh is used here because the follow state may show on more than one
                  // row.
                  adapter.notifyDataSetChanged();
                  ShortVideoSensorModel focusModel = new ShortVideoSensorModel();
                  focusModel.setCreatorID(String.valueOf(socialDynamicDetailModel.getUserId()));
                  focusModel.setCreatorName(socialDynamicDetailModel.getUserNickName());
                  focusModel.setAttentionEntrance("短视频详情页");
                  ShortVideoSensorsManager.addAttention(focusModel);
               }

               @Override
               public void onError2(Throwable e) {
                  ToastUtils.showLong(e.getMessage(), activity);
               }
            });
         }

         @Override
         public void onAvatarClick(View view, long userId) {
            // isVideoStop is set to true so that onResume restarts playback when the user comes
            // back from the profile.
            setHasIntent(true);
            //个人详情
            VideoPlayerManager.get().stop();
            // Opens the profile route for the tapped user with fixed extra values.
            IntentRoute.getIntentRoute()
                .withType(3)
                .withExtra(String.valueOf(userId))
                .withExtra2("1")
                .withExtra4("短视频详情页")
                .navigation();
         }

         @Override
         public void onCommentClick(View view, SocialDynamicCommentModel socialDynamicCommentModel, int replyId) {
            // The user's own comment opens the delete menu, and other users' comments open the
            // report or reply menu. A comment with no commented id, or with no commented nickname,
            // is treated as a top-level comment rather than a reply.
            if (socialDynamicCommentModel.getUserId() == BaseConfig.getUserId()) {
               //本人评论，进行删除操作
               showDeleteCommentMultifunctionalBottomDialog(socialDynamicCommentModel.getCommentedId() == 0 || TextUtils.isEmpty(socialDynamicCommentModel.getCommentedNickName()),
                   socialDynamicCommentModel);
            } else {
               //其他用户评论，进行回复或举报操作
               showOtherCommentReport(socialDynamicCommentModel, replyId, view);
            }
         }
      });
   }

   /**
    * 删除评论的dialog
    *
    * @param isComment true表示删除的是评论 false表示删除的是回复
    */
   private void showDeleteCommentMultifunctionalBottomDialog(final boolean isComment, final SocialDynamicCommentModel model) {
      //底部dialog
      MultifunctionalBottomDialog deleteCommentDialog = new MultifunctionalBottomDialog();
      // The menu has a single entry, so index 0 is the only choice that deletes.
      ArrayList<String> stringList = new ArrayList<>();
      stringList.add(activity.getResources().getString(R.string.delete));
      deleteCommentDialog.setTitleArray(stringList);
      deleteCommentDialog.show(activity.getSupportFragmentManager(), "comment_delete");
      // The callback is set after show, but it only runs when a user taps, so the order does not
      // change the result.
      deleteCommentDialog.setCallBack(new MultifunctionalBottomDialog.CallBack() {
         @Override
         public void click(int index) {
            // Only the delete entry leads to deleteComment, which still asks the user to confirm.
            if (index == 0) {
               deleteComment(isComment, model);
            }
         }
      });
   }

   /**
    * 其他用户评论  回复或举报
    *
    * @param socialDynamicCommentModel
    * @param replyId
    * @param referenceView             用于计算评论底部到列表底部的距离
    */
   private void showOtherCommentReport(final SocialDynamicCommentModel socialDynamicCommentModel, final int replyId, final View referenceView) {
      // Type 2 shows the menu for another user's comment. Position 1 reports the comment and
      // position 2 replies to it.
      HomePageMultifunctionalBottomDialog bottomDialog = new HomePageMultifunctionalBottomDialog();
      bottomDialog.setCurrentType(2);
      // Callback positions are 1 for report and 2 for reply, and any other position does nothing.
      bottomDialog.setCallBack(new HomePageMultifunctionalBottomDialog.CallBack() {
         @Override
         public void callBack(int position) {
            // Reports use target type 3, the comment id and card type 2.
            if (position == 1) {
               //举报
               reportDynamicAndTopic(3, String.valueOf(socialDynamicCommentModel.getId()), 2);
            } else if (position == 2) {
               //回复
               final int currentSelect = position;
               //开始回复评论
               binding.editComment.setHint("@" + socialDynamicCommentModel.getUserNickName());
               // The keyboard opens after 200 ms. The gap to the list bottom is measured in the
               // same runnable, so it reflects the layout at that moment.
               binding.editComment.postDelayed(new Runnable() {
                  @Override
                  public void run() {
                     EditUtils.showSoftInput(activity, binding.editComment);
                     // For example, in a 1600 px list with the comment's bottom edge at 1200 px,
                     // the gap is 400 px. The keyboard listener then scrolls by keyboard height
                     // minus 400.
                     currentCommentBottomDistance = binding.rvDynamicDetail.getHeight() - referenceView.getBottom();
                     //更新当前评论的信息为之后键盘变换时使用
                     currentCommentIndex = currentSelect;
                  }
               }, 200);
               // The reply target is set right away, so a send made before the keyboard appears
               // still goes out as a reply.
               isReplyComment = true;
               replyCommentId = socialDynamicCommentModel.getId();
            }
         }
      });
      // Shows the comment menu. Its callback above handles the report and reply choices.
      bottomDialog.show(activity.getSupportFragmentManager(), "comment_report");
   }

   /**
    * Starts a full reload from page 1. Both the constructor and pull-to-refresh call this.
    */
   private void initData() {
      // The post id is set on every call because dynamicId can come from the intent.
      requestBean.setDynamicId(dynamicId);
      // Resetting to 1 makes both load paths clear mList before rebuilding it.
      currentPage = 1;
      if (videoId != 0) {
         getShortVideoDetails();
      } else {
         getDynamicDetail();
      }
   }

   //动态详情
   private void getDynamicDetail() {
      // Loads the post. When it succeeds, the list is rebuilt and then page currentPage of the
      // comments is requested.
      HomePageCMD.getDynamicDetail(requestBean, new BaseObserver<SocialDynamicDetailModel>() {
         @Override
         public void onNext2(SocialDynamicDetailModel socialDynamicDetailModel) {
            // A null body leaves the list and the refresh indicators as they are.
            if (socialDynamicDetailModel == null) {
               return;
            }
            // Stored before the rows are built, so sensorDetails and sharing can read it.
            mLocalModel = socialDynamicDetailModel;
            // Page 1 means a fresh load, so the old rows, including the comments, are dropped.
            if (currentPage == 1 && mList != null && mList.size() > 0) {
               //清空本地缓存
               mList.clear();
            }
            // Row layout by subtype: for a picture post, mList becomes pictures at 0, content at 1
            // and the count at 2, and new comments are inserted at 3. A text-only post gives
            // content at 0 and the count at 1.
            SocialDynamicDetailModel detailModel = null;
            switch (socialDynamicDetailModel.getSubType()) {
               case 0:
                  // Subtype 0 has no media row, so content goes at index 0.
                  socialDynamicDetailModel.setItemType(2);
                  mList.add(0, socialDynamicDetailModel);
                  currentContentIndex = 0;
                  break;
               case 1:
                  // Subtype 1 adds a picture row only when the picture list is non-empty. Without
                  // one, it falls back to the text-only layout.
                  if (socialDynamicDetailModel.getPictureList() != null && socialDynamicDetailModel.getPictureList().size() > 0) {
                     detailModel = new SocialDynamicDetailModel();
                     detailModel.setPictureList(socialDynamicDetailModel.getPictureList());
                     detailModel.setItemType(1);
                     mList.add(0, detailModel);

                     socialDynamicDetailModel.setItemType(2);
                     mList.add(1, socialDynamicDetailModel);
                     currentContentIndex = 1;
                  } else {
                     socialDynamicDetailModel.setItemType(2);
                     mList.add(0, socialDynamicDetailModel);
                     currentContentIndex = 0;
                  }
                  break;
               // Content goes to index 1 when the video row sits at 0, and to index 0 when there
               // is no video row.
               case 2:
                  if (socialDynamicDetailModel.getVideoInfo() != null) {
                     detailModel = new SocialDynamicDetailModel();
                     detailModel.setVideoInfo(socialDynamicDetailModel.getVideoInfo());
                     detailModel.setItemType(0);
                     mList.add(0, detailModel);
                  }
                  socialDynamicDetailModel.setItemType(2);
                  // The video row exists only when the detail carries video info.
                  currentContentIndex = detailModel != null ? 1 : 0;
                  mList.add(currentContentIndex, socialDynamicDetailModel);
                  // The browse sensor fires on the first video-post load only, not on refresh.
                  if (isVideoFirstLoad) {
                     isVideoFirstLoad = false;
                     //浏览详情
                     sensorDetails();
                  }
                  break;
               // Other subtypes add no rows, so currentContentIndex keeps its earlier value and
               // the count row goes in after it.
               default:
                  break;

            }
            //评论数条目
            addCommentNumModel(currentContentIndex + 1, socialDynamicDetailModel);
            //详细信息请求成功之后  请求评论
            binding.rlRefresh.finishRefresh();
            binding.rlRefresh.finishLoadMore();
            // Comments are requested only after the header rows are in place, because the comment
            // callback appends after them.
            getDynamicCommentList(currentPage);
         }

         @Override
         public void onError2(Throwable e) {
            // A failed post load shows the error and closes the screen.
            adapter.notifyDataSetChanged();
            binding.rlRefresh.finishRefresh();
            binding.rlRefresh.finishLoadMore();
            UIUtils.toastMessage(e.getMessage());
            ActivityUtils.pop(activity);
         }
      });
   }

   /**
    * Inserts the comment-count row, item type 3, at index. Comment deletion and sending later find
    * this row at currentContentIndex + 1 and change its count.
    */
   private void addCommentNumModel(int index, SocialDynamicDetailModel socialDynamicDetailModel) {
      SocialDynamicDetailModel model = new SocialDynamicDetailModel();
      model.setItemType(3);
      model.setCommentNum(socialDynamicDetailModel.getCommentNum());
      // With content at 1, index is 2, so comments appended later follow the count row.
      mList.add(index, model);
   }

   /**
    * Fetches one page of post comments and appends it to mList. Both initial load and load-more
    * use this.
    */
   private void getDynamicCommentList(final int page) {
      // The shared request bean carries the page, so this call overwrites the value set by any
      // earlier request.
      requestBean.setPage(page);
      // The checks inside use the currentPage field instead of page. The two are equal because
      // every caller passes currentPage.
      HomePageCMD.getDynamicCommentList(requestBean, new BaseObserver<List<SocialDynamicCommentModel>>() {
         @Override
         public void onNext2(List<SocialDynamicCommentModel> socialDynamicCommentModels) {
            // The indicators are stopped first, so they end even on the early return below.
            binding.rlRefresh.finishRefresh();
            binding.rlRefresh.finishLoadMore();
            // An empty page after page 1 rolls the page back. For example, if page 3 comes back
            // empty, currentPage returns to 2 and the next load-more asks for page 3 again. An
            // empty page 1 still falls through and refreshes the adapter.
            if ((socialDynamicCommentModels == null || socialDynamicCommentModels.size() <= 0) && currentPage > 1) {
               currentPage = currentPage - 1;
               return;
            }
            //当前为第一页数据 清空
            if (currentPage == 1 && mList != null && mList.size() > 0) {
               // Walks backwards so that removing an entry does not shift the indexes still to be
               // checked. It drops every entry of item type 4 before page 1 is appended.
               for (int index = mList.size() - 1; index >= 0; index--) {
                  if (mList.get(index).getItemType() == 4) {
                     mList.remove(index);
                  }
               }
            }
            // Comments are appended after the header rows, so older pages stay above newer ones.
            if (socialDynamicCommentModels != null && socialDynamicCommentModels.size() > 0) {
               mList.addAll(socialDynamicCommentModels);
            }
            // A full refresh is used because an append and possible removals happen in the same
            // pass.
            adapter.notifyDataSetChanged();
            if (isFirstLoad) {
               isFirstLoad = false;
               // The 400 ms delay lets the list lay out the new rows before the last visible
               // position is read.
               binding.rvDynamicDetail.postDelayed(new Runnable() {
                  @Override
                  public void run() {
                     LinearLayoutManager layoutManager = (LinearLayoutManager) binding.rvDynamicDetail.getLayoutManager();
                     lastCompletelyVisibleIndex = layoutManager.findLastVisibleItemPosition();
                  }
               }, 400);
               // Mode 4 jumps to the count row, which sits just above the first comment.
               if (showType == 4) {
                  scrollToPosition(currentContentIndex + 1);
               }
            }
         }

         @Override
         public void onError2(Throwable e) {
            // A failed request also steps the page back, so the next load-more asks for the same
            // page again.
            currentPage = currentPage - 1;
            adapter.notifyDataSetChanged();
            binding.rlRefresh.finishRefresh();
            binding.rlRefresh.finishLoadMore();
         }
      });
   }

   /**
    * Sets up pull-to-refresh and load-more. Refresh reloads everything, and load-more fetches the
    * next comment page.
    */
   private void initSmartLayout() {
      binding.rlRefresh.setRefreshHeader(new ClassicsHeader(activity));
      binding.rlRefresh.setRefreshFooter(new ClassicsFooter(activity));
      // With auto load-more off, the next page loads only when the user pulls up.
      binding.rlRefresh.setEnableAutoLoadMore(false);
      // Both callbacks choose the post or short-video path from videoId.
      binding.rlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
         @Override
         public void onLoadMore(@android.support.annotation.NonNull RefreshLayout refreshlayout) {
            if (videoId != 0) {
               //短视频 获取评论
               currentPage++;
               // The page is incremented before the call, and the failure and empty branches undo
               // it.
               getShortVideoCommentList(currentPage);
            } else {
               currentPage++;
               getDynamicCommentList(currentPage);
            }
         }

         @Override
         public void onRefresh(@android.support.annotation.NonNull RefreshLayout refreshlayout) {
            // A refresh rebuilds the detail rows, and then page 1 of the comments.
            initData();
         }
      });
   }

   /**
    * 底部弹框
    */
   public void showBottomDialog() {
      // The share dialog is shown only after the detail for the current mode has loaded, because
      // its callback reads that model without a null check.
      if (videoId != 0) {
         if (shortVideoModel == null) {
            return;
         }
      } else {
         if (mLocalModel == null) {
            return;
         }
      }
      // Shows the share sheet. Its callback carries out the chosen share, delete or report action.
      showBottomShareDialog();
   }

   /**
    * 举报
    *
    * @param type     举报的类型
    * @param targetId 举报对象的id
    * @param cardType 举报对象的卡片类型
    */
   protected void reportDynamicAndTopic(int type, String targetId, int cardType) {
      //举报
      IntentRoute.getIntentRoute()
          .withType(23)
          .withExtra(String.valueOf(type))
          .withExtra2(targetId)
          .withExtra3(String.valueOf(cardType))
          .navigation();
   }

   /**
    * Asks for confirmation before deleting. For short videos, type and id are ignored and
    * deleteShortVideo removes the video by videoId.
    */
   private void deleteDialogConfirm(final int type, final String id, String title) {
      // showAllowingStateLoss lets the dialog open even after the activity has saved its state.
      ConfirmDialog.newInstance(title)
          .confirm(new ReplyCommand(new Action() {
             @Override
             public void run() {
                // The mode is checked again when the user confirms, not when the dialog is built.
                if (videoId != 0) {
                   deleteShortVideo();
                } else {
                   delete(type, id);
                }
             }
          }))
          .showAllowingStateLoss(activity.getSupportFragmentManager(), "delete_confirm_dialog");
   }

   private void delete(int type, String id) {
      // Deletes the post by id and, when that succeeds, tells other screens and closes this one.
      HomePageCMD.deleteDynamicAndTopic(id, new BaseObserver<ComModel>() {
         @Override
         public void onNext2(ComModel comModel) {
            //通知删除该动态
            PraiseEvent event = new PraiseEvent();
            // Type 3 marks a delete, so listeners can drop this post from their lists.
            event.setDynamicId(dynamicId);
            event.setType(3);
            EventBus.getDefault().post(event);
            // The screen closes only after the event is posted, so the other screens receive it
            // first.
            ActivityUtils.pop(activity);
         }

         @Override
         public void onError2(Throwable e) {
            UIUtils.toastMessage(e.getMessage());
         }
      });
   }

   /**
    * Asks for confirmation and then deletes one comment through the call for the current mode.
    * When the call succeeds, the comment row is removed and the count row drops by 1.
    */
   private void deleteComment(final boolean isComment, final SocialDynamicCommentModel model) {
      // The format argument picks the comment word or the reply word, based on the flag worked out
      // in onCommentClick.
      String content = String.format(activity.getResources().getString(R.string.discover_dialog_delete_common_content), isComment ? "评论" : "回复");
      final OrderCancelDialog orderCancelDialog = new OrderCancelDialog();
      orderCancelDialog.setStrContent(content);
      orderCancelDialog.setStrComfirm(activity.getResources().getString(R.string.social_comfirm));
      orderCancelDialog.setStrCancel(activity.getResources().getString(R.string.social_cancel));
      // Only which equal to 1 confirms. Any other value just closes the dialog.
      orderCancelDialog.setOnDialogClick(new OrderCancelDialog.OnDialogClick() {
         @Override
         public void onClick(OrderCancelDialog dialog, int which) {
            // The dialog closes first, whatever the choice.
            orderCancelDialog.dismiss();
            if (which == 1) {
               if (videoId != 0) {
                  //短视频评论
                  ShortVideoCMD.shortVideoCommentDelete(model.getId(), new BaseObserver<ComModel>() {
                     // When the call succeeds, the row is removed and the count is adjusted
                     // locally instead of reloading the comments.
                     @Override
                     public void onNext2(ComModel comModel) {
                        //移除评论并更新评论数
                        int position = adapter.getPosition(model);
                        // The adapter position is read before the model is removed from mList, so
                        // it still points at the deleted row.
                        mList.remove(model);
                        // The count row always sits right after the content row, so
                        // currentContentIndex + 1 reaches it.
                        SocialDynamicDetailModel dynamicDetailModel = (SocialDynamicDetailModel) mList.get(currentContentIndex + 1);
                        dynamicDetailModel.setCommentNum(dynamicDetailModel.getCommentNum() - 1);
                        // notifyItemRemoved comes before notifyItemChanged, so the adapter first
                        // drops the row and then rebinds the count.
                        adapter.notifyItemRemoved(position);
                        adapter.notifyItemChanged(currentContentIndex + 1, dynamicDetailModel);
                     }

                     @Override
                     public void onError2(Throwable e) {
                        UIUtils.toastMessage(e.getMessage());
                     }
                  });
               } else {
                  // Post comments are deleted through the post call. What happens on success is
                  // the same as in the short-video branch.
                  HomePageCMD.deleteComment(model.getId(), new BaseObserver<ComModel>() {
                     @Override
                     public void onNext2(ComModel comModel) {
                        //移除评论并更新评论数
                        int position = adapter.getPosition(model);
                        // Removes the comment by identity, so only this model instance is dropped.
                        mList.remove(model);
                        SocialDynamicDetailModel dynamicDetailModel = (SocialDynamicDetailModel) mList.get(currentContentIndex + 1);
                        dynamicDetailModel.setCommentNum(dynamicDetailModel.getCommentNum() - 1);
                        adapter.notifyItemRemoved(position);
                        adapter.notifyItemChanged(currentContentIndex + 1, dynamicDetailModel);
                     }

                     @Override
                     public void onError2(Throwable e) {
                        UIUtils.toastMessage(e.getMessage());
                     }
                  });
               }
            }
         }
      });
      // Shows the confirmation. The delete happens only from its callback.
      orderCancelDialog.show(activity.getSupportFragmentManager(), "card_self_click_delete_dialog");
   }

   /**
    * Sends the typed text as a new comment or a reply. Short videos use shortVideoComment, and
    * posts use a JSON request built here.
    */
   public void sendComment() {
      // Ignores fast repeated taps, and taps made while the button is not selected, meaning the
      // box was empty at its last change.
      if (com.example.social.util.UIUtils.isFastClick() || !binding.tvSend.isSelected()) {
         return;
      }
      // Short videos go through shortVideoComment, which reads isReplyComment and replyCommentId
      // itself.
      if (videoId != 0) {
         //发评论
         if (TextUtils.isEmpty(binding.editComment.getText().toString().trim())) {
            return;
         }
         // Shows a progress indicator that both the success path and the error path later dismiss.
         ProgressHUD.showIMLogin(activity, true, null);
         shortVideoComment();
         return;
      }

      //动态评论
      if (TextUtils.isEmpty(binding.editComment.getText().toString().trim())) {
         return;
      }
      ProgressHUD.showIMLogin(activity, true, null);
      commentSensors();
      // Builds the post comment request with the current user, the post id, the text as typed and
      // a hideState of 1.
      JSONObject jsonObject = new JSONObject();
      jsonObject.put("userId", BaseConfig.getUserId());
      jsonObject.put("targetId", dynamicId);
      jsonObject.put("content", binding.editComment.getText().toString());
      jsonObject.put("hideState", 1);
      // A reply sends the same comment id as both parentId and commentId, while a top-level
      // comment sends 0 for both.
      if (isReplyComment) {
         //是否是回复评论
         jsonObject.put("parentId", replyCommentId);
         jsonObject.put("commentId", replyCommentId);
         // The reply flag is cleared as soon as the request is built, so a failed send goes back
         // to top-level mode.
         isReplyComment = false;
      } else {
         jsonObject.put("parentId", 0);
         jsonObject.put("commentId", 0);
      }
      // The request runs on the io scheduler, and its result is handled on the main thread.
      HttpClient.getApi(HomePageApi.class)
          .topicComment(jsonObject)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new BaseObserver<TopicDetailsCommentModel>() {
             @Override
             public void onNext2(TopicDetailsCommentModel topicDetailsCommentModel) {
                //添加评论
                UIUtils.toastMessage("评论成功");
                SocialDynamicCommentModel commentModel = new SocialDynamicCommentModel();
                // Copies the response into a comment model and inserts it just under the count
                // row.
                addDynamicDetailComment(topicDetailsCommentModel, commentModel);
                // Stays 0 when no content row has been placed, and the scroll helper then checks
                // index 0.
                int addReplyIndex = 0;
                // When a content row exists, the count row just below it goes up by 1 and is
                // rebound.
                if (currentContentIndex != -1) {
                   addReplyIndex = currentContentIndex + 1;
                   SocialDynamicDetailModel detailModel = (SocialDynamicDetailModel) mList.get(addReplyIndex);
                   detailModel.setCommentNum(detailModel.getCommentNum() + 1);
                   // The same object is removed and put back at the same index, which leaves mList
                   // unchanged.
                   mList.remove(addReplyIndex);
                   mList.add(addReplyIndex, detailModel);
                   adapter.notifyItemChanged(addReplyIndex, detailModel);
                }
                // Reads the author from mLocalModel for the comment sensor.
                ShortVideoSensorModel shortVideoSensorModel = new ShortVideoSensorModel();
                shortVideoSensorModel.setCreatorID(mLocalModel.getUserId() + "");
                shortVideoSensorModel.setCreatorName(mLocalModel.getUserNickName());
                ShortVideoSensorsManager.commentShortVideos(shortVideoSensorModel);
                // Clears the box, restores the hint, closes the keyboard and hides the progress
                // indicator.
                sendCommentSuccessSetEditText();
                // Scrolls to the count row only when it is not already on screen.
                sendCommentSuccessAfterRvScroll(addReplyIndex);
             }

             @Override
             public void onError2(Throwable e) {
                // On failure the text stays in the box so that it can be sent again.
                ProgressHUD.dismissIMHUD();
                UIUtils.toastMessage(e.getMessage());
             }
          });

   }

   /**
    * 发送评论之后置空editText 关闭键盘，关闭ProgressHUD
    */
   private void sendCommentSuccessSetEditText() {
      // Resets the box after a successful send. Clearing it also deselects the send button through
      // the text watcher.
      binding.editComment.setText("");
      // Sets the hint back after a reply had replaced it with the target's nickname.
      binding.editComment.setHint("说点什么吧");
      KeyboardUtil.checkSofKeyBoardCloseSelf(binding.flFace, activity);
      ProgressHUD.dismissIMHUD();
   }

   /**
    * Copies the server's comment fields into commentModel and inserts it as the first comment,
    * right under the count row.
    */
   private void addDynamicDetailComment(TopicDetailsCommentModel topicDetailsCommentModel, SocialDynamicCommentModel commentModel) {
      commentModel.setId(topicDetailsCommentModel.getId());
      commentModel.setUserId(topicDetailsCommentModel.getUserId());
      commentModel.setUserNickName(topicDetailsCommentModel.getUserNickName());
      commentModel.setCreateTime(topicDetailsCommentModel.getCreateTime());
      commentModel.setContent(topicDetailsCommentModel.getContent());
      commentModel.setUserIcon(topicDetailsCommentModel.getUserIcon());
      // The commented nickname is copied only when it is present, so top-level comments leave it
      // unset.
      if (!TextUtils.isEmpty(topicDetailsCommentModel.getCommentedNickName())) {
         //回复楼中楼
         commentModel.setCommentedNickName(topicDetailsCommentModel.getCommentedNickName());
      }
      //插入到评论数条目之后
      mList.add(currentContentIndex + 2, commentModel);
      // Inserting at currentContentIndex + 2 puts the new comment above the older ones. For
      // example, with content at 1 and the count at 2, it lands at 3.
      adapter.notifyItemInserted(currentContentIndex + 2);
   }

   /**
    * Scrolls only when the target index is at or beyond the last visible position. For example, if
    * the last visible position is 1 and the count row is at 2, the list scrolls to 2; if it is 5,
    * the list stays put.
    */
   private void sendCommentSuccessAfterRvScroll(int addReplyIndex) {
      if (lastCompletelyVisibleIndex <= addReplyIndex && addReplyIndex >= 0) {
         scrollToPosition(addReplyIndex);
      }
   }

   /**
    * Smooth-scrolls the list to the given adapter position.
    */
   private void scrollToPosition(int addReplyIndex) {
      binding.rvDynamicDetail.smoothScrollToPosition(addReplyIndex);
   }

   private void supportSensors() {
      if (mLocalModel == null) {
         return;
      }
   }

   private void commentSensors() {
      if (mLocalModel == null) {
         return;
      }
   }

   /**
    * Loads the short-video detail, converts it to the post shape, rebuilds mList and then requests
    * comment page currentPage.
    */
   private void getShortVideoDetails() {
      ShortVideoCMD.getVideoDetails(videoId, new BaseObserver<ShortVideoDetailsModel>() {
         @Override
         public void onNext2(ShortVideoDetailsModel shortVideoDetailsModel) {
            binding.rlRefresh.finishRefresh();
            binding.rlRefresh.finishLoadMore();
            // The indicators were already stopped above, so a null body just leaves the list as it
            // is.
            if (shortVideoDetailsModel == null) {
               return;
            }
            shortVideoModel = shortVideoDetailsModel;
            // The converted model always carries video info, so the video row is always added
            // below and index 1 is valid.
            mLocalModel = changeDetailsModel(shortVideoDetailsModel);
            // Clears old rows on a fresh load, as the post path does.
            if (currentPage == 1 && mList != null && mList.size() > 0) {
               //清空本地缓存
               mList.clear();
            }
            SocialDynamicDetailModel detailModel = null;
            if (mLocalModel.getVideoInfo() != null) {
               detailModel = new SocialDynamicDetailModel();
               detailModel.setVideoInfo(mLocalModel.getVideoInfo());
               detailModel.setItemType(0);
               mList.add(0, detailModel);
            }
            mLocalModel.setItemType(2);
            // The content row always sits at index 1 here, after the video row.
            mList.add(1, mLocalModel);
            currentContentIndex = 1;
            // Only entries from the short-video list record a read.
            if (fromType == 2) {
               //从短视频列表页进入时记录阅读
               readVideo();
            }
            //评论数条目
            addCommentNumModel(currentContentIndex + 1, mLocalModel);
            //详细信息请求成功之后  请求评论
            binding.rlRefresh.finishRefresh();
            binding.rlRefresh.finishLoadMore();
            // Comments are requested only after the header rows exist, because they are appended
            // after them.
            getShortVideoCommentList(currentPage);
            // The browse sensor fires once, after mLocalModel has been set, which sensorDetails
            // requires.
            if (isVideoFirstLoad) {
               isVideoFirstLoad = false;
               //浏览详情
               sensorDetails();
            }
         }

         @Override
         public void onError2(Throwable e) {
            binding.rlRefresh.finishRefresh();
            binding.rlRefresh.finishLoadMore();
            UIUtils.toastMessage(e.getMessage());
            // Only this one error code closes the screen. Other errors just show their message.
            if (e instanceof ApiException && ((ApiException) e).getCode() == 250009) {
               ActivityUtils.pop();
            }
         }
      });
   }

   /**
    * Short-video counterpart of getDynamicCommentList, paged by videoId and page. It handles empty
    * pages, page 1 cleanup and the first load in the same way.
    */
   private void getShortVideoCommentList(final int page) {
      ShortVideoCMD.getVideoCommentList(videoId, page, new BaseObserver<List<SocialDynamicCommentModel>>() {
         @Override
         public void onNext2(List<SocialDynamicCommentModel> socialDynamicCommentModels) {
            binding.rlRefresh.finishRefresh();
            binding.rlRefresh.finishLoadMore();
            // An empty page after page 1 rolls currentPage back, so the next load-more repeats the
            // same page.
            if ((socialDynamicCommentModels == null || socialDynamicCommentModels.size() <= 0) && currentPage > 1) {
               currentPage = currentPage - 1;
               return;
            }
            //当前为第一页数据 清空
            if (currentPage == 1 && mList != null && mList.size() > 0) {
               // Walks backwards and removes entries of item type 4, so the removals do not shift
               // the unchecked indexes.
               for (int index = mList.size() - 1; index >= 0; index--) {
                  if (mList.get(index).getItemType() == 4) {
                     mList.remove(index);
                  }
               }
            }
            if (socialDynamicCommentModels != null && socialDynamicCommentModels.size() > 0) {
               mList.addAll(socialDynamicCommentModels);
            }
            adapter.notifyDataSetChanged();
            // The first load reads the last visible position after 400 ms and applies the showType
            // 4 scroll.
            if (isFirstLoad) {
               isFirstLoad = false;
               binding.rvDynamicDetail.postDelayed(new Runnable() {
                  @Override
                  public void run() {
                     LinearLayoutManager layoutManager = (LinearLayoutManager) binding.rvDynamicDetail.getLayoutManager();
                     lastCompletelyVisibleIndex = layoutManager.findLastVisibleItemPosition();
                  }
               }, 400);
               // Scrolls to the count row, which is at index 2 in short-video mode.
               if (showType == 4) {
                  scrollToPosition(currentContentIndex + 1);
               }
            }
         }

         @Override
         public void onError2(Throwable e) {
            UIUtils.toastMessage(e.getMessage());
            // Undoes the increment made by load-more, so the page can be retried.
            currentPage = currentPage - 1;
            adapter.notifyDataSetChanged();
            binding.rlRefresh.finishRefresh();
            binding.rlRefresh.finishLoadMore();
         }
      });
   }

   /**
    * Likes the short video and updates the row locally, the same way the post like path does.
    */
   private void shortVideoPraise(final SocialDynamicDetailModel socialDynamicDetailModel) {
      ShortVideoCMD.shortVideoPraise(videoId, new BaseObserver<ComModel>() {
         @Override
         public void onNext2(ComModel comModel) {
            // Marks the row as liked, puts the current user first among the likers and adds 1 to
            // the count, with no reload.
            socialDynamicDetailModel.setPraiseState(1);
            int positionAdapter = adapter.getPosition(socialDynamicDetailModel);
            List<HomePageItemAtNbRdModel.HomePageBrowseList> likerList = socialDynamicDetailModel.getLikerList();
            HomePageItemAtNbRdModel.HomePageBrowseList browseList = new HomePageItemAtNbRdModel.HomePageBrowseList();
            browseList.setAvatar(BaseConfig.getUserAvatar());
            browseList.setUserId(String.valueOf(BaseConfig.getUserId()));
            likerList.add(0, browseList);
            socialDynamicDetailModel.setLikerList(likerList);
            // The count changes only after the server confirms the like.
            socialDynamicDetailModel.setPraiseNum(socialDynamicDetailModel.getPraiseNum() + 1);
            adapter.notifyItemChanged(positionAdapter, socialDynamicDetailModel);
            ShortVideoSensorModel shortVideoSensorModel = new ShortVideoSensorModel();
            shortVideoSensorModel.setCreatorID(socialDynamicDetailModel.getUserId() + "");
            shortVideoSensorModel.setCreatorName(socialDynamicDetailModel.getUserNickName());
            shortVideoSensorModel.setSource("短视频详情页");
            ShortVideoSensorsManager.likeShortVideos(shortVideoSensorModel);
         }

         @Override
         public void onError2(Throwable e) {
            UIUtils.toastMessage(e.getMessage());
         }
      });
   }

   private void shortVideoComment() {
      // Sends replyCommentId as the target only while a reply is active, and 0 otherwise.
      ShortVideoCMD.sendVideoComment(videoId, isReplyComment ? replyCommentId : 0, binding.editComment.getText().toString(), new BaseObserver<SocialDynamicCommentModel>() {
         @Override
         public void onNext2(SocialDynamicCommentModel model) {
            //添加评论
            UIUtils.toastMessage("评论成功");
            // A null result still showed the success toast, but it leaves the progress indicator
            // and the input as they are.
            if (model == null) {
               return;
            }
            if (!TextUtils.isEmpty(model.getCommentedNickName())) {
               //回复楼中楼
               model.setCommentedNickName(model.getCommentedNickName());
            }
            //用当前登录用户的信息填充评论
            if (BaseConfig.getUserId() != 0)
               model.setUserId(BaseConfig.getUserId());
            // The current user's avatar and name replace the returned ones only when they are
            // non-empty.
            if (!TextUtils.isEmpty(BaseConfig.getUserAvatar()))
               model.setUserIcon(BaseConfig.getUserAvatar());
            if (!TextUtils.isEmpty(BaseConfig.getUserName()))
               model.setUserNickName(BaseConfig.getUserName());
            //用commentId作为评论id
            model.setId(model.getCommentId());

            // Without a loaded detail, the comment is not inserted and only the input is reset.
            if (mLocalModel == null) {
               sendCommentSuccessSetEditText();
               return;
            }
            //短视频评论埋点
            ShortVideoSensorModel shortVideoSensorModel = new ShortVideoSensorModel();
            shortVideoSensorModel.setCreatorID(mLocalModel.getUserId() + "");
            shortVideoSensorModel.setCreatorName(mLocalModel.getUserNickName());
            ShortVideoSensorsManager.commentShortVideos(shortVideoSensorModel);

            //插入到评论数条目之后
            mList.add(currentContentIndex + 2, model);
            // Inserted at currentContentIndex + 2, which is 3 in this mode, right under the count
            // row.
            adapter.notifyItemInserted(currentContentIndex + 2);
            // The count row at currentContentIndex + 1 goes up by 1 and is rebound, matching the
            // post path.
            int addReplyIndex = 0;
            if (currentContentIndex != -1) {
               addReplyIndex = currentContentIndex + 1;
               SocialDynamicDetailModel detailModel = (SocialDynamicDetailModel) mList.get(addReplyIndex);
               detailModel.setCommentNum(detailModel.getCommentNum() + 1);
               mList.remove(addReplyIndex);
               mList.add(addReplyIndex, detailModel);
               adapter.notifyItemChanged(addReplyIndex, detailModel);
            }
            // Dismisses the progress indicator shown by sendComment and closes the keyboard.
            sendCommentSuccessSetEditText();
            // Brings the count row into view when it is beyond the last visible position.
            sendCommentSuccessAfterRvScroll(addReplyIndex);
         }

         @Override
         public void onError2(Throwable e) {
            ProgressHUD.dismissIMHUD();
            UIUtils.toastMessage(e.getMessage());
         }
      });
   }

   /**
    * Maps the short-video detail onto the post model, so that the adapter and the shared code
    * handle both modes alike.
    */
   private SocialDynamicDetailModel changeDetailsModel(ShortVideoDetailsModel model) {
      SocialDynamicDetailModel socialDynamicDetailModel = new SocialDynamicDetailModel();
      //videoId 强转为 int
      socialDynamicDetailModel.setId((int) model.getVideoId());
      // Author, like state, follow state, content and time are copied one to one.
      socialDynamicDetailModel.setUserId(model.getUserId());
      socialDynamicDetailModel.setUserNickName(model.getNick());
      socialDynamicDetailModel.setUserIcon(model.getAvatar());
      socialDynamicDetailModel.setPraiseState(model.getIsPraise());
      socialDynamicDetailModel.setFocusStatus(model.getIsFocus());
      socialDynamicDetailModel.setContent(model.getContent());
      socialDynamicDetailModel.setCreateTime(model.getCreateTime());
      // A fresh video info object is always attached, so later code that reads getVideoInfo in
      // short-video mode finds it set.
      socialDynamicDetailModel.setVideoInfo(new SocialDynamicDetailModel.VideoInfoBean());
      socialDynamicDetailModel.getVideoInfo().setUrl(model.getVideoUrl());
      socialDynamicDetailModel.getVideoInfo().setCoverUrl(model.getCoverUrl());
      socialDynamicDetailModel.getVideoInfo().setWidth(model.getWidth());
      socialDynamicDetailModel.getVideoInfo().setHeight(model.getHeight());
      socialDynamicDetailModel.setPraiseNum(model.getPraiseNum());
      socialDynamicDetailModel.setCommentNum(model.getCommentNum());
      // Subtype 2 marks the model as a video post.
      socialDynamicDetailModel.setSubType(2);
      // The cast keeps only the low 32 bits, so a theme id above 2147483647 comes out changed. The
      // id cast above behaves the same way.
      socialDynamicDetailModel.setThemeId((int) model.getThemeId());
      socialDynamicDetailModel.setTheme(model.getThemeName());
      // Every liker is converted into a browse entry marked as clickable.
      List<HomePageItemAtNbRdModel.HomePageBrowseList> tempList = new ArrayList<>();
      if (model.getPraiseList().size() != 0) {
         for (ShortVideoDetailsModel.PraisePeopleModel p : model.getPraiseList()) {
            HomePageItemAtNbRdModel.HomePageBrowseList browseList = new HomePageItemAtNbRdModel.HomePageBrowseList();
            browseList.setAvatar(p.getAvatar());
            browseList.setUserId(p.getUserId() + "");
            browseList.setClick(true);
            tempList.add(browseList);
         }

      }
      // An empty list is set when no one has liked the video, so later code can prepend to it.
      socialDynamicDetailModel.setLikerList(tempList);
      return socialDynamicDetailModel;
   }

   /**
    * Builds the share sheet. Its callback fills a ShareModel from the model for the current mode
    * and then shares, deletes or reports.
    */
   private void showBottomShareDialog() {
      BottomShareDialog dialog = BottomShareDialog.newInstance(new ReplyCommand<>(new Consumer<BottomShareDialog.BottomShareEnum>() {
         @Override
         public void accept(@io.reactivex.annotations.NonNull BottomShareDialog.BottomShareEnum bottomShareEnum) {
            // Every field is taken from shortVideoModel in short-video mode and from mLocalModel
            // otherwise.
            ShareModel shareModel = new ShareModel();
            //分享链接
            shareModel.setUrl(videoId != 0 ? shortVideoModel.getShareUrl() : mLocalModel.getShareUrl());
            //分享标题
            shareModel.setTitle((videoId != 0 ? shortVideoModel.getNick() : mLocalModel.getUserNickName()) + (videoId != 0 ? shortVideoModel.getShareTitle() : mLocalModel.getShareTitle()));
            //分享内容
            shareModel.setDescription(videoId != 0 ? shortVideoModel.getShareContent() : mLocalModel.getShareContent());
            //分享图片地址
            shareModel.setImageUrl(videoId != 0 ? shortVideoModel.getCoverUrl() : (mLocalModel.getVideoInfo() != null ? mLocalModel.getVideoInfo().getCoverUrl() : null));
            // The share cases also send a share sensor event tagged with the chosen channel.
            switch (bottomShareEnum) {
               case WEIXIN_FRIEND:
                  //微信好友
                  UMShareHelper.newInstance(activity).doShare(SHARE_MEDIA.WEIXIN, shareModel);
                  shareSensor(mLocalModel, "微信");
                  break;
               case WEIXIN_CIRCLE:
                  //微信朋友圈
                  UMShareHelper.newInstance(activity).doShare(SHARE_MEDIA.WEIXIN_CIRCLE, shareModel);
                  shareSensor(mLocalModel, "朋友圈");
                  break;
               case QQ:
                  UMShareHelper.newInstance(activity).doShare(SHARE_MEDIA.QQ, shareModel);
                  shareSensor(mLocalModel, "QQ");
                  break;
               case SINA:
                  //微博
                  UMShareHelper.newInstance(activity).doShare(SHARE_MEDIA.SINA, shareModel);
                  shareSensor(mLocalModel, "微博");
                  break;
               case QZONE:
                  UMShareHelper.newInstance(activity).doShare(SHARE_MEDIA.QZONE, shareModel);
                  shareSensor(mLocalModel, "QQ空间");
                  break;
               case DELETE:
                  // In short-video mode, the type and id passed on are ignored, because the
                  // confirm path deletes by videoId.
                  if (videoId != 0) {
                     String title =
                         activity.getResources()
                             .getString(R.string.shortvideo_delete_title);
                     deleteDialogConfirm(0, "0", title);
                  } else {
                     //动态删除
                     int type = 0;
                     // For a post, the confirm text is formatted from a common template, and the
                     // post id is what gets deleted.
                     String content = String.format(activity.getResources().getString(R.string.social_dialog_delete_common_content), "动态");
                     deleteDialogConfirm(type, String.valueOf(mLocalModel.getId()), content);
                  }
                  break;
               case REPORT:
                  // Opens the report route, with target type, id and card type chosen by mode.
                  IntentRoute.getIntentRoute()
                      .withType(23)
                      .withExtra(videoId != 0 ? String.valueOf(101) : String.valueOf(4))
                      .withExtra2(videoId != 0 ? String.valueOf(videoId) : String.valueOf(mLocalModel.getId()))
                      .withExtra3(videoId != 0 ? String.valueOf(0) : String.valueOf(4))
                      .navigation();
                  break;
               default:
                  break;

            }
         }
      }));
      // The sheet is shown first, and its item flags are set afterwards.
      dialog.show(activity.getSupportFragmentManager(), "BottomShareDialog");
      long userIdTemp = 0;
      // Owner check: the author id for the current mode is compared with the logged-in user.
      userIdTemp = videoId != 0 ? shortVideoModel.getUserId() : mLocalModel.getUserId();
      // The owner gets the item pattern with the fifth flag set and the tool row. Other users get
      // the pattern with the third flag set.
      if (userIdTemp == BaseConfig.getUserId()) {
         //自己
         dialog.setBottomItemVisiable(false, false, false, false, true);
         dialog.setIsVisiblePaoPao(false);
         dialog.setToolVisible(true);
      } else {
         dialog.setBottomItemVisiable(false, false, true, false, false);
      }
      // Sharing channels are enabled for both owners and other users.
      dialog.setShareVisiable(true);
   }

   /**
    * 删除短视频
    */
   private void deleteShortVideo() {
      // Deletes the short video. When that succeeds, it posts a delete event with the video id and
      // closes the screen.
      ShortVideoCMD.shortVideoDelete(videoId, new BaseObserver<ComModel>() {
         @Override
         public void onNext2(ComModel comModel) {
            //通知短视频已删除，关闭页面
            ShortVideoOperateEvent operateEvent = new ShortVideoOperateEvent();
            // Type 0 on the operate event marks a delete for its listeners.
            operateEvent.setType(0);
            operateEvent.setVideoId(shortVideoModel.getVideoId());
            EventBus.getDefault().post(operateEvent);
            UIUtils.toastMessage("删除成功！");
            ActivityUtils.pop(activity);
         }

         @Override
         public void onError2(Throwable e) {
            UIUtils.toastMessage(e.getMessage());
         }
      });
   }

   /**
    * 退出页面时，播放器逻辑处理
    */
   public void releaseVideo() {

      // Hands the playback state back to the caller with result code 1007. The state counts as
      // playing whenever the player is in any state other than Paused.
      Intent intent = new Intent();
      boolean isPlaying = VideoPlayerManager.get().getPlayerState() != IAliyunVodPlayer.PlayerState.Paused;
      intent.putExtra("extra_videoplay_state", isPlaying);
      activity.setResult(1007, intent);
      // The player view is unbound before the null check, so leaving always detaches it.
      VideoPlayerManager.get().unBindVideoPlayerView();
      // Without both models, nothing is saved and the player is not released.
      if (mLocalModel == null || shortVideoModel == null) {
         return;
      }

      // Source 0 saves progress 0 for the URL and releases the shared player.
      if (fromType == 0) {
         PlayerProcessManager.getInstance().savePlayerProcess(videoId == 0 ? mLocalModel.getVideoInfo().getUrl() : shortVideoModel.getVideoUrl(), 0);
         VideoPlayerManager.get().release();
      } else {
         // Source 3 tells the theme screen that the user is returning from here.
         if (fromType == 3) {
            Back2ThemeEvent event = new Back2ThemeEvent();
            event.setFromType(102);
            EventBus.getDefault().post(event);
         }
         // Other sources keep the stored progress: it is read and saved again unchanged for the
         // same URL.
         int currentPlayProcess = PlayerProcessManager.getInstance().getPlayerProcess(videoId == 0 ? mLocalModel.getVideoInfo().getUrl() : shortVideoModel.getVideoUrl());
         PlayerProcessManager.getInstance().savePlayerProcess(videoId == 0 ? mLocalModel.getVideoInfo().getUrl() : shortVideoModel.getVideoUrl(), currentPlayProcess);
         isVideoStop = true;
         // Sources 1 and 2 leave isVideoStop false, so a later onStop does not stop the player
         // view.
         if (fromType == 1 || fromType == 2) {
            isVideoStop = false;
         }
      }
   }

   /**
    * Handles results from screens opened here. Code 1006 rebinds the player view and may pause it,
    * and code 1007 replays a returned URL.
    */
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      // A result with no data is ignored entirely.
      if (data == null) {
         return;
      }
      // The player view is looked up at adapter position 0, where the video row sits when one
      // exists.
      View view = adapter.getViewByPosition(0, R.id.mp_videoplay);
      if (resultCode == 1006) {
         if (view != null) {
            VideoPlayerManager.get().reBindVideoPlayerView((MpVideoPlayerView) view);
            // A missing state extra counts as playing. When the extra is false, playback is paused
            // after the rebind.
            if (data.getBooleanExtra("extra_videoplay_state", true)) {
               if (videoId == 0) {
                  mLocalModel.getVideoInfo().getUrl();
               } else {
                  shortVideoModel.getVideoUrl();
               }
            } else {
               //暂停播放
               VideoPlayerManager.get().pause();
            }
         }
      } else if (resultCode == 1007) {
         //返回详情页重新播放视频并attach到view
         String url = data.getStringExtra("extra_video_url");
         // An empty URL skips the replay.
         if (TextUtils.isEmpty(url)) {
            return;
         }
         if (view != null) {
            // Prepares, turns on autoplay and binds the view before startPlay, so that playback
            // starts on this screen's view.
            VideoPlayerManager.get().prepare();
            VideoPlayerManager.get().setAutoPlay(true);
            VideoPlayerManager.get().bindVideoPlayerView((MpVideoPlayerView) view);
            VideoPlayerManager.get().startPlay(url);
         }
      }

   }

   /**
    * 短视频阅读埋点：记录视频Id并上报
    */
   private void readVideo() {
      // Adds this video id to the read manager and then uploads the reads right away.
      ShortVideoReadManager.addVideoId(videoId);
      ShortVideoReadManager.uploadReads();
   }

   public int getFromType() {
      return fromType;
   }

   public void setFromType(int fromType) {
      this.fromType = fromType;
   }

   /**
    * On every resume, either restarts and rebinds playback or resumes the existing view, depending
    * on isVideoStop, and then logs entry to the detail screen.
    */
   public void onResume() {
      //attach视频，播放
      View view = adapter.getViewByPosition(0, R.id.mp_videoplay);
      // When true, playback starts from mLocalModel's video URL only if the player is idle, and
      // the view is then rebound.
      if (isVideoStop) {
         if (view != null) {
            VideoPlayerManager.get().prepare();
            VideoPlayerManager.get().setAutoPlay(true);
            if (!VideoPlayerManager.get().isPlayerPlaying()) {
               VideoPlayerManager.get().startPlay(mLocalModel.getVideoInfo().getUrl());
            }
            VideoPlayerManager.get().reBindVideoPlayerView((MpVideoPlayerView) view);
         }
      } else {
         // When false, the kept player view is resumed with false passed, without preparing again.
         if (view != null) {
            ((MpVideoPlayerView) view).onResume(false);
         }
      }
      // togglePlayView(false) is called on every resume that finds a video row.
      if (view != null) {
         ((MpVideoPlayerView) view).togglePlayView(false);
      }
      // Reset to true so that the next stop and resume follow the default path, unless
      // releaseVideo clears it again.
      isVideoStop = true;
      //进入短视频详情页 埋点
      ShortVideoSensorsManager.enterShortVideosIndexDetails();
   }

   /**
    * Logs leaving the detail screen, but only for sources 1 and 2 and only once the detail has
    * loaded.
    */
   public void onPause() {
      if (TextUtils.isEmpty(getSensorType(fromType))) {
         return;
      }
      if (mLocalModel != null) {
         ShortVideoSensorModel shortVideoSensorModel = new ShortVideoSensorModel();
         shortVideoSensorModel.setCreatorID(mLocalModel.getUserId() + "");
         shortVideoSensorModel.setCreatorName(mLocalModel.getUserNickName());
         shortVideoSensorModel.setSource(getSensorType(fromType));
         ShortVideoSensorsManager.leaveShortVideosIndexDetails(shortVideoSensorModel);
      }

   }

   /**
    * Stops the player view only when isVideoStop is true, so sources 1 and 2 keep playing after
    * releaseVideo.
    */
   public void onStop() {
      View view = adapter.getViewByPosition(0, R.id.mp_videoplay);
      if (view != null && isVideoStop) {
         ((MpVideoPlayerView) view).onStop();
      }
   }

   /**
    * Returns isVideoStop.
    */
   public boolean isHasIntent() {
      return isVideoStop;
   }

   /**
    * Sets isVideoStop. onAvatarClick sets it to true so that onResume restarts playback.
    */
   public void setHasIntent(boolean hasIntent) {
      this.isVideoStop = hasIntent;
   }

   public ShortVideoModel getVideoModel() {
      return videoModel;
   }

   /**
    * Sends a share sensor event with the author and the channel label, and skips it when the model
    * has not loaded.
    */
   private void shareSensor(SocialDynamicDetailModel model, String shareType) {
      if (model != null) {
         ShortVideoSensorModel shortVideoSensorModel = new ShortVideoSensorModel();
         shortVideoSensorModel.setCreatorID(String.valueOf(model.getUserId()));
         shortVideoSensorModel.setCreatorName(model.getUserNickName());
         shortVideoSensorModel.setShareType(shareType);
         ShortVideoSensorsManager.shareShortVideos(shortVideoSensorModel);
      }

   }

   public void setVideoModel(ShortVideoModel videoModel) {
      this.videoModel = videoModel;
   }

   /**
    * Sends the browse-detail sensor event, only for sources 1 and 2 and only with a loaded detail.
    */
   private void sensorDetails() {
      if (TextUtils.isEmpty(getSensorType(fromType))) {
         return;
      }
      if (mLocalModel == null) {
         return;
      }
      ShortVideoSensorModel sensorModel = new ShortVideoSensorModel();
      sensorModel.setCreatorID(mLocalModel.getUserId() + "");
      sensorModel.setCreatorName(mLocalModel.getUserNickName());
      sensorModel.setSource(getSensorType(fromType));
      ShortVideoSensorsManager.browseShortVideosDetails(sensorModel);
   }

   /**
    * Maps the entry source to a sensor label. Only 1 and 2 have labels, and the callers skip their
    * sensor calls for every other source.
    */
   private String getSensorType(int fromType) {
      String source = "";
      switch (fromType) {
         case 1:
            source = "短视频首页";
            break;
         case 2:
            source = "短视频列表页";
            break;
         // Any other source keeps the empty label, which callers check with TextUtils.isEmpty.
         default:
            break;
      }
      return source;
   }
}
