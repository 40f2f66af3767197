package cn.welbenix.base.app.delegate;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.animation.Animation;

/**
 * 类描述： fragment 代理基类
 */

public interface FragmentDelegate extends BaseDelegate {
    /**
     * fragment 生命周期
     * @param savedInstanceState    保存的bundle
     */
    void onCreate(@Nullable Bundle savedInstanceState);

    /**
     * fragment 生命周期
     */
    void onStart();

    /**
     * fragment 生命周期
     */
    void onStop();

    /**
     * fragment 生命周期
     */
    void onResume();

    /**
     * fragment 生命周期
     */
    void onPause();

    /**
     * fragment 生命周期
     */
    void onDestroy();

    /**
     * fragment 生命周期
     * @param hidden    是否隐藏
     */
    void onHiddenChanged(boolean hidden);

    /**
     * fragment 生命周期
     * @param animationId     id
     * @param enter           是否进入
     * @param animationLength 动画时长
     * @return 动画
     */
    Animation onCreateAnimation(int animationId, boolean enter, int animationLength);

    /**
     * fragment 生命周期
     * @param activity  activity
     */
    void onAttach(Activity activity);

    /**
     * fragment 生命周期
     * @param savedInstanceState    保存的bundle
     */
    void onViewCreated(View view, @Nullable Bundle savedInstanceState);

    /**
     * fragment 生命周期
     */
    void onDestroyView();

    /**
     * fragment 生命周期
     * @param savedInstanceState    保存的bundle
     */
    void onActivityCreated(@Nullable Bundle savedInstanceState);

    /**
     * fragment 生命周期
     * @param savedInstanceState    保存的bundle
     */
    void onSaveInstanceState(Bundle savedInstanceState);

    /**
     * fragment 生命周期
     * @param savedInstanceState    保存的bundle
     */
    void onViewStateRestored(@Nullable Bundle savedInstanceState);

    /**
     * fragment 生命周期
     * @param isVisibleToUser 是否可见
     */
    void setUserVisibleHint(boolean isVisibleToUser);
}
