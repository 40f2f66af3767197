/*
 * Forwards a ViewPager's scroll and page-selection events to a LineIndicator.
 */
package cn.welbenix.mapgo.widgets.lineindicator;

import android.support.v4.view.ViewPager;

/**
 * Keeps a {@link LineIndicator} in step with its ViewPager.
 */
public class ViewPagerHelper {

    public static void bind(final LineIndicator indicator, ViewPager viewPager) {
        // Adds a listener rather than replacing one, so binding the same pair twice forwards each
        // event twice.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicator.onPageScrolled(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                indicator.onPageSelected(position);
            }
        });
        // Syncs the indicator to the pager's current page right away, since no selection event
        // fires until the page changes.
        indicator.onPageSelected(viewPager.getCurrentItem());
    }
}
