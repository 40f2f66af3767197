/*
 * Shows a full-width, centred image popup and turns a tap on the image into navigation chosen by
 * the integer type, with url as that target's payload. Callers fill the fields through the setters
 * before showing it, because afterOnViewCreated and onClick read them. A tap on the image passes a
 * guest check, records a click event carrying the title, then picks one branch by type. The
 * live-room and class-room branches make a network call and dismiss only when that call finishes
 * or fails. The close button and the rl view only dismiss.
 */
package cn.welbenix.mapgo.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.welbenix.base.app.BaseDialogFragment;
import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.utils.GuestJudgeUtils;
import cn.welbenix.base.utils.SensorsDataUtils;
import cn.welbenix.live.NavigationUtils;
import cn.welbenix.live.dao.LiveCMD;
import cn.welbenix.live.model.LiveExitReturnModel;
import cn.welbenix.live.model.LiveRoomModel;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.EmotionApi;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.helper.map.MapBusinessSkipGetIntent;
import cn.welbenix.mapgo.model.emotion.ClassStatusModel;
import cn.welbenix.mapgo.sensors.map.DiscoverSensorsManager;
import cn.welbenix.mapgo.sensors.map.DiscoverSensorsModel;
import cn.welbenix.mapgo.view.activity.MainActivity;
import cn.welbenix.mapgo.widgets.CustomImageView;

import com.alibaba.fastjson.JSONObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.regex.Pattern;

import org.json.JSONException;

public class SquareEveryDayDialog extends BaseDialogFragment implements View.OnClickListener {
    private String title;
    private String des = "";
    /**
     * Payload for the chosen type: a web address for 0, a numeric id for 1, 4, 5 and 6, and an id
     * for 8 and 13; an empty value picks a fallback screen in 4, 5, 6 and 8.
     */
    private String url = "";
    /**
     * Chooses the branch in onClick; a value with no matching case only dismisses the dialog.
     */
    private int type = 0;
    private String pics = "";
    private String nick = "";
    /**
     * Must be a MainActivity whenever type 4 or 6 runs with an empty url, because enterLiveRoom
     * casts it.
     */
    private Context mContext;

    /**
     * Returns the context given to setContext, so this is null until setContext has been called.
     */
    public Context getContext() {
        return mContext;
    }

    public void setContext(Context context) {
        mContext = context;
    }

