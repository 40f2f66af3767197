package cn.welbenix.mapgo.widgets.lineindicator.buildins.commonnavigator.abs;

/**
 * A title of the navigator, told when its page becomes the current one and when it stops being.
 */
public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
