// Stand-in for the QR scanner screen of the zxing scanner module (com.google.zxing.activity), which
// no registry serves (zxing core is only the decoder). Scanning needs the camera, a device this
// build has not got: the screen closes at once, answering RESULT_CANCELED.
package com.google.zxing.activity;

import android.app.Activity;
import android.os.Bundle;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
