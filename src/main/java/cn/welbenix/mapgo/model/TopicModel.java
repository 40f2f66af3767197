package cn.welbenix.mapgo.model;

/**
 * Read by fastjson from the answer of DiscoverApi.getTopicList.
 */
public class TopicModel {
}
