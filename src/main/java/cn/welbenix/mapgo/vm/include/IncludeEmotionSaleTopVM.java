/*
 * Fills the header of a course-offer screen: the host avatar comes from the current user's config,
 * and the guest avatar and title come from the given PersonInfoModel.
 */
package cn.welbenix.mapgo.vm.include;

import android.databinding.ObservableField;
import android.util.Log;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.mapgo.model.PersonInfoModel;

/**
 * 描述:情感课程top
 */
public class IncludeEmotionSaleTopVM extends BaseVM {
    public final ObservableField<String> hostAvatarField = new ObservableField<>();


    public final ObservableField<String> guestAvatarField = new ObservableField<>();

    public final ObservableField<String> guestTitleField = new ObservableField<>();

    private PersonInfoModel model;

    public IncludeEmotionSaleTopVM(PersonInfoModel model) {
        // initData reads the model straight away, so a null model fails in the constructor.
        this.model = model;
        initData();
    }

    private void initData() {
        hostAvatarField.set(BaseConfig.getUserAvatar());
        guestAvatarField.set(model.getAvatar());
        // The guest's nickname is wrapped into the title, so nick "A" gives "给【A】提供课程".
        guestTitleField.set("给【" + model.getNick() + "】提供课程");
        Log.i("devuser", "do this ----<><>>" + model.getNick());
    }
}
