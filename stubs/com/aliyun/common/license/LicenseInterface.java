// Stand-in for the Aliyun short video SDK (com.aliyun, QuPai), which no registry serves:
// the licence check of the SDK.
package com.aliyun.common.license;

import android.content.Context;

public interface LicenseInterface {

    void checkLicense(Context context);

    boolean checkLicenseFunction(int function);
}
