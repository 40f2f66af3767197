/*
 * Turns one BubbleDynamicListModel into the bindable fields of a feed item, choosing badges, image
 * URLs and sizes, skill names and an embedded media or comment view model in the constructor from
 * fromType and the model's content. getViewType then picks the item layout from the same data.
 * Click handlers open the author's page, booking, media preview or video list, or the reward
 * dialog. A reward picked in that dialog arrives through the listener callbacks: success sends the
 * reward request and stores the returned balance, while failure offers a recharge dialog.
 */
package cn.welbenix.mapgo.vm.list;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.view.WindowManager;

import cn.welbenix.base.command.ReplyCommand;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.ImageUtil;
import cn.welbenix.base.utils.ToastUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.CommonApi;
import cn.welbenix.mapgo.app.AppConfig;
import cn.welbenix.mapgo.app.MainApp;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.model.BubbleDynamicListModel;
import cn.welbenix.mapgo.model.MediaInfoModel;
import cn.welbenix.mapgo.model.RewardCoinModel;
import cn.welbenix.mapgo.model.RewardModel;
import cn.welbenix.mapgo.model.SkillsModel;
import cn.welbenix.mapgo.model.order.PPMoneyModel;
import cn.welbenix.mapgo.utils.CallUtil;
import cn.welbenix.mapgo.vm.include.IncludeMediaVM;
import cn.welbenix.mapgo.vm.include.IncludeOthersInfoCommentVM;
import cn.welbenix.mapgo.widgets.dialog.ConfirmDialog;
import cn.welbenix.mapgo.widgets.dialog.RewardBottomDialog;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the RewardBottomDialog listener in clickReward, so onSuccess and onFailed
 * run only for dialogs opened by this item.
 */
public class PaoPaoCircleListVM extends ListVM implements RewardBottomDialog.OnRewardListener {

    public final ObservableField<Integer> connerBgResIdField = new ObservableField<>();
    public final ObservableField<Long> BubbleDynamicId = new ObservableField<>();
    public final ObservableField<String> circleAvatarUrl = new ObservableField<>();
    public final ObservableField<String> nickField = new ObservableField<>();
    public final ObservableField<String> wordsField = new ObservableField<>();
    public final ObservableField<String> firstImageUrl = new ObservableField<>();
    public final ObservableField<String> secondImageUrl = new ObservableField<>();
    public final ObservableField<String> thirdImageUrl = new ObservableField<>();
    public final ObservableBoolean isShowPlay = new ObservableBoolean(false);
    public final ObservableField<Integer> sexLabelFields = new ObservableField<>();
    public final ObservableField<String> ageFileds = new ObservableField<>();
    public final ObservableField<Integer> sexFields = new ObservableField<>();
    public final ObservableField<String> createTimeFields = new ObservableField<>();
    public final ObservableBoolean isShowDaren = new ObservableBoolean(false);
    public final ObservableBoolean isDiscoverFields = new ObservableBoolean(true);
    public final ObservableBoolean isShowContract = new ObservableBoolean(false);
    public final ObservableField<String> skillsOneNameFields = new ObservableField<>();
    public final ObservableField<String> skillsTwoNameFields = new ObservableField<>();
    public final ObservableField<Long> dymanicId = new ObservableField<>();
    public final ObservableBoolean isShowGFIconField = new ObservableBoolean(false);
    public final ObservableBoolean isShowSquare = new ObservableBoolean(false);


    /**
     * Starts as an empty list and is replaced by the model's own pic list when that list is
     * non-empty, so it is never null after construction.
     */
    public List<MediaInfoModel> listOfMedia;
    public List<SkillsModel> listOfSkill;
    public ArrayList<String> listOfPicList;

    public IncludeMediaVM mediaVM;
    public IncludeOthersInfoCommentVM commentVM;

    private BubbleDynamicListModel model;
    private int fromType = 0;
    /**
     * Screen width in pixels, read once in the constructor and used as the requested width for
     * full-width cover images.
     */
    private int width = 0;
    private ComBaseActivity activity;

