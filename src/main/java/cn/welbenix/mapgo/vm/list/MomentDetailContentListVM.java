/*
 * Backs one row of a moment or skill detail list, and the constructor used decides which fields
 * are filled. The MomentDetailModel constructors store the moment and, for video moments, its text
 * and first picture; one also takes a video-play callback and another adds a page number and the
 * picture list. The VideoSkillDynamicInfoModel constructors either wrap plain picture URLs into
 * picture models or fill the author, tag, skill, topic and price header. getViewType reports 0 or
 * 1 from the type given at construction. Image and video clicks read the moment model, while
 * profile and follow actions read the skill model.
 */
package cn.welbenix.mapgo.vm.list;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;

import cn.welbenix.base.interfaces.IMomentDetailPlayVideo;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.FormatUtils;
import cn.welbenix.base.utils.ImageUtil;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.api.MessageApi;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.model.DynamicPictureModel;
import cn.welbenix.mapgo.model.VideoSkillDynamicInfoModel;
import cn.welbenix.mapgo.model.main.MomentDetailModel;
import cn.welbenix.mapgo.model.message.CommonModel;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:圈子详情列表VM
 */
public class MomentDetailContentListVM extends ListVM {

    /**
     * View type, where 0 gives view type 0 and any other value gives 1.
     */
    private int type = 0;
    /**
     * Set only by the constructors that take a MomentDetailModel, and required by clickImage,
     * clickVideo and playVideo.
     */
    private MomentDetailModel model;

    public final ObservableField<String> textField = new ObservableField<>();

    public final ObservableField<String> firstImageUrl = new ObservableField<>();
    public final ObservableField<String> secondImageUrl = new ObservableField<>();
    public final ObservableField<String> thirdImageUrl = new ObservableField<>();

    public final ObservableField<String> fourthImageUrl = new ObservableField<>();
    public final ObservableField<String> fifthImageUrl = new ObservableField<>();
    public final ObservableField<String> sixthImageUrl = new ObservableField<>();

    public final ObservableField<String> seventhImageUrl = new ObservableField<>();
    public final ObservableField<String> eighthImageUrl = new ObservableField<>();
    public final ObservableField<String> ninthImageUrl = new ObservableField<>();

    public final ObservableField<String> pageNumField = new ObservableField<>();

    /**
     * Set only by the constructor that takes an IMomentDetailPlayVideo; clickVideo and playVideo
     * fail with a null pointer if it was never set.
     */
    public final ObservableField<IMomentDetailPlayVideo> iMomentDetailPlayVideoObservableField = new ObservableField<>();

    /**
     * Holds the DynamicPictureModel list itself, not the URL strings, stored as a raw ArrayList.
     */
    public final ObservableField<ArrayList> observableFields = new ObservableField<>();

    //规则 当userType  = 0 的时候普通用户
    //当userType =1 的时候是需要展示服务者标签的
    //当userType = 2 的时候是需要同时展示管服务者标签和官方标签的
    public final ObservableBoolean isShowSup = new ObservableBoolean(false);
    public final ObservableBoolean isGF = new ObservableBoolean(false);
    public final ObservableField<String> icon = new ObservableField<>();
    public final ObservableField<String> name = new ObservableField<>();
    public final ObservableBoolean isBoy = new ObservableBoolean(false);
    public final ObservableField<String> sexTag = new ObservableField<>();
    public final ObservableField<String> skillName = new ObservableField<>();
    public final ObservableBoolean isFouce = new ObservableBoolean(false);
    /**
     * 内容
     */
    public final ObservableField<String> description = new ObservableField<>();
    /**
     * 话题
     */
    public final ObservableField<String> topic = new ObservableField<>();
    /**
     * 简介
     */
    public final ObservableField<String> introduce = new ObservableField<>();
    /**
     * 价格
     */
    public final ObservableField<SpannableString> skillPrice = new ObservableField<>();
    /**
     * 隐藏话题
     */
    public final ObservableBoolean isGoneTopic = new ObservableBoolean(false);


    public MomentDetailContentListVM(@NonNull MomentDetailModel model) {
        superStructure(model);
    }

