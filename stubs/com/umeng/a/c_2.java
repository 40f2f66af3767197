// Stand-in for the obfuscated event call of the UMeng analytics SDK (com.umeng.a.c in the shrunk
// build): counts an event, as MobclickAgent.onEvent of the real analytics jar does.
package com.umeng.a;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class c_2 {

    public static void c(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }
}
