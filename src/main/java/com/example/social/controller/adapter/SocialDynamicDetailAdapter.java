/*
 * Binds the rows of a post detail list: a video player, a photo pager, the author and content
 * block, a comment-count header and individual comments, each chosen by the item's type code. The
 * bound item is cast to SocialDynamicDetailModel for types 0 to 3 and to SocialDynamicCommentModel
 * for type 4. The video row casts the stored activity to ShortVideoDetailsActivity, so
 * setComBaseActivity must be called with one before that row binds. Taps on focus, like, avatar
 * and comment views go to the optional OnclickListener.
 */
package com.example.social.controller.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.base.model.DynamicPictureModel;
import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.utils.StringUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.base.widget.facelib.util.FaceConversionUtil;
import cn.welbenix.base.widget.video.MpVideoPlayerView;
import cn.welbenix.base.widget.video.VideoPlayerManager;

import com.example.social.R;
import com.example.social.app.Navigation;
import com.example.social.controller.adapter.brvah.BaseMultiItemQuickAdapter;
import com.example.social.controller.adapter.brvah.BaseViewHolder;
import com.example.social.controller.view.activity.video.ShortVideoDetailsActivity;
import com.example.social.helper.WrapContentViewPageHelper;
import com.example.social.model.BaseDynamicDetailModel;
import com.example.social.model.HomePageItemAtNbRdModel;
import com.example.social.model.SocialDynamicCommentModel;
import com.example.social.model.SocialDynamicDetailModel;
import com.example.social.model.video.ShortVideoModel;
import com.example.social.sensors.video.ShortVideoSensorModel;
import com.example.social.sensors.video.ShortVideoSensorsManager;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc: 动态详情adapter
 */
public class SocialDynamicDetailAdapter extends BaseMultiItemQuickAdapter<BaseDynamicDetailModel, BaseViewHolder> {
    private boolean isVideoAutoPlay = false;
    /**
     * Receives focus, like, avatar and comment taps. It may be null, and each click handler checks
     * it before calling.
     */
    private OnclickListener listener;
    /**
     * Must be a ShortVideoDetailsActivity whenever a video row binds, because convert casts it to
     * read the source type and the video model. It is also handed to the photo pager helper.
     */
    private ComBaseActivity comBaseActivity;

    /**
     * Maps each type code returned by getItemType to its row layout: 0 video, 1 photos, 2 author
     * and content, 3 comment count, 4 a single comment.
     */
    public SocialDynamicDetailAdapter(List<BaseDynamicDetailModel> data) {
        super(data);
        addItemType(0, R.layout.social_recycle_item_dynamic_detail_video);
        addItemType(1, R.layout.social_recycle_item_dynamic_detail_photos);
        addItemType(2, R.layout.social_recycle_item_dynamic_detail_content);
        addItemType(3, R.layout.social_recycle_item_dynamic_detail_comment_num);
        addItemType(4, R.layout.social_recycle_item_dynamic_detail_comment);
    }

    public boolean isVideoAutoPlay() {
        return isVideoAutoPlay;
    }

    public ComBaseActivity getComBaseActivity() {
        return comBaseActivity;
    }

    public void setComBaseActivity(ComBaseActivity comBaseActivity) {
        this.comBaseActivity = comBaseActivity;
    }

