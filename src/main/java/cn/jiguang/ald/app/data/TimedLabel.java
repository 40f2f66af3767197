package cn.jiguang.ald.app.data;

/**
 * A page that was shown and for how long, in seconds.
 */
final class TimedLabel {

    final String label;

    final long time;

    TimedLabel(String label, long time) {
        this.label = label;
        this.time = time;
    }
}
