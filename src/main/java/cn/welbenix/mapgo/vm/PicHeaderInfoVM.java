/*
 * Builds one list row holding a user's profile header and post from a VideoSkillDynamicInfoModel.
 * The constructor turns the model into observable fields for a bound layout, including size-styled
 * price text and colour-styled topic text. The model is kept so click handlers can use its user
 * id. gotoFocus follows or unfollows through MessageApi, and clickMsg fetches the other user's
 * data through MineApi before opening a chat. Both requests run on the io scheduler and deliver
 * results on the main thread, where fields are updated.
 */
package cn.welbenix.mapgo.vm;

import android.app.Activity;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.ImageUtil;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.api.MessageApi;
import cn.welbenix.mapgo.api.MineApi;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.model.DialogItemModel;
import cn.welbenix.mapgo.model.VideoSkillDynamicInfoModel;
import cn.welbenix.mapgo.model.message.CommonModel;
import cn.welbenix.mapgo.model.mine.MineDataModel;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

public class PicHeaderInfoVM extends ListVM {

    // 头部信息
    public final ObservableBoolean isShowSup = new ObservableBoolean(false);
    /**
     * isGF and isTutor are only ever set together with isShowSup, from the user type.
     */
    public final ObservableBoolean isGF = new ObservableBoolean(false);
    public final ObservableBoolean isTutor = new ObservableBoolean(false);
    public final ObservableField<String> icon = new ObservableField<>();
    public final ObservableField<String> name = new ObservableField<>();
    public final ObservableBoolean isBoy = new ObservableBoolean(false);
    public final ObservableField<String> sexTag = new ObservableField<>();
    public final ObservableField<String> skillName = new ObservableField<>();
    public final ObservableBoolean isFouce = new ObservableBoolean(false);
    public final ObservableField<String> description = new ObservableField<>();
    public final ObservableField<String> introduce = new ObservableField<>();
    public final ObservableField<SpannableString> skillPrice = new ObservableField<>();

    // 动态信息
    public final ObservableField<SpannableString> infoContent = new ObservableField<>();

    /**
     * Set only when the post has an empty topic and no introduce text; a null topic leaves it
     * false.
     */
    public final ObservableBoolean isGone = new ObservableBoolean(false);
    /**
     * True only when the card belongs to the logged-in user.
     */
    public final ObservableBoolean isGoneFouce = new ObservableBoolean(false);

    public final ObservableField<String> timeField = new ObservableField<>();
    public final ObservableField<String> yinseField = new ObservableField<>();
    public final ObservableField<String> cityField = new ObservableField<>();
    public final ObservableField<String> xingzuoField = new ObservableField<>();
    public final ObservableField<String> myTemplateUrlField = new ObservableField<>();
    public final ObservableField<String> offiTemplateUrlField = new ObservableField<>();
    public final ObservableBoolean isShowInfo = new ObservableBoolean(false);

    /**
     * The size fields start at 0 and the "my template" ones keep that value when the model has no
     * time.
     */
    public final ObservableField<Integer> myTemplateWidthField = new ObservableField<> (0);
    public final ObservableField<Integer> myTemplateHeightField = new ObservableField<>(0);
    public final ObservableField<Integer> offiTemplateWidthField = new ObservableField<>(0);
    public final ObservableField<Integer> offiTemplateHeightField = new ObservableField<>(0);

    public final ObservableBoolean isShowImgLagre = new ObservableBoolean(false);


    private Activity mActivity;
    /**
     * Kept after construction because gotoOtherInfo, gotoFocus and clickMsg all read its user id.
     */
    private VideoSkillDynamicInfoModel model;

