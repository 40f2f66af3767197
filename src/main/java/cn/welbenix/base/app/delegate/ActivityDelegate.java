package cn.welbenix.base.app.delegate;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

/**
 * 类描述： activity 代理基类
 */

public interface ActivityDelegate extends BaseDelegate {
    /**
     * activity 生命周期
     * @param savedInstanceState    保存的bundle
     */
    void onCreate(@Nullable Bundle savedInstanceState);

    /**
     * activity 生命周期 post 回调
     * @param savedInstanceState    保存的bundle
     */
    void onPostCreate(@Nullable Bundle savedInstanceState);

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

    /**
     * activity 处理结果
     * @param requestCode   请求值
     * @param resultCode    结果值
     * @param data          数据 intent
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * activity 生命周期
     * @param intent    intent
     */
    void onNewIntent(Intent intent);
}
