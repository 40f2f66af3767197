package cn.welbenix.mapgo.model;

/**
 * Read by fastjson from the answers of SquareApi.getApplyList, SquareApi.getSelectedUserList.
 */
public class MapgoUser {
}
