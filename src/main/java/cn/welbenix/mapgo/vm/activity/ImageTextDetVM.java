/*
 * Drives a skill detail screen. The constructor reads the skill id and owner id from the intent,
 * sets up the pull-to-refresh layout and requests the skill details, whose reply fills the
 * observable fields the layout binds to. Comment loading and posting are not done here: they are
 * handed to the activity's iCommentChange listener, which is called only when it is non-null. That
 * listener reports back through loadFinish, which keeps the page counter. Following the owner
 * posts beUserId and, on success, sets isShowFoucs.
 */
package cn.welbenix.mapgo.vm.activity;

import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.StatusBarUtil;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.base.widget.refresh.api.RefreshLayout;
import cn.welbenix.base.widget.refresh.footer.ClassicsFooter;
import cn.welbenix.base.widget.refresh.header.ClassicsHeader;
import cn.welbenix.base.widget.refresh.listener.OnRefreshLoadMoreListener;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.MessageApi;
import cn.welbenix.mapgo.api.SquareApi;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.databinding.ActivityImageTextBinding;
import cn.welbenix.mapgo.model.VideoSkillDynamicInfoModel;
import cn.welbenix.mapgo.model.message.CommonModel;
import cn.welbenix.mapgo.utils.ListListeningUtil;
import cn.welbenix.mapgo.view.activity.ImageTextDetActivity;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * function:技能图文详情页viewmodel
 */
public class ImageTextDetVM extends BaseVM implements OnRefreshLoadMoreListener {
    /**
     * Replaced with a new empty list each time details arrive.
     */
    public final ObservableField<ArrayList> observableFields = new ObservableField();
    public final ObservableField<String> commentTextField = new ObservableField<>();
    public final ObservableField<String> titleField = new ObservableField<>();
    public final ObservableField<String> priceField = new ObservableField<>();
    public final ObservableField<String> contentField = new ObservableField<>();
    //用户id
    public final ObservableField<Long> userId = new ObservableField<>();
    //头像url
    public final ObservableField<String> avatarUrlField = new ObservableField<>();
    //昵称
    public final ObservableField<String> userNameField = new ObservableField<>();
    //年龄
    public final ObservableField<String> userAgeField = new ObservableField<>();
    //个性签名
    public final ObservableField<String> personalizedSignatureField = new ObservableField<>();
    //距离
    public final ObservableField<String> distanceField = new ObservableField<>();
    //状态
    public final ObservableField<String> state = new ObservableField<>();
    //关注背景
    public ObservableField<Boolean> focusBg = new ObservableField<>();
    //性别图标
    public final ObservableField<Integer> connerBgResIdField = new ObservableField<>();
    /**
     * Background drawable for the nickname and age label; setModelData chooses it by sex, together
     * with connerBgResIdField.
     */
    public final ObservableField<Integer> sexLabelFields = new ObservableField<>();
    public final ObservableField<Integer> sexFields = new ObservableField<>();
    //最大滚动距离
    private int maxDistance;
    //状态栏高度
    private int statusBarHeight;
    //父activity
    private ImageTextDetActivity activity;
    //技能详情数据
    private VideoSkillDynamicInfoModel model;

    private ActivityImageTextBinding binding;

    /**
     * Page number handed to the listener on load-more; refresh resets it to 1, and it advances
     * only when loadFinish reports a finished load-more.
     */
    private int currentPage=1;
    /**
     * True once the viewed user is followed; after details load it is always the inverse of
     * focusBg, and a successful follow sets it true.
     */
    public final ObservableBoolean isShowFoucs=new ObservableBoolean(false);
    public ImageTextDetVM(ImageTextDetActivity activity, ActivityImageTextBinding binding) {
        this.activity = activity;
        this.binding = binding;
        statusBarHeight = StatusBarUtil.getStatusBarHeight(activity);
        maxDistance = UIUtils.dip2px(activity, 166);
        // Order matters: initIntent must run first, because initData sends skillId in its request.
        initIntent();
        initRefresh();
        initData();
    }
    /**
     * Reply target passed with each comment; nothing here changes it from 0.
     */
    private int replyId = 0;
    private void initIntent() {
        Intent intent = activity.getIntent();
        // With no extras both ids stay null, and the details request goes out with a null skillId.
        if (intent.getExtras() != null) {
            skillId = intent.getStringExtra("skill_image_text_id");
            beUserId=intent.getStringExtra("skill_image_text_beuserid");
        }
    }

