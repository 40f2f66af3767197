/*
 * Shows a bottom popup with the profile card of one chat-room user and the actions the current
 * viewer may take on them. The constructor records the target user and the current room, starts an
 * async details request and sets which action groups are visible by comparing the viewer id, the
 * target id and the room's anchor id. The details response fills the views through refreshView and
 * caches the model that the mute, kick, mic and host actions later read. onClick sends each tap to
 * a network call, a navigation or the gift window, and most branches dismiss the popup right away.
 */
package cn.welbenix.mapgo.widgets.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.base.live.LiveManager;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.utils.GuestJudgeUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.view.base.BasePopupWindow;
import cn.welbenix.live.LivePlayerManager;
import cn.welbenix.live.NavigationUtils;
import cn.welbenix.live.UserOperationManager;
import cn.welbenix.live.api.OnRequestListener;
import cn.welbenix.live.dao.TopSnakeBarUtils;
import cn.welbenix.live.dao.UserCMD;
import cn.welbenix.live.view.widgets.BottomUserOperationDialog;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.ChatApi;
import cn.welbenix.mapgo.api.RadioApi;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.model.mine.MineDataModel;
import cn.welbenix.mapgo.model.radio.MikeModel;
import cn.welbenix.mapgo.model.radio.RadioUserInfoModel;
import cn.welbenix.mapgo.model.radio.RegalOrderModel;

import com.alibaba.fastjson.JSONObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

public class ChatInfoPopupWindow extends BasePopupWindow implements View.OnClickListener {
    /**
     * Id of the user whose card is shown, compared against BaseConfig.getUserId() (the viewer) and
     * the room's anchor id.
     */
    private long userId;
    private TextView tv_nick_name, tv_detail, tv_fans, tv_focus_center, tv_fans_number, tv_set_host;
    private ImageView iv_avatar, iv_setting, card_icon_out, card_icon_stop, card_icon_follew, iv_flag;
    private ConstraintLayout csl_talent, cl_anchor_to_other;
    private RadioUserInfoModel liveUserModel;
    /**
     * Read and written only through getIsShutUp/setIsShutUp; the mute toggle reads the cached
     * model's isShutUp instead.
     */
    private int isShutUp = 0;
    /**
     * Set in refreshView: selfAnchor and isAdmin both become true exactly when the viewer is the
     * anchor, selfAdmin when the shown user is the anchor.
     */
    private boolean selfAnchor;
    private boolean isAdmin;
    private boolean selfAdmin;
    private boolean isAnchor;
    private int userType;
    private View tv_line;
    private long roomId;
    /**
     * 1 means the viewer already follows the target; it gates the follow action so a followed user
     * is not followed again.
     */
    private int isFocus;
    private int position;


    /**
     * refreshBottomVisible touches view fields, so it relies on those views being bound by
     * doInitView before this point.
     */
    public ChatInfoPopupWindow(Context context, long userId) {
        super(context);
        this.userId = userId;
        // The room id is read once here, so every request from this popup targets the room that
        // was current when it opened.
        roomId = LivePlayerManager.get().getRoomId();
        // The details arrive later on the main thread, so the card first appears with layout
        // defaults and is filled in afterwards.
        getUserDetailData();
        // Visibility depends only on ids, so it is applied at once without waiting for the details
        // response.
        refreshBottomVisible();
    }

