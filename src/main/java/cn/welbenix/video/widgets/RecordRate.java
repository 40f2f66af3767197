package cn.welbenix.video.widgets;

/**
 * 录制速度: the five speeds of {@link VideoRateView}; {@link #getRate} is the factor handed to the
 * recorder (below 1 records slow motion, above 1 fast motion).
 */
public enum RecordRate {
    VERY_FLOW(0.5f),
    FLOW(0.75f),
    STANDARD(1f),
    FAST(1.5f),
    VERY_FAST(2f);

    private final float rate;

    RecordRate(float rate) {
        this.rate = rate;
    }

    public float getRate() {
        return rate;
    }
}
