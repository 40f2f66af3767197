/*
 * Registers a screen that takes over all behavior from the Umeng WeChat callback activity.
 */
package cn.welbenix.mapgo.wxapi;

import com.umeng.weixin.callback.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
