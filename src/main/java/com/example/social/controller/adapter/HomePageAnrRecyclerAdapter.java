/*
 * Binds a mixed home feed list in which each model's item type picks one of the layouts registered
 * in the constructor, and convert fills that layout. Post-like rows (types 1–10) share a header
 * routine and a likes-and-comments footer, and topic rows (11–13) share a topic header. Image
 * helpers work out display boxes and resize URLs, and they append the URLs they load to the item's
 * thumbnail list. Tapping content text records the row as current and passes its model to
 * homePageDataRefreshImpl before navigating. Ad rows start a fresh ad request on every bind, and
 * the suggested-people row drives a nested three-column grid.
 */
package com.example.social.controller.adapter;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.helpers.aroute.IntentRoute;
import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.base.ui.GridSpaceItemDecoration;
import cn.welbenix.base.utils.GuestJudgeUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.widget.facelib.util.FaceConversionUtil;

import com.syritec.adsdk.api.AdNativeInstance;
import com.syritec.adsdk.api.AdNativeResponse;
import com.example.social.R;
import com.example.social.app.Navigation;
import com.example.social.controller.adapter.brvah.BaseMultiItemQuickAdapter;
import com.example.social.controller.adapter.brvah.BaseViewHolder;
import com.example.social.impl.HomePageDataRefreshImpl;
import com.example.social.model.HomePageItemAtNbRdModel;
import com.example.social.model.video.ShortVideoModel;
import com.example.social.sensors.SocialSensorsManager;
import com.example.social.sensors.SocialSensorsModel;
import com.example.social.util.ImageUtils;
import com.example.social.util.ModelChangeUtils;
import com.example.social.util.StringUtils;
import com.example.social.widget.SpannableStringEllipsizeTextView;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Rows are recycled, so every bind sets visibility explicitly where it matters; otherwise a row
 * could keep state from the model it showed before.
 */
public class HomePageAnrRecyclerAdapter extends BaseMultiItemQuickAdapter<HomePageItemAtNbRdModel, BaseViewHolder> implements Serializable {

    //页面来源
    protected String source = "";

    //记录当前模型的数据
    private HomePageItemAtNbRdModel mCurrentHomePageItemAtNbRdModel;
    /**
     * Position last passed to setCurrentIndex. It may be negative, and it is not changed by
     * setmCurrentHomePageItemAtNbRdModel.
     */
    private int mCurrentIndex;

    /**
     * Anonymous subclass with an empty body. It receives the current model from setCurrentIndex
     * whenever the index is non-negative.
     */
    private HomePageDataRefreshImpl homePageDataRefreshImpl = new HomePageDataRefreshImpl(){

    };

    /**
     * Maps item type codes to layouts. Types 14 and 17 share the same advertisement layout but are
     * bound differently in convert. Error (100) and empty (30, 31, 33) types only get a layout.
     */
    public HomePageAnrRecyclerAdapter(List<HomePageItemAtNbRdModel> data) {
        super(data);
        //动态相关
        this.addItemType(1, R.layout.social_home_page_anr_recycler_item_only_text);
        this.addItemType(2, R.layout.social_home_page_anr_recycler_item_only_pic_h);
        this.addItemType(3, R.layout.social_home_page_anr_recycler_item_only_pic_v);
        this.addItemType(4, R.layout.social_home_page_anr_recycler_item_two_pic);
        this.addItemType(5, R.layout.social_home_page_anr_recycler_item_three_pic);
        this.addItemType(6, R.layout.social_home_page_anr_recycler_item_four_pic);
        this.addItemType(7, R.layout.social_home_page_anr_recycler_item_five_pic);
        this.addItemType(8, R.layout.social_home_page_anr_recycler_item_six_pic);
        this.addItemType(9, R.layout.social_home_page_anr_recycler_item_video_h);
        this.addItemType(10, R.layout.social_home_page_anr_recycler_item_video_v);
        //话题相关
        this.addItemType(11, R.layout.social_home_page_anr_recycler_item_topic_only_text);
        this.addItemType(12, R.layout.social_home_page_anr_recycler_item_topic_only_pic_h);
        this.addItemType(13, R.layout.social_home_page_anr_recycler_item_topic_only_pic_v);
        this.addItemType(14, R.layout.social_home_page_anr_recycler_item_advertisement_default);
        //网络获取数据失败（无网络、服务器出错）
        this.addItemType(100, R.layout.social_home_page_anr_recycler_item_error);
        //空布局
        this.addItemType(30,R.layout.social_personal_dynamic_empty);
        //广告
        this.addItemType(17,R.layout.social_home_page_anr_recycler_item_advertisement_default);
        //无数据布局
        this.addItemType(31,R.layout.social_home_page_empty);
        //关注为空页面替换布局
        this.addItemType(32,R.layout.social_fragment_home_page_attention_stub_interested_people);
        //无网络
        this.addItemType(33,R.layout.social_home_page_view_no_net);
    }

    /**
     * Value handed to every HomePageSupportListAdapter that setDynamicCommonBottom creates, so a
     * change only reaches rows bound after it.
     */
    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Returns the instance created with the adapter.
     */
    public HomePageDataRefreshImpl getHomePageDataRefreshImpl() {
        return homePageDataRefreshImpl;
    }

    /**
     * The argument is not stored, so getHomePageDataRefreshImpl keeps returning the instance
     * created with the adapter.
     */
    public void setHomePageDataRefreshImpl(HomePageDataRefreshImpl homePageDataRefreshImpl) {
    }

    public int getCurrentIndex() {
        return mCurrentIndex;
    }

    /**
     * The index is stored even when negative. A negative value such as -1 stops before the lookup,
     * leaving the previous current model and homePageDataRefreshImpl untouched. A non-negative
     * value makes getItem(currentIndex) current and forwards it.
     */
    public void setCurrentIndex(int currentIndex) {
        this.mCurrentIndex = currentIndex;
        if (currentIndex < 0) {
            return;
        }
        mCurrentHomePageItemAtNbRdModel = getItem(currentIndex);
        homePageDataRefreshImpl.setCurrentHomePageItemAtNbRdModel(mCurrentHomePageItemAtNbRdModel);
    }

    /**
     * Reflects the last non-negative setCurrentIndex call or a direct set through the setter
     * below.
     */
    public HomePageItemAtNbRdModel getmCurrentHomePageItemAtNbRdModel() {
        return mCurrentHomePageItemAtNbRdModel;
    }

