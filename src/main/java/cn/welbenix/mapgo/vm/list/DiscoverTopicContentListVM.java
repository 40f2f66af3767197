/*
 * Backs a list row for a topic post, turning a model into observable fields for the layout: author
 * id and avatar, nickname, first label, content with expression markup, follow state, location and
 * time. One constructor takes an article and sets only the title and content; the other takes
 * topic details and fills the rest. gotoOtherInfo opens the author's profile unless the author is
 * the signed-in user. gotoFocus sends a follow request for the author and marks the row as
 * followed on success.
 */
package cn.welbenix.mapgo.vm.list;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.text.SpannableString;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.api.MessageApi;
import cn.welbenix.mapgo.app.AppConfig;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.model.ArticleModel;
import cn.welbenix.mapgo.model.discover.TopicDetailsModel;
import cn.welbenix.mapgo.model.message.CommonModel;
import cn.welbenix.mapgo.widgets.facelib.util.FaceConversionUtil;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DiscoverTopicContentListVM extends ListVM {

    public  ObservableField<String> idField = new ObservableField<>();

    /**
     * 个人中心跳转
     */
    public ObservableField<String> userIdField = new ObservableField<>();

    /**
     * 是否显示爷妹
     */
    public final ObservableBoolean isShowSup = new ObservableBoolean(false);

    /**
     * 是否为官方大V
     */
    public final ObservableBoolean isGF = new ObservableBoolean(false);

    /**
     * 是否为达人
     */
    public final ObservableBoolean isTutor = new ObservableBoolean(false);
    /**
     * 头像
     */
    public final ObservableField<String> icon = new ObservableField<>();

    /**
     * 标题
     */
    public final ObservableField<SpannableString> titleField = new ObservableField<>();
    /**
     * 内容
     */
    public final ObservableField<SpannableString> contentField = new ObservableField<>();
    /**
     * 用户昵称
     */
    public final ObservableField<String> name = new ObservableField<>();

    /**
     * 性别标签（LABEL_TOPIC_DETAILS
     */
    public final ObservableField<String> sexTag = new ObservableField<>();

    /**
     * 性别标签（LABEL_TOPIC_DETAILS
     */
    public final ObservableField<Boolean> isBoy = new ObservableField<>(false);

    /**
     * 是否关注
     */
    public final ObservableField<Boolean> isFouce = new ObservableField<>();

    /**
     * 是否显示关注
     */
    public final ObservableField<Boolean> isGoneFouce = new ObservableField<>();

    /**
     * 地址
     */
    public final ObservableField<String> locationInfoField = new ObservableField<>();


    /**
     * 是否显示地址
     */
    public ObservableField<Boolean> isVisibleLocationField = new ObservableField<>(true);

    /**
     * 时间
     */
    public final ObservableField<String> timeField = new ObservableField<>();

    public DiscoverTopicContentListVM(ArticleModel topicModel) {
        titleField.set(FaceConversionUtil.getInstace().getExpressionString(BaseConfig.getContext(), topicModel.getArticleName()));
        contentField.set(FaceConversionUtil.getInstace().getExpressionString(BaseConfig.getContext(), topicModel.getArticleDescription()));
    }

    public DiscoverTopicContentListVM(TopicDetailsModel model) {
        if (model == null) {
            return;
        }

        // Ids are kept as strings because both the binding and the navigation and follow calls
        // below read them in that form.
        idField.set(String.valueOf(model.getId()));

        userIdField.set(String.valueOf(model.getUserId()));

        // When the author is the signed-in user the follow button is flagged to be hidden;
        // otherwise isGoneFouce keeps its initial value.
        if (model.getUserId() == AppConfig.getUserId()) {
            isGoneFouce.set(true);
        }

        icon.set(model.getUserIcon());

        // A sex value of 1 sets isBoy to false; any other value, including 0, sets it to true.
        if (model.getSex() == 1) {
            isBoy.set(false);
        } else {
            isBoy.set(true);
        }
        // Only the first label is shown, and only when the list is non-empty; otherwise sexTag
        // stays unset.
        if (model.getLabelList() != null && model.getLabelList().size() > 0) {
            sexTag.set(model.getLabelList().get(0));
        }

        name.set(model.getUserNickName());
        // 内容
        contentField.set(FaceConversionUtil.getInstace().getExpressionString(BaseConfig.getContext(), model.getContent()));
        /*"喜欢状态 0：否 1：是",*/
        if (model.getLikeStatus() == 1) {
            // The like status drives isFouce, which gotoFocus treats as already followed, so a
            // status of 1 means a tap sends no request.
            isFouce.set(true);
        } else {
            isFouce.set(false);
        }
        /*位置信息*/
        if (model.getLocation() == null || model.getLocation().length() == 0) {
            // A null or empty location hides the location row; the text itself is still copied
            // below.
            isVisibleLocationField.set(false);
        }
        locationInfoField.set(model.getLocation());

        /*发布时间*/
        timeField.set(model.getCreateTime());

    }

    public void gotoOtherInfo() {
        // 跳转用户详情
        if (!userIdField.get().equals(String.valueOf(AppConfig.getUserId()))) {
            // Navigates only when the stored author id string differs from the signed-in user's id
            // as text, so tapping your own avatar does nothing.
            Navigation.startMapOtherInfo(userIdField.get(), 10);
        }
    }

    public void gotoFocus() {
        // Returns early when already followed, so a second tap sends no request.
        if (isFouce.get()) {
            return;
        }
        // 点击关注接口
        JSONObject jsonObject = new JSONObject();
        // The author id is sent as the string held in userIdField.
        jsonObject.put("refUserId", userIdField.get());

        // Errors are ignored and isFouce stays false, so the user can tap again.
        HttpClient.getApi(MessageApi.class)
                .addFocus(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CommonModel>() {
                    @Override
                    public void onNext2(@NonNull CommonModel momentModel) {
                        isFouce.set(true);
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                    }
                });
    }

    @Override
    public int getViewType() {
        // Fixed view type identifying this row layout to the list adapter.
        return 2;
    }
}
