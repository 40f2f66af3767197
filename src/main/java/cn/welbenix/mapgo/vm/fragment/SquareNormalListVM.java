/*
 * Backs one row of a square feed list, which is either a banner ad (type 0, read from
 * SquareBannerModel) or a user post (type 1, read from SquareCommendNormalModel). The constructor
 * copies the chosen model into observable fields that the row layout binds to. For multi-picture
 * posts it also fills the inherited items list with one HomePagePicsVM per picture. Click handlers
 * open screens, call the follow, unfollow and reward APIs on the io scheduler with results handled
 * on the main thread, and show share and delete dialogs. Follow and delete outcomes are posted on
 * EventBus for other screens.
 */
package cn.welbenix.mapgo.vm.fragment;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import cn.welbenix.base.command.ReplyCommand;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.helpers.other_helper.UMShareHelper;
import cn.welbenix.base.model.ShareModel;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.ImageUtil;
import cn.welbenix.base.utils.ToastUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.BaseRvVM;
import cn.welbenix.base.widget.dialog.BottomShareDialog;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.CommonApi;
import cn.welbenix.mapgo.api.MessageApi;
import cn.welbenix.mapgo.app.AppConfig;
import cn.welbenix.mapgo.app.MainApp;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.databinding.ItemHomePagePicsBinding;
import cn.welbenix.mapgo.event.MineNormalDeleteEvent;
import cn.welbenix.mapgo.event.OnFouceEvent;
import cn.welbenix.mapgo.model.CommonCommentModel;
import cn.welbenix.mapgo.model.RewardCoinModel;
import cn.welbenix.mapgo.model.RewardModel;
import cn.welbenix.mapgo.model.main.SquareBannerModel;
import cn.welbenix.mapgo.model.main.SquareCommendNormalModel;
import cn.welbenix.mapgo.model.message.CommonModel;
import cn.welbenix.mapgo.model.order.PPMoneyModel;
import cn.welbenix.mapgo.utils.CallUtil;
import cn.welbenix.mapgo.view.base.BaseFragment;
import cn.welbenix.mapgo.widgets.dialog.ConfirmDialog;
import cn.welbenix.mapgo.widgets.dialog.RewardBottomDialog;
import cn.welbenix.mapgo.widgets.dialog.TantanDialog;

import com.alibaba.fastjson.JSONObject;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.OnListBinding;
import me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the reward dialog's listener, so onSuccess and onFailed below are called back by the
 * RewardBottomDialog that Reward() opens.
 */
public class SquareNormalListVM extends BaseRvVM<HomePagePicsVM> implements OnListBinding,RewardBottomDialog.OnRewardListener {
    /**
     * Every dialog in this class is shown through this fragment's activity's support fragment
     * manager, so the fragment must be attached when a dialog opens.
     */
    private BaseFragment mSquareNearlyFragment;//父Fragment
    /**
     * Only the model that matches this value is read, so the other model argument may be unused
     * for this row.
     */
    private int type = 0;//0-广告类型；1-正常动态类型
    private SquareCommendNormalModel squareCommendNormalModel;
    /**
     * The share fields are filled only by toShare() for posts; for ad rows they stay at "" and 0.
     */
    private String shareUrl = "";
    private String shareContent = "";
    private String shareImageUrl = "";
    private String shareDymicId = "";
    private long shareUserId = 0;
    /**
     * Default display width in pixels, read once in the constructor and used to size the picture
     * grid cells.
     */
    private int swidth = 0;
    private SquareBannerModel squareBannerModel;

    public SquareNormalListVM(SquareCommendNormalModel chatFlowModel, BaseFragment SquareNearlyFragment,int type,SquareBannerModel squareBannerModel) {
        this.squareCommendNormalModel = chatFlowModel;
        this.mSquareNearlyFragment = SquareNearlyFragment;
        this.type = type;
        this.squareBannerModel = squareBannerModel;
        // Field initializers run before this constructor body, so these observables already exist
        // here; they are set to 0 so that ad rows hold 0 instead of null, and initNormal
        // overwrites them for posts.
        onFouceId.set(0);
        dynamicIdFields.set(0l);
        dynamicId.set(0);
        // Application context is used so the width can be read without the fragment being
        // attached.
        WindowManager wm = (WindowManager) MainApp.getInstance().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        swidth = wm.getDefaultDisplay().getWidth();
        // Any type other than 0 or 1 skips both init methods and leaves every observable at its
        // default.
        if (type == 0) {//广告
            initOpera();
        }
        if (type == 1) {//正常动态
            initNormal();
        }
    }
    //动态Id
    public final ObservableField<Long> dynamicIdFields = new ObservableField<>();
    public final ObservableField<String> icon = new ObservableField<>();//头像
    public final ObservableField<String> name = new ObservableField<>();//名称
    public final ObservableField<String> sex = new ObservableField<>();
    /**
     * True when the model's sex is 0 and false for any other value.
     */
    public final ObservableBoolean isBoy = new ObservableBoolean(true);


