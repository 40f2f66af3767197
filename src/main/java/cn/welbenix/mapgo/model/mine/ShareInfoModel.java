package cn.welbenix.mapgo.model.mine;

public class ShareInfoModel {
}
