/*
 * Holds an emoticon list, an action type and a click listener, which the keyboard reads when it
 * builds its emoticon grid.
 */
package jiguang.chat.utils.keyboard.adapter;

import java.util.ArrayList;
import java.util.List;

import jiguang.chat.utils.keyboard.data.EmoticonEntity;
import jiguang.chat.utils.keyboard.interfaces.EmoticonClickListener;

/** The emoticons that the keyboard's emoticon panel offers, and who hears their taps. */
public class PageSetAdapter {
    private final List<EmoticonEntity> emoticons = new ArrayList<>();
    private final int actionType;
    private final EmoticonClickListener listener;

    public PageSetAdapter(List<EmoticonEntity> emoticons, int actionType, EmoticonClickListener listener) {
        // Copies the given entries, so later changes to the caller's list do not reach the grid.
        this.emoticons.addAll(emoticons);
        this.actionType = actionType;
        this.listener = listener;
    }

    /**
     * Returns the internal list itself, not a copy.
     */
    public List<EmoticonEntity> getEmoticons() {
        return emoticons;
    }

    public int getActionType() {
        return actionType;
    }

    public EmoticonClickListener getListener() {
        return listener;
    }
}
