/*
 * Defines a chat input plugin entry that supplies the chat_icon_video drawable as its icon and
 * "拍摄视频" ("shoot video") as its title.
 */
package cn.welbenix.mapgo.component.im.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import cn.welbenix.mapgo.R;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;

public class VideoPlugin implements IPluginModule {
    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context,R.drawable.chat_icon_video);
    }

    @Override
    public String obtainTitle(Context context) {
        return "拍摄视频";
    }

    @Override
    public void onClick(Fragment fragment, RongExtension extension) {

    }

    @Override
    public void onActivityResult(int i, int i1, Intent intent) {

    }

}
