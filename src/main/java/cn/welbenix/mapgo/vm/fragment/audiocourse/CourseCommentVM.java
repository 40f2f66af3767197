/*
 * Backs the comment screen of an audio course: it loads pages of comments for courseId through
 * AudioCourseCMD, converts each one into the social module's comment model, and shows them in a
 * RecyclerView through SocialDynamicDetailAdapter. The constructor reads the host intent and then
 * wires the emoji panel, the keyboard listeners, the list touch and scroll handling, and
 * pull-to-refresh, before requesting page 1. A shared visibility flag, isSendButtonVisible, ties
 * the keyboard, the emoji panel and the input box together. Whenever that flag turns false, the
 * draft and any reply target are cleared. Adapter clicks lead to likes, follows, profile
 * navigation, report or reply menus, and delete confirmations. Results go back to other screens as
 * PraiseEvent posts on EventBus.
 */
package cn.welbenix.mapgo.vm.fragment.audiocourse;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.databinding.ObservableField;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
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
import cn.welbenix.base.utils.SoftKeyBoardListener;
import cn.welbenix.base.utils.ToastUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.base.vm.LceVM;
import cn.welbenix.base.widget.ProgressHUD;
import cn.welbenix.base.widget.dialog.ConfirmDialog;
import cn.welbenix.base.widget.dialog.MultifunctionalBottomDialog;
import cn.welbenix.base.widget.dialog.OrderCancelDialog;
import cn.welbenix.base.widget.facelib.ui.FaceRelativeLayout;
import cn.welbenix.base.widget.refresh.api.RefreshLayout;
import cn.welbenix.base.widget.refresh.footer.ClassicsFooter;
import cn.welbenix.base.widget.refresh.header.ClassicsHeader;
import cn.welbenix.base.widget.refresh.listener.OnRefreshLoadMoreListener;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.AudioCourseApi;
import cn.welbenix.mapgo.dao.cmd.AudioCourseCMD;
import cn.welbenix.mapgo.databinding.FragmentCourseCommentBinding;
import cn.welbenix.mapgo.model.audiocourse.AudioCourseCommentModel;
import cn.welbenix.mapgo.view.fragment.audiocourse.CourseCommentFragment;

import com.alibaba.fastjson.JSONObject;
import com.example.social.controller.adapter.SocialDynamicDetailAdapter;
import com.example.social.dao.HomePageCMD;
import com.example.social.event.PraiseEvent;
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

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Extends LceVM. All listeners and the first page request are set up along the constructor path,
 * so creating an instance immediately starts a network load and registers keyboard callbacks on
 * the host activity.
 */
public class CourseCommentVM extends LceVM {
    private ComBaseActivity activity;
    /**
     * Observable flag for the layout, true while the keyboard or the emoji panel is up. When it
     * becomes false, setOtherStateSendCommentGongIng wipes the draft and the reply target.
     */
    public ObservableField<Boolean> isSendButtonVisible = new ObservableField<>(false);
    private FragmentCourseCommentBinding binding;
    private CourseCommentFragment commentFragment;
    private SocialDynamicDetailAdapter adapter;
    /**
     * Set together with replyCommentId when the user picks reply on another user's comment.
     * sendComment reads both to choose type 1 with a commentId instead of type 0.
     */
    private boolean isReplyComment = false;

    private long replyCommentId = 0;


    /**
     * Rows shown by the adapter, which can mix SocialDynamicDetailModel header rows with
     * SocialDynamicCommentModel comment rows. The list is passed to the adapter in initView, then
     * changed in place, and each change is followed by a notify call.
     */
    private List<BaseDynamicDetailModel> mList = new ArrayList<>();
    /**
     * Request holder whose dynamic id is set from courseId in initData. getDynamicCommentList
     * stores the requested page in it before every fetch.
     */
    private HomePageCMD.HomePageTransmissionBean requestBean = new HomePageCMD.HomePageTransmissionBean();
    //动态id
    private String courseId;
    /**
     * 1-based comment page. Load-more raises it before the request, and it drops back when that
     * page comes back empty or fails, so the next load-more asks for the same page again.
     */
    private int currentPage;
    /**
     * Detail of the item itself, assigned only in getDynamicDetail's success path. While it is
     * null, showBottomDialog, supportSensors and commentSensors return without doing anything.
     */
    private SocialDynamicDetailModel mLocalModel;

