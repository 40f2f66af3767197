// Stand-in for the Megvii Face++ SDK (com.megvii), a vendor SDK no registry serves: a licence
// holder that the licence manager fills.
package com.megvii.licensemanager;

public interface ILicenseManager {

    /** The expiry (seconds since the epoch) of the cached licence; 0 when there is none. */
    long checkCachedLicense();

    void setLicense(String license);
}
