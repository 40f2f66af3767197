package cn.welbenix.video.utils;

import android.content.Context;
import android.view.OrientationEventListener;

/**
 * Follows the device angle from the sensor (0 to 359 degrees, as {@link OrientationEventListener}
 * gives it) and tells its listener each time the angle passes into another quarter
 * (315–45, 45–135, 135–225, 225–315). Works only between enable() and disable().
 */
public class OrientationDetector extends OrientationEventListener {

    public interface OrientationChangedListener {
        void onOrientationChanged();
    }

    private OrientationChangedListener orientationChangedListener;
    private int orientation;
    private int quarter = -1;

    public OrientationDetector(Context context) {
        super(context);
    }

    public void setOrientationChangedListener(OrientationChangedListener orientationChangedListener) {
        this.orientationChangedListener = orientationChangedListener;
    }

    /**
     * The last angle read, in degrees; 0 before any reading.
     */
    public int getOrientation() {
        return orientation;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        // The device lying flat gives no angle; the last one stays.
        if (orientation == ORIENTATION_UNKNOWN) {
            return;
        }
        this.orientation = orientation;
        int newQuarter = ((orientation + 45) / 90) % 4;
        if (newQuarter != quarter) {
            quarter = newQuarter;
            if (orientationChangedListener != null) {
                orientationChangedListener.onOrientationChanged();
            }
        }
    }
}