    public PaoPaoCircleListVM(BubbleDynamicListModel userModel, ComBaseActivity act, int fromType) {
        this.model = userModel;
        this.fromType = fromType;
        this.activity = act;
        // The default display width is read here so single-image and single-video covers can be
        // requested at full screen width by 156dp high.
        WindowManager wm = (WindowManager) MainApp.getInstance().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        width = wm.getDefaultDisplay().getWidth();
        dymanicId.set(userModel.getDynamicId());
        // The three fromType branches differ only in the discover and contract flags and whether
        // the expert badge depends on the user type. userType 0 hides both badges, userType 1
        // shows the expert badge without the GF icon, and any other value shows both. With
        // fromType 2 the expert badge is always shown.
        if (fromType == 0) {
            isDiscoverFields.set(true);
            isShowContract.set(false);
            if (userModel.getUserType() == 0) {
                isShowDaren.set(false);
                isShowGFIconField.set(false);
            } else {
                isShowDaren.set(true);
                isShowGFIconField.set(userModel.getUserType() != 1);
            }
        } else if (fromType == 1) {//个人
            isDiscoverFields.set(false);
            isShowContract.set(false);
            if (userModel.getUserType() == 0) {
                isShowDaren.set(false);
                isShowGFIconField.set(false);
            } else {
                isShowDaren.set(true);
                isShowGFIconField.set(userModel.getUserType() != 1);
            }
        } else if (fromType == 2) {//预约
            isDiscoverFields.set(true);
            isShowContract.set(true);
            isShowDaren.set(true);
            if (userModel.getUserType() == 0) {
                isShowGFIconField.set(false);
            } else {
                isShowGFIconField.set(userModel.getUserType() != 1);
            }
        }

        listOfMedia = new ArrayList<>();
        listOfSkill = new ArrayList<>();

        // A null or empty pic list leaves listOfMedia as the empty list created above, so later
        // size checks need no null guard.
        if (userModel.getPicList() != null && userModel.getPicList().size() != 0) {
            listOfMedia = userModel.getPicList();

            // Type 0 is treated as video: only the first item's cover is shown, at full width by
            // 156dp, with the play icon.
            boolean isvideo = userModel.getType() == 0;
            if (isvideo) {//视频
                isShowSquare.set(true);
                isShowPlay.set(true);
                firstImageUrl.set(ImageUtil.getSpecificNewUrl(userModel.getPicList().get(0).getVideoCover(), width, UIUtils.dip2px(156)));
            } else {
                isShowPlay.set(false);
                // One image fills the width as a square, two images are each requested at 106dp
                // square, and three or more are handed to IncludeMediaVM.
                switch (listOfMedia.size()) {
                    case 1:
                        isShowSquare.set(true);
                        firstImageUrl.set(ImageUtil.getSpecificNewUrl(userModel.getPicList().get(0).getUrl(), width, UIUtils.dip2px(156)));
                        break;
                    case 2:
                        firstImageUrl.set(ImageUtil.getSpecificNewUrl(userModel.getPicList().get(0).getUrl(), UIUtils.dip2px(106), UIUtils.dip2px(106)));
                        secondImageUrl.set(ImageUtil.getSpecificNewUrl(userModel.getPicList().get(1).getUrl(), UIUtils.dip2px(106), UIUtils.dip2px(106)));
                        break;
                    default:
                        mediaVM = new IncludeMediaVM(userModel);
                        break;

                }
            }
        }

        // Skills are handled after the pic list, so when both are present the skill video covers
        // overwrite firstImageUrl and secondImageUrl and the play icon is forced on.
        if (userModel.getSkills() != null && userModel.getSkills().size() != 0) {
            listOfSkill = userModel.getSkills();
            isShowPlay.set(true);
            switch (listOfSkill.size()) {
                case 1:
                    firstImageUrl.set(ImageUtil.getSpecificNewUrl(userModel.getSkills().get(0).getVideoCover(), width, UIUtils.dip2px(156)));
                    skillsOneNameFields.set(userModel.getSkills().get(0).getSkillName());
                    break;
                case 2:
                    firstImageUrl.set(ImageUtil.getSpecificNewUrl(userModel.getSkills().get(0).getVideoCover(), UIUtils.dip2px(106), UIUtils.dip2px(106)));
                    secondImageUrl.set(ImageUtil.getSpecificNewUrl(userModel.getSkills().get(1).getVideoCover(), UIUtils.dip2px(106), UIUtils.dip2px(106)));
                    skillsOneNameFields.set(userModel.getSkills().get(0).getSkillName());
                    skillsTwoNameFields.set(userModel.getSkills().get(1).getSkillName());

                    break;
                default:
                    mediaVM = new IncludeMediaVM(userModel);
                    break;

            }
        }

        BubbleDynamicId.set(userModel.getDynamicId());
        circleAvatarUrl.set(userModel.getAvatar());
        nickField.set(userModel.getNick());
        wordsField.set(userModel.getContent());
        // Only the personal view (fromType 1) builds the comment and share view model. The first
        // media item supplies its cover for a video and its URL otherwise, and an empty string
        // when there is no media.
        if (fromType == 1) {
            commentVM = new IncludeOthersInfoCommentVM(userModel);
            commentVM.setInfoModel(userModel);
            commentVM.setDynamicUserId(userModel.getUserId());
            commentVM.setActivity(act);
            commentVM.setShardUrl(userModel.getShareUrl());
            commentVM.updateUI(userModel.getUserId());

            if (listOfMedia != null && listOfMedia.size() != 0) {
                if (userModel.isVideo()) {
                    commentVM.setImageUrl(listOfMedia.get(0).getVideoCover());
                } else {
                    commentVM.setImageUrl(listOfMedia.get(0).getUrl());
                }
            } else {
                commentVM.setImageUrl("");
            }
            if (userModel.isVideo()) {
                if (listOfMedia != null && listOfMedia.size() != 0) {
                    commentVM.setVideoUrl(listOfMedia.get(0).getUrl());
                } else {
                    commentVM.setVideoUrl("");
                }
            } else {
                commentVM.setVideoUrl("");
            }

            // The picture list passed on holds each media item's URL in order, and is empty when
            // the model had no media.
            List<String> listpic = new ArrayList<>();
            for (MediaInfoModel mediaInfoModel : listOfMedia) {
                listpic.add(mediaInfoModel.getUrl());
            }
            commentVM.setPicList(listpic);
        }

        ageFileds.set(userModel.getTagLabel());
        // Sex 0 selects the blue boy drawables and any other value the pink girl ones. The
        // Integer.valueOf wrapping means a null sex would fail here.
        connerBgResIdField.set(Integer.valueOf(userModel.getSex()) == 0 ? R.drawable.icon_boy_blue_2_2 : R.drawable.icon_girl_pink_2_2);
        sexLabelFields.set(Integer.valueOf(userModel.getSex()) == 0 ? R.drawable.bg_dynamic_details_age : R.drawable.bg_dynamic_details_age_girl);
        sexFields.set(userModel.getSex());
        if (fromType == 2) {
        } else {
            createTimeFields.set(userModel.getDynamicTime());
        }
        // This unconditional set runs after the branch above, so the dynamic time is stored for
        // every fromType.
        createTimeFields.set(userModel.getDynamicTime());

        // Three or more media items always end with a fresh IncludeMediaVM, replacing any one
        // created in the switch statements above.
        if (listOfMedia.size() >= 3) {
            mediaVM = new IncludeMediaVM(userModel);
        }
    }

