/*
 * Picture row for a banner model that shows its picture URL and, for non-guest users, opens that
 * same URL in a web view on tap. The row reports view type 4.
 */
package cn.welbenix.mapgo.vm.list.emotion;

import android.databinding.ObservableField;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.utils.GuestJudgeUtils;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.model.ContractBannerModel;

public class EmotionAreaPicListVM extends ListVM {

    public final ObservableField<String> picUrl = new ObservableField<>();


    private ContractBannerModel model;

    public EmotionAreaPicListVM(ContractBannerModel model) {
        this.model = model;
        picUrl.set(model.getPicUrl());
    }


    public void clickInto() {
        if (GuestJudgeUtils.checkGuest(BaseConfig.getCurrentActivity())) {
            return;
        }
        // The URL is read back from the bindable field, and an empty string and "0" are passed as
        // the other two arguments.
        Navigation.startWebView(picUrl.get(), "", "0");
    }

    @Override
    public int getViewType() {
        return 4;
    }
}
