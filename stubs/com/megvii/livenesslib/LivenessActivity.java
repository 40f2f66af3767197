// Stand-in for the Megvii Face++ SDK (com.megvii.livenesslib): the liveness check screen, which needs the
// camera and a licence. Without them it returns at once, cancelled, with no result data.
package com.megvii.livenesslib;

import android.app.Activity;
import android.os.Bundle;

public class LivenessActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
