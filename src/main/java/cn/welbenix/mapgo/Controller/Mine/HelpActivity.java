/*
 * Help screen with a title bar whose back action closes it and a button that opens
 * FeadbackActivity.
 */
package cn.welbenix.mapgo.Controller.Mine;

import android.view.View;
import android.widget.Button;

import cn.welbenix.mapgo.view.base.BaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.Widget.UCTitleBar;

public class HelpActivity extends BaseActivity<android.databinding.ViewDataBinding, cn.welbenix.base.vm.BaseVM>{

    private UCTitleBar titleBar;
    private Button feedbackButton;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help;
    }

    @Override
    protected void initView() {
        titleBar = findView(R.id.title);
        titleBar.setBackListener(this::onBackClick);
        titleBar.setTitle("帮助与反馈");

        feedbackButton = findView(R.id.button);
        feedbackButton.setOnClickListener(this::onFeedbackClick);
    }

    void onBackClick(View v){
        finish();
    }

    /**
     * finish runs right after startActivity, so this screen leaves the back stack and going back
     * from feedback skips it.
     */
    void onFeedbackClick(View v){
        startActivity(new android.content.Intent(this, FeadbackActivity.class));
        finish();
    }


    @Override
    protected void initData() {

    }
}
