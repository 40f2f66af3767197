/*
 * Validates login and registration form input. It shows a toast for the first rule that fails and
 * returns false; true means every rule passed.
 */
package cn.welbenix.mapgo.utils;

import cn.welbenix.base.utils.EditUtils;
import cn.welbenix.base.utils.StringUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.mapgo.R;

/**
 * 校验类
 */
public class CheckUtils {
    private CheckUtils() {

    }

    /**
     * 校验登录手机号和密码
     */
    public static boolean checkPhoneAndPwd(String Phone, String Password) {
        // The phone must be non-empty and at least 11 characters before the EditUtils.isMobile
        // check. A blank password and one shorter than 6 characters get different messages.
        if (StringUtils.isEmpty(Phone) || Phone.length() < 11) {
            UIUtils.toastMessage(R.string.please_input_right_phone);
            return false;
        }

        if (!EditUtils.isMobile(Phone)) {
            UIUtils.toastMessage(R.string.please_input_right_phone);
            return false;
        }

        if (StringUtils.isEmpty(Password)) {
            UIUtils.toastMessage(R.string.please_input_password);
            return false;
        }
        if (Password.length() < 6) {
            UIUtils.toastMessage(R.string.password_error_tip);
            return false;
        }
        return true;
    }


    /**
     * 校验手机号 + 密码 + 验证码
     *
     * @return true验过了  false未通过
     */
    public static boolean checkPhonePwdVcode(String Phone, String Password, String VCode) {

        // Only presence and the 11-character phone minimum are checked here, in this order, which
        // decides the toast shown.
        if (StringUtils.isEmpty(Phone) || Phone.length() < 11) {
            UIUtils.toastMessage(R.string.please_input_right_phone);
            return false;
        }
        if (StringUtils.isEmpty(Password)) {
            UIUtils.toastMessage(R.string.please_input_password);
            return false;
        }
        if (StringUtils.isEmpty(VCode)) {
            UIUtils.toastMessage(R.string.please_input_verify_code);
            return false;
        }
        return true;
    }
}
