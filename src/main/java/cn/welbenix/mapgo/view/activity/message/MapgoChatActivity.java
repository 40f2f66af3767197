/*
 * A one-to-one chat screen built on the base ChatActivity, adding a permission gate, image,
 * location and reward messages. On creation it registers for EventBus, reads the peer id and the
 * local registered username, takes over the send button, asks the IM server whether this user may
 * message the peer, and fetches the peer's user id, which then triggers a teacher and user-type
 * check. The inherited isUserPower flag is written by the status check and read by every send
 * path. Events from the chat input open pickers, the camera, a map or a reward dialog. Their
 * results arrive through onActivityResult, the permission callbacks and the reward listener, and
 * each one ends by sending a message into mConv and appending it to the adapter.
 */
package cn.welbenix.mapgo.view.activity.message;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;

import cn.welbenix.base.command.ReplyCommand;
import cn.welbenix.base.helpers.other_helper.ImageHelper;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.AppUtils;
import cn.welbenix.base.utils.StringUtils;
import cn.welbenix.base.utils.ToastUtils;
import cn.welbenix.base.utils.statusbarutil.StatusBarCompat;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.CommonApi;
import cn.welbenix.mapgo.api.MessageApi;
import cn.welbenix.mapgo.app.AppConfig;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.dao.UserChatPower;
import cn.welbenix.mapgo.event.ServerAreaEvent;
import cn.welbenix.mapgo.helper.permission.PermissionChecker;
import cn.welbenix.mapgo.interfaces.im.IUserPower;
import cn.welbenix.mapgo.model.RewardCoinModel;
import cn.welbenix.mapgo.model.RewardModel;
import cn.welbenix.mapgo.model.message.IMUserIdModel;
import cn.welbenix.mapgo.model.message.UserIsTeacherModel;
import cn.welbenix.mapgo.model.order.PPMoneyModel;
import cn.welbenix.mapgo.utils.CallUtil;
import cn.welbenix.mapgo.widgets.dialog.ConfirmDialog;
import cn.welbenix.mapgo.widgets.dialog.RewardBottomDialog;
import cn.welbenix.mapgo.widgets.dialog.UserPowerDialog;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetUserStatusCallback;
import cn.jpush.im.android.api.content.CustomContent;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.content.LocationContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserStatus;
import cn.jpush.im.android.api.options.MessageSendingOptions;

