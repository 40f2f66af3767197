/*
 * Backend stand-in: accounts and sessions (guest login, password login, SMS code, register, the devices logged in
 * from), on Store.
 */
package backend;

import backend.BackendServer.ApiError;
import backend.Store.User;

import com.alibaba.fastjson.JSONObject;

class UserEndpoints {

    static final int ERROR_PHONE_NOT_REGISTERED = 10014;
    static final int ERROR_WRONG_PASSWORD = 10015;
    static final int ERROR_PHONE_REGISTERED = 10017;
    static final int ERROR_WRONG_CODE = 2001;

    static void register(BackendServer server) {
        Store store = server.store;
        // The seed users' avatars (seed.json's icon) go into the file store, which serves them.
        for (User u : store.users.values()) {
            u.icon = u.icon == null ? null : FileEndpoints.serveSeedFile(store, u.icon);
        }
        store.defaultIcon = FileEndpoints.serveSeedFile(store, "seed/users/default.png");
        server.on("login/touristLogin", (body, caller) -> session(store, store.createUser(null, null, true)));
        server.on("login/login", (body, caller) -> {
            User user = store.usersByPhone.get(phone(body, "userName"));
            if (user == null || user.guest) {
                throw new ApiError(ERROR_PHONE_NOT_REGISTERED, "该手机号未注册");
            }
            if (user.password == null || !user.password.equals(body.getString("password"))) {
                throw new ApiError(ERROR_WRONG_PASSWORD, "密码错误");
            }
            return session(store, user);
        });
        server.on("message/checkPhoneAndSendCode", (body, caller) -> {
            String phone = phone(body, "phoneNumber");
            sendCode(store, phone);
            JSONObject data = new JSONObject();
            data.put("phone", phone);
            data.put("isRegister", store.usersByPhone.containsKey(phone) ? 1 : 0);
            return data;
        });
        server.on("message/sendVcode", (body, caller) -> {
            String phone = phone(body, "phone");
            sendCode(store, phone);
            return null;
        });
        server.on("login/JudgeSmsCode", (body, caller) -> {
            checkCode(store, phone(body, "phone"), body.getString("vcode"));
            return null;
        });
        server.on("login/registerAndLogin", (body, caller) -> {
            String phone = phone(body, "userName");
            checkCode(store, phone, body.getString("vcode"));
            store.smsCodes.remove(phone);
            User user = store.usersByPhone.get(phone);
            return session(store, user != null ? user : store.createUser(phone, null, false));
        });
        server.on("login/deviceInfoUpload", (body, caller) -> {
            HomeFeedEndpoints.login(caller);
            JSONObject device = new JSONObject();
            for (String key : new String[] {"mobilemodel", "mainscreen", "devicetype", "uuid"}) {
                device.put(key, body.get(key));
            }
            device.put("time", HomeFeedEndpoints.now());
            DEVICES.computeIfAbsent(store, s -> new java.util.concurrent.ConcurrentHashMap<>())
                    .computeIfAbsent(caller.userId, id -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(device);
            return null;
        });
        server.on("login/register", (body, caller) -> {
            String phone = phone(body, "phone");
            if (store.usersByPhone.containsKey(phone)) {
                throw new ApiError(ERROR_PHONE_REGISTERED, "该手机号已注册");
            }
            checkCode(store, phone, body.getString("vcode"));
            store.smsCodes.remove(phone);
            User user = store.createUser(phone, body.getString("password"), false);
            JSONObject data = new JSONObject();
            data.put("userId", user.userId);
            data.put("phone", user.phone);
            return data;
        });
    }

    /** The devices each user logged in from (the app sends one after every login): model, screen, uuid, time. */
    static final java.util.Map<Store, java.util.Map<Long, java.util.List<JSONObject>>> DEVICES =
            java.util.Collections.synchronizedMap(new java.util.WeakHashMap<>());

    private static void sendCode(Store store, String phone) {
        String code = store.newSmsCode(phone);
        System.out.println("backend stand-in: SMS code for " + phone + " is " + code);
    }

    private static String phone(JSONObject body, String key) throws ApiError {
        String phone = body.getString(key);
        if (phone == null || !phone.matches("\\d{11}")) {
            throw new ApiError(2002, "请输入正确的手机号");
        }
        return phone;
    }

    /** The app sends the code as the MD5 of what the user typed. */
    private static void checkCode(Store store, String phone, String vcodeMd5) throws ApiError {
        String sent = store.smsCodes.get(phone);
        if (sent == null || vcodeMd5 == null || !Store.md5(sent).equalsIgnoreCase(vcodeMd5)) {
            throw new ApiError(ERROR_WRONG_CODE, "验证码错误");
        }
    }

    /** Logs the user in: the UserModel that the app saves. */
    static JSONObject session(Store store, User user) {
        store.newSession(user);
        JSONObject data = new JSONObject();
        data.put("userId", user.userId);
        data.put("phone", user.phone);
        // The chat account's password, as it was registered with the chat server (upper case): the older
        // login screens hand it on as it is, the newer ones upper-case it first.
        data.put("password", user.imPassword.toUpperCase());
        data.put("nick", user.nick);
        data.put("sex", user.sex);
        data.put("icon", user.icon);
        data.put("birthday", user.birthday);
        data.put("tagLabel", Store.ageLabel(user.birthday));
        data.put("token", user.token);
        data.put("isSupply", user.guest ? "1" : user.isSupply);
        return data;
    }
}
