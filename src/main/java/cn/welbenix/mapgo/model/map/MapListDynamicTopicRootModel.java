package cn.welbenix.mapgo.model.map;

/**
 * Read by fastjson from the answer of MapApi.getMapListDynamicTopicRootModel.
 */
public class MapListDynamicTopicRootModel {
}
