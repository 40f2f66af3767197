/*
 * Builds the media rows of a home feed entry from a BubbleDynamicListModel: one row for each
 * picture, then up to three skill rows. isSkill decides the square size that iItemDataBinding
 * gives each row's image. If the model has both pictures and skills, both sets of rows are added
 * and isSkill ends up true, so every row is sized as a skill cover.
 */
package cn.welbenix.mapgo.vm.include;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.view.WindowManager;
import android.widget.FrameLayout;

import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.BaseRvVM;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.app.MainApp;
import cn.welbenix.mapgo.databinding.ItemMediaBinding;
import cn.welbenix.mapgo.model.BubbleDynamicListModel;
import cn.welbenix.mapgo.model.MediaInfoModel;
import cn.welbenix.mapgo.model.SkillsModel;
import cn.welbenix.mapgo.vm.list.MediaListVM;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding;

/**
 * 描述:首页条目图片、技能封面对应的picVM
 */
public class IncludeMediaVM extends BaseRvVM<ListVM> {
    private BubbleDynamicListModel model;
    private List<MediaInfoModel> listOfPic;//图片集
    private List<SkillsModel> listOfSkill;//技能集
    /**
     * Set after the picture rows and again after the skill rows, so the last non-empty list
     * decides the size used for all rows.
     */
    private boolean isSkill;//是否技能
    private ArrayList<String> listOfStr;

    public IncludeMediaVM(BubbleDynamicListModel model) {
        this.model = model;
        initData();
    }

    /**
     * 数据初始化
     */
    private void initData() {
        // The constructor calls this at once, so the model must be non-null.
        listOfPic = model.getPicList();
        listOfSkill = model.getSkills();
        listOfStr = new ArrayList<>();

        if (listOfPic != null && listOfPic.size() != 0) {
            isSkill = false;
            // All URLs are collected first, so each picture row gets the complete URL list along
            // with its own index.
            for (MediaInfoModel model : listOfPic) {
                listOfStr.add(model.getUrl());
            }
            for (int i = 0; i < listOfPic.size(); i++) {
                items.add(new MediaListVM(listOfPic.get(i), listOfStr, i, listOfPic.size()));
            }
        }

        if (listOfSkill != null && listOfSkill.size() != 0) {
            isSkill = true;
            // No more than three skills are shown, so 5 skills give 3 rows.
            int size = listOfSkill.size() > 3 ? 3 : listOfSkill.size();
            for (int i = 0; i < size; i++) {
                items.add(new MediaListVM(listOfSkill.get(i), model.getUserId()));
            }
        }
    }

    /**
     * 尺寸设置
     */
    public final ItemBinding<ListVM> itemBinding = ItemBinding.of(5, R.layout.item_media);
    public IItemDataBinding iItemDataBinding = new IItemDataBinding() {
        @Override
        public void setItemDataBinding(ViewDataBinding binding, int position) {
            if (binding instanceof ItemMediaBinding) {
                WindowManager wm = (WindowManager) MainApp.getInstance().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
                int width = wm.getDefaultDisplay().getWidth();
                // With a screen width of 1080 px and dip2px(48) at 144, a skill cover is (1080 -
                // 144) / 3 = 312 px and a picture is 936 * 5 / 13 = 360 px, using integer
                // division.
                int h = isSkill ? (width - UIUtils.dip2px(48)) / 3 : (width - UIUtils.dip2px(48)) * 5 / 13;
                // Width and height are the same, so each image is square.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(h, h);
                ((ItemMediaBinding) binding).ivMedia.setLayoutParams(layoutParams);
            }
        }
    };
    @Override
    public void detach() {
        super.detach();
    }

}
