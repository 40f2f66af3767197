package cn.welbenix.mapgo.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityChooseTagBinding;
import cn.welbenix.mapgo.vm.activity.TagChooseVM;

/**
 * desc   : 选择 / 修改兴趣标签. "tag_lambl" says which ("tag_modify" for editing). The page has no
 * fragment, so its view model is made without one.
 */
public class TagChooseActivity extends ComBaseActivity<ActivityChooseTagBinding, TagChooseVM> {

    @Override
    protected TagChooseVM createViewModel() {
        return new TagChooseVM(null, 0);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_choose_tag;
    }

    @Override
    public String getStatName() {
        return "选择标签";
    }
}
