/*
 * Shows the end-of-broadcast screen. afterOnCreate copies the room id, the counters as strings,
 * names, picture values, duration and flags from the launching Intent into fields, then hands them
 * all to LiveFinishVM.setData. The getters return those stored strings, and getLiveTime turns the
 * duration into a formatted time. Two helpers render bitmaps: storageNeed lays out the offscreen
 * live_finish_share layout and shows its snapshot in ivBg, and getBgCacheBitmap snapshots
 * clRootView. sharedAction uses shared temp fields, so a call with true must come before the
 * matching call with false.
 */
package cn.welbenix.live.view.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.welbenix.base.utils.FormatUtils;
import cn.welbenix.base.utils.statusbarutil.StatusBarCompat;
import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.live.R;
import cn.welbenix.live.databinding.ActivityLiveFinishBinding;
import cn.welbenix.live.utils.SimpleUtils;
import cn.welbenix.live.vm.LiveFinishVM;

public class LiveFinishActivity extends ComBaseActivity<ActivityLiveFinishBinding, LiveFinishVM>{
    public LiveFinishActivity(){
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_live_finish;
    }

    @Override
    protected LiveFinishVM createViewModel() {
        return new LiveFinishVM(cvb, this);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {
        // If an extra is missing, room_id falls back to 0, is_focus to false, and is_normal_user
        // and is_exist_room to true. String extras come back null.
        roomId = getIntent().getLongExtra("room_id", 0);
        newFans = getIntent().getStringExtra("new_fans");
        seePeople = getIntent().getStringExtra("see_people");
        getMoney = getIntent().getStringExtra("get_money");
        nickname = getIntent().getStringExtra("showgirl_name");
        image = getIntent().getStringExtra("picture_liveroom");
        actorPic = getIntent().getStringExtra("EXTRA_TIME_ACTOR_PICTURE");
        duration = getIntent().getStringExtra("time_duration");
        isFocus = getIntent().getBooleanExtra("is_focus", false);
        boolean isNormalUser = getIntent().getBooleanExtra("is_normal_user", true);
        boolean isExistRoom = getIntent().getBooleanExtra("is_exist_room", true);
        // setData takes duration before actorPic, which is not the order the fields are read in,
        // so keep the argument order when changing either side.
        viewModel.setData(roomId, newFans, seePeople, getMoney, nickname, image, duration, actorPic, isNormalUser, isExistRoom, isFocus);
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Runs after the base setup and passes colour 0, which as an ARGB int is fully
        // transparent.
        StatusBarCompat.setStatusBarColor(this, 0, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * These are filled only in afterOnCreate, so before that the getters see null and roomId is 0.
     */
    long roomId;
    String newFans;
    String seePeople;
    String getMoney;
    String nickname;
    String image;
    String actorPic;
    String duration;
    private boolean isFocus;
    void storageNeed() {
        // Inflating against a detached temporary parent makes getLayoutParams() carry the root's
        // layout_width and layout_height, which the next lines depend on.
        ViewGroup contentView = (ViewGroup) getLayoutInflater().inflate(R.layout.live_finish_share, new FrameLayout(this), false);
        ImageView imageView = (ImageView) contentView.findViewById(R.id.iv_anchor_avatar_finish);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // The root's layout_width and layout_height are used as exact pixel sizes, so the root of
        // live_finish_share must declare fixed dimensions; match_parent (-1) and wrap_content (-2)
        // are not sizes.
        int height = View.MeasureSpec.makeMeasureSpec( layoutParams.height , View.MeasureSpec.EXACTLY );
        int width = View.MeasureSpec.makeMeasureSpec( layoutParams.width , View.MeasureSpec.EXACTLY );
        // The avatar view gets the crown drawable before layout and capture, so the snapshot shows
        // it.
        imageView.setImageDrawable(getResources().getDrawable(R.drawable.icon_crown_gold));
        SimpleUtils.layoutView( contentView , width, height );
        Bitmap finishBitmap = SimpleUtils.getCacheBitmapFromView( contentView );
        cvb.ivBg.setImageBitmap(finishBitmap);
    }

    public Bitmap getBgCacheBitmap() {
        cvb.clRootView.setDrawingCacheEnabled(true);
        cvb.clRootView.buildDrawingCache(true);
        Bitmap drawingCache = cvb.clRootView.getDrawingCache();
        // copy一个bitmap对象
        Bitmap bitmap = Bitmap.createBitmap(drawingCache, 0,0 ,cvb.clRootView.getMeasuredWidth(),cvb.clRootView.getMeasuredHeight());
        // The cache is turned off and destroyed only after the copy, so the view goes back to
        // normal drawing. The crop uses measured sizes, so clRootView must already have been
        // measured.
        cvb.clRootView.setDrawingCacheEnabled(false);
        cvb.clRootView.destroyDrawingCache();
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        cvb.ivBg.setImageBitmap(bitmap);
    }

    public String getLiveTime() {
        // time_duration must be a decimal integer string. A null or non-numeric value makes
        // Integer.valueOf throw NumberFormatException. For example, "3725" becomes 3725, which is
        // then passed to FormatUtils.secToHMS.
        int d = Integer.valueOf(duration);
        return FormatUtils.secToHMS(d);
    }

    /**
     * Returns the extra exactly as received, or null if it was absent. getWatchNum and getReward
     * behave the same way.
     */
    public String getFansNum() {
        return newFans;
    }

    public String getWatchNum() {
        return seePeople;
    }

    public String getReward() {
        return getMoney;
    }

    @Override
    public String getStatName() {
        return "直播结束";
    }

    /**
     * With show true, it first saves each control's visibility in the temp fields, then makes the
     * VISIBLE ones INVISIBLE, which keeps their layout space. INVISIBLE and GONE controls are left
     * as they were. With show false, the saved values are written back. For example, a VISIBLE
     * tvLiveBack turns INVISIBLE and later VISIBLE again, while a GONE shareQq stays GONE both
     * times.
     */
    private void sharedAction(boolean show) {
        if (show) {
            tempFocus = cvb.tvLiveFocus.getVisibility();
            tempBack = cvb.tvLiveBack.getVisibility();
            tempEndTitle = cvb.tvLiveEndTitle.getVisibility();
            tempTowhere = cvb.tvShareTowhere.getVisibility();
            tempSina = cvb.shareSina.getVisibility();
            tempWechat = cvb.shareWechat.getVisibility();
            tempWechatcircle = cvb.shareWechatcircle.getVisibility();
            tempQq = cvb.shareQq.getVisibility();
            tempQzone = cvb.shareQzone.getVisibility();
        }
        // When show is false the condition is false, so each control gets back exactly the value
        // saved by the last call with true.
        cvb.tvLiveFocus.setVisibility(show && tempFocus == View.VISIBLE ? View.INVISIBLE : tempFocus);
        cvb.tvLiveBack.setVisibility(show && tempBack == View.VISIBLE ? View.INVISIBLE : tempBack);
        cvb.tvLiveEndTitle.setVisibility(show && tempEndTitle == View.VISIBLE ? View.INVISIBLE : tempEndTitle);
        cvb.tvShareTowhere.setVisibility(show && tempTowhere == View.VISIBLE ? View.INVISIBLE : tempTowhere);
        cvb.shareSina.setVisibility(show && tempSina == View.VISIBLE ? View.INVISIBLE : tempSina);
        cvb.shareWechat.setVisibility(show && tempWechat == View.VISIBLE ? View.INVISIBLE : tempWechat);
        cvb.shareWechatcircle.setVisibility(show && tempWechatcircle == View.VISIBLE ? View.INVISIBLE : tempWechatcircle);
        cvb.shareQq.setVisibility(show && tempQq == View.VISIBLE ? View.INVISIBLE : tempQq);
        cvb.shareQzone.setVisibility(show && tempQzone == View.VISIBLE ? View.INVISIBLE : tempQzone);
    }

    /**
     * These fields carry state between the two sharedAction calls. Their default of 0 equals
     * View.VISIBLE, so a call with false before any call with true makes all nine controls
     * visible.
     */
    int tempFocus;
    int tempBack;
    int tempEndTitle;
    int tempTowhere;
    int tempSina;
    int tempWechat;
    int tempWechatcircle;
    int tempQq;
    int tempQzone;
}
