package cn.welbenix.mapgo.store;

/**
 * The data of a list screen (BaseListActivity) that is loaded in one go.
 */
public class ListStore {
}
