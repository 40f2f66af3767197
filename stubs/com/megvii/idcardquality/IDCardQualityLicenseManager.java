// Stand-in for the Megvii Face++ SDK (com.megvii.idcardquality): the licence holder of the ID card quality check.
// It holds only what the licence manager gives it, which here is nothing.
package com.megvii.idcardquality;

import android.content.Context;

import com.megvii.licensemanager.ILicenseManager;

public class IDCardQualityLicenseManager implements ILicenseManager {

    private String license;

    public IDCardQualityLicenseManager(Context context) {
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
