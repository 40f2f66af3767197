/*
 * Sends taps on push notifications to the right app screens. A lazily created singleton holds a
 * Context set through setContext, and clickOperation needs that Context before it runs.
 * transformString turns a payload string into a JPushModel with fastjson and returns null when
 * parsing fails. clickOperation relaunches the app if its process is not running, and opens the
 * main screen if the model or its jump type is missing. Otherwise it switches on the jump type
 * codes from IJPushType to build an Intent for the message, profile, main or live-room screens.
 */
package cn.welbenix.mapgo.helper.jpush;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.mapgo.app.AppConfig;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.model.JPushModel;
import cn.welbenix.mapgo.view.activity.MainActivity;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.List;

public class JPushHelper {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private static volatile JPushHelper instance;
    private Context context;
    private JPushHelper() {
    }

    public JPushHelper setContext(Context context){
        this.context = context;
        // Returns the singleton so calls can be chained, e.g.
        // getInstance().setContext(ctx).clickOperation(model, extras).
        return instance;
    }
    public  static JPushHelper getInstance(){
        if(instance == null){
            synchronized (JPushHelper.class){
                if(instance == null){
                    instance = new JPushHelper();
                }
            }
        }
        return instance;
    }

    //json转对象
    public JPushModel transformString(String json) {
        try {
                return JSON.parseObject(json, JPushModel.class);
            } catch (Exception e) {
                // Any parse error becomes null, which clickOperation handles by opening the main
                // screen.
                return null;
            }
    }

    /**
     * 判断app是否处于运行状态
     */
    public static boolean isAppAlive(Context context, String packageName) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfos = activityManager.getRunningAppProcesses();
        for (int i = 0; i < processInfos.size(); i++) {
            // A process whose name equals the package name is the app's default process; the first
            // match returns true at once.
            if (processInfos.get(i).processName.equals(packageName)) {
                Log.i("NotificationLaunch",
                        String.format("the %s is running, isAppAlive return true", packageName));
                return true;
            }
        }
        Log.i("NotificationLaunch",
                String.format("the %s is not running, isAppAlive return false", packageName));
        return false;
    }

    public void  clickOperation(JPushModel pushModel, String extras){
        // When the process is not running, the tap only starts the launch activity in a new task
        // and the payload is not acted on.
        if (!isAppAlive(context, context.getPackageName())) {
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            launch.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            context.startActivity(launch);
            return;
        }
        if (pushModel == null){
            startMainActivity();
            return;
        }
        String PUSH_JUMP_TYPE = pushModel.getPUSH_JUMP_TYPE();
        // The literal string "null" counts as absent, and the else branch then opens the main
        // screen.
        if (PUSH_JUMP_TYPE!=null&&!PUSH_JUMP_TYPE.equals("null")){
            // The jump type must be a decimal string for Integer.valueOf; codes with no case here,
            // such as 500 to 502, fall to default and open nothing.
            switch (Integer.valueOf(PUSH_JUMP_TYPE)) {
                case IJPushType.INTERACTION_TYPE:
                    //互动消息
                    Intent intentInteraction = new Intent();
                    intentInteraction.putExtra("extra_common_var", 2);
                    Navigation.startMessageHeadView(intentInteraction);
                    break;
                case IJPushType.SYSTEM_TYPE:
                    // MAOPAO holds a second JSON string, parsed with Gson; a syntax error is
                    // printed and leaves extraDataBean null, which ends the method without
                    // navigating.
                    String maopaoJpush = pushModel.getMAOPAO();
                    JPushModel.PushExtraDataBean extraDataBean = null;
                    Gson gson = new Gson();
                    try {
                        extraDataBean = gson.fromJson(maopaoJpush, JPushModel.PushExtraDataBean.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    if (extraDataBean == null)
                        return;
                    //挂载数据信息

                    Intent intent = new Intent();
                    Log.e("TAG", "clickOperation: "+extraDataBean.getRoomId()+extraDataBean.getJumpUrl()+extraDataBean.getJumpType() );
                    //有房间号就跳转到房间
                    if (!TextUtils.isEmpty(pushModel.getRoomId())) {
                        extraDataBean.getJumpType();
                        extraDataBean.getJumpUrl();
                        intent.putExtra("extra_enter_liveroom", "900");
                        intent.putExtra("extra_enter_liveroom_roomid", pushModel.getRoomId());
                    } else{
                        //通知跳转之类
                        intent.putExtra("extra_from_jpush_jumptype",extraDataBean.getJumpType());
                        intent.putExtra("extra_from_jpush_jumpurl",extraDataBean.getJumpUrl());
                    }
                    // If an activity is recorded as current, MainActivity is started from it;
                    // otherwise the start is handed to ActivityUtils.push.
                    if (BaseConfig.getCurrentActivity() !=null){
                        intent.setClass(BaseConfig.getCurrentActivity(),MainActivity.class);
                        BaseConfig.getCurrentActivity().startActivity(intent);
                    } else {
                        ActivityUtils.push(MainActivity.class,intent,0);
                    }
                    break;
                case IJPushType.ORDER_TYPE:
                    //订单消息跳转消息页
                    Intent intentOrder = new Intent();
                    intentOrder.putExtra("extra_common_var",1);
                    Navigation.startMessageHeadView(intentOrder);
                    break;
                case IJPushType.OTHER_INFO_TYPE:
                    //其他资料跳转个人资料（用户id）
                    try {
                        // ACTIVE_ID must parse as a long; a null or non-numeric value is caught
                        // and printed, and no screen opens.
                        Navigation.startOthersInfo(Long.valueOf(pushModel.getACTIVE_ID()), "", 0, "其它");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case IJPushType.INTO_VOICE_ROOM:
                    String roomId = pushModel.getRoomId();
                    Intent entrance = new Intent();
                    //传入值根据之前约定的格式进行传递
                    entrance.putExtra("extra_enter_liveroom", pushModel.getType());
                    entrance.putExtra("extra_enter_liveroom_roomid", roomId);
                    Activity currentActivity = BaseConfig.getCurrentActivity();
                    if (currentActivity !=null){
                        entrance.setClass(currentActivity,MainActivity.class);
                        currentActivity.startActivity(entrance);
                    } else {
                        ActivityUtils.push(MainActivity.class,entrance,0);
                    }
                    break;
                default:
                    break;
            }
        } else {
            startMainActivity();
        }
    }

    private boolean isLogin() {
        // A user counts as logged in when a user model exists and its user id is nonzero.
        return AppConfig.getAppConfig().getUserModel()!=null&&AppConfig.getAppConfig().getUserModel().getUserId() != 0;
    }

    private void startMainActivity() {
        Navigation.startMain();
    }
}
