/*
 * Replaces cn.jpush.im.android.api.event.MessageEvent of the JMessage IM SDK (cn.jpush.im, the customised build the app uses), which no registry serves.
 */
package cn.jpush.im.android.api.event;

import cn.jpush.im.android.api.model.Message;

/** Stand-in for JMessage's MessageEvent: a message that reached the logged-in account. */
public class MessageEvent {
    private final int responseCode;
    private final Message message;

    public MessageEvent(int responseCode, Message message) {
        this.responseCode = responseCode;
        this.message = message;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public Message getMessage() {
        return message;
    }
}