    //单个视频或图片的url
    public final ObservableField<String> singlePic = new ObservableField<>();
    //是否显示播放图标
    public final ObservableBoolean isShowPlay = new ObservableBoolean(false);
    //动态内容
    public final ObservableField<String> content = new ObservableField<>();
    //位置
    public final ObservableField<String> location = new ObservableField<>();
    /**
     * Cleared by initNormal() when the location string is empty.
     */
    public final ObservableBoolean locationIsShow = new ObservableBoolean(true);
    //签约专栏名称
    public final ObservableField<String> skillName = new ObservableField<>();
    //签约专栏内容
    public final ObservableField<String> skillContent = new ObservableField<>();
    //评论数量
    public final ObservableField<String> commentCount = new ObservableField<>();
    /**
     * True only when the post has zero comments.
     */
    public final ObservableBoolean isShowComment = new ObservableBoolean(true);
    //是否关注
    public final ObservableBoolean isFouce = new ObservableBoolean(false);
    //达人的超能力
    public final ObservableField<String> date = new ObservableField<>();
    //商业的跳转类型
    public final ObservableField<String> skillsInfo = new ObservableField<>();
    public final ObservableField<String> skillsInfoPf = new ObservableField<>();
    /**
     * Set for userType 1 and 2; isGF is set only for userType 2.
     */
    public final ObservableBoolean isShowSup = new ObservableBoolean(false);
    /**
     * Chooses the reward channel in doReward(): 2 when true, 1 otherwise.
     */
    public final ObservableBoolean isSkill = new ObservableBoolean(false);
    public final ObservableField<List<String>> listDate = new ObservableField<>();
    public final ObservableBoolean isShowYueTa = new ObservableBoolean(true);//是否显示大V约TA，大V
    /**
     * Holds the post author's user id once initNormal() has run.
     */
    public final ObservableField<Integer> onFouceId = new ObservableField<>();//关注时走的接口
    public final ObservableBoolean isShowSkillInfo = new ObservableBoolean(true);//是否显示大V约TA或专栏正常状态
    public final ObservableField<Integer> dynamicId = new ObservableField<>();
    public final ObservableField<String> commercial_one = new ObservableField<>();
    public final ObservableBoolean isGF = new ObservableBoolean(false);


