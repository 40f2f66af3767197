package cn.welbenix.base.widget.pickview;

/**
 * Which columns a {@link TimePickerView} shows.
 */
public enum Type {
    YEAR_MONTH_DAY
}
