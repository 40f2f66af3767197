/*
 * Replaces cn.jpush.im.android.api.content.TextContent of the JMessage IM SDK (cn.jpush.im, the customised build the app uses), which no registry serves.
 */
package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.enums.ContentType;

/** Stand-in for JMessage's TextContent. */
public class TextContent extends MessageContent {
    private final String text;

    public TextContent(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    public ContentType getContentType() {
        return ContentType.text;
    }
}
