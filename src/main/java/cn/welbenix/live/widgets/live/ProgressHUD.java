package cn.welbenix.live.widgets.live;

import android.content.Context;

/**
 * The live module's name for the base loading HUD: show and dismissHUD are the base ones, so a
 * HUD shown here is the one that any dismissHUD closes.
 */
public class ProgressHUD extends cn.welbenix.base.widget.ProgressHUD {

    public ProgressHUD(Context context) {
        super(context);
    }
}