    private void initRefresh() {
        binding.rfLayout.setRefreshHeader(new ClassicsHeader(activity));
        binding.rfLayout.setRefreshFooter(new ClassicsFooter(activity));
        // Load-more starts only when the user pulls up, not automatically on reaching the end.
        binding.rfLayout.setEnableAutoLoadMore(false);
        binding.rfLayout.setOnRefreshLoadMoreListener(this);
    }

    public String skillId ;

    private void initData() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("type", 1);
        jsonObject.put("skillId",skillId);
        // The request body is type 1 plus skillId; the subscription is bound to the activity
        // lifecycle, so the reply is not delivered once that lifecycle has ended.
        HttpClient.getApi(SquareApi.class).getVideoSkillDynamicInfo(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<VideoSkillDynamicInfoModel>() {
                    @Override
                    public void onNext2(VideoSkillDynamicInfoModel responseInfo) {
                        // A null reply leaves the fields as they were.
                        if(responseInfo==null){
                            return;
                        }
                        model=responseInfo;
                        setModelData();
                    }

                    @Override
                    public void onError2(Throwable e) {
                        UIUtils.toastMessage(e.getMessage());
                    }
                });
    }

    private void setModelData() {
        ArrayList data =new ArrayList();
        observableFields.set(data);

        titleField.set(model.getSkillName());
        contentField.set(model.getDescription());
        avatarUrlField.set(model.getAvatar());
        //技能价格
        priceField.set(String.valueOf(model.getSkillPrice()));
        //昵称
        userNameField.set(model.getNick());
        //被关注用户id
        userId.set(model.getUserId());
        // Sex 0 selects the boy drawables below; any other value selects the girl ones.
        int sex = Integer.valueOf(model.getSex());
        //贴图
        connerBgResIdField.set(sex == 0 ? R.drawable.icon_boy_blue_2_2 : R.drawable.icon_girl_pink_2_2);
        //昵称和年龄的背景
        sexLabelFields.set(sex == 0 ? R.drawable.bg_dynamic_details_age : R.drawable.bg_dynamic_details_age_girl);
        //性别
        sexFields.set(model.getSex());
        //是否关注
        focusBg.set(model.getIsFocus() != 1);
        isShowFoucs.set(model.getIsFocus()==1);
    }

    /**
     * Example: a 1500 px scroll height at density 3 loses 132 px for the 44 dp. On API 21 or later
     * it also loses the status bar height, say 72 px, leaving 1296.
     */
    public void setScrollMaxHeight(int scrollMaxHeight) {
        if (Build.VERSION.SDK_INT >= 21) {
            ListListeningUtil.setMaxHeight(scrollMaxHeight - UIUtils.dip2px(44) - statusBarHeight);
        } else {
            ListListeningUtil.setMaxHeight(scrollMaxHeight - UIUtils.dip2px(44));
        }
    }

    public void clickBack() {
        activity.finish();
    }


    public void sendComment() {
        // The check uses the untrimmed text, so text of only spaces passes and is sent trimmed to
        // an empty string.
        if (!TextUtils.isEmpty(binding.editComment.getText().toString())&&activity.iCommentChange!=null) {
            activity.iCommentChange.intputStr(binding.editComment.getText().toString().trim(),replyId);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resets paging before asking the listener to reload from the start.
        currentPage=1;
        if(activity.iCommentChange!=null){
            activity.iCommentChange.onRefresh();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if(activity.iCommentChange!=null){
            // Passes the page as currently held; loadFinish(false) advances it after the listener
            // finishes.
            activity.iCommentChange.onLoadMore(currentPage);
        }
    }

    //上下拉操作
    public void loadFinish(boolean isRefresh) {
        // The listener must call this after each refresh or load-more so the layout stops its
        // indicator; the page counter moves only here and in onRefresh.
        if (isRefresh) {
            binding.rfLayout.finishRefresh();
            currentPage=1;
        } else {
            binding.rfLayout.finishLoadMore();
            currentPage++;
        }
    }
    public String  beUserId;
    /**
     * The argument is not read; the follow request uses beUserId from the intent, and on success
     * it only shows the followed state.
     */
    public void clickFocus(ImageTextDetVM focusVM) {

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("refUserId", beUserId);

        HttpClient.getApi(MessageApi.class)
                .addFocus(jsonObject)
                .subscribeOn(Schedulers.io())
                .compose(activity.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CommonModel>(activity,false) {
                    @Override
                    public void onNext2(@NonNull CommonModel msgModels) {
                        isShowFoucs.set(true);
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {

                    }

                });

    }
}
