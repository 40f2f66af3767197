package jiguang.chat.utils.keyboard.data;

/**
 * One emoticon of the keyboard: the text it inserts (content) and, for an emoticon sent as a
 * picture, the image's uri (a file:// uri).
 */
public class EmoticonEntity {
    private final String content;
    private final String iconUri;

    public EmoticonEntity(String content, String iconUri) {
        this.content = content;
        this.iconUri = iconUri;
    }

    public String getContent() {
        return content;
    }

    public String getIconUri() {
        return iconUri;
    }
}