    /**
     * Counts skills in booking mode and media items otherwise, then clamps the count to 1..3. For
     * example, five images give 3 and an empty list gives 1.
     */
    private int getViewTypeByImages() {
        int type = 0;
        if (isShowContract.get()) {
            type = listOfSkill.size();
        } else
            type = listOfMedia.size();
        if (type > 3) {
            type = 3;
        } else if (type < 1) {
            type = 1;
        }
        return type;

    }

    /**
     * Layout codes: booking mode and type 1 use the clamped count 1..3. Type 0 with no pic list
     * gives 4, type 0 with a non-null first media item gives 5, and everything else falls back to
     * 1.
     */
    private int getTypeByModel() {
        if (isShowContract.get()) {
            return getViewTypeByImages();
        }

        int type = model.getType();
        if (type == 1) {
            return getViewTypeByImages();
        } else if (type == 0) {
            if (model.getPicList() == null || model.getPicList().size() == 0) {
                return 4;
            }

            if (listOfMedia.size() == 0) {
                return 1;
            }
            if (listOfMedia.get(0) != null) {
                return 5;
            }
        }
        return 1;
    }

    @Override
    public int getViewType() {
        return getTypeByModel();
    }

    /**
     * For video dynamics the position indexes the skill list when skills exist, otherwise the pic
     * list's pId. For pictures every media URL is collected and the preview opens at the position.
     * The position must be within whichever list is used.
     */
    public void itemClick(int position) {
        if (model.isVideo()) {
            if (listOfSkill.size() != 0) {
                Navigation.startVideoList(String.valueOf(listOfSkill.get(position).getVideoId()), String.valueOf(model.getUserId()));
            } else
                Navigation.startVideoList(String.valueOf(model.getPicList().get(position).getpId()), String.valueOf(model.getUserId()));
        } else {
            listOfPicList = new ArrayList<>();
            for (MediaInfoModel mediaInfoModel : listOfMedia) {
                listOfPicList.add(mediaInfoModel.getUrl());
            }
            Navigation.startPreviewIndex(listOfPicList, position, false, true, listOfPicList.size());
        }

    }

