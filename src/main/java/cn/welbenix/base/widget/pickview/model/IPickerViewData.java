package cn.welbenix.base.widget.pickview.model;

/**
 * An item a picker column can show: the column shows {@link #getPickerViewText()}.
 */
public interface IPickerViewData {
    String getPickerViewText();
}