    @Override
    public void doInitView() {
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.PopupWindowBottomAnimation);
        tv_nick_name = (TextView) fv(R.id.tv_nick_name);
        tv_detail = (TextView) fv(R.id.tv_detail);
        tv_fans = (TextView) fv(R.id.tv_fans);
        tv_focus_center = (TextView) fv(R.id.tv_focus_center);
        tv_line = (View) fv(R.id.tv_line);
        tv_fans_number = (TextView) fv(R.id.tv_fans_number);
        iv_avatar = (ImageView) fv(R.id.iv_avatar);
        iv_setting = (ImageView) fv(R.id.iv_setting);
        csl_talent = (ConstraintLayout) fv(R.id.csl_talent);
        cl_anchor_to_other = (ConstraintLayout) fv(R.id.cl_anchor_to_other);
        card_icon_out = (ImageView) fv(R.id.card_icon_out);
        card_icon_stop = (ImageView) fv(R.id.card_icon_stop);
        // This view is bound to the card_icon_focus id, so its clicks reach onClick under that id.
        card_icon_follew = (ImageView) fv(R.id.card_icon_focus);
        tv_card_focus = (TextView) fv(R.id.tv_card_focus);
        tv_card_stop = (TextView) fv(R.id.tv_card_stop);
        iv_flag = (ImageView) fv(R.id.iv_flag);
        tv_set_host = (TextView) fv(R.id.tv_set_host);
        initOnClick();
    }

    private void initOnClick() {

        iv_setting.setOnClickListener(this);
        card_icon_out.setOnClickListener(this);
        card_icon_stop.setOnClickListener(this);
        card_icon_follew.setOnClickListener(this);
        tv_focus_center.setOnClickListener(this);
        tv_set_host.setOnClickListener(this);
        // These three views are not kept in fields; they are only wired for clicks.
        fv(R.id.tv_chat).setOnClickListener(this);
        fv(R.id.tv_homepage).setOnClickListener(this);
        fv(R.id.tv_present).setOnClickListener(this);

    }

    /**
     * Picks the action groups from three viewer roles: anchor, host, or ordinary listener.
     * Example: an ordinary listener opening the anchor's card sees csl_talent with the divider and
     * fan count; the same listener opening their own card sees neither group.
     */
    private void refreshBottomVisible() {

        // The settings icon, which leads to reporting, is shown only on other users' cards; it is
        // never hidden here, so on one's own card it keeps its layout visibility.
        if (BaseConfig.getUserId() != userId) {
            iv_setting.setVisibility(View.VISIBLE);
        }

        if (LiveManager.get().getAnchorId() == BaseConfig.getUserId()) {
            if (userId == BaseConfig.getUserId()) {
                csl_talent.setVisibility(View.GONE);
                cl_anchor_to_other.setVisibility(View.GONE);
                tv_set_host.setVisibility(View.GONE);
            } else {
                csl_talent.setVisibility(View.GONE);
                cl_anchor_to_other.setVisibility(View.VISIBLE);
            }
        } else if (LiveManager.get().isHost()) {

            if (userId == BaseConfig.getUserId()) {
                csl_talent.setVisibility(View.GONE);
                cl_anchor_to_other.setVisibility(View.GONE);
                tv_set_host.setVisibility(View.GONE);
            } else if (userId == LiveManager.get().getAnchorId()) {
                csl_talent.setVisibility(View.VISIBLE);
                cl_anchor_to_other.setVisibility(View.GONE);
            } else {
                csl_talent.setVisibility(View.GONE);
                cl_anchor_to_other.setVisibility(View.VISIBLE);
            }
            // A host never sees the set-host button, whoever the target is.
            tv_set_host.setVisibility(View.GONE);
        } else {
            if (userId == LiveManager.get().getAnchorId()) {
                csl_talent.setVisibility(View.VISIBLE);
                cl_anchor_to_other.setVisibility(View.GONE);
                tv_line.setVisibility(View.VISIBLE);
                tv_fans_number.setVisibility(View.VISIBLE);
            } else {
                csl_talent.setVisibility(View.VISIBLE);
                cl_anchor_to_other.setVisibility(View.GONE);
                tv_line.setVisibility(View.GONE);
                tv_fans_number.setVisibility(View.GONE);
            }
            // Overrides the branch above: an ordinary viewer opening their own card sees neither
            // action group.
            if (BaseConfig.getUserId() == userId) {
                csl_talent.setVisibility(View.GONE);
                cl_anchor_to_other.setVisibility(View.GONE);
            }
            tv_set_host.setVisibility(View.GONE);
        }
    }

    @Override
    public void doInitData() {
        // Its onRefresh re-requests the user details, which redraws the card from the server.
        onOperationListener = new BottomUserOperationDialog.OnOperationListener() {
            @Override
            public void onRefresh() {
                getUserDetailData();
            }
        };
    }

    /**
     * Sends beUserId and roomId; failures are ignored, so the card simply keeps its current
     * contents.
     */
    private void getUserDetailData() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("beUserId", userId);
        jsonObject.put("roomId", roomId);
        HttpClient.getApi(RadioApi.class)
                .getUserInfo(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RadioUserInfoModel>() {
                    @Override
                    public void onNext2(RadioUserInfoModel radioUserModelData) {
                        refreshView(radioUserModelData);

                    }

                    @Override
                    public void onError2(Throwable e) {

                    }
                });
    }

    /**
     * 刷新操作底部Dialog
     */
    private void refreshView(RadioUserInfoModel liveUserModel) {

        // A null response leaves both the cached model and the views as they were.
        if (liveUserModel == null) return;

        this.liveUserModel = liveUserModel;

        isFocus = liveUserModel.isFocus;
        // The followed styling is applied only when isFocus is 1; any other value leaves the
        // follow views untouched.
        if (isFocus == 1) {
            tv_focus_center.setText("已关注");
            tv_focus_center.setTextColor(Color.WHITE);
            tv_focus_center.setBackgroundColor(Color.parseColor("#BBBBBB"));
            tv_card_focus.setText("已关注");
            card_icon_follew.setImageResource(R.drawable.btn_radio_follow_pre);
        }
        if (liveUserModel.isTeacher == 0) {
            iv_flag.setVisibility(View.GONE);
        } else {
            iv_flag.setVisibility(View.VISIBLE);
        }
        // isCompere 0 means the user is not a host, so the button offers granting the role; any
        // other value offers revoking it.
        if (liveUserModel.isCompere == 0) {
            tv_set_host.setText("设为主持人");
            tv_set_host.setBackgroundResource(R.drawable.shape_set_host);
        } else {
            tv_set_host.setText("取消主持权限");
            tv_set_host.setBackgroundResource(R.drawable.shape_cancel_host);
        }
        String tag;
        // sex 0 maps to the male label and any other value to the female one.
        if (liveUserModel.sex == 0) {
            tag = "男";
        } else {
            tag = "女";
        }
        tv_nick_name.setText(liveUserModel.nick);
        tv_fans_number.setText("粉丝" + liveUserModel.fans);
        // For example tagLabel "A" with sex 0 shows "A 男".
        tv_detail.setText(liveUserModel.tagLabel + " " + tag);
        ImageLoader.loadCircleImage(BaseConfig.getContext(), iv_avatar, liveUserModel.avatarPath);
        if (liveUserModel.userId == LiveManager.get().getAnchorId()) {
            selfAdmin = true;
        } else {
            selfAdmin = false;
        }
        if (BaseConfig.getUserId() == LiveManager.get().getAnchorId()) {
            isAdmin = true;
        } else {
            isAdmin = false;
        }
        if (LiveManager.get().getAnchorId() == BaseConfig.getUserId()) {
            selfAnchor = true;
        } else {
            selfAnchor = false;
        }
        // The toggle shows the opposite of the current state: isShutUp 1 offers unmuting, anything
        // else offers muting.
        if (this.liveUserModel.isShutUp == 1) {
            card_icon_stop.setImageResource(R.drawable.btn_radio_chat_pre);
            tv_card_stop.setText("解禁");
        } else {
            card_icon_stop.setImageResource(R.drawable.btn_radio_chat);
            tv_card_stop.setText("禁言");
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Every path reaches the tracking call exactly once: early returns call it themselves
        // because they skip the final line.
        int i = v.getId();
        if (i == R.id.tv_focus_center || i == R.id.card_icon_focus) {
            // The popup is dismissed right after the request is sent, so the success callback
            // updates views of an already dismissed popup.
            if (isFocus != 1) {
                UserCMD.focusForRadio(false, userId, new OnRequestListener() {
                    @Override
                    public void onSuccess() {
                        isFocus = 1;

                        tv_focus_center.setText("已关注");
                        tv_focus_center.setTextColor(Color.WHITE);
                        tv_focus_center.setBackgroundColor(Color.parseColor("#BBBBBB"));

                        tv_card_focus.setText("已关注");
                        card_icon_follew.setImageResource(R.drawable.btn_radio_follow_pre);

                        // The shared focus listener is told only when the newly followed user is
                        // the room's anchor.
                        if (UserOperationManager.get().getOnFocusChangedListener() != null && LiveManager.get().getAnchorId() == userId) {
                            UserOperationManager.get().getOnFocusChangedListener().onFocusChanged(true);
                        }
                        // The message is shown on the decor view of the topmost activity, not on
                        // this popup.
                        TopSnakeBarUtils.showMessage(ActivityUtils.peek().getWindow().getDecorView(), R.string.focus_success);
                    }

                    @Override
                    public void onError(Throwable e) {
                        UIUtils.toastMessage(e.getMessage());
                    }
                });
            }
            dismiss();

        } else if (i == R.id.tv_chat) {
            // Opening a chat needs the target's nick and phone, so they are fetched first and the
            // popup closes at once.
            getUserInfo();
            dismiss();

        } else if (i == R.id.tv_homepage) {
            Navigation.startOthersInfo(userId, "", 0, "派单厅");
            dismiss();

        } else if (i == R.id.tv_present) {
            // showGiftWindow dismisses on its own; if details have not loaded yet it does nothing
            // and the popup stays open.
            showGiftWindow();

        } else if (i == R.id.iv_setting) {
            openSetting();
            dismiss();

        } else if (i == R.id.card_icon_stop) {
            // isShutUp 1 sends type 2 (unmute), anything else type 1 (mute); without loaded
            // details it only dismisses.
            if (liveUserModel != null) {
                if (liveUserModel.isShutUp == 1) {
                    getBanUser(2);
                } else {
                    getBanUser(1);
                }
            }
            dismiss();

        } else if (i == R.id.card_icon_out) {
            if (liveUserModel == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            getBanUser(0);
            dismiss();

        } else if (i == R.id.card_icon_focus) {
            if (liveUserModel == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            getLeaveMike();
            dismiss();

        } else if (i == R.id.tv_set_host) {
            if (liveUserModel == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            setHost();
            dismiss();
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * 设置主持人
     */

    private void setHost() {
        // Grants the host role (type 1) when isCompere is 0 and revokes it (type 0) otherwise;
        // roomType is always sent as 1.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("beUserId", liveUserModel.userId);
        jsonObject.put("roomType", 1);
        if (liveUserModel.isCompere == 0) {
            jsonObject.put("type", 1);
        } else {
            jsonObject.put("type", 0);
        }
        HttpClient.getApi(ChatApi.class)
                .compereManager(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onNext2(Object longHttpResponse) {
                        // The cached model is not refreshed after the call, so the same isCompere
                        // that chose the request type also chooses the toast.
                        if (liveUserModel.isCompere == 0) {
                            UIUtils.toastMessage("设置成功");
                        } else {
                            UIUtils.toastMessage("取消成功");

                        }
                        dismiss();
                    }

                    @Override
                    public void onError2(Throwable e) {
                        UIUtils.toastMessage(e.getMessage());
                    }
                });
    }


    /**
     * Unlike the other requests, beUserId is sent as a string here, and the app-level BaseObserver
     * handles the response.
     */
    private void getUserInfo() {

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("beUserId", String.valueOf(userId));

        HttpClient.getApi(RadioApi.class)
                .queryOtherPersonData(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new cn.welbenix.mapgo.app.observer.BaseObserver<MineDataModel>() {
                    @Override
                    public void onNext2(@NonNull MineDataModel data) {
                        if (data == null) return;
                        // A null body is dropped before this line, so navigation happens only with
                        // loaded data.
                        Navigation.startJChat(data.getNick(), data.getPhone());

                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                        UIUtils.toastMessage(e.getMessage());
                    }
                });
    }


    private BottomUserOperationDialog.OnOperationListener onOperationListener;

    public interface UserOperationListener {

        void onGift();

        void onFocus(long userId);
    }

    /**
     * Requires liveUserModel to be loaded, since it reads its userId; the response body is ignored
     * apart from the success toast.
     */
    public void getLeaveMike() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("chatRoomId", roomId);
        jsonObject.put("mikeUserId", liveUserModel.userId);
        HttpClient.getApi(RadioApi.class)
                .getLeaveMiker(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RegalOrderModel>() {
                    @Override
                    public void onNext2(RegalOrderModel musicPlayList) {
                        UIUtils.toastMessage("下麦成功");
                    }

                    @Override
                    public void onError2(Throwable e) {
                        UIUtils.toastMessage(e.getMessage());
                    }
                });
    }

    /**
     * @param type 类型(0=踢人，1=禁言，2=解禁)
     */
    public void getBanUser(int type) {
        // Callers check that liveUserModel is loaded before calling, because its userId is read
        // here.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("roomId", roomId);
        jsonObject.put("beUserId", liveUserModel.userId);
        if (type == 0) {
            // Only a kick (type 0) carries banTime, set to the current epoch milliseconds.
            jsonObject.put("banTime", System.currentTimeMillis());
        }
        jsonObject.put("type", type);

        HttpClient.getApi(RadioApi.class)
                .getBanUser(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MikeModel>() {
                    // Success has no visible effect; only failures produce a toast.
                    @Override
                    public void onNext2(MikeModel mikeModel) {

                    }

                    @Override
                    public void onError2(Throwable e) {
                        UIUtils.toastMessage(e.getMessage());
                    }
                });
    }

    /**
     * Sends a report on the cached user with an empty reason and closes the popup only on success.
     */
    public void getUserInformationAnchor() {

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("beUserId", liveUserModel.userId);
        jsonObject.put("reason", "");

        HttpClient.getApi(RadioApi.class)
                .userInformationAnchor(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onNext2(Object o) {
                        UIUtils.toastMessage("举报成功");
                        dismiss();
                    }

                    @Override
                    public void onError2(Throwable e) {
                        UIUtils.toastMessage(e.getMessage());
                    }
                });
    }


    /**
     * Writes into the gift list model held by UserOperationManager, so the target user becomes the
     * gift recipient for any other code reading that model.
     */
    private void showGiftWindow() {
        if (liveUserModel == null) return;
        Activity activity = ActivityUtils.peek();
        UserOperationManager.get().getLiveGiftListModel().roomId = roomId;
        UserOperationManager.get().getLiveGiftListModel().anchorUserId = userId;
        UserOperationManager.get().getLiveGiftListModel().anchorName = liveUserModel.nick;
        UserOperationManager.get().getLiveGiftListModel().anchorAvatar = liveUserModel.avatarPath;
        // The gift window is created on the topmost activity, not on this popup's context.
        MultiGiftSendWindow multiGiftSendWindow = new MultiGiftSendWindow(activity);

        multiGiftSendWindow.setRoomType(1);

        multiGiftSendWindow.setFromType(2);

        multiGiftSendWindow.setLiveGiftListModel(UserOperationManager.get().getLiveGiftListModel());

        // Anchored at the bottom of the first child of the activity's decor view, so it shows
        // after this popup is dismissed.
        multiGiftSendWindow.showAtLocation(((ViewGroup) activity.getWindow().getDecorView()).getChildAt(0), Gravity.BOTTOM, 0, 0);

        dismiss();
    }

    private void openSetting() {

        // When the guest check returns true, no report screen is opened.
        if (GuestJudgeUtils.checkGuest(ActivityUtils.peek())) return;

        // Non-anchor targets use the live module's report screen; the anchor uses the app's report
        // screen with category 11.
        if (userId != LiveManager.get().getAnchorId()) {
            NavigationUtils.startReport(String.valueOf(userId));
        } else {
            Navigation.startReport(String.valueOf(userId), 11);
        }
    }


    /**
     * Bound in doInitView; their labels are updated by refreshView and the follow callback.
     */
    private TextView tv_card_focus, tv_card_stop;

    public int getIsShutUp() {
        return isShutUp;
    }

    public void setIsShutUp(int isShutUp) {
        this.isShutUp = isShutUp;
    }


    @Override
    public int thisLayout() {
        return R.layout.pop_chatinfo;
    }

}
