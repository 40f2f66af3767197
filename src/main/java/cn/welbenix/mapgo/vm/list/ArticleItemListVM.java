/*
 * Turns one ArticleModel into a recommended-topic row. The constructor copies the id, first
 * picture, description, date, comment count and name into bindable fields, and a tap opens the
 * detail screen with the whole model.
 */
package cn.welbenix.mapgo.vm.list;

import android.databinding.ObservableField;

import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.model.ArticleModel;
import cn.welbenix.mapgo.model.PictureModel;

/**
 * 描述： 发现界面 推荐话题引用
 */
public class ArticleItemListVM extends ListVM {

    public final ObservableField<String> titleField = new ObservableField<>();
    public final ObservableField<String> contentField = new ObservableField<>();
    public final ObservableField<String> dateField = new ObservableField<>();
    public final ObservableField<String> numField = new ObservableField<>();
    public final ObservableField<String> picUrlField = new ObservableField<>();
    public final ObservableField<Long> articleIdField = new ObservableField<>();
    private ArticleModel model;
    private long articleId;

    public ArticleItemListVM(ArticleModel model) {
        this.model = model;
        this.articleId = model.getArticleId();
        articleIdField.set(model.getArticleId());
        // Only the first picture is used; with an empty list the picture field stays null.
        if (model.getPictures().size() > 0) {
            picUrlField.set(((PictureModel) model.getPictures().get(0)).getUrl());
        }
        contentField.set(model.getArticleDescription());
        dateField.set(model.getCreateTime());
        // The count gets the comment suffix appended, so 12 is shown as "12评".
        numField.set(model.getCommentCount() + "评");
        titleField.set(model.getArticleName());
    }


    @Override
    public int getViewType() {
        // Every article row reports the same view type, 0.
        return 0;
    }

    public void itemClick() {
        Navigation.startDiscoverDetail(model);
    }
}
