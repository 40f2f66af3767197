/*
 * Replaces io.rong.imkit.plugin.ImagePlugin of the Rong IM / IMKit 2.x (io.rong), which no registry serves.
 */
package io.rong.imkit.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.app.Fragment;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

/** Stand-in for Rong IMKit's ImagePlugin: picks a picture from the gallery and sends it to the conversation. */
public class ImagePlugin implements IPluginModule {
    private static final int REQUEST_PICK = 23;
    private RongExtension extension;

    @Override
    public Drawable obtainDrawable(Context context) {
        // A fixed grey colour, unlike IMKit's plugin, which returns its icon.
        return new ColorDrawable(0xFF999999);
    }

    @Override
    public String obtainTitle(Context context) {
        return "图片";
    }

    @Override
    public void onClick(Fragment fragment, RongExtension extension) {
        this.extension = extension;
        // The system picker returns a single image, unlike IMKit's own multi-picture selector.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        extension.startActivityForPluginResult(intent, REQUEST_PICK, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_PICK || resultCode != Activity.RESULT_OK || data == null || data.getData() == null
                || extension == null) {
            return;
        }
        Uri uri = data.getData();
        Message message = Message.obtain(extension.getTargetId(), extension.getConversationType(),
                ImageMessage.obtain(uri, uri));
        RongIM.getInstance().sendImageMessage(message, null, null, null);
    }
}
