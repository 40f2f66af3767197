package com.example.social.constants;

/**
 * <p>描述：传递bundle key的集合</p>
 */

public class BundleKey {

    /**
     * 分类实体类
     */
    public static final String KEY_CATEGORY_MODEL = "key_category_model";

    /** 是否显示对应的fragment **/
    public static final String KEY_IS_SHOW_FRAGMENT = "key_is_show_fragment";

    /** 当前选中的tab **/
    public static final String KEY_CURRENT_TAB = "key_current_tab";


}
