/*
 * Application subclass that adds nothing to the platform's default startup.
 */
package cn.welbenix.live;

import android.app.Application;

public class LiveApplication extends Application {


    @Override
    public void onCreate() {
        super.onCreate();
    }

}
