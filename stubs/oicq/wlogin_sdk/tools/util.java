// Stand-in for the WtLogin (QQ sign-in) SDK (oicq.wlogin_sdk.tools.util), which no registry serves:
// the SDK's log level and the public key it has exchanged with the login server for an app, which
// this build, having no login server, never has (null).
package oicq.wlogin_sdk.tools;

import android.content.Context;

public class util {

    public static int LOG_LEVEL = 0;

    public static byte[] get_cp_pubkey(Context context, long appId, long subAppId) {
        return null;
    }
}
