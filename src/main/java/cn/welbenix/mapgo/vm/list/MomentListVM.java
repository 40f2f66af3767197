/*
 * Backs one feed item in the moment list and chooses its layout from the model's type string. The
 * constructor fills the text and picture fields for that type and creates the one matching include
 * VM, leaving the other two null. getViewType uses the same type mapping so the adapter picks the
 * layout whose include VM was built. A tap opens the moment detail with the item's id and
 * distance.
 */
package cn.welbenix.mapgo.vm.list;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.view.View;

import cn.welbenix.base.utils.StringUtils;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.model.main.MomentModel;
import cn.welbenix.mapgo.vm.include.IncludeDynamicContentVM;

/**
 * 圈子列表VM
 */

public class MomentListVM extends ListVM {

    public final ObservableField<String> wordsField = new ObservableField<>();

    public final ObservableField<String> avatarUrlField = new ObservableField<>();

    public final ObservableField<String> imageUrlField = new ObservableField<>();

    public final ObservableField<String> type0PositionField = new ObservableField<>();

    public final ObservableField<String> type1PositionField = new ObservableField<>();

    public final ObservableField<String> type2PositionField = new ObservableField<>();

    /**
     * Only one of these three include VMs is non-null, the one for the item's type; an advert or
     * unknown type leaves all three null.
     */
    public IncludeDynamicContentVM iTextLandscapeContentVM;

    public IncludeDynamicContentVM iPortraitImageContentVM;
    public IncludeDynamicContentVM iVideoContentVM;


    public final ObservableField<String> distanceField = new ObservableField<>();


    public final ObservableBoolean isShowWords = new ObservableBoolean(false);
    public final ObservableBoolean isShowMorePic = new ObservableBoolean(false);


    private MomentModel momentModel;

    public MomentListVM(MomentModel momentModel) {
        this.momentModel = momentModel;
        String words = momentModel.getWords();
        String type = momentModel.getType();
        String picture = momentModel.getPicture();

        // Words are shown only when StringUtils reports the text as non-empty, independent of the
        // item's type.
        if (StringUtils.isEmpty(words)) {
            isShowWords.set(false);
        } else {
            isShowWords.set(true);
        }

        // Type matching is exact and case-sensitive, and each branch calls equals on the constant
        // so a null type falls through without an exception.
        if ("WORD".equals(type)) {
            wordsField.set(words);
            this.iTextLandscapeContentVM = new IncludeDynamicContentVM(momentModel);
        } else if ("IMAGE".equals(type)) {
            imageUrlField.set(picture);
            wordsField.set(words);
            this.iPortraitImageContentVM = new IncludeDynamicContentVM(momentModel);
        } else if ("VIDEO".equals(type)) {
            wordsField.set(words);
            this.iVideoContentVM = new IncludeDynamicContentVM(momentModel);
            imageUrlField.set(picture);
        } else if ("ADVERT".equals(type)) {
            imageUrlField.set(picture);
        }

        // The more-pictures marker appears only for two or more images; a count of 0 or 1 hides
        // it.
        if (momentModel.getImageCount() > 1) {
            isShowMorePic.set(true);
        } else {
            isShowMorePic.set(false);
        }
    }

    /**
     * Maps WORD to 0, IMAGE to 1, VIDEO to 2 and ADVERT to 3; any other type, including null, also
     * gets 0, the WORD layout, even though the constructor built no include VM for it.
     */
    private int getItemType() {
        String type = momentModel.getType();
        if ("WORD".equals(type)) {
            return 0;
        } else if ("IMAGE".equals(type)) {
            return 1;
        } else if ("VIDEO".equals(type)) {
            return 2;
        } else if ("ADVERT".equals(type)) {
            return 3;
        }
        return 0;
    }


    @Override
    public int getViewType() {
        return getItemType();
    }

    public void itemClick(View view) {
        Navigation.startMomentDetail(momentModel.getDynamicId(), momentModel.getDistance());
    }

    public MomentModel getModel() {
        return momentModel;
    }
}
