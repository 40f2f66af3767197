/*
 * Builds a composite input field from an inflated layout that holds a left sign icon, a
 * ClearableEditText and a password eye icon, and sets it up from styled XML attributes at
 * construction and from public setters afterwards. init reads every attribute first and then
 * applies each one to the child views. A click on the eye flips isPwdReadable;
 * handlePasswordInputVisibility turns that flag into an input type and updatePwdEyeUI mirrors it
 * in the icon's selected state. isNumeric is cached from the field's real input type and decides
 * whether the number or the text class is used when the password visibility changes.
 */
package cn.welbenix.mapgo.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.annotation.AttrRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.welbenix.base.utils.StringUtils;
import cn.welbenix.mapgo.R;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * description：自定义输入框布局
 */

public class CustomEditTextLayout extends FrameLayout implements View.OnClickListener {

    /**
     * Used as the fallback resource for signDrawable when the sign attribute is absent.
     */
    private static final int DEFAULT_PWD_EYE = R.drawable.selector_pwd_eye;
    @DrawableRes private int signDrawable;//左侧标记drawable
    private boolean isClearEnabled = true;//是否开启可以删除功能
    private boolean isPwdEyeEnabled = false;//是否开启可切换密码语法
    private boolean isShowSign = true;//是否显示左侧符号,默认显示 设置为true
    private String hint;
    private String digits;
    /**
     * Stays -1 when the attribute is absent; only positive values are applied.
     */
    private int maxLength;
    /**
     * Stays -1 when the attribute is absent; only positive values are applied.
     */
    private int inputType;

    private ImageView ivSign;//左侧标记图标
    private ClearableEditText clearableEditText;//可删除EditText
    private ImageView ivPwdEye;//切换密码语法图标
    /**
     * Starts false, so an enabled eye begins with the text masked.
     */
    private boolean isPwdReadable;//是否可见密码
    private boolean isNumeric;//是否是数字键盘


    public CustomEditTextLayout(@NonNull Context context) {
        this(context, null);
    }

    public CustomEditTextLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors funnel into this one, so init runs exactly once for each instance.
     */
    public CustomEditTextLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // In the layout preview, attributes are not read and nothing is inflated, so the child
        // view fields stay null there and the setters can't be used.
        if (isInEditMode()) {
            return;
        }