    /**
     * Binds one row according to its type code. The row position is captured once in index at bind
     * time, and the comment callbacks later report that value.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void convert(final BaseViewHolder helper, final BaseDynamicDetailModel item) {
        final int index = getPosition(item);
        switch (item.getItemType()) {
            case 0:
                final SocialDynamicDetailModel.VideoInfoBean videoInfo = ((SocialDynamicDetailModel) item).getVideoInfo();
                if (videoInfo != null) {
                    // Resets the row root to wrap its content on every bind, whatever height it
                    // had before.
                    final View root = helper.getView(R.id.view_root);
                    ViewGroup.LayoutParams params = root.getLayoutParams();
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    root.setLayoutParams(params);
                    // The dimensions are truncated to int. A height of 0 leaves ratio at 0, which
                    // avoids the division and falls into the square branch.
                    int height = (int) videoInfo.getHeight();
                    int width = (int) videoInfo.getWidth();
                    float ratio = 0;
                    if (height != 0) {
                        // Floating-point division, so this holds the exact aspect ratio: 1920 by
                        // 1080 gives about 1.78 and 1080 by 1920 gives 0.5625.
                        ratio = (float) width / height;
                    }
                    final MpVideoPlayerView videoPlayer = helper.getView(R.id.mp_videoplay);
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) videoPlayer.getLayoutParams();
                    UIUtils.getScreenWidth(mContext);
                    // Landscape clips, wider than tall, get 16:9; square and portrait clips get a
                    // square player.
                    if (ratio > 1) {

                        // ConstraintLayout derives the player's height from its width with this
                        // ratio, so a player 360 wide becomes 202.5 tall, while with 1:1 it stays
                        // 360.
                        layoutParams.dimensionRatio = "16:9";
                        videoPlayer.setLayoutParams(layoutParams);
                    } else {
                        layoutParams.dimensionRatio = "1:1";
                        videoPlayer.setLayoutParams(layoutParams);
                    }
                    // Prepares the shared singleton player and turns on autoplay before this row's
                    // view is attached to it.
                    VideoPlayerManager.get().prepare();
                    VideoPlayerManager.get().setAutoPlay(true);
                    // The source type picks the playback path. Types 0 and 3 start the video-info
                    // URL every time, further down. Type 1 plays the activity's ShortVideoModel
                    // URL, and type 2 plays the video-info URL. Any other value starts nothing
                    // here.
                    int fromType = ((ShortVideoDetailsActivity) getComBaseActivity()).getFromType();
                    // Posting the runnable on the view attaches the shared player to this row's
                    // view 200 ms later on the UI thread, after the current bind has returned.
                    videoPlayer.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            VideoPlayerManager.get().reBindVideoPlayerView(videoPlayer);
                        }
                    }, 200);

                    // 非 0/3 来源：仅在当前未播放该地址时开始播放
                    if (fromType != 0 && fromType != 3) {
                        ShortVideoModel videoModel = ((ShortVideoDetailsActivity) getComBaseActivity()).getVideoModel();
                        // Starts as empty, so a missing video model still leaves a string to
                        // compare against the current play URL.
                        String videoUrl = "";
                        if (videoModel != null) {

                            videoUrl = videoModel.getVideoUrl();
                        }
                        if (fromType == 1) {
                            // Playback starts only when the manager holds a different URL or is
                            // not playing. A clip already playing from this URL is left running.
                            if (!videoUrl.equals(VideoPlayerManager.get().getPlayUrl())) {
                                VideoPlayerManager.get().startPlay(videoUrl);
                            } else if (!VideoPlayerManager.get().isPlayerPlaying()) {
                                VideoPlayerManager.get().startPlay(videoUrl);
                            }
                        } else if (fromType == 2) {
                            // Same rule as type 1, but it uses the URL from the post's own video
                            // info, with an empty string when none is given.
                            final String videoUrlSocail = TextUtils.isEmpty(videoInfo.getUrl()) ? "" : videoInfo.getUrl();
                            if (!videoUrlSocail.equals(VideoPlayerManager.get().getPlayUrl())) {
                                VideoPlayerManager.get().startPlay(videoUrlSocail);
                            } else if (!VideoPlayerManager.get().isPlayerPlaying()) {
                                VideoPlayerManager.get().startPlay(videoUrlSocail);
                            }
                        }
                    }
                    videoPlayer.setOnDoubleClickListener(new MpVideoPlayerView.OnDoubleClickListener() {
                        @Override
                        public void onDoubleClick() {
                        }
                    });

                    videoPlayer.setOnScreenJumpClickListener(new MpVideoPlayerView.OnScreenJumpClickListener() {
                        @Override
                        public void onScreenJumpClick() {
                            // Before the full-screen player opens, detaches the shared player from
                            // this row and clears the activity's intent flag. It then passes the
                            // URL and size of the video and records a fullscreen-play analytics
                            // event. The event carries the creator's id as text, the creator's
                            // nickname and the detail page as its source.
                            VideoPlayerManager.get().unBindVideoPlayerView();
                            ((ShortVideoDetailsActivity) getComBaseActivity()).setHasIntent(false);

                            Navigation.startVideoPlayer(ActivityUtils.peek(), ((SocialDynamicDetailModel) item).getVideoInfo().getUrl(), ((SocialDynamicDetailModel) item).getVideoInfo().getWidth(),
                                    ((SocialDynamicDetailModel) item).getVideoInfo().getHeight());
                            ShortVideoSensorModel shortVideoSensorModel = new ShortVideoSensorModel();
                            shortVideoSensorModel.setCreatorID(((SocialDynamicDetailModel) item).getUserId() + "");
                            shortVideoSensorModel.setCreatorName(((SocialDynamicDetailModel) item).getUserNickName());
                            shortVideoSensorModel.setSource("短视频详情页");
                            ShortVideoSensorsManager.fullscreenPlay(shortVideoSensorModel);
                        }
                    });
                    final String videoUrl = TextUtils.isEmpty(videoInfo.getUrl()) ? "" : videoInfo.getUrl();
                    // Types 0 and 3 call startPlay on every bind, with no check for a URL that is
                    // already playing.
                    if (fromType == 0 || fromType == 3) {
                        VideoPlayerManager.get().startPlay(videoUrl);
                    }


                }
                break;
            case 1:
                ViewPager vpSocial = helper.getView(R.id.vp_social_detail);
                // Converts each picture into the model the pager helper takes. With no pictures
                // the list stays empty and the indicator reads 1/0.
                final List<DynamicPictureModel> list = new ArrayList<>();
                SocialDynamicDetailModel itemData = (SocialDynamicDetailModel) item;
                if (itemData.getPictureList() != null && itemData.getPictureList().size() > 0) {
                    for (SocialDynamicDetailModel.PictureListBean bean : itemData.getPictureList()) {
                        DynamicPictureModel dynamicPictureModel = new DynamicPictureModel();
                        dynamicPictureModel.setPictureUrl(bean.getUrl());
                        dynamicPictureModel.setHeight(bean.getHeight());
                        dynamicPictureModel.setWidth(bean.getWidth());
                        list.add(dynamicPictureModel);
                    }
                }
                WrapContentViewPageHelper wrapContentViewPageHelper = new WrapContentViewPageHelper();
                wrapContentViewPageHelper.setViewPager(vpSocial, list);
                // Keeps up to three pages alive on each side of the current one.
                vpSocial.setOffscreenPageLimit(3);
                wrapContentViewPageHelper.setActivity(comBaseActivity);
                final TextView tvIndicator = helper.getView(R.id.tv_indicator);
                // The current page number and the "/total" part get separate sizes, 22 and 16.
                // With four pictures the first bind shows 1/4.
                tvIndicator.setText(StringUtils.creSpanString(new String[]{"1", "/" + list.size()}, new int[]{Color.WHITE, Color.WHITE}, new int[]{22, 16}, new int[]{0, 0}));
                wrapContentViewPageHelper.setmISlide(new WrapContentViewPageHelper.ISlide() {
                    @Override
                    public void afterSetDate(int count, int position) {
                        // The position is zero-based, so position 2 of four pictures shows 3/4.
                        SpannableStringBuilder sb = StringUtils.creSpanString(new String[]{"" + (position + 1), "/" + list.size()}, new int[]{Color.WHITE, Color.WHITE}, new int[]{22, 16}, new int[]{0, 0});
                        tvIndicator.setText(sb);
                    }

                    @Override
                    public void viewPagerHorizontalSlide(float positionOffset, boolean isRight) {

                    }
                });
                break;
            case 2:
                //头像 文字信息
                final SocialDynamicDetailModel contentModel = (SocialDynamicDetailModel) item;
                // Loads the avatar. A nickname longer than 8 characters is cut to its first 8 plus
                // an ellipsis, so ABCDEFGHIJ shows as ABCDEFGH.... A missing time shows as empty.
                ImageLoader.loadImage(helper.getView(R.id.iv_user_avatar), contentModel.getUserIcon());
                ((TextView) helper.getView(R.id.tv_user_name)).setText(TextUtils.isEmpty(contentModel.getUserNickName()) ?
                        "" : (contentModel.getUserNickName().length() > 8 ? contentModel.getUserNickName().substring(0, 8) + "..." : contentModel.getUserNickName()));
                ((TextView) helper.getView(R.id.tv_time)).setText(TextUtils.isEmpty(contentModel.getCreateTime()) ? "" : contentModel.getCreateTime());
                // The theme gets a leading # and a trailing space and is colored apart from the
                // content. Theme Travel with content Hi gives "#Travel Hi", and missing parts
                // become empty strings.
                SpannableStringBuilder themeAndContent = StringUtils.creSpanString(new String[]{
                        TextUtils.isEmpty(contentModel.getTheme()) ? "" : "#" + contentModel.getTheme() + " ",
                        TextUtils.isEmpty(contentModel.getContent()) ? "" : contentModel.getContent()
                }, new int[]{0xff00cfe4, 0xff4a4a4a}, new int[]{15, 15}, new int[]{1, 0});
                // The clickable span covers only "#" plus the theme, without the trailing space,
                // so for "#Travel Hi" it covers 0 to 7. LinkMovementMethod is what lets the span
                // receive taps, and the transparent highlight hides the press background.
                if (!TextUtils.isEmpty(contentModel.getTheme())) {
                    themeAndContent.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            Intent intent = new Intent();
                            // Opens the theme square with the theme id as a string and source code
                            // 102.
                            intent.putExtra("theme_source", "主题#");
                            intent.putExtra("theme_id", String.valueOf(contentModel.getThemeId()));
                            intent.putExtra("theme_from", 102);
                            Navigation.startHomePageThemeSquare(intent);
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            // Repaints the span in the same color as the theme text and without
                            // the default link underline.
                            ds.setColor(Color.parseColor("#00CFE4"));
                            ds.setUnderlineText(false);
                        }
                    }, 0, ("#" + contentModel.getTheme()).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    ((TextView) helper.getView(R.id.tv_content)).setMovementMethod(LinkMovementMethod.getInstance());
                    ((TextView) helper.getView(R.id.tv_content)).setHighlightColor(Color.TRANSPARENT);
                }
                ((TextView) helper.getView(R.id.tv_content)).setText(themeAndContent);

                //认证标识
                if (contentModel.getUserType() != null) {
                    // Each badge shows only when its flag equals 1. With no user type, all four
                    // badges keep their current visibility.
                    helper.getView(R.id.iv_verify_anchor).setVisibility(contentModel.getUserType().getAnchor() == 1 ? View.VISIBLE : View.GONE);
                    helper.getView(R.id.iv_verify_name).setVisibility(contentModel.getUserType().getRealName() == 1 ? View.VISIBLE : View.GONE);
                    helper.getView(R.id.iv_talent).setVisibility(contentModel.getUserType().getTeacher() == 1 ? View.VISIBLE : View.GONE);
                    helper.getView(R.id.iv_liang).setVisibility(contentModel.getUserType().getPrettySign() == 1 ? View.VISIBLE : View.GONE);
                }
                //关注
                helper.getView(R.id.iv_focus).setVisibility(contentModel.getUserId() == BaseConfig.getUserId() ? View.GONE : View.VISIBLE);
                // The focus button, hidden when the post's user id equals BaseConfig's user id, is
                // drawn selected for focus status 1 or 2 and unselected for any other status.
                helper.getView(R.id.iv_focus).setSelected(contentModel.getFocusStatus() == 1 || contentModel.getFocusStatus() == 2);
                //点赞
                helper.getView(R.id.iv_like).setSelected(contentModel.getPraiseState() == 1);
                //  点赞者列表
                RecyclerView rvLiker = helper.getView(R.id.rl_social_dynamic_detail_like);
                // The liker list is reshaped by HomePageSupportListAdapter.changeData from two
                // pixel sizes: 36 dp, and the screen width less 133 dp, both converted with
                // dip2px.
                List<HomePageItemAtNbRdModel.HomePageBrowseList> likerList =
                        HomePageSupportListAdapter.changeData(UIUtils.dip2px(36f),
                                com.example.social.util.UIUtils.getScreenWidth() - UIUtils.dip2px(133f),
                                contentModel.getLikerList());

                // The adapter takes the reshaped list together with its last index and the value
                // 3. For an empty list that index is -1.
                HomePageSupportListAdapter homePageSupportListAdapter = new
                        HomePageSupportListAdapter(R.layout.social_home_page_support_recycler_item, likerList, likerList.size() - 1, 3);
                // The total praise count is passed separately, so it can differ from the number of
                // likers shown.
                homePageSupportListAdapter.setAllSupportSize(contentModel.getPraiseNum());
                rvLiker.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                rvLiker.setAdapter(homePageSupportListAdapter);

                // Each tap hands the bound post model to the listener. Nothing happens when no
                // listener is set.
                helper.getView(R.id.iv_focus).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onFocusClick(v, contentModel);
                        }
                    }
                });
                helper.getView(R.id.iv_like).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onLikeClick(v, contentModel);
                        }
                    }
                });

                helper.getView(R.id.iv_user_avatar).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // Only the author's user id is passed on, not the model.
                            listener.onAvatarClick(v, contentModel.getUserId());
                        }
                    }
                });

                break;
            case 3:
                //评论量
                SocialDynamicDetailModel model = (SocialDynamicDetailModel) item;
                ((TextView) helper.getView(R.id.tv_social_dynamic_detail_comment_num)).setText("全部" + model.getCommentNum() + "条评论");
                // The header text always shows the count, and the no-comment hint appears only
                // when the count is 0 or below.
                helper.getView(R.id.tv_no_comment_txt).setVisibility(model.getCommentNum() <= 0 ? View.VISIBLE : View.GONE);
                break;
            case 4:
                //评论item
                final SocialDynamicCommentModel commentModel = (SocialDynamicCommentModel) item;
                ImageLoader.loadImage(helper.getView(R.id.iv_user_avatar), commentModel.getUserIcon());
                ((TextView) helper.getView(R.id.tv_user_name)).setText(TextUtils.isEmpty(commentModel.getUserNickName()) ?
                        "" : commentModel.getUserNickName());
                ((TextView) helper.getView(R.id.tv_time)).setText(TextUtils.isEmpty(commentModel.getCreateTime()) ? "" : commentModel.getCreateTime());

                // Without a replied-to nickname, the content is passed through the expression
                // conversion and shown as it is. Otherwise it gets an "@name " prefix in its own
                // color.
                if (TextUtils.isEmpty(commentModel.getCommentedNickName())) {
                    ((TextView) helper.getView(R.id.tv_comment)).setText(TextUtils.isEmpty(commentModel.getContent()) ?
                            "" : FaceConversionUtil.getInstace().getExpressionString(mContext, commentModel.getContent()));
                } else {
                    SpannableStringBuilder spanComment = StringUtils.creSpanString(new String[]{
                            "@" + commentModel.getCommentedNickName() + " ",
                            TextUtils.isEmpty(commentModel.getContent()) ? "" : commentModel.getContent()
                    }, new int[]{0xff0044b6, 0xff4a4a4a}, new int[]{14, 14}, new int[]{1, 0});
                    // Covers "@name" without the trailing space. Its empty onClick means this span
                    // only styles the name, and tapping it does nothing. For Bob replying "ok" the
                    // text is "@Bob ok" and this span covers 0 to 4.
                    spanComment.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(Color.parseColor("#0044B6"));
                            ds.setUnderlineText(false);
                        }
                    }, 0, ("@" + commentModel.getCommentedNickName()).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                    // Covers from the end of "@name" to the end of the text, so in "@Bob ok" it
                    // covers 4 to 7. Tapping the reply text reports the comment with the captured
                    // row index.
                    spanComment.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            if (listener != null) {
                                listener.onCommentClick(widget, commentModel, index);
                            }
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(Color.parseColor("#4a4a4a"));
                            ds.setUnderlineText(false);
                        }
                    }, ("@" + commentModel.getCommentedNickName()).length(), spanComment.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                    ((TextView) helper.getView(R.id.tv_comment)).setText(spanComment);
                    ((TextView) helper.getView(R.id.tv_comment)).setMovementMethod(LinkMovementMethod.getInstance());
                    ((TextView) helper.getView(R.id.tv_comment)).setHighlightColor(Color.TRANSPARENT);
                }

                // The avatar reports the commenter's user id, and a tap anywhere on the row
                // reports the comment with the index captured at bind time.
                helper.getView(R.id.iv_user_avatar).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onAvatarClick(v, commentModel.getUserId());
                        }
                    }
                });
                helper.getView(R.id.cl_comment_root).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onCommentClick(v, commentModel, index);
                        }
                    }
                });
                break;

        }
    }

    public void setVideoAutoPlay(boolean videoAutoPlay) {
        isVideoAutoPlay = videoAutoPlay;
    }

    /**
     * Replaces any earlier listener. Passing null stops all callbacks, because each handler checks
     * for null first.
     */
    public void setOnclickListener(OnclickListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks from tapped row views. They receive the bound model, or for the avatar only the
     * user id, and comment taps include the row index captured at bind time.
     */
    public interface OnclickListener {
        void onFocusClick(View v, SocialDynamicDetailModel model);

        void onAvatarClick(View v, long userId);

        void onLikeClick(View v, SocialDynamicDetailModel model);

        void onCommentClick(View v, SocialDynamicCommentModel model, int index);
    }
}
