/*
 * Delegate for the user-info edit screen that embeds a LocationActivityDelegate and forwards the
 * create and destroy lifecycle calls to it, each after the base handling. Location therefore
 * starts when the screen is created, and the SDK client is released when it is destroyed.
 */
package cn.welbenix.mapgo.view.delegate;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.base.view.delegate.ComBaseActivityDelegate;

/**
 * description:修改用户信息Delegate
 */
public class ModifyActivityDelegate extends ComBaseActivityDelegate {

    private LocationActivityDelegate locationActivityDelegate;

    public ModifyActivityDelegate(ComBaseActivity activity, String tag, boolean readFromCache) {
        super(activity, tag, readFromCache);
        // Shares this screen's activity, tag and cache flag, so log output and permission requests
        // belong to the same activity.
        locationActivityDelegate = new LocationActivityDelegate(activity, tag, readFromCache);
    }

    /**
     * Lets the screen retry positioning after onCreate, for example after a permission grant.
     */
    public void startLocation() {
        if (locationActivityDelegate != null) {
            locationActivityDelegate.startLocation();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        locationActivityDelegate.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        locationActivityDelegate.onDestroy();
    }
}