    public PicHeaderInfoVM(Activity activity, VideoSkillDynamicInfoModel model) {
        this.mActivity = activity;
        this.model = model;

        // 加载头部
        name.set(model.getNick());
        icon.set(ImageUtil.getSpecificNewUrl(model.getAvatar(), UIUtils.dip2px(40), UIUtils.dip2px(40)));
        // User type 0 shows no badge, 1 the first badge, 2 adds isGF and 3 adds isTutor; any other
        // value leaves all three false.
        if (model.getUserType() == 0) {
            // 不显示标签
            isShowSup.set(false);
        } else if (model.getUserType() == 1) {
            // 显示S
            isShowSup.set(true);
        } else if (model.getUserType() == 2) {
            // 显示S+F
            isShowSup.set(true);
            isGF.set(true);
        } else if (model.getUserType() == 3) {
            // 导师
            isShowSup.set(true);
            isTutor.set(true);
        }
        if (model.getSex() == 0) {
            // Only sex 0 sets isBoy; every other value leaves it false.
            isBoy.set(true);
        }

        skillName.set(model.getSkillName());
        // 是否关注
        if (model.getIsFocus() == 1) {
            // 关注
            isFouce.set(true);
        }
        // 是否自己的主页
        if (model.getUserId() == BaseConfig.getUserId()) {
            // Compared with the logged-in id from BaseConfig.
            isGoneFouce.set(true);
        }

        sexTag.set(model.getTagLabel());
        // The two fields cross over: description receives getIntroduce() and introduce receives
        // getDescription().
        description.set(model.getIntroduce());
        // Null or empty text falls back to a fixed placeholder.
        if (model.getDescription() == null || model.getDescription().isEmpty()) {
            introduce.set("暂无服务介绍");
        } else {
            introduce.set(model.getDescription());
        }
        // The last character gets the small size, the rest the big one; price 50 gives "¥50/时" of
        // length 5, so 0..4 covers "¥50/" and 4..5 covers "时".
        String res = "¥" + model.getSkillPrice() + "/时";
        // dip2px returns pixels, and AbsoluteSizeSpan built this way reads its size as pixels.
        int sp_20 = UIUtils.dip2px(20);
        int sp_15 = UIUtils.dip2px(15);
        SpannableString spannableString = new SpannableString(res);
        AbsoluteSizeSpan bigSize = new AbsoluteSizeSpan(sp_20);
        AbsoluteSizeSpan smallSize = new AbsoluteSizeSpan(sp_15);
        spannableString.setSpan(bigSize, 0, res.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(smallSize, res.length() - 1, res.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        skillPrice.set(spannableString);

        // 加载动态
        if (model.getTopic() != null) {
            if (model.getTopic().isEmpty()) {
                String content = model.getIntroduce();
                if (content != null) {
                    // Both tests reduce to an empty-string check.
                    if (content.equals("") && content.length() == 0) {
                        // 隐藏
                        isGone.set(true);
                        infoContent.set(new SpannableString(""));
                    } else {
                        infoContent.set(new SpannableString(content));
                    }
                } else {
                    // 隐藏
                    isGone.set(true);
                    infoContent.set(new SpannableString(""));
                }
            } else {
                // For topic "旅行" the string is "#旅行  " plus the text; span 0..3 colours "#旅行" and
                // the rest, spaces included, is grey.
                String mContent = "#" + model.getTopic() + "  " + model.getIntroduce();
                SpannableString ss = new SpannableString(mContent);
                ss.setSpan(new ForegroundColorSpan(Color.parseColor("#00CFE4")), 0, model.getTopic().length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), model.getTopic().length() + 1, mContent.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                infoContent.set(ss);
            }

        } else {
            // With a null topic isGone stays false, and a null introduce leaves infoContent unset.
            if (model.getIntroduce() != null) {
                String cont = model.getIntroduce();
                if (cont.isEmpty() && cont.length() == 0) {
                    infoContent.set(new SpannableString(""));
                } else {
                    infoContent.set(new SpannableString(cont));
                }
            }
        }

        // With no time, none of the time, timbre, city, horoscope or "my template" fields are
        // filled.
        if (TextUtils.isEmpty(model.getTime())) {
            isShowInfo.set(false);
        } else {
            isShowInfo.set(true);
            timeField.set(model.getTime());
            String mYinseStr = "";
            // One entry shows its title; otherwise the first two titles are joined with a comma
            // and any further entries are left out.
            if (model.getTimbre().size() == 1) {
                mYinseStr = ((DialogItemModel) model.getTimbre().get(0)).getTitle();
            } else {
                mYinseStr = ((DialogItemModel) model.getTimbre().get(0)).getTitle() + "," + ((DialogItemModel) model.getTimbre().get(1)).getTitle();
            }
            yinseField.set(mYinseStr);
            cityField.set(model.getCity());
            xingzuoField.set(model.getHoroscope());

            myTemplateUrlField.set(model.getMyTemplateUrl());
            myTemplateWidthField.set(model.getMyTemplateWidth());
            myTemplateHeightField.set(model.getMyTemplateHeight());
        }
        // Reads the model's height even when the time branch above left myTemplateHeightField at
        // 0.
        if (model.getMyTemplateHeight() > 4096){
            isShowImgLagre.set(true);
        }else {
            isShowImgLagre.set(false);
        }
        // The official template fields are filled whatever the time is.
        offiTemplateUrlField.set(model.getOffiTemplateUrl());
        offiTemplateWidthField.set(model.getOffiTemplateWidth());
        offiTemplateHeightField.set(model.getOffiTemplateHeight());
    }

    @Override
    public int getViewType() {
        return 3;
    }

    /**
     * 用户信息
     */
    public void gotoOtherInfo() {
        Navigation.startOthersInfo(model.getUserId(), "", 0, "卡片详情页");
    }

    /**
     * 关注
     */
    public void gotoFocus() {
        // The request follows or unfollows based on the current flag; isFouce changes only in
        // onNext2, so a failure keeps the old state and just shows a toast.
        if (!isFouce.get()) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("refUserId", model.getUserId());
            HttpClient.getApi(MessageApi.class).addFocus(jsonObject).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<CommonModel>() {
                        @Override
                        public void onNext2(@NonNull CommonModel model) {
                            UIUtils.toastMessage("关注成功");
                            isFouce.set(true);
                        }

                        @Override
                        public void onError2(@NonNull Throwable e) {
                            UIUtils.toastMessage("关注失败");
                        }
                    });
        } else {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("refUserId", model.getUserId());
            HttpClient.getApi(MessageApi.class).delFocus(jsonObject).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<CommonModel>() {
                        @Override
                        public void onNext2(@NonNull CommonModel model) {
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

    public void clickMsg() {
        JSONObject json = new JSONObject();
        // The server is queried with the card user's id under "beUserId"; the chat opens only
        // after this answer arrives.
        json.put("beUserId", model.getUserId());
        HttpClient.getApi(MineApi.class).queryOtherPersonData(json).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MineDataModel>() {
                    @Override
                    public void onNext2(@NonNull MineDataModel model) {
                        // The chat is opened with the nick and phone fetched for this user, not
                        // with the data in the card model. A failure shows its error as a toast.
                        Navigation.startJChat(model.getNick(), model.getPhone());
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                        UIUtils.toastMessage(e.getMessage());
                    }
                });
    }

}
