package cn.welbenix.base.widget.refresh.api;

/**
 * A view shown above the content while it is pulled down.
 */
public interface RefreshHeader extends RefreshInternal {
}
