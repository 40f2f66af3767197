/*
 * Adds a location entry to the chat input panel. After the location permissions are granted it
 * opens ChatMapActivity. When that screen returns, it sends a location message to the conversation
 * saved at click time, built from the "lat", "lng", "poi" and "thumb" extras.
 */
package cn.welbenix.mapgo.component.im.plugin;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.view.activity.message.ChatMapActivity;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.utilities.PermissionCheckUtil;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.LocationMessage;

public class LocationPlugin implements IPluginModule {
    private Conversation.ConversationType conversationType;
    private String targetId;
    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.rc_ext_plugin_location);
    }

    @Override
    public String obtainTitle(Context context) {
        return "位置";
    }

    @Override
    public void onClick(Fragment fragment, RongExtension extension) {
        String[] permissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_NETWORK_STATE};

        // Saved here because onActivityResult receives only the result intent, not the extension.
        this.conversationType=extension.getConversationType();
        this.targetId=extension.getTargetId();

        boolean granted = PermissionCheckUtil.requestPermissions(fragment, permissions);

        if (granted) {
            // Request code 1 starts the map screen; the result comes back to this plugin through
            // onActivityResult.
            extension.startActivityForPluginResult(new Intent(fragment.getActivity(), ChatMapActivity.class), 1, this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Whether a message is sent depends only on data being non-null; requestCode and
        // resultCode are not examined.
        if (data != null) {
            // Missing "lat" or "lng" extras fall back to 0.
            LocationMessage locationMessage = LocationMessage.obtain(data.getDoubleExtra("lat", 0), data.getDoubleExtra("lng", 0), data.getStringExtra("poi"), Uri.parse(data.getStringExtra("thumb")));
            RongIM.getInstance().sendLocationMessage(Message.obtain(targetId, conversationType, locationMessage), null, null, null);
        }
    }
}
