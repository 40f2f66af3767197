package cn.welbenix.mapgo.model;

/**
 * The data of a list screen (BaseListActivity), filled page by page.
 */
public class ListModel {
}