    //展示类型
    private int showType;
    /**
     * Filled from findLastVisibleItemPosition, so a partly shown last row counts. It is refreshed
     * whenever scrolling comes to rest and once, 400 ms after the first successful load.
     */
    private int lastCompletelyVisibleIndex;
    //当前的索引
    private int currentContentIndex = -1;
    /**
     * currentContentIndex above is the row of the main content item, with -1 meaning there is
     * none. currentCommentIndex is -1 unless a reply was just chosen. The soft-input listener
     * consumes that value once and then sets it back to -1.
     */
    private int currentCommentIndex = -1;

    /**
     * Cleared by the first successful comment load, so the delayed probe of the visible position
     * runs only once.
     */
    private boolean isFirstLoad = true;
    /**
     * Pixels from the bottom of the tapped comment row to the bottom of the list, measured when a
     * reply is chosen. The keyboard handler uses it to lift that row above the keyboard.
     */
    private int currentCommentBottomDistance;

    /**
     * The fragment's context must be a ComBaseActivity, or the cast throws. getIntentExtra runs
     * before initView, so a show type of 2 queues its keyboard request before the list starts
     * loading.
     */
    public CourseCommentVM(FragmentCourseCommentBinding binding, CourseCommentFragment commentFragment, String courseId) {
        this.commentFragment = commentFragment;
        this.binding = binding;
        this.courseId = courseId;
        this.activity = (ComBaseActivity) commentFragment.getContext();
        getIntentExtra();
        initView();
    }


