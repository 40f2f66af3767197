/*
 * Shows navigation banners in a RecyclerView, each loaded as a rounded image with a click handler
 * that routes by the banner's type. Guests are stopped first. Only when liveType is nonzero does a
 * click with a nonempty hyperlink navigate: type 0 opens a web page, type 3 a home page, and type
 * 4 treats the hyperlink as a room id and asks whether that room is online. For type 4, a started
 * room goes to the LiveRoomPagerScene given at construction, and any other room opens the finish
 * activity.
 */
package cn.welbenix.live.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.utils.GuestJudgeUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.live.NavigationUtils;
import cn.welbenix.live.R;
import cn.welbenix.live.dao.LiveCMD;
import cn.welbenix.live.model.LiveExitReturnModel;
import cn.welbenix.live.model.LiveHouseModel;
import cn.welbenix.live.model.LiveRoomModel;
import cn.welbenix.live.view.activity.scene.LiveRoomPagerScene;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class LiveNaviBannerAdapter extends RecyclerView.Adapter<LiveNaviBannerAdapter.BannerHolder> {

    private List<LiveHouseModel.BannerListBean> bannerList;
    private int liveType;
    private LiveRoomPagerScene liveRoomPagerScene;

    public LiveNaviBannerAdapter(List<LiveHouseModel.BannerListBean> banners, int liveType, LiveRoomPagerScene liveRoomPagerScene) {
        this.bannerList = banners;
        this.liveType = liveType;
        this.liveRoomPagerScene = liveRoomPagerScene;
    }

    @NonNull
    @Override
    public BannerHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new BannerHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_live_nv_banner, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BannerHolder bannerHolder, int i) {
        bannerHolder.bind(i);
    }

    @Override
    public int getItemCount() {
        // A null banner list counts as empty.
        return bannerList == null ? 0 : bannerList.size();
    }

    class BannerHolder extends RecyclerView.ViewHolder {
        ImageView iv_banner;
        BannerHolder(@NonNull View itemView) {
            super(itemView);

            iv_banner = itemView.findViewById(R.id.iv_banner);

        }

        public void bind(int position) {
            final LiveHouseModel.BannerListBean bean = bannerList.get(position);
            ImageLoader.loadRoundImage(iv_banner, bean.getPictureUrl(), 4);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {

                    // The guest check comes first, and each early return still records the click
                    // with the tracking helper, so every click is tracked.
                    if (GuestJudgeUtils.checkGuest(ActivityUtils.peek())) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }

                    // With liveType 0, banners are shown but a click does nothing beyond tracking.
                    if (liveType != 0) {
                        int type = bean.getType();
                        String hyperlink = bean.getHyperlink();
                        if (TextUtils.isEmpty(hyperlink)) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            return;
                        }
                        // Types other than 0, 3 and 4 fall through and only the click is tracked.
                        switch (type) {
                            case 0:
                                NavigationUtils.startWeb(hyperlink, "");
                                break;

                            case 3:
                                NavigationUtils.startMineHome(hyperlink);
                                break;

                            case 4:
                                // A type 4 hyperlink must parse as a long room id.
                                checkLiveStatus(Long.valueOf(hyperlink));
                                break;
                            default:
                                break;

                        }
                    }

                    SensorsDataAutoTrackHelper.trackViewOnClick(view);

                }
            });
        }

        private void checkLiveStatus(final long roomId) {
            // The result arrives later through the observer's onNext2 or onError2.
            LiveCMD.checkRoomOnline(roomId, new BaseObserver<LiveRoomModel>() {
                @Override
                public void onNext2(LiveRoomModel liveRoomModel) {
                    // isStart 1 hands the room id to the scene's exitLive; any other value opens
                    // the finish activity with the returned room model.
                    if (liveRoomModel.isStart == 1) {
                        liveRoomPagerScene.exitLive(true, false, roomId);
                    } else {
                        NavigationUtils.startLiveFinishActivity(new LiveExitReturnModel(false, roomId, liveRoomModel), true);
                    }
                }

                @Override
                public void onError2(Throwable e) {
                    // Errors only show their message as a toast.
                    UIUtils.toastMessage(e.getMessage());
                }
            });
        }
    }
}
