package cn.welbenix.mapgo.model.map;

public class MapListDynamicTopicRootModel {
}
