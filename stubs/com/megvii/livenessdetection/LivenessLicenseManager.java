// Stand-in for the Megvii Face++ SDK (com.megvii.livenessdetection): the licence holder of the liveness check.
// It holds only what the licence manager gives it, which here is nothing.
package com.megvii.livenessdetection;

import android.content.Context;

import com.megvii.licensemanager.ILicenseManager;

public class LivenessLicenseManager implements ILicenseManager {

    private String license;

    public LivenessLicenseManager(Context context) {
    }

    @Override
    public void setLicense(String license) {
        this.license = license;
    }

    @Override
    public long checkCachedLicense() {
        return license == null ? 0 : 1;
    }
}
