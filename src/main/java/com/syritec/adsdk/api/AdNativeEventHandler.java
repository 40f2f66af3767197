/*
 * Routes a click on a loaded ad to its destination, and can place a phone call. Only the first
 * AdResponseBean of a ServerResponseModel is read. A deeplink names an exported activity of the
 * host package. A link ending in .apk goes to a browsable viewer, and any other landing URL opens
 * in WebActivity. Each launch first checks the context with AppUtil.isContextValid. An Activity
 * context starts the target for result with request code 0; any other context adds
 * FLAG_ACTIVITY_NEW_TASK, which Android requires when starting an activity outside an Activity.
 */
package com.syritec.adsdk.api;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;

import com.syritec.adsdk.controller.WebActivity;
import com.syritec.adsdk.model.ServerResponseModel;
import com.syritec.adsdk.permission.PermissionManager;
import com.syritec.adsdk.util.AppUtil;
import com.syritec.adsdk.util.ext.Act0;

class AdNativeEventHandler {

    private Context context;
    private int requestCode = 101;

    AdNativeEventHandler(Context context){
        this.context = context;
    }

    /**
     * The deeplink wins whenever it is non-empty, and the landing page is used only when it is
     * empty. When both are empty, or the model has no first bean or interactInfo, the click does
     * nothing.
     */
    void handleClick(ServerResponseModel model){
        if (model == null || model.adResponse == null || model.adResponse.isEmpty()){
            return;
        }

        ServerResponseModel.AdResponseBean bean = model.adResponse.get(0);
        if (bean == null || bean.interactInfo == null){
            return;
        }
        String deeplinkUrl = bean.interactInfo.deeplinkUrl;

        if (!TextUtils.isEmpty(deeplinkUrl)){
            openInApp(deeplinkUrl);
        }else {
            String landingPageUrl = bean.interactInfo.landingPageUrl;
            if (TextUtils.isEmpty(landingPageUrl)){
                return;
            }
            openLandingPage(landingPageUrl);
        }
    }

    private void openInApp(String url){
        if(!AppUtil.isContextValid(context)){
            return;
        }

        Intent intent = new Intent();
        intent.putExtra("WEB_URL", url);
        // The deeplink string is used as a class name inside the host's own package. For example,
        // a deeplinkUrl of "com.host.DetailActivity" targets that activity in
        // context.getPackageName(). The same string also travels as the WEB_URL extra.
        ComponentName comp = new ComponentName(context.getPackageName(), url);
        // Returning here for an unknown or non-exported class means startActivity is never
        // reached, so no ActivityNotFoundException is thrown for a bad deeplink.
        if (!isExportedActivity(comp)) {
            return;
        }
        intent.setComponent(comp);

        if (context instanceof Activity){
            ((Activity) context).startActivityForResult(intent, 0);
        }else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Flag 0 asks for no extra metadata. A class missing from the package raises
     * NameNotFoundException, which is answered with false.
     */
    private boolean isExportedActivity(ComponentName comp){
        try {
            ActivityInfo info = context.getPackageManager().getActivityInfo(comp, 0);
            return info != null && info.exported;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void openLandingPage(String url){
        if(!AppUtil.isContextValid(context)){
            return;
        }

        // The suffix test is case-sensitive, so "app.APK" falls through to WebActivity.
        if (url.endsWith(".apk")) {
            Intent apkIntent = new Intent(Intent.ACTION_VIEW);
            apkIntent.addCategory(Intent.CATEGORY_BROWSABLE);
            apkIntent.setData(Uri.parse(url));
            if (!(context instanceof Activity)) {
                apkIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            try {
                context.startActivity(apkIntent);
            } catch (ActivityNotFoundException e) {
                return;
            }
        }else {
            Intent intent = new Intent();
            intent.putExtra("WEB_URL", url);
            intent.setClass(context, WebActivity.class);
            if (context instanceof Activity){
                ((Activity) context).startActivityForResult(intent, 0);
            }else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }

    /**
     * A null number is ignored. The call itself happens inside the Act0 handed to
     * PermissionManager together with CALL_PHONE.
     */
    void callPhone(final String phone){
        if(phone == null){
            return;
        }

        PermissionManager.getInstance(context)
                .requestPermission(context, "拨打电话权限"
                        , new Act0() {
                            @Override
                            public void run() {
                                // Checked again inside the callback, not only before the request,
                                // so a context that is no longer valid by then is not used.
                                if (!AppUtil.isContextValid(context)) {
                                    return;
                                }

                                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                                // ACTION_CALL needs CALL_PHONE, and starting it without the grant
                                // throws SecurityException. This check returns quietly instead.
                                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE)
                                        != PackageManager.PERMISSION_GRANTED) {
                                    return;
                                }

                                if (context instanceof Activity){
                                    ((Activity) context).startActivityForResult(intent, 0);
                                }else {
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(intent);
                                }
                            }
                        }, Manifest.permission.CALL_PHONE);
    }
}
