/*
 * Sets up the form for creating either a broadcast room (type 0) or a chat room (type 1). The
 * constructor fills in default text, then replaces it with the last saved config from AppConfig
 * and starts a query for the chat-room application status, which decides whether chat can be
 * chosen. getToken is the submit path. With no background picked it creates the room straight
 * away. Otherwise it fetches an STS token, uploads the picked image to OSS, stores the resulting
 * URL in backUrl and then creates the room that matches roomType. A successful creation saves the
 * form back to AppConfig, opens the room and finishes the activity.
 */
package cn.welbenix.mapgo.vm.activity.radio;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import cn.welbenix.base.command.ReplyCommand;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.helpers.other_helper.ImageHelper;
import cn.welbenix.base.helpers.other_helper.OSSHelper;
import cn.welbenix.base.model.OSSModel;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.network.HttpConstant;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.live.api.Liveapi;
import cn.welbenix.mapgo.api.ChatApi;
import cn.welbenix.mapgo.app.AppConfig;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.databinding.ActivityRadioCreateBinding;
import cn.welbenix.mapgo.model.chat.ChatAModel;
import cn.welbenix.mapgo.model.chat.ChatConfigInfoModel;
import cn.welbenix.mapgo.model.radio.RadioRoomModel;
import cn.welbenix.mapgo.widgets.dialog.MultiDialog;

