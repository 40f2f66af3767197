/*
 * Lets the user type a comment, sends it as a JSON live message to the chat group named in the
 * launching intent, and then closes the screen. textChangedCommand keeps the character counter in
 * textNumField in step with textField as the user types. clickSend checks the input, builds a
 * LiveMessageModel from the current user and the room id, and hands it to LiveIMManager. The
 * result arrives later through a callback that either shows an error toast or posts a SendWxEvent
 * carrying the sent text.
 */
package cn.welbenix.mapgo.vm.activity.emotion;

import android.databinding.ObservableField;
import android.text.TextUtils;

import cn.welbenix.base.command.ReplyCommand;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.utils.ToastUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.live.dao.LiveIMManager;
import cn.welbenix.live.model.LiveCommentModel;
import cn.welbenix.live.model.LiveMessageModel;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityBoardcastEditinfoBinding;
import cn.welbenix.mapgo.event.SendWxEvent;
import cn.welbenix.mapgo.view.activity.emotion.BoardcastEditInfoActivity;

import com.alibaba.fastjson.JSON;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

public class BoardcastEditInfoActivityVM extends BaseVM {
    private ActivityBoardcastEditinfoBinding binding;
    private BoardcastEditInfoActivity activity;
    public ObservableField<String> textField = new ObservableField<>();
    public final ObservableField<String> textNumField = new ObservableField<>();
    private String chatGroupId;
    private long roomId;

    public final ReplyCommand<String> textChangedCommand = new ReplyCommand<>(new Consumer<String>() {
        @Override
        public void accept(@NonNull String s) {
            // Counts trimmed characters, so leading and trailing spaces are ignored; for example,
            // "  hi " counts as 2.
            int count = textField.get().trim().length();
            textNumField.set(activity.getString(R.string.f_text_num_80, count));
        }
    });

    public BoardcastEditInfoActivityVM(ActivityBoardcastEditinfoBinding binding, BoardcastEditInfoActivity activity) {
        this.binding = binding;
        this.activity = activity;
        chatGroupId = activity.getIntent().getStringExtra("group_id");
        // The room id defaults to 0 when the intent carries no roomId extra.
        roomId = activity.getIntent().getLongExtra("roomId", 0);
    }

    public void clickFinish() {
        ActivityUtils.pop();
    }

    public void clickSend() {
        // The counter is reset before the empty check, so it shows 0 even when sending is refused.
        textNumField.set(activity.getString(R.string.f_text_num_80, 0));
        // Checks the EditText itself, not textField.
        if (TextUtils.isEmpty(binding.etInput.getText())) {
            ToastUtils.showShort("请输入相关文字");
            return;
        }
        LiveMessageModel liveMessage = new LiveMessageModel();
        liveMessage.type = 1006;
        liveMessage.data = new LiveCommentModel();
        liveMessage.data.nick = BaseConfig.getUserName();
        liveMessage.data.user_id = BaseConfig.getUserId();
        liveMessage.data.content = binding.etInput.getText().toString();
        liveMessage.data.roomId = roomId;

        LiveIMManager.getInstance().sendMessage(JSON.toJSONString(liveMessage), chatGroupId, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                // Each known error code picks its own string resource; any other code falls back
                // to the generic SDK error text.
                if (code == 10017) {
                    UIUtils.toastMessage(R.string.live_comment_error_banned);
                } else if (code == 80001) { //敏感词被打击时返回
                    UIUtils.toastMessage(R.string.live_comment_error_key_sensitive);
                } else {
                    UIUtils.toastMessage(R.string.live_comment_error_sdk);
                }
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                SendWxEvent sendWxEvent = new SendWxEvent();
                // The first element of the sent message is read as a text element, and that text
                // is what event subscribers receive.
                sendWxEvent.setMsg(((TIMTextElem) timMessage.getElement(0)).getText());
                EventBus.getDefault().post(sendWxEvent);

            }
        });
        // The screen closes as soon as the send starts, without waiting for the callback, so the
        // toasts or the event arrive after it is gone.
        ActivityUtils.pop();
    }
}
