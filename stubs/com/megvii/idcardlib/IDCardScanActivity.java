// Stand-in for the Megvii Face++ SDK (com.megvii.idcardlib): the ID card scan screen, which needs the
// camera and a licence. Without them it returns at once, cancelled, with no result data.
package com.megvii.idcardlib;

import android.app.Activity;
import android.os.Bundle;

public class IDCardScanActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
