/*
 * Binds a mixed list of short-video feed rows for a host fragment: two video row layouts, an
 * empty-list layout and a no-network layout, chosen by each model's item type. For video rows,
 * convert fills the author header, the cover or live player, the theme-and-text description and
 * the like bar, and registers child click ids for whoever handles this adapter's child clicks.
 * Playback goes through the shared VideoPlayerManager singleton: playIfWifi stops what is playing,
 * then starts the row's URL at once on Wi-Fi or after earlier consent, and otherwise asks in a
 * dialog first. Player events and the stop-before-details signal go out through two optional
 * listeners, each null-checked before use.
 */
package com.example.social.controller.adapter.video;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.base.model.ComModel;
import cn.welbenix.base.network.exception.ApiException;
import cn.welbenix.base.utils.FormatUtils;
import cn.welbenix.base.utils.GuestJudgeUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.widget.dialog.OrderCancelDialog;
import cn.welbenix.base.widget.facelib.util.FaceConversionUtil;
import cn.welbenix.base.widget.video.MpVideoPlayerView;
import cn.welbenix.base.widget.video.VideoPlayerManager;

import com.example.social.R;
import com.example.social.app.Navigation;
import com.example.social.controller.adapter.brvah.BaseMultiItemQuickAdapter;
import com.example.social.controller.adapter.brvah.BaseViewHolder;
import com.example.social.controller.view.fragment.video.ShortVideoListPageFragment;
import com.example.social.dao.ShortVideoCMD;
import com.example.social.manager.ShortVideoReadManager;
import com.example.social.model.video.ShortVideoModel;
import com.example.social.sensors.video.ShortVideoSensorModel;
import com.example.social.sensors.video.ShortVideoSensorsManager;
import com.example.social.util.ImageUtils;
import com.example.social.widget.CustomRoundImageView;
import com.example.social.widget.ProgressView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 短视频首页
 */

public class ShortVideoHomeAdapter extends BaseMultiItemQuickAdapter<ShortVideoModel, BaseViewHolder> {
    private ShortVideoSupportListAdapter shortVideoSupportListAdapter;
    //点赞人群头像的适配器
    protected boolean isScrolling = true;
    /**
     * Host fragment; its fragment manager shows the non-Wi-Fi dialog and it is handed to every
     * like-bar adapter.
     */
    private ShortVideoListPageFragment mFragment;
    /**
     * The list passed to the constructor; indexOf logging, the bounds check in the like error path
     * and the network-change loops all read it, and the network-change loops treat its indices as
     * adapter positions for getViewByPosition.
     */
    private List<ShortVideoModel> mList;

    public boolean isScrolling() {
        return isScrolling;
    }

    /**
     * This returns early while shortVideoSupportListAdapter is null. isScrolling is updated
     * before that check, so isScrolling() always returns the new value.
     */
    public void setScrolling(boolean scrolling) {
        isScrolling = scrolling;
        if (shortVideoSupportListAdapter == null) return;
        shortVideoSupportListAdapter.setScrolling(scrolling);
        shortVideoSupportListAdapter.notifyDataSetChanged();
    }

    /**
     * Type 9 and 10 rows are video rows; types 11 and 12 only get the empty-list and no-network
     * layouts.
     */
    public ShortVideoHomeAdapter(List<ShortVideoModel> data, ShortVideoListPageFragment fragment) {
        super(data);
        mList = data;
        mFragment = fragment;
        // Prepares the shared player each time an adapter is built, before any row asks it to
        // play.
        VideoPlayerManager.get().prepare();
        addItemType(9, R.layout.short_video_home_item_video_h);
        addItemType(10, R.layout.short_video_home_item_video_v);
        addItemType(11, R.layout.fragment_short_video_home_page_no_list);
        addItemType(12, R.layout.fragment_short_video_home_page_no_net);

    }