    /**
     * Every picture in the grid uses the same item_home_page_pics layout, whatever its position.
     */
    public final OnItemBind<HomePagePicsVM> itemBinding = new OnItemBind<HomePagePicsVM>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, HomePagePicsVM item) {
            int id = R.layout.item_home_page_pics;
            itemBinding.set(5, id);
        }
    };

    public IItemDataBinding iItemDataBinding = new IItemDataBinding() {
        @Override
        public void setItemDataBinding(ViewDataBinding viewDataBinding, int position) {
            if(viewDataBinding instanceof ItemHomePagePicsBinding){
                // Three square cells share the screen width minus 10dp; e.g. a 1080px screen where
                // dip2px(10) gives 30 produces cells of (1080 - 30) / 3 = 350px.
                int wt = (swidth-UIUtils.dip2px(10))/3;
                RelativeLayout.LayoutParams relativeLayout = new RelativeLayout.LayoutParams(wt,wt);
                // Each cell gets a 5dp left margin and no other margins.
                relativeLayout.setMargins(UIUtils.dip2px(5),0,0,0);
                ((ItemHomePagePicsBinding) viewDataBinding).rlPics.setLayoutParams(relativeLayout);
            }

        }
    };



    //设置数据
    private void initNormal(){
        // The post id is stored both as Integer and as Long, because doReward() reads the Long
        // copy.
        dynamicId.set(squareCommendNormalModel.getDynamicId());
        onFouceId.set(squareCommendNormalModel.getUserId());
        dynamicIdFields.set((long) squareCommendNormalModel.getDynamicId());
        // The avatar URL is requested at 40dp by 40dp in pixels.
        icon.set(ImageUtil.getSpecificNewUrl(squareCommendNormalModel.getAvatar(), UIUtils.dip2px(40), UIUtils.dip2px(40)));
        name.set(squareCommendNormalModel.getNick());
        this.sex.set(squareCommendNormalModel.getTagLabel());
        //性别
        int sex = squareCommendNormalModel.getSex();
        if(sex == 0){
            isBoy.set(true);
        }else{
            isBoy.set(false);
        }
        //关注状态
        if(squareCommendNormalModel.getIsFocus() == 0){
            isFouce.set(false);
        }else {
            isFouce.set(true);
        }
        //如果是自己，关注状态为固定值
        if(BaseConfig.getUserId() == squareCommendNormalModel.getUserId()){
            isFouce.set(true);
        }


        //是否是官方认证
        if(squareCommendNormalModel.getUserType() == 0){
            isShowSup.set(false);
        }else if(squareCommendNormalModel.getUserType() == 1){
            isShowSup.set(true);
        }else if(squareCommendNormalModel.getUserType() == 2){
            isShowSup.set(true);
            isGF.set(true);
        }
        //单个动态显示
        if(squareCommendNormalModel.getList().size() == 1 && squareCommendNormalModel.getType() == 0){//视频
            isShowPlay.set(true);
            singlePic.set(ImageUtil.getSpecificNewUrl(squareCommendNormalModel.getList().get(0).getVideoCover(), UIUtils.dip2px(180), UIUtils.dip2px(180)));

        }else if(squareCommendNormalModel.getList().size() == 1 && squareCommendNormalModel.getType() != 0){
            isShowPlay.set(false);
            singlePic.set(ImageUtil.getSpecificNewUrl(squareCommendNormalModel.getList().get(0).getUrl(), UIUtils.dip2px(180), UIUtils.dip2px(180)));
        }
        //用户发的动态内容
        content.set(squareCommendNormalModel.getContent());
        // An empty location hides the location view; the text is still stored below.
        if(squareCommendNormalModel.getLocation().isEmpty()){
            locationIsShow.set(false);
        }else{
            locationIsShow.set(true);
        }
        location.set(squareCommendNormalModel.getLocation());
        //评论数量
        int commentCounts = 0;
        // Label examples: 0 gives "评论" with isShowComment true, 42 gives "42  评论", and 1500 gives
        // "999+  评论".
        if(squareCommendNormalModel.getCommentCount() ==0){
            commentCounts = 0;
            isShowComment.set(true);
            commentCount.set("评论");
        }else{
            commentCounts = squareCommendNormalModel.getCommentCount();
            isShowComment.set(false);
            if(commentCounts>999){
                commentCount.set("999+  评论");
            }else {
                commentCount.set(commentCounts+"  评论");
            }
        }

        //多个动态更改数据
        if(squareCommendNormalModel.getList() != null && squareCommendNormalModel.getList().size() >1){
            int listSize = squareCommendNormalModel.getList().size();
            List<String> list = new ArrayList<>();
            for (int i = 0; i < listSize; i++) {
                list.add(squareCommendNormalModel.getList().get(i).getUrl());
            }
            for (int i = 0; i < listSize; i++) {
                items.add(new HomePagePicsVM(list.get(i),1,"0","0",list,i,listSize));
            }
        }

    }

    //设置数据
    private void initOpera(){
        // An ad row binds only the banner picture URL; the click goes through gotoCommercial().
        commercial_one.set(squareBannerModel.getPicUrl());
    }




    /**
     * Returns the row view type: 0 for ads; for posts, 1 for a single item and 2 for several, or 3
     * and 4 when the author is the current user. For example, the user's own three-picture post
     * returns 4; an unknown type falls through to 0.
     */
    public int ViewType() {
        if(type == 0){//type == 0 为广告 1为正常动态
            return 0;
        }else if(type == 1){
            if(squareCommendNormalModel.getList().size() == 1){
                if(BaseConfig.getUserId() == squareCommendNormalModel.getUserId()){
                    return 3;
                }else {
                    return 1;
                }
            }else {
                if(BaseConfig.getUserId() == squareCommendNormalModel.getUserId()){
                    return 4;
                }else {
                    return 2;
                }
            }
        }
        return 0;
    }



    /**
     * Only post rows open the author's profile; ad rows ignore the tap.
     */
    public void gotoOtherInfo(){
        if(type == 1){
            Navigation.startOthersInfo(squareCommendNormalModel.getUserId(),"",0,"其它");
        }
    }

    /**
     * 点击关注
     */
    public  void setFouce(){
        // Both branches delegate to focus(), which chooses between follow and unfollow from
        // isFouce.
        if (isFouce.get()) {//已关注
            focus();
        } else {    //未关注
            focus();
        }
    }

    /**
     * Toggles the follow state: a followed author is unfollowed and an unfollowed author is
     * followed.
     */
    public void focus(){
        if(isFouce.get()){
            clickUnFocus();
        }else{
            clickFocus();
        }
    }


    /**
     * Sends refUserId to addFocus. On success it shows a toast, sets isFouce and posts
     * OnFouceEvent(0, userId); on error it shows the error message.
     */
    public void clickFocus() {
        JSONObject object = new JSONObject();
        object.put("refUserId", squareCommendNormalModel.getUserId());
        HttpClient.getApi(MessageApi.class)
                .addFocus(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CommonModel>() {
                    @Override
                    public void onNext2(@NonNull CommonModel commonModel) {
                        UIUtils.toastMessage("关注成功");
                        isFouce.set(true);
                        EventBus.getDefault().post(new OnFouceEvent(0,squareCommendNormalModel.getUserId()));
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                        UIUtils.toastMessage(e.getMessage());
                    }
                });
    }
    /**
     * Sends the same refUserId body to delFocus. On success it clears isFouce but posts no event,
     * and failure shows a fixed message instead of the error text.
     */
    public void clickUnFocus() {
        JSONObject object = new JSONObject();
        object.put("refUserId", squareCommendNormalModel.getUserId());
        HttpClient.getApi(MessageApi.class)
                .delFocus(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CommonModel>() {
                    @Override
                    public void onNext2(@NonNull CommonModel commonModel) {
                        UIUtils.toastMessage("取消关注成功");
                        isFouce.set(false);
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                        UIUtils.toastMessage("取消关注失败");
                    }
                });
    }

    //点击了条目
    public void clickItems(){
        // A video post opens the video list using the first item's pId and the author id. A
        // single-picture post opens a one-image preview. Multi-picture posts do nothing here.
        if(type == 1){
            if(squareCommendNormalModel.getType() == 0){
                Navigation.startVideoList(String.valueOf(squareCommendNormalModel.getList().get(0).getpId()), String.valueOf(squareCommendNormalModel.getUserId()));
            }else if(squareCommendNormalModel.getType() == 1 && squareCommendNormalModel.getList().size() == 1){
                    ArrayList<String> imgList = new ArrayList<>();
                    imgList.add(squareCommendNormalModel.getList().get(0).getUrl());
                Navigation.startPreviewIndex(imgList, 0, false, true,1);
            }
        }
    }

    //点击评论
    public  void gotoComment(){
        if(type == 1){
            // Builds the comment screen header: head type 2 with the first item's video cover for
            // videos, and head type 1 with the first item's URL otherwise.
            CommonCommentModel chatFlowHeadModel = new CommonCommentModel();
            chatFlowHeadModel.setId(String.valueOf(squareCommendNormalModel.getDynamicId()));
            chatFlowHeadModel.setContent(squareCommendNormalModel.getContent());
            chatFlowHeadModel.setLocation(squareCommendNormalModel.getLocation());
            if(squareCommendNormalModel.getType() == 0){
                chatFlowHeadModel.setCommentHeadType(2);
                chatFlowHeadModel.setImageUrl(squareCommendNormalModel.getList().get(0).getVideoCover());
            }else {
                chatFlowHeadModel.setCommentHeadType(1);
                chatFlowHeadModel.setImageUrl(squareCommendNormalModel.getList().get(0).getUrl());
            }

            Navigation.startMomentComment(chatFlowHeadModel);
        }
    }
    //分享
    public void toShare() {
        if(type == 1){
            // The share data is refreshed from the model on each call; ad rows keep the field
            // defaults.
            shareUrl = squareCommendNormalModel.getShareUrl();
            shareContent = squareCommendNormalModel.getContent();
            if(squareCommendNormalModel.getType() == 0){
                shareImageUrl = squareCommendNormalModel.getList().get(0).getVideoCover();
            }else {
                shareImageUrl = squareCommendNormalModel.getList().get(0).getUrl();
            }
            shareDymicId = String.valueOf(squareCommendNormalModel.getDynamicId());
            shareUserId = squareCommendNormalModel.getUserId();
        }
        // The callback reads the share fields at the moment a target is chosen and builds a
        // ShareModel with a fixed title.
        BottomShareDialog bottomShareDialog = BottomShareDialog.newInstance(new ReplyCommand<>(new Consumer<BottomShareDialog.BottomShareEnum>() {
            @Override
            public void accept(@NonNull BottomShareDialog.BottomShareEnum bottomShareEnum) {
                ShareModel shareModel = new ShareModel();
                shareModel.setUrl(shareUrl);
                shareModel.setTitle("哎哟你看，泡多多上又有好玩的新鲜事了~");
                shareModel.setDescription(shareContent);
                shareModel.setImageUrl(shareImageUrl);
                switch (bottomShareEnum) {
                    case WEIXIN_FRIEND:
                        UMShareHelper.newInstance(mSquareNearlyFragment.getActivity()).doShare(SHARE_MEDIA.WEIXIN, shareModel);
                        break;
                    case WEIXIN_CIRCLE:
                        UMShareHelper.newInstance(mSquareNearlyFragment.getActivity()).doShare(SHARE_MEDIA.WEIXIN_CIRCLE, shareModel);
                        break;
                    case QQ:
                        UMShareHelper.newInstance(mSquareNearlyFragment.getActivity()).doShare(SHARE_MEDIA.QQ, shareModel);
                        break;
                    case SINA:
                        UMShareHelper.newInstance(mSquareNearlyFragment.getActivity()).doShare(SHARE_MEDIA.SINA, shareModel);
                        break;
                    case QZONE:
                        UMShareHelper.newInstance(mSquareNearlyFragment.getActivity()).doShare(SHARE_MEDIA.QZONE, shareModel);
                        break;
                    // Delete posts the same MineNormalDeleteEvent(dynamicId, 0) that onDelete()
                    // posts on confirm, and only for post rows.
                    case DELETE:
                        if(type == 1){
                            //删除
                            EventBus.getDefault().post(new MineNormalDeleteEvent(squareCommendNormalModel.getDynamicId(),0));
                        }
                        break;
                    case REPORT:
                        if(type == 1){
                            // Opens the report screen with the post id as a string and report kind
                            // 1.
                            Navigation.startReport(shareDymicId, 1);
                        }
                        break;
                }
            }
        }));
        if(mSquareNearlyFragment != null){
            bottomShareDialog.show(mSquareNearlyFragment.getActivity().getSupportFragmentManager(), "BottomShareDialog");
        }else{
            bottomShareDialog.show(mSquareNearlyFragment.getActivity().getSupportFragmentManager(), "BottomShareDialog");
        }

        // Share targets are visible and the coin item is hidden for every row.
        bottomShareDialog.setShareVisiable(true);
        bottomShareDialog.setIsVisiblePaoPao(false);
        // For the user's own post (shareUserId equal to AppConfig's user id) the tools are hidden
        // and only the fifth bottom item is shown. Other rows show only the third item, and ad
        // rows compare the 0 default against the user id.
        if(shareUserId == AppConfig.getUserId()){
            bottomShareDialog.setToolVisible(false);
        }
        if(shareUserId == AppConfig.getUserId()){
            bottomShareDialog.setBottomItemVisiable(false, false, false, false, true);
        }else {
            bottomShareDialog.setBottomItemVisiable(false, false, true, false, false);
        }
    }
    /*
    打赏
     */
    public void Reward() {
        // Rewarding one's own post is refused with a toast before any dialog opens.
        if(squareCommendNormalModel.getUserId() == AppConfig.getAppConfig().getUserModel().getUserId()){
            ToastUtils.showShort("自己不能给自己打赏！");
            return;
        }
        RewardBottomDialog rewardBottomDialog = RewardBottomDialog.newInstance();
        if(mSquareNearlyFragment != null){
            rewardBottomDialog.show(mSquareNearlyFragment.getActivity().getSupportFragmentManager(), "reward");
        }else {
            rewardBottomDialog.show(mSquareNearlyFragment.getActivity().getSupportFragmentManager(), "reward");
        }
        // This row becomes the listener, so the dialog's result returns through onSuccess or
        // onFailed.
        rewardBottomDialog.setOnRewardListener(this);
    }

    @Override
    public void onSuccess(RewardModel rewardModel) {
        // A successful pick in the dialog starts the reward request with the chosen RewardModel.
        doReward(rewardModel);
    }

    @Override
    public void onFailed(RewardModel rewardModel) {
        // The failure prompt is shown after a delay of 200, as passed to CallUtil.asyncCall,
        // rather than right away.
        CallUtil.asyncCall(200, () -> {
            showFailDialog();
        });
    }
    /**
     * 打赏弹窗
     **/
    private void showFailDialog() {
        // The prompt cannot be dismissed by tapping outside. Cancel runs an empty command and
        // confirm opens the recharge screen.
        ConfirmDialog confirmDialog = new ConfirmDialog();
        confirmDialog.setCancelable(false);
        confirmDialog.show(mSquareNearlyFragment.getActivity().getSupportFragmentManager(), "充值");
        confirmDialog.setContent("你的泡泡币不足，赶紧前往充值吧");
        confirmDialog.cancel("取消", new ReplyCommand(o -> { }));
        confirmDialog.confirm("充值", new ReplyCommand(new Action() {
            @Override
            public void run() {
                Navigation.startRecharge();
            }
        }));
    }
    private void doReward(RewardModel rewardModel) {
        JSONObject object = new JSONObject();
        // The request body holds the channel, the post id, the author as beRewardUserId and the
        // chosen rewardId.
        object.put("channel", isSkill.get() ? 2 : 1);
        object.put("commonId", dynamicIdFields.get());
        object.put("beRewardUserId", squareCommendNormalModel.getUserId());
        object.put("rewardId", rewardModel.getRewardId());

        HttpClient.getApi(CommonApi.class)
                .doReward(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RewardCoinModel>() {
                    @Override
                    public void onNext2(@NonNull RewardCoinModel rewardCoinModel) {
                        ToastUtils.showShort("打赏成功");
                        // On success the stored coin balance is replaced by the returned
                        // totalAmount truncated to long; for example, 12.9 is saved as 12.
                        PPMoneyModel pp = AppConfig.getAppConfig().queryPPMoney();
                        pp.setBubbleMoney(new Double(rewardCoinModel.getTotalAmount()).longValue());
                        AppConfig.getAppConfig().savePPMoney(pp);
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });

    }

    /*
    商业的跳转
     */
    public void gotoCommercial(){
        // Only ad rows with jumpType 0 open their jumpUrl in the web view; other jump types do
        // nothing here.
        if(type == 0 && squareBannerModel.getJumpType() == 0){//链接跳转
            Navigation.startWebView(squareBannerModel.getJumpUrl(),"","0");
        }
    }



    /*
    删除
     */
    public void onDelete() {
        TantanDialog tantanDialog = TantanDialog.newInstance();
        tantanDialog.setContetnt("确定要删除吗？");
        tantanDialog.setCancelable(false);
        // Position 0 only dismisses. Position 1 posts the delete event for post rows and then
        // dismisses.
        tantanDialog.setClickListener(pos -> {
            switch (pos) {
                case 0:
                    tantanDialog.dismiss();
                    break;
                case 1:
                    if(type == 1){
                        EventBus.getDefault().post(new MineNormalDeleteEvent(squareCommendNormalModel.getDynamicId(),0));
                    }
                    tantanDialog.dismiss();
                    break;
            }
        });
        if(mSquareNearlyFragment != null){
            tantanDialog.show(mSquareNearlyFragment.getActivity().getSupportFragmentManager(), "TantanDialog");
        }else{
            tantanDialog.show(mSquareNearlyFragment.getActivity().getSupportFragmentManager(), "TantanDialog");
        }
    }

    /**
     * Required by OnListBinding; no work is done when the list binds.
     */
    @Override
    public void onBinding(ViewDataBinding viewDataBinding) {

    }
}
