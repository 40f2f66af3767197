/*
 * Backs the live-finish screen. setData fills the bound observable fields and the focus button
 * from the values passed in, then blurs the anchor picture into the background. For a room that no
 * longer exists it also fetches the offline anchor info, which can later replace the focus state
 * and the picture. foucus flips the shared isFocus flag through UserCMD and restyles the button
 * through refreshFocus. share shows a progress HUD and loads a circular avatar sized from the
 * activity's cached background, then drawShareBitmap paints a summary card onto a new bitmap and
 * passes it to the share helper. setData must run first, because the other actions read roomId,
 * isNormalUser and actorPic.
 */
package cn.welbenix.live.vm;

import android.databinding.ObservableField;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;

import cn.welbenix.base.OnImageLoadFinishListener;
import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.helpers.other_helper.UMShareHelper;
import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.base.model.ShareModel;
import cn.welbenix.base.utils.DisplayUtils;
import cn.welbenix.base.utils.FormatUtils;
import cn.welbenix.base.utils.GuestJudgeUtils;
import cn.welbenix.base.utils.ImageUtil;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.base.widget.ProgressHUD;
import cn.welbenix.live.NavigationUtils;
import cn.welbenix.live.R;
import cn.welbenix.live.api.OnRequestListener;
import cn.welbenix.live.dao.LiveCMD;
import cn.welbenix.live.dao.UserCMD;
import cn.welbenix.live.databinding.ActivityLiveFinishBinding;
import cn.welbenix.live.model.LiveAnchorInfoModel;
import cn.welbenix.live.model.LiveRoomModel;
import cn.welbenix.live.utils.BitmapUtils;
import cn.welbenix.live.view.activity.LiveFinishActivity;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class LiveFinishVM extends BaseVM {

    /**
     * Set only in setData. refreshFocus and remainRoom unbox its value, so both rely on setData
     * having run first.
     */
    public ObservableField<Boolean> isNormalUser = new ObservableField<>();
    public ObservableField<Boolean> isExistRoom = new ObservableField<>(true);
    public ObservableField<String> newFans = new ObservableField<>();
    public ObservableField<String> seePeople = new ObservableField<>();
    public ObservableField<String> getMoney = new ObservableField<>();
    public ObservableField<String> image = new ObservableField<>();
    public ObservableField<String> duration = new ObservableField<>();
    public ObservableField<String> actorPic = new ObservableField<>();
    /**
     * Whether the user follows the anchor. It is sent to UserCMD.focus as the current state and
     * changes only after a successful request or when the offline anchor info arrives.
     */
    private boolean isFocus;
    public ActivityLiveFinishBinding binding;
    public LiveFinishActivity activity;
    private long roomId;
    private String nickname;
    private ProgressHUD progressHUD;
    /**
     * The activity's cached background. Its width and height set the share card's size and the
     * avatar size.
     */
    private Bitmap bgBitmap;
    private Bitmap avatarBitmap;
    /**
     * The blurred anchor picture, assigned on the UI thread once the blur is done. While it is
     * null, the share card is drawn without a photo layer.
     */
    private Bitmap photoBitmap;
    private boolean isLoadPhoto = true;

    public LiveFinishVM(ActivityLiveFinishBinding binding, LiveFinishActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /** 关注
     */
    public void foucus() {
        // The current state is passed so the request can follow or unfollow. The flag flips only
        // in onSuccess, so a failed request leaves the button as it was and shows the error
        // message.
        UserCMD.focus(isFocus, roomId, new OnRequestListener() {
            @Override
            public void onSuccess() {
                UIUtils.toastMessage("操作成功");
                isFocus = !isFocus;
                refreshFocus();
            }

            @Override
            public void onError(Throwable throwable) {
                UIUtils.toastMessage(throwable.getMessage());
            }
        });
    }

    /**
     * 刷新关注按钮
     */
    private void refreshFocus() {
        // Normal users see the button only while they don't follow the anchor. For other users,
        // visibility stays as setData left it, and the styling below is applied in both cases.
        if (isNormalUser.get()) {
            binding.tvLiveFocus.setVisibility(isFocus ? View.GONE : View.VISIBLE);
        }
        if (isFocus) {
            binding.tvLiveFocus.setBackgroundColor(activity.getApplicationContext().getResources().getColor(R.color.lightgraybg));
            binding.tvLiveFocus.setTextColor(Color.WHITE);
            binding.tvLiveFocus.setText("已关注");
        } else {
            binding.tvLiveFocus.setBackgroundResource(R.drawable.shape_recangle_yellow);
            binding.tvLiveFocus.setTextColor(activity.getApplicationContext().getResources().getColor(R.color.darkgray));
            binding.tvLiveFocus.setText("关注主播");
        }
    }

    /**
     *  关闭页面
     */
    public void finish() {
        activity.finish();
    }

    /**
     * 看看直播间，判断直播还是离线
     */
    public void remainRoom() {
        if (isNormalUser.get()) {
            // An isStart of 1 opens the player with the live title, and any other value opens it
            // with the offline-room title. On error it falls back to the offline room, with no
            // chat group and the picture from setData.
            LiveCMD.checkRoomOnline(roomId, new BaseObserver<LiveRoomModel>() {
                @Override
                public void onNext2(LiveRoomModel liveRoomModel) {
                    NavigationUtils.showLivePlayer(roomId, liveRoomModel.oldChatGroupId, "", liveRoomModel.isStart == 1 ? "直播" : "离线直播间", liveRoomModel.actorPicture);
                    finish();
                }

                @Override
                public void onError2(Throwable e) {
                    NavigationUtils.showLivePlayer(roomId, null, "", "离线直播间", actorPic.get());
                    finish();
                }
            });
        } else {
            // Users who are not normal users just close the screen.
            finish();
        }
    }

    public void intentToPerson() {
        // When checkGuest returns true, the home page is not opened.
        if (GuestJudgeUtils.checkGuest(activity)) return;
        NavigationUtils.startMineHome(String.valueOf(roomId));
    }

    public void setData(long roomId, String newFans,
                        String seePeople, String getMoney, String nickname, String image, String duration, String url, boolean isNormal, boolean isExistRoom, boolean isFocus) {
        // On notched screens the back button's top padding becomes the notch height, and its other
        // paddings stay unchanged.
        if(UIUtils.hasNotchInScreen(activity)){
            //setPadding
              binding.ivBack.setPadding(binding.ivBack.getPaddingStart(),UIUtils.getNotchHeight(activity),binding.ivBack.getPaddingEnd(),binding.ivBack.getPaddingBottom());
        }
        // An empty or null duration leaves the field null. Otherwise the text is parsed with
        // Integer.valueOf, which throws NumberFormatException on non-numeric input, and is
        // formatted by secToHMS.
        String showstr = !TextUtils.isEmpty(duration) ? FormatUtils.secToHMS(Integer.valueOf(duration)) : null;
        this.duration.set(showstr);
        this.roomId = roomId;
        this.actorPic.set(url);
        // The share fields are filled only for users who are not normal users. For normal users,
        // nickname and the stat fields keep their earlier values.
        if (!isNormal) {  //非游客或非普通用户，可以分享，则初始化分享所需的一些参数
            this.nickname = nickname;
            this.newFans.set(newFans);
            this.seePeople.set(seePeople);
            this.getMoney.set(getMoney);
            this.image.set(image);
        }
        isNormalUser.set(isNormal);
        this.isExistRoom.set(isExistRoom);
        this.isFocus = isFocus;
        // Taken together, these checks leave the button visible only for a normal user who doesn't
        // follow the anchor. refreshFocus applies the same rule again below.
        if (isNormal) {
            binding.tvLiveFocus.setVisibility(View.VISIBLE);
        } else {
            binding.tvLiveFocus.setVisibility(View.GONE);
        }
        if (isFocus) {
            binding.tvLiveFocus.setVisibility(View.GONE);
        }
        // The fetch is asynchronous. Its result may later overwrite isFocus and actorPic after
        // this method has returned.
        if (!isExistRoom) {
            getOfflineAnchorInfo();
        }
        initBg();
        refreshFocus();
    }

    private void initBg() {
        // With no picture, no background is loaded. getOfflineAnchorInfo calls this method again
        // if it supplies a picture.
        if (TextUtils.isEmpty(actorPic.get())) return;
        ImageLoader.loadImage(activity, actorPic.get(), new OnImageLoadFinishListener() {
            @Override
            public void onFinish(Bitmap bitmap) {
                // The blur runs inside the loader callback, with 25 and 1f as the arguments to
                // BitmapUtils.blur. Posting to ivBg moves the field assignment and setImageBitmap
                // onto the UI thread.
                final Bitmap blur = BitmapUtils.blur(activity, bitmap, 25, 1f);
                binding.ivBg.post(new Runnable() {
                    @Override
                    public void run() {
                        photoBitmap = blur;
                        binding.ivBg.setImageBitmap(blur);
                    }
                });
            }
        });
    }

    /**
     * 分享
     */
    public void share (View v) {
        // The HUD stays up until drawShareBitmap cancels it after the avatar has loaded.
        progressHUD = ProgressHUD.showAlways(v.getContext(), true, null);
        int id = v.getId();
        if (id == R.id.share_qq) {
            toShared(v,SHARE_MEDIA.QQ);
        } else if (id == R.id.share_qzone) {
            toShared(v,SHARE_MEDIA.QZONE);
        } else if (id == R.id.share_sina) {
            toShared(v,SHARE_MEDIA.SINA);
        } else if (id == R.id.share_wechat) {
            toShared(v, SHARE_MEDIA.WEIXIN);
        } else if (id == R.id.share_wechatcircle) {
            toShared(v,SHARE_MEDIA.WEIXIN_CIRCLE);
        }
    }


    private void toShared(View v, final SHARE_MEDIA platform) {
        bgBitmap = activity.getBgCacheBitmap();
        isLoadPhoto = !TextUtils.isEmpty(actorPic.get());
        // The avatar is requested as a square 11% of the background height. For example, a height
        // of 1920 gives (int) 211.2 = 211 px.
        ImageLoader.loadCircleImage(v.getContext(), ImageUtil.getSpecificNewUrl(
                image.get(),((int)(bgBitmap.getHeight() * 0.11f)),
                ((int)(bgBitmap.getHeight() * 0.11f))), new OnImageLoadFinishListener() {
            @Override
            public void onFinish(Bitmap bitmap) {
                avatarBitmap = bitmap;
                drawShareBitmap(platform);
            }
        });
    }

    private void drawShareBitmap(SHARE_MEDIA platform) {
        progressHUD.cancel();
        int bgWidth = bgBitmap.getWidth();
        int bgHeight = bgBitmap.getHeight();
        // Text sizes are given for a card 360 units wide. For example, a 1080 px card gives a
        // scale of 3, so the name uses 54 px, the grey labels 42 px and the stat values 60 px.
        float scale = bgWidth / (float)360;
        Bitmap shareBitmap = Bitmap.createBitmap(bgWidth, bgHeight, Bitmap.Config.ARGB_8888);
        Paint painter = new Paint(Paint.ANTI_ALIAS_FLAG);
        painter.setColor(Color.WHITE);
        Paint tp = new Paint(Paint.ANTI_ALIAS_FLAG);
        tp.setColor(Color.parseColor("#B4B4B4"));
        float size = 14 * scale;
        tp.setTextSize(size);
        final Canvas canvas = new Canvas(shareBitmap);
        if (photoBitmap != null) {
            // The larger of the two screen-to-photo ratios is used, so the enlarged photo covers
            // the screen size in both directions. For example, a 1080x1920 screen and a 540x720
            // photo give max(2, 2.667), so the photo becomes 1440x1920 and is centred on the card,
            // with the overflow falling outside the canvas.
            float wScale = (float) DisplayUtils.getScreenWidth(activity) / photoBitmap.getWidth();
            float hScale = (float) DisplayUtils.getScreenHeight(activity) / photoBitmap.getHeight();
            float scaleS = wScale > hScale ? wScale : hScale;
            Bitmap big = BitmapUtils.big(photoBitmap, scaleS);
            canvas.drawBitmap(big,(bgWidth - big.getWidth()) / 2, (bgHeight - big.getHeight()) / 2, painter);
        }
        // Centred horizontally with its top at 11% of the height. The requested avatar size
        // therefore ends near 22%, above the name baseline at 26%.
        canvas.drawBitmap(avatarBitmap, bgWidth / 2 - avatarBitmap.getWidth() / 2, (float) (bgHeight * 0.11), painter);

        size = 18 * scale;
        painter.setTextSize(size);
        String userName = BaseConfig.getUserName();
        float nameWidth = painter.measureText(userName);
        canvas.drawText(userName, bgWidth / 2 - nameWidth / 2, (float) (bgHeight * 0.26), painter);

        String idStr = String.format("ID:  %1$s",  BaseConfig.getUserId());
        float idWidth = tp.measureText(idStr);
        canvas.drawText(idStr, bgWidth / 2 - idWidth / 2, (float) (bgHeight * 0.293), tp);

        size = 20 * scale;
        painter.setTextSize(size);
        // The grey label sits at 50%, below the white time value drawn at 46%. The stats below
        // follow the same pattern, with values at 61% and labels at 66%.
        String timeStr =  activity.getString(R.string.live_finish_live_time);
        float timeStrSize = tp.measureText(timeStr);
        canvas.drawText(timeStr, bgWidth / 2 - timeStrSize / 2, (float) (bgHeight * 0.5), tp);

        timeStr = activity.getLiveTime();
        float timeSize = painter.measureText(timeStr);
        canvas.drawText(timeStr, bgWidth / 2 - timeSize / 2, (float) (bgHeight * 0.46), painter);

        String fansStr = activity.getString(R.string.live_finish_live_fans);
        float fansWidth = tp.measureText(fansStr);
        // Column centres use integer division. bgWidth/3 - bgWidth/6, 2*bgWidth/3 - bgWidth/6 and
        // bgWidth - bgWidth/6 give 180, 540 and 900 for a 1080 px card, which are the centres of
        // the thirds split by the dividers.
        canvas.drawText(fansStr, bgWidth / 3 - bgWidth / 6 - fansWidth / 2, (float) (bgHeight * 0.66), tp);

        String fansNum = activity.getFansNum();
        float fansNumWidth = painter.measureText(fansNum);
        canvas.drawText(fansNum, bgWidth / 3 - bgWidth/6 - fansNumWidth / 2, (float) (bgHeight * 0.61), painter);

        String watchStr = activity.getString(R.string.live_finish_live_watch);
        float watchWidth = tp.measureText(watchStr);
        canvas.drawText(watchStr, 2 * bgWidth / 3 - bgWidth / 6 - watchWidth / 2, (float) (bgHeight * 0.66), tp);

        String watchNum = activity.getWatchNum();
        float watchNumWidth = painter.measureText(watchNum);
        canvas.drawText(watchNum, 2 * bgWidth / 3 - bgWidth / 6 - watchNumWidth / 2, (float) (bgHeight * 0.61), painter);

        String rewardStr = activity.getString(R.string.live_finish_live_reward);
        float rewardWidth = tp.measureText(rewardStr);
        canvas.drawText(rewardStr, bgWidth - bgWidth / 6 - rewardWidth / 2, (float) (bgHeight * 0.66), tp);

        String reward = activity.getReward();
        float rewardNumWidth = painter.measureText(reward);
        canvas.drawText(reward, bgWidth - bgWidth / 6 - rewardNumWidth/ 2, (float) (bgHeight * 0.61), painter);

        // 分割线
        canvas.drawLine(bgWidth / 3, (float) (bgHeight * 0.58), bgWidth / 3, (float) (bgHeight * 0.67), tp);
        canvas.drawLine(2 * bgWidth / 3, (float) (bgHeight * 0.58), 2 * bgWidth / 3, (float) (bgHeight * 0.67), tp);
        canvas.drawLine(UIUtils.dip2px(15), (float) (bgHeight * 0.75), bgWidth - UIUtils.dip2px(15),(float) (bgHeight * 0.75), tp);
        painter.setColor(Color.WHITE);
        Bitmap bp = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_live_share_bottom);
        // The bottom image is centred with its top at 76%, just under the horizontal rule.
        canvas.drawBitmap(bp, bgWidth / 2 - bp.getWidth() / 2, (float) (bgHeight * 0.76), painter);

        UMShareHelper umShareHelper = UMShareHelper.newInstance(activity);
        ShareModel shareModel = new ShareModel();
        shareModel.setType(2); // 图片类型
        shareModel.setBitmap(shareBitmap);
        umShareHelper.doShare(platform, shareModel);
    }

    private void getOfflineAnchorInfo(){
        LiveCMD.getOfflineLiveInfo(roomId, new BaseObserver<LiveAnchorInfoModel>() {
            @Override
            public void onNext2(final LiveAnchorInfoModel liveAnchorInfoModel) {
                // The result is ignored once the activity is finishing or destroyed, so the views
                // of a closing screen are not touched.
                if(activity.isDestroyed()||activity.isFinishing()){

                }else{
                    // An isFocus of 1 means the user follows the anchor.
                    isFocus = liveAnchorInfoModel.isFocus==1;
                    refreshFocus();
                    // The returned picture is used only when setData supplied none, and then the
                    // blurred background is loaded from it.
                    if(TextUtils.isEmpty(actorPic.get())){
                        actorPic.set(liveAnchorInfoModel.actorPicture);
                        initBg();
                    }
                    ImageLoader.loadCircleImage(activity,binding.ivLiveEndAvatar,liveAnchorInfoModel.pictureUrl);
                    binding.tvLiveLastTime.setText( String.format("上次直播时间：%1$s",liveAnchorInfoModel.lastStartTime));
                }
            }

            // Errors are ignored, so the screen keeps the values set in setData.
            @Override
            public void onError2(Throwable e) {

            }
        });
    }
}
