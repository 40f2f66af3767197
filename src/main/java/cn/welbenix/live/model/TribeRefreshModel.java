package cn.welbenix.live.model;

/**
 * Read by fastjson from the answers of Liveapi.getTribeShopRefreshInfo, Liveapi.tribeShopRefresh.
 */
public class TribeRefreshModel {
}
