/*
 * Shows a static about page with two text links, and the title bar's back arrow closes the page.
 * Each link opens WebActivity with a URL from AppState plus a numeric tag: 1 for the social pact
 * and 2 for the privacy policy.
 */
package cn.welbenix.mapgo.Controller.Mine;

import android.view.View;
import android.widget.TextView;

import cn.welbenix.mapgo.app.AppState;
import cn.welbenix.mapgo.view.base.BaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.Widget.UCTitleBar;

public class AboutUsActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_aboutus;
    }

    private UCTitleBar titleBar;

    @Override
    protected void initView() {
        // The views are looked up first because the click listeners on the next lines are attached
        // straight to them.
        socialPactView = (TextView) findView(R.id.socail_pact);
        privacyPolicyView = (TextView) findView(R.id.privacy_policy);
        socialPactView.setOnClickListener(this::openSocialPact);
        privacyPolicyView.setOnClickListener(this::openPrivacyPolicy);
        titleBar = (UCTitleBar) findView(R.id.title_bar);
        titleBar.setTitle("关于我们");
        titleBar.setBackListener(this::onBackClick);
    }

    TextView socialPactView;
    TextView privacyPolicyView;

    void openSocialPact(View v) {
        // The two link handlers differ only in the path and the tag; this one sends tag 1.
        startActivity(new android.content.Intent(this, WebActivity.class).putExtra(WebActivity.EXTRA_PATH, AppState.SOCIAL_PACT_URL).putExtra(WebActivity.EXTRA_TAG, 1));
    }

    void openPrivacyPolicy(View v) {
        startActivity(new android.content.Intent(this, WebActivity.class).putExtra(WebActivity.EXTRA_PATH, AppState.PRIVACY_POLICY_URL).putExtra(WebActivity.EXTRA_TAG, 2));
    }

    @Override
    protected void initData() {

    }

    /**
     * Read from AppState when the activity is built, and never used by any method in this class.
     */
    private String aboutUrl = AppState.ABOUT_URL;

    /**
     * Closes this page and returns to whatever activity lies beneath it on the back stack.
     */
    void onBackClick(View v) {
        finish();
    }
}
