package cn.welbenix.mapgo.model.message;

/**
 * Read by fastjson from the answer of MessageApi.getMessageGroupInfo.
 */
public class MessageGroupInfoModel {
}