    /**
     * Replaces the model only. mCurrentIndex and homePageDataRefreshImpl keep their old values.
     */
    public void setmCurrentHomePageItemAtNbRdModel(HomePageItemAtNbRdModel mCurrentHomePageItemAtNbRdModel) {
        this.mCurrentHomePageItemAtNbRdModel = mCurrentHomePageItemAtNbRdModel;
    }

    /**
     * Location visibility is handled first for every row type; the switch then binds the
     * type-specific views. The location text itself is filled later by setDynamicCommonTop, and
     * only when a distance is present.
     */
    @Override
    protected void convert(BaseViewHolder helper, HomePageItemAtNbRdModel item) {

        // Layouts that lack this id return null here, which is why each use is null-checked.
        TextView tvCommonLocation = helper.getView(R.id.tv_common_location);

        // The location line is visible only for origin type 3 and is hidden for every other value,
        // including on recycled rows.
        if (item.getOriginType() == 3) {
            if (tvCommonLocation != null) {
                tvCommonLocation.setVisibility(View.VISIBLE);
            }
        } else {
            if (tvCommonLocation != null) {
                tvCommonLocation.setVisibility(View.GONE);
            }
        }

        // Each case binds only the views present in that type's layout. Click listeners are
        // registered through the holder, so taps reach the adapter's child-click handling by view
        // id.
        switch (item.getItemType()) {

            case 1: {
                setDynamicCommonTop(helper, item);
                setDynamicCommonBottom(helper, item);
                break;
            }

            // Single landscape picture: the box is sized from the first picture's reported width
            // and height.
            case 2: {
                setDynamicCommonTop(helper, item);
                setDynamicCommonBottom(helper, item);

                ImageView ivOnlyPic = helper.getView(R.id.iv_only_pic_h);

                helper.addOnClickListener(R.id.iv_only_pic_h);

                // With an empty or null picture list the image view keeps its previous size and
                // image.
                if (ivOnlyPic != null && item.getPicList() != null && item.getPicList().size() > 0) {
                    setOnlyPicAndVideoImageViewParamsH(ivOnlyPic, item.getPicList().get(0).getWidth(), item.getPicList().get(0).getHeight(), item);
                }
                break;
            }

            // Single portrait picture: the same inputs go through the vertical sizing routine.
            case 3: {
                setDynamicCommonTop(helper, item);
                setDynamicCommonBottom(helper, item);

                ImageView ivOnlyPic = helper.getView(R.id.iv_only_pic_v);

                helper.addOnClickListener(R.id.iv_only_pic_v);

                if (ivOnlyPic != null && item.getPicList() != null && item.getPicList().size() > 0) {
                    setOnlyPicAndVideoImageViewParamsV(ivOnlyPic, item.getPicList().get(0).getWidth(), item.getPicList().get(0).getHeight(), item);
                }
                break;
            }

            // Two pictures. changePicUrl takes the requested height first and then the width, both
            // in dp, so each slot asks for a 172 by 172 image.
            case 4: {
                setDynamicCommonTop(helper, item);
                setDynamicCommonBottom(helper, item);

                ImageView ivPicOne = helper.getView(R.id.iv_pic_one);
                ImageView ivPicTwo = helper.getView(R.id.iv_pic_two);

                helper.addOnClickListener(R.id.iv_pic_one);
                helper.addOnClickListener(R.id.iv_pic_two);

                if (ivPicOne != null) {
                    // Tags ivPicOne with 0, loads picture 0 at the 172-square size and appends its
                    // URL to the thumbnail list.
                    changePicUrl(ivPicOne, 0, item, 172, 172);
                }

                if (ivPicTwo != null) {
                    changePicUrl(ivPicTwo, 1, item, 172, 172);
                }
                break;
            }
            // Three pictures: the first slot asks for 172 high by 345 wide and the other two for
            // 172 squares.
            case 5: {
                setDynamicCommonTop(helper, item);
                setDynamicCommonBottom(helper, item);

                ImageView ivPicOne = helper.getView(R.id.iv_pic_one);
                ImageView ivPicTwo = helper.getView(R.id.iv_pic_two);
                ImageView ivPicThree = helper.getView(R.id.iv_pic_three);

                helper.addOnClickListener(R.id.iv_pic_one);
                helper.addOnClickListener(R.id.iv_pic_two);
                helper.addOnClickListener(R.id.iv_pic_three);

                if (ivPicOne != null) {
                    changePicUrl(ivPicOne, 0, item, 172, 345);
                }

                if (ivPicTwo != null) {
                    changePicUrl(ivPicTwo, 1, item, 172, 172);
                }

                if (ivPicThree != null) {
                    changePicUrl(ivPicThree, 2, item, 172, 172);
                }
                break;
            }

            // Four pictures: one 172 by 245 slot followed by three 85 by 113 slots.
            case 6: {
                setDynamicCommonTop(helper, item);
                setDynamicCommonBottom(helper, item);

                ImageView ivPicOne = helper.getView(R.id.iv_pic_one);
                ImageView ivPicTwo = helper.getView(R.id.iv_pic_two);
                ImageView ivPicThree = helper.getView(R.id.iv_pic_three);
                ImageView ivPicFour = helper.getView(R.id.iv_pic_four);

                helper.addOnClickListener(R.id.iv_pic_one);
                helper.addOnClickListener(R.id.iv_pic_two);
                helper.addOnClickListener(R.id.iv_pic_three);
                helper.addOnClickListener(R.id.iv_pic_four);

                if (ivPicOne != null) {
                    changePicUrl(ivPicOne, 0, item, 172, 245);
                }

                if (ivPicTwo != null) {
                    changePicUrl(ivPicTwo, 1, item, 85, 113);
                }

                if (ivPicThree != null) {
                    changePicUrl(ivPicThree, 2, item, 85, 113);
                }

                if (ivPicFour != null) {
                    changePicUrl(ivPicFour, 3, item, 85, 113);
                }
                break;
            }

            // Five pictures: two 172 squares on top, then three 85 by 113 slots.
            case 7: {
                setDynamicCommonTop(helper, item);
                setDynamicCommonBottom(helper, item);

                ImageView ivPicOne = helper.getView(R.id.iv_pic_one);
                ImageView ivPicTwo = helper.getView(R.id.iv_pic_two);
                ImageView ivPicThree = helper.getView(R.id.iv_pic_three);
                ImageView ivPicFour = helper.getView(R.id.iv_pic_four);
                ImageView ivPicFive = helper.getView(R.id.iv_pic_five);

                helper.addOnClickListener(R.id.iv_pic_one);
                helper.addOnClickListener(R.id.iv_pic_two);
                helper.addOnClickListener(R.id.iv_pic_three);
                helper.addOnClickListener(R.id.iv_pic_four);
                helper.addOnClickListener(R.id.iv_pic_five);

                if (ivPicOne != null) {
                    changePicUrl(ivPicOne, 0, item, 172, 172);
                }

                if (ivPicTwo != null) {
                    changePicUrl(ivPicTwo, 1, item, 172, 172);
                }

                if (ivPicThree != null) {
                    changePicUrl(ivPicThree, 2, item, 85, 113);
                }

                if (ivPicFour != null) {
                    changePicUrl(ivPicFour, 3, item, 85, 113);
                }

                if (ivPicFour != null) {
                    changePicUrl(ivPicFive, 4, item, 85, 113);
                }
                break;
            }

            // Six-slot grid. Unlike the smaller grids, it uses the overload that takes the picture
            // object directly, so the image views get no position tag.
            case 8: {
                setDynamicCommonTop(helper, item);
                setDynamicCommonBottom(helper, item);

                ImageView ivPicOne = helper.getView(R.id.iv_pic_one);
                ImageView ivPicTwo = helper.getView(R.id.iv_pic_two);
                ImageView ivPicThree = helper.getView(R.id.iv_pic_three);
                ImageView ivPicFour = helper.getView(R.id.iv_pic_four);
                ImageView ivPicFive = helper.getView(R.id.iv_pic_five);
                ImageView ivPicSix = helper.getView(R.id.iv_pic_six);

                //张数的显示
                TextView tvNum = helper.getView(R.id.tv_num);
                if (null != tvNum) {
                    // The counter appears only above six pictures. With 9 pictures it shows 9
                    // followed by the suffix.
                    if (item.getPicList().size() > 6) {
                        tvNum.setVisibility(View.VISIBLE);
                        tvNum.setText(String.valueOf(item.getPicList().size())+"图");
                    } else {
                        tvNum.setVisibility(View.GONE);
                    }
                }

                // All six slots are clickable whether or not a counter is shown.
                helper.addOnClickListener(R.id.iv_pic_one);
                helper.addOnClickListener(R.id.iv_pic_two);
                helper.addOnClickListener(R.id.iv_pic_three);
                helper.addOnClickListener(R.id.iv_pic_four);
                helper.addOnClickListener(R.id.iv_pic_five);
                helper.addOnClickListener(R.id.iv_pic_six);

                if (ivPicOne != null) {
                    changePicUrl(ivPicOne, item.getPicList().get(0), item, 172, 229);
                }

                if (ivPicTwo != null) {
                    changePicUrl(ivPicTwo, item.getPicList().get(1), item, 85, 113);
                }

                if (ivPicThree != null) {
                    changePicUrl(ivPicThree, item.getPicList().get(2), item, 85, 113);
                }

                if (ivPicFour != null) {
                    changePicUrl(ivPicFour, item.getPicList().get(3), item, 85, 113);
                }

                if (ivPicFive != null) {
                    changePicUrl(ivPicFive, item.getPicList().get(4), item, 85, 113);
                }

                if (ivPicSix != null) {
                    changePicUrl(ivPicSix, item.getPicList().get(5), item, 85, 113);
                }

                // The first six pictures already added their resized URLs through changePicUrl.
                int size = item.getPicList().size();

                //用于获取图片缩略图处理
                if (size > 6) {
                    // Pictures past the sixth are not displayed, but their raw URLs are appended
                    // after the resized ones. With 9 pictures, the thumbnail list gains 6 resized
                    // URLs and then 3 raw ones on each bind.
                    for (int i = 6; i < size; i++) {
                        item.getImagesThumb().add(item.getPicList().get(i).getUrl());
                    }
                }
                break;
            }

            // Landscape (9) and portrait (10) videos share the header, footer and play-button
            // binding.
            case 9:
            case 10: {
                setDynamicCommonTop(helper, item);
                setDynamicCommonBottom(helper, item);

                ImageView ivPic = helper.getView(R.id.iv_pic);

                if (ivPic != null && item.getVideoList() != null && item.getVideoList().size() > 0) {
                    // Type 9 loads the cover at a 194 dp high by 345 dp wide request. Type 10
                    // passes a fixed 110 by 194 dp size in px, so the sizing routine's height test
                    // fails, the box is left unchanged, and the cover is requested at 194 by 110
                    // dp.
                    if (item.getItemType() == 9) {
                        //横向的小视频
                        changeVideoUrl(ivPic, 0, item.getVideoList(), 194, 345);
                    } else {
                        //纵像的小视频
                        setOnlyPicAndVideoImageViewParamsV(ivPic, UIUtils.dip2px(110), UIUtils.dip2px(194), item);
                    }
                }

                // The play button is the click target for both video types.
                helper.addOnClickListener(R.id.iv_play);
                break;
            }

            // Text-only topic row: topic header plus the shared likes-and-comments footer.
            case 11: {
                setTopicCommonTop(helper, item);
                setDynamicCommonBottom(helper, item);
                break;
            }

            // Topic row with a landscape picture. The footer is bound after the image so that both
            // parts come from the same model.
            case 12: {
                setTopicCommonTop(helper, item);

                ImageView ivTopicPic = helper.getView(R.id.iv_topic_pic);

                if (ivTopicPic != null && item.getPicList() != null && item.getPicList().size() > 0) {
                    if (ivTopicPic != null && item.getPicList() != null && item.getPicList().size() > 0) {
                        setOnlyPicAndVideoImageViewParamsH(ivTopicPic, item.getPicList().get(0).getWidth(), item.getPicList().get(0).getHeight(), item);
                    }

                }
                setDynamicCommonBottom(helper, item);

                helper.addOnClickListener(R.id.iv_topic_pic);
                helper.addOnClickListener(R.id.iv_more);
                break;
            }

            // Topic row with a portrait picture, bound in the same order as type 12.
            case 13: {
                setTopicCommonTop(helper, item);

                ImageView ivTopicPic = helper.getView(R.id.iv_topic_pic);

                if (ivTopicPic != null && item.getPicList() != null && item.getPicList().size() > 0) {
                    setOnlyPicAndVideoImageViewParamsV(ivTopicPic, item.getPicList().get(0).getWidth(), item.getPicList().get(0).getHeight(), item);
                }
                setDynamicCommonBottom(helper, item);

                helper.addOnClickListener(R.id.iv_topic_pic);
                helper.addOnClickListener(R.id.iv_more);
                break;
            }

            // Fixed advertisement picture taken from the model. It passes 0 for both requested
            // dimensions instead of a box.
            case 14: {
                ImageView ivAdvertisementPic = helper.getView(R.id.iv_advertisement_pic);
                if (ivAdvertisementPic != null && item.getPicList() != null && item.getPicList().size() > 0) {
                    changePicUrl(ivAdvertisementPic, 0, item, 0, 0);
                }
                helper.addOnClickListener(R.id.iv_advertisement_pic);
                break;
            }

            //网络请求失败
            case 100:{

                // The error layout is shown as is, with nothing bound.
                break;
            }

            // Every bind of an ad row builds a new request. advertList is local to this bind and
            // is captured by the listener, so it only ever holds the first response of that
            // request.
            case 17:{
                List<AdNativeResponse> advertList = new ArrayList<>();

                // The picture and container are captured by the callback. If the row is recycled
                // before the callback arrives, the callback still updates these same views.
                ImageView mIvDSPAdvertisementPic = helper.getView(R.id.iv_advertisement_pic);
                //绑定广告模块的view
                ConstraintLayout mCoordinatorLayout = helper.getView(R.id.cl);

                // Both callbacks run after convert has returned, so they act on whatever state the
                // captured views have by then.
                AdNativeInstance.AdNetworkListener mAdNetwork = new AdNativeInstance.AdNetworkListener() {
                    @Override
                    public void onLoad(List<AdNativeResponse> list) {
                        // A non-empty response reveals the container and gives it 10 dp top and 14
                        // dp bottom margins; an empty or null list collapses it.
                        if (list != null && list.size() > 0) {
                            advertList.add(list.get(0));
                            if (mCoordinatorLayout != null) {
                                mCoordinatorLayout.setVisibility(View.VISIBLE);
                                mIvDSPAdvertisementPic.setVisibility(View.VISIBLE);
                                // The cast assumes the container is the row's root view, placed
                                // directly in the RecyclerView.
                                ViewGroup.LayoutParams layoutParams = mCoordinatorLayout.getLayoutParams();
                                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) layoutParams;
                                params.setMargins(0,UIUtils.dip2px(10),0,UIUtils.dip2px(14));
                                mCoordinatorLayout.setLayoutParams(params);
                            }
                            if (advertList.size() > 0) {
                                AdNativeResponse adNativeResponse = advertList.get(0);

                                // The model's ad list is replaced so that it holds only the
                                // response shown in this row.
                                item.getAdvertList().clear();
                                item.getAdvertList().add(adNativeResponse);

                                adNativeResponse.getTitle();
                                List<String> imageList = adNativeResponse.getImages();

                                // Without images the container is collapsed, just as when there is
                                // no ad at all.
                                if (imageList.size() > 0) {
                                    ImageLoader.loadImage(mIvDSPAdvertisementPic,imageList.get(0));
                                    // The ad root view is registered only once per ad instance;
                                    // the flag prevents registering it again with the same
                                    // instance.
                                    if (item.getInstance()!= null && !item.isAdRootView()) {
                                        item.getInstance().setAdRootView(helper.itemView);
                                        item.setAdRootView(true);
                                    }
                                } else {
                                    //没有图片则隐藏广告区域
                                    if (mCoordinatorLayout != null) {
                                        // Zero margins keep a hidden ad row from leaving a gap in
                                        // the feed.
                                        mCoordinatorLayout.setVisibility(View.GONE);
                                        mIvDSPAdvertisementPic.setVisibility(View.GONE);
                                        ViewGroup.LayoutParams layoutParams = mCoordinatorLayout.getLayoutParams();
                                        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) layoutParams;
                                        params.setMargins(0,0,0,0);
                                        mCoordinatorLayout.setLayoutParams(params);
                                    }
                                }
                            }
                            //无广告
                        } else {
                            // Null or empty response: the row collapses to zero size and zero
                            // margins.
                            if (mCoordinatorLayout != null) {
                                mCoordinatorLayout.setVisibility(View.GONE);
                                mIvDSPAdvertisementPic.setVisibility(View.GONE);
                                ViewGroup.LayoutParams layoutParams = mCoordinatorLayout.getLayoutParams();
                                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) layoutParams;
                                params.setMargins(0,0,0,0);
                                mCoordinatorLayout.setLayoutParams(params);
                            }
                        }
                    }

                    @Override
                    public void onFail(String s) {
                        // On failure the views are hidden, but margins set by an earlier
                        // successful load on this row are kept.
                        if (mCoordinatorLayout != null) {
                            mCoordinatorLayout.setVisibility(View.GONE);
                            mIvDSPAdvertisementPic.setVisibility(View.GONE);
                        }
                    }
                };

