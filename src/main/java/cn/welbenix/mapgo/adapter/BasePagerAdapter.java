package cn.welbenix.mapgo.adapter;

import android.support.v4.view.PagerAdapter;

/**
 * Base of the app's view pagers over page views that the caller builds.
 */
public abstract class BasePagerAdapter extends PagerAdapter {
}
