/*
 * Bottom input popup for sending live-room comments of three kinds: plain (0), mask (1) and horn
 * (2). The chosen kind is kept in Session, so it carries over between openings; initCommentType
 * writes it and refreshCommentStatus reads it back to set the hint and the length limit. Showing
 * the popup fetches the remaining mask and horn counts and opens the keyboard. Pressing send on
 * the keyboard validates the text, posts it through LiveCMD and, on success, counts down the
 * matching badge. setLiveRoomModel must be called before sending, because the group id and the
 * analytics events come from that model.
 */
package cn.welbenix.live.view.window;

import android.app.Activity;
import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.network.exception.ApiException;
import cn.welbenix.base.utils.FormatUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.view.base.BasePopupWindow;
import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.base.widget.dialog.OrderCancelDialog;
import cn.welbenix.live.NavigationUtils;
import cn.welbenix.live.R;
import cn.welbenix.live.UserOperationManager;
import cn.welbenix.live.dao.LiveCMD;
import cn.welbenix.live.dao.LiveSensorsManager;
import cn.welbenix.live.dao.Session;
import cn.welbenix.live.model.CommentDataModel;
import cn.welbenix.live.model.LiveRoomModel;
import cn.welbenix.live.utils.KeyboardUtil;

import com.alibaba.fastjson.JSONObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class CommentPopupWindow extends BasePopupWindow implements View.OnClickListener {

    private EditText et_comment;
    private ImageView iv_pop_comment;
    private ImageView iv_pop_mask;
    private ImageView iv_pop_horn;

    //模糊弹幕、全屏喇叭剩余数量
    private int maskNum, hornNum;
    /**
     * Badges for maskNum and hornNum; they are hidden at zero, and their visibility also decides
     * whether a successful send counts down.
     */
    private TextView notice_view_mask;
    private TextView notice_view_horn;

    /**
     * 弹窗评论类型
     */
    private static final int COMMENT_TYPE_DEFAULT = 0;
    private static final int COMMENT_TYPE_MASK = 1;
    private static final int COMMENT_TYPE_HORN = 2;

    /**
     * Null until setLiveRoomModel is called; the send handler reads chatGroupId from it.
     */
    private LiveRoomModel liveRoomModel;

    public CommentPopupWindow(Context context) {
        super(context);
    }

    @Override
    public int thisLayout() {
        return R.layout.pop_comment;
    }

    @Override
    public void doInitView() {
        et_comment = (EditText) fv(R.id.et_comment);
        iv_pop_comment = (ImageView) fv(R.id.iv_pop_comment);
        iv_pop_mask = (ImageView) fv(R.id.iv_pop_mask);
        iv_pop_horn = (ImageView) fv(R.id.iv_pop_horn);

        notice_view_mask = (TextView) fv(R.id.notice_view_mask);
        notice_view_horn = (TextView) fv(R.id.notice_view_horn);

        iv_pop_comment.setOnClickListener(this);
        iv_pop_mask.setOnClickListener(this);
        iv_pop_horn.setOnClickListener(this);
    }

    @Override
    public void doInitData() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.PopupWindowBottomAnimation);
        // Resize mode makes the window shrink to fit above the soft keyboard instead of being
        // covered by it.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Only the hint and length filter are applied here; the highlighted type button is set
        // later by setLiveRoomModel through initCommentType.
        refreshCommentStatus(Session.getCommentType());
        et_comment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other editor actions do nothing but are still consumed, because the listener
                // returns true in every case.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    // Text made only of whitespace is rejected, but text that passes is sent
                    // untrimmed.
                    if (TextUtils.isEmpty(v.getText().toString().trim())) {
                        UIUtils.toastMessage(R.string.live_comment_error_null);
                        return true;
                    }
                    // The type is read from Session at send time, so the most recent button choice
                    // is used.
                    int commentType = Session.getCommentType();
                    // Mask and horn messages are capped at 15 characters: a 16-character horn
                    // message shows the horn error toast and is not sent.
                    if (commentType == COMMENT_TYPE_MASK || commentType == COMMENT_TYPE_HORN) {
                        if (v.getText().toString().length() > 15) {
                            UIUtils.toastMessage(commentType == COMMENT_TYPE_MASK ? R.string.live_comment_error_num_big : R.string.live_comment_error_num_big_horn);
                            return true;
                        }
                    }
                    JSONObject object = new JSONObject();
                    object.put("groupId", liveRoomModel.chatGroupId);
                    object.put("msgType", commentType);
                    object.put("senderId", BaseConfig.getUserId());
                    object.put("sendMsg", v.getText().toString());
                    LiveCMD.sendCommentMessage(object, new BaseObserver<Object>() {
                        @Override
                        public void onNext2(Object object) {
                            // The count goes down only while the badge is visible, which means the
                            // fetched count was above zero: with maskNum at 1 a send leaves 0 and
                            // hides the badge, so later sends don't count down any further.
                            if (commentType == COMMENT_TYPE_MASK && notice_view_mask.getVisibility() == View.VISIBLE) {
                                notice_view_mask.setText(FormatUtils.toFormatNum99(--maskNum));
                                notice_view_mask.setVisibility(maskNum > 0 ? View.VISIBLE : View.GONE);
                            } else if (commentType == COMMENT_TYPE_HORN && notice_view_horn.getVisibility() == View.VISIBLE) {
                                notice_view_horn.setText(FormatUtils.toFormatNum99(--hornNum));
                                notice_view_horn.setVisibility(hornNum > 0 ? View.VISIBLE : View.GONE);
                            }
                        }

                        @Override
                        public void onError2(Throwable e) {
                            UIUtils.toastMessage(e.getMessage());
                            // Every error delivered here is treated as an ApiException so that its
                            // code can be read.
                            int errorCode = ((ApiException) e).getCode();
                            switch (errorCode) {
                                //AT余额不足
                                case 14011:
                                    OrderCancelDialog dialog = OrderCancelDialog.newInstance();
                                    dialog.setTitle(v.getContext().getString(R.string.live_comment_error_poor));
                                    dialog.setStrComfirm(v.getContext().getString(R.string.live_gift_recharge_go));
                                    dialog.setStrCancel(v.getContext().getString(R.string.cancel));
                                    dialog.setOnDialogClick(new OrderCancelDialog.OnDialogClick() {
                                        @Override
                                        public void onClick(OrderCancelDialog dialog, int which) {
                                            // Only which == 1 starts the recharge for the current
                                            // room's actor; every choice closes the dialog.
                                            if (which == 1) {
                                                NavigationUtils.startRecharge(1000, UserOperationManager.get().getLiveRoomScene().getLiveRoomModel().actorId);
                                            }
                                            dialog.dismiss();
                                        }
                                    });
                                    // The dialog needs the input's context to be a ComBaseActivity
                                    // for its fragment manager.
                                    dialog.show(((ComBaseActivity) v.getContext()).getSupportFragmentManager(), "CloseDialog");
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
                    // The input is cleared as soon as the request starts, not when it succeeds, so
                    // the text of a failed send is not kept.
                    v.setText(null);
                }
                return true;
            }
        });

    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // The counts are fetched again every time the popup is shown, so the badges reflect the
        // server each time it opens.
        initToolsList();
        // The keyboard is requested 300 ms after showing, and the input's context must be an
        // Activity for the cast.
        et_comment.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtil.showKeyboard((Activity) et_comment.getContext(), et_comment);
            }
        }, 300);
    }

    private void initToolsList() {
        LiveCMD.commentToolsList(new BaseObserver<List<CommentDataModel>>() {
            @Override
            public void onNext2(List<CommentDataModel> commentDataModels) {
                // A null or empty list leaves the previous counts and badges untouched.
                if (commentDataModels != null) {
                    for (CommentDataModel item : commentDataModels) {
                        initToolsNum(item);
                    }
                }
            }

            @Override
            public void onError2(Throwable e) {

            }
        });
    }

    /**
     * 初始化工具数量显示
     */
    private void initToolsNum(CommentDataModel item) {
        // Types other than mask and horn are ignored; for example, a mask item with total 3 sets
        // maskNum to 3 and shows the badge, while total 0 hides it.
        if (item.type == COMMENT_TYPE_MASK) {
            maskNum = item.total;
            notice_view_mask.setText(FormatUtils.toFormatNum99(maskNum));
            notice_view_mask.setVisibility(item.total > 0 ? View.VISIBLE : View.GONE);
        } else if (item.type == COMMENT_TYPE_HORN) {
            hornNum = item.total;
            notice_view_horn.setText(FormatUtils.toFormatNum99(hornNum));
            notice_view_horn.setVisibility(item.total > 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 设置评论提示语和字数限制逻辑
     */
    private void refreshCommentStatus(int commentType) {
        //设置提示语
        int hintRes = commentType == COMMENT_TYPE_DEFAULT ? R.string.live_comment_hint : commentType == COMMENT_TYPE_MASK ? R.string.live_comment_mask_hint : R.string.live_comment_horn_hint;
        et_comment.setHint(hintRes);
        //设置字数限制
        InputFilter[] filters = {new InputFilter.LengthFilter(commentType != COMMENT_TYPE_DEFAULT ? 15 : 140)};
        et_comment.setFilters(filters);
    }

    public void setLiveRoomModel(LiveRoomModel liveRoomModel) {
        this.liveRoomModel = liveRoomModel;
        // The last stored kind is restored, which highlights its button and, for mask or horn,
        // sends an analytics event with this room model.
        initCommentType(Session.getCommentType());
    }

    /**
     * 设置@消息
     */
    public void setAtMessage(final String atMessage) {
        // The update is posted to the input's queue rather than applied at once; an empty or null
        // name leaves the current text, and "abc" becomes "@abc " with the cursor at index 5.
        et_comment.post(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(atMessage)) {
                    String atText = "@" + atMessage + " ";
                    et_comment.setText(atText);
                    et_comment.setSelection(atText.length());
                }
            }
        });
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_pop_comment) {
            initCommentType(COMMENT_TYPE_DEFAULT);
        } else if (id == R.id.iv_pop_mask) {
            initCommentType(COMMENT_TYPE_MASK);
        } else if (id == R.id.iv_pop_horn) {
            initCommentType(COMMENT_TYPE_HORN);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 初始化弹幕选择类型
     */
    private void initCommentType(int commentType) {
        // The three image buttons work as a single-choice group: exactly one is selected for each
        // of the three known types.
        if (commentType == COMMENT_TYPE_DEFAULT) {
            iv_pop_comment.setSelected(true);
            iv_pop_mask.setSelected(false);
            iv_pop_horn.setSelected(false);
        } else if (commentType == COMMENT_TYPE_MASK) {//模糊弹幕
            // Analytics are sent only for mask and horn, both on taps and on the restore in
            // setLiveRoomModel; choosing plain sends nothing.
            LiveSensorsManager.operateSensors(liveRoomModel, "弹幕", "操作区");
            iv_pop_comment.setSelected(false);
            iv_pop_mask.setSelected(true);
            iv_pop_horn.setSelected(false);
        } else if (commentType == COMMENT_TYPE_HORN) {//全屏弹幕
            LiveSensorsManager.operateSensors(liveRoomModel, "全屏喇叭", "操作区");
            iv_pop_comment.setSelected(false);
            iv_pop_mask.setSelected(false);
            iv_pop_horn.setSelected(true);
        }
        // The type is saved first and then read back from Session, so the hint and filter always
        // match the stored value.
        Session.setCommentType(commentType);
        refreshCommentStatus(Session.getCommentType());
    }


}
