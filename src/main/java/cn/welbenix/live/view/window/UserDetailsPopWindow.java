/*
 * Shows a bottom popup card for one user in the current live room. The constructor fetches that
 * user's profile by user id and room id, and refreshView fills the card on the main thread and
 * caches the model plus the follow, anchor and admin flags. Clicks then act on that cached state:
 * follow or unfollow, open a chat after a second lookup, prefill an @ mention, open the profile
 * page, open the gift window, or open an operation dialog whose refresh callback fetches the
 * profile again. The chat, mention and gift actions do nothing until the first profile response
 * arrives, and most actions dismiss the popup.
 */
package cn.welbenix.live.view.window;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.utils.FormatUtils;
import cn.welbenix.base.utils.GuestJudgeUtils;
import cn.welbenix.base.utils.SensorsDataUtils;
import cn.welbenix.base.view.base.BasePopupWindow;
import cn.welbenix.live.LivePlayerManager;
import cn.welbenix.live.NavigationUtils;
import cn.welbenix.live.R;
import cn.welbenix.live.UserOperationManager;
import cn.welbenix.live.api.Liveapi;
import cn.welbenix.live.api.OnRequestListener;
import cn.welbenix.live.dao.LiveParseHelper;
import cn.welbenix.live.dao.UserCMD;
import cn.welbenix.live.model.LiveUserModel;
import cn.welbenix.live.model.MineDataModel;
import cn.welbenix.live.network.HttpClient;
import cn.welbenix.live.view.activity.scene.LiveRoomScene;
import cn.welbenix.live.view.activity.scene.MultiScene;
import cn.welbenix.live.view.widgets.BottomUserOperationDialog;

import com.alibaba.fastjson.JSONObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;

/**
 * 个人信息卡
 */
public class UserDetailsPopWindow extends BasePopupWindow implements View.OnClickListener {

    private TextView tv_nick_name;
    private TextView tv_userid;
    private TextView tv_detail;
    private TextView tv_adress;
    private TextView tv_homepage;
    private TextView tv_present;
    private TextView tv_level;
    private TextView tv_level_name;
    private TextView tv_focus_num;
    private TextView tv_fans_num;
    private TextView tv_goods_num;
    private TextView tv_add_focus;
    private TextView tv_chat;
    private ImageView iv_avatar;
    private ImageView iv_setting;
    private ImageView iv_manager;
    private ImageView iv_sold;
    private LinearLayout ll_progress;
    private TextView tv_level_left;
    private TextView tv_liang;
    private ProgressBar progress;
    /**
     * User shown on the card; every request and action targets this id.
     */
    private long userId;
    /**
     * Read once at construction, so the card keeps the room that was current when it was opened.
     */
    private long roomId;
    //主播等级判断
    private boolean isAnchor;
    //是否关注
    private int isFocus;
    //查询用户相关数据
    private LiveUserModel liveUserModel;
    private Drawable drawableLiang;
    /**
     * Created in doInitData and handed to the operation dialog by openSetting; its onRefresh
     * fetches the profile again, so changes made in the dialog show up on this card.
     */
    private BottomUserOperationDialog.OnOperationListener onOperationListener;
    private boolean selfAdmin;//自己是否是管理员
    private boolean selfAnchor;//自己是否是主播
    private boolean isAdmin;//对方是否是管理员


    /**
     * The views must already be bound by doInitView before these calls, because
     * refreshBottomVisible dereferences them and refreshView later writes to them.
     */
    public UserDetailsPopWindow(Context context, long userId) {
        super(context);
        this.userId = userId;
        this.roomId = LivePlayerManager.get().getRoomId();
        getUserDetailData();
        refreshBottomVisible();
    }

    @Override
    public int thisLayout() {
        return R.layout.pop_userdetails;
    }

