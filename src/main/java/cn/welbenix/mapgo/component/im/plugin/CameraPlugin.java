/*
 * Adds a camera entry to the chat input panel that takes a photo and sends it as an image message
 * to the current conversation. onClick saves the extension, target id and activity, creates a file
 * name from the current time in milliseconds, and starts the camera through takePhoto once camera
 * permission is granted. The camera writes the picture into a file under a "photo" folder on
 * external storage. Request code 110 ties that launch to onActivityResult, which reads the fields
 * saved earlier, and it either deletes the file on cancel or sends it.
 */
package cn.welbenix.mapgo.component.im.plugin;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.utils.FileUtils;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.utilities.PermissionCheckUtil;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

import java.io.File;

public class CameraPlugin implements IPluginModule {
    /**
     * The file the camera writes into; set by takePhoto and read back when the result arrives.
     */
    private File outputFile;
    private RongExtension extension;
    private String targetId;
    private String pic;
    private FragmentActivity activity;

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.ic_camera_plugin);
    }

    @Override
    public String obtainTitle(Context context) {
        return "拍摄";
    }

    @Override
    public void onClick(Fragment fragment, RongExtension extension) {
        // These fields are saved because the photo result comes back later, in a separate callback
        // that has no access to the fragment or extension.
        this.targetId = extension.getTargetId();
        this.extension = extension;
        // For example, a click at time 1234567890123 ms gives the name "1234567890123.jpg".
        pic = System.currentTimeMillis() + ".jpg";
        activity = fragment.getActivity();
        // The camera starts only when this returns true; otherwise outputFile keeps whatever value
        // it held before.
        boolean granted = PermissionCheckUtil.requestPermissions(fragment, new String[]{Manifest.permission.CAMERA});
        if (granted) {
            outputFile = takePhoto(pic);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // 110 is the request code that takePhoto passes to startActivityForPluginResult.
            case 110:
                // Skips results that arrive before any photo was started in this plugin instance.
                if (outputFile == null || activity == null) {
                    break;
                }
                Uri uri;
                if (Build.VERSION.SDK_INT < 24) {
                    uri = Uri.fromFile(outputFile);
                } else {
                    uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".FileProvider", outputFile);
                }

                if (outputFile != null && uri != null) {
                    // On cancel the empty file that takePhoto created beforehand is deleted, and
                    // nothing is sent.
                    if (resultCode == Activity.RESULT_CANCELED) {
                        outputFile.delete();
                        return;
                    }
                    Uri uri1 = Uri.parse("file://" + outputFile.getAbsolutePath());
                    ImageMessage imageMessage = ImageMessage.obtain(uri1, uri1);

                    Message message = null;
                    // Only a type named "group" is sent as a group message; every other type is
                    // sent as private.
                    if (extension.getConversationType().getName().equals("group")) {
                        message = Message.obtain(targetId, Conversation.ConversationType.GROUP, imageMessage);
                    } else {
                        message = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, imageMessage);
                    }
                    // "图片消息" ("image message") is passed as both the push content and the push
                    // data.
                    RongIM.getInstance().sendImageMessage(message, "图片消息", "图片消息", new RongIMClient.SendImageMessageCallback() {
                        @Override
                        public void onAttached(Message message) {

                        }

                        @Override
                        public void onError(Message message, RongIMClient.ErrorCode errorCode) {

                        }

                        @Override
                        public void onSuccess(Message message) {

                        }

                        @Override
                        public void onProgress(Message message, int i) {

                        }
                    });


                }
                break;
            default:
                break;
        }
    }


    /**
     * Needs activity and extension to be set, as onClick does first. The method clears out any old
     * file of the same name and creates an empty one. It then asks the camera app to write the
     * full-size picture there through EXTRA_OUTPUT, and returns the file so the result handler can
     * find it.
     */
    public File takePhoto(String photoPath) {
        File dir = new File(Environment.getExternalStorageDirectory(), "photo");
        FileUtils.makeDirs(dir);
        File cameraOutFile = new File(dir, photoPath);
        try {
            if (cameraOutFile.exists()) {
                cameraOutFile.delete();
            }
            cameraOutFile.createNewFile();

        } catch (Exception e) {
            e.printStackTrace();
        }

        Uri uri;
        int currentapiVersion = Build.VERSION.SDK_INT;
        Intent takePic = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (currentapiVersion < 24) {
            // 从文件中创建uri
            uri = Uri.fromFile(cameraOutFile);
        } else {
            //兼容android7.0 使用共享文件的形式
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".FileProvider", cameraOutFile);
        }
        takePic.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // These flags let the camera app read and write through the content URI used on API 24 and
        // above.
        takePic.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        takePic.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        //高质量
        takePic.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        // 110 must match the case in onActivityResult.
        this.extension.startActivityForPluginResult(takePic, 110, this);
        return cameraOutFile;
    }
}
