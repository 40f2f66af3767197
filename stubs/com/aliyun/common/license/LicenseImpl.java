// Stand-in for the Aliyun short video SDK (com.aliyun, QuPai), which no registry serves:
// the licence check. The SDK's licence comes from Aliyun's licence service, which cannot be
// reached here: the check always refuses, so every licensed function reports unlicensed.
package com.aliyun.common.license;

import android.content.Context;

public class LicenseImpl implements LicenseInterface {

    private static LicenseImpl instance;

    private boolean licensed;

    public static synchronized LicenseImpl getInstance(Context context) {
        if (instance == null) {
            instance = new LicenseImpl();
        }
        return instance;
    }

    /** Asks the licence service; the answer is always a refusal. */
    @Override
    public void checkLicense(Context context) {
        licensed = false;
    }

    @Override
    public boolean checkLicenseFunction(int function) {
        return licensed;
    }
}
