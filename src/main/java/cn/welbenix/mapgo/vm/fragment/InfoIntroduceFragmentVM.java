/*
 * Loads one skill card's details from the server and exposes them to data binding as observable
 * fields, and handles the card's profile, follow and message taps. The constructor calls initData
 * right away. initData posts type 0 and the fragment's dynamicId to SquareApi, and the response
 * arrives on the main thread, tied to the fragment's lifecycle. The response is kept in mModel,
 * and forData copies it into the fields and loads images straight into the binding's views.
 * gotoOtherInfo, gotoFocus and clickMsg all read mModel, so they do nothing until the first
 * response has arrived.
 */
package cn.welbenix.mapgo.vm.fragment;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.ImageUtil;
import cn.welbenix.base.utils.SensorsDataUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.live.dao.LiveParseHelper;
import cn.welbenix.mapgo.api.MessageApi;
import cn.welbenix.mapgo.api.MineApi;
import cn.welbenix.mapgo.api.SquareApi;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.databinding.FragmentInfoIntroduceBinding;
import cn.welbenix.mapgo.model.VideoSkillDynamicInfoModel;
import cn.welbenix.mapgo.model.message.CommonModel;
import cn.welbenix.mapgo.model.mine.MineDataModel;
import cn.welbenix.mapgo.view.fragment.InfoIntroduceFragment;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;

public class InfoIntroduceFragmentVM extends BaseVM {

    //是否显示官方认证角标
    public final ObservableBoolean isShowSup = new ObservableBoolean(false);
    //是否显示官方认证 G or F
    public final ObservableBoolean isGF = new ObservableBoolean(false);
    //头像
    public final ObservableField<String> icon = new ObservableField<>();
    //昵称
    public final ObservableField<String> name = new ObservableField<>();
    //是否是boy
    public final ObservableBoolean isBoy = new ObservableBoolean(false);
    /**
     * Filled from the model's tag label.
     */
    public final ObservableField<String> sexTag = new ObservableField<>();
    //技能标签
    public final ObservableField<String> skillName = new ObservableField<>();
    //是否关注
    public final ObservableBoolean isFouce = new ObservableBoolean(false);
    //描述
    public final ObservableField<String> description = new ObservableField<>();
    //话题
    public final ObservableField<String> topic = new ObservableField<>();
    //服务介绍
    public final ObservableField<String> introduce = new ObservableField<>();
    //技能价格
    public final ObservableField<SpannableString> skillPrice = new ObservableField<>();
    //隐藏话题角标
    public final ObservableBoolean isGoneTopic = new ObservableBoolean(false);
    //隐藏关注
    public final ObservableBoolean isGoneFouce = new ObservableBoolean(false);
    //时间
    public final ObservableField<String> timeField = new ObservableField<>();
    //音色
    public final ObservableField<String> yinseField = new ObservableField<>();
    //城市
    public final ObservableField<String> cityField = new ObservableField<>();
    //星座
    public final ObservableField<String> xingzuoField = new ObservableField<>();
    //我的模版url
    public final ObservableField<String> myTemplateUrlField = new ObservableField<>();
    //官模版url
    public final ObservableField<String> offiTemplateUrlField = new ObservableField<>();
    //是否显示技能和联系
    public final ObservableBoolean isShowInfo = new ObservableBoolean(false);
    //是否显示长图
    public final ObservableBoolean isShowLarge = new ObservableBoolean(false);

    /**
     * forData loads the template and level images straight into this binding's views rather than
     * through fields.
     */
    private FragmentInfoIntroduceBinding cvb;
    private InfoIntroduceFragment mIntroduceFragment;
    /**
     * Latest card response. It stays null until initData succeeds, and every tap handler checks it
     * first.
     */
    private VideoSkillDynamicInfoModel mModel;

    private boolean isFirst = true;

    /**
     * The fragment is stored before initData runs because initData reads its dynamicId and
     * lifecycle. The fragment's dynamicId must therefore already be set when this view model is
     * built.
     */
    public InfoIntroduceFragmentVM(FragmentInfoIntroduceBinding cvb, InfoIntroduceFragment fragment) {
        this.cvb = cvb;
        this.mIntroduceFragment = fragment;
        initData();

    }


