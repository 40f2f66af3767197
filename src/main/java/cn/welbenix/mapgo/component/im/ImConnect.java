/*
 * Connects the RongIM client with the current user's token read from AppHolder. Success and error
 * results are only passed to L, and an incorrect token is ignored.
 */
package cn.welbenix.mapgo.component.im;

import cn.welbenix.mapgo.app.AppHolder;

import com.aliyun.common.utils.L;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

public class ImConnect {
    /**
     * 连接融云
     */
    public static void connect() {

        String token = GetToken();
        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {

            }

            @Override
            public void onSuccess(String s) {
                L.d("Success", s);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                L.d("Error", errorCode + "RIM");

            }
        });
    }

    private static String GetToken() {
        // Any exception while reading the user or the token, for example from a null user, leaves
        // the token as the empty string, which connect then receives.
        String token = "";
        try {
            token = AppHolder.getInstance().getUser().getRongYunToken();
        } catch (Exception e) {
        }
        return token;
    }
}