import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CreateRadioVM extends BaseVM {
    /**
     * Replaced, not appended, by each picker result in onActivityResult; only its first entry
     * becomes the background.
     */
    public List<LocalMedia> selectedList = new ArrayList<>();
    public final ObservableField<String> textContentField = new ObservableField<>();
    public final ObservableField<String> radioRoomName = new ObservableField<>();
    public final ObservableField<String> backImage = new ObservableField<>();
    public final ObservableField<String> userAvatar = new ObservableField<>();
    public final ObservableField<Boolean> isShowRadio = new ObservableField<>();
    public final ObservableField<Boolean> isShowChat = new ObservableField<>();
    public final ObservableField<Boolean> isShowBack = new ObservableField<>();
    public final ObservableBoolean isBindEnabled = new ObservableBoolean(false);
    private ActivityRadioCreateBinding cvb;
    private ComBaseActivity activity;
    private OSSHelper ossHelper;
    private File outputFile;
    /**
     * Local path of the chosen background image. When it is empty, getToken skips the token and
     * upload and creates the room without a new background.
     */
    private String pathUrl;
    /**
     * The uploaded image URL sent as "background". It stays null unless an upload in this screen
     * has succeeded.
     */
    private String backUrl;
    /**
     * The chat-room application result. Status 1 is the only value that lets chooseChat switch to
     * chat, and applyAnchor sets it to 0 locally.
     */
    private ChatAModel model;
    private int roomType;//0广播，1聊天室
    /**
     * Persisted by saveCreateRadio. Once true, either from saved config or from changeBack, the
     * background hint (isShowBack) stays hidden.
     */
    private boolean evenLook;
    /**
     * The content text triggers this, but checkInfoComplete only looks at radioRoomName, so the
     * enabled state depends on the room name alone.
     */
    public final ReplyCommand<String> textChangedCommand = new ReplyCommand<String>(
            new Consumer<String>() {
                @Override
                public void accept(@io.reactivex.annotations.NonNull String s) {
                    String editTextR = textContentField.get();
                    int number = 0;
                    if (editTextR != null) {
                        number = editTextR.trim().length();
                    }
                    checkInfoComplete();
                }
            }
    );

    public CreateRadioVM(ComBaseActivity activity, ActivityRadioCreateBinding cvb) {
        this.activity = activity;
        this.cvb = cvb;
        radioRoomName.set("让我重新认识你");
        // Posted so the selection runs after the constructor has set the text below, placing the
        // cursor at the end of the announcement.
        cvb.edtPublishText.post(new Runnable() {
            @Override
            public void run() {
                cvb.edtPublishText.setSelection(cvb.edtPublishText.getText().length());
            }
        });
        textContentField.set("介绍一下自己的直播间吧！让听众积极参与互动");
        userAvatar.set(BaseConfig.getUserAvatar());
        isBindEnabled.set(true);
        isShowRadio.set(true);
        isShowBack.set(true);
        // A saved config with a title replaces both defaults. If it says isChat, chat is
        // preselected without checking the application status again.
        if (AppConfig.getAppConfig().getConfigChatInfo() != null && AppConfig.getAppConfig().getConfigChatInfo().title != null) {
            radioRoomName.set(AppConfig.getAppConfig().getConfigChatInfo().title);
            textContentField.set(AppConfig.getAppConfig().getConfigChatInfo().content);
            if (AppConfig.getAppConfig().getConfigChatInfo().isChat) {
                isShowRadio.set(false);
                isShowChat.set(true);
                roomType = 1;
            }
            // evenLook only changes when the saved flag is true; otherwise it keeps its default
            // false.
            if (AppConfig.getAppConfig().getConfigChatInfo().evenLookChatBack) {
                isShowBack.set(false);
                evenLook = AppConfig.getAppConfig().getConfigChatInfo().evenLookChatBack;
            }
        }
        initStatus();
    }

    /**
     * 开启广播房
     */
    public void createRoom() {
        // Sends type 0. A null announcement becomes an empty string, and background is null unless
        // an upload succeeded.
        JSONObject object = new JSONObject();
        object.put("roomName", radioRoomName.get());
        if (textContentField.get() == null) {
            object.put("announcement", "");
        } else {
            object.put("announcement", textContentField.get());
        }
        object.put("background", backUrl);
        object.put("roomType", 0);
        HttpClient.getApi(ChatApi.class)
                .createChatRoom(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RadioRoomModel>() {
                    @Override
                    public void onNext2(RadioRoomModel radioRoomModel) {
                        // The form is saved with isChat false before finishing, so the next visit
                        // preselects broadcast with this title and text.
                        Navigation.startMultiRoom(radioRoomModel, 0);
                        CreateRadioVM.this.saveCreateRadio(false);
                        activity.finish();
                    }

                    @Override
                    public void onError2(@android.support.annotation.NonNull Throwable e) {
                        UIUtils.toastMessage(e.getMessage());
                    }
                });
    }

    /**
     * 开启聊天室
     */
    public void createChatRoom() {
        // Same as createRoom except for type 1, opening the chat room instead, and saving isChat
        // true.
        JSONObject object = new JSONObject();
        object.put("roomName", radioRoomName.get());
        if (textContentField.get() == null) {
            object.put("announcement", "");
        } else {
            object.put("announcement", textContentField.get());
        }
        object.put("background", backUrl);
        object.put("roomType", 1);
        HttpClient.getApi(ChatApi.class)
                .createChatRoom(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RadioRoomModel>() {
                    @Override
                    public void onNext2(RadioRoomModel radioRoomModel) {
                        Navigation.startChatRoom(radioRoomModel, 0);
                        CreateRadioVM.this.saveCreateRadio(true);
                        activity.finish();
                    }

                    @Override
                    public void onError2(@android.support.annotation.NonNull Throwable e) {
                        UIUtils.toastMessage(e.getMessage());
                    }
                });
    }

    /**
     * Snapshots the title, announcement, room type flag and evenLook into AppConfig, where the
     * constructor reads them back on the next visit.
     */
    public void saveCreateRadio(boolean isChat) {
        ChatConfigInfoModel model = new ChatConfigInfoModel();
        model.title = radioRoomName.get().toString();
        model.content = textContentField.get().toString();
        model.isChat = isChat;
        model.evenLookChatBack = evenLook;
        AppConfig.getAppConfig().setConfigChatInfo(model);
    }

    /**
     * Marks the background as changed and saves the form as broadcast before opening the picker.
     * Request code 111 is then handled in onActivityResult.
     */
    public void changeBack() {
        evenLook = true;
        isShowBack.set(false);
        saveCreateRadio(false);
        ImageHelper.selectPicture(activity, null, 111);
    }

    /**
     * Broadcast needs no permission check; the button state follows the same room-name rule as
     * checkInfoComplete.
     */
    public void chooseRadio() {
        isShowRadio.set(true);
        isShowChat.set(false);
        roomType = 0;
        if (TextUtils.isEmpty(radioRoomName.get()) || TextUtils.isEmpty(radioRoomName.get().trim())) {
            isBindEnabled.set(false);
        } else {
            isBindEnabled.set(true);
        }
    }

    /**
     * Only status 1 switches to chat. Status 0 shows a toast, any other status offers the
     * application dialog, and a null model, while the query is pending or failed, does nothing.
     */
    public void chooseChat() {
        //判断状态
        if (model != null) {
            if (model.status == 0) { //审核中
                UIUtils.toastMessage("审核中");
            } else if (model.status == 1) {
                isShowRadio.set(false);
                isShowChat.set(true);
                roomType = 1;
            } else if (model.status == 2) {//审核失败
                showDialog();
            } else {
                showDialog();
            }
        }
    }

    /**
     * Sets the chat option's label from the same status values that chooseChat branches on;
     * nothing changes while model is null.
     */
    public void initSta() {
        if (model != null) {
            if (model.status == 0) { //审核中
                cvb.tvChatRoomRemark.setText("审核中");
            } else if (model.status == 1) {
                cvb.tvChatRoomRemark.setText("多人语音在线交友");
            } else if (model.status == 2) {//审核失败
                cvb.tvChatRoomRemark.setText("审核失败");
            } else {
                cvb.tvChatRoomRemark.setText("审核认证");
            }
        }
    }

    /**
     * Asks for the type-1 application state. A null result is ignored, which leaves model null and
     * chooseChat inactive.
     */
    public void initStatus() {
        JSONObject object = new JSONObject();
        object.put("roomType", 1);
        HttpClient.getApi(ChatApi.class).queryApplication(object).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ChatAModel>() {
                    @Override
                    public void onNext2(ChatAModel chatAModel) {
                        if (chatAModel == null) return;
                        model = chatAModel;
                        initSta();
                    }

                    @Override
                    public void onError2(Throwable e) {
                        UIUtils.toastMessage(e.getMessage());
                    }
                });
    }

    public void showDialog() {
        MultiDialog dialog = MultiDialog.newInstance();
        dialog.setTitel("你还未获得开启聊天室的权限，赶快提交申请吧！");
        dialog.setComfirm("提交申请");
        dialog.setHasCancel(true);
        // Status 0 only closes the dialog; status 1 submits the application and then closes it.
        dialog.setClickListener(status -> {
            switch (status) {
                case 0:
                    dialog.dismiss();
                    break;
                case 1:
                    applyAnchor();
                    dialog.dismiss();
                    break;
            }
        });
        dialog.show(activity.getSupportFragmentManager(), "MultiDialog");
    }

    /**
     * On success the local model is marked as under review without querying again, so the next
     * chooseChat shows the review toast.
     */
    public void applyAnchor() {
        JSONObject param = new JSONObject();
        param.put("roomType", 1);
        HttpClient.getApi(ChatApi.class)
                .applicationAnchor(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ChatAModel>() {
                    @Override
                    public void onNext2(ChatAModel str) {
                        model.status = 0;
                        cvb.tvChatRoomRemark.setText("审核中");
                    }

                    @Override
                    public void onError2(Throwable e) {
                        UIUtils.toastMessage(e.getMessage());
                    }
                });
    }

    public void finish() {
        activity.finish();
    }

    /**
     * Example: a name of only spaces trims to empty and disables the button. notifyChange makes
     * observers refresh even when the value did not change.
     */
    private void checkInfoComplete() {
        if (TextUtils.isEmpty(radioRoomName.get()) || TextUtils.isEmpty(radioRoomName.get().trim())) {
            isBindEnabled.set(false);
        } else {
            isBindEnabled.set(true);
        }
        isBindEnabled.notifyChange();
    }

    /**
     * Submit entry point. It uploads the background first only when one was picked, and the room
     * is created after that upload finishes.
     */
    public void getToken() {
        if (TextUtils.isEmpty(pathUrl)) {
            if (roomType == 0) {
                createRoom();
            } else {
                createChatRoom();
            }
        } else {
            // Uses the live module's HttpClient with a full token URL, unlike the other requests
            // in this class.
            cn.welbenix.live.network.HttpClient.getApi(Liveapi.class)
                    .getStsToken(HttpConstant.API_URL + "sts/getStsToken")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(activity.bindToLifecycle())
                    .subscribe(new cn.welbenix.base.app.observer.BaseObserver<OSSModel>() {
                        @Override
                        public void onNext2(OSSModel ossModel) {
                            // A null token ends the flow with no message and no room.
                            if (ossModel == null) return;
                            uploadBackOss(ossModel);
                        }

                        // A token error is shown to the user and no room is created.
                        @Override
                        public void onError2(Throwable e) {
                            UIUtils.toastMessage(e.getMessage());
                        }
                    });
        }
    }

    private void uploadBackOss(OSSModel ossModel) {
        ossHelper = OSSHelper.getInstance(ossModel);
        // The upload is synchronous, so it runs on the io scheduler. An upload failure is
        // reported with a toast.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<String> e) throws Exception {
                String ossUrl = ossHelper.uploadImageSync(pathUrl);
                e.onNext(ossUrl);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull String s) {
                        // backUrl is set before the create call so that the request carries the
                        // uploaded URL.
                        backUrl = s;
                        if (roomType == 0) {
                            createRoom();
                        } else {
                            createChatRoom();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Throwable e) {
                        UIUtils.toastMessage("图片上传失败");
                    }
                });

    }

    /**
     * Code 110 handles a captured photo in outputFile and code 111 handles the picker; other codes
     * are ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 110:
                Uri fileUri;
                // Below API 24 a plain file Uri is used. From 24 on, the FileProvider with
                // authority package name plus ".FileProvider" is used.
                if (Build.VERSION.SDK_INT < 24) {
                    fileUri = Uri.fromFile(outputFile);
                } else {
                    fileUri = FileProvider.getUriForFile(activity,
                            activity.getPackageName() + ".FileProvider", outputFile);
                }
                if (outputFile == null || fileUri == null) {
                    return;
                }
                // A cancelled capture deletes the file and keeps any earlier background.
                if (resultCode == Activity.RESULT_CANCELED) {
                    outputFile.delete();
                    return;
                }
                pathUrl = outputFile.getAbsolutePath();
                backImage.set(pathUrl);
                break;
            case 111:
                // A picker closed without a result leaves the current selection and background
                // unchanged.
                if (data == null) return;
                selectedList.clear();
                selectedList = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia media : selectedList) {
                }
                // Only the first picked item's path becomes the background.
                if (selectedList != null && selectedList.size() > 0) {
                    pathUrl = selectedList.get(0).getPath();
                    backImage.set(pathUrl);
                }
                break;
            default:
                break;
        }
    }
}
