// Stand-in for the WNS SDK's base library (com.tencent.base.util.SecureRandomUtils), which no
// registry serves: a freshly seeded SecureRandom.
package com.tencent.base.util;

import java.security.SecureRandom;

public final class SecureRandomUtils {

    private SecureRandomUtils() {
    }

    public static SecureRandom createSecureRandom() {
        return new SecureRandom();
    }
}