    @Override
    protected void convert(final BaseViewHolder helper, final ShortVideoModel item) {
        // Types 9 and 10 share all binding, only the cover sizing later differs. Type 12 only has
        // its retry button wired, and type 11 or any other type falls through with nothing bound.
        switch (item.getItemType()){
            case 9:
            case 10:
                // These ids are only registered here, not handled; taps reach the child-click
                // listener set on this adapter from outside.
                helper.addOnClickListener(R.id.iv_more);
                helper.addOnClickListener(R.id.iv_play_video);
                helper.addOnClickListener(R.id.cl_name);

                //设置短视频顶部信息
                setDynamicCommonTop(helper, item);
                TextView mTvCommonContent = helper.getView(R.id.tv_common_content);

                //设置视频相关内容
                setVideoContent(helper, item);
                //设置短视频描述
                setHomePagerDynamicSpanContent(item, mTvCommonContent);
                //设置短视频点赞
                setDynamicCommonBottom(helper, item);

                break;
            case 12:
                helper.addOnClickListener(R.id.btn_error_retry);
                break;
        }
    }

    /**
     * Decides on every bind whether this row drives playback: player status 1 means it does, any
     * other value shows the static cover with the play icon. The progress bar is hidden first, so
     * a recycled holder only shows progress when the newly bound row is playing.
     */
    private void setVideoContent(BaseViewHolder helper, ShortVideoModel item) {
        Log.d("qhm","position === " + mList.indexOf(item));
        final MpVideoPlayerView videoPlayerView = helper.getView(R.id.iv_pic);//视频播放区域
        CustomRoundImageView coverImageView =  helper.getView(R.id.iv_cover);//封面控件
        ProgressView progressBar = helper.getView(R.id.pb);//进度条控件
        ImageView image = helper.getView(R.id.iv_play);//播放图标控件
        progressBar.setVisibility(View.GONE);//进度条控件

        if (item.getPlayerStatus() == 1) {//播放中
            image.setVisibility(View.GONE);//播放图标控件
            progressBar.setVisibility(View.VISIBLE);//进度条控件
            progressBar.setCurrentCount(0);//进度条控件
            // Autoplay and the URL are set on the shared manager before the listeners are attached
            // and before playIfWifi, which itself calls stop and then startPlay.
            VideoPlayerManager.get().setAutoPlay(true);
            VideoPlayerManager.get().setPlayUrl(item.getVideoUrl());
            initVideoPlayer(videoPlayerView, helper, item);
            //播放
            if (!TextUtils.isEmpty(item.getVideoUrl())) {
                // With an empty URL the row still shows the reset progress bar and hides the play
                // icon, but nothing is started.
                playIfWifi(item, videoPlayerView);
            }

        } else {
            coverImageView.setVisibility(View.VISIBLE);//封面控件
            image.setVisibility(View.VISIBLE);//播放图标控件
            progressBar.setVisibility(View.GONE);//进度条控件
        }
        // The cover is loaded whenever there is a video URL, for playing rows as well as idle
        // ones.
        if (coverImageView != null && !TextUtils.isEmpty(item.getVideoUrl())) {
            // Type 9 asks for a cover with the numbers 194 and 345; every other type goes through
            // the size-clamping path with a 110 by 194 dp default box.
            if (item.getItemType() == 9) {
                changeVideoUrl(coverImageView, item, 194, 345);//加载大图
            } else {
                //加载小图
                setOnlyPicAndVideoImageViewParamsV(coverImageView, UIUtils.dip2px(110), UIUtils.dip2px(194), item);
            }
        }
    }


