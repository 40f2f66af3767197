/*
 * Asks the server whether a live room is online and opens a screen based on the answer: the live
 * player when the room has started, otherwise the live-finished screen. Errors are shown as a
 * toast of the exception message.
 */
package cn.welbenix.mapgo.helper.social;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.live.NavigationUtils;
import cn.welbenix.live.dao.LiveCMD;
import cn.welbenix.live.model.LiveExitReturnModel;
import cn.welbenix.live.model.LiveRoomModel;

public class SocialHelper {

    public static void checkLiveStatus(final long roomId){
        LiveCMD.checkRoomOnline(roomId, new BaseObserver<LiveRoomModel>() {
            @Override
            public void onNext2(LiveRoomModel model) {
                // Only isStart == 1 counts as live; 0 or any other value goes to the finish
                // screen.
                if(model.isStart == 1){
                    NavigationUtils.showLivePlayer(roomId,model.oldChatGroupId,"","首页",model.actorPicture);
                }else{
                    LiveExitReturnModel index = new LiveExitReturnModel(false,roomId,model);
                    NavigationUtils.startLiveFinishActivity(index,true);
                }
            }

            @Override
            public void onError2(Throwable e) {
                UIUtils.toastMessage(e.getMessage());
            }
        });
    }
}