    @Override
    public void doInitView() {
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.PopupWindowBottomAnimation);
        tv_nick_name = fv(R.id.tv_nick_name);
        tv_userid = fv(R.id.tv_userid);
        tv_detail = fv(R.id.tv_detail);
        tv_adress = fv(R.id.tv_adress);
        tv_level = fv(R.id.tv_level);
        tv_level_name = fv(R.id.tv_level_name);
        tv_fans_num = fv(R.id.tv_fans_num);
        tv_focus_num = fv(R.id.tv_focus_num);
        tv_goods_num = fv(R.id.tv_goods_num);
        tv_add_focus = fv(R.id.tv_add_focus);
        tv_chat = fv(R.id.tv_chat);
        tv_homepage = fv(R.id.tv_homepage);
        tv_present = fv(R.id.tv_present);
        tv_liang = fv(R.id.tv_liang);
        tv_level_left = fv(R.id.tv_level_left);
        tv_homepage.setText("@ta");
        iv_avatar = fv(R.id.iv_avatar);
        iv_setting = fv(R.id.iv_setting);
        iv_manager = fv(R.id.iv_manager);
        iv_sold = fv(R.id.iv_sold);
        ll_progress = fv(R.id.ll_progress);
        progress = fv(R.id.progress);
        // Loaded once and reused as the left drawable of the id text whenever the user has a
        // special number.
        drawableLiang = mContext.getResources().getDrawable(R.drawable.ic_user_liang);
        initOnClick();
    }

    private void initOnClick() {
        iv_avatar.setOnClickListener(this);
        tv_add_focus.setOnClickListener(this);
        tv_chat.setOnClickListener(this);
        tv_homepage.setOnClickListener(this);
        tv_present.setOnClickListener(this);
        iv_setting.setOnClickListener(this);
    }

    /**
     * 刷新底部是否可见
     */
    private void refreshBottomVisible() {
        // The action buttons are switched on only when viewing someone else. On your own card they
        // keep the visibility set in the layout.
        if (BaseConfig.getUserId() != userId) {
            tv_add_focus.setVisibility(View.VISIBLE);
            tv_chat.setVisibility(View.VISIBLE);
            tv_homepage.setVisibility(View.VISIBLE);
            tv_present.setVisibility(View.VISIBLE);
            iv_setting.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void doInitData() {
        onOperationListener = new BottomUserOperationDialog.OnOperationListener() {
            @Override
            public void onRefresh() {
                getUserDetailData();
            }
        };

    }

    /**
     * Runs the request on the io scheduler and delivers the result on the main thread, so
     * refreshView can touch views. Errors are ignored and the card keeps whatever it showed
     * before.
     */
    private void getUserDetailData() {
        JSONObject params = new JSONObject();
        params.put("beUserId", userId);
        params.put("roomId", roomId);
        HttpClient.getApi(Liveapi.class).getUserInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LiveUserModel>() {
                    @Override
                    public void onNext2(LiveUserModel mineDataModel) {
                        refreshView(mineDataModel);
                    }

                    @Override
                    public void onError2(Throwable e) {

                    }
                });

    }

    /**
     * 刷新view
     */
    private void refreshView(LiveUserModel data) {
        if (data == null) {
            return;
        }
        liveUserModel = data;
        isFocus = data.getIsFocus();
        // Only switches to the followed style. Any other value leaves the button as it is, which
        // on the first load is the layout's default.
        if (isFocus == 1) {
            tv_add_focus.setText("已关注");
            tv_add_focus.setTextColor(Color.WHITE);
            tv_add_focus.setBackgroundColor(Color.parseColor("#BBBBBB"));
        }
        if (data.getIsAnchor() == 0) {
            isAnchor = false;
            tv_level.setVisibility(View.GONE);
            ll_progress.setVisibility(View.GONE);
        } else {
            isAnchor = true;
            ll_progress.setVisibility(View.VISIBLE);
            // Progress is current experience over the experience needed for the next level, as an
            // integer percent. For example, anchorExp "300" and updateAnchorExp "200" give 300 *
            // 100 / 500 = 60.
            int currentExp = Integer.parseInt(data.getAnchorExp());
            int nextExp = Integer.parseInt(data.getAnchorExp()) + Integer.parseInt(data.getUpdateAnchorExp());
            progress.setProgress(currentExp * 100 / nextExp);
            // Shows the remaining experience, formatted by FormatUtils, inside the format_exp_left
            // string.
            tv_level_left.setText(String.format(tv_level_left.getContext().getString(R.string.format_exp_left), FormatUtils.getLivePoint(Double.valueOf(data.getUpdateAnchorExp()))));
        }
        String anchorLevel = data.getAnchorLv();
        // Levels arrive as strings and are parsed before being mapped to background drawables. The
        // anchor level badge is set even for non-anchors, but it stays hidden for them.
        Integer anchorInt = Integer.valueOf(anchorLevel);
        int anchorSource = LiveParseHelper.getAnchorStyleLevel(anchorInt);
        tv_level.setBackgroundResource(anchorSource);
        String level = data.getAudienceLv();
        Integer levelInt = Integer.valueOf(level);
        int levelSource = LiveParseHelper.getUserLevelRes(levelInt);
        tv_level_name.setBackgroundResource(levelSource);
        // A sex of 0 shows 男. Every other value shows 女.
        String sex = data.getSex() == 0 ? "男" : "女";
        tv_nick_name.setText(data.getNick());
        // A non-empty special number replaces the plain id. It is shown both in its own label and
        // in the purple id line with the icon. Otherwise the id line is grey with no icon and
        // shows mpLable, or the numeric user id when mpLable is empty.
        if (!TextUtils.isEmpty(data.getIsGoodNum())) {
            tv_liang.setText(data.getIsGoodNum());
            tv_liang.setVisibility(View.VISIBLE);

            tv_userid.setText(data.getIsGoodNum());
            tv_userid.setCompoundDrawablesWithIntrinsicBounds(drawableLiang, null, null, null);
            tv_userid.setCompoundDrawablePadding(4);
            tv_userid.setTextColor(ContextCompat.getColor(tv_userid.getContext(), R.color.purple_884CB2));
        } else {
            tv_userid.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tv_userid.setCompoundDrawablePadding(0);
            tv_userid.setTextColor(Color.parseColor("#B4B4B4"));
            if (TextUtils.isEmpty(data.getMpLable())) {
                tv_userid.setText("ID: " + data.getUserId());
            } else {
                tv_userid.setText("ID: " + data.getMpLable());
            }
        }
        // Tag label, then a space, then the sex text. For example, a label "A" with sex 1 gives "A
        // 女".
        tv_detail.setText((data.getTagLabel() + " ") + sex);


        tv_adress.setText(data.getCityName());
        tv_fans_num.setText(FormatUtils.getLivePoint(data.getFansCount()));
        tv_focus_num.setText(FormatUtils.getLivePoint(data.getFocusCount()));
        tv_goods_num.setText(FormatUtils.getLivePoint(data.getPresentCount()));

        ImageLoader.loadCircleImage(BaseConfig.getContext(), iv_avatar, data.getAvatar());
        // The caller's own admin status, used by openSetting to choose the operation menu type.
        if (data.getIsAdministratorSelf() == 1) {
            selfAdmin = true;
        } else {
            selfAdmin = false;
        }
        if (data.getIsAdministrator() == 1) {
            isAdmin = true;
            iv_manager.setVisibility(View.VISIBLE);
        } else {
            isAdmin = false;
            iv_manager.setVisibility(View.GONE);
        }
        // Only identify values 9, 12, 13 and 14 show the badge, and each of them gets its own
        // drawable. Any other value hides it.
        iv_sold.setVisibility(data.getIdentify() == 9 || data.getIdentify() == 12 || data.getIdentify() == 13 || data.getIdentify() == 14 ? View.VISIBLE : View.GONE);
        if (data.getIdentify() == 9) {
            iv_sold.setImageResource(R.drawable.ic_user_sold);
        } else if (data.getIdentify() == 12) {
            iv_sold.setImageResource(R.drawable.ic_user_official);
        } else if (data.getIdentify() == 13) {
            iv_sold.setImageResource(R.drawable.ic_user_operator);
        } else if (data.getIdentify() == 14) {
            iv_sold.setImageResource(R.drawable.ic_user_police);
        }


        // Treats the room id as the anchor's user id, as the follow callbacks also do with roomId
        // == userId, so the viewer is the anchor when it matches their own id.
        data.setRoomId(roomId);
        selfAnchor = data.getRoomId() == BaseConfig.getUserId();
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Guests are stopped here and no action runs, but the click is still reported to
        // analytics.
        if (GuestJudgeUtils.checkGuest(ActivityUtils.peek())) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        int id = v.getId();
        if (id == R.id.tv_add_focus) {
            // The first argument to UserCMD.focus is true when the user is currently followed. On
            // success the local flag and the button switch to the unfollowed state.
            if (isFocus == 1) {
                UserCMD.focus(true, userId, new OnRequestListener() {
                    @Override
                    public void onSuccess() {
                        isFocus = 0;
                        // The room-level follow listener is notified only when the shown user is
                        // this room's anchor.
                        if (UserOperationManager.get().getOnFocusChangedListener() != null && roomId == userId) {
                            UserOperationManager.get().getOnFocusChangedListener().onFocusChanged(false);
                        }
                        tv_add_focus.setText("+关注");
                        tv_add_focus.setTextColor(Color.BLACK);
                        tv_add_focus.setBackgroundColor(ActivityUtils.peek().getApplicationContext().getResources().getColor(R.color.yellow));

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
            } else {
                UserCMD.focus(false, userId, new OnRequestListener() {
                    @Override
                    public void onSuccess() {
                        // The analytics event is sent only once the profile has loaded. A JSON
                        // error is printed and does not stop the follow state from updating.
                        if (liveUserModel != null) try {
                            org.json.JSONObject jsonObject = new org.json.JSONObject();
                            jsonObject.put("anchorID", "" + userId);
                            jsonObject.put("anchorNickname", liveUserModel.getNick());
                            jsonObject.put("anchorLevel", liveUserModel.getAnchorLv());
                            jsonObject.put("attentionEntrance", "直播间名片");
                            jsonObject.put("anchorType", "");
                            jsonObject.put("talentNickname", liveUserModel.getNick());
                            SensorsDataUtils.track("attention", jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                        isFocus = 1;
                        tv_add_focus.setText("已关注");
                        tv_add_focus.setTextColor(Color.WHITE);
                        tv_add_focus.setBackgroundColor(Color.parseColor("#BBBBBB"));
                        if (UserOperationManager.get().getOnFocusChangedListener() != null && roomId == userId) {
                            UserOperationManager.get().getOnFocusChangedListener().onFocusChanged(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
            }
        } else if (id == R.id.tv_chat) {
            getUserPhone();
        } else if (id == R.id.tv_homepage) {
            if (liveUserModel != null) {
                MultiScene scene = LivePlayerManager.get().getLiveRoomScene();
                if (scene != null && scene instanceof LiveRoomScene) {
                    ((LiveRoomScene) scene).showCommentPop(liveUserModel.getNick());
                }
                dismiss();
            }
        } else if (id == R.id.iv_avatar) {
            // Opens the profile page by user id, which is known even before the profile loads, so
            // this action has no null guard.
            NavigationUtils.startMineHome(String.valueOf(userId));
            dismiss();
        } else if (id == R.id.tv_present) {
            showGiftWindow();
        } else if (id == R.id.iv_setting) {
            openSetting();
        }
        // Reached after every non-guest branch, so each click is tracked exactly once.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Needs the cached nickname, so it returns early until the profile has loaded. It then looks
     * up the user's phone and opens the chat with both values. The popup is dismissed whether the
     * lookup succeeds or fails.
     */
    private void getUserPhone() {
        if (liveUserModel == null) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("beUserId", userId);
        cn.welbenix.base.network.HttpClient.getApi(Liveapi.class).queryOtherPersonData(jsonObject).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<MineDataModel>() {
            @Override
            public void onNext2(@NonNull MineDataModel mineDataModel) {
                NavigationUtils.gotoJChat(liveUserModel.getNick(), mineDataModel.getPhone());
                dismiss();
            }

            @Override
            public void onError2(@NonNull Throwable e) {
                dismiss();
            }
        });

    }

    /**
     * 直接显示送礼窗口
     */
    private void showGiftWindow() {
        if (liveUserModel == null) {
            return;
        }
        // Writes the recipient into the gift list model shared through UserOperationManager before
        // opening the gift window, so the window sends to this user and not to the room's default
        // anchor.
        UserOperationManager.get().getLiveGiftListModel().anchorUserId = userId;
        //赋值主播名字和头像用于送礼窗口
        UserOperationManager.get().getLiveGiftListModel().anchorName = liveUserModel.getNick();
        UserOperationManager.get().getLiveGiftListModel().anchorAvatar = liveUserModel.getAvatar();
        UserOperationManager.get().getLiveRoomScene().showGiftWindow(mContext, UserOperationManager.get().getLiveGiftListModel(), null);
        dismiss();
    }

    /**
     * 设置管理员
     */
    private void openSetting() {
        // Anchor overrides admin: "0" for neither, "1" for admin, "2" for anchor. An anchor who is
        // also an admin still gets "2".
        String mtype = "0";
        if (selfAdmin) {
            mtype = "1";
        }
        if (selfAnchor) {
            mtype = "2";
        }
        Activity peekActivity = ActivityUtils.peek();
        BottomUserOperationDialog dialog = BottomUserOperationDialog.newInstance();
        dialog.setOnOperationListener(onOperationListener);
        dialog.setMtype(mtype, isAdmin);
        dialog.setUserId(userId);
        // The top activity must be an AppCompatActivity, because the dialog is shown through its
        // support fragment manager.
        dialog.show(((AppCompatActivity) peekActivity).getSupportFragmentManager(), "");
        dismiss();
    }


    public interface UserOperationListener {
        void onAt(String nickName);
    }

}
