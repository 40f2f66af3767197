/*
 * Shows recommended live rooms as round images. When isCanUnlimitedCarousel is set, getItemCount
 * reports Integer.MAX_VALUE and each position maps back into mData through position % mDataSize,
 * so the row seems to loop. A tap posts MainHomeTabClickEvent, records a Sensors event for the
 * room and opens the room by its id. mData is the caller's list reference, not a copy.
 */
package com.example.social.controller.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.welbenix.base.helpers.aroute.IntentRoute;
import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.base.utils.ImageUtil;

import com.example.social.R;
import com.example.social.event.MainHomeTabClickEvent;
import com.example.social.model.HomePageTopRecommendModel;
import com.example.social.sensors.SocialSensorsManager;
import com.example.social.sensors.SocialSensorsModel;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class HomePageTopRecommendAdapter extends RecyclerView.Adapter<HomePageTopRecommendAdapter.HomePageRecommendViewHolder> {

    private Context mContext;
    private ArrayList<HomePageTopRecommendModel> mData;
    /** 是否可以无限轮播 **/
    private boolean isCanUnlimitedCarousel;
    /**
     * The size is cached in the constructor and refreshed on each bind, so the modulo uses the
     * current size of mData.
     */
    private int mDataSize;

    public boolean isCanUnlimitedCarousel() {
        return isCanUnlimitedCarousel;
    }

    public void setCanUnlimitedCarousel(boolean canUnlimitedCarousel) {
        isCanUnlimitedCarousel = canUnlimitedCarousel;
    }

    public HomePageTopRecommendAdapter(Context context,ArrayList<HomePageTopRecommendModel> data){
        mContext = context;
        mData = data;
        // Caches the size at once; a null list leaves mDataSize at 0.
        getDataSize();
    }

    private void getDataSize() {
        if(mData == null){
            return;
        }
        mDataSize = mData.size();
    }

    @NonNull
    @Override
    public HomePageRecommendViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.social_recycle_item_home_page_top_recommend,viewGroup,false);
        return new HomePageRecommendViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HomePageRecommendViewHolder homePageRecommendViewHolder, final int position) {
        // Empty data binds nothing, which also keeps the modulo below from dividing by zero.
        if(mData.size() == 0){
            return;
        }
        getDataSize();

        if(homePageRecommendViewHolder.mImageViewPic.getContext() != null){
            // With 5 items, position 7 shows item 7 % 5 = 2. The URL asks for a 64 by 64 image,
            // drawn with a corner radius of 8.
            ImageLoader.loadRoundImage(homePageRecommendViewHolder.mImageViewPic, ImageUtil.getSpecificUrl(mData.get(position%mDataSize).getPictureUrl(), 64, 64), 8);
        }

        homePageRecommendViewHolder.mImageViewPic.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // The index is worked out again at click time, from the position captured at bind
                // time and the mDataSize cached at that moment.
                HomePageTopRecommendModel model = mData.get(position % mDataSize);
                if (model == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                // The analytics label uses the model's own index, not the adapter position.
                sensors(model.getIndex(),model);

                //直播间详情
                IntentRoute.getIntentRoute().withType(25).withExtra(model.getId()).navigation();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public int getItemCount() {

        if(isCanUnlimitedCarousel){
            return Integer.MAX_VALUE;
        }else{
           // Without the carousel the count is the real size, so position % mDataSize equals
           // position.
           return mData.size();
        }
    }

    private void sensors(int index,HomePageTopRecommendModel model){
        if(model == null){
            return;
        }
        // The tab click event is posted before the analytics record on every tap that reaches this
        // point.
        EventBus.getDefault().post(new MainHomeTabClickEvent());
        SocialSensorsModel socialSensorsModel = new SocialSensorsModel();
        socialSensorsModel.setJumpType("直播间");
        // The element name is "直播00" followed by index + 1: index 0 gives 直播001 and index 11 gives
        // 直播0012.
        socialSensorsModel.setElement_name("直播00"+(index+1));
        socialSensorsModel.setAnchorID(model.getUserId());
        socialSensorsModel.setAnchorNickname(model.getNick());
        SocialSensorsManager.mHomePageTopRecommendIndexClick(socialSensorsModel);
    }


    public class HomePageRecommendViewHolder extends RecyclerView.ViewHolder{

        ImageView mImageViewPic;

        public HomePageRecommendViewHolder(@NonNull View itemView) {
            super(itemView);
            // The image view is looked up once per holder and reused on every bind.
            mImageViewPic = itemView.findViewById(R.id.iv_pic);
        }
    }


}
