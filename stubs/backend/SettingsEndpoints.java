/*
 * Backend stand-in: the account's settings and the sign-ins around it. Third-party
 * accounts (sign in with one, bind a phone to it, bind or unbind one in the settings), completing the
 * profile, setting a first password, and invite codes (each user's own, and the one a new user enters).
 */
package backend;

import static backend.HomeFeedEndpoints.login;

import backend.BackendServer.ApiError;
import backend.Store.User;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class SettingsEndpoints {

    /** bindingPhone's answer when the account's profile still has to be completed (CustomApiError). */
    static final int ERROR_NO_SUPPLY_DATA = 1002;
    /** The seed of the area (the bubble coins an invitation earns each side), relative to the project folder. */
    static final java.io.File SEED = new java.io.File("stubs/backend/settings.json");
    /** The third-party platforms, numbered as the app sends thirdType: WeChat, Weibo, QQ. */
    private static final String[] PLATFORMS = {"weChat", "weiBo", "qq"};

    /** This server's data of the area. */
    private static class State {
        /** The account each third-party sign-in ("thirdType:openId") belongs to. */
        final Map<String, Long> thirdAccounts = new ConcurrentHashMap<>();
        /** Accounts made by a third-party sign-in that have no phone bound yet. */
        final Map<Long, Boolean> withoutPhone = new ConcurrentHashMap<>();
        /** Who invited each user (the user id of the invite code's owner). */
        final Map<Long, Long> invitedBy = new ConcurrentHashMap<>();
    }

    private static final Map<Store, State> STATES = java.util.Collections.synchronizedMap(new java.util.WeakHashMap<>());

    /** Whether a WeChat account is bound to the user. */
    static boolean weChatBound(Store store, long userId) {
        State state = STATES.get(store);
        return state != null && state.thirdAccounts.entrySet().stream().anyMatch(e -> e.getKey().startsWith("0:") && e.getValue() == userId);
    }

    static void register(BackendServer server) {
        Store store = server.store;
        State state = new State();
        STATES.put(store, state);
        // A known third-party account logs its user in; a new one gets an account without a phone,
        // which the app then asks to bind one (no phone in the answer).
        server.on("login/thirdLogin", (body, caller) -> {
            String key = thirdKey(body);
            Long userId = state.thirdAccounts.get(key);
            User user = userId == null ? null : store.users.get(userId);
            if (user == null) {
                user = store.createUser(null, null, false);
                String nick = body.getString("nick");
                if (nick != null && !nick.trim().isEmpty()) {
                    user.nick = nick;
                    Store.chatNick(user);
                }
                user.sex = body.getIntValue("sex");
                user.icon = body.getString("icon");
                state.thirdAccounts.put(key, user.userId);
                state.withoutPhone.put(user.userId, true);
            }
            return answer(store, state, user);
        });
        // Binds the phone (checked by its SMS code) to the third-party account: to the phone's own
        // account when it has one, else to the account the sign-in made. An incomplete profile is
        // refused with 1002, and the session then stands for that account so that it can be completed.
        server.on("login/bindingPhone", (body, caller) -> {
            String phone = body.getString("phone");
            if (phone == null || !phone.matches("\\d{11}")) {
                throw new ApiError(2002, "请输入正确的手机号");
            }
            String key = thirdKey(body);
            Long made = state.thirdAccounts.get(key);
            if (made == null) {
                throw new ApiError(HomeFeedEndpoints.ERROR_REFUSED, "请先登录第三方账号");
            }
            User user = store.usersByPhone.get(phone);
            if (!state.withoutPhone.containsKey(made) && (user == null || user.userId != made)) {
                throw new ApiError(HomeFeedEndpoints.ERROR_REFUSED, "该账号已绑定其他手机号");
            }
            useCode(store, phone, body.getString("vcode"));
            if (user == null) {
                user = store.users.get(made);
                store.usersByPhone.remove(user.phone);
                user.phone = phone;
                store.usersByPhone.put(phone, user);
                state.withoutPhone.remove(user.userId);
                // The chat account goes by the phone number, as at registering.
                cn.jpush.im.android.api.JMessageStore.get().register(phone, user.imPassword.toUpperCase());
                Store.chatNick(user);
            } else if (user.userId != made) {
                state.thirdAccounts.put(key, user.userId);
                User left = store.users.remove(made);
                store.usersByPhone.remove(left.phone);
                state.withoutPhone.remove(made);
            }
            if (!"1".equals(user.isSupply)) {
                if (caller != null && caller.token != null) {
                    store.sessions.put(caller.token, user);
                    user.token = caller.token;
                }
                throw new ApiError(ERROR_NO_SUPPLY_DATA, "用户资料未完善");
            }
            return answer(store, state, user);
        });
        server.on("login/thirdsupplyUserInfo", (body, user) -> {
            login(user);
            String nick = body.getString("nick");
            if (nick == null || nick.trim().isEmpty()) {
                throw new ApiError(HomeFeedEndpoints.ERROR_REFUSED, "请输入昵称");
            }
            String birthday = body.getString("birthday");
            if (birthday == null || !birthday.matches("\\d{4}-\\d{2}-\\d{2}")) {
                throw new ApiError(HomeFeedEndpoints.ERROR_REFUSED, "请选择生日");
            }
            user.nick = nick.trim();
            Store.chatNick(user);
            user.sex = body.getIntValue("sex");
            user.birthday = birthday;
            if (body.getString("icon") != null && !body.getString("icon").isEmpty()) {
                user.icon = body.getString("icon");
            }
            user.isSupply = "1";
            return answer(store, state, user);
        });
        // The first password of an account that so far only signed in by SMS code (asked before logging out).
        server.on("login/setPassword", (body, user) -> {
            login(user);
            String password = body.getString("newPassword");
            if (password == null || !password.matches("(?=.*[0-9])(?=.*[a-zA-Z])[0-9a-zA-Z]{6,12}")) {
                throw new ApiError(HomeFeedEndpoints.ERROR_REFUSED, "6至12位英文加数字");
            }
            user.password = password;
            return null;
        });
        // Per platform "N" when no third-party account of it is bound to the caller, else "Y".
        server.on("login/isBindingThird", (body, user) -> {
            login(user);
            JSONObject data = new JSONObject();
            for (int type = 0; type < PLATFORMS.length; type++) {
                String prefix = type + ":";
                data.put(PLATFORMS[type], state.thirdAccounts.entrySet().stream()
                        .anyMatch(e -> e.getKey().startsWith(prefix) && e.getValue() == user.userId) ? "Y" : "N");
            }
            return data;
        });
        server.on("login/thirdBingingYes", (body, user) -> {
            login(user);
            String key = thirdKey(body);
            Long owner = state.thirdAccounts.get(key);
            if (owner != null && owner != user.userId && !state.withoutPhone.containsKey(owner)) {
                throw new ApiError(HomeFeedEndpoints.ERROR_REFUSED, "该账号已绑定其他用户");
            }
            state.thirdAccounts.put(key, user.userId);
            return null;
        });
        server.on("login/thirdBingingNo", (body, user) -> {
            login(user);
            String prefix = body.getIntValue("thirdType") + ":";
            if (!state.thirdAccounts.entrySet().removeIf(e -> e.getKey().startsWith(prefix) && e.getValue() == user.userId)) {
                throw new ApiError(HomeFeedEndpoints.ERROR_REFUSED, "未绑定该账号");
            }
            return null;
        });
        // A new user enters the invite code of the user who invited them; once only.
        server.on("reward/inviteFriend", (body, user) -> {
            login(user);
            String code = body.getString("inviteCode");
            User inviter = store.users.values().stream().filter(u -> !u.guest && inviteCode(u).equalsIgnoreCase(code))
                    .findFirst().orElse(null);
            if (inviter == null || inviter.userId == user.userId) {
                throw new ApiError(HomeFeedEndpoints.ERROR_REFUSED, "邀请码无效");
            }
            if (state.invitedBy.putIfAbsent(user.userId, inviter.userId) != null) {
                throw new ApiError(HomeFeedEndpoints.ERROR_REFUSED, "已填写过邀请码");
            }
            // Both sides earn the invitation's coins.
            long reward = inviteReward();
            synchronized (store) {
                inviter.bubbleMoney += reward;
                user.bubbleMoney += reward;
            }
            return null;
        });
    }

    /** The user's own invite code: their user id in base 36. */
    static String inviteCode(User user) {
        return Long.toString(user.userId, 36).toUpperCase();
    }

    /** The bubble coins each side of an invitation earns (seed). */
    static long inviteReward() {
        try {
            return SEED.isFile() ? com.alibaba.fastjson.JSON.parseObject(new String(java.nio.file.Files.readAllBytes(SEED.toPath()),
                    java.nio.charset.StandardCharsets.UTF_8)).getLongValue("inviteReward") : 0;
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /** The invite fields of a user's profile (MineDataModel: inviteCode, inviteMoney, inviteUrl). */
    static void putInvite(JSONObject profile, User user) {
        profile.put("inviteCode", inviteCode(user));
        profile.put("inviteMoney", String.valueOf(inviteReward()));
        profile.put("inviteUrl", "http://127.0.0.1:" + BackendServer.PORT + "/invite?code=" + inviteCode(user));
    }

    private static String thirdKey(JSONObject body) throws ApiError {
        String openId = body.getString("openId");
        int type = body.getIntValue("thirdType");
        if (openId == null || openId.isEmpty() || type < 0 || type >= PLATFORMS.length) {
            throw new ApiError(HomeFeedEndpoints.ERROR_REFUSED, "授权失败");
        }
        return type + ":" + openId;
    }

    /** The UserModel of a sign-in; an account without a bound phone is answered without one. */
    private static JSONObject answer(Store store, State state, User user) {
        JSONObject data = UserEndpoints.session(store, user);
        if (state.withoutPhone.containsKey(user.userId)) {
            data.remove("phone");
        }
        return data;
    }

    /** The app sends the SMS code as the MD5 of what the user typed; a code is good for one use. */
    private static void useCode(Store store, String phone, String vcodeMd5) throws ApiError {
        String sent = store.smsCodes.get(phone);
        if (sent == null || vcodeMd5 == null || !Store.md5(sent).equalsIgnoreCase(vcodeMd5)) {
            throw new ApiError(UserEndpoints.ERROR_WRONG_CODE, "验证码错误");
        }
        store.smsCodes.remove(phone);
    }
}
