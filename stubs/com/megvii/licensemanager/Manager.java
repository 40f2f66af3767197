// Stand-in for the Megvii Face++ SDK (com.megvii.licensemanager.Manager): fetches licences for
// the registered holders from Megvii's licence server. There is no licence server here; it
// always refuses, so no holder gets a licence.
package com.megvii.licensemanager;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class Manager {

    private final List<ILicenseManager> managers = new ArrayList<>();

    public Manager(Context context) {
    }

    public void registerLicenseManager(ILicenseManager manager) {
        managers.add(manager);
    }

    /** Asks the licence server for each holder; the answer is always a refusal. */
    public void takeLicenseFromNetwork(String uuid) {
        for (ILicenseManager manager : managers) {
            manager.setLicense(null);
        }
    }
}
