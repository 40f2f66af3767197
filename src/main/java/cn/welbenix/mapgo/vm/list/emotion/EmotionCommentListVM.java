/*
 * Comment row that copies the commenter's nick, avatar, time and text from a CommentModel into
 * bindable fields, uses view type 2, and opens the commenter's profile on click.
 */
package cn.welbenix.mapgo.vm.list.emotion;

import android.databinding.ObservableField;
import android.text.SpannableString;

import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.model.main.CommentModel;
import cn.welbenix.mapgo.vm.list.CommentListVM;

/**
 * 代码描述：评论
 */

public class EmotionCommentListVM extends CommentListVM {
    private CommentModel model;
    public final ObservableField<String> userAvatarField = new ObservableField<>();
    public final ObservableField<String> userNickNameField = new ObservableField<>();
    public final ObservableField<String> lastTimeField = new ObservableField<>();
    public final ObservableField<SpannableString> textField = new ObservableField<>();


    public EmotionCommentListVM(CommentModel model, int type){
        // The parent receives the same model and type; this class keeps its own reference for
        // clickToOther.
        super(model,type);
        this.model = model;

        userNickNameField.set(model.getNick());
        userAvatarField.set(model.getAvatar());
        lastTimeField.set(model.getCommentTime());
        // SpannableString.valueOf wraps the plain content as a SpannableString with no spans
        // added.
        textField.set(SpannableString.valueOf(model.getContent()));
    }

    @Override
    public void clickToOther() {
        Navigation.startOthersInfo(model.getUserId(),model.getNick(),0,"其它");
    }

    @Override
    public int getViewType() {
        return 2;
    }
}
