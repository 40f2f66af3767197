package cn.welbenix.base.widget.pickview;

import cn.welbenix.base.widget.pickview.model.IPickerViewData;

/**
 * A day shown in the time picker's first column, e.g. "今天" or "12月14日 周一".
 */
public class TimeBean implements IPickerViewData {

    private final String time;

    public TimeBean(String time) {
        this.time = time;
    }

    @Override
    public String getPickerViewText() {
        return time;
    }
}
