package cn.welbenix.mapgo.model;

/**
 * Read by fastjson from the answers of UserApi.checkPhoneAndSendCode, UserApi.sendVCode.
 */
public class VCodeModel {
}
