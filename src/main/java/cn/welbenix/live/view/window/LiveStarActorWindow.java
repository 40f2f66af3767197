/*
 * Loads the star crown list when the popup initialises and shows it. Tapping an entry switches the
 * live room scene to that entry's room and closes the popup. The adapter and both click handlers
 * are attached only inside the success callback, so until the response arrives the list is empty
 * and the rule icon does nothing. The room id given to the constructor is compared with the user
 * id and with each entry's room id to decide which taps act.
 */
package cn.welbenix.live.view.window;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.welbenix.base.adapter.OnItemClickListener;
import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.view.base.BasePopupWindow;
import cn.welbenix.live.NavigationUtils;
import cn.welbenix.live.R;
import cn.welbenix.live.UserOperationManager;
import cn.welbenix.live.adapter.LiveStarCrownAdapter;
import cn.welbenix.live.dao.LiveCMD;
import cn.welbenix.live.model.LiveCommentModel;
import cn.welbenix.live.model.LiveMessageModel;
import cn.welbenix.live.model.StarCrownActorListModel;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * desc : 明星冠名
 */

public class LiveStarActorWindow extends BasePopupWindow {

    private RecyclerView rv_anchor_list;

    private LiveStarCrownAdapter liveStarCrownAdapter;
    /**
     * The room this popup was opened from.
     */
    private long roomId;

    private ImageView iv_activity_rule;


    public LiveStarActorWindow(Context context, long roomId) {
        super(context);
        this.roomId = roomId;
    }

    @Override
    public int thisLayout() {
        return R.layout.pop_live_star_actor;
    }

    @Override
    public void doInitView() {
        rv_anchor_list = (RecyclerView) fv(R.id.rv_anchor_list);
        iv_activity_rule = (ImageView) fv(R.id.iv_activity_rule);
        rv_anchor_list.setLayoutManager(new LinearLayoutManager(rv_anchor_list.getContext()));
    }

    @Override
    public void doInitData() {
        // Both sizes follow the content, so the popup grows with the returned list.
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        LiveCMD.getStarCrownList(new BaseObserver<StarCrownActorListModel>() {
            @Override
            public void onNext2(final StarCrownActorListModel starCrownActorListModel) {
                rv_anchor_list.setAdapter(liveStarCrownAdapter = new LiveStarCrownAdapter(starCrownActorListModel.list));
                iv_activity_rule.setOnClickListener(new View.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(View v) {
                        // The rule page opens only when the current user id differs from this room
                        // id; otherwise the tap is only tracked and the popup stays open.
                        if (BaseConfig.getUserId() != roomId) {
                            NavigationUtils.startWeb(starCrownActorListModel.webUrl, "");
                            dismiss();
                        }

                        SensorsDataAutoTrackHelper.trackViewOnClick(v);

                    }
                });

                liveStarCrownAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(View v, int position) {
                        // Tapping the entry for the room already open does nothing. Any other
                        // entry builds a message that carries only that room id and hands it to
                        // the scene's switchRoom.
                        if(roomId!=starCrownActorListModel.list.get(position).roomId) {
                            LiveMessageModel liveMessageModel = new LiveMessageModel();
                            liveMessageModel.data = new LiveCommentModel();
                            liveMessageModel.data.roomId = starCrownActorListModel.list.get(position).roomId;
                            UserOperationManager.get().getLiveRoomScene().switchRoom(liveMessageModel);
                            dismiss();
                        }

                    }
                });


            }
            @Override
            public void onError2(Throwable e){
                UIUtils.toastMessage(e.getMessage());
            }
        });
    }
}
