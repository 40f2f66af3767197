package cn.welbenix.mapgo.model.event;

import cn.jpush.im.android.api.content.MessageContent;

/**
 * An image that is to go out in the open chat.
 */
public class ImageSentEvent {

    public MessageContent content;

    public ImageSentEvent(MessageContent content) {
        this.content = content;
    }
}
