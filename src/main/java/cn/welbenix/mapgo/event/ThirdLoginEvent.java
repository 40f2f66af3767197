package cn.welbenix.mapgo.event;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * A third-party login or bind request: the platform, and the account's phone and password where
 * the bind needs them.
 */
public class ThirdLoginEvent {

    private SHARE_MEDIA share_media;
    private String phone;
    private String password;

    public SHARE_MEDIA getShare_media() {
        return share_media;
    }

    public void setShare_media(SHARE_MEDIA share_media) {
        this.share_media = share_media;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
