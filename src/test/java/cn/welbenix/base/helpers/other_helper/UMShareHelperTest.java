/*
 * Runs UMShareHelper against Robolectric's package manager and toast shadows, with ShareAction's
 * answer switched by answerShare. Each test gets a fresh activity, helper and model, and idles the
 * main looper after performShare so posted callbacks and toasts have run before the asserts;
 * successes counts calls of the success listener.
 */
package cn.welbenix.base.helpers.other_helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageInfo;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.model.ShareModel;

/**
 * Sharing goes out only when the platform's client is installed, and the helper reports the
 * platform's answer: success to its listener, a cancel as a toast.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UMShareHelperTest {

    private Activity activity;
    private UMShareHelper helper;
    private ShareModel model;
    private int successes;

    @Before
    public void setUp() {
        BaseConfig.init(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).create().get();
        helper = UMShareHelper.newInstance(activity);
        model = new ShareModel();
        model.setUrl("http://127.0.0.1/share/1");
        model.setTitle("title");
    }

    @After
    public void tearDown() {
        // This puts the share answer back to false so that a true answer does not carry into the
        // next test; the second test's first share relies on it.
        ShareAction.answerShare(false);
    }

    private void installWeChat() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        // Registers a package under the name the helper checks for the WEIXIN platforms; the
        // second test expects it to count for WEIXIN_CIRCLE too.
        shadowOf(activity.getPackageManager()).installPackage(info);
    }

    @Test
    public void withoutTheClientNothingIsShared() {
        helper.setSharedSuccessListener(() -> successes++);
        // A positive answer is set so that zero successes can only come from the missing client,
        // not from a cancel.
        ShareAction.answerShare(true);

        helper.performShare(SHARE_MEDIA.WEIXIN, model);
        ShadowLooper.idleMainLooper();

        assertFalse(helper.isInstall(SHARE_MEDIA.WEIXIN));
        assertEquals(0, successes);
        // The toast text is the helper's not-installed message, matched exactly.
        assertEquals("请先安装客户端", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theSharesAnswerDecidesWhatTheUserIsTold() {
        installWeChat();
        helper.setSharedSuccessListener(() -> successes++);

        helper.performShare(SHARE_MEDIA.WEIXIN, model);
        ShadowLooper.idleMainLooper();
        assertEquals(0, successes);
        assertEquals("分享取消", ShadowToast.getTextOfLatestToast());

        // Switching to a positive answer turns the next share into exactly one success.
        ShareAction.answerShare(true);
        helper.performShare(SHARE_MEDIA.WEIXIN_CIRCLE, model);
        ShadowLooper.idleMainLooper();
        assertTrue(helper.isInstall(SHARE_MEDIA.WEIXIN_CIRCLE));
        assertEquals(1, successes);
    }
}