    /**
     * Each callback captures this holder and item, so events are reported against the row that was
     * bound when playback was set up; binding the same player view again replaces all four
     * listeners.
     */
    private void initVideoPlayer(final MpVideoPlayerView videoPlayerView, final BaseViewHolder helper, final ShortVideoModel item) {
        videoPlayerView.setAutoPlayListener(new MpVideoPlayerView.OnAutoPlayListener() {
            @Override
            public void onAutoPlayStarted() {
                if (onPlayerListener != null) {
                    onPlayerListener.onStart(videoPlayerView, helper, item);
                }
            }
        });
        videoPlayerView.setCompletionListener(new MpVideoPlayerView.OnCompletionListener() {
            @Override
            public void onCompletion() {
                if (onPlayerListener != null) {
                    onPlayerListener.onCompletion(videoPlayerView, helper, item);
                }
            }
        });
        videoPlayerView.setErrorListener(new MpVideoPlayerView.OnErrorListener() {
            @Override
            public void onError(int what, String msg) {
                if (onPlayerListener != null) {
                    onPlayerListener.onError(videoPlayerView, helper, item, what, msg);
                }
            }
        });
        // Besides forwarding progress, each position tick hides the play icon of this holder, so
        // the icon goes away once playback reports its first position.
        videoPlayerView.setOnCurrentPositionListener(new MpVideoPlayerView.OnCurrentPositionListener() {
            @Override
            public void onCurrentPosition(int msec) {
                Log.d("qhm","onCurrentPosition === " + msec);
                if (onPlayerListener != null) {
                    onPlayerListener.onCurrentProcess(videoPlayerView, helper, item, msec);
                }
                View itemView = helper.getView(R.id.iv_play);
                if (itemView != null) {
                    itemView.setVisibility(View.GONE);
                }
            }

        });
    }

    /**
     * Builds a resized cover URL from the model's cover URL, its stored height and width and the
     * two target numbers, loads it into the view with a grey placeholder, and returns the URL so
     * callers can reuse it.
     */
    private String changeVideoUrl(CustomRoundImageView view, ShortVideoModel videoModel, int width, int height) {
        String videoCoverUrl = ImageUtils.getChangePicUrl(videoModel.getCoverUrl()
                , videoModel.getHeight(), videoModel.getWidth(), width, height);
        ImageLoader.loadImage(view, videoCoverUrl, mContext.getResources().getDrawable(R.drawable.bg_shape_d8d8d8_place_holder));
        return videoCoverUrl;
    }

    /**
     * Sizes the thumbnail box and loads the cover. The box only changes when defaultHeight exceeds
     * 194 dp; the branch guarantees miniSize is at least 1, so the division is never by zero.
     * Integer division matters: defaultHeight 400 px against height 388 px gives miniSize 1, so
     * the width stays defaultWidth before clamping to the 110 to 147 dp range. The only caller
     * passes exactly 110 and 194 dp, so the branch is skipped and the width stays 110 dp.
     */
    private String setOnlyPicAndVideoImageViewParamsV(CustomRoundImageView thumb, int defaultWidth, int defaultHeight,
                                                ShortVideoModel videoModel) {
        // The cast requires the thumbnail's layout params to be FrameLayout params; any other type
        // throws ClassCastException here.
        FrameLayout.LayoutParams linearParams = (FrameLayout.LayoutParams) thumb.getLayoutParams();
        int width = UIUtils.dip2px(110);
        int height = UIUtils.dip2px(194);
        if (defaultHeight > height) {
            int miniSize = defaultHeight / height;
            int widthDp = defaultWidth / miniSize;
            if (widthDp > UIUtils.dip2px(147)) {
                widthDp = UIUtils.dip2px(147);
            }
            if (widthDp < UIUtils.dip2px(110)) {
                widthDp = UIUtils.dip2px(110);
            }
            width = widthDp;
            linearParams.height = height;
            linearParams.width = width;
            thumb.setLayoutParams(linearParams);
        }
        String videoCoverUrl;
        // Type 10 rows load through changeVideoUrl with 194 and the box width converted back to
        // dp, about 110 for the default box; other types only build a URL from the pixel height
        // and width.
        if (videoModel.getItemType() == 10) {
            videoCoverUrl = changeVideoUrl(thumb, videoModel,
                    194, UIUtils.px2dip(width));
        } else {
            videoCoverUrl = ImageUtils.getChangePicUrl(videoModel.getCoverUrl()
                    , videoModel.getHeight(), videoModel.getWidth(), height, width);
        }
        // Loads the returned URL with the grey placeholder; for type 10 this is the same URL
        // changeVideoUrl has just loaded.
        ImageLoader.loadImage(thumb, videoCoverUrl, mContext.getResources().getDrawable(R.drawable.bg_shape_d8d8d8_place_holder));
        return videoCoverUrl;
    }

