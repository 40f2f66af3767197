package cn.welbenix.mapgo.model.map;

/**
 * Read by fastjson from the answer of MapApi.getUserMatchingc.
 */
public class UserMatchingModel {
}