        // 属性下标对应 R.styleable.CustomEditTextLayout 中的顺序
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomEditTextLayout);
        signDrawable = typedArray.getResourceId(7, DEFAULT_PWD_EYE);
        isClearEnabled = typedArray.getBoolean(4, true);
        isPwdEyeEnabled = typedArray.getBoolean(5, false);
        isShowSign = typedArray.getBoolean(3, true);
        hint = typedArray.getString(2);
        digits = typedArray.getString(1);
        maxLength = typedArray.getInt(6, -1);
        inputType = typedArray.getInt(0, -1);
        typedArray.recycle();


        // attachToRoot is true, so the layout's views become children of this FrameLayout and the
        // returned view is this layout itself.
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_custom_edittext, this, true);
        ivSign = (ImageView) inflate.findViewById(R.id.iv_sign);
        clearableEditText = (ClearableEditText) inflate.findViewById(R.id.clearable_edittext);
        ivPwdEye = (ImageView) inflate.findViewById(R.id.iv_pwd_eye);

        // Starts unselected to match isPwdReadable being false.
        ivPwdEye.setSelected(false);
        ivPwdEye.setOnClickListener(this);

        if (signDrawable > 0) {
            ivSign.setVisibility(VISIBLE);
            ivSign.setImageResource(signDrawable);
        } else {
            ivSign.setVisibility(GONE);
        }

        // This runs after the drawable check, so isShowSign alone decides the final visibility;
        // the image is only loaded when the id is positive.
        if (isShowSign) {
            ivSign.setVisibility(VISIBLE);
        } else {
            ivSign.setVisibility(GONE);
        }

        clearableEditText.setClearEnabled(isClearEnabled);

        if (!StringUtils.isEmpty(hint)) {
            clearableEditText.setHint(hint);
        }

        if (isPwdEyeEnabled) {
            ivPwdEye.setVisibility(VISIBLE);
            // Applies the masked password type while isPwdReadable is still false.
            handlePasswordInputVisibility();
        } else {
            ivPwdEye.setVisibility(GONE);
        }

        if (!StringUtils.isEmpty(digits)) {
            // Only the characters in the digits string are accepted. For example, "0123456789"
            // rejects letters.
            clearableEditText.setKeyListener(DigitsKeyListener.getInstance(digits));
        }

        if (maxLength > 0) {
            InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(maxLength);
            // setFilters replaces any filters already on the field, so this length filter is the
            // only one left.
            clearableEditText.setFilters(new InputFilter[]{lengthFilter});
        }

        // This is applied after the password handling, so a positive inputType attribute replaces
        // the type chosen there.
        if (inputType > 0) {
            clearableEditText.setInputType(inputType);
        }

        // Read back from the field, so it reflects whatever type the steps above left in place.
        isNumeric = isNumericInputType();
    }


    /**
     * 是否开启删除按钮功能
     *
     * @param isClearEnabled
     */
    public void setClearEnabled(boolean isClearEnabled) {
        this.isClearEnabled = isClearEnabled;
        clearableEditText.setClearEnabled(this.isClearEnabled);
    }

    /**
     * 是否开启预览密码的开关功能
     *
     * @param isPwdEyeEnabled
     */
    public void setPwdEyeEnabled(boolean isPwdEyeEnabled) {
        this.isPwdEyeEnabled = isPwdEyeEnabled;
        // Only the icon's visibility changes; isPwdReadable and the field's input type are left as
        // they were.
        ivPwdEye.setVisibility(isPwdEyeEnabled ? VISIBLE : GONE);
    }


    /**
     * 设置hint提示文字
     *
     * @param hint
     */
    public void setHint(String hint) {
        this.hint = hint;
        // A null or empty hint leaves the previous hint showing.
        if (!StringUtils.isEmpty(hint)) {
            clearableEditText.setHint(this.hint);
        }
    }

    /**
     * 设置内容显示的类型
     *
     * @param inputType
     */
    public void setInputType(int inputType) {
        this.inputType = inputType;
        clearableEditText.setInputType(this.inputType);
        // Recomputed so that later eye toggles keep the number or text class of the new type.
        isNumeric = isNumericInputType();
    }

    /**
     * 设置最大的字数
     *
     * @param length
     */
    public void setMaxLength(int length) {
        this.maxLength = length;
        // Zero or a negative value is stored, but the field's existing filters are left as they
        // are.
        if (this.maxLength > 0) {
            InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(this.maxLength);
            clearableEditText.setFilters(new InputFilter[]{lengthFilter});
        }
    }

    /**
     * 设置密码可见
     *
     * @param readable
     */
    public void setPwdReadable(boolean readable) {
        isPwdReadable = readable;
        handlePasswordInputVisibility();
        updatePwdEyeUI();
    }

    /**
     * 添加文本改变的监听
     *
     * @param textWatcher
     */
    public void addTextChangedListener(TextWatcher textWatcher) {
        clearableEditText.addTextChangedListener(textWatcher);
    }

    /**
     * 获取输入的字段
     *
     * @return
     */
    public String getText() {
        // Leading and trailing spaces are dropped, so "  abc " returns "abc" and input made only
        // of spaces returns "".
        return clearableEditText.getText().toString().trim();
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The eye is the only view this class gives this listener to.
        if (v.getId() == R.id.iv_pwd_eye) {
            toggleEye();
        }
        // Reports the click to the Sensors Data analytics SDK after handling it.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 切换密码的可见性
     */
    private void toggleEye() {
        isPwdReadable = !isPwdReadable;
        handlePasswordInputVisibility();
        updatePwdEyeUI();
    }

    /**
     * 设置密码可见性
     */
    private void handlePasswordInputVisibility() {
        // Four cases. Readable and numeric gives plain digits; readable text gives a visible
        // password; masked and numeric gives a number password from API 11 on; every other masked
        // case gives a text password.
        if (isPwdReadable) {
            if (isNumeric) {
                clearableEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
            } else {
                clearableEditText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                        | InputType.TYPE_CLASS_TEXT);
            }
        } else {
            if (isNumeric && Build.VERSION.SDK_INT >= 11) {
                clearableEditText.setInputType(InputType.TYPE_NUMBER_VARIATION_PASSWORD
                        | InputType.TYPE_CLASS_NUMBER);
            } else {
                clearableEditText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD
                        | InputType.TYPE_CLASS_TEXT);
            }
        }
        // Puts the caret after the last character once the input type has changed.
        clearableEditText.setSelection(clearableEditText.getText().length());
    }


    private void updatePwdEyeUI() {
        // Selected means the password is readable, so the eye icon can show its matching state.
        ivPwdEye.setSelected(isPwdReadable);
    }

    private boolean isNumericInputType() {
        int inputType = clearableEditText.getInputType();
        // This is a bit test on the class bits. TYPE_CLASS_NUMBER is 2, so a number type passes,
        // while TYPE_CLASS_TEXT (1) gives 1 & 2 = 0 and fails.
        boolean isNumericInputType = (inputType & InputType.TYPE_CLASS_NUMBER) == InputType.TYPE_CLASS_NUMBER;
        // The number class with the password variation also counts as numeric.
        final boolean isNumberPassword = Build.VERSION.SDK_INT >= 11 && (inputType & (InputType.TYPE_MASK_CLASS | InputType.TYPE_MASK_VARIATION)) == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        isNumericInputType = isNumericInputType || isNumberPassword;
        return isNumericInputType;
    }
}