    /**
     * Header row: avatar (loaded only when a context is present), nick, and a time plus
     * browse-count line; avatar and nick taps are registered as child clicks.
     */
    private void setDynamicCommonTop(final BaseViewHolder helper, final ShortVideoModel item) {

        ImageView imageView = helper.getView(R.id.iv_common_avatar);
        if (mContext != null) {
            ImageLoader.loadImage(imageView, item.getAvatar(), mContext.getResources().getDrawable(R.drawable.bg_shape_oval_d8d8d8_place_holder));
        }
        helper.addOnClickListener(R.id.iv_common_avatar);

        TextView mTvCommonNick = helper.getView(R.id.tv_common_nick);
        if (mTvCommonNick != null) {
            // Expression codes in the nick are converted first, so the 8-character cut counts
            // converted characters: a 10-character nick becomes its first 8 characters plus "...",
            // 11 in all. The cut text is built by string concatenation and so carries no spans,
            // while a short nick keeps them.
            SpannableString spannableString = FaceConversionUtil.getInstace().getExpressionString(BaseConfig.getContext(), item.getNick());
            mTvCommonNick.setText(spannableString.length() > 8 ? spannableString.subSequence(0, 8) + "..." : spannableString);
        }

        helper.addOnClickListener(R.id.tv_common_nick);
        TextView mTvCommonTime = helper.getView(R.id.tv_common_time);
        if (mTvCommonTime != null) {
            // The browse count is formatted by FormatUtils.getWanPoint and joined after the time
            // with a middle dot.
            String number = FormatUtils.getWanPoint(item.getBrowseNum());
            mTvCommonTime.setText(item.getTime() + " · " + number + "浏览");
        }
    }

