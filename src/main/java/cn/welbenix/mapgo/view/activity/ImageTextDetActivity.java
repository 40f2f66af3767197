package cn.welbenix.mapgo.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.app.ICommentChange;
import cn.welbenix.mapgo.databinding.ActivityImageTextBinding;
import cn.welbenix.mapgo.vm.activity.ImageTextDetVM;

/**
 * desc   : 图文技能详情. The skill comes in "skill_image_text_id", its owner in "skill_image_text_beuserid"; the comment page below registers itself as {@link #iCommentChange}.
 */
public class ImageTextDetActivity extends ComBaseActivity<ActivityImageTextBinding, ImageTextDetVM> {

    /**
     * The comment list page, which takes typed comments and paging from the view model.
     */
    public ICommentChange iCommentChange;

    public void setiCommentChange(ICommentChange iCommentChange) {
        this.iCommentChange = iCommentChange;
    }

    @Override
    protected ImageTextDetVM createViewModel() {
        return new ImageTextDetVM(this, cvb);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_image_text;
    }

    @Override
    public String getStatName() {
        return "图文技能详情";
    }
}
