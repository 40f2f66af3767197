package jiguang.chat.utils.keyboard.interfaces;

/**
 * A key of the emoticon panel was tapped: the emoticon (an EmoticonEntity), how to use it
 * (Constants.EMOTICON_CLICK_TEXT or EMOTICON_CLICK_BIGIMAGE), or the delete key.
 */
public interface EmoticonClickListener {
    void onEmoticonClick(Object o, int actionType, boolean isDelBtn);
}
