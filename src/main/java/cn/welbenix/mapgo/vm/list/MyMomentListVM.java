/*
 * Turns one MyDynamicModel (a moment) into a bound list row. It sets the text, the praise state of
 * the nested comment VM, the day and month parsed from the model's month string, and up to three
 * image URLs. Video moments show only the first picture's URL and return early, image moments fill
 * the three URL fields in order, and other types set no image. getViewType derives the row layout
 * from the dynamic type, the picture count and the first picture's shape, and a click opens the
 * moment's detail page by its id.
 */
package cn.welbenix.mapgo.vm.list;

import android.databinding.ObservableField;
import android.view.View;

import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.model.DynamicPictureModel;
import cn.welbenix.mapgo.model.mine.MyDynamicModel;
import cn.welbenix.mapgo.vm.include.IncludeOthersInfoCommentVM;

import java.util.ArrayList;
import java.util.List;

public class MyMomentListVM extends ListVM {
    public final ObservableField<Long> momentIdField = new ObservableField<>();//动态ID，用于传递参数
    public final ObservableField<String> textField = new ObservableField<>();//文本信息
    public final ObservableField<String> firstImageUrl = new ObservableField<>();
    public final ObservableField<String> secondImageUrl = new ObservableField<>();
    public final ObservableField<String> thirdImageUrl = new ObservableField<>();
    public final ObservableField<String> dayField = new ObservableField<>();
    public final ObservableField<String> monthField = new ObservableField<>();
    public IncludeOthersInfoCommentVM myMomentCommentVM;
    /**
     * Lets the image loop reach the three URL fields by index; it is filled only in the image
     * branch.
     */
    private List<ObservableField<String>> observableFields = new ArrayList<>();
    private MyDynamicModel model;

    public MyMomentListVM(MyDynamicModel model) {
        // A null model returns at once, leaving every field unset and model null.
        if (null == model) {
            return;
        }
        this.model = model;
        momentIdField.set(model.getDynamicId());
        textField.set(model.getWords());
        myMomentCommentVM = new IncludeOthersInfoCommentVM(model);
        // Only the exact string "ON" counts as praised, and getPraiseState must be non-null.
        if (model.getPraiseState().equals("ON")) {
            myMomentCommentVM.setPraise(true);
        } else {
            myMomentCommentVM.setPraise(false);
        }
        // For a month string such as "06月15日", the day becomes "15" and the month "6月".
        dayField.set(getDayData(model.getMonth()));
        monthField.set(getMonthData(model.getMonth()));


        String dynamicType = model.getDynamicType();
        // A video uses its first picture, when one exists, as the URL in firstImageUrl; both
        // orientation branches set that same URL.
        if (model.isVideo()) {
            textField.set(model.getWords());
            DynamicPictureModel imgDynamicModel = null;
            List<DynamicPictureModel> imageList = model.getPictures();
            if (null != imageList && imageList.size() > 0) {
                imgDynamicModel = model.getPictures().get(0);
            }
            if (null != imgDynamicModel) {

                if ((int) imgDynamicModel.getWidth() <= (int) imgDynamicModel.getHeight())//竖屏
                    firstImageUrl.set(imgDynamicModel.getPictureUrl());
                else {
                    //横屏
                    firstImageUrl.set(imgDynamicModel.getPictureUrl());
                }
            }
            // Returning here keeps the image branch from running for video moments.
            return;
        }


        if ("IMAGE".equals(dynamicType)) {
            List<DynamicPictureModel> imageList = model.getPictures();
            if (null == imageList || imageList.size() <= 0)
                return;
            if ("WORD".equals(dynamicType))
                return;
            if ("IMAGE".equals(dynamicType)) {
                observableFields.add(firstImageUrl);
                observableFields.add(secondImageUrl);
                observableFields.add(thirdImageUrl);
                // Caps the count at three fields: with five pictures only the first three URLs are
                // shown, and with two the third field stays null.
                int imageSize = imageList.size();
                if (imageSize > 3) {
                    imageSize = 3;
                }

                for (int i = 0; i < imageSize; i++) {
                    DynamicPictureModel pictureModel = imageList.get(i);
                    observableFields.get(i).set(pictureModel.getPictureUrl());
                }
            }
        } else {
            if ("WORD".equals(dynamicType)) {
                return;
            }
        }
    }


    /**
     * Returns false if the picture list is null or empty; a width equal to the height counts as vertical.
     */
    private boolean isVerticalVideo() {

        List<DynamicPictureModel> imageList = model.getPictures();
        if (null == imageList || imageList.isEmpty())
            return false;
        DynamicPictureModel imgDynamicModel = imageList.get(0);
        // A null first element also gives false; getTypeByImages maps the result to view type 5 or
        // 4.
        if (null != imgDynamicModel) {
            float videoWidth = imgDynamicModel.getWidth();
            float videoHeight = imgDynamicModel.getHeight();
            if (videoWidth <= videoHeight)
                return true;
            else
                return false;

        }
        return false;
    }

    private int getViewTypeByImages() {
        // Clamps the picture count to the range 1 to 3: 0 gives 1, 2 gives 2 and 7 gives 3.
        // getPictures must be non-null.
        int imageViewNumber = model.getPictures().size();
        if (imageViewNumber > 3) {
            imageViewNumber = 3;
        } else if (imageViewNumber < 1) {
            imageViewNumber = 1;
        }
        return imageViewNumber;
    }

    /**
     * Maps the moment to a layout id: VIDEO gives 5 if vertical and 4 otherwise, IMAGE gives 1 to
     * 3 by picture count, WORD gives 6, and anything else gives 1.
     */
    private int getTypeByImages() {

        String dynamicType = model.getDynamicType();

        if ("VIDEO".equals(dynamicType)) {
            return isVerticalVideo() ? 5 : 4;
        }

        if ("IMAGE".equals(dynamicType)) {
            int viewType = getViewTypeByImages();
            if (viewType == 0) {
                return 1;
            } else {
                return viewType;
            }
        }
        if ("WORD".equals(dynamicType)) {
            return 6;
        }
        return 1;
    }


    @Override
    public int getViewType() {
        return getTypeByImages();
    }

    public void itemClick(View view) {
        Navigation.startMomentDetail(model.getDynamicId());
    }

    /**
     * 取出天
     *
     * @param data
     * @return
     */
    private String getDayData(String data) {
        // Takes the text between "月" and "日"; without "日" the end index is -1 and substring
        // throws.
        return data.substring(data.indexOf("月") + 1, data.indexOf("日"));
    }

    /**
     * 取出月
     *
     * @param data
     * @return
     */
    private String getMonthData(String data) {

        // Integer.valueOf drops leading zeros, so "06" becomes "6月"; a non-numeric prefix throws
        // NumberFormatException.
        return Integer.valueOf(data.substring(0, data.indexOf("月"))) + "月";
    }

}
