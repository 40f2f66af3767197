package cn.welbenix.base.view.delegate;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.app.delegate.ActivityDelegate;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.view.base.ComBaseActivity;

import com.umeng.analytics.MobclickAgent;

/**
 * 类描述： ComBaseActivity 的默认代理
 * <p>
 * Receives the lifecycle of its activity: keeps the activity stack and the current activity up to
 * date and reports the page to the statistics. Subclasses add behaviour (location, ...) and call
 * super first.
 */
public class ComBaseActivityDelegate implements ActivityDelegate {

    protected ComBaseActivity activity;
    /**
     * Page name for the statistics and log tag.
     */
    protected String tag;
    /**
     * When true, page start and end are reported by the activity's fragments instead, so pages are
     * not counted twice.
     */
    protected boolean hasFragment;

    public ComBaseActivityDelegate(ComBaseActivity activity, String tag, boolean hasFragment) {
        this.activity = activity;
        this.tag = tag;
        this.hasFragment = hasFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityUtils.push(activity);
        BaseConfig.setCurrentActivity(activity);
    }

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onResume() {
        BaseConfig.setCurrentActivity(activity);
        if (!hasFragment) {
            MobclickAgent.onPageStart(tag);
        }
        MobclickAgent.onResume(activity);
    }

    @Override
    public void onPause() {
        if (!hasFragment) {
            MobclickAgent.onPageEnd(tag);
        }
        MobclickAgent.onPause(activity);
    }

    @Override
    public void onDestroy() {
        ActivityUtils.remove(activity);
        // Cleared only if it still points here, so an activity that became current later stays.
        if (activity.equals(BaseConfig.getCurrentActivity())) {
            BaseConfig.setCurrentActivity(null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onNewIntent(Intent intent) {
        // A reused instance that receives a new intent becomes the current activity again.
        BaseConfig.setCurrentActivity(activity);
    }
}
