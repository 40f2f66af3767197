/*
 * Shows a bottom-sliding popup with one comment field and a switch, and posts the entered text to
 * the room's chat group through RadioApi.sendMassage when the keyboard's send action is pressed.
 * The switch changes the field's hint and length cap, and stores its state through
 * Session.setMaskSwitch. While Session reports the prompt as unseen, switching on also shows a
 * notice dialog. A send reads chatGroupId and roomId from the model given to setLiveRoomModel, so
 * that setter must run before the user can send. showAtLocation opens the window and then asks for
 * the keyboard after a short delay.
 */
package cn.welbenix.mapgo.widgets.popup;

import android.app.Activity;
import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.base.widget.dialog.OrderCancelDialog;
import cn.welbenix.live.dao.LiveIMManager;
import cn.welbenix.live.dao.Session;
import cn.welbenix.live.utils.KeyboardUtil;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.RadioApi;
import cn.welbenix.mapgo.model.radio.RadioRoomModel;

import com.alibaba.fastjson.JSONObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MulitComPopWindow extends cn.welbenix.base.view.base.BasePopupWindow {
    private Switch switch_push;
    private RadioRoomModel liveRoomModel;
    private EditText et_comment;

    private LiveIMManager.OnTextMessageListener messageListener;

    public MulitComPopWindow(Context context) {
        super(context);
    }

    @Override
    public void doInitView() {
        et_comment= (EditText) fv(R.id.et_comment);
        switch_push = (Switch) fv(R.id.switch_push);
        setEt_comment(et_comment);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        setAnimationStyle(R.style.PopupWindowBottomAnimation);
        // ADJUST_RESIZE lets the window shrink when the keyboard opens, so the comment field stays
        // visible above it.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void doInitData() {
        switch_push.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The notice appears on every switch-on until the user taps a dialog button,
                // because that click stores watchMaskPrompt(true) and the check then fails.
                if (isChecked && !Session.isWatchMaskPrompt()) {
                    OrderCancelDialog dialog = OrderCancelDialog.newInstance();
                    dialog.setTitle(switch_push.getContext().getString(R.string.live_comment_mask_dialog_hint));
                    // The confirm label is set empty and the cancel slot gets the R.string.sure
                    // text; the click handler ignores `which`, so any button click marks the
                    // prompt as seen.
                    dialog.setStrComfirm("");
                    dialog.setStrCancel(switch_push.getContext().getString(R.string.sure));
                    dialog.setOnDialogClick(new OrderCancelDialog.OnDialogClick() {
                        @Override
                        public void onClick(OrderCancelDialog dialog, int which) {
                            Session.watchMaskPrompt(true);
                            dialog.dismiss();
                        }
                    });
                    // mContext is cast to ComBaseActivity to reach its fragment manager, so this
                    // popup has to be built with such an activity as its context.
                    dialog.show(((ComBaseActivity) mContext).getSupportFragmentManager(), "CommentsDialog");
                }
                // The hint and length filter are refreshed on both on and off toggles, before the
                // new state is persisted.
                refreshCommentStatus(isChecked);
                //记录切换状态
                Session.setMaskSwitch(isChecked);
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }

        });

        et_comment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Text that is empty or only whitespace shows an error toast and sends nothing,
                // whatever the action id is.
                if (TextUtils.isEmpty(v.getText().toString().trim())) {
                    UIUtils.toastMessage(R.string.live_comment_error_null);
                } else {
                    // Only the IME send action posts the message; other editor actions with
                    // non-empty text do nothing.
                    if (actionId == EditorInfo.IME_ACTION_SEND) {
                        JSONObject object = new JSONObject();
                        object.put("groupId", liveRoomModel.chatGroupId);
                        object.put("roomId", liveRoomModel.roomId);
                        object.put("msgType", 4);
                        object.put("msgSubType", 1);
                        // The raw text is sent, not the trimmed copy used for the emptiness check,
                        // so leading and trailing spaces are kept.
                        object.put("sendMsg", v.getText().toString());
                        // The request runs on the io scheduler and its callbacks come back on the
                        // main thread, so the error toast runs on the UI thread.
                        HttpClient.getApi(RadioApi.class)
                                .sendMassage(object)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new BaseObserver<Object>() {
                                    @Override
                                    public void onError2(Throwable e) {
                                        UIUtils.toastMessage(e.getMessage());
                                    }

                                    @Override
                                    public void onNext2(Object o) {

                                    }
                                });
                        // The field is cleared as soon as the request is subscribed, before any
                        // reply arrives.
                        v.setText(null);
                    }
                }
                // Returning true marks every editor action as handled, including the empty-text
                // case, so the keyboard's default action for it is not run.
                return true;
            }
        });
    }


    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // The keyboard is requested 300 ms after the window is shown, so the popup is attached
        // before focus is given to the field; the field's context must be an Activity for the
        // cast.
        et_comment.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtil.showKeyboard((Activity) et_comment.getContext(),et_comment);
            }
        },300);
    }

    /**
     * 切换直播间评论是否被聊状态
     */
    private void refreshCommentStatus(boolean isChecked) {
        // Example: switch on gives live_comment_mask_hint and a 15-character cap; switch off gives
        // live_comment_hint and 140.
        et_comment.setHint(isChecked ? R.string.live_comment_mask_hint : R.string.live_comment_hint);
        InputFilter[] filters = new InputFilter[1];  //限制输入字符总数
        filters[0] = new InputFilter.LengthFilter(isChecked ? 15 : 140);
        // setFilters replaces the whole filter array, so any filter declared on the field in the
        // layout is dropped.
        et_comment.setFilters(filters);
    }


    @Override
    public int thisLayout() {
        return R.layout.pop_multicom;
    }


    /**
     * The send handler dereferences this model, so this must be set before the first send.
     */
    public void setLiveRoomModel(RadioRoomModel liveRoomModel) {
        this.liveRoomModel = liveRoomModel;
    }


    public void setMessageListener(LiveIMManager.OnTextMessageListener messageListener) {
        this.messageListener = messageListener;
    }

    public EditText getEt_comment() {
        return et_comment;
    }

    public void setEt_comment(EditText et_comment) {
        this.et_comment = et_comment;
    }
}
