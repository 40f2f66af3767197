package cn.welbenix.live.model;

/**
 * Read by fastjson from the answers of Liveapi.createTribe, Liveapi.inAndOutTribe.
 */
public class TribeIsCreateReturnModel {
    public long chatId;
    public long tribeId;
}
