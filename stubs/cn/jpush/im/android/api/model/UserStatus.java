/*
 * Replaces cn.jpush.im.android.api.model.UserStatus of the JMessage IM SDK (cn.jpush.im, the customised build the app uses), which no registry serves.
 */
package cn.jpush.im.android.api.model;

/**
 * Stand-in for the customised JMessage build's UserStatus: a code ("200" when the check ran) and
 * data whose result is 0 when the peer accepts messages from the asking user and 1 when not.
 */
public class UserStatus {
    private final String code;
    private final Data data;

    public UserStatus(String code, int result) {
        this.code = code;
        this.data = new Data(result);
    }

    public String getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private final int result;

        public Data(int result) {
            this.result = result;
        }

        public int getResult() {
            return result;
        }
    }
}
