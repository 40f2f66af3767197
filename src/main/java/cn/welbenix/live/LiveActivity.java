/*
 * Start screen that shows the live SDK version string. Tapping it opens LivePrepareActivity when
 * camera, audio recording, phone state and external storage write permissions are all held;
 * otherwise it asks for them through PermissionChecker with a rationale. The permission callbacks
 * do not open the next screen, so after the user grants access it takes another tap to open it; a
 * denial is only logged.
 */
package cn.welbenix.live;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import cn.welbenix.base.helpers.permission.PermissionChecker;
import cn.welbenix.live.view.activity.LivePrepareActivity;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.rtmp.TXLiveBase;

import java.util.List;

public class LiveActivity extends AppCompatActivity implements PermissionChecker.PermissionCallbacks {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live);
        final TextView  textView = (TextView) findViewById(R.id.text);
        textView.setText(TXLiveBase.getSDKVersionStr());
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // All four must be held; if even one is missing, the whole set is sent to the
                // request.
                String[] perms = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                if (PermissionChecker.hasPermissions(LiveActivity.this, perms))
                {
                    Intent intent = new Intent(LiveActivity.this, LivePrepareActivity.class);
                    startActivity(intent);
                } else
                {
                    // Request code 123 comes back in the callbacks below, which do not check it.
                    PermissionChecker.requestPermissions(LiveActivity.this, getString(R.string.rational_camera), 123, perms);
                }
                // Reports the tap to analytics after either branch.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        // Only forwards to the superclass; this method does no routing to PermissionChecker.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms)
    {}

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms)
    {
        Log.e("qhm", "onPermissionsDenied");
    }

}
