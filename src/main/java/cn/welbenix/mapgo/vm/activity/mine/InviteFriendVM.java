/*
 * Backs the invite-friend screen. On construction, it installs a long-press copy handler on the
 * invite code view and requests the logged-in user's own data through queryOtherPersonData, with
 * beUserId set to that user's id. The response fills the avatar, invite code and reward text
 * fields and is cached in mineDataModels. gotoShare opens a BottomShareDialog whose clicks reach
 * mBottomShareClickCommand, which builds a ShareModel from the cached data and passes it to
 * UMShareHelper for the chosen platform. Until the response arrives, long-press copy does nothing.
 */
package cn.welbenix.mapgo.vm.activity.mine;

import android.content.ClipboardManager;
import android.content.Context;
import android.databinding.ObservableField;
import android.graphics.BitmapFactory;
import android.view.View;

import cn.welbenix.base.command.ReplyCommand;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.helpers.other_helper.UMShareHelper;
import cn.welbenix.base.model.ShareModel;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.base.widget.dialog.BottomShareDialog;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.MineApi;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.databinding.ActivityInviteFriendBinding;
import cn.welbenix.mapgo.model.mine.MineDataModel;
import cn.welbenix.mapgo.view.activity.mine.InviteFriendActivity;

import com.alibaba.fastjson.JSONObject;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class InviteFriendVM extends BaseVM {

    /**
     * Set only in setData, and the copy handler reads it, so it stays null until the data request
     * succeeds.
     */
    public final ObservableField<String> code = new ObservableField<>();
    public final ObservableField<String> paopao = new ObservableField<>();
    public final ObservableField<String> avatar = new ObservableField<>();
    private InviteFriendActivity mInviteFriendActivity;
    private ActivityInviteFriendBinding cvb;
    private MineDataModel mineDataModels;

    public InviteFriendVM(InviteFriendActivity activity, ActivityInviteFriendBinding binding) {
        this.mInviteFriendActivity = activity;
        this.cvb = binding;
        initListener();
        getSharedInfo();
    }

    private void initListener() {
        // Returning true marks the long click as consumed, so no regular click follows it, even
        // when nothing was copied.
        cvb.tvCode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // getSystemService may return null, hence the cm check alongside the code check.
                // If either is null, nothing is copied and no toast is shown.
                ClipboardManager cm = (ClipboardManager) mInviteFriendActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                if (code.get() != null && cm != null) {
                    cm.setText(code.get().trim());
                    UIUtils.toastMessage("复制成功");
                }
                return true;
            }
        });
    }


    private void getSharedInfo() {
        JSONObject params = new JSONObject();
        params.put("beUserId", BaseConfig.getUserId());
        HttpClient.getApi(MineApi.class)
                .queryOtherPersonData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MineDataModel>(mInviteFriendActivity, false) {
                    @Override
                    public void onNext2(MineDataModel mineDataModel) {
                        // Kept for the share command, which reads the invite URL and skills from
                        // it; sharing before this arrives does nothing.
                        mineDataModels = mineDataModel;
                        setData(mineDataModel);
                    }

                    @Override
                    public void onError2(Throwable e) {

                    }
                });
    }

    private void setData(MineDataModel mineDataModel) {
        avatar.set(mineDataModel.getAvatar());
        code.set(mineDataModel.getInviteCode());
        // Formats the invite_friend_remark resource with the invite money as its format argument.
        paopao.set(mInviteFriendActivity.getString(R.string.invite_friend_remark, mineDataModel.getInviteMoney()));
    }

    /**
     * 跳转分享渠道界面
     */
    public void gotoShare() {
        // The dialog is shown first and then configured: the share row is turned on, and the
        // options behind setIsVisiblePaoPao, setToolVisible and all five setBottomItemVisiable
        // flags are turned off.
        BottomShareDialog mBottomShareDialog = BottomShareDialog.newInstance(mBottomShareClickCommand);
        mBottomShareDialog.show(mInviteFriendActivity.getSupportFragmentManager(), "BottomShareDialog");
        mBottomShareDialog.setShareVisiable(true);
        mBottomShareDialog.setIsVisiblePaoPao(false);
        mBottomShareDialog.setToolVisible(false);
        mBottomShareDialog.setBottomItemVisiable(false, false, false, false, false);
    }

    /**
     * A field initializer, so it is created before the constructor body runs, even though it is
     * declared after gotoShare.
     */
    private ReplyCommand<BottomShareDialog.BottomShareEnum> mBottomShareClickCommand = new ReplyCommand<>(new Consumer<BottomShareDialog.BottomShareEnum>() {
        @Override
        public void accept(@NonNull BottomShareDialog.BottomShareEnum bottomShareEnum) {
            if (mineDataModels == null) {
                return;
            }
            // A fresh ShareModel is built on each click, from the cached invite URL, a fixed
            // title, a fixed description and the launcher icon decoded as a bitmap.
            ShareModel shareModel = new ShareModel();
            shareModel.setUrl(mineDataModels.getInviteUrl());
            shareModel.setTitle("快来加入泡多多吧，千万奖金送不停");
            // The condition reads getSkills().get(0).getDescription(), so getSkills() and, when
            // the list is non-empty, the first skill's description must be non-null at this point.
            if (mineDataModels.getSkills().size()!=0&&!mineDataModels.getSkills().get(0).getDescription().isEmpty()){
                shareModel.setDescription("男神女神,游戏陪玩，声优聊天冒个泡，ta就在你身边！");
            }else {
                shareModel.setDescription("男神女神,游戏陪玩，声优聊天冒个泡，ta就在你身边！");
            }
            shareModel.setBitmap(BitmapFactory.decodeResource(mInviteFriendActivity.getResources(), R.mipmap.mp_launcher));
            // Each listed constant maps to one SHARE_MEDIA target and gets a new UMShareHelper.
            // Any other constant falls through without sharing.
            switch (bottomShareEnum) {

                case WEIXIN_FRIEND:
                    //分享给微信好友
                    UMShareHelper.newInstance(mInviteFriendActivity).doShare(SHARE_MEDIA.WEIXIN, shareModel);
                    break;
                case WEIXIN_CIRCLE:
                    //微信朋友圈
                    UMShareHelper.newInstance(mInviteFriendActivity).doShare(SHARE_MEDIA.WEIXIN_CIRCLE, shareModel);
                    break;
                case QQ:
                    //分享给QQ好友
                    UMShareHelper.newInstance(mInviteFriendActivity).doShare(SHARE_MEDIA.QQ, shareModel);
                    break;
                case SINA:
                    //新浪微博
                    UMShareHelper.newInstance(mInviteFriendActivity).doShare(SHARE_MEDIA.SINA, shareModel);
                    break;
                case QZONE:
                    //QQ空间
                    UMShareHelper.newInstance(mInviteFriendActivity).doShare(SHARE_MEDIA.QZONE, shareModel);
                    break;
            }
        }
    });

}
