/*
 * Bottom popup card for one user in a radio chat room, identified by userId, offering follow,
 * chat, profile, gift, report and moderation actions. The constructor reads the room id from
 * LivePlayerManager and requests the user's details. It also sets which panels show, by comparing
 * the viewer's role with the room anchor in LiveManager. The request result lands in refreshView,
 * which fills the card and caches the model in liveUserModel; the gift, mute and kick actions need
 * that model. Each action either sends a request through RadioApi or opens another screen, and
 * most close the popup right away.
 */
package cn.welbenix.mapgo.widgets.popup;

import android.annotation.SuppressLint;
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

public class WheatInfoPopupWindow extends BasePopupWindow implements View.OnClickListener {

    private TextView tv_nick_name;//昵称
    private TextView tv_detail;//详细信息
    private TextView tv_fans;//粉丝 ***
    private TextView tv_focus_center;//关注***
    private TextView tv_fans_number;
    private ImageView iv_avatar;
    private ImageView iv_setting;
    private ConstraintLayout csl_talent;
    private ConstraintLayout cl_anchor_to_other;
    private ImageView card_icon_follew;
    private ImageView card_icon_out;
    private ImageView card_icon_stop;

    private ImageView iv_flag;

    private TextView tv_card_stop;
    private TextView tv_card_focus;
    private View tv_line;

    private boolean isAnchor;

    private int isFocus;    //是否已关注
    private boolean isAdmin;    //自己是不是管理员
    private boolean selfAnchor;     //自己是不是主播

    /**
     * Set in the constructor and sent as roomId or chatRoomId in the detail, ban and leave-mike
     * requests.
     */
    private long roomId;
    private BottomUserOperationDialog.OnOperationListener onOperationListener;

    private long userId;
    /**
     * Null until the detail request succeeds. onClick and showGiftWindow check it, while
     * getBanUser, getLeaveMike and getUserInformationAnchor assume it is already set.
     */
    private RadioUserInfoModel liveUserModel;
    //该用户是不是主播
    private boolean selfAdmin;
    private int userType;
    private int position;

    /**
     * Only read and written through getIsShutUp/setIsShutUp; the mute button reads
     * liveUserModel.isShutUp instead.
     */
    private int isShutUp = 0;   //是否被禁言

    /**
     * userId is assigned first because getUserDetailData and refreshBottomVisible both read it.
     * refreshBottomVisible also needs the views bound in doInitView.
     */
    public WheatInfoPopupWindow(Context context, long userId) {
        super(context);
        this.userId = userId;
        roomId = LivePlayerManager.get().getRoomId();
        getUserDetailData();
        refreshBottomVisible();
    }

