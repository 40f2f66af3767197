package jiguang.chat.model;

/** Constants of the chat module. */
public class Constants {
    /** An emoticon that is inserted into the input as text. */
    public static final int EMOTICON_CLICK_TEXT = 1;
    /** An emoticon that is sent on its own as an image. */
    public static final int EMOTICON_CLICK_BIGIMAGE = 2;
}
