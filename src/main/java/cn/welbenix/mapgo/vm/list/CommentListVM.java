/*
 * Models one comment row shared by several comment lists. Constructors either keep a CommentModel
 * as is, or copy it (or a TopicDetailsCommentModel) into bindable fields; setData does the
 * CommentModel copy and caps the praise count display. returnType selects the layout through
 * getViewType. commentType 1 marks the map-dynamic variant, which changes profile navigation, the
 * posted tap event and like analytics. commentPraise toggles the praise on the server, and
 * DIFF_CALLBACK, equals and hashCode identify rows by comment id.
 */
package cn.welbenix.mapgo.vm.list;

import android.app.Activity;
import android.databinding.ObservableField;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.MainApi;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.event.CommentClickEvent;
import cn.welbenix.mapgo.event.map.MapDynamicDetailsCommentClickEvent;
import cn.welbenix.mapgo.model.discover.TopicDetailsCommentModel;
import cn.welbenix.mapgo.model.main.CommentModel;
import cn.welbenix.mapgo.model.message.CommonModel;
import cn.welbenix.mapgo.sensors.map.DiscoverSensorsManager;
import cn.welbenix.mapgo.sensors.map.DiscoverSensorsModel;
import cn.welbenix.mapgo.widgets.facelib.util.FaceConversionUtil;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;

import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述： 评论列表项
 */
public class CommentListVM extends ListVM implements Serializable {
    /**
     * Sent unchanged as praiseType in each praise request.
     */
    public final ObservableField<Integer> praiseTypeField = new ObservableField<>();
    public final ObservableField<Long> userIdField = new ObservableField<>();
    /**
     * Filled from the model's reply id, as fatherIdField is; it is the user opened by
     * clickOtherInfo.
     */
    public final ObservableField<Long> beUserIdFiled = new ObservableField<>();
    /**
     * Zero marks a top-level comment, and any other value shows the reply prefix (see
     * isShowBeUserNickNameFiled).
     */
    public final ObservableField<Long> fatherIdField = new ObservableField<>();
    public final ObservableField<Long> commentIdField = new ObservableField<>();
    public final ObservableField<String> beUserNickNameField = new ObservableField<>();
    public final ObservableField<String> userAvatarField = new ObservableField<>();
    public final ObservableField<String> userNickNameField = new ObservableField<>();
    public final ObservableField<String> lastTimeField = new ObservableField<>();
    public final ObservableField<SpannableString> textField = new ObservableField<>();
    public final ObservableField<Integer> userSex = new ObservableField<>();
    /**
     * Decimal count text, or "99+" once the count passes 99; commentPraise parses it back to a
     * number.
     */
    public ObservableField<String> praiseNumField = new ObservableField<>();
    /**
     * Holds "ON" or "OFF" as commentPraise reads it; it is set from the model's isPraise.
     */
    public ObservableField<String> praiseState = new ObservableField<>();
    private Activity activity;
    /**
     * Chooses the layout in getViewType; it defaults to 0.
     */
    private int returnType = 0;
    private CommentModel model;
    private int index;
    private int commentType = 0;
    private String dynamicDetailsName;

    /**
     * Builds a row with only the layout choice set; the model and every bound field stay unset.
     */
    public CommentListVM(int returnType) {
        this.returnType = returnType;
    }

    public int getCommentType() {
        return commentType;
    }

