package cn.welbenix.mapgo.res;

import cn.welbenix.mapgo.R;

/**
 * The attribute sets that the older widgets read by index.
 */
public class Styleable {

    /** 0: the corner's width, 1: its height. */
    public static final int[] QuViewRoundAngleImageView = R.styleable.QuViewRoundAngleImageView;
}