    /**
     * Builds the like bar: the heart is selected when isPraise is 1, a horizontal avatar strip is
     * filled, and the heart gets its own click handler. A new strip adapter is created on every
     * bind, and the handler captures that adapter and this item, so a late reply updates the strip
     * that was bound when the heart was tapped.
     */
    private void setDynamicCommonBottom(final BaseViewHolder helper, final ShortVideoModel item) {
        final ImageView mIvSupport = helper.getView(R.id.iv_common_support);
        mIvSupport.setSelected(item.getIsPraise() == 1);
        RecyclerView mRvSupport = helper.getView(R.id.rv_common_support_people);

        // changeData gets a 36 dp avatar slot, the screen width minus 195 dp as room for the
        // strip, and the item's browse list; the index passed next is changeData.size() - 1, which
        // is -1 for an empty result.
        List<ShortVideoModel.PraisePeopleModel> changeData = ShortVideoSupportListAdapter.changeData(UIUtils.dip2px(36),
                (com.example.social.util.UIUtils.getScreenWidth()) - UIUtils.dip2px(195),
                item.getBrowseList());

        final ShortVideoSupportListAdapter adapter = new ShortVideoSupportListAdapter(R.layout.social_home_page_support_recycler_item, changeData, changeData.size() - 1, mFragment);
        // The total shown beside the avatars is praiseNum narrowed to int.
        adapter.setAllSupportSize((int) item.getPraiseNum());

        mIvSupport.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {// 点赞
                Log.d("qhm","onClick === " + mList.indexOf(item));
                // The heart's state changes only after the server replies, in onNext2 or, for one
                // error code, in onError2.
                ShortVideoCMD.shortVideoPraise(item.getVideoId(), new BaseObserver<ComModel>() {
                    @Override
                    public void onNext2(ComModel comModel) {
                        // Selection is set only if the item was not yet liked, but the model is
                        // then marked liked and its count raised by one. The avatar list is
                        // rebuilt with the current user first, followed by the earlier browse list
                        // when there is one.
                        if (item.getIsPraise() == 0) {
                            mIvSupport.setSelected(true);
                        }
                        item.setIsPraise(1);
                        item.setPraiseNum((int) item.getPraiseNum() + 1);

                        //处理点赞人群头像数据
                        List<ShortVideoModel.PraisePeopleModel> list = new ArrayList<>();
                        ShortVideoModel.PraisePeopleModel praisePeopleModel = new ShortVideoModel.PraisePeopleModel();
                        praisePeopleModel.setUserId(BaseConfig.getUserId());
                        praisePeopleModel.setAvatar(BaseConfig.getUserAvatar());
                        list.add(praisePeopleModel);
                        if (item.getBrowseList() != null) list.addAll(item.getBrowseList());
                        item.setBrowseList((ArrayList<ShortVideoModel.PraisePeopleModel>) list);

                        // The strip data is recomputed from the grown list with the same sizes as
                        // at bind time; the old data is cleared, the new data inserted, and the
                        // total and its display index reset before notifyDataSetChanged.
                        List<ShortVideoModel.PraisePeopleModel> changeData = ShortVideoSupportListAdapter.changeData(UIUtils.dip2px(36),
                                (com.example.social.util.UIUtils.getScreenWidth()) - UIUtils.dip2px(195),
                                item.getBrowseList());
                        adapter.getData().clear();
                        adapter.addData(0, changeData);
                        adapter.setAllSupportSize((int) item.getPraiseNum());
                        adapter.setIsShowSupportSizePosition(changeData.size() - 1);


                        Log.d("qhm","onNext2 === " + mList.indexOf(item));
                        adapter.notifyDataSetChanged();

                        // After the strip update, the like is reported to analytics with the
                        // creator id as a string, the nick and a fixed source label.
                        ShortVideoSensorModel shortVideoSensorModel = new ShortVideoSensorModel();
                        shortVideoSensorModel.setCreatorID("" + item.getUserId());
                        shortVideoSensorModel.setCreatorName(item.getNick());
                        shortVideoSensorModel.setSource("短视频首页"); // 短视频来源
                        ShortVideoSensorsManager.likeShortVideos(shortVideoSensorModel);

                    }

                    @Override
                    public void onError2(Throwable e) {
                        // The error message is shown as a toast before any other handling.
                        UIUtils.toastMessage(e.getMessage());
                        // Only for an ApiException with code 2001 is the row updated locally as
                        // liked, with the same steps as onNext2.
                        if ((((ApiException) e).getCode() == 2001)){
                            // The holder may have been rebound or removed while the request was
                            // pending; an out-of-range adapter position or an item already liked
                            // ends the update, so the count is not raised twice.
                            if (helper.getAdapterPosition() < 0 || helper.getAdapterPosition() >= mList.size()) return;
                            if (item != null && item.getIsPraise() == 1) return;
                            mIvSupport.setSelected(true);
                            item.setIsPraise(1);
                            item.setPraiseNum((int) item.getPraiseNum() + 1);

                            //处理点赞人群头像数据
                            List<ShortVideoModel.PraisePeopleModel> list = new ArrayList<>();
                            ShortVideoModel.PraisePeopleModel praisePeopleModel = new ShortVideoModel.PraisePeopleModel();
                            praisePeopleModel.setUserId(BaseConfig.getUserId());
                            praisePeopleModel.setAvatar(BaseConfig.getUserAvatar());
                            list.add(praisePeopleModel);
                            if (item.getBrowseList() != null) list.addAll(item.getBrowseList());
                            item.setBrowseList((ArrayList<ShortVideoModel.PraisePeopleModel>) list);

                            List<ShortVideoModel.PraisePeopleModel> changeData = ShortVideoSupportListAdapter.changeData(UIUtils.dip2px(36),
                                    (com.example.social.util.UIUtils.getScreenWidth()) - UIUtils.dip2px(195),
                                    item.getBrowseList());
                            // Here addData appends to the just-cleared list, which gives the same
                            // order as the insert at index 0 in onNext2.
                            adapter.getData().clear();
                            adapter.addData(changeData);
                            adapter.setAllSupportSize((int) item.getPraiseNum());
                            adapter.setIsShowSupportSizePosition(changeData.size() - 1);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
                // The click is tracked for analytics right after the request is sent, not when it
                // completes.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // The avatar strip runs horizontally, left to right.
        mRvSupport.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mRvSupport.setAdapter(adapter);
        helper.addOnClickListener(R.id.iv_common_comment);
    }

    /**
     * Fills the description. With a theme the text is "#" plus the theme, two spaces and the
     * content; the "#theme" part is a bold coloured span that opens the theme square and the rest
     * is a span that opens video details. Without a theme only the content is shown, the whole
     * text carries the details span, and the view also gets a click listener for the same action.
     */
    private void setHomePagerDynamicSpanContent(final ShortVideoModel item, TextView view) {
        String theme;
        // Shared by both branches: guests are stopped after the click is tracked; others trigger
        // the stop callback, then details open with this item.
        ClickableSpan myClickableSpan = new ClickableSpan() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View widget) {
                if (GuestJudgeUtils.checkGuest(BaseConfig.getCurrentActivity())) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                    return;
                }
                // Lets the listener stop playback before the details screen opens.
                if (mOnVideoStopListener != null) {
                    mOnVideoStopListener.onVideoStop();
                }
                Navigation.startShortVideoDetails(item.getVideoId(), item, "0", 1, 1, new Bundle());
            }

            @Override
            public void updateDrawState(TextPaint ds) { // 改变文字颜色
                super.updateDrawState(ds);
                // 设置文本颜色
                ds.setColor(Color.parseColor("#333333"));
                // 去除下划线
                ds.setUnderlineText(false);
            }
        };

        if (view != null && !TextUtils.isEmpty(item.getTheme())) {

            theme = "#" + item.getTheme() + "  " + item.getContent();
            SpannableString ss = FaceConversionUtil.getInstace().getExpressionString(BaseConfig.getContext(), theme);

            ClickableSpan themeClinkSpan = new ClickableSpan() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View widget) {
                    if (GuestJudgeUtils.checkGuest(BaseConfig.getCurrentActivity())) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                        return;
                    }
                    // The theme square receives the theme id as a string, a source label and the
                    // number 101 as extras.
                    Intent intent = new Intent();
                    intent.putExtra("theme_id", String.valueOf(item.getThemeId()));
                    intent.putExtra("theme_source", "主题#");
                    intent.putExtra("theme_from", 101);

                    Navigation.startHomePageThemeSquare(intent);
                }

                @Override
                public void updateDrawState(TextPaint ds) { // 改变文字颜色
                    super.updateDrawState(ds);
                    // 设置文本颜色
                    ds.setColor(Color.parseColor("#00CFE4"));
                    // 去除下划线
                    ds.setUnderlineText(false);
                }
            };

            // Example: theme "abc" gives "#abc" with length 4, so the theme span covers 0 to 4 and
            // the details span runs from 4 to the end, including the two spaces.
            int themeEndIndex = ("#" + item.getTheme()).length();
            ss.setSpan(themeClinkSpan, 0, themeEndIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            //其它地方点击
            ss.setSpan(myClickableSpan, themeEndIndex, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            // LinkMovementMethod lets the spans receive taps, and the transparent highlight hides
            // the tap background.
            view.setMovementMethod(LinkMovementMethod.getInstance());
            view.setHighlightColor(Color.TRANSPARENT);
            //用#号包裹字体加粗
            StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
            // The bold span covers the same range as the theme link.
            ss.setSpan(styleSpan, 0, themeEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            view.setText(ss);
            view.setVisibility(View.VISIBLE);

        } else if (view != null) {
            // Missing or empty content becomes an empty SpannableString, so no span is set and the
            // view is hidden below.
            SpannableString ss = new SpannableString(TextUtils.isEmpty(item.getContent()) ? "" : FaceConversionUtil.getInstace().getExpressionString(BaseConfig.getContext(), item.getContent()));
            if (ss.length() != 0){
                ss.setSpan(myClickableSpan, 0, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            view.setText(ss);
            view.setVisibility(TextUtils.isEmpty(item.getContent()) ? View.GONE : View.VISIBLE);
            // The view-level listener repeats the details navigation and, unlike the span, records
            // the click after navigating.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (GuestJudgeUtils.checkGuest(BaseConfig.getCurrentActivity())) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    if (mOnVideoStopListener != null) {
                        mOnVideoStopListener.onVideoStop();
                    }
                    Navigation.startShortVideoDetails(item.getVideoId(), item, "0", 1, 1, new Bundle());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /**
     * True only when an active network exists, is connected and is of Wi-Fi type; a missing
     * ConnectivityManager or no active network gives false.
     */
    private boolean isWifi() {
        ConnectivityManager cm = (ConnectivityManager) BaseConfig.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }


    /**
     * Codes -1, 0 and 1 go to netDisconnected, wifiTo4G and GToWifi; any other code does nothing.
     */
    public void netChange(int netCode) {
        switch (netCode) {
            case -1:
                netDisconnected();
                break;
            case 0:
                wifiTo4G();
                break;
            case 1:
                GToWifi();
                break;
        }
    }

    /**
     * Every row with player status 1 whose player view is found at its position runs playIfWifi
     * again, so the current network decides afresh between playing and asking; rows without a view
     * there are skipped.
     */
    private void wifiTo4G() {
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getPlayerStatus() == 1) {
                MpVideoPlayerView mp = (MpVideoPlayerView) getViewByPosition(i, R.id.view_mpvideo_player);
                if (mp == null) continue;
                playIfWifi(mList.get(i), mp);
            }
        }

    }

    /**
     * Same loop as wifiTo4G; playIfWifi reads the network state at the time of the call, so both
     * directions share one decision.
     */
    private void GToWifi() {
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getPlayerStatus() == 1) {
                MpVideoPlayerView mp = (MpVideoPlayerView) getViewByPosition(i, R.id.view_mpvideo_player);
                if (mp == null) continue;
                playIfWifi(mList.get(i), mp);
            }
        }
    }

    private void netDisconnected() {
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getPlayerStatus() == 1) {
                final MpVideoPlayerView mp = (MpVideoPlayerView) getViewByPosition(i, R.id.view_mpvideo_player);
            }
        }
    }


    /**
     * The shared player is stopped first in every case, even when the method then returns for no
     * network or shows the dialog.
     */
    private void playIfWifi(ShortVideoModel shortVideoModel, final MpVideoPlayerView videoPlayerView) {
        VideoPlayerManager.get().stop();
        if (!BaseConfig.isNet()) {
            UIUtils.toastMessage("当前网络不稳定，请检查后重试");
            return;
        }
        if (isWifi()) {
            // A stored progress other than 0 resumes from that position; 0 starts from the
            // beginning.
            if (shortVideoModel.getVideoProgress() != 0) {
                VideoPlayerManager.get().startPlay(shortVideoModel.getVideoUrl(), shortVideoModel.getVideoProgress());
            } else {
                VideoPlayerManager.get().startPlay(shortVideoModel.getVideoUrl());
            }
            // The player view is rebound to the manager 200 ms after startPlay, posted on the
            // view's own message queue.
            videoPlayerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    VideoPlayerManager.get().reBindVideoPlayerView(videoPlayerView);
                }
            }, 200);

        } else if (ShortVideoReadManager.isNotWifiContinue()) {
            // Same steps as the Wi-Fi path, taken once the user has allowed non-Wi-Fi play.
            if (shortVideoModel.getVideoProgress() != 0) {
                VideoPlayerManager.get().startPlay(shortVideoModel.getVideoUrl(), shortVideoModel.getVideoProgress());
            } else {
                VideoPlayerManager.get().startPlay(shortVideoModel.getVideoUrl());
            }
            videoPlayerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    VideoPlayerManager.get().reBindVideoPlayerView(videoPlayerView);
                }
            }, 200);
        } else {
            // Neither Wi-Fi nor earlier consent: nothing plays until the dialog is answered.
            showWifiDialog(shortVideoModel);
        }
    }

    /**
     * Asks before playing off Wi-Fi. Choice 0 only dismisses; choice 1 stores consent in
     * ShortVideoReadManager so later playIfWifi calls skip the dialog, starts the video with the
     * same resume rule, then dismisses.
     */
    private void showWifiDialog(final ShortVideoModel shortVideoModel) {
        final OrderCancelDialog dialog = OrderCancelDialog.newInstance();
        dialog.setTitle("非wifi下是否允许播放");
        dialog.setStrComfirm("确认");
        dialog.setStrCancel("取消");
        dialog.setOnDialogClick(new OrderCancelDialog.OnDialogClick() {
            @Override
            public void onClick(OrderCancelDialog selectedOrderCancelDialog, int which) {
                switch (which) {
                    case 0:
                        dialog.dismiss();
                        break;
                    case 1:
                        ShortVideoReadManager.setNotWifiContinue(true);
                        if (shortVideoModel.getVideoProgress() != 0) {
                            VideoPlayerManager.get().startPlay(shortVideoModel.getVideoUrl(), shortVideoModel.getVideoProgress());
                        } else {
                            VideoPlayerManager.get().startPlay(shortVideoModel.getVideoUrl());
                        }
                        dialog.dismiss();
                        break;
                }
            }
        });
        // Shown through the host fragment's fragment manager under a fixed tag.
        dialog.show(mFragment.getFragmentManager(), "wifi提示弹窗");
    }

    /**
     * Optional receiver of player events; it may stay null, and every call site checks it.
     */
    public OnPlayerListener onPlayerListener;
    /**
     * Optional callback run just before the description opens video details.
     */
    private OnVideoStopListener mOnVideoStopListener;

    public void setOnPlayerListener(OnPlayerListener onPlayerListener) {
        this.onPlayerListener = onPlayerListener;
    }

    /**
     * Each callback gets the player view, holder and item of the row bound when initVideoPlayer
     * attached the listeners.
     */
    public interface OnPlayerListener {
        void onStart(MpVideoPlayerView videoPlayerView, BaseViewHolder helper, ShortVideoModel item);

        /**
         * msec is the position value passed by the player's position callback.
         */
        void onCurrentProcess(MpVideoPlayerView videoPlayerView, BaseViewHolder helper, ShortVideoModel item, int msec);

        void onCompletion(MpVideoPlayerView videoPlayerView, BaseViewHolder helper, ShortVideoModel item);

        void onError(MpVideoPlayerView videoPlayerView, BaseViewHolder helper, ShortVideoModel item, int what, String msg);
    }

    public void setOnVideoStopListener(OnVideoStopListener mOnVideoStopListener) {
        this.mOnVideoStopListener = mOnVideoStopListener;
    }

    public interface OnVideoStopListener {
        void onVideoStop();
    }

}
