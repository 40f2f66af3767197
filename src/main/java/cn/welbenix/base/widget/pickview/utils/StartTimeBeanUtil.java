package cn.welbenix.base.widget.pickview.utils;

/**
 * Holds the start time last picked (hour, minute and day offset as the picker shows them), so that
 * an end-time picker can begin after it.
 */
public class StartTimeBeanUtil {

    private static final StartTimeBeanUtil INSTANCE = new StartTimeBeanUtil();

    private String hours = "0";
    private String minutes = "0";
    private int index;

    private StartTimeBeanUtil() {
    }

    public static StartTimeBeanUtil getInstance() {
        return INSTANCE;
    }

    public String getHours() {
        return hours;
    }

    public void setHours(String hours) {
        this.hours = hours;
    }

    public String getMinutes() {
        return minutes;
    }

    public void setMinutes(String minutes) {
        this.minutes = minutes;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
