/*
 * One eagerly created instance whose cancel fetches the system Vibrator through the BaseConfig
 * context on each call and stops vibration, skipping the stop when the service is unavailable.
 */
package cn.welbenix.base.utils;

import android.content.Context;
import android.os.Vibrator;

import cn.welbenix.base.config.BaseConfig;

/**
 * 描述 振动
 */
public class VibratorUtils {

    private static final VibratorUtils INSTANCE = new VibratorUtils();

    public static VibratorUtils getInstance() {
        return INSTANCE;
    }

    /**
     * 停止振动
     */
    public void cancel() {
        Vibrator vibrator = (Vibrator) BaseConfig.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.cancel();
        }
    }
}
