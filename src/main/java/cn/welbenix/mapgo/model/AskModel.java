package cn.welbenix.mapgo.model;

/**
 * Read by fastjson from the answer of DiscoverApi.getLiziAskUrl.
 */
public class AskModel {
}
