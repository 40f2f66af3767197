/*
 * Backend stand-in: what the splash and the main screen ask for at start (switches, version, daily popup,
 * share white list, the invite-code prompt, the user's wallet).
 */
package backend;

import backend.BackendServer.ApiError;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

class MainEndpoints {

    static final int ERROR_NOT_LOGGED_IN = 401;

    static void register(BackendServer server) {
        Store store = server.store;
        server.on("login/oppoGameSwitch", (body, user) -> {
            JSONObject data = new JSONObject();
            data.put("status", store.gameSwitch);
            data.put("game", store.gameSwitch);
            return data;
        });
        // The newer release the operator published (status 1 forced, 2 optional); status 0 while there is none.
        server.on("login/updateVersion", (body, user) -> {
            if (store.newRelease != null) {
                return store.newRelease;
            }
            JSONObject data = new JSONObject();
            data.put("status", 0);
            return data;
        });
        // Today's popup as the operator set it, with its picture (a plain placeholder); id 0 means none is set for today.
        server.on("homepage/sendWindow", (body, user) -> {
            java.time.LocalDate today = java.time.LocalDate.now();
            JSONObject popup = store.dayPopups.get(today);
            JSONObject data = popup == null ? new JSONObject() : popup.clone();
            data.put("id", popup == null ? 0 : today.toEpochDay());
            data.put("pictures", popup == null ? null : FileEndpoints.serveSeedFile(store, "seed/ad.png"));
            return data;
        });
        server.on("share/whiteList", (body, user) -> new JSONArray(new java.util.ArrayList<>(store.shareWhiteList)));
        // 0 the first time a registered user is asked (the invite-code screen opens), 1 after that;
        // a guest has no invite code to give.
        server.on("user/inviteCodeStatus", (body, user) -> {
            JSONObject data = new JSONObject();
            data.put("value", user == null || user.guest || !user.introSeen.compareAndSet(false, true) ? 1 : 0);
            return data;
        });
        server.on("exchange/getUserMoney", (body, user) -> {
            if (user == null) {
                throw new ApiError(ERROR_NOT_LOGGED_IN, "请先登录");
            }
            JSONObject data = new JSONObject();
            data.put("userId", user.userId);
            data.put("bubbleMoney", user.bubbleMoney);
            data.put("availableAmount", user.availableAmount);
            return data;
        });
    }
}
