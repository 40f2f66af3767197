/*
 * Shows the current user's own seat menu in the room with two items, a mute toggle and leaving the
 * seat, and sends the matching request for the room that LivePlayerManager holds. The caller sets
 * index and isForbidden before showing it. onCreateDialog reads isForbidden to label item 0, and
 * forbiddenMike reads it again to pick the request type, so it must match the seat's current
 * state. Each request runs on the io scheduler and reports on the main thread. On failure the
 * error message is shown as a toast.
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
 * 连麦房里点自己的麦位：开麦/闭麦，或下麦。The seats change when the room's IM message arrives.
 */
public class ChatWheatMineDialog extends DialogFragment {

    /**
     * 麦上排序
     */
    private int index;
    /**
     * 0 是开麦，1 是关麦
     */
    private int isForbidden;

    /**
     * Call before show(). The value fills the index field of both requests.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    public void setIsForbidden(int isForbidden) {
        this.isForbidden = isForbidden;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Item 0's label follows the current state: isForbidden 1 offers 开麦, and any other value
        // offers 闭麦. Item 1 is always 下麦.
        String[] items = {isForbidden == 1 ? "开麦" : "闭麦", "下麦"};
        return new AlertDialog.Builder(getContext())
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the tapped item's position: 0 is the mute toggle, and anything
                        // else means leaving the seat.
                        if (which == 0) {
                            forbiddenMike();
                        } else {
                            underWheat();
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .create();
    }

    /**
     * A muted user asks to unmute (type 0), an unmuted user to mute (type 1).
     */
    private void forbiddenMike() {
        JSONObject object = new JSONObject();
        object.put("roomId", LivePlayerManager.get().getRoomId());
        object.put("index", index);
        // Sends the opposite of the current state: isForbidden 1 sends type 0, and any other value
        // sends type 1.
        object.put("type", isForbidden == 1 ? 0 : 1);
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
     * Asks to take the user off seat index. Unlike forbiddenMike, it sends no type.
     */
    private void underWheat() {
        JSONObject object = new JSONObject();
        object.put("roomId", LivePlayerManager.get().getRoomId());
        object.put("index", index);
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
}
