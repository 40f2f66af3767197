/*
 * Adapts one of four source models (a generic comment, an article, a topic detail or a video skill
 * dynamic) into observable fields for a list item that reports view type 0. The comment
 * constructor fills the text, image and location, along with their visibility flags. The other
 * three copy each picture's height, width and URL into new DynamicPictureModel objects and publish
 * that list through observableFields. The article and topic constructors also decide whether the
 * page number is shown, and the video constructor decides whether the background is.
 */
package cn.welbenix.mapgo.vm.list;

import android.app.Activity;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.model.ArticleModel;
import cn.welbenix.mapgo.model.CommonCommentModel;
import cn.welbenix.mapgo.model.DynamicPictureModel;
import cn.welbenix.mapgo.model.VideoSkillDynamicInfoModel;
import cn.welbenix.mapgo.model.discover.TopicDetailsModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用评论列表vm
 */

public class CommonCommentListVM extends ListVM {

    public final ObservableField<String> titleField = new ObservableField<>();
    public final ObservableField<String> imageUrlField = new ObservableField<>();
    public final ObservableField<String> locationField = new ObservableField<>();
    public final ObservableBoolean isBottomDividerVisible = new ObservableBoolean(false);
    public final ObservableBoolean isImageVisible = new ObservableBoolean(true);
    private Activity activity;
    private CommonCommentModel model;
    public ObservableField<Boolean> isShowLocationIcon = new ObservableField<>(true);
    /**
     * Has no initial value and stays null until the CommonCommentModel constructor sets it.
     */
    public ObservableField<Boolean> isShowPic = new ObservableField<>();

    public ObservableField<String> textpage  ;
    public final ObservableBoolean isShowPageNum = new ObservableBoolean(true);
    public final ObservableBoolean isShowBG = new ObservableBoolean(true);
    public final ObservableField<ArrayList> observableFields = new ObservableField<>();
    public final ObservableField<String> pageNumField = new ObservableField<>();
    /**
     * Only the video skill constructor assigns this; it is 0 for every other constructor.
     */
    public int type = 0;
    /**
     * Stores the activity and model and passes the view type to ListVM; no observable field is
     * filled here.
     */
    public CommonCommentListVM(int viewType, Activity activity, CommonCommentModel model) {
        super(viewType);
        this.activity = activity;
        this.model = model;
    }

    public CommonCommentListVM(Activity activity, CommonCommentModel model) {
        this.activity = activity;
        this.model = model;
        titleField.set(model.getContent());
        imageUrlField.set(model.getImageUrl());
        locationField.set(model.getLocation());
        // An image counts as present when the URL is non-null and non-empty; unlike the location
        // below, the URL is not trimmed.
        if (model.getImageUrl()!=null&&model.getImageUrl().length()!=0){
            isShowPic.set(true);
        }else{
            isShowPic.set(false);
        }

        // A whitespace-only location such as "  " trims to length 0 and hides the icon.
        if (model.getLocation()!=null&& model.getLocation().trim().length()!=0){
            isShowLocationIcon.set(true);
        }else{
            isShowLocationIcon.set(false);
        }
    }
    public CommonCommentListVM(Activity activity, ArticleModel model) {
        // pageNumField starts as an empty string in both picture constructors.
        pageNumField.set("");
        List<DynamicPictureModel> pictureModels = new ArrayList<>();
        // With no pictures it hides the page number and returns early, leaving observableFields
        // unset.
        if (model.getPictures().size() == 0) {
            isShowPageNum.set(false);
            return;
        }
        // The page number appears only with two or more pictures: 1 picture hides it and 3
        // pictures show it.
        if (model.getPictures().size() == 1) {
            isShowPageNum.set(false);
        }else{
            isShowPageNum.set(true);
        }

        for (int i = 0; i < model.getPictures().size(); i++) {

            DynamicPictureModel pictureModel = new DynamicPictureModel();
            pictureModel.setHeight(model.getPictures().get(i).getHeight());
            pictureModel.setWidth(model.getPictures().get(i).getWidth());
            pictureModel.setPictureUrl(model.getPictures().get(i).getUrl());
            // Every copied picture gets the fixed id 2, whatever its source.
            pictureModel.setPictureId(2);
            pictureModels.add(pictureModel);
        }

        int count = pictureModels.size();
        if (count > 0) {
            List<String> urlList = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                urlList.add(pictureModels.get(i).getPictureUrl());
            }
            // The raw cast holds because pictureModels was created as an ArrayList.
            observableFields.set((ArrayList) pictureModels);
        }
    }
    public CommonCommentListVM(Activity activity, TopicDetailsModel model) {
        pageNumField.set("");
        List<DynamicPictureModel> pictureModels = new ArrayList<>();

        // A null or empty image list hides the page number and returns before observableFields is
        // set, so the copy loop below only sees a non-empty list.
        if (model.getDynamicImages() == null||model.getDynamicImages().size()==0) {
            isShowPageNum.set(false);
            return;
        }else  if (model.getDynamicImages().size() == 1) {
            isShowPageNum.set(false);
        }else{
            isShowPageNum.set(true);
        }
        if (model.getDynamicImages() == null||model.getDynamicImages().size()==0) {

            return ;
        }
        for (int i = 0; i < model.getDynamicImages().size(); i++) {

            DynamicPictureModel pictureModel = new DynamicPictureModel();
            pictureModel.setHeight(model.getDynamicImages().get(i).getHeight());
            pictureModel.setWidth(model.getDynamicImages().get(i).getWidth());
            pictureModel.setPictureUrl(model.getDynamicImages().get(i).getUrl());
            pictureModel.setPictureId(2);
            pictureModels.add(pictureModel);
        }

        int count = pictureModels.size();
        if (count > 0) {
            List<String> urlList = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                urlList.add(pictureModels.get(i).getPictureUrl());
            }
            observableFields.set((ArrayList) pictureModels);
        }
    }
    /**
     * A type of 1 hides the background, and any other value leaves isShowBG true. This constructor
     * never touches isShowPageNum, so it keeps its initial true.
     */
    public CommonCommentListVM(Activity activity, VideoSkillDynamicInfoModel model,int type) {
        this.type = type;
         if(type==1){
             isShowBG.set(false);
        }
        List<DynamicPictureModel> pictureModels = new ArrayList<>();

        for (int i = 0; i < model.getPicUrl().size(); i++) {

            DynamicPictureModel pictureModel = new DynamicPictureModel();
            pictureModel.setHeight(model.getPicUrl().get(i).getHeight());
            pictureModel.setWidth(model.getPicUrl().get(i).getWidth());
            pictureModel.setPictureUrl(model.getPicUrl().get(i).getUrl());
            pictureModel.setPictureId(2);
            pictureModels.add(pictureModel);
        }

        int count = pictureModels.size();
        // With an empty picture list, observableFields stays null.
        if (count > 0) {
            List<String> urlList = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                urlList.add(pictureModels.get(i).getPictureUrl());
            }
            observableFields.set((ArrayList) pictureModels);
        }
    }
    @Override
    public int getViewType() {
        return 0;
    }
}