import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.compress.Luban;
import com.luck.picture.lib.compress.OnCompressListener;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jiguang.chat.activity.ChatActivity;
import jiguang.chat.entity.LocationEvent;
import jiguang.chat.utils.SharePreferenceManager;
import jiguang.chat.utils.event.ImageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MapgoChatActivity extends ChatActivity implements PermissionChecker.PermissionCallbacks,
        RewardBottomDialog.OnRewardListener, IUserPower {
    /**
     * File name of the camera shot, built from a timestamp when the camera opens and replaced by
     * the absolute path once the shot returns; it is also the fallback sent when compression
     * fails.
     */
    private String photoPath;
    private String photoPathCompressed;
    /**
     * Camera output file created when the camera opens; case 110 of onActivityResult needs it to
     * find, send or delete the shot.
     */
    private File outputFile;
    private UserChatPower userChatPower;
    private List<UserChatPower> chatPowerList;
    private UserPowerDialog userPowerDialog;
    /**
     * Local user's registered IM username, used as the querying side of getUserStatus.
     */
    private String registrUsername;
    /**
     * Peer id read from the "targetId" intent extra and used as the target of the status query.
     */
    private String bePhone;
    @Override
    protected void initStatusbar() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any event can arrive and unregistered in onDestroy, so the
        // ServerAreaEvent subscriber only runs while the screen exists.
        EventBus.getDefault().register(this);
        bePhone = getIntent().getStringExtra("targetId");
        registrUsername = SharePreferenceManager.getRegistrUsername();
        // Must run before the user can tap send: setOnClickListener replaces any listener the
        // inherited input bar already put on the button.
        sendMessage();
        getUserStatus();
        fetchPeerUserId();
    }

    /**
     * 发送消息
     */
    private void sendMessage(){
        // Sends the typed text as a JMessage text message, with @all or @member mentions when
        // those are pending.
        ekBar.getBtnSend().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a conversation there is nothing to send into, so the tap is ignored.
                if (mConv == null ) {
                    return;
                }

                // While the status check has not granted permission, a tap re-runs the check and
                // drops the text; the user must tap again once isUserPower turns true.
                if (!isUserPower)
                {
                    getUserStatus();
                    return;
                }

                String content = ekBar.getEtChat().getText().toString();
                // Scrolls even when the input turns out to be empty below.
                scrollToBottom();//发消息的时候就滑到底部
                if (content.equals(""))
                {
                   return;
                }
                // Whitespace-only input such as "   " trims to empty and is dropped without
                // clearing the field.
                if (TextUtils.isEmpty(content.toString().trim())){
                    return;
                }
                Message msg;
                TextContent textContent = new TextContent(content);
                // An @all message takes priority over a member list, and the flag is reset so the
                // next message is plain.
                if (mAtAll) {
                    msg = mConv.createSendMessageAtAllMember(textContent, null);
                    mAtAll = false;
                } else if (mAtList != null) {
                    msg = mConv.createSendMessage(textContent, mAtList, null);
                } else {
                    msg = mConv.createSendMessage(textContent);
                }
                // The flag passed here is always true, because the check above returned otherwise.
                JMessageClient.sendMessage(msg,isUserPower);
                // Appends the message locally so it shows at once, then clears the input and the
                // pending mention lists so they do not carry into the next message.
                mChatAdapter.addMsgFromReceiptToList(msg);
                ekBar.getEtChat().setText("");
                if (mAtList != null) {
                    mAtList.clear();
                }
                if (forDel != null) {
                    forDel.clear();
                }
            }
        });
    }

    /**
     * Left empty, so granting a permission does not resume the action that asked for it; the user
     * has to repeat the tap.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }
    /**
     * 获取用户状态
     */
    public void getUserStatus(){
        // Asks whether registrUsername may message bePhone; the answer arrives asynchronously and
        // only sets isUserPower, so a send that is already under way is not retried.
        JMessageClient.getUserStatus(registrUsername, bePhone, new GetUserStatusCallback() {
            @Override
            public void gotResult(int code, String status, UserStatus userStatus) {

                if (userStatus != null){
                    // Only a response code of exactly "200" grants sending; any other code, or a
                    // null status, clears the flag.
                    if(userStatus.getCode().equals("200")){
                        isUserPower = true;
                        //判断该用户是否允许好友发消息
                        if (userStatus.getData().getResult() != 0)
                        {
                            // Stops a second dialog from stacking when the check runs again, for
                            // example from repeated send taps.
                            if (userPowerDialog != null && userPowerDialog.getDialog().isShowing())
                            return;
                             userPowerDialog = UserPowerDialog.newInstance();
                             // The dialog reports back through isClose, which may end this screen.
                             userPowerDialog.setiUserPower(MapgoChatActivity.this);
                             userPowerDialog.show(getSupportFragmentManager(),"权限弹窗");

                        }
                    }else {
                        isUserPower = false;
                    }
                }else {
                    isUserPower = false;
                }
            }
        },false);
    }
    /**
     * Looks up the peer by mTargetId as a phone number. On success it stores userId, which
     * doReward needs, sets the title and then runs checkUserIsTeacher. Errors are ignored, so
     * userId stays unset and the teacher check never runs.
     */
    public void fetchPeerUserId() throws ClassCastException {
        JSONObject params = new JSONObject();
        params.put("phone", mTargetId);
        HttpClient.getApi(MessageApi.class)
                .getIMUserId(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<IMUserIdModel>() {

                    @Override
                    public void onNext2(IMUserIdModel imUserIdModel) {
                        userId = imUserIdModel.getUserId();

                        mTitle = imUserIdModel.getNick();

                        // One fixed target id gets a fixed display title in place of the nickname
                        // from the server.
                        if (mTargetId.equals("13000000000"))
                        {
                            mTitle = "泡多多酱";
                        }
                        checkUserIsTeacher(userId);
                    }

                    @Override
                    public void onError2(Throwable error) {
                    }

                });
    }

    /**
     * Sets up the banner above the chat from the peer's teacher flag and user type, and stores the
     * user type in the inherited userType field.
     */
    public void checkUserIsTeacher(String beUserId){
        JSONObject params = new JSONObject();
        params.put("beUserId", beUserId);
        HttpClient.getApi(MessageApi.class)
                .checkUserIsTeacher(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserIsTeacherModel>() {



                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {

                    }

                    @Override
                    public void onNext2(@NonNull UserIsTeacherModel userIsTeacherModel) {
                        // Teacher flag 0 shows the banner with a booking prompt and 1 hides it.
                        // Any other value leaves the banner as it was.
                        if (userIsTeacherModel.getTeacher() == 0)
                        {
                            rl_yueta.setVisibility(View.VISIBLE);
                            tv_yueta.setText("约TA");
                            tv_content.setText("聊得投缘，就约Ta吧");
                        }else if (userIsTeacherModel.getTeacher() == 1)
                        {
                            rl_yueta.setVisibility(View.GONE);
                        }

                        userType = userIsTeacherModel.getUserType();
                        // Checked after the teacher flag, so user type 8 always shows the banner
                        // with the course-selling text, even when flag 1 just hid it.
                        if (userIsTeacherModel.getUserType() == 8)
                        {
                            rl_yueta.setVisibility(View.VISIBLE);
                            tv_yueta.setText("销售课程");
                            tv_content.setText("需要指导，推送课程呗～");
                        }
                    }
                });
    }

    //定位回传
    public void onEventMainThread(LocationEvent event) {
        // Passes the picked location to the talent location screen. The longitude comes before the
        // latitude in this call.
        double latitude = event.getLatitude();
        double longitude = event.getLongitude();
        String locDesc = event.getLocDesc();
        String poi = event.getPoi();

        Navigation.startTalentLocal(longitude,latitude,poi,locDesc,true,true);
    }
    //图片选择回传
    public void onEventMainThread(ImageEvent event) {
        // Flags 1 and 2 both need camera and storage access and use the same rationale and request
        // code 101.
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        switch (event.getFlag()) {
            case 1://图片选择
                if (PermissionChecker.hasPermissions(this, permissions)) {
                    // Request code 111 is handled by the gallery branch of onActivityResult.
                    ImageHelper.selectPicture(this, 111);
                } else {
                    PermissionChecker.requestPermissions(this, getString(R.string.rational_camera), 101, permissions);
                }
                break;
            case 2://摄像头
                if (PermissionChecker.hasPermissions(this, permissions)) {
                    // The current time in milliseconds gives each shot a distinct name, for
                    // example 1700000000000.jpg.
                    long photoId = System.currentTimeMillis();
                    photoPath = photoId + ".jpg";
                    photoPathCompressed = photoId + "_compress.jpg";
                    // The returned file is kept so the camera branch of onActivityResult (code
                    // 110) can find the shot.
                    outputFile = ImageHelper.takePhoto(this, photoPath);
                } else {
                    PermissionChecker.requestPermissions(this, getString(R.string.rational_camera), 101, permissions);
                }
                break;
            case 3: //位置
                if (!PermissionChecker.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    // The request asks for the same location permissions that are checked.
                    PermissionChecker.requestPermissions(this, getString(R.string.rational_location), 2, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
                    // Returns without opening the map; after granting, the user has to choose
                    // location again.
                    return;
                }
                Intent intent = new Intent(this, ChatMapActivity.class);
                startActivity(intent);
                break;
            case 8:
                // Opens the reward sheet; its result comes back through onSuccess or onFailed on
                // this activity.
                RewardBottomDialog dialog = RewardBottomDialog.newInstance();
                dialog.show(getSupportFragmentManager(),"reward");
                dialog.setOnRewardListener(this);
                break;
        }
    }

    @Override
    public void onSuccess(RewardModel mRelRewardModel) {
        doReward(mRelRewardModel);
    }

    /**
     * Posts a reward with channel 3 and commonId 0 to the peer's userId, which is only set once
     * fetchPeerUserId has succeeded. On success it updates the stored balance and sends a gift
     * message into the chat. On error it shows the error text.
     */
    private void doReward(RewardModel mRelRewardModel){
        JSONObject params = new JSONObject();
        params.put("channel",3);
        params.put("commonId",0);
        params.put("beRewardUserId",userId);
        params.put("rewardId",mRelRewardModel.getRewardId());
        HttpClient.getApi(CommonApi.class)
                .doReward(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RewardCoinModel>() {

                    @Override
                    public void onNext2(@io.reactivex.annotations.NonNull RewardCoinModel baseModel) {
                        if (baseModel == null)return;
                        ToastUtils.showShort("打赏成功");
                        PPMoneyModel ppMoneyModel =  AppConfig.getAppConfig().queryPPMoney();
                        // The balance is set to the server's total, truncated toward zero: 12.9
                        // becomes 12.
                        ppMoneyModel.setBubbleMoney(new Double(baseModel.getTotalAmount()).longValue());
                        AppConfig.getAppConfig().savePPMoney(ppMoneyModel);

                        //自定义消息
                        final CustomContent customContent = new CustomContent();

                        // The receiving side tells a gift message apart by customMsgType 100 and
                        // reads the gift name from giftName.
                        customContent.setNumberValue("customMsgType", 100);
                        customContent.setStringValue("giftName", mRelRewardModel.getGiftName());

                        // The message is created in mConv, so a null conversation here would
                        // throw.
                        Message message  = mConv.createSendMessage(customContent);
                        JMessageClient.sendMessage(message,isUserPower);
                        mChatAdapter.addMsgFromReceiptToList(message);
                        mChatView.setToBottom();
                    }

                    @Override
                    public void onError2(@io.reactivex.annotations.NonNull Throwable error) {
                        ToastUtils.showShort(error.getMessage());
                    }

        });
    }

    @Override
    public void onFailed(RewardModel mRelRewardModel) {
        // Shows the top-up dialog after a delay of 200 through CallUtil rather than at once.
        CallUtil.asyncCall(200,()->
                showFailDialog());
    }

    private void showFailDialog() {
        ConfirmDialog confirmDialog = new ConfirmDialog();
        // The dialog can't be dismissed by tapping outside or back; only the cancel or top-up
        // button closes it, and top-up opens the recharge screen.
        confirmDialog.setCancelable(false);
        confirmDialog.show(getSupportFragmentManager(), "充值");
        confirmDialog.setContent("你的泡泡币不足，赶紧前往充值吧");
        confirmDialog.cancel("取消", new ReplyCommand<>(o ->{ }));
        confirmDialog.confirm("充值", new ReplyCommand<>(new Action() {
            @Override
            public void run() {
                Navigation.startRecharge();
            }
        }));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ServerAreaEvent event) {
        // Turns a chosen server-area location into a location message with a thumbnail path and
        // coordinates in its extras.
        double latitude = event.getModel().getLatitude();
        double longitude = event.getModel().getLongitude();
        String poi = event.getModel().getPoi();
        int mapLevel = event.getModel().getMapLevel();
        String s = event.getModel().getThumbPath();

        LocationContent locationContent = new LocationContent(latitude, longitude, mapLevel, poi);
        Map<String, String> extras = new HashMap<String, String>();
        extras.put("path", s);
        extras.put("poi", poi);
        // The same poi string goes under both "poi" and "address".
        extras.put("address" , poi);
        extras.put("lat", String.valueOf(latitude));
        extras.put("lng", String.valueOf(longitude));
        locationContent.setExtras(extras);
        Message message = mConv.createSendMessage(locationContent);
        MessageSendingOptions options = new MessageSendingOptions();
        // This path asks for a read receipt; the text and gift sends do not use options.
        options.setNeedReadReceipt(true);
        JMessageClient.sendMessage(message, options,isUserPower);
        mChatAdapter.addMsgFromReceiptToList(message);
        mChatView.setToBottom();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Acts only when some permission was permanently denied, offering a jump to app settings;
        // after an ordinary denial nothing is shown.
        if (PermissionChecker.somePermissionPermanentlyDenied(this, perms)) {
            StringBuilder sb = new StringBuilder();
            if (perms.size() > 0) {
                String name;
                for (String per : perms) {
                    name = PermissionChecker.getPermissionName(per);
                    if (StringUtils.isNotEmpty(name)) {
                        sb.append(name);
                        // Each readable permission name is followed by a separator, for example
                        // "A，B，".
                        sb.append("，");
                    }
                }
            }
            String result = sb.toString();
            // The substring removes the trailing separator, so "A，B，" becomes "A，B" in the
            // settings prompt.
            ConfirmDialog permissionSettingDialog = ConfirmDialog.newInstance(getString(R.string.permission_permanently_denied_setting, result.substring(0, result.length() - 1)));
            permissionSettingDialog.confirm(new ReplyCommand<>(new Action() {
                @Override
                public void run() throws Exception {
                    // Opens this app's system settings page so the user can grant the permission
                    // by hand.
                    AppUtils.startAppSettings(MapgoChatActivity.this, 102);
                }
            })).cancel(new ReplyCommand<>(new Action() {
                @Override
                public void run() throws Exception {

                }
            })).showAllowingStateLoss(getSupportFragmentManager(), "PermissionSettingDialog");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base activity handles its own request codes first; only 110 and 111 are handled
        // here.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            //相机
            case 110:
                // The shot file only exists if the camera was opened from this screen; without it
                // there is nothing to send.
                if (outputFile == null) {
                    return;
                }
                Uri photoUri;
                if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    photoUri = Uri.fromFile(outputFile);
                } else {
                    photoUri = FileProvider.getUriForFile(this, getPackageName() + ".FileProvider", outputFile);
                }
                if (outputFile == null || photoUri == null) {
                    return;
                }
                // Result code 0 means the camera was cancelled, so the empty output file is
                // deleted and nothing is sent.
                if (resultCode == 0) { //取消
                    outputFile.delete();
                    return;
                }
                // photoPath now holds the absolute path, so the compression error handler below
                // can still send the full-size original.
                photoPath = outputFile.getAbsolutePath();
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(photoPath);
                List<LocalMedia> list = new ArrayList<>();
                list.add(localMedia);
                // Luban compresses the shot; ignoreBy(50) sets the size below which it leaves a
                // file as it is, and the first result's compressed path is sent.
                Luban.with(this)
                        .loadLocalMedia(list)
                        .ignoreBy(50)
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(List<LocalMedia> list) {
                                // An empty or null result list sends nothing.
                                if (list != null && list.size() > 0) {
                                    sendImageMessage(list.get(0).getCompressPath());
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                sendImageMessage(photoPath);
                            }
                        }).launch();
                break;
            //图库
            case 111:
                if (data != null) {
                    // Only the first selected item is used, and only through its compressed path;
                    // when that path is empty, no message is sent.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    LocalMedia localMedia1 = null;
                    String imgPath;
                    if (selectList != null && selectList.size() > 0) {
                        localMedia1 = selectList.get(0);
                    }
                    if (localMedia1 != null) {
                        imgPath = localMedia1.getCompressPath();
                    } else {
                        imgPath = null;
                    }
                    if (!StringUtils.isEmpty(imgPath)) {
                        sendImageMessage(imgPath);
                    }
                }
                break;
        }
    }

    private void sendImageMessage(String imgPath) {
        // Decodes the file into a bitmap and builds the image content off the calling thread.
        // Status 0 means success. Any other status drops the image without telling the user.
        Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
        ImageContent.createImageContentAsync(bitmap, new ImageContent.CreateImageContentCallback() {
            @Override
            public void gotResult(int status, String desc, ImageContent content) {
                if (status == 0) {
                    Message message = mConv.createSendMessage(content);
                    // Unlike the other send paths, sending is handed to the inherited
                    // handleSendMsg by message id, not sent here.
                    handleSendMsg(message.getId());
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // PermissionChecker receives this activity as its callbacks, which leads to
        // onPermissionsGranted or onPermissionsDenied.
        PermissionChecker.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy so no event is delivered while the base class tears
        // down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void isClose(boolean isClose) {
        // Only a true value ends the chat; false keeps the screen open.
        if (isClose)
        finish();
    }
}
