/*
 * Entry screen that offers plain registration or Weixin/Weibo login through UMShareAPI. A platform
 * tap calls getPlatformInfo with a listener from createAuthListener. Its onComplete stores the
 * platform nickname, avatar and gender in fields, then calls ApiClient.thirdLogin, which fills
 * loginModel. handleLoginResult then picks the next screen from the returned user: profile
 * completion, login/register, or main after saving the user into Session. onActivityResult
 * forwards to UMShareAPI and onDestroy releases it.
 */
package cn.welbenix.mapgo.Controller.Login;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.welbenix.mapgo.app.MainApp;
import cn.welbenix.mapgo.app.AppState;
import cn.welbenix.mapgo.view.base.BaseActivity;
import cn.welbenix.mapgo.Controller.Mine.WebActivity;
import cn.welbenix.mapgo.Dao.api.ApiClient;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.Widget.ClickAdapter;
import cn.welbenix.mapgo.data.LoginModel;
import cn.welbenix.mapgo.model.LoginResponse;
import cn.welbenix.mapgo.util.AnalyticsUtils;
import cn.welbenix.base.utils.ToastUtils;
import cn.welbenix.mapgo.utils.Session;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WelcomeActivity extends BaseActivity {
    /**
     * Keys read from the user-info map given to onComplete; OPEN_ID_KEY doubles as the extra name
     * when ProfileActivity starts.
     */
    public static final String UID_KEY = "uid";
    public static final String NAME_KEY = "name";
    public static final String OPEN_ID_KEY = "openid";
    public static final String ICON_URL_KEY = "iconurl";
    public static final String GENDER_KEY = "gender";
    private String openId;
    private int authSource;
    private String genderRaw;
    private String genderText;
    private LoginModel loginModel = new LoginModel();
    private int platformType;
    private String successMessage;
    private LinearLayout weiboLayout;
    private LinearLayout weixinLayout;
    private Button enterButton;
    private UMShareAPI shareApi;
    private String nickname;
    private String avatarUrl;
    public String videoUrl  = "https://api.amemv.com/aweme/v1/play/?video_id=97df317341c14bcf9d4da8e71037cc0d&line=0&ratio=720p";
    int gender = 0;
    private TextView agreementText;
    private List tempList = new ArrayList();

    @Override
    protected int getLayoutId() {
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_welcome;
    }

    @Override
    protected void initViews() {
        // Registered so that saveUserAndEnter can close this screen with the others through
        // MainApp.finishActivities.
        MainApp.activityList.add(this);
        this.weixinLayout = (LinearLayout) findView(R.id.ll_wechat);
        this.weiboLayout = (LinearLayout) findView(R.id.ll_weibo);
        this.enterButton = (Button) findView(R.id.btn_enter);
        //用户协议
        this.agreementText = (TextView) findView(R.id.agreement);
        //进入用户协议界面
        agreementText.setOnClickListener(v -> onAgreementClick(v));
        //绑定登录按钮的点击事件
        bindClickListeners();
    }


    void onAgreementClick(View v){
        startActivity(new Intent(this, WebActivity.class).putExtra(WebActivity.EXTRA_PATH, AppState.AGREEMENT_URL).putExtra(WebActivity.EXTRA_TAG, 2));
    }



    @Override
    protected void initData() {
        MainApp.activityList.add(this);

        this.shareApi = UMShareAPI.get(this);
        UMShareConfig config = new UMShareConfig();
        // With this set, getPlatformInfo authorizes before fetching user info, so one call covers
        // both steps.
        config.isNeedAuthOnGetUserInfo(true);
        config.setSinaAuthType(1);
        this.shareApi.setShareConfig(config);
    }

    private void bindClickListeners() {
        // 进入
        this.enterButton.setOnClickListener(new ClickAdapter() {
            @Override
            public void onSingleClick(View view) {
                Navigation.startLoginRegister();
            }
        });
        //微信登录
        this.weixinLayout.setOnClickListener(new ClickAdapter() {
            @Override
            public void onSingleClick(View view) {
                WelcomeActivity.this.loginWithWeixin();
            }
        });
         //微博登录
        this.weiboLayout.setOnClickListener(new ClickAdapter() {
            @Override
            public void onSingleClick(View view) {
                WelcomeActivity.this.loginWithWeibo();
            }
        });
    }

    private void loginWithWeixin() {
        if (!this.shareApi.isInstall(this, SHARE_MEDIA.WEIXIN))
            ToastUtils.showShort("请先安装微信");
        else {
            AnalyticsUtils.track(this, this.getResources().getString(R.string.zhuge_third), this.getResources().getString(R.string.zhuge_third_weixin), this.getResources().getString(R.string.zhuge_third_weixin));
            this.shareApi.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, this.createAuthListener(AppState.Platform.WEIXIN));
        }
    }

    private void loginWithWeibo() {
        // The Weibo install check runs only on API 24 and above; on older devices the call goes
        // ahead without it. Weixin always requires the app to be installed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !this.shareApi.isInstall(this, SHARE_MEDIA.SINA))
            ToastUtils.showShort("请先安装微博客户端");
        else {
            AnalyticsUtils.track(this, this.getResources().getString(R.string.zhuge_third), this.getResources().getString(R.string.zhuge_third_weibo), this.getResources().getString(R.string.zhuge_third_weibo));
            this.shareApi.getPlatformInfo(this, SHARE_MEDIA.SINA, this.createAuthListener(AppState.Platform.WEIBO));
        }

    }

    private UMAuthListener createAuthListener(final int platform) {
        return new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA media, int action, Map<String, String> data) {
                //返回openid
                openId = data.get(UID_KEY);
                //昵称
                nickname = data.get(NAME_KEY);
                //头像
                avatarUrl = data.get(ICON_URL_KEY);
                //性别
                genderRaw = data.get(GENDER_KEY);
                ToastUtils.showShort("授权成功");
                //本地性别
                genderText = data.get(GENDER_KEY);
                if ("女".equals(genderText)) {
                    gender = 2;
                } else if ("男".equals(genderText)) {
                    gender = 1;
                }
                //第三方平台
                platformType = platform;
                //openid
                ApiClient.thirdLogin(loginModel, data.get(UID_KEY), platform, AppState.getClientId(), errCode -> handleLoginResult(platform, errCode));
            }

            void handleLoginResult(int platform, Integer errCode) {
                // Any errCode other than 1 ends here with no message.
                if (errCode == 1) {
                    // platform 1 is taken as Weixin here, while onCancel compares against
                    // AppState.Platform.WEIBO. This relies on Platform.WEIXIN being 1.
                    if (platform == 1) {
                        successMessage = WelcomeActivity.this.getResources().getString(R.string.zhuge_thirdsuccess_weixin);
                    } else {
                        successMessage = WelcomeActivity.this.getResources().getString(R.string.zhuge_thirdsuccess_weibo);
                    }
                    AnalyticsUtils.track(WelcomeActivity.this, WelcomeActivity.this.getResources().getString(R.string.zhuge_thirdsuccess), successMessage, successMessage);

                    if (WelcomeActivity.this.loginModel.getUser().userId == 0L) {
                        // Nickname, avatar and gender come from the platform, while the age comes
                        // from the server reply.
                        WelcomeActivity.this.saveProfileAndNavigate(WelcomeActivity.this.loginModel.getUser().age);
                    } else if (WelcomeActivity.this.loginModel.getUser().status == 1) {
                        Navigation.startLoginRegister();
                        WelcomeActivity.this.finish();
                    } else {
                        WelcomeActivity.this.saveUserAndEnter(WelcomeActivity.this.loginModel.getUser());
                    }
                }

            }

            @Override
            public void onError(SHARE_MEDIA media, int action, Throwable throwable) {
                ToastUtils.showShort("授权失败，请重试");
            }

            @Override
            public void onCancel(SHARE_MEDIA media, int action) {
                ToastUtils.showShort(platform == AppState.Platform.WEIBO ? "取消了微博登录" : "取消了微信登录");
            }
        };
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UMShareAPI needs the activity result to complete its authorization and deliver the
        // listener callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void saveUserAndEnter(LoginResponse response) {
        Session.setNickname(response.nickname);
        Session.setAvatar(response.avatar);
        Session.setUserId(response.userId);
        Session.setGender(response.gender);
        Session.setAge(response.age);
        Session.setLevel(response.level);
        Session.setToken(response.token);
        // Closes every activity in the list, this one included, before main starts.
        MainApp.finishActivities(MainApp.activityList);
        Navigation.startMain();
    }

    private void saveProfileAndNavigate(String age) {
        Session.setNickname(nickname);
        Session.setAvatar(avatarUrl);
        // Uses the same label-to-code mapping as onComplete: "女" gives 2, "男" gives 1, and
        // anything else gives 0.
        int genderCode = 0;
        if ("女".equals(genderText)) {
            genderCode = 2;
        } else if ("男".equals(genderText)) {
            genderCode = 1;
        }
        Session.setGender(genderCode);
        Session.setLoginType(platformType);
        Session.setAge(age);
        // This screen is not finished, so leaving ProfileActivity comes back here. With no
        // "isRegister" extra, ProfileActivity opens in registration mode.
        startActivity(new Intent(this, ProfileActivity.class).putExtra(OPEN_ID_KEY, openId));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the UMShareAPI instance fetched through UMShareAPI.get once the screen is
        // destroyed.
        UMShareAPI.get(this).release();
    }

}
