package cn.welbenix.base.widget.refresh.api;

/**
 * A view shown below the content while it is pulled up.
 */
public interface RefreshFooter extends RefreshInternal {

    /**
     * @return true when the footer shows the no-more-data state itself
     */
    boolean setNoMoreData(boolean noMoreData);
}