    private String getDate(String info) {
        if (info.contains(" ")) {
            return info.substring(0, info.indexOf(" "));
        }
        return info;
    }

    /*点击头像跳转至用户主页*/
    public void clickUser() {
        Navigation.startOthersInfo(model.getUserId(), model.getNick(), 0, "其它");
    }

    /*点击立即预约按钮*/
    public void clickContractPeople() {
        // Compares the item's author with the logged-in user from AppConfig and shows a toast
        // instead of opening the booking screen when they match.
        if (model.getUserId() == AppConfig.getAppConfig().getUserModel().getUserId()) {
            ToastUtils.showShort("自己不能预约自己！");
            return;
        }
        Navigation.startContractPeople(model.getUserId(), "");


    }

    /**
     * The same self-check as booking blocks rewarding yourself. The listener is attached after
     * show, so this item receives the chosen reward.
     */
    public void clickReward() {
        if (model.getUserId() == AppConfig.getAppConfig().getUserModel().getUserId()) {
            ToastUtils.showShort("自己不能给自己打赏！");
            return;
        }
        RewardBottomDialog dialog = RewardBottomDialog.newInstance();
        dialog.show(activity.getSupportFragmentManager(), "reward");
        dialog.setOnRewardListener(this);

    }

    @Override
    public void onSuccess(RewardModel rewardModel) {


        doReward(rewardModel);
    }

    /**
     * The failure dialog is deferred through CallUtil.asyncCall with 200 rather than shown inside
     * the reward dialog's callback.
     */
    @Override
    public void onFailed(RewardModel rewardModel) {
        CallUtil.asyncCall(200, () -> showFailDialog());
    }

    /**
     * The dialog cannot be dismissed by back or outside touch. Cancel runs an empty command and
     * confirm opens the recharge screen.
     */
    private void showFailDialog() {
        ConfirmDialog confirmDialog = new ConfirmDialog();
        confirmDialog.setCancelable(false);
        confirmDialog.show(activity.getSupportFragmentManager(), "充值");
        confirmDialog.setContent("你的泡泡币不足，赶紧前往充值吧");
        confirmDialog.cancel("取消", new ReplyCommand(v -> {
        }));
        confirmDialog.confirm("充值", new ReplyCommand(new Action() {
            @Override
            public void run() {
                Navigation.startRecharge();
            }
        }));


    }

    /***
     * 打赏
     */
    private void doReward(RewardModel rewardModel) {
        final JSONObject jsonObject = new JSONObject();
        // Channel 4 is used when the item is in booking mode and 1 otherwise. The dynamic id and
        // author id identify what is rewarded, and rewardId is the tier picked in the dialog.
        jsonObject.put("channel", isShowContract.get() ? 4 : 1);//打赏频道
        jsonObject.put("commonId", model.getDynamicId());//打赏相关id
        jsonObject.put("beRewardUserId", model.getUserId());//被打赏者id
        jsonObject.put("rewardId", rewardModel.getRewardId());//打赏档位id

        // The request runs on the io scheduler and its result is delivered on the Android main
        // thread, so the toasts and AppConfig updates below run on the UI thread.
        HttpClient.getApi(CommonApi.class)
                .doReward(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RewardCoinModel>() {

                    @Override
                    public void onNext2(@NonNull RewardCoinModel rewardCoinModel) {
                        ToastUtils.showShort("打赏成功");
                        // The cached PP money record is updated with the server's total, truncated
                        // toward zero by longValue, so 12.9 is stored as 12, and then saved back.
                        PPMoneyModel moneyModel = AppConfig.getAppConfig().queryPPMoney();
                        moneyModel.setBubbleMoney(new Double(rewardCoinModel.getTotalAmount()).longValue());
                        AppConfig.getAppConfig().savePPMoney(moneyModel);
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });

    }
}
