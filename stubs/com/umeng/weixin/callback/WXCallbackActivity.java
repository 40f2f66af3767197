// Stand-in for the UMeng share SDK's WeChat module (com.umeng.weixin, share-wx), which no registry
// serves: the activity WeChat returns to after a share or sign-in. With no WeChat there is nothing
// to hand on, so it closes at once.
package com.umeng.weixin.callback;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
