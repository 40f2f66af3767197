/*
 * Replaces cn.jpush.im.android.api.event.DeleteCustomMessageEvent of the JMessage IM SDK (cn.jpush.im, the customised build the app uses), which no registry serves.
 */
package cn.jpush.im.android.api.event;

import cn.jpush.im.android.api.model.Message;

/** Stand-in for the customised JMessage build's DeleteCustomMessageEvent: a custom message to remove from its conversation. */
public class DeleteCustomMessageEvent {
    private final Message msg;

    public DeleteCustomMessageEvent(Message msg) {
        this.msg = msg;
    }

    public Message getMsg() {
        return msg;
    }
}