    /**
     * Reads the show type from the host activity's intent. A value of 2 opens the keyboard on the
     * comment box after 300 ms. With no extras, or without this key, showType stays 0 and nothing
     * is scheduled.
     */
    private void getIntentExtra() {
        Intent intent = activity.getIntent();
        if (intent.getExtras() != null) {
            if (intent.getExtras().containsKey("dynamic_details_show_type")) {
                showType = intent.getExtras().getInt("dynamic_details_show_type", 0);
                if (showType == 2) {
                    binding.editComment.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            EditUtils.showSoftInput(activity, binding.editComment);
                        }
                    },300);
                } else if (showType == 3) {
                }
            }
        }
    }

    /**
     * Wires the emoji panel, the list and the adapter, the keyboard, text and touch listeners,
     * then pull-to-refresh, and finally loads page 1. The adapter is created before
     * setAdapterListener, which registers its click callbacks on it.
     */
    private void initView() {

        //关联表情按钮
        binding.flFace.setEditText(binding.editComment);

        binding.rvDynamicDetail.setLayoutManager(new ScrollLinearLayoutManager(activity));
        adapter = new SocialDynamicDetailAdapter(mList);
        binding.rvDynamicDetail.setAdapter(adapter);
        adapter.setComBaseActivity(activity);

        setAdapterListener();
        // Receives the keyboard height, which is 0 when it is hidden. The send bar stays up if the
        // emoji panel is showing or the keyboard is open. The non-short-circuit | evaluates both
        // operands.
        EditUtils.registerSoftInputChangedListener(activity, new EditUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                boolean visible = height > 0;
                //索引 在-1的位置 点击评论是让它展示回复框
                isSendButtonVisible.set(!binding.flFace.isGoneFaceView | visible);
                setOtherStateSendCommentGongIng();
                if (visible) {
                    // A reply was just chosen, so the list scrolls the tapped row above the
                    // keyboard. For example, a list height of 1000 and a row bottom of 700 give a
                    // distance of 300; an 800-pixel keyboard then scrolls by 500. Resetting the
                    // index keeps later keyboard openings from scrolling again.
                    if (currentCommentIndex != -1) {
                        binding.rvDynamicDetail.smoothScrollBy(0, height - currentCommentBottomDistance);
                        currentCommentIndex = -1;
                    } else {
                        // Otherwise, if the main content row has scrolled off the top, the list
                        // brings it back. With a first visible row of 4 and currentContentIndex 1,
                        // it smooth-scrolls to row 1. At -1 nothing moves.
                        LinearLayoutManager layoutManager1 = (LinearLayoutManager) binding.rvDynamicDetail.getLayoutManager();
                        int firstVisibleIndex = layoutManager1.findFirstVisibleItemPosition();
                        if (currentContentIndex >= 0 && currentContentIndex < firstVisibleIndex) {
                            binding.rvDynamicDetail.smoothScrollToPosition(currentContentIndex);
                        }
                    }

                }
            }
        });
        // A second keyboard listener, boardChangeListener, lifts the input bar flEdit by the
        // keyboard height. See offsetRootView.
        SoftKeyBoardListener.setListener(commentFragment.getActivity(), boardChangeListener);
        // Opening or closing the emoji panel sets the send-bar flag directly. This path does not
        // call setOtherStateSendCommentGongIng, so closing the panel here keeps the draft.
        binding.flFace.setFaceVisibleListener(new FaceRelativeLayout.IFaceVisibleListener() {
            @Override
            public void isFaceVisible(boolean isFaceVisible) {
                isSendButtonVisible.set(isFaceVisible);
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
            public void afterTextChanged(Editable s) {
                // Empty text shows the hint in bold and leaves tvSend unselected. sendComment
                // returns early while tvSend is not selected, so the selected state doubles as the
                // non-empty check.
                binding.editComment.setTypeface(Typeface.defaultFromStyle(s != null && s.length() > 0 ? Typeface.NORMAL : Typeface.BOLD));
                binding.tvSend.setSelected(s != null && s.length() > 0);
            }
        });

        binding.rvDynamicDetail.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch on the list while the send bar is up hides the emoji panel and the
                // keyboard, resets the emoji icon, then clears the draft and the reply target.
                // Returning false lets the same touch still scroll the list.
                if (isSendButtonVisible.get()) {
                    if (!binding.flFace.isGoneFaceView) {
                        binding.flFace.hideFaceView();
                    }
                    //关闭软键盘
                    KeyboardUtil.closeKeyboardIfShown(activity);
                    binding.flFace.setFaceImageViewIcon(true);
                    isSendButtonVisible.set(false);
                    setOtherStateSendCommentGongIng();
                }
                return false;
            }
        });

        binding.rvDynamicDetail.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Samples the last visible position only once the list comes to rest, not on every
                // scroll frame.
                if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) binding.rvDynamicDetail.getLayoutManager();
                    lastCompletelyVisibleIndex = layoutManager.findLastVisibleItemPosition();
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
     * Resets the input only when the send bar is hidden. It empties the text, restores the default
     * hint from resources and forgets the reply target, so the next send is a top-level comment.
     * While the bar is visible it changes nothing.
     */
    private void setOtherStateSendCommentGongIng() {
        //发送回复模式关闭
        if (!isSendButtonVisible.get()) {
            binding.editComment.setText("");
            binding.editComment.setHint(activity.getResources().getString(R.string.social_send_comment_hint));
            isReplyComment = false;
            replyCommentId = 0;
        }
    }

    private void setAdapterListener() {
        adapter.setOnclickListener(new SocialDynamicDetailAdapter.OnclickListener() {


            @Override
            public void onLikeClick(View view, SocialDynamicDetailModel model) {
                //点赞
                HomePageCMD.discoverSupport("1",courseId, new BaseObserver<TopicSupportModel>() {
                    @Override
                    public void onNext2(TopicSupportModel supportModel) {
                        supportSensors();
                        model.setPraiseState(1);
                        // The adapter position is looked up before the update so notifyItemChanged
                        // redraws only that row, with the model passed as payload.
                        int index = adapter.getPosition(model);
                        List<HomePageItemAtNbRdModel.HomePageBrowseList> likerList = model.getLikerList();
                        HomePageItemAtNbRdModel.HomePageBrowseList avatarData = new HomePageItemAtNbRdModel.HomePageBrowseList();
                        avatarData.setAvatar(BaseConfig.getUserAvatar());
                        avatarData.setUserId(String.valueOf(BaseConfig.getUserId()));
                        likerList.add(0, avatarData);
                        model.setLikerList(likerList);
                        model.setPraiseNum(model.getPraiseNum() + 1);
                        adapter.notifyItemChanged(index, model);

                        PraiseEvent praiseEvent = new PraiseEvent();
                        praiseEvent.setDynamicId(courseId);
                        praiseEvent.setType(1);
                        EventBus.getDefault().post(praiseEvent);
                    }

                    @Override
                    public void onError2(Throwable e) {
                        ToastUtils.showLong(e.getMessage(), activity);
                    }
                });
            }

            @Override
            public void onFocusClick(View view, SocialDynamicDetailModel model) {
                // Follows the author by user id. On success only the local model's focus status is
                // set to 1, and the whole list is redrawn, because the author may appear in more
                // than one row.
                HomePageCMD.focus(model.getUserId() + "", new BaseObserver<ComModel>() {
                    @Override
                    public void onNext2(ComModel result) {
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
                // Navigates through IntentRoute type 3, passing the user id and the extra "1" as
                // strings. The destination is resolved by the router.
                IntentRoute.getIntentRoute().withType(3).withExtra(String.valueOf(userId)).
                        withExtra2("1").navigation();
            }

            @Override
            public void onCommentClick(View view, SocialDynamicCommentModel model, int index) {
                // The current user's own comments get a delete menu, and other users' comments get
                // the report/reply menu. A comment counts as top-level when its commentedId is 0
                // or its commented nickname is empty. That choice selects the word in the delete
                // prompt.
                if (model.getUserId() == BaseConfig.getUserId()) {
                    showDeleteCommentMultifunctionalBottomDialog(model.getCommentedId() == 0 || TextUtils.isEmpty(model.getCommentedNickName()), model);
                } else {
                    showOtherCommentReport(model, index, view);
                }
            }
        });
    }

    /**
     * Single-item menu. Position 0, the delete entry, leads to the confirmation in deleteComment,
     * and the boolean chooses between the comment wording and the reply wording.
     */
    private void showDeleteCommentMultifunctionalBottomDialog(boolean isComment, SocialDynamicCommentModel model) {
        MultifunctionalBottomDialog multifunctionalBottomDialog = new MultifunctionalBottomDialog();
        ArrayList<String> titleArray = new ArrayList<>();
        titleArray.add(activity.getResources().getString(R.string.delete));
        multifunctionalBottomDialog.setTitleArray(titleArray);
        multifunctionalBottomDialog.show(commentFragment.getFragmentManager(), "comment_delete");
        multifunctionalBottomDialog.setCallBack(new MultifunctionalBottomDialog.CallBack() {
            @Override
            public void click(int position) {
                switch (position) {
                    case 0:
                        deleteComment(isComment, model);
                        break;
                }
            }
        });

    }

    /**
     * Menu type 2, for another user's comment. Position 1 opens the report page for this comment
     * id with type 3 and object type 2. Position 2 turns the input box into a reply addressed to
     * the comment's author.
     */
    private void showOtherCommentReport(SocialDynamicCommentModel model, final int index, View view) {
        HomePageMultifunctionalBottomDialog multifunctionalBottomDialog = new HomePageMultifunctionalBottomDialog();
        multifunctionalBottomDialog.setCurrentType(2);
        multifunctionalBottomDialog.setCallBack(new HomePageMultifunctionalBottomDialog.CallBack() {
            @Override
            public void callBack(int positon) {
                if (positon == 1) {
                    reportDynamicAndTopic(3, String.valueOf(model.getId()), 2);
                } else if (positon == 2) {
                    // The hint becomes @nickname, and the reply flags are set at once. The
                    // keyboard request and the row measurement wait 200 ms. currentCommentIndex
                    // receives the menu position 2, which only has to differ from -1 to trigger
                    // the scroll.
                    binding.editComment.setHint("@" + model.getUserNickName());
                    binding.editComment.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            EditUtils.showSoftInput(activity, binding.editComment);
                            // Distance from the tapped row's bottom to the list's bottom, read
                            // inside the delayed task. The soft-input listener then scrolls by the
                            // keyboard height minus this value.
                            currentCommentBottomDistance = binding.rvDynamicDetail.getHeight() - view.getBottom();
                            currentCommentIndex = positon;
                        }
                    }, 200);
                    isReplyComment = true;
                    replyCommentId = model.getId();
                }
            }
        });
        multifunctionalBottomDialog.show(commentFragment.getFragmentManager(), "comment_report");
    }

    /**
     * Restarts from page 1, both at construction and on pull-to-refresh. The old rows are cleared
     * only when page 1 comes back, so they stay on screen until then.
     */
    private void initData() {
        requestBean.setDynamicId(courseId);
        //设置第一页
        currentPage = 1;
        getDynamicCommentList(1);
    }

    private void getDynamicDetail() {
        HomePageCMD.getDynamicDetail(requestBean, new BaseObserver<SocialDynamicDetailModel>() {
            @Override
            public void onNext2(SocialDynamicDetailModel model) {
                if (model == null) {
                    return;
                }
                mLocalModel = model;
                if (currentPage == 1 && mList != null && mList.size() > 0) {
                    mList.clear();
                }

                switch (model.getSubType()) {
                    case 0:
                        model.setItemType(2);
                        mList.add(0, model);
                        currentContentIndex = 0;
                        break;
                    case 1:
                        if (model.getPictureList() != null && model.getPictureList().size() > 0) {
                            SocialDynamicDetailModel imageModel = new SocialDynamicDetailModel();
                            imageModel.setPictureList(model.getPictureList());
                            imageModel.setItemType(1);
                            mList.add(0, imageModel);
                            model.setItemType(2);
                            mList.add(1, model);
                            currentContentIndex = 1;
                        } else {
                            model.setItemType(2);
                            mList.add(0, model);
                            currentContentIndex = 0;
                        }
                        break;
                    case 2:
                        if (model.getVideoInfo() != null) {
                            SocialDynamicDetailModel videoModel = new SocialDynamicDetailModel();
                            videoModel.setVideoInfo(model.getVideoInfo());
                            videoModel.setItemType(0);
                            mList.add(0, videoModel);
                        }
                        model.setItemType(2);
                        mList.add(1, model);
                        currentContentIndex = 1;
                        break;

                }
                addCommentNumModel(currentContentIndex + 1, model);
                binding.rlRefresh.finishRefresh();
                binding.rlRefresh.finishLoadMore();
                getDynamicCommentList(currentPage);
            }

            @Override
            public void onError2(Throwable e) {
                adapter.notifyDataSetChanged();
                binding.rlRefresh.finishRefresh();
                binding.rlRefresh.finishLoadMore();
                UIUtils.toastMessage(e.getMessage());
                ActivityUtils.pop(activity);
            }
        });
    }

    /**
     * Keyboard show lifts the input bar by the reported height, and hide brings it back to an
     * offset of 0.
     */
    private SoftKeyBoardListener.OnSoftKeyBoardChangeListener boardChangeListener = new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
        @Override
        public void keyBoardShow(int height) {
            Log.i("sss", "keyBoardShow: " + height);
            offsetRootView(height);
        }

        @Override
        public void keyBoardHide(int height) {
            offsetRootView(0);
        }
    };

    /**
     * Animates translationY to the negative offset, so a 700-pixel keyboard moves flEdit up by 700
     * pixels and an offset of 0 returns it to its laid-out place.
     */
    private void offsetRootView(int offset) {
        binding.flEdit.animate()
                .translationY(-offset)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);

                    }
                })
                .start();
    }

    private void addCommentNumModel(int index, SocialDynamicDetailModel model) {
        SocialDynamicDetailModel commentModel = new SocialDynamicDetailModel();
        commentModel.setItemType(3);
        commentModel.setCommentNum(model.getCommentNum());
        mList.add(index, commentModel);

    }

    /**
     * Fetches one page of comments for courseId. The request uses the page argument, but the
     * result handling reads currentPage, and every caller passes currentPage itself.
     */
    private void getDynamicCommentList(int page) {
        requestBean.setPage(page);
        AudioCourseCMD.getDynamicCommentList(courseId, page, new BaseObserver<List<AudioCourseCommentModel>>() {

            @Override
            public void onNext2(List<AudioCourseCommentModel> list) {
                binding.rlRefresh.finishRefresh();
                binding.rlRefresh.finishLoadMore();
                // An empty or null result after page 1 means no more comments. The counter steps
                // back and the list is left as is. For example, loading page 3 with nothing
                // returned leaves currentPage at 2.
                if ((list == null || list.size() <= 0) && currentPage > 1) {
                    currentPage--;
                    return;
                }
                // A page-1 result replaces every row, header rows included, before the new
                // comments are appended. An empty page 1 therefore leaves the list empty.
                if (currentPage == 1 && mList != null && mList.size() > 0) {
                    mList.clear();
                }
                if (!(list == null || list.size() <= 0)) {
                    // Copies each server comment field by field into the adapter's comment model.
                    // Fields not copied here keep that model's defaults.
                    List<SocialDynamicCommentModel> commentLists = new ArrayList<>();
                    commentLists.clear();
                    for (int i = 0; i < list.size(); i++) {
                        SocialDynamicCommentModel comment = new SocialDynamicCommentModel();
                        comment.setContent(list.get(i).getContent());
                        comment.setTeacherNick(list.get(i).getTeacherNick());
                        comment.setUserNickName(list.get(i).getUserNickName());
                        comment.setUserIcon(list.get(i).getUserIcon());
                        comment.setCommentedNickName(list.get(i).getCommentedNickName());
                        comment.setId(list.get(i).getId());
                        comment.setCommentedId(list.get(i).getCommentedId());
                        comment.setUserId(list.get(i).getUserId());
                        comment.setCreateTime(list.get(i).getCreateTime());
                        commentLists.add(comment);
                    }
                    mList.addAll(commentLists);
                }


                adapter.notifyDataSetChanged();
                // After the first load, waits 400 ms before reading the last visible position, so
                // the rows just notified can be laid out first.
                if (isFirstLoad) {
                    isFirstLoad = false;
                    binding.rvDynamicDetail.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            LinearLayoutManager layoutManager = (LinearLayoutManager) binding.rvDynamicDetail.getLayoutManager();
                            lastCompletelyVisibleIndex = layoutManager.findLastVisibleItemPosition();
                        }
                    }, 400);
                }

            }

            @Override
            public void onError2(Throwable e) {
                // Undoes the page step, so the same page is requested again next time. If page 1
                // fails, currentPage becomes 0, and the next load-more raises it back to 1.
                currentPage--;
                adapter.notifyDataSetChanged();
                binding.rlRefresh.finishRefresh();
                binding.rlRefresh.finishLoadMore();
            }
        });
    }

    /**
     * Automatic loading at the bottom is off, so the next page loads only when the user pulls the
     * footer. Pulling the header restarts from page 1 through initData.
     */
    private void initSmartLayout() {
        binding.rlRefresh.setRefreshHeader(new ClassicsHeader(activity));//刷新头部
        binding.rlRefresh.setRefreshFooter(new ClassicsFooter(activity));//加载底部
        binding.rlRefresh.setEnableAutoLoadMore(false);//关闭列表滑到底部的自动加载更多
        binding.rlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                currentPage++;
                getDynamicCommentList(currentPage);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initData();
            }
        });

    }

    /**
     * Menu for the item itself: type 1 when the current user owns it, type 0 otherwise. Position 1
     * means report for type 0 and delete for type 1, and other positions do nothing. It returns at
     * once while mLocalModel is null.
     */
    public void showBottomDialog() {
        if (mLocalModel == null) {
            return;
        }
        final HomePageMultifunctionalBottomDialog multifunctionalBottomDialog = new HomePageMultifunctionalBottomDialog();
        //type 0 动态举报
        if (mLocalModel.getUserId() == BaseConfig.getUserId()) {
            multifunctionalBottomDialog.setCurrentType(1);
        } else {
            multifunctionalBottomDialog.setCurrentType(0);
        }

        multifunctionalBottomDialog.show(commentFragment.getFragmentManager(), "dynamic_bottom_dialog");
        multifunctionalBottomDialog.setCallBack(new HomePageMultifunctionalBottomDialog.CallBack() {
            @Override
            public void callBack(int position) {
                if (position == 1) {
                    if (multifunctionalBottomDialog.getCurrentType() == 0) {
                        //举报
                        reportDynamicAndTopic(4, String.valueOf(mLocalModel.getId()), 4);
                    } else {
                        //删除
                        deleteDialogConfirm(0, String.valueOf(mLocalModel.getId()));
                    }

                }
            }
        });


    }

    /**
     * Opens the report flow through route type 23, passing the report type, the object id and the
     * object type as string extras. Comments pass (3, id, 2) and the item itself passes (4, id,
     * 4).
     */
    protected void reportDynamicAndTopic(int type, String objectId, int objectType) {
        IntentRoute.getIntentRoute().withType(23).
                withExtra(String.valueOf(type)).
                withExtra2(objectId).
                withExtra3(String.valueOf(objectType)).
                navigation();
    }

    /**
     * Fills the shared delete prompt with 动态 and calls delete only when the user confirms.
     * Cancelling does nothing.
     */
    private void deleteDialogConfirm(int type, final String dynamicId) {
        String deleteDynamic = activity.getResources().getString(R.string.social_dialog_delete_common_content);
        String deleteInfo = String.format(deleteDynamic, "动态");
        ConfirmDialog.newInstance(deleteInfo).confirm(new ReplyCommand(new Action() {
            @Override
            public void run() {
                delete(type, dynamicId);
            }
        })).showAllowingStateLoss(commentFragment.getFragmentManager(), "delete_confirm_dialog");
    }

    /**
     * 删除
     *
     * @param type
     * @param dynamicId
     */
    private void delete(int type, final String dynamicId) {
        // On success, posts a PraiseEvent of type 3 for courseId so other screens can react, then
        // closes the host activity. On failure, it shows the error message.
        AudioCourseCMD.deleteDynamicAndTopic(dynamicId, new BaseObserver<SocialDynamicDetailModel>() {
            @Override
            public void onNext2(SocialDynamicDetailModel o) {
                PraiseEvent praiseEvent = new PraiseEvent();
                praiseEvent.setDynamicId(courseId);
                praiseEvent.setType(3);
                EventBus.getDefault().post(praiseEvent);
                ActivityUtils.pop(activity);
            }

            @Override
            public void onError2(Throwable e) {
                UIUtils.toastMessage(e.getMessage());
            }
        });
    }

    /**
     * Asks for confirmation with 评论 or 回复 in the prompt and dismisses the dialog for either
     * button. When which is 1, the comment id is sent for deletion. On success the row is removed
     * locally, and its position is read before removal so notifyItemRemoved gets the old index.
     */
    private void deleteComment(boolean isComment, final SocialDynamicCommentModel model) {
        String deleteComment = activity.getResources().getString(R.string.discover_dialog_delete_common_content);

        String deleteInfo = String.format(deleteComment, isComment ? "评论" : "回复");
        final OrderCancelDialog cancelDialog = new OrderCancelDialog();
        cancelDialog.setStrContent(deleteInfo);
        cancelDialog.setStrComfirm(activity.getResources().getString(R.string.social_comfirm));
        cancelDialog.setStrCancel(activity.getResources().getString(R.string.social_cancel));
        cancelDialog.setOnDialogClick(new OrderCancelDialog.OnDialogClick() {
            @Override
            public void onClick(OrderCancelDialog dialog, int which) {
                cancelDialog.dismiss();
                if (which == 1) {
                    AudioCourseCMD.deleteDynamicAndTopic(String.valueOf(model.getId()), new BaseObserver<SocialDynamicDetailModel>() {
                        @Override
                        public void onNext2(SocialDynamicDetailModel o) {
                            int index = adapter.getPosition(model);
                            mList.remove(model);
                            adapter.notifyItemRemoved(index);
                        }

                        @Override
                        public void onError2(Throwable e) {
                            UIUtils.toastMessage(e.getMessage());
                        }
                    });
                }
            }
        });
        cancelDialog.show(commentFragment.getFragmentManager(), "card_self_click_delete_dialog");
    }

    /**
     * 发送评论
     */
    public void sendComment() {
        // Ignores rapid repeat taps and empty input, because tvSend is selected only while the box
        // has text.
        if (com.example.social.util.UIUtils.isFastClick() || !binding.tvSend.isSelected()) {
            return;
        }
        // The progress HUD is dismissed on success by sendCommentSuccessSetEditText and on failure
        // in onError2.
        ProgressHUD.show(activity, "", true, null);
        // The sensors event is recorded before the request is sent, so it is logged even if the
        // send fails. It is skipped while mLocalModel is null.
        commentSensors();
        JSONObject jsonObject = new JSONObject();
        // The course id goes in the emotionId field. Type 0 is a new comment; type 1 is a reply
        // and also carries commentId.
        jsonObject.put("emotionId", courseId);
        jsonObject.put("content", binding.editComment.getText().toString());
        // The reply flag and id come from the reply choice in showOtherCommentReport. The flag is
        // cleared once the comment is sent, so the next send is a top-level comment unless a
        // reply is chosen again.
        if (isReplyComment) {
            jsonObject.put("type", 1);
            jsonObject.put("commentId", replyCommentId);
        } else {
            jsonObject.put("type", 0);
        }
        // The request is subscribed on the IO scheduler and delivered on the Android main thread,
        // so the callbacks can touch views directly.
        HttpClient.getApi(AudioCourseApi.class).topicComment(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<TopicDetailsCommentModel>() {
                    @Override
                    public void onNext2(TopicDetailsCommentModel result) {
                        UIUtils.toastMessage("评论成功");
                        isReplyComment = false;
                        //刷新列表
                        currentPage = 1;
                        getDynamicCommentList(currentPage);
                        sendCommentSuccessSetEditText();

                    }

                    @Override
                    public void onError2(Throwable e) {
                        ProgressHUD.dismissHUD();
                        UIUtils.toastMessage(e.getMessage());
                    }
                });


    }

    /**
     * Clears the draft, sets a fixed hint string rather than the resource used by
     * setOtherStateSendCommentGongIng, closes the keyboard through KeyboardUtil, and finally
     * dismisses the progress HUD.
     */
    private void sendCommentSuccessSetEditText() {
        binding.editComment.setText("");
        binding.editComment.setHint("说点什么吧");
        KeyboardUtil.checkSofKeyBoardCloseSelf(binding.flFace, activity);
        ProgressHUD.dismissHUD();
    }

    private void addDynamicDetailComment(TopicDetailsCommentModel model, SocialDynamicCommentModel comment) {
        comment.setId(model.getId());
        comment.setUserId(model.getUserId());
        comment.setUserNickName(model.getUserNickName());
        comment.setCreateTime(model.getCreateTime());
        comment.setContent(model.getContent());
        comment.setUserIcon(model.getUserIcon());
        if (!TextUtils.isEmpty(model.getCommentedNickName())) {
            comment.setCommentedNickName(model.getCommentedNickName());
        }
        mList.add(currentContentIndex + 2, comment);
        adapter.notifyItemInserted(currentContentIndex + 2);
    }

    private void sendHomePageModelRefrehEvent(SocialDynamicCommentModel comment) {
        PraiseEvent praiseEvent = new PraiseEvent();
        praiseEvent.setDynamicId(courseId);
        praiseEvent.setType(2);
        praiseEvent.setCommentId(String.valueOf(comment.getId()));
        praiseEvent.setContent(comment.getContent());
        praiseEvent.setName(comment.getUserNickName());
        praiseEvent.setReplyName(comment.getCommentedNickName());
        EventBus.getDefault().post(praiseEvent);
    }

    private void sendCommentSuccessAfterRvScroll(int newLength) {

        //去判断最后一个可视
        if (lastCompletelyVisibleIndex <= newLength && newLength >= 0) {
            scrollToPosition(newLength);
        }
    }


    private void scrollToPosition(int newLength) {
        binding.rvDynamicDetail.smoothScrollToPosition(newLength);
    }

    private void deleteCommentPageModelRefreshEven(SocialDynamicCommentModel comment) {
        PraiseEvent praiseEvent = new PraiseEvent();
        praiseEvent.setDynamicId(courseId);
        praiseEvent.setCommentId(String.valueOf(comment.getId()));
        praiseEvent.setType(5);
        EventBus.getDefault().post(praiseEvent);
    }

    /**
     * Reports a like to SocialSensorsManager with the item's author nickname and theme. It does
     * nothing until mLocalModel is set.
     */
    private void supportSensors() {
        if (mLocalModel == null) {
            return;
        }
        SocialSensorsManager.supportDynamic(mLocalModel.getUserNickName(), mLocalModel.getTheme());
    }

    /**
     * Reports a sent comment to SocialSensorsManager with the same author nickname and theme. Like
     * supportSensors, it returns early while mLocalModel is null.
     */
    private void commentSensors() {
        if (mLocalModel == null) {
            return;
        }
        SocialSensorsManager.commentDynamic(mLocalModel.getUserNickName(), mLocalModel.getTheme());
    }
}