                // The request is built with the application context and the item's action id, and
                // the listener above handles the result.
                AdNativeInstance instance = new AdNativeInstance(BaseConfig.getContext(), item.getActionId(), mAdNetwork);
                // The instance is stored and the root-view flag cleared before the request runs.
                // The load callback therefore registers this row's view against the new instance
                // exactly once.
                item.setInstance(instance);
                item.setAdRootView(false);
                instance.excuteRequest();
                break;
            }

            //关注为空时显示的stub
            case 32:{
                // These four views are used without null checks, so layout 32 must contain all of
                // them.
                RecyclerView recyclerView = helper.getView(R.id.rv_interested_people);
                LinearLayout llForAnotherBatch = helper.getView(R.id.ll_for_another_batch);
                TextView mTvForAnotherBatch = helper.getView(R.id.tv_for_another_batch);
                ImageView mIvForAnotherBatch = helper.getView(R.id.iv_for_another_batch);

                // The listener is replaced on each bind, so a tap always uses the model currently
                // bound to this row.
                llForAnotherBatch.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {

                        //添加动画效果
                        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mIvForAnotherBatch, "rotation",0f, 360);
                        // One full turn in 500 ms gives visual feedback while the next batch
                        // loads.
                        objectAnimator.setDuration(500);
                        objectAnimator.start();


                        // The page counter is advanced before the request is issued, and the
                        // result goes to the adapter stored on the model.
                        item.setmCurrentInterestedPeoplePage(item.getmCurrentInterestedPeoplePage() + 1);
                        item.getRequestInterestedPeopleDataImpl().requestData(item.getHomePageInterestedPeopleListAdapter());
                    }
                });

                // The inner adapter, layout manager and spacing decoration are created only the
                // first time this view is bound. Adding the decoration again on a later bind would
                // stack the spacing.
                if (recyclerView.getAdapter() == null) {

                    // Initial rows come from the no-argument request on the model's data source.
                    final HomePageInterestedPeopleListAdapter attentionListAdapter = new HomePageInterestedPeopleListAdapter(R.layout.soacial_home_page_recycler_item_interested_people, item.getRequestInterestedPeopleDataImpl().requestData());

                    // Three-column grid with a spacing of 8 between cells.
                    recyclerView.setLayoutManager(new GridLayoutManager(BaseConfig.getContext(), 3));
                    recyclerView.addItemDecoration(new GridSpaceItemDecoration(3, 8, false));
                    recyclerView.setAdapter(attentionListAdapter);

                    // The model keeps a reference to the adapter attached to this view, and a
                    // request into it follows immediately.
                    item.setHomePageInterestedPeopleListAdapter((HomePageInterestedPeopleListAdapter) recyclerView.getAdapter());
                    item.getRequestInterestedPeopleDataImpl().requestData(item.getHomePageInterestedPeopleListAdapter());
                } else {
                    // On a recycled row the already attached adapter is reused and handed to the
                    // current model, then refilled by a new request. Every bind therefore issues a
                    // request.
                    item.setHomePageInterestedPeopleListAdapter((HomePageInterestedPeopleListAdapter) recyclerView.getAdapter());
                    item.getRequestInterestedPeopleDataImpl().requestData(item.getHomePageInterestedPeopleListAdapter());
                }

                break;
            }

        }

    }

    //首页动态和视频类型公有的内容头数据
    private void setDynamicCommonTop(final BaseViewHolder helper, final HomePageItemAtNbRdModel item) {

        // Only types 1 through 10 are handled; for any other type this method does nothing.
        switch (item.getItemType()) {

            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10: {
                ImageView ivCommonAvatar = helper.getView(R.id.iv_common_avatar);
                // The avatar loads only while a context is attached, with a gray oval placeholder.
                if (mContext != null) {
                    ImageLoader.loadImage(ivCommonAvatar, item.getAvatar(), mContext.getResources().getDrawable(R.drawable.bg_shape_oval_d8d8d8_place_holder));
                }

                helper.addOnClickListener(R.id.iv_common_avatar);

                ImageView ivV = helper.getView(R.id.iv_anchor);
                ImageView ivRealName=helper.getView(R.id.iv_realName);
                ImageView ivPrettySign=helper.getView(R.id.iv_prettySign);
                ImageView ivTeacher=helper.getView(R.id.iv_teacher);
                HomePageItemAtNbRdModel.HomePageUserTypeModel userType = item.getUserType();

                // Badges change only when a user-type object is present; otherwise the views keep
                // their visibility from an earlier bind.
                if(userType!=null){
                    if (ivV != null) {
                        // Each badge is visible only when its flag equals 1, and any other value
                        // hides it.
                        ivV.setVisibility(userType.getAnchor() == 1 ? View.VISIBLE : View.GONE);
                    }

                    if (ivRealName != null) {
                        ivRealName.setVisibility(userType.getRealName() == 1 ? View.VISIBLE : View.GONE);
                    }

                    if (ivPrettySign != null) {
                        ivPrettySign.setVisibility(userType.getPrettySign() == 1 ? View.VISIBLE : View.GONE);
                    }

                    if (ivTeacher != null) {
                        ivTeacher.setVisibility(userType.getTeacher() == 1 ? View.VISIBLE : View.GONE);
                    }
                }

                TextView tvCommonNick = helper.getView(R.id.tv_common_nick);
                if (tvCommonNick != null) {
                    // Expression codes in the nickname are converted before the length test, so
                    // the limit counts characters of the converted text.
                    SpannableString spannableString = FaceConversionUtil.getInstace().getExpressionString(BaseConfig.getContext(), item.getNick());

                    // Names longer than 8 characters become the first 8 plus an ellipsis. Because
                    // that form is built by string concatenation it becomes plain text, while
                    // names of 8 or fewer keep their spans.
                    tvCommonNick.setText(spannableString.length() > 8 ? spannableString.subSequence(0, 8) + "..." : spannableString);
                }

                TextView tvCommonTime = helper.getView(R.id.tv_common_time);
                if (tvCommonTime != null) {
                    // Shows the time, a separator dot, the browse count and the suffix on one
                    // line.
                    tvCommonTime.setText(item.getTime() + " · " + item.getBrowseNum() + "浏览");
                }

                TextView tvCommonLocation = helper.getView(R.id.tv_common_location);
                // The text is set only when a distance exists; convert has already decided whether
                // the line is visible.
                if (item.getDistance() != null && tvCommonLocation != null) {
                    tvCommonLocation.setText(item.getDistance());
                }

                TextView tvCommonContent = helper.getView(R.id.tv_common_content);

                // Content text is built by the shared span routine, so tapping it opens the detail
                // screen.
                setHomePagerDynamicSpanContent(item, tvCommonContent);

                helper.addOnClickListener(R.id.iv_more);
                break;
            }

        }
    }

    //首页动态相关的点赞和评论
    private void setDynamicCommonBottom(BaseViewHolder helper, final HomePageItemAtNbRdModel item) {
        // The comment area and the like icon are click targets in every row that uses this footer.
        helper.addOnClickListener(R.id.ll_comment);
        helper.addOnClickListener(R.id.iv_common_support);

        // The like icon and the views fetched further down are used without null checks, so every
        // layout bound here must contain them.
        ImageView ivCommonSupport = helper.getView(R.id.iv_common_support);

        // The selected state marks a liked post, which is when the praise flag equals 1.
        ivCommonSupport.setSelected(item.getIsPraise() == 1 ? true : false);

        //点赞列表
        RecyclerView rvCommonSupport = helper.getView(R.id.rv_common_support_people);

        // The liker list is reshaped by the support adapter using a 36 dp item size and the screen
        // width minus 195 dp.
        List<HomePageItemAtNbRdModel.HomePageBrowseList> browseLists = HomePageSupportListAdapter.changeData(UIUtils.dip2px(36), com.example.social.util.UIUtils.getScreenWidth()-UIUtils.dip2px(195), item.getBrowseList());

        // The third argument is the last index of the reshaped list.
        HomePageSupportListAdapter homePageSupportListAdapter = new HomePageSupportListAdapter(R.layout.social_home_page_support_recycler_item,
                browseLists,
                (browseLists.size() - 1),
                1);
        // Passes on the page source, which must be set on this adapter before binding.
        homePageSupportListAdapter.setSource(source);

        //点赞总数
        homePageSupportListAdapter.setAllSupportSize((int) item.getPraiseNum());

        // A new horizontal layout manager and adapter are attached on each bind, so recycled rows
        // never show another item's likers.
        rvCommonSupport.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rvCommonSupport.setAdapter(homePageSupportListAdapter);

        helper.addOnClickListener(R.id.iv_common_comment);

        TextView tvCommonAllCommentNum = helper.getView(R.id.tv_common_comment_num);

        // The total-comments line is the count placed between two string resources, and it is
        // hidden below when the post has no comments.
        helper.setText(R.id.tv_common_comment_num, BaseConfig.getContext().getResources().getString(R.string.social_home_page_all) + item
                .getCommentNum() + BaseConfig.getContext().getResources().getString(R.string.social_home_page_comment)
        );

        if (tvCommonAllCommentNum != null) tvCommonAllCommentNum.setVisibility(View.VISIBLE);

        //评论显示
        SpannableStringEllipsizeTextView tvCommonCommentFirst = helper.getView(R.id.tv_common_comment_first);
        // Both comment previews are capped at three lines.
        tvCommonCommentFirst.setMaxLine(3);

        LinearLayout mLlFirst=helper.getView(R.id.ll_first);

        SpannableStringEllipsizeTextView tvCommonCommentSecond = helper.getView(R.id.tv_common_comment_second);
        tvCommonCommentSecond.setMaxLine(3);
        LinearLayout mLlSecond=helper.getView(R.id.ll_second);

        //有评论相关的数据
        if (item.getCommentList() != null && item.getCommentList().size() != 0) {
            if(mLlFirst!=null)mLlFirst.setVisibility(View.VISIBLE);
            if(mLlSecond!=null)mLlSecond.setVisibility(View.VISIBLE);

            changeIsReplyComment(item, tvCommonCommentFirst, 0);
            if (item.getCommentList().size() < 2) {
                if(mLlSecond!=null)mLlSecond.setVisibility(View.GONE);
                return;
            }
            if(mLlSecond!=null) mLlSecond.setVisibility(View.VISIBLE);
            changeIsReplyComment(item, tvCommonCommentSecond, 1);

        } else {
            //没有评论数据
            if(mLlFirst!=null)mLlFirst.setVisibility(View.GONE);
            if(mLlSecond!=null)mLlSecond.setVisibility(View.GONE);
            if (tvCommonAllCommentNum != null) tvCommonAllCommentNum.setVisibility(View.GONE);
        }

    }

    private void changeIsReplyComment(HomePageItemAtNbRdModel item, TextView textView, int index) {
        String replyNick = item.getCommentList().get(index).getReplyNick();
        String nick = item.getCommentList().get(index).getNick();

        String nickStr = "";
        if (nick.length() > 8) {
            nickStr = nick.substring(0, 8) + " ... :  ";
        } else {
            nickStr = nick + ":  ";
        }

        StringBuilder stringBuilder = new StringBuilder();

        // nickLength is taken from the prefix before anything is appended, so the styling covers
        // only the name and colon.
        int nickLength = nickStr.length();
        stringBuilder.append(nickStr);

        SpannableString str;

        // A reply has @name inserted before the content. Expression codes are converted before the
        // mention's position is searched for.
        if (!TextUtils.isEmpty(replyNick)) {
            stringBuilder.append("@").append(replyNick).append(" ").append(item.getCommentList().get(index).getContent());

            //需要处理表情相关问题
            str = FaceConversionUtil.getInstace().getExpressionString(BaseConfig.getContext(), stringBuilder.toString());

            String replyNickStr = "@" + replyNick;
            // indexOf finds the first occurrence of @name in the converted text, and the mention
            // is colored and bolded from there.
            int replyNickposition = str.toString().indexOf(replyNickStr);
            str.setSpan(new ForegroundColorSpan(Color.parseColor("#0044B6")), replyNickposition, (replyNickposition + replyNickStr.length()), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            StringUtils.setSpanAbleStringBold(StringUtils.setSpanAbleStringColor(str, 0, nickLength, Color.parseColor("#4a4a4a")), replyNickposition, (replyNickposition + replyNickStr.length()));

        } else {
            // A non-reply comment is just the prefix followed by its content.
            stringBuilder.append(item.getCommentList().get(index).getContent());
            str = FaceConversionUtil.getInstace().getExpressionString(BaseConfig.getContext(), stringBuilder.toString());
        }

        //设置评论人
        StringUtils.setSpanAbleStringBold(StringUtils.setSpanAbleStringColor(str, 0, nickLength, Color.parseColor("#4a4a4a")), 0, nickLength);
        textView.setText(str);
    }

    //首页话题的头部（标题、内容、浏览次数）
    private void setTopicCommonTop(BaseViewHolder helper, final HomePageItemAtNbRdModel item) {
        //更多
        helper.addOnClickListener(R.id.iv_more);

        // The title is capped at two lines, and an empty title is set to an empty string so that
        // recycled text is cleared.
        SpannableStringEllipsizeTextView tvTitle = helper.getView(R.id.tv_title);
        if (tvTitle != null) {
            tvTitle.setMaxLine(2);
            tvTitle.setText(TextUtils.isEmpty(item.getTitle()) ? "" : FaceConversionUtil.getInstace().getExpressionString(BaseConfig.getContext(), item.getTitle()));
        }

        // The topic body uses the same clickable content routine as post rows, via the tv_content
        // view.
        setHomePagerDynamicSpanContent(item, ((TextView) helper.getView(R.id.tv_content)));

        //浏览次数
        TextView tvBrowseNum = helper.getView(R.id.tv_browse_num);
        // Only the digits are colored. For a count of 1200, characters 0 to 4 get the color and
        // the suffix keeps the default.
        if (tvBrowseNum != null && !TextUtils.isEmpty(item.getBrowseNum())) {
            tvBrowseNum.setVisibility(View.VISIBLE);
            String str = item.getBrowseNum() + "次浏览";
            SpannableString spannableString = new SpannableString(str);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#4a4a4a")), 0, item.getBrowseNum().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvBrowseNum.setText(spannableString);
        }
    }

    //结合上述逻辑，内容是可点击状态
    private void setHomePagerDynamicSpanContent(final HomePageItemAtNbRdModel item, TextView tvContent) {

        //内容文字
        ClickableSpan contentSpan = new ClickableSpan() {
            // Guests are stopped before any state changes. Topic types 11 to 13 open route type 24
            // with the action id, and other types open video or post details.
            @Override
            public void onClick(View v) {

                if (GuestJudgeUtils.checkGuest(BaseConfig.getCurrentActivity())) return;

                if (item.getItemType() == 12 || item.getItemType() == 11
                        || item.getItemType() == 13) {
                    // The current index is recorded before navigating so that
                    // homePageDataRefreshImpl holds the tapped model when the detail screen
                    // returns.
                    setCurrentIndex(getPosition(item));
                    IntentRoute.getIntentRoute().withType(24).withExtra(item.getActionId()).navigation();
                } else {
                    setCurrentIndex(getPosition(item));

                    //去短视频详情界面
                    if (item.getItemType() == 9 || item.getItemType() == 10) {

                        if (null == item) return;

                        // The row is converted to a short-video model, whose video id and dynamic
                        // id are passed to the details screen.
                        ShortVideoModel model = ModelChangeUtils.changeToShortVideoModel(item);

                        List<ShortVideoModel> shortVideoModels = new ArrayList<>();
                        shortVideoModels.add(model);

                        Gson gson = new Gson();
                        String res = gson.toJson(shortVideoModels);

                        Navigation.startShortVideoDetails(model.getVideoId(),
                                String.valueOf(model.getDynamicId()),
                                1,
                                0,
                                new Bundle());
                    } else {
                        // Ordinary posts open the detail screen with the action id as the post id
                        // and display type 1.
                        Intent intent = new Intent();
                        //传数据
                        intent.putExtra("dynamic_id", item.getActionId());
                        intent.putExtra("dynamic_details_show_type", 1);
                        Navigation.startHomePageDynamicDetails(intent);
                    }
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {

                // Removing the underline lets the clickable content read as body text rather than
                // as a link.
                super.updateDrawState(ds);
                //文字颜色
                if (item.getItemType() == 12 || item.getItemType() == 11
                        || item.getItemType() == 13) {
                    ds.setColor(Color.parseColor("#333333"));
                } else {
                    //首页标题颜色//动态文字内容颜色
                    ds.setColor(Color.parseColor("#333333"));
                }

                //下划线
                ds.setUnderlineText(false);
            }
        };

        //主题判断
        if (tvContent != null && !TextUtils.isEmpty(item.getTheme())) {

            // A theme is shown before the content. With theme ab and content xyz the text becomes
            // #ab, two spaces, then xyz.
            String content = "#" + item.getTheme() + "  " + item.getContent();
            //表情效果
            SpannableString spannableString = FaceConversionUtil.getInstace().getExpressionString(BaseConfig.getContext(), content);

            // Theme tap: guests are stopped, then the theme id and name are reported and the theme
            // square opens for that id.
            ClickableSpan themeSpan = new ClickableSpan() {
                @Override
                public void onClick(View v) {

                    if (GuestJudgeUtils.checkGuest(BaseConfig.getCurrentActivity())) return;

                    //神策上报
                    SocialSensorsModel sensorsModel = new SocialSensorsModel();
                    sensorsModel.setThemeId(item.getThemeId());
                    sensorsModel.setTheme(item.getTheme());
                    SocialSensorsManager.clickTheme(sensorsModel);

                    Intent intent = new Intent();
                    intent.putExtra("theme_id", item.getThemeId());
                    intent.putExtra("theme_source", "主题#");
                    Navigation.startHomePageThemeSquare(intent);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    //文字颜色
                    ds.setColor(Color.parseColor("#00CFE4"));
                    //下划线
                    ds.setUnderlineText(false);
                }
            };

            // The theme span covers the hash and theme name (0 to 3 for ab), and the content span
            // runs from there to the end, including the two spaces.
            spannableString.setSpan(themeSpan, 0, ("#" + item.getTheme()).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(contentSpan, ("#" + item.getTheme()).length(), spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            // LinkMovementMethod lets the clickable spans receive taps, and the transparent
            // highlight stops a colored flash on press.
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
            tvContent.setHighlightColor(Color.TRANSPARENT);

            //主题加粗
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, ("#" + item.getTheme()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The theme prefix is bolded by the style span added just before this text is set.
            tvContent.setText(spannableString);
            tvContent.setVisibility(View.VISIBLE);
        } else {
            // Without a theme the whole converted content becomes one clickable span. Empty
            // content leaves the text empty and hides the view.
            if (tvContent != null) {
                //内容
                SpannableString spannableString = new SpannableString(TextUtils.isEmpty(item.getContent()) ? "" : FaceConversionUtil.getInstace().getExpressionString(BaseConfig.getContext(), item.getContent()));
                if (spannableString.length() != 0) {
                    spannableString.setSpan(contentSpan, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                tvContent.setText(spannableString);
                tvContent.setVisibility(TextUtils.isEmpty(item.getContent()) ? View.GONE : View.VISIBLE);
            }
        }
    }

    /**
     * Stores the picture index as the view's tag.
     */
    private void setImageViewTag(ImageView imageView, int pos) {
        imageView.setTag(pos);
    }

    //有纯图，图文混排， 三张图， 4张图，5张图等几种样式
    private String changePicUrl(ImageView imageView, int position, HomePageItemAtNbRdModel item, int heightOriginal, int widthOriginal) {
        // The view is tagged with its index, and the picture's real height and width go to
        // ImageUtils with the requested dp box. Every call appends the resulting URL to the
        // thumbnail list, so rebinding a row appends again.
        setImageViewTag(imageView, position);
        HomePageItemAtNbRdModel.HomePageDynamicPicList bean = item.getPicList().get(position);
        String url = ImageUtils.getChangePicUrl(bean.getUrl(), bean.getHeight(), bean.getWidth(), heightOriginal, widthOriginal);
        // Concatenating with an empty string turns a null URL into text before the test. URLs
        // ending in gif load without a placeholder.
        if (("" + bean.getUrl()).endsWith("gif")) {
            ImageLoader.loadImage(imageView, url);
        } else {
            ImageLoader.loadImage(imageView, url, mContext.getResources().getDrawable(R.drawable.bg_shape_d8d8d8_place_holder));
        }

        //用于获取图片缩略图处理
        item.getImagesThumb().add(url);
        return url;
    }

    //列表的填充,对应具体的图片位置
    private void changePicUrl(ImageView imageView,HomePageItemAtNbRdModel.HomePageDynamicPicList bean,HomePageItemAtNbRdModel item,int heightOriginal,int widthOriginal){
        // Same loading and thumbnail append as the indexed overload, but the view is given no tag.
        String url = ImageUtils.getChangePicUrl(bean.getUrl(), bean.getHeight(), bean.getWidth(), heightOriginal, widthOriginal);
        if (("" + bean.getUrl()).endsWith("gif")) {
            ImageLoader.loadImage(imageView, url);
        } else {
            ImageLoader.loadImage(imageView, url, mContext.getResources().getDrawable(R.drawable.bg_shape_d8d8d8_place_holder));
        }

        //用于获取图片缩略图处理
        item.getImagesThumb().add(url);
        return;
    }

    //视频
    private String changeVideoUrl(ImageView imageView, int position, ArrayList<HomePageItemAtNbRdModel.HomePageDynamicVideoList> videoList, int heightOriginal, int widthOriginal) {
        // Loads the video cover resized to the requested dp box, always with a placeholder. It
        // does not touch the thumbnail list; only the type 10 path adds the cover URL.
        setImageViewTag(imageView, position);
        HomePageItemAtNbRdModel.HomePageDynamicVideoList bean = videoList.get(position);
        String url = ImageUtils.getChangePicUrl(bean.getCoverUrl(), bean.getHeight(), bean.getWidth(), heightOriginal, widthOriginal);
        //固定封面
        ImageLoader.loadImage(imageView, url, mContext.getResources().getDrawable(R.drawable.bg_shape_d8d8d8_place_holder));
        return url;
    }

    //图片资源为单纯的横版
    //传入的是px值，布局宽高用px计算，加载图片时再转成dp
    private void setOnlyPicAndVideoImageViewParamsH(ImageView imageView, int imageWidth, int imageHeight ,HomePageItemAtNbRdModel item ) {
        // The cast requires the image's parent to be a LinearLayout.
        LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) imageView.getLayoutParams();

        // heightOriginal holds 220 dp in px and is used as the box width. widthOriginal holds 165
        // dp and serves as the default box height.
        int heightOriginal = UIUtils.dip2px(220);
        //初始值
        int widthOriginal = UIUtils.dip2px(165);
        // Only images wider than 220 dp in px resize the box; narrower ones keep their current
        // layout size and request a height of 165.
        if(imageWidth > heightOriginal){

            // Integer division. At density 1, a 1000 by 600 image gives 1000/220 = 4, then 600/4 =
            // 150, which is clamped up to 165. A 500 by 400 image gives 2, then 200, which stays.
            int widthTemp = imageHeight/(imageWidth/heightOriginal);
            if(widthTemp>UIUtils.dip2px(220)) {
                widthTemp=UIUtils.dip2px(220);
            }

            if (widthTemp <UIUtils.dip2px(165)){
                widthTemp=UIUtils.dip2px(165);
            }

            // The box becomes 220 dp wide, with the height clamped to between 165 and 220 dp.
            ll.height = widthTemp;
            ll.width = heightOriginal;
            imageView.setLayoutParams(ll);

            widthOriginal = widthTemp;
        }

        // The resize request uses the final box height converted back to dp and the fixed 220dp
        // width. The callee appends the URL to the thumbnail list.
        String url = changePicUrl(imageView, 0, item, UIUtils.px2dip(widthOriginal), 220);

        // The resized URL is not returned to callers.
        return;
    }

    //图片资源为单纯的竖板
    private String setOnlyPicAndVideoImageViewParamsV(ImageView imageView, int imageWidth, int imageHeight ,HomePageItemAtNbRdModel item ) {
        // The cast requires the image's parent to be a FrameLayout.
        FrameLayout.LayoutParams fl = (FrameLayout.LayoutParams) imageView.getLayoutParams();
        //初始值
        int  widthOriginal =UIUtils.dip2px(110);
        int  heightOrigial =UIUtils.dip2px(194);

        //输入像素计算 最终结果还是像素值
        if(imageHeight > heightOrigial){

            // Integer division. At density 1, a 600 by 800 image gives 800/194 = 4, then 600/4 =
            // 150, which is clamped to 147. A 200 by 400 image gives 2, then 100, which is raised
            // to 110.
            int querenzhi = imageWidth / (imageHeight / heightOrigial);
            if (querenzhi > UIUtils.dip2px(147)){
                querenzhi = UIUtils.dip2px(147);
            }

            if (querenzhi < UIUtils.dip2px(110)){
                querenzhi = UIUtils.dip2px(110);
            }

            widthOriginal = querenzhi;
            //设置指定的宽高，最终计算出宽的尺寸
            fl.height = heightOrigial;
            fl.width = widthOriginal;
            imageView.setLayoutParams(fl);
        }


        String url;
        // Type 10 loads the video cover and appends it to the thumbnail list here, since
        // changeVideoUrl does not. Other types go through changePicUrl, which appends the URL
        // itself.
        if(item.getItemType() == 10){
            url = changeVideoUrl(imageView,0,item.getVideoList(),194,UIUtils.px2dip(widthOriginal));
            //用于获取图片缩略图处理
            item.getImagesThumb().add(url);
        }else{
            url = changePicUrl(imageView, 0, item,194, UIUtils.px2dip(widthOriginal));
        }

        // Callers in this adapter ignore the returned URL.
        return url;
    }
}