    public void setCommentType(int commentType) {
        this.commentType = commentType;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Keeps the model without copying it into the bound fields, because setData is not called.
     */
    public CommentListVM(CommentModel model, int returnType) {
        this.returnType = returnType;
        this.model = model;
    }

    public CommentModel getModel() {
        return model;
    }

    public void setModel(CommentModel model) {
        this.model = model;
    }


    /**
     * Topic-detail comments fill only id, avatar, nickname, time and text; reply, sex and praise
     * fields stay null. FaceConversionUtil converts the content's expression codes into a
     * SpannableString, using the application context.
     */
    public CommentListVM(TopicDetailsCommentModel model, int commentType, String dynamicDetailsName) {
        this.commentType = commentType;
        this.dynamicDetailsName = dynamicDetailsName;
        userIdField.set(model.getUserId());
        userAvatarField.set(model.getUserIcon());
        userNickNameField.set(model.getUserNickName());
        commentIdField.set(model.getId());
        lastTimeField.set(model.getCreateTime());
        textField.set(FaceConversionUtil.getInstace().getExpressionString(BaseConfig.getContext(), model.getContent()));
    }

    public CommentListVM(CommentModel model, Activity activity, boolean isSelfMomentField, int praiseType) {
        this.isSelfMomentField = isSelfMomentField;
        setData(model, activity, praiseType);
    }


    public CommentListVM(CommentModel model, Activity activity, int praiseType) {
        setData(model, activity, praiseType);
    }

    public CommentListVM(CommentModel model, Activity activity, int praiseType, int index) {
        this.index = index;
        setData(model, activity, praiseType);
    }

    /**
     * Both fatherIdField and beUserIdFiled take the model's reply id. A null content is treated as
     * empty text before expression conversion.
     */
    private void setData(CommentModel model, Activity activity, int praiseType) {
        this.model = model;
        this.activity = activity;
        userIdField.set(model.getUserId());
        fatherIdField.set(model.getReplyId());
        commentIdField.set(model.getCommentId());
        beUserIdFiled.set(model.getReplyId());
        beUserNickNameField.set(model.getReplyNick());
        userAvatarField.set(model.getAvatar());
        userNickNameField.set(model.getNick());
        lastTimeField.set(model.getCommentTime());
        userSex.set(model.getSex());
        SpannableString vipString = FaceConversionUtil.getInstace().getExpressionString(activity, model.getContent() == null ? "" : model.getContent());

        textField.set(vipString);
        // Counts above 99 are shown as "99+".
        changePraiseNumField(model.getPraiseNum());
        praiseState.set(model.getIsPraise());
        praiseTypeField.set(praiseType);
    }

    public boolean isSelfMomentField;

    /**
     * returnType 0 maps to view type 13, 1 maps to 1, and any other value maps to 4.
     */
    @Override
    public int getViewType() {
        if (returnType == 0) {
            return 13;
        } else if (returnType == 1) {
            return 1;
        } else {
            return 4;
        }
    }

    /**
     * 获取回复的昵称
     */
    public String getReplyUserName() {
        return beUserNickNameField.get();
    }

    /**
     * Builds "回复@" plus the nickname and colours only the first two characters, the "回复" prefix,
     * in #ff5d69. For example, nickname "abc" gives a 6-character string with the span covering 0
     * to 2.
     */
    public SpannableString getBeUserNickNameField() {
        String text = "回复@" + beUserNickNameField.get();
        int colorMaxIndex = "回复".length();
        SpannableString spanStr = new SpannableString(text);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#ff5d69"));
        spanStr.setSpan(span, 0, colorMaxIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanStr;
    }

    /**
     * A reply id of 0 hides the reply prefix. This requires fatherIdField to be set, because
     * unboxing a null value throws.
     */
    public boolean isShowBeUserNickNameFiled() {
        return fatherIdField.get() == 0 ? false : true;
    }

    /**
     * 跳转到对方的空间
     */
    public void clickOtherInfo() {
        // Opens the replied-to user's profile, passing 0 and the comment source label.
        Navigation.startOthersInfo(beUserIdFiled.get(), beUserNickNameField.get(), 0, "评论");
    }

    /**
     * Map-dynamic comments open the map profile for userIdField with source 11. Others read the
     * kept model, so that path needs a CommentModel.
     */
    public void clickToOther() {
        if (commentType == 1) {
            Navigation.startMapOtherInfo(String.valueOf(userIdField.get()), 11);
        } else {
            Navigation.startOthersInfo(model.getUserId(),model.getNick(),0,"评论");
        }
    }

    public SpannableString getText() {
        return textField.get();
    }

    /**
     * Posts this row to EventBus for subscribers to act on: commentType 0 sends CommentClickEvent
     * with 1, and any other value sends MapDynamicDetailsCommentClickEvent with 4.
     */
    public void itemClick() {
        if (commentType == 0) {
            EventBus.getDefault().post(new CommentClickEvent(this, 1));
        } else {
            EventBus.getDefault().post(new MapDynamicDetailsCommentClickEvent(this, 4));
        }
    }

    /**
     * Sex 0 gives the boy badge; any other value gives the girl badge.
     */
    public int getSex() {
        return userSex.get() == 0 ? R.drawable.ic_boy_tag_mini : R.drawable.ic_girl_tag_mini;
    }

    /**
     * Requests the opposite of the current state: "ON" sends isPraise 0, and anything else sends
     * 1.
     */
    public void commentPraise() {

        JSONObject js = new JSONObject();
        final String sentState = praiseState.get();
        js.put("commonId", commentIdField.get());
        // praiseState must be set, because calling equals on null throws before the request is
        // built.
        if (praiseState.get().equals("ON")) {
            js.put("isPraise", 0);
        } else {

            js.put("isPraise", 1);
        }
        js.put("praiseType", praiseTypeField.get());
        HttpClient.getApi(MainApi.class)
                .commentPraise(js)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CommonModel>() {
                    @Override
                    public void onNext2(@NonNull CommonModel commonModel) {
                        // The local state is flipped only after the server succeeds, so a failed
                        // request leaves the count and state unchanged; a reply to a second tap
                        // sent before the first reply finds the state already flipped.
                        if (!sentState.equals(praiseState.get())) {
                            return;
                        }
                        if (praiseState.get().equals("OFF")) {
                            // Only the map-dynamic variant reports a like, using the name given to
                            // its constructor.
                            if (commentType == 1) {
                                DiscoverSensorsModel model = new DiscoverSensorsModel();
                                model.setNickname(dynamicDetailsName);
                                DiscoverSensorsManager.likeMoments(model);
                            }
                            praiseState.set("ON");
                            long count = 0;
                            try {
                                // Adding one turns "5" into "6", and "99" into 100, which is shown
                                // as "99+". From "99+" the parse fails and the catch only prints
                                // the trace, so the text stays "99+" while the state is still ON.
                                count = Long.valueOf(praiseNumField.get()) + 1;
                                if (count > 99) {
                                    praiseNumField.set("99+");
                                } else {
                                    praiseNumField.set(String.valueOf(count));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {
                            praiseState.set("OFF");
                            long count = 0;
                            try {
                                // Subtracts one and clamps at 0. From "99+" the parse fails, so
                                // the text stays "99+" while the state turns OFF.
                                count = Long.valueOf(praiseNumField.get()) - 1;
                                if (count < 0) {
                                    count = 0;
                                }
                                praiseNumField.set(String.valueOf(count));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                        // The toast shows the error's own message.
                        UIUtils.toastMessage(e.getMessage());
                    }
                });
    }

    private void changePraiseNumField(long count) {
        if (count > 99) {
            praiseNumField.set("99+");
        } else {
            praiseNumField.set(String.valueOf(count));
        }
    }


    /**
     * Identity and content both compare comment ids, so a change in only the praise count or text
     * is not reported as a content change. Both rows need a non-null comment id.
     */
    public static final DiffObservableList.Callback<CommentListVM> DIFF_CALLBACK = new DiffObservableList.Callback<CommentListVM>() {
        @Override
        public boolean areItemsTheSame(CommentListVM oldVm, CommentListVM newVm) {
            boolean b = oldVm.commentIdField.get().longValue() == newVm.commentIdField.get().longValue();
            Log.e("TAGa", b + "");
            return b;
        }

        @Override
        public boolean areContentsTheSame(CommentListVM oldVm, CommentListVM newVm) {
            boolean b = oldVm.commentIdField.get().longValue() == newVm.commentIdField.get().longValue();
            Log.e("TAGa", b + "");
            return b;
        }
    };

    /**
     * Rows are equal when their comment ids match; otherwise the check falls back to the
     * superclass. Both sides need a non-null comment id.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof CommentListVM) {
            CommentListVM vm = (CommentListVM) obj;
            if (vm.commentIdField.get().longValue() == this.commentIdField.get().longValue()) {
                return true;
            }
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        return this.commentIdField.get().hashCode();
    }
}
