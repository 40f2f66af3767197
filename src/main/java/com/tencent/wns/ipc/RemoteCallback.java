package com.tencent.wns.ipc;

import android.os.Bundle;

/**
 * The app's side of a call to the WNS service: told of each answer of the call and of its
 * timeout. onRemoteCallback answers whether the call is finished.
 */
public class RemoteCallback {

    public static abstract class LocalCallback {

        public abstract boolean onRemoteCallback(RemoteData args, Bundle result);

        public abstract void onTimeout(RemoteData args, int errCode);
    }

    public static abstract class AuthCallback extends LocalCallback {
    }

    public static abstract class OAuthLocalCallback extends LocalCallback {
    }

    public static abstract class RegCallback extends LocalCallback {
    }

    public static abstract class StatePassCallback extends LocalCallback {
    }

    public static abstract class LoginCallback extends LocalCallback {
    }

    public static abstract class TransferCallback extends LocalCallback {
    }

    public static abstract class RegGidCallback extends LocalCallback {
    }

    public static abstract class ReportLogCallback extends LocalCallback {
    }

    public static abstract class LogoutCallback extends LocalCallback {
    }
}
