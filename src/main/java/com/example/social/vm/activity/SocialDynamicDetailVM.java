/*
 * Drives a screen that shows one post with its comments. The constructor reads launch options from
 * the intent, wires the list, keyboard, emoji panel, input box and pull-to-refresh, then loads the
 * post. Loading the post chains into loading page one of its comments. Everything shares one flat
 * list `mList`, laid out as an optional picture or video header, the post body at
 * `currentContentIndex`, a comment-count bar just after it, then comments. Likes, new comments,
 * comment deletions and post deletion are announced as `PraiseEvent`s on the default EventBus,
 * with types 1, 2, 5 and 3.
 */
package com.example.social.vm.activity;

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
import cn.welbenix.base.model.ComModel;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.utils.EditUtils;
import cn.welbenix.base.utils.ToastUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.base.widget.ProgressHUD;
import cn.welbenix.base.widget.dialog.ConfirmDialog;
import cn.welbenix.base.widget.dialog.MultifunctionalBottomDialog;
import cn.welbenix.base.widget.dialog.OrderCancelDialog;
import cn.welbenix.base.widget.facelib.ui.FaceRelativeLayout;
import cn.welbenix.base.widget.refresh.api.RefreshLayout;
import cn.welbenix.base.widget.refresh.footer.ClassicsFooter;
import cn.welbenix.base.widget.refresh.header.ClassicsHeader;
import cn.welbenix.base.widget.refresh.listener.OnRefreshLoadMoreListener;

import com.alibaba.fastjson.JSONObject;
import com.example.social.R;
import com.example.social.api.HomePageApi;
import com.example.social.controller.adapter.SocialDynamicDetailAdapter;
import com.example.social.controller.view.activity.SocialDynamicDetailActivity;
import com.example.social.dao.HomePageCMD;
import com.example.social.databinding.SocialActivityDynamicDetailBinding;
import com.example.social.event.PraiseEvent;
import com.example.social.helper.KeyboardChangeHelper;
import com.example.social.helper.ScrollLinearLayoutManager;
import com.example.social.model.BaseDynamicDetailModel;
import com.example.social.model.HomePageItemAtNbRdModel;
import com.example.social.model.SocialDynamicCommentModel;
import com.example.social.model.SocialDynamicDetailModel;
import com.example.social.model.TopicDetailsCommentModel;
import com.example.social.model.TopicSupportModel;
import com.example.social.sensors.SocialSensorsManager;
import com.example.social.util.KeyboardUtil;
import com.example.social.widget.dialog.HomePageMultifunctionalBottomDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Both adapter-visible state and the reply and keyboard state live here, so every callback reads
 * and writes the same fields on the main thread.
 */
public class SocialDynamicDetailVM extends BaseVM {

    /**
     * True while the keyboard or the emoji panel is open; it also decides whether touching the
     * list closes input and whether closing input resets the reply state.
     */
    public ObservableField<Boolean> isSendButtonVisible = new ObservableField<>(false);
    private SocialDynamicDetailActivity activity;
    private SocialActivityDynamicDetailBinding binding;
    //动态id
    private String dynamicId;
    /**
     * Position of the post body in `mList`, or -1 before the post loads; the count bar is at +1
     * and the newest comment is inserted at +2.
     */
    private int currentContentIndex;
    /**
     * Not -1 only between choosing "reply" on someone's comment and the next keyboard show, which
     * then scrolls by a measured offset instead of to the post body.
     */
    private int currentCommentIndex;
    //点击评论-回复
    private boolean isReplyComment = false;
    //被回复的评论id
    private long replyCommentId = 0l;
    /**
     * Backing list shared with the adapter; header, body, count bar and comments are all kept
     * here, and changes must be followed by a matching adapter notify.
     */
    private List<BaseDynamicDetailModel> mList = new ArrayList<>();
    private SocialDynamicDetailAdapter adapter;
    private HomePageCMD.HomePageTransmissionBean requestBean = new HomePageCMD.HomePageTransmissionBean();
    /**
     * Comment page last requested; set to 1 on load or refresh, raised before a load-more and
     * lowered again when that page is empty or fails.
     */
    private int currentPage;
    /**
     * Latest post detail from the server; null until the first load succeeds, which is why the
     * menu and the analytics calls check it.
     */
    private SocialDynamicDetailModel mLocalModel;
    /**
     * Launch option from the intent: 2 opens the keyboard, 3 turns on video autoplay, 4 scrolls to
     * the comments after the first load.
     */
    private int showType;
    /**
     * Cleared after the first comment page, so the last-visible capture and the showType 4 scroll
     * happen once per screen, not on every refresh.
     */
    private boolean isFirstLoad = true;
    /**
     * Last visible adapter position, captured when scrolling stops and once after the first load;
     * used to decide whether a new comment needs a scroll into view.
     */
    private int lastCompletelyVisibleIndex;
    //评论列表已显示区域距离底部高度
    private int currentCommentBottomDistance;
    private boolean isVideoAutoPlay;

