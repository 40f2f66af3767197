/*
 * Gives an admin two actions on another user's seat, a mute toggle and taking the user off, and
 * sends the matching request through the shared send helper. The seat comes from the ChatMikeModel
 * the caller sets. Its mikeUserModel.isForbidden picks both the label and the request type, and
 * its index and the user's userId fill the request. A null model shows the unmuted label, 禁麦, and
 * makes a tap send nothing.
 */
package cn.welbenix.mapgo.widgets.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.live.LivePlayerManager;
import cn.welbenix.mapgo.api.ChatApi;
import cn.welbenix.mapgo.model.chat.ChatMikeModel;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 连麦房里管理员点别人的麦位：禁麦/解禁，或抱下麦。The seats change when the room's IM message
 * arrives.
 */
public class ChatWheatOtherDialog extends DialogFragment {

    private ChatMikeModel chatMikeModel;

    public void setChatMikeModel(ChatMikeModel chatMikeModel) {
        this.chatMikeModel = chatMikeModel;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Computed once when the dialog is built and captured by the listener, so the type sent
        // always matches the label shown.
        final boolean forbidden = chatMikeModel != null && chatMikeModel.mikeUserModel != null
                && chatMikeModel.mikeUserModel.isForbidden == 1;
        String[] items = {forbidden ? "解禁" : "禁麦", "抱下麦"};
        return new AlertDialog.Builder(getContext())
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // With no model there is no seat index to send, so the tap does nothing.
                        if (chatMikeModel == null) {
                            return;
                        }
                        JSONObject object = new JSONObject();
                        object.put("roomId", LivePlayerManager.get().getRoomId());
                        object.put("index", chatMikeModel.index);
                        object.put("roomType", 1);
                        if (which == 0) {
                            // forbidden true sends type 0 (unban), and false sends type 1 (ban),
                            // the same mapping the own-seat dialog uses.
                            object.put("type", forbidden ? 0 : 1);
                            send(HttpClient.getApi(ChatApi.class).forbiddenMike(object));
                        } else {
                            // Without a user model, the kick request goes out with no userId.
                            if (chatMikeModel.mikeUserModel != null) {
                                object.put("userId", chatMikeModel.mikeUserModel.userId);
                            }
                            send(HttpClient.getApi(ChatApi.class).kickOffTheWheat(object));
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .create();
    }

    /**
     * Runs the given call on io and observes it on the main thread. Success is ignored, and a
     * failure shows the error message as a toast.
     */
    private void send(io.reactivex.Observable<cn.welbenix.base.app.BaseModel<ChatMikeModel>> call) {
        call.subscribeOn(Schedulers.io())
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
}
