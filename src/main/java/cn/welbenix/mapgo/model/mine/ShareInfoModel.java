package cn.welbenix.mapgo.model.mine;

/**
 * Read by fastjson from the answer of MineApi.getShareInfo.
 */
public class ShareInfoModel {
}
