package cn.welbenix.mapgo.widgets.lineindicator.buildins.commonnavigator.abs;

import android.content.Context;

/**
 * What the navigator shows: how many pages, the title of each, and the mark under the current one.
 */
public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);
}
