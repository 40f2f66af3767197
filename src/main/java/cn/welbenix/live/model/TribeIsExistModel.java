package cn.welbenix.live.model;

/**
 * Read by fastjson from the answer of Liveapi.isTribe.
 */
public class TribeIsExistModel {
    public long tribeId;
    public long chatId;
    public int isCreate;
    public String limitDesc;
}
