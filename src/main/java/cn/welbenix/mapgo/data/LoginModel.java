package cn.welbenix.mapgo.data;

import cn.welbenix.mapgo.model.LoginResponse;

/**
 * The user that a third-party login found: user id 0 when no account is bound to it yet.
 */
public class LoginModel {

    private LoginResponse user = new LoginResponse();

    public LoginResponse getUser() {
        return user;
    }

    public void setUser(LoginResponse user) {
        this.user = user;
    }
}
