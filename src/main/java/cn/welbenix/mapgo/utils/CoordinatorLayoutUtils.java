/*
 * Shared helper for a tab header inside a CoordinatorLayout. It fills TabLayout tabs with custom
 * title views and records each TextView under its title. getTabTextView later finds a tab's view
 * through the tab's tag. The remaining methods scale a given TextView or fade a background by
 * scroll offset. The single shared instance means the title map is common to every TabLayout
 * initialised through it.
 */
package cn.welbenix.mapgo.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import cn.welbenix.base.utils.StatusBarUtil;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.mapgo.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Description:CoordinatorLayout 的 工具类
 */
public class CoordinatorLayoutUtils {
    /**
     * Tab titles are the keys, so duplicate titles overwrite each other and the last TextView
     * wins. Entries are dropped while their TextView is detached from its window.
     */
    private Map<String, TextView> mapTextView = new HashMap<>();
    private CoordinatorLayoutUtils() { }

    /**
     * Double-checked locking. volatile keeps other threads from seeing a partly constructed
     * instance.
     */
    private static volatile CoordinatorLayoutUtils instance = null;

    public static CoordinatorLayoutUtils getInstance() {
        if (instance == null) {
            synchronized (CoordinatorLayoutUtils.class) {
                if (instance == null) {
                    instance = new CoordinatorLayoutUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化tab
     */
    public void initTwoTab(TabLayout tabLayout, String[] tabtitle, int size) {
        // Returns at the first missing tab, so a size larger than the tab count leaves the loop
        // early. tabtitle needs at least size entries.
        for (int i = 0; i < size; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab == null) {
                return;
            }
            // The title doubles as the tab tag, which getTabTextView uses as the map key.
            tab.setTag(tabtitle[i]);
            tab.setCustomView(R.layout.item_tab_others_info);
            // Only the first tab starts selected and animated up to 1.1x; the others stay at scale
            // 1.
            if (i == 0) {
                if (tab.getCustomView() == null) {
                    return;
                }
                TextView view = tab.getCustomView().findViewById(R.id.tab_text);
                view.setSelected(true);
                animBigFont(view);
            }
            TextView textView = tab.getCustomView().findViewById(R.id.tab_text);
            textView.setText(tabtitle[i]);
            trackTextView(tabtitle[i], textView);
        }
    }
    /**
     * 初始化tab
     */
    public void initMyTab(TabLayout tabLayout, String[] tabtitle, int size) {
        // Same flow as initTwoTab; only the custom layout differs.
        for (int i = 0; i < size; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab == null) {
                return;
            }
            tab.setTag(tabtitle[i]);
            tab.setCustomView(R.layout.item_tab_my_bubble);
            if (i == 0) {
                if (tab.getCustomView() == null) {
                    return;
                }
                TextView view = tab.getCustomView().findViewById(R.id.tab_text);
                view.setSelected(true);
                animBigFont(view);
            }
            TextView textView = tab.getCustomView().findViewById(R.id.tab_text);
            textView.setText(tabtitle[i]);
            trackTextView(tabtitle[i], textView);
        }
    }

    /**
     * Attaching again puts the view back. Detaching removes the entry only while it still points
     * at this view, so a newer view stored under the same title is kept.
     */
    private void trackTextView(final String title, final TextView textView) {
        mapTextView.put(title, textView);
        textView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                mapTextView.put(title, textView);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (mapTextView.get(title) == textView) {
                    mapTextView.remove(title);
                }
            }
        });
    }


    /**
     * 获取当前的textView
     */
    public TextView getTabTextView(TabLayout.Tab tab, Context context) {
        // If the tag is not in the map, the tab's own custom view is searched. A new TextView
        // outside any layout is returned only when the tab has no custom view.
        String tag = (String) tab.getTag();
        if (mapTextView.containsKey(tag)) {
            return mapTextView.get(tag);
        }
        if (tab.getCustomView() != null) {
            return tab.getCustomView().findViewById(R.id.tab_text);
        }
        return new TextView(context);
    }

    /**
     * 计算滑块跟tab的偏移量
     *
     * @param context  上下文
     * @param distance 总距离
     */
    public int getAllVerticalOffset(Context context, int distance){
        // For example, if dip2px yields 600 and the status bar is 72 px, the offset is 528.
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(context);
        return UIUtils.dip2px(context, distance)-statusBarHeight;
    }
    /**
     * 往上拖tab，tab字体不变并设置背景透明度
     *
     * @param view        tabBar背景View
     * @param verticalOffset 滑块滑动的距离
     */
    public void backSetAlpha(View view, int verticalOffset, int distance) {
        // Float division gives a linear fade: an offset of 150 over a distance of 300 gives alpha
        // 0.5. A distance of 0 yields Infinity or NaN rather than an exception.
        float toAlpha = (float) verticalOffset / distance;
        view.setAlpha(toAlpha);
    }


    /**
     * 往下拖tab被选中的tab字体变小
     */
    public void animSmallFont(TextView textView) {
        // Both axes shrink together from 1.1 to 1.0 over 500 ms, the reverse of animBigFont.
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(textView, "scaleY", 1.1f, 1.0f);
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(textView, "scaleX", 1.1f, 1.0f);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(anim1, anim2);
        set.setDuration(500);
        set.start();
    }

    /**
     * 往上拖tab被选中的tab字体变大
     */
    public void animBigFont(TextView textView) {
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(textView, "scaleY", 1.0f,1.1f);
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(textView, "scaleX", 1.0f,1.1f);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(anim1, anim2);
        set.setDuration(500);
        set.start();
    }
}
