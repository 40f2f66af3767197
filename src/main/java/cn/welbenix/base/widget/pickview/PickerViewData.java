package cn.welbenix.base.widget.pickview;

import cn.welbenix.base.widget.pickview.model.IPickerViewData;

/**
 * A picker item that is just its text.
 */
public class PickerViewData implements IPickerViewData {

    private final String content;

    public PickerViewData(String content) {
        this.content = content;
    }

    @Override
    public String getPickerViewText() {
        return content;
    }
}