    public static SquareEveryDayDialog newInstance() {
        SquareEveryDayDialog fragment = new SquareEveryDayDialog();
        return fragment;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPics() {
        return pics;
    }

    public void setPics(String pics) {
        this.pics = pics;
    }

    public String getNick() {
        // Turns a null nick into an empty string.
        return null == nick ? "" : nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    protected void afterOnViewCreated() {
        // Clearing the decor padding lets the MATCH_PARENT width reach the screen edges. An empty
        // ColorDrawable is transparent, so only the layout's own content is visible.
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable());
        CustomImageView dialogContent = (CustomImageView) findViewById(R.id.square_iv);
        dialogContent.setOnClickListener(this);
        findViewById(R.id.square_close).setOnClickListener(this);
        // pics is read once here, so it must be set before the view is created.
        ImageLoader.loadImage(dialogContent, pics);


        findViewById(R.id.rl).setOnClickListener(this);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
        des = tag;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_everyday_dialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.square_iv:
                // For a guest, the click is tracked and nothing else happens, and the dialog stays
                // open.
                if (GuestJudgeUtils.checkGuest(ActivityUtils.peek())) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // Records the click before navigating, so it is logged even when the branch below
                // does nothing.
                dialogClickSensors();
                switch (type) {
                    case 0:
                        Navigation.startWebView(url, "", "0");
                        dismiss();
                        break;
                    case 1:
                        // Only an all-digit url opens a profile; "1024" passes, while "12a" or ""
                        // fails and the dialog stays open.
                        Pattern pattern = Pattern.compile("[0-9]+");
                        if (pattern.matcher(url).matches()) {
                            Navigation.startOthersInfo(Integer.valueOf(url), "", 0, "其它");
                            dismiss();
                        }
                        break;
                    // Types 4 and 6 share the same live-room handling.
                    case 4:
                    case 6:
                        enterLiveRoom();
                        break;
                    case 5:
                        enterClazzRoom();
                        break;
                    case 7:
                        enterPetHome();
                        break;
                    case 8:
                        // An empty url opens the topic community list; otherwise url is passed on
                        // as the topic's id.
                        if (TextUtils.isEmpty(url)) {
                            Navigation.startTopicCommunity();
                        } else {
                            Navigation.startTopicDetails(MapBusinessSkipGetIntent.getMapBusinessDetailsTwoParameterIntent(url, 0));
                        }
                        dismiss();
                        break;
                    case 13:
                        // url is passed as the dynamic_id extra, together with a fixed show type
                        // of 1.
                        Intent intent = new Intent();
                        intent.putExtra("dynamic_id",url);
                        intent.putExtra("dynamic_details_show_type",1);
                        com.example.social.app.Navigation.startHomePageDynamicDetails(intent);
                        dismiss();
                        break;

                    default:
                        dismiss();
                        break;
                }
                break;
            case R.id.square_close:
                dismiss();
                break;
            case R.id.rl:
                dismiss();
                break;
        }
        // The guest case returns early and tracks the click itself, so every click is tracked
        // exactly once.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void enterLiveRoom() {
        // With no room id, this switches MainActivity to tab 1, if a context is set and its view
        // model exists, and then closes.
        if (TextUtils.isEmpty(url)) {
            if (mContext != null && ((MainActivity) mContext).getMainVM() != null) {
                ((MainActivity) mContext).getMainVM().setMainTab(1);
            }
            dismiss();
            return;
        }
        // Asks whether the room is live. The dialog stays visible until the request completes or
        // fails.
        LiveCMD.checkRoomOnline(Long.valueOf(url), new BaseObserver<LiveRoomModel>() {
            @Override
            public void onNext2(LiveRoomModel liveRoomModel) {
                // isStart == 1 opens the player with the room id, the chat group id and the actor
                // picture; any other value opens the live-finished screen for that room.
                if (liveRoomModel.isStart == 1) {
                    NavigationUtils.showLivePlayer(Long.valueOf(url),
                            liveRoomModel.oldChatGroupId, "", "首页弹窗",liveRoomModel.actorPicture);
                } else {
                    NavigationUtils.startLiveFinishActivity(new LiveExitReturnModel(false, Long.valueOf(url), liveRoomModel),true);
                }
            }

            @Override
            public void onError2(Throwable e) {
                // Sending errors on to onComplete makes a failed request dismiss the dialog just
                // as a finished one does.
                onComplete();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                dismiss();
            }
        });
    }

    private void enterClazzRoom() {
        // With no room id, this opens the area details screen with 1 and then closes.
        if (TextUtils.isEmpty(url)) {
            Navigation.startEmotionAreaDetails(1);
            dismiss();
            return;
        }
        //参数
        JSONObject params = new JSONObject();
        // The request body is a fastjson object with type 3, the numeric room id from url and
        // openClassId 0.
        params.put("type", 3);
        params.put("roomId", Long.valueOf(url));
        params.put("openClassId", 0);
        // The call runs on the IO scheduler, and the result is delivered on the main thread so
        // that navigation and dismiss touch the UI safely.
        HttpClient.getApi(EmotionApi.class)
                .getClassLiveStatus(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ClassStatusModel>() {
                    @Override
                    public void onNext2(ClassStatusModel classStatusModel) {
                        // State 0 enters the class room for this id; any other state opens the
                        // profile for the same id instead.
                        if (classStatusModel.getState() == 0) {
                            Navigation.enterClassRoom(Long.valueOf(url), 1, 0L, 1);
                        } else {
                            Navigation.startOthersInfo(Long.valueOf(url), "", 0, "其它");
                        }
                    }

                    @Override
                    public void onError2(Throwable e) {
                        // Failure also ends in onComplete, so the dialog is closed either way.
                        onComplete();

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        dismiss();

                    }
                });

    }

    private void enterPetHome() {
        // Records the entry with a fresh model and source 7, which matches the type value that
        // leads here, and then opens the map home.
        DiscoverSensorsManager.enterPetHome(new DiscoverSensorsModel(), 7);
        Navigation.startMapHome();
        dismiss();
    }

    private void dialogClickSensors() {
        org.json.JSONObject jsonObject = new org.json.JSONObject();
        try {
            // Replacing a null title also writes "" back into the field, so later reads of title
            // see an empty string.
            if (title == null) {
                title = "";
            }
            jsonObject.put("dialogueName", title);
            // Sends a clickDialogue event whose dialogueName property is the title. A
            // JSONException is only printed and does not stop the click handling.
            SensorsDataUtils.track("clickDialogue", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
