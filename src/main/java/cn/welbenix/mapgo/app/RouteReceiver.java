package cn.welbenix.mapgo.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.welbenix.base.helpers.aroute.ARouteHandleType;
import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.helper.map.MapBusinessSkipGetIntent;
import cn.welbenix.mapgo.helper.social.SocialHelper;
import cn.welbenix.mapgo.model.UserModel;
import cn.welbenix.mapgo.utils.LoginUtils;
import cn.welbenix.mapgo.view.activity.PublishAddressActivity;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * 跨模块路由的接收者：各模块用 IntentRoute 发出的广播（动作为 包名 + IntentRoute.ROUTE_ACTION_SUFFIX）
 * 在这里按 ARouteHandleType.TYPE 的类型码换成应用自己的页面跳转。参数都是字符串，放在 EXTRA ~ EXTRA4。
 * 由 MainApp 启动时注册。
 */
public class RouteReceiver extends BroadcastReceiver {

    /** 其它来源（个人主页的来源标签） */
    private static final String SOURCE_OTHER = "其它";

    @Override
    public void onReceive(Context context, Intent intent) {
        String extra = intent.getStringExtra(ARouteHandleType.EXTRA);
        String extra2 = intent.getStringExtra(ARouteHandleType.EXTRA2);
        String extra3 = intent.getStringExtra(ARouteHandleType.EXTRA3);
        String extra4 = intent.getStringExtra(ARouteHandleType.EXTRA4);
        switch (intent.getIntExtra(ARouteHandleType.TYPE, 0)) {
            case ARouteHandleType.LOGOUT_TYPE://账号在别处登录，退出登录
                // Logout runs only when the top screen is a ComBaseActivity. With any other screen
                // on top, or none, the broadcast is dropped.
                if (ActivityUtils.peek() instanceof ComBaseActivity) {
                    LoginUtils.logout((RxAppCompatActivity) ActivityUtils.peek(), new LoginUtils.LoginListener() {
                        // Both callbacks are empty: the receiver does nothing with the logout's
                        // outcome.
                        @Override
                        public void onSuccess(UserModel userModel) {
                        }

                        @Override
                        public void onError(Throwable e) {
                        }
                    });
                }
                break;
            case ARouteHandleType.TYPE_MINEPAGE://个人主页：EXTRA 用户id，EXTRA2 "1"/"0"，EXTRA4 来源
                if (TextUtils.isEmpty(extra4)) {
                    // Without a source in EXTRA4 the profile gets the fixed "other" source. EXTRA2
                    // "1" becomes 1, and anything unparsable becomes 0.
                    Navigation.startOthersInfo(toLong(extra), "", (int) toLong(extra2), SOURCE_OTHER);
                } else {
                    Navigation.startOthersInfo(toLong(extra), "", (int) toLong(extra2), extra4, extra4);
                }
                break;
            case ARouteHandleType.TYPE_SOAP_RECHARGE://充值：EXTRA 来源，EXTRA2 来源id
                // For example, EXTRA "2" and an empty EXTRA2 open recharge with source 2 and
                // source id 0.
                Navigation.startRecharge((int) toLong(extra), toLong(extra2));
                break;
            case ARouteHandleType.TYPE_SOAP_BILL://肥皂收益明细
                Navigation.startIncomeDetail(0);
                break;
            case ARouteHandleType.TYPE_REPORT://举报用户（直播间）
            case ARouteHandleType.FAKE_REPOST://直播间评论里的举报消息：EXTRA 用户id
                Navigation.startReport(extra, 0);
                break;
            case ARouteHandleType.TYPE_WEB://网页：EXTRA 地址，EXTRA2 标题
                Navigation.startWebView(extra, extra2 == null ? "" : extra2, "0");
                break;
            case ARouteHandleType.TYPE_ID_Attestation://认证中心
                Navigation.startAttestation();
                break;
            case ARouteHandleType.IM_TYPE_CHAT_JMESSAGE://私聊：EXTRA 昵称，EXTRA2 对方账号
                Navigation.startJChat(extra, extra2);
                break;
            case ARouteHandleType.TYPE_TO_REPORT://举报：EXTRA 举报类型，EXTRA2 对象id，EXTRA3 资源类型
                Intent report = new Intent();
                // The type and resource type are parsed to ints (EXTRA "3" puts 3 under "type"),
                // while EXTRA2 goes in unchanged as a string id.
                report.putExtra("type", (int) toLong(extra));
                report.putExtra("reportId", extra2);
                report.putExtra("mapReportType", (int) toLong(extra3));
                Navigation.startReport(report);
                break;
            case ARouteHandleType.TYPE_TO_TOPIC_DETAILS://话题详情：EXTRA 话题id，EXTRA2 有值时打开评论
                Intent topic = MapBusinessSkipGetIntent.getMapDetailsOneParameterIntent(extra);
                if (!TextUtils.isEmpty(extra2)) {
                    // The flag is added only when EXTRA2 has text; a non-numeric value such as "x"
                    // would add 0.
                    topic.putExtra("dynamic_details_show_type", (int) toLong(extra2));
                }
                Navigation.startTopicDetails(topic);
                break;
            case ARouteHandleType.TYPE_TO_LIVE://直播间：EXTRA 房间id，未开播时进入结束页
                // An unparsable room id reaches the check as 0.
                SocialHelper.checkLiveStatus(toLong(extra));
                break;
            case ARouteHandleType.TYPE_TO_SHORT_VIDEO_MAIN://拍短视频
                Navigation.startShortVideo();
                break;
            case ARouteHandleType.TYPE_TO_THEME_SELECT://选主题，结果（1000）回到发起的页面
                com.example.social.app.Navigation.startHomePageThemeList(new Intent());
                break;
            case ARouteHandleType.TYPE_TO_LOCATION_SELECT://选位置，结果（200，itemName）回到发起的页面
                // 发布页按 (位置, lng, lat) 调用 startLocationSelect，所以 EXTRA2 是经度，EXTRA3 是纬度
                Intent address = new Intent();
                address.putExtra("intent_address", extra);
                address.putExtra("extra_intent_lng", toDouble(extra2));
                // For example, EXTRA2 "116.4" and EXTRA3 "39.9" put the doubles 116.4 and 39.9. A
                // missing coordinate becomes 0.0.
                address.putExtra("extra_intent_lat", toDouble(extra3));
                ActivityUtils.push(PublishAddressActivity.class, address, 200);
                break;
            case ARouteHandleType.TYPE_TO_SHORT_VIDEO_EDITOR://继续编辑上次未完成的短视频：编辑器打开保存的草稿（视频、时长、工程文件）
                // The saved draft is loaded before the editor starts, so it is in place when the
                // editor opens.
                com.example.social.manager.ShortVideoManager.getInstance().loadPublishCacheMsg();
                cn.welbenix.video.Navigation.startVideoEdit("", 1);
                break;
            case ARouteHandleType.TYPE_TO_SHORT_VIDEO_PUBLISH://重新发布上次的短视频
                cn.welbenix.video.Navigation.startShortVideoPublish(new Intent());
                break;
            default:
                break;
        }
    }

    private static long toLong(String value) {
        try {
            // Surrounding spaces are trimmed, so " 42 " gives 42. Text like "4.5", or a number
            // beyond long's range, throws and falls back to 0.
            return TextUtils.isEmpty(value) ? 0 : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double toDouble(String value) {
        try {
            // Text such as "abc" gives 0.0 instead of an exception reaching onReceive.
            return TextUtils.isEmpty(value) ? 0 : Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
