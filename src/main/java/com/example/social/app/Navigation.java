/*
 * Provides static entry points that open the social screens. Most build an Intent with named
 * extras and hand it to ActivityUtils.push, some also passing a per-screen number, while
 * startMineHome goes through the IntentRoute builder instead. The extra keys are plain string
 * literals, so each receiving screen must read exactly the same names and types. startPublishMenu
 * also records the activity returned by ActivityUtils.peek() in ShortVideoPublishUtils before
 * opening the menu.
 */
package com.example.social.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.welbenix.base.helpers.aroute.IntentRoute;
import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.utils.ShortVideoPublishUtils;
import cn.welbenix.base.view.PublishMenuActivity;
import cn.welbenix.base.view.VideoPlayerActivity;
import cn.welbenix.base.view.base.ComBaseActivity;

import com.example.social.controller.view.activity.SocialDynamicDetailActivity;
import com.example.social.controller.view.activity.SocialHomePageThemeListActivity;
import com.example.social.controller.view.activity.SocialHomePageThemeSquareActivity;
import com.example.social.controller.view.activity.SocialSignBoardDetailsActivity;
import com.example.social.controller.view.activity.video.ShortVideoDetailsActivity;
import com.example.social.controller.view.activity.video.VideoImmersionPlayListActivity;
import com.example.social.model.video.ShortVideoModel;

/**
 * <p>文件描述：朋友圈路由类<p>
 */
public class Navigation {
    /**
     * 进入主题广场
     */
    public static void startHomePageThemeSquare(Intent intent) {
        // Pushes that take a third int use a different number per screen: 2000 here, then 1000,
        // 1005, 1006 and 1008 below. A new screen should get its own distinct value.
        ActivityUtils.push(SocialHomePageThemeSquareActivity.class, intent, 2000);
    }

    /**
     * 进入动态详情
     */
    public static void startHomePageDynamicDetails(Intent intent) {
        // Pushed without the int argument, unlike the theme screens.
        ActivityUtils.push(SocialDynamicDetailActivity.class, intent);
    }

    /**
     * 进入主题列表
     */
    public static void startHomePageThemeList(Intent intent) {
        ActivityUtils.push(SocialHomePageThemeListActivity.class, intent, 1000);
    }

    /**
     * 进入发布菜单
     */
    public static void startPublishMenu(String sensorSource) {
        // Runs before the push, so ShortVideoPublishUtils receives whatever peek returns at that
        // moment, not anything the push adds.
        ShortVideoPublishUtils.setActivity(ActivityUtils.peek());
        Intent intent = new Intent();
        // A null source is accepted by putExtra and simply stored under this key.
        intent.putExtra("extra_sensor_source", sensorSource);
        ActivityUtils.push(PublishMenuActivity.class, intent);
    }

    /**
     * 进入播放视频
     */
    public static void startVideoPlayer(Activity activity, String videoPlayerUrl, double videoPlayerWidth, double videoPlayerHeight) {
        // The Intent gets the caller's activity as context and VideoPlayerActivity as its target,
        // and push is also given that same class.
        Intent intent = new Intent(activity, VideoPlayerActivity.class);
        intent.putExtra("videoPlayerUrl", videoPlayerUrl);
        // Width and height are stored as doubles, so the player must read them with getDoubleExtra
        // under these exact keys.
        intent.putExtra("videoPlayerWidth", videoPlayerWidth);
        intent.putExtra("videoPlayerHeight", videoPlayerHeight);
        ActivityUtils.push(VideoPlayerActivity.class, intent, 1005);
    }

    /**
     * 进入短视频详情
     */
    public static void startShortVideoDetails(long shortVideoId, String content, int dynamicDetailsShowType, int from, Bundle options) {
        Intent sharingIntent = new Intent();
        // The id is stored as a long, so the details screen must read it with getLongExtra.
        sharingIntent.putExtra("extra_short_video", shortVideoId);
        sharingIntent.putExtra("extra_dynamic", content);
        sharingIntent.putExtra("dynamic_details_show_type", dynamicDetailsShowType);
        sharingIntent.putExtra("extra_detail_from", from);
        ActivityUtils.push(ShortVideoDetailsActivity.class, sharingIntent, 1006);
    }

    /**
     * 进入短视频详情
     */
    public static void startShortVideoDetails(long shortVideoId, ShortVideoModel model, String content, int dynamicDetailsShowType, int from, Bundle options) {
        Intent sharingIntent = new Intent();
        sharingIntent.putExtra("extra_short_video", shortVideoId);
        sharingIntent.putExtra("extra_dynamic", content);
        sharingIntent.putExtra("dynamic_details_show_type", dynamicDetailsShowType);
        sharingIntent.putExtra("extra_detail_from", from);
        // The only difference from the other overload is that the model is attached as well, and
        // this putExtra call compiles only if ShortVideoModel is Serializable or Parcelable.
        sharingIntent.putExtra("extra_short_video_model", model);
        ActivityUtils.push(ShortVideoDetailsActivity.class, sharingIntent, 1006);
    }

    /**
     * 进入短视频沉浸式播放页面
     */
    public static void enterVideoImmersionPlayList(int from, int position, long userId, String videoModel, int pageNum) {
        // The video list travels as a single String and userId as a long, and all five keys must
        // match those the immersion screen reads.
        Intent intent = new Intent();
        intent.putExtra("VIDEO_LIST_IMMERSION_FROM", from);
        intent.putExtra("VIDEO_LIST_IMMERSION_USERID", userId);
        intent.putExtra("VIDEO_LIST_IMMERSION_POSITION", position);
        intent.putExtra("VIDEO_LIST_IMMERSION_MODEL", videoModel);
        intent.putExtra("VIDEO_LIST_IMMERSION_PAGENUM", pageNum);
        ActivityUtils.push(VideoImmersionPlayListActivity.class, intent, 1008);
    }

    /**
     * 进入我的，我的首页
     */
    public static void startMineHome(String userId, String source) {
        // Routes through IntentRoute with type 3 instead of ActivityUtils: userId goes in through
        // withExtra, source through withExtra4, and navigation() ends the chain.
        IntentRoute.getIntentRoute()
                .withType(3)
                .withExtra(userId)
                .withExtra4(source)
                .navigation();
    }

    /**
     * 进入签到墙详情
     */
    public static void startSignBoardDetails(boolean isShowAlphaAnim, ComBaseActivity activity) {
        Intent intent = new Intent();
        intent.putExtra("extra_sign_board_details_is_show_alpha_anim", isShowAlphaAnim);
        ActivityUtils.push(SocialSignBoardDetailsActivity.class, intent);
        // Android applies overridePendingTransition to the transition just started, so the fade
        // depends on this call following the push and on activity being the one that launched it.
        if (isShowAlphaAnim) {
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

}
