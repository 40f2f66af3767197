// Stand-in for Sensors Analytics' FragmentAspectj (com.sensorsdata.analytics.android.runtime), the
// runtime of its old AspectJ plugin, which no registry serves (the SDK itself is the real AAR): the
// aspect that woven onResume code calls; it hands the resumed fragment to the SDK's
// SensorsDataAutoTrackHelper.trackFragmentResume.
package com.sensorsdata.analytics.android.runtime;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import org.aspectj.lang.JoinPoint;

public class FragmentAspectj {

    private static final FragmentAspectj INSTANCE = new FragmentAspectj();

    public static FragmentAspectj aspectOf() {
        return INSTANCE;
    }

    public void onResumeMethod(JoinPoint joinPoint) {
        Object fragment = joinPoint.getTarget();
        if (fragment != null) {
            SensorsDataAutoTrackHelper.trackFragmentResume(fragment);
        }
    }
}
