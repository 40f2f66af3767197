/*
 * Row view model for a purchased course. It copies the title, nickname, view count, avatar and
 * picture from an EmotionClassModel and loads a fixed placeholder image from app resources. A tap
 * opens the course details using the course id and refUserId. The row reports view type 3.
 */
package cn.welbenix.mapgo.vm.list.emotion;

import android.databinding.ObservableField;
import android.graphics.drawable.Drawable;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.model.emotion.EmotionClassModel;

public class EmotionBuyClassNewListVM extends ListVM {


    private EmotionClassModel model;

    public EmotionBuyClassNewListVM(EmotionClassModel model) {
        this.model = model;
        // The field initializers declared below run before this constructor body, so these fields
        // already exist when they are set.
        title.set(model.getTitle());
        nickname.set(model.getNick());
        // The view count becomes text by concatenation; for example, 1024 becomes "1024".
        viewNum.set(model.getPageviews() + "");
        avatar.set(model.getAvatarPath());
        image.set(model.getPicUrl());
        // The placeholder is loaded through the app context from BaseConfig on every construction,
        // so that context must already be set.
        Drawable placeholderImg = BaseConfig.getContext().getResources().getDrawable(R.drawable.bg_livehome);
        placeholder.set(placeholderImg);
    }

    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> nickname = new ObservableField<>();
    public ObservableField<String> viewNum = new ObservableField<>();
    public ObservableField<String> avatar = new ObservableField<>();
    public ObservableField<String> image = new ObservableField<>();
    public ObservableField<Drawable> placeholder = new ObservableField<>();

    /**
     * refUserId stays 0 unless setRefUserId is called before a tap, and its value goes straight
     * into the details navigation.
     */
    private long refUserId;

    public long getRefUserId() {
        return refUserId;
    }

    public void setRefUserId(long refUserId) {
        this.refUserId = refUserId;
    }


    /**
     * 点击课程
     */
    public void itemClick() {
        // The false flag, "0" and the my-courses label are fixed for every row; only the course id
        // and refUserId vary.
        Navigation.startEmotionDetails(model.getCourseId(), refUserId, false, "0", "我的课程");
    }

    @Override
    public int getViewType() {
        return 3;
    }
}
