package cn.welbenix.mapgo.model.message;

/**
 * Read by fastjson from the answer of MessageApi.getUserModel.
 */
public class UserInfoModel {
}