    public MomentDetailContentListVM(@NonNull MomentDetailModel model, Context context, IMomentDetailPlayVideo iMomentDetailPlayVideo) {
        superStructure(model);
        iMomentDetailPlayVideoObservableField.set(iMomentDetailPlayVideo);
    }

    /**
     * The page number is copied once, so later changes to the caller's field do not reach this
     * row; getDynamicPictures must not return null here because size() is called on it.
     */
    public MomentDetailContentListVM(@NonNull MomentDetailModel model, Context context, ObservableField<String> pageNum) {
        superStructure(model);
        pageNumField.set(pageNum.get());
        List<DynamicPictureModel> list = model.getDynamicPictures();
        int size = list.size();
        if (size > 0) {
            ArrayList<String> arr = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                arr.add(list.get(i).getPictureUrl());
            }
            // The cast succeeds only when the model returns an ArrayList.
            observableFields.set((ArrayList) list);
        }
    }


    /**
     * Wraps each plain URL in a DynamicPictureModel with fixed width, height and id values, so the
     * picture list has the same shape as in the moment constructor; model stays null in this path.
     */
    public MomentDetailContentListVM(@NonNull VideoSkillDynamicInfoModel model, Context context, @NonNull ObservableField<String> pageNum, int type) {
        this.type = type;
        pageNumField.set(pageNum.get());
        List<DynamicPictureModel> picUrlModel = new ArrayList<DynamicPictureModel>();
        for (int i = 0; i < model.getPicUrl().size(); i++) {
            DynamicPictureModel d = new DynamicPictureModel();
            d.setHeight(1000);
            d.setWidth(2000);
            d.setPictureUrl(model.getPicUrl().get(i).getUrl());
            d.setPictureId(2);
            picUrlModel.add(d);
        }
        List<DynamicPictureModel> list = picUrlModel;
        int size = list.size();
        if (size > 0) {
            ArrayList<String> arr = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                arr.add(list.get(i).getPictureUrl());
            }
            observableFields.set((ArrayList) list);
        }
    }

    /**
     * Fills the author and skill header and sets mModel, which gotoOtherInfo and gotoFocus need.
     */
    public MomentDetailContentListVM(@NonNull VideoSkillDynamicInfoModel model, Context context, int type) {
        this.type = type;
        this.mModel = model;
        name.set("@" + model.getNick());
        icon.set(ImageUtil.getSpecificNewUrl(model.getAvatar(), UIUtils.dip2px(40), UIUtils.dip2px(40)));
        // User type 1 shows the service-provider tag, type 2 shows it together with the official
        // tag, and any other value leaves both tags hidden.
        if (model.getUserType() == 0) {//普通用户
            isShowSup.set(false);
        } else if (model.getUserType() == 1) { //服务者用户
            isShowSup.set(true);
        } else if (model.getUserType() == 2) { //官方账号
            isShowSup.set(true);
            isGF.set(true);
        }
        // Only sex 0 sets isBoy; every other value leaves it false.
        if (model.getSex() == 0) {
            isBoy.set(true);
        }
        skillName.set(model.getSkillName());
        // Follow state becomes true only when isFocus equals 1.
        if (model.getIsFocus() == 1) {
            isFouce.set(true);
        }
        sexTag.set(model.getTagLabel());
        description.set(model.getDescription());
        topic.set(model.getTopic());
        introduce.set(model.getIntroduce());

        // The last two characters are always the unit "小时", which the spans below depend on.
        String price = "¥" + FormatUtils.getPoint2(model.getSkillPrice()) + "/小时";
        final int costSize = UIUtils.dip2px(24);
        final int unitSize = UIUtils.dip2px(18);
        SpannableString ss = new SpannableString(price);
        AbsoluteSizeSpan ssCost = new AbsoluteSizeSpan(costSize);
        AbsoluteSizeSpan ssUnit = new AbsoluteSizeSpan(unitSize);
        // Everything before the last two characters, including the currency sign and the slash,
        // gets the larger size, and the unit gets the smaller one; for "¥30.00/小时", length 9,
        // indices 0 to 6 are large and 7 to 8 small. Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
        ss.setSpan(ssCost, 0, price.length() - 2, 33);
        ss.setSpan(ssUnit, price.length() - 2, price.length(), 33);

        skillPrice.set(ss);

        // getTopic must not return null, because isEmpty() is called on it directly.
        if (model.getTopic().isEmpty()) {
            isGoneTopic.set(true);
        } else {
            isGoneTopic.set(false);
        }
    }

    /**
     * Skill dynamic behind the header row, null in every other constructor.
     */
    private VideoSkillDynamicInfoModel mModel;


    /**
     * Shared by the MomentDetailModel constructors; it stores the model and, only for video
     * moments, sets the text and uses the first picture's URL as the cover in both orientations.
     */
    private void superStructure(@NonNull MomentDetailModel model) {
        List<DynamicPictureModel> dynamicPictures = model.getDynamicPictures();
        this.model = model;
        if (model.isVideo()) {
            textField.set(model.getDynamicText());
            int imageWidth = (int) model.getWidth();
            int imageHeight = (int) model.getHeight();
            // With no pictures the cover stays null, though the text has already been set.
            if (dynamicPictures == null || dynamicPictures.size() == 0) {
                return;
            } else {
                if (imageWidth <= imageHeight) {
                    firstImageUrl.set(dynamicPictures.get(0).getPictureUrl());
                } else {
                    firstImageUrl.set(dynamicPictures.get(0).getPictureUrl());
                }
            }
        }
    }

    /**
     * The number of pictures in the moment, which requires the model and its picture list to be
     * non-null.
     */
    private int getViewTypeByImages() {
        return model.getDynamicPictures().size();
    }

    /**
     * Reads index 0 without a size check, so an empty picture list throws; a null first entry
     * counts as not vertical.
     */
    private boolean isVerticalVideo() {
        List<DynamicPictureModel> dynamicPictures = model.getDynamicPictures();
        DynamicPictureModel pictureModel = dynamicPictures.get(0);
        if (pictureModel != null) {
            return pictureModel.getWidth() <= pictureModel.getHeight();
        }
        return false;
    }

    @Override
    public int getViewType() {
        if (type == 0) {
            return 0;
        } else if (type == 1) {
            return 1;
        }
        return 1;
    }

    public void clickImage(int position) {
        List<DynamicPictureModel> dynamicPictures = model.getDynamicPictures();
        if (dynamicPictures != null && dynamicPictures.size() > 0) {
            ArrayList<String> arr = new ArrayList<>();
            for (DynamicPictureModel dynamicPicture : dynamicPictures) {
                arr.add(dynamicPicture.getPictureUrl());
            }
            // The previewer opens at the tapped index, and the same index is also passed as the
            // last argument; nothing happens when the moment has no pictures.
            Navigation.startPreviewIndex(arr, position, false, false, position);
        }
    }

    public void clickVideo(View view) {
        String videoUrl = model.getDynamicVideoUrl();
        iMomentDetailPlayVideoObservableField.get().playVideo(videoUrl);
    }

    public void playVideo(View view) {
        String videoUrl = model.getDynamicVideoUrl();
        iMomentDetailPlayVideoObservableField.get().playVideo(videoUrl);
    }

    public void gotoOtherInfo() {
        Navigation.startOthersInfo(mModel.getUserId(), "", 0, "其它");
    }
    /**
     * Sends refUserId as a JSON body and runs the request on the IO scheduler; results are handled
     * on the main thread so the toast and the isFouce update touch the UI safely.
     */
    public void gotoFocus() {
        JSONObject object = new JSONObject();
        object.put("refUserId", mModel.getUserId());
        HttpClient.getApi(MessageApi.class).addFocus(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CommonModel>() {
                    @Override
                    public void onNext2(@io.reactivex.annotations.NonNull CommonModel commonModel) {
                        UIUtils.toastMessage("关注成功");
                        // Only a successful reply marks the user as followed; on error the state
                        // is left unchanged and the error message is shown.
                        isFouce.set(true);
                    }

                    @Override
                    public void onError2(@io.reactivex.annotations.NonNull Throwable e) {
                        UIUtils.toastMessage(e.getMessage());
                    }
                });
    }
}
