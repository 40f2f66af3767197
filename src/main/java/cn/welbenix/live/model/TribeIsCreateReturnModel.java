package cn.welbenix.live.model;

public class TribeIsCreateReturnModel {
    public long chatId;
    public long tribeId;
}