    @Override
    public void doInitView() {
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.PopupWindowBottomAnimation);
        tv_nick_name = fv(R.id.tv_nick_name);
        tv_detail = fv(R.id.tv_detail);
        tv_fans = fv(R.id.tv_fans);
        tv_focus_center = fv(R.id.tv_focus_center);
        tv_line = fv(R.id.tv_line);
        tv_fans_number = fv(R.id.tv_fans_number);
        iv_avatar = fv(R.id.iv_avatar);
        iv_setting = fv(R.id.iv_setting);
        csl_talent = fv(R.id.csl_talent);
        cl_anchor_to_other = fv(R.id.cl_anchor_to_other);
        card_icon_out = fv(R.id.card_icon_out);
        card_icon_stop = fv(R.id.card_icon_stop);
        card_icon_follew = fv(R.id.card_icon_focus);
        tv_card_focus = fv(R.id.tv_card_focus);
        tv_card_stop = fv(R.id.tv_card_stop);
        iv_flag = fv(R.id.iv_flag);
        initOnClick();
    }

    private void initOnClick() {
        iv_setting.setOnClickListener(this);
        card_icon_out.setOnClickListener(this);
        card_icon_stop.setOnClickListener(this);
        card_icon_follew.setOnClickListener(this);
        tv_focus_center.setOnClickListener(this);
        fv(R.id.tv_chat).setOnClickListener(this);
        fv(R.id.tv_homepage).setOnClickListener(this);
        fv(R.id.tv_present).setOnClickListener(this);
    }

    /**
     * Sets panels by role. An anchor viewing someone else gets the management row. An audience
     * member viewing the anchor gets the talent row with fan count and divider, and viewing
     * another user gets the talent row without them. Anyone viewing themselves gets neither row.
     * The settings icon is made visible only for other users and otherwise keeps its layout state.
     */
    private void refreshBottomVisible() {
        //不是自己时设置里面显示
        if (BaseConfig.getUserId() != userId) {
            iv_setting.setVisibility(View.VISIBLE);
        }
        //自己是主播
        if (LiveManager.get().getAnchorId() == BaseConfig.getUserId()) {
            //查看自己
            if (userId == BaseConfig.getUserId()) {
                csl_talent.setVisibility(View.GONE);
                cl_anchor_to_other.setVisibility(View.GONE);
            }
            //其他观众管理显示
            else {
                csl_talent.setVisibility(View.GONE);
                cl_anchor_to_other.setVisibility(View.VISIBLE);
            }
        }
        //观众
        else {
            //查看主播
            if (userId == LiveManager.get().getAnchorId()) {
                csl_talent.setVisibility(View.VISIBLE);
                cl_anchor_to_other.setVisibility(View.GONE);
                tv_line.setVisibility(View.VISIBLE);
                tv_fans_number.setVisibility(View.VISIBLE);
            }
            //其他观众显示
            else {
                csl_talent.setVisibility(View.VISIBLE);
                cl_anchor_to_other.setVisibility(View.GONE);
                tv_line.setVisibility(View.GONE);
                tv_fans_number.setVisibility(View.GONE);
            }
            //查看自己
            if (BaseConfig.getUserId() == userId) {
                csl_talent.setVisibility(View.GONE);
                cl_anchor_to_other.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void doInitData() {

        // Re-fetches the card whenever an operation asks for a refresh.
        onOperationListener = new BottomUserOperationDialog.OnOperationListener() {
            @Override
            public void onRefresh() {
                getUserDetailData();
            }
        };
    }

    /**
     * The result is observed on the main thread because refreshView touches views. Errors are
     * ignored, which leaves the card as laid out.
     */
    private void getUserDetailData() {
        com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
        object.put("beUserId", userId);
        object.put("roomId", roomId);
        HttpClient.getApi(RadioApi.class)
                .getUserInfo(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RadioUserInfoModel>() {
                    @Override
                    public void onNext2(RadioUserInfoModel data) {
                        refreshView(data);
                    }

                    @Override
                    public void onError2(Throwable throwable) {

                    }
                });
    }

    private void refreshView(RadioUserInfoModel data) {
        // A null response leaves both the card and liveUserModel unchanged.
        if (data == null) {
            return;
        }
        liveUserModel = data;
        isFocus = data.isFocus;
        // Only the followed state (1) restyles the follow controls; any other value leaves them as
        // laid out.
        if (isFocus == 1) {
            tv_focus_center.setText("已关注");
            tv_focus_center.setTextColor(0xffffffff);
            tv_focus_center.setBackgroundColor(Color.parseColor("#BBBBBB"));
            tv_card_focus.setText("已关注");
            card_icon_follew.setImageResource(R.drawable.btn_radio_follow_pre);

        }
        String sex;
        // sex 0 gives one label, and every other value gives the other.
        if (data.sex == 0) {
            sex = "男";
        } else {
            sex = "女";
        }
        if (data.isTeacher == 0) {
            iv_flag.setVisibility(View.GONE);
        } else {
            iv_flag.setVisibility(View.VISIBLE);
        }
        tv_nick_name.setText(data.nick);
        tv_fans_number.setText("粉丝" + data.fans);
        tv_detail.setText(data.tagLabel + " " + sex);

        ImageLoader.loadCircleImage(BaseConfig.getContext(), iv_avatar, data.avatarPath);
        // selfAdmin marks the shown user as the anchor. isAdmin and selfAnchor are both true when
        // the viewer is the anchor.
        if (data.userId == LiveManager.get().getAnchorId()) {
            selfAdmin = true;
        } else {
            selfAdmin = false;
        }

        if (BaseConfig.getUserId() == LiveManager.get().getAnchorId()) {
            isAdmin = true;
        } else {
            isAdmin = false;
        }
        selfAnchor = LiveManager.get().getAnchorId() == BaseConfig.getUserId();
        // The button shows the reverse action: a muted user gets the lift label and icon, anyone
        // else gets the mute ones.
        if (liveUserModel.isShutUp == 1) {
            card_icon_stop.setImageResource(R.drawable.btn_radio_chat_pre);
            tv_card_stop.setText("解禁");
        } else {
            card_icon_stop.setImageResource(R.drawable.btn_radio_chat);
            tv_card_stop.setText("禁言");
        }
    }


    /**
     * 单击事件
     *
     * @param v 被点击的view
     */
    @SuppressLint("NonConstantResourceId")
    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_focus_center:       //关注
            case R.id.card_icon_focus:
                // Follow is sent only when not already followed. The popup is dismissed at once
                // without waiting, so the success callback restyles views of a closed popup and
                // shows its message on the top activity.
                if (isFocus != 1) {
                    UserCMD.focusForRadio(false, userId, new OnRequestListener() {
                        @Override
                        public void onSuccess() {
                            isFocus = 1;
                            tv_focus_center.setText("已关注");
                            tv_focus_center.setTextColor(0xffffffff);
                            tv_focus_center.setBackgroundColor(Color.parseColor("#BBBBBB"));
                            tv_card_focus.setText("已关注");
                            card_icon_follew.setImageResource(R.drawable.btn_radio_follow_pre);
                            // The shared focus listener is told only when the followed user is the
                            // room anchor.
                            if (UserOperationManager.get().getOnFocusChangedListener() != null) {
                                if (LiveManager.get().getAnchorId() == userId) {
                                    UserOperationManager.get().getOnFocusChangedListener().onFocusChanged(true);
                                }
                            }
                            TopSnakeBarUtils.showMessage(ActivityUtils.peek().getWindow().getDecorView(), R.string.focus_success);
                        }

                        @Override
                        public void onError(Throwable e) {
                            UIUtils.toastMessage(e.getMessage());
                        }
                    });
                }
                dismiss();
                break;
            case R.id.tv_chat:      //聊天
                // Looks up the user's nick and phone, then opens a chat with them.
                getUserInfo();
                dismiss();
                break;
            case R.id.tv_homepage:  //主页
                Navigation.startOthersInfo(userId, "", 0, "派单厅");
                dismiss();
                break;
            case R.id.tv_present:       //送礼
                // No dismiss here, because showGiftWindow closes this popup itself, and only once
                // details have loaded.
                showGiftWindow();
                break;
            case R.id.iv_setting:   //设置
                openSetting();
                dismiss();
                break;
            case R.id.card_icon_stop://禁言
                // Sends type 2 to lift a mute or type 1 to apply one, chosen from the last loaded
                // state. Before details load nothing is sent, but the popup still closes.
                if (liveUserModel != null) {
                    if (liveUserModel.isShutUp == 1) {
                        getBanUser(2);//解禁
                    } else {
                        getBanUser(1);//禁言
                    }
                }
                dismiss();
                break;
            case R.id.card_icon_out://踢人
                if (liveUserModel != null) {
                    // Sends type 0, for which getBanUser also adds banTime.
                    getBanUser(0);//踢人
                }
                dismiss();
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * beUserId is sent as a string here, unlike the numeric one in getUserDetailData. A null body
     * stops before the chat opens, and errors appear as a toast.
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
                        if (data == null)
                            return;
                        Navigation.startJChat(data.getNick(), data.getPhone());
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                        UIUtils.toastMessage(e.getMessage());
                    }
                });
    }

    public interface UserOperationListener {
        void onGift();

        void onFocus(long userId);
    }

    @Override
    public int thisLayout() {
        return R.layout.pop_wheatinfo;
    }

    /**
     * Reads liveUserModel.userId, so it must only be called after the details have loaded.
     */
    public void getLeaveMike() {
        JSONObject param = new JSONObject();
        param.put("chatRoomId", roomId);
        param.put("mikeUserId", liveUserModel.userId);
        HttpClient.getApi(RadioApi.class)
                .getLeaveMiker(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RegalOrderModel>() {
                    @Override
                    public void onNext2(RegalOrderModel data) {
                        UIUtils.toastMessage("下麦成功");
                    }

                    @Override
                    public void onError2(Throwable throwable) {
                        UIUtils.toastMessage(throwable.getMessage());
                    }
                });
    }

    /**
     * ban is the request type as used by onClick: 0 kick, 1 mute, 2 lift. Only type 0 carries
     * banTime, set to the current epoch milliseconds. The success body is ignored and the card is
     * not re-fetched, so the mute label keeps the state loaded earlier.
     */
    public void getBanUser(int ban) {
        JSONObject param = new JSONObject();
        param.put("roomId", roomId);
        param.put("beUserId", liveUserModel.userId);
        if (ban == 0)
            param.put("banTime", System.currentTimeMillis());
        param.put("type", ban);
        HttpClient.getApi(RadioApi.class)
                .getBanUser(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MikeModel>() {
                    @Override
                    public void onNext2(MikeModel data) {
                    }

                    @Override
                    public void onError2(Throwable throwable) {
                        UIUtils.toastMessage(throwable.getMessage());
                    }
                });
    }

    /**
     * Sends a report on the shown user and dismisses the popup once the server accepts it.
     */
    public void getUserInformationAnchor() {
        JSONObject param = new JSONObject();
        param.put("beUserId", liveUserModel.userId);
        param.put("reason", "");
        HttpClient.getApi(RadioApi.class)
                .userInformationAnchor(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onNext2(Object data) {
                        UIUtils.toastMessage("举报成功");
                        dismiss();
                    }

                    @Override
                    public void onError2(Throwable throwable) {
                        UIUtils.toastMessage(throwable.getMessage());

                    }
                });
    }

    private void showGiftWindow() {
        if (liveUserModel == null) {
            return;
        }
        // The gift model on UserOperationManager is shared, so these writes point every later
        // reader at this room and user.
        Activity context = ActivityUtils.peek();
        UserOperationManager.get().getLiveGiftListModel().roomId = this.roomId;
        UserOperationManager.get().getLiveGiftListModel().anchorUserId = this.userId;
        UserOperationManager.get().getLiveGiftListModel().anchorName = liveUserModel.nick;
        UserOperationManager.get().getLiveGiftListModel().anchorAvatar = liveUserModel.avatarPath;
        MultiGiftSendWindow window = new MultiGiftSendWindow(context);
        window.setRoomType(1);
        window.setFromType(1);
        window.setLiveGiftListModel(UserOperationManager.get().getLiveGiftListModel());
        // Shown at the bottom, anchored to the first child of the top activity's decor view. This
        // popup closes after the gift window opens.
        window.showAtLocation(((ViewGroup) context.getWindow().getDecorView()).getChildAt(0), Gravity.BOTTOM, 0, 0);
        dismiss();
    }

    private void openSetting() {
        // Guests are stopped here, though onClick still closes the popup afterwards.
        if (GuestJudgeUtils.checkGuest(ActivityUtils.peek())) {
            return;
        }
        // The anchor and other users are sent to different report screens.
        if (userId != LiveManager.get().getAnchorId()) {//该用户不是主播
            NavigationUtils.startReport(String.valueOf(userId));
        } else {
            Navigation.startReport(String.valueOf(userId), 11);
        }
    }


    public int getIsShutUp() {
        return isShutUp;
    }

    public void setIsShutUp(int isShutUp) {
        this.isShutUp = isShutUp;
    }
}
