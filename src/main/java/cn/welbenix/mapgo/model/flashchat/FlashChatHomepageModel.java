/*
 * Holds the flash-chat list and an integer myOnLine value; getFlashChatList returns a new empty
 * list when none was set.
 */
package cn.welbenix.mapgo.model.flashchat;

import cn.welbenix.base.app.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class FlashChatHomepageModel extends BaseModel {

    private List<FlashChatListModel> flashChatList;
    private int myOnLine;

    public int getMyOnLine() {
        return myOnLine;
    }

    public void setMyOnLine(int myOnLine) {
        this.myOnLine = myOnLine;
    }

    public List<FlashChatListModel> getFlashChatList() {
        // The fallback list is not kept, so items added to it are discarded; a present list is
        // returned as the stored instance.
        if (flashChatList == null) {
            return new ArrayList<>();
        }
        return flashChatList;
    }

    public void setFlashChatList(List<FlashChatListModel> flashChatList) {
        this.flashChatList = flashChatList;
    }
}
