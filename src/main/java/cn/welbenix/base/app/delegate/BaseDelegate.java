package cn.welbenix.base.app.delegate;

import android.os.Bundle;
import android.support.annotation.Nullable;

/**
 * 类描述： 基础 代理
 */

public interface BaseDelegate {
    /**
     * activity 生命周期
     * @param savedInstanceState    保存的bundle
     */
    void onCreate(@Nullable Bundle savedInstanceState);

    /**
     * activity 生命周期
     */
    void onStart();

    /**
     * activity 生命周期
     */
    void onStop();

    /**
     * activity 生命周期
     */
    void onResume();

    /**
     * activity 生命周期
     */
    void onPause();

    /**
     * activity 生命周期
     */
    void onDestroy();

}
