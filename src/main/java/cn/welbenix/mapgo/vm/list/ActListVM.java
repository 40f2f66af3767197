/*
 * Wraps one activity-notice message for a list row. Its image URL, title, time and text are copied
 * into bindable fields once at construction, and the notice's web page opens when the row is
 * tapped.
 */
package cn.welbenix.mapgo.vm.list;

import android.databinding.ObservableField;
import android.text.TextUtils;
import android.view.View;

import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.model.message.ActMesModel;

public class ActListVM extends ListVM{
    private ActMesModel mesActModel;
    public final ObservableField<String> avatarUrlField = new ObservableField<>();
    public final ObservableField<Boolean> isshowImg = new ObservableField<>();
    public final ObservableField<String> theme = new ObservableField<>();
    public final ObservableField<String> createTime = new ObservableField<>();
    public final ObservableField<String> instruction = new ObservableField<>();

    public ActListVM(ActMesModel mesActModel){
        this.mesActModel = mesActModel;
        avatarUrlField.set(mesActModel.getNoticeMessageImgUrl());
        theme.set(mesActModel.getNoticeMessageTitle());
        createTime.set(mesActModel.getNoticeMessageTime());
        instruction.set(mesActModel.getNoticeMessageInfo());
        // The image view is shown only when the notice has a non-empty image URL.
        isshowImg.set(!TextUtils.isEmpty(mesActModel.getNoticeMessageImgUrl()));
    }

    public void itemClick(View view) {
        // Only type-0 notices that have a non-empty URL open the web view; any other tap is
        // ignored.
        if (mesActModel.getNoticeMessageType() == 0 && !TextUtils.isEmpty(mesActModel.getNoticeMessageUrl())) {
            Navigation.startWebView(mesActModel.getNoticeMessageUrl(),mesActModel.getNoticeMessageTitle(),"0");
        }
    }

}