    /**
     * Order matters: the intent extras must be read before initView, because initView hands
     * isVideoAutoPlay to the adapter and starts the first load.
     */
    public SocialDynamicDetailVM(SocialDynamicDetailActivity activity, SocialActivityDynamicDetailBinding binding, String dynamicId) {
        this.currentCommentIndex = -1;
        this.currentContentIndex = -1;
        this.activity = activity;
        this.binding = binding;
        this.dynamicId = dynamicId;
        getIntentExtra();
        initView();
    }

    public boolean isVideoAutoPlay() {
        return isVideoAutoPlay;
    }

    /**
     * Changes only this field; the adapter already got its value during initView.
     */
    public void setVideoAutoPlay(boolean videoAutoPlay) {
        isVideoAutoPlay = videoAutoPlay;
    }

    /**
     * Only a present "dynamic_details_show_type" extra changes behavior; without it showType stays
     * 0 and nothing extra happens.
     */
    private void getIntentExtra() {
        Intent intent = activity.getIntent();
        if (intent.getExtras() != null) {
            if (intent.getExtras().containsKey("dynamic_details_show_type")) {
                showType = intent.getExtras().getInt("dynamic_details_show_type", 0);
                if (showType == 2) {
                    // Delayed 300 ms so the input box is laid out and attached before the soft
                    // keyboard is requested for it.
                    binding.editComment.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            EditUtils.showSoftInput(activity,binding.editComment);
                        }
                    }, 300);
                } else if (showType == 3) {
                    isVideoAutoPlay = true;
                }
            }
        }
    }

    /**
     * Sets up views and listeners, then calls initData last, so every callback is in place before
     * the first response can arrive.
     */
    private void initView() {
        binding.flFace.setEditText(binding.editComment);
        binding.rvDynamicDetail.setLayoutManager(new ScrollLinearLayoutManager(activity));
        // The adapter keeps the same mList instance, so later edits to mList show up once the
        // adapter is notified.
        binding.rvDynamicDetail.setAdapter(adapter = new SocialDynamicDetailAdapter(mList));
        adapter.setVideoAutoPlay(isVideoAutoPlay);
        adapter.setComBaseActivity(activity);
        setAdapterListener();
        new KeyboardChangeHelper(activity).setKeyBoardListener(new KeyboardChangeHelper.KeyBoardListener() {
            @Override
            public void onKeyboardChange(boolean isShow, int keyboardHeight) {
                // Send row shows if either the keyboard is up or the emoji panel is not gone, so
                // switching from keyboard to emoji keeps the draft.
                isSendButtonVisible.set(isShow | !binding.flFace.isGoneFaceView);
                // With both keyboard and emoji panel closed the draft and any pending reply target
                // are dropped, so the next send is a plain comment.
                if (!isSendButtonVisible.get()) {
                    binding.editComment.setText("");
                    binding.editComment.setHint(activity.getResources().getString(R.string.social_send_comment_hint));
                    isReplyComment = false;
                    replyCommentId = 0;
                }
                if (isShow) {
                    //键盘弹出时滚动列表
                    if (currentCommentIndex == -1) {
                        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.rvDynamicDetail.getLayoutManager();
                        //rv首个可见项位置小于主内容项列表位置
                        if (layoutManager.findFirstVisibleItemPosition() < currentContentIndex) {
                            binding.rvDynamicDetail.smoothScrollToPosition(currentContentIndex);
                        }
                    } else {
                        // Lifts the replied comment above the keyboard: for example, keyboard 800
                        // px and gap 200 px scroll the list up by 600 px; the index is then reset
                        // so later shows take the post-body path.
                        binding.rvDynamicDetail.smoothScrollBy(0, keyboardHeight - currentCommentBottomDistance);
                        currentCommentIndex = -1;
                    }
                }
            }
        });
        //表情布局可见回调
        binding.flFace.setFaceVisibleListener(new FaceRelativeLayout.IFaceVisibleListener() {
            @Override
            public void isFaceVisible(boolean isVisible) {
                isSendButtonVisible.set(isVisible);
            }
        });
        binding.editComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty box uses bold (the hint) and typed text uses normal weight; the
                // selected state of the send label is what sendComment checks as "has text".
                binding.editComment.setTypeface(Typeface.defaultFromStyle(editable != null && editable.length() > 0 ? Typeface.NORMAL : Typeface.BOLD));
                binding.tvSend.setSelected(editable != null && editable.length() > 0);
            }
        });
        activity.setSupportActionBar(binding.toolbar);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // The first back tap only closes the keyboard; a second tap leaves the screen.
                if (KeyboardUtil.isKeyboardVisible(activity)) {
                    KeyboardUtil.hideKeyboard(activity);
                } else {
                    ActivityUtils.pop(activity);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        //布局触摸事件
        binding.rvDynamicDetail.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                //输入状态下触摸列表时收起表情布局和键盘
                if (isSendButtonVisible.get()) {
                    if (!binding.flFace.isGoneFaceView) {
                        binding.flFace.hideFaceView();
                    }
                    KeyboardUtil.closeKeyboardIfShown(activity);
                }
                // Returns false so the RecyclerView still gets the touch and scrolls normally.
                return false;
            }
        });
        //rv滚动事件回调
        binding.rvDynamicDetail.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Records the last visible position only when scrolling stops, so values mid-fling
                // are ignored.
                if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                    LinearLayoutManager linearLayoutManager =
                            (LinearLayoutManager) binding.rvDynamicDetail.getLayoutManager();
                    lastCompletelyVisibleIndex = linearLayoutManager.findLastVisibleItemPosition();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        initSmartLayout();
        initData();
    }

    /**
     * Routes adapter clicks: like, follow, avatar and comment tap, each calling the server or
     * opening another screen.
     */
    private void setAdapterListener() {
        adapter.setOnclickListener(new SocialDynamicDetailAdapter.OnclickListener() {
            @Override
            public void onLikeClick(View view, SocialDynamicDetailModel model) {
                // Likes the post shown here (dynamicId), whatever model was clicked; the local
                // update only happens after the server succeeds.
                HomePageCMD.discoverSupport("1", dynamicId, new BaseObserver<TopicSupportModel>() {
                    @Override
                    public void onNext2(TopicSupportModel response) {
                        supportSensors();
                        model.setPraiseState(1);
                        int index = adapter.getPosition(model);
                        List<HomePageItemAtNbRdModel.HomePageBrowseList> list = model.getLikerList();
                        HomePageItemAtNbRdModel.HomePageBrowseList likerModel = new HomePageItemAtNbRdModel.HomePageBrowseList();
                        likerModel.setAvatar(BaseConfig.getUserAvatar());
                        likerModel.setUserId(String.valueOf(BaseConfig.getUserId()));
                        // The current user is put first in the liker list and the count goes up by
                        // one, so the item shows the new like without reloading.
                        list.add(0, likerModel);
                        model.setLikerList(list);
                        model.setPraiseNum(model.getPraiseNum() + 1);
                        // Passing the model as payload allows a partial rebind of just that row.
                        adapter.notifyItemChanged(index, model);
                        PraiseEvent event = new PraiseEvent();
                        event.setDynamicId(dynamicId);
                        event.setType(1);
                        // Type 1 tells other screens that this post was liked.
                        EventBus.getDefault().post(event);
                    }

                    @Override
                    public void onError2(Throwable e) {
                        ToastUtils.showLong(e.getMessage(), activity);
                    }
                });
            }

            @Override
            public void onFocusClick(View view, SocialDynamicDetailModel model) {
                HomePageCMD.focus(model.getUserId() + "", new BaseObserver<ComModel>() {
                    @Override
                    public void onNext2(ComModel response) {
                        // Marks the author as followed and rebinds the whole list, since the
                        // follow state can appear on more than one row.
                        model.setFocusStatus(1);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError2(Throwable e) {
                        ToastUtils.showLong(e.getMessage(), activity);
                    }
                });
            }

            @Override
            public void onAvatarClick(View view, long userId) {
                // Opens the user page through route type 3 with the user id and "1" as extras.
                IntentRoute.getIntentRoute().withType(3).withExtra(String.valueOf(userId)).withExtra2("1").navigation();
            }

            @Override
            public void onCommentClick(View view, SocialDynamicCommentModel model, int position) {
                //自己的评论
                if (model.getUserId() == BaseConfig.getUserId()) {
                    // A comment with no replied-to id or no replied-to name counts as a top-level
                    // comment; this only picks the word shown in the confirm dialog.
                    showDeleteCommentMultifunctionalBottomDialog(model.getCommentedId() == 0 || TextUtils.isEmpty(model.getCommentedNickName()), model);
                } else {
                    showOtherCommentReport(model, position, view);
                }
            }
        });
    }

    /**
     * One-entry menu; choosing entry 0 (delete) goes on to the confirm dialog, and closing it does
     * nothing.
     */
    private void showDeleteCommentMultifunctionalBottomDialog(boolean isComment, SocialDynamicCommentModel model) {
        MultifunctionalBottomDialog dialog = new MultifunctionalBottomDialog();
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(activity.getResources().getString(R.string.delete));
        dialog.setTitleArray(arrayList);
        dialog.show(activity.getSupportFragmentManager(), "comment_delete");
        dialog.setCallBack(new MultifunctionalBottomDialog.CallBack() {
            @Override
            public void click(int position) {
                if (position == 0) {
                    deleteComment(isComment, model);
                }
            }
        });
    }

    /**
     * Menu type 2: position 1 reports the comment, position 2 starts a reply to it.
     */
    private void showOtherCommentReport(SocialDynamicCommentModel model, int index, View view) {
        HomePageMultifunctionalBottomDialog multifunctionalBottomDialog = new HomePageMultifunctionalBottomDialog();
        multifunctionalBottomDialog.setCurrentType(2);
        multifunctionalBottomDialog.setCallBack(new HomePageMultifunctionalBottomDialog.CallBack() {
            @Override
            public void callBack(int position) {
                if (position == 1) {
                    // Reports with target kind 3, the comment id and source index 2.
                    reportDynamicAndTopic(3, String.valueOf(model.getId()), 2);
                } else if (position == 2) {
                    binding.editComment.setHint("@" + model.getUserNickName());
                    // After 200 ms the keyboard is opened and the tapped row's gap to the list
                    // bottom is measured, arming the reply scroll in the keyboard callback.
                    binding.editComment.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            EditUtils.showSoftInput(activity, binding.editComment);
                            currentCommentBottomDistance = binding.rvDynamicDetail.getHeight() - view.getBottom();
                            currentCommentIndex = position;
                        }
                    }, 200);
                    // The reply flags are set right away, so a send made before the delayed
                    // runnable runs is still sent as a reply.
                    isReplyComment = true;
                    replyCommentId = model.getId();
                }
            }
        });
        multifunctionalBottomDialog.show(activity.getSupportFragmentManager(), "comment_report");
    }

    /**
     * Entry point for the first load and for pull-to-refresh; page is reset before the request, so
     * a refresh always starts from comment page 1.
     */
    private void initData() {
        requestBean.setDynamicId(dynamicId);
        currentPage = 1;
        getDynamicDetail();
    }

    /**
     * Requests the post, rebuilds the head of mList from it, then requests comments for the
     * current page; refresh indicators stop after the post loads and again after comments load.
     */
    private void getDynamicDetail() {
        HomePageCMD.getDynamicDetail(requestBean, new BaseObserver<SocialDynamicDetailModel>() {
            @Override
            public void onNext2(SocialDynamicDetailModel response) {
                if (response != null) {
                    mLocalModel = response;
                    //清空内容项
                    if (currentPage == 1 && mList != null && mList.size() > 0) {
                        mList.clear();
                    }
                    // Layout by sub type: a picture post with pictures gives [pictures 1, body 2,
                    // bar 3], so currentContentIndex is 1; text gives [body 2, bar 3] with index
                    // 0. For any other sub type no body is added and the index keeps its old
                    // value.
                    switch (response.getSubType()) {
                        case 0://纯文
                            response.setItemType(2);
                            mList.add(0, response);
                            currentContentIndex = 0;
                            break;
                        case 1://图片
                            if (response.getPictureList() != null && response.getPictureList().size() > 0) {
                                // The header is a separate model that carries only the pictures,
                                // so the body row and header row bind different views.
                                SocialDynamicDetailModel model = new SocialDynamicDetailModel();
                                model.setPictureList(response.getPictureList());
                                model.setItemType(1);
                                mList.add(0, model);
                                response.setItemType(2);
                                mList.add(1, response);
                                currentContentIndex = 1;
                            } else {
                                response.setItemType(2);
                                mList.add(0, response);
                                currentContentIndex = 0;
                            }
                            break;
                        case 2://视频
                            if (response.getVideoInfo() != null) {
                                // The video header likewise carries only the video info, with item
                                // type 0.
                                SocialDynamicDetailModel model = new SocialDynamicDetailModel();
                                model.setVideoInfo(response.getVideoInfo());
                                model.setItemType(0);
                                mList.add(0, model);
                            }
                            response.setItemType(2);
                            // The content item goes right after the video header, or first when
                            // there is no header; later offsets build on currentContentIndex.
                            currentContentIndex = response.getVideoInfo() != null ? 1 : 0;
                            mList.add(currentContentIndex, response);
                            break;
                    }
                    // The count bar always goes right after the body and takes its number from the
                    // post response.
                    addCommentNumModel(currentContentIndex + 1, response);
                    binding.rlRefresh.finishRefresh();
                    binding.rlRefresh.finishLoadMore();
                    getDynamicCommentList(currentPage);
                }
            }

            @Override
            public void onError2(Throwable e) {
                // On failure the list is redrawn, the error is shown and the screen is closed,
                // since the page cannot be shown without the post.
                adapter.notifyDataSetChanged();
                binding.rlRefresh.finishRefresh();
                binding.rlRefresh.finishLoadMore();
                UIUtils.toastMessage(e.getMessage());
                ActivityUtils.pop(activity);
            }
        });
    }

    /**
     * Builds the item type 3 comment-count row and places it at the given index.
     */
    private void addCommentNumModel(int index, SocialDynamicDetailModel response) {
        SocialDynamicDetailModel model = new SocialDynamicDetailModel();
        model.setItemType(3);
        model.setCommentNum(response.getCommentNum());
        mList.add(index, model);
    }

    /**
     * Loads one comment page and appends it after the existing items, so comments stay in the
     * order the pages arrive.
     */
    private void getDynamicCommentList(int page) {
        requestBean.setPage(page);
        HomePageCMD.getDynamicCommentList(requestBean, new BaseObserver<List<SocialDynamicCommentModel>>() {
            @Override
            public void onNext2(List<SocialDynamicCommentModel> response) {
                binding.rlRefresh.finishRefresh();
                binding.rlRefresh.finishLoadMore();
                // Proceeds when the page has data or is the first page; a later empty page lowers
                // currentPage, so the next pull asks for the same page again, e.g. page 3 empty
                // leaves currentPage at 2.
                if ((response != null && response.size() > 0) || currentPage <= 1) {
                    // On page 1, items of type 4 from an earlier load are removed before the fresh
                    // page is added.
                    if (currentPage == 1 && mList != null && mList.size() > 0) {
                        // Removing while counting down so no item is skipped after a removal.
                        for (int i = mList.size() - 1; i >= 0; i--) {
                            if (mList.get(i).getItemType() == 4) {
                                mList.remove(i);
                            }
                        }
                    }
                    if (response != null && response.size() > 0) {
                        mList.addAll(response);
                    }
                    adapter.notifyDataSetChanged();
                    // 400 ms lets the new rows lay out before the last visible position is read
                    // for the new-comment scroll check.
                    if (isFirstLoad) {
                        isFirstLoad = false;
                        //首次记录最后所显示的position
                        binding.rvDynamicDetail.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                LinearLayoutManager linearLayoutManager =
                                        (LinearLayoutManager) binding.rvDynamicDetail.getLayoutManager();
                                lastCompletelyVisibleIndex = linearLayoutManager.findLastVisibleItemPosition();
                            }
                        }, 400);
                        // showType 4 scrolls to the count bar, so the screen opens at the start of
                        // the comments.
                        if (showType == 4) {
                            scrollToPosition(currentContentIndex + 1);
                        }
                    }
                } else {
                    currentPage = currentPage - 1;
                }
            }

            @Override
            public void onError2(Throwable e) {
                // A failed page is un-counted, so a retry of load-more asks for the same page.
                currentPage = currentPage - 1;
                adapter.notifyDataSetChanged();
                binding.rlRefresh.finishRefresh();
                binding.rlRefresh.finishLoadMore();
            }
        });
    }

    private void initSmartLayout() {
        binding.rlRefresh.setRefreshHeader(new ClassicsHeader(activity));
        binding.rlRefresh.setRefreshFooter(new ClassicsFooter(activity));
        // With auto load-more off, the next page loads only when the user pulls the footer.
        binding.rlRefresh.setEnableAutoLoadMore(false);
        binding.rlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //上拉加载更多
                getDynamicCommentList(++currentPage);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initData();
            }
        });
    }

    /**
     * Post menu: for your own post the menu type is 1 (delete), otherwise 0 (report); it does
     * nothing until the post has loaded.
     */
    public void showBottomDialog() {
        if (mLocalModel == null) {
            return;
        }
        HomePageMultifunctionalBottomDialog dialog = new HomePageMultifunctionalBottomDialog();
        //0举报 1删除
        if (mLocalModel.getUserId() == BaseConfig.getUserId()) {
            dialog.setCurrentType(1);
        } else {
            dialog.setCurrentType(0);
        }
        dialog.show(activity.getSupportFragmentManager(), "dynamic_bottom_dialog");
        dialog.setCallBack(new HomePageMultifunctionalBottomDialog.CallBack() {
            @Override
            public void callBack(int position) {
                // Only position 1 acts; the dialog's type picks between reporting (kind 4, index
                // 4) and the delete confirmation.
                if (position == 1) {
                    if (dialog.getCurrentType() == 0) {
                        reportDynamicAndTopic(4, String.valueOf(mLocalModel.getId()), 4);
                    } else {
                        deleteDialogConfirm(0, String.valueOf(mLocalModel.getId()));
                    }
                }
            }
        });
    }

    /**
     * Opens the report screen through route type 23; the kind, target id and source index are
     * passed as strings.
     */
    protected void reportDynamicAndTopic(int type, String id, int index) {
        IntentRoute.getIntentRoute()
                .withType(23)
                .withExtra(String.valueOf(type))
                .withExtra2(id)
                .withExtra3(String.valueOf(index))
                .navigation();
    }

    /**
     * Shows a confirm dialog built from the delete template with "动态" filled in; delete runs only
     * if the user confirms.
     */
    private void deleteDialogConfirm(int type, String id) {
        ConfirmDialog.newInstance(String.format(activity.getResources().
                getString(R.string.social_dialog_delete_common_content), "动态"))
                .confirm(new ReplyCommand(new Action() {
                    @Override
                    public void run() {
                        delete(type, id);
                    }
                }))
                .showAllowingStateLoss(activity.getSupportFragmentManager(), "delete_confirm_dialog");
    }

    /**
     * On success, posts a type 3 event so lists elsewhere can drop the post, then closes this
     * screen, which now shows a deleted post.
     */
    private void delete(int type, String id) {
        HomePageCMD.deleteDynamicAndTopic(id, new BaseObserver<ComModel>() {
            @Override
            public void onNext2(ComModel response) {
                PraiseEvent event = new PraiseEvent();
                event.setDynamicId(dynamicId);
                event.setType(3);
                EventBus.getDefault().post(event);
                ActivityUtils.pop(activity);
            }

            @Override
            public void onError2(Throwable e) {
                UIUtils.toastMessage(e.getMessage());
            }
        });
    }

    private void deleteComment(boolean isComment, SocialDynamicCommentModel itemModel) {
        // Dialog text uses "评论" for a top-level comment and "回复" for a reply, filled into the
        // delete template.
        String contentRep = String.format(activity.getResources().getString(R.string.discover_dialog_delete_common_content), isComment ? "评论" : "回复");
        OrderCancelDialog orderCancelDialog = new OrderCancelDialog();
        orderCancelDialog.setStrContent(contentRep);
        orderCancelDialog.setStrComfirm(activity.getResources().getString(R.string.social_comfirm));
        orderCancelDialog.setStrCancel(activity.getResources().getString(R.string.social_cancel));
        orderCancelDialog.setOnDialogClick(new OrderCancelDialog.OnDialogClick() {
            @Override
            public void onClick(OrderCancelDialog dialog, int which) {
                orderCancelDialog.dismiss();
                //1确认 0取消
                if (which == 1) {
                    HomePageCMD.deleteComment(itemModel.getId(), new BaseObserver<ComModel>() {
                        @Override
                        public void onNext2(ComModel response) {
                            // The position is read before removal, since the model cannot be found
                            // once it is gone, and notifyItemRemoved needs the old position.
                            int position = adapter.getPosition(itemModel);
                            mList.remove(itemModel);
                            // The count bar sits at currentContentIndex + 1 by the list layout;
                            // its number is lowered locally rather than reloaded.
                            SocialDynamicDetailModel detailModel = (SocialDynamicDetailModel) mList.get(currentContentIndex + 1);
                            detailModel.setCommentNum(detailModel.getCommentNum() - 1);
                            //局部刷新评论条
                            adapter.notifyItemRemoved(position);
                            adapter.notifyItemChanged(currentContentIndex + 1, detailModel);
                            //刷新主页响应的model
                            deleteCommentPageModelRefreshEven(itemModel);
                        }

                        @Override
                        public void onError2(Throwable e) {
                            UIUtils.toastMessage(e.getMessage());
                        }
                    });
                }
            }
        });
        orderCancelDialog.show(activity.getSupportFragmentManager(), "card_self_click_delete_dialog");
    }

    /**
     * Sends the draft as a new comment, or as a reply when a reply target is armed; fast double
     * taps and whitespace-only text are dropped.
     */
    public void sendComment() {
        if(com.example.social.util.UIUtils.isFastClick()){
            return;
        }
        // Selected means the box is not empty, as set by the text watcher; trimming then rejects
        // text that is only spaces.
        if (binding.tvSend.isSelected()) {
            if(TextUtils.isEmpty(binding.editComment.getText().toString().trim())){
                return;
            }
            ProgressHUD.showIMLogin(activity,true,null);
            commentSensors();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", BaseConfig.getUserId());
            jsonObject.put("targetId", dynamicId);
            jsonObject.put("content", binding.editComment.getText().toString());
            jsonObject.put("hideState", 1);
            //判断是否为回复评论
            if (isReplyComment) {
                jsonObject.put("parentId", replyCommentId);
                jsonObject.put("commentId", replyCommentId);
                isReplyComment = false;
            } else {
                jsonObject.put("parentId", 0);
                jsonObject.put("commentId", 0);
            }
            // The request runs on the io scheduler and is observed on the main thread, so the
            // success handler can change mList and views directly.
            HttpClient.getApi(HomePageApi.class)
                    .topicComment(jsonObject)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<TopicDetailsCommentModel>() {
                        @Override
                        public void onNext2(TopicDetailsCommentModel response) {
                            UIUtils.toastMessage("评论成功");
                            // The new comment is built locally from the response and shown at
                            // once, instead of reloading the comment pages.
                            SocialDynamicCommentModel itemType = new SocialDynamicCommentModel();
                            addDynamicDetailComment(response, itemType);
                            int position = 0;
                            // When the post body is placed, the count bar one row below goes up by
                            // one and is rebound with the model as payload.
                            if (currentContentIndex != -1) {
                                //刷新评论标识条
                                position = currentContentIndex + 1;
                                SocialDynamicDetailModel model = (SocialDynamicDetailModel) mList.get(position);
                                model.setCommentNum(model.getCommentNum() + 1);
                                mList.remove(position);
                                mList.add(position, model);
                                adapter.notifyItemChanged(position, model);
                            }
                            sendCommentSuccessSetEditText();
                            sendHomePageModelRefrehEvent(itemType);
                            // Position is the count bar, or 0 when the body has no index, and is
                            // used to bring the new comment area into view.
                            sendCommentSuccessAfterRvScroll(position);
                        }

                        @Override
                        public void onError2(Throwable e) {
                            ProgressHUD.dismissIMHUD();
                            UIUtils.toastMessage(e.getMessage());
                        }
                    });
        }
    }

    /**
     * Resets the input to an empty box with the default hint, closes the keyboard through the
     * emoji layout helper and dismisses the progress HUD.
     */
    private void sendCommentSuccessSetEditText() {
        binding.editComment.setText("");
        binding.editComment.setHint("说点什么吧");
        KeyboardUtil.checkSofKeyBoardCloseSelf(binding.flFace, activity);
        ProgressHUD.dismissIMHUD();
    }

    /**
     * Copies the response into a comment model; the replied-to name is set only when non-empty,
     * which later marks the comment as a reply.
     */
    private void addDynamicDetailComment(TopicDetailsCommentModel response, SocialDynamicCommentModel itemType) {
        itemType.setId(response.getId());
        itemType.setUserId(response.getUserId());
        itemType.setUserNickName(response.getUserNickName());
        itemType.setCreateTime(response.getCreateTime());
        itemType.setContent(response.getContent());
        itemType.setUserIcon(response.getUserIcon());
        if (!TextUtils.isEmpty(response.getCommentedNickName())) {
            itemType.setCommentedNickName(response.getCommentedNickName());
        }
        // Newest comments go right below the count bar at currentContentIndex + 2, e.g. video
        // post: header 0, body 1, bar 2, new comment 3.
        mList.add(currentContentIndex + 2, itemType);
        adapter.notifyItemInserted(currentContentIndex + 2);
    }

    /**
     * Type 2 event carrying the new comment's id, text, author and replied-to name, so other lists
     * can show it without reloading.
     */
    private void sendHomePageModelRefrehEvent(SocialDynamicCommentModel itemType) {
        PraiseEvent event = new PraiseEvent();
        event.setDynamicId(dynamicId);
        event.setType(2);
        event.setCommentId(String.valueOf(itemType.getId()));
        event.setContent(itemType.getContent());
        event.setName(itemType.getUserNickName());
        event.setReplyName(itemType.getCommentedNickName());
        EventBus.getDefault().post(event);
    }

    /**
     * Scrolls only when the target is at or past the last visible position: last visible 1 and bar
     * at 2 scrolls, last visible 5 does not.
     */
    private void sendCommentSuccessAfterRvScroll(int position) {
        //评论列表不可完全显示 滚动至数据列表条目
        if (lastCompletelyVisibleIndex <= position && position >= 0) {
            scrollToPosition(position);
        }
    }

    /**
     * Smooth scroll to an adapter position; used for the showType 4 jump and the new-comment
     * scroll.
     */
    private void scrollToPosition(int position) {
        binding.rvDynamicDetail.smoothScrollToPosition(position);
    }

    private void deleteCommentPageModelRefreshEven(SocialDynamicCommentModel itemModel) {
        PraiseEvent event = new PraiseEvent();
        event.setDynamicId(dynamicId);
        event.setCommentId(String.valueOf(itemModel.getId()));
        event.setType(5);
        EventBus.getDefault().post(event);
    }

    /**
     * Analytics for a like, using the loaded post's author name and theme; skipped when the post
     * has not loaded.
     */
    private void supportSensors() {
        if(mLocalModel == null){
            return;
        }
        SocialSensorsManager.supportDynamic(mLocalModel.getUserNickName(),mLocalModel.getTheme());
    }

    /**
     * Analytics for a comment, called before the request is sent, so it is recorded even if the
     * send fails.
     */
    private void commentSensors() {
        if(mLocalModel == null){
            return;
        }
        SocialSensorsManager.commentDynamic(mLocalModel.getUserNickName(),mLocalModel.getTheme());
    }
}
