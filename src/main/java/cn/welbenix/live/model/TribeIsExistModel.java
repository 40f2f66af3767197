package cn.welbenix.live.model;

public class TribeIsExistModel {
    public long tribeId;
    public long chatId;
    public int isCreate;
    public String limitDesc;
}
