package cn.welbenix.mapgo.utils;

import android.text.TextUtils;

import java.util.List;

import cn.welbenix.mapgo.widgets.CustomEditTextLayout;

/**
 * 输入框工具（app 内的名字）: the checks of {@link cn.welbenix.base.utils.EditUtils}, and the same
 * check for the app's {@link CustomEditTextLayout} fields.
 */
public class EditUtils extends cn.welbenix.base.utils.EditUtils {

    /**
     * 所有输入框都有内容
     */
    public static boolean checkNotEmptyCustom(List<CustomEditTextLayout> editTexts) {
        for (CustomEditTextLayout editText : editTexts) {
            if (TextUtils.isEmpty(editText.getText())) {
                return false;
            }
        }
        return true;
    }
}
