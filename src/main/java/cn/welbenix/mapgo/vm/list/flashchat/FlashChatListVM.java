/*
 * View model for one flash-chat list entry, filled once from a FlashChatListModel with avatar,
 * nickname and cover. The online tag is shown only when the model's online value is 2, and a click
 * opens the details page for the entry's talent id.
 */
package cn.welbenix.mapgo.vm.list.flashchat;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.model.flashchat.FlashChatListModel;

public class FlashChatListVM extends ListVM {
    public final ObservableField<String> urlField = new ObservableField<>();
    public final ObservableField<String> nameField = new ObservableField<>();
    public final ObservableField<String> picField = new ObservableField<>();
    public final ObservableBoolean isGF = new ObservableBoolean(false);
    public final ObservableBoolean isTutor = new ObservableBoolean(false);
    /**
     * These flags start at fixed defaults, and the constructor sets only isShowAvatarIcon and
     * isShowTag.
     */
    public final ObservableBoolean isTalent = new ObservableBoolean(true);
    public final ObservableBoolean isShowAvatarIcon  = new ObservableBoolean(false);
    public final ObservableBoolean isShowTag  = new ObservableBoolean(true);
    private FlashChatListModel model;
    public FlashChatListVM(FlashChatListModel model) {
        this.model = model;
        urlField.set(model.getAvatar());
        nameField.set(model.getNick());
        picField.set(model.getCover());
        isShowAvatarIcon.set(true);
        // Only the value 2 shows the tag; every other value hides it.
        isShowTag.set(model.getOnLine() == 2);
    }

    public void clickItem(){
        Navigation.startFlashChatDetails(model.getTalentId());
    }

    /**
     * View type 1 lets the list adapter pick this entry's layout.
     */
    @Override
    public int getViewType() {
        return 1;
    }
}