    public void initData() {
        JSONObject json = new JSONObject();
        json.put("type",0);
        json.put("skillId",mIntroduceFragment.dynamicId);
        // The request runs on the IO scheduler and the result is delivered on the main thread, so
        // forData may touch views. bindToLifecycle ties the subscription to the fragment's
        // lifecycle.
        HttpClient.getApi(SquareApi.class)
                .getVideoSkillDynamicInfo(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mIntroduceFragment.bindToLifecycle())
                .subscribe(new BaseObserver<VideoSkillDynamicInfoModel>(){

                    @Override
                    public void onNext2(VideoSkillDynamicInfoModel content) {
                        mModel = content;
                        if (null != mModel){
                            forData(content);
                        }
                        // isFirst is never cleared here, so this browse event is sent on every
                        // response. It is skipped when the response is null.
                        if (isFirst && null != mModel){
                            try {
                                org.json.JSONObject trackJson = new org.json.JSONObject();
                                trackJson.put("talentNickname",mModel.getNick());
                                trackJson.put("talentID",mModel.getUserId()+"");
                                trackJson.put("skillLabel",mModel.getSkillName());
                                SensorsDataUtils.track("browseTalentDetails", trackJson);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    // On failure no field is changed, so the view keeps its defaults.
                    @Override
                    public void onError2(Throwable e) {
                    }

                });
    }

    /**
     * forData only sets isBoy, isFouce, isGoneFouce and isGF to true and never back to false. A
     * second call therefore cannot clear them.
     */
    private void forData(VideoSkillDynamicInfoModel content) {
        name.set(content.getNick());
        // Asks for the avatar at 40dp by 40dp, converted to pixels.
        icon.set(ImageUtil.getSpecificNewUrl(content.getAvatar(), UIUtils.dip2px(40), UIUtils.dip2px(40)));
        // userType 0 hides the badge, 1 shows it, and 2 shows it and also sets isGF. Any other
        // value leaves both flags as they were.
        if (content.getUserType() == 0){
            isShowSup.set(false);
        }else  if (content.getUserType() == 1){
            isShowSup.set(true);
        }else if (content.getUserType() == 2){
            isShowSup.set(true);
            isGF.set(true);
        }
        if (content.getSex() == 0){
            isBoy.set(true);
        }
        skillName.set(content.getSkillName());
        if (content.getIsFocus() == 1){
            isFouce.set(true);
        }
        // On the viewer's own card the follow button is hidden.
        if (content.getUserId() == BaseConfig.getUserId()) {
            isGoneFouce.set(true);
        }
        sexTag.set(content.getTagLabel());
        description.set(content.getIntroduce());
        // Wraps the topic in hash marks. For example, "travel" becomes "#travel#". A null topic
        // is treated as empty.
        topic.set("#"+(content.getTopic() == null ? "" : content.getTopic())+"#");
        // A null or empty description falls back to the fixed placeholder text.
        if (content.getDescription()==null||content.getDescription().isEmpty()){
            introduce.set("暂无服务介绍");
        }else {
            introduce.set(content.getDescription());
        }
        // For example, a price of 50 gives "¥50/时", which is 5 characters long.
        String skillPriceStr=  "¥"+content.getSkillPrice()+"/时";
        // Both sizes are turned into pixels because AbsoluteSizeSpan(int) takes its size in
        // pixels.
        int skillPriceSize=  UIUtils.dip2px(18);
        int skillUnitSize=  UIUtils.dip2px(13);
        SpannableString spannableString = new SpannableString(skillPriceStr);
        AbsoluteSizeSpan priceSizeSpan = new AbsoluteSizeSpan(skillPriceSize);
        AbsoluteSizeSpan unitSizeSpan = new AbsoluteSizeSpan(skillUnitSize);
        // 将每一部分字符串的大小设置好，然后赋值给对应的TextView。
        spannableString.setSpan(priceSizeSpan, 0, skillPriceStr.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // For "¥50/时" the first span covers indices 0 to 4 ("¥50/") at 18dp, and this span covers
        // only the last character "时" at 13dp.
        spannableString.setSpan(unitSizeSpan, skillPriceStr.length() - 1, skillPriceStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        skillPrice.set(spannableString);
        // The topic text is always at least "##". This flag hides it when the raw topic is null or
        // empty.
        if (TextUtils.isEmpty(content.getTopic())){
            isGoneTopic.set(true);
        }else {
            isGoneTopic.set(false);
        }
        // Without a time value the whole info block is hidden, and the time, timbre, city,
        // horoscope and my-template URL fields keep their old values.
        if (TextUtils.isEmpty(content.getTime())){
            isShowInfo.set(false);
        }else {
            isShowInfo.set(true);
            timeField.set(content.getTime());
            String yinse = "";
            // A null or empty timbre list leaves the text empty. With two or more
            // entries, only the first two are joined with a comma.
            if (content.getTimbre() == null || content.getTimbre().size() == 0){
                yinse = "";
            }else if (content.getTimbre().size()==1){
                yinse = content.getTimbre().get(0).getTitle();
            }else {
                yinse = content.getTimbre().get(0).getTitle()+","+content.getTimbre().get(1).getTitle() ;
            }
            yinseField.set(yinse);
            cityField.set(content.getCity());
            xingzuoField.set(content.getHoroscope());
            myTemplateUrlField.set(content.getMyTemplateUrl());
            if (content.getMyTemplateHeight() != 0){
                content.getMyTemplateWidth();
            }
        }
        // A template taller than 4096 loads the same URL into ivPic1 and ivPic0 as a long image,
        // the two calls differing only in the last argument. Otherwise the URL goes into ivPic3.
        // This runs whether or not a time is present.
        if (content.getMyTemplateHeight() > 4096){
            isShowLarge.set(true);
            ImageLoader.loadLongImage(content.getMyTemplateUrl(),cvb.ivPic1,null,true);
            ImageLoader.loadLongImage(content.getMyTemplateUrl(),cvb.ivPic0,null,false);
        }else {
            ImageLoader.loadImage(cvb.ivPic3,content.getMyTemplateUrl());
            isShowLarge.set(false);
        }

        // The official template image is loaded on every response.
        ImageLoader.loadImage(cvb.ivPic2,content.getOffiTemplateUrl());
        // A non-zero talent grade g maps to level 11 + g (for example, grade 3 gives 13), and
        // grade 0 passes 0. mModel here is the same object as content.
        cvb.ivLevel.setBackgroundResource(LiveParseHelper.getAnchorStyleLevel(mModel.getTalentGrade()!=0? 11+mModel.getTalentGrade():0));
    }


    /**
     * 去他人的页面
     */
    public void gotoOtherInfo() {
        // Ignores taps until the card data has arrived, like gotoFocus.
        if (null == mModel){
            return;
        }
        Navigation.startOthersInfo(mModel.getUserId(), "", 0,"卡片详情页");
    }

    /**
     * 关注
     */
    public void gotoFocus() {
        if (null == mModel){
            return;
        }
        // Picks add or delete by the current isFouce. The flag flips only once the server
        // confirms, so a second tap before the reply sends the same request again.
        if (!isFouce.get()) {
            JSONObject json = new JSONObject();
            json.put("refUserId", mModel.getUserId());
            HttpClient.getApi(MessageApi.class)
                    .addFocus(json)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<CommonModel>() {
                        @Override
                        public void onNext2(@NonNull CommonModel content) {

                            UIUtils.toastMessage("关注成功");
                            isFouce.set(true);
                        }

                        @Override
                        public void onError2(@NonNull Throwable e) {
                            UIUtils.toastMessage("关注失败");
                        }
                    });
        } else {
            JSONObject json = new JSONObject();
            json.put("refUserId", mModel.getUserId());
            HttpClient.getApi(MessageApi.class)
                    .delFocus(json)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<CommonModel>() {
                        @Override
                        public void onNext2(@NonNull CommonModel content) {
                            UIUtils.toastMessage("取消关注成功");
                            isFouce.set(false);
                        }

                        @Override
                        public void onError2(@NonNull Throwable e) {
                            UIUtils.toastMessage("取消关注失败");
                        }
                    });
        }
    }

    /**
     * 去消息页
     */
    public void clickMsg() {
        // Looks up the other user's profile to get the nick and phone needed to open the chat.
        // Taps before mModel is loaded are ignored, and errors show as a toast.
        if (null == mModel){
            return;
        }
        JSONObject json = new JSONObject();
        json.put("beUserId", mModel.getUserId());
        HttpClient.getApi(MineApi.class)
                .queryOtherPersonData(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MineDataModel>() {
                    @Override
                    public void onNext2(@NonNull MineDataModel dataModel) {
                        // Opens the chat using the nick and phone from the looked-up profile, not
                        // from the card.
                        Navigation.startJChat(dataModel.getNick(), dataModel.getPhone());
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                        // Shows the raw error message text.
                        UIUtils.toastMessage(e.getMessage());
                    }
                });

    }

}
