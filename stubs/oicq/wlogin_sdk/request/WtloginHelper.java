// Stand-in for the WtLogin (QQ sign-in) SDK (oicq.wlogin_sdk.request.WtloginHelper), which no
// registry serves. Signing in with QQ needs Tencent's login servers, which this build cannot reach;
// the stand-in keeps the parts the WNS code uses: the quick-login parameters and finding a
// signature of a type among a user's signatures.
package oicq.wlogin_sdk.request;

import android.content.Context;

public class WtloginHelper {

    public static class QuickLoginParam {
        public long appid;
        public long subAppid;
        public int sigMap;
        public WUserSigInfo userSigInfo = new WUserSigInfo();
    }

    protected final Context context;

    public WtloginHelper(Context context) {
        this.context = context;
    }

    /** The user's signature of this type, or null if there is none. */
    public static Ticket GetUserSigInfoTicket(WUserSigInfo info, int type) {
        if (info == null) {
            return null;
        }
        for (Ticket ticket : info._tickets) {
            if (ticket._type == type) {
                return ticket;
            }
        }
        return null;
    }
}
