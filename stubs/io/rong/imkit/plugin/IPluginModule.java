/*
 * Replaces io.rong.imkit.plugin.IPluginModule of the Rong IM / IMKit 2.x (io.rong), which no registry serves.
 */
package io.rong.imkit.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;

import io.rong.imkit.RongExtension;

/** Stand-in for Rong IMKit's IPluginModule: an entry of the chat input's plugin panel. */
public interface IPluginModule {
    Drawable obtainDrawable(Context context);

    String obtainTitle(Context context);

    void onClick(Fragment fragment, RongExtension extension);

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
